/*
 * Builds the graph of value providers for one ad view and hands out the objects made from it. The
 * constructor creates the providers in dependency order. It merges app-wide listener providers
 * from appComponent with view-specific ones made here into typed listener sets, and gives each set
 * to an emitter factory. Several providers are shared across these sets, most notably the event
 * recorder, the view event handler, the view tracker and the active-view controller. The
 * overridden accessors read emitters from those providers, while adViewController and
 * loadedEmitter assemble their results by hand on every call. Shared state is the provider fields
 * assigned in the constructor plus the three modules passed in or created there.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import com.google.android.gms.internal.ads.zzdwt;

import java.util.Collections;
import java.util.Set;

import org.json.JSONObject;

/**
 * A concrete AdViewComponent whose state is almost entirely provider fields. Callers get objects
 * through the accessor methods, and each accessor resolves them from those fields.
 */
public final class ScreenComponent extends AdViewComponent {
    /**
     * Source of app-wide providers and of the nested sdkComponent providers. Listener sets here
     * mix its providers with the view-level ones made in this class.
     */
    public final AppComponent appComponent;
    /**
     * Initialized before the constructor body runs, so it already exists when
     * ViewClickListenerFactory and ViewLoadedListenerFactory receive it.
     */
    public final ViewEventModule viewEventModule = new ViewEventModule();
    public final WebViewEventModule webViewEventModule = new WebViewEventModule();
    /**
     * Holds the view, its size, web view and callback. adViewController reads those fields
     * directly, and many factories here take the module itself.
     */
    public final AdViewModule adViewModule;
    /**
     * Read both through factories in the constructor and directly through the static provide
     * methods in adViewController and loadedEmitter.
     */
    public final AdConfigModule adConfigModule;
    /**
     * Created by the constructor, not passed in, so each instance has its own. Only
     * AttributionReporterFactory uses it.
     */
    public final AttributionModule attributionModule;
    public final MeasurementModule measurementModule;
    /**
     * Assigned the bare factory without a singleton wrapper. Every consumer therefore receives
     * this same factory object as its configuration source.
     */
    public ValueProvider<AdConfiguration> adConfigurationProvider;
    /**
     * Raw type, so its element type is not checked where it is passed to the two view listener
     * factories.
     */
    public ValueProvider viewEventSourceProvider;
    public ValueProvider<ListenerPair<AdClickListener>> viewClickListenerProvider;
    public ValueProvider<ActiveViewTracker> activeViewTrackerProvider;
    public ValueProvider<JSONObject> adJsonProvider;
    public ValueProvider<ActiveViewPinger> activeViewPingerProvider;
    public ValueProvider<ActiveViewMonitor> activeViewMonitorProvider;
    public ValueProvider<ActiveViewScheduler> activeViewSchedulerProvider;
    public ValueProvider<ActiveViewController> activeViewControllerProvider;
    /**
     * Set-typed providers like this one contribute a whole collection to a merged listener set.
     * The ListenerPair-typed ones contribute a single entry.
     */
    public ValueProvider<Set<ListenerPair<AdClickListener>>> activeViewClickListenersProvider;
    public ValueProvider<AdWebView> webViewProvider;
    public ValueProvider<WebViewEventSource> webViewEventSourceProvider;
    public ValueProvider<ListenerPair<AdClickListener>> webViewClickListenerProvider;
    public ValueProvider<Set<ListenerPair<AdClickListener>>> clickListenersProvider;
    public ValueProvider<AdClickEmitter> clickEmitterProvider;
    public ValueProvider<AdEventRecorder> eventRecorderProvider;
    public ValueProvider<ListenerPair<AdImpressionListener>> recorderImpressionListenerProvider;
    public ValueProvider<AdRequestInfo> adRequestInfoProvider;
    public ValueProvider<AdResponseData> adResponseDataProvider;
    public ValueProvider<PingTracker> pingTrackerProvider;
    /**
     * Backed by AdViewFactory, which reads adViewModule. It is passed to the view event handler
     * and the controller factory.
     */
    public ValueProvider<View> adViewProvider;
    public ValueProvider<AdViewEventHandler> viewEventHandlerProvider;
    public ValueProvider<ListenerPair<AdImpressionListener>> handlerImpressionListenerProvider;
    public ValueProvider<Set<ListenerPair<AdImpressionListener>>> impressionListenersProvider;
    public ValueProvider<AdImpressionEmitter> impressionEmitterProvider;
    public ValueProvider<AdViewTracker> viewTrackerProvider;
    public ValueProvider<ListenerPair<AdInteractionListener>> trackerInteractionListenerProvider;
    public ValueProvider<ListenerPair<AdInteractionListener>> recorderInteractionListenerProvider;
    public ValueProvider<ListenerPair<AdInteractionListener>> handlerInteractionListenerProvider;
    public ValueProvider<Set<ListenerPair<AdInteractionListener>>> interactionListenersProvider;
    public ValueProvider<AdInteractionEmitter> interactionEmitterProvider;
    public ValueProvider<AdStateReporter> stateReporterProvider;
    public ValueProvider<ListenerPair<AdEventListener>> reporterEventListenerProvider;
    public ValueProvider<ListenerPair<AdEventListener>> trackerEventListenerProvider;
    public ValueProvider<ListenerPair<AdEventListener>> recorderEventListenerProvider;
    public ValueProvider<ListenerPair<AdLoadListener>> recorderLoadListenerProvider;
    public ValueProvider<Set<ListenerPair<AdLoadListener>>> loadListenersProvider;
    public ValueProvider<AdLoadEmitter> loadEmitterProvider;
    public ValueProvider<ListenerPair<AdEventListener>> loadEmitterEventListenerProvider;
    public ValueProvider<ListenerPair<AdEventListener>> handlerEventListenerProvider;
    public ValueProvider<Set<ListenerPair<AdEventListener>>> activeViewEventListenersProvider;
    public ValueProvider<Set<ListenerPair<AdEventListener>>> eventListenersProvider;
    public ValueProvider<AdEventEmitter> eventEmitterProvider;
    public ValueProvider<VideoTracker> videoTrackerProvider;
    public ValueProvider<ListenerPair<VideoEventListener>> trackerVideoEventListenerProvider;
    public ValueProvider<Set<ListenerPair<VideoEventListener>>> videoEventListenersProvider;
    public ValueProvider<VideoEventEmitter> videoEventEmitterProvider;
    public ValueProvider<ListenerPair<AdMetadataListener>> recorderMetadataListenerProvider;
    public ValueProvider<ListenerPair<AdMetadataListener>> loadEmitterMetadataListenerProvider;
    public ValueProvider<Set<ListenerPair<AdMetadataListener>>> metadataListenersProvider;
    public ValueProvider<AdMetadataEmitter> metadataEmitterProvider;
    public ValueProvider<AdStatusHandler> statusHandlerProvider;
    public ValueProvider<ListenerPair<AdLoadedListener>> viewLoadedListenerProvider;
    public ValueProvider<ImpressionForwarder> impressionForwarderProvider;
    public ValueProvider<ListenerPair<AdOpenListener>> forwarderOpenListenerProvider;
    public ValueProvider<ListenerPair<AdOpenListener>> recorderOpenListenerProvider;
    public ValueProvider<Set<ListenerPair<AdOpenListener>>> openListenersProvider;
    public ValueProvider<AdOpenEmitter> openEmitterProvider;
    public ValueProvider<Set<ListenerPair<AppEvents.Listener>>> appEventListenersProvider;
    public ValueProvider<AppEventEmitter> appEventEmitterProvider;
    public ValueProvider<ListenerPair<VideoLifecycleListener>> trackerLifecycleListenerProvider;
    public ValueProvider<Set<ListenerPair<VideoLifecycleListener>>> lifecycleListenersProvider;
    public ValueProvider<VideoLifecycleEmitter> lifecycleEmitterProvider;
    public ValueProvider<ListenerPair<AdDismissListener>> recorderDismissListenerProvider;
    public ValueProvider<ListenerPair<AdDismissListener>> handlerDismissListenerProvider;
    public ValueProvider<Set<ListenerPair<AdDismissListener>>> dismissListenersProvider;
    public ValueProvider<AdDismissEmitter> dismissEmitterProvider;
    public ValueProvider<ListenerPair<AdDisplayListener>> trackerDisplayListenerProvider;
    public ValueProvider<Set<ListenerPair<AdDisplayListener>>> displayListenersProvider;
    public ValueProvider<AdDisplayEmitter> displayEmitterProvider;
    public ValueProvider<Set<ListenerPair<AdLoadedListener>>> statusLoadedListenersProvider;
    public ValueProvider<ListenerPair<AdLoadedListener>> reporterLoadedListenerProvider;
    public ValueProvider<ListenerPair<AdLoadedListener>> contextLoadedListenerProvider;
    public ValueProvider<ListenerPair<AdLoadedListener>> handlerLoadedListenerProvider;
    public ValueProvider<Set<ListenerPair<AdLoadedListener>>> loadedListenersProvider;
    public ValueProvider<AdLoadedEmitter> loadedEmitterProvider;
    public ValueProvider<String> adUnitIdProvider;
    public ValueProvider<LoadEventLogger> loadEventLoggerProvider;
    public ValueProvider<LoadCoordinator> loadCoordinatorProvider;
    public ValueProvider<AdViewSize> adViewSizeProvider;
    public ValueProvider<AdViewCallback> viewCallbackProvider;
    public ValueProvider<AdClickHandler> clickHandlerProvider;
    /**
     * Raw-typed field holding the AdViewControllerImplFactory. adViewControllerProvider wraps that
     * factory with adViewModule.
     */
    public ValueProvider adViewControllerImplProvider;
    public ValueProvider<AdViewController> adViewControllerProvider;
    public ValueProvider<Set<ListenerPair<AdCompletionListener>>> statusCompletionListenersProvider;
    public ValueProvider<ContainerInfo> containerInfoProvider;
    public ValueProvider<ContainerMonitor> containerMonitorProvider;
    public ValueProvider<ListenerPair<AdCompletionListener>> monitorCompletionListenerProvider;
    public ValueProvider<Set<ListenerPair<AdCompletionListener>>> activeViewCompletionListenersProvider;
    public ValueProvider<Set<ListenerPair<AdCompletionListener>>> completionListenersProvider;
    public ValueProvider<AdCompletionEmitter> completionEmitterProvider;
    public ValueProvider<MeasurementSession> measurementSessionProvider;
    public ValueProvider<AttributionReporter> attributionReporterProvider;
    public ValueProvider<ListenerPair<AdRewardListener>> rewardHandlerListenerProvider;
    public ValueProvider<Set<ListenerPair<AdRewardListener>>> rewardListenersProvider;
    public ValueProvider<AdRewardEmitter> rewardEmitterProvider;
    public ValueProvider<SessionController> sessionControllerProvider;

