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
        File item = (File) baseItem;
        final String name = item.getName();
        if (name == null) {
            return;
        }
        final String s = name.toLowerCase();
        if (s.contains(".mp3") || s.contains(".m4a") || s.contains(".ogg")) {
            headImage.setScaleType(ImageView.ScaleType.CENTER);
            headImage.setImageResource(R.mipmap.icon_music);
        } else if (s.contains(".pdf")) {
            headImage.setScaleType(ImageView.ScaleType.CENTER);
            headImage.setImageResource(R.mipmap.icon_pdf);
        } else if (s.contains(".xls")) {
            headImage.setScaleType(ImageView.ScaleType.CENTER);
            headImage.setImageResource(R.mipmap.icon_excel);
        } else if (s.contains(".ppt")) {
            headImage.setScaleType(ImageView.ScaleType.CENTER);
            headImage.setImageResource(R.mipmap.icon_ppt);
        } else if (s.contains(".doc")) {
            headImage.setScaleType(ImageView.ScaleType.CENTER);
            headImage.setImageResource(R.mipmap.icon_doc);
        } else if (s.contains(".mp4") || s.contains(".png") || s.contains(".jpg")) {
            Glide.with(getContext())
                    .load(item.getPath())
                    .into(headImage);
        }
        boolean isVideo = s.contains("mp4");
        helper.getView(R.id.video_play).setVisibility(isVideo ? View.VISIBLE : View.GONE);
        textView.setText(item.getName());
    }
}
