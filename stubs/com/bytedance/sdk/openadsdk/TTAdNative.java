// Stand-in for the ad SDK's loader: no ad is fetched. A load answers on the main looper, with an
// error when init never ran or the slot has no code ID, else with a local placeholder ad.
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

public class TTAdNative {
    private final Context context;
    private final boolean initialized;
    private final Handler handler = new Handler(Looper.getMainLooper());

    TTAdNative(Context context, boolean initialized) {
        this.context = context;
        this.initialized = initialized;
    }

    public interface SplashAdListener {
        void onError(int code, String message);

        void onTimeout();

        void onSplashAdLoad(TTSplashAd ad);
    }

    public interface RewardVideoAdListener {
        void onError(int code, String message);

        void onRewardVideoAdLoad(TTRewardVideoAd ad);

        void onRewardVideoCached();

        void onRewardVideoCached(TTRewardVideoAd ad);
    }

    private String error(AdSlot slot) {
        if (!initialized) {
            return "sdk not initialized";
        }
        return TextUtils.isEmpty(slot.codeId) ? "empty code id" : null;
    }

    /**
     * The timeout is ignored, so onTimeout never fires here; the SDK's loader calls it when
     * loading outruns the timeout.
     */
    public void loadSplashAd(AdSlot slot, SplashAdListener listener, int timeout) {
        handler.post(() -> {
            String error = error(slot);
            if (error != null) {
                listener.onError(-1, error);
            } else {
                listener.onSplashAdLoad(new TTSplashAd(context));
            }
        });
    }

    public void loadRewardVideoAd(AdSlot slot, RewardVideoAdListener listener) {
        handler.post(() -> {
            String error = error(slot);
            if (error != null) {
                listener.onError(-1, error);
                return;
            }
            TTRewardVideoAd ad = new TTRewardVideoAd();
            listener.onRewardVideoAdLoad(ad);
            listener.onRewardVideoCached();
            listener.onRewardVideoCached(ad);
        });
    }
}
