/*
 * Collects videos in two passes on whatever thread runs it. First it queries the MediaStore
 * external video table and posts a FileFoundEvent for each row. Then it runs AppHelper.scanFiles
 * for .mp4 files, and a single ScanFinishedEvent follows both passes.
 */
package app.brinenex.ui;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import com.torretra.brinenex.VideoActivity;
import com.torretra.brinenex.bean.VideoBean;

import app.brinenex.ui.event.FileFoundEvent;
import app.brinenex.ui.event.ScanFinishedEvent;
import c.b.k.AppHelper;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class VideoScanTask implements Runnable {

	private final VideoActivity activity;

	public VideoScanTask(VideoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		Context context = VideoScanTask.this.activity;
		final List<VideoBean> videos = new ArrayList<>();
		if (context != null) {
			Uri videoUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
			ContentResolver contentResolver = context.getContentResolver();
			Cursor cursor = contentResolver.query(videoUri, null, null, null, null);
			if (cursor != null) {
				while (cursor.moveToNext()) {
					// Each row's DATA column gives the path and SIZE gives the byte count.
					// getColumnIndexOrThrow throws if either column is absent, which ends the run
					// before the finish event is posted.
					int dataColumnIndex = cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DATA);
					String path = cursor.getString(dataColumnIndex);
					int sizeColumnIndex = cursor.getColumnIndexOrThrow(MediaStore.Video.Media.SIZE);
					long size = cursor.getLong(sizeColumnIndex);

					final File file = new File(path);
					VideoBean fileBean = new VideoBean();

					fileBean.setName(file.getName());
					fileBean.setSize(size);
					fileBean.setPath(path);

					videos.add(fileBean);
					// Each bean is posted as soon as its row is read, so listeners can show
					// results before the query finishes.
					EventBus.getDefault().post(new FileFoundEvent(fileBean));
				}
				cursor.close();
			}
		}
		// Runs even when the query returned no cursor, so .mp4 files can still be found through
		// AppHelper.
		AppHelper.scanFiles(activity, new String[]{".mp4"});
		EventBus.getDefault().post(new ScanFinishedEvent());
	}

}
