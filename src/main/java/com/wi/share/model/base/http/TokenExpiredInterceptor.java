package com.wi.share.model.base.http;

import com.wi.share.xiang.yuan.Server;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

/**
 * An HTTP 401 means the login is gone: Server.I is logged out. It sees the 401 as the
 * ServerException that ResponseErrorInterceptor, added after it, throws for every 4xx/5xx.
 */
public class TokenExpiredInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        try {
            return chain.proceed(chain.request());
        } catch (ResponseErrorInterceptor.ServerException e) {
            if (e.getCode() == 401) {
                Server.I.loginOut();
            }
            throw e;
        }
    }
}
