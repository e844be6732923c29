package com.mm.game.spiderman.ad;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.Log;

/**
 * Counts starts minus stops to tell when the app went to background and came back.
 */
public class AppActivityLifecycleCallbacks implements Application.ActivityLifecycleCallbacks {


    private long stoppedAtMillis = 0;
    private boolean onAdFailedToLoad = false;


    @Override
    public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle bundle) {
        // Matched by class name string. Each creation of the game activity opens the splash on top
        // of it.
        if (activity.getClass().getName().equals("org.cocos2dx.javascript.AppActivity")) {
            startSplashActivity(activity);
        }
    }

    private void startSplashActivity(Activity activity) {
        activity.startActivity(new Intent(activity, SplashActivity.class));
    }

    @Override
    public void onActivityResumed(@NonNull Activity activity) {
    }

    @Override
    public void onActivityStarted(@NonNull Activity activity) {
        Log.e("AppActivityLifecycleCallbacks", "onActivityStarted"+activity.getLocalClassName());
        mStartedCount++;
        Log.e("onActivityStarted", mStartedCount + "");
        // A count of 1 is treated as a return from background.
        if (mStartedCount == 1) {
            // Show the splash ad again when the app returns after more than 10 seconds in background
            long second = (System.currentTimeMillis() - stoppedAtMillis) / 1000;
            // stoppedAtMillis stays 0 until the first full stop, so a cold start never triggers this.
            // Example: stopped at 100000 ms and resumed at 112500 ms gives 12 seconds, which shows
            // the splash.
            boolean isShowOpenAd = second > 10 && stoppedAtMillis != 0;
            if (isShowOpenAd) {
                // Skip when the splash itself is resuming, so a second one is not stacked.
                if (!activity.getClass().getName().equals(SplashActivity.class.getName())){
                    startSplashActivity(activity);
                }
            }
        }
    }

    @Override
    public void onActivityPaused(@NonNull Activity activity) {

    }

    @Override
    public void onActivityStopped(@NonNull Activity activity) {
        Log.e("AppActivityLifecycleCallbacks", "onActivityStopped"+activity.getLocalClassName());
        mStartedCount--;
        Log.i("onActivityStopped", mStartedCount + "");
        // Record the time only when the last visible activity stops.
        if (mStartedCount == 0) {
            stoppedAtMillis = System.currentTimeMillis();
        }
    }

    @Override
    public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle bundle) {

    }

    @Override
    public void onActivityDestroyed(@NonNull Activity activity) {

    }

    private int mStartedCount = 0;


}
