/*
 * Downloads a new app version as a started service, driving one status notification and a
 * package-scoped ACTION_DOWNLOAD broadcast together. onStartCommand stores the url and hands it to
 * FileDownloader. Each FileDownloader callback first updates the shared notification builder, then
 * broadcasts an EXTRA_STATUS value. Success and error both stop the service. The notification
 * always uses id 1, so every update replaces the same entry, and onTaskRemoved clears it with that
 * id.
 */
package com.braberel.manager.service;

import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import com.braberel.manager.R;
import com.braberel.manager.uitls.ApkInstaller;
import com.braberel.manager.uitls.FileDownloader;

import java.io.File;

public class DownloadService extends Service {
    public static final String ACTION_DOWNLOAD = "com.wishare.butlerforshushu.broadcast.ACTION_DOWNLOAD";
    public static final String EXTRA_STATUS = "com.wishare.butlerforshushu.broadcast.EXTRA_STATUS";
    public static final String EXTRA_PROGRESS = "com.wishare.butlerforshushu.broadcast.EXTRA_PROGRESS";
    public static final String EXTRA_FILEPATH = "com.wishare.butlerforshushu.broadcast.EXTRA_FILEPATH";

    /**
     * The same key carries the url in the starting intent and in the failure broadcast.
     */
    public static final String EXTRA_DOWNLOAD_URL = "downloadUrl";
    public static final int STATUS_START = 1;
    public static final int STATUS_DOWNLOADING = 2;
    public static final int STATUS_SUCCESS = 3;
    public static final int STATUS_FAIL = 4;

    private NotificationManagerCompat notificationManagerCompat;
    private NotificationCompat.Builder notificationBuilder;

    private String downloadUrl;

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A null intent is ignored, so no download starts for it.
        if (intent != null) {
            downloadUrl = intent.getStringExtra(EXTRA_DOWNLOAD_URL);
            downloadApk();
        }
        // If the process dies before stopSelf, the system restarts the service and redelivers the
        // last intent, so the download runs again.
        return START_REDELIVER_INTENT;
    }

    @Override
    public void onTaskRemoved(Intent rootIntent) {
        super.onTaskRemoved(rootIntent);
        if (notificationManagerCompat != null) {
            // The download notification is cleared when the user removes the app's task. The null
            // check covers the case where no notification has been posted yet.
            notificationManagerCompat.cancel(1);
        }
    }

    private void downloadApk() {
        // The progress, success and error notification updates use notificationBuilder directly,
        // so they depend on onStart having created it first.
        FileDownloader.get(this).download(downloadUrl, new FileDownloader.DownloadCallback() {
            @Override
            public void onStart() {
                showNotification();
                Bundle bundle = new Bundle();
                bundle.putInt(EXTRA_STATUS, STATUS_START);
                sendBroadcast(bundle);
            }

            @Override
            public void onProgress(int progress) {
                updateProgressNotification(progress);
                Bundle bundle = new Bundle();
                bundle.putInt(EXTRA_STATUS, STATUS_DOWNLOADING);
                bundle.putInt(EXTRA_PROGRESS, progress);
                sendBroadcast(bundle);
            }

            @Override
            public void onSuccess(File file) {
                updateSuccessNotification(file);
                Bundle bundle = new Bundle();
                bundle.putInt(EXTRA_STATUS, STATUS_SUCCESS);
                bundle.putString(EXTRA_FILEPATH,file.getAbsolutePath());
                sendBroadcast(bundle);
                // The service stops after the final broadcast whether the download succeeded or
                // failed.
                stopSelf();
            }

            @Override
            public void onError(Throwable throwable) {
                updateErrorNotification();
                Bundle bundle = new Bundle();
                bundle.putInt(EXTRA_STATUS, STATUS_FAIL);
                bundle.putString(EXTRA_DOWNLOAD_URL,downloadUrl);
                sendBroadcast(bundle);
                stopSelf();
            }
        });
    }

    /**
     * The builder is created once and reused. A later download only resets its text, keeping the
     * progress and flags from the previous run until they are overwritten.
     */
    private void showNotification() {
        if(notificationBuilder == null) {
            notificationBuilder = new NotificationCompat.Builder(this, "new_version_download")
                    .setContentTitle(getString(R.string.new_version_downloading_notification_title))
                    .setContentText(getString(R.string.new_version_downloading_notification_start_text))
                    .setSmallIcon(R.drawable.ic_launcher);
        }else{
            notificationBuilder.setContentText(getString(R.string.new_version_downloading_notification_start_text));
        }
        updateNotification();
    }

    private void updateProgressNotification(int progress) {
        // The bar is determinate on a 0–100 scale: progress 42 fills 42% and formats 42 into the
        // progress text. Ongoing keeps it from being dismissed mid-download.
        notificationBuilder.setProgress(100,progress,false)
                .setContentText(getString(R.string.new_version_downloading_notification_progress_text, progress))
                .setOngoing(true);
        updateNotification();
    }

    private void updateSuccessNotification(File file) {
        // setProgress(0,0,false) removes the bar. Auto-cancel plus the content intent means
        // tapping launches ApkInstaller's install intent for the file and dismisses the
        // notification.
        notificationBuilder
                .setProgress(0,0,false)
                .setContentText(getString(R.string.new_version_downloading_notification_success_text))
                .setOngoing(false)
                .setAutoCancel(true)
                .setContentIntent(PendingIntent.getActivity(this, 0, ApkInstaller.installIntent(this, file), 0));
        updateNotification();
    }

    private void updateErrorNotification() {
        // Same as the success case but with no content intent, so tapping only dismisses the
        // notification.
        notificationBuilder
                .setProgress(0,0,false)
                .setContentText(getString(R.string.new_version_downloading_notification_error_text))
                .setOngoing(false)
                .setAutoCancel(true);
        updateNotification();
    }

    private void updateNotification() {
        // The manager is fetched lazily on the first notification.
        if (notificationManagerCompat == null) {
            notificationManagerCompat = NotificationManagerCompat.from(this);
        }
        notificationManagerCompat.notify(1, notificationBuilder.build());
    }

    private void sendBroadcast(Bundle bundle) {
        // The bundle's status extras go into an intent limited to this package, so only this app's
        // receivers see them.
        Intent intent = new Intent(ACTION_DOWNLOAD);
        intent.setPackage(getPackageName());
        intent.putExtras(bundle);
        sendBroadcast(intent);
    }
}
