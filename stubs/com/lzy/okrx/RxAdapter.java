/*
 * Small working replacement for OkRx (not served by any registry): runs the call on an IO
 * thread as an rx 1 Observable; unsubscribing cancels the HTTP call.
 */
package com.lzy.okrx;

import com.lzy.okgo.adapter.Call;
import com.lzy.okgo.adapter.CallAdapter;

import rx.Observable;
import rx.Subscriber;
import rx.exceptions.Exceptions;
import rx.functions.Action0;
import rx.schedulers.Schedulers;
import rx.subscriptions.Subscriptions;

public class RxAdapter<T> implements CallAdapter<T> {

    public static <T> RxAdapter<T> create() {
        return new RxAdapter<T>();
    }

    @Override
    public Observable<T> adapt(final Call<T> call) {
        return Observable.create(new Observable.OnSubscribe<T>() {
            @Override
            public void call(Subscriber<? super T> subscriber) {
                final Call<T> current = call.clone();
                subscriber.add(Subscriptions.create(new Action0() {
                    @Override
                    public void call() {
                        current.cancel();
                    }
                }));
                T result;
                try {
                    result = current.execute();
                } catch (Throwable t) {
                    Exceptions.throwIfFatal(t);
                    if (!subscriber.isUnsubscribed()) {
                        subscriber.onError(t);
                    }
                    return;
                }
                if (!subscriber.isUnsubscribed()) {
                    subscriber.onNext(result);
                    subscriber.onCompleted();
                }
            }
        }).subscribeOn(Schedulers.io());
    }
}
