/*
 * Builds a graph of provider objects (the in1 fields), each read through b(), and serves a few
 * finished values through the overridden methods. The constructor takes four existing objects,
 * creates three more, and assigns the in1 fields in dependency order. Single providers and set
 * providers are gathered into gn1 collections, which feed aggregate providers. g, a, i and j read
 * those aggregates, while k and l assemble their results by hand from the stored constructor
 * arguments and the provider fields of g and f, null-checking each required value. One dependency
 * cycle, through Q0, is closed by a deferred binding at the end of the constructor.
 */
package t3;

import android.content.Context;
import android.view.View;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.Executor;

import org.json.JSONObject;

/**
 * Overrides five cb0 methods (g, a, k, i and j). The public helper l supplies a freshly assembled
 * we0 to k, i and j.
 */
public final class e80 extends cb0 {
    public final r80 f;
    public final g80 g;
    public final w2.w_2 a;
    public final com.google.android.gms.internal.ads.r3_2 b;
    public final b70 c;
    public final x.d_2 d;
    public final ih e;
    /**
     * h wraps the c argument in pc0 and is an input to many later providers, so it is assigned
     * before any of them.
     */
    public final in1<x01> h;
    /**
     * Declared with the raw in1 type, like R0, so assigning it and passing it on involve no
     * generic checks.
     */
    public final in1 i;
    public final in1<vh0<ke0>> j;
    public final in1<uv> k;
    public final in1<JSONObject> l;
    public final in1<pe> m;
    public final in1<ba0> n;
    public final in1<aa0> o;
    public final in1<com.google.android.gms.internal.ads.k2_2> p;
    public final in1<Set<vh0<ke0>>> q;
    public final in1<com.google.android.gms.internal.ads.c2_2> r;
    public final in1<on0> s;
    public final in1<vh0<ke0>> t;
    public final in1<Set<vh0<ke0>>> u;
    public final in1<me0> v;
    public final in1<com.google.android.gms.internal.ads.q2_2> w;
    public final in1<vh0<vd0>> x_3;
    public final in1<e11> y;
    public final in1<a11> z;
    public final in1<n11> A;
    public final in1<View> B;
    public final in1<com.google.android.gms.internal.ads.j2_2> C;
    public final in1<vh0<vd0>> D;
    public final in1<Set<vh0<vd0>>> E;
    public final in1<te0> F;
    public final in1<eo0> G;
    public final in1<mr0> H;
    public final in1<vh0<lj>> I;
    public final in1<vh0<lj>> J;
    public final in1<vh0<lj>> K;
    public final in1<Set<vh0<lj>>> L;
    public final in1<ud0> M;
    public final in1<com.google.android.gms.internal.ads.m2_2> N;
    public final in1<vh0<je0>> O;
    public final in1<vh0<je0>> P;
    public final in1<vh0<je0>> Q;
    public final in1<vh0<com.google.android.gms.internal.ads.o2_2>> R;
    public final in1<Set<vh0<com.google.android.gms.internal.ads.o2_2>>> S;
    public final in1<nf0> T;
    public final in1<vh0<je0>> U;
    public final in1<vh0<je0>> V;
    public final in1<Set<vh0<je0>>> W;
    public final in1<Set<vh0<je0>>> X;
    public final in1<ie0> Y;
    public final in1<bi0> Z;
    public final in1<vh0<bi0>> a0;
    public final in1<Set<vh0<bi0>>> b0;
    public final in1<ai0> c0;
    public final in1<vh0<yh0>> d0;
    public final in1<Set<vh0<yh0>>> e0;
    public final in1<xh0> f0;
    public final in1<vh0<gf0>> g0;
    public final in1<vh0<gf0>> h0;
    public final in1<Set<vh0<gf0>>> i0;
    public final in1<ef0> j0;
    public final in1<bc0> k0;
    public final in1<vh0<xe0>> l0;
    public final in1<tc0> m0;
    public final in1<vh0<w2.o_2>> n0;
    public final in1<vh0<w2.o_2>> o0;
    public final in1<Set<vh0<w2.o_2>>> p0;
    public final in1<mf0> q0;
    public final in1<Set<vh0<com.google.android.gms.ads.c_2.a_2>>> r0;
    public final in1<com.google.android.gms.internal.ads.t2_2> s0;
    public final in1<vh0<pg0>> t0;
    public final in1<Set<vh0<pg0>>> u0;
    public final in1<og0> v0;
    public final in1<vh0<ge0>> w0;
    public final in1<vh0<ge0>> x0;
    public final in1<Set<vh0<ge0>>> y0;
    public final in1<de0> z0;
    public final in1<vh0<zd0>> A0;
    public final in1<Set<vh0<zd0>>> B0;
    public final in1<ee0> C0;
    public final in1<Set<vh0<xe0>>> D0;
    public final in1<vh0<xe0>> E0;
    public final in1<vh0<xe0>> F0;
    public final in1<vh0<xe0>> G0;
    public final in1<Set<vh0<xe0>>> H0;
    public final in1<we0> I0;
    public final in1<String> J0;
    public final in1<rd0> K0;
    public final in1<Set<vh0<af0>>> L0;
    public final in1<ye0> M0;
    public final in1<ok> N0;
    public final in1<z01> O0;
    public final in1<gc0> P0;
    public final in1<kv0> Q0;
    public final in1 R0;
    public final in1<bb0> S0;
    public final in1<Set<vh0<se>>> T0;
    public final in1<l10> U0;
    public final in1<fc0> V0;
    public final in1<vh0<se>> W0;
    public final in1<Set<vh0<se>>> X0;
    public final in1<Set<vh0<se>>> Y0;
    public final in1<com.google.android.gms.internal.ads.s2_2> Z0;
    public final in1<g10> a1;
    public final in1<com.google.android.gms.ads.internal.a_2> b1;
    public final in1<vh0<lg0>> c1;
    public final in1<Set<vh0<lg0>>> d1;
    public final in1<kg0> e1;
    public final in1<jn0> f1;

