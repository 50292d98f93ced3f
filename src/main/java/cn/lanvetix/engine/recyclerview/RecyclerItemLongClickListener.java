/*
 * Callback for a long press on the list item at position.
 */
package cn.lanvetix.engine.recyclerview;

import android.view.View;

public interface RecyclerItemLongClickListener {
    void onItemLongClick(View view, int position);
}
