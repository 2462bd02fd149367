/*
 * Downloads a database file in the background and reports each stage to the rest of the app
 * through broadcasts. onHandleIntent runs on the IntentService worker thread and makes a blocking
 * Retrofit request. downloadFile streams the body into a ".part" file, then renames it to the
 * database path. Status codes go as messages to a Handler on the main looper, so handleMessage
 * sends the broadcasts on the main thread. The success and failure broadcasts call stopSelf.
 */
package com.braberel.manager.service;

import android.app.IntentService;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;

import com.braberel.manager.retrofit.service.MainService;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.List;

import okhttp3.HttpUrl;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;

public class DownloadDbService extends IntentService implements Handler.Callback {
    public static final String DOWNLOAD_DB_EXTRA_URL = "com.wishare.butlerforshushu.downloadDB.url";
    public static final String DOWNLOAD_DB_EXTRA_STATUS = "com.wishare.butlerforshushu.downloadDB.status";
    public static final String DOWNLOAD_DB_EXTRA_PROGRESS = "com.wishare.butlerforshushu.downloadDB.progress";
    public static final String DOWNLOAD_DB_EXTRA_LMT = "com.wishare.butlerforshushu.downloadDB.lastmodifytime";
    public static final String DOWNLOAD_DB_ACTION = "com.wishare.butlerforshushu.downloadDB";

    /**
     * These four codes are both the Handler message what values and the values sent under
     * DOWNLOAD_DB_EXTRA_STATUS.
     */
    public static final int START_DOWN = 0x11;
    public static final int DOWNING = 0x12;
    public static final int DOWN_SUCCESS = 0x23;
    public static final int DOWN_FAIL = 0x24;

    private String url;
    /**
     * Static, so the value set by the latest intent is what later success and failure broadcasts
     * echo back under DOWNLOAD_DB_EXTRA_LMT.
     */
    private static String lastModifyTime;
    /**
     * Created lazily on the main looper with this service as its callback, so messages posted from
     * the worker thread reach handleMessage on the main thread.
     */
    private Handler handler;

    public DownloadDbService() {
        super("Download Parameter Data");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        // Extras are read under the literal keys "url" and "lastModifyTime". IntentService
        // delivers queued intents here one at a time off the main thread.
        url = intent.getStringExtra("url");
        lastModifyTime = intent.getStringExtra("lastModifyTime");
        initDownload(url);
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        return super.onStartCommand(intent,flags,startId);
    }

    private void initDownload(String url) {
        final MainService mainService = new Retrofit.Builder().baseUrl("https://service.example/butler/").build().create(MainService.class);

        Call<ResponseBody> call = mainService.downloadFile(url);
        try {
            // execute() blocks until the response arrives, which is acceptable because this
            // already runs on the worker thread.
            Response<ResponseBody> response = call.execute();
            if (response.isSuccessful()) {
                // The default name is kept when the url does not parse as an absolute HttpUrl.
                // Otherwise the last path segment wins: a path ending in "/data/params.db" gives
                // "params.db".
                String fileName = "device.db";
                HttpUrl httpUrl = HttpUrl.parse(url);
                if (httpUrl != null) {
                    List<String> pathSegments = httpUrl.pathSegments();
                    if (pathSegments != null && pathSegments.size() > 0) {
                        fileName = pathSegments.get(pathSegments.size() - 1);
                    }
                }
                // getDatabasePath places the file in the app's databases directory, replacing any
                // database of the same name.
                File file = getDatabasePath(fileName);
                downloadFile(response.body(), file);
            } else {
                // A non-2xx response reports DOWN_FAIL and leaves any existing database untouched.
                if (handler == null) {
                    handler = new Handler(Looper.getMainLooper(), this);
                }
                handler.sendEmptyMessage(DOWN_FAIL);
            }
        } catch (IOException e) {
            // Network errors end up here, and so do errors rethrown from downloadFile (a failed
            // write or a failed rename), each reported as DOWN_FAIL.
            e.printStackTrace();
            if (handler == null) {
                handler = new Handler(Looper.getMainLooper(), this);
            }
            handler.sendEmptyMessage(DOWN_FAIL);
        }
    }

