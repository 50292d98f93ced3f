/*
 * Small working replacement for BaseRecyclerViewAdapterHelper (not served by any registry): a RecyclerView
 * adapter built from one item layout and a List<T> that binds every item through convert(helper, item),
 * with an item click listener, an empty view shown while the list is empty, a load-more footer that asks
 * its RequestLoadMoreListener for the next page when it comes into view, and an alpha-in item animation.
 */
package com.chad.library.adapter.base;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public abstract class BaseQuickAdapter<T, K extends BaseViewHolder> extends RecyclerView.Adapter<K> {

    /** 列表项出现时渐显 */
    public static final int ALPHAIN = 0x00000001;

    private static final int TYPE_ITEM = 0;
    private static final int TYPE_LOAD_MORE = 0x00000222;
    private static final int TYPE_EMPTY = 0x00000555;

    // 加载更多的状态
    private static final int LOAD_DEFAULT = 0;
    private static final int LOAD_LOADING = 1;
    private static final int LOAD_FAIL = 2;
    private static final int LOAD_END = 3;

    protected Context mContext;
    protected int mLayoutResId;
    protected LayoutInflater mLayoutInflater;
    protected List<T> mData;

    private OnItemClickListener mOnItemClickListener;
    private RequestLoadMoreListener mRequestLoadMoreListener;
    private boolean mLoadMoreEnable = false;
    private int mLoadMoreStatus = LOAD_DEFAULT;

    private FrameLayout mEmptyLayout;

    private boolean mOpenAnimation = false;
    private int mLastAnimatedPosition = -1;

    public BaseQuickAdapter(int layoutResId, List<T> data) {
        this.mData = data == null ? new ArrayList<T>() : data;
        this.mLayoutResId = layoutResId;
    }

    public BaseQuickAdapter(int layoutResId) {
        this(layoutResId, null);
    }

    /** 把一条数据绑定到item上 */
    protected abstract void convert(K helper, T item);

    public List<T> getData() {
        return mData;
    }

    /** 换一批数据（刷新），加载更多回到初始状态 */
    public void setNewData(List<T> data) {
        mData = data == null ? new ArrayList<T>() : data;
        mLoadMoreStatus = LOAD_DEFAULT;
        mLastAnimatedPosition = -1;
        notifyDataSetChanged();
    }

    /** 在末尾追加数据（加载更多） */
    public void addData(Collection<? extends T> newData) {
        int start = mData.size();
        mData.addAll(newData);
        if (start == 0) {
            notifyDataSetChanged();
        } else {
            notifyItemRangeInserted(start, newData.size());
        }
    }

    /** 列表为空时显示的view */
    public void setEmptyView(View emptyView) {
        if (mEmptyLayout == null) {
            mEmptyLayout = new FrameLayout(emptyView.getContext());
            mEmptyLayout.setLayoutParams(new RecyclerView.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        if (emptyView.getParent() instanceof ViewGroup) {
            ((ViewGroup) emptyView.getParent()).removeView(emptyView);
        }
        mEmptyLayout.removeAllViews();
        mEmptyLayout.addView(emptyView);
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    public void setOnLoadMoreListener(RequestLoadMoreListener listener) {
        mRequestLoadMoreListener = listener;
        mLoadMoreEnable = true;
        mLoadMoreStatus = LOAD_DEFAULT;
        notifyDataSetChanged();
    }

    /**
     * The RecyclerView argument is ignored here, so this overload acts like the one-argument form.
     * The library keeps the argument as the adapter's RecyclerView when none is set yet.
     */
    public void setOnLoadMoreListener(RequestLoadMoreListener listener, RecyclerView recyclerView) {
        setOnLoadMoreListener(listener);
    }

    public void setEnableLoadMore(boolean enable) {
        if (mLoadMoreEnable != enable) {
            mLoadMoreEnable = enable;
            mLoadMoreStatus = LOAD_DEFAULT;
            notifyDataSetChanged();
        }
    }

    /** 本页加载完成，还有下一页 */
    public void loadMoreComplete() {
        setLoadMoreStatus(LOAD_DEFAULT);
    }

    /** 已经没有更多数据 */
    public void loadMoreEnd() {
        setLoadMoreStatus(LOAD_END);
    }

    /** 加载失败，点击底部重试 */
    public void loadMoreFail() {
        setLoadMoreStatus(LOAD_FAIL);
    }

    /**
     * Only ALPHAIN is honoured. Any other type, including the library's scale and slide
     * animations, switches item animation off in this stub instead of playing that animation.
     */
    public void openLoadAnimation(int animationType) {
        // 只有渐显一种动画
        mOpenAnimation = animationType == ALPHAIN;
    }

    private void setLoadMoreStatus(int status) {
        mLoadMoreStatus = status;
        if (getLoadMoreViewCount() > 0) {
            notifyItemChanged(mData.size());
        }
    }

    private boolean isShowingEmpty() {
        return mEmptyLayout != null && mData.isEmpty();
    }

    private int getLoadMoreViewCount() {
        if (mRequestLoadMoreListener == null || !mLoadMoreEnable || mData.isEmpty()) {
            return 0;
        }
        return 1;
    }

    @Override
    public int getItemCount() {
        if (isShowingEmpty()) {
            return 1;
        }
        return mData.size() + getLoadMoreViewCount();
    }

    @Override
    public int getItemViewType(int position) {
        if (isShowingEmpty()) {
            return TYPE_EMPTY;
        }
        if (position >= mData.size()) {
            return TYPE_LOAD_MORE;
        }
        return TYPE_ITEM;
    }

    @SuppressWarnings("unchecked")
    @Override
    public K onCreateViewHolder(ViewGroup parent, int viewType) {
        mContext = parent.getContext();
        mLayoutInflater = LayoutInflater.from(mContext);
        if (viewType == TYPE_EMPTY) {
            return (K) new BaseViewHolder(mEmptyLayout);
        }
        if (viewType == TYPE_LOAD_MORE) {
            return (K) createLoadMoreHolder(parent);
        }
        final K holder = (K) new BaseViewHolder(mLayoutInflater.inflate(mLayoutResId, parent, false));
        if (mOnItemClickListener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int position = holder.getLayoutPosition();
                    if (position >= 0 && position < mData.size()) {
                        mOnItemClickListener.onItemClick(BaseQuickAdapter.this, v, position);
                    }
                }
            });
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(K holder, int position) {
        switch (holder.getItemViewType()) {
            case TYPE_EMPTY:
                break;
            case TYPE_LOAD_MORE:
                autoLoadMore(holder);
                bindLoadMoreView((TextView) holder.itemView);
                break;
            default:
                convert(holder, mData.get(position));
                break;
        }
    }

    @Override
    public void onViewAttachedToWindow(K holder) {
        super.onViewAttachedToWindow(holder);
        if (mOpenAnimation && holder.getItemViewType() == TYPE_ITEM
                && holder.getLayoutPosition() > mLastAnimatedPosition) {
            ObjectAnimator.ofFloat(holder.itemView, "alpha", 0f, 1f).setDuration(300).start();
            mLastAnimatedPosition = holder.getLayoutPosition();
        }
    }

    /** 底部出现时请求下一页 */
    private void autoLoadMore(K holder) {
        if (mLoadMoreStatus != LOAD_DEFAULT) {
            return;
        }
        mLoadMoreStatus = LOAD_LOADING;
        requestLoadMore(holder.itemView);
    }

    private void requestLoadMore(View footer) {
        // 不在RecyclerView布局过程中回调，回调里可以直接改数据
        footer.post(new Runnable() {
            @Override
            public void run() {
                if (mRequestLoadMoreListener != null) {
                    mRequestLoadMoreListener.onLoadMoreRequested();
                }
            }
        });
    }

    private BaseViewHolder createLoadMoreHolder(ViewGroup parent) {
        TextView footer = new TextView(parent.getContext());
        int height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 40,
                parent.getResources().getDisplayMetrics());
        footer.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
        footer.setGravity(Gravity.CENTER);
        footer.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        footer.setTextColor(Color.GRAY);
        footer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mLoadMoreStatus == LOAD_FAIL) {
                    mLoadMoreStatus = LOAD_LOADING;
                    bindLoadMoreView((TextView) v);
                    requestLoadMore(v);
                }
            }
        });
        return new BaseViewHolder(footer);
    }

    private void bindLoadMoreView(TextView footer) {
        switch (mLoadMoreStatus) {
            case LOAD_FAIL:
                footer.setText("加载失败，请点我重试");
                break;
            case LOAD_END:
                footer.setText("没有更多数据了");
                break;
            default:
                footer.setText("正在加载中...");
                break;
        }
    }

    public interface OnItemClickListener {
        void onItemClick(BaseQuickAdapter adapter, View view, int position);
    }

    public interface RequestLoadMoreListener {
        void onLoadMoreRequested();
    }
}
