// Stands in for the ads SDK's Dagger graph parts that ScreenComponent wires: components, modules, factories, emitters and listener pairs.
package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import java.util.Collections;
import java.util.Set;
import java.util.concurrent.Executor;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.function.LongSupplier;

import org.json.JSONObject;

abstract class AdViewComponent {
    abstract AdClickEmitter clickEmitter();

    abstract AdEventEmitter eventEmitter();

    abstract AdEventHub eventHub();

    abstract AdEventAggregator eventAggregator();

    abstract AdViewController adViewController();
}

/** The app-level component: the providers and modules the screen components are built from. */
final class AppComponent {
    ValueProvider<Context> contextProvider;
    ValueProvider adLoadMonitorProvider, appEventListenersProvider, applicationContextProvider, assetLoaderProvider,
            completionListenersProvider, defaultClickListenersProvider, defaultEventListenerProvider,
            defaultEventListenersProvider, defaultImpressionListenerProvider, defaultImpressionListenersProvider,
            defaultInteractionListenerProvider, defaultInteractionListenersProvider, defaultLoadedListenerProvider,
            defaultLoadedListenersProvider, dismissListenersProvider, executorProvider, flagsProvider,
            impressionReporterProvider, listenerRegistryProvider, loadListenersProvider, loadTrackerProvider,
            metadataListenersProvider, openListenersProvider, reportingLoadedListenerProvider,
            requestEnvironmentProvider, resourcesProvider, rewardHandlerProvider, rewardListenersProvider,
            sdkClickListenersProvider, sdkEventListenerProvider, sdkEventListenersProvider,
            sdkImpressionListenersProvider, sdkInteractionListenerProvider, sdkInteractionListenersProvider,
            sdkLoadedListenerProvider, sdkLoadedListenersProvider, signalCollectorProvider, stateProvider,
            trackingLoadedListenerProvider, trackingLoadedListenersProvider, utilityProvider,
            videoControllerProvider, videoEventListenersProvider, webViewFactoryProvider;
    SdkComponent sdkComponent;
    AdLoadConfig loadConfig;
    ValueModule<Object> assetRendererModule;
    ValueModule<RequestEnvironment> environmentModule;
}

final class SdkComponent {
    ValueProvider activeViewSettingsProvider, bannerSettingsProvider, deviceInfoProvider, exceptionReporterProvider,
            executorProvider, gmsVersionProvider, measurementClientProvider, packageInfoProvider, pingSenderProvider,
            schedulerProvider, settingsProvider, uriHandlerProvider, versionInfoProvider;
    ValueModule<SdkVersionInfo> versionModule;
}

final class AdLoadConfig {
    Object adLoadCallback;
    Set<ListenerPair<AdLoadedListener>> loadedListeners;
}

/** A module that provides the one value it was given. */
final class ValueModule<T> {
    final T value;

    ValueModule(T value) {
        this.value = value;
    }
}

final class AdConfigModule {
    final AdRequestInfo requestInfo;
    final AdConfiguration configuration;
    final AdResponseData responseData;

    AdConfigModule(AdRequestInfo requestInfo, AdConfiguration configuration, AdResponseData responseData) {
        this.requestInfo = requestInfo;
        this.configuration = configuration;
        this.responseData = responseData;
    }
}

final class AdViewModule {
    final AdViewSize adViewSize;
    final View adView;
    final AdWebView webView;
    final AdViewCallback viewCallback;

    AdViewModule(AdViewSize adViewSize, View adView, AdWebView webView, AdViewCallback viewCallback) {
        this.adViewSize = adViewSize;
        this.adView = adView;
        this.webView = webView;
        this.viewCallback = viewCallback;
    }

    AdLoadedEmitter provideLoadedEmitter(Set<?> listeners) {
        return new AdLoadedEmitter(listeners);
    }
}

final class ViewEventModule {
}

final class WebViewEventModule {
}

final class AttributionModule {
}

final class MeasurementModule {
}

final class AdViewDependencies {
}

final class AdRequestInfo {
    final String adUnit;
    final int format;

    AdRequestInfo(String adUnit, int format) {
        this.adUnit = adUnit;
        this.format = format;
    }
}

final class AdConfiguration {
    final JSONObject json;

    AdConfiguration(JSONObject json) {
        this.json = json;
    }
}

final class AdResponseData {
    final JSONObject params;

    AdResponseData(JSONObject params) {
        this.params = params;
    }
}

final class AdViewSize {
}

final class AdViewCallback {
}

