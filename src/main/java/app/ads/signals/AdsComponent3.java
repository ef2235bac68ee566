/*
 * Builds the provider graph for one ad entirely in the constructor. It starts from the app-wide
 * providers in appComponent and appModules and from the two modules passed in. Request info,
 * metadata, version info and a fetcher lead to a web view, a page loader and a token, and listener
 * bindings are made from these. For each listener kind, single bindings and app-supplied sets are
 * merged by a SetProvider, and an emitter provider is usually derived from the merged set. The
 * emitters, pinger, fetcher and signal collector meet in the presenter provider, which is built
 * last, while provideSignals exposes the signals emitter.
 */
package app.ads.signals;

import android.content.Context;
import android.view.View;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Executor;
import java.util.concurrent.ScheduledExecutorService;

import org.json.JSONObject;

/**
 * Wires the providers for one ad. Most providers are wrapped in a
 * {@link CachingProvider} unless they already are one.
 */
public final class AdsComponent3 extends BaseComponent {

    public final AppComponent appComponent;

    public final AppModules appModules;

    /**
     * One counter for the whole component. It is handed to StorageListenerFactory and to both
     * CountedBindingFactory calls, so the loader binding, the storage builder binding and the
     * snapshot outcome binding all receive this same instance.
     */
    public final adbase.Counter county;

    public final DataModule dataModule;

    public final AdSettingsModule adSettingsModule;

    /**
     * Created once here and passed only to InternalAdFactory, so internalAdProvider's factory
     * always receives this component's bus.
     */
    public final adevents.EventBus eventBus;

    /**
     * Created once here and passed only to SignalCollectorFactory, so the signal collector chain
     * always receives this component's holder.
     */
    public final SignalHolder signalHolder;

    /**
     * Left without a CachingProvider, so each get() reaches RequestInfoFactory. It is assigned
     * first because it feeds storage, signals JSON, metadata, the observer, web view, page loader,
     * token, relay emitter, settings listener, emitter bundle, pinger and signal collector.
     */
    public final Provider<RequestInfo> requestInfoProvider;

    /**
     * Raw-typed storage provider. StorageListenerFactory reads it for the loader binding and
     * CountedBindingFactory reads it for the storage builder binding, and both also take the
     * shared counter.
     */
    public final Provider storageProvider;

    public final Provider<ListenerBinding<LoaderListener>> signalsProvider;

    public final Provider<VersionInfo> versionInfoProvider;

    public final Provider<JSONObject> signalsJsonProvider;

    public final Provider<AdMetadata> metadataProvider;

    public final Provider<AdScheduler> schedulerProvider;

    public final Provider<AdResponse> responseProvider;

    public final Provider<com.google.android.gms.internal.ads.k2_2> fetcherProvider;

    public final Provider<Set<ListenerBinding<LoaderListener>>> eventListenerProvider;

    /**
     * Holds the merged loader-listener set: signalsProvider is the single binding, and both app
     * loader sets and eventListenerProvider are added as whole sets. loaderProvider is derived
     * from it.
     */
    public final Provider<Set<ListenerBinding<LoaderListener>>> eventListenerProviderAlt;

    public final Provider<LoaderEmitter> loaderProvider;

    /**
     * Taken from the CacheProviderHolder singleton. Paired with the app executor, it yields the
     * cached bindings for the bundle, injector, signals, relay, cache, render, outcome and
     * interaction listeners.
     */
    public final Provider<com.google.android.gms.internal.ads.q2_2> cacheProvider;

    public final Provider<ListenerBinding<BundleListener>> cachedBundleListenerProvider;

    public final Provider<ViewTracker> viewTrackerProvider;

    public final Provider<AdScanner> scannerProvider;

    public final Provider<AdObserver> observerProvider;

    public final Provider<View> viewProvider;

    /**
     * Wrapped once and shared by the web bindings for the bundle, injector, signals, builder and
     * interaction listeners; those bindings are assigned without a CachingProvider of their own.
     */
    public final Provider<com.google.android.gms.internal.ads.j2_2> webViewProvider;

    public final Provider<ListenerBinding<BundleListener>> webBundleListenerProvider;

    public final Provider<Set<ListenerBinding<BundleListener>>> bundleListenerSetProvider;

    public final Provider<BundleEmitter> bundleProvider;

    public final Provider<PageLoader> pageLoaderProvider;

    public final Provider<AdToken> tokenProvider;

    public final Provider<ListenerBinding<InjectorListener>> pageInjectorListenerProvider;

    public final Provider<ListenerBinding<InjectorListener>> cachedInjectorListenerProvider;

    public final Provider<ListenerBinding<InjectorListener>> webInjectorListenerProvider;

    public final Provider<Set<ListenerBinding<InjectorListener>>> injectorListenerSetProvider;

    public final Provider<InjectorEmitter> injectorEmitterProvider;

    public final Provider<ListenerBinding<SignalsListener>> pageSignalsListenerProvider;

    public final Provider<ListenerBinding<SignalsListener>> cachedSignalsListenerProvider;

    public final Provider<ListenerBinding<com.google.android.gms.internal.ads.o2_2>> cachedRelayListenerProvider;

    public final Provider<Set<ListenerBinding<com.google.android.gms.internal.ads.o2_2>>> relayListenerSetProvider;

    public final Provider<RelayEmitter> relayEmitterProvider;

    public final Provider<ListenerBinding<SignalsListener>> relaySignalsListenerProvider;

