/*
 * Holds the load-more state for a list and starts a load. showLoadMore marks the status Loading,
 * refreshes the footer row, and posts a LoadMoreRunnable that calls the ActionCallback.
 */
package d.c.a.c.holder;

import android.view.ViewGroup;

import app.widget.recycler.adapter.core.BaseAdapter;
import d.c.a.c.listener.ActionCallback;
import d.c.a.c.loadmore.LoadMoreStatus;
import d.c.a.c.loadmore.LoadMoreViewBase;

public class LoadMoreHelper {
    public ActionCallback adapter;
    public boolean loadMoreEnabled;
    public LoadMoreStatus status;
    public LoadMoreViewBase loadMoreView;
    public boolean loadMoreEnd;
    public BaseAdapter<?, ?> recyclerAdapter;

    public final int getItemCount() {
        BaseAdapter<?, ?> baseAdapter = this.recyclerAdapter;
        if (baseAdapter != null) {
            return baseAdapter.data.size();
        }
        // Throws NullPointerException when no recyclerAdapter is attached.
        throw null;
    }

    public final void showLoadMore() {
        if (this.status != LoadMoreStatus.Loading) {
            this.status = LoadMoreStatus.Loading;
            // The footer sits right after the data, so its position equals the data size. With 20
            // items, row 20 is refreshed to show the loading state.
            this.recyclerAdapter.notifyItemRangeChanged(getItemCount(), 1);
            this.status = LoadMoreStatus.Loading;
            ViewGroup viewGroup = this.recyclerAdapter.recyclerView;
            if (viewGroup != null) {
                // Posting runs the callback on a later main-thread turn rather than inside this
                // call. With no RecyclerView attached, no load is requested.
                viewGroup.post(new LoadMoreRunnable(this));
            }
        }
    }
}
