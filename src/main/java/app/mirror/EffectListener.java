/*
 * Callback that receives a tab index; ComposeOptions maps indices 0 to 8 in selectTab.
 */
package app.mirror;

public interface EffectListener {
    void selectTab(int i);
}