    public final Provider<ListenerBinding<SignalsListener>> webSignalsListenerProvider;

    public final Provider<Set<ListenerBinding<SignalsListener>>> fetcherSignalsListenersProvider;

    public final Provider<Set<ListenerBinding<SignalsListener>>> signalsListenerSetProvider;

    /**
     * Holds the signals emitter derived from the merged signals-listener set. provideSignals
     * returns its value, and emitterBundleProvider takes it as an input.
     */
    public final Provider<SignalsEmitter> signalsTokenProvider;

    public final Provider<SettingsListener> settingsListenerProvider;

    public final Provider<ListenerBinding<SettingsListener>> settingsListenerBindingProvider;

    public final Provider<Set<ListenerBinding<SettingsListener>>> settingsListenerSetProvider;

    public final Provider<SettingsEmitter> settingsEmitterProvider;

    public final Provider<ListenerBinding<CacheListener>> cacheListenerProvider;

    public final Provider<Set<ListenerBinding<CacheListener>>> cacheListenerSetProvider;

    public final Provider<CacheEmitter> cacheEmitterProvider;

    public final Provider<ListenerBinding<RenderListener>> cachedRenderListenerProvider;

    public final Provider<ListenerBinding<RenderListener>> relayRenderListenerProvider;

    public final Provider<Set<ListenerBinding<RenderListener>>> renderListenerSetProvider;

    public final Provider<RenderEmitter> renderEmitterProvider;

    /**
     * Combines request info with the signals and render emitters. BuilderSetFactory and
     * PingSetFactory each take it together with adSettingsModule to build whole listener sets.
     */
    public final Provider<EmitterBundle> emitterBundleProvider;

    public final Provider<Set<ListenerBinding<BuilderListener>>> adSettingsBuilderListenersProvider;

    public final Provider<ListenerBinding<BuilderListener>> storageBuilderListenerProvider;

    public final Provider<ListenerBinding<BuilderListener>> webBuilderListenerProvider;

    public final Provider<Set<ListenerBinding<BuilderListener>>> builderListenerSetProvider;

    public final Provider<BuilderEmitter> builderEmitterProvider;

    public final Provider<BundleSnapshot> bundleSnapshotProvider;

    public final Provider<ListenerBinding<adbase.OutcomeListener>> snapshotOutcomeListenerProvider;

    public final Provider<ListenerBinding<adbase.OutcomeListener>> cachedOutcomeListenerProvider;

    public final Provider<Set<ListenerBinding<adbase.OutcomeListener>>> outcomeListenerSetProvider;

    public final Provider<OutcomeEmitter> outcomeEmitterProvider;

    public final Provider<Set<ListenerBinding<com.google.android.gms.ads.c_2.a_2>>> adLoaderSetProvider;

    public final Provider<com.google.android.gms.internal.ads.t2_2> adListenerEmitterProvider;

    public final Provider<ListenerBinding<PageListener>> pageListenerProvider;

    public final Provider<Set<ListenerBinding<PageListener>>> pageListenerSetProvider;

    public final Provider<PageEmitter> pageEmitterProvider;

    public final Provider<ListenerBinding<InteractionListener>> cachedInteractionListenerProvider;

    public final Provider<ListenerBinding<InteractionListener>> webInteractionListenerProvider;

    public final Provider<Set<ListenerBinding<InteractionListener>>> interactionListenerSetProvider;

    /**
     * Assigned straight from InteractionEmitterFactory with no CachingProvider, unlike the
     * emitters around it. The scheduled emitter factory takes it as its first input.
     */
    public final Provider<InteractionEmitter> interactionEmitterProvider;

    public final Provider<ListenerBinding<ScheduledListener>> scheduledListenerProvider;

    public final Provider<Set<ListenerBinding<ScheduledListener>>> scheduledListenerSetProvider;

    public final Provider<ScheduledEmitter> scheduledEmitterProvider;

    public final Provider<Set<ListenerBinding<PingListener>>> adSettingsPingListenersProvider;

    public final Provider<Set<ListenerBinding<PingListener>>> fetcherPingListenersProvider;

    public final Provider<Set<ListenerBinding<PingListener>>> pingListenerSetProvider;

    public final Provider<com.google.android.gms.internal.ads.s2_2> pingerProvider;

    public final Provider<SignalCollector> signalCollectorProvider;

    public final Provider<com.google.android.gms.ads.internal.a_2> internalAdProvider;

    public final Provider<Set<ListenerBinding<StatusListener>>> statusListenerSetProvider;

    public final Provider<StatusEmitter> statusEmitterProvider;

    /**
     * Top of the graph. Its factory takes the injector, bundle, outcome, status and cache
     * emitters, the pinger, fetcher, internal ad and signal collector, plus app-level providers,
     * so it is assigned last.
     */
    public final Provider<AdPresenter> presenterProvider;

