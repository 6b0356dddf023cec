/*
 * Runnable that calls AppHelper.scanFiles on the held VideoActivity with the .xls and .xlsx
 * suffixes. Once that call returns, it posts a ScanFinishedEvent on the default EventBus.
 */
package app.brinenex.ui;

import com.torretra.brinenex.VideoActivity;

import app.brinenex.ui.event.ScanFinishedEvent;
import c.b.k.AppHelper;

import org.greenrobot.eventbus.EventBus;

public class XlsScanTask implements Runnable {

	private final VideoActivity activity;

	public XlsScanTask(VideoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		AppHelper.scanFiles(activity, new String[]{".xls", ".xlsx"});
		EventBus.getDefault().post(new ScanFinishedEvent());
	}
	
}
