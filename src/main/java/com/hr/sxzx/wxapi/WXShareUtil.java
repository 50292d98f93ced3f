/*
 * Lazily created singleton that wraps one WeChat SDK handle. It shares web pages, images and text
 * to a chat or to the timeline, and it launches WeChat Pay. The constructor creates the IWXAPI
 * from the application context and registers the app id once. Each public method first checks that
 * WeChat is installed; if not, it shows a toast and returns. The share methods build a
 * WXMediaMessage, may attach a thumbnail, and pass it to sendMessage, which picks the scene and
 * sends it. reqWXPay fills a PayReq from the server's order data. Send results are only logged.
 */
package com.hr.sxzx.wxapi;

import android.graphics.Bitmap;

import cn.lanvetix.engine.utils.LogUtils;

import com.better.appbase.utils.ToastTools;
import com.hr.sxzx.MainApplication;
import com.hr.sxzx.R;
import com.tencent.mm.sdk.modelmsg.SendMessageToWX;
import com.tencent.mm.sdk.modelmsg.WXImageObject;
import com.tencent.mm.sdk.modelmsg.WXMediaMessage;
import com.tencent.mm.sdk.modelmsg.WXTextObject;
import com.tencent.mm.sdk.modelmsg.WXWebpageObject;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

/**
 * 微信分享(好友/朋友圈)和微信支付
 */
public class WXShareUtil {

    public static final String WX_APP_ID = "YOUR_WX_APP_ID";

    private static final int SHARE_WX_TIMELINE = 101;  //朋友圈，100为微信好友(见ShareWXDialog)
    private static final int THUMB_SIZE = 150;         //缩略图边长，微信限制缩略图不超过32K

    private static WXShareUtil instance;
    private IWXAPI api;

    /**
     * Synchronized, so two threads calling at the same time cannot create two instances and
     * register the app twice.
     */
    public static synchronized WXShareUtil getInstance() {
        if (instance == null) {
            instance = new WXShareUtil();
        }
        return instance;
    }

    private WXShareUtil() {
        // Uses the application context, so the long-lived singleton holds no activity.
        api = WXAPIFactory.createWXAPI(MainApplication.getContext(), WX_APP_ID, false);
        api.registerApp(WX_APP_ID);
    }

    /**
     * 分享网页
     */
    public void shareWebToWX(String webpageUrl, Bitmap bitmap, String title, String description, int shareType) {
        if (!checkWXInstalled()) {
            return;
        }
        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = webpageUrl;
        WXMediaMessage msg = new WXMediaMessage(webpage);
        msg.title = title;
        msg.description = description;
        // A thumbnail is optional for web pages: a null bitmap sends the page without one.
        if (bitmap != null) {
            setThumb(msg, bitmap);
        }
        sendMessage(msg, "webpage", shareType);
    }

    /**
     * 分享图片
     */
    public void shareImgToWX(Bitmap bitmap, int shareType) {
        if (!checkWXInstalled()) {
            return;
        }
        // The same bitmap serves as the full image and as the source of the thumbnail.
        WXMediaMessage msg = new WXMediaMessage(new WXImageObject(bitmap));
        setThumb(msg, bitmap);
        sendMessage(msg, "img", shareType);
    }

    /**
     * 分享文字
     */
    public void shareTextToWX(String text, int shareType) {
        if (!checkWXInstalled()) {
            return;
        }
        WXMediaMessage msg = new WXMediaMessage(new WXTextObject(text));
        msg.description = text;
        sendMessage(msg, "text", shareType);
    }

    /**
     * 调起微信支付，参数为后台下单返回的数据
     */
    public void reqWXPay(String partnerId, String prepayId, String nonceStr, String timeStamp, String sign) {
        if (!checkWXInstalled()) {
            return;
        }
        PayReq req = new PayReq();
        req.appId = WX_APP_ID;
        req.partnerId = partnerId;
        req.prepayId = prepayId;
        // Fixed package value that the WeChat Pay app-side request expects. It never changes
        // between orders.
        req.packageValue = "Sign=WXPay";
        req.nonceStr = nonceStr;
        req.timeStamp = timeStamp;
        req.sign = sign;
        // sendReq only tells whether the request was handed to WeChat. It does not report the
        // payment outcome.
        boolean sent = api.sendReq(req);
        LogUtils.d("reqWXPay prepayId = " + prepayId + ", sent = " + sent);
    }

    private boolean checkWXInstalled() {
        if (!api.isWXAppInstalled()) {
            ToastTools.showToast(MainApplication.getContext().getString(R.string.share_no_wechat));
            return false;
        }
        return true;
    }

    private void setThumb(WXMediaMessage msg, Bitmap bitmap) {
        // Scaled to a fixed 150x150 whatever the source's aspect ratio, so a 300x150 image is
        // squashed horizontally.
        Bitmap thumb = Bitmap.createScaledBitmap(bitmap, THUMB_SIZE, THUMB_SIZE, true);
        msg.setThumbImage(thumb);
        // createScaledBitmap may return the source itself when the size already matches. Recycling
        // the source would destroy the caller's bitmap, so only a new copy is recycled, after
        // setThumbImage has taken its data.
        if (thumb != bitmap) {
            thumb.recycle();
        }
    }

    private void sendMessage(WXMediaMessage msg, String type, int shareType) {
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // The transaction is the type tag followed by the current milliseconds. Two shares of the
        // same type in the same millisecond would get the same id.
        req.transaction = type + System.currentTimeMillis();
        req.message = msg;
        // Only 101 selects the timeline. 100 and any other value go to a chat session, so
        // shareType 7 ends up in WXSceneSession.
        req.scene = shareType == SHARE_WX_TIMELINE
                ? SendMessageToWX.Req.WXSceneTimeline : SendMessageToWX.Req.WXSceneSession;
        boolean sent = api.sendReq(req);
        LogUtils.d("share to wx: " + req.transaction + ", scene = " + req.scene + ", sent = " + sent);
    }
}
