/*
 * Base fragment where the subclass builds its own view in initView. ButterKnife binds to that
 * view. Once the activity is created, it registers with EventBus only if the subclass declares
 * onEvent methods, then calls initData. Unregistering and unbinding happen in onDestroyView.
 */
package cn.lanvetix.engine.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import de.greenrobot.event.EventBus;

/**
 * Fragment基类：initView()返回布局，Activity创建完成后调用initData()
 */
public abstract class BaseFragment extends Fragment {

    public Activity mActivity;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Cached at attach time so subclasses can use it without calling getActivity() each time.
        mActivity = getActivity();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = initView(inflater);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Uses BaseFragment as the stop class, so only subclass event methods trigger
        // registration.
        BaseActivity.registerEventBus(this, BaseFragment.class);
        initData();
    }

    /**
     * 加载布局
     */
    public abstract View initView(LayoutInflater inflater);

    /**
     * 初始化数据
     */
    public abstract void initData();

    @Override
    public void onDestroyView() {
        // Pairs with the registration in onActivityCreated, so events stop once the view is gone.
        super.onDestroyView();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        ButterKnife.unbind(this);
    }
}
