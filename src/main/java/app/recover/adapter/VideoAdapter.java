/*
 * Shows VideoBean items in a list where at most one can be checked. The checked row is tracked by
 * the public selectedPosition field. Each row's checkbox area gets a VideoCheckListener, which
 * writes that row's position there and redraws the whole list. convert then ticks only the row
 * whose position matches. Icons follow the same name rules as the grid adapter.
 */
package app.recover.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.torretra.brinenex.R;
import com.torretra.brinenex.bean.VideoBean;

import app.widget.recycler.adapter.core.BaseAdapter;
import com.bumptech.glide.Glide;

/**
 * 视频列表，可单选
 */
public class VideoAdapter extends BaseAdapter<Object, BaseViewHolder> {
    /**
     * Starts at -1, which matches no shown row, so nothing is checked until a row is clicked.
     */
    public int selectedPosition = -1;

    public VideoAdapter() {
        super(R.layout.item_video);
    }


    @Override
    public void convert(BaseViewHolder helper, Object baseItem) {
        VideoBean item = (VideoBean) baseItem;
        ImageView headImage = helper.getView(R.id.image);
        TextView textView = helper.getView(R.id.text);
        String name = item.getName();
        // A null name skips the icon, badge and label, but the checkbox below is still bound, so
        // unnamed items can still be selected.
        if (name != null) {
            String lowerName = name.toLowerCase();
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
            boolean isVideo = lowerName.contains("mp4");
            if (isVideo) {
                helper.getView(R.id.video_play).setVisibility(View.VISIBLE);
            } else {
                helper.getView(R.id.video_play).setVisibility(View.GONE);
            }
            textView.setText(item.getName());
        }

        // Both branches below set the checkbox state, so a recycled row never keeps an old tick.
        // The listener is rebuilt on each bind, so it always holds this row's current item.
        CheckBox checkBox = helper.getView(R.id.ck_box);
        // The position is looked up from the item on every bind and compared with the single
        // stored selection.
        if (selectedPosition == getItemPosition(item))//更新界面
            checkBox.setChecked(true);
        else
            checkBox.setChecked(false);

        // 点击选中的监听
        helper.getView(R.id.ck_box_container).setOnClickListener(new VideoCheckListener(this, item));
    }
}
