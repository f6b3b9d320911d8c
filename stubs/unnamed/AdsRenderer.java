// Stands in for the ads SDK's renderer internals used by BannerViewLoader, SignalProviderFactory, TabUrlHandler and the small ads factories and callbacks.
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.util.Size;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.gms.internal.ads.zzbeh;
import com.google.android.gms.internal.ads.zzdxo;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;
import java.util.concurrent.Executor;
import java.util.function.Function;

import org.json.JSONObject;

interface AdLoader {
    AdFuture load(Object input) throws zzbeh;
}

final class AdRequest {
    final AdRequestInfo requestInfo;

    AdRequest(AdRequestInfo requestInfo) {
        this.requestInfo = requestInfo;
    }
}

final class AdResponse {
    int[] adSizes;
    boolean destroyAfterLoad;
    JSONObject overlayConfig;
    JSONObject renderConfig;
    RenderData renderData;
    JSONObject responseOptions;
    boolean useFrameContainer;
}

final class RenderData {
    final String baseUrl;
    final String content;

    RenderData(String baseUrl, String content) {
        this.baseUrl = baseUrl;
        this.content = content;
    }
}

/** A size in pixels. */
final class AdSizeSpec {
    final int width;
    final int height;

    AdSizeSpec(int width, int height) {
        this.width = width;
        this.height = height;
    }
}

interface AdWebView {
    View getView();

    void setResponseOptions(JSONObject options);

    void notifyShown();

    void destroy();
}

interface AdWebViewCreator {
    AdWebView create(AdSizeSpec size, AdResponse response, String adUnit, JSONObject renderConfig);
}

interface ContainerSettings {
    FrameLayout.LayoutParams forResponse(AdResponse response);
}

interface BannerComponentBuilder {
    BannerComponent build(AdLoadParams loadParams, BannerViewParams viewParams);
}

final class AdLoaderContext {
    final Context context;
    final AdWebViewCreator webViewFactory;
    final ContainerSettings containerSettings;
    final BannerComponentBuilder componentBuilder;
    final Executor executor;

    AdLoaderContext(Context context, AdWebViewCreator webViewFactory, ContainerSettings containerSettings,
            BannerComponentBuilder componentBuilder, Executor executor) {
        this.context = context;
        this.webViewFactory = webViewFactory;
        this.containerSettings = containerSettings;
        this.componentBuilder = componentBuilder;
        this.executor = executor;
    }
}

final class AdLoadParams extends GraphPart { AdLoadParams(Object... p) { super(p); } }

final class BannerViewParams {
    final FrameLayout view;
    final AdWebView webView;
    final Runnable onShown;
    final Size size;

    BannerViewParams(FrameLayout view, AdWebView webView, Runnable onShown, Size size) {
        this.view = view;
        this.webView = webView;
        this.onShown = onShown;
        this.size = size;
    }
}

final class Flag<T> {
    final T defaultValue;

    Flag(T defaultValue) {
        this.defaultValue = defaultValue;
    }
}

/** No flag comes from a server here, so each flag has its default. */
final class FlagValues {
    <T> T get(Flag<T> flag) {
        return flag.defaultValue;
    }
}

final class AdFlags {
    static final Flag<Boolean> frameContainerEnabled = new Flag<>(false);
}

final class ClientSingletons {
    static final ClientSingletons instance = new ClientSingletons();
    final FlagValues flags = new FlagValues();
}

final class ViewListeners {
    static void registerLayoutListener(View view, ViewTreeObserver.OnGlobalLayoutListener listener) {
        view.getViewTreeObserver().addOnGlobalLayoutListener(listener);
    }

    static void registerScrollListener(View view, ViewTreeObserver.OnScrollChangedListener listener) {
        view.getViewTreeObserver().addOnScrollChangedListener(listener);
    }
}

