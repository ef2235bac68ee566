/*
 * Wires the app-wide ad object graph: the constructor turns the four modules and the lifecycle it
 * receives into one provider per field, and the overridden methods either call get() on one of
 * those providers or build new objects around this component. Many providers are wrapped in
 * CachedProvider. Others, such as context, clientConfig and clockProvider, are stored as built. A
 * long dependency chain runs from configProvider through device info, identity, playback, the
 * listener set and the event tracker into requestHelper and signalsHelperProvider. The static
 * xxxOf helpers let code that holds an AppComponent reach selected provider objects directly.
 */
package app.ads.signals;

import android.content.Context;

import com.google.android.gms.internal.ads.i2_2;

import java.lang.ref.WeakReference;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Executor;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ThreadFactory;

/**
 * Extends h2_2 and implements its abstract accessors below. Each accessor reads a provider field,
 * so the accessors depend on the constructor having assigned those fields.
 */
public final class AppComponent extends com.google.android.gms.internal.ads.h2_2 {

  /**
   * Assigned by a field initializer, which Java runs before the constructor body.
   * InstanceProvider.of(this.component) inside the constructor, and every builder created later,
   * therefore receive this instance and not null.
   */
  public final AppComponent component = this;
  /**
   * Kept after construction. Inside the constructor it feeds the user-agent, context,
   * clientConfig, context-reference, cache, app-name, ad-request, response-cache, cookie and event
   * factories.
   */
  public final AdsModule module;
  public final ValueProvider<com.google.android.gms.internal.ads.u1_2> requestFactoryProvider;
  public final ValueProvider<String> userAgentProvider;
  public final ValueProvider<Config> configProvider;
  public final ValueProvider<DeviceInfo> deviceInfoProvider;
  /**
   * Holds the same factory as deviceInfoProvider, but wrapped in CachedProvider.
   * deviceInfoProvider keeps the bare factory, and only this wrapped form is passed on, to the
   * identity factory.
   */
  public final ValueProvider<DeviceInfo> deviceInfoLazy;
  public final ValueProvider<Context> context;
  public final ValueProvider<ClientConfig> clientConfig;
  public final ValueProvider<BrowserSettings> webSettingsProvider;
  public final ValueProvider<Identity> identityProvider;
  public final ValueProvider<AdTimer> timerProvider;
  public final ValueProvider<ThreadFactory> threadFactoryProvider;
  public final ValueProvider<ScheduledExecutorService> scheduledExecutor;
  public final ValueProvider<Playback> playbackProvider;
  public final ValueProvider<Executor> executorProvider;
  public final ValueProvider<BackgroundWorker> workerProvider;
  public final ValueProvider<timing.TimeKeeper> settingsProvider;
  public final ValueProvider<com.google.android.gms.internal.ads.d3_2> adSettingsProvider;
  public final ValueProvider<ConfigSource> clientConfigSource;
  public final ValueProvider<KeyedCache<CacheKey, com.google.android.gms.internal.ads.p3_2>> cacheProvider;
  public final ValueProvider<RequestId> requestIdProvider;
  public final ValueProvider<WeakReference<Context>> contextRefProvider;
  public final ValueProvider<String> appNameProvider;
  public final ValueProvider<NetworkConfig> networkConfigProvider;
  public final ValueProvider<UserId> userIdProvider;
  public final ValueProvider<BundleSource> bundleProvider;
  public final ValueProvider<Set<ListenerEntry<AdEvent>>> listenersProvider;
  public final ValueProvider<Set<ListenerEntry<AdEvent>>> listenersSetProvider;
  public final ValueProvider<AdEventBus> eventBusProvider;
  public final ValueProvider<EventTracker> eventTrackerProvider;
  public final ValueProvider<com.google.android.gms.internal.ads.k1_2> cookieJarProvider;
  public final ValueProvider<TokenSource> tokenProvider;
  public final ValueProvider<ContentLoader> loaderProvider;
  public final ValueProvider<com.google.android.gms.internal.ads.m3_2> rewardProvider;
  public final ValueProvider<com.google.android.gms.internal.ads.g3_2> adStorageProvider;
  public final ValueProvider<Fetcher> fetcherProvider;
  public final ValueProvider<RequestHelper> requestHelper;
  public final ValueProvider<i2_2> signalsHelperProvider;
  public final ValueProvider<com.google.android.gms.internal.ads.h2_2> appComponentProvider;
  public final ValueProvider<RequestSource> adRequestProvider;
  public final ValueProvider<services.AdClock> clockProvider;
  public final ValueProvider<Dispatcher> dispatchProvider;
  public final ValueProvider<AdState> adStateProvider;
  public final ValueProvider<ConsentState> consentProvider;
  public final ValueProvider<NetworkClient> networkClientProvider;
  public final ValueProvider<com.google.android.gms.internal.ads.v4_2<CachedRequest>> requestCacheProvider;
  public final ValueProvider<requests.RequestRepository> requestRepositoryProvider;
  public final ValueProvider<requests.TimeSource> clockSourceProvider;
  public final ValueProvider<StateStore> stateStoreProvider;
  public final ValueProvider<com.google.android.gms.internal.ads.p1_2> responseCacheProvider;
  public final ValueProvider<AppState> appStateProvider;
  public final ValueProvider<BackgroundWorker> sessionProvider;
  public final ValueProvider workerSource;
  public final ValueProvider<TaskQueue<com.google.android.gms.internal.ads.d4_2>> taskProvider;
  public final ValueProvider<TimerDefaults> timerFactoryProvider;
  public final ValueProvider<QueueScheduler> schedulerFactory;
  public final ValueProvider<TaskQueue<QueueItem>> queueSourceProvider;
  public final ValueProvider<com.google.android.gms.internal.ads.u4_2> timeoutProvider;
  public final ValueProvider<UsageTracker> trackerProvider;
  public final ValueProvider<AdLogger> loggerProvider;
  public final ValueProvider<com.google.android.gms.internal.ads.u1_2> networkProvider;
  public final ValueProvider<KeyedCache<CacheKey, com.google.android.gms.internal.ads.o3_2>> cookieProvider;
  public final ValueProvider<com.google.android.gms.internal.ads.h2_2> eventProvider;
  public final ValueProvider<TaskScheduler> schedulerProvider;
  public final ValueProvider<ArrayDeque<QueuedRequest>> queueProvider;
  public final ValueProvider<state.Session> sessionFactoryProvider;
  public final ValueProvider<com.google.android.gms.internal.ads.v0_2> consentHelperProvider;
  public final ValueProvider<NetworkState> networkStateProvider;
  public final ValueProvider<com.google.android.gms.internal.ads.p2_2> threadProvider;
  public final ValueProvider<Analytics> analyticsProvider;
  public final ValueProvider<LocalStore> dataStoreProvider;
  public final ValueProvider<RequestCounter> requestCountProvider;
  public final ValueProvider<StateMachine> stateMachineProvider;
  public final ValueProvider signalProvider;

