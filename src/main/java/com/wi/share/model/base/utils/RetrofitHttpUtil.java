package com.wi.share.model.base.utils;

public final class RetrofitHttpUtil {

    private RetrofitHttpUtil() {
    }

    /**
     * Retrofit needs a base URL that ends with "/": one is appended when it is missing.
     */
    public static String safeUrl(String url) {
        return url.endsWith("/") ? url : url + "/";
    }
}
