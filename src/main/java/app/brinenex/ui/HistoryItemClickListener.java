/*
 * Passes a tap in the history list to HistoryActivity.handleFileClick, along with the File stored
 * at the tapped adapter position.
 */
package app.brinenex.ui;

import android.view.View;

import com.torretra.brinenex.HistoryActivity;

import java.io.File;

import app.widget.recycler.adapter.core.BaseAdapter;
import d.c.a.c.listener.ItemClickListener;

public class HistoryItemClickListener implements ItemClickListener {

    public final HistoryActivity activity;

    public HistoryItemClickListener(HistoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(BaseAdapter<?, ?> adapter, View view, int position) {
        try {
            // The adapter's data must hold File objects. A wrong type or an out-of-range position
            // is caught and only logged.
            File file = (File) adapter.data.get(position);
            HistoryActivity.handleFileClick(activity, file);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