    /**
     * Each factory receives provider objects that already exist when it is built, so the
     * statements must keep their order. A field read before its assignment would still be null and
     * be captured as null. The one cycle, between the click handler and the controller, is broken
     * through a delegating provider further down.
     */
    public ScreenComponent(
            final AppComponent appComponent,
            final AdConfigModule adConfigModule,
            final AdViewModule adViewModule,
            final AdViewDependencies dependencies) {
        super();
        this.appComponent = appComponent;
        this.adViewModule = adViewModule;
        this.adConfigModule = adConfigModule;
        // Both modules are created here before any factory that needs them is built.
        this.attributionModule = new AttributionModule();
        this.measurementModule = new MeasurementModule();

        // Kept in a local so ViewEventSourceFactory can take the concrete factory. The field and
        // the local refer to the same object.
        AdConfigurationFactory adConfigurationFactory = new AdConfigurationFactory(adConfigModule);
        this.adConfigurationProvider = adConfigurationFactory;
        // One source provider feeds both viewClickListenerProvider and viewLoadedListenerProvider,
        // so click and loaded listeners are built from the same provider.
        this.viewEventSourceProvider = ScopedProviders.singleton(new ViewEventSourceFactory(
                appComponent.contextProvider, adConfigurationFactory, appComponent.sdkComponent.settingsProvider));
        this.viewClickListenerProvider = ScopedProviders.singleton(
                new ViewClickListenerFactory(this.viewEventModule, this.viewEventSourceProvider));
        // The active-view chain runs tracker, then pinger, then monitor and scheduler, then
        // controller. Each step is declared after the ones it consumes.
        this.activeViewTrackerProvider = ScopedProviders.singleton(
                new ActiveViewTrackerFactory(appComponent.sdkComponent.activeViewSettingsProvider));
        // One JSON provider derived from the configuration is shared by the pinger and by the
        // three active-view listener-set factories for clicks, events and completions.
        this.adJsonProvider = ScopedProviders.singleton(new AdJsonFactory(this.adConfigurationProvider));
        // The pinger combines configuration, version info, the ad JSON and a clock holder. Both
        // the monitor and the scheduler are built on this one pinger provider.
        this.activeViewPingerProvider = ScopedProviders.singleton(new ActiveViewPingerFactory(
                this.adConfigurationProvider, appComponent.sdkComponent.versionInfoProvider, this.adJsonProvider,
                ClockProviderHolder.INSTANCE));
        this.activeViewMonitorProvider = ScopedProviders.singleton(new ActiveViewMonitorFactory(
                appComponent.applicationContextProvider, this.activeViewPingerProvider));
        // The scheduler receives the main-executor holder cast to the raw ValueProvider. The other
        // holders in this constructor are passed the same way.
        this.activeViewSchedulerProvider = ScopedProviders.singleton(new ActiveViewSchedulerFactory(
                this.activeViewPingerProvider, this.activeViewTrackerProvider,
                (ValueProvider) MainExecutorProviderHolder.INSTANCE));
        // The controller provider is reused for the click, event and completion listener sets and
        // for the session controller. All four therefore draw on one source.
        this.activeViewControllerProvider = ScopedProviders.singleton(ActiveViewControllerFactory.create(
                this.activeViewTrackerProvider, this.activeViewMonitorProvider,
                appComponent.sdkComponent.executorProvider, this.activeViewSchedulerProvider,
                appComponent.sdkComponent.schedulerProvider));
        // Built as a collection provider, so the factory can contribute any number of click
        // listener pairs, including none.
        this.activeViewClickListenersProvider = ScopedProviders.singleton(new ActiveViewClickListenersFactory(
                this.activeViewControllerProvider, (ValueProvider) BackgroundExecutorProviderHolder.INSTANCE,
                this.adJsonProvider));

        // The web-view chain runs from the module's web view to an event source to a click
        // listener. None of these three is wrapped as a singleton, unlike the view-side providers
        // above.
        AdWebViewFactory webViewFactory = new AdWebViewFactory(adViewModule);
        this.webViewProvider = webViewFactory;
        WebViewEventSourceFactory webViewEventSourceFactory = new WebViewEventSourceFactory(webViewFactory);
        this.webViewEventSourceProvider = webViewEventSourceFactory;
        this.webViewClickListenerProvider = new WebViewClickListenerFactory(this.webViewEventModule, webViewEventSourceFactory);

        // The builder arguments are counts: the first is the number of individual providers, the
        // second the number of collection providers. Here there are two individual ones (view and
        // web view) and three collections (default, sdk and active view).
        SetProviderBuilder clickListeners = SetProvider.builder(2, 3);
        // Individual and collection additions may be interleaved. Only the totals must match the
        // counts given to the builder.
        clickListeners.collectionProviders.add(appComponent.defaultClickListenersProvider);
        clickListeners.collectionProviders.add(appComponent.sdkClickListenersProvider);
        clickListeners.individualProviders.add(this.viewClickListenerProvider);
        clickListeners.collectionProviders.add(this.activeViewClickListenersProvider);
        clickListeners.individualProviders.add(this.webViewClickListenerProvider);
        SetProvider clickListenerSet = clickListeners.build();
        this.clickListenersProvider = clickListenerSet;
        // The emitter factory receives the merged set provider itself, not a resolved set. The
        // same emitter provider is later handed to the load coordinator and the session
        // controller.
        this.clickEmitterProvider = ScopedProviders.singleton(new AdClickEmitterFactory(clickListenerSet));

        // A single recorder provider backs the recorder listeners for impressions, interactions,
        // events, loads, metadata, opens and dismissals. It is also passed to the load
        // coordinator.
        this.eventRecorderProvider = ScopedProviders.singleton(AdEventRecorderFactory.INSTANCE);
        // Each recorder listener pairs the recorder with the sdk executor provider. The handler
        // and tracker listeners use the background executor holder instead.
        this.recorderImpressionListenerProvider = ScopedProviders.singleton(new RecorderImpressionListenerFactory(
                this.eventRecorderProvider, appComponent.sdkComponent.executorProvider));
        // Request info and response data both come straight from adConfigModule without a
        // singleton wrapper.
        this.adRequestInfoProvider = new AdRequestInfoFactory(adConfigModule);
        AdResponseDataFactory adResponseDataFactory = new AdResponseDataFactory(adConfigModule);
        this.adResponseDataProvider = adResponseDataFactory;
        // The ping tracker depends on the ping sender, the exception reporter, the configuration
        // and the response data. The view event handler takes it below.
        this.pingTrackerProvider = ScopedProviders.singleton(new PingTrackerFactory(
                appComponent.sdkComponent.pingSenderProvider, appComponent.sdkComponent.exceptionReporterProvider,
                this.adConfigurationProvider, adResponseDataFactory));
        AdViewFactory adViewFactory = new AdViewFactory(adViewModule);
        this.adViewProvider = adViewFactory;
        // The view event handler gathers eleven inputs. It is wrapped as one singleton and reused
        // by the impression, interaction, event, dismiss and loaded handler listeners.
        this.viewEventHandlerProvider = ScopedProviders.singleton(AdViewEventHandlerFactory.create(
                appComponent.applicationContextProvider, (ValueProvider) BackgroundExecutorProviderHolder.INSTANCE,
                appComponent.sdkComponent.packageInfoProvider, this.adRequestInfoProvider,
                this.adConfigurationProvider, appComponent.webViewFactoryProvider, this.pingTrackerProvider,
                adViewFactory, appComponent.sdkComponent.deviceInfoProvider, appComponent.resourcesProvider,
                appComponent.sdkComponent.gmsVersionProvider));
        // Not wrapped as a singleton, but it draws on the shared handler provider and pairs the
        // handler with the background executor.
        this.handlerImpressionListenerProvider = new HandlerImpressionListenerFactory(
                this.viewEventHandlerProvider, (ValueProvider) BackgroundExecutorProviderHolder.INSTANCE);

        // Three individual providers (app default, recorder, handler) and two collections (app
        // default and sdk) give builder(3, 2).
        SetProviderBuilder impressionListeners = SetProvider.builder(3, 2);
        impressionListeners.individualProviders.add(appComponent.defaultImpressionListenerProvider);
        impressionListeners.collectionProviders.add(appComponent.defaultImpressionListenersProvider);
        impressionListeners.collectionProviders.add(appComponent.sdkImpressionListenersProvider);
        impressionListeners.individualProviders.add(this.recorderImpressionListenerProvider);
        impressionListeners.individualProviders.add(this.handlerImpressionListenerProvider);
        SetProvider impressionListenerSet = impressionListeners.build();
        this.impressionListenersProvider = impressionListenerSet;
        this.impressionEmitterProvider = ScopedProviders.singleton(new AdImpressionEmitterFactory(impressionListenerSet));

        // The view tracker needs banner settings, a URI handler, request info, configuration and
        // the ping sender. The interaction, event, lifecycle and display tracker listeners share
        // it.
        this.viewTrackerProvider = ScopedProviders.singleton(AdViewTrackerFactory.create(
                appComponent.applicationContextProvider, appComponent.sdkComponent.bannerSettingsProvider,
                appComponent.sdkComponent.uriHandlerProvider, this.adRequestInfoProvider,
                this.adConfigurationProvider, appComponent.sdkComponent.pingSenderProvider));
        this.trackerInteractionListenerProvider = ScopedProviders.singleton(new TrackerInteractionListenerFactory(
                this.viewTrackerProvider, (ValueProvider) BackgroundExecutorProviderHolder.INSTANCE));
        this.recorderInteractionListenerProvider = ScopedProviders.singleton(new RecorderInteractionListenerFactory(
                this.eventRecorderProvider, appComponent.sdkComponent.executorProvider));
        this.handlerInteractionListenerProvider = new HandlerInteractionListenerFactory(
                this.viewEventHandlerProvider, (ValueProvider) BackgroundExecutorProviderHolder.INSTANCE);

        // Five individual providers and two collections. The two app-level individual providers
        // come first, then the two app-level collections, then tracker, recorder and handler.
        SetProviderBuilder interactionListeners = SetProvider.builder(5, 2);
        interactionListeners.individualProviders.add(appComponent.defaultInteractionListenerProvider);
        interactionListeners.individualProviders.add(appComponent.sdkInteractionListenerProvider);
        interactionListeners.collectionProviders.add(appComponent.defaultInteractionListenersProvider);
        interactionListeners.collectionProviders.add(appComponent.sdkInteractionListenersProvider);
        interactionListeners.individualProviders.add(this.trackerInteractionListenerProvider);
        interactionListeners.individualProviders.add(this.recorderInteractionListenerProvider);
        interactionListeners.individualProviders.add(this.handlerInteractionListenerProvider);
        SetProvider interactionListenerSet = interactionListeners.build();
        this.interactionListenersProvider = interactionListenerSet;
        this.interactionEmitterProvider = ScopedProviders.singleton(new AdInteractionEmitterFactory(interactionListenerSet));

        // The state reporter is built on the web view provider. It is reused as an event listener
        // and as a loaded listener through adViewModule-aware factories.
        this.stateReporterProvider = ScopedProviders.singleton(new AdStateReporterFactory(
                appComponent.applicationContextProvider, this.webViewProvider, this.adConfigurationProvider,
                appComponent.sdkComponent.versionInfoProvider));
        this.reporterEventListenerProvider = new ReporterEventListenerFactory(adViewModule, this.stateReporterProvider);
        this.trackerEventListenerProvider = ScopedProviders.singleton(new TrackerEventListenerFactory(
                this.viewTrackerProvider, (ValueProvider) BackgroundExecutorProviderHolder.INSTANCE));
        this.recorderEventListenerProvider = ScopedProviders.singleton(new RecorderEventListenerFactory(
                this.eventRecorderProvider, appComponent.sdkComponent.executorProvider));
        this.recorderLoadListenerProvider = ScopedProviders.singleton(new RecorderLoadListenerFactory(
                this.eventRecorderProvider, appComponent.sdkComponent.executorProvider));

        // One app-level collection and one recorder listener give builder(1, 1).
        SetProviderBuilder loadListeners = SetProvider.builder(1, 1);
        loadListeners.collectionProviders.add(appComponent.loadListenersProvider);
        loadListeners.individualProviders.add(this.recorderLoadListenerProvider);
        SetProvider loadListenerSet = loadListeners.build();
        this.loadListenersProvider = loadListenerSet;
        // The load emitter also takes the configuration provider. It is then fed back as an event
        // listener and as a metadata listener, so those two sets reach it as well.
        this.loadEmitterProvider = ScopedProviders.singleton(new AdLoadEmitterFactory(loadListenerSet, this.adConfigurationProvider));
        this.loadEmitterEventListenerProvider = new LoadEmitterEventListenerFactory(
                this.loadEmitterProvider, (ValueProvider) BackgroundExecutorProviderHolder.INSTANCE);
        this.handlerEventListenerProvider = new HandlerEventListenerFactory(
                this.viewEventHandlerProvider, (ValueProvider) BackgroundExecutorProviderHolder.INSTANCE);
        // This contributes the active-view controller as a collection of event listeners, in the
        // same way as the click set at 153.
        this.activeViewEventListenersProvider = ScopedProviders.singleton(new ActiveViewEventListenersFactory(
                this.activeViewControllerProvider, (ValueProvider) BackgroundExecutorProviderHolder.INSTANCE,
                this.adJsonProvider));

        // Seven individual providers: app default, sdk, reporter, tracker, recorder, load emitter
        // and handler. Three collections: app default, sdk and active view. Together they give
        // builder(7, 3).
        SetProviderBuilder eventListeners = SetProvider.builder(7, 3);
        eventListeners.individualProviders.add(appComponent.defaultEventListenerProvider);
        eventListeners.individualProviders.add(appComponent.sdkEventListenerProvider);
        eventListeners.collectionProviders.add(appComponent.defaultEventListenersProvider);
        eventListeners.collectionProviders.add(appComponent.sdkEventListenersProvider);
        eventListeners.individualProviders.add(this.reporterEventListenerProvider);
        eventListeners.individualProviders.add(this.trackerEventListenerProvider);
        eventListeners.individualProviders.add(this.recorderEventListenerProvider);
        eventListeners.individualProviders.add(this.loadEmitterEventListenerProvider);
        eventListeners.individualProviders.add(this.handlerEventListenerProvider);
        eventListeners.collectionProviders.add(this.activeViewEventListenersProvider);
        SetProvider eventListenerSet = eventListeners.build();
        this.eventListenersProvider = eventListenerSet;
        this.eventEmitterProvider = ScopedProviders.singleton(new AdEventEmitterFactory(eventListenerSet));

        // The video tracker reports through the sdk exception reporter. Its listener goes into the
        // video event set together with the app-level collection.
        this.videoTrackerProvider = ScopedProviders.singleton(new VideoTrackerFactory(
                this.adConfigurationProvider, appComponent.sdkComponent.exceptionReporterProvider));
        this.trackerVideoEventListenerProvider = new TrackerVideoEventListenerFactory(
                this.videoTrackerProvider, (ValueProvider) BackgroundExecutorProviderHolder.INSTANCE);

        SetProviderBuilder videoEventListeners = SetProvider.builder(1, 1);
        videoEventListeners.collectionProviders.add(appComponent.videoEventListenersProvider);
        videoEventListeners.individualProviders.add(this.trackerVideoEventListenerProvider);
        SetProvider videoEventListenerSet = videoEventListeners.build();
        this.videoEventListenersProvider = videoEventListenerSet;
        // The video event emitter is later given to the controller implementation, both in the
        // graph and in adViewController.
        this.videoEventEmitterProvider = ScopedProviders.singleton(new VideoEventEmitterFactory(videoEventListenerSet));

        this.recorderMetadataListenerProvider = ScopedProviders.singleton(new RecorderMetadataListenerFactory(
                this.eventRecorderProvider, appComponent.sdkComponent.executorProvider));
        this.loadEmitterMetadataListenerProvider = new LoadEmitterMetadataListenerFactory(
                this.loadEmitterProvider, (ValueProvider) BackgroundExecutorProviderHolder.INSTANCE);

        // One app-level collection plus the recorder and load-emitter listeners give builder(2,
        // 1).
        SetProviderBuilder metadataListeners = SetProvider.builder(2, 1);
        metadataListeners.collectionProviders.add(appComponent.metadataListenersProvider);
        metadataListeners.individualProviders.add(this.recorderMetadataListenerProvider);
        metadataListeners.individualProviders.add(this.loadEmitterMetadataListenerProvider);
        SetProvider metadataListenerSet = metadataListeners.build();
        this.metadataListenersProvider = metadataListenerSet;
        this.metadataEmitterProvider = ScopedProviders.singleton(new AdMetadataEmitterFactory(metadataListenerSet));

        // The status handler consumes the event and metadata emitters, so it must be declared
        // after both. It reappears as loaded and completion listeners through adViewModule.
        this.statusHandlerProvider = ScopedProviders.singleton(new AdStatusHandlerFactory(
                this.adConfigurationProvider, this.eventEmitterProvider, this.metadataEmitterProvider));
        this.viewLoadedListenerProvider = ScopedProviders.singleton(
                new ViewLoadedListenerFactory(this.viewEventModule, this.viewEventSourceProvider));
        // The forwarder is built on the impression emitter and registered as an open listener,
        // linking the open set to the impression emitter.
        this.impressionForwarderProvider = ScopedProviders.singleton(new ImpressionForwarderFactory(this.impressionEmitterProvider));
        this.forwarderOpenListenerProvider = new ForwarderOpenListenerFactory(this.viewEventModule, this.impressionForwarderProvider);
        this.recorderOpenListenerProvider = ScopedProviders.singleton(new RecorderOpenListenerFactory(
                this.eventRecorderProvider, appComponent.sdkComponent.executorProvider));

        SetProviderBuilder openListeners = SetProvider.builder(2, 1);
        openListeners.collectionProviders.add(appComponent.openListenersProvider);
        openListeners.individualProviders.add(this.forwarderOpenListenerProvider);
        openListeners.individualProviders.add(this.recorderOpenListenerProvider);
        SetProvider openListenerSet = openListeners.build();
        this.openListenersProvider = openListenerSet;
        this.openEmitterProvider = ScopedProviders.singleton(new AdOpenEmitterFactory(openListenerSet));

        // This set has no view-level entry, only the app-wide collection, hence builder(0, 1).
        SetProviderBuilder appEventListeners = SetProvider.builder(0, 1);
        appEventListeners.collectionProviders.add(appComponent.appEventListenersProvider);
        SetProvider appEventListenerSet = appEventListeners.build();
        this.appEventListenersProvider = appEventListenerSet;
        this.appEventEmitterProvider = ScopedProviders.singleton(new AppEventEmitterFactory(appEventListenerSet));

        this.trackerLifecycleListenerProvider = ScopedProviders.singleton(new TrackerLifecycleListenerFactory(
                this.viewTrackerProvider, (ValueProvider) BackgroundExecutorProviderHolder.INSTANCE));

        // The lifecycle set holds only the tracker listener, hence builder(1, 0).
        SetProviderBuilder lifecycleListeners = SetProvider.builder(1, 0);
        lifecycleListeners.individualProviders.add(this.trackerLifecycleListenerProvider);
        SetProvider lifecycleListenerSet = lifecycleListeners.build();
        this.lifecycleListenersProvider = lifecycleListenerSet;
        this.lifecycleEmitterProvider = ScopedProviders.singleton(new VideoLifecycleEmitterFactory(lifecycleListenerSet));

        this.recorderDismissListenerProvider = ScopedProviders.singleton(new RecorderDismissListenerFactory(
                this.eventRecorderProvider, appComponent.sdkComponent.executorProvider));
        this.handlerDismissListenerProvider = new HandlerDismissListenerFactory(
                this.viewEventHandlerProvider, (ValueProvider) BackgroundExecutorProviderHolder.INSTANCE);

        SetProviderBuilder dismissListeners = SetProvider.builder(2, 1);
        dismissListeners.collectionProviders.add(appComponent.dismissListenersProvider);
        dismissListeners.individualProviders.add(this.recorderDismissListenerProvider);
        dismissListeners.individualProviders.add(this.handlerDismissListenerProvider);
        SetProvider dismissListenerSet = dismissListeners.build();
        this.dismissListenersProvider = dismissListenerSet;
        // The dismiss emitter is not wrapped as a singleton. It is passed to the display emitter
        // factory below, so it must be assigned first.
        this.dismissEmitterProvider = new AdDismissEmitterFactory(dismissListenerSet);

        this.trackerDisplayListenerProvider = ScopedProviders.singleton(new TrackerDisplayListenerFactory(
                this.viewTrackerProvider, (ValueProvider) BackgroundExecutorProviderHolder.INSTANCE));

        SetProviderBuilder displayListeners = SetProvider.builder(1, 0);
        displayListeners.individualProviders.add(this.trackerDisplayListenerProvider);
        SetProvider displayListenerSet = displayListeners.build();
        this.displayListenersProvider = displayListenerSet;
        this.displayEmitterProvider = ScopedProviders.singleton(new AdDisplayEmitterFactory(
                this.dismissEmitterProvider, displayListenerSet, (ValueProvider) BackgroundExecutorProviderHolder.INSTANCE));

        // This and the next three factories all take adViewModule, and the status one contributes
        // a collection. Along with the handler listener, they supply the view-level entries for
        // the loaded set.
        this.statusLoadedListenersProvider = new StatusLoadedListenersFactory(adViewModule, this.statusHandlerProvider);
        this.reporterLoadedListenerProvider = new ReporterLoadedListenerFactory(adViewModule, this.stateReporterProvider);
        this.contextLoadedListenerProvider = new ContextLoadedListenerFactory(adViewModule, appComponent.contextProvider,
                appComponent.sdkComponent.versionInfoProvider, this.adConfigurationProvider,
                appComponent.requestEnvironmentProvider);
        this.handlerLoadedListenerProvider = new HandlerLoadedListenerFactory(
                this.viewEventHandlerProvider, (ValueProvider) BackgroundExecutorProviderHolder.INSTANCE);

        // Eight individual providers and four collections. The three app-level individual
        // providers, the three app-level collections and the reporting listener come first, then
        // the five view-level entries.
        SetProviderBuilder loadedListeners = SetProvider.builder(8, 4);
        loadedListeners.individualProviders.add(appComponent.defaultLoadedListenerProvider);
        loadedListeners.individualProviders.add(appComponent.sdkLoadedListenerProvider);
        loadedListeners.individualProviders.add(appComponent.trackingLoadedListenerProvider);
        loadedListeners.collectionProviders.add(appComponent.defaultLoadedListenersProvider);
        loadedListeners.collectionProviders.add(appComponent.sdkLoadedListenersProvider);
        loadedListeners.collectionProviders.add(appComponent.trackingLoadedListenersProvider);
        loadedListeners.individualProviders.add(appComponent.reportingLoadedListenerProvider);
        loadedListeners.collectionProviders.add(this.statusLoadedListenersProvider);
        loadedListeners.individualProviders.add(this.reporterLoadedListenerProvider);
        loadedListeners.individualProviders.add(this.contextLoadedListenerProvider);
        loadedListeners.individualProviders.add(this.viewLoadedListenerProvider);
        loadedListeners.individualProviders.add(this.handlerLoadedListenerProvider);
        SetProvider loadedListenerSet = loadedListeners.build();
        this.loadedListenersProvider = loadedListenerSet;
        // The loaded emitter factory takes adViewModule as well as the set. loadedEmitter below
        // builds the same kind of emitter by hand through module.provideLoadedEmitter.
        this.loadedEmitterProvider = new AdLoadedEmitterFactory(adViewModule, loadedListenerSet);

        AdUnitIdFactory adUnitIdFactory = new AdUnitIdFactory(adConfigModule);
        this.adUnitIdProvider = adUnitIdFactory;
        // The logger combines configuration, the ad unit id and the app load tracker. The load
        // coordinator takes the factory directly as a local.
        LoadEventLoggerFactory loadEventLoggerFactory = new LoadEventLoggerFactory(
                this.adConfigurationProvider, adUnitIdFactory, appComponent.loadTrackerProvider);
        this.loadEventLoggerProvider = loadEventLoggerFactory;
        // The load coordinator ties together request info, configuration, click and loaded
        // emitters, the app load monitor, the logger and the event recorder. The controller
        // implementation factory consumes it.
        this.loadCoordinatorProvider = LoadCoordinatorFactory.create(this.adRequestInfoProvider,
                this.adConfigurationProvider, this.clickEmitterProvider, this.loadedEmitterProvider,
                appComponent.adLoadMonitorProvider, loadEventLoggerFactory, this.eventRecorderProvider);
        this.adViewSizeProvider = new AdViewSizeFactory(adViewModule);
        this.viewCallbackProvider = new ViewCallbackFactory(adViewModule);

        // The click handler depends on the controller built below, so it is bound later.
        DelegatingProvider<AdClickHandler> clickHandlerDelegate = new DelegatingProvider<>();
        // The delegate is stored in the field now and handed to the controller factory below
        // before it has a target. It must not be asked for a value until setDelegate runs.
        this.clickHandlerProvider = clickHandlerDelegate;
        AdViewControllerImplFactory controllerImplFactory = new AdViewControllerImplFactory(
                this.loadCoordinatorProvider, appComponent.contextProvider, this.adViewSizeProvider,
                this.adViewProvider, this.webViewProvider, this.viewCallbackProvider,
                appComponent.assetLoaderProvider, this.videoEventEmitterProvider, clickHandlerDelegate,
                appComponent.sdkComponent.executorProvider);
        this.adViewControllerImplProvider = controllerImplFactory;
        // adViewControllerProvider wraps the implementation factory with adViewModule. The click
        // handler factory is built on this wrapper.
        AdViewControllerFactory controllerFactory = new AdViewControllerFactory(adViewModule, controllerImplFactory);
        this.adViewControllerProvider = controllerFactory;
        // Binding the delegate here closes the cycle. The click handler depends on
        // controllerFactory, and controllerImplFactory depends on the handler through the
        // delegate.
        DelegatingProvider.setDelegate(this.clickHandlerProvider, new AdClickHandlerFactory(
                appComponent.contextProvider, appComponent.signalCollectorProvider,
                appComponent.requestEnvironmentProvider, controllerFactory));

        this.statusCompletionListenersProvider = new StatusCompletionListenersFactory(adViewModule, this.statusHandlerProvider);
        // Container info reads the module, the application context and the request environment.
        // The singleton monitor built on it becomes a completion listener on the background
        // executor.
        ContainerInfoFactory containerInfoFactory = new ContainerInfoFactory(
                adViewModule, appComponent.applicationContextProvider, appComponent.requestEnvironmentProvider);
        this.containerInfoProvider = containerInfoFactory;
        this.containerMonitorProvider = ScopedProviders.singleton(new ContainerMonitorFactory(containerInfoFactory));
        this.monitorCompletionListenerProvider = new MonitorCompletionListenerFactory(adViewModule,
                this.containerMonitorProvider, (ValueProvider) BackgroundExecutorProviderHolder.INSTANCE);
        this.activeViewCompletionListenersProvider = ScopedProviders.singleton(new ActiveViewCompletionListenersFactory(
                this.activeViewControllerProvider, (ValueProvider) BackgroundExecutorProviderHolder.INSTANCE,
                this.adJsonProvider));

        // One individual monitor listener and three collections (app, status and active view) give
        // builder(1, 3).
        SetProviderBuilder completionListeners = SetProvider.builder(1, 3);
        completionListeners.collectionProviders.add(appComponent.completionListenersProvider);
        completionListeners.collectionProviders.add(this.statusCompletionListenersProvider);
        completionListeners.individualProviders.add(this.monitorCompletionListenerProvider);
        completionListeners.collectionProviders.add(this.activeViewCompletionListenersProvider);
        SetProvider completionListenerSet = completionListeners.build();
        this.completionListenersProvider = completionListenerSet;
        // The completion emitter receives the context and configuration in addition to the merged
        // set.
        this.completionEmitterProvider = ScopedProviders.singleton(new AdCompletionEmitterFactory(
                appComponent.contextProvider, completionListenerSet, this.adConfigurationProvider));

        // The measurement session uses the module created in this constructor and the sdk
        // measurement client. The attribution reporter and the session controller are both built
        // on it.
        this.measurementSessionProvider = ScopedProviders.singleton(MeasurementSessionFactory.create(
                this.measurementModule, appComponent.contextProvider, appComponent.sdkComponent.versionInfoProvider,
                this.adConfigurationProvider, appComponent.sdkComponent.measurementClientProvider));
        this.attributionReporterProvider = ScopedProviders.singleton(new AttributionReporterFactory(
                this.attributionModule, appComponent.contextProvider, this.measurementSessionProvider));
        // The reward listener pairs adViewModule with the app reward handler. It is merged with
        // the app-level reward collection, hence builder(1, 1).
        this.rewardHandlerListenerProvider = new RewardHandlerListenerFactory(adViewModule, appComponent.rewardHandlerProvider);

        SetProviderBuilder rewardListeners = SetProvider.builder(1, 1);
        rewardListeners.collectionProviders.add(appComponent.rewardListenersProvider);
        rewardListeners.individualProviders.add(this.rewardHandlerListenerProvider);
        SetProvider rewardListenerSet = rewardListeners.build();
        this.rewardListenersProvider = rewardListenerSet;
        this.rewardEmitterProvider = ScopedProviders.singleton(new AdRewardEmitterFactory(rewardListenerSet));

        // The session controller is built last because it consumes sixteen providers. These
        // include the interaction, impression, open, completion, click and reward emitters, the
        // active-view controller and the attribution and measurement providers.
        this.sessionControllerProvider = ScopedProviders.singleton(SessionControllerFactory.create(
                this.interactionEmitterProvider, this.impressionEmitterProvider,
                appComponent.listenerRegistryProvider, this.openEmitterProvider,
                appComponent.videoControllerProvider, appComponent.sdkComponent.executorProvider,
                this.completionEmitterProvider, this.activeViewControllerProvider,
                this.attributionReporterProvider, this.clickEmitterProvider, this.measurementSessionProvider,
                appComponent.sdkComponent.deviceInfoProvider, this.rewardEmitterProvider,
                appComponent.sdkComponent.pingSenderProvider, appComponent.sdkComponent.exceptionReporterProvider,
                appComponent.sdkComponent.uriHandlerProvider));
    }

