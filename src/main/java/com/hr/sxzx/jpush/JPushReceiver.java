/*
 * Handles JPush broadcasts. Registration, custom-message, rich-push and connection-change actions
 * are only logged, while received and opened notifications go through parseBundleData. When a
 * notification arrives, it refreshes the launcher badge from the unread-count endpoint and
 * installs a custom notification layout for that notification id. It then either starts the
 * remote-login flow for type 101 or posts a RefreshMsgEvent on EventBus. When a notification is
 * opened, it picks a type from the extras JSON and routes to a course, topic or wallet message
 * screen. The context, alert text and extras JSON are kept in fields set by onReceive and
 * parseBundleData and read later by the helper methods.
 */
package com.hr.sxzx.jpush;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import cn.jpush.android.api.CustomPushNotificationBuilder;
import cn.jpush.android.api.JPushInterface;
import cn.lanvetix.engine.http.HttpUrl;
import cn.lanvetix.engine.utils.LogUtils;

import com.google.gson.Gson;
import com.hr.sxzx.R;
import com.hr.sxzx.live.v.AudioDanPinDetailActivity;
import com.hr.sxzx.live.v.AudioSeriesDetailActivity;
import com.hr.sxzx.live.v.VideoDanPinDetailActivity;
import com.hr.sxzx.live.v.VideoSeriesDetailActivity;
import com.hr.sxzx.login.p.SaveUserLogin;
import com.hr.sxzx.login.v.LoginRemoteActivity;
import com.hr.sxzx.message.m.MessageCountBean;
import com.hr.sxzx.message.p.RefreshMsgEvent;
import com.hr.sxzx.message.v.MessageListActivity;
import com.hr.sxzx.utils.DeviceInfoUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.convert.StringConvert;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okrx.RxAdapter;

import de.greenrobot.event.EventBus;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.functions.Action1;
import rx.subscriptions.CompositeSubscription;

/**
 * 广播接收器
 *
 */

public class JPushReceiver extends BroadcastReceiver {
    /**
     * Values passed to parseBundleData to tell a newly arrived notification from one the user
     * tapped.
     */
    private static final int RECEIVER_NOTIFICATION = 1;//接收到推送下来的通知
    private static final int RECEIVER_OPEN_NOTIFICATION = 2;//用户点击打开了通知


    Gson gson = new Gson();
    /**
     * Context of the current broadcast. The screen-launching helpers start activities from it and
     * cast it to Activity for the transition animation.
     */
    private Context curContent;
    /**
     * Alert text of the current notification, later passed to the remote-login screen as the "msg"
     * extra.
     */
    String message = "";
    /**
     * Raw extras JSON of the current notification. It is searched as text for the type and parsed
     * by Gson in courseMessage and topicMessage.
     */
    private String jsonData;
    /**
     * Created on first use in getMsgCount; it holds the pending unread-count request.
     */
    private CompositeSubscription compositeSubscription;

