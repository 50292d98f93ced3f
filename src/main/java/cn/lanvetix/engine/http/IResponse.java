/*
 * Callback pair used by the IResponse request methods: raw body or failure.
 */
package cn.lanvetix.engine.http;

public interface IResponse {

    void onSuccess(String response);

    void onFail(Throwable throwable, String msg);
}
