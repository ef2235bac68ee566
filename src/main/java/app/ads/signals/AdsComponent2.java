/*
 * Builds a fixed graph of providers in one constructor and exposes one of them, the vj0 result,
 * through k(). Each binding is created after the providers it takes, and most are wrapped in
 * DoubleCheck unless they already are one. For each listener type, a gn1 merges single listener
 * providers with listener-set providers from contextComponent and from this component, and an
 * aggregate such as me0, te0, ie0 or we0 is built from that merged set. Several chains run gateway
 * → ck0 → dk0 → derived JSON, and vd0 listeners → te0 → tc0 → o listeners. The vj0 provider starts
 * as an xm1 placeholder so that the bindings which need it can be built before it is bound.
 */
package app.ads.signals;

import android.view.View;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;

import org.json.JSONObject;

/**
 * Every field is final and assigned once in the constructor, so adding a provider means placing
 * its construction after all of its inputs and before anything that reads it.
 */
public final class AdsComponent2 extends zj0 {
    /**
     * Kept as a field because later bindings read its providers through this.appComponent,
     * including adStateProvider, clientConfig, adRequestProvider and q.
     */
    public final AppComponent appComponent;
    /**
     * Kept as a field for the same reason. It supplies most of the listener singles and sets, such
     * as s2/t2, u2 to A2, B2 to O2, T2 to Z2, and c3, that are merged with local ones.
     */
    public final v70 contextComponent;
    /**
     * A fresh w2.w_2(1) is made for each component instance. The ke0 listener, the xe0 cache
     * listener and the tc0 o-listener all receive this same instance, so they share it.
     */
    public final w2.w_2 cacheHolder;
    /**
     * Given to l90 for viewProvider, to kk0 for yj0Provider and to jk0 for l10Provider.
     */
    public final dc0 clockModule;
    /**
     * Feeds gatewayJsonProvider, dk0Provider, derivedJsonProvider, the xk0 je0 listener,
     * om0Provider and ek0Provider.
     */
    public final com.google.android.gms.internal.ads.j0_2 gateway;
    public final Provider<uv> uvProvider;
    public final Provider<x01> x01Provider;
    /**
     * A JSON provider built straight from the gateway. It is a different binding from
     * derivedJsonProvider, which passes through ck0 and dk0 first.
     */
    public final Provider<JSONObject> gatewayJsonProvider;
    public final Provider<ck0> ck0Provider;
    public final Provider<dk0> dk0Provider;
    /**
     * Used as the last input of the ke0, je0 and se listener-set bindings, and of peProvider.
     */
    public final Provider<JSONObject> derivedJsonProvider;
    /**
     * Derived from x01, clientConfig and derivedJsonProvider. It is a separate binding from
     * clientPeProvider, which uses only clientConfig and jj0.a.
     */
    public final Provider<pe> peProvider;
    public final Provider<ba0> ba0Provider;
    public final Provider<aa0> aa0Provider;
    public final Provider<com.google.android.gms.internal.ads.k2_2> k2Provider;
    public final Provider<Set<vh0<ke0>>> ke0ListenerSetProvider;
    /**
     * Raw-typed provider that is shared by the ke0 cache listener and the xe0 cache listener, both
     * paired with cacheHolder.
     */
    public final Provider cacheInputProvider;
    public final Provider<vh0<ke0>> ke0ListenerProvider;
    public final Provider<Set<vh0<ke0>>> allKe0ListenersProvider;
    public final Provider<me0> me0Provider;
    public final Provider<com.google.android.gms.internal.ads.q2_2> q2Provider;
    public final Provider<vh0<vd0>> vd0ListenerProvider;
    public final Provider<e11> e11Provider;
    public final Provider<a11> a11Provider;
    public final Provider<n11> n11Provider;
    public final Provider<View> viewProvider;
    public final Provider<com.google.android.gms.internal.ads.j2_2> j2Provider;
    public final Provider<vh0<vd0>> j2Vd0ListenerProvider;
    public final Provider<Set<vh0<vd0>>> allVd0ListenersProvider;
    public final Provider<te0> te0Provider;
    public final Provider<eo0> eo0Provider;
    public final Provider<mr0> mr0Provider;
    public final Provider<vh0<lj>> eo0LjListenerProvider;
    public final Provider<vh0<lj>> q2LjListenerProvider;
    public final Provider<vh0<lj>> j2LjListenerProvider;
    public final Provider<Set<vh0<lj>>> allLjListenersProvider;
    public final Provider<ud0> ud0Provider;
    public final Provider<Set<vh0<je0>>> je0ListenerSetProvider;
    public final Provider<vh0<je0>> eo0Je0ListenerProvider;
    public final Provider<vh0<je0>> q2Je0ListenerProvider;
    public final Provider<vh0<com.google.android.gms.internal.ads.o2_2>> q2O2ListenerProvider;
    public final Provider<com.google.android.gms.internal.ads.x3_2> x3Provider;
    public final Provider<vh0<com.google.android.gms.internal.ads.o2_2>> x3O2ListenerProvider;
    public final Provider<Set<vh0<com.google.android.gms.internal.ads.o2_2>>> allO2ListenersProvider;
    public final Provider<nf0> nf0Provider;
    public final Provider<vh0<je0>> nf0Je0ListenerProvider;
    public final Provider<vh0<je0>> j2Je0ListenerProvider;
    public final Provider<yj0> yj0Provider;
    public final Provider<xk0> xk0Provider;
    public final Provider<vh0<je0>> xk0Je0ListenerProvider;
    public final Provider<Set<vh0<je0>>> allJe0ListenersProvider;
    public final Provider<ie0> ie0Provider;
    public final Provider<bi0> bi0Provider;
    public final Provider<vh0<bi0>> bi0ListenerProvider;
    public final Provider<Set<vh0<bi0>>> allBi0ListenersProvider;
    public final Provider<ai0> ai0Provider;
    public final Provider<vh0<yh0>> yh0ListenerProvider;
    public final Provider<Set<vh0<yh0>>> allYh0ListenersProvider;
    public final Provider<xh0> xh0Provider;
    public final Provider<vh0<xe0>> cacheXe0ListenerProvider;
    public final Provider<vh0<xe0>> j2Xe0ListenerProvider;
    public final Provider<Set<vh0<xe0>>> allXe0ListenersProvider;
    public final Provider<we0> we0Provider;
    public final Provider<tc0> tc0Provider;
    public final Provider<vh0<w2.o_2>> tc0OListenerProvider;
    public final Provider<vh0<w2.o_2>> q2OListenerProvider;
    public final Provider<Set<vh0<w2.o_2>>> allOListenersProvider;
    public final Provider<mf0> mf0Provider;
    public final Provider<Set<vh0<com.google.android.gms.ads.c_2.a_2>>> allAdsListenersProvider;
    public final Provider<com.google.android.gms.internal.ads.t2_2> t2Provider;
    public final Provider<vh0<pg0>> pg0ListenerProvider;
    public final Provider<Set<vh0<pg0>>> allPg0ListenersProvider;
    public final Provider<og0> og0Provider;
    public final Provider<vh0<ge0>> q2Ge0ListenerProvider;
    public final Provider<vh0<ge0>> j2Ge0ListenerProvider;
    public final Provider<Set<vh0<ge0>>> allGe0ListenersProvider;
    public final Provider<de0> de0Provider;
    public final Provider<vh0<zd0>> zd0ListenerProvider;
    public final Provider<Set<vh0<zd0>>> allZd0ListenersProvider;
    public final Provider<ee0> ee0Provider;
    /**
     * Comes from dataModule through qc0. It is read by rd0 and by the em0, dm0 and gm0 bindings.
     */
    public final Provider<String> stringProvider;
    public final Provider<rd0> rd0Provider;
    public final Provider<Set<vh0<af0>>> allAf0ListenersProvider;
    public final Provider<ye0> ye0Provider;
    public final Provider<ok> okProvider;
    public final Provider<om0> om0Provider;
    public final Provider<ok0> ok0Provider;
    public final Provider<Set<vh0<se>>> seListenerSetProvider;
    public final Provider<Set<vh0<se>>> allSeListenersProvider;
    public final Provider<com.google.android.gms.internal.ads.s2_2> s2Provider;
    public final Provider<com.google.android.gms.internal.ads.w2_2> w2Provider;
    public final Provider<ek0> ek0Provider;
    public final Provider<pe> clientPeProvider;
    public final Provider<ea0> ea0Provider;
    public final Provider<rk0> rk0Provider;
    public final Provider<vk0> vk0Provider;
    public final Provider<rj0> rj0Provider;
    public final Provider<xj0> xj0Provider;
    public final Provider<lk0> lk0Provider;
    /**
     * Holds an xm1 placeholder until near the end of the constructor, because em0, dm0, gm0, cm0
     * and fm0 take it as input while the real vj0 binding takes them.
     */
    public final Provider<vj0> vj0Provider;
    public final Provider<em0> em0Provider;
    public final Provider<dm0> dm0Provider;
    public final Provider<gm0> gm0Provider;
    public final Provider<cm0> cm0Provider;
    public final Provider<fm0> fm0Provider;
    /**
     * Holds the jk0 directly, not wrapped in DoubleCheck. The same object is also passed unwrapped
     * into the vj0 binding.
     */
    public final Provider<l10> l10Provider;
    public final Provider<lm0> lm0Provider;
    /**
     * A g70 over contextComponent.d0 and x01. It is distinct from s2Provider, which is built by
     * d3.e_2 with the merged se listeners.
     */
    public final Provider<com.google.android.gms.internal.ads.s2_2> contextS2Provider;
    public final Provider<zl0> zl0Provider;
    public final Provider<sm0> sm0Provider;

