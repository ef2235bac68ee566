/*
 * Shared ResultHandler instance that overrides nothing and keeps the interface's own behaviour.
 */
package app.ads.signals;

public final class NoOpHandler implements ResultHandler {
    public static final ResultHandler INSTANCE = new NoOpHandler();
}
