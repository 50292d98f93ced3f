/*
 * Starts WeChat Pay and WeChat share flows for a BaseActivity. For payment, a dialog collects the
 * user's choice, one of several prepay POST requests runs, and the JSON reply is parsed with Gson
 * into a bean whose partner, prepay, nonce, timestamp and sign values go to WXShareUtil.reqWXPay.
 * Each share method stores an image URL, title, content and a dataType in fields, then opens a
 * dialog that picks the share target. The image is then downloaded on a worker thread and handed
 * back through a Handler, or the launcher icon is used instead. Because these fields are shared,
 * the most recent call overwrites earlier values, and setNeedParams must run before buying types 1
 * and 2.
 */
package com.hr.sxzx.live.p;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import cn.lanvetix.engine.base.BaseActivity;
import cn.lanvetix.engine.dataSave.SharedPreferencesUtil;
import cn.lanvetix.engine.http.HttpUtils;
import cn.lanvetix.engine.http.IResponse;
import cn.lanvetix.engine.utils.LogUtils;

import com.better.appbase.utils.ToastTools;
import com.google.gson.Gson;
import com.hr.sxzx.R;
import com.hr.sxzx.view.PayCourseDialog;
import com.hr.sxzx.view.PayRedBagDialog;
import com.hr.sxzx.model.WXPayBean;
import com.hr.sxzx.utils.CloseUtil;
import com.hr.sxzx.wxapi.CommonPayBean;
import com.hr.sxzx.wxapi.ShareUrlUtils;
import com.hr.sxzx.wxapi.ShareWXDialog;
import com.hr.sxzx.wxapi.WXShareUtil;
import com.hr.sxzx.yizhan.m.YiZhanApplyBean;
import com.lzy.okgo.model.HttpParams;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 微信支付
 */

public class WXPayManager {

    /**
     * The values of these constants match the literals 1 to 4 that wxBuySomething compares buyType
     * against.
     */
    public static final int BUY_DANPIN_COURSE = 1;


    public static final int BUY_TOPIC = 2;


    public static final int BUY_JT_VIP = 3;

    public static final int BUY_SXY_OPEN_LIVE = 4;
    /**
     * Field initializers run in declaration order, so saveLiveData exists before roomType and
     * roomId read it; both are captured once, when the manager is constructed.
     */
    SaveLiveData saveLiveData = new SaveLiveData();
    Gson gson = new Gson();
    private BaseActivity mBaseActivity;
    /**
     * Only "1" and "2" change dataType in the room-dependent share methods; any other value leaves
     * dataType at whatever the previous call set.
     */
    private String roomType = saveLiveData.getRoomType();
    private int roomId = saveLiveData.getRoomId(roomType);
    /**
     * Written by the download thread or from the launcher icon and read by the share methods; null
     * means no image is available yet, and then nothing is shared.
     */
    Bitmap bitmap;
    /**
     * Used only by dataType 1 and 2; when it is empty, getShareToWx and recommendIdShareToWx share
     * nothing.
     */
    String mGetWeburl = "";
    String mImgUrl, mTitle, mShareContent;
    /**
     * Set by the share dialog's callback and passed unchanged to shareWebToWX.
     */
    int shareType;
    /**
     * Stay 0 until setNeedParams is called; buyDanPinCourse and buyTopicCourse send them as
     * request parameters.
     */
    int topicId, isLessonLib, lenId;
    /**
     * Chooses which of the three share methods runs, and is the key ShareUrlUtils uses to build
     * the page URL.
     */
    int dataType;

    public WXPayManager(BaseActivity baseActivity) {
        this.mBaseActivity = baseActivity;
    }

    /**
     * The response was already fetched by the caller; only its "data" object is read, via
     * YiZhanApplyBean.
     */
    public void yiZhanApply(String applyResponse) {
        gotoYiZhanWX(applyResponse);
    }

