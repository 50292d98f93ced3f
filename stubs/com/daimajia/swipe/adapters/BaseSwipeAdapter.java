/*
 * Small working replacement for AndroidSwipeLayout (not served by any registry): a BaseAdapter whose rows
 * hold a SwipeLayout. Subclasses make a row (generateView) and fill it (fillValues); the adapter keeps track
 * of the rows' SwipeLayouts so it can close them all, or keep only one open in Mode.Single.
 */
package com.daimajia.swipe.adapters;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.daimajia.swipe.SwipeLayout;
import com.daimajia.swipe.util.Attributes;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseSwipeAdapter extends BaseAdapter {

    private Attributes.Mode mode = Attributes.Mode.Single;
    private final List<SwipeLayout> swipeLayouts = new ArrayList<>();

    private final SwipeLayout.SwipeListener singleOpenListener = new SwipeLayout.SwipeListener() {
        @Override
        public void onOpen(SwipeLayout layout) {
            if (mode == Attributes.Mode.Single) {
                for (SwipeLayout other : swipeLayouts) {
                    if (other != layout) {
                        other.close();
                    }
                }
            }
        }
    };

    /** 行布局里 SwipeLayout 的 id */
    public abstract int getSwipeLayoutResourceId(int position);

    public abstract View generateView(int position, ViewGroup parent);

    public abstract void fillValues(int position, View convertView);

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView;
        if (view == null) {
            view = generateView(position, parent);
            SwipeLayout swipeLayout = (SwipeLayout) view.findViewById(getSwipeLayoutResourceId(position));
            if (swipeLayout != null) {
                swipeLayout.addSwipeListener(singleOpenListener);
                swipeLayouts.add(swipeLayout);
            }
        }
        fillValues(position, view);
        return view;
    }

    public void setMode(Attributes.Mode mode) {
        this.mode = mode;
    }

    public void closeAllItems() {
        for (SwipeLayout swipeLayout : swipeLayouts) {
            swipeLayout.close();
        }
    }
}