  /**
   * Connects provider objects in one pass and calls get() on none of them; values are requested
   * later through the accessor methods. Order matters: each factory is handed earlier provider
   * fields, and a field read before its assignment is still null. A new provider must therefore be
   * placed after everything it takes.
   */
  public AppComponent(AdsModule module, SettingsModule settingsModule, HttpModule httpModule,
      CookieModule ihModule, app.AppLifecycle lifecycle) {
    this.module = module;
    // Built unwrapped from settingsModule. Within this constructor its only consumer is
    // configProvider.
    requestFactoryProvider = (ValueProvider<com.google.android.gms.internal.ads.u1_2>) (ValueProvider) new SettingsModuleFactory(settingsModule, 1);
    ValueProvider userAgentCandidate = new ModuleValueFactory(module, 1);
    Object unset = CachedProvider.UNSET;
    // This check recurs for many fields: a candidate that is already a CachedProvider is stored as
    // is, and any other candidate is wrapped once, so no provider is wrapped twice. For example,
    // if this ModuleValueFactory is not a CachedProvider, userAgentProvider becomes new
    // CachedProvider<>(userAgentCandidate).
    userAgentProvider = !(userAgentCandidate instanceof CachedProvider) ? new CachedProvider<>(userAgentCandidate) : userAgentCandidate;
    // Uses OnceProvider.of instead of the CachedProvider check. The result feeds device info,
    // network config, ad state and the state store.
    this.configProvider = OnceProvider.of(new ConfigFactory(requestFactoryProvider, userAgentProvider, 1));
    DefaultProvider defaults = DefaultProviders.INSTANCE;
    // The same assignment both stores the bare factory in deviceInfoProvider and keeps it in
    // deviceInfoCandidate for the wrap check on the next line.
    ValueProvider deviceInfoCandidate = this.deviceInfoProvider = (ValueProvider<DeviceInfo>) (ValueProvider) new DeviceInfoFactory(defaults, this.configProvider, 21);
    deviceInfoLazy = !(this.deviceInfoProvider instanceof CachedProvider) ? new CachedProvider<>(this.deviceInfoProvider) : deviceInfoCandidate;
    // context and clientConfig come straight from module and stay unwrapped. They are widely
    // shared below, reaching web settings, loaders, the event tracker, the network client, the
    // state store and more.
    this.context = new ContextFactory(module);
    this.clientConfig = new ClientConfigFactory(module);
    webSettingsProvider = new WebSettingsFactory(this.context, this.clientConfig);
    // A single TimerSettings instance is shared by the identity, timer and network-config
    // factories.
    TimerSettingsProvider timerDefaults = TimerSettings.INSTANCE;
    ValueProvider identityCandidate = new IdentityFactory(deviceInfoLazy, timerDefaults, webSettingsProvider, 19);
    this.identityProvider = !(identityCandidate instanceof CachedProvider) ? new CachedProvider<>(identityCandidate) : identityCandidate;
    // Stays unwrapped, unlike identityProvider, although both are combined into the playback
    // provider.
    timerProvider = (ValueProvider<AdTimer>) (ValueProvider) new TimerFactory(timerDefaults, webSettingsProvider, 23);
    ValueProvider threadFactoryCandidate = ThreadFactories.INSTANCE;
    threadFactoryProvider = !(threadFactoryCandidate instanceof CachedProvider) ? new CachedProvider<>(threadFactoryCandidate) : threadFactoryCandidate;
    // Built on the wrapped threadFactoryProvider. The scheduled executor is then shared by
    // playback, the event tracker, the request repository and threadProvider, and g() and i() read
    // it.
    ExecutorFactory scheduledExecutorCandidate = new ExecutorFactory(threadFactoryProvider, 29);
    this.scheduledExecutor = (Object) scheduledExecutorCandidate instanceof CachedProvider ? (ValueProvider<ScheduledExecutorService>) (ValueProvider) scheduledExecutorCandidate : new CachedProvider<>(scheduledExecutorCandidate);
    // IdentityFactory is reused for the Playback slot with a different argument list and trailing
    // number. playbackProvider then reaches bundleProvider, the network client, the request
    // repository and the state store.
    IdentityFactory playbackCandidate = new IdentityFactory(this.identityProvider, timerProvider, this.scheduledExecutor, 18);
    this.playbackProvider = (Object) playbackCandidate instanceof CachedProvider ? (ValueProvider<Playback>) (ValueProvider) playbackCandidate : new CachedProvider<>(playbackCandidate);
    MainExecutorProvider executorCandidate = ExecutorProviders.INSTANCE;
    this.executorProvider = (Object) executorCandidate instanceof CachedProvider ? (ValueProvider<Executor>) (ValueProvider) executorCandidate : new CachedProvider<>(executorCandidate);
    ValueProvider workerCandidate = WorkerProviders.INSTANCE;
    workerProvider = !(workerCandidate instanceof CachedProvider) ? new CachedProvider<>(workerCandidate) : workerCandidate;
    // The lifecycle argument is used only here. The resulting provider feeds appState, the task
    // and queue sources, timeouts and threadProvider, and i() also reads it.
    SourceFactory settingsCandidate = new SourceFactory(lifecycle);
    this.settingsProvider = (Object) settingsCandidate instanceof CachedProvider ? (ValueProvider<timing.TimeKeeper>) (ValueProvider) settingsCandidate : new CachedProvider<>(settingsCandidate);
    AdSettingsProvider adSettingsCandidate = AdSettingsProviders.INSTANCE;
    adSettingsProvider = (Object) adSettingsCandidate instanceof CachedProvider ? (ValueProvider<com.google.android.gms.internal.ads.d3_2>) (ValueProvider) adSettingsCandidate : new CachedProvider<>(adSettingsCandidate);
    // ConfigSourceFactory fills several slots of different types in this constructor: ConfigSource
    // here, then RequestId, TokenSource, ad storage and the request counter. These are told apart
    // only by their arguments and trailing number.
    ConfigSourceFactory configSourceCandidate = new ConfigSourceFactory(adSettingsProvider, 23);
    this.clientConfigSource = (Object) configSourceCandidate instanceof CachedProvider ? (ValueProvider<ConfigSource>) (ValueProvider) configSourceCandidate : new CachedProvider<>(configSourceCandidate);
    // The cache depends on clientConfigSource, so that source must already be assigned.
    CacheFactory cacheCandidate = new CacheFactory(module, this.clientConfigSource);
    this.cacheProvider = (Object) cacheCandidate instanceof CachedProvider ? cacheCandidate : new CachedProvider<>(cacheCandidate);
    ConfigSourceFactory requestIdCandidate = new ConfigSourceFactory(defaults, 28);
    this.requestIdProvider = (Object) requestIdCandidate instanceof CachedProvider ? (ValueProvider<RequestId>) (ValueProvider) requestIdCandidate : new CachedProvider<>(requestIdCandidate);
    this.contextRefProvider = new ContextReferenceFactory(module);
    ModuleDataFactory appNameCandidate = new ModuleDataFactory(module, 1);
    this.appNameProvider = (Object) appNameCandidate instanceof CachedProvider ? (ValueProvider<String>) (ValueProvider) appNameCandidate : new CachedProvider<>(appNameCandidate);
    // Combines defaults, configProvider, webSettingsProvider and the timer defaults.
    // userIdProvider and consentProvider both read this provider.
    ValueProvider networkConfigCandidate = new NetworkConfigFactory(defaults, this.configProvider, webSettingsProvider, timerDefaults, 12);
    this.networkConfigProvider = !(networkConfigCandidate instanceof CachedProvider) ? new CachedProvider<>(networkConfigCandidate) : networkConfigCandidate;
    // TimerFactory is reused in a chain. appName plus networkConfig give userId, appName plus
    // playback give the bundle source, and the bundle source plus defaults give the listener
    // entries. It is used once more for fetcherProvider.
    ValueProvider userIdCandidate = new TimerFactory(this.appNameProvider, this.networkConfigProvider, 11);
    userIdProvider = !(userIdCandidate instanceof CachedProvider) ? new CachedProvider<>(userIdCandidate) : userIdCandidate;
    ValueProvider bundleCandidate = new TimerFactory(this.appNameProvider, this.playbackProvider, 15);
    bundleProvider = !(bundleCandidate instanceof CachedProvider) ? new CachedProvider<>(bundleCandidate) : bundleCandidate;
    ValueProvider listenersCandidate = new TimerFactory(bundleProvider, defaults, 0);
    listenersProvider = !(listenersCandidate instanceof CachedProvider) ? new CachedProvider<>(listenersCandidate) : listenersCandidate;
    int setMode = SetProvider.MODE;
    List noProviders = Collections.emptyList();
    // The set provider is assembled from an empty list and a one-element list holding
    // listenersProvider, so listenersProvider is its only contributor.
    ArrayList setProviders = new ArrayList<>(1);
    setProviders.add(listenersProvider);
    listenersSetProvider = new SetProvider<>(noProviders, setProviders);
    // The event bus reads the combined listener set and is itself one of the nine arguments given
    // to the event tracker.
    eventBusProvider = new EventBusFactory(listenersSetProvider);
    // Gathers executors, context, the context reference, the config source, userId, clientConfig
    // and the event bus. Its result feeds both fetcherProvider and signalsHelperProvider.
    ValueProvider eventTrackerCandidate = new EventTrackerFactory(this.executorProvider, this.context, this.contextRefProvider, defaults, this.clientConfigSource, this.scheduledExecutor, userIdProvider, this.clientConfig, eventBusProvider, 2);
    eventTrackerProvider = !(eventTrackerCandidate instanceof CachedProvider) ? new CachedProvider<>(eventTrackerCandidate) : eventTrackerCandidate;
    // ihModule is read only here, producing the cookie jar that signalsHelperProvider takes.
    ValueProvider cookieJarCandidate = new SourceFactory(ihModule);
    cookieJarProvider = !(cookieJarCandidate instanceof CachedProvider) ? new CachedProvider<>(cookieJarCandidate) : cookieJarCandidate;
    ValueProvider tokenCandidate = new ConfigSourceFactory(defaults, 24);
    tokenProvider = !(tokenCandidate instanceof CachedProvider) ? new CachedProvider<>(tokenCandidate) : tokenCandidate;
    LoaderFactory loaderCandidate = new LoaderFactory(this.context, this.clientConfig, 13);
    loaderProvider = (Object) loaderCandidate instanceof CachedProvider ? (ValueProvider<ContentLoader>) (ValueProvider) loaderCandidate : new CachedProvider<>(loaderCandidate);
    ExecutorFactory rewardCandidate = new ExecutorFactory(this.context, 20);
    rewardProvider = (Object) rewardCandidate instanceof CachedProvider ? (ValueProvider<com.google.android.gms.internal.ads.m3_2>) (ValueProvider) rewardCandidate : new CachedProvider<>(rewardCandidate);
    ConfigSourceFactory adStorageCandidate = new ConfigSourceFactory(this.context, 25);
    adStorageProvider = (Object) adStorageCandidate instanceof CachedProvider ? (ValueProvider<com.google.android.gms.internal.ads.g3_2>) (ValueProvider) adStorageCandidate : new CachedProvider<>(adStorageCandidate);
    TimerFactory fetcherCandidate = new TimerFactory(eventTrackerProvider, adSettingsProvider, 13);
    fetcherProvider = (Object) fetcherCandidate instanceof CachedProvider ? (ValueProvider<Fetcher>) (ValueProvider) fetcherCandidate : new CachedProvider<>(fetcherCandidate);
    // Combines the loader, reward, ad storage, context, clientConfig and fetcher providers. A(),
    // requestHelperOf and signalsHelperProvider all depend on it.
    RequestHelperFactory requestHelperCandidate = new RequestHelperFactory(loaderProvider, rewardProvider, adStorageProvider, this.context, this.clientConfig, fetcherProvider, 2);
    requestHelper = (Object) requestHelperCandidate instanceof CachedProvider ? (ValueProvider<RequestHelper>) (ValueProvider) requestHelperCandidate : new CachedProvider<>(requestHelperCandidate);
    // EventTrackerFactory is reused with a different argument list for the signals helper. This
    // sits at the end of the chain that runs back through requestHelper, fetcher, the event
    // tracker, the listener set, bundle, playback, identity and device info to configProvider, and
    // k() returns its value.
    ValueProvider signalsHelperCandidate = new EventTrackerFactory(this.context, this.clientConfig, this.clientConfigSource, this.cacheProvider, this.requestIdProvider, eventTrackerProvider, cookieJarProvider, tokenProvider, requestHelper, 0);
    signalsHelperProvider = !(signalsHelperCandidate instanceof CachedProvider) ? new CachedProvider<>(signalsHelperCandidate) : signalsHelperCandidate;
    // Exposes this component itself as a provider. The request repository and eventProvider use it
    // to reach the whole component.
    appComponentProvider = InstanceProvider.of(this.component);
    ModuleValueFactory adRequestCandidate = new ModuleValueFactory(module, 0);
    adRequestProvider = (Object) adRequestCandidate instanceof CachedProvider ? adRequestCandidate : new CachedProvider<>(adRequestCandidate);
    // clockProvider here and networkProvider below both come from settingsModule with trailing
    // number 0, but through different factory classes, and neither is wrapped.
    clockProvider = new SettingsModuleFactory(settingsModule, 0);
    DeviceInfoFactory dispatchCandidate = new DeviceInfoFactory(this.context, defaults, 15);
    dispatchProvider = (Object) dispatchCandidate instanceof CachedProvider ? (ValueProvider<Dispatcher>) (ValueProvider) dispatchCandidate : new CachedProvider<>(dispatchCandidate);
    DeviceInfoFactory adStateCandidate = new DeviceInfoFactory(defaults, this.configProvider, 22);
    adStateProvider = (Object) adStateCandidate instanceof CachedProvider ? (ValueProvider<AdState>) (ValueProvider) adStateCandidate : new CachedProvider<>(adStateCandidate);
    ValueProvider consentCandidate = new DeviceInfoFactory(this.networkConfigProvider, defaults, 9);
    consentProvider = !(consentCandidate instanceof CachedProvider) ? new CachedProvider<>(consentCandidate) : consentCandidate;
    NetworkDefaultsProvider networkDefaults = NetworkDefaults.INSTANCE;
    // The network client takes ten providers: context, executor, ad request, clientConfig, clock,
    // network defaults, dispatch, ad state, consent and playback. requestCacheProvider is built on
    // top of it.
    ValueProvider networkClientCandidate = new requests.NetworkClientFactory(this.context, this.executorProvider, adRequestProvider, this.clientConfig, clockProvider, networkDefaults, dispatchProvider, adStateProvider, consentProvider, this.playbackProvider, 2);
    networkClientProvider = !(networkClientCandidate instanceof CachedProvider) ? new CachedProvider<>(networkClientCandidate) : networkClientCandidate;
    ConfigFactory requestCacheCandidate = new ConfigFactory(networkClientProvider, defaults, 0);
    requestCacheProvider = (Object) requestCacheCandidate instanceof CachedProvider ? requestCacheCandidate : new CachedProvider<>(requestCacheCandidate);
    // NetworkClientFactory is reused with a different argument list to build the request
    // repository. It reaches the request cache and appComponentProvider, and w() returns its
    // value.
    ValueProvider requestRepositoryCandidate = new requests.NetworkClientFactory(appComponentProvider, this.context, adRequestProvider, requestCacheProvider, defaults, this.scheduledExecutor, consentProvider, this.playbackProvider, adStateProvider, this.clientConfig, 0);
    requestRepositoryProvider = !(requestRepositoryCandidate instanceof CachedProvider) ? new CachedProvider<>(requestRepositoryCandidate) : requestRepositoryCandidate;
    ValueProvider timeSourceCandidate = requests.TimeSourceProviders.INSTANCE;
    clockSourceProvider = !(timeSourceCandidate instanceof CachedProvider) ? new CachedProvider<>(timeSourceCandidate) : timeSourceCandidate;
    ValueProvider stateStoreCandidate = new StateStoreFactory(this.context, dispatchProvider, this.configProvider, consentProvider, this.playbackProvider, 8);
    stateStoreProvider = !(stateStoreCandidate instanceof CachedProvider) ? new CachedProvider<>(stateStoreCandidate) : stateStoreCandidate;
    ValueProvider responseCacheCandidate = new ModuleDataFactory(module, 0);
    responseCacheProvider = !(responseCacheCandidate instanceof CachedProvider) ? new CachedProvider<>(responseCacheCandidate) : responseCacheCandidate;
    ValueProvider appStateCandidate = new ExecutorFactory(this.settingsProvider, 19);
    appStateProvider = !(appStateCandidate instanceof CachedProvider) ? new CachedProvider<>(appStateCandidate) : appStateCandidate;
    ValueProvider sessionCandidate = SessionProviders.INSTANCE;
    sessionProvider = !(sessionCandidate instanceof CachedProvider) ? new CachedProvider<>(sessionCandidate) : sessionCandidate;
    // workerSource and schedulerFactory below are stored unwrapped. Each serves only as input to
    // one wrapped provider, taskProvider and queueSourceProvider respectively.
    workerSource = new WorkerSourceFactory((ValueProvider) defaults, this.context);
    ValueProvider taskCandidate = new DeviceInfoFactory(workerSource, this.settingsProvider, 17);
    taskProvider = !(taskCandidate instanceof CachedProvider) ? new CachedProvider<>(taskCandidate) : taskCandidate;
    ValueProvider timerDefaultsCandidate = TimerDefaultsProviders.INSTANCE;
    timerFactoryProvider = !(timerDefaultsCandidate instanceof CachedProvider) ? new CachedProvider<>(timerDefaultsCandidate) : timerDefaultsCandidate;
    schedulerFactory = new SchedulerSourceFactory((ValueProvider) defaults, this.context);
    ValueProvider queueSourceCandidate = new LoaderFactory(schedulerFactory, this.settingsProvider, 16);
    queueSourceProvider = !(queueSourceCandidate instanceof CachedProvider) ? new CachedProvider<>(queueSourceCandidate) : queueSourceCandidate;
    ValueProvider timeoutCandidate = new TimeoutFactory(this.settingsProvider, 0);
    timeoutProvider = !(timeoutCandidate instanceof CachedProvider) ? new CachedProvider<>(timeoutCandidate) : timeoutCandidate;
    trackerProvider = new TrackerFactory(this.context);
    ValueProvider loggerCandidate = LoggerProviders.INSTANCE;
    loggerProvider = !(loggerCandidate instanceof CachedProvider) ? new CachedProvider<>(loggerCandidate) : loggerCandidate;
    networkProvider = new SettingsValueFactory(settingsModule, 0);
    ValueProvider cookieCandidate = new CookieFactory(module, this.clientConfigSource);
    cookieProvider = !(cookieCandidate instanceof CachedProvider) ? new CachedProvider<>(cookieCandidate) : cookieCandidate;
    // Takes appComponentProvider, so the event factory can reach back into this component.
    eventProvider = new EventFactory(module, appComponentProvider);
    schedulerProvider = new SchedulingFactory(this.context);
    ValueProvider queueCandidate = QueueProviders.INSTANCE;
    queueProvider = !(queueCandidate instanceof CachedProvider) ? new CachedProvider<>(queueCandidate) : queueCandidate;
    sessionFactoryProvider = (ValueProvider<state.Session>) (ValueProvider) new SettingsModuleFactory(settingsModule, 2);
    // httpModule is used only here.
    ValueProvider consentHelperCandidate = new ConsentHelperFactory(httpModule, this.context, this.clientConfig);
    consentHelperProvider = !(consentHelperCandidate instanceof CachedProvider) ? new CachedProvider<>(consentHelperCandidate) : consentHelperCandidate;
    networkStateProvider = (ValueProvider<NetworkState>) (ValueProvider) new SettingsValueFactory(settingsModule, 1);
    // Built from the same two providers that i() reads. i() constructs its own p2_2 instead of
    // using this field.
    threadProvider = new ThreadProviderFactory(this.scheduledExecutor, this.settingsProvider);
    ValueProvider analyticsCandidate = AnalyticsProviders.INSTANCE;
    analyticsProvider = !(analyticsCandidate instanceof CachedProvider) ? new CachedProvider<>(analyticsCandidate) : analyticsCandidate;
    ValueProvider dataStoreCandidate = LocalStoreProviders.INSTANCE;
    dataStoreProvider = !(dataStoreCandidate instanceof CachedProvider) ? new CachedProvider<>(dataStoreCandidate) : dataStoreCandidate;
    ValueProvider requestCountCandidate = new ConfigSourceFactory(this.context, 0);
    requestCountProvider = !(requestCountCandidate instanceof CachedProvider) ? new CachedProvider<>(requestCountCandidate) : requestCountCandidate;
    ValueProvider stateMachineCandidate = StateMachineProviders.INSTANCE;
    stateMachineProvider = !(stateMachineCandidate instanceof CachedProvider) ? new CachedProvider<>(stateMachineCandidate) : stateMachineCandidate;
    ValueProvider signalCandidate = new TimeoutFactory(this.context, 2);
    signalProvider = !(signalCandidate instanceof CachedProvider) ? new CachedProvider<>(signalCandidate) : signalCandidate;
  }

