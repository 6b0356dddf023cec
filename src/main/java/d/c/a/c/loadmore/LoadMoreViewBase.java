/*
 * Base for the load-more footer. Subclasses supply its four state views, and convert shows the one
 * that matches the status and hides the rest. Hidden views use GONE, so they take no space in the
 * footer.
 */
package d.c.a.c.loadmore;

import android.view.View;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import kotlin.jvm.internal.Intrinsics;

public abstract class LoadMoreViewBase {
    public abstract View getLoadCompleteView(BaseViewHolder baseViewHolder);

    public abstract View getLoadEndView(BaseViewHolder baseViewHolder);

    public abstract View getLoadFailView(BaseViewHolder baseViewHolder);

    public abstract View getLoadingView(BaseViewHolder baseViewHolder);

    public void convert(BaseViewHolder baseViewHolder, LoadMoreStatus loadMoreStatus) {
        if (baseViewHolder == null) {
            // Kotlin's checkNotNullParameter throws NullPointerException naming the parameter, so
            // a null holder or status never reaches the view code.
            Intrinsics.checkNotNullParameter(baseViewHolder, "holder");
            throw null;
        } else if (loadMoreStatus == null) {
            Intrinsics.checkNotNullParameter(loadMoreStatus, "loadMoreStatus");
            throw null;
        } else {
            // Loading, Fail and Complete each set three views here, then fall through to hide the
            // end view below. End sets all four views itself and returns early.
            if (loadMoreStatus == LoadMoreStatus.Loading) {
                setViewVisible(getLoadingView(baseViewHolder), true);
                setViewVisible(getLoadCompleteView(baseViewHolder), false);
                setViewVisible(getLoadFailView(baseViewHolder), false);
            } else if (loadMoreStatus == LoadMoreStatus.Fail) {
                setViewVisible(getLoadingView(baseViewHolder), false);
                setViewVisible(getLoadCompleteView(baseViewHolder), false);
                setViewVisible(getLoadFailView(baseViewHolder), true);
            } else if (loadMoreStatus == LoadMoreStatus.End) {
                setViewVisible(getLoadingView(baseViewHolder), false);
                setViewVisible(getLoadCompleteView(baseViewHolder), false);
                setViewVisible(getLoadFailView(baseViewHolder), false);
                // Example: for End, the loading, complete and fail views become GONE and only the
                // end view is VISIBLE.
                setViewVisible(getLoadEndView(baseViewHolder), true);
                return;
            } else if (loadMoreStatus != LoadMoreStatus.Complete) {
                return;
            } else {
                setViewVisible(getLoadingView(baseViewHolder), false);
                setViewVisible(getLoadCompleteView(baseViewHolder), true);
                setViewVisible(getLoadFailView(baseViewHolder), false);
            }
            setViewVisible(getLoadEndView(baseViewHolder), false);
        }
    }

    public final void setViewVisible(View view, boolean visible) {
        // Each getter must return a non-null view, or setVisibility throws.
        view.setVisibility(visible ? View.VISIBLE : View.GONE);
    }
}
