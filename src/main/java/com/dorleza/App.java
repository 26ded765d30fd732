package com.dorleza;

import android.app.Application;

import com.dorleza.util.SharedPreferenceUtil;

/**
 * Application class named in the manifest. It sets up the preference store that the ad checks
 * read.
 */
public class App extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        SharedPreferenceUtil.init(this);
    }
}
