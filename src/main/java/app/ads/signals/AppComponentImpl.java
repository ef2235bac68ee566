/*
 * Wires one ad request's provider graph from four modules and hands out emitters, a loader and
 * event bundles built from it. The constructor creates each provider after everything it consumes
 * and calls get on none of them. For each event kind it gathers providers of single listener pairs
 * and providers of whole listener sets into a SetFactory, then feeds that set to an emitter
 * factory. Shared sources such as the policy, interaction, gate, logger and monitor, and
 * click-tracker providers feed several of these sets. The accessor overrides call get on these
 * providers, except adLoader, which assembles its loader by hand.
 */
package app.ads.signals;

import android.content.Context;
import android.view.View;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.Executor;
import java.util.concurrent.ScheduledExecutorService;

import org.json.JSONObject;

/**
 * Provider graph for a single ad request: collects the listener sets and builds the emitters that dispatch to them.
 */
public final class AppComponentImpl extends AdComponent {
    /**
     * Source of request-wide providers that the constructor reads: executors, scheduled executor,
     * clock, event reporter, reporting config, device and version info, latency tracker and ping
     * sender. adLoader also reads its request counter provider on each call.
     */
    public final AppComponent rootModule;
    /**
     * Supplies the app and host contexts, ad unit and slot name, and the base, extra, custom and
     * delegate listener providers that each SetFactory starts from. adLoader reaches into its
     * baseModule for response info and interaction listeners, and calls get on its interaction
     * listener, error reporter and debug settings providers.
     */
    public final CoreModule coreModule;
    /**
     * A single instance is built in the constructor and handed to three factories: the metadata
     * listener pair, the rate-limited open listener and the impression-reporter callback. All
     * three therefore receive the same object.
     */
    public final client.RateLimiter rateLimiter;
    /**
     * adLoader reads its response and requestContext fields directly, casts them and null-checks
     * them. It also calls provideApp and provideCacheEntry. The request context, response and
     * cache entry factories receive the whole module.
     */
    public final DataModule dataModule;
    /**
     * Given as the first argument to the session, view, view metrics, container view and
     * contextual factories, and to the bound set, pair and listener factories. adLoader casts its
     * field c to the session type and its field b to ResponseHandler.
     */
    public final BindingsModule bindings;
    /**
     * Built with argument 1 in the constructor and passed only to the ModuleFactory that produces
     * measurementBridgeProvider.
     */
    public final support.ClockModule clock;
    /**
     * A SignalHolder built with argument 2 and passed only to the ContextualFactory behind
     * measurementHelperProvider.
     */
    public final SignalHolder lock;
    /**
     * Not wrapped in DoubleCheck, so each get reaches RequestContextFactory directly. Many
     * factories take it, including the client context, settings, validator, interaction, logger,
     * monitor, ad-state, click-tracker, open-tracker, signal-collector and measurement-helper
     * factories.
     */
    public final Provider<RequestContext> contextProvider;
    /**
     * Declared as a raw Provider because the TripleFactory behind it is raw. The metadata listener
     * pair and the rate-limited open listener both read it, each together with rateLimiter.
     */
    public final Provider clientContextProvider;
    public final Provider<ListenerPair<MetadataListener>> metadataListenerProvider;
    public final Provider<RequestParser> requestParserProvider;
    public final Provider<JSONObject> jsonProvider;
    public final Provider<AdSettings> settingsProvider;
    public final Provider<SettingsStore> storageProvider;
    public final Provider<ThreadPolicy> threadProvider;
    /**
     * Paired with the main executor and the JSON provider, it backs four TripleFactory listener
     * sets: metadata, click, ad-callback and signal. It is also one of the pipeline factory's
     * inputs.
     */
    public final Provider<com.google.android.gms.internal.ads.k2_2> gateProvider;
    /**
     * A whole-set provider, so it joins the metadata SetFactory's list of sets rather than its
     * list of single pairs.
     */
    public final Provider<Set<ListenerPair<MetadataListener>>> gateMetadataListenersProvider;
    public final Provider<com.google.android.gms.internal.ads.c2_2> sessionProvider;
    public final Provider<SignalSource> signalProvider;
    public final Provider<ListenerPair<MetadataListener>> signalMetadataListenerProvider;
    /**
     * A SetFactory, not wrapped, combining two single pairs with three set providers. The metadata
     * emitter is built from it.
     */
    public final Provider<Set<ListenerPair<MetadataListener>>> metadataListenersProvider;
    public final Provider<MetadataEmitter> metadataProvider;
    /**
     * Comes from the PolicyFactory singleton behind DoubleCheck. Paired with rootModule's
     * executor, it yields seven listeners: impression, click, ad-state, load, app-event, callback
     * and close. adLoader also passes its value straight into LoadContext.
     */
    public final Provider<com.google.android.gms.internal.ads.q2_2> policyProvider;
    public final Provider<ListenerPair<ImpressionListener>> policyImpressionListenerProvider;
    public final Provider<AdResponse> responseProvider;
    public final Provider<CacheEntry> cacheProvider;
    public final Provider<ResponseValidator> validatorProvider;
    public final Provider<View> viewProvider;
    /**
     * Each of the five listeners drawn from it (impression, click, load, open, close) pairs it
     * with the main executor and is left unwrapped. The policy-based listeners use rootModule's
     * executor instead.
     */
    public final Provider<com.google.android.gms.internal.ads.j2_2> interactionProvider;
    public final Provider<ListenerPair<ImpressionListener>> interactionImpressionListenerProvider;
    /**
     * Together with monitorProvider and the main executor, it backs four TripleFactory listeners:
     * click, load, ping and dismiss. The four differ only in their last int argument.
     */
    public final Provider<EventLogger> loggerProvider;
    public final Provider<RequestMonitor> monitorProvider;
    public final Provider<ListenerPair<ClickListener>> loggerClickListenerProvider;
    public final Provider<ListenerPair<ClickListener>> policyClickListenerProvider;
    public final Provider<ListenerPair<com.google.android.gms.internal.ads.o2_2>> adStateListenerProvider;
    public final Provider<Set<ListenerPair<com.google.android.gms.internal.ads.o2_2>>> adStateListenersProvider;
    public final Provider<AdStateEmitter> adStateProvider;
    public final Provider<ListenerPair<ClickListener>> adStateClickListenerProvider;
    public final Provider<ListenerPair<ClickListener>> interactionClickListenerProvider;
    public final Provider<Set<ListenerPair<ClickListener>>> gateClickListenersProvider;
    public final Provider<Set<ListenerPair<ClickListener>>> clickListenersProvider;
    public final Provider<ClickEmitter> clickEmitterProvider;
    /**
     * Takes the click emitter as input and is itself the source of three bindings-based providers:
     * an impression listener set, a ping listener set and a close listener set. adLoader wraps its
     * value with the UI executor for its own impression set.
     */
    public final Provider<ClickTracker> clickTrackerProvider;
    public final Provider<Set<ListenerPair<ImpressionListener>>> clickTrackerImpressionListenersProvider;
    public final Provider<ViewMetrics> viewMetricsProvider;
    public final Provider<View> containerViewProvider;
    public final Provider<com.google.android.gms.internal.ads.v2_2> viewStateProvider;
    public final Provider<ListenerPair<ImpressionListener>> viewStateImpressionListenerProvider;
    public final Provider<Set<ListenerPair<ImpressionListener>>> impressionListenersProvider;
    public final Provider<ImpressionEmitter> impressionEmitterProvider;
    public final Provider<ListenerPair<LoadListener>> loggerLoadListenerProvider;
    public final Provider<ListenerPair<LoadListener>> policyLoadListenerProvider;
    public final Provider<ListenerPair<LoadListener>> interactionLoadListenerProvider;
    public final Provider<Set<ListenerPair<LoadListener>>> loadListenersProvider;
    public final Provider<LoadEmitter> loadEmitterProvider;
    public final Provider<VisibilityListener> visibilityListenerProvider;
    public final Provider<ListenerPair<VisibilityListener>> visibilityListenerPairProvider;
    public final Provider<Set<ListenerPair<VisibilityListener>>> visibilityListenersProvider;
    public final Provider<VisibilityEmitter> visibilityEmitterProvider;
    public final Provider<ListenerPair<AppEventListener>> policyAppEventListenerProvider;
    public final Provider<Set<ListenerPair<AppEventListener>>> appEventListenersProvider;
    public final Provider<AppEventEmitter> appEventEmitterProvider;
    public final Provider<ListenerPair<OpenListener>> rateLimitedOpenListenerProvider;
    public final Provider<ListenerPair<OpenListener>> interactionOpenListenerProvider;
    /**
     * Read by two providers: a BoundListenerFactory for the open listener set, and an
     * OpenTrackerCallbackFactory for the ad-callback set.
     */
    public final Provider<OpenTracker> openTrackerProvider;
    public final Provider<ListenerPair<OpenListener>> openTrackerListenerProvider;
    public final Provider<ListenerPair<OpenListener>> contextualOpenListenerProvider;
    public final Provider<Set<ListenerPair<OpenListener>>> openListenersProvider;
    public final Provider<OpenEmitter> openEmitterProvider;
    public final Provider<ImpressionReporter> impressionReporterProvider;
    public final Provider<ListenerPair<client.AdCallback>> reporterCallbackProvider;
    public final Provider<ListenerPair<client.AdCallback>> policyCallbackProvider;
    public final Provider<Set<ListenerPair<client.AdCallback>>> gateCallbacksProvider;
    public final Provider<ListenerPair<client.AdCallback>> openTrackerCallbackProvider;
    public final Provider<Set<ListenerPair<client.AdCallback>>> adCallbacksProvider;
    public final Provider<AdCallbackEmitter> adCallbackEmitterProvider;
    /**
     * Its list of single pairs is empty, so its only contributor is coreModule's base
     * event-callback set.
     */
    public final Provider<Set<ListenerPair<com.google.android.gms.ads.c_2.a_2>>> eventCallbacksProvider;
    public final Provider<com.google.android.gms.internal.ads.t2_2> eventCallbackEmitterProvider;
    public final Provider<ListenerPair<PingListener>> loggerPingListenerProvider;
    public final Provider<Set<ListenerPair<PingListener>>> clickTrackerPingListenersProvider;
    public final Provider<Set<ListenerPair<PingListener>>> pingListenersProvider;
    public final Provider<PingEmitter> pingEmitterProvider;
    public final Provider<ListenerPair<CloseListener>> policyCloseListenerProvider;
    public final Provider<ListenerPair<CloseListener>> interactionCloseListenerProvider;
    public final Provider<Set<ListenerPair<CloseListener>>> clickTrackerCloseListenersProvider;
    public final Provider<Set<ListenerPair<CloseListener>>> closeListenersProvider;
    /**
     * Not wrapped in DoubleCheck. The dismiss coordinator factory is its only consumer in this
     * class.
     */
    public final Provider<CloseEmitter> closeEmitterProvider;
    public final Provider<ListenerPair<DismissListener>> loggerDismissListenerProvider;
    public final Provider<Set<ListenerPair<DismissListener>>> dismissListenersProvider;
    /**
     * Combines the close emitter, the dismiss listener set, the main executor and the scheduled
     * executor. It is included in both the event bundle and the listener bundle, and adLoader
     * receives it.
     */
    public final Provider<DismissCoordinator> dismissCoordinatorProvider;
    public final Provider<VideoListener> videoListenerProvider;
    public final Provider<Set<ListenerPair<VideoListener>>> videoListenerSetProvider;
    public final Provider<Set<ListenerPair<VideoListener>>> videoListenersProvider;
    public final Provider<VideoEmitter> videoEmitterProvider;
    /**
     * Joins two chains. One is the ad-callback emitter. The other is the video emitter, which
     * comes from metadataProvider through an intermediate video listener and its one-source set.
     */
    public final Provider<VideoCallbackBridge> videoCallbackBridgeProvider;
    public final Provider<com.google.android.gms.internal.ads.b3_2> impressionStateProvider;
    public final Provider<ListenerPair<RewardListener>> rewardListenerProvider;
    public final Provider<Set<ListenerPair<RewardListener>>> rewardListenersProvider;
    /**
     * Comes from a chain that starts at impressionEmitterProvider. The chain runs through an
     * impression-state provider, a bound pair and a set with no whole-set sources.
     */
    public final Provider<RewardEmitter> rewardEmitterProvider;
    public final Provider<Set<ListenerPair<SignalListener>>> gateSignalListenersProvider;
    public final Provider<Set<ListenerPair<SignalListener>>> signalListenersProvider;
    public final Provider<com.google.android.gms.internal.ads.s2_2> signalCollectorProvider;
    public final Provider<MeasurementHelper> measurementHelperProvider;
    public final Provider<com.google.android.gms.ads.internal.a_2> measurementBridgeProvider;
    public final Provider<ListenerPair<ManualImpressionListener>> manualImpressionListenerProvider;
    public final Provider<Set<ListenerPair<ManualImpressionListener>>> manualImpressionListenersProvider;
    public final Provider<ManualImpressionEmitter> manualImpressionEmitterProvider;
    /**
     * Built from seventeen providers, including the load, impression, ad-callback,
     * manual-impression and app-event emitters, the signal collector, the gate and both
     * measurement providers.
     */
    public final Provider<RequestPipeline> pipelineProvider;
    /**
     * Receives the same eleven sources, in the same order, that eventBundle reads. It takes the
     * providers themselves rather than values fetched from them.
     */
    public final Provider<ListenerBundle> listenerBundleProvider;

