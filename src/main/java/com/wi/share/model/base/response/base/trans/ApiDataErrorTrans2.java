package com.wi.share.model.base.response.base.trans;

import com.wi.share.model.base.http.ResponseErrorInterceptor;

import java.io.IOException;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;

/**
 * A failure to reach the server (no network, refused, dropped, timed out) becomes an error with the
 * given message; the server's own error message, and any other error, pass on as they are.
 */
public class ApiDataErrorTrans2<T> implements ObservableTransformer<T, T> {

    private final String networkErrorMsg;

    public ApiDataErrorTrans2(String networkErrorMsg) {
        this.networkErrorMsg = networkErrorMsg;
    }

    @Override
    public ObservableSource<T> apply(Observable<T> upstream) {
        return upstream.onErrorResumeNext((Throwable e) -> {
            if (e instanceof IOException && !(e instanceof ResponseErrorInterceptor.ServerException)) {
                return Observable.error(new IOException(networkErrorMsg, e));
            }
            return Observable.error(e);
        });
    }
}