    /**
     * Each field is assigned before any provider that takes it as an argument. The value is read
     * at construction time, so a field used before its assignment would be passed in as null.
     */
    public e80(r80 f, g80 g, b70 c, com.google.android.gms.internal.ads.r3_2 b) {
        this.f = f;
        this.g = g;
        // a, d and e are built here from fixed integers rather than passed in. The local module is
        // used only for t.
        this.a = new w2.w_2(1);
        com.google.android.gms.internal.ads.m1_2 module = new com.google.android.gms.internal.ads.m1_2(3);
        this.b = b;
        this.c = c;
        this.d = new x.d_2(1);
        this.e = new ih(2);
        this.h = new pc0(c);
        // i needs g.R, h and f.p0, so it can only be built after h. j and l0 in turn take i.
        in1 provider = new d3.e_2(this.g.R, this.h, this.f.p0, 18);
        Object uninitialized = ym1.c;
        // Each provider is wrapped in ym1 unless it already is one.
        this.i = !(provider instanceof ym1) ? new ym1<>(provider) : provider;
        provider = new h70(this.a, this.i);
        this.j = !(provider instanceof ym1) ? new ym1<>(provider) : provider;
        provider = new x80(this.f.q0, 5);
        this.k = !(provider instanceof ym1) ? new ym1<>(provider) : provider;
        provider = new y80(this.h, 6);
        this.l = !(provider instanceof ym1) ? new ym1<>(provider) : provider;
        provider = new da0(this.h, this.f.j, this.l, ub0.a, 0);
        this.m = !(provider instanceof ym1) ? new ym1<>(provider) : provider;
        provider = new g70(this.g.f, this.m, 1);
        this.n = !(provider instanceof ym1) ? new ym1<>(provider) : provider;
        provider = new d3.e_2(this.m, this.k, s21.a, 4);
        this.o = !(provider instanceof ym1) ? new ym1<>(provider) : provider;
        provider = new kj0(this.k, this.n, this.f.q, this.o, this.f.s, 1);
        this.p = !(provider instanceof ym1) ? new ym1<>(provider) : provider;
        provider = new d3.e_2(this.p, t21.a, this.l, 6);
        this.q = !(provider instanceof ym1) ? new ym1<>(provider) : provider;
        // r, s and t are stored as built, without the ym1 check applied to most other providers.
        this.r = new qb0(b);
        this.s = new pn0(this.r);
        // The double cast goes through the raw in1 type to relabel h70's generic type. Generics
        // are erased at run time, so no check happens here.
        this.t = (in1<vh0<ke0>>) (in1) new h70(module, this.s);
        int unusedConstant = gn1.c;
        // gn1 takes the single-element providers first, then the set providers.
        List elements = new ArrayList<>(2);
        List sets = new ArrayList<>(3);
        sets.add(this.g.q2);
        sets.add(this.g.r2);
        elements.add(this.j);
        sets.add(this.q);
        elements.add(this.t);
        this.u = new gn1<>(elements, sets);
        provider = new y80(this.u, 9);
        this.v = !(provider instanceof ym1) ? new ym1<>(provider) : provider;
        provider = ig0.a;
        this.w = !(provider instanceof ym1) ? new ym1<>(provider) : provider;
        provider = new w10(this.w, this.f.q, 4);
        this.x_3 = !(provider instanceof ym1) ? new ym1<>(provider) : provider;
        this.y = new sc0(c);
        this.z = new rc0(c);
        provider = new da0(this.f.R, this.f.S, this.h, this.z, 28);
        this.A = !(provider instanceof ym1) ? new ym1<>(provider) : provider;
        this.B = new ib0(b);
        // C combines twelve inputs plus a trailing 0. It feeds D, K, V, G0 and x0, and l reads it
        // directly, so every one of these must come after it.
        provider = new y90(this.g.f, t21.a, this.f.q, this.f.o, this.y, this.h, this.g.C1, this.A, this.B, this.f.P, this.g.H1, this.f.k0, 0);
        this.C = !(provider instanceof ym1) ? new ym1<>(provider) : provider;
        this.D = (in1<vh0<vd0>>) (in1) new g70(this.C, t21.a, 3);
        elements = new ArrayList<>(3);
        sets = new ArrayList<>(2);
        elements.add(this.g.s2);
        sets.add(this.g.t2);
        sets.add(this.g.u2);
        elements.add(this.x_3);
        elements.add(this.D);
        this.E = new gn1<>(elements, sets);
        provider = new x80(this.E, 10);
        this.F = !(provider instanceof ym1) ? new ym1<>(provider) : provider;
        provider = new um0(this.g.f, this.f.j0, this.f.T, this.y, this.h, this.f.R, 1);
        this.G = !(provider instanceof ym1) ? new ym1<>(provider) : provider;
        provider = new pm0(this.g.f, this.f.j0, this.y, this.h, this.f.R, this.f.p, this.g.k, 2);
        this.H = !(provider instanceof ym1) ? new ym1<>(provider) : provider;
        provider = new d3.e_2(this.G, t21.a, this.H, 15);
        this.I = !(provider instanceof ym1) ? new ym1<>(provider) : provider;
        provider = new g70(this.w, this.f.q, 4);
        this.J = !(provider instanceof ym1) ? new ym1<>(provider) : provider;
        this.K = (in1<vh0<lj>>) (in1) new l70(this.C, t21.a, 2);
        // Five single providers (g.v2, g.w2, I, J, K) and two set providers (g.x2, g.y2) are
        // added. The list capacities match these counts.
        elements = new ArrayList<>(5);
        sets = new ArrayList<>(2);
        elements.add(this.g.v2);
        elements.add(this.g.w2);
        sets.add(this.g.x2);
        sets.add(this.g.y2);
        elements.add(this.I);
        elements.add(this.J);
        elements.add(this.K);
        this.L = new gn1<>(elements, sets);
        provider = new x80(this.L, 9);
        this.M = !(provider instanceof ym1) ? new ym1<>(provider) : provider;
        provider = new da0(this.g.f, this.r, this.h, this.f.j, 3);
        this.N = !(provider instanceof ym1) ? new ym1<>(provider) : provider;
        this.O = (in1<vh0<je0>>) (in1) new ia0(b, this.N);
        provider = new d3.e_2(this.G, t21.a, this.H, 16);
        this.P = !(provider instanceof ym1) ? new ym1<>(provider) : provider;
        provider = new l70(this.w, this.f.q, 4);
        this.Q = !(provider instanceof ym1) ? new ym1<>(provider) : provider;
        provider = new l70(this.w, this.f.q, 5);
        this.R = !(provider instanceof ym1) ? new ym1<>(provider) : provider;
        elements = new ArrayList<>(1);
        sets = new ArrayList<>(1);
        sets.add(this.g.D2);
        elements.add(this.R);
        this.S = new gn1<>(elements, sets);
        provider = new yc0(this.S, this.h, 3);
        this.T = !(provider instanceof ym1) ? new ym1<>(provider) : provider;
        this.U = (in1<vh0<je0>>) (in1) new g70(this.T, t21.a, 2);
        this.V = (in1<vh0<je0>>) (in1) new yc0(this.C, t21.a, 1);
        provider = new d3.e_2(this.p, t21.a, this.l, 5);
        this.W = !(provider instanceof ym1) ? new ym1<>(provider) : provider;
        // Seven single providers and three set providers go into X. W is added last, as a set,
        // after the five providers built in this block.
        elements = new ArrayList<>(7);
        sets = new ArrayList<>(3);
        elements.add(this.g.z2);
        elements.add(this.g.A2);
        sets.add(this.g.B2);
        sets.add(this.g.C2);
        elements.add(this.O);
        elements.add(this.P);
        elements.add(this.Q);
        elements.add(this.U);
        elements.add(this.V);
        sets.add(this.W);
        this.X = new gn1<>(elements, sets);
        provider = new y80(this.X, 8);
        this.Y = !(provider instanceof ym1) ? new ym1<>(provider) : provider;
        provider = new w10(this.h, this.f.S, 6);
        this.Z = !(provider instanceof ym1) ? new ym1<>(provider) : provider;
        this.a0 = new yc0(this.Z, t21.a, 0);
        elements = new ArrayList<>(1);
        sets = new ArrayList<>(1);
        sets.add(this.g.E2);
        elements.add(this.a0);
        this.b0 = new gn1<>(elements, sets);
        provider = new y80(this.b0, 14);
        this.c0 = !(provider instanceof ym1) ? new ym1<>(provider) : provider;
        provider = new g70(this.w, this.f.q, 6);
        this.d0 = !(provider instanceof ym1) ? new ym1<>(provider) : provider;
        elements = new ArrayList<>(1);
        sets = new ArrayList<>(1);
        sets.add(this.g.F2);
        elements.add(this.d0);
        this.e0 = new gn1<>(elements, sets);
        provider = new x80(this.e0, 16);
        this.f0 = !(provider instanceof ym1) ? new ym1<>(provider) : provider;
        provider = new g70(this.w, this.f.q, 5);
        this.g0 = !(provider instanceof ym1) ? new ym1<>(provider) : provider;
        this.h0 = (in1<vh0<gf0>>) (in1) new w10(this.T, t21.a, 1);
        elements = new ArrayList<>(2);
        sets = new ArrayList<>(1);
        sets.add(this.g.K2);
        elements.add(this.g0);
        elements.add(this.h0);
        this.i0 = new gn1<>(elements, sets);
        provider = new x80(this.i0, 11);
        this.j0 = !(provider instanceof ym1) ? new ym1<>(provider) : provider;
        provider = new d3.e_2(this.h, this.Y, this.j0, 11);
        this.k0 = !(provider instanceof ym1) ? new ym1<>(provider) : provider;
        provider = new bd0(this.a, this.i, 1);
        this.l0 = !(provider instanceof ym1) ? new ym1<>(provider) : provider;
        provider = new x80(this.F, 8);
        this.m0 = !(provider instanceof ym1) ? new ym1<>(provider) : provider;
        this.n0 = new bd0(this.a, this.m0, 0);
        provider = new w10(this.w, this.f.q, 5);
        this.o0 = !(provider instanceof ym1) ? new ym1<>(provider) : provider;
        elements = new ArrayList<>(2);
        sets = new ArrayList<>(1);
        sets.add(this.g.P2);
        elements.add(this.n0);
        elements.add(this.o0);
        this.p0 = new gn1<>(elements, sets);
        provider = new y80(this.p0, 12);
        this.q0 = !(provider instanceof ym1) ? new ym1<>(provider) : provider;
        // No single providers here, so r0 draws only on the one set provider g.Q2.
        elements = Collections.emptyList();
        sets = new ArrayList<>(1);
        sets.add(this.g.Q2);
        this.r0 = new gn1<>(elements, sets);
        provider = new li0(this.r0);
        this.s0 = !(provider instanceof ym1) ? new ym1<>(provider) : provider;
        provider = new d3.e_2(this.G, t21.a, this.H, 14);
        this.t0 = !(provider instanceof ym1) ? new ym1<>(provider) : provider;
        elements = new ArrayList<>(1);
        // The reverse of r0: u0 has one single provider, t0, and an empty set list.
        sets = Collections.emptyList();
        elements.add(this.t0);
        this.u0 = new gn1<>(elements, sets);
        provider = new y80(this.u0, 13);
        this.v0 = !(provider instanceof ym1) ? new ym1<>(provider) : provider;
        provider = new yc0(this.w, this.f.q, 2);
        this.w0 = !(provider instanceof ym1) ? new ym1<>(provider) : provider;
        this.x0 = (in1<vh0<ge0>>) (in1) new w10(this.C, t21.a, 3);
        elements = new ArrayList<>(2);
        sets = new ArrayList<>(1);
        sets.add(this.g.R2);
        elements.add(this.w0);
        elements.add(this.x0);
        this.y0 = new gn1<>(elements, sets);
        this.z0 = new fe0(this.y0);
        provider = new d3.e_2(this.G, t21.a, this.H, 13);
        this.A0 = !(provider instanceof ym1) ? new ym1<>(provider) : provider;
        elements = new ArrayList<>(1);
        sets = Collections.emptyList();
        elements.add(this.A0);
        this.B0 = new gn1<>(elements, sets);
        provider = new da0(this.z0, this.B0, t21.a, this.f.o, 5);
        this.C0 = !(provider instanceof ym1) ? new ym1<>(provider) : provider;
        this.D0 = new nb0(b, this.k0, 0);
        this.E0 = (in1<vh0<xe0>>) (in1) new h70(b, this.N);
        this.F0 = new mb0(b, this.g.R, this.f.j, this.h, this.g.x);
        this.G0 = (in1<vh0<xe0>>) (in1) new l70(this.C, t21.a, 3);
        // Eight single providers and four set providers. Each list keeps its own add order, so the
        // elements run G2, H2, I2, J2, E0, F0, l0, G0 even though set additions are interleaved.
        elements = new ArrayList<>(8);
        sets = new ArrayList<>(4);
        elements.add(this.g.G2);
        elements.add(this.g.H2);
        elements.add(this.g.I2);
        sets.add(this.g.T2);
        sets.add(this.g.U2);
        sets.add(this.g.V2);
        elements.add(this.g.J2);
        sets.add(this.D0);
        elements.add(this.E0);
        elements.add(this.F0);
        elements.add(this.l0);
        elements.add(this.G0);
        this.H0 = new gn1<>(elements, sets);
        this.I0 = new hb0(b, this.H0, 0);
        this.J0 = new qc0(c);
        this.K0 = new sd0(this.h, this.J0, this.g.z1, this.z);
        elements = new ArrayList<>(1);
        sets = new ArrayList<>(1);
        sets.add(this.g.X2);
        elements.add(this.g.Y2);
        this.L0 = new gn1<>(elements, sets);
        this.M0 = new ze0(this.L0);
        this.N0 = new ad0(this.y, this.h, this.v, this.I0, this.g.W2, this.K0, this.w, this.M0);
        this.O0 = new jb0(b);
        this.P0 = new kb0(b);
        // Q0 starts unbound so that R0 can take it as an argument before its real source exists.
        this.Q0 = new xm1<>();
        // R0 receives Q0 and then feeds S0. S0 is in turn an input of Q0's binding, which gives
        // the cycle R0 to S0 to Q0 to R0.
        this.R0 = new eb0(this.N0, this.g.R, this.O0, this.B, this.r, this.P0, this.g.Z2, this.c0, this.Q0, this.f.q);
        this.S0 = new lb0(b, this.R0);
        // Q0 is created first and bound here, after the providers that depend on it.
        xm1.a(this.Q0, new da0(this.g.R, this.g.S2, this.g.x, this.S0, 19));
        this.T0 = (in1<Set<vh0<se>>>) (in1) new hb0(b, this.k0, 1);
        this.U0 = new ob0(b, this.g.f, this.g.x);
        provider = new x80(this.U0, 6);
        this.V0 = !(provider instanceof ym1) ? new ym1<>(provider) : provider;
        this.W0 = new pb0(b, this.V0, t21.a);
        provider = new d3.e_2(this.p, t21.a, this.l, 7);
        this.X0 = !(provider instanceof ym1) ? new ym1<>(provider) : provider;
        elements = new ArrayList<>(1);
        sets = new ArrayList<>(3);
        sets.add(this.g.d3);
        sets.add(this.T0);
        elements.add(this.W0);
        sets.add(this.X0);
        this.Y0 = new gn1<>(elements, sets);
        provider = new d3.e_2(this.g.R, this.Y0, this.h, 19);
        this.Z0 = !(provider instanceof ym1) ? new ym1<>(provider) : provider;
        provider = new mb0(this.e, this.g.R, this.f.j, this.h, this.f.r0);
        this.a1 = !(provider instanceof ym1) ? new ym1<>(provider) : provider;
        provider = new pb0(this.d, this.g.R, this.a1);
        this.b1 = !(provider instanceof ym1) ? new ym1<>(provider) : provider;
        this.c1 = (in1<vh0<lg0>>) (in1) new nb0(b, this.g.I1, 1);
        elements = new ArrayList<>(1);
        sets = new ArrayList<>(1);
        sets.add(this.g.e3);
        elements.add(this.c1);
        this.d1 = new gn1<>(elements, sets);
        provider = new x80(this.d1, 12);
        this.e1 = !(provider instanceof ym1) ? new ym1<>(provider) : provider;
        // f1 is built last because it takes seventeen providers plus a trailing 1, including M, F,
        // q0, Z0, p, b1, a1, e1 and f0. Each of these is assigned above.
        provider = new mj0(this.M, this.F, this.g.c3, this.q0, this.g.O2, this.f.q, this.Z0, this.p, this.b1, this.a1, this.f.P, this.e1, this.f.R, this.f.S, this.f.T, this.f.p, this.f0, 1);
        this.f1 = !(provider instanceof ym1) ? new ym1<>(provider) : provider;
    }

