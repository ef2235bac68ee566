/*
 * Builds, for one ad request, a graph of providers from which the request's session, native
 * registry, mediator and renderer source are read. The constructor creates every provider in
 * dependency order. It wraps most of them in DoubleCheck and merges listener providers into
 * SetFactory instances, which then feed list, registry and loader factories. The modules passed in
 * (component, contextModule, dataModule, adSettings and listener) are kept in fields and read
 * again by getSession. getSession assembles an AdSession from module values plus several of these
 * providers. The other three accessors each return the value of one provider built at the end of a
 * chain: nativeAdProvider, mediatorProvider and mediatorSourceProvider.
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

import callbacks.ListenerConfig;
import core.PolicyListener;
import core.RequestCounter;
import factory.AdViewFactory;
import factory.TripleFactory;
import ids.IdGenerator;
import session.SessionSettings;
import settings.SettingsStore;

/**
 * Wires the providers for one ad request, wrapping each in a {@link DoubleCheck} once,
 * and assembles the objects the component hands out.
 */
public final class AdComponentImpl extends ProviderBase {
    /**
     * Application-wide module. Its executor, scheduled executor, client config, ad state, view
     * renderer and other providers are passed into many factories below, and getSession reads its
     * consentState and networkState.
     */
    public final AppComponent component;
    /**
     * Per-request context module. It supplies the application and plain contexts, request
     * settings, the timeout config, and the listener providers and sets merged into each
     * SetFactory. getSession also reads its requestModule, requestStats and impressionListener.
     */
    public final ContextModule contextModule;
    /**
     * A single counter instance is created here and passed to three factories: the renderer
     * factory, the report factory and the policy view factory. Those providers therefore all
     * receive the same counter object.
     */
    public final RequestCounter requestCounter;
    /**
     * Holds the request's adapter info, ad config, request id and reward info. getSession reads
     * adapterInfo and adConfig directly and rejects null values.
     */
    public final DataModule dataModule;
    /**
     * Passed to the view, tracker, timer, cache, clock, inspector-listener, event-source and
     * policy-loader factories. getSession also casts two of its fields to the clock and the
     * RenderInfo it hands to AdSession.
     */
    public final com.google.android.gms.internal.ads.j0_2 adSettings;
    /**
     * Only its type value is read, in getSession, and it is passed straight through to AdSession.
     */
    public final ListenerConfig listener;
    /**
     * Created once here and handed only to the ContextBinder behind contextLoaderProvider.
     */
    public final IdGenerator idGenerator;
    /**
     * Created once here and passed as the first argument of the CacheFactory behind
     * contextSourceProvider. The report cache factory receives adSettings in that same position
     * instead.
     */
    public final SignalHolder signalHolder;
    /**
     * Left unwrapped and the most widely shared input. It is passed to the session, JSON,
     * settings, loader, banner, bidder, timer, cache, context and mediator factories, among
     * others.
     */
    public final Provider<AdConfig> configProvider;
    /**
     * Raw-typed provider shared by the mediation renderer factory and the report factory, both of
     * which also receive requestCounter.
     */
    public final Provider adRequestProvider;
    public final Provider<ListenerPair<MediationListener>> mediationProvider;
    public final Provider<VersionInfo> versionProvider;
    public final Provider<JSONObject> jsonProvider;
    public final Provider<SettingsConfig> settingsProvider;
    public final Provider<StateLoader> loaderProvider;
    public final Provider<Fetcher> fetcherProvider;
    public final Provider<com.google.android.gms.internal.ads.k2_2> responseProvider;
    /**
     * Yields a whole set, so it is added to listenersProvider as a set source, next to
     * contextModule's base and extra mediation listener sets.
     */
    public final Provider<Set<ListenerPair<MediationListener>>> listProvider;
    public final Provider<Set<ListenerPair<MediationListener>>> listenersProvider;
    public final Provider<ListenerSet> listenerSetProvider;
    /**
     * Shared source paired with component.executor by several listener factories. getSession also
     * reads it directly for the SessionCore.
     */
    public final Provider<com.google.android.gms.internal.ads.q2_2> executorProvider;
    public final Provider<ListenerPair<SignalListener>> signalProvider;
    public final Provider<AdapterInfo> adapterProvider;
    public final Provider<RewardInfo> rewardProvider;
    public final Provider<LoaderSet> loaderSetProvider;
    public final Provider<View> viewProvider;
    public final Provider<com.google.android.gms.internal.ads.j2_2> adLoaderProvider;
    public final Provider<ListenerPair<SignalListener>> viewSetProvider;
    public final Provider<BannerLoader> bannerProvider;
    public final Provider<BannerFactory> bannerFactoryProvider;
    public final Provider<ListenerPair<AdEventListener>> interstitialProvider;
    public final Provider<ListenerPair<AdEventListener>> nativeProvider;
    public final Provider<ListenerPair<com.google.android.gms.internal.ads.o2_2>> appOpenProvider;
    public final Provider<Set<ListenerPair<com.google.android.gms.internal.ads.o2_2>>> appOpenSetProvider;
    public final Provider<RewardSet> rewardSetProvider;
    public final Provider<ListenerPair<AdEventListener>> appOpenViewProvider;
    public final Provider<ListenerPair<AdEventListener>> nativeViewProvider;
    public final Provider<Set<ListenerPair<AdEventListener>>> nativeSetProvider;
    public final Provider<Set<ListenerPair<AdEventListener>>> nativeListProvider;
    public final Provider<NativeAdRegistry> nativeAdProvider;
    public final Provider<Inspector> inspectorProvider;
    public final Provider<Set<ListenerPair<SignalListener>>> trackerSetProvider;
    public final Provider<Tracker> trackerProvider;
    public final Provider<View> viewFactoryProvider;
    public final Provider<com.google.android.gms.internal.ads.v2_2> trackerSourceProvider;
    public final Provider<ListenerPair<SignalListener>> trackerLoaderProvider;
    public final Provider<Set<ListenerPair<SignalListener>>> trackerListProvider;
    public final Provider<SignalFactory> signalFactoryProvider;
    public final Provider<ListenerPair<SignalCallback>> signalBuilderProvider;
    public final Provider<ListenerPair<SignalCallback>> signalLoaderProvider;
    public final Provider<ListenerPair<SignalCallback>> signalSourceProvider;
    public final Provider<Set<ListenerPair<SignalCallback>>> signalListProvider;
    public final Provider<SignalSet> signalSetProvider;
    public final Provider<Bidder> bidderProvider;
    public final Provider<ListenerPair<Bidder>> bidderViewProvider;
    public final Provider<Set<ListenerPair<Bidder>>> bidderSetProvider;
    public final Provider<BidderList> bidderListProvider;
    public final Provider<ListenerPair<AuctionListener>> auctionProvider;
    public final Provider<Set<ListenerPair<AuctionListener>>> auctionSetProvider;
    public final Provider<AuctionList> auctionListProvider;
    public final Provider<ListenerPair<ReportListener>> reportProvider;
    public final Provider<ListenerPair<ReportListener>> reportSourceProvider;
    public final Provider<com.google.android.gms.internal.ads.c2_2> clockProvider;
    public final Provider<AdTimer> timerProvider;
    public final Provider<ListenerPair<ReportListener>> timerSetProvider;
    public final Provider<ListenerPair<ReportListener>> cacheProvider;
    public final Provider<Set<ListenerPair<ReportListener>>> cacheSetProvider;
    public final Provider<CacheList> cacheListProvider;
    public final Provider<Policy> policyProvider;
    public final Provider<ListenerPair<PolicyListener>> policyViewProvider;
    public final Provider<ListenerPair<PolicyListener>> policySourceProvider;
    public final Provider<ListenerPair<PolicyListener>> policyLoaderProvider;
    public final Provider<Set<ListenerPair<PolicyListener>>> policySetProvider;
    public final Provider<PolicyList> policyListProvider;
    public final Provider<Set<ListenerPair<com.google.android.gms.ads.c_2.a_2>>> consentProvider;
    public final Provider<com.google.android.gms.internal.ads.t2_2> consentSetProvider;
    public final Provider<ListenerPair<ConsentListener>> consentViewProvider;
    public final Provider<Set<ListenerPair<ConsentListener>>> consentSourceProvider;
    public final Provider<Set<ListenerPair<ConsentListener>>> consentListProvider;
    public final Provider<ConsentLoader> consentLoaderProvider;
    public final Provider<ListenerPair<AdEventHandler>> eventProvider;
    public final Provider<ListenerPair<AdEventHandler>> eventViewProvider;
    public final Provider<Set<ListenerPair<AdEventHandler>>> eventSourceProvider;
    public final Provider<Set<ListenerPair<AdEventHandler>>> eventSetProvider;
    public final Provider<EventFactory> eventFactoryProvider;
    public final Provider<ListenerPair<EventLoadListener>> eventLoaderProvider;
    public final Provider<Set<ListenerPair<EventLoadListener>>> eventListProvider;
    public final Provider<Diagnostics> diagnosticProvider;
    public final Provider<Set<ListenerPair<DiagnosticListener>>> diagnosticSetProvider;
    public final Provider<Set<ListenerPair<DiagnosticListener>>> diagnosticListProvider;
    public final Provider<com.google.android.gms.internal.ads.s2_2> contextSetProvider;
    public final Provider<ContextSource> contextSourceProvider;
    public final Provider<com.google.android.gms.ads.internal.a_2> contextLoaderProvider;
    public final Provider<ListenerPair<ContextListener>> contextViewProvider;
    public final Provider<Set<ListenerPair<ContextListener>>> contextListProvider;
    public final Provider<ContextFactory> contextFactoryProvider;
    public final Provider<Mediator> mediatorProvider;
    public final Provider<MediatorListener> mediatorSetProvider;
    public final Provider<Set<ListenerPair<MediatorListener>>> mediatorViewProvider;
    public final Provider<Set<ListenerPair<MediatorListener>>> mediatorListProvider;
    public final Provider<MediatorLoader> mediatorLoaderProvider;
    public final Provider<RendererSource> mediatorSourceProvider;

