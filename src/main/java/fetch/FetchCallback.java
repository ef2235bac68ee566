package fetch;

/**
 * Handed to a Fetcher, which reports through it.
 */
public interface FetchCallback {
}