  /**
   * The static accessors hand out the provider object rather than its value, so the caller decides
   * when to call get().
   */
  public static ValueProvider contextOf(AppComponent component) {
    return component.context;
  }

  public static ValueProvider clientConfigOf(AppComponent component) {
    return component.clientConfig;
  }

  public static ValueProvider scheduledExecutorOf(AppComponent component) {
    return component.scheduledExecutor;
  }

  public static ValueProvider playbackProviderOf(AppComponent component) {
    return component.playbackProvider;
  }

  public static ValueProvider executorProviderOf(AppComponent component) {
    return component.executorProvider;
  }

  public static ValueProvider settingsProviderOf(AppComponent component) {
    return component.settingsProvider;
  }

  public static ValueProvider adSettingsProviderOf(AppComponent component) {
    return component.adSettingsProvider;
  }

  public static ValueProvider cacheProviderOf(AppComponent component) {
    return component.cacheProvider;
  }

  public static ValueProvider appNameProviderOf(AppComponent component) {
    return component.appNameProvider;
  }

  public static ValueProvider requestHelperOf(AppComponent component) {
    return component.requestHelper;
  }

  public static ValueProvider appComponentProviderOf(AppComponent component) {
    return component.appComponentProvider;
  }

  public static ValueProvider adRequestProviderOf(AppComponent component) {
    return component.adRequestProvider;
  }

