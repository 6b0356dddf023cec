/*
 * Item tap callback that receives the adapter, the tapped view and the adapter position.
 */
package d.c.a.c.listener;

import android.view.View;

import app.widget.recycler.adapter.core.BaseAdapter;

public interface ItemClickListener {
    void onItemClick(BaseAdapter<?, ?> baseAdapter, View view, int position);
}
