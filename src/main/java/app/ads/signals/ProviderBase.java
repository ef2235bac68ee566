/*
 * Abstract component base that passes 0 to its superclass and leaves subclasses to supply a
 * session, a clock and a renderer set.
 */
package app.ads.signals;

public abstract class ProviderBase extends ComponentBase {
    public ProviderBase() {
        super(0);
    }

    public abstract Session getSession();

    public abstract TimeKeeper getClock();

    public abstract RendererSet getRenderers();
}