    /**
     * Statements are ordered by dependency. Java rejects reading a final field or a local before
     * it is assigned, so a provider must be built above any factory that takes it. Moving a block
     * upward past one of its inputs will not compile.
     */
    public AppComponentImpl(AppComponent rootModule, CoreModule coreModule, DataModule dataModule, BindingsModule bindings) {
        this.rootModule = rootModule;
        this.coreModule = coreModule;
        // Created before any factory because three later factories take it.
        this.rateLimiter = new client.RateLimiter(1);
        // Used once, as the first argument of the ListenerPairFactory that wraps signalProvider.
        com.google.android.gms.internal.ads.m1_2 signalPairModule = new com.google.android.gms.internal.ads.m1_2(3);
        this.dataModule = dataModule;
        this.bindings = bindings;
        clock = new support.ClockModule(1);
        this.lock = new SignalHolder(2);
        this.contextProvider = new RequestContextFactory(dataModule);
        Provider<Context> appContext = coreModule.appContextProvider;
        Provider<common.ClientInfo> clientInfo = rootModule.clientInfoProvider;
        // Combines the app context, the request context provider and rootModule's client info. The
        // raw type carries through to clientContextProvider.
        Provider clientContextFactory = new factories.TripleFactory(appContext, this.contextProvider, clientInfo, 18);
        Object uninitialized = DoubleCheck.UNINITIALIZED;
        // Each factory is wrapped in a caching DoubleCheck unless it already is one
        clientContextProvider = !(clientContextFactory instanceof DoubleCheck) ? new DoubleCheck<>(clientContextFactory) : clientContextFactory;
        ListenerPairFactory metadataPairFactory = new ListenerPairFactory(this.rateLimiter, clientContextProvider);
        // Casting to Object first keeps the instanceof test legal whatever the static relation
        // between ListenerPairFactory and DoubleCheck. The double cast through raw Provider then
        // gives the field its generic type. The same pattern recurs for every factory held in a
        // typed local.
        this.metadataListenerProvider = (Object) metadataPairFactory instanceof DoubleCheck ? (Provider<ListenerPair<MetadataListener>>) (Provider) metadataPairFactory : new DoubleCheck<>(metadataPairFactory);
        Provider<com.google.android.gms.internal.ads.v0_2> adConfig = rootModule.adConfigProvider;
        EmitterFactory parserFactory = new EmitterFactory(adConfig, 5);
        this.requestParserProvider = (Object) parserFactory instanceof DoubleCheck ? (Provider<RequestParser>) (Provider) parserFactory : new DoubleCheck<>(parserFactory);
        AggregateFactory jsonFactory = new AggregateFactory(this.contextProvider, 6);
        this.jsonProvider = (Object) jsonFactory instanceof DoubleCheck ? (Provider<JSONObject>) (Provider) jsonFactory : new DoubleCheck<>(jsonFactory);
        Provider<AdRequestInfo> requestInfo = rootModule.requestInfoProvider;
        Provider<String> adUnit = coreModule.adUnitProvider;
        Provider<RequestParser> requestParser = this.requestParserProvider;
        Provider<JSONObject> json;
        // json is assigned inside the argument list. The same jsonProvider reference is copied to
        // gateJson and reused for the gate's metadata and click listener sets.
        Provider settingsFactory = new QuadFactory(this.contextProvider, requestInfo, json = this.jsonProvider, adUnit, 0);
        // Settings must exist before storage and thread policy, because both factories take
        // settingsProvider as an input.
        settingsProvider = !(settingsFactory instanceof DoubleCheck) ? new DoubleCheck<>(settingsFactory) : settingsFactory;
        Provider<Context> context = coreModule.hostContextProvider;
        PairFactory storageFactory = new PairFactory(context, settingsProvider, 1);
        storageProvider = (Object) storageFactory instanceof DoubleCheck ? (Provider<SettingsStore>) (Provider) storageFactory : new DoubleCheck<>(storageFactory);
        BackgroundExecutorProvider backgroundExecutor = BackgroundExecutorModule.INSTANCE;
        // Thread policy is built from settings, the request parser and the background executor
        // singleton. It then becomes one of the gate factory's five inputs.
        Provider threadFactory = new factories.TripleFactory(settingsProvider, requestParser, backgroundExecutor, 4);
        this.threadProvider = !(threadFactory instanceof DoubleCheck) ? new DoubleCheck<>(threadFactory) : threadFactory;
        Provider<Executor> executor = rootModule.executorProvider;
        Provider<timing.Clock> clockSource = rootModule.clockProvider;
        // The gate needs the parser, storage, rootModule's executor, thread policy and the clock.
        // All of these are defined above, which is why the gate comes after the settings block.
        QuintFactory gateFactory = new QuintFactory(requestParser, storageProvider, executor, this.threadProvider, clockSource, 1);
        this.gateProvider = (Object) gateFactory instanceof DoubleCheck ? (Provider<com.google.android.gms.internal.ads.k2_2>) (Provider) gateFactory : new DoubleCheck<>(gateFactory);
        MainExecutorProvider mainExecutor = MainExecutorModule.INSTANCE;
        Provider<JSONObject> gateJson;
        Provider gateMetadataFactory = new factories.TripleFactory(this.gateProvider, mainExecutor, gateJson = json, 6);
        this.gateMetadataListenersProvider = !(gateMetadataFactory instanceof DoubleCheck) ? new DoubleCheck<>(gateMetadataFactory) : gateMetadataFactory;
        // Neither provider is wrapped. sessionProvider is read again later by the open-tracker
        // factory, so the two consumers each call get on it separately.
        sessionProvider = new SessionFactory(bindings);
        this.signalProvider = new SignalSourceFactory(sessionProvider);
        signalMetadataListenerProvider = (Provider<ListenerPair<MetadataListener>>) (Provider) new ListenerPairFactory(signalPairModule, this.signalProvider);
        int setMarker = SetFactory.MARKER;
        // Each listener kind follows this shape. A list of single-pair providers and a list of
        // whole-set providers go into a SetFactory. The ArrayList sizes equal the number of adds
        // (2 and 3 here). They are only capacity hints, so an extra contributor still fits.
        ArrayList metadataPairs = new ArrayList<>(2);
        ArrayList metadataSets = new ArrayList<>(3);
        metadataSets.add(coreModule.baseMetadataListenersProvider);
        metadataSets.add(coreModule.extraMetadataListenersProvider);
        metadataPairs.add(this.metadataListenerProvider);
        metadataSets.add(this.gateMetadataListenersProvider);
        metadataPairs.add(signalMetadataListenerProvider);
        metadataListenersProvider = new SetFactory<>(metadataPairs, metadataSets);
        // The metadata emitter has two consumers: the metadataEmitter accessor, including
        // adLoader's LoadContext, and the video listener chain.
        Provider metadataFactory = new AggregateFactory(metadataListenersProvider, 9);
        metadataProvider = !(metadataFactory instanceof DoubleCheck) ? new DoubleCheck<>(metadataFactory) : metadataFactory;
        Provider policyFactory = PolicyFactory.INSTANCE;
        policyProvider = !(policyFactory instanceof DoubleCheck) ? new DoubleCheck<>(policyFactory) : policyFactory;
        Provider<Executor> impressionExecutor = rootModule.executorProvider;
        BinaryFactory policyImpressionFactory = new BinaryFactory(policyProvider, impressionExecutor, 4);
        policyImpressionListenerProvider = (Object) policyImpressionFactory instanceof DoubleCheck ? (Provider<ListenerPair<ImpressionListener>>) (Provider) policyImpressionFactory : new DoubleCheck<>(policyImpressionFactory);
        // Both are unwrapped. The response provider feeds the interaction, logger and monitor
        // factories, while the cache entry provider feeds only the validator.
        this.responseProvider = new AdResponseFactory(dataModule);
        cacheProvider = new CacheEntryFactory(dataModule);
        Provider<EventReporter> eventReporter = rootModule.eventReporterProvider;
        Provider<ReportingConfig> reportingConfig = rootModule.reportingConfigProvider;
        Provider<AdResponse> response = this.responseProvider;
        Provider<ListenerPair<ImpressionListener>> policyImpression = policyImpressionListenerProvider;
        // The validator combines rootModule's event reporter and reporting config with the request
        // context and the cache entry. The interaction factory then takes it as one of its inputs.
        Provider validatorFactory = new QuadFactory(eventReporter, reportingConfig, this.contextProvider, cacheProvider, 28);
        validatorProvider = !(validatorFactory instanceof DoubleCheck) ? new DoubleCheck<>(validatorFactory) : validatorFactory;
        viewProvider = (Provider<View>) (Provider) new factories.ViewFactory(bindings);
        Provider<Context> interactionContext = coreModule.hostContextProvider;
        Provider<Executor> interactionExecutor = rootModule.executorProvider;
        Provider<ScheduledExecutorService> scheduledExecutor = rootModule.scheduledExecutorProvider;
        Provider<AdSizeInfo> adSize = coreModule.adSizeProvider;
        Provider<VersionInfo> versionInfo = rootModule.versionInfoProvider;
        Provider<ConsentState> consent = coreModule.consentProvider;
        Provider<com.google.android.gms.internal.ads.k2_2> gate = this.gateProvider;
        Provider<com.google.android.gms.internal.ads.u1_2> flags = rootModule.flagsProvider;
        Provider<com.google.android.gms.internal.ads.q2_2> policy = policyProvider;
        // Takes twelve providers: host context, main, shared and scheduled executors, response,
        // request context, ad size, validator, view, version info, consent and flags.
        Provider interactionFactory = new InteractionFactory(interactionContext, mainExecutor, interactionExecutor, scheduledExecutor, response, this.contextProvider, adSize, validatorProvider, viewProvider, versionInfo, consent, flags, 0);
        interactionProvider = !(interactionFactory instanceof DoubleCheck) ? new DoubleCheck<>(interactionFactory) : interactionFactory;
        interactionImpressionListenerProvider = (Provider<ListenerPair<ImpressionListener>>) (Provider) new PairFactory(interactionProvider, mainExecutor, 3);
        Provider<Context> loggerContext = coreModule.hostContextProvider;
        Provider<DeviceInfo> deviceInfo = rootModule.deviceInfoProvider;
        Provider<LatencyTracker> latencyTracker = rootModule.latencyTrackerProvider;
        Provider<EventReporter> loggerReporter = rootModule.eventReporterProvider;
        Provider loggerFactory = new LoggerFactory(loggerContext, deviceInfo, latencyTracker, response, this.contextProvider, loggerReporter, 1);
        loggerProvider = !(loggerFactory instanceof DoubleCheck) ? new DoubleCheck<>(loggerFactory) : loggerFactory;
        Provider<Context> monitorContext = coreModule.hostContextProvider;
        Provider<DeviceInfo> monitorDeviceInfo = rootModule.deviceInfoProvider;
        Provider<EventReporter> monitorReporter = rootModule.eventReporterProvider;
        Provider<PingSender> pingSender = rootModule.pingSenderProvider;
        Provider<String> slotName = coreModule.slotNameProvider;
        Provider<ListenerPair<ImpressionListener>> interactionImpression = interactionImpressionListenerProvider;
        MonitorFactory monitorFactory;
        // The monitor takes seven inputs, including the ping sender and slot name. The logger and
        // monitor must both exist before the four logger TripleFactory listeners below.
        monitorFactory = new MonitorFactory(monitorContext, monitorDeviceInfo, response, this.contextProvider, monitorReporter, pingSender, slotName, 2);
        monitorProvider = (Object) monitorFactory instanceof DoubleCheck ? (Provider<RequestMonitor>) (Provider) monitorFactory : new DoubleCheck<>(monitorFactory);
        Provider loggerClickFactory = new factories.TripleFactory(loggerProvider, mainExecutor, monitorProvider, 16);
        loggerClickListenerProvider = !(loggerClickFactory instanceof DoubleCheck) ? new DoubleCheck<>(loggerClickFactory) : loggerClickFactory;
        Provider<Executor> clickExecutor = rootModule.executorProvider;
        Provider<com.google.android.gms.internal.ads.q2_2> policySource;
        // policySource is assigned inside the argument list and reused for the ad-state and load
        // listeners. It holds the same reference as policyProvider, which the app-event, callback
        // and close listeners name directly.
        Provider policyClickFactory = new DualFactory(policySource = policy, clickExecutor, 4);
        policyClickListenerProvider = !(policyClickFactory instanceof DoubleCheck) ? new DoubleCheck<>(policyClickFactory) : policyClickFactory;
        Provider<Executor> adStateExecutor = rootModule.executorProvider;
        Provider adStateListenerFactory = new DualFactory(policySource, adStateExecutor, 5);
        adStateListenerProvider = !(adStateListenerFactory instanceof DoubleCheck) ? new DoubleCheck<>(adStateListenerFactory) : adStateListenerFactory;
        // Ad state has one single pair and one coreModule set. Its emitter is built from that set
        // plus the request context. The emitter is then registered as a click listener on the main
        // executor, so click dispatch reaches the ad-state emitter.
        ArrayList adStatePairs = new ArrayList<>(1);
        ArrayList adStateSets = new ArrayList<>(1);
        adStateSets.add(coreModule.baseAdStateListenersProvider);
        adStatePairs.add(adStateListenerProvider);
        adStateListenersProvider = new SetFactory<>(adStatePairs, adStateSets);
        Provider adStateFactory = new TwoInputFactory(adStateListenersProvider, this.contextProvider, 3);
        adStateProvider = !(adStateFactory instanceof DoubleCheck) ? new DoubleCheck<>(adStateFactory) : adStateFactory;
        adStateClickListenerProvider = (Provider<ListenerPair<ClickListener>>) (Provider) new PairFactory(adStateProvider, mainExecutor, 2);
        interactionClickListenerProvider = (Provider<ListenerPair<ClickListener>>) (Provider) new TwoInputFactory(interactionProvider, mainExecutor, 1);
        Provider gateClickFactory = new factories.TripleFactory(gate, mainExecutor, gateJson, 5);
        gateClickListenersProvider = !(gateClickFactory instanceof DoubleCheck) ? new DoubleCheck<>(gateClickFactory) : gateClickFactory;
        // Clicks have six single pairs (base, extra, logger, policy, ad state, interaction) and
        // three sets (base, extra, gate). Both sizes match the adds.
        ArrayList clickPairs = new ArrayList<>(6);
        ArrayList clickSets = new ArrayList<>(3);
        clickPairs.add(this.coreModule.baseClickListenerProvider);
        clickPairs.add(this.coreModule.extraClickListenerProvider);
        clickSets.add(this.coreModule.baseClickListenersProvider);
        clickSets.add(this.coreModule.extraClickListenersProvider);
        clickPairs.add(loggerClickListenerProvider);
        clickPairs.add(policyClickListenerProvider);
        clickPairs.add(adStateClickListenerProvider);
        clickPairs.add(interactionClickListenerProvider);
        clickSets.add(gateClickListenersProvider);
        clickListenersProvider = new SetFactory<>(clickPairs, clickSets);
        AggregateFactory clickEmitterFactory = new AggregateFactory(clickListenersProvider, 8);
        clickEmitterProvider = (Object) clickEmitterFactory instanceof DoubleCheck ? (Provider<ClickEmitter>) (Provider) clickEmitterFactory : new DoubleCheck<>(clickEmitterFactory);
        Provider<ScheduledExecutorService> clickScheduler = this.rootModule.scheduledExecutorProvider;
        // The click tracker sits downstream of the click emitter. It is itself the source of the
        // impression, ping and close sets built below, so it must be defined before those blocks.
        Provider clickTrackerFactory = new QuadFactory(clickEmitterProvider, this.contextProvider, clickScheduler, mainExecutor, 4);
        clickTrackerProvider = !(clickTrackerFactory instanceof DoubleCheck) ? new DoubleCheck<>(clickTrackerFactory) : clickTrackerFactory;
        clickTrackerImpressionListenersProvider = (Provider<Set<ListenerPair<ImpressionListener>>>) (Provider) new BoundSetFactory(bindings, clickTrackerProvider, 1);
        Provider<Context> metricsContext = this.coreModule.hostContextProvider;
        Provider<ViewSettings> viewSettings = this.coreModule.viewSettingsProvider;
        // The view metrics and container view providers are unwrapped. Both feed the view-state
        // factory, together with the host context, rootModule's tracker and coreModule's ad view
        // config.
        viewMetricsProvider = new ViewMetricsFactory(bindings, metricsContext, viewSettings);
        containerViewProvider = new ContainerViewFactory(bindings);
        Provider<Context> viewStateContext = this.coreModule.hostContextProvider;
        Provider<com.google.android.gms.internal.ads.k1_2> tracker = this.rootModule.trackerProvider;
        Provider<com.google.android.gms.internal.ads.x_2> adViewConfig = this.coreModule.adViewConfigProvider;
        Provider viewStateFactory = new QuintFactory(viewMetricsProvider, viewStateContext, tracker, containerViewProvider, adViewConfig, 4);
        viewStateProvider = !(viewStateFactory instanceof DoubleCheck) ? new DoubleCheck<>(viewStateFactory) : viewStateFactory;
        viewStateImpressionListenerProvider = (Provider<ListenerPair<ImpressionListener>>) (Provider) new ModuleFactory(bindings, viewStateProvider, mainExecutor);
        // Impressions have five single pairs (base, extra, policy, interaction, view state) and
        // three sets (base, extra, click tracker). Both sizes match the adds.
        ArrayList impressionPairs = new ArrayList<>(5);
        ArrayList impressionSets = new ArrayList<>(3);
        impressionPairs.add(this.coreModule.baseImpressionListenerProvider);
        impressionSets.add(this.coreModule.baseImpressionListenersProvider);
        impressionSets.add(this.coreModule.extraImpressionListenersProvider);
        impressionPairs.add(this.coreModule.extraImpressionListenerProvider);
        impressionPairs.add(policyImpression);
        impressionPairs.add(interactionImpression);
        impressionSets.add(clickTrackerImpressionListenersProvider);
        impressionPairs.add(viewStateImpressionListenerProvider);
        impressionListenersProvider = new SetFactory<>(impressionPairs, impressionSets);
        // The impression emitter is read by the impression reporter, the impression-state and
        // reward chain, the pipeline and both bundles. Reordering it below any of those would not
        // compile.
        EmitterFactory impressionEmitterFactory = new EmitterFactory(impressionListenersProvider, 10);
        impressionEmitterProvider = (Object) impressionEmitterFactory instanceof DoubleCheck ? (Provider<ImpressionEmitter>) (Provider) impressionEmitterFactory : new DoubleCheck<>(impressionEmitterFactory);
        Provider loggerLoadFactory = new factories.TripleFactory(loggerProvider, mainExecutor, monitorProvider, 15);
        loggerLoadListenerProvider = !(loggerLoadFactory instanceof DoubleCheck) ? new DoubleCheck<>(loggerLoadFactory) : loggerLoadFactory;
        Provider<Executor> loadExecutor = this.rootModule.executorProvider;
        Provider policyLoadFactory = new PairFactory(policySource, loadExecutor, 4);
        policyLoadListenerProvider = !(policyLoadFactory instanceof DoubleCheck) ? new DoubleCheck<>(policyLoadFactory) : policyLoadFactory;
        interactionLoadListenerProvider = (Provider<ListenerPair<LoadListener>>) (Provider) new DualFactory(interactionProvider, mainExecutor, 2);
        // Loads have five single pairs (base, extra, logger, policy, interaction) and two
        // coreModule sets.
        ArrayList loadPairs = new ArrayList<>(5);
        ArrayList loadSets = new ArrayList<>(2);
        loadPairs.add(this.coreModule.baseLoadListenerProvider);
        loadPairs.add(this.coreModule.extraLoadListenerProvider);
        loadSets.add(this.coreModule.baseLoadListenersProvider);
        loadSets.add(this.coreModule.extraLoadListenersProvider);
        loadPairs.add(loggerLoadListenerProvider);
        loadPairs.add(policyLoadListenerProvider);
        loadPairs.add(interactionLoadListenerProvider);
        loadListenersProvider = new SetFactory<>(loadPairs, loadSets);
        Provider loadEmitterFactory = new EmitterFactory(loadListenersProvider, 9);
        this.loadEmitterProvider = !(loadEmitterFactory instanceof DoubleCheck) ? new DoubleCheck<>(loadEmitterFactory) : loadEmitterFactory;
        Provider<ReportingConfig> visibilityConfig = this.rootModule.reportingConfigProvider;
        // The visibility listener is built from the request context and rootModule's reporting
        // config. It is then paired with the main executor and merged with coreModule's base
        // visibility set.
        Provider visibilityFactory = new BinaryFactory(this.contextProvider, visibilityConfig, 6);
        visibilityListenerProvider = !(visibilityFactory instanceof DoubleCheck) ? new DoubleCheck<>(visibilityFactory) : visibilityFactory;
        visibilityListenerPairProvider = new TwoInputFactory(visibilityListenerProvider, mainExecutor, 0);
        ArrayList visibilityPairs = new ArrayList<>(1);
        ArrayList visibilitySets = new ArrayList<>(1);
        visibilitySets.add(this.coreModule.baseVisibilityListenersProvider);
        visibilityPairs.add(visibilityListenerPairProvider);
        visibilityListenersProvider = new SetFactory<>(visibilityPairs, visibilitySets);
        Provider visibilityEmitterFactory = new AggregateFactory(visibilityListenersProvider, 14);
        visibilityEmitterProvider = !(visibilityEmitterFactory instanceof DoubleCheck) ? new DoubleCheck<>(visibilityEmitterFactory) : visibilityEmitterFactory;
        Provider<Executor> appEventExecutor = this.rootModule.executorProvider;
        // App events have one policy pair on rootModule's executor and one coreModule set. The
        // resulting emitter reaches the pipeline and both bundles.
        Provider policyAppEventFactory = new PairFactory(policyProvider, appEventExecutor, 6);
        policyAppEventListenerProvider = !(policyAppEventFactory instanceof DoubleCheck) ? new DoubleCheck<>(policyAppEventFactory) : policyAppEventFactory;
        ArrayList appEventPairs = new ArrayList<>(1);
        ArrayList appEventSets = new ArrayList<>(1);
        appEventSets.add(this.coreModule.baseAppEventListenersProvider);
        appEventPairs.add(policyAppEventListenerProvider);
        appEventListenersProvider = new SetFactory<>(appEventPairs, appEventSets);
        Provider appEventEmitterFactory = new EmitterFactory(appEventListenersProvider, 16);
        this.appEventEmitterProvider = !(appEventEmitterFactory instanceof DoubleCheck) ? new DoubleCheck<>(appEventEmitterFactory) : appEventEmitterFactory;
        // Like the metadata listener pair, it takes the shared rateLimiter and
        // clientContextProvider. It differs from it in factory class and final argument.
        RateLimitedFactory rateLimitedOpenFactory = new RateLimitedFactory(this.rateLimiter, clientContextProvider, 1);
        this.rateLimitedOpenListenerProvider = (Object) rateLimitedOpenFactory instanceof DoubleCheck ? (Provider<ListenerPair<OpenListener>>) (Provider) rateLimitedOpenFactory : new DoubleCheck<>(rateLimitedOpenFactory);
        this.interactionOpenListenerProvider = (Provider<ListenerPair<OpenListener>>) (Provider) new DualFactory(interactionProvider, mainExecutor, 3);
        Provider<Context> openContext = this.coreModule.hostContextProvider;
        Provider<AdRequestInfo> openRequestInfo = this.rootModule.requestInfoProvider;
        Provider<com.google.android.gms.internal.ads.x_2> openAdViewConfig = this.coreModule.adViewConfigProvider;
        // The open tracker takes five inputs: host context, the unwrapped session provider, the
        // request context, request info and the ad view config.
        Provider openTrackerFactory = new QuintFactory(openContext, sessionProvider, this.contextProvider, openRequestInfo, openAdViewConfig, 3);
        openTrackerProvider = !(openTrackerFactory instanceof DoubleCheck) ? new DoubleCheck<>(openTrackerFactory) : openTrackerFactory;
        this.openTrackerListenerProvider = new BoundListenerFactory(bindings, openTrackerProvider, 0);
        Provider<Context> measurementContext = this.coreModule.appContextProvider;
        Provider<AdRequestInfo> measurementRequestInfo = this.rootModule.requestInfoProvider;
        Provider<ViewSettings> measurementViewSettings = this.coreModule.viewSettingsProvider;
        Provider<ListenerPair<OpenListener>> interactionOpen = this.interactionOpenListenerProvider;
        Provider<ListenerPair<OpenListener>> openTrackerListener = this.openTrackerListenerProvider;
        contextualOpenListenerProvider = new ContextualFactory(bindings, measurementContext, measurementRequestInfo, this.contextProvider, measurementViewSettings);
        // Opens have the largest set: eight single pairs (base, extra, custom, delegate,
        // rate-limited, interaction, open tracker, contextual) and three coreModule sets.
        ArrayList openPairs = new ArrayList<>(8);
        ArrayList openSets = new ArrayList<>(3);
        openPairs.add(this.coreModule.baseOpenListenerProvider);
        openPairs.add(this.coreModule.extraOpenListenerProvider);
        openPairs.add(this.coreModule.customOpenListenerProvider);
        openSets.add(this.coreModule.baseOpenListenersProvider);
        openSets.add(this.coreModule.extraOpenListenersProvider);
        openSets.add(this.coreModule.customOpenListenersProvider);
        openPairs.add(this.coreModule.delegateOpenListenerProvider);
        openPairs.add(this.rateLimitedOpenListenerProvider);
        openPairs.add(interactionOpen);
        openPairs.add(openTrackerListener);
        openPairs.add(contextualOpenListenerProvider);
        this.openListenersProvider = new SetFactory<>(openPairs, openSets);
        Provider openEmitterFactory = new AggregateFactory(this.openListenersProvider, 10);
        this.openEmitterProvider = !(openEmitterFactory instanceof DoubleCheck) ? new DoubleCheck<>(openEmitterFactory) : openEmitterFactory;
        // The impression reporter wraps the impression emitter provider. The reporter then becomes
        // an ad callback through RateLimitedFactory with the shared rateLimiter.
        Provider impressionReporterFactory = new EmitterFactory(impressionEmitterProvider, 8);
        this.impressionReporterProvider = !(impressionReporterFactory instanceof DoubleCheck) ? new DoubleCheck<>(impressionReporterFactory) : impressionReporterFactory;
        reporterCallbackProvider = new RateLimitedFactory(this.rateLimiter, this.impressionReporterProvider, 0);
        Provider<Executor> callbackExecutor = this.rootModule.executorProvider;
        Provider policyCallbackFactory = new BinaryFactory(policyProvider, callbackExecutor, 5);
        policyCallbackProvider = !(policyCallbackFactory instanceof DoubleCheck) ? new DoubleCheck<>(policyCallbackFactory) : policyCallbackFactory;
        Provider gateCallbacksFactory = new factories.TripleFactory(this.gateProvider, mainExecutor, this.jsonProvider, 8);
        gateCallbacksProvider = !(gateCallbacksFactory instanceof DoubleCheck) ? new DoubleCheck<>(gateCallbacksFactory) : gateCallbacksFactory;
        openTrackerCallbackProvider = (Provider<ListenerPair<client.AdCallback>>) (Provider) new OpenTrackerCallbackFactory(bindings, openTrackerProvider);
        // Ad callbacks have three single pairs (reporter, policy, open tracker) and two sets
        // (coreModule base, gate).
        ArrayList callbackPairs = new ArrayList<>(3);
        ArrayList callbackSets = new ArrayList<>(2);
        callbackSets.add(this.coreModule.baseAdCallbacksProvider);
        callbackPairs.add(reporterCallbackProvider);
        callbackPairs.add(policyCallbackProvider);
        callbackSets.add(gateCallbacksProvider);
        callbackPairs.add(openTrackerCallbackProvider);
        adCallbacksProvider = new SetFactory<>(callbackPairs, callbackSets);
        Provider callbackEmitterFactory = new AggregateFactory(adCallbacksProvider, 12);
        adCallbackEmitterProvider = !(callbackEmitterFactory instanceof DoubleCheck) ? new DoubleCheck<>(callbackEmitterFactory) : callbackEmitterFactory;
        // Collections.emptyList is immutable and is only passed as the pair list. Event callbacks
        // therefore come solely from coreModule's base set.
        List eventCallbackPairs = Collections.emptyList();
        ArrayList eventCallbackSets = new ArrayList<>(1);
        eventCallbackSets.add(this.coreModule.baseEventCallbacksProvider);
        eventCallbacksProvider = new SetFactory<>(eventCallbackPairs, eventCallbackSets);
        Provider eventCallbackEmitterFactory = new CallbackEmitterFactory(eventCallbacksProvider);
        eventCallbackEmitterProvider = !(eventCallbackEmitterFactory instanceof DoubleCheck) ? new DoubleCheck<>(eventCallbackEmitterFactory) : eventCallbackEmitterFactory;
        Provider loggerPingFactory = new factories.TripleFactory(loggerProvider, mainExecutor, monitorProvider, 14);
        loggerPingListenerProvider = !(loggerPingFactory instanceof DoubleCheck) ? new DoubleCheck<>(loggerPingFactory) : loggerPingFactory;
        // Pings combine one logger pair with the click tracker's bound set.
        clickTrackerPingListenersProvider = new BoundSetFactory(bindings, clickTrackerProvider, 0);
        ArrayList pingPairs = new ArrayList<>(1);
        ArrayList pingSets = new ArrayList<>(1);
        pingPairs.add(loggerPingListenerProvider);
        pingSets.add(clickTrackerPingListenersProvider);
        pingListenersProvider = new SetFactory<>(pingPairs, pingSets);
        Provider pingEmitterFactory = new AggregateFactory(pingListenersProvider, 13);
        pingEmitterProvider = !(pingEmitterFactory instanceof DoubleCheck) ? new DoubleCheck<>(pingEmitterFactory) : pingEmitterFactory;
        Provider<Executor> closeExecutor = this.rootModule.executorProvider;
        Provider policyCloseFactory = new TwoInputFactory(policyProvider, closeExecutor, 2);
        policyCloseListenerProvider = !(policyCloseFactory instanceof DoubleCheck) ? new DoubleCheck<>(policyCloseFactory) : policyCloseFactory;
        interactionCloseListenerProvider = (Provider<ListenerPair<CloseListener>>) (Provider) new BinaryFactory(interactionProvider, mainExecutor, 3);
        // Closes have two single pairs (policy, interaction) and two sets (coreModule base, click
        // tracker).
        clickTrackerCloseListenersProvider = new BoundPairFactory(bindings, clickTrackerProvider, 0);
        ArrayList closePairs = new ArrayList<>(2);
        ArrayList closeSets = new ArrayList<>(2);
        closeSets.add(this.coreModule.baseCloseListenersProvider);
        closePairs.add(policyCloseListenerProvider);
        closePairs.add(interactionCloseListenerProvider);
        closeSets.add(clickTrackerCloseListenersProvider);
        closeListenersProvider = new SetFactory<>(closePairs, closeSets);
        closeEmitterProvider = new CloseEmitterFactory(closeListenersProvider);
        Provider loggerDismissFactory = new factories.TripleFactory(loggerProvider, mainExecutor, monitorProvider, 13);
        loggerDismissListenerProvider = !(loggerDismissFactory instanceof DoubleCheck) ? new DoubleCheck<>(loggerDismissFactory) : loggerDismissFactory;
        ArrayList dismissPairs = new ArrayList<>(1);
        // Dismissals have one logger pair and no set sources.
        List dismissSets = Collections.emptyList();
        dismissPairs.add(loggerDismissListenerProvider);
        dismissListenersProvider = new SetFactory<>(dismissPairs, dismissSets);
        Provider<ScheduledExecutorService> dismissScheduler = this.rootModule.scheduledExecutorProvider;
        // The dismiss coordinator ties close dispatch to dismiss listeners, using the main
        // executor and rootModule's scheduled executor. Both the close emitter and the dismiss set
        // must be built before it.
        QuadFactory dismissCoordinatorFactory = new QuadFactory(closeEmitterProvider, dismissListenersProvider, mainExecutor, dismissScheduler, 5);
        dismissCoordinatorProvider = (Object) dismissCoordinatorFactory instanceof DoubleCheck ? (Provider<DismissCoordinator>) (Provider) dismissCoordinatorFactory : new DoubleCheck<>(dismissCoordinatorFactory);
        // The video chain starts from the metadata emitter. A video listener is derived from it,
        // an EmitterFactory turns that into a set, and the set becomes the only source of the
        // video SetFactory.
        Provider videoListenerFactory = new AggregateFactory(metadataProvider, 16);
        videoListenerProvider = !(videoListenerFactory instanceof DoubleCheck) ? new DoubleCheck<>(videoListenerFactory) : videoListenerFactory;
        videoListenerSetProvider = (Provider<Set<ListenerPair<VideoListener>>>) (Provider) new EmitterFactory(videoListenerProvider, 17);
        List videoPairs = Collections.emptyList();
        ArrayList videoSets = new ArrayList<>(1);
        videoSets.add(videoListenerSetProvider);
        videoListenersProvider = new SetFactory<>(videoPairs, videoSets);
        Provider videoEmitterFactory = new EmitterFactory(videoListenersProvider, 15);
        videoEmitterProvider = !(videoEmitterFactory instanceof DoubleCheck) ? new DoubleCheck<>(videoEmitterFactory) : videoEmitterFactory;
        // The bridge needs both the ad-callback emitter and the video emitter, so it comes after
        // both chains.
        Provider videoBridgeFactory = new DualFactory(adCallbackEmitterProvider, videoEmitterProvider, 6);
        videoCallbackBridgeProvider = !(videoBridgeFactory instanceof DoubleCheck) ? new DoubleCheck<>(videoBridgeFactory) : videoBridgeFactory;
        // The impression state combines the impression emitter with the request context. A bound
        // pair over it is the only contributor to the reward listener set.
        Provider impressionStateFactory = new DualFactory(impressionEmitterProvider, this.contextProvider, 9);
        impressionStateProvider = !(impressionStateFactory instanceof DoubleCheck) ? new DoubleCheck<>(impressionStateFactory) : impressionStateFactory;
        rewardListenerProvider = (Provider<ListenerPair<RewardListener>>) (Provider) new BoundPairFactory(bindings, impressionStateProvider, 1);
        ArrayList rewardPairs = new ArrayList<>(1);
        List rewardSets = Collections.emptyList();
        rewardPairs.add(rewardListenerProvider);
        rewardListenersProvider = new SetFactory<>(rewardPairs, rewardSets);
        AggregateFactory rewardEmitterFactory = new AggregateFactory(rewardListenersProvider, 15);
        rewardEmitterProvider = (Object) rewardEmitterFactory instanceof DoubleCheck ? (Provider<RewardEmitter>) (Provider) rewardEmitterFactory : new DoubleCheck<>(rewardEmitterFactory);
        Provider gateSignalFactory = new factories.TripleFactory(this.gateProvider, mainExecutor, this.jsonProvider, 7);
        gateSignalListenersProvider = !(gateSignalFactory instanceof DoubleCheck) ? new DoubleCheck<>(gateSignalFactory) : gateSignalFactory;
        // Signals have no single pairs, only coreModule's base set and the gate's set. The
        // collector then combines that set with the app context and the request context.
        List signalPairs = Collections.emptyList();
        ArrayList signalSets = new ArrayList<>(2);
        signalSets.add(this.coreModule.baseSignalListenersProvider);
        signalSets.add(gateSignalListenersProvider);
        signalListenersProvider = new SetFactory<>(signalPairs, signalSets);
        Provider<Context> signalContext = this.coreModule.appContextProvider;
        factories.TripleFactory signalCollectorFactory = new factories.TripleFactory(signalContext, signalListenersProvider, this.contextProvider, 19);
        signalCollectorProvider = (Object) signalCollectorFactory instanceof DoubleCheck ? (Provider<com.google.android.gms.internal.ads.s2_2>) (Provider) signalCollectorFactory : new DoubleCheck<>(signalCollectorFactory);
        Provider<Context> helperContext = this.coreModule.appContextProvider;
        Provider<AdRequestInfo> helperRequestInfo = this.rootModule.requestInfoProvider;
        Provider<MeasurementSession> measurementSession = this.rootModule.measurementSessionProvider;
        // Same factory class as the contextual open listener, but its first argument is lock
        // rather than bindings, and it takes the measurement session provider as its last input.
        Provider measurementHelperFactory = new ContextualFactory(this.lock, helperContext, helperRequestInfo, this.contextProvider, measurementSession);
        measurementHelperProvider = !(measurementHelperFactory instanceof DoubleCheck) ? new DoubleCheck<>(measurementHelperFactory) : measurementHelperFactory;
        Provider<Context> bridgeContext = this.coreModule.appContextProvider;
        // The measurement bridge depends on the helper, so the helper is built first. Both then go
        // into the pipeline.
        ModuleFactory measurementBridgeFactory = new ModuleFactory(clock, bridgeContext, measurementHelperProvider);
        measurementBridgeProvider = (Object) measurementBridgeFactory instanceof DoubleCheck ? (Provider<com.google.android.gms.ads.internal.a_2>) (Provider) measurementBridgeFactory : new DoubleCheck<>(measurementBridgeFactory);
        Provider<Executor> manualImpressionExecutor = this.rootModule.executorProvider;
        // The manual impression listener binds rootModule's executor rather than a listener
        // source. It is merged with coreModule's base manual-impression set.
        this.manualImpressionListenerProvider = (Provider<ListenerPair<ManualImpressionListener>>) (Provider) new BoundListenerFactory(bindings, manualImpressionExecutor, 1);
        ArrayList manualImpressionPairs = new ArrayList<>(1);
        ArrayList manualImpressionSets = new ArrayList<>(1);
        manualImpressionSets.add(this.coreModule.baseManualImpressionListenersProvider);
        manualImpressionPairs.add(this.manualImpressionListenerProvider);
        manualImpressionListenersProvider = new SetFactory<>(manualImpressionPairs, manualImpressionSets);
        EmitterFactory manualImpressionEmitterFactory = new EmitterFactory(manualImpressionListenersProvider, 12);
        this.manualImpressionEmitterProvider = (Object) manualImpressionEmitterFactory instanceof DoubleCheck ? (Provider<ManualImpressionEmitter>) (Provider) manualImpressionEmitterFactory : new DoubleCheck<>(manualImpressionEmitterFactory);
        Provider<DebugSettings> debugSettings = this.coreModule.debugSettingsProvider;
        Provider<QueryInfo> queryInfo = this.coreModule.queryInfoProvider;
        Provider<Executor> pipelineExecutor = this.rootModule.executorProvider;
        Provider<VersionInfo> pipelineVersionInfo = this.rootModule.versionInfoProvider;
        Provider<EventReporter> pipelineReporter = this.rootModule.eventReporterProvider;
        Provider<ReportingConfig> pipelineReportingConfig = this.rootModule.reportingConfigProvider;
        Provider<LatencyTracker> pipelineLatencyTracker = this.rootModule.latencyTrackerProvider;
        Provider<PingSender> pipelinePingSender = this.rootModule.pingSenderProvider;
        // Every emitter and collector passed here is defined above. The factory takes seventeen
        // providers plus a final int.
        Provider pipelineFactory = new PipelineFactory(this.loadEmitterProvider, impressionEmitterProvider, debugSettings, adCallbackEmitterProvider, queryInfo, pipelineExecutor, signalCollectorProvider, this.gateProvider, measurementBridgeProvider, measurementHelperProvider, pipelineVersionInfo, this.manualImpressionEmitterProvider, pipelineReporter, pipelineReportingConfig, pipelineLatencyTracker, pipelinePingSender,
                this.appEventEmitterProvider, 1);
        pipelineProvider = !(pipelineFactory instanceof DoubleCheck) ? new DoubleCheck<>(pipelineFactory) : pipelineFactory;
        Provider<QueryInfo> bundleQueryInfo = this.coreModule.queryInfoProvider;
        // The argument order matches eventBundle exactly: load, app event, click, impression,
        // open, dismiss coordinator, query info, event callback, ad callback, reward, ping.
        Provider listenerBundleFactory = new ListenerBundleFactory(this.loadEmitterProvider, this.appEventEmitterProvider, clickEmitterProvider, impressionEmitterProvider, this.openEmitterProvider, dismissCoordinatorProvider, bundleQueryInfo, eventCallbackEmitterProvider, adCallbackEmitterProvider, rewardEmitterProvider, pingEmitterProvider);
        this.listenerBundleProvider = !(listenerBundleFactory instanceof DoubleCheck) ? new DoubleCheck<>(listenerBundleFactory) : listenerBundleFactory;
    }

