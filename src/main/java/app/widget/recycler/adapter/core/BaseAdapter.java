/*
 * Binds a list of items to one inflated row layout for a RecyclerView and reports row taps with
 * the row's current position. Subclasses supply convert, which fills a holder from the item at
 * that position. Callers replace data and then notify the adapter themselves. On attach, a grid
 * layout manager gets a span lookup that wraps its previous one.
 */
package app.widget.recycler.adapter.core;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

import d.c.a.c.listener.ItemClickListener;
import d.c.a.c.listener.SpanSizeProvider;

/**
 * Adapter base of the project: one item layout, the items in {@link #data}, a tap on an item
 * handed to {@link #itemClickListener}.
 */
public abstract class BaseAdapter<T, VH extends BaseViewHolder> extends RecyclerView.Adapter<VH> {
    public final int layoutResId;
    public List<T> data = new ArrayList<>();
    public ItemClickListener itemClickListener;
    public SpanSizeProvider spanSizeProvider;
    public RecyclerView recyclerView;

    public BaseAdapter(int layoutResId) {
        this.layoutResId = layoutResId;
    }

    public abstract void convert(VH holder, T item);

    /**
     * Only usable after onAttachedToRecyclerView has stored recyclerView; before that the field is
     * null.
     */
    public Context getContext() {
        return recyclerView.getContext();
    }

    public T getItem(int position) {
        return data.get(position);
    }

    public int getItemPosition(T item) {
        return data.indexOf(item);
    }

    /**
     * Stores a copy of the list and does not notify, so callers follow it with
     * notifyDataSetChanged, as HistoryActivity does.
     */
    public void setNewData(List<T> list) {
        data = new ArrayList<>(list);
    }

    // Header, load-more, footer and empty views take a whole row and are never dragged or swiped
    public boolean isFullSpanType(int type) {
        return type == BaseQuickAdapter.HEADER_VIEW || type == BaseQuickAdapter.LOAD_MORE_VIEW || type == BaseQuickAdapter.FOOTER_VIEW || type == BaseQuickAdapter.EMPTY_VIEW;
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    @SuppressWarnings("unchecked")
    @Override
    public VH onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType is ignored: every row, full-span types included, inflates layoutResId.
        final VH holder = (VH) new BaseViewHolder(LayoutInflater.from(parent.getContext()).inflate(layoutResId, parent, false));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The position is read at tap time, so a row moved since binding reports where it
                // is now; NO_POSITION means the row is being removed or is not yet laid out.
                int position = holder.getAdapterPosition();
                if (itemClickListener != null && position != RecyclerView.NO_POSITION) {
                    itemClickListener.onItemClick(BaseAdapter.this, view, position);
                }
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(VH holder, int position) {
        convert(holder, getItem(position));
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        this.recyclerView = recyclerView;
        // The layout manager must be set before the adapter, because it is checked only here.
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {
            GridLayoutManager gridLayoutManager = (GridLayoutManager) layoutManager;
            gridLayoutManager.setSpanSizeLookup(new GridSpanSizeLookup(this, gridLayoutManager, gridLayoutManager.getSpanSizeLookup()));
        }
    }
}
