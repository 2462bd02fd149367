/*
 * Downloads one URL on a new background thread into a file in the app's download directory. Start,
 * progress, success and failure reach DownloadCallback on the main thread. download posts onStart
 * and then runs save, which streams the response into the file and posts each change of
 * percentage. Every callback goes through the same main-thread Handler, so they arrive in that
 * order. One OkHttpClient is created lazily and shared by all instances.
 */
package com.braberel.manager.uitls;

import android.content.Context;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * 下载文件到应用的下载目录(外部私有目录，没有时用内部 files)，文件名取地址的最后一段。
 */
public class FileDownloader {

    public interface DownloadCallback {
        void onStart();

        /** 0-100，只在百分比变化时 */
        void onProgress(int progress);

        void onSuccess(File file);

        void onError(Throwable throwable);
    }

    private static OkHttpClient client;

    private final Context context;
    private final Handler handler = new Handler(Looper.getMainLooper());

    private FileDownloader(Context context) {
        // Only the application context is kept, so a download that outlives an activity does not
        // hold that activity.
        this.context = context.getApplicationContext();
    }

    public static FileDownloader get(Context context) {
        return new FileDownloader(context);
    }

    /**
     * Synchronized so that two downloads starting at once cannot each build a client.
     */
    private static synchronized OkHttpClient client() {
        if (client == null) {
            client = new OkHttpClient();
        }
        return client;
    }

    /** Downloads on a background thread; the callbacks come on the main thread. */
    public void download(final String url, final DownloadCallback callback) {
        handler.post(callback::onStart);
        new Thread(() -> {
            try {
                File file = save(url, callback);
                handler.post(() -> callback.onSuccess(file));
            } catch (Exception e) {
                handler.post(() -> callback.onError(e));
            }
        }, "FileDownloader").start();
    }

    private File save(String url, DownloadCallback callback) throws IOException {
        HttpUrl httpUrl = HttpUrl.get(url);
        File dir = context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
        if (dir == null) {
            dir = context.getFilesDir();
        }
        dir.mkdirs();
        // The last path segment names the file. A URL ending in '/' gives an empty segment, hence
        // the fallback name. An existing file of that name is overwritten.
        String name = httpUrl.pathSegments().get(httpUrl.pathSize() - 1);
        File file = new File(dir, name.isEmpty() ? "download" : name);
        try (Response response = client().newCall(new Request.Builder().url(httpUrl).build()).execute()) {
            ResponseBody body = response.body();
            if (!response.isSuccessful() || body == null) {
                throw new IOException("HTTP " + response.code() + " " + url);
            }
            long total = body.contentLength();
            byte[] buffer = new byte[8 * 1024];
            long read = 0;
            int lastPercent = -1;
            try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(file)) {
                for (int len; (len = in.read(buffer)) != -1; ) {
                    out.write(buffer, 0, len);
                    read += len;
                    // With an unknown length (contentLength -1) progress stays 0. Otherwise, for
                    // example, 8192 of 20000 bytes read gives 40.
                    int percent = total > 0 ? (int) (read * 100 / total) : 0;
                    if (percent != lastPercent) {
                        lastPercent = percent;
                        handler.post(() -> callback.onProgress(percent));
                    }
                }
            }
        } catch (IOException e) {
            // A failed request or stream leaves no partial file behind.
            file.delete();
            throw e;
        }
        return file;
    }
}
