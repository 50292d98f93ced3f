/*
 * Small working replacement for OkGo (not served by any registry): turns a prepared call into
 * the rx Observable the callers subscribe to.
 */
package com.lzy.okgo.adapter;

import rx.Observable;

public interface CallAdapter<T> {

    Observable<T> adapt(Call<T> call);
}
