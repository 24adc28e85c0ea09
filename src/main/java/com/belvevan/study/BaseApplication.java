package com.belvevan.study;

import android.app.Application;
import android.content.Context;

import com.blankj.utilcode.util.Utils;

public class BaseApplication extends Application {
    /**
     * The application context, set on start, for the static starters that open screens.
     */
    public static Context context;

    @Override
    public void onCreate() {
        super.onCreate();
        context = getApplicationContext();
        Utils.init(this);
    }
}
