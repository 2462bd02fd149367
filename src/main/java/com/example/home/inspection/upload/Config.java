package com.example.home.inspection.upload;

import java.io.InputStream;
import java.util.List;

import okhttp3.Interceptor;

/**
 * 图片上传的设置，由 ImageUploader.init 接收。
 */
public interface Config {

    /**
     * 上传地址（multipart POST）
     */
    String uploadUrl();

    String token();

    String client();

    /**
     * 加到上传用的 OkHttpClient 上的拦截器
     */
    List<Interceptor> interceptors();

    /**
     * 信任的证书；UploadConfig 给 null（用系统默认的信任）
     */
    InputStream trustedCertificatesInputStream();
}