  public static ValueProvider clockProviderOf(AppComponent component) {
    return component.clockProvider;
  }

  public static ValueProvider adStateProviderOf(AppComponent component) {
    return component.adStateProvider;
  }

  public static ValueProvider consentProviderOf(AppComponent component) {
    return component.consentProvider;
  }

  public static ValueProvider sessionProviderOf(AppComponent component) {
    return component.sessionProvider;
  }

  public static ValueProvider timeoutProviderOf(AppComponent component) {
    return component.timeoutProvider;
  }

  public static ValueProvider trackerProviderOf(AppComponent component) {
    return component.trackerProvider;
  }

  public static ValueProvider loggerProviderOf(AppComponent component) {
    return component.loggerProvider;
  }

  public static ValueProvider networkProviderOf(AppComponent component) {
    return component.networkProvider;
  }

  public static ValueProvider cookieProviderOf(AppComponent component) {
    return component.cookieProvider;
  }

  public static ValueProvider eventProviderOf(AppComponent component) {
    return component.eventProvider;
  }

  public static ValueProvider schedulerProviderOf(AppComponent component) {
    return component.schedulerProvider;
  }

  public static ValueProvider queueProviderOf(AppComponent component) {
    return component.queueProvider;
  }

  public static ValueProvider threadProviderOf(AppComponent component) {
    return component.threadProvider;
  }

