/*
 * Opens a tapped entry of the video list in an outside viewer, using an ACTION_VIEW intent on the
 * item's file with the item's own MIME type.
 */
package app.brinenex.ui;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.view.View;

import androidx.core.content.FileProvider;

import com.torretra.brinenex.VideoActivity;
import com.torretra.brinenex.bean.VideoBean;

import java.io.File;

import app.recover.util.ToastUtils;
import app.widget.recycler.adapter.core.BaseAdapter;
import d.c.a.c.listener.ItemClickListener;

public class VideoItemClickListener implements ItemClickListener {

    public final VideoActivity activity;

    public VideoItemClickListener(VideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(BaseAdapter<?, ?> adapter, View view, int position) {
        try {
            VideoBean videoBean = (VideoBean) adapter.data.get(position);
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            Uri uri;
            File video = new File(videoBean.getPath());
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                uri = FileProvider.getUriForFile(activity, this.activity.getApplicationContext().getPackageName() + ".fileprovider", video);
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                intent.setDataAndType(uri, videoBean.getMimeType());
            } else {
                uri = Uri.fromFile(video);
                intent.setDataAndType(uri, videoBean.getMimeType());
            }

            activity.startActivity(intent);

        } catch (Exception e) {
            // No app for the type (ActivityNotFoundException), a path the provider does not cover,
            // or a wrong item type all end in one cannot-open toast.
            e.printStackTrace();
            ToastUtils.show("无法打开此文件");
        }
    }
}
