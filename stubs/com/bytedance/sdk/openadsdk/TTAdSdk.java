// Stand-in for the ad SDK's entry point: no ad service is reached. Init always succeeds.
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public class TTAdSdk {
    private static boolean initialized;

    public interface InitCallback {
        void success();

        void fail(int code, String msg);
    }

    public static void init(Context context, TTAdConfig config, InitCallback callback) {
        initialized = true;
        callback.success();
    }

    public static TTAdManager getAdManager() {
        return new TTAdManager(initialized);
    }
}
