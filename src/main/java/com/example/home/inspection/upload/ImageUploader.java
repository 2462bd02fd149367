/*
 * Sends a batch of image files as one multipart POST through a client built once by init. It
 * reports the parsed UploadImageDto, or the error, to an OnUploadListener on the main thread. init
 * must run before upload, since upload reads both the stored config and the client. Files are read
 * synchronously on the caller's thread. The request itself is enqueued and answered on OkHttp's
 * thread, so every result is posted to MAIN.
 */
package com.example.home.inspection.upload;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.wi.share.xiang.yuan.entity.UploadImageDto;

import java.io.File;
import java.io.IOException;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okio.BufferedSource;
import okio.Okio;

/**
 * 图片上传：文件（表单字段 "file"）和类型（"type"，例如 "checkRoom"）以 multipart POST 发到
 * Config.uploadUrl()，返回的 JSON 读成 UploadImageDto。先由 Application 调 init。
 * 连接用系统默认的证书信任（UploadConfig 不另给证书）。
 */
public class ImageUploader {

    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static Config config;
    private static OkHttpClient client;

    public static void init(Config uploadConfig) {
        config = uploadConfig;
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        // The configured interceptors are added to an otherwise default builder.
        for (Interceptor interceptor : uploadConfig.interceptors()) {
            builder.addInterceptor(interceptor);
        }
        client = builder.build();
    }

    /**
     * 上传 paths 的文件（一次请求），结果在主线程交给 listener。文件在这里就读进内存，
     * 之后清掉压缩缓存不影响还没发出的请求。
     */
    public static void upload(List<String> paths, String type, OnUploadListener<UploadImageDto> listener) {
        MultipartBody.Builder body = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("type", type);
        for (String path : paths) {
            File file = new File(path);
            try (BufferedSource source = Okio.buffer(Okio.source(file))) {
                body.addFormDataPart("file", file.getName(), RequestBody.create(MediaType.parse("image/*"), source.readByteArray()));
            } catch (IOException e) {
                // The first unreadable file ends the call: onError is posted and no request is
                // sent.
                MAIN.post(() -> listener.onError(e));
                return;
            }
        }
        Request request = new Request.Builder().url(config.uploadUrl()).post(body.build()).build();
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                MAIN.post(() -> listener.onError(e));
            }

            @Override
            public void onResponse(Call call, Response response) {
                // Closing the response in try-with-resources releases it on every path.
                try (Response r = response) {
                    if (!r.isSuccessful()) {
                        throw new IOException("上传失败 " + r.code());
                    }
                    UploadImageDto dto = new Gson().fromJson(r.body().string(), UploadImageDto.class);
                    MAIN.post(() -> listener.onSuccess(dto));
                } catch (Exception e) {
                    MAIN.post(() -> listener.onError(e));
                }
            }
        });
    }
}