    @Override
    public void onReceive(Context context, Intent intent) {
        // Saved first so that every helper called below uses this broadcast's context.
        curContent = context;
        // Any exception from the branches below, including those thrown inside parseBundleData, is
        // caught and dropped. A notification that fails partway therefore ends its handling
        // silently.
        try {
            Bundle bundle = intent.getExtras();

            if (JPushInterface.ACTION_REGISTRATION_ID.equals(intent.getAction())) {
                String regId = bundle.getString(JPushInterface.EXTRA_REGISTRATION_ID);
                LogUtils.d("[" + JPushReceiver.class.getSimpleName() + "] 接收Registration Id : " + regId);

            } else if (JPushInterface.ACTION_MESSAGE_RECEIVED.equals(intent.getAction())) {
                LogUtils.d("[" + JPushReceiver.class.getSimpleName() + "] 接收到推送下来的自定义消息: " + bundle.getString(JPushInterface.EXTRA_MESSAGE));
                //接收自定义消息
            } else if (JPushInterface.ACTION_NOTIFICATION_RECEIVED.equals(intent.getAction())) {
                LogUtils.d("[" + JPushReceiver.class.getSimpleName() + "] 接收到推送下来的通知");
                //接收到推送下来的通知
                parseBundleData(RECEIVER_NOTIFICATION, bundle);
            } else if (JPushInterface.ACTION_NOTIFICATION_OPENED.equals(intent.getAction())) {
                LogUtils.d("[" + JPushReceiver.class.getSimpleName() + "] 用户点击打开了通知");
                //用户点击打开了通知
                parseBundleData(RECEIVER_OPEN_NOTIFICATION, bundle);
            } else if (JPushInterface.ACTION_RICHPUSH_CALLBACK.equals(intent.getAction())) {
                LogUtils.d("[" + JPushReceiver.class.getSimpleName() + "] 用户收到到RICH PUSH CALLBACK: " + bundle.getString(JPushInterface.EXTRA_EXTRA));
            } else if (JPushInterface.ACTION_CONNECTION_CHANGE.equals(intent.getAction())) {
                // 连接状态改变。
                boolean connected = intent.getBooleanExtra(JPushInterface.EXTRA_CONNECTION_CHANGE, false);
                LogUtils.d("[" + JPushReceiver.class.getSimpleName() + "]" + intent.getAction() + " connected state change to " + connected);
            } else {
                LogUtils.d("[" + JPushReceiver.class.getSimpleName() + "] Unhandled intent - " + intent.getAction());
            }
        } catch (Exception e) {

        }

    }

    /**
     * 解析通知信息、处理消息
     *
     * @param optionType 1接收到通知，2 用户点击打开通知
     * @param bundle     通知信息
     */
    private void parseBundleData(int optionType, Bundle bundle) {
        String title = bundle.getString(JPushInterface.EXTRA_NOTIFICATION_TITLE);
        LogUtils.d("title : " + title);
        //自定义消息内容
        message = bundle.getString(JPushInterface.EXTRA_ALERT);
        LogUtils.d("message : " + message);
        //自定义数据
        jsonData = bundle.getString(JPushInterface.EXTRA_EXTRA);
        LogUtils.d("jsonData : " + jsonData);
        int notifactionId = bundle.getInt(JPushInterface.EXTRA_NOTIFICATION_ID);
        // An arriving notification always triggers a badge refresh and the layout setup, whatever
        // its type; only type 101 changes what follows.
        if (RECEIVER_NOTIFICATION == optionType) {//接受消息
            getMsgCount("message/countNotMessage");
            sendNotification(notifactionId);
            //打印类型，然后进行对应处理
            if (jsonData.contains("\"TYPE\":101") || jsonData.contains("\\\"TYPE\\\":101")) {//异地登录
                remoteLogin();
            } else {
                LogUtils.d("openNotification + optionType: " + optionType);
                EventBus.getDefault().post(new RefreshMsgEvent());
            }
        } else if (RECEIVER_OPEN_NOTIFICATION == optionType) {//点击打开通知
            // The type stays 0 when none of 102, 103 or 105 appears in the extras, and then
            // nothing is opened. Type 101 is not checked on this path.
            int type = 0;
            /**
             * 类型为：
             * 101：异地登录
             * 102：课程通知
             * 103：其他通知
             * 105：提现提醒
             */
            //打印类型，然后进行对应处理
            if (jsonData.contains("\"TYPE\":102")) {//课程
                type = 102;
            } else if (jsonData.contains("\"TYPE\":103")) {//其他
                type = 103;
            } else if (jsonData.contains("\"TYPE\":105")) {//提现提醒
                type = 105;
            }
            LogUtils.d("type = " + type);
            if (type != 0) {
                openNotification(type);
            }
        }
    }

    /**
     * 接收通知
     *
     * @param notifactionId
     */
    private void sendNotification(int notifactionId) {
        LogUtils.d("");
        // Builds the notification from customer_notitfication_layout, mapping the icon, title and
        // text view ids. The launcher icon is used for both the status bar and the layout.
        CustomPushNotificationBuilder builder = new CustomPushNotificationBuilder(curContent, R.layout.customer_notitfication_layout,
                R.id.icon, R.id.title, R.id.text);
        builder.statusBarDrawable = R.drawable.ic_launcher;
        builder.layoutIconDrawable = R.drawable.ic_launcher;
        // Registers the builder with JPush under the notification id read from the bundle.
        JPushInterface.setPushNotificationBuilder(notifactionId, builder);
    }

