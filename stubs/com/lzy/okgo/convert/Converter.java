/*
 * Small working replacement for OkGo (not served by any registry): turns an OkHttp response
 * into the value handed to the caller.
 */
package com.lzy.okgo.convert;

import okhttp3.Response;

public interface Converter<T> {

    T convertResponse(Response response) throws Exception;
}
