/*
 * Maps the view's two scroll directions to LinearLayoutManager's orientation constants, which
 * DiscreteScrollView.setOrientation passes to its layout manager.
 */
package com.better.appbase.recyclerview.discretescrollview;

import android.support.v7.widget.LinearLayoutManager;

/**
 * DiscreteScrollView 的滚动方向
 */
public enum Orientation {

    HORIZONTAL(LinearLayoutManager.HORIZONTAL),
    VERTICAL(LinearLayoutManager.VERTICAL);

    /**
     * Package-private, so only classes in this package, such as DiscreteScrollView, read it.
     */
    final int layoutOrientation;

    Orientation(int layoutOrientation) {
        this.layoutOrientation = layoutOrientation;
    }
}