    @Override
    public final ie0 g() {
        // Y wraps X, the seven-plus-three collection, so this returns the aggregate built from
        // those ten sources.
        return this.Y.b();
    }

    @Override
    public final me0 a() {
        return this.v.b();
    }

    @Override
    public final bb0 k() {
        // Builds the result by hand from stored module values instead of from S0. Each required
        // value is cast and passed to Objects.requireNonNull, which throws NullPointerException
        // with the given message if it is null. c.c is read twice, once for ok and once for the
        // rd0 reporter.
        e11 request = (e11) this.c.b;
        Objects.requireNonNull(request, "Cannot return null from a non-@Nullable @Provides method");
        x01 adInfo = (x01) this.c.c;
        Objects.requireNonNull(adInfo, "Cannot return null from a non-@Nullable @Provides method");
        me0 eventSet = this.v.b();
        we0 listenerSet = l();
        g01 settings = this.g.a.o;
        x01 reportedInfo = (x01) this.c.c;
        Objects.requireNonNull(reportedInfo, "Cannot return null from a non-@Nullable @Provides method");
        String text = this.c.h();
        rs0 tracker = this.g.z1.b();
        a11 metadata = this.c.e();
        rd0 reporter = new rd0(reportedInfo, text, tracker, metadata);
        com.google.android.gms.internal.ads.q2_2 handler = this.w.b();
        // Capacity 2 matches the two additions that follow: one set from g.a.g and one vh0 pairing
        // the ip0 source with b30.a.
        com.google.android.gms.internal.ads.o6_2 builder = new com.google.android.gms.internal.ads.o6_2<>(2);
        builder.e(this.g.a.g);
        ip0 source = this.g.y.b();
        fa1 callbackExecutor = b30.a;
        Objects.requireNonNull(callbackExecutor, "Cannot return null from a non-@Nullable @Provides method");
        builder.d(new vh0<>(source, callbackExecutor));
        com.google.android.gms.internal.ads.p6_2 built = builder.f();
        ye0 eventSource = new ye0(built);
        // ok gathers the request, ad info, event set, a freshly built listener set from l(),
        // settings, reporter, handler and the ye0 source.
        ok base = new ok(request, adInfo, eventSet, listenerSet, settings, reporter, handler, eventSource);
        Context context = this.g.R.b();
        z01 configuration = (z01) this.b.d;
        Objects.requireNonNull(configuration, "Cannot return null from a non-@Nullable @Provides method");
        View view = (View) this.b.c;
        Objects.requireNonNull(view, "Cannot return null from a non-@Nullable @Provides method");
        com.google.android.gms.internal.ads.r3_2 module = this.b;
        com.google.android.gms.internal.ads.c2_2 extra = (com.google.android.gms.internal.ads.c2_2) module.e;
        gc0 callback = (gc0) module.b;
        Objects.requireNonNull(callback, "Cannot return null from a non-@Nullable @Provides method");
        fk0 sharedHandler = (fk0) this.g.c.b;
        Objects.requireNonNull(sharedHandler, "Cannot return null from a non-@Nullable @Provides method");
        ai0 listeners = this.c0.b();
        // Wraps Q0, which was bound at the end of the constructor, so it already has its delegate
        // whenever k runs.
        vm1 lazyValue = ym1.c(this.Q0);
        Executor executor = this.f.q.b();
        return new db0(base, context, configuration, view, extra, callback, sharedHandler, listeners, lazyValue, executor);
    }

