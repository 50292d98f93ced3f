/*
 * React Native bridge module that signs an order string with SignUtils and the RSA_PRIVATE key,
 * URL-encodes the signature, and passes the order back to JavaScript through the callback with
 * sign and sign_type parameters appended.
 */
package com.hr.sxzx.RNDataSigner;

import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public class DataSignerModule extends ReactContextBaseJavaModule {

    public DataSignerModule(ReactApplicationContext reactContext) {
        super(reactContext);
    }

    @Override
    public String getName() {
        // JavaScript looks up this module by this name.
        return "RNDataSigner";
    }

    @ReactMethod
    public void DataSigner(String orderSpec, Callback success) {
        String sign = sign(orderSpec);
        try {
            // Encoding keeps characters that are reserved in a query string from breaking the
            // appended sign value.
            sign = URLEncoder.encode(sign, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        // For orderSpec a=1 this yields a=1&sign="<encoded>"&sign_type="RSA".
        final String payInfo = orderSpec + "&sign=\"" + sign + "\"&" + getSignType();
        success.invoke(payInfo);
    }

    private String sign(String data) {
        return SignUtils.sign(data, RSA_PRIVATE);
    }

    /**
     * get the sign type we use. 获取签名方式
     */
    private String getSignType() {
        return "sign_type=\"RSA\"";
    }

    public static final String RSA_PRIVATE = "YOUR_RSA_PRIVATE_KEY";


}
