/*
 * Rebuilds each outgoing request with seven header values read from the server at that moment,
 * then passes it on down the chain.
 */
package com.wi.share.model.base.http;

import com.wi.share.model.base.IServer;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Adds the token, client and device headers of the server to every request. A value that is not set
 * is left out.
 */
public class CommonHeadersInterceptor implements Interceptor {

    private final IServer server;

    public CommonHeadersInterceptor(IServer server) {
        this.server = server;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        // OkHttp requests cannot be changed, so a builder copied from the current request is
        // filled and then built anew.
        Request.Builder builder = chain.request().newBuilder();
        header(builder, "token", server.getToken());
        header(builder, "client", server.getClient());
        header(builder, "mobileType", server.getMobileType());
        header(builder, "mobileVersion", server.getMobileVersion());
        header(builder, "appVersion", server.getAppVersion());
        header(builder, "mobileNo", server.getMobileNo());
        header(builder, "mobileName", server.getMobileName());
        return chain.proceed(builder.build());
    }

    private static void header(Request.Builder builder, String name, String value) {
        if (value != null) {
            // header() replaces any header of the same name already on the request instead of
            // adding a second one.
            builder.header(name, value);
        }
    }
}
