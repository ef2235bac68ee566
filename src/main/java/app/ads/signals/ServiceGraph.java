/*
 * Wires a provider graph whose end product is a pending request result, returned by getResult().
 * The constructor only creates and links providers and calls get() on none of them, so values are
 * built on demand when the result provider pulls its inputs through the chain. Request
 * configuration and contexts feed a task pipeline, a request loader and a request builder. The
 * builder also draws on a signal collector over 32 signal sources. Shared providers are wrapped in
 * DoubleCheck, which builds one instance lazily and hands it to every consumer, while unwrapped
 * factories may build anew on each get().
 */
package app.ads.signals;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Bundle;

import collect.MapSizing;
import common.Clock;
import modules.AdModule;
import requests.RequestConfig;
import requests.RequestConfigFactory;
import requests.RequestLoader;
import requests.RequestLoaderFactory;
import requests.RequestResult;
import requests.RequestStepFactory;
import requests.RequestStringFactory;
import settings.ContentSettings;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Executor;
import java.util.concurrent.ScheduledExecutorService;

/**
 * Every field is final and assigned once in the constructor. Within this class, only
 * resultProvider is read after construction, by getResult().
 */
public final class ServiceGraph {

    /**
     * Source of the app-wide providers for context, clock, client info, executors and device
     * states. The constructor reads it both as component and as this.component, which are the same
     * object.
     */
    public final AppComponent component;
    public final Provider<Context> contextProvider;
    public final Provider<String> contextStringProvider;
    public final Provider<com.google.android.gms.internal.ads.x_2> requestConfigProvider;
    public final Provider<String> stringConstantProvider;
    public final Provider<com.google.android.gms.internal.ads.w_2> requestContextProvider;
    public final Provider<StageHandler> signalsStageProvider;
    public final Provider<StageHandler> rendererStageProvider;
    public final Provider<Map<com.google.android.gms.internal.ads.c5_2, StageHandler>> stageHandlersProvider;
    public final Provider<StageMonitor> stageMonitorProvider;
    public final Provider<Set<ListenerEntry<TaskListener>>> stageListenersProvider;
    public final Provider<AdConfig> adConfigProvider;
    public final Provider<ListenerRegistry> listenerRegistryProvider;
    public final Provider defaultListenersProvider;
    public final Provider<ListenerDispatcher> listenerDispatcherProvider;
    public final Provider defaultTasksProvider;
    public final Provider<TaskMonitor> taskMonitorProvider;
    public final Provider<TaskReporter> taskReporterProvider;
    public final Provider<ListenerEntry<TaskListener>> dispatcherListenerProvider;
    public final Provider<com.google.android.gms.internal.ads.f3_2> requestTrackingProvider;
    public final Provider<Set<ListenerEntry<TaskListener>>> moduleListenersProvider;
    public final Provider<TimingSource> timingSourceProvider;
    public final Provider<TimingRecorder> timingRecorderProvider;
    public final Provider<ListenerEntry<TaskListener>> timingListenerProvider;
    public final Provider<Set<ListenerEntry<TaskListener>>> taskListenersProvider;
    public final Provider taskPipelineFactory;
    public final Provider<TaskPipeline> taskPipelineProvider;
    public final Provider<LocalStore> localStoreProvider;
    public final Provider<com.google.android.gms.internal.ads.n3_2> workerProvider;
    public final Provider<com.google.android.gms.internal.ads.r3_2> requestExecutorProvider;
    public final Provider<RequestLoader> requestLoaderProvider;
    public final Provider<Context> appContextProvider;
    public final Provider<ApplicationInfo> applicationInfoProvider;
    public final Provider<PackageInfo> packageInfoProvider;
    public final Provider<PendingResult<String>> packageStringProvider;
    public final Provider<ContentSettings> contentSettingsProvider;
    public final Provider<RequestInfo> requestInfoProvider;
    public final Provider<com.google.android.gms.internal.ads.o1_2> sessionSettingsProvider;
    public final Provider<SessionTracker> sessionTrackerProvider;
    public final Provider<String> sessionIdProvider;
    public final Provider<com.google.android.gms.internal.ads.w4_2> adStateProvider;
    public final Provider<SessionSignalSource> sessionSignalProvider;
    public final Provider<InfoSignalSource> cacheSignalProvider;
    public final Provider<TimedSignalSource> clockSignalProvider;
    public final Provider<Set<String>> stringSetProvider;
    public final Provider<ContextSignalSource> stringSetSignalProvider;
    public final Provider<InfoSignalSource> appStateSignalProvider;
    public final Provider<AppContextSignalSource> appContextSignalProvider;
    public final Provider stringSetBundleProvider;
    public final Provider<Bundle> extrasProvider;
    public final Provider<ExtrasSignalSource> extrasSignalProvider;
    public final Provider<TimedSignalSource> contextSignalProvider;
    public final Provider<PackageSignalSource> packageSignalProvider;
    public final Provider<SignalOverrides> overridesProvider;
    public final Provider<OverrideSignalSource> overrideSignalProvider;
    public final Provider<InfoSignalSource> clientSignalProvider;
    public final Provider<DeviceSignalSource> deviceSignalProvider;
    public final Provider<PendingResult<String>> remoteFutureProvider;
    public final Provider<AsyncSignalSource> remoteSignalProvider;
    public final Provider<ContextSignalSource> clientContextSignalProvider;
    public final Provider<ScreenSignalSource> screenSignalProvider;
    public final Provider<ExecutorSignalSource> executorSignalProvider;
    public final Provider<ContextSignalSource> settingsSignalProvider;
    public final Provider<BasicSignalSource> basicSignalProvider;
    public final Provider<TimedSignalSource> statusSignalProvider;
    public final Provider<TimedSignalSource> sdkSignalProvider;
    public final Provider<String> requestStringProvider;
    public final Provider<com.google.android.gms.internal.ads.u3_2> usageProvider;
    public final Provider<CompositeSignalSource> compositeSignalProvider;
    public final Provider<AppContextSignalSource> localContextSignalProvider;
    public final Provider<com.google.android.gms.internal.ads.j4_2> optionsProvider;
    public final Provider<OptionalSignalSource> optionalSignalProvider;
    public final Provider<String> defaultStringProvider;
    public final Provider<DeviceSignalSource> stringSignalProvider;
    public final Provider<InfoSignalSource> storageSignalProvider;
    public final Provider<AsyncSignalSource> networkSignalProvider;
    public final Provider<TimeoutSignalSource> timeoutSignalProvider;
    public final Provider<TimedSignalSource> requestInfoSignalProvider;
    public final Provider<BasicSignalSource> contextBasicSignalProvider;
    public final Provider<Set<SignalSource<? extends Signal<Bundle>>>> signalSourcesProvider;
    public final Provider<SignalCollector> signalCollectorProvider;
    public final Provider<RequestBuilder> requestBuilderProvider;
    public final Provider<PendingResult<RequestResult>> resultProvider;

