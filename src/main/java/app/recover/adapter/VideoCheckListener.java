/*
 * Click handler for one video row. It records that row's position as the adapter's single
 * selection and refreshes every row, so the previous tick clears when VideoAdapter rebinds.
 */
package app.recover.adapter;

import android.view.View;

import com.torretra.brinenex.bean.VideoBean;

public class VideoCheckListener implements View.OnClickListener {
    public final VideoAdapter adapter;
    public final VideoBean video;

    public VideoCheckListener(VideoAdapter adapter, VideoBean video) {
        this.adapter = adapter;
        this.video = video;
    }

    @Override
    public void onClick(View v) {
        adapter.selectedPosition = adapter.getItemPosition(video);
        adapter.notifyDataSetChanged();
    }
}
