/*
 * Single-method callback that receives an integer progress value.
 */
package app.mirror;

public interface ProgressCallback {
    void onProgress(int i);
}
