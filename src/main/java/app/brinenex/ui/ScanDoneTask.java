/*
 * Runnable that only posts a ScanFinishedEvent on the default EventBus; the activity passed in is
 * ignored.
 */
package app.brinenex.ui;

import com.torretra.brinenex.VideoActivity;

import app.brinenex.ui.event.ScanFinishedEvent;

import org.greenrobot.eventbus.EventBus;

public class ScanDoneTask implements Runnable {

	public ScanDoneTask(VideoActivity activity) {

	}

	@Override
	public void run() {
		EventBus.getDefault().post(new ScanFinishedEvent());
	}

}
