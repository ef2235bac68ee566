/*
 * Checked exception for media parsing, either bare or wrapping a cause.
 */
package app.ads.signals;

public final class MediaParseException extends Exception {
    public MediaParseException() {
    }

    public MediaParseException(Throwable th) {
        super(th);
    }
}