    /**
     * Builds a new AdLoader on every call rather than fetching one from a provider. Its inputs
     * come from dataModule fields, bindings fields and provider values. Objects.requireNonNull
     * throws NullPointerException with the given message when the response, a request-context read
     * or the handler is null.
     */
    @Override
    public final AdLoader adLoader() {
        // The response and request context are checked before any provider is called. A module
        // holding null therefore fails here, ahead of any emitter lookup.
        AdResponse response = (AdResponse) this.dataModule.response;
        Objects.requireNonNull(response, "Cannot return null from a non-@Nullable @Provides method");
        RequestContext requestContext = (RequestContext) this.dataModule.requestContext;
        Objects.requireNonNull(requestContext, "Cannot return null from a non-@Nullable @Provides method");
        MetadataEmitter metadataEmitter = metadataProvider.get();
        OpenEmitter openEmitter = openEmitterProvider.get();
        ResponseInfo responseInfo = coreModule.baseModule.responseInfo;
        // dataModule.requestContext is read three times: for LoadContext, for ResponseDetails and
        // for the loader. Each read is cast and checked on its own instead of reusing the first
        // local.
        RequestContext detailsContext = (RequestContext) this.dataModule.requestContext;
        Objects.requireNonNull(detailsContext, "Cannot return null from a non-@Nullable @Provides method");
        String app = this.dataModule.provideApp();
        ErrorReporter errorReporter = coreModule.errorReporterProvider.get();
        CacheEntry cacheEntry = this.dataModule.provideCacheEntry();
        // ResponseDetails combines the request context, the app string from provideApp,
        // coreModule's error reporter and the cache entry from provideCacheEntry.
        ResponseDetails details = new ResponseDetails(detailsContext, app, errorReporter, cacheEntry);
        com.google.android.gms.internal.ads.q2_2 policy = policyProvider.get();
        int emptyMarker = com.google.android.gms.internal.ads.p6_2.c;
        // The builder first receives coreModule.baseModule's interaction listeners. It then
        // receives a pair of coreModule's interaction listener with the background executor, which
        // is null-checked first. The result of f is wrapped in a ListenerRegistry for LoadContext.
        com.google.android.gms.internal.ads.o6_2 interactionListeners = new com.google.android.gms.internal.ads.o6_2<>(2);
        interactionListeners.e(coreModule.baseModule.interactionListeners);
        InteractionListener interactionListener = coreModule.interactionListenerProvider.get();
        ListeningExecutor background = AdExecutors.BACKGROUND;
        Objects.requireNonNull(background, "Cannot return null from a non-@Nullable @Provides method");
        interactionListeners.d(new ListenerPair<>(interactionListener, background));
        com.google.android.gms.internal.ads.p6_2 interactionSet = interactionListeners.f();
        ListenerRegistry registry = new ListenerRegistry(interactionSet);
        // LoadContext gathers eight values: the response, request context, metadata and open
        // emitters, response info, details, policy and the registry.
        LoadContext loadContext = new LoadContext(response, requestContext, metadataEmitter, openEmitter, responseInfo, details, policy, registry);
        Context context = coreModule.appContextProvider.get();
        com.google.android.gms.internal.ads.j0_2 bindingsBase = this.bindings;
        com.google.android.gms.internal.ads.c2_2 session = (com.google.android.gms.internal.ads.c2_2) bindingsBase.c;
        ResponseHandler handler = (ResponseHandler) bindingsBase.b;
        Objects.requireNonNull(handler, "Cannot return null from a non-@Nullable @Provides method");
        // This impression set is built locally from two sources: the click tracker as a
        // one-element set, and the view state. Both run on the UI executor. It does not use
        // impressionListenersProvider, which merges eight sources.
        com.google.android.gms.internal.ads.o6_2 impressionListeners = new com.google.android.gms.internal.ads.o6_2<>(2);
        BindingsModule bindingsModule = this.bindings;
        ClickTracker clickTracker = clickTrackerProvider.get();
        Objects.requireNonNull(bindingsModule);
        ListeningExecutor ui = AdExecutors.UI;
        // Collections.singleton gives an immutable one-element set holding the click tracker
        // paired with the UI executor.
        Set set = Collections.singleton(new ListenerPair<>(clickTracker, ui));
        Objects.requireNonNull(set, "Cannot return null from a non-@Nullable @Provides method");
        impressionListeners.e(set);
        com.google.android.gms.internal.ads.v2_2 viewState = viewStateProvider.get();
        impressionListeners.d(new ListenerPair<>(viewState, ui));
        com.google.android.gms.internal.ads.p6_2 impressionSet = impressionListeners.f();
        ImpressionListenerSet impressionListenerSet = new ImpressionListenerSet(impressionSet);
        // The remaining inputs come from providers, plus one more checked read of the request
        // context. The request counter comes from rootModule on each call.
        DismissCoordinator dismissCoordinator = dismissCoordinatorProvider.get();
        DebugSettings debugSettings = coreModule.debugSettingsProvider.get();
        ImpressionReporter impressionReporter = impressionReporterProvider.get();
        RequestContext loaderContext = (RequestContext) this.dataModule.requestContext;
        Objects.requireNonNull(loaderContext, "Cannot return null from a non-@Nullable @Provides method");
        RequestCounter counter = this.rootModule.requestCounterProvider.get();
        return new AdLoader(loadContext, context, session, handler, impressionListenerSet, dismissCoordinator, debugSettings, impressionReporter, loaderContext, counter);
    }

