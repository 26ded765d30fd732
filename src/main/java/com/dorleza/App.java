package com.dorleza;

import android.app.Application;

import com.dorleza.util.SharedPreferenceUtil;
import com.orhanobut.hawk.Hawk;

/**
 * Application class named in the manifest. It sets up Hawk, where the sticker packs are stored,
 * and the preference store that the ad checks read.
 */
public class App extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        // Hawk is initialised here, before any screen reads or writes the stored sticker packs.
        Hawk.init(this).build();
        SharedPreferenceUtil.init(this);
    }
}