  @Override
  public final RequestHelper A() {
    // From here on, each accessor either returns get() of one provider field or constructs a new
    // object on every call.
    return requestHelper.get();
  }

  @Override
  public final RequestScopeComponent a(RequestScopeModule requestModule) {
    // Creates a new RequestScopeComponent on each call, pairing this component with the given
    // request module.
    return new RequestScopeComponent(component, requestModule);
  }

  @Override
  public final com.google.android.gms.internal.ads.c1_2 b() {
    // b() and v() build the same c1_2 class around this component, differing only in the trailing
    // number, 11 or 12.
    return new com.google.android.gms.internal.ads.c1_2(component, 11);
  }

  @Override
  public final Playback e() {
    return playbackProvider.get();
  }

  @Override
  public final Executor f() {
    return executorProvider.get();
  }

  @Override
  public final ScheduledExecutorService g() {
    return scheduledExecutor.get();
  }

  @Override
  public final BackgroundWorker h() {
    // Reads workerProvider, not sessionProvider, although both are BackgroundWorker providers
    // taken from different singletons.
    return workerProvider.get();
  }

  @Override
  public final com.google.android.gms.internal.ads.p2_2 i() {
    // Reads both provider values at call time and returns a fresh p2_2 each time.
    return new com.google.android.gms.internal.ads.p2_2(
        scheduledExecutor.get(), settingsProvider.get());
  }

