/*
 * Base for request beans. It carries the token, device id, app version code and a fixed client
 * string. The field initialisers read the singletons when each request is constructed, so a
 * request built before login keeps whatever token was current then.
 */
package cn.lanvetix.bean;

import com.hr.sxzx.login.p.SaveUserLogin;
import com.hr.sxzx.utils.DeviceInfoUtils;

/**
 * 请求参数基类：每个接口都带的公共参数（token、设备号、版本号、客户端类型）
 */
public class BaseRequest {

    private String token = SaveUserLogin.getInstance().getToken();
    private String imei = DeviceInfoUtils.getInstance().getImei();
    private int version = DeviceInfoUtils.getInstance().getAppVersionCode();
    private String client = "android";

    public String getToken() {
        return token;
    }

    public String getImei() {
        return imei;
    }

    public int getVersion() {
        return version;
    }

    public String getClient() {
        return client;
    }
}