    /**
     * Resolves the click emitter from its singleton-wrapped provider.
     */
    @Override
    public final AdClickEmitter clickEmitter() {
        return clickEmitterProvider.get();
    }

    /**
     * Resolves the event emitter from its singleton-wrapped provider.
     */
    @Override
    public final AdEventEmitter eventEmitter() {
        return eventEmitterProvider.get();
    }

    /**
     * Each call creates a new hub from nine inputs. Most come from singleton-wrapped providers,
     * but loadedEmitter() builds a fresh emitter on every call.
     */
    @Override
    public final AdEventHub eventHub() {
        return new AdEventHub(interactionEmitterProvider.get(), eventEmitterProvider.get(),
                impressionEmitterProvider.get(), loadedEmitter(), appComponent.videoControllerProvider.get(),
                openEmitterProvider.get(), appEventEmitterProvider.get(), lifecycleEmitterProvider.get(),
                displayEmitterProvider.get());
    }

    /**
     * Takes the same nine inputs in the same order as eventHub and creates a new aggregator on
     * each call.
     */
    @Override
    public final AdEventAggregator eventAggregator() {
        return new AdEventAggregator(interactionEmitterProvider.get(), eventEmitterProvider.get(),
                impressionEmitterProvider.get(), loadedEmitter(), appComponent.videoControllerProvider.get(),
                openEmitterProvider.get(), appEventEmitterProvider.get(), lifecycleEmitterProvider.get(),
                displayEmitterProvider.get());
    }

