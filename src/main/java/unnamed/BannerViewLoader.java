/*
 * Builds a banner ad from a request and its response. It creates a web view sized from the
 * response's ad sizes and wraps it in a container: a FrameAdContainer with optional header and
 * footer overlays, or an AdFrameLayout. A banner component is then built around that container,
 * and the web view is attached to the component's loader and loaded with the render data.
 * Completion listeners on the load future run on the context's executor, and the final transform
 * into a banner ad runs on the shared executor.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.google.android.gms.internal.ads.zzbeh;

import org.json.JSONObject;

public final class BannerViewLoader implements AdLoader {
    public final AdRequest adRequest;
    public final AdResponse adResponse;
    public final AdLoaderContext context;

    public BannerViewLoader(AdLoaderContext adLoaderContext, AdRequest adRequest, AdResponse adResponse) {
        this.context = adLoaderContext;
        this.adRequest = adRequest;
        this.adResponse = adResponse;
    }

    @Override
    public final AdFuture load(Object obj) throws zzbeh {
        FrameLayout frameLayout;
        AdLoaderContext adLoaderContext = this.context;
        AdRequest adRequest = this.adRequest;
        AdResponse adResponse = this.adResponse;
        // The same size spec later gives the component its view size, so the web view and the
        // banner view agree on dimensions.
        AdSizeSpec sizeSpec = CommonUtils.toAdSizeSpec(adLoaderContext.context, adResponse.adSizes);
        AdWebView webView = adLoaderContext.webViewFactory.create(sizeSpec, adResponse, adRequest.requestInfo.adUnit, adResponse.renderConfig);
        webView.setResponseOptions(adResponse.responseOptions);
        Flag<Boolean> frameContainerFlag = AdFlags.frameContainerEnabled;
        // The frame container needs both the global flag and the response's own opt-in; if either
        // is false, the else branch wraps the view in an AdFrameLayout with container settings
        // chosen for this response.
        if (ClientSingletons.instance.flags.get(frameContainerFlag).booleanValue() && adResponse.useFrameContainer) {
            Context context = adLoaderContext.context;
            View view = webView.getView();
            FrameAdContainer container = new FrameAdContainer(context);
            frameLayout = container;
            container.adView = view;
            frameLayout.addView(view);
            // The container is passed both as the observed frame and as the listener, so it gets
            // layout and scroll callbacks for itself.
            ViewListeners.registerLayoutListener(frameLayout, container);
            ViewListeners.registerScrollListener(frameLayout, container);
            JSONObject overlayConfig = adResponse.overlayConfig;
            // Header and footer share one RelativeLayout pinned to the top and bottom. It is added
            // after the web view, so it is drawn above it, and either key may be missing without
            // error.
            if (overlayConfig != null) {
                Context containerContext = container.containerContext;
                RelativeLayout relativeLayout = new RelativeLayout(containerContext);
                JSONObject header = overlayConfig.optJSONObject("header");
                if (header != null) {
                    container.addOverlay(header, relativeLayout, RelativeLayout.ALIGN_PARENT_TOP);
                }
                JSONObject footer = overlayConfig.optJSONObject("footer");
                if (footer != null) {
                    container.addOverlay(footer, relativeLayout, RelativeLayout.ALIGN_PARENT_BOTTOM);
                }
                frameLayout.addView(relativeLayout);
            }
        } else {
            frameLayout = new AdFrameLayout(adLoaderContext.context, webView.getView(), adLoaderContext.containerSettings.forResponse(adResponse));
        }
        // The component gets the container, the web view and webView::notifyShown as its shown
        // callback.
        BannerComponent component = adLoaderContext.componentBuilder.build(new AdLoadParams(adRequest, adResponse, null), new BannerViewParams(frameLayout, webView, webView::notifyShown, CommonUtils.toViewSize(sizeSpec)));
        BannerComponentImpl componentImpl = (BannerComponentImpl) component;
        // The web view is attached to the component's loader before any content is loaded into it.
        componentImpl.webViewLoader.get().attach(webView, false);
        // Component events are forwarded to the web view through WebViewEventListener on the
        // shared executor.
        component.eventSource().addListener(new WebViewEventListener(webView), AdExecutors.shared);
        WebViewLoader loader = componentImpl.webViewLoader.get();
        RenderData renderData = adResponse.renderData;
        AdFuture future = WebViewLoader.load(webView, renderData.baseUrl, renderData.content);
        // When the response asks for it, the web view is destroyed once the load future completes.
        // LoadCompleteTask is registered after that listener, on the same executor.
        if (adResponse.destroyAfterLoad) {
            ((ObservedFuture) future).listeners.add(webView::destroy, adLoaderContext.executor);
        }
        ((ObservedFuture) future).listeners.add(new LoadCompleteTask(adLoaderContext, webView), adLoaderContext.executor);
        // The caller's future resolves to the banner ad only after loading succeeds, because the
        // transform waits on the load future.
        return FutureUtils.transform(future, new ToBannerAdFunction(component), AdExecutors.shared);
    }
}
