/*
 * Adds spacing around items in a two-column RecyclerView grid. Every item gets a top offset of 10
 * px, and the side offsets alternate with the adapter position.
 */
package app.brinenex.ui;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.torretra.brinenex.VideoActivity;

public class GridSpaceDecoration extends RecyclerView.ItemDecoration {

    public GridSpaceDecoration(VideoActivity activity) {

    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) view.getLayoutParams();
        layoutParams.getViewLayoutPosition();
        outRect.set(0, 0, 0, 0);
        RecyclerView.ViewHolder holder = parent.getChildViewHolder(view);
        int itemPosition = holder != null ? holder.getAdapterPosition() : RecyclerView.NO_POSITION;
        outRect.top = 10;
        // Two columns: the outer edge gets the wider margin
        if (itemPosition % 2 == 0) {
            outRect.left = 10;
            outRect.right = 5;
        } else {
            outRect.left = 5;
            outRect.right = 10;
        }

    }
}
