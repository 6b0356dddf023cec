/*
 * Default footer that looks up the four state views by fixed ids in the holder. Any footer layout
 * used with it must contain all four ids, because convert sets the visibility of each one.
 */
package d.c.a.c.loadmore;

import android.view.View;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import kotlin.jvm.internal.Intrinsics;

public final class SimpleLoadMoreView extends LoadMoreViewBase {
    @Override
    public View getLoadEndView(BaseViewHolder baseViewHolder) {
        if (baseViewHolder != null) {
            return baseViewHolder.getView(com.chad.library.R.id.load_more_load_end_view);
        }
        // A null holder goes to Kotlin's checkNotNullParameter, which throws NullPointerException
        // naming holder; each getter has the same guard.
        Intrinsics.checkNotNullParameter(baseViewHolder, "holder");
        throw null;
    }

    @Override
    public View getLoadingView(BaseViewHolder baseViewHolder) {
        if (baseViewHolder != null) {
            return baseViewHolder.getView(com.chad.library.R.id.load_more_loading_view);
        }
        Intrinsics.checkNotNullParameter(baseViewHolder, "holder");
        throw null;
    }

    @Override
    public View getLoadFailView(BaseViewHolder baseViewHolder) {
        if (baseViewHolder != null) {
            return baseViewHolder.getView(com.chad.library.R.id.load_more_load_fail_view);
        }
        Intrinsics.checkNotNullParameter(baseViewHolder, "holder");
        throw null;
    }

    @Override
    public View getLoadCompleteView(BaseViewHolder baseViewHolder) {
        if (baseViewHolder != null) {
            return baseViewHolder.getView(com.chad.library.R.id.load_more_load_complete_view);
        }
        Intrinsics.checkNotNullParameter(baseViewHolder, "holder");
        throw null;
    }
}