    /**
     * Nothing here calls a provider for a value; the steps only wire providers together. Every
     * local or field must be assigned before a later factory takes it as an argument. Moving a
     * step above its inputs would therefore pass a null field reference, or fail to compile for a
     * local.
     */
    public AdComponentImpl(AppComponent component, ContextModule contextModule, DataModule dataModule, com.google.android.gms.internal.ads.j0_2 adSettings, ListenerConfig listener) {
        this.component = component;
        this.contextModule = contextModule;
        this.requestCounter = new RequestCounter(1);
        this.dataModule = dataModule;
        this.adSettings = adSettings;
        this.listener = listener;
        this.idGenerator = new IdGenerator(1);
        this.signalHolder = new SignalHolder(2);
        // Built first because nearly every later factory takes it. It is not wrapped, so whether
        // its value is shared depends only on ConfigFactory.
        this.configProvider = new ConfigFactory(dataModule);
        Provider<Context> contextProvider = contextModule.applicationContext;
        Provider<SessionSettings> sessionSettingsProvider = component.sessionSettings;
        Provider sessionFactory = new TripleFactory(contextProvider, this.configProvider, sessionSettingsProvider, 18);
        Object doubleCheckDefault = DoubleCheck.c;
        // The wrap pattern keeps a provider that is already a DoubleCheck and wraps anything else
        // once. Every wrapped provider below repeats this test, so no provider built here gets two
        // DoubleCheck layers.
        this.adRequestProvider = !(sessionFactory instanceof DoubleCheck) ? new DoubleCheck<>(sessionFactory) : sessionFactory;
        Provider rendererFactory = new RendererFactory(this.requestCounter, this.adRequestProvider);
        // mediationProvider takes adRequestProvider from the previous step, so these two steps
        // cannot be swapped.
        this.mediationProvider = !(rendererFactory instanceof DoubleCheck) ? new DoubleCheck<>(rendererFactory) : rendererFactory;
        Provider<com.google.android.gms.internal.ads.v0_2> responseSourceProvider = component.versionSource;
        SourceFactory responseFactory = new SourceFactory(responseSourceProvider, 5);
        // The same wrap test with its branches reversed. In the then-branch the cast through raw
        // Provider only reconciles the factory's declared type with the field's generic type.
        this.versionProvider = ((Object) responseFactory instanceof DoubleCheck) ? (Provider<VersionInfo>) (Provider) responseFactory : new DoubleCheck<>(responseFactory);
        SetSourceFactory jsonFactory = new SetSourceFactory(this.configProvider, 6);
        this.jsonProvider = ((Object) jsonFactory instanceof DoubleCheck) ? (Provider<JSONObject>) (Provider) jsonFactory : new DoubleCheck<>(jsonFactory);
        Provider<ClientConfig> clientConfigProvider = component.clientConfig;
        RendererDefaults rendererDefaults = RendererDefaultsSource.INSTANCE;
        // Keeps the JSON provider in a local. The same object is later used under the name
        // jsonSource and passed to the list, native set and diagnostic set factories.
        Provider<JSONObject> jsonProviderRef = this.jsonProvider;
        QuadFactory adConfigFactory;
        // The settings factory combines config, client config, the JSON provider and the renderer
        // defaults singleton. settingsProvider then feeds both the state loader and the fetcher
        // factories, so it must exist before them.
        QuadFactory adConfigFactoryRef = adConfigFactory = new QuadFactory(this.configProvider, clientConfigProvider, this.jsonProvider, rendererDefaults, 0);
        this.settingsProvider = ((Object) adConfigFactoryRef instanceof DoubleCheck) ? adConfigFactoryRef : new DoubleCheck<>(adConfigFactoryRef);
        Provider<Context> appContext = contextModule.context;
        Provider adStateFactory = new PairFactory(appContext, this.settingsProvider, 1);
        this.loaderProvider = !(adStateFactory instanceof DoubleCheck) ? new DoubleCheck<>(adStateFactory) : adStateFactory;
        SignalsRegistry signalsRegistry = SignalsRegistries.INSTANCE;
        Provider adRequestFactory = new TripleFactory(this.settingsProvider, this.versionProvider, signalsRegistry, 4);
        this.fetcherProvider = !(adRequestFactory instanceof DoubleCheck) ? new DoubleCheck<>(adRequestFactory) : adRequestFactory;
        Provider<Executor> executor = component.executor;
        Provider<SettingsStore> settings = component.settingsStore;
        // The response provider needs versionProvider, loaderProvider and fetcherProvider, plus
        // the component's executor and settings store. Its wrapped result later feeds
        // listProvider, nativeSetProvider, diagnosticSetProvider and the mediator factory.
        QuintFactory responseBuilderFactory = new QuintFactory(this.versionProvider, this.loaderProvider, executor, this.fetcherProvider, settings, 1);
        this.responseProvider = ((Object) responseBuilderFactory instanceof DoubleCheck) ? (Provider<com.google.android.gms.internal.ads.k2_2>) (Provider) responseBuilderFactory : new DoubleCheck<>(responseBuilderFactory);
        // ClockSources.INSTANCE is read once into clockDefault and passed to many of the pair and
        // triple factories that follow, so they all share that one instance.
        ClockSource clockDefault = ClockSources.INSTANCE;
        Provider<JSONObject> jsonSource;
        // jsonSource is assigned inside the argument list and refers to the same provider as
        // jsonProviderRef.
        Provider listFactory = new TripleFactory(this.responseProvider, clockDefault, jsonSource = jsonProviderRef, 6);
        this.listProvider = !(listFactory instanceof DoubleCheck) ? new DoubleCheck<>(listFactory) : listFactory;
        int setFactoryMarker = SetFactory.c;
        // SetFactory takes two lists. Judging by the element types added throughout, the first
        // holds providers of single listener pairs and the second holds providers of whole sets.
        // Each ArrayList is sized to exactly the number of entries added: one single provider and
        // three set providers here. ArrayList keeps insertion order within each list.
        ArrayList providersList = new ArrayList<>(1);
        ArrayList providerSourcesList = new ArrayList<>(3);
        providerSourcesList.add(contextModule.baseMediationListeners);
        providerSourcesList.add(contextModule.extraMediationListeners);
        providersList.add(this.mediationProvider);
        providerSourcesList.add(this.listProvider);
        // Not wrapped. The next steps turn its merged set into the wrapped listenerSetProvider,
        // which getSession reads and the mediator renderer chain builds on.
        this.listenersProvider = new SetFactory<>(providersList, providerSourcesList);
        Provider listenersFactory = new SetSourceFactory(this.listenersProvider, 9);
        this.listenerSetProvider = !(listenersFactory instanceof DoubleCheck) ? new DoubleCheck<>(listenersFactory) : listenersFactory;
        Provider defaultSource = ExecutorSources.INSTANCE;
        // Wraps a shared singleton source. The result is paired with component.executor by the
        // signal, native, app-open, signal loader, auction, policy source and event factories.
        this.executorProvider = !(defaultSource instanceof DoubleCheck) ? new DoubleCheck<>(defaultSource) : defaultSource;
        Provider<Executor> executorSource = component.executor;
        BinaryFactory signalCollector = new BinaryFactory(this.executorProvider, executorSource, 4);
        this.signalProvider = ((Object) signalCollector instanceof DoubleCheck) ? (Provider<ListenerPair<SignalListener>>) (Provider) signalCollector : new DoubleCheck<>(signalCollector);
        // Both read from dataModule without wrapping. adapterProvider is reused under the local
        // name pipelineProvider for the loader factory and both banner factories.
        this.adapterProvider = new AdapterFactory(dataModule);
        this.rewardProvider = new RewardFactory(dataModule);
        Provider<ViewRenderer> viewFactory = component.viewRenderer;
        Provider<AdState> adState = component.adState;
        Provider<AdapterInfo> pipelineProvider = this.adapterProvider;
        Provider<ListenerPair<SignalListener>> signalsProviderRef = this.signalProvider;
        // The local signalBuilderFactory becomes loaderSetProvider. It combines the view renderer,
        // ad state, config and the reward provider built just above.
        Provider signalBuilderFactory = new QuadFactory(viewFactory, adState, this.configProvider, this.rewardProvider, 28);
        this.loaderSetProvider = !(signalBuilderFactory instanceof DoubleCheck) ? new DoubleCheck<>(signalBuilderFactory) : signalBuilderFactory;
        // Built unwrapped from adSettings. Like loaderSetProvider, it must exist before
        // LoaderFactory takes it a few steps below.
        this.viewProvider = (Provider<View>) (Provider) new AdViewFactory(adSettings);
        Provider<Context> contextProviderRef = contextModule.context;
        Provider<Executor> executorRef = component.executor;
        Provider<ScheduledExecutorService> scheduledExecutor = component.scheduledExecutor;
        Provider<RequestSettings> adSettingsRef = contextModule.requestSettings;
        Provider<AdRequestInfo> adRequest = component.adRequestInfo;
        Provider<TimeoutConfig> timeout = contextModule.timeoutConfig;
        Provider<com.google.android.gms.internal.ads.u1_2> networkRef = component.networkSource;
        // This alias is not used by LoaderFactory. It is kept for the native set factory further
        // down.
        Provider<com.google.android.gms.internal.ads.k2_2> responseRef = this.responseProvider;
        // LoaderFactory receives twelve arguments plus a trailing int, so each one, including
        // loaderSetProvider and viewProvider, must already be assigned. Its wrapped result,
        // adLoaderProvider, is reused by the viewSet, nativeView, signalSource, reportSource and
        // eventView providers.
        Provider loaderInstance = new LoaderFactory(contextProviderRef, clockDefault, executorRef, scheduledExecutor, pipelineProvider, this.configProvider, adSettingsRef, this.loaderSetProvider, this.viewProvider, adRequest, timeout, networkRef, 0);
        this.adLoaderProvider = !(loaderInstance instanceof DoubleCheck) ? new DoubleCheck<>(loaderInstance) : loaderInstance;
        // Built unwrapped on the ad loader. It is later added to the tracker list under the local
        // name bannerViewProvider.
        this.viewSetProvider = (Provider<ListenerPair<SignalListener>>) (Provider) new PairFactory(this.adLoaderProvider, clockDefault, 3);
        Provider<Context> bannerContext = contextModule.context;
        Provider<AdSource> bannerAdSource = component.adSource;
        Provider<ConsentState> bannerConsent = component.consentState;
        Provider<ViewRenderer> bannerViewFactory = component.viewRenderer;
        // The two banner factories share the context, ad source, adapter info, config and view
        // renderer. Only the loader also takes consent state, and only the builder also takes
        // network state and the ad name.
        Provider bannerLoader = new BannerLoaderFactory(bannerContext, bannerAdSource, bannerConsent, pipelineProvider, this.configProvider, bannerViewFactory, 1);
        this.bannerProvider = !(bannerLoader instanceof DoubleCheck) ? new DoubleCheck<>(bannerLoader) : bannerLoader;
        Provider<Context> bannerFactoryContext = contextModule.context;
        Provider<AdSource> bannerFactorySource = component.adSource;
        Provider<ViewRenderer> bannerFactoryView = component.viewRenderer;
        Provider<NetworkState> bannerFactoryNetwork = component.networkState;
        Provider<String> bannerFactoryName = contextModule.adName;
        Provider<ListenerPair<SignalListener>> bannerViewProvider = this.viewSetProvider;
        BannerBuilder bannerFactory;
        Provider bannerFactoryRef = bannerFactory = new BannerBuilder(bannerFactoryContext, bannerFactorySource, pipelineProvider, this.configProvider, bannerFactoryView, bannerFactoryNetwork, bannerFactoryName, 2);
        this.bannerFactoryProvider = !(bannerFactoryRef instanceof DoubleCheck) ? new DoubleCheck<>(bannerFactoryRef) : bannerFactoryRef;
        // bannerProvider and bannerFactoryProvider together feed four TripleFactory instances:
        // this one, the signal builder, the consent view and the event loader. Each is wrapped
        // separately, so each is its own provider over the same two banner inputs.
        Provider interstitialFactory = new TripleFactory(this.bannerProvider, clockDefault, this.bannerFactoryProvider, 16);
        this.interstitialProvider = !(interstitialFactory instanceof DoubleCheck) ? new DoubleCheck<>(interstitialFactory) : interstitialFactory;
        Provider<Executor> nativeExecutor = component.executor;
        // nativeProvider and appOpenProvider both pair executorProvider with component.executor
        // through DualFactory and differ only in the trailing int.
        Provider nativeFactory = new DualFactory(this.executorProvider, nativeExecutor, 4);
        this.nativeProvider = !(nativeFactory instanceof DoubleCheck) ? new DoubleCheck<>(nativeFactory) : nativeFactory;
        Provider<Executor> appOpenExecutor = component.executor;
        Provider appOpenFactory = new DualFactory(this.executorProvider, appOpenExecutor, 5);
        this.appOpenProvider = !(appOpenFactory instanceof DoubleCheck) ? new DoubleCheck<>(appOpenFactory) : appOpenFactory;
        ArrayList appOpenSetList = new ArrayList<>(1);
        ArrayList appOpenSetSources = new ArrayList<>(1);
        appOpenSetSources.add(contextModule.appOpenListeners);
        appOpenSetList.add(this.appOpenProvider);
        // Merges appOpenProvider as a single element with contextModule's app-open listener set.
        // The result, together with config, then feeds rewardSetProvider.
        this.appOpenSetProvider = new SetFactory<>(appOpenSetList, appOpenSetSources);
        Provider rewardSetFactory = new LinkFactory(this.appOpenSetProvider, this.configProvider, 3);
        this.rewardSetProvider = !(rewardSetFactory instanceof DoubleCheck) ? new DoubleCheck<>(rewardSetFactory) : rewardSetFactory;
        // appOpenViewProvider and nativeViewProvider are left unwrapped; each pairs an earlier
        // wrapped provider with clockDefault.
        this.appOpenViewProvider = (Provider<ListenerPair<AdEventListener>>) (Provider) new PairFactory(this.rewardSetProvider, clockDefault, 2);
        this.nativeViewProvider = (Provider<ListenerPair<AdEventListener>>) (Provider) new LinkFactory(this.adLoaderProvider, clockDefault, 1);
        Provider<com.google.android.gms.internal.ads.j2_2> adLoaderRef = this.adLoaderProvider;
        Provider nativeSetFactory = new TripleFactory(responseRef, clockDefault, jsonSource, 5);
        this.nativeSetProvider = !(nativeSetFactory instanceof DoubleCheck) ? new DoubleCheck<>(nativeSetFactory) : nativeSetFactory;
        // The native list merges six single providers with three sets. Two singles and two sets
        // come from contextModule; the rest are built above. Through SetSourceFactory it becomes
        // nativeAdProvider, which provideNativeRegistry returns and the inspector factory
        // consumes.
        ArrayList nativeListList = new ArrayList<>(6);
        ArrayList nativeListSources = new ArrayList<>(3);
        nativeListList.add(contextModule.baseAdEventListener);
        nativeListList.add(contextModule.extraAdEventListener);
        nativeListSources.add(contextModule.baseAdEventListeners);
        nativeListSources.add(contextModule.extraAdEventListeners);
        nativeListList.add(this.interstitialProvider);
        nativeListList.add(this.nativeProvider);
        nativeListList.add(this.appOpenViewProvider);
        nativeListList.add(this.nativeViewProvider);
        nativeListSources.add(this.nativeSetProvider);
        this.nativeListProvider = new SetFactory<>(nativeListList, nativeListSources);
        SetSourceFactory nativeAdFactory = new SetSourceFactory(this.nativeListProvider, 8);
        this.nativeAdProvider = ((Object) nativeAdFactory instanceof DoubleCheck) ? (Provider<NativeAdRegistry>) (Provider) nativeAdFactory : new DoubleCheck<>(nativeAdFactory);
        Provider<ScheduledExecutorService> inspectorExecutor = component.scheduledExecutor;
        // inspectorProvider depends on nativeAdProvider, so the whole native listener chain must
        // be built first. The inspector then feeds trackerSetProvider, consentSourceProvider and
        // eventSourceProvider, each alongside adSettings.
        Provider inspectorFactory = new QuadFactory(this.nativeAdProvider, this.configProvider, inspectorExecutor, clockDefault, 4);
        this.inspectorProvider = !(inspectorFactory instanceof DoubleCheck) ? new DoubleCheck<>(inspectorFactory) : inspectorFactory;
        this.trackerSetProvider = (Provider<Set<ListenerPair<SignalListener>>>) (Provider) new InspectorListenerFactory(adSettings, this.inspectorProvider, 1);
        Provider<Context> trackerContext = this.contextModule.context;
        Provider<NetworkInfo> trackerNetwork = this.contextModule.networkInfo;
        // trackerProvider and viewFactoryProvider are unwrapped. They feed the tracker source
        // factory together with the context, the component's consent source and
        // TrackerDefaultsSource.DEFAULT, which the timer factory reuses later.
        this.trackerProvider = new TrackerFactory(adSettings, trackerContext, trackerNetwork);
        this.viewFactoryProvider = new TrackerViewFactory(adSettings);
        Provider<Context> trackerSourceContext = this.contextModule.context;
        Provider<com.google.android.gms.internal.ads.k1_2> trackerSourceConsent = this.component.consentSource;
        TrackerDefaults trackerSourceDefaults = TrackerDefaultsSource.DEFAULT;
        Provider trackerSourceFactory = new QuintFactory(this.trackerProvider, trackerSourceContext, trackerSourceConsent, this.viewFactoryProvider, trackerSourceDefaults, 4);
        this.trackerSourceProvider = !(trackerSourceFactory instanceof DoubleCheck) ? new DoubleCheck<>(trackerSourceFactory) : trackerSourceFactory;
        this.trackerLoaderProvider = (Provider<ListenerPair<SignalListener>>) (Provider) new ContextBinder(adSettings, this.trackerSourceProvider, clockDefault);
        // The tracker list has four singles: the base signal listener, signalProvider,
        // viewSetProvider and trackerLoaderProvider. It has three sets: the base and extra signal
        // sets and trackerSetProvider. Its result reaches signalFactoryProvider, which both the
        // policy provider and the mediator factory consume.
        ArrayList trackerListList = new ArrayList<>(4);
        ArrayList trackerListSources = new ArrayList<>(3);
        trackerListList.add(this.contextModule.baseSignalListener);
        trackerListSources.add(this.contextModule.baseSignalListeners);
        trackerListSources.add(this.contextModule.extraSignalListeners);
        trackerListList.add(signalsProviderRef);
        trackerListList.add(bannerViewProvider);
        trackerListSources.add(this.trackerSetProvider);
        trackerListList.add(this.trackerLoaderProvider);
        this.trackerListProvider = new SetFactory<>(trackerListList, trackerListSources);
        Provider trackerListFactory = new SourceFactory(this.trackerListProvider, 10);
        this.signalFactoryProvider = !(trackerListFactory instanceof DoubleCheck) ? new DoubleCheck<>(trackerListFactory) : trackerListFactory;
        Provider signalBuilderCheck = new TripleFactory(this.bannerProvider, clockDefault, this.bannerFactoryProvider, 15);
        this.signalBuilderProvider = !(signalBuilderCheck instanceof DoubleCheck) ? new DoubleCheck<>(signalBuilderCheck) : signalBuilderCheck;
        Provider<Executor> signalExecutor = this.component.executor;
        Provider signalLoaderFactory = new PairFactory(this.executorProvider, signalExecutor, 4);
        this.signalLoaderProvider = !(signalLoaderFactory instanceof DoubleCheck) ? new DoubleCheck<>(signalLoaderFactory) : signalLoaderFactory;
        Provider<com.google.android.gms.internal.ads.j2_2> signalSourceRef;
        // signalSourceRef is assigned inside the argument list. It is the same ad loader provider
        // as adLoaderRef and is reused for reportSourceProvider.
        this.signalSourceProvider = (Provider<ListenerPair<SignalCallback>>) (Provider) new DualFactory(signalSourceRef = adLoaderRef, clockDefault, 2);
        // The signal callback list merges five singles with two contextModule sets. Through
        // SourceFactory it becomes signalSetProvider, the first argument of the mediator factory.
        ArrayList signalListList = new ArrayList<>(5);
        ArrayList signalListSources = new ArrayList<>(2);
        signalListList.add(this.contextModule.baseSignalCallback);
        signalListList.add(this.contextModule.extraSignalCallback);
        signalListSources.add(this.contextModule.baseSignalCallbacks);
        signalListSources.add(this.contextModule.extraSignalCallbacks);
        signalListList.add(this.signalBuilderProvider);
        signalListList.add(this.signalLoaderProvider);
        signalListList.add(this.signalSourceProvider);
        this.signalListProvider = new SetFactory<>(signalListList, signalListSources);
        Provider signalSetFactory = new SourceFactory(this.signalListProvider, 9);
        this.signalSetProvider = !(signalSetFactory instanceof DoubleCheck) ? new DoubleCheck<>(signalSetFactory) : signalSetFactory;
        Provider<AdState> bidderAdState = this.component.adState;
        // The bidder chain runs from bidderProvider (config plus ad state) through the unwrapped
        // bidderViewProvider. That is merged with contextModule's bidder listener set and ends in
        // the wrapped bidderListProvider.
        Provider bidderFactory = new BinaryFactory(this.configProvider, bidderAdState, 6);
        this.bidderProvider = !(bidderFactory instanceof DoubleCheck) ? new DoubleCheck<>(bidderFactory) : bidderFactory;
        this.bidderViewProvider = new LinkFactory(this.bidderProvider, clockDefault, 0);
        ArrayList bidderListList = new ArrayList<>(1);
        ArrayList bidderListSources = new ArrayList<>(1);
        bidderListSources.add(this.contextModule.bidderListeners);
        bidderListList.add(this.bidderViewProvider);
        this.bidderSetProvider = new SetFactory<>(bidderListList, bidderListSources);
        Provider bidderListFactory = new SetSourceFactory(this.bidderSetProvider, 14);
        this.bidderListProvider = !(bidderListFactory instanceof DoubleCheck) ? new DoubleCheck<>(bidderListFactory) : bidderListFactory;
        Provider<Executor> auctionExecutor = this.component.executor;
        // The auction chain pairs the executors, merges the result with contextModule's auction
        // listeners and ends in auctionListProvider, the last provider passed to the mediator
        // factory.
        Provider auctionFactory = new PairFactory(this.executorProvider, auctionExecutor, 6);
        this.auctionProvider = !(auctionFactory instanceof DoubleCheck) ? new DoubleCheck<>(auctionFactory) : auctionFactory;
        ArrayList auctionSetList = new ArrayList<>(1);
        ArrayList auctionSetSources = new ArrayList<>(1);
        auctionSetSources.add(this.contextModule.auctionListeners);
        auctionSetList.add(this.auctionProvider);
        this.auctionSetProvider = new SetFactory<>(auctionSetList, auctionSetSources);
        Provider auctionListFactory = new SourceFactory(this.auctionSetProvider, 16);
        this.auctionListProvider = !(auctionListFactory instanceof DoubleCheck) ? new DoubleCheck<>(auctionListFactory) : auctionListFactory;
        // Shares requestCounter and adRequestProvider with the mediation renderer factory, and
        // uses the reversed wrap test.
        ReportFactory reportBuilder = new ReportFactory(this.requestCounter, this.adRequestProvider, 1);
        this.reportProvider = ((Object) reportBuilder instanceof DoubleCheck) ? (Provider<ListenerPair<ReportListener>>) (Provider) reportBuilder : new DoubleCheck<>(reportBuilder);
        this.reportSourceProvider = (Provider<ListenerPair<ReportListener>>) (Provider) new DualFactory(signalSourceRef, clockDefault, 3);
        this.clockProvider = new ClockFactory(adSettings);
        Provider<Context> timerContext = this.contextModule.context;
        Provider<ClientConfig> timerClient = this.component.clientConfig;
        // Reuses trackerSourceDefaults from the tracker source step. timerProvider feeds both
        // timerSetProvider and policyLoaderProvider.
        QuintFactory timerFactory = new QuintFactory(timerContext, this.clockProvider, this.configProvider, timerClient, trackerSourceDefaults, 3);
        this.timerProvider = ((Object) timerFactory instanceof DoubleCheck) ? (Provider<AdTimer>) (Provider) timerFactory : new DoubleCheck<>(timerFactory);
        this.timerSetProvider = new TimerListenerFactory(adSettings, this.timerProvider, 0);
        Provider<Context> cacheContext = this.contextModule.applicationContext;
        Provider<ClientConfig> cacheClient = this.component.clientConfig;
        Provider<NetworkInfo> cacheNetwork = this.contextModule.networkInfo;
        // timerSetRef holds reportSourceProvider and timerSetRef2 holds timerSetProvider; both are
        // added to the report cache list below.
        Provider<ListenerPair<ReportListener>> timerSetRef = this.reportSourceProvider;
        Provider<ListenerPair<ReportListener>> timerSetRef2 = this.timerSetProvider;
        this.cacheProvider = new CacheFactory(adSettings, cacheContext, cacheClient, this.configProvider, cacheNetwork);
        // Eight singles go in: contextModule's first through fourth report listeners and four
        // providers built here. Three contextModule sets are added as well, matching the
        // capacities 8 and 3.
        ArrayList cacheSetList = new ArrayList<>(8);
        ArrayList cacheSetSources = new ArrayList<>(3);
        cacheSetList.add(this.contextModule.firstReportListener);
        cacheSetList.add(this.contextModule.secondReportListener);
        cacheSetList.add(this.contextModule.thirdReportListener);
        cacheSetSources.add(this.contextModule.firstReportListeners);
        cacheSetSources.add(this.contextModule.secondReportListeners);
        cacheSetSources.add(this.contextModule.thirdReportListeners);
        cacheSetList.add(this.contextModule.fourthReportListener);
        cacheSetList.add(this.reportProvider);
        cacheSetList.add(timerSetRef);
        cacheSetList.add(timerSetRef2);
        cacheSetList.add(this.cacheProvider);
        this.cacheSetProvider = new SetFactory<>(cacheSetList, cacheSetSources);
        Provider cacheListFactory = new SetSourceFactory(this.cacheSetProvider, 10);
        this.cacheListProvider = !(cacheListFactory instanceof DoubleCheck) ? new DoubleCheck<>(cacheListFactory) : cacheListFactory;
        // The policy chain starts from signalFactoryProvider. The policy view provider wraps it
        // with the shared requestCounter, beside an executor pair and a timer-based loader.
        Provider policyFactory = new SourceFactory(this.signalFactoryProvider, 8);
        this.policyProvider = !(policyFactory instanceof DoubleCheck) ? new DoubleCheck<>(policyFactory) : policyFactory;
        this.policyViewProvider = new ReportFactory(this.requestCounter, this.policyProvider, 0);
        Provider<Executor> policyExecutor = this.component.executor;
        Provider policySourceFactory = new BinaryFactory(this.executorProvider, policyExecutor, 5);
        this.policySourceProvider = !(policySourceFactory instanceof DoubleCheck) ? new DoubleCheck<>(policySourceFactory) : policySourceFactory;
        this.policyLoaderProvider = (Provider<ListenerPair<PolicyListener>>) (Provider) new PolicyLoaderFactory(adSettings, this.timerProvider);
        ArrayList policySetList = new ArrayList<>(3);
        ArrayList policySetSources = new ArrayList<>(1);
        policySetSources.add(this.contextModule.policyListeners);
        policySetList.add(this.policyViewProvider);
        policySetList.add(this.policySourceProvider);
        policySetList.add(this.policyLoaderProvider);
        this.policySetProvider = new SetFactory<>(policySetList, policySetSources);
        Provider policyListFactory = new SetSourceFactory(this.policySetProvider, 12);
        this.policyListProvider = !(policyListFactory instanceof DoubleCheck) ? new DoubleCheck<>(policyListFactory) : policyListFactory;
        // An immutable empty list is passed as the single-provider list, so only contextModule's
        // app event listener set contributes to consentProvider.
        List consentEmpty = Collections.emptyList();
        ArrayList consentSources = new ArrayList<>(1);
        consentSources.add(this.contextModule.appEventListeners);
        this.consentProvider = new SetFactory<>(consentEmpty, consentSources);
        Provider consentSetFactory = new ConsentFactory(this.consentProvider);
        this.consentSetProvider = !(consentSetFactory instanceof DoubleCheck) ? new DoubleCheck<>(consentSetFactory) : consentSetFactory;
        Provider consentViewFactory = new TripleFactory(this.bannerProvider, clockDefault, this.bannerFactoryProvider, 14);
        this.consentViewProvider = !(consentViewFactory instanceof DoubleCheck) ? new DoubleCheck<>(consentViewFactory) : consentViewFactory;
        // consentSourceProvider goes into the consent list as a set source, while
        // consentViewProvider goes in as a single element.
        this.consentSourceProvider = new InspectorListenerFactory(adSettings, this.inspectorProvider, 0);
        ArrayList consentListList = new ArrayList<>(1);
        ArrayList consentListSources = new ArrayList<>(1);
        consentListList.add(this.consentViewProvider);
        consentListSources.add(this.consentSourceProvider);
        this.consentListProvider = new SetFactory<>(consentListList, consentListSources);
        Provider consentLoaderFactory = new SetSourceFactory(this.consentListProvider, 13);
        this.consentLoaderProvider = !(consentLoaderFactory instanceof DoubleCheck) ? new DoubleCheck<>(consentLoaderFactory) : consentLoaderFactory;
        Provider<Executor> eventExecutor = this.component.executor;
        // eventProvider and eventViewProvider are singles; contextModule's event handlers and
        // eventSourceProvider are sets. The merged set feeds the unwrapped eventFactoryProvider.
        Provider eventFactory = new LinkFactory(this.executorProvider, eventExecutor, 2);
        this.eventProvider = !(eventFactory instanceof DoubleCheck) ? new DoubleCheck<>(eventFactory) : eventFactory;
        this.eventViewProvider = (Provider<ListenerPair<AdEventHandler>>) (Provider) new BinaryFactory(this.adLoaderProvider, clockDefault, 3);
        this.eventSourceProvider = new EventSourceFactory(adSettings, this.inspectorProvider, 0);
        ArrayList eventSetList = new ArrayList<>(2);
        ArrayList eventSetSources = new ArrayList<>(2);
        eventSetSources.add(this.contextModule.eventHandlers);
        eventSetList.add(this.eventProvider);
        eventSetList.add(this.eventViewProvider);
        eventSetSources.add(this.eventSourceProvider);
        this.eventSetProvider = new SetFactory<>(eventSetList, eventSetSources);
        this.eventFactoryProvider = new EventFactoryModule(this.eventSetProvider);
        Provider eventLoaderFactory = new TripleFactory(this.bannerProvider, clockDefault, this.bannerFactoryProvider, 13);
        this.eventLoaderProvider = !(eventLoaderFactory instanceof DoubleCheck) ? new DoubleCheck<>(eventLoaderFactory) : eventLoaderFactory;
        ArrayList eventListList = new ArrayList<>(1);
        // eventListProvider has eventLoaderProvider as its only single and an empty set list.
        List eventListSources = Collections.emptyList();
        eventListList.add(this.eventLoaderProvider);
        this.eventListProvider = new SetFactory<>(eventListList, eventListSources);
        Provider<ScheduledExecutorService> diagnosticExecutor = this.component.scheduledExecutor;
        // Combines the event factory, the event list, clockDefault and the scheduled executor.
        // getSession reads the wrapped diagnosticProvider.
        Provider diagnosticFactory = new QuadFactory(this.eventFactoryProvider, this.eventListProvider, clockDefault, diagnosticExecutor, 5);
        this.diagnosticProvider = !(diagnosticFactory instanceof DoubleCheck) ? new DoubleCheck<>(diagnosticFactory) : diagnosticFactory;
        Provider diagnosticSetFactory = new TripleFactory(this.responseProvider, clockDefault, jsonProviderRef, 7);
        this.diagnosticSetProvider = !(diagnosticSetFactory instanceof DoubleCheck) ? new DoubleCheck<>(diagnosticSetFactory) : diagnosticSetFactory;
        // Here the empty list comes first and the populated list second. The diagnostic listeners
        // and diagnosticSetProvider therefore enter as sets, matching their Set types.
        // mediatorListProvider repeats this shape.
        List diagnosticListSources = Collections.emptyList();
        ArrayList diagnosticListList = new ArrayList<>(2);
        diagnosticListList.add(this.contextModule.diagnosticListeners);
        diagnosticListList.add(this.diagnosticSetProvider);
        this.diagnosticListProvider = new SetFactory<>(diagnosticListSources, diagnosticListList);
        Provider<Context> contextSetContext = this.contextModule.applicationContext;
        // Combines the application context, the merged diagnostic list and config. The wrapped
        // result is one of the mediator factory's inputs.
        TripleFactory contextSetFactory = new TripleFactory(contextSetContext, this.diagnosticListProvider, this.configProvider, 19);
        this.contextSetProvider = ((Object) contextSetFactory instanceof DoubleCheck) ? (Provider<com.google.android.gms.internal.ads.s2_2>) (Provider) contextSetFactory : new DoubleCheck<>(contextSetFactory);
        Provider<Context> contextSourceContext = this.contextModule.applicationContext;
        Provider<ClientConfig> contextSourceClient = this.component.clientConfig;
        Provider<ComponentRegistry> contextSourceRegistry = this.component.componentRegistry;
        // contextSourceProvider is used twice: through contextLoaderProvider, which adds
        // idGenerator, and directly by the mediator factory.
        Provider contextSourceFactory = new CacheFactory(this.signalHolder, contextSourceContext, contextSourceClient, this.configProvider, contextSourceRegistry);
        this.contextSourceProvider = !(contextSourceFactory instanceof DoubleCheck) ? new DoubleCheck<>(contextSourceFactory) : contextSourceFactory;
        Provider<Context> contextLoaderContext = this.contextModule.applicationContext;
        ContextBinder contextLoaderFactory = new ContextBinder(this.idGenerator, contextLoaderContext, this.contextSourceProvider);
        this.contextLoaderProvider = ((Object) contextLoaderFactory instanceof DoubleCheck) ? (Provider<com.google.android.gms.ads.internal.a_2>) (Provider) contextLoaderFactory : new DoubleCheck<>(contextLoaderFactory);
        Provider<Executor> contextViewExecutor = this.component.executor;
        // Uses the same TimerListenerFactory class as timerSetProvider, here with adSettings and
        // component.executor and a different trailing int.
        this.contextViewProvider = (Provider<ListenerPair<ContextListener>>) (Provider) new TimerListenerFactory(adSettings, contextViewExecutor, 1);
        ArrayList contextListList = new ArrayList<>(1);
        ArrayList contextListSources = new ArrayList<>(1);
        contextListSources.add(this.contextModule.contextListeners);
        contextListList.add(this.contextViewProvider);
        this.contextListProvider = new SetFactory<>(contextListList, contextListSources);
        SourceFactory contextFactoryFactory = new SourceFactory(this.contextListProvider, 12);
        this.contextFactoryProvider = ((Object) contextFactoryFactory instanceof DoubleCheck) ? (Provider<ContextFactory>) (Provider) contextFactoryFactory : new DoubleCheck<>(contextFactoryFactory);
        Provider<ConsentFilter> mediatorConsent = this.contextModule.consentFilter;
        Provider<VersionGate> mediatorVersion = this.contextModule.versionGate;
        Provider<Executor> mediatorExecutor = this.component.executor;
        Provider<AdRequestInfo> mediatorAdRequest = this.component.adRequestInfo;
        Provider<ViewRenderer> mediatorViewFactory = this.component.viewRenderer;
        Provider<AdState> mediatorAdState = this.component.adState;
        Provider<ConsentState> mediatorConsentSource = this.component.consentState;
        Provider<NetworkState> mediatorNetwork = this.component.networkState;
        // MediatorFactory takes seventeen providers plus a trailing int, drawn from the signal,
        // policy, context, response and auction chains. It must therefore follow all of them. Its
        // wrapped result is what getClock returns.
        Provider mediatorFactory = new MediatorFactory(this.signalSetProvider, this.signalFactoryProvider, mediatorConsent, this.policyListProvider, mediatorVersion, mediatorExecutor, this.contextSetProvider, this.responseProvider, this.contextLoaderProvider, this.contextSourceProvider, mediatorAdRequest, this.contextFactoryProvider, mediatorViewFactory, mediatorAdState, mediatorConsentSource, mediatorNetwork, this.auctionListProvider, 1);
        this.mediatorProvider = !(mediatorFactory instanceof DoubleCheck) ? new DoubleCheck<>(mediatorFactory) : mediatorFactory;
        // The renderer chain runs from listenerSetProvider through mediatorSetProvider and the
        // unwrapped mediatorViewProvider, merged as a set, to mediatorLoaderProvider.
        // mediatorSourceProvider then combines that with policyListProvider.
        Provider mediatorSetFactory = new SetSourceFactory(this.listenerSetProvider, 16);
        this.mediatorSetProvider = !(mediatorSetFactory instanceof DoubleCheck) ? new DoubleCheck<>(mediatorSetFactory) : mediatorSetFactory;
        this.mediatorViewProvider = (Provider<Set<ListenerPair<MediatorListener>>>) (Provider) new SourceFactory(this.mediatorSetProvider, 17);
        List mediatorListSources = Collections.emptyList();
        ArrayList mediatorListList = new ArrayList<>(1);
        mediatorListList.add(this.mediatorViewProvider);
        this.mediatorListProvider = new SetFactory<>(mediatorListSources, mediatorListList);
        Provider mediatorLoaderFactory = new SourceFactory(this.mediatorListProvider, 15);
        this.mediatorLoaderProvider = !(mediatorLoaderFactory instanceof DoubleCheck) ? new DoubleCheck<>(mediatorLoaderFactory) : mediatorLoaderFactory;
        Provider mediatorSourceFactory = new DualFactory(this.policyListProvider, this.mediatorLoaderProvider, 6);
        this.mediatorSourceProvider = !(mediatorSourceFactory instanceof DoubleCheck) ? new DoubleCheck<>(mediatorSourceFactory) : mediatorSourceFactory;
    }

