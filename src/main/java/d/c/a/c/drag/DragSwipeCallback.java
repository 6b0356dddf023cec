/*
 * ItemTouchHelper callback that lets the user reorder items by dragging and remove them by
 * swiping. It edits the adapter's data list directly and then notifies the adapter. Header,
 * footer, load-more and empty views are excluded from every operation. dragFlags and swipeFlags
 * set the allowed directions, and clearView resets the view tags that mark an item as being
 * dragged or swiped.
 */
package d.c.a.c.drag;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.Collections;
import java.util.List;

import app.widget.recycler.adapter.core.BaseAdapter;

import d.c.a.c.holder.TouchHelperHolder;
import androidx.recyclerview.widget.ItemTouchHelper;

public class DragSwipeCallback extends ItemTouchHelper.Callback {
    public int dragFlags;
    public TouchHelperHolder holder;
    public int swipeFlags;

    // View types that can be neither dragged nor swiped
    public final boolean isFixedViewType(RecyclerView.ViewHolder viewHolder) {
        int itemViewType = viewHolder.getItemViewType();
        return itemViewType == BaseQuickAdapter.HEADER_VIEW || itemViewType == BaseQuickAdapter.LOAD_MORE_VIEW || itemViewType == BaseQuickAdapter.FOOTER_VIEW || itemViewType == BaseQuickAdapter.EMPTY_VIEW;
    }

    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        if (isFixedViewType(viewHolder)) {
            return 0;
        }
        // Packs the flags the way ItemTouchHelper reads them: bits 16-23 for drag, bits 8-15 for
        // swipe and bits 0-7 for the idle state. Example: drag UP|DOWN = 3 and swipe LEFT|RIGHT =
        // 12 give 196608 | 15 | 3072 = 199695.
        return (this.dragFlags << 16) | (this.dragFlags | this.swipeFlags) | (this.swipeFlags << 8);
    }

    @Override
    public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        super.clearView(recyclerView, viewHolder);
        if (isFixedViewType(viewHolder)) {
            return;
        }
        if (viewHolder.itemView.getTag(com.chad.library.R.id.BaseQuickAdapter_dragging_support) != null && ((Boolean) viewHolder.itemView.getTag(com.chad.library.R.id.BaseQuickAdapter_dragging_support)).booleanValue()) {
            TouchHelperHolder touchHelperHolder = this.holder;
            if (touchHelperHolder != null && touchHelperHolder == null) {
                throw null;
            }
            // The tag is set back to false once the gesture ends, so the item no longer reads as
            // being dragged.
            viewHolder.itemView.setTag(com.chad.library.R.id.BaseQuickAdapter_dragging_support, false);
        }
        if (viewHolder.itemView.getTag(com.chad.library.R.id.BaseQuickAdapter_swiping_support) == null || !((Boolean) viewHolder.itemView.getTag(com.chad.library.R.id.BaseQuickAdapter_swiping_support)).booleanValue()) {
            return;
        }
        TouchHelperHolder touchHelperHolder2 = this.holder;
        if (touchHelperHolder2 != null && touchHelperHolder2 == null) {
            throw null;
        }
        viewHolder.itemView.setTag(com.chad.library.R.id.BaseQuickAdapter_swiping_support, false);
    }

    // Moves the item in the adapter's data to where it was dropped
    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder source, RecyclerView.ViewHolder target) {
        if (isFixedViewType(source) || isFixedViewType(target)) {
            return false;
        }
        BaseAdapter<?, ?> adapter = (BaseAdapter<?, ?>) recyclerView.getAdapter();
        int from = source.getAdapterPosition();
        int to = target.getAdapterPosition();
        // Rotating the inclusive range between the two positions moves one item and shifts the
        // others by one. Example: from 1 to 3 turns B,C,D into C,D,B, and from 3 to 1 turns it
        // into D,B,C. Adapter positions index data directly, and the list must support set through
        // subList.
        List<?> moved = adapter.data.subList(Math.min(from, to), Math.max(from, to) + 1);
        Collections.rotate(moved, from < to ? -1 : 1);
        adapter.notifyItemMoved(from, to);
        return true;
    }

    // Removes the swiped item from the adapter's data
    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
        if (isFixedViewType(viewHolder)) {
            return;
        }
        BaseAdapter<?, ?> adapter = (BaseAdapter<?, ?>) viewHolder.getBindingAdapter();
        int position = viewHolder.getAdapterPosition();
        // The item is removed from data before notifyItemRemoved, so the adapter's count already
        // matches when RecyclerView animates the removal.
        adapter.data.remove(position);
        adapter.notifyItemRemoved(position);
    }
}