    private void downloadFile(ResponseBody response, File file) throws IOException {
        byte[] cache = new byte[1024 * 4];
        // contentLength is -1 when the size is unknown. The totalLength > 0 check then suppresses
        // progress messages and avoids dividing by zero.
        long totalLength = response.contentLength();
        // written beside the database first, so that a cut download leaves the old one in place
        File part = new File(file.getPath() + ".part");
        try (InputStream bis = new BufferedInputStream(response.byteStream(), 1024 * 8);
             FileOutputStream fos = new FileOutputStream(part)) {
            long readLength = 0;
            int len;
            if (handler == null) {
                handler = new Handler(Looper.getMainLooper(), this);
            }
            handler.sendEmptyMessage(START_DOWN);
            long startMills = System.currentTimeMillis();
            while ((len = bis.read(cache)) != -1) {
                readLength += len;
                fos.write(cache, 0, len);
                long currentTimeMillis = System.currentTimeMillis();
                // 两次发进度间隔500毫秒
                if (totalLength > 0 && currentTimeMillis - startMills > 500) {
                    // Multiplying the long before dividing keeps precision. For example, 2,500,000
                    // of 10,000,000 bytes gives 250,000,000 / 10,000,000 = 25.
                    int percent = (int) ((readLength * 100) / totalLength);
                    // handleMessage forwards only arg1, the percent.
                    Message message = handler.obtainMessage(DOWNING, percent, (int) totalLength);
                    message.sendToTarget();
                    // The timer restarts from the moment of sending, so the next progress message
                    // comes at least 500 ms later.
                    startMills = System.currentTimeMillis();
                }
            }
            fos.flush();
        } catch (IOException e) {
            // The partial file is removed before the exception propagates to initDownload's catch.
            part.delete();
            throw e;
        }
        // The old database is removed first because File.renameTo's behaviour with an existing
        // target depends on the platform.
        if(file.exists()){
            file.delete();
        }
        if (!part.renameTo(file)) {
            throw new IOException("cannot move " + part + " to " + file);
        }
        // Success is reported only after the new file is in place under its final name.
        handler.sendEmptyMessage(DOWN_SUCCESS);
    }

    @Override
    public boolean handleMessage(Message msg) {
        Intent intent = new Intent();
        intent.setAction(DOWNLOAD_DB_ACTION);
        // Restricting the broadcast to this package means only this app's receivers get the
        // status.
        intent.setPackage(getPackageName());
        switch (msg.what) {
            case START_DOWN:
                intent.putExtra(DOWNLOAD_DB_EXTRA_STATUS, START_DOWN);
                sendBroadcast(intent);
                return true; //默认为false，为true拦截不进行其他handle处理
            case DOWNING:
                intent.putExtra(DOWNLOAD_DB_EXTRA_STATUS, DOWNING);
                intent.putExtra(DOWNLOAD_DB_EXTRA_PROGRESS, msg.arg1);
                sendBroadcast(intent);
                return true;
            case DOWN_SUCCESS:
                intent.putExtra(DOWNLOAD_DB_EXTRA_STATUS, DOWN_SUCCESS);
                intent.putExtra(DOWNLOAD_DB_EXTRA_LMT, lastModifyTime);
                sendBroadcast(intent);
                // Both terminal statuses stop the service once their broadcast has been sent.
                stopSelf();
                return true;
            case DOWN_FAIL:
                intent.putExtra(DOWNLOAD_DB_EXTRA_STATUS, DOWN_FAIL);
                intent.putExtra(DOWNLOAD_DB_EXTRA_URL, url);
                intent.putExtra(DOWNLOAD_DB_EXTRA_LMT, lastModifyTime);
                sendBroadcast(intent);
                stopSelf();
                return true;
        }
        // Message codes other than the four known ones are left unhandled.
        return false;
    }
}
