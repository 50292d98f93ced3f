/*
 * Adapts the raw-string SxResponseCallback into typed hooks. Each body is first parsed as
 * BaseResponseModel to read its code. Only codes 0 or 1 lead to a second parse into the subclass's
 * model type and then a call to sxSuccess. Every other outcome, whether a JSON error, a null model
 * or another code, goes to sxFail. The before and after callbacks forward directly to sxBefor and
 * sxAfter, so the caller sets the order: before, then success or fail, then after.
 */
package cn.lanvetix.engine.http;

import cn.lanvetix.engine.utils.LogUtils;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;

public abstract class SxResponseHandler<T extends BaseResponseModel> implements SxResponseCallback {

    /**
     * Target type for the second parse, set once by the constructor.
     */
    public Class<T> cls;

    /**
     * Written just before sxSuccess runs, so subclasses read the typed body there; it keeps the
     * previous value when a later parse fails.
     */
    public T model;

    protected SxResponseHandler(Class<T> cls) {
        this.cls = cls;
    }

    @Override
    public void onSuccess(String response) {
        LogUtils.d(response);
        Gson gson = new Gson();
        BaseResponseModel baseModel;
        try {
            baseModel = gson.fromJson(response, BaseResponseModel.class);
        } catch (JsonParseException ep) {
            LogUtils.e(ep.getMessage(), ep);
            onFail(ep.toString());
            return;
        }
        // An empty body makes Gson return null, which lands in the outer else branch.
        if (baseModel != null && String.valueOf(baseModel.getCode()) != null && !"".equals(String.valueOf(baseModel.getCode()))) {
            // The code is compared as text, so 0 or 1 goes on to the typed parse, while 2 or 999
            // goes to onFail.
            if ("0".equals(String.valueOf(baseModel.getCode())) || "1".equals(String.valueOf(baseModel.getCode()))) {
                try {
                    model = gson.fromJson(response, cls);
                } catch (JsonParseException ep) {
                    LogUtils.e("json parse error " + ep.getMessage(), ep);
                    onFail("json parse error");
                    return;
                }

                sxSuccess(response);
            } else {
                onFail("服务器返回数据 code值错误");
                LogUtils.d("服务器返回数据 code值错误");
            }
        } else {
            LogUtils.e("服务器数据异常");
            onFail("服务器数据异常");
        }
    }

    @Override
    public void onFail(String error) {
        sxFail(error);
    }

    @Override
    public void onBeforRequest() {
        sxBefor();
    }

    @Override
    public void onAfterRequest() {
        sxAfter();
    }

    /**
     * 请求之前做的操作
     */
    public abstract void sxBefor();

    /**
     * 请求成功之后做的操作
     */
    public abstract void sxSuccess(String response);

    /**
     * 请求结束之后做的操作
     */
    public abstract void sxAfter();

    /**
     * 请求失败，或者是解析Json出错的处理函数
     *
     * @param error
     */
    public abstract void sxFail(String error);
}
