/*
 * Base activity that fixes the start-up order: record the page, set the content view, bind views,
 * create the loading dialog, register with EventBus when needed, then initRecyclerView and
 * initData. onDestroy undoes each step. A static stack holds live activities in creation order.
 * removeActivitys and saveMainActivity finish entries from the top of that stack, and onDestroy
 * takes each one off. A touch observer in dispatchTouchEvent finishes the page when a drag starts
 * at the left edge and moves right far enough. It never consumes the event.
 */
package cn.lanvetix.engine.base;

import android.app.Activity;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.ContextCompat;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.better.appbase.AppManager;
import com.hr.sxzx.R;
import com.hr.sxzx.dialog.CommonProgressDialog;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;

import butterknife.ButterKnife;
import de.greenrobot.event.EventBus;
import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

/**
 * 所有页面的基类：加载布局、绑定ButterKnife、注册EventBus、统一管理网络请求的订阅、
 * 记录打开的页面、从左边缘右滑返回
 */
public abstract class BaseActivity extends FragmentActivity {

    //打开中的页面，按打开顺序
    private static final List<Activity> activityStack = new ArrayList<>();

    //左边缘右滑返回的触发区域宽度(dp)
    private static final int SWIPE_EDGE_DP = 20;

    /**
     * 网络请求时显示的加载框
     */
    protected CommonProgressDialog loading;

    /**
     * Created on the first non-null addSubscribe, and unsubscribed in onDestroy so pending
     * requests do not call back into a dead page.
     */
    private CompositeSubscription mCompositeSubscription;

    private boolean swipeBackEnable = true;
    /**
     * True only while the current gesture began inside the left-edge zone.
     */
    private boolean swipeTracking;
    private float swipeDownX;
    private float swipeDownY;

    /**
     * 布局id
     */
    public abstract int setViewId();

    /**
     * 布局加载、控件绑定完成后初始化数据
     */
    public abstract void initData();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Recorded before anything else, so the page is in the stack even if a later step throws.
        activityStack.add(this);
        AppManager.getAppManager().addActivity(this);
        setContentView(getView());
        // Binding has to follow setContentView so the views it looks up exist.
        ButterKnife.bind(this);
        loading = new CommonProgressDialog(this);
        registerEventBus(this, BaseActivity.class);
        // The list hook runs before initData, so initData can fill views that are already set up.
        initRecyclerView();
        initData();
    }

    /**
     * 页面根布局，默认加载setViewId()的布局
     */
    protected View getView() {
        // Subclasses may override this to return a view built in code; setViewId() is then not
        // consulted.
        return getLayoutInflater().inflate(setViewId(), null);
    }

    /**
     * 列表页面在initData()之前初始化列表控件，见BaseRecyclerViewActivity
     */
    public void initRecyclerView() {
    }

    /**
     * 是否为音视频播放页面：播放页面有进度条等横向拖动的控件，不滑动返回
     */
    protected boolean isAudioOrVideoActivity() {
        return false;
    }

    /**
     * 状态栏使用主题色
     */
    protected void initSystemBarTint() {
        // The status bar colour API exists only from Lollipop on; older devices are left
        // unchanged. onCreate does not call this, so subclasses call it themselves.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(ContextCompat.getColor(this, R.color.main_color));
        }
    }

    /**
     * 是否可以从左边缘右滑返回
     */
    public void setSwipeBackEnable(boolean enable) {
        swipeBackEnable = enable;
        swipeTracking = false;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // The event is always dispatched first and its result returned unchanged, so children
        // behave normally and the swipe logic only watches.
        boolean handled = super.dispatchTouchEvent(ev);
        //任务栈底的页面（首页）和音视频页面不滑动返回
        if (!swipeBackEnable || isTaskRoot() || isAudioOrVideoActivity()) {
            return handled;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                swipeDownX = ev.getX();
                swipeDownY = ev.getY();
                // For example, at density 3 the edge zone is the first 60px.
                swipeTracking = swipeDownX < SWIPE_EDGE_DP * getResources().getDisplayMetrics().density;
                break;
            case MotionEvent.ACTION_UP:
                if (swipeTracking) {
                    float dx = ev.getX() - swipeDownX;
                    float dy = Math.abs(ev.getY() - swipeDownY);
                    //向右滑过屏幕宽度的1/3返回
                    if (dx > getWindow().getDecorView().getWidth() / 3f && dx > dy) {
                        finish();
                    }
                }
                // Cleared on every up or cancel, so the next gesture starts from scratch.
                swipeTracking = false;
                break;
            case MotionEvent.ACTION_CANCEL:
                swipeTracking = false;
                break;
        }
        return handled;
    }

    /**
     * 关闭最上面的count个页面（包括当前页面）
     */
    public void removeActivitys(int count) {
        // For example, with the stack [A, B, C, D] and count 2, D and C are finished. A count of 0
        // or less finishes nothing, and a count larger than the stack finishes all. Entries stay
        // in the list until each onDestroy runs, so indices stay valid during the loop.
        for (int i = activityStack.size() - 1; i >= 0 && count > 0; i--, count--) {
            activityStack.get(i).finish();
        }
    }

    /**
     * 只保留主页面（最先打开的页面），关闭其它页面
     */
    public void saveMainActivity() {
        // Stops before index 0, so the first-created page survives. A stack of zero or one page is
        // left alone.
        for (int i = activityStack.size() - 1; i > 0; i--) {
            activityStack.get(i).finish();
        }
    }

    /**
     * 添加网络请求的订阅，页面销毁时统一取消
     */
    public void addSubscribe(Subscription subscription) {
        // A null subscription is ignored, so callers can pass the result of a request helper
        // without checking it.
        if (subscription == null) {
            return;
        }
        if (mCompositeSubscription == null) {
            mCompositeSubscription = new CompositeSubscription();
        }
        mCompositeSubscription.add(subscription);
    }

    @Override
    protected void onDestroy() {
        // Subscriptions are cancelled and the dialog is dismissed before unbinding views and
        // leaving the stack, so late results never touch released views.
        if (mCompositeSubscription != null) {
            mCompositeSubscription.unsubscribe();
        }
        if (loading != null && loading.isShowing()) {
            loading.dismiss();
        }
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        ButterKnife.unbind(this);
        activityStack.remove(this);
        AppManager.getAppManager().removeActivity(this);
        super.onDestroy();
    }

    /**
     * 子类声明了onEvent*方法时才注册EventBus（没有事件方法时EventBus 2会抛异常）
     */
    static void registerEventBus(Object subscriber, Class<?> baseClass) {
        // Checks isRegistered first, so repeated calls register at most once.
        if (!EventBus.getDefault().isRegistered(subscriber) && hasEventMethod(subscriber.getClass(), baseClass)) {
            EventBus.getDefault().register(subscriber);
        }
    }

    private static boolean hasEventMethod(Class<?> cls, Class<?> baseClass) {
        // Walks from the runtime class up to, but not including, baseClass, so only subclass
        // methods count. A match is a public, non-static onEvent-prefixed method with one
        // parameter, such as onEventMainThread(SomeEvent).
        for (Class<?> c = cls; c != null && c != baseClass; c = c.getSuperclass()) {
            for (Method method : c.getDeclaredMethods()) {
                int modifiers = method.getModifiers();
                if (method.getName().startsWith("onEvent")
                        && Modifier.isPublic(modifiers)
                        && !Modifier.isStatic(modifiers)
                        && method.getParameterTypes().length == 1) {
                    return true;
                }
            }
        }
        return false;
    }
}
