/*
 * Builds, in its constructor, the graph of providers behind one ad: its signals, event
 * dispatchers, loader parts and presenter. Each provider is linked to the providers it depends on
 * and kept in a public final field. Inputs come from two parent components (appComponent,
 * moduleComponent) and two per-ad objects passed in (adSessionBuilder, adRequestBuilder). For each
 * kind of item, single-binding providers and whole-set providers are gathered into two lists and
 * handed to a SetFactory, and a dispatcher provider is then layered on that set. The overridden
 * accessors call get() on these fields, and createAdLoader also reads several session and request
 * fields directly.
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

// Wires the ad's providers together; most providers are wrapped in a CachedProvider so each value is built once.
public final class AdComponent extends ComponentBase {
    /**
     * App-wide parent component; the constructor reads executor, scheduledExecutor, adSettings,
     * settings, requestContext, clientInfo, consent, metadata, loaderConfig, presenterConfig,
     * cookies, adPolicy, timer and others from it, and createAdLoader reads requestTimer.
     */
    public final AppComponent appComponent;
    /**
     * Module-level parent component; it supplies the context and appContext providers, the
     * module-contributed bindings and sets added to each SetFactory list, and the state, config,
     * adConfig, adEvents and responses values read outside the constructor.
     */
    public final ModuleComponent moduleComponent;
    /**
     * Constructed here with argument 1 and passed to three factories: signalSource,
     * signalLoadBindingSource and monitorCallbackBindingSource.
     */
    public final adclient.SignalsHolder signalsHolder;
    /**
     * Per-ad input passed to the view factories; createAdLoader also reads its viewHolder and
     * viewInfo fields directly and rejects a null in either.
     */
    public final AdSessionBuilder adSessionBuilder;
    /**
     * Per-ad input passed to many factories below; createAdLoader also reads its members b and c
     * directly and calls its p method.
     */
    public final com.google.android.gms.internal.ads.j0_2 adRequestBuilder;
    public final adutil.AdIdProvider adIdProvider;
    public final DeviceInfoProvider deviceInfoProvider;
    /**
     * Built directly from adSessionBuilder with no CachedProvider wrapper; it is passed to
     * fourteen factory constructors in the constructor.
     */
    public final Provider<ViewInfo> viewInfoSource;
    public final Provider contextSignalSource;
    public final Provider<Binding<SignalItem>> signalSource;
    public final Provider<SessionItem> sessionSource;
    public final Provider<JSONObject> jsonConfigSource;
    public final Provider<AdMetadata> adSettingsSource;
    public final Provider<NetworkInfo> networkInfoSource;
    public final Provider<AdEvent> adEventSource;
    public final Provider<com.google.android.gms.internal.ads.k2_2> requestExecutorSource;
    public final Provider<Set<Binding<SignalItem>>> responseSource;
    public final Provider<com.google.android.gms.internal.ads.c2_2> consentSource;
    public final Provider<LoggerItem> loggerSource;
    public final Provider<Binding<SignalItem>> adSignalSource;
    public final Provider<Set<Binding<SignalItem>>> signalSetSource;
    public final Provider<TrackerItem> adTrackerSource;
    /**
     * The provider from DispatchHolder.INSTANCE after wrapping; the constructor also reaches it
     * through the local aliases dispatches and dispatchSource, and createAdLoader calls get() on
     * it for the AdLoader.
     */
    public final Provider<com.google.android.gms.internal.ads.q2_2> eventSource;
    public final Provider<Binding<ViewItem>> viewProviderSource;
    public final Provider<ViewHolder> viewSource;
    public final Provider<AdViewItem> adViewSource;
    public final Provider<AdViewState> adViewHolder;
    public final Provider<View> viewProvider;
    /**
     * Feeds five loader bindings (view, event, interaction, load and close), each built with
     * responseFactory as the second argument.
     */
    public final Provider<com.google.android.gms.internal.ads.j2_2> adLoaderSource;
    public final Provider<Binding<ViewItem>> loaderViewBindingSource;
    public final Provider<PresenterItem> presenterSource;
    public final Provider<OverlayItem> overlaySource;
    public final Provider<Binding<EventItem>> eventBindingSource;
    public final Provider<Binding<EventItem>> executorEventBindingSource;
    public final Provider<Binding<com.google.android.gms.internal.ads.o2_2>> notificationBindingSource;
    public final Provider<Set<Binding<com.google.android.gms.internal.ads.o2_2>>> notificationSetSource;
    public final Provider<PolicyItem> policySource;
    public final Provider<Binding<EventItem>> policyEventBindingSource;
    public final Provider<Binding<EventItem>> loaderEventBindingSource;
    public final Provider<Set<Binding<EventItem>>> requestEventSetSource;
    public final Provider<Set<Binding<EventItem>>> eventSetSource;
    public final Provider<EventDispatcher> eventDispatcherSource;
    /**
     * Depends on eventDispatcherSource and feeds the monitor view, app-event and close sets, plus
     * the p call in createAdLoader.
     */
    public final Provider<ScheduledMonitor> scheduledMonitorSource;
    public final Provider<Set<Binding<ViewItem>>> monitorViewSetSource;
    public final Provider<ContextItem> contextItemSource;
    public final Provider<View> contentViewSource;
    public final Provider<com.google.android.gms.internal.ads.v2_2> hostSource;
    public final Provider<Binding<ViewItem>> hostViewBindingSource;
    public final Provider<Set<Binding<ViewItem>>> viewSetSource;
    public final Provider<ViewDispatcher> viewDispatcherSource;
    public final Provider<Binding<InteractionItem>> presenterInteractionBindingSource;
    public final Provider<Binding<InteractionItem>> executorInteractionBindingSource;
    public final Provider<Binding<InteractionItem>> loaderInteractionBindingSource;
    public final Provider<Set<Binding<InteractionItem>>> interactionSetSource;
    public final Provider<InteractionDispatcher> interactionDispatcherSource;
    public final Provider<ImpressionItem> impressionSource;
    public final Provider<Binding<ImpressionItem>> impressionBindingSource;
    public final Provider<Set<Binding<ImpressionItem>>> impressionSetSource;
    public final Provider<ImpressionDispatcher> impressionDispatcherSource;
    public final Provider<Binding<ListenerItem>> listenerBindingSource;
    public final Provider<Set<Binding<ListenerItem>>> listenerSetSource;
    public final Provider<ListenerDispatcher> listenerDispatcherSource;
    public final Provider<Binding<LoadItem>> signalLoadBindingSource;
    public final Provider<Binding<LoadItem>> loaderLoadBindingSource;
    public final Provider<LoadContext> loadContextSource;
    public final Provider<Binding<LoadItem>> contextLoadBindingSource;
    public final Provider<Binding<LoadItem>> mappedLoadBindingSource;
    public final Provider<Set<Binding<LoadItem>>> loadSetSource;
    public final Provider<LoadDispatcher> loadDispatcherSource;
    public final Provider<ViewMonitor> viewMonitorSource;
    public final Provider<Binding<adclient.AdCallback>> monitorCallbackBindingSource;
    public final Provider<Binding<adclient.AdCallback>> executorCallbackBindingSource;
    public final Provider<Set<Binding<adclient.AdCallback>>> requestCallbackSetSource;
    public final Provider<Binding<adclient.AdCallback>> contextCallbackBindingSource;
    public final Provider<Set<Binding<adclient.AdCallback>>> callbackSetSource;
    public final Provider<CallbackDispatcher> callbackDispatcherSource;
    public final Provider<Set<Binding<com.google.android.gms.ads.c_2.a_2>>> appEventListenerSetSource;
    public final Provider<com.google.android.gms.internal.ads.t2_2> appEventHandlerSource;
    public final Provider<Binding<AppEventItem>> appEventBindingSource;
    public final Provider<Set<Binding<AppEventItem>>> monitorAppEventSetSource;
    public final Provider<Set<Binding<AppEventItem>>> appEventSetSource;
    public final Provider<AppEventDispatcher> appEventDispatcherSource;
    public final Provider<Binding<CloseItem>> executorCloseBindingSource;
    public final Provider<Binding<CloseItem>> loaderCloseBindingSource;
    public final Provider<Set<Binding<CloseItem>>> monitorCloseSetSource;
    public final Provider<Set<Binding<CloseItem>>> closeSetSource;
    public final Provider<CloseDispatcher> closeDispatcherSource;
    public final Provider<Binding<FailureItem>> failureBindingSource;
    public final Provider<Set<Binding<FailureItem>>> failureSetSource;
    public final Provider<FailureDispatcher> failureDispatcherSource;
    public final Provider<VideoItem> videoSource;
    public final Provider<Set<Binding<VideoItem>>> videoBindingSetSource;
    public final Provider<Set<Binding<VideoItem>>> videoSetSource;
    public final Provider<VideoDispatcher> videoDispatcherSource;
    public final Provider<CallbackAggregator> callbackAggregatorSource;
    public final Provider<Set<Binding<AdapterItem>>> requestAdapterSetSource;
    public final Provider<Set<Binding<AdapterItem>>> adapterSetSource;
    public final Provider<com.google.android.gms.internal.ads.s2_2> adapterHostSource;
    public final Provider<ContentLoader> contentLoaderSource;
    public final Provider<com.google.android.gms.ads.internal.a_2> adManagerSource;
    public final Provider<Binding<DisposeItem>> disposeBindingSource;
    public final Provider<Set<Binding<DisposeItem>>> disposeSetSource;
    public final Provider<DisposeDispatcher> disposeDispatcherSource;
    /**
     * Assigned last, because its factory takes seventeen providers that must all be assigned
     * before it.
     */
    public final Provider<AdPresenter> adPresenterSource;

    /**
     * The constructor calls get() on nothing; it only passes provider objects along. A field
     * passed on before its own assignment would be passed as null, so any reordering must keep
     * each field assigned above its first use.
     */
    public AdComponent(AppComponent appComponent, ModuleComponent moduleComponent, AdSessionBuilder adSessionBuilder, com.google.android.gms.internal.ads.j0_2 adRequestBuilder) {
        this.appComponent = appComponent;
        this.moduleComponent = moduleComponent;
        this.signalsHolder = new adclient.SignalsHolder(1);
        // Local only; its single use is the SignalFactory that builds adSignalSource.
        com.google.android.gms.internal.ads.m1_2 signalConfig = new com.google.android.gms.internal.ads.m1_2(3);
        this.adSessionBuilder = adSessionBuilder;
        this.adRequestBuilder = adRequestBuilder;
        // Used once, by the BridgeFactory behind adManagerSource.
        adIdProvider = new adutil.AdIdProvider(1);
        // Used once, as the first argument of the MappingFactory behind contentLoaderSource.
        deviceInfoProvider = new DeviceInfoProvider(2);
        this.viewInfoSource = new ViewInfoFactory(adSessionBuilder);
        Provider<Context> appContext = moduleComponent.appContext;
        Provider<adruntime.RuntimeConfig> runtimeConfig = appComponent.runtimeConfig;
        Provider contextSignalFactory = new adfactory.ContextFactory(appContext, this.viewInfoSource, runtimeConfig, 18);
        // Read here but not passed anywhere.
        Object uninitialized = CachedProvider.UNINITIALIZED;
        // Wrap pattern used throughout: a provider that is already a CachedProvider is reused as
        // is, so it is never wrapped twice; any other provider gets a new CachedProvider around
        // it.
        this.contextSignalSource = !(contextSignalFactory instanceof CachedProvider) ? new CachedProvider<>(contextSignalFactory) : contextSignalFactory;
        SignalFactory signalFactory = new SignalFactory(this.signalsHolder, this.contextSignalSource);
        // The cast to Object lets the instanceof test compile whatever the static type of
        // signalFactory is. The cast through raw Provider lets the result be assigned to the
        // parameterized field without a compile error.
        this.signalSource = (Object) signalFactory instanceof CachedProvider ? (Provider<Binding<SignalItem>>) (Provider) signalFactory : new CachedProvider<>(signalFactory);
        Provider<com.google.android.gms.internal.ads.v0_2> versionProvider = appComponent.versionProvider;
        SessionFactory sessionFactory = new SessionFactory(versionProvider, 5);
        this.sessionSource = (Object) sessionFactory instanceof CachedProvider ? (Provider<SessionItem>) (Provider) sessionFactory : new CachedProvider<>(sessionFactory);
        JsonConfigFactory jsonConfigFactory = new JsonConfigFactory(this.viewInfoSource, 6);
        this.jsonConfigSource = (Object) jsonConfigFactory instanceof CachedProvider ? (Provider<JSONObject>) (Provider) jsonConfigFactory : new CachedProvider<>(jsonConfigFactory);
        Provider<AdSettingsItem> adSettings = appComponent.adSettings;
        // Singleton instance handed to AdSettingsProvider as its fourth argument.
        AdSettingsFactory adSettingsFactory = AdPolicyHolder.INSTANCE;
        // Alias of sessionSource, reused by the adEvent and request-executor factories.
        Provider<SessionItem> sessions = this.sessionSource;
        Provider<JSONObject> jsonConfig;
        // The assignment inside the argument list sets the jsonConfig alias and passes it in a
        // single step. That alias becomes requestJsonConfig at the response factory and later
        // reaches requestEventSetSource.
        Provider adMetadataProvider = new AdSettingsProvider(this.viewInfoSource, adSettings, jsonConfig = this.jsonConfigSource, adSettingsFactory, 0);
        adSettingsSource = !(adMetadataProvider instanceof CachedProvider) ? new CachedProvider<>(adMetadataProvider) : adMetadataProvider;
        Provider<Context> context = moduleComponent.context;
        // Needs adSettingsSource, so it must follow that assignment.
        NetworkFactory networkFactory = new NetworkFactory(context, adSettingsSource, 1);
        networkInfoSource = (Object) networkFactory instanceof CachedProvider ? (Provider<NetworkInfo>) (Provider) networkFactory : new CachedProvider<>(networkFactory);
        AdEventFactory adEventFactory = AdEventHolder.INSTANCE;
        Provider adEventProvider = new adfactory.ContextFactory(adSettingsSource, sessions, adEventFactory, 4);
        this.adEventSource = !(adEventProvider instanceof CachedProvider) ? new CachedProvider<>(adEventProvider) : adEventProvider;
        Provider<Executor> executor = appComponent.executor;
        Provider<adsettings.SettingsItem> settings = appComponent.settings;
        // Draws on sessions, network info, the executor, adEventSource and settings. Its result
        // later feeds the response, request-event, request-callback and request-adapter sets as
        // well as the presenter.
        RequestExecutorFactory requestExecutorFactory = new RequestExecutorFactory(sessions, networkInfoSource, executor, this.adEventSource, settings, 1);
        this.requestExecutorSource = (Object) requestExecutorFactory instanceof CachedProvider ? (Provider<com.google.android.gms.internal.ads.k2_2>) (Provider) requestExecutorFactory : new CachedProvider<>(requestExecutorFactory);
        // Singleton passed on to nineteen later factory calls, usually as the second argument.
        ResponseFactory responseFactory = ResponseHolder.INSTANCE;
        Provider<JSONObject> requestJsonConfig;
        // The inline assignment makes requestJsonConfig the same provider as jsonConfig, which is
        // jsonConfigSource.
        Provider responseProvider = new adfactory.ContextFactory(this.requestExecutorSource, responseFactory, requestJsonConfig = jsonConfig, 6);
        this.responseSource = !(responseProvider instanceof CachedProvider) ? new CachedProvider<>(responseProvider) : responseProvider;
        // Left unwrapped; besides loggerSource, it is also passed to the load-context factory
        // further down.
        consentSource = new ConsentFactory(adRequestBuilder);
        this.loggerSource = new PolicyFactory(consentSource);
        // Left unwrapped and cast through raw Provider; it is the second single binding in the
        // signal set.
        adSignalSource = (Provider<Binding<SignalItem>>) (Provider) new SignalFactory(signalConfig, this.loggerSource);
        // Read here but not passed anywhere.
        int setSize = SetFactory.DEFAULT_SIZE;
        // The two capacities match the adds below: two single bindings (signalSource,
        // adSignalSource) and three set providers (the two module signal sets, then
        // responseSource). ArrayList grows past its initial capacity, so a later extra add does
        // not fail.
        ArrayList signalBindings = new ArrayList<>(2);
        ArrayList signalSets = new ArrayList<>(3);
        // The adds to the two lists are interleaved, but only the order inside each list is kept:
        // the sets list holds firstSignalSet, secondSignalSet, responseSource.
        signalSets.add(moduleComponent.firstSignalSet);
        signalSets.add(moduleComponent.secondSignalSet);
        signalBindings.add(this.signalSource);
        signalSets.add(this.responseSource);
        signalBindings.add(adSignalSource);
        // The first list holds providers of single Binding values and the second holds providers
        // of whole Set values, matching the generic types of the fields added to each.
        signalSetSource = new SetFactory<>(signalBindings, signalSets);
        // Built from the signal set; its value is reached by createAdLoader, getMetadataProvider
        // and videoSource.
        Provider trackerProvider = new JsonConfigFactory(signalSetSource, 9);
        this.adTrackerSource = !(trackerProvider instanceof CachedProvider) ? new CachedProvider<>(trackerProvider) : trackerProvider;
        // DispatchHolder.INSTANCE is itself a Provider, so it goes through the same wrap pattern.
        Provider dispatchProvider = DispatchHolder.INSTANCE;
        eventSource = !(dispatchProvider instanceof CachedProvider) ? new CachedProvider<>(dispatchProvider) : dispatchProvider;
        Provider<Executor> viewExecutor = appComponent.executor;
        // Pairs eventSource with the app executor; the result reaches the view set through the
        // viewBindings alias.
        EventFactory viewBindingFactory = new EventFactory(eventSource, viewExecutor, 4);
        viewProviderSource = (Object) viewBindingFactory instanceof CachedProvider ? (Provider<Binding<ViewItem>>) (Provider) viewBindingFactory : new CachedProvider<>(viewBindingFactory);
        // Both view providers are built straight from adSessionBuilder and left unwrapped.
        this.viewSource = new ViewHolderFactory(adSessionBuilder);
        adViewSource = new AdViewFactory(adSessionBuilder);
        Provider<RequestContext> requestContext = appComponent.requestContext;
        Provider<ClientInfo> clientInfo = appComponent.clientInfo;
        // These aliases are read later: viewHolders by the loader, presenter and overlay, and
        // viewBindings by the view set.
        Provider<ViewHolder> viewHolders = this.viewSource;
        Provider<Binding<ViewItem>> viewBindings = viewProviderSource;
        // Combines requestContext, clientInfo, viewInfoSource and adViewSource; the loader
        // provider takes the result.
        Provider adViewStateProvider = new AdSettingsProvider(requestContext, clientInfo, this.viewInfoSource, adViewSource, 28);
        adViewHolder = !(adViewStateProvider instanceof CachedProvider) ? new CachedProvider<>(adViewStateProvider) : adViewStateProvider;
        // Cast through raw Provider to fit the View type; its only consumer is the loader
        // provider.
        viewProvider = (Provider<View>) (Provider) new adfactory.ContainerViewFactory(adRequestBuilder);
        Provider<Context> loaderContext = moduleComponent.context;
        Provider<Executor> loaderExecutor = appComponent.executor;
        Provider<ScheduledExecutorService> scheduledExecutor = appComponent.scheduledExecutor;
        Provider<LoaderItem> loaderItem = moduleComponent.loaderItem;
        Provider<LoaderConfig> loaderConfig = appComponent.loaderConfig;
        Provider<AdRequestItem> adRequest = moduleComponent.adRequest;
        // Declared here but first used later: requestExecutors by the request-event set and
        // dispatches by the executor bindings.
        Provider<com.google.android.gms.internal.ads.k2_2> requestExecutors = this.requestExecutorSource;
        Provider<com.google.android.gms.internal.ads.u1_2> cookies = appComponent.cookies;
        Provider<com.google.android.gms.internal.ads.q2_2> dispatches = eventSource;
        // Takes twelve providers and singletons plus an integer. Every input it uses, including
        // adViewHolder and viewProvider, must be assigned above this line.
        Provider loaderProvider = new LoaderProvider(loaderContext, responseFactory, loaderExecutor, scheduledExecutor, viewHolders, this.viewInfoSource, loaderItem, adViewHolder, viewProvider, loaderConfig, adRequest, cookies, 0);
        adLoaderSource = !(loaderProvider instanceof CachedProvider) ? new CachedProvider<>(loaderProvider) : loaderProvider;
        // Cast through raw Provider because NetworkFactory is reused for several binding types in
        // this constructor.
        loaderViewBindingSource = (Provider<Binding<ViewItem>>) (Provider) new NetworkFactory(adLoaderSource, responseFactory, 3);
        Provider<Context> presenterContext = moduleComponent.context;
        Provider<PresenterConfig> presenterConfig = appComponent.presenterConfig;
        Provider<ConsentItem> consent = appComponent.consent;
        Provider<RequestContext> presenterRequestContext = appComponent.requestContext;
        // Shares viewHolders, viewInfoSource and the request context with the overlay provider
        // below.
        Provider presenterProvider = new PresenterProvider(presenterContext, presenterConfig, consent, viewHolders, this.viewInfoSource, presenterRequestContext, 1);
        presenterSource = !(presenterProvider instanceof CachedProvider) ? new CachedProvider<>(presenterProvider) : presenterProvider;
        Provider<Context> overlayContext = moduleComponent.context;
        Provider<PresenterConfig> overlayPresenterConfig = appComponent.presenterConfig;
        Provider<RequestContext> overlayRequestContext = appComponent.requestContext;
        Provider<MetadataItem> metadata = appComponent.metadata;
        Provider<String> identifier = moduleComponent.identifier;
        Provider<Binding<ViewItem>> loaderViewBindings = loaderViewBindingSource;
        Provider overlayProvider;
        // Also takes metadata and the module identifier provider.
        overlayProvider = new OverlayProvider(overlayContext, overlayPresenterConfig, viewHolders, this.viewInfoSource, overlayRequestContext, metadata, identifier, 2);
        overlaySource = !(overlayProvider instanceof CachedProvider) ? new CachedProvider<>(overlayProvider) : overlayProvider;
        // The presenter and overlay pair is combined this way four times, with integers 16, 15, 14
        // and 13, giving the event, interaction, app-event and failure bindings.
        Provider presenterEventProvider = new adfactory.ContextFactory(presenterSource, responseFactory, overlaySource, 16);
        eventBindingSource = !(presenterEventProvider instanceof CachedProvider) ? new CachedProvider<>(presenterEventProvider) : presenterEventProvider;
        Provider<Executor> eventExecutor = appComponent.executor;
        Provider<com.google.android.gms.internal.ads.q2_2> dispatchSource;
        // Sets dispatchSource to the same provider as dispatches (eventSource) while passing it;
        // the notification and interaction bindings reuse it.
        Provider executorEventProvider = new ListenerFactory(dispatchSource = dispatches, eventExecutor, 4);
        executorEventBindingSource = !(executorEventProvider instanceof CachedProvider) ? new CachedProvider<>(executorEventProvider) : executorEventProvider;
        Provider<Executor> notificationExecutor = appComponent.executor;
        Provider notificationProvider = new ListenerFactory(dispatchSource, notificationExecutor, 5);
        notificationBindingSource = !(notificationProvider instanceof CachedProvider) ? new CachedProvider<>(notificationProvider) : notificationProvider;
        // The notification set has one single binding and one module-supplied set.
        ArrayList notificationBindings = new ArrayList<>(1);
        ArrayList notificationSets = new ArrayList<>(1);
        notificationSets.add(moduleComponent.notificationSet);
        notificationBindings.add(notificationBindingSource);
        notificationSetSource = new SetFactory<>(notificationBindings, notificationSets);
        // Builds policySource from the notification set and viewInfoSource; the policy event
        // binding then wraps it with responseFactory.
        Provider policyProvider = new OptionsFactory(notificationSetSource, this.viewInfoSource, 3);
        policySource = !(policyProvider instanceof CachedProvider) ? new CachedProvider<>(policyProvider) : policyProvider;
        policyEventBindingSource = (Provider<Binding<EventItem>>) (Provider) new NetworkFactory(policySource, responseFactory, 2);
        loaderEventBindingSource = (Provider<Binding<EventItem>>) (Provider) new OptionsFactory(adLoaderSource, responseFactory, 1);
        // Combines the request executor and the JSON config with responseFactory; wrapped, it
        // becomes the third set provider of the event set.
        Provider requestEventProvider = new adfactory.ContextFactory(requestExecutors, responseFactory, requestJsonConfig, 5);
        requestEventSetSource = !(requestEventProvider instanceof CachedProvider) ? new CachedProvider<>(requestEventProvider) : requestEventProvider;
        // Capacities match the adds: six single bindings (two from the module, then
        // presenter-overlay, executor, policy and loader) and three sets (two from the module,
        // then requestEventSetSource).
        ArrayList eventBindings = new ArrayList<>(6);
        ArrayList eventSets = new ArrayList<>(3);
        eventBindings.add(this.moduleComponent.firstEventBinding);
        eventBindings.add(this.moduleComponent.secondEventBinding);
        eventSets.add(this.moduleComponent.firstEventSet);
        eventSets.add(this.moduleComponent.secondEventSet);
        eventBindings.add(eventBindingSource);
        eventBindings.add(executorEventBindingSource);
        eventBindings.add(policyEventBindingSource);
        eventBindings.add(loaderEventBindingSource);
        eventSets.add(requestEventSetSource);
        eventSetSource = new SetFactory<>(eventBindings, eventSets);
        // The event dispatcher must come before scheduledMonitorSource, which takes it as its
        // first input.
        JsonConfigFactory eventDispatcherFactory = new JsonConfigFactory(eventSetSource, 8);
        eventDispatcherSource = (Object) eventDispatcherFactory instanceof CachedProvider ? (Provider<EventDispatcher>) (Provider) eventDispatcherFactory : new CachedProvider<>(eventDispatcherFactory);
        Provider<ScheduledExecutorService> monitorExecutor = this.appComponent.scheduledExecutor;
        // Uses the scheduled executor rather than the plain executor.
        Provider monitorProvider = new AdSettingsProvider(eventDispatcherSource, this.viewInfoSource, monitorExecutor, responseFactory, 4);
        scheduledMonitorSource = !(monitorProvider instanceof CachedProvider) ? new CachedProvider<>(monitorProvider) : monitorProvider;
        // Cast through raw Provider to the set-of-view-bindings type; it becomes the third set
        // provider of the view set.
        monitorViewSetSource = (Provider<Set<Binding<ViewItem>>>) (Provider) new SignalSetFactory(adRequestBuilder, scheduledMonitorSource, 1);
        Provider<Context> contextItemContext = this.moduleComponent.context;
        Provider<DeviceState> deviceState = this.moduleComponent.deviceState;
        // Left unwrapped; it takes the module context and device state and feeds hostSource.
        contextItemSource = new ContextItemFactory(adRequestBuilder, contextItemContext, deviceState);
        contentViewSource = new ContentViewFactory(adRequestBuilder);
        Provider<Context> hostContext = this.moduleComponent.context;
        Provider<com.google.android.gms.internal.ads.k1_2> adPolicy = this.appComponent.adPolicy;
        // Singleton used twice: here for the host and later for the load context.
        adfactory.StaticFactory staticFactory = SessionHolder.INSTANCE;
        // RequestExecutorFactory is constructed again here with different arguments and integer 4;
        // the result is the host provider.
        RequestExecutorFactory hostFactory = new RequestExecutorFactory(contextItemSource, hostContext, adPolicy, contentViewSource, staticFactory, 4);
        hostSource = (Object) hostFactory instanceof CachedProvider ? (Provider<com.google.android.gms.internal.ads.v2_2>) (Provider) hostFactory : new CachedProvider<>(hostFactory);
        // Pairs the host with responseFactory; createAdLoader also pairs the host value directly
        // with the SECONDARY runner.
        hostViewBindingSource = (Provider<Binding<ViewItem>>) (Provider) new BridgeFactory(adRequestBuilder, hostSource, responseFactory);
        // Five single bindings (two from the module, viewBindings, loaderViewBindings,
        // hostViewBindingSource) and three set providers (two from the module, then
        // monitorViewSetSource).
        ArrayList viewBindingList = new ArrayList<>(5);
        ArrayList viewSetList = new ArrayList<>(3);
        viewBindingList.add(this.moduleComponent.firstViewBinding);
        viewSetList.add(this.moduleComponent.firstViewSet);
        viewSetList.add(this.moduleComponent.secondViewSet);
        viewBindingList.add(this.moduleComponent.secondViewBinding);
        viewBindingList.add(viewBindings);
        viewBindingList.add(loaderViewBindings);
        viewSetList.add(monitorViewSetSource);
        viewBindingList.add(hostViewBindingSource);
        viewSetSource = new SetFactory<>(viewBindingList, viewSetList);
        // The view dispatcher is read by viewMonitorSource, the snapshots and the presenter
        // factory.
        SessionFactory viewDispatcherFactory = new SessionFactory(viewSetSource, 10);
        viewDispatcherSource = (Object) viewDispatcherFactory instanceof CachedProvider ? (Provider<ViewDispatcher>) (Provider) viewDispatcherFactory : new CachedProvider<>(viewDispatcherFactory);
        Provider presenterInteractionProvider = new adfactory.ContextFactory(presenterSource, responseFactory, overlaySource, 15);
        presenterInteractionBindingSource = !(presenterInteractionProvider instanceof CachedProvider) ? new CachedProvider<>(presenterInteractionProvider) : presenterInteractionProvider;
        Provider<Executor> interactionExecutor = this.appComponent.executor;
        // Built from the eventSource alias plus the executor, like the other executor-backed
        // bindings.
        Provider executorInteractionProvider = new NetworkFactory(dispatchSource, interactionExecutor, 4);
        executorInteractionBindingSource = !(executorInteractionProvider instanceof CachedProvider) ? new CachedProvider<>(executorInteractionProvider) : executorInteractionProvider;
        loaderInteractionBindingSource = (Provider<Binding<InteractionItem>>) (Provider) new ListenerFactory(adLoaderSource, responseFactory, 2);
        // Five single bindings (two from the module, presenter-overlay, executor, loader) and two
        // module-supplied set providers.
        ArrayList interactionBindings = new ArrayList<>(5);
        ArrayList interactionSets = new ArrayList<>(2);
        interactionBindings.add(this.moduleComponent.firstInteractionBinding);
        interactionBindings.add(this.moduleComponent.secondInteractionBinding);
        interactionSets.add(this.moduleComponent.firstInteractionSet);
        interactionSets.add(this.moduleComponent.secondInteractionSet);
        interactionBindings.add(presenterInteractionBindingSource);
        interactionBindings.add(executorInteractionBindingSource);
        interactionBindings.add(loaderInteractionBindingSource);
        interactionSetSource = new SetFactory<>(interactionBindings, interactionSets);
        // Its value is returned by getEventSource, passed into both snapshots and given to the
        // presenter factory.
        Provider interactionDispatcherProvider = new SessionFactory(interactionSetSource, 9);
        interactionDispatcherSource = !(interactionDispatcherProvider instanceof CachedProvider) ? new CachedProvider<>(interactionDispatcherProvider) : interactionDispatcherProvider;
        Provider<ClientInfo> impressionClientInfo = this.appComponent.clientInfo;
        // Impression source built from viewInfoSource and clientInfo.
        Provider impressionProvider = new EventFactory(this.viewInfoSource, impressionClientInfo, 6);
        impressionSource = !(impressionProvider instanceof CachedProvider) ? new CachedProvider<>(impressionProvider) : impressionProvider;
        // Assigned without the wrap pattern.
        impressionBindingSource = new OptionsFactory(impressionSource, responseFactory, 0);
        ArrayList impressionBindings = new ArrayList<>(1);
        ArrayList impressionSets = new ArrayList<>(1);
        impressionSets.add(this.moduleComponent.impressionSet);
        impressionBindings.add(impressionBindingSource);
        // One single binding and one module set; the resulting dispatcher is reached only through
        // getSignalProvider.
        impressionSetSource = new SetFactory<>(impressionBindings, impressionSets);
        Provider impressionDispatcherProvider = new JsonConfigFactory(impressionSetSource, 14);
        impressionDispatcherSource = !(impressionDispatcherProvider instanceof CachedProvider) ? new CachedProvider<>(impressionDispatcherProvider) : impressionDispatcherProvider;
        Provider<Executor> listenerExecutor = this.appComponent.executor;
        // Another eventSource-plus-executor binding, used only by the listener set.
        Provider listenerBindingProvider = new NetworkFactory(eventSource, listenerExecutor, 6);
        listenerBindingSource = !(listenerBindingProvider instanceof CachedProvider) ? new CachedProvider<>(listenerBindingProvider) : listenerBindingProvider;
        ArrayList listenerBindings = new ArrayList<>(1);
        ArrayList listenerSets = new ArrayList<>(1);
        listenerSets.add(this.moduleComponent.listenerSet);
        listenerBindings.add(listenerBindingSource);
        listenerSetSource = new SetFactory<>(listenerBindings, listenerSets);
        // The listener dispatcher goes into both snapshots and the presenter factory.
        Provider listenerDispatcherProvider = new SessionFactory(listenerSetSource, 16);
        listenerDispatcherSource = !(listenerDispatcherProvider instanceof CachedProvider) ? new CachedProvider<>(listenerDispatcherProvider) : listenerDispatcherProvider;
        // Second user of signalsHolder and contextSignalSource, built here with integer 1.
        SignalItemFactory signalLoadFactory = new SignalItemFactory(this.signalsHolder, this.contextSignalSource, 1);
        this.signalLoadBindingSource = (Object) signalLoadFactory instanceof CachedProvider ? (Provider<Binding<LoadItem>>) (Provider) signalLoadFactory : new CachedProvider<>(signalLoadFactory);
        this.loaderLoadBindingSource = (Provider<Binding<LoadItem>>) (Provider) new ListenerFactory(adLoaderSource, responseFactory, 3);
        Provider<Context> loadContextContext = this.moduleComponent.context;
        Provider<AdSettingsItem> loadAdSettings = this.appComponent.adSettings;
        // Reuses consentSource and staticFactory; loadContextSource is shared by the context load
        // binding and the context callback binding.
        Provider loadContextProvider = new RequestExecutorFactory(loadContextContext, consentSource, this.viewInfoSource, loadAdSettings, staticFactory, 3);
        loadContextSource = !(loadContextProvider instanceof CachedProvider) ? new CachedProvider<>(loadContextProvider) : loadContextProvider;
        this.contextLoadBindingSource = new TrackerFactory(adRequestBuilder, loadContextSource, 0);
        // This factory takes appContext, whereas the host and loader factories take context.
        Provider<Context> mappingContext = this.moduleComponent.appContext;
        Provider<AdSettingsItem> mappingAdSettings = this.appComponent.adSettings;
        Provider<DeviceState> mappingDeviceState = this.moduleComponent.deviceState;
        Provider<Binding<LoadItem>> loaderLoadBindings = this.loaderLoadBindingSource;
        Provider<Binding<LoadItem>> contextLoadBindings = this.contextLoadBindingSource;
        mappedLoadBindingSource = new MappingFactory(adRequestBuilder, mappingContext, mappingAdSettings, this.viewInfoSource, mappingDeviceState);
        // Eight single bindings (four from the module, then signal, loader, context and mapped
        // load bindings) and three module sets.
        ArrayList loadBindings = new ArrayList<>(8);
        ArrayList loadSets = new ArrayList<>(3);
        loadBindings.add(this.moduleComponent.firstLoadBinding);
        loadBindings.add(this.moduleComponent.secondLoadBinding);
        loadBindings.add(this.moduleComponent.thirdLoadBinding);
        loadSets.add(this.moduleComponent.firstLoadSet);
        loadSets.add(this.moduleComponent.secondLoadSet);
        loadSets.add(this.moduleComponent.thirdLoadSet);
        loadBindings.add(this.moduleComponent.fourthLoadBinding);
        loadBindings.add(this.signalLoadBindingSource);
        loadBindings.add(loaderLoadBindings);
        loadBindings.add(contextLoadBindings);
        loadBindings.add(mappedLoadBindingSource);
        this.loadSetSource = new SetFactory<>(loadBindings, loadSets);
        // Its value goes into both snapshots and into the AdLoader built by createAdLoader.
        Provider loadDispatcherProvider = new JsonConfigFactory(this.loadSetSource, 10);
        this.loadDispatcherSource = !(loadDispatcherProvider instanceof CachedProvider) ? new CachedProvider<>(loadDispatcherProvider) : loadDispatcherProvider;
        // Depends on viewDispatcherSource, so the view chain must come first; createAdLoader also
        // reads this monitor.
        Provider viewMonitorProvider = new SessionFactory(viewDispatcherSource, 8);
        this.viewMonitorSource = !(viewMonitorProvider instanceof CachedProvider) ? new CachedProvider<>(viewMonitorProvider) : viewMonitorProvider;
        // Third signalsHolder user, built with integer 0 and the view monitor; it is the first
        // single callback binding.
        monitorCallbackBindingSource = new SignalItemFactory(this.signalsHolder, this.viewMonitorSource, 0);
        Provider<Executor> callbackExecutor = this.appComponent.executor;
        Provider executorCallbackProvider = new EventFactory(eventSource, callbackExecutor, 5);
        executorCallbackBindingSource = !(executorCallbackProvider instanceof CachedProvider) ? new CachedProvider<>(executorCallbackProvider) : executorCallbackProvider;
        Provider requestCallbackProvider = new adfactory.ContextFactory(this.requestExecutorSource, responseFactory, this.jsonConfigSource, 8);
        requestCallbackSetSource = !(requestCallbackProvider instanceof CachedProvider) ? new CachedProvider<>(requestCallbackProvider) : requestCallbackProvider;
        contextCallbackBindingSource = (Provider<Binding<adclient.AdCallback>>) (Provider) new ProviderFactory(adRequestBuilder, loadContextSource);
        // Three single bindings (monitor, executor, context) and two sets (module callbackSet,
        // then requestCallbackSetSource).
        ArrayList callbackBindings = new ArrayList<>(3);
        ArrayList callbackSets = new ArrayList<>(2);
        callbackSets.add(this.moduleComponent.callbackSet);
        callbackBindings.add(monitorCallbackBindingSource);
        callbackBindings.add(executorCallbackBindingSource);
        callbackSets.add(requestCallbackSetSource);
        callbackBindings.add(contextCallbackBindingSource);
        callbackSetSource = new SetFactory<>(callbackBindings, callbackSets);
        JsonConfigFactory callbackDispatcherFactory = new JsonConfigFactory(callbackSetSource, 12);
        callbackDispatcherSource = (Object) callbackDispatcherFactory instanceof CachedProvider ? (Provider<CallbackDispatcher>) (Provider) callbackDispatcherFactory : new CachedProvider<>(callbackDispatcherFactory);
        // An immutable empty list, so this set comes only from the module's appEventListenerSet;
        // nothing can be added to the empty list later.
        List noAppEventListenerBindings = Collections.emptyList();
        ArrayList appEventListenerSets = new ArrayList<>(1);
        appEventListenerSets.add(this.moduleComponent.appEventListenerSet);
        appEventListenerSetSource = new SetFactory<>(noAppEventListenerBindings, appEventListenerSets);
        // Its value goes into both snapshots.
        Provider appEventHandlerProvider = new ItemProvider(appEventListenerSetSource);
        appEventHandlerSource = !(appEventHandlerProvider instanceof CachedProvider) ? new CachedProvider<>(appEventHandlerProvider) : appEventHandlerProvider;
        Provider presenterAppEventProvider = new adfactory.ContextFactory(presenterSource, responseFactory, overlaySource, 14);
        appEventBindingSource = !(presenterAppEventProvider instanceof CachedProvider) ? new CachedProvider<>(presenterAppEventProvider) : presenterAppEventProvider;
        // Built from scheduledMonitorSource with integer 0; with integer 1 the same factory class
        // gave monitorViewSetSource.
        monitorAppEventSetSource = new SignalSetFactory(adRequestBuilder, scheduledMonitorSource, 0);
        // One single binding from the presenter-overlay pair and one set from the monitor.
        ArrayList appEventBindings = new ArrayList<>(1);
        ArrayList appEventSets = new ArrayList<>(1);
        appEventBindings.add(appEventBindingSource);
        appEventSets.add(monitorAppEventSetSource);
        appEventSetSource = new SetFactory<>(appEventBindings, appEventSets);
        Provider appEventDispatcherProvider = new JsonConfigFactory(appEventSetSource, 13);
        appEventDispatcherSource = !(appEventDispatcherProvider instanceof CachedProvider) ? new CachedProvider<>(appEventDispatcherProvider) : appEventDispatcherProvider;
        Provider<Executor> closeExecutor = this.appComponent.executor;
        Provider executorCloseProvider = new OptionsFactory(eventSource, closeExecutor, 2);
        executorCloseBindingSource = !(executorCloseProvider instanceof CachedProvider) ? new CachedProvider<>(executorCloseProvider) : executorCloseProvider;
        loaderCloseBindingSource = (Provider<Binding<CloseItem>>) (Provider) new EventFactory(adLoaderSource, responseFactory, 3);
        monitorCloseSetSource = new CloseSetFactory(adRequestBuilder, scheduledMonitorSource, 0);
        // Two single bindings (executor, loader) and two sets (module closeSet, monitor close
        // set).
        ArrayList closeBindings = new ArrayList<>(2);
        ArrayList closeSets = new ArrayList<>(2);
        closeSets.add(this.moduleComponent.closeSet);
        closeBindings.add(executorCloseBindingSource);
        closeBindings.add(loaderCloseBindingSource);
        closeSets.add(monitorCloseSetSource);
        closeSetSource = new SetFactory<>(closeBindings, closeSets);
        // Left unwrapped; its only consumer is the failure dispatcher factory.
        closeDispatcherSource = new FeatureFactory(closeSetSource);
        Provider presenterFailureProvider = new adfactory.ContextFactory(presenterSource, responseFactory, overlaySource, 13);
        failureBindingSource = !(presenterFailureProvider instanceof CachedProvider) ? new CachedProvider<>(presenterFailureProvider) : presenterFailureProvider;
        // One single binding and an immutable empty list of sets.
        ArrayList failureBindings = new ArrayList<>(1);
        List noFailureSets = Collections.emptyList();
        failureBindings.add(failureBindingSource);
        failureSetSource = new SetFactory<>(failureBindings, noFailureSets);
        Provider<ScheduledExecutorService> failureExecutor = this.appComponent.scheduledExecutor;
        // Combines the close dispatcher, the failure set, responseFactory and the scheduled
        // executor; the failure dispatcher goes to both snapshots and to createAdLoader.
        Provider failureDispatcherProvider = new AdSettingsProvider(closeDispatcherSource, failureSetSource, responseFactory, failureExecutor, 5);
        failureDispatcherSource = !(failureDispatcherProvider instanceof CachedProvider) ? new CachedProvider<>(failureDispatcherProvider) : failureDispatcherProvider;
        // The video chain starts at adTrackerSource, so it must follow that assignment.
        Provider videoProvider = new JsonConfigFactory(this.adTrackerSource, 16);
        videoSource = !(videoProvider instanceof CachedProvider) ? new CachedProvider<>(videoProvider) : videoProvider;
        videoBindingSetSource = (Provider<Set<Binding<VideoItem>>>) (Provider) new SessionFactory(videoSource, 17);
        // No single bindings; the one set provider is videoBindingSetSource.
        List noVideoBindings = Collections.emptyList();
        ArrayList videoSets = new ArrayList<>(1);
        videoSets.add(videoBindingSetSource);
        videoSetSource = new SetFactory<>(noVideoBindings, videoSets);
        Provider videoDispatcherProvider = new SessionFactory(videoSetSource, 15);
        videoDispatcherSource = !(videoDispatcherProvider instanceof CachedProvider) ? new CachedProvider<>(videoDispatcherProvider) : videoDispatcherProvider;
        // Joins the callback dispatcher and the video dispatcher; getConfigProvider returns the
        // result.
        Provider callbackAggregatorProvider = new ListenerFactory(callbackDispatcherSource, videoDispatcherSource, 6);
        callbackAggregatorSource = !(callbackAggregatorProvider instanceof CachedProvider) ? new CachedProvider<>(callbackAggregatorProvider) : callbackAggregatorProvider;
        Provider requestAdapterProvider = new adfactory.ContextFactory(this.requestExecutorSource, responseFactory, this.jsonConfigSource, 7);
        requestAdapterSetSource = !(requestAdapterProvider instanceof CachedProvider) ? new CachedProvider<>(requestAdapterProvider) : requestAdapterProvider;
        // No single bindings; sets come from the module adapterSet and from the request executor.
        List noAdapterBindings = Collections.emptyList();
        ArrayList adapterSets = new ArrayList<>(2);
        adapterSets.add(this.moduleComponent.adapterSet);
        adapterSets.add(requestAdapterSetSource);
        adapterSetSource = new SetFactory<>(noAdapterBindings, adapterSets);
        Provider<Context> adapterContext = this.moduleComponent.appContext;
        adfactory.ContextFactory adapterHostFactory = new adfactory.ContextFactory(adapterContext, adapterSetSource, this.viewInfoSource, 19);
        adapterHostSource = (Object) adapterHostFactory instanceof CachedProvider ? (Provider<com.google.android.gms.internal.ads.s2_2>) (Provider) adapterHostFactory : new CachedProvider<>(adapterHostFactory);
        Provider<Context> contentContext = this.moduleComponent.appContext;
        Provider<AdSettingsItem> contentAdSettings = this.appComponent.adSettings;
        Provider<TimerItem> timer = this.appComponent.timer;
        // Uses deviceInfoProvider, appContext, adSettings, viewInfoSource and the app timer; both
        // the ad manager and the presenter factory take the result.
        MappingFactory contentLoaderFactory = new MappingFactory(deviceInfoProvider, contentContext, contentAdSettings, this.viewInfoSource, timer);
        contentLoaderSource = (Object) contentLoaderFactory instanceof CachedProvider ? (Provider<ContentLoader>) (Provider) contentLoaderFactory : new CachedProvider<>(contentLoaderFactory);
        Provider<Context> managerContext = this.moduleComponent.appContext;
        // Takes adIdProvider, appContext and contentLoaderSource, which must be assigned first.
        BridgeFactory adManagerFactory = new BridgeFactory(adIdProvider, managerContext, contentLoaderSource);
        adManagerSource = (Object) adManagerFactory instanceof CachedProvider ? (Provider<com.google.android.gms.ads.internal.a_2>) (Provider) adManagerFactory : new CachedProvider<>(adManagerFactory);
        Provider<Executor> disposeExecutor = this.appComponent.executor;
        // Cast through raw Provider; it is the only single dispose binding, alongside the module's
        // disposeSet.
        disposeBindingSource = (Provider<Binding<DisposeItem>>) (Provider) new TrackerFactory(adRequestBuilder, disposeExecutor, 1);
        ArrayList disposeBindings = new ArrayList<>(1);
        ArrayList disposeSets = new ArrayList<>(1);
        disposeSets.add(this.moduleComponent.disposeSet);
        disposeBindings.add(disposeBindingSource);
        disposeSetSource = new SetFactory<>(disposeBindings, disposeSets);
        SessionFactory disposeDispatcherFactory = new SessionFactory(disposeSetSource, 12);
        disposeDispatcherSource = (Object) disposeDispatcherFactory instanceof CachedProvider ? (Provider<DisposeDispatcher>) (Provider) disposeDispatcherFactory : new CachedProvider<>(disposeDispatcherFactory);
        Provider<ConfigItem> config = this.moduleComponent.config;
        Provider<StateItem> state = this.moduleComponent.state;
        Provider<Executor> presenterExecutor = this.appComponent.executor;
        Provider<LoaderConfig> presenterLoaderConfig = this.appComponent.loaderConfig;
        Provider<RequestContext> adRequestContext = this.appComponent.requestContext;
        Provider<ClientInfo> adClientInfo = this.appComponent.clientInfo;
        Provider<ConsentItem> adConsent = this.appComponent.consent;
        Provider<MetadataItem> adMetadata = this.appComponent.metadata;
        // Seventeen providers plus integer 1, drawn from both parent components and the
        // dispatchers built above.
        Provider adPresenterProvider = new ItemFactory(interactionDispatcherSource, viewDispatcherSource, config, callbackDispatcherSource, state, presenterExecutor, adapterHostSource, this.requestExecutorSource, adManagerSource, contentLoaderSource, presenterLoaderConfig, disposeDispatcherSource, adRequestContext, adClientInfo, adConsent, adMetadata, listenerDispatcherSource, 1);
        adPresenterSource = !(adPresenterProvider instanceof CachedProvider) ? new CachedProvider<>(adPresenterProvider) : adPresenterProvider;
    }

    @Override
    public final SignalsSnapshot createAdSnapshot() {
        // Java evaluates arguments left to right, so the get() calls run in the listed order;
        // state is read straight from moduleComponent, not from a field of this class.
        return new SignalsSnapshot(interactionDispatcherSource.get(), listenerDispatcherSource.get(), eventDispatcherSource.get(), viewDispatcherSource.get(), loadDispatcherSource.get(), moduleComponent.state.get(), callbackDispatcherSource.get(), appEventHandlerSource.get(), appEventDispatcherSource.get(), failureDispatcherSource.get());
    }

    @Override
    public final FallbackSnapshot createFallbackSnapshot() {
        // Passes the same ten values in the same order as createAdSnapshot; only the result type
        // differs, so the two argument lists should be changed together.
        return new FallbackSnapshot(interactionDispatcherSource.get(), listenerDispatcherSource.get(), eventDispatcherSource.get(), viewDispatcherSource.get(), loadDispatcherSource.get(), moduleComponent.state.get(), callbackDispatcherSource.get(), appEventHandlerSource.get(), appEventDispatcherSource.get(), failureDispatcherSource.get());
    }

    @Override
    public final com.google.android.gms.internal.ads.u2_2 createAdLoader() {
        // requireNonNull throws NullPointerException with this message when the session field is
        // null, so a missing viewHolder or viewInfo stops the method before any provider's get()
        // is called.
        ViewHolder viewHolder = (ViewHolder) this.adSessionBuilder.viewHolder;
        Objects.requireNonNull(viewHolder, "Cannot return null from a non-@Nullable @Provides method");
        ViewInfo viewInfo = (ViewInfo) this.adSessionBuilder.viewInfo;
        Objects.requireNonNull(viewInfo, "Cannot return null from a non-@Nullable @Provides method");
        TrackerItem tracker = adTrackerSource.get();
        LoadDispatcher loadDispatcher = loadDispatcherSource.get();
        // adId is read as a plain field of adConfig, not through a provider.
        AdIdItem adId = moduleComponent.adConfig.adId;
        // viewInfo is read and checked a second time, for the settings holder, rather than reusing
        // the earlier local.
        ViewInfo settingsViewInfo = (ViewInfo) this.adSessionBuilder.viewInfo;
        Objects.requireNonNull(settingsViewInfo, "Cannot return null from a non-@Nullable @Provides method");
        String identifier = this.adSessionBuilder.getIdentifier();
        AdEventItem adEvent = moduleComponent.adEvents.get();
        AdViewItem adView = this.adSessionBuilder.getAdViewItem();
        // Bundles the second viewInfo read, the session identifier, the module ad event and the
        // session ad view.
        AdSettingsHolder settingsHolder = new AdSettingsHolder(settingsViewInfo, identifier, adEvent, adView);
        com.google.android.gms.internal.ads.q2_2 dispatch = eventSource.get();
        // Read here but not passed anywhere.
        int setSize = com.google.android.gms.internal.ads.p6_2.c;
        // The module default bindings are added through e, a Binding that pairs the module
        // response with the PRIMARY runner is added through d, and the result of f goes to
        // ResponseListener.
        com.google.android.gms.internal.ads.o6_2 responseBuilder = new com.google.android.gms.internal.ads.o6_2<>(2);
        responseBuilder.e(moduleComponent.adConfig.defaultBindings);
        ResponseItem response = moduleComponent.responses.get();
        TaskRunner primaryRunner = TaskRunners.PRIMARY;
        // A null PRIMARY runner fails here, before it is paired with the response.
        Objects.requireNonNull(primaryRunner, "Cannot return null from a non-@Nullable @Provides method");
        responseBuilder.d(new Binding<>(response, primaryRunner));
        com.google.android.gms.internal.ads.p6_2 responseBindings = responseBuilder.f();
        ResponseListener responseListener = new ResponseListener(responseBindings);
        // The AdLoader receives eight inputs gathered above: view holder, view info, tracker, load
        // dispatcher, ad id, settings holder, eventSource value and response listener.
        AdLoader adLoader = new AdLoader(viewHolder, viewInfo, tracker, loadDispatcher, adId, settingsHolder, dispatch, responseListener);
        Context context = moduleComponent.appContext.get();
        // Member c of adRequestBuilder is cast without a null check, unlike b below.
        com.google.android.gms.internal.ads.c2_2 consent = (com.google.android.gms.internal.ads.c2_2) this.adRequestBuilder.c;
        com.google.android.gms.internal.ads.o6_2 optionBuilder = new com.google.android.gms.internal.ads.o6_2<>(2);
        // The scheduled monitor value is passed to p, and a null result is rejected before it
        // reaches the option builder.
        Set<Binding<OptionItem>> options = this.adRequestBuilder.p(scheduledMonitorSource.get());
        Objects.requireNonNull(options, "Cannot return null from a non-@Nullable @Provides method");
        optionBuilder.e(options);
        com.google.android.gms.internal.ads.v2_2 host = hostSource.get();
        TaskRunner secondaryRunner = TaskRunners.SECONDARY;
        // The host value from hostSource is paired with the SECONDARY runner, while the responses
        // use PRIMARY.
        optionBuilder.d(new Binding<>(host, secondaryRunner));
        com.google.android.gms.internal.ads.p6_2 optionBindings = optionBuilder.f();
        OptionHolder optionHolder = new OptionHolder(optionBindings);
        // Member b of adRequestBuilder is cast and then checked for null.
        AdConfiguration configuration = (AdConfiguration) this.adRequestBuilder.b;
        Objects.requireNonNull(configuration, "Cannot return null from a non-@Nullable @Provides method");
        ViewMonitor viewMonitor = viewMonitorSource.get();
        RequestTimer requestTimer = this.appComponent.requestTimer.get();
        FailureDispatcher failureDispatcher = failureDispatcherSource.get();
        // The returned object combines the AdLoader with the app context, consent, options,
        // configuration, view monitor, request timer and failure dispatcher.
        return new com.google.android.gms.internal.ads.u2_2(adLoader, context, consent, optionHolder, configuration, viewMonitor, requestTimer, failureDispatcher);
    }

    @Override
    public final TrackerItem getMetadataProvider() {
        // Returns the value of adTrackerSource, the same provider that createAdLoader and the
        // video chain read.
        return adTrackerSource.get();
    }

    @Override
    public final InteractionDispatcher getEventSource() {
        // Returns the interaction dispatcher value, not an EventDispatcher.
        return interactionDispatcherSource.get();
    }

    @Override
    public final EventDispatcher getScheduleProvider() {
        // Returns the event dispatcher value, which scheduledMonitorSource also takes as an input.
        return eventDispatcherSource.get();
    }

    @Override
    public final ImpressionDispatcher getSignalProvider() {
        // Sole reader of impressionDispatcherSource in this class.
        return impressionDispatcherSource.get();
    }

    @Override
    public final CallbackDispatcher getOverlayProvider() {
        // Returns the callback dispatcher value, which the snapshots and the presenter factory
        // also use.
        return callbackDispatcherSource.get();
    }

    @Override
    public final CallbackAggregator getConfigProvider() {
        // Returns the aggregator value built from the callback and video dispatchers.
        return callbackAggregatorSource.get();
    }

    @Override
    public final AdPresenter getAnalyticsProvider() {
        // Returns the presenter value, whose factory depends on most dispatchers assigned above.
        return adPresenterSource.get();
    }
}