    /**
     * Calls get on eleven providers in argument order and returns a new EventBundle on each call.
     * listenerBundle receives the same sources as providers rather than values.
     */
    @Override
    public final EventBundle eventBundle() {
        return new EventBundle(loadEmitterProvider.get(), appEventEmitterProvider.get(), clickEmitterProvider.get(), impressionEmitterProvider.get(), openEmitterProvider.get(), dismissCoordinatorProvider.get(), coreModule.queryInfoProvider.get(), eventCallbackEmitterProvider.get(), adCallbackEmitterProvider.get(), rewardEmitterProvider.get(), pingEmitterProvider.get());
    }

    /**
     * Reads through the DoubleCheck set up in the constructor. The same provider also feeds
     * adLoader's LoadContext and the video listener chain.
     */
    @Override
    public final MetadataEmitter metadataEmitter() {
        return metadataProvider.get();
    }

    /**
     * The same impression emitter provider feeds the impression reporter, the reward chain, the
     * pipeline and both bundles.
     */
    @Override
    public final ImpressionEmitter impressionEmitter() {
        return impressionEmitterProvider.get();
    }

    /**
     * Shares its provider with the pipeline factory and both bundles.
     */
    @Override
    public final LoadEmitter loadEmitter() {
        return loadEmitterProvider.get();
    }

