/*
 * Callback for a normal click on the list item at position.
 */
package cn.lanvetix.engine.recyclerview;

import android.view.View;

/**
 * 正常点击类型item的点击事件监听器
 */
public interface RecyclerItemClickListener {

    void onItemClick(View view, int position);
}