    /**
     * Each provider is created before any factory that receives it. The fields and locals are
     * final or assigned once, so moving a line above the assignment of one of its inputs is
     * rejected by Java's definite-assignment check rather than quietly passing null.
     */
    public ServiceGraph(AppComponent component, RequestConfig requestConfig, ConfigModule configModule, AdModule adModule,
            SignalModule signalModule, com.google.android.gms.internal.ads.n1_2 settingsModule, SignalOverrides overrides,
            com.google.android.gms.internal.ads.j4_2 options) {
        this.component = component;
        Provider<Context> componentContext = component.contextProvider;
        // Three context providers coexist: the component's own, this one derived through
        // settingsModule, and appContextProvider derived through signalModule further down. Each
        // factory is handed one specific provider, so check which one a consumer takes before
        // changing it.
        this.contextProvider = new ModuleContextFactory(settingsModule, componentContext);
        this.contextStringProvider = new ContextStringFactory(this.contextProvider);
        RequestConfigFactory configFactory = new RequestConfigFactory(requestConfig, 0);
        Object uninitialized = DoubleCheck.UNINITIALIZED;
        // Casting to Object lets instanceof compile against a factory class unrelated to
        // DoubleCheck. The check wraps the factory unless it already is a DoubleCheck, so nothing
        // is wrapped twice. Every wrapped provider below uses the same guard, with the operands
        // written in either order.
        requestConfigProvider = (Object) configFactory instanceof DoubleCheck ? configFactory : new DoubleCheck<>(configFactory);
        Provider stringConstant = StringConstantFactory.INSTANCE;
        stringConstantProvider = !(stringConstant instanceof DoubleCheck) ? new DoubleCheck<>(stringConstant) : stringConstant;
        Provider<Context> requestContext = component.contextProvider;
        Provider<ClientInfo> clientInfo = component.clientInfoProvider;
        // The request context merges the component context and client info with the context
        // string, the request config and the string constant. It is wrapped, and the stage monitor
        // is its only consumer in this class.
        Provider requestContextFactory = new FiveProviderFactory(requestContext, this.contextStringProvider, clientInfo,
                requestConfigProvider, stringConstantProvider, 6);
        requestContextProvider = !(requestContextFactory instanceof DoubleCheck)
                ? new DoubleCheck<>(requestContextFactory) : requestContextFactory;
        Provider signalsStage = SignalsStageFactory.INSTANCE;
        signalsStageProvider = !(signalsStage instanceof DoubleCheck) ? new DoubleCheck<>(signalsStage) : signalsStage;
        Provider rendererStage = RendererStageFactory.INSTANCE;
        rendererStageProvider = !(rendererStage instanceof DoubleCheck) ? new DoubleCheck<>(rendererStage) : rendererStage;
        int mapMarker = MapProvider.marker;
        // Sized by MapSizing for the two entries put next, and a LinkedHashMap keeps SIGNALS
        // before RENDERER in iteration order. Each value is a wrapped stage provider, so the map
        // hands out shared stage handlers.
        LinkedHashMap map = new LinkedHashMap<>(MapSizing.capacityFor(2));
        map.put(com.google.android.gms.internal.ads.c5_2.SIGNALS, signalsStageProvider);
        map.put(com.google.android.gms.internal.ads.c5_2.RENDERER, rendererStageProvider);
        this.stageHandlersProvider = new MapProvider<>(map);
        // The monitor itself is left unwrapped, but the stage listener set built from it next is
        // wrapped, so consumers share one stage listener set.
        this.stageMonitorProvider = new StageMonitorFactory(requestContextProvider, this.stageHandlersProvider);
        ExecutorProvider backgroundExecutor = BackgroundExecutorFactory.INSTANCE;
        Provider stageListeners = new TwoProviderFactory(backgroundExecutor, this.stageMonitorProvider, 9);
        stageListenersProvider = !(stageListeners instanceof DoubleCheck) ? new DoubleCheck<>(stageListeners) : stageListeners;
        Provider<com.google.android.gms.internal.ads.p1_2> sdkSettings = component.sdkSettingsProvider;
        // Left unwrapped. It feeds the listener registry, the session settings, the ad state and
        // the client signal source below.
        adConfigProvider = new AdConfigFactory(settingsModule, sdkSettings);
        Provider<ConfigSource> configSource = component.configSourceProvider;
        Provider listenerRegistry = new TwoProviderFactory(configSource, adConfigProvider, 10);
        listenerRegistryProvider = !(listenerRegistry instanceof DoubleCheck) ? new DoubleCheck<>(listenerRegistry) : listenerRegistry;
        int setMarker = SetProvider.marker;
        // One element provider and an empty list of collection providers, so the set provider
        // merges just the default listener. The default task set further down is built the same
        // way.
        ArrayList defaultListeners = new ArrayList<>(1);
        List noListenerCollections = Collections.emptyList();
        defaultListeners.add(DefaultListenerFactory.INSTANCE);
        this.defaultListenersProvider = new SetProvider<>(defaultListeners, noListenerCollections);
        Provider<Clock> clock = component.clockProvider;
        // The dispatcher combines the wrapped registry, the default listener set and the component
        // clock. It is wrapped, so the dispatcher listener below reuses one dispatcher.
        Provider listenerDispatcher = new ThreeProviderFactory(listenerRegistryProvider, this.defaultListenersProvider, clock, 1);
        this.listenerDispatcherProvider = !(listenerDispatcher instanceof DoubleCheck)
                ? new DoubleCheck<>(listenerDispatcher) : listenerDispatcher;
        ArrayList defaultTasks = new ArrayList<>(1);
        List noTaskCollections = Collections.emptyList();
        defaultTasks.add(DefaultTaskFactory.INSTANCE);
        defaultTasksProvider = new SetProvider<>(defaultTasks, noTaskCollections);
        // The task monitor depends only on the shared string constant. It and the default task set
        // both feed the task reporter.
        Provider taskMonitor = new OneProviderFactory(stringConstantProvider, 26);
        this.taskMonitorProvider = !(taskMonitor instanceof DoubleCheck) ? new DoubleCheck<>(taskMonitor) : taskMonitor;
        Provider taskReporter = new PairProviderFactory(defaultTasksProvider, this.taskMonitorProvider, 15);
        taskReporterProvider = !(taskReporter instanceof DoubleCheck) ? new DoubleCheck<>(taskReporter) : taskReporter;
        // Joins the dispatcher, the background executor and the task reporter into one listener
        // entry, which is one of the two single entries in the task listener set.
        Provider dispatcherListener = new ThreeProviderFactory(this.listenerDispatcherProvider, backgroundExecutor,
                taskReporterProvider, 0);
        this.dispatcherListenerProvider = !(dispatcherListener instanceof DoubleCheck)
                ? new DoubleCheck<>(dispatcherListener) : dispatcherListener;
        Provider<RequestTracker> requestTracker = component.requestTrackerProvider;
        Provider<com.google.android.gms.internal.ads.h2_2> loaderState = component.loaderStateProvider;
        // Request tracking pairs the component's request tracker with its loader state. The same
        // loader-state provider also reaches the timeout signal source further down.
        Provider requestTracking = new PairProviderFactory(requestTracker, loaderState, 11);
        requestTrackingProvider = !(requestTracking instanceof DoubleCheck) ? new DoubleCheck<>(requestTracking) : requestTracking;
        // adModule is read only here, so only the module listener set depends on it. The double
        // cast through raw Provider is unchecked: if the factory returns another type, nothing
        // fails until a consumer uses the value and gets a ClassCastException. The signal-source
        // fields below are typed the same way.
        this.moduleListenersProvider = (Provider<Set<ListenerEntry<TaskListener>>>) (Provider) new ModuleProviderFactory(adModule,
                requestTrackingProvider, backgroundExecutor, 8);
        Provider timingSource = TimingSourceFactory.INSTANCE;
        timingSourceProvider = !(timingSource instanceof DoubleCheck) ? new DoubleCheck<>(timingSource) : timingSource;
        // The recorder is unwrapped but reads the wrapped timing source, so every recorder it
        // builds shares one source.
        this.timingRecorderProvider = new TimingRecorderFactory(timingSourceProvider);
        Provider timingListener = new TwoProviderFactory(this.timingRecorderProvider, backgroundExecutor, 16);
        this.timingListenerProvider = !(timingListener instanceof DoubleCheck) ? new DoubleCheck<>(timingListener) : timingListener;
        // The task listener set merges two single entries, the dispatcher and timing listeners,
        // with two whole sets, the stage and module listeners. The adds alternate between the two
        // lists, so the order is stage then module in one list and dispatcher then timing in the
        // other.
        ArrayList individualListeners = new ArrayList<>(2);
        ArrayList listenerCollections = new ArrayList<>(2);
        listenerCollections.add(stageListenersProvider);
        individualListeners.add(this.dispatcherListenerProvider);
        listenerCollections.add(this.moduleListenersProvider);
        individualListeners.add(this.timingListenerProvider);
        this.taskListenersProvider = new SetProvider<>(individualListeners, listenerCollections);
        // Used only as an input of the wrapped pipeline below. The pipeline, not this factory, is
        // what the package string, request builder and result providers share.
        this.taskPipelineFactory = new TaskPipelineFactory(this.taskListenersProvider);
        Provider<ScheduledExecutorService> scheduledExecutor = component.scheduledExecutorProvider;
        Provider taskPipeline = new ThreeProviderFactory(backgroundExecutor, scheduledExecutor, this.taskPipelineFactory, 17);
        taskPipelineProvider = !(taskPipeline instanceof DoubleCheck) ? new DoubleCheck<>(taskPipeline) : taskPipeline;
        Provider<Context> storeContext = component.contextProvider;
        // Left unwrapped and read only by the request executor. It takes the raw component context
        // rather than the module-derived one.
        localStoreProvider = new LocalStoreFactory(storeContext);
        Provider<Context> workerContext = this.component.contextProvider;
        Provider<Executor> executor = this.component.executorProvider;
        TimeSource timeSource = TimeSourceFactory.INSTANCE;
        Provider<com.google.android.gms.internal.ads.h2_2> workerState = this.component.workerStateProvider;
        Provider<WorkQueue> workQueue = this.component.workQueueProvider;
        Provider<ArrayDeque<PendingRequest>> pendingRequests = this.component.pendingRequestsProvider;
        ExecutorProvider secondaryExecutor = SecondaryExecutorFactory.INSTANCE;
        // Seven inputs, all from the component except the time source and the secondary executor
        // factory. Within this class, only the request executor reads the worker.
        workerProvider = (Provider<com.google.android.gms.internal.ads.n3_2>) (Provider) new SevenProviderFactory(workerContext,
                executor, timeSource, workerState, workQueue, pendingRequests, secondaryExecutor, 1);
        Provider<ScheduledExecutorService> requestScheduler = this.component.scheduledExecutorProvider;
        // The request executor combines the component scheduler, the background executor, the
        // local store and the worker. The loader then pairs it with the background executor, and
        // only the result provider reads the loader.
        requestExecutorProvider = new RequestExecutorFactory(requestScheduler, (Provider) backgroundExecutor, localStoreProvider,
                workerProvider);
        requestLoaderProvider = new RequestLoaderFactory((Provider) backgroundExecutor, requestExecutorProvider);
        SignalModuleContextFactory appContextFactory = new SignalModuleContextFactory(signalModule, this.contextProvider);
        // The signalModule-derived context is wrapped, so application info, package info and the
        // signal sources built on it share one context.
        appContextProvider = (Object) appContextFactory instanceof DoubleCheck
                ? (Provider<Context>) (Provider) appContextFactory : new DoubleCheck<>(appContextFactory);
        applicationInfoProvider = new ApplicationInfoFactory(appContextProvider);
        // Package info needs both the app context and the application info derived from it. It is
        // shared by the package signal source and the request builder.
        Provider packageInfo = new DualProviderFactory(appContextProvider, applicationInfoProvider, 12);
        packageInfoProvider = !(packageInfo instanceof DoubleCheck) ? new DoubleCheck<>(packageInfo) : packageInfo;
        // The package string is a pending result built from the task pipeline and the app context,
        // so the pipeline must be wired before it.
        Provider packageString = new TwoProviderFactory(taskPipelineProvider, appContextProvider, 14);
        packageStringProvider = !(packageString instanceof DoubleCheck) ? new DoubleCheck<>(packageString) : packageString;
        Provider<com.google.android.gms.internal.ads.p1_2> contentSdkSettings = this.component.sdkSettingsProvider;
        contentSettingsProvider = new ContentSettingsFactory(settingsModule, contentSdkSettings);
        requestInfoProvider = new RequestInfoFactory(signalModule);
        Provider<Clock> sessionClock = this.component.clockProvider;
        // Session chain: these settings read the clock, the ad config and the request info. The
        // tracker reads the clock and these settings, the session id reads signalModule and the
        // tracker, and the session signal source reads the id and the tracker. Wrapping the
        // settings and the tracker lets the id and the signal source share one tracker.
        Provider sessionSettings = new RequestStepFactory(sessionClock, adConfigProvider, requestInfoProvider, 12);
        sessionSettingsProvider = !(sessionSettings instanceof DoubleCheck) ? new DoubleCheck<>(sessionSettings) : sessionSettings;
        Provider<Clock> trackerClock = this.component.clockProvider;
        PairProviderFactory sessionTracker = new PairProviderFactory(trackerClock, sessionSettingsProvider, 2);
        sessionTrackerProvider = (Object) sessionTracker instanceof DoubleCheck
                ? (Provider<SessionTracker>) (Provider) sessionTracker : new DoubleCheck<>(sessionTracker);
        sessionIdProvider = new SessionIdFactory(signalModule, sessionTrackerProvider);
        Provider adState = new BiProviderFactory(this.contextProvider, adConfigProvider, 17);
        adStateProvider = !(adState instanceof DoubleCheck) ? new DoubleCheck<>(adState) : adState;
        Provider<String> appString = this.component.appStringProvider;
        sessionSignalProvider = (Provider<SessionSignalSource>) (Provider) new FiveProviderFactory(sessionIdProvider, appString,
                sessionTrackerProvider, adStateProvider, requestInfoProvider, 11);
        Provider<SignalCache<com.google.android.gms.internal.ads.d4_2>> signalCache = this.component.signalCacheProvider;
        Provider<com.google.android.gms.internal.ads.p1_2> cacheSdkSettings = this.component.sdkSettingsProvider;
        cacheSignalProvider = (Provider<InfoSignalSource>) (Provider) new FourProviderFactory(signalCache, requestInfoProvider,
                this.contextProvider, cacheSdkSettings, 21);
        Provider<Clock> signalClock = this.component.clockProvider;
        clockSignalProvider = (Provider<TimedSignalSource>) (Provider) new TwoProviderFactory(signalClock, requestInfoProvider, 17);
        // The same factory class as requestConfigProvider, built with 1 instead of 0, supplies the
        // string set. It is wrapped and read by both the string-set signal source and the
        // string-set bundle provider.
        Provider stringSet = new RequestConfigFactory(requestConfig, 1);
        stringSetProvider = !(stringSet instanceof DoubleCheck) ? new DoubleCheck<>(stringSet) : stringSet;
        stringSetSignalProvider = (Provider<ContextSignalSource>) (Provider) new ThreeProviderFactory(backgroundExecutor,
                this.contextProvider, stringSetProvider, 10);
        Provider<AppState> appState = this.component.appStateProvider;
        Provider<DeviceState> deviceState = this.component.deviceStateProvider;
        Provider<NetworkState> networkState = this.component.networkStateProvider;
        // These local copies, like the similar ones further down, name the same providers as the
        // fields and are read only when the signal list is filled.
        Provider<ContextSignalSource> stringSetSignal = stringSetSignalProvider;
        Provider<TimedSignalSource> clockSignal = clockSignalProvider;
        appStateSignalProvider = (Provider<InfoSignalSource>) (Provider) new FourProviderFactory(backgroundExecutor, appState,
                deviceState, networkState, 22);
        appContextSignalProvider = (Provider<AppContextSignalSource>) (Provider) new DualProviderFactory(appContextProvider,
                backgroundExecutor, 18);
        stringSetBundleProvider = new SingleProviderFactory(stringSetProvider, 22);
        extrasProvider = new ExtrasFactory(signalModule);
        extrasSignalProvider = (Provider<ExtrasSignalSource>) (Provider) new PairProviderFactory(backgroundExecutor, extrasProvider, 17);
        contextSignalProvider = (Provider<TimedSignalSource>) (Provider) new TwoProviderFactory(this.contextProvider,
                backgroundExecutor, 19);
        this.packageSignalProvider = (Provider<PackageSignalSource>) (Provider) new BiProviderFactory(applicationInfoProvider,
                packageInfoProvider, 16);
        // The overrides enter the graph only through this provider and the override signal source
        // built on it. The options argument is handled the same way further down.
        overridesProvider = InstanceProvider.of(overrides);
        this.overrideSignalProvider = (Provider<OverrideSignalSource>) (Provider) new SignalOverrideFactory(overridesProvider, 1);
        Provider<ClientInfo> clientSignalInfo = this.component.clientInfoProvider;
        Provider<OverrideSignalSource> overrideSignal = this.overrideSignalProvider;
        this.clientSignalProvider = (Provider<InfoSignalSource>) (Provider) new FourProviderFactory(backgroundExecutor,
                requestInfoProvider, clientSignalInfo, adConfigProvider, 23);
        Provider stringSetBundle = stringSetBundleProvider;
        this.deviceSignalProvider = (Provider<DeviceSignalSource>) (Provider) new BiProviderFactory(backgroundExecutor,
                this.contextProvider, 15);
        Provider<RemoteConfig> remoteConfig = this.component.remoteConfigProvider;
        Provider<DeviceSignalSource> deviceSignal = this.deviceSignalProvider;
        Provider<InfoSignalSource> clientSignal = this.clientSignalProvider;
        // The remote future is wrapped and reaches the signal set only through the remote signal
        // source, which pairs it with the background executor.
        Provider remoteFuture = new ThreeProviderFactory(remoteConfig, this.contextProvider, backgroundExecutor, 2);
        remoteFutureProvider = !(remoteFuture instanceof DoubleCheck) ? new DoubleCheck<>(remoteFuture) : remoteFuture;
        this.remoteSignalProvider = (Provider<AsyncSignalSource>) (Provider) new DualProviderFactory(remoteFutureProvider,
                backgroundExecutor, 16);
        Provider<ClientInfo> clientContextInfo = this.component.clientInfoProvider;
        Provider<AsyncSignalSource> remoteSignal = this.remoteSignalProvider;
        this.clientContextSignalProvider = (Provider<ContextSignalSource>) (Provider) new ThreeProviderFactory(backgroundExecutor,
                this.contextProvider, clientContextInfo, 12);
        this.screenSignalProvider = (Provider<ScreenSignalSource>) (Provider) new PairProviderFactory(backgroundExecutor,
                this.contextProvider, 18);
        this.executorSignalProvider = (Provider<ExecutorSignalSource>) (Provider) new SingleProviderFactory(backgroundExecutor, 25);
        Provider<com.google.android.gms.internal.ads.k1_2> features = this.component.featureProvider;
        Provider<ContextSignalSource> clientContextSignal = this.clientContextSignalProvider;
        Provider<ExecutorSignalSource> executorSignal = this.executorSignalProvider;
        Provider<ScreenSignalSource> screenSignal = this.screenSignalProvider;
        this.settingsSignalProvider = (Provider<ContextSignalSource>) (Provider) new ThreeProviderFactory(features,
                backgroundExecutor, this.contextProvider, 11);
        this.basicSignalProvider = (Provider<BasicSignalSource>) (Provider) new SingleProviderFactory(backgroundExecutor, 24);
        Provider<com.google.android.gms.internal.ads.u4_2> status = this.component.statusProvider;
        Provider<BasicSignalSource> basicSignal = this.basicSignalProvider;
        this.statusSignalProvider = (Provider<TimedSignalSource>) (Provider) new TwoProviderFactory(backgroundExecutor, status, 21);
        Provider<com.google.android.gms.internal.ads.p1_2> signalSdkSettings = this.component.sdkSettingsProvider;
        Provider<TimedSignalSource> statusSignal = this.statusSignalProvider;
        this.sdkSignalProvider = (Provider<TimedSignalSource>) (Provider) new TwoProviderFactory(backgroundExecutor,
                signalSdkSettings, 18);
        RequestStringFactory requestStringFactory = new RequestStringFactory(requestConfig);
        // The request string comes from requestConfig alone and is wrapped. The composite, storage
        // and timeout signal sources all read it.
        this.requestStringProvider = (Object) requestStringFactory instanceof DoubleCheck
                ? requestStringFactory : new DoubleCheck<>(requestStringFactory);
        Provider<AppState> usageAppState = this.component.appStateProvider;
        Provider<TimedSignalSource> sdkSignal = this.sdkSignalProvider;
        OneProviderFactory usage = new OneProviderFactory(usageAppState, 27);
        usageProvider = (Object) usage instanceof DoubleCheck
                ? (Provider<com.google.android.gms.internal.ads.u3_2>) (Provider) usage : new DoubleCheck<>(usage);
        Provider<ScheduledExecutorService> compositeScheduler = this.component.scheduledExecutorProvider;
        Provider<PermissionState> permissionState = this.component.permissionStateProvider;
        Provider<AppState> compositeAppState = this.component.appStateProvider;
        Provider<ContextSignalSource> settingsSignal = this.settingsSignalProvider;
        Provider<PackageSignalSource> packageSignal = this.packageSignalProvider;
        // The largest signal source, with eight inputs. They include the wrapped request-string
        // and usage providers and the signalModule-derived app context.
        compositeSignalProvider = (Provider<CompositeSignalSource>) (Provider) new EightProviderFactory(backgroundExecutor,
                compositeScheduler, this.requestStringProvider, permissionState, appContextProvider, requestInfoProvider,
                usageProvider, compositeAppState, 1);
        this.localContextSignalProvider = (Provider<AppContextSignalSource>) (Provider) new DualProviderFactory(backgroundExecutor,
                this.contextProvider, 20);
        optionsProvider = InstanceProvider.of(options);
        this.optionalSignalProvider = (Provider<OptionalSignalSource>) (Provider) new OneProviderFactory(optionsProvider, 29);
        Provider defaultString = DefaultStringFactory.INSTANCE;
        defaultStringProvider = !(defaultString instanceof DoubleCheck) ? new DoubleCheck<>(defaultString) : defaultString;
        Provider<OptionalSignalSource> optionalSignal = this.optionalSignalProvider;
        Provider<AppContextSignalSource> localContextSignal = this.localContextSignalProvider;
        this.stringSignalProvider = (Provider<DeviceSignalSource>) (Provider) new TwoProviderFactory(stringConstantProvider,
                defaultStringProvider, 22);
        Provider<StorageState> storageState = this.component.storageStateProvider;
        ExecutorProvider timeoutExecutor;
        // timeoutExecutor is assigned inside this argument list, so it holds the same background
        // executor and is passed on to the timeout signal source below.
        this.storageSignalProvider = (Provider<InfoSignalSource>) (Provider) new FourProviderFactory(
                timeoutExecutor = backgroundExecutor, storageState, requestInfoProvider, this.requestStringProvider, 24);
        Provider<NetworkMonitor> networkMonitor = this.component.networkMonitorProvider;
        Provider<InfoSignalSource> storageSignal = this.storageSignalProvider;
        this.networkSignalProvider = (Provider<AsyncSignalSource>) (Provider) new DualProviderFactory(backgroundExecutor,
                networkMonitor, 19);
        Provider<ScheduledExecutorService> timeoutScheduler = this.component.scheduledExecutorProvider;
        Provider<AsyncSignalSource> networkSignal = this.networkSignalProvider;
        Provider<com.google.android.gms.internal.ads.h2_2> timeoutLoaderState = this.component.loaderStateProvider;
        Provider<DeviceSignalSource> stringSignal = this.stringSignalProvider;
        // Six inputs. Its loader state is the same component provider that request tracking reads,
        // so both draw from one source.
        timeoutSignalProvider = (Provider<TimeoutSignalSource>) (Provider) new SixProviderFactory(timeoutExecutor,
                timeoutScheduler, this.requestStringProvider, appContextProvider, requestInfoProvider, timeoutLoaderState, 4);
        requestInfoSignalProvider = (Provider<TimedSignalSource>) (Provider) new TwoProviderFactory(backgroundExecutor,
                requestInfoProvider, 20);
        contextBasicSignalProvider = (Provider<BasicSignalSource>) (Provider) new SingleProviderFactory(this.contextProvider, 23);
        // Capacity 32 matches the 32 adds that follow, and the collection list is empty, so every
        // signal source comes from these element providers. A new source needs both its provider
        // and an add here.
        List signalSources = new ArrayList<>(32);
        List noSignalCollections = Collections.emptyList();
        signalSources.add(sessionSignalProvider);
        signalSources.add(cacheSignalProvider);
        signalSources.add(clockSignal);
        signalSources.add(stringSetSignal);
        signalSources.add(appStateSignalProvider);
        signalSources.add(appContextSignalProvider);
        signalSources.add(stringSetBundle);
        signalSources.add(extrasSignalProvider);
        signalSources.add(contextSignalProvider);
        signalSources.add(packageSignal);
        signalSources.add(overrideSignal);
        signalSources.add(clientSignal);
        signalSources.add(deviceSignal);
        signalSources.add(remoteSignal);
        signalSources.add(clientContextSignal);
        // This entry and the extra-signal entry come straight from the component rather than being
        // built here. signalCacheProvider also feeds cacheSignalProvider above, so it serves both
        // directly and through that source.
        signalSources.add(this.component.signalCacheProvider);
        signalSources.add(screenSignal);
        signalSources.add(this.component.extraSignalProvider);
        signalSources.add(executorSignal);
        signalSources.add(settingsSignal);
        signalSources.add(basicSignal);
        signalSources.add(statusSignal);
        signalSources.add(sdkSignal);
        signalSources.add(compositeSignalProvider);
        signalSources.add(localContextSignal);
        signalSources.add(optionalSignal);
        signalSources.add(stringSignal);
        signalSources.add(storageSignal);
        signalSources.add(networkSignal);
        signalSources.add(timeoutSignalProvider);
        signalSources.add(requestInfoSignalProvider);
        signalSources.add(contextBasicSignalProvider);
        signalSourcesProvider = new SetProvider<>(signalSources, noSignalCollections);
        // The collector runs over the signal set with the background executor, and only the
        // request builder reads it.
        signalCollectorProvider = new SignalCollectorFactory<>((Provider) backgroundExecutor, signalSourcesProvider);
        Provider<ClientInfo> builderClientInfo = this.component.clientInfoProvider;
        StaticProvider emptyValue = EmptyValueFactory.INSTANCE;
        // The request builder draws ten inputs: the shared pipeline, client info, application and
        // package info, the context string, a static empty value, the package string, content
        // settings, the string constant and the signal collector.
        requestBuilderProvider = new RequestBuilderFactory(taskPipelineProvider, builderClientInfo, applicationInfoProvider,
                this.contextStringProvider, (Provider) emptyValue, packageInfoProvider, packageStringProvider,
                contentSettingsProvider, stringConstantProvider, signalCollectorProvider);
        // The result ties the pipeline, the loader and the builder together. It is wrapped, so
        // repeated calls to getResult() return the same pending result rather than building
        // another.
        Provider result = new RequestStepFactory(taskPipelineProvider, requestLoaderProvider, requestBuilderProvider, 0);
        resultProvider = !(result instanceof DoubleCheck) ? new DoubleCheck<>(result) : result;
    }

    /**
     * The first call builds the whole chain on demand. Because resultProvider is wrapped, later
     * calls return that same pending result object.
     */
    public final PendingResult<RequestResult> getResult() {
        return resultProvider.get();
    }
}