    /**
     * The click emitter provider is also the first input of the click tracker, whose sets feed
     * impressions, pings and closes.
     */
    @Override
    public final ClickEmitter clickEmitter() {
        return clickEmitterProvider.get();
    }

    /**
     * Also read by the video callback bridge, the pipeline and both bundles.
     */
    @Override
    public final AdCallbackEmitter adCallbackEmitter() {
        return adCallbackEmitterProvider.get();
    }

    /**
     * The bridge's value depends on both the ad-callback chain and the video chain that starts at
     * the metadata emitter.
     */
    @Override
    public final VideoCallbackBridge videoCallbackBridge() {
        return videoCallbackBridgeProvider.get();
    }

    /**
     * Backed by the chain that runs from the impression emitter through the impression state and a
     * single bound pair.
     */
    @Override
    public final RewardEmitter rewardEmitter() {
        return rewardEmitterProvider.get();
    }

    /**
     * Returns the pipeline built from the seventeen providers wired at the end of the constructor.
     */
    @Override
    public final RequestPipeline requestPipeline() {
        return pipelineProvider.get();
    }

    /**
     * Unlike eventBundle, this goes through a provider built once in the constructor, whose
     * factory holds the eleven source providers.
     */
    @Override
    public final ListenerBundle listenerBundle() {
        return listenerBundleProvider.get();
    }
}
