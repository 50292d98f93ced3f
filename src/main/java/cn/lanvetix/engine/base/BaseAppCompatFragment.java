/*
 * Base fragment that wraps the subclass layout in a FrameLayout with a centred ProgressBar on top.
 * The bar stays visible until stopLoadingAnima hides it. When the activity is created, it
 * registers with EventBus if the subclass has onEvent methods, then runs initRecyclerView followed
 * by init. Unregistering, unbinding and dropping the bar happen in onDestroyView.
 */
package cn.lanvetix.engine.base;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import butterknife.ButterKnife;
import de.greenrobot.event.EventBus;

/**
 * Fragment基类：getLayoutId()指定布局，数据加载完成前显示加载动画，子类调用stopLoadingAnima()结束
 */
public abstract class BaseAppCompatFragment extends Fragment {

    private ProgressBar mLoadingView;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Attaching the layout to the FrameLayout makes its layout params apply. The ProgressBar
        // is added after it, so it draws on top.
        FrameLayout rootView = new FrameLayout(inflater.getContext());
        rootView.addView(inflater.inflate(getLayoutId(), rootView, false));

        mLoadingView = new ProgressBar(inflater.getContext());
        rootView.addView(mLoadingView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));

        // Bound to the wrapper, which contains the inflated layout, so the subclass's view ids
        // resolve.
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Registered here and unregistered in onDestroyView, so a recreated view registers again.
        BaseActivity.registerEventBus(this, BaseAppCompatFragment.class);
        initRecyclerView();
        init();
    }

    /**
     * 布局id
     */
    protected abstract int getLayoutId();

    /**
     * 布局创建完成后初始化
     */
    public abstract void init();

    /**
     * 列表页面在init()之前初始化列表控件，见BaseRecyclerViewFragment
     */
    public void initRecyclerView() {
    }

    /**
     * 结束加载动画
     */
    public void stopLoadingAnima() {
        // After onDestroyView the bar is null, so a late call from a finished request does
        // nothing.
        if (mLoadingView != null) {
            mLoadingView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        ButterKnife.unbind(this);
        // The reference is dropped together with the view, so the old hierarchy is not kept alive.
        mLoadingView = null;
    }
}