    /**
     * 点击打开通知后进行跳转
     *
     * @param type
     */
    private void openNotification(int type) {
        // Maps each numeric type to its screen; any other type does nothing.
        if (type == 101) {
            //异地登录
            remoteLogin();
        } else if (type == 102) {
            //课程
            courseMessage();
        } else if (type == 103) {
            // 其他
            topicMessage();
        } else if (type == 105) {
            //钱包
            walletWallet();
        }
    }

    /**
     * 异地登录
     */
    private void remoteLogin() {
        LogUtils.d("remoteLogin");
        // The saved login's token is invalidated before the remote-login screen opens with the
        // alert text as its "msg" extra.
        SaveUserLogin saveUserLogin = new SaveUserLogin();
        saveUserLogin.invalidToken();
        Intent intent = new Intent(curContent, LoginRemoteActivity.class);
        intent.putExtra("msg", message);
        // FLAG_ACTIVITY_NEW_TASK is needed because this starts an activity from a broadcast
        // receiver's context rather than from an activity.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        curContent.startActivity(intent);
        ((Activity) curContent).overridePendingTransition(R.anim.activity_in_from_left, R.anim.activity_out_from_right);
    }

    /**
     * 其他
     */
    private void topicMessage() {
        LogUtils.d("topicMessage");
        // Parses the whole extras JSON but reads only its content object. Numeric keys that are
        // absent stay 0.
        TopicMsgBean topicMsgBean = gson.fromJson(jsonData, TopicMsgBean.class);
        if (topicMsgBean != null) {
            TopicMsgBean.ContentBean contentBean = topicMsgBean.getContent();
            if (contentBean != null) {
                int topicType = contentBean.getTopicType();
                int roomId = contentBean.getRoomId();
                int topicId = contentBean.getTopicId();
                int roomType = contentBean.getRoomType();
                int msgId = contentBean.getMessageId();
                // topicType 1 opens the audio series screen and 2 opens the video series screen;
                // any other value opens nothing. Both screens get the topic id, the room id, the
                // room type as a string and the message id.
                if (topicType == 1) {
                    Intent intent = new Intent(curContent, AudioSeriesDetailActivity.class);
                    intent.putExtra("send_topic_data", topicId);
                    intent.putExtra("roomId", roomId);
                    intent.putExtra("roomType", "" + roomType);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.putExtra("msgId", msgId);
                    curContent.startActivity(intent);
                    ((Activity) curContent).overridePendingTransition(R.anim.activity_in_from_left, R.anim.activity_out_from_right);
                } else if (topicType == 2) {
                    Intent intent = new Intent(curContent, VideoSeriesDetailActivity.class);
                    intent.putExtra("send_topic_data", topicId);
                    intent.putExtra("roomId", roomId);
                    intent.putExtra("roomType", "" + roomType);
                    intent.putExtra("msgId", msgId);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    curContent.startActivity(intent);
                    ((Activity) curContent).overridePendingTransition(R.anim.activity_in_from_left, R.anim.activity_out_from_right);
                }
            }
        }
    }