    /**
     * dataModule is not kept; it is only read here, through pc0, sc0, rc0 and qc0. Statement order
     * is the dependency order: a binding captures the provider objects it is given, so each one
     * must exist first.
     */
    public AdsComponent2(AppComponent appComponent, v70 contextComponent, DataModule dataModule, dc0 clockModule, com.google.android.gms.internal.ads.j0_2 gateway) {
        this.appComponent = appComponent;
        this.contextComponent = contextComponent;
        // Created before any binding so that both cache listeners can capture it.
        this.cacheHolder = new w2.w_2(1);
        this.clockModule = clockModule;
        this.gateway = gateway;
        x80 uvBinding = new x80(appComponent.q0, 5);
        Object unsetMarker = DoubleCheck.c;
        // Wraps only when the binding is not already a DoubleCheck, so nothing is wrapped twice.
        // The Object cast lets the check compile for a concrete binding type. The same pattern
        // repeats for almost every field below.
        this.uvProvider = (Object) uvBinding instanceof DoubleCheck ? (Provider<uv>) (Provider) uvBinding : new DoubleCheck<>(uvBinding);
        // Left unwrapped. It is one of the most widely used inputs here (ck0, pe, n11, j2, eo0,
        // mr0, nf0, bi0, rd0, ok, s2, w2, lm0 and contextS2).
        this.x01Provider = new pc0(dataModule);
        this.gatewayJsonProvider = new nj0(gateway);
        // ck0 combines the dataModule-derived x01 with the gateway JSON. dk0 then takes it
        // together with the gateway, which makes the chain gateway → ck0 → dk0 → derived JSON.
        Provider ck0Binding = new l70(this.x01Provider, this.gatewayJsonProvider, 7);
        this.ck0Provider = !(ck0Binding instanceof DoubleCheck) ? new DoubleCheck<>(ck0Binding) : ck0Binding;
        this.dk0Provider = new oj0(gateway, this.ck0Provider);
        ha0 derivedJsonBinding = new ha0(gateway, this.dk0Provider);
        this.derivedJsonProvider = (Object) derivedJsonBinding instanceof DoubleCheck ? (Provider<JSONObject>) (Provider) derivedJsonBinding : new DoubleCheck<>(derivedJsonBinding);
        // The trailing number is part of the binding's identity. da0 is reused below with 5, 7, 8,
        // 9 and 28 on unrelated inputs, so it must be kept exactly as written.
        da0 peBinding = new da0(this.x01Provider, appComponent.clientConfig, this.derivedJsonProvider, jj0.a, 0);
        this.peProvider = (Object) peBinding instanceof DoubleCheck ? peBinding : new DoubleCheck<>(peBinding);
        Provider ba0Binding = new g70(contextComponent.d, this.peProvider, 1);
        this.ba0Provider = !(ba0Binding instanceof DoubleCheck) ? new DoubleCheck<>(ba0Binding) : ba0Binding;
        // aa0 depends on both peProvider and uvProvider, so both must be bound before this line.
        Provider aa0Binding = new d3.e_2(this.peProvider, this.uvProvider, s21.a, 4);
        this.aa0Provider = !(aa0Binding instanceof DoubleCheck) ? new DoubleCheck<>(aa0Binding) : aa0Binding;
        // k2 gathers uv, ba0 and aa0, plus appComponent.q and appComponent.s. It then becomes the
        // first input to three listener-set bindings.
        Provider k2Binding = new kj0(this.uvProvider, this.ba0Provider, appComponent.q, this.aa0Provider, appComponent.s, 1);
        this.k2Provider = !(k2Binding instanceof DoubleCheck) ? new DoubleCheck<>(k2Binding) : k2Binding;
        // The ke0 set (6), the je0 set (5, below) and the se set (7, below) all call d3.e_2 with
        // identical k2, t21.a and derivedJson arguments. Only the trailing number tells them
        // apart, so swapping the numbers would swap what each set provides.
        Provider ke0ListenerSetBinding = new d3.e_2(this.k2Provider, t21.a, this.derivedJsonProvider, 6);
        this.ke0ListenerSetProvider = !(ke0ListenerSetBinding instanceof DoubleCheck) ? new DoubleCheck<>(ke0ListenerSetBinding) : ke0ListenerSetBinding;
        // Built from contextComponent.d0, x01 and appComponent.p0. It is paired with cacheHolder
        // in two listener bindings.
        Provider cacheInputBinding = new d3.e_2(contextComponent.d0, this.x01Provider, appComponent.p0, 18);
        this.cacheInputProvider = !(cacheInputBinding instanceof DoubleCheck) ? new DoubleCheck<>(cacheInputBinding) : cacheInputBinding;
        Provider ke0ListenerBinding = new h70(this.cacheHolder, this.cacheInputProvider);
        this.ke0ListenerProvider = !(ke0ListenerBinding instanceof DoubleCheck) ? new DoubleCheck<>(ke0ListenerBinding) : ke0ListenerBinding;
        int setFactoryCount = gn1.c;
        // Each list's capacity matches what is added to it: here one single and three sets. The
        // same holds for the other merge blocks below.
        ArrayList<Provider<vh0<ke0>>> ke0Listeners = new ArrayList<>(1);
        ArrayList<Provider<Set<vh0<ke0>>>> ke0ListenerSets = new ArrayList<>(3);
        ke0ListenerSets.add(contextComponent.s2);
        ke0ListenerSets.add(contextComponent.t2);
        ke0ListenerSets.add(this.ke0ListenerSetProvider);
        ke0Listeners.add(this.ke0ListenerProvider);
        // The merged set combines contextComponent.s2 and t2, the local ke0 set and the cache
        // listener, and me0Provider is built from it.
        this.allKe0ListenersProvider = new gn1<>(ke0Listeners, ke0ListenerSets);
        Provider me0Binding = new y80(this.allKe0ListenersProvider, 9);
        this.me0Provider = !(me0Binding instanceof DoubleCheck) ? new DoubleCheck<>(me0Binding) : me0Binding;
        // ig0.a is a single static binding that is wrapped here. q2Provider then feeds listeners
        // for vd0, lj, je0, o2, yh0, o and ge0, and is also an input to okProvider.
        Provider q2Binding = ig0.a;
        this.q2Provider = !(q2Binding instanceof DoubleCheck) ? new DoubleCheck<>(q2Binding) : q2Binding;
        w10 vd0ListenerBinding = new w10(this.q2Provider, appComponent.q, 4);
        this.vd0ListenerProvider = (Object) vd0ListenerBinding instanceof DoubleCheck ? (Provider<vh0<vd0>>) (Provider) vd0ListenerBinding : new DoubleCheck<>(vd0ListenerBinding);
        // e11 and a11 are both read from dataModule. a11 feeds n11, rd0 and lm0; e11 feeds j2,
        // eo0, mr0 and ok.
        this.e11Provider = new sc0(dataModule);
        this.a11Provider = new rc0(dataModule);
        da0 n11Binding = new da0(appComponent.R, appComponent.adStateProvider, this.x01Provider, this.a11Provider, 28);
        this.n11Provider = (Object) n11Binding instanceof DoubleCheck ? (Provider<n11>) (Provider) n11Binding : new DoubleCheck<>(n11Binding);
        // l90 is cast to Provider<View> through a raw Provider, so the element type is not checked
        // at compile time.
        this.viewProvider = (Provider<View>) (Provider) new l90(clockModule);
        // j2 takes twelve inputs ending with the trailing 0. It is then adapted into listeners for
        // vd0, lj, je0, xe0 and ge0, so changing j2 affects all five merged sets.
        Provider j2Binding = new y90(contextComponent.d, t21.a, appComponent.q, appComponent.o, this.e11Provider, this.x01Provider, contextComponent.C1, this.n11Provider, this.viewProvider, appComponent.adRequestProvider, contextComponent.R1, appComponent.networkProvider, 0);
        this.j2Provider = !(j2Binding instanceof DoubleCheck) ? new DoubleCheck<>(j2Binding) : j2Binding;
        // Left unwrapped, unlike vd0ListenerProvider above, so each call goes straight to the g70
        // binding.
        this.j2Vd0ListenerProvider = (Provider<vh0<vd0>>) (Provider) new g70(this.j2Provider, t21.a, 3);
        ArrayList<Provider<vh0<vd0>>> vd0Listeners = new ArrayList<>(3);
        ArrayList<Provider<Set<vh0<vd0>>>> vd0ListenerSets = new ArrayList<>(2);
        vd0Listeners.add(contextComponent.u2);
        vd0ListenerSets.add(contextComponent.v2);
        vd0ListenerSets.add(contextComponent.w2);
        vd0Listeners.add(this.vd0ListenerProvider);
        vd0Listeners.add(this.j2Vd0ListenerProvider);
        // Merges three singles (contextComponent.u2, the q2 listener and the j2 listener) with the
        // v2 and w2 sets. te0 is built from this set and later tc0 from te0.
        this.allVd0ListenersProvider = new gn1<>(vd0Listeners, vd0ListenerSets);
        Provider te0Binding = new x80(this.allVd0ListenersProvider, 10);
        this.te0Provider = !(te0Binding instanceof DoubleCheck) ? new DoubleCheck<>(te0Binding) : te0Binding;
        // eo0 and mr0 are always passed together with t21.a into d3.e_2, with 15 for lj, 16 for
        // je0, 14 for pg0 and 13 for zd0.
        Provider eo0Binding = new um0(contextComponent.d, appComponent.loggerProvider, appComponent.consentProvider, this.e11Provider, this.x01Provider, appComponent.R, 1);
        this.eo0Provider = !(eo0Binding instanceof DoubleCheck) ? new DoubleCheck<>(eo0Binding) : eo0Binding;
        Provider mr0Binding = new pm0(this.contextComponent.d, this.appComponent.loggerProvider, this.e11Provider, this.x01Provider, this.appComponent.R, this.appComponent.playbackProvider, this.contextComponent.k, 2);
        this.mr0Provider = !(mr0Binding instanceof DoubleCheck) ? new DoubleCheck<>(mr0Binding) : mr0Binding;
        Provider eo0LjListenerBinding = new d3.e_2(this.eo0Provider, t21.a, this.mr0Provider, 15);
        this.eo0LjListenerProvider = !(eo0LjListenerBinding instanceof DoubleCheck) ? new DoubleCheck<>(eo0LjListenerBinding) : eo0LjListenerBinding;
        Provider q2LjListenerBinding = new g70(this.q2Provider, this.appComponent.q, 4);
        this.q2LjListenerProvider = !(q2LjListenerBinding instanceof DoubleCheck) ? new DoubleCheck<>(q2LjListenerBinding) : q2LjListenerBinding;
        this.j2LjListenerProvider = (Provider<vh0<lj>>) (Provider) new l70(this.j2Provider, t21.a, 2);
        ArrayList<Provider<vh0<lj>>> ljListeners = new ArrayList<>(5);
        ArrayList<Provider<Set<vh0<lj>>>> ljListenerSets = new ArrayList<>(2);
        ljListeners.add(this.contextComponent.x2);
        ljListeners.add(this.contextComponent.y2);
        ljListenerSets.add(this.contextComponent.z2);
        ljListenerSets.add(this.contextComponent.A2);
        ljListeners.add(this.eo0LjListenerProvider);
        ljListeners.add(this.q2LjListenerProvider);
        ljListeners.add(this.j2LjListenerProvider);
        // Five singles and two sets, which are x2, y2, z2 and A2 from contextComponent plus the
        // eo0, q2 and j2 lj listeners. ud0 is built from the result and used by w2, lm0 and sm0.
        this.allLjListenersProvider = new gn1<>(ljListeners, ljListenerSets);
        Provider ud0Binding = new x80(this.allLjListenersProvider, 9);
        this.ud0Provider = !(ud0Binding instanceof DoubleCheck) ? new DoubleCheck<>(ud0Binding) : ud0Binding;
        // Same arguments as the ke0 set at 149 but with 5.
        Provider je0ListenerSetBinding = new d3.e_2(this.k2Provider, t21.a, this.derivedJsonProvider, 5);
        this.je0ListenerSetProvider = !(je0ListenerSetBinding instanceof DoubleCheck) ? new DoubleCheck<>(je0ListenerSetBinding) : je0ListenerSetBinding;
        Provider eo0Je0ListenerBinding = new d3.e_2(this.eo0Provider, t21.a, this.mr0Provider, 16);
        this.eo0Je0ListenerProvider = !(eo0Je0ListenerBinding instanceof DoubleCheck) ? new DoubleCheck<>(eo0Je0ListenerBinding) : eo0Je0ListenerBinding;
        Provider q2Je0ListenerBinding = new l70(this.q2Provider, this.appComponent.q, 4);
        this.q2Je0ListenerProvider = !(q2Je0ListenerBinding instanceof DoubleCheck) ? new DoubleCheck<>(q2Je0ListenerBinding) : q2Je0ListenerBinding;
        Provider q2O2ListenerBinding = new l70(this.q2Provider, this.appComponent.q, 5);
        this.q2O2ListenerProvider = !(q2O2ListenerBinding instanceof DoubleCheck) ? new DoubleCheck<>(q2O2ListenerBinding) : q2O2ListenerBinding;
        // gk0.a is wrapped like ig0.a. x3Provider is used both for an o2 listener here and
        // directly as an input to the vj0 binding.
        Provider x3Binding = gk0.a;
        this.x3Provider = !(x3Binding instanceof DoubleCheck) ? new DoubleCheck<>(x3Binding) : x3Binding;
        this.x3O2ListenerProvider = (Provider<vh0<com.google.android.gms.internal.ads.o2_2>>) (Provider) new w10(this.x3Provider, t21.a, 8);
        ArrayList<Provider<vh0<com.google.android.gms.internal.ads.o2_2>>> o2Listeners = new ArrayList<>(2);
        ArrayList<Provider<Set<vh0<com.google.android.gms.internal.ads.o2_2>>>> o2ListenerSets = new ArrayList<>(1);
        o2ListenerSets.add(this.contextComponent.F2);
        o2Listeners.add(this.q2O2ListenerProvider);
        o2Listeners.add(this.x3O2ListenerProvider);
        // The merged o2 set goes into nf0, and nf0 is then turned into a je0 listener. Any o2
        // listener therefore reaches the je0 aggregate indirectly.
        this.allO2ListenersProvider = new gn1<>(o2Listeners, o2ListenerSets);
        Provider nf0Binding = new yc0(this.allO2ListenersProvider, this.x01Provider, 3);
        this.nf0Provider = !(nf0Binding instanceof DoubleCheck) ? new DoubleCheck<>(nf0Binding) : nf0Binding;
        this.nf0Je0ListenerProvider = (Provider<vh0<je0>>) (Provider) new g70(this.nf0Provider, t21.a, 2);
        this.j2Je0ListenerProvider = (Provider<vh0<je0>>) (Provider) new yc0(this.j2Provider, t21.a, 1);
        // yj0 comes from clockModule and is not wrapped. It feeds xk0, w2, rj0, lk0, em0, dm0,
        // gm0, cm0, fm0 and vj0.
        this.yj0Provider = new kk0(clockModule);
        // xk0 combines yj0 with dk0, so it sits downstream of both the clock and the gateway
        // chain.
        Provider xk0Binding = new l70(this.yj0Provider, this.dk0Provider, 8);
        this.xk0Provider = !(xk0Binding instanceof DoubleCheck) ? new DoubleCheck<>(xk0Binding) : xk0Binding;
        this.xk0Je0ListenerProvider = (Provider<vh0<je0>>) (Provider) new i70(gateway, this.xk0Provider, null);
        ArrayList<Provider<vh0<je0>>> je0Listeners = new ArrayList<>(7);
        ArrayList<Provider<Set<vh0<je0>>>> je0ListenerSets = new ArrayList<>(3);
        je0Listeners.add(this.contextComponent.B2);
        je0Listeners.add(this.contextComponent.C2);
        je0ListenerSets.add(this.contextComponent.D2);
        je0ListenerSets.add(this.contextComponent.E2);
        je0ListenerSets.add(this.je0ListenerSetProvider);
        je0Listeners.add(this.eo0Je0ListenerProvider);
        je0Listeners.add(this.q2Je0ListenerProvider);
        je0Listeners.add(this.nf0Je0ListenerProvider);
        je0Listeners.add(this.j2Je0ListenerProvider);
        je0Listeners.add(this.xk0Je0ListenerProvider);
        // Seven singles (B2, C2, and the eo0, q2, nf0, j2 and xk0 listeners) with three sets (D2,
        // E2 and the local je0 set). ie0 built from this feeds w2.
        this.allJe0ListenersProvider = new gn1<>(je0Listeners, je0ListenerSets);
        Provider ie0Binding = new y80(this.allJe0ListenersProvider, 8);
        this.ie0Provider = !(ie0Binding instanceof DoubleCheck) ? new DoubleCheck<>(ie0Binding) : ie0Binding;
        // bi0 uses x01 and appComponent.adStateProvider. Its listener is left unwrapped and merged
        // with contextComponent.G2.
        Provider bi0Binding = new w10(this.x01Provider, this.appComponent.adStateProvider, 6);
        this.bi0Provider = !(bi0Binding instanceof DoubleCheck) ? new DoubleCheck<>(bi0Binding) : bi0Binding;
        this.bi0ListenerProvider = new yc0(this.bi0Provider, t21.a, 0);
        ArrayList<Provider<vh0<bi0>>> bi0Listeners = new ArrayList<>(1);
        ArrayList<Provider<Set<vh0<bi0>>>> bi0ListenerSets = new ArrayList<>(1);
        bi0ListenerSets.add(this.contextComponent.G2);
        bi0Listeners.add(this.bi0ListenerProvider);
        this.allBi0ListenersProvider = new gn1<>(bi0Listeners, bi0ListenerSets);
        Provider ai0Binding = new y80(this.allBi0ListenersProvider, 14);
        this.ai0Provider = !(ai0Binding instanceof DoubleCheck) ? new DoubleCheck<>(ai0Binding) : ai0Binding;
        // The yh0 listener from q2 is merged with contextComponent.H2, and xh0 built from it is
        // used by w2 and sm0.
        Provider yh0ListenerBinding = new g70(this.q2Provider, this.appComponent.q, 6);
        this.yh0ListenerProvider = !(yh0ListenerBinding instanceof DoubleCheck) ? new DoubleCheck<>(yh0ListenerBinding) : yh0ListenerBinding;
        ArrayList<Provider<vh0<yh0>>> yh0Listeners = new ArrayList<>(1);
        ArrayList<Provider<Set<vh0<yh0>>>> yh0ListenerSets = new ArrayList<>(1);
        yh0ListenerSets.add(this.contextComponent.H2);
        yh0Listeners.add(this.yh0ListenerProvider);
        this.allYh0ListenersProvider = new gn1<>(yh0Listeners, yh0ListenerSets);
        Provider xh0Binding = new x80(this.allYh0ListenersProvider, 16);
        this.xh0Provider = !(xh0Binding instanceof DoubleCheck) ? new DoubleCheck<>(xh0Binding) : xh0Binding;
        // Uses the same cacheHolder and cacheInput pair as the ke0 listener at 153, through bd0
        // with 1 instead of h70.
        Provider cacheXe0ListenerBinding = new bd0(this.cacheHolder, this.cacheInputProvider, 1);
        this.cacheXe0ListenerProvider = !(cacheXe0ListenerBinding instanceof DoubleCheck) ? new DoubleCheck<>(cacheXe0ListenerBinding) : cacheXe0ListenerBinding;
        this.j2Xe0ListenerProvider = (Provider<vh0<xe0>>) (Provider) new l70(this.j2Provider, t21.a, 3);
        ArrayList<Provider<vh0<xe0>>> xe0Listeners = new ArrayList<>(6);
        ArrayList<Provider<Set<vh0<xe0>>>> xe0ListenerSets = new ArrayList<>(3);
        xe0Listeners.add(this.contextComponent.I2);
        xe0Listeners.add(this.contextComponent.J2);
        xe0Listeners.add(this.contextComponent.K2);
        xe0ListenerSets.add(this.contextComponent.L2);
        xe0ListenerSets.add(this.contextComponent.M2);
        xe0ListenerSets.add(this.contextComponent.N2);
        xe0Listeners.add(this.contextComponent.O2);
        xe0Listeners.add(this.cacheXe0ListenerProvider);
        xe0Listeners.add(this.j2Xe0ListenerProvider);
        // Six singles (I2, J2, K2, O2, the cache listener and the j2 listener) and three sets (L2,
        // M2, N2). we0 built from this goes into okProvider.
        this.allXe0ListenersProvider = new gn1<>(xe0Listeners, xe0ListenerSets);
        y80 we0Binding = new y80(this.allXe0ListenersProvider, 10);
        this.we0Provider = (Object) we0Binding instanceof DoubleCheck ? (Provider<we0>) (Provider) we0Binding : new DoubleCheck<>(we0Binding);
        // tc0 is built from te0, the vd0 aggregate, and then paired with cacheHolder to make an
        // o-listener. That makes vd0 listeners an upstream input of the o aggregate.
        Provider tc0Binding = new x80(this.te0Provider, 8);
        this.tc0Provider = !(tc0Binding instanceof DoubleCheck) ? new DoubleCheck<>(tc0Binding) : tc0Binding;
        // bd0 with 0 here versus 1 at 267. Both take cacheHolder, and the number and second input
        // decide what each yields.
        this.tc0OListenerProvider = new bd0(this.cacheHolder, this.tc0Provider, 0);
        Provider q2OListenerBinding = new w10(this.q2Provider, this.appComponent.q, 5);
        this.q2OListenerProvider = !(q2OListenerBinding instanceof DoubleCheck) ? new DoubleCheck<>(q2OListenerBinding) : q2OListenerBinding;
        ArrayList<Provider<vh0<w2.o_2>>> oListeners = new ArrayList<>(2);
        ArrayList<Provider<Set<vh0<w2.o_2>>>> oListenerSets = new ArrayList<>(1);
        oListenerSets.add(this.contextComponent.T2);
        oListeners.add(this.tc0OListenerProvider);
        oListeners.add(this.q2OListenerProvider);
        this.allOListenersProvider = new gn1<>(oListeners, oListenerSets);
        Provider mf0Binding = new y80(this.allOListenersProvider, 12);
        this.mf0Provider = !(mf0Binding instanceof DoubleCheck) ? new DoubleCheck<>(mf0Binding) : mf0Binding;
        // No single ads listeners exist, so the gn1 gets an empty list and only
        // contextComponent.U2 contributes. t2Provider wraps the result.
        List<Provider<vh0<com.google.android.gms.ads.c_2.a_2>>> adsListeners = Collections.emptyList();
        ArrayList<Provider<Set<vh0<com.google.android.gms.ads.c_2.a_2>>>> adsListenerSets = new ArrayList<>(1);
        adsListenerSets.add(this.contextComponent.U2);
        this.allAdsListenersProvider = new gn1<>(adsListeners, adsListenerSets);
        Provider t2Binding = new li0(this.allAdsListenersProvider);
        this.t2Provider = !(t2Binding instanceof DoubleCheck) ? new DoubleCheck<>(t2Binding) : t2Binding;
        Provider pg0ListenerBinding = new d3.e_2(this.eo0Provider, t21.a, this.mr0Provider, 14);
        this.pg0ListenerProvider = !(pg0ListenerBinding instanceof DoubleCheck) ? new DoubleCheck<>(pg0ListenerBinding) : pg0ListenerBinding;
        ArrayList<Provider<vh0<pg0>>> pg0Listeners = new ArrayList<>(1);
        // The pg0 and zd0 merges have one single each and no sets, so empty lists are passed in
        // place of set providers.
        List<Provider<Set<vh0<pg0>>>> pg0ListenerSets = Collections.emptyList();
        pg0Listeners.add(this.pg0ListenerProvider);
        this.allPg0ListenersProvider = new gn1<>(pg0Listeners, pg0ListenerSets);
        Provider og0Binding = new y80(this.allPg0ListenersProvider, 13);
        this.og0Provider = !(og0Binding instanceof DoubleCheck) ? new DoubleCheck<>(og0Binding) : og0Binding;
        Provider q2Ge0ListenerBinding = new yc0(this.q2Provider, this.appComponent.q, 2);
        this.q2Ge0ListenerProvider = !(q2Ge0ListenerBinding instanceof DoubleCheck) ? new DoubleCheck<>(q2Ge0ListenerBinding) : q2Ge0ListenerBinding;
        this.j2Ge0ListenerProvider = (Provider<vh0<ge0>>) (Provider) new w10(this.j2Provider, t21.a, 3);
        ArrayList<Provider<vh0<ge0>>> ge0Listeners = new ArrayList<>(2);
        ArrayList<Provider<Set<vh0<ge0>>>> ge0ListenerSets = new ArrayList<>(1);
        ge0ListenerSets.add(this.contextComponent.V2);
        ge0Listeners.add(this.q2Ge0ListenerProvider);
        ge0Listeners.add(this.j2Ge0ListenerProvider);
        this.allGe0ListenersProvider = new gn1<>(ge0Listeners, ge0ListenerSets);
        // de0 is left unwrapped and is consumed only by ee0 below, together with the zd0 set.
        this.de0Provider = new fe0(this.allGe0ListenersProvider);
        Provider zd0ListenerBinding = new d3.e_2(this.eo0Provider, t21.a, this.mr0Provider, 13);
        this.zd0ListenerProvider = !(zd0ListenerBinding instanceof DoubleCheck) ? new DoubleCheck<>(zd0ListenerBinding) : zd0ListenerBinding;
        ArrayList<Provider<vh0<zd0>>> zd0Listeners = new ArrayList<>(1);
        List<Provider<Set<vh0<zd0>>>> zd0ListenerSets = Collections.emptyList();
        zd0Listeners.add(this.zd0ListenerProvider);
        this.allZd0ListenersProvider = new gn1<>(zd0Listeners, zd0ListenerSets);
        Provider ee0Binding = new da0(this.de0Provider, this.allZd0ListenersProvider, t21.a, this.appComponent.o, 5);
        this.ee0Provider = !(ee0Binding instanceof DoubleCheck) ? new DoubleCheck<>(ee0Binding) : ee0Binding;
        this.stringProvider = new qc0(dataModule);
        // rd0 combines x01, the dataModule string, contextComponent.p0 and a11, and is an input to
        // okProvider.
        this.rd0Provider = new sd0(this.x01Provider, this.stringProvider, this.contextComponent.p0, this.a11Provider);
        ArrayList<Provider<vh0<af0>>> af0Listeners = new ArrayList<>(1);
        ArrayList<Provider<Set<vh0<af0>>>> af0ListenerSets = new ArrayList<>(1);
        af0ListenerSets.add(this.contextComponent.X2);
        af0Listeners.add(this.contextComponent.Y2);
        // Both the single (Y2) and the set (X2) come from contextComponent, so this merged set has
        // no local contribution.
        this.allAf0ListenersProvider = new gn1<>(af0Listeners, af0ListenerSets);
        this.ye0Provider = new ze0(this.allAf0ListenersProvider);
        // ok gathers e11, x01, the me0, we0 and ye0 aggregates, contextComponent.W2, rd0 and q2.
        // It is passed later as the first input of the vj0 binding.
        this.okProvider = new ad0(this.e11Provider, this.x01Provider, this.me0Provider, this.we0Provider, this.contextComponent.W2, this.rd0Provider, this.q2Provider, this.ye0Provider);
        this.om0Provider = new qj0(gateway);
        // ok0 pairs the gateway-derived om0 with appComponent.s and is read by w2.
        yc0 ok0Binding = new yc0(this.om0Provider, this.appComponent.s, 4);
        this.ok0Provider = (Object) ok0Binding instanceof DoubleCheck ? (Provider<ok0>) (Provider) ok0Binding : new DoubleCheck<>(ok0Binding);
        Provider seListenerSetBinding = new d3.e_2(this.k2Provider, t21.a, this.derivedJsonProvider, 7);
        this.seListenerSetProvider = !(seListenerSetBinding instanceof DoubleCheck) ? new DoubleCheck<>(seListenerSetBinding) : seListenerSetBinding;
        List<Provider<vh0<se>>> seListeners = Collections.emptyList();
        ArrayList<Provider<Set<vh0<se>>>> seListenerSets = new ArrayList<>(2);
        seListenerSets.add(this.contextComponent.Z2);
        seListenerSets.add(this.seListenerSetProvider);
        // No singles, only contextComponent.Z2 and the local se set (149's twin with 7).
        // s2Provider is built from this merge.
        this.allSeListenersProvider = new gn1<>(seListeners, seListenerSets);
        Provider s2Binding = new d3.e_2(this.contextComponent.d0, this.allSeListenersProvider, this.x01Provider, 19);
        this.s2Provider = !(s2Binding instanceof DoubleCheck) ? new DoubleCheck<>(s2Binding) : s2Binding;
        // w2 takes seventeen providers. Among them are the ie0, ud0 and xh0 aggregates, k2, ok0,
        // s2 and the gateway JSON, so it must come after all of them. ek0 then wraps w2 with the
        // gateway.
        Provider w2Binding = new mj0(this.contextComponent.d0, this.contextComponent.D0, this.gatewayJsonProvider, this.om0Provider, this.yj0Provider, this.appComponent.adRequestProvider, this.ie0Provider, this.ud0Provider, this.xh0Provider, this.x01Provider, this.appComponent.clientConfig, this.contextComponent.e, this.k2Provider, this.ok0Provider, this.appComponent.s, this.s2Provider, this.appComponent.adStateProvider, 0);
        this.w2Provider = !(w2Binding instanceof DoubleCheck) ? new DoubleCheck<>(w2Binding) : w2Binding;
        this.ek0Provider = new pj0(gateway, this.w2Provider);
        w10 clientPeBinding = new w10(this.appComponent.clientConfig, jj0.a, 7);
        // Built only from clientConfig and jj0.a. It feeds ea0, which is shared by rk0 and zl0.
        this.clientPeProvider = (Object) clientPeBinding instanceof DoubleCheck ? (Provider<pe>) (Provider) clientPeBinding : new DoubleCheck<>(clientPeBinding);
        da0 ea0Binding = new da0(this.clientPeProvider, this.appComponent.q, this.contextComponent.d0, this.appComponent.s, 7);
        this.ea0Provider = (Object) ea0Binding instanceof DoubleCheck ? (Provider<ea0>) (Provider) ea0Binding : new DoubleCheck<>(ea0Binding);
        // rk0 and vk0 both start from contextComponent.T1 and om0. rk0 adds ea0 and ek0, and
        // neither is wrapped.
        this.rk0Provider = (Provider<rk0>) (Provider) new da0(this.contextComponent.T1, this.om0Provider, this.ea0Provider, this.ek0Provider, 8);
        this.vk0Provider = (Provider<vk0>) (Provider) new yc0(this.contextComponent.T1, this.om0Provider, 5);
        this.rj0Provider = new sj0(this.yj0Provider);
        Provider xj0Binding = new y80(this.rj0Provider, 17);
        // xj0 wraps rj0, which is built from yj0. It is passed into both lk0 and the vj0 binding.
        this.xj0Provider = !(xj0Binding instanceof DoubleCheck) ? new DoubleCheck<>(xj0Binding) : xj0Binding;
        // lk0 collects dk0, yj0, rk0, vk0, xj0 and context/app inputs. It feeds fm0 and the vj0
        // binding.
        this.lk0Provider = new mk0(this.contextComponent.p, this.contextComponent.e, this.dk0Provider, this.yj0Provider, this.rk0Provider, this.vk0Provider, this.appComponent.q, (Provider) t21.a, this.xj0Provider);
        // Bound further down, once the providers that depend on it exist.
        this.vj0Provider = new xm1<>();
        // em0, dm0 and gm0 take identical inputs (string, vj0 placeholder, yj0) and differ only by
        // 23, 22 and 24. They capture the unbound placeholder, which is safe only as long as none
        // of them resolves it during construction.
        Provider em0Binding = new d3.e_2(this.stringProvider, this.vj0Provider, this.yj0Provider, 23);
        this.em0Provider = !(em0Binding instanceof DoubleCheck) ? new DoubleCheck<>(em0Binding) : em0Binding;
        Provider dm0Binding = new d3.e_2(this.stringProvider, this.vj0Provider, this.yj0Provider, 22);
        this.dm0Provider = !(dm0Binding instanceof DoubleCheck) ? new DoubleCheck<>(dm0Binding) : dm0Binding;
        Provider gm0Binding = new d3.e_2(this.stringProvider, this.vj0Provider, this.yj0Provider, 24);
        this.gm0Provider = !(gm0Binding instanceof DoubleCheck) ? new DoubleCheck<>(gm0Binding) : gm0Binding;
        yc0 cm0Binding = new yc0(this.vj0Provider, this.yj0Provider, 6);
        this.cm0Provider = (Object) cm0Binding instanceof DoubleCheck ? (Provider<cm0>) (Provider) cm0Binding : new DoubleCheck<>(cm0Binding);
        Provider fm0Binding = new da0(this.contextComponent.d, this.yj0Provider, this.lk0Provider, this.vj0Provider, 9);
        this.fm0Provider = !(fm0Binding instanceof DoubleCheck) ? new DoubleCheck<>(fm0Binding) : fm0Binding;
        jk0 l10Binding;
        // The jk0 is kept in a local so the same unwrapped instance can go both into the field and
        // into the vj0 binding.
        this.l10Provider = l10Binding = new jk0(clockModule, this.contextComponent.d, this.contextComponent.e);
        // The vj0 binding takes em0, dm0, gm0, cm0 and fm0, which in turn take vj0Provider. That
        // forms a cycle, which the placeholder closes. It also takes ok, ek0, lk0, l10 and x3.
        Provider vj0Binding = new wj0(this.okProvider, this.appComponent.q, this.yj0Provider, this.ek0Provider, this.lk0Provider, this.dk0Provider, this.contextComponent.D0, this.em0Provider, this.dm0Provider, this.gm0Provider, this.cm0Provider, this.fm0Provider, l10Binding, this.appComponent.adRequestProvider, this.appComponent.clientConfig, this.contextComponent.d, this.xj0Provider, this.x3Provider, this.appComponent.w0);
        // Binds the placeholder to the wrapped vj0 binding. From here on, calls through
        // vj0Provider, including those made by em0 to fm0, go to that binding.
        xm1.a(this.vj0Provider, !(vj0Binding instanceof DoubleCheck) ? new DoubleCheck<>(vj0Binding) : vj0Binding);
        // lm0 and sm0 share their first five inputs (ud0, te0, c3, mf0, S2). lm0 adds x01, a11 and
        // 0, while sm0 adds xh0 and 0 through a different class.
        Provider lm0Binding = new pm0(this.ud0Provider, this.te0Provider, this.contextComponent.c3, this.mf0Provider, this.contextComponent.S2, this.x01Provider, this.a11Provider, 0);
        this.lm0Provider = !(lm0Binding instanceof DoubleCheck) ? new DoubleCheck<>(lm0Binding) : lm0Binding;
        Provider contextS2Binding = new g70(this.contextComponent.d0, this.x01Provider, 7);
        this.contextS2Provider = !(contextS2Binding instanceof DoubleCheck) ? new DoubleCheck<>(contextS2Binding) : contextS2Binding;
        // zl0 combines appComponent.q with ea0 and contextS2Provider, and is not read by any other
        // binding here.
        Provider zl0Binding = new d3.e_2(this.appComponent.q, this.ea0Provider, this.contextS2Provider, 21);
        this.zl0Provider = !(zl0Binding instanceof DoubleCheck) ? new DoubleCheck<>(zl0Binding) : zl0Binding;
        Provider sm0Binding = new um0(this.ud0Provider, this.te0Provider, this.contextComponent.c3, this.mf0Provider, this.contextComponent.S2, this.xh0Provider, 0);
        this.sm0Provider = !(sm0Binding instanceof DoubleCheck) ? new DoubleCheck<>(sm0Binding) : sm0Binding;
    }

    @Override
    public final me0 a() {
        throw null;
    }

    @Override
    public final xu0 i() {
        throw null;
    }

    @Override
    public final tu0 j() {
        throw null;
    }

    @Override
    public final vj0 k() {
        // Reads through the placeholder bound at the end of the constructor, so every call after
        // construction resolves through the wrapped vj0 binding.
        return this.vj0Provider.b();
    }
}