  @Override
  public final ConfigSource j() {
    // Returns the value of the same config source that the cache, event tracker, signals helper
    // and cookie providers were built on.
    return clientConfigSource.get();
  }

  @Override
  public final i2_2 k() {
    return signalsHelperProvider.get();
  }

  @Override
  public final FormatComponentBuilder l() {
    return new FormatComponentBuilder(component);
  }

  @Override
  public final LoadComponentBuilder m() {
    // m() and r() create LoadComponentBuilder with 0 and 1. n(), o() and t() create
    // RenderComponentBuilder with 1, 0 and 2. p() and u() create EventComponentBuilder with 0 and
    // 1.
    return new LoadComponentBuilder(component, 0);
  }

  @Override
  public final RenderComponentBuilder n() {
    return new RenderComponentBuilder(component, 1);
  }

  @Override
  public final RenderComponentBuilder o() {
    return new RenderComponentBuilder(component, 0);
  }

  @Override
  public final EventComponentBuilder p() {
    return new EventComponentBuilder(component, 0);
  }

  @Override
  public final SignalComponentBuilder q() {
    return new SignalComponentBuilder(component);
  }

  @Override
  public final LoadComponentBuilder r() {
    return new LoadComponentBuilder(component, 1);
  }

  @Override
  public final QueryComponentBuilder s() {
    return new QueryComponentBuilder(component);
  }

  @Override
  public final RenderComponentBuilder t() {
    return new RenderComponentBuilder(component, 2);
  }

  @Override
  public final EventComponentBuilder u() {
    return new EventComponentBuilder(component, 1);
  }

  @Override
  public final com.google.android.gms.internal.ads.c1_2 v() {
    return new com.google.android.gms.internal.ads.c1_2(component, 12);
  }

  @Override
  public final requests.RequestRepository w() {
    return requestRepositoryProvider.get();
  }

  @Override
  public final requests.TimeSource x() {
    return clockSourceProvider.get();
  }

  @Override
  public final StateStore y() {
    return stateStoreProvider.get();
  }

  @Override
  public final com.google.android.gms.internal.ads.v4_2<CachedRequest> z() {
    // Returns the request cache that the request repository was built on.
    return requestCacheProvider.get();
  }
}
