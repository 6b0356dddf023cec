/*
 * Decides how many grid columns each adapter position takes up. View types the adapter reports as
 * full-span fill the whole row. Other types use the adapter's SpanSizeProvider when one is set,
 * and otherwise the lookup that was in place before, kept as fallbackLookup.
 */
package app.widget.recycler.adapter.core;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;

import d.c.a.c.listener.SpanSizeProvider;

import kotlin.jvm.internal.Intrinsics;

public final class GridSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {
    public final BaseAdapter<?, ?> adapter;
    /**
     * The previous lookup, used for non-full-span types only when the adapter has no provider.
     */
    public final GridLayoutManager.SpanSizeLookup fallbackLookup;
    public final RecyclerView.LayoutManager layoutManager;

    @Override
    public int getSpanSize(int position) {
        int itemViewType = this.adapter.getItemViewType(position);
        if (itemViewType == BaseQuickAdapter.HEADER_VIEW) {
            if (this.adapter == null) {
                throw null;
            }
        }
        if (itemViewType == BaseQuickAdapter.FOOTER_VIEW) {
            if (this.adapter == null) {
                throw null;
            }
        }
        if (this.adapter.spanSizeProvider == null) {
            if (!this.adapter.isFullSpanType(itemViewType)) {
                return this.fallbackLookup.getSpanSize(position);
            }
        } else if (!this.adapter.isFullSpanType(itemViewType)) {
            SpanSizeProvider spanSizeProvider = this.adapter.spanSizeProvider;
            if (spanSizeProvider != null) {
                return spanSizeProvider.getSpanSize((GridLayoutManager) this.layoutManager, itemViewType, position);
            }
            Intrinsics.throwNpe();
            throw null;
        }
        // Full-span view types take the whole row
        return ((GridLayoutManager) this.layoutManager).getSpanCount();
    }

    public GridSpanSizeLookup(BaseAdapter<?, ?> adapter, RecyclerView.LayoutManager layoutManager, GridLayoutManager.SpanSizeLookup fallbackLookup) {
        this.adapter = adapter;
        this.layoutManager = layoutManager;
        this.fallbackLookup = fallbackLookup;
    }
}
