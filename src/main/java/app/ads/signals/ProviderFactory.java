/*
 * Value factory whose behaviour is chosen by the constructor that built it. Each constructor takes
 * a module argument only to pick a kind (r3_2 gives 0, AdModule 1, j0_2 2, ClientModule 3) and
 * stores two providers. get() switches on that kind. Kinds 0 and 2 pair the first provider's
 * listener with the shared background executor. Kind 1 builds from a context and an environment,
 * and kind 3 from an application context, client info and a flag string.
 */
package app.ads.signals;

import android.content.Context;

import modules.AdModule;

import java.util.Objects;
import java.util.concurrent.Executor;

public final class ProviderFactory implements ValueFactory {
    public final int kind;
    public final Provider<AdEventListener> firstProvider;
    public final Provider<Executor> secondProvider;

    public ProviderFactory(com.google.android.gms.internal.ads.j0_2 module, Provider firstProvider, Provider secondProvider) {
        kind = 2;
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
    }

    public ProviderFactory(com.google.android.gms.internal.ads.r3_2 executorModule, Provider firstProvider, Provider secondProvider) {
        kind = 0;
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
    }

    public ProviderFactory(ClientModule clientModule, Provider firstProvider, Provider secondProvider) {
        kind = 3;
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
    }

    public ProviderFactory(AdModule adModule, Provider firstProvider, Provider secondProvider) {
        kind = 1;
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
    }

    @Override
    public final Object get() {
        switch (this.kind) {
            case 0:
                {
                    AdEventListener listener = this.firstProvider.get();
                    ResultExecutor executor = AdExecutors.background;
                    // Throws NullPointerException with this message if the shared background
                    // executor is null, so no entry is ever built without an executor.
                    Objects.requireNonNull(executor, "Cannot return null from a non-@Nullable @Provides method");
                    return new ListenerEntry<>(listener, executor);
                }
            case 1:
                {
                    // Both providers are cast to what this case needs, and a provider of another
                    // type fails here with ClassCastException.
                    Context context = (Context) this.firstProvider.get();
                    AdEnvironment environment = (AdEnvironment) secondProvider.get();
                    return new com.google.android.gms.ads.internal.a_2(context, environment);
                }
            case 2:
                {
                    com.google.android.gms.internal.ads.v2_2 listener = (com.google.android.gms.internal.ads.v2_2) this.firstProvider.get();
                    ResultExecutor executor = AdExecutors.background;
                    Objects.requireNonNull(executor, "Cannot return null from a non-@Nullable @Provides method");
                    return new ListenerEntry<>(listener, executor);
                }
            default:
                {
                    // Here the stored providers are themselves factories and are asked directly
                    // for their values, not through get().
                    Context context = ((AppContextFactory) (Object) this.firstProvider).provideContext();
                    ClientInfo clientInfo = ((ClientInfoFactory) (Object) secondProvider).provideClientInfo();
                    synchronized (new Object()) {
                        Object sharedState = com.google.android.gms.internal.ads.v0_2.b;
                        // Falls back to the given context when it has no application context, so
                        // the result is not built with a null context.
                        Context applicationContext = context.getApplicationContext();
                        Context targetContext = applicationContext != null ? applicationContext : context;
                        Flag<String> flag = AdFlags.clientString;
                        // The flag is read from the global registry at each get(), so the built
                        // object holds the value current at that moment.
                        String value = FlagRegistry.instance.reader.read(flag);
                        return new com.google.android.gms.internal.ads.v0_2(targetContext, clientInfo, value);
                    }
                }
        }
    }
}
