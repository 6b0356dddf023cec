/*
 * Returns how many grid columns an item spans; GridSpanSizeLookup asks it about non-full-span
 * types.
 */
package d.c.a.c.listener;

import androidx.recyclerview.widget.GridLayoutManager;

public interface SpanSizeProvider {
    int getSpanSize(GridLayoutManager gridLayoutManager, int viewType, int position);
}
