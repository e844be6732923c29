/*
 * Runs once per process, before any activity is created. It stores the application context in a
 * static field for code that has no Context of its own, initialises the ad SDK, then registers the
 * lifecycle callbacks that open the splash.
 */
package org.cocos2dx.javascript;

import android.app.Application;
import android.content.Context;

import com.mm.game.spiderman.ad.AppActivityLifecycleCallbacks;
import com.mm.game.spiderman.ad.TTAdSdkManager;

/**
 * Keeps the application context for static callers, starts the ad SDK and watches the activities
 * so the splash opens over the game.
 */
public class MyApplication extends Application {
    private static Context appContext;

    public static Context getAppContext() {
        return appContext;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // The application context lives as long as the process, so holding it in a static field
        // keeps no activity alive.
        appContext = getApplicationContext();
        TTAdSdkManager.initAdSDk(this);
        // Registered before the launcher activity is created, so the very first AppActivity start
        // already opens the splash, as AppStartTest checks.
        registerActivityLifecycleCallbacks(new AppActivityLifecycleCallbacks());
    }
}
