package com.wi.share.xiang.yuan;

import android.app.Application;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.os.Build;

import com.example.home.inspection.R;
import com.example.home.inspection.UploadConfig;
import com.example.home.inspection.upload.ImageUploader;
import com.orhanobut.logger.AndroidLogAdapter;
import com.orhanobut.logger.Logger;
import com.raizlabs.android.dbflow.config.FlowManager;
import com.wi.share.model.base.http.NetworkErrorInterceptor;

/**
 * Points Server.I at the backend and the signed-in user of the settings (res/values/config.xml),
 * then starts what the three parts need.
 */
public class App extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        Server.I.setHost1(getString(R.string.api_host1));
        Server.I.setApiAddress(getString(R.string.api_address));
        Server.I.setDefCommunityId(getString(R.string.default_community_id));
        Server.I.setId(getString(R.string.user_id));
        NetworkErrorInterceptor.init(this);
        // house inspection: UploadConfig reads Server.I's host1 when it loads, so after the lines above
        ImageUploader.init(new UploadConfig());
        Logger.addLogAdapter(new AndroidLogAdapter());
        // patrol inspection: local database, retrofit manager on the API address, app-update notifications
        FlowManager.init(this);
        cn.com.uama.retrofitmanager.RetrofitManager.init(Server.I.getApiAddress());
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            getSystemService(NotificationManager.class).createNotificationChannel(new NotificationChannel(
                    "new_version_download", getString(com.braberel.manager.R.string.new_version_downloading_notification_title),
                    NotificationManager.IMPORTANCE_LOW));
        }
    }
}
