package app.brinenex.ui;

import com.torretra.brinenex.VideoActivity;

import app.brinenex.ui.event.ScanFinishedEvent;

public class ScanDoneTask implements Runnable {

	public ScanDoneTask(VideoActivity activity) {

	}

	@Override
	public void run() {
		h.a.a.c_2.a().a(new ScanFinishedEvent());
	}

}