    /**
     * Builds the controller by hand rather than through adViewControllerProvider, so each call
     * gives a new LoadCoordinator and controller. The load callback and the asset renderer come
     * from appComponent fields instead of the graph's providers.
     */
    @Override
    public final AdViewController adViewController() {
        // Configuration and request info are read straight from adConfigModule. The logger is
        // likewise created fresh instead of coming from loadEventLoggerProvider.
        LoadCoordinator loadCoordinator = new LoadCoordinator(AdRequestInfoFactory.provide(this.adConfigModule),
                AdConfigurationFactory.provide(this.adConfigModule), clickEmitterProvider.get(), loadedEmitter(),
                appComponent.loadConfig.adLoadCallback,
                new LoadEventLogger(AdConfigurationFactory.provide(this.adConfigModule),
                        AdUnitIdFactory.provide(this.adConfigModule), appComponent.loadTrackerProvider.get()),
                eventRecorderProvider.get());
        Context context = appComponent.contextProvider.get();
        // The size, view and callback are read from the module fields and each is checked for null
        // before use.
        AdViewSize adViewSize = this.adViewModule.adViewSize;
        NullChecks.checkNotNull(adViewSize, "Cannot return null from a non-@Nullable @Provides method");
        View adView = this.adViewModule.adView;
        NullChecks.checkNotNull(adView, "Cannot return null from a non-@Nullable @Provides method");
        AdViewModule module = this.adViewModule;
        // The web view has no null check, so a null value is passed to create as is.
        AdWebView webView = module.webView;
        AdViewCallback viewCallback = module.viewCallback;
        NullChecks.checkNotNull(viewCallback, "Cannot return null from a non-@Nullable @Provides method");
        // The click handler is passed wrapped by ScopedProviders.lazy instead of being resolved
        // here. The delegate bound in the constructor supplies it.
        AdViewControllerImpl controller = AdViewControllerImplFactory.create(loadCoordinator, context, adViewSize,
                adView, webView, viewCallback, AssetRendererFactory.provide(appComponent.assetRendererModule),
                videoEventEmitterProvider.get(), ScopedProviders.lazy(clickHandlerProvider),
                appComponent.sdkComponent.executorProvider.get());
        // The created controller is null-checked before being returned as an AdViewController.
        NullChecks.checkNotNull(controller, "Cannot return null from a non-@Nullable @Provides method");
        return controller;
    }

