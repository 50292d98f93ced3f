package com.hr.sxzx.live.v;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.IBinder;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import cn.lanvetix.alivcplay.service.PlayerService;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;

import static com.hr.sxzx.AppTestBase.waitFor;
import static org.robolectric.Shadows.shadowOf;

/** 课程页测试共用：首页数据、播放服务、网络、找控件 */
final class CourseScreens {

    static final String HOME = "{\"status\":\"succ\",\"data\":{\"nowHomePageLessonVo\":[{\"topicId\":3102,\"roomId\":31,"
            + "\"topicType\":2,\"topicTitle\":\"企业战略十讲\",\"memberName\":\"王立\",\"labelName\":\"战略\","
            + "\"imageUri\":\"http://img.service.example/t3102.jpg\",\"createTime\":\"2026-11-02\",\"seriesPrice\":19.9}],"
            + "\"audioFrequencyVos\":[{\"topicId\":3101,\"roomId\":31,\"topicType\":1,\"topicTitle\":\"管理者的一天\","
            + "\"name\":\"王立讲堂\",\"imageUri\":\"http://img.service.example/t3101.jpg\",\"lsnCount\":2,"
            + "\"createTime\":\"2026-11-03\",\"seriesPrice\":0}],"
            + "\"homePageCollegeroomVo\":[{\"roomId\":31,\"name\":\"王立讲堂\",\"img\":\"http://img.service.example/room31.jpg\"}]}}";

    private CourseScreens() {
    }

    /** 首页列表的第一项（等列表排好） */
    static View firstItem(Activity activity, int listId) throws InterruptedException {
        final RecyclerView list = activity.findViewById(listId);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        waitFor(() -> list.getChildCount() > 0);
        return list.getChildAt(0);
    }

    /** 页面绑定的那个播放服务 */
    static PlayerService playerService() {
        final PlayerService[] service = new PlayerService[1];
        Application app = RuntimeEnvironment.getApplication();
        app.bindService(new Intent(app, PlayerService.class), new ServiceConnection() {
            @Override
            public void onServiceConnected(ComponentName name, IBinder binder) {
                service[0] = ((PlayerService.LocalBinder) binder).getService();
            }

            @Override
            public void onServiceDisconnected(ComponentName name) {
            }
        }, Context.BIND_AUTO_CREATE);
        shadowOf(Looper.getMainLooper()).idle();
        return service[0];
    }

    static EditText findEdit(View view) {
        if (view instanceof EditText) {
            return (EditText) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                EditText found = findEdit(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    static boolean clickText(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view.performClick();
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (clickText(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    /** 显示 text 的那一行（列表项的根） */
    static View rowOf(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return (View) view.getParent();
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = rowOf(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** 打开企业学院的课程列表（我的学院里点开的那样），点到第 tab 个标签页，等 text 出现 */
    static Activity openCollege(int tab, final String text) throws InterruptedException {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SxCourseListActivity.class);
        intent.putExtra("roomType", "2");
        intent.putExtra("roomId", 32);
        final Activity college = org.robolectric.Robolectric.buildActivity(SxCourseListActivity.class, intent).setup().get();
        ViewGroup tabs = college.findViewById(com.hr.sxzx.R.id.rg_nav_content);
        tabs.getChildAt(tab).performClick();
        waitFor(() -> rowOf(college.getWindow().getDecorView(), text) != null);
        return college;
    }

    /** 手指点一下（可拖动的红包按钮只认触摸） */
    static void tap(View view) {
        long now = android.os.SystemClock.uptimeMillis();
        view.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now, android.view.MotionEvent.ACTION_DOWN, 1, 1, 0));
        view.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now + 50, android.view.MotionEvent.ACTION_UP, 1, 1, 0));
    }

    /** 连着 WiFi（播放页在移动网络下先弹提醒） */
    static void onWifi() {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
    }
}