    /**
     * Assigns fields strictly in dependency order, because each factory receives providers
     * assigned on earlier lines. If a step is moved above one of its inputs, a simple-name read of
     * that blank final field becomes a compile error, and a this-qualified read passes null into
     * the factory.
     */
    public AdsComponent3(AppComponent appComponent, AppModules appModules, DataModule dataModule, AdSettingsModule adSettingsModule) {
        this.appComponent = appComponent;
        this.appModules = appModules;
        county = new adbase.Counter(1);
        this.dataModule = dataModule;
        this.adSettingsModule = adSettingsModule;
        eventBus = new adevents.EventBus(1);
        signalHolder = new SignalHolder(2);
        requestInfoProvider = new RequestInfoFactory(dataModule);
        Provider<Context> contextProvider = appModules.applicationContextProvider;
        Provider<adsignals.SignalSource> signalProvider = appComponent.signalSourceProvider;
        // Storage uses the application context, as do the pinger, the signal collector and the
        // internal ad. The scheduler, web view, page loader and token use
        // appModules.contextProvider instead.
        Provider storage = new adfactory.TripleFactory(contextProvider, requestInfoProvider, signalProvider, 18);
        Object unset = CachingProvider.UNSET;
        // Wraps only when the factory is not already a CachingProvider, so no provider is wrapped
        // twice; the same ternary recurs below.
        this.storageProvider = !(storage instanceof CachingProvider) ? new CachingProvider<>(storage) : storage;
        StorageListenerFactory adCounter = new StorageListenerFactory(county, this.storageProvider);
        // Casting to Object keeps the instanceof test legal whatever StorageListenerFactory's type
        // is, and the cast through raw Provider gives the field its generic type. The same pattern
        // appears for other typed factories.
        signalsProvider = (Object) adCounter instanceof CachingProvider ? (Provider<ListenerBinding<LoaderListener>>) (Provider) adCounter : new CachingProvider<>(adCounter);
        Provider<com.google.android.gms.internal.ads.v0_2> info = appComponent.infoProvider;
        DerivedProviderFactory versionInfo = new DerivedProviderFactory(info, 5);
        this.versionInfoProvider = (Object) versionInfo instanceof CachingProvider ? (Provider<VersionInfo>) (Provider) versionInfo : new CachingProvider<>(versionInfo);
        DerivedValueFactory signals = new DerivedValueFactory(requestInfoProvider, 6);
        this.signalsJsonProvider = (Object) signals instanceof CachingProvider ? (Provider<JSONObject>) (Provider) signals : new CachingProvider<>(signals);
        Provider<Clock> clock = appComponent.clockProvider;
        MetadataInitializer init = MetadataInitializerHolder.INSTANCE;
        Provider<JSONObject> signalsJson = this.signalsJsonProvider;
        Provider<VersionInfo> versionInfo2 = this.versionInfoProvider;
        // Metadata needs request info, the app clock, the signals JSON and the MetadataInitializer
        // singleton, so it follows signalsJsonProvider. The scheduler and response providers read
        // it next.
        QuadFactory meta = new QuadFactory(requestInfoProvider, clock, signalsJson, init, 0);
        metadataProvider = (Object) meta instanceof CachingProvider ? meta : new CachingProvider<>(meta);

        Provider<Context> context = appModules.contextProvider;
        Provider schedulerSource = new PairFactory(context, metadataProvider, 1);
        this.schedulerProvider = !(schedulerSource instanceof CachingProvider) ? new CachingProvider<>(schedulerSource) : schedulerSource;
        // This local holds the ResponseParser singleton and shadows the field of the same name, so
        // the field is reached as this.responseProvider for the rest of the constructor.
        ResponseParser responseProvider = ResponseParserHolder.INSTANCE;
        Provider schedulerSource2 = new adfactory.TripleFactory(metadataProvider, versionInfo2, responseProvider, 4);
        this.responseProvider = !(schedulerSource2 instanceof CachingProvider) ? new CachingProvider<>(schedulerSource2) : schedulerSource2;
        Provider<Executor> executor = appComponent.executorProvider;
        Provider<adtasks.TaskRunner> task = appComponent.taskRunnerProvider;
        // The fetcher needs version info, the scheduler, the response, the app executor and the
        // task runner. It then backs three listener sets that TripleFactory builds from the same
        // fetcher, ListenerExecutor and signals JSON: the loader set here, and the signals and
        // ping sets further down.
        FetcherFactory fetchScheduler = new FetcherFactory(versionInfo2, schedulerProvider, executor, this.responseProvider, task, 1);
        this.fetcherProvider = (Object) fetchScheduler instanceof CachingProvider ? (Provider<com.google.android.gms.internal.ads.k2_2>) (Provider) fetchScheduler : new CachingProvider<>(fetchScheduler);
        // This one ListenerExecutor instance, named video, is shared by WebViewFactory, the
        // scheduled emitter factory, and the fetcher, web, page, relay and settings bindings.
        ListenerExecutor video = ListenerExecutorHolder.INSTANCE;
        Provider eventSource = new adfactory.TripleFactory(fetcherProvider, video, signalsJson, 6);
        this.eventListenerProvider = (Object) eventSource instanceof CachingProvider ? (Provider<Set<ListenerBinding<LoaderListener>>>) (Provider) eventSource : new CachingProvider<>(eventSource);

        int n = SetProvider.SIZE_HINT;
        // SetProvider takes single-binding providers first and set providers second, as each
        // list's element types show. Here signalsProvider is the only single binding, and the list
        // named singleton carries the two app loader sets and the fetcher's set.
        List providers = new ArrayList<>(1);
        List singleton = new ArrayList<>(3);
        singleton.add(appModules.defaultLoaderListeners);
        singleton.add(appModules.extraLoaderListeners);
        providers.add(signalsProvider);
        singleton.add(eventListenerProvider);
        eventListenerProviderAlt = new SetProvider<>(providers, singleton);
        // loaderProvider derives from the merged set, so it has to follow
        // eventListenerProviderAlt.
        Provider loaderSource = new DerivedValueFactory(eventListenerProviderAlt, 9);
        this.loaderProvider = !(loaderSource instanceof CachingProvider) ? new CachingProvider<>(loaderSource) : loaderSource;
        Provider cacheSource = CacheProviderHolder.INSTANCE;
        this.cacheProvider = !(cacheSource instanceof CachingProvider) ? new CachingProvider<>(cacheSource) : cacheSource;

        Provider<Executor> executor2 = appComponent.executorProvider;
        BinaryFactory cachedBundleListener = new BinaryFactory(cacheProvider, executor2, 4);
        cachedBundleListenerProvider = (Object) cachedBundleListener instanceof CachingProvider ? (Provider<ListenerBinding<BundleListener>>) (Provider) cachedBundleListener : new CachingProvider<>(cachedBundleListener);

        // Tracker and scanner are built from dataModule with no CachingProvider. The tracker
        // reaches the web view, page loader and token factories, and the scanner reaches only the
        // observer.
        viewTrackerProvider = new ViewTrackerFactory(dataModule);
        scannerProvider = new ScannerFactory(dataModule);
        Provider<AdWebSettings> webSettings = appComponent.webSettingsProvider;
        Provider<AdSettings> adSettings = appComponent.adSettingsProvider;
        Provider<ViewTracker> tracker = viewTrackerProvider;
        Provider<ListenerBinding<BundleListener>> adLoader = cachedBundleListenerProvider;
        // The observer combines web settings, ad settings, request info and the scanner, and only
        // WebViewFactory uses it.
        Provider observerSource = new QuadFactory(webSettings, adSettings, requestInfoProvider, scannerProvider, 28);
        observerProvider = !(observerSource instanceof CachingProvider) ? new CachingProvider<>(observerSource) : observerSource;
        // The view provider comes from adSettingsModule, stays unwrapped and goes only to
        // WebViewFactory.
        viewProvider = (Provider<View>) (Provider) new AdViewFactory(adSettingsModule);
        Provider<Context> context2 = appModules.contextProvider;
        Provider<Executor> executor3 = appComponent.executorProvider;
        Provider<ScheduledExecutorService> scheduler = appComponent.scheduledExecutorProvider;
        Provider<AdHttpClient> httpClient = appModules.httpClientProvider;
        Provider<SignalOperations> util = appComponent.signalOperationsProvider;
        Provider<AdUtil> adUtil = appModules.adUtilProvider;
        Provider<com.google.android.gms.internal.ads.u1_2> metadata = appComponent.configurationProvider;
        Provider<com.google.android.gms.internal.ads.k2_2> fetcher = fetcherProvider;
        Provider<com.google.android.gms.internal.ads.q2_2> cache = cacheProvider;
        // The web view gathers twelve providers, among them the observer and the view just built.
        // It must therefore follow them and precede every web binding below.
        Provider webSource = new WebViewFactory(context2, video, executor3, scheduler, tracker, requestInfoProvider, httpClient, observerProvider, viewProvider, util, adUtil, metadata, 0);
        webViewProvider = !(webSource instanceof CachingProvider) ? new CachingProvider<>(webSource) : webSource;
        webBundleListenerProvider = (Provider<ListenerBinding<BundleListener>>) (Provider) new PairFactory(webViewProvider, video, 3);

        // The bundle set is formed from three single bindings and two app sets. The single
        // bindings are the app bundle listener, the cached binding through its adLoader alias, and
        // the web binding.
        List bundleListeners = new ArrayList<>(3);
        List bundleListenerSets = new ArrayList<>(2);
        bundleListeners.add(appModules.bundleListener);
        bundleListenerSets.add(appModules.defaultBundleListeners);
        bundleListenerSets.add(appModules.extraBundleListeners);
        bundleListeners.add(adLoader);
        bundleListeners.add(webBundleListenerProvider);
        bundleListenerSetProvider = new SetProvider<>(bundleListeners, bundleListenerSets);

        // The bundle emitter is read again later: bundleSnapshotProvider derives from it, and the
        // presenter takes it directly.
        Provider bundleSource = new DerivedProviderFactory(bundleListenerSetProvider, 10);
        bundleProvider = !(bundleSource instanceof CachingProvider) ? new CachingProvider<>(bundleSource) : bundleSource;

        Provider<Context> context3 = appModules.contextProvider;
        Provider<JsonSource> jsonProvider = appComponent.jsonSourceProvider;
        Provider<Warmup> warmupProvider = appComponent.warmupProvider;
        Provider<AdWebSettings> webSettings2 = appComponent.webSettingsProvider;
        Provider<BundleEmitter> bundle = bundleProvider;
        // Page loader and token share context, JSON source, tracker, request info and web
        // settings. The loader adds warmup, and the token adds ad info and the ad unit id. The
        // injector, signals, page and scheduled page bindings each take the loader, the
        // ListenerExecutor and the token.
        Provider pageSource = new PageLoaderFactory(context3, jsonProvider, warmupProvider, tracker, requestInfoProvider, webSettings2, 1);
        pageLoaderProvider = !(pageSource instanceof CachingProvider) ? new CachingProvider<>(pageSource) : pageSource;
        Provider<Context> context4 = appModules.contextProvider;
        Provider<JsonSource> jsonProvider2 = appComponent.jsonSourceProvider;
        Provider<AdWebSettings> webSettings3 = appComponent.webSettingsProvider;
        Provider<AdInfo> adInfoProvider = appComponent.adInfoProvider;
        Provider<String> adUnit = appModules.adUnitIdProvider;
        Provider tokenSource = new TokenFactory(context4, jsonProvider2, tracker, requestInfoProvider, webSettings3, adInfoProvider, adUnit, 2);
        tokenProvider = !(tokenSource instanceof CachingProvider) ? new CachingProvider<>(tokenSource) : tokenSource;
        Provider pageInjectorSource = new adfactory.TripleFactory(pageLoaderProvider, video, tokenProvider, 15);
        pageInjectorListenerProvider = !(pageInjectorSource instanceof CachingProvider) ? new CachingProvider<>(pageInjectorSource) : pageInjectorSource;

        Provider<Executor> injectorExecutor = appComponent.executorProvider;
        // This local cacheProvider shadows the field but holds the same provider, since cache was
        // copied from the field. Later plain reads of cacheProvider in this constructor reach the
        // local.
        Provider<com.google.android.gms.internal.ads.q2_2> cacheProvider = cache;
        Provider cachedInjectorSource = new PairFactory(cacheProvider, injectorExecutor, 4);
        cachedInjectorListenerProvider = !(cachedInjectorSource instanceof CachingProvider) ? new CachingProvider<>(cachedInjectorSource) : cachedInjectorSource;

        webInjectorListenerProvider = (Provider<ListenerBinding<InjectorListener>>) (Provider) new PairBindingFactory(webViewProvider, video, 2);
        // The injector set has five single bindings (two from the app, then the page, cached and
        // web bindings) and two app sets. injectorEmitterProvider derives from it and goes to the
        // presenter.
        List injectorListeners = new ArrayList<>(5);
        List injectorListenerSets = new ArrayList<>(2);

        injectorListeners.add(appModules.firstInjectorListener);
        injectorListeners.add(appModules.secondInjectorListener);

        injectorListenerSets.add(appModules.defaultInjectorListeners);
        injectorListenerSets.add(appModules.extraInjectorListeners);

        injectorListeners.add(pageInjectorListenerProvider);
        injectorListeners.add(cachedInjectorListenerProvider);
        injectorListeners.add(webInjectorListenerProvider);

        injectorListenerSetProvider = new SetProvider<>(injectorListeners, injectorListenerSets);
        Provider injectorEmitterSource = new DerivedProviderFactory(injectorListenerSetProvider, 9);
        injectorEmitterProvider = !(injectorEmitterSource instanceof CachingProvider) ? new CachingProvider<>(injectorEmitterSource) : injectorEmitterSource;

        Provider pageSignalsSource = new adfactory.TripleFactory(pageLoaderProvider, video, tokenProvider, 16);
        pageSignalsListenerProvider = !(pageSignalsSource instanceof CachingProvider) ? new CachingProvider<>(pageSignalsSource) : pageSignalsSource;

        Provider<Executor> signalsExecutor = appComponent.executorProvider;
        Provider cachedSignalsSource = new PairBindingFactory(cacheProvider, signalsExecutor, 4);
        cachedSignalsListenerProvider = !(cachedSignalsSource instanceof CachingProvider) ? new CachingProvider<>(cachedSignalsSource) : cachedSignalsSource;

        Provider<Executor> relayExecutor = appComponent.executorProvider;
        Provider cachedRelaySource = new PairBindingFactory(cacheProvider, relayExecutor, 5);
        cachedRelayListenerProvider = !(cachedRelaySource instanceof CachingProvider) ? new CachingProvider<>(cachedRelaySource) : cachedRelaySource;

        List relayListeners = new ArrayList<>(1);
        List relayListenerSets = new ArrayList<>(1);
        relayListenerSets.add(appModules.relayListeners);
        relayListeners.add(cachedRelayListenerProvider);
        relayListenerSetProvider = new SetProvider<>(relayListeners, relayListenerSets);

        // The relay emitter combines the relay set with request info. It then feeds both a signals
        // binding and a render binding, so the relay chain must come before the signals and render
        // sets.
        Provider relayEmitterSource = new DualFactory(relayListenerSetProvider, requestInfoProvider, 3);
        relayEmitterProvider = !(relayEmitterSource instanceof CachingProvider) ? new CachingProvider<>(relayEmitterSource) : relayEmitterSource;

        // This relay signals binding and the web signals binding below are both assigned without a
        // CachingProvider.
        Provider relaySignalsSource = new PairFactory(relayEmitterProvider, video, 2);
        relaySignalsListenerProvider = (Provider<ListenerBinding<SignalsListener>>) (Provider) relaySignalsSource;

        Provider webSignalsSource = new DualFactory(webViewProvider, video, 1);
        webSignalsListenerProvider = (Provider<ListenerBinding<SignalsListener>>) (Provider) webSignalsSource;

        Provider fetcherSignalsSource = new adfactory.TripleFactory(fetcherProvider, video, signalsJsonProvider, 5);
        fetcherSignalsListenersProvider = !(fetcherSignalsSource instanceof CachingProvider) ? new CachingProvider<>(fetcherSignalsSource) : fetcherSignalsSource;

        // Six single bindings and three set sources. The fetcher's contribution goes in the set
        // list because fetcherSignalsListenersProvider yields a whole Set, not one binding.
        List signalsListeners = new ArrayList<>(6);
        List signalsListenerSets = new ArrayList<>(3);
        signalsListeners.add(appModules.firstSignalsListener);
        signalsListeners.add(appModules.secondSignalsListener);
        signalsListenerSets.add(appModules.defaultSignalsListeners);
        signalsListenerSets.add(appModules.extraSignalsListeners);
        signalsListeners.add(pageSignalsListenerProvider);
        signalsListeners.add(cachedSignalsListenerProvider);
        signalsListeners.add(relaySignalsListenerProvider);
        signalsListeners.add(webSignalsListenerProvider);
        signalsListenerSets.add(fetcherSignalsListenersProvider);
        signalsListenerSetProvider = new SetProvider<>(signalsListeners, signalsListenerSets);

        Provider signalsTokenSource = new DerivedValueFactory(signalsListenerSetProvider, 8);
        signalsTokenProvider = !(signalsTokenSource instanceof CachingProvider) ? new CachingProvider<>(signalsTokenSource) : signalsTokenSource;

        Provider<AdSettings> adSettings2 = appComponent.adSettingsProvider;
        // The settings listener reads request info and ad settings. Its binding at the next step
        // stays unwrapped and is the only single entry beside the app settings set.
        Provider settingsSource = new BinaryFactory(requestInfoProvider, adSettings2, 6);
        settingsListenerProvider = !(settingsSource instanceof CachingProvider) ? new CachingProvider<>(settingsSource) : settingsSource;

        settingsListenerBindingProvider = new DualFactory(settingsListenerProvider, video, 0);
        List settingsListeners = new ArrayList<>(1);
        List settingsListenerSets = new ArrayList<>(1);
        settingsListenerSets.add(appModules.settingsListeners);
        settingsListeners.add(settingsListenerBindingProvider);
        settingsListenerSetProvider = new SetProvider<>(settingsListeners, settingsListenerSets);

        Provider settingsEmitterSource = new DerivedValueFactory(settingsListenerSetProvider, 14);
        settingsEmitterProvider = !(settingsEmitterSource instanceof CachingProvider) ? new CachingProvider<>(settingsEmitterSource) : settingsEmitterSource;

        Provider<Executor> cacheExecutor = appComponent.executorProvider;
        Provider cacheListenerSource = new PairFactory(cacheProvider, cacheExecutor, 6);
        cacheListenerProvider = !(cacheListenerSource instanceof CachingProvider) ? new CachingProvider<>(cacheListenerSource) : cacheListenerSource;

        // One cached binding plus the app cache set. Only the presenter reads
        // cacheEmitterProvider.
        List cacheListeners = new ArrayList<>(1);
        List cacheListenerSets = new ArrayList<>(1);
        cacheListenerSets.add(appModules.cacheListeners);
        cacheListeners.add(cacheListenerProvider);
        cacheListenerSetProvider = new SetProvider<>(cacheListeners, cacheListenerSets);

        Provider cacheEmitterSource = new DerivedProviderFactory(cacheListenerSetProvider, 16);
        cacheEmitterProvider = !(cacheEmitterSource instanceof CachingProvider) ? new CachingProvider<>(cacheEmitterSource) : cacheEmitterSource;

        Provider<Executor> renderExecutor = appComponent.executorProvider;
        Provider cachedRenderSource = new PairFactory(cacheProvider, renderExecutor, 5);
        cachedRenderListenerProvider = !(cachedRenderSource instanceof CachingProvider) ? new CachingProvider<>(cachedRenderSource) : cachedRenderSource;

        // Pairs the relay emitter with the ListenerExecutor and is left unwrapped.
        relayRenderListenerProvider = (Provider<ListenerBinding<RenderListener>>) (Provider) new BinaryFactory(relayEmitterProvider, video, 1);

        // The render set joins the cached binding and the relay binding with the app render set,
        // and its emitter feeds emitterBundleProvider.
        List renderListeners = new ArrayList<>(2);
        List renderListenerSets = new ArrayList<>(1);
        renderListenerSets.add(appModules.renderListeners);
        renderListeners.add(cachedRenderListenerProvider);
        renderListeners.add(relayRenderListenerProvider);
        renderListenerSetProvider = new SetProvider<>(renderListeners, renderListenerSets);

        Provider renderEmitterSource = new DerivedProviderFactory(renderListenerSetProvider, 11);
        renderEmitterProvider = !(renderEmitterSource instanceof CachingProvider) ? new CachingProvider<>(renderEmitterSource) : renderEmitterSource;

        // Needs the signals and render emitters, so both chains must be complete before this step.
        Provider emitterBundleSource = new adfactory.TripleFactory(requestInfoProvider, signalsTokenProvider, renderEmitterProvider, 11);
        emitterBundleProvider = (Object) emitterBundleSource instanceof CachingProvider ? (Provider<EmitterBundle>) (Provider) emitterBundleSource : new CachingProvider<>(emitterBundleSource);

        // BuilderSetFactory produces a whole Set, so it is added to builderListenerSets rather
        // than to the single bindings.
        Provider adSignalsBuilder = new BuilderSetFactory(adSettingsModule, emitterBundleProvider);
        adSettingsBuilderListenersProvider = (Provider<Set<ListenerBinding<BuilderListener>>>) (Provider) adSignalsBuilder;

        adbase.Counter counter = county;
        // Shares the component counter and storageProvider with the loader binding built near the
        // top.
        Provider storageBuilderSource = new CountedBindingFactory(counter, storageProvider, 1);
        storageBuilderListenerProvider = !(storageBuilderSource instanceof CachingProvider) ? new CachingProvider<>(storageBuilderSource) : storageBuilderSource;

        webBuilderListenerProvider = (Provider<ListenerBinding<BuilderListener>>) (Provider) new PairBindingFactory(webViewProvider, video, 3);

        // The builder set has six single bindings (four from the app, plus the storage and web
        // bindings) and four set sources (three app sets and the adSettingsModule set).
        List builderListeners = new ArrayList<>(6);
        List builderListenerSets = new ArrayList<>(4);

        builderListeners.add(appModules.firstBuilderListener);
        builderListeners.add(appModules.secondBuilderListener);
        builderListeners.add(appModules.thirdBuilderListener);
        builderListenerSets.add(appModules.defaultBuilderListeners);
        builderListenerSets.add(appModules.extraBuilderListeners);
        builderListenerSets.add(appModules.additionalBuilderListeners);
        builderListeners.add(appModules.fourthBuilderListener);
        builderListenerSets.add(adSettingsBuilderListenersProvider);
        builderListeners.add(storageBuilderListenerProvider);
        builderListeners.add(webBuilderListenerProvider);
        builderListenerSetProvider = new SetProvider<>(builderListeners, builderListenerSets);

        Provider builderEmitterSource = new DerivedValueFactory(builderListenerSetProvider, 10);
        builderEmitterProvider = !(builderEmitterSource instanceof CachingProvider) ? new CachingProvider<>(builderEmitterSource) : builderEmitterSource;

        Provider<BundleEmitter> bundle2 = bundleProvider;
        // The snapshot derives from the bundle emitter. The outcome binding next pairs it with the
        // shared counter and is left unwrapped.
        Provider snapshotSource = new DerivedProviderFactory(bundle2, 8);
        bundleSnapshotProvider = !(snapshotSource instanceof CachingProvider) ? new CachingProvider<>(snapshotSource) : snapshotSource;

        snapshotOutcomeListenerProvider = new CountedBindingFactory(counter, bundleSnapshotProvider, 0);

        Provider<Executor> outcomeExecutor = appComponent.executorProvider;
        Provider cachedOutcomeSource = new BinaryFactory(cacheProvider, outcomeExecutor, 5);
        cachedOutcomeListenerProvider = !(cachedOutcomeSource instanceof CachingProvider) ? new CachingProvider<>(cachedOutcomeSource) : cachedOutcomeSource;

        // The outcome set holds the snapshot and cached bindings plus the app outcome set, and its
        // emitter is passed to the presenter.
        List outcomeListeners = new ArrayList<>(2);
        List outcomeListenerSets = new ArrayList<>(1);
        outcomeListenerSets.add(appModules.outcomeListeners);
        outcomeListeners.add(snapshotOutcomeListenerProvider);
        outcomeListeners.add(cachedOutcomeListenerProvider);
        outcomeListenerSetProvider = new SetProvider<>(outcomeListeners, outcomeListenerSets);

        Provider outcomeEmitterSource = new DerivedValueFactory(outcomeListenerSetProvider, 12);
        outcomeEmitterProvider = !(outcomeEmitterSource instanceof CachingProvider) ? new CachingProvider<>(outcomeEmitterSource) : outcomeEmitterSource;

        // No single bindings here, and the app ad listener set is the only source.
        // Collections.emptyList() is immutable, so adding a binding later needs a mutable list
        // instead.
        List adLoaderSet = Collections.emptyList();
        List adLoaderSetSingleton = new ArrayList<>(1);
        adLoaderSetSingleton.add(appModules.adListeners);
        adLoaderSetProvider = new SetProvider<>(adLoaderSet, adLoaderSetSingleton);

        Provider adListenerEmitterSource = new AdListenerEmitterFactory(adLoaderSetProvider);
        adListenerEmitterProvider = !(adListenerEmitterSource instanceof CachingProvider) ? new CachingProvider<>(adListenerEmitterSource) : adListenerEmitterSource;

        Provider pageListenerSource = new adfactory.TripleFactory(pageLoaderProvider, video, tokenProvider, 14);
        pageListenerProvider = !(pageListenerSource instanceof CachingProvider) ? new CachingProvider<>(pageListenerSource) : pageListenerSource;

        List pageListeners = new ArrayList<>(1);
        // The page set has one single binding and no set sources; this empty list is immutable as
        // well.
        List pageListenerSets = Collections.emptyList();
        pageListeners.add(pageListenerProvider);
        pageListenerSetProvider = new SetProvider<>(pageListeners, pageListenerSets);

        Provider pageEmitterSource = new DerivedValueFactory(pageListenerSetProvider, 13);
        pageEmitterProvider = !(pageEmitterSource instanceof CachingProvider) ? new CachingProvider<>(pageEmitterSource) : pageEmitterSource;

        // The interaction set holds the cached and web bindings plus the app interaction set.
        Provider cachedInteractionSource = new DualFactory(cacheProvider, appComponent.executorProvider, 2);
        cachedInteractionListenerProvider = !(cachedInteractionSource instanceof CachingProvider) ? new CachingProvider<>(cachedInteractionSource) : cachedInteractionSource;

        webInteractionListenerProvider = (Provider<ListenerBinding<InteractionListener>>) (Provider) new BinaryFactory(webViewProvider, video, 3);

        List interactionListeners = new ArrayList<>(2);
        List interactionListenerSets = new ArrayList<>(1);
        interactionListenerSets.add(appModules.interactionListeners);
        interactionListeners.add(cachedInteractionListenerProvider);
        interactionListeners.add(webInteractionListenerProvider);
        interactionListenerSetProvider = new SetProvider<>(interactionListeners, interactionListenerSets);

        interactionEmitterProvider = new InteractionEmitterFactory(interactionListenerSetProvider);

        Provider scheduledListenerSource = new adfactory.TripleFactory(pageLoaderProvider, video, tokenProvider, 13);
        scheduledListenerProvider = !(scheduledListenerSource instanceof CachingProvider) ? new CachingProvider<>(scheduledListenerSource) : scheduledListenerSource;

        List scheduledListeners = new ArrayList<>(1);
        List scheduledListenerSets = Collections.emptyList();
        scheduledListeners.add(scheduledListenerProvider);
        scheduledListenerSetProvider = new SetProvider<>(scheduledListeners, scheduledListenerSets);

        Provider<ScheduledExecutorService> scheduler2 = appComponent.scheduledExecutorProvider;
        // The scheduled emitter takes the unwrapped interaction emitter, the scheduled set, the
        // ListenerExecutor and the app scheduled executor service, so it must follow both sets.
        Provider scheduledEmitterSource = new QuadFactory(interactionEmitterProvider, scheduledListenerSetProvider, video, scheduler2, 5);
        scheduledEmitterProvider = !(scheduledEmitterSource instanceof CachingProvider) ? new CachingProvider<>(scheduledEmitterSource) : scheduledEmitterSource;

        // Ping has no single bindings, only three set sources: the app set, this adSettingsModule
        // set built from the emitter bundle, and the fetcher's set.
        adSettingsPingListenersProvider = (Provider<Set<ListenerBinding<PingListener>>>) (Provider) new PingSetFactory(adSettingsModule, emitterBundleProvider);

        Provider fetcherPingSource = new adfactory.TripleFactory(fetcherProvider, video, signalsJsonProvider, 7);
        fetcherPingListenersProvider = !(fetcherPingSource instanceof CachingProvider) ? new CachingProvider<>(fetcherPingSource) : fetcherPingSource;

        List pingListeners = Collections.emptyList();
        List pingListenerSets = new ArrayList<>(3);
        pingListenerSets.add(appModules.pingListeners);
        pingListenerSets.add(adSettingsPingListenersProvider);
        pingListenerSets.add(fetcherPingListenersProvider);
        pingListenerSetProvider = new SetProvider<>(pingListeners, pingListenerSets);

        // The pinger combines the application context, the merged ping set and request info.
        Provider pinger = new adfactory.TripleFactory(appModules.applicationContextProvider, pingListenerSetProvider, requestInfoProvider, 19);
        pingerProvider = (Object) pinger instanceof CachingProvider ? (Provider<com.google.android.gms.internal.ads.s2_2>) (Provider) pinger : new CachingProvider<>(pinger);

        // The signal collector takes the component's signal holder, the application context, the
        // clock, request info and the app reporter.
        Provider signalCollectorSource = new SignalCollectorFactory(signalHolder, appModules.applicationContextProvider, appComponent.clockProvider, requestInfoProvider, appComponent.reporterProvider);
        signalCollectorProvider = !(signalCollectorSource instanceof CachingProvider) ? new CachingProvider<>(signalCollectorSource) : signalCollectorSource;

        // The internal ad needs the event bus, the application context and the signal collector,
        // so it follows signalCollectorProvider.
        Provider internalAd = new InternalAdFactory(eventBus, appModules.applicationContextProvider, signalCollectorProvider);
        this.internalAdProvider = (Object) internalAd instanceof CachingProvider ? (Provider<com.google.android.gms.ads.internal.a_2>) (Provider) internalAd : new CachingProvider<>(internalAd);

        List statusListeners = Collections.emptyList();
        List statusListenerSets = new ArrayList<>(1);
        statusListenerSets.add(appModules.statusListeners);
        statusListenerSetProvider = new SetProvider<>(statusListeners, statusListenerSets);

        // Status listeners come only from the app set, so the status emitter sees no bindings
        // built by this component.
        Provider statusEmitterSource = new DerivedProviderFactory(statusListenerSetProvider, 12);
        statusEmitterProvider = (Object) statusEmitterSource instanceof CachingProvider ? (Provider<StatusEmitter>) (Provider) statusEmitterSource : new CachingProvider<>(statusEmitterSource);

        Provider<AdExecutor> adExecutor = appModules.adExecutorProvider;
        Provider<LoaderRegistry> adLoaders = appModules.loaderRegistryProvider;
        Provider<Executor> scheduler3 = appComponent.executorProvider;
        Provider<SignalOperations> signalOps = appComponent.signalOperationsProvider;
        Provider<AdWebSettings> webSettings4 = appComponent.webSettingsProvider;
        Provider<AdSettings> adSettings4 = appComponent.adSettingsProvider;
        Provider<Warmup> warmup = appComponent.warmupProvider;
        Provider<AdInfo> adInfo = appComponent.adInfoProvider;

        // Besides the component's own providers, this takes the eight app-level providers read
        // just above: two from appModules and six from appComponent.
        Provider presenterSource = new PresenterFactory(injectorEmitterProvider, bundleProvider, adExecutor, outcomeEmitterProvider, adLoaders,
                scheduler3, pingerProvider, fetcherProvider, internalAdProvider, signalCollectorProvider,
                signalOps, statusEmitterProvider, webSettings4, adSettings4, warmup, adInfo, cacheEmitterProvider, 1);

        presenterProvider = !(presenterSource instanceof CachingProvider) ? new CachingProvider<>(presenterSource) : presenterSource;
    }

    @Override
    public final SignalsEmitter provideSignals() {
        SignalsEmitter holder = signalsTokenProvider.get();
        return holder;
    }
}