    /**
     * Opens the message list with search_type 3, reached for type 105.
     */
    private void walletWallet() {
        Intent intent = new Intent(curContent, MessageListActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("search_type", 3);
        curContent.startActivity(intent);
        ((Activity) curContent).overridePendingTransition(R.anim.activity_in_from_left, R.anim.activity_out_from_right);

    }

    private void courseMessage() {
        // 课程
        LogUtils.d("courseMessage");
        // Works like topicMessage but for lessons: lsntype 1 opens the single audio detail and 2
        // the single video detail. Each screen gets the lesson id under "send_lenid_data".
        CourseMsgBean courseMsgBean = gson.fromJson(jsonData, CourseMsgBean.class);
        if (courseMsgBean != null) {
            CourseMsgBean.ContentBean contentBean = courseMsgBean.getContent();
            if (contentBean != null) {
                int lsnType = contentBean.getLsntype();
                int lenId = contentBean.getLsnId();
                int roomId = contentBean.getRoomId();
                int roomType = contentBean.getRoomType();
                int msgId = contentBean.getMessageId();
                if (lsnType == 1) {//lsntype:1音频
                    Intent intent = new Intent(curContent, AudioDanPinDetailActivity.class);
                    intent.putExtra("send_lenid_data", lenId);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.putExtra("roomId", roomId);
                    intent.putExtra("roomType", "" + roomType);
                    intent.putExtra("msgId", msgId);
                    curContent.startActivity(intent);
                    ((Activity) curContent).overridePendingTransition(R.anim.activity_in_from_left, R.anim.activity_out_from_right);
                } else if (lsnType == 2) {//2视频
                    Intent intent = new Intent(curContent, VideoDanPinDetailActivity.class);
                    intent.putExtra("send_lenid_data", lenId);
                    intent.putExtra("roomId", roomId);
                    intent.putExtra("roomType", "" + roomType);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.putExtra("msgId", msgId);
                    curContent.startActivity(intent);
                    ((Activity) curContent).overridePendingTransition(R.anim.activity_in_from_left, R.anim.activity_out_from_right);
                }
            }
        }
    }


    private void getMsgCount(String url) {
        // Created once per receiver instance and reused by later calls.
        if (compositeSubscription == null) {
            compositeSubscription = new CompositeSubscription();
        }
        HttpParams params = new HttpParams();
        SaveUserLogin saveUserLogin = new SaveUserLogin();
        // The request carries the stored token, the device IMEI, the app version code under both
        // "version" and "versionCode", and the fixed client value "android".
        params.put("token", saveUserLogin.getToken());
        params.put("imei", DeviceInfoUtils.getInstance().getImei());
        params.put("version", DeviceInfoUtils.getInstance().getAppVersionCode());
        params.put("versionCode", DeviceInfoUtils.getInstance().getAppVersionCode());
        params.put("client", "android");

        LogUtils.d("接口地址：" + HttpUrl.getNewServerUrl() + url);
        // The POST result is converted to a String and delivered on the main thread, where
        // setBadgeCount parses it.
        Subscription subscription = OkGo.<String>post(HttpUrl.getNewServerUrl() + url)
                .params(params)
                .getCall(StringConvert.create(), RxAdapter.create())
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<String>() {
                    @Override
                    public void call(String s) {
                        // Unsubscribes the composite as soon as a result or an error arrives.
                        compositeSubscription.unsubscribe();
                        try {
                            setBadgeCount(s);
                        } catch (Exception e) {
                            LogUtils.e(e.getMessage(), e);
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        compositeSubscription.unsubscribe();
                        LogUtils.e(throwable.getMessage(), throwable);
                    }
                });
        // The subscription is added after subscribe returns, so the composite that the callbacks
        // unsubscribe holds it.
        compositeSubscription.add(subscription);
    }

    /**
     * 修改角标
     *
     * @param response
     */
    private void setBadgeCount(String response) {
        // An empty or null response leaves the badge unchanged.
        if (!TextUtils.isEmpty(response)) {// success
            try {
                Gson gson = new Gson();
                MessageCountBean messageCountBean = gson.fromJson(response, MessageCountBean.class);
                if (messageCountBean != null) {
                    MessageCountBean.DataBean dataBean = messageCountBean.getData();
                    if (dataBean != null) {
                        int bussinessCount = dataBean.getBussinessCount();
                        int collegeCount = dataBean.getCollegeCount();
                        int walletCount = dataBean.getWalletCount();
                        // The badge shows the sum of the three counts; for example, business 2,
                        // college 1 and wallet 0 give 3.
                        int allMsg = bussinessCount + collegeCount + walletCount;
                        BadgeUtils.setBadgeCount(curContent, allMsg);
                    }
                }
            } catch (Exception e) {
                LogUtils.e(e.getMessage(), e);
            }
        }
    }

}
