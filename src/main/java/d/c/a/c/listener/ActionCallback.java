/*
 * Single no-argument callback; LoadMoreRunnable calls it to request more data.
 */
package d.c.a.c.listener;

public interface ActionCallback {
    void onAction();
}
