/*
 * Runnable that calls AppHelper.scanFiles on the held VideoActivity with the .doc and .docx
 * suffixes. Once that call returns, it posts a ScanFinishedEvent on the default EventBus.
 */
package app.brinenex.ui;

import com.torretra.brinenex.VideoActivity;

import app.brinenex.ui.event.ScanFinishedEvent;
import c.b.k.AppHelper;

import org.greenrobot.eventbus.EventBus;

public class DocScanTask implements Runnable {

	private final VideoActivity activity;

	public DocScanTask(VideoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		AppHelper.scanFiles(activity, new String[]{".doc", ".docx"});
		EventBus.getDefault().post(new ScanFinishedEvent());
	}
}
