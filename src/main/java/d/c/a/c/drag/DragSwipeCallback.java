package d.c.a.c.drag;

import androidx.recyclerview.widget.RecyclerView;

import d.c.a.c.holder.TouchHelperHolder;
import c.n.e.o;

public class DragSwipeCallback extends o.a {
    public int dragFlags;
    public TouchHelperHolder holder;
    public int swipeFlags;

    // View types that can be neither dragged nor swiped
    public final boolean isFixedViewType(RecyclerView.ViewHolder viewHolder) {
        int itemViewType = viewHolder.getItemViewType();
        return itemViewType == 268435729 || itemViewType == 268436002 || itemViewType == 268436275 || itemViewType == 268436821;
    }

    @Override
    public int b(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        if (isFixedViewType(viewHolder)) {
            return 0;
        }
        return (this.dragFlags << 16) | ((this.dragFlags | this.swipeFlags) << 0) | (this.swipeFlags << 8);
    }

    @Override
    public void a(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        super.a(recyclerView, viewHolder);
        if (isFixedViewType(viewHolder)) {
            return;
        }
        if (viewHolder.itemView.getTag(d.c.a.a.BaseQuickAdapter_dragging_support) != null && ((Boolean) viewHolder.itemView.getTag(d.c.a.a.BaseQuickAdapter_dragging_support)).booleanValue()) {
            TouchHelperHolder touchHelperHolder = this.holder;
            if (touchHelperHolder != null && touchHelperHolder == null) {
                throw null;
            }
            viewHolder.itemView.setTag(d.c.a.a.BaseQuickAdapter_dragging_support, false);
        }
        if (viewHolder.itemView.getTag(d.c.a.a.BaseQuickAdapter_swiping_support) == null || !((Boolean) viewHolder.itemView.getTag(d.c.a.a.BaseQuickAdapter_swiping_support)).booleanValue()) {
            return;
        }
        TouchHelperHolder touchHelperHolder2 = this.holder;
        if (touchHelperHolder2 != null && touchHelperHolder2 == null) {
            throw null;
        }
        viewHolder.itemView.setTag(d.c.a.a.BaseQuickAdapter_swiping_support, false);
    }
}
