/*
 * Fetches an app image URL from the home/findAppImg endpoint and picks which of four reference
 * screen heights best matches the device. findAppImg posts type and sortNo and parses a "succ"
 * response into SplashBean. It passes the first item's non-empty image URL to the listener
 * registered through setOnResponseListener, so the listener must be set before the response
 * arrives. getScreenPosition works on its own and returns an index into heights.
 */
package com.hr.sxzx.utils;

import android.util.Log;

import cn.lanvetix.engine.base.BaseActivity;
import cn.lanvetix.engine.http.HttpUtils;
import cn.lanvetix.engine.http.IResponse;
import cn.lanvetix.engine.utils.LogUtils;
import cn.lanvetix.engine.utils.ScreenUtils;

import com.google.gson.Gson;
import com.hr.sxzx.login.m.SplashBean;
import com.lzy.okgo.model.HttpParams;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.json.JSONObject;

public class HttpFindAppImg {

    private BaseActivity baseActivity = null;
    private OnResponseListener onResponseListener = null;
    /**
     * Reference screen heights in pixels; getScreenPosition returns an index into this array.
     */
    private int[] heights = {960, 1136, 1334, 2208};
    /**
     * Absolute differences between the screen height and each reference height, filled by
     * getScreenPosition.
     */
    private List<Integer> mathLists = new ArrayList<>();
    /**
     * Last computed index, returned by getScreenPosition.
     */
    private int position = 1;

    public HttpFindAppImg(BaseActivity baseActivity) {
        this.baseActivity = baseActivity;
    }

    public void findAppImg(int type, int sortNo) {
        HttpParams params = new HttpParams();
        params.put("type", type);
        params.put("sortNo", sortNo);
        HttpUtils.requestNewPost("home/findAppImg", params, baseActivity, new IResponse() {
            @Override
            public void onSuccess(String response) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    Log.e("lyz", "jsonObject===" + jsonObject.toString());
                    // Any status other than "succ" is dropped without a callback; parse errors
                    // land in the catch below and are only logged.
                    if (jsonObject.has("status") && "succ".equals(jsonObject.getString("status"))) {
                        SplashBean splashBean = new Gson().fromJson(response, SplashBean.class);
                        // Only the first data item is used, and only if its img is non-null and
                        // non-empty.
                        if (splashBean.getData().size() > 0) {
                            String imageString = splashBean.getData().get(0).getImg();
                            if (imageString != null && !"".equals(imageString)) {
                                if (onResponseListener != null)
                                    onResponseListener.response(imageString);
                            }
                        }
                    }
                } catch (Exception e) {
                    LogUtils.e(e.getMessage(), e);
                }
            }

            // Network failures are ignored, so the listener gets no call.
            @Override
            public void onFail(Throwable t, String msg) {

            }
        });
    }

    public int getScreenPosition() {
        int screenHeight = ScreenUtils.getScreenHeight(baseActivity);
        Log.e("lyz", "screenHeight===" + screenHeight);
        LogUtils.d("screenHeight: " + screenHeight);
        for (int i = 0; i < heights.length; i++) {
            int heightMath = Math.abs(screenHeight - heights[i]);
            Log.e("lyz", "heightMath====" + heightMath);
            mathLists.add(heightMath);
        }
        // Example: a 1280-pixel screen gives differences 320, 144, 54 and 928, so the minimum 54
        // maps to index 2, which is 1334.
        int mathMin = Collections.min(mathLists);
        // On a tie the later index wins, because the loop keeps overwriting position.
        for (int i = 0; i < mathLists.size(); i++) {
            if (mathMin == mathLists.get(i)) {
                position = i;
            }
        }
        LogUtils.d("position: " + position);
        return position;
    }

    public void setOnResponseListener(OnResponseListener onResponseListener) {
        this.onResponseListener = onResponseListener;
    }

    public interface OnResponseListener {
        void response(String imgUrl);
    }

}
