package com.wi.share.model.base.http;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

/**
 * Fails a request at once, without sending it, when the device has no network.
 */
public class NetworkErrorInterceptor implements Interceptor {

    private static Context context;

    /**
     * The application context whose connectivity is checked; set once at start.
     */
    public static void init(Context appContext) {
        context = appContext.getApplicationContext();
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        if (context != null) {
            ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
            if (info == null || !info.isConnected()) {
                throw new IOException("no network");
            }
        }
        return chain.proceed(chain.request());
    }
}
