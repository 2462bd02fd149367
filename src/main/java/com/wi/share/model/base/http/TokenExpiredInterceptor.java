package com.wi.share.model.base.http;

import com.wi.share.xiang.yuan.Server;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

/**
 * An HTTP 401 means the login is gone: Server.I is logged out.
 */
public class TokenExpiredInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        try {
            Response response = chain.proceed(chain.request());
            if (response.code() == 401) {
                Server.I.loginOut();
            }
            return response;
        } catch (ResponseErrorInterceptor.ServerException e) {
            if (e.getCode() == 401) {
                Server.I.loginOut();
            }
            throw e;
        }
    }
}