/** A listener with the executor it is called on. */
final class ListenerPair<T> {
    final T listener;
    final Executor executor;

    ListenerPair(T listener, Executor executor) {
        this.listener = listener;
        this.executor = executor;
    }

    static ListenerPair<Object> of(Object[] listenerAndExecutor) {
        return new ListenerPair<>(listenerAndExecutor[0], (Executor) listenerAndExecutor[1]);
    }
}

final class AdExecutors {
    static final Executor shared = Runnable::run;
    static final Executor uiExecutor = new Handler(Looper.getMainLooper())::post;
    static final AdExecutorService backgroundExecutor = new AdExecutorService();
}

final class AdExecutorService extends ThreadPoolExecutor {
    AdExecutorService() {
        super(0, 1, 1, TimeUnit.SECONDS, new LinkedBlockingQueue<>());
    }
}

final class BackgroundExecutorProvider {
    static AdExecutorService provideExecutor() {
        return AdExecutors.backgroundExecutor;
    }
}

enum BackgroundExecutorProviderHolder implements ValueFactory<Executor> {
    INSTANCE;

    @Override
    public Executor get() {
        return BackgroundExecutorProvider.provideExecutor();
    }
}

enum MainExecutorProviderHolder implements ValueFactory<Executor> {
    INSTANCE;

    @Override
    public Executor get() {
        return AdExecutors.uiExecutor;
    }
}

enum ClockProviderHolder implements ValueFactory<LongSupplier> {
    INSTANCE;

    @Override
    public LongSupplier get() {
        return System::currentTimeMillis;
    }
}

enum AdEventRecorderFactory implements ValueFactory<AdEventRecorder> {
    INSTANCE;

    @Override
    public AdEventRecorder get() {
        return new AdEventRecorder();
    }
}

interface AdClickListener {}
interface AdImpressionListener {}
interface AdInteractionListener {}
interface AdLoadListener {}
interface AdLoadedListener {}
interface AdMetadataListener {}
interface AdOpenListener {}
interface AdDismissListener {}
interface AdDisplayListener {}
interface AdCompletionListener {}
interface AdRewardListener {}
interface VideoEventListener {}
interface VideoLifecycleListener {}

final class AppEvents {
    interface Listener {}
}

final class AdEventRecorder extends GraphPart { AdEventRecorder(Object... p) { super(p); } }
final class ActiveViewTracker extends GraphPart { ActiveViewTracker(Object... p) { super(p); } }
final class ActiveViewPinger extends GraphPart { ActiveViewPinger(Object... p) { super(p); } }
final class ActiveViewMonitor extends GraphPart { ActiveViewMonitor(Object... p) { super(p); } }
final class ActiveViewScheduler extends GraphPart { ActiveViewScheduler(Object... p) { super(p); } }
final class ActiveViewController extends GraphPart { ActiveViewController(Object... p) { super(p); } }
final class WebViewEventSource extends GraphPart { WebViewEventSource(Object... p) { super(p); } }
final class PingTracker extends GraphPart { PingTracker(Object... p) { super(p); } }
final class AdViewEventHandler extends GraphPart { AdViewEventHandler(Object... p) { super(p); } }
final class AdViewTracker extends GraphPart { AdViewTracker(Object... p) { super(p); } }
final class AdStateReporter extends GraphPart { AdStateReporter(Object... p) { super(p); } }
final class VideoTracker extends GraphPart { VideoTracker(Object... p) { super(p); } }
final class AdStatusHandler extends GraphPart { AdStatusHandler(Object... p) { super(p); } }
final class ImpressionForwarder extends GraphPart { ImpressionForwarder(Object... p) { super(p); } }
final class ImpressionReporter extends GraphPart { ImpressionReporter(Object... p) { super(p); } }
final class ContextLoadedListener extends GraphPart { ContextLoadedListener(Object... p) { super(p); } }
final class LoadEventLogger extends GraphPart { LoadEventLogger(Object... p) { super(p); } }
final class LoadCoordinator extends GraphPart { LoadCoordinator(Object... p) { super(p); } }
final class AdClickHandler extends GraphPart { AdClickHandler(Object... p) { super(p); } }
class AdViewController extends GraphPart { AdViewController(Object... p) { super(p); } }
final class AdViewControllerImpl extends AdViewController { AdViewControllerImpl(Object... p) { super(p); } }
final class ContainerInfo extends GraphPart { ContainerInfo(Object... p) { super(p); } }
final class ContainerMonitor extends GraphPart { ContainerMonitor(Object... p) { super(p); } }
final class MeasurementSession extends GraphPart { MeasurementSession(Object... p) { super(p); } }
final class AttributionReporter extends GraphPart { AttributionReporter(Object... p) { super(p); } }
final class SessionController extends GraphPart { SessionController(Object... p) { super(p); } }
final class SdkVersionInfo extends GraphPart { SdkVersionInfo(Object... p) { super(p); } }
final class RequestEnvironment extends GraphPart { RequestEnvironment(Object... p) { super(p); } }
final class AdEventHub extends GraphPart { AdEventHub(Object... p) { super(p); } }
final class AdEventAggregator extends GraphPart { AdEventAggregator(Object... p) { super(p); } }

