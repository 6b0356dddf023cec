/*
 * Exercises the adapter extras against real RecyclerViews in a Robolectric activity. It covers the
 * grid span lookup that BaseAdapter installs on attach, the load-more footer's per-state views and
 * its retry click, and drag-and-swipe handling that leaves full-span rows fixed. show attaches an
 * adapter and lets layout run so that view holders exist.
 */
package com.torretra.brinenex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.List;

import app.widget.recycler.adapter.core.BaseAdapter;
import app.widget.recycler.adapter.core.GridSpanSizeLookup;
import d.c.a.c.drag.DragSwipeCallback;
import d.c.a.c.holder.FooterClickListener;
import d.c.a.c.holder.LoadMoreHelper;
import d.c.a.c.loadmore.LoadMoreStatus;
import d.c.a.c.loadmore.SimpleLoadMoreView;

@RunWith(RobolectricTestRunner.class)
public class AdapterExtrasTest {
    /**
     * JUnit makes a fresh instance per test, so each test gets its own activity.
     */
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    /** Rows of text; the row "footer" has the footer's full-span view type. */
    static class Rows extends BaseAdapter<String, BaseViewHolder> {
        Rows(String... rows) {
            super(R.layout.item_history);
            data.addAll(Arrays.asList(rows));
        }

        @Override
        public int getItemViewType(int position) {
            // Every other row is type 0, which the grid test expects to span one column.
            return getItem(position).equals("footer") ? 268436275 : 0;
        }

        @Override
        public void convert(BaseViewHolder holder, String item) {
            holder.setText(R.id.text, item);
        }
    }

    private RecyclerView show(RecyclerView.LayoutManager layoutManager, BaseAdapter<?, ?> adapter) {
        RecyclerView recyclerView = new RecyclerView(activity);
        // The layout manager goes in before the adapter, because BaseAdapter wraps a grid lookup
        // only when it is attached.
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        activity.setContentView(recyclerView);
        // Idling runs the pending layout pass, after which findViewHolderForAdapterPosition can
        // find holders.
        shadowOf(Looper.getMainLooper()).idle();
        return recyclerView;
    }

    @Test
    public void gridGivesFullSpanTypesTheWholeRow() {
        Rows rows = new Rows("a", "b", "footer");
        GridLayoutManager grid = new GridLayoutManager(activity, 2);
        show(grid, rows);
        // Read after attach, so this is the wrapper and not the grid's default lookup.
        GridLayoutManager.SpanSizeLookup lookup = grid.getSpanSizeLookup();
        assertTrue(lookup instanceof GridSpanSizeLookup);
        assertEquals(1, lookup.getSpanSize(0));
        assertEquals(2, lookup.getSpanSize(2));
        // Position 1 now gets 2 + 1 = 3 spans, while the footer keeps the full 2: full-span types
        // bypass the provider.
        rows.spanSizeProvider = (layoutManager, viewType, position) -> layoutManager.getSpanCount() + position;
        assertEquals(3, lookup.getSpanSize(1));
        assertEquals(2, lookup.getSpanSize(2));
    }

    @Test
    public void loadMoreFooterShowsEachStateAndRetriesOnClick() {
        BaseViewHolder holder = new BaseViewHolder(LayoutInflater.from(activity)
                .inflate(com.chad.library.R.layout.brvah_quick_view_load_more, null));
        SimpleLoadMoreView footer = new SimpleLoadMoreView();
        // The list order matches the LoadMoreStatus ordinals, so the view at index
        // status.ordinal() is the one that status should show.
        List<View> views = Arrays.asList(footer.getLoadCompleteView(holder), footer.getLoadingView(holder),
                footer.getLoadFailView(holder), footer.getLoadEndView(holder));
        for (LoadMoreStatus status : LoadMoreStatus.values()) {
            footer.convert(holder, status);
            for (int i = 0; i < views.size(); i++) {
                // Exactly one view is visible per state; the message names the failing status.
                assertEquals(status.name(), i == status.ordinal(), views.get(i).getVisibility() == View.VISIBLE);
            }
        }

        LoadMoreHelper helper = new LoadMoreHelper();
        helper.recyclerAdapter = new Rows("a");
        show(new LinearLayoutManager(activity), helper.recyclerAdapter);
        // A one-element array serves as a counter the lambda can change, since captured locals
        // must be effectively final.
        int[] loads = {0};
        helper.adapter = () -> loads[0]++;
        helper.status = LoadMoreStatus.Fail;
        FooterClickListener click = new FooterClickListener(helper);
        // A click in Fail moves to Loading at once, but the load itself runs only after the main
        // looper idles.
        click.onClick(null);
        assertEquals(LoadMoreStatus.Loading, helper.status);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, loads[0]);
        // A second click while Loading changes nothing, so the count stays 1.
        click.onClick(null);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, loads[0]);
    }

    @Test
    public void dragMovesAndSwipeRemovesAllButFixedRows() {
        Rows rows = new Rows("a", "b", "c", "footer");
        RecyclerView recyclerView = show(new LinearLayoutManager(activity), rows);
        DragSwipeCallback callback = new DragSwipeCallback();
        callback.dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN;
        callback.swipeFlags = ItemTouchHelper.LEFT;
        new ItemTouchHelper(callback).attachToRecyclerView(recyclerView);
        RecyclerView.ViewHolder a = recyclerView.findViewHolderForAdapterPosition(0);
        RecyclerView.ViewHolder c = recyclerView.findViewHolderForAdapterPosition(2);
        RecyclerView.ViewHolder footer = recyclerView.findViewHolderForAdapterPosition(3);
        // The footer row gets no flags, so it can be neither dragged nor swiped.
        assertEquals(0, callback.getMovementFlags(recyclerView, footer));
        assertEquals(ItemTouchHelper.Callback.makeMovementFlags(callback.dragFlags, callback.swipeFlags),
                callback.getMovementFlags(recyclerView, a));

        // A move onto a fixed row is refused and leaves the data as it was.
        assertFalse(callback.onMove(recyclerView, a, footer));
        assertTrue(callback.onMove(recyclerView, a, c));
        // Moving "a" from 0 to 2 shifts "b" and "c" up, as a remove and insert would.
        assertEquals(Arrays.asList("b", "c", "a", "footer"), rows.data);
        // Idling lets the holders rebind to their new positions before they are looked up again.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(callback.onMove(recyclerView, recyclerView.findViewHolderForAdapterPosition(2),
                recyclerView.findViewHolderForAdapterPosition(1)));
        assertEquals(Arrays.asList("b", "a", "c", "footer"), rows.data);
        shadowOf(Looper.getMainLooper()).idle();

        // The footer swipe is ignored; swiping position 0 removes "b", leaving a, c, footer.
        callback.onSwiped(recyclerView.findViewHolderForAdapterPosition(3), ItemTouchHelper.LEFT);
        callback.onSwiped(recyclerView.findViewHolderForAdapterPosition(0), ItemTouchHelper.LEFT);
        assertEquals(Arrays.asList("a", "c", "footer"), rows.data);

        a.itemView.setTag(com.chad.library.R.id.BaseQuickAdapter_dragging_support, true);
        a.itemView.setTag(com.chad.library.R.id.BaseQuickAdapter_swiping_support, true);
        // clearView resets both tag flags after a gesture ends.
        callback.clearView(recyclerView, a);
        assertEquals(false, a.itemView.getTag(com.chad.library.R.id.BaseQuickAdapter_dragging_support));
        assertEquals(false, a.itemView.getTag(com.chad.library.R.id.BaseQuickAdapter_swiping_support));
    }
}
