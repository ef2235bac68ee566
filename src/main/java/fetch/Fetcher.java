/*
 * Contract for a named component that reports to a FetchCallback supplied through setCallback.
 */
package fetch;

public interface Fetcher {
    void setCallback(FetchCallback callback);

    String getName();
}
