// Stand-in for the ad SDK's manager: it only makes loaders, which fail when init never ran.
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public class TTAdManager {
    private final boolean initialized;

    TTAdManager(boolean initialized) {
        this.initialized = initialized;
    }

    public TTAdNative createAdNative(Context context) {
        return new TTAdNative(context, initialized);
    }
}
