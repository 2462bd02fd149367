package com.wi.share.model.base.http;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

/**
 * Turns an HTTP 4xx/5xx answer into a ServerException that carries the "msg" of its body
 * ({"msg": "..."}), or the HTTP message when the body has none.
 */
public class ResponseErrorInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        Response response = chain.proceed(chain.request());
        if (response.code() < 400) {
            return response;
        }
        String msg = null;
        try {
            JsonObject body = new JsonParser().parse(response.body().string()).getAsJsonObject();
            if (body.has("msg") && !body.get("msg").isJsonNull()) {
                msg = body.get("msg").getAsString();
            }
        } catch (RuntimeException ignored) {
            // not JSON: the HTTP message stands
        } finally {
            response.close();
        }
        throw new ServerException(response.code(), msg != null ? msg : response.code() + " " + response.message());
    }

    /**
     * The server answered, with an error: its message is for the user.
     */
    public static class ServerException extends IOException {
        private final int code;

        public ServerException(int code, String message) {
            super(message);
            this.code = code;
        }

        public int getCode() {
            return code;
        }
    }
}
