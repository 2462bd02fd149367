package com.wi.share.xiang.yuan;

import android.app.Application;

import com.example.home.inspection.R;
import com.orhanobut.logger.AndroidLogAdapter;
import com.orhanobut.logger.Logger;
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
        Logger.addLogAdapter(new AndroidLogAdapter());
    }
}
