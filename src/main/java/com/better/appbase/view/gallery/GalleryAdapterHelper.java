/*
 * Sizes and spaces cards for a horizontal gallery. Called from an adapter's onCreateViewHolder, it
 * sets each card's width. Called from onBindViewHolder, it sets the side padding and gives the
 * first and last card an outer margin, so they can sit centered like the middle ones. Sizes are
 * kept in dp and converted on each call.
 */
package com.better.appbase.view.gallery;

import android.content.Context;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;

/**
 * 画廊卡片尺寸：卡片宽 = 列表宽 - 2 * (卡片间距 + 两侧露出宽度)，首尾卡片加外边距使其能居中
 */
public class GalleryAdapterHelper {

    /**
     * Both values are dp and change card width only for views created after the setter call.
     */
    private int pagePadding = 15;//卡片左右内边距 dp
    private int showLeftCardWidth = 15;//两侧露出的相邻卡片宽度 dp

    public void setPagePadding(int pagePadding) {
        this.pagePadding = pagePadding;
    }

    public void setShowLeftCardWidth(int showLeftCardWidth) {
        this.showLeftCardWidth = showLeftCardWidth;
    }

    public void onCreateViewHolder(ViewGroup parent, View itemView) {
        // Falls back to the screen width when the parent has not been measured yet, which can
        // happen for the first holders created.
        int parentWidth = parent.getWidth() > 0
                ? parent.getWidth() - parent.getPaddingLeft() - parent.getPaddingRight()
                : parent.getResources().getDisplayMetrics().widthPixels;
        ViewGroup.LayoutParams params = itemView.getLayoutParams();
        // Example with the defaults at density 3.0: parent 1080px minus 2 × 30dp (180px) gives a
        // 900px card.
        params.width = parentWidth - 2 * dp2px(parent.getContext(), pagePadding + showLeftCardWidth);
        itemView.setLayoutParams(params);
    }

    public void onBindViewHolder(View itemView, int position, int itemCount) {
        Context context = itemView.getContext();
        int padding = dp2px(context, pagePadding);
        itemView.setPadding(padding, 0, padding, 0);
        // Padding plus the visible slice of the neighbour; e.g. 45 + 45 = 90px at density 3.0, so
        // the first card starts 90px in.
        int edge = padding + dp2px(context, showLeftCardWidth);
        // Margins are set for every position, 0 for middle cards, because a recycled view may
        // still carry an edge margin from an earlier position; a single item gets both margins.
        int leftMargin = position == 0 ? edge : 0;
        int rightMargin = position == itemCount - 1 ? edge : 0;
        ViewGroup.LayoutParams params = itemView.getLayoutParams();
        // Margins apply only when the item's LayoutParams support them, as
        // RecyclerView.LayoutParams does.
        if (params instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams marginParams = (ViewGroup.MarginLayoutParams) params;
            // Skips setLayoutParams when nothing changed, since it requests a new layout.
            if (marginParams.leftMargin != leftMargin || marginParams.rightMargin != rightMargin) {
                marginParams.leftMargin = leftMargin;
                marginParams.rightMargin = rightMargin;
                itemView.setLayoutParams(marginParams);
            }
        }
    }

    private static int dp2px(Context context, float dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
                context.getResources().getDisplayMetrics());
    }
}
