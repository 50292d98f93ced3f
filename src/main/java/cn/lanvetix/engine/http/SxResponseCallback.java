package cn.lanvetix.engine.http;

/**
 * Result callback with before and after hooks, used by the SxResponseHandler POST.
 */
public interface SxResponseCallback {
    /**
     * 处理服务器返回的数据
     *
     * @param response 返回的json字符串
     */
    void onSuccess(String response);

    /**
     * 请求失败，或callback处理异常的处理函数
     *
     * @param error 错误信息
     */
    void onFail(String error);

    /**
     * 在请求之前做的操作
     */
    void onBeforRequest();

    /**
     * 在请求之后做的操作
     */
    void onAfterRequest();
}
