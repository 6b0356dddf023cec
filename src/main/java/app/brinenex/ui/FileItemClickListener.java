package app.brinenex.ui;

import android.view.View;

import java.io.File;

public class FileItemClickListener implements d.c.a.c.a.d.b {

	private final RecordFragment fragment;

	public FileItemClickListener(RecordFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void a(d.c.a.c.a.b<?, ?> ga, View view, int position) {
		try {
			File file = (File) ga.c_4.get(position);
			RecordFragment.showFileActions(fragment, file);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

}