// Each emitter keeps its listener set (and what else its factory gave it).
final class AdClickEmitter extends GraphPart { AdClickEmitter(Object... p) { super(p); } }
final class AdImpressionEmitter extends GraphPart { AdImpressionEmitter(Object... p) { super(p); } }
final class AdInteractionEmitter extends GraphPart { AdInteractionEmitter(Object... p) { super(p); } }
final class AdLoadEmitter extends GraphPart { AdLoadEmitter(Object... p) { super(p); } }
final class AdEventEmitter extends GraphPart { AdEventEmitter(Object... p) { super(p); } }
final class VideoEventEmitter extends GraphPart { VideoEventEmitter(Object... p) { super(p); } }
final class AdMetadataEmitter extends GraphPart { AdMetadataEmitter(Object... p) { super(p); } }
final class AdOpenEmitter extends GraphPart { AdOpenEmitter(Object... p) { super(p); } }
final class AppEventEmitter extends GraphPart { AppEventEmitter(Object... p) { super(p); } }
final class VideoLifecycleEmitter extends GraphPart { VideoLifecycleEmitter(Object... p) { super(p); } }
final class AdDismissEmitter extends GraphPart { AdDismissEmitter(Object... p) { super(p); } }
final class AdDisplayEmitter extends GraphPart { AdDisplayEmitter(Object... p) { super(p); } }
final class AdLoadedEmitter extends GraphPart { AdLoadedEmitter(Object... p) { super(p); } }
final class AdCompletionEmitter extends GraphPart { AdCompletionEmitter(Object... p) { super(p); } }
final class AdRewardEmitter extends GraphPart { AdRewardEmitter(Object... p) { super(p); } }

final class AdConfigurationFactory extends GraphFactory {
    AdConfigurationFactory(Object... d) { super(v -> provide((AdConfigModule) v[0]), d); }

    static AdConfiguration provide(AdConfigModule module) { return module.configuration; }
}

final class AdRequestInfoFactory extends GraphFactory {
    AdRequestInfoFactory(Object... d) { super(v -> provide((AdConfigModule) v[0]), d); }

    static AdRequestInfo provide(AdConfigModule module) { return module.requestInfo; }
}

final class AdUnitIdFactory extends GraphFactory {
    AdUnitIdFactory(Object... d) { super(v -> provide((AdConfigModule) v[0]), d); }

    static String provide(AdConfigModule module) { return module.requestInfo.adUnit; }
}

final class SdkVersionInfoFactory {
    static SdkVersionInfo provide(ValueModule<SdkVersionInfo> module) { return module.value; }
}

final class RequestEnvironmentFactory {
    static RequestEnvironment provide(ValueModule<RequestEnvironment> module) { return module.value; }
}

final class AssetRendererFactory {
    static Object provide(ValueModule<Object> module) { return module.value; }
}

final class ImpressionReporterListeners {
    static Set<ListenerPair<ImpressionReporter>> create(ImpressionReporter reporter, Executor executor) {
        return Collections.singleton(new ListenerPair<>(reporter, executor));
    }
}

final class AdResponseDataFactory extends GraphFactory { AdResponseDataFactory(Object... d) { super(v -> ((AdConfigModule) v[0]).responseData, d); } }
final class AdWebViewFactory extends GraphFactory { AdWebViewFactory(Object... d) { super(v -> ((AdViewModule) v[0]).webView, d); } }
final class AdViewFactory extends GraphFactory { AdViewFactory(Object... d) { super(v -> ((AdViewModule) v[0]).adView, d); } }
final class AdViewSizeFactory extends GraphFactory { AdViewSizeFactory(Object... d) { super(v -> ((AdViewModule) v[0]).adViewSize, d); } }
final class ViewCallbackFactory extends GraphFactory { ViewCallbackFactory(Object... d) { super(v -> ((AdViewModule) v[0]).viewCallback, d); } }
final class AdLoadedEmitterFactory extends GraphFactory { AdLoadedEmitterFactory(Object... d) { super(v -> ((AdViewModule) v[0]).provideLoadedEmitter((Set<?>) v[1]), d); } }
/** The module hands out the implementation as the controller. */
final class AdViewControllerFactory extends GraphFactory { AdViewControllerFactory(Object... d) { super(v -> v[1], d); } }
final class AdJsonFactory extends GraphFactory { AdJsonFactory(Object... d) { super(v -> ((AdConfiguration) v[0]).json, d); } }

