/*
 * Callback pair: raw string body on success, throwable and message on failure.
 */
package cn.lanvetix.engine.http;

public interface ITemResponse {

    void onSuccess(String response);

    void onFial(Throwable throwable, String msg);
}
