/*
 * Small working replacement for OkGo (not served by any registry): reads the response body
 * as a string.
 */
package com.lzy.okgo.convert;

import okhttp3.Response;

public class StringConvert implements Converter<String> {

    public static StringConvert create() {
        return new StringConvert();
    }

    @Override
    public String convertResponse(Response response) throws Exception {
        return response.body().string();
    }
}
