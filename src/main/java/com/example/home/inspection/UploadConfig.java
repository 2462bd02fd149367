/*
 * Supplies the Config interface from the shared Server instance: the upload URL, the token, the
 * client value and an OkHttp interceptor list that logs at body level and adds common headers.
 */
package com.example.home.inspection;

import com.example.home.inspection.upload.Config;
import com.wi.share.model.base.http.CommonHeadersInterceptor;
import com.wi.share.xiang.yuan.Server;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Interceptor;
import okhttp3.logging.HttpLoggingInterceptor;

public class UploadConfig implements Config {

    /**
     * Built once when the class is initialized, so a later change to getHost1() does not reach it.
     * No separator is added, so the host value must end with its own slash.
     */
    public static final String apiUpload = Server.I.getHost1() + "api/houseInspect/file/upload";


    @Override
    public String uploadUrl() {
        return apiUpload;
    }

    @Override
    public String token() {
        // Read from Server.I on every call, so unlike apiUpload it follows the current value.
        return Server.I.getToken();
    }

    @Override
    public String client() {
        return Server.I.getClient();
    }

    @Override
    public List<Interceptor> interceptors() {
        // Every call creates a new list and new interceptor instances, with logging added before
        // the headers interceptor. BODY level makes the logger write the headers and bodies of
        // each request and response.
        List<Interceptor> interceptors = new ArrayList<>();
        HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
        CommonHeadersInterceptor commonHeadersInterceptor = new CommonHeadersInterceptor(Server.I);
        logging.setLevel(HttpLoggingInterceptor.Level.BODY);
        interceptors.add(logging);
        interceptors.add(commonHeadersInterceptor);
        return interceptors;
    }

    @Override
    public InputStream trustedCertificatesInputStream() {
        return null;
    }
}