/** Holds the ad view with header and footer overlays; the SDK's visibility checks on layout and scroll are not part of the stand-in. */
final class FrameAdContainer extends FrameLayout
        implements ViewTreeObserver.OnGlobalLayoutListener, ViewTreeObserver.OnScrollChangedListener {
    final Context containerContext;
    View adView;

    FrameAdContainer(Context context) {
        super(context);
        this.containerContext = context;
    }

    /** Adds the overlay's text under the given RelativeLayout rule (top or bottom of the parent). */
    void addOverlay(JSONObject overlay, RelativeLayout layout, int rule) {
        TextView text = new TextView(containerContext);
        text.setText(overlay.optString("text"));
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.addRule(rule);
        layout.addView(text, params);
    }

    @Override
    public void onGlobalLayout() {
    }

    @Override
    public void onScrollChanged() {
    }
}

final class AdFrameLayout extends FrameLayout {
    AdFrameLayout(Context context, View adView, FrameLayout.LayoutParams params) {
        super(context);
        addView(adView, params);
    }
}

interface BannerComponent {
    AdEventSource eventSource();
}

final class BannerComponentImpl implements BannerComponent {
    final ValueProvider<WebViewLoader> webViewLoader;
    final AdEventSource eventSource;

    BannerComponentImpl(ValueProvider<WebViewLoader> webViewLoader, AdEventSource eventSource) {
        this.webViewLoader = webViewLoader;
        this.eventSource = eventSource;
    }

    @Override
    public AdEventSource eventSource() {
        return eventSource;
    }
}

final class AdEventSource {
    final Set<ListenerPair<Object>> listeners = new CopyOnWriteArraySet<>();

    void addListener(Object listener, Executor executor) {
        listeners.add(new ListenerPair<>(listener, executor));
    }
}

final class WebViewEventListener {
    final AdWebView webView;

    WebViewEventListener(AdWebView webView) {
        this.webView = webView;
    }
}

final class WebViewLoader {
    AdWebView attachedView;
    boolean attachedFlag;

    void attach(AdWebView webView, boolean flag) {
        attachedView = webView;
        attachedFlag = flag;
    }

    /** Loads the content into the web view; done with the view when the page has finished. */
    static AdFuture<AdWebView> load(AdWebView webView, String baseUrl, String content) {
        ObservedFuture<AdWebView> loaded = new ObservedFuture<>();
        WebView view = (WebView) webView.getView();
        view.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView page, String url) {
                loaded.set(webView);
            }
        });
        view.loadDataWithBaseURL(baseUrl, content, "text/html", "UTF-8", null);
        return loaded;
    }
}

/** Runs after the web view's load; the SDK's bookkeeping at that point is not part of the stand-in. */
final class LoadCompleteTask implements Runnable {
    final AdLoaderContext context;
    final AdWebView webView;

    LoadCompleteTask(AdLoaderContext context, AdWebView webView) {
        this.context = context;
        this.webView = webView;
    }

    @Override
    public void run() {
    }
}

final class ToBannerAdFunction implements Function<Object, BannerComponent> {
    final BannerComponent component;

    ToBannerAdFunction(BannerComponent component) {
        this.component = component;
    }

    @Override
    public BannerComponent apply(Object loaded) {
        return component;
    }
}

interface AdFuture<V> {
}

interface AsyncAdFunction<I, O> {
    AdFuture<O> apply(I input);
}

/** A future that is set once and then runs its listeners, each on its executor. */
final class ObservedFuture<V> extends zzdxo<V> implements AdFuture<V> {
    final ListenerList listeners = new ListenerList();
    volatile V value;

    void set(V value) {
        this.value = value;
        listeners.runAll();
    }

    @Override
    public void d(Runnable listener, Executor executor) {
        listeners.add(listener, executor);
    }
}

final class ListenerList {
    private List<ListenerPair<Runnable>> waiting = new ArrayList<>();

    void add(Runnable listener, Executor executor) {
        synchronized (this) {
            if (waiting != null) {
                waiting.add(new ListenerPair<>(listener, executor));
                return;
            }
        }
        executor.execute(listener);
    }

    void runAll() {
        List<ListenerPair<Runnable>> ready;
        synchronized (this) {
            ready = waiting;
            waiting = null;
        }
        if (ready != null) {
            for (ListenerPair<Runnable> pair : ready) {
                pair.executor.execute(pair.listener);
            }
        }
    }
}

final class FutureFactory {
    static <V> AdFuture<V> immediate(V value) {
        ObservedFuture<V> future = new ObservedFuture<>();
        future.set(value);
        return future;
    }
}

