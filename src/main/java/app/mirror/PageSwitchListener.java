/*
 * Single-method callback that receives an integer through setPage.
 */
package app.mirror;

public interface PageSwitchListener {
    void setPage(int i);
}