final class ViewEventSourceFactory extends GraphFactory { ViewEventSourceFactory(Object... d) { super(GraphPart::new, d); } }
final class WebViewEventSourceFactory extends GraphFactory { WebViewEventSourceFactory(Object... d) { super(WebViewEventSource::new, d); } }
final class ActiveViewTrackerFactory extends GraphFactory { ActiveViewTrackerFactory(Object... d) { super(ActiveViewTracker::new, d); } }
final class ActiveViewPingerFactory extends GraphFactory { ActiveViewPingerFactory(Object... d) { super(ActiveViewPinger::new, d); } }
final class ActiveViewMonitorFactory extends GraphFactory { ActiveViewMonitorFactory(Object... d) { super(ActiveViewMonitor::new, d); } }
final class ActiveViewSchedulerFactory extends GraphFactory { ActiveViewSchedulerFactory(Object... d) { super(ActiveViewScheduler::new, d); } }
final class PingTrackerFactory extends GraphFactory { PingTrackerFactory(Object... d) { super(PingTracker::new, d); } }
final class AdStateReporterFactory extends GraphFactory { AdStateReporterFactory(Object... d) { super(AdStateReporter::new, d); } }
final class VideoTrackerFactory extends GraphFactory { VideoTrackerFactory(Object... d) { super(VideoTracker::new, d); } }
final class AdStatusHandlerFactory extends GraphFactory { AdStatusHandlerFactory(Object... d) { super(AdStatusHandler::new, d); } }
final class ImpressionForwarderFactory extends GraphFactory { ImpressionForwarderFactory(Object... d) { super(ImpressionForwarder::new, d); } }
final class LoadEventLoggerFactory extends GraphFactory { LoadEventLoggerFactory(Object... d) { super(LoadEventLogger::new, d); } }
final class AdClickHandlerFactory extends GraphFactory { AdClickHandlerFactory(Object... d) { super(AdClickHandler::new, d); } }
final class ContainerInfoFactory extends GraphFactory { ContainerInfoFactory(Object... d) { super(ContainerInfo::new, d); } }
final class ContainerMonitorFactory extends GraphFactory { ContainerMonitorFactory(Object... d) { super(ContainerMonitor::new, d); } }
final class AttributionReporterFactory extends GraphFactory { AttributionReporterFactory(Object... d) { super(AttributionReporter::new, d); } }

final class ActiveViewControllerFactory extends GraphFactory {
    ActiveViewControllerFactory(Object... d) { super(ActiveViewController::new, d); }

    static ActiveViewControllerFactory create(Object... d) { return new ActiveViewControllerFactory(d); }
}

final class AdViewEventHandlerFactory extends GraphFactory {
    AdViewEventHandlerFactory(Object... d) { super(AdViewEventHandler::new, d); }

    static AdViewEventHandlerFactory create(Object... d) { return new AdViewEventHandlerFactory(d); }
}

final class AdViewTrackerFactory extends GraphFactory {
    AdViewTrackerFactory(Object... d) { super(AdViewTracker::new, d); }

    static AdViewTrackerFactory create(Object... d) { return new AdViewTrackerFactory(d); }
}

final class LoadCoordinatorFactory extends GraphFactory {
    LoadCoordinatorFactory(Object... d) { super(LoadCoordinator::new, d); }

    static LoadCoordinatorFactory create(Object... d) { return new LoadCoordinatorFactory(d); }
}

final class MeasurementSessionFactory extends GraphFactory {
    MeasurementSessionFactory(Object... d) { super(MeasurementSession::new, d); }

    static MeasurementSessionFactory create(Object... d) { return new MeasurementSessionFactory(d); }
}

final class SessionControllerFactory extends GraphFactory {
    SessionControllerFactory(Object... d) { super(SessionController::new, d); }

