/*
 * Holds an ItemTouchHelper reference; DragSwipeCallback keeps one as its holder.
 */
package d.c.a.c.holder;

import androidx.recyclerview.widget.ItemTouchHelper;

public class TouchHelperHolder {
    public ItemTouchHelper touchHelper;
}
