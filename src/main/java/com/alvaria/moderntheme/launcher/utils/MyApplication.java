/*
 * Keeps the application context and the Application object in static fields from onCreate on, for
 * code without a Context.
 */
package com.alvaria.moderntheme.launcher.utils;

import android.app.Application;
import android.content.Context;

public class MyApplication extends Application {

    public static MyApplication instance;

    public static Context context;

    @Override
    public final void onCreate() {
        super.onCreate();
        context = getApplicationContext();
        instance = this;
    }
}
