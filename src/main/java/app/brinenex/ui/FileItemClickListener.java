/*
 * Reacts to a tap on a grid item by taking the File at that position from the adapter's data and
 * opening RecordFragment's action dialog for it. A non-File item or a bad position is caught and
 * only printed.
 */
package app.brinenex.ui;

import android.view.View;

import java.io.File;

import app.widget.recycler.adapter.core.BaseAdapter;
import d.c.a.c.listener.ItemClickListener;

public class FileItemClickListener implements ItemClickListener {

	private final RecordFragment fragment;

	public FileItemClickListener(RecordFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onItemClick(BaseAdapter<?, ?> adapter, View view, int position) {
		try {
			File file = (File) adapter.data.get(position);
			RecordFragment.showFileActions(fragment, file);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

}
