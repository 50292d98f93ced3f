/*
 * Sends like and unlike requests for a comment and broadcasts the result, and keeps one reply
 * string in shared preferences. Each like call posts the id and type, then parses the raw JSON
 * reply. On success it posts a CommentLikeEvent on the default EventBus and shows a toast; any
 * other status only shows the server's message. Failed requests produce nothing.
 */
package com.hr.sxzx.caijing.p;

import cn.lanvetix.engine.base.BaseActivity;
import cn.lanvetix.engine.dataSave.SharedPreferencesUtil;
import cn.lanvetix.engine.http.HttpUtils;
import cn.lanvetix.engine.http.IResponse;

import com.better.appbase.utils.ToastTools;
import com.lzy.okgo.model.HttpParams;

import de.greenrobot.event.EventBus;

import org.json.JSONException;
import org.json.JSONObject;

public class CaijingDetailComment {

    /**
     * Set once by the constructor, not checked for null, and passed along with every request.
     */
    private BaseActivity baseActivity=null;

    public CaijingDetailComment(BaseActivity activity){
        baseActivity=activity;
    }


    /**
     * The replyId parameter goes out under the key "financeId", and type is passed through
     * unchanged.
     */
    public void addFinanceLike(int replyId,int type) {
        HttpParams params = new HttpParams();
        params.put("financeId",replyId);
        params.put("type",type);

        HttpUtils.requestNewPost("finance/addFinanceLike", params, baseActivity, new IResponse() {
            @Override
            public void onSuccess(String s) {
                try {
                    JSONObject jsonObject=new JSONObject(s);
                    // Success needs both a "status" key and the value "succ". A reply without
                    // status goes to the else branch.
                    if(jsonObject.has("status")&&"succ".equals(jsonObject.getString("status"))){
                        CommentLikeEvent event=new CommentLikeEvent();
                        event.setLike(true);
                        event.setReplyId(replyId);
                        EventBus.getDefault().post(event);

                        ToastTools.showToast("点赞成功");
                    }else {
                        // If a failed reply has no "message", getString throws, the catch below
                        // logs it, and no toast is shown.
                        ToastTools.showToast(jsonObject.getString("message"));
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            // A failed request is ignored: no event and no toast, so subscribers keep their
            // previous like state.
            @Override
            public void onFail(Throwable throwable, String s) {

            }
        });
    }

    /**
     * Mirrors addFinanceLike and differs only in the endpoint, like=false and the toast text.
     */
    public void cancelFinanceLike(int replyId,int type) {
        HttpParams params = new HttpParams();
        params.put("financeId",replyId);
        params.put("type",type);
        HttpUtils.requestNewPost("finance/cancelFinanceLike", params, baseActivity, new IResponse() {
            @Override
            public void onSuccess(String s) {
                try {
                    JSONObject jsonObject=new JSONObject(s);
                    if(jsonObject.has("status")&&"succ".equals(jsonObject.getString("status"))){
                        CommentLikeEvent event=new CommentLikeEvent();
                        event.setLike(false);
                        event.setReplyId(replyId);
                        EventBus.getDefault().post(event);

                        ToastTools.showToast("取消点赞");
                    }else {
                        ToastTools.showToast(jsonObject.getString("message"));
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
     * Overwrites the only slot, a fixed file and key, so saving a new value replaces the previous
     * one.
     */
    public void setPersonReply(String string){
        SharedPreferencesUtil.put("sxzx_config_info", "person_reply_key", string);
    }

    /**
     * Returns the supplied default, an empty string, when nothing has been saved.
     */
    public String getPersonReply(){
        String personReplyStr= (String) SharedPreferencesUtil.get("sxzx_config_info", "person_reply_key", "",String.class);
        return personReplyStr;
    }

}