    /**
     * Only a reply with code 0 reaches WeChat Pay; any other code shows the server's message as a
     * toast. A malformed reply is only printed, and onFail is empty, so network errors give the
     * user no feedback.
     */
    private void buyTopicCourse() {
        HttpParams params = new HttpParams();
        params.put("topicId", topicId);
        params.put("roomId", roomId);
        params.put("isLessonjar", isLessonLib);
        HttpUtils.requestPost("topic/auth/weixin/prepay", params, mBaseActivity, new IResponse() {
            @Override
            public void onSuccess(String s) {
                try {
                    JSONObject jb = new JSONObject(s);
                    if (jb.has("code") && jb.getInt("code") == 0) {
                        gotoWX(s);
                    } else {
                        ToastTools.showToast(jb.getString("message"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFail(Throwable throwable, String s) {

            }
        });
    }

    /**
     * The reply's code is not checked here; gotoWX starts payment only if the reply contains an
     * "obj" object.
     */
    private void buyJtVip() {
        HttpParams params = new HttpParams();
        params.put("roomId", roomId);
        HttpUtils.requestPost("vip/auth/weixin/prepay", params, mBaseActivity, new IResponse() {
            @Override
            public void onSuccess(String s) {
                gotoWX(s);
            }

            @Override
            public void onFail(Throwable throwable, String s) {

            }
        });
    }

    /**
     * Same flow as buyTopicCourse, but it sends the lesson id as "lsnId" and posts to the lesson
     * endpoint.
     */
    private void buyDanPinCourse() {
        HttpParams params = new HttpParams();
        params.put("lsnId", lenId);
        params.put("isLessonjar", isLessonLib);
        params.put("roomId", roomId);
        HttpUtils.requestPost("lesson/auth/weixin/prepay", params, mBaseActivity, new IResponse() {
            @Override
            public void onSuccess(String s) {
                try {
                    JSONObject jb = new JSONObject(s);
                    if (jb.has("code") && jb.getInt("code") == 0) {
                        gotoWX(s);
                    } else {
                        ToastTools.showToast(jb.getString("message"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFail(Throwable throwable, String s) {

            }
        });
    }

    /**
     * Uses requestNewPost and judges success by status "succ" rather than by code; any other
     * status is ignored silently, and a successful reply is parsed through gotoCommonWX.
     */
    private void payRedPacket(String money, String title) {
        HttpParams params = new HttpParams();
        params.put("tipAmount", money);
        params.put("title", title);
        HttpUtils.requestNewPost("account/tip/app", params, mBaseActivity, new IResponse() {
            @Override
            public void onSuccess(String s) {
                try {
                    JSONObject jb = new JSONObject(s);
                    if (jb.has("status") && "succ".equals(jb.getString("status"))) {
                        gotoCommonWX(s);
                    }
                } catch (JSONException e) {
                    LogUtils.e(e.getMessage(), e);
                }
            }

            @Override
            public void onFail(Throwable throwable, String s) {

            }
        });
    }

    /**
     * Like buyJtVip, this passes the reply straight to gotoWX, which does nothing when "obj" is
     * missing.
     */
    private void sxyOpenLiveCode() {
        HttpParams params = new HttpParams();
        params.put("roomId", roomId);
        HttpUtils.requestPost("bussiness/auth/live/weixin/prepay", params, mBaseActivity, new IResponse() {
            @Override
            public void onSuccess(String s) {
                gotoWX(s);
            }

            @Override
            public void onFail(Throwable throwable, String s) {

            }
        });
    }

    /**
     * Must be called before wxBuySomething with type 1 or 2, because those requests read these
     * fields when the user taps pay.
     */
    public void setNeedParams(int lenId, int topicId, int isLessonLib) {
        this.lenId = lenId;
        this.topicId = topicId;
        this.isLessonLib = isLessonLib;
    }

    /**
     * mPrice and buyWhat are only shown in the dialog; the request is chosen by buyType, and a
     * buyType outside 1 to 4 makes the pay tap do nothing.
     */
    public void wxBuySomething(Activity activity, double mPrice, String buyWhat, final int buyType) {
        PayCourseDialog payCourseDialog = new PayCourseDialog(activity, mPrice, buyWhat);
        payCourseDialog.setCanceledOnTouchOutside(true);
        payCourseDialog.show();
        payCourseDialog.setPayCourseListener(new PayCourseDialog.PayCourseListener() {
            @Override
            public void payByWX(double price) {
                if (buyType == 1) {
                    buyDanPinCourse();
                } else if (buyType == 2) {
                    buyTopicCourse();
                } else if (buyType == 3) {
                    buyJtVip();
                } else if (buyType == 4) {
                    sxyOpenLiveCode();
                }
            }
        });
    }

    /**
     * The amount chosen in the dialog is sent as the tipAmount string, and the dialog is dismissed
     * as soon as the request starts, without waiting for the reply.
     */
    public void redPacket(BaseActivity activity, String imgUrl, final String title) {
        LogUtils.d("redPacket");
        final PayRedBagDialog payRedBagDialog = new PayRedBagDialog(activity, R.style.dialog_style, imgUrl);
        payRedBagDialog.setOnPayClickListener(new PayRedBagDialog.onPayClick() {
            @Override
            public void onPayClicked(String money) {
                payRedPacket(money, title);
                payRedBagDialog.dismiss();
            }
        });
        payRedBagDialog.show();
    }

    /**
     * 红包的微信支付
     */
    private void gotoCommonWX(String jsonObj) {
        // The red packet reply keeps its payment fields under "data", so it needs CommonPayBean
        // rather than WXPayBean.
        Gson gson = new Gson();
        CommonPayBean commonPayBean = gson.fromJson(jsonObj, CommonPayBean.class);
        CommonPayBean.DataBean data = commonPayBean.getData();
        if (data != null) {
            WXShareUtil.getInstance().reqWXPay(data.getPartnerId(), data.getPrepayId(), data.getNonceStr(), data.getTimeStamp(), data.getSign());
        }
    }

    /**
     * 微信支付
     */

    private void gotoWX(String jsonObj) {
        // The prepay replies keep their payment fields under "obj"; if it is missing, nothing
        // happens and the user sees no message.
        WXPayBean topicListBean = gson.fromJson(jsonObj, WXPayBean.class);
        WXPayBean.ObjBean objBean = topicListBean.getObj();
        if (objBean != null) {
            // Every purchase that reaches this point sets the open_live flag to true in the
            // sxzx_config_info preferences before WeChat Pay is launched.
            SharedPreferencesUtil.put("sxzx_config_info", "open_live", true);
            WXShareUtil.getInstance().reqWXPay(objBean.getPartnerId(), objBean.getPrepayId(), objBean.getNonceStr(), objBean.getTimeStamp(), objBean.getSign());
        }
    }

    private void gotoYiZhanWX(String obj) {
        // Same handoff to reqWXPay as gotoCommonWX, but parsed with the station-application bean.
        YiZhanApplyBean yiZhanApplyBean = gson.fromJson(obj, YiZhanApplyBean.class);
        YiZhanApplyBean.DataBean data = yiZhanApplyBean.getData();
        if (data != null) {
            WXShareUtil.getInstance().reqWXPay(data.getPartnerId(), data.getPrepayId(), data.getNonceStr(), data.getTimeStamp(), data.getSign());
        }
    }

    /**
     * For example, roomType "1" gives dataType 6 and "2" gives 5; both values fall through to
     * shareToWx, which asks ShareUrlUtils for that type's URL.
     */
    public void shareWXCourseRoom(String mImgUrl, String mTitle, String mShareContent) {
        if ("1".equals(roomType)) {
            dataType = 6;
        } else if ("2".equals(roomType)) {
            dataType = 5;
        }
        this.mImgUrl = mImgUrl;
        this.mTitle = mTitle;
        this.mShareContent = mShareContent;
        wxShareDialog();
    }

    /**
     * Same pattern as shareWXCourseRoom, with dataType 4 or 3 depending on roomType.
     */
    public void shareWXYaoQing(String mImgUrl, String mTitle, String mShareContent) {
        if ("1".equals(roomType)) {
            dataType = 4;
        } else if ("2".equals(roomType)) {
            dataType = 3;
        }
        this.mImgUrl = mImgUrl;
        this.mTitle = mTitle;
        this.mShareContent = mShareContent;
        wxShareDialog();
    }

    /**
     * Same pattern, with dataType 8 or 7 depending on roomType.
     */
    public void shareWXCourse(String mImgUrl, String mTitle, String mShareContent) {
        LogUtils.d("shareWXCourse");
        if ("1".equals(roomType)) {
            dataType = 8;
        } else if ("2".equals(roomType)) {
            dataType = 7;
        }
        this.mImgUrl = mImgUrl;
        this.mTitle = mTitle;
        this.mShareContent = mShareContent;
        wxShareDialog();
    }

    /**
     * Same pattern, with dataType 10 or 9 depending on roomType.
     */
    public void shareWXTopic(String mImgUrl, String mTitle, String mShareContent) {
        if ("1".equals(roomType)) {
            dataType = 10;
        } else if ("2".equals(roomType)) {
            dataType = 9;
        }
        this.mImgUrl = mImgUrl;
        this.mTitle = mTitle;
        this.mShareContent = mShareContent;
        wxShareDialog();
    }

    /**
     * This and the following detail-share methods set a fixed dataType whatever the roomType, so
     * each one always ends in shareToWx.
     */
    public void shareYZDetail(String mImgUrl, String mTitle, String mShareContent) {
        dataType = 11;
        this.mImgUrl = mImgUrl;
        this.mTitle = mTitle;
        this.mShareContent = mShareContent;
        wxShareDialog();
    }

    public void shareCaijingDetail(String mImgUrl, String mTitle, String mShareContent) {
        dataType = 12;
        this.mImgUrl = mImgUrl;
        this.mTitle = mTitle;
        this.mShareContent = mShareContent;
        wxShareDialog();
    }

    public void shareCaijingProgramDetail(String mImgUrl, String mTitle, String mShareContent) {
        dataType = 14;
        this.mImgUrl = mImgUrl;
        this.mTitle = mTitle;
        this.mShareContent = mShareContent;
        wxShareDialog();
    }

    public void shareReportProDetail(String mImgUrl, String mTitle, String mShareContent) {
        dataType = 13;
        this.mImgUrl = mImgUrl;
        this.mTitle = mTitle;
        this.mShareContent = mShareContent;
        wxShareDialog();
    }

    public void shareAnnounceProgramDetail(String mImgUrl, String mTitle, String mShareContent) {
        dataType = 15;
        this.mImgUrl = mImgUrl;
        this.mTitle = mTitle;
        this.mShareContent = mShareContent;
        wxShareDialog();
    }

    /**
     * dataType 2 sends the flow to recommendIdShareToWx, which appends ShareUrlUtils' suffix for
     * type 2 to the given URL.
     */
    public void shareRecommendIdUrl(String mGetWeburl, String mImgUrl, String mTitle, String mShareContent) {
        dataType = 2;
        this.mGetWeburl = mGetWeburl;
        this.mImgUrl = mImgUrl;
        this.mTitle = mTitle;
        this.mShareContent = mShareContent;
        wxShareDialog();
    }

    /**
     * dataType 1 sends the flow to getShareToWx, which shares the given URL unchanged.
     */
    public void shareGetUrl(String mGetWeburl, String mImgUrl, String mTitle, String mShareContent) {
        dataType = 1;
        this.mGetWeburl = mGetWeburl;
        this.mImgUrl = mImgUrl;
        this.mTitle = mTitle;
        this.mShareContent = mShareContent;
        wxShareDialog();
    }

    /**
     * The listener runs when the user picks a target; it records shareType and then either shares
     * at once or waits for the image download.
     */
    private void wxShareDialog() {
        LogUtils.d("wxShareDialog");
        final ShareWXDialog mShareWXDialog = new ShareWXDialog(mBaseActivity);
        mShareWXDialog.setCanceledOnTouchOutside(true);
        mShareWXDialog.setShareWXListener(new ShareWXDialog.ShareWXListener() {
            @Override
            public void shareWXType(int shareType) {
                mShareWXDialog.dismiss();
                WXPayManager.this.shareType = shareType;
                // With an image URL, the share happens later, from the Handler, and only if
                // decoding succeeds; without one, the launcher icon is used and the share runs
                // straight away.
                if (mImgUrl != null && !"".equals(mImgUrl)) {
                    new GetBitmapThread(mImgUrl).start();
                } else {
                    bitmap = BitmapFactory.decodeResource(mBaseActivity.getResources(), R.drawable.ic_launcher);
                    // This dispatch must match the one in the Handler so both paths reach the same
                    // share method for a given dataType.
                    if (dataType == 2) {
                        recommendIdShareToWx();
                    } else if (dataType == 1) {
                        getShareToWx();
                    } else {
                        shareToWx();
                    }
                }
            }
        });
        mShareWXDialog.show();
    }

    /**
     * 有URL的分享
     */
    private void getShareToWx() {
        // Nothing is shared if the URL is empty or bitmap is null; only an empty title is
        // replaced, because equals("") does not match null, while an empty or null content is
        // replaced.
        if (!TextUtils.isEmpty(mGetWeburl)) {
            String webpageUrl = mGetWeburl;
            if ("".equals(mTitle)) {
                mTitle = "师兄在线分享";
            }
            if (bitmap != null) {// 如果图片开线程了网络请求还没下来，所以要这样判断一下
                if (TextUtils.isEmpty(mShareContent)) {
                    mShareContent = "点击查看详情";
                }
                LogUtils.d("webpageUrl = " + webpageUrl + ",mTitle = " + mTitle);
                WXShareUtil.getInstance().shareWebToWX(webpageUrl, bitmap, mTitle, mShareContent, shareType);
            }
        }
    }

    private void recommendIdShareToWx() {
        if (!TextUtils.isEmpty(mGetWeburl)) {
            // The given URL acts as a base, and the ShareUrlUtils string for dataType 2 is
            // appended to it.
            mGetWeburl = mGetWeburl + ShareUrlUtils.getInstance().getShareUrl(dataType);
            if ("".equals(mTitle)) {
                mTitle = "师兄在线分享";
            }
            if (bitmap != null) {// 如果图片开线程了网络请求还没下来，所以要这样判断一下
                if (TextUtils.isEmpty(mShareContent)) {
                    mShareContent = "点击查看详情";
                }
                LogUtils.d("webpageUrl = " + mGetWeburl + ",mTitle = " + mTitle);
                WXShareUtil.getInstance().shareWebToWX(mGetWeburl, bitmap, mTitle, mShareContent, shareType);
            }
        }
    }

    /**
     * 分享
     */
    private void shareToWx() {
        LogUtils.d("shareToWx");
        // The whole page URL comes from ShareUrlUtils for the current dataType; if it is empty,
        // nothing is shared.
        String webpageUrl = ShareUrlUtils.getInstance().getShareUrl(dataType);
        if (!TextUtils.isEmpty(webpageUrl)) {
            if ("".equals(mTitle)) {
                mTitle = "师兄在线分享";
            }
            LogUtils.d("webpageUrl = " + webpageUrl + ",mTitle = " + mTitle);
            if (bitmap != null) {// 如果图片开线程了网络请求还没下来，所以要这样判断一下
                if (TextUtils.isEmpty(mShareContent)) {
                    mShareContent = "点击查看详情";
                }
                WXShareUtil.getInstance().shareWebToWX(webpageUrl, bitmap, mTitle, mShareContent, shareType);
            }
        }
    }

    /**
     * 开线程下载分享图片
     */
    class GetBitmapThread extends Thread {
        private String imgUrl = "";

        public GetBitmapThread(String s) {
            imgUrl = s;
        }

        /**
         * Runs the blocking HTTP download on a separate thread, because Android does not allow
         * network access on the main thread.
         */
        @Override
        public void run() {
            super.run();
            switchToBitmap(imgUrl);
        }
    }

    /**
     * 下载分享用的网络图片
     */
    private void switchToBitmap(String netUrl) {
        // Opens the URL, decodes the stream and overwrites bitmap with the result; exceptions are
        // printed and the stream is closed in finally whether or not decoding succeeded.
        InputStream is = null;
        try {
            URL url = new URL(netUrl);
            try {
                HttpURLConnection conn = (HttpURLConnection) url.openConnection();
                conn.setDoInput(true);
                conn.connect();
                is = conn.getInputStream();
                bitmap = BitmapFactory.decodeStream(is);
                // A failed decode sets bitmap to null and sends no message, so that share never
                // happens.
                if (bitmap != null) {
                    Message message = handler.obtainMessage();
                    message.what = 1;
                    handler.sendMessage(message);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            CloseUtil.close(is);
        }
    }

    /**
     * Created without a Looper argument, so it uses the looper of the thread that builds
     * WXPayManager, and the share then runs on that thread instead of the download thread;
     * msg.what is not checked.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (dataType == 2) {
                recommendIdShareToWx();
            } else if (dataType == 1) {
                getShareToWx();
            } else {
                shareToWx();
            }
        }
    };

}