    @Override
    public final xu0 i() {
        // i and j pass the same ten arguments in the same order. Each call runs l() again and
        // builds a new we0.
        return new xu0(this.M.b(), this.f0.b(), this.Y.b(), this.F.b(), l(), this.g.O2.b(), this.q0.b(), this.s0.b(), this.v0.b(), this.C0.b());
    }

    @Override
    public final tu0 j() {
        return new tu0(this.M.b(), this.f0.b(), this.Y.b(), this.F.b(), l(), this.g.O2.b(), this.q0.b(), this.s0.b(), this.v0.b(), this.C0.b());
    }

    /**
     * The 12 given to the builder matches what follows: eight single d additions (G2, H2, I2, J2,
     * N, the r3_2.v result, l0, C) and four e set additions (sourceSet, g.a.f, the empty set, the
     * k0 singleton).
     */
    public final we0 l() {
        com.google.android.gms.internal.ads.r3_2 module = this.b;
        int unusedConstant = com.google.android.gms.internal.ads.p6_2.c;
        com.google.android.gms.internal.ads.o6_2 builder = new com.google.android.gms.internal.ads.o6_2<>(12);
        builder.d((vh0<xe0>) this.g.G2.b());
        builder.d((vh0<xe0>) this.g.H2.b());
        builder.d((vh0<xe0>) this.g.I2.b());
        com.google.android.gms.internal.ads.f3_2 source = this.g.u.b();
        fa1 callbackExecutor = b30.a;
        Objects.requireNonNull(callbackExecutor, "Cannot return null from a non-@Nullable @Provides method");
        Set sourceSet = x.d_2.a(source, callbackExecutor);
        Objects.requireNonNull(sourceSet, "Cannot return null from a non-@Nullable @Provides method");
        builder.e(sourceSet);
        builder.e(this.g.a.f);
        // An empty set is still added through e. The builder therefore gets four set additions,
        // with nothing contributed from this one.
        Set emptySet = Collections.emptySet();
        Objects.requireNonNull(emptySet, "Cannot return null from a non-@Nullable @Provides method");
        builder.e(emptySet);
        builder.d((vh0<xe0>) this.g.J2.b());
        bc0 combined = this.k0.b();
        // k0's value is paired with b30.f, while N's loader below uses b30.e and the other
        // hand-built entries use b30.a.
        Set singletonSet = Collections.singleton(new vh0<>(combined, b30.f));
        Objects.requireNonNull(singletonSet, "Cannot return null from a non-@Nullable @Provides method");
        builder.e(singletonSet);
        com.google.android.gms.internal.ads.m2_2 loader = this.N.b();
        builder.d(new vh0<>(loader, b30.e));
        Context context = this.g.R.b();
        x20 settings = (x20) this.f.b.b;
        Objects.requireNonNull(settings, "Cannot return null from a non-@Nullable @Provides method");
        x01 adInfo = (x01) this.c.c;
        Objects.requireNonNull(adInfo, "Cannot return null from a non-@Nullable @Provides method");
        // The static r3_2.v builds one entry from the context, the x20 settings, the ad info and
        // pd0.c(g.b). All but the last are null-checked above.
        builder.d(com.google.android.gms.internal.ads.r3_2.v(context, settings, adInfo, pd0.c(this.g.b)));
        builder.d((vh0<xe0>) this.l0.b());
        com.google.android.gms.internal.ads.j2_2 shared = this.C.b();
        builder.d(new vh0<>(shared, callbackExecutor));
        // The built collection goes to the stored r3_2 module's t method, which produces the
        // returned we0.
        return module.t(builder.f());
    }
}