    static SessionControllerFactory create(Object... d) { return new SessionControllerFactory(d); }
}

final class AdViewControllerImplFactory extends GraphFactory {
    AdViewControllerImplFactory(Object... d) {
        super(AdViewControllerImpl::new, d);
        // The click handler goes in unread: its factory leads back here through the controller.
        inputs[8] = ScopedProviders.lazy((ValueProvider<?>) d[8]);
    }

    static AdViewControllerImpl create(Object... values) { return new AdViewControllerImpl(values); }
}

final class AdClickEmitterFactory extends GraphFactory { AdClickEmitterFactory(Object... d) { super(AdClickEmitter::new, d); } }
final class AdImpressionEmitterFactory extends GraphFactory { AdImpressionEmitterFactory(Object... d) { super(AdImpressionEmitter::new, d); } }
final class AdInteractionEmitterFactory extends GraphFactory { AdInteractionEmitterFactory(Object... d) { super(AdInteractionEmitter::new, d); } }
final class AdLoadEmitterFactory extends GraphFactory { AdLoadEmitterFactory(Object... d) { super(AdLoadEmitter::new, d); } }
final class AdEventEmitterFactory extends GraphFactory { AdEventEmitterFactory(Object... d) { super(AdEventEmitter::new, d); } }
final class VideoEventEmitterFactory extends GraphFactory { VideoEventEmitterFactory(Object... d) { super(VideoEventEmitter::new, d); } }
final class AdMetadataEmitterFactory extends GraphFactory { AdMetadataEmitterFactory(Object... d) { super(AdMetadataEmitter::new, d); } }
final class AdOpenEmitterFactory extends GraphFactory { AdOpenEmitterFactory(Object... d) { super(AdOpenEmitter::new, d); } }
final class AppEventEmitterFactory extends GraphFactory { AppEventEmitterFactory(Object... d) { super(AppEventEmitter::new, d); } }
final class VideoLifecycleEmitterFactory extends GraphFactory { VideoLifecycleEmitterFactory(Object... d) { super(VideoLifecycleEmitter::new, d); } }
final class AdDismissEmitterFactory extends GraphFactory { AdDismissEmitterFactory(Object... d) { super(AdDismissEmitter::new, d); } }
final class AdDisplayEmitterFactory extends GraphFactory { AdDisplayEmitterFactory(Object... d) { super(AdDisplayEmitter::new, d); } }
final class AdCompletionEmitterFactory extends GraphFactory { AdCompletionEmitterFactory(Object... d) { super(AdCompletionEmitter::new, d); } }
final class AdRewardEmitterFactory extends GraphFactory { AdRewardEmitterFactory(Object... d) { super(AdRewardEmitter::new, d); } }

// (listener provider, executor provider): the listener paired with that executor.
final class RecorderImpressionListenerFactory extends GraphFactory { RecorderImpressionListenerFactory(Object... d) { super(ListenerPair::of, d); } }
final class HandlerImpressionListenerFactory extends GraphFactory { HandlerImpressionListenerFactory(Object... d) { super(ListenerPair::of, d); } }
final class TrackerInteractionListenerFactory extends GraphFactory { TrackerInteractionListenerFactory(Object... d) { super(ListenerPair::of, d); } }
final class RecorderInteractionListenerFactory extends GraphFactory { RecorderInteractionListenerFactory(Object... d) { super(ListenerPair::of, d); } }
final class HandlerInteractionListenerFactory extends GraphFactory { HandlerInteractionListenerFactory(Object... d) { super(ListenerPair::of, d); } }
final class TrackerEventListenerFactory extends GraphFactory { TrackerEventListenerFactory(Object... d) { super(ListenerPair::of, d); } }
final class RecorderEventListenerFactory extends GraphFactory { RecorderEventListenerFactory(Object... d) { super(ListenerPair::of, d); } }
final class RecorderLoadListenerFactory extends GraphFactory { RecorderLoadListenerFactory(Object... d) { super(ListenerPair::of, d); } }
final class LoadEmitterEventListenerFactory extends GraphFactory { LoadEmitterEventListenerFactory(Object... d) { super(ListenerPair::of, d); } }
final class HandlerEventListenerFactory extends GraphFactory { HandlerEventListenerFactory(Object... d) { super(ListenerPair::of, d); } }
final class TrackerVideoEventListenerFactory extends GraphFactory { TrackerVideoEventListenerFactory(Object... d) { super(ListenerPair::of, d); } }
final class RecorderMetadataListenerFactory extends GraphFactory { RecorderMetadataListenerFactory(Object... d) { super(ListenerPair::of, d); } }
final class LoadEmitterMetadataListenerFactory extends GraphFactory { LoadEmitterMetadataListenerFactory(Object... d) { super(ListenerPair::of, d); } }
final class RecorderOpenListenerFactory extends GraphFactory { RecorderOpenListenerFactory(Object... d) { super(ListenerPair::of, d); } }
final class TrackerLifecycleListenerFactory extends GraphFactory { TrackerLifecycleListenerFactory(Object... d) { super(ListenerPair::of, d); } }
final class RecorderDismissListenerFactory extends GraphFactory { RecorderDismissListenerFactory(Object... d) { super(ListenerPair::of, d); } }
final class HandlerDismissListenerFactory extends GraphFactory { HandlerDismissListenerFactory(Object... d) { super(ListenerPair::of, d); } }
final class TrackerDisplayListenerFactory extends GraphFactory { TrackerDisplayListenerFactory(Object... d) { super(ListenerPair::of, d); } }
final class HandlerLoadedListenerFactory extends GraphFactory { HandlerLoadedListenerFactory(Object... d) { super(ListenerPair::of, d); } }

