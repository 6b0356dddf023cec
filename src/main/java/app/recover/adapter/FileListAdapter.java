/*
 * Binds File items into rows of the history list, each showing a type icon picked from the file
 * name and the name itself. Unlike the grid adapter, it matches case-sensitively and loads no
 * thumbnails. For names of unknown type it clears the icon, so a reused row shows none.
 */
package app.recover.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.torretra.brinenex.R;

import java.io.File;

import app.widget.recycler.adapter.core.BaseAdapter;

public class FileListAdapter extends BaseAdapter<Object, BaseViewHolder> {

    public FileListAdapter() {
        super(R.layout.item_history);
    }

    @Override
    public void convert(BaseViewHolder helper, Object item) {
        ImageView headImage = helper.getView(R.id.image);
        TextView textView = helper.getView(R.id.text);
        // A non-File item in the data makes this cast throw ClassCastException.
        File file = (File) item;
        String name = file.getName();
        if (name.contains(".mp3") || name.contains(".ogg") || name.contains(".m4a")) {
            headImage.setImageResource(R.mipmap.icon_file_audio);
        } else if (name.contains(".pdf")) {
            headImage.setImageResource(R.mipmap.icon_file_pdf);
        } else if (name.contains(".xls") || name.contains(".xlsx")) {
            headImage.setImageResource(R.mipmap.icon_file_excel);
        } else if (name.contains(".doc") || name.contains(".docx") || name.contains(".ppt") || name.contains(".pptx")) {
            headImage.setImageResource(R.mipmap.icon_file_word);
        } else if (name.contains(".jpg") || name.contains(".png")) {
            headImage.setImageResource(R.mipmap.icon_file_image);
        } else if (name.contains(".mp4")) {
            headImage.setImageResource(R.mipmap.icon_file_video);
        } else {
            headImage.setImageDrawable(null);
        }
        textView.setText(name);
    }
}
