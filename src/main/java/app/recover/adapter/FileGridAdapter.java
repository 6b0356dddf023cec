/*
 * Binds File items into grid cells, each with an icon chosen from its file name and the name as
 * its label. Audio and office documents get a fixed, centred icon. Videos and images get a
 * thumbnail that Glide loads from the file path. A play badge is shown only when the name contains
 * mp4.
 */
package app.recover.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.torretra.brinenex.R;

import java.io.File;

import app.widget.recycler.adapter.core.BaseAdapter;
import com.bumptech.glide.Glide;

public class FileGridAdapter extends BaseAdapter<Object, BaseViewHolder> {

    public FileGridAdapter() {
        super(R.layout.item_filr_grid);
    }

    @Override
    public void convert(BaseViewHolder helper, Object baseItem) {
        ImageView headImage = helper.getView(R.id.image);
        TextView textView = helper.getView(R.id.text);
        // Items are held as Object, so any item that is not a File throws ClassCastException here.
        File item = (File) baseItem;
        final String name = item.getName();
        if (name == null) {
            return;
        }
        // Matching runs on the lower-cased name with contains, not endsWith, and the first
        // matching branch wins. For example, "Report.PDF.mp4" lowers to "report.pdf.mp4", which
        // matches ".pdf" first and gets the PDF icon. It still shows the play badge below.
        final String lowerName = name.toLowerCase();
        if (lowerName.contains(".mp3") || lowerName.contains(".m4a") || lowerName.contains(".ogg")) {
            headImage.setScaleType(ImageView.ScaleType.CENTER);
            headImage.setImageResource(R.mipmap.icon_music);
        } else if (lowerName.contains(".pdf")) {
            headImage.setScaleType(ImageView.ScaleType.CENTER);
            headImage.setImageResource(R.mipmap.icon_pdf);
        } else if (lowerName.contains(".xls")) {
            headImage.setScaleType(ImageView.ScaleType.CENTER);
            headImage.setImageResource(R.mipmap.icon_excel);
        } else if (lowerName.contains(".ppt")) {
            headImage.setScaleType(ImageView.ScaleType.CENTER);
            headImage.setImageResource(R.mipmap.icon_ppt);
        } else if (lowerName.contains(".doc")) {
            headImage.setScaleType(ImageView.ScaleType.CENTER);
            headImage.setImageResource(R.mipmap.icon_doc);
        } else if (lowerName.contains(".mp4") || lowerName.contains(".png") || lowerName.contains(".jpg")) {
            Glide.with(getContext())
                    .load(item.getPath())
                    .into(headImage);
        }
        // This test looks for "mp4" without the dot, so the badge depends only on that substring,
        // whichever icon branch ran above.
        boolean isVideo = lowerName.contains("mp4");
        helper.getView(R.id.video_play).setVisibility(isVideo ? View.VISIBLE : View.GONE);
        textView.setText(item.getName());
    }
}
