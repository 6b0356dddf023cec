/*
 * Click handler for the load-more footer. A tap retries through LoadMoreHelper.showLoadMore only
 * when the status is Fail or Complete; while Loading or at End the tap is ignored.
 */
package d.c.a.c.holder;

import android.view.View;

import d.c.a.c.loadmore.LoadMoreStatus;

public final class FooterClickListener implements View.OnClickListener {
    public final LoadMoreHelper owner;

    public FooterClickListener(LoadMoreHelper loadMoreHelper) {
        this.owner = loadMoreHelper;
    }

    @Override
    public final void onClick(View view) {
        LoadMoreHelper loadMoreHelper = this.owner;
        LoadMoreStatus loadMoreStatus = loadMoreHelper.status;
        if (loadMoreStatus != LoadMoreStatus.Fail) {
            if (loadMoreStatus != LoadMoreStatus.Complete) {
                loadMoreHelper.getClass();
                return;
            }
        }
        loadMoreHelper.showLoadMore();
    }
}