    /**
     * Builds a new SessionCore and AdSession from module values and providers. Each requireNonNull
     * throws NullPointerException with its message when a module value is null, so a missing
     * adapter info or ad config fails before any provider is read.
     */
    @Override
    public final AdSession getSession() {
        AdapterInfo adapterInfo = (AdapterInfo) this.dataModule.adapterInfo;
        Objects.requireNonNull(adapterInfo, "Cannot return null from a non-@Nullable @Provides method");
        AdConfig adConfig = (AdConfig) this.dataModule.adConfig;
        Objects.requireNonNull(adConfig, "Cannot return null from a non-@Nullable @Provides method");
        ListenerSet listenerSet = listenerSetProvider.b();
        CacheList cacheList = cacheListProvider.b();
        RequestState requestState = contextModule.requestModule.requestState;
        // The descriptor gets its own read and null check of dataModule.adConfig. It is joined
        // with the request id, contextModule's request stats and the reward info.
        AdConfig descriptorConfig = (AdConfig) this.dataModule.adConfig;
        Objects.requireNonNull(descriptorConfig, "Cannot return null from a non-@Nullable @Provides method");
        String requestId = this.dataModule.getRequestId();
        RequestStats requestStats = contextModule.requestStats.b();
        RewardInfo rewardInfo = this.dataModule.getRewardInfo();
        RequestDescriptor descriptor = new RequestDescriptor(descriptorConfig, requestId, requestStats, rewardInfo);
        com.google.android.gms.internal.ads.q2_2 executorSource = executorProvider.b();
        int listenersSetMarker = com.google.android.gms.internal.ads.p6_2.c;
        // The builder receives the request module's listeners plus one pair of the impression
        // listener and the DispatchQueues singleton, which is null-checked first. The built set is
        // wrapped in a ListenerBundle for the SessionCore.
        com.google.android.gms.internal.ads.o6_2 listenersBuilder = new com.google.android.gms.internal.ads.o6_2<>(2);
        listenersBuilder.e(contextModule.requestModule.listeners);
        ImpressionListener impressionListener = contextModule.impressionListener.b();
        DispatchQueue dispatchQueue = DispatchQueues.INSTANCE;
        Objects.requireNonNull(dispatchQueue, "Cannot return null from a non-@Nullable @Provides method");
        listenersBuilder.d(new ListenerPair<>(impressionListener, dispatchQueue));
        com.google.android.gms.internal.ads.p6_2 listeners = listenersBuilder.f();
        ListenerBundle listenerBundle = new ListenerBundle(listeners);
        // SessionCore takes, in this order: adapter info, ad config, listener set, cache list,
        // request state, descriptor, executor source and listener bundle.
        SessionCore sessionCore = new SessionCore(adapterInfo, adConfig, listenerSet, cacheList, requestState, descriptor, executorSource, listenerBundle);
        Context context = contextModule.applicationContext.b();
        // The clock comes from an adSettings field by cast, not from clockProvider. A value of
        // another type would raise ClassCastException here.
        com.google.android.gms.internal.ads.c2_2 clock = (com.google.android.gms.internal.ads.c2_2) this.adSettings.c;
        int listenerType = listener.type;
        ConsentState consentState = component.consentState.b();
        AdapterInfo reportAdapterInfo = (AdapterInfo) this.dataModule.adapterInfo;
        Objects.requireNonNull(reportAdapterInfo, "Cannot return null from a non-@Nullable @Provides method");
        NetworkState networkState = component.networkState.b();
        // The reporter reads adapterInfo a third time, again null-checked, together with consent
        // and network state from the component.
        com.google.android.gms.internal.ads.c1_2 reporter = new com.google.android.gms.internal.ads.c1_2(consentState, reportAdapterInfo, networkState);
        // RenderInfo also comes from adSettings by cast and must be non-null.
        RenderInfo renderInfo = (RenderInfo) this.adSettings.b;
        Objects.requireNonNull(renderInfo, "Cannot return null from a non-@Nullable @Provides method");
        Diagnostics diagnostics = diagnosticProvider.b();
        // AdSession gets the core, the application context, clock, listener type, reporter, render
        // info and diagnostics.
        return new AdSession(sessionCore, context, clock, listenerType, reporter, renderInfo, diagnostics);
    }

    /**
     * Returns the registry from nativeAdProvider, which is built from the merged native listener
     * list.
     */
    @Override
    public final NativeAdRegistry provideNativeRegistry() {
        return nativeAdProvider.b();
    }

    /**
     * Returns the Mediator from mediatorProvider, built by MediatorFactory over the signal,
     * policy, context and auction chains.
     */
    @Override
    public final Mediator getClock() {
        return mediatorProvider.b();
    }

    /**
     * Returns the value of mediatorSourceProvider, the end of the chain that combines the policy
     * list with the mediator loader.
     */
    @Override
    public final RendererSource getRenderers() {
        return mediatorSourceProvider.b();
    }

}
