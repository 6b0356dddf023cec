/*
 * Runnable posted by LoadMoreHelper that calls the helper's ActionCallback to request more data,
 * and does nothing when no callback is set.
 */
package d.c.a.c.holder;

import d.c.a.c.listener.ActionCallback;

public final class LoadMoreRunnable implements Runnable {
    public final LoadMoreHelper owner;

    public LoadMoreRunnable(LoadMoreHelper loadMoreHelper) {
        this.owner = loadMoreHelper;
    }

    @Override
    public final void run() {
        ActionCallback callback = this.owner.adapter;
        if (callback != null) {
            callback.onAction();
        }
    }
}