final class FutureValues {
    static <V> AdFuture<V> immediate(V value) {
        return FutureFactory.immediate(value);
    }
}

final class FutureUtils {
    static <I, O> AdFuture<O> transform(AdFuture<I> input, Function<? super I, ? extends O> function, Executor executor) {
        return transformAsync(input, value -> FutureFactory.immediate(function.apply(value)), executor);
    }

    static <I, O> AdFuture<O> transformAsync(AdFuture<I> input, AsyncAdFunction<? super I, O> function, Executor executor) {
        ObservedFuture<I> in = (ObservedFuture<I>) input;
        ObservedFuture<O> out = new ObservedFuture<>();
        in.listeners.add(() -> {
            ObservedFuture<O> next = (ObservedFuture<O>) function.apply(in.value);
            next.listeners.add(() -> out.set(next.value), AdExecutors.shared);
        }, executor);
        return out;
    }
}

/** One renderer of ads: SignalProviderFactory answers the first pair, TabUrlHandler the second. */
interface SignalProvider<T> {
    default boolean isApplicable(AdRequest request, AdResponse response) {
        throw new UnsupportedOperationException();
    }

    default AdFuture<T> buildSignals(AdRequest request, AdResponse response) {
        throw new UnsupportedOperationException();
    }

    default boolean canRender(AdRequestData request, AdResponseData response) {
        throw new UnsupportedOperationException();
    }

    default AdFuture<T> render(AdRequestData request, AdResponseData response) {
        throw new UnsupportedOperationException();
    }
}

final class LoadedAd {
    final AdRequest request;
    final AdResponse response;

    LoadedAd(AdRequest request, AdResponse response) {
        this.request = request;
        this.response = response;
    }
}

final class RenderedAd {
    final Uri uri;

    RenderedAd(Uri uri) {
        this.uri = uri;
    }
}

final class LoadTracker {
    boolean finished;

    void finish() {
        finished = true;
    }
}

final class SignalLoadFunction implements AsyncAdFunction<Object, LoadedAd> {
    final SignalProviderFactory provider;
    final AdResponse response;
    final AdRequest request;
    final LoadTracker tracker;

    SignalLoadFunction(SignalProviderFactory provider, AdResponse response, AdRequest request, LoadTracker tracker) {
        this.provider = provider;
        this.response = response;
        this.request = request;
        this.tracker = tracker;
    }

    @Override
    public AdFuture<LoadedAd> apply(Object input) {
        return FutureFactory.immediate(new LoadedAd(request, response));
    }
}

final class TabSupport {
    /** Whether an installed app offers custom tabs. */
    static boolean isSupported(Context context) {
        Intent service = new Intent("android.support.customtabs.action.CustomTabsService");
        return !context.getPackageManager().queryIntentServices(service, 0).isEmpty();
    }
}

/** Opens the tab URL from the handler's activity. */
final class TabRenderFunction implements AsyncAdFunction<Object, RenderedAd> {
    final TabUrlHandler handler;
    final Uri uri;
    final AdRequestData request;
    final AdResponseData response;

    TabRenderFunction(TabUrlHandler handler, Uri uri, AdRequestData request, AdResponseData response) {
        this.handler = handler;
        this.uri = uri;
        this.request = request;
        this.response = response;
    }

    @Override
    public AdFuture<RenderedAd> apply(Object input) {
        handler.context.startActivity(new Intent(Intent.ACTION_VIEW, uri));
        return FutureValues.immediate(new RenderedAd(uri));
    }
}

final class AdRequestData {
}

final class ClientConfig {
}

final class AdLoadManager {
}

final class SignalHelper {
}

final class ContentFetcher {
}

final class AnalyticsTracker {
}

final class AdStore {
}

final class AdSettings {
}

final class TaskRunner {
}

final class AdSignal {
}

final class TrackingHelper extends GraphPart { TrackingHelper(Object... p) { super(p); } }
final class AdRequestTask extends GraphPart { AdRequestTask(Object... p) { super(p); } }

interface DatabaseCallback {
    void onSuccess(Object database);

    void onFailure(Throwable throwable);
}

interface DatabaseAction {
    void execute(SQLiteDatabase database);
}