    /**
     * Builds a new loaded emitter on each call by collecting listener pairs into one set and
     * passing it to module.provideLoadedEmitter. It covers the same roles as
     * loadedListenersProvider but resolves each entry now, some from providers and some
     * constructed directly.
     */
    public final AdLoadedEmitter loadedEmitter() {
        AdViewModule module = this.adViewModule;
        // The argument 12 equals the number of add and addAll calls that follow.
        SetBuilder builder = zzdwt.zzer(12);
        builder.add(appComponent.defaultLoadedListenerProvider.get());
        builder.add(appComponent.sdkLoadedListenerProvider.get());
        builder.add(appComponent.trackingLoadedListenerProvider.get());
        // The impression reporter listeners are created here on the background executor and added
        // as a group.
        Set reporterListeners = ImpressionReporterListeners.create(
                (ImpressionReporter) appComponent.impressionReporterProvider.get(),
                BackgroundExecutorProvider.provideExecutor());
        NullChecks.checkNotNull(reporterListeners, "Cannot return null from a non-@Nullable @Provides method");
        builder.addAll(reporterListeners);
        // The listeners configured on appComponent.loadConfig are checked for null and added as a
        // group.
        Set<ListenerPair<AdLoadedListener>> configuredListeners = appComponent.loadConfig.loadedListeners;
        NullChecks.checkNotNull(configuredListeners, "Cannot return null from a non-@Nullable @Provides method");
        builder.addAll(configuredListeners);
        // An empty set is checked and added, so this step adds no listener.
        Set emptyListeners = Collections.emptySet();
        NullChecks.checkNotNull(emptyListeners, "Cannot return null from a non-@Nullable @Provides method");
        builder.addAll(emptyListeners);
        builder.add(appComponent.reportingLoadedListenerProvider.get());
        // The status handler is paired with the UI executor, and the state reporter below with the
        // background executor.
        AdStatusHandler statusHandler = statusHandlerProvider.get();
        Set statusListeners = Collections.singleton(new ListenerPair<>(statusHandler, AdExecutors.uiExecutor));
        NullChecks.checkNotNull(statusListeners, "Cannot return null from a non-@Nullable @Provides method");
        builder.addAll(statusListeners);
        AdStateReporter stateReporter = stateReporterProvider.get();
        ListenerPair reporterListener = new ListenerPair<>(stateReporter, AdExecutors.backgroundExecutor);
        NullChecks.checkNotNull(reporterListener, "Cannot return null from a non-@Nullable @Provides method");
        builder.add(reporterListener);
        // The context listener is built directly from the context, the version module,
        // adConfigModule and the environment module, with the UI executor.
        Context context = appComponent.contextProvider.get();
        SdkVersionInfo versionInfo = SdkVersionInfoFactory.provide(appComponent.sdkComponent.versionModule);
        AdConfiguration configuration = AdConfigurationFactory.provide(adConfigModule);
        RequestEnvironment environment = RequestEnvironmentFactory.provide(appComponent.environmentModule);
        ListenerPair contextListener = new ListenerPair<>(
                new ContextLoadedListener(context, versionInfo, configuration, environment), AdExecutors.uiExecutor);
        NullChecks.checkNotNull(contextListener, "Cannot return null from a non-@Nullable @Provides method");
        builder.add(contextListener);
        // The view loaded listener comes from its singleton-wrapped provider. The handler pair is
        // built below with the background executor.
        builder.add(viewLoadedListenerProvider.get());
        AdViewEventHandler eventHandler = viewEventHandlerProvider.get();
        AdExecutorService executor = BackgroundExecutorProvider.provideExecutor();
        ListenerPair handlerListener = new ListenerPair<>(eventHandler, executor);
        NullChecks.checkNotNull(handlerListener, "Cannot return null from a non-@Nullable @Provides method");
        builder.add(handlerListener);
        // The assembled set is handed to the module, and the result is null-checked before it is
        // returned.
        AdLoadedEmitter emitter = module.provideLoadedEmitter(builder.build());
        NullChecks.checkNotNull(emitter, "Cannot return null from a non-@Nullable @Provides method");
        return emitter;
    }
}