// (module, listener provider[, executor provider]): the module pairs the listener with its executor.
final class ViewClickListenerFactory extends GraphFactory { ViewClickListenerFactory(Object... d) { super(v -> new ListenerPair<>(v[1], AdExecutors.uiExecutor), d); } }
final class WebViewClickListenerFactory extends GraphFactory { WebViewClickListenerFactory(Object... d) { super(v -> new ListenerPair<>(v[1], AdExecutors.uiExecutor), d); } }
final class ViewLoadedListenerFactory extends GraphFactory { ViewLoadedListenerFactory(Object... d) { super(v -> new ListenerPair<>(v[1], AdExecutors.uiExecutor), d); } }
final class ForwarderOpenListenerFactory extends GraphFactory { ForwarderOpenListenerFactory(Object... d) { super(v -> new ListenerPair<>(v[1], AdExecutors.uiExecutor), d); } }
final class RewardHandlerListenerFactory extends GraphFactory { RewardHandlerListenerFactory(Object... d) { super(v -> new ListenerPair<>(v[1], AdExecutors.uiExecutor), d); } }
final class ReporterEventListenerFactory extends GraphFactory { ReporterEventListenerFactory(Object... d) { super(v -> new ListenerPair<>(v[1], AdExecutors.backgroundExecutor), d); } }
final class ReporterLoadedListenerFactory extends GraphFactory { ReporterLoadedListenerFactory(Object... d) { super(v -> new ListenerPair<>(v[1], AdExecutors.backgroundExecutor), d); } }
final class MonitorCompletionListenerFactory extends GraphFactory { MonitorCompletionListenerFactory(Object... d) { super(v -> new ListenerPair<>(v[1], (Executor) v[2]), d); } }
final class ContextLoadedListenerFactory extends GraphFactory {
    ContextLoadedListenerFactory(Object... d) {
        super(v -> new ListenerPair<>(new ContextLoadedListener(v[1], v[2], v[3], v[4]), AdExecutors.uiExecutor), d);
    }
}

// Sets of one listener pair: the status handler on the UI executor, the active view controller only with an active view configuration.
final class StatusLoadedListenersFactory extends GraphFactory { StatusLoadedListenersFactory(Object... d) { super(v -> Collections.singleton(new ListenerPair<>(v[1], AdExecutors.uiExecutor)), d); } }
final class StatusCompletionListenersFactory extends GraphFactory { StatusCompletionListenersFactory(Object... d) { super(v -> Collections.singleton(new ListenerPair<>(v[1], AdExecutors.uiExecutor)), d); } }

final class ActiveViewListeners {
    static Set<?> of(Object[] controllerExecutorJson) {
        return controllerExecutorJson[2] == null ? Collections.emptySet() : Collections.singleton(ListenerPair.of(controllerExecutorJson));
    }
}

final class ActiveViewClickListenersFactory extends GraphFactory { ActiveViewClickListenersFactory(Object... d) { super(ActiveViewListeners::of, d); } }
final class ActiveViewEventListenersFactory extends GraphFactory { ActiveViewEventListenersFactory(Object... d) { super(ActiveViewListeners::of, d); } }
final class ActiveViewCompletionListenersFactory extends GraphFactory { ActiveViewCompletionListenersFactory(Object... d) { super(ActiveViewListeners::of, d); } }
