/*
 * Runs a storage walk for .ppt and .pptx files on whatever thread calls run, then posts
 * ScanFinishedEvent once the walk returns, whether it ran to the end or was interrupted.
 */
package app.brinenex.ui;

import com.torretra.brinenex.VideoActivity;

import app.brinenex.ui.event.ScanFinishedEvent;

import org.greenrobot.eventbus.EventBus;

public class PptScanTask implements Runnable {
    public final VideoActivity activity;

    public PptScanTask(VideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        c.b.k.AppHelper.scanFiles(activity, new String[]{".ppt", ".pptx"});
        EventBus.getDefault().post(new ScanFinishedEvent());
    }
}
