/*
 * Holds the app id and the ad slot code ids that the splash and rewarded-video screens read, and
 * starts the TTAdSdk SDK with them. The other classes build their ad requests from these public
 * static fields, so a change here reaches every later request. initAdSDk takes a context, which it
 * also uses to read the app name.
 */
package com.mm.game.spiderman.ad;

import android.content.Context;

import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.mm.game.spiderman.R;

public class TTAdSdkManager {
    public static String appId = "YOUR_APP_ID";
    /**
     * 开屏
     */
    public static String SplashCode = "YOUR_SPLASH_CODE_ID";
    public static String RewardVideoAdCode = "YOUR_REWARD_VIDEO_CODE_ID";


    /**
     * 初始化穿山甲广告SDK
     *
     * @param context 传入ApplicationContext防止内存泄漏
     */
    public static void initAdSDk(Context context) {
        // Init is asynchronous and both callbacks are empty, so neither success nor failure of the
        // setup is reported anywhere in this code.
        TTAdSdk.init(context,
                new TTAdConfig.Builder()
                        .appId(appId)
                        .useTextureView(true)
                        .appName(context.getString(R.string.app_name))
                        .titleBarTheme(1)
                        .allowShowNotify(true)
                        .debug(false)
                        .directDownloadNetworkType(4)
                        .supportMultiProcess(false)
                        .asyncInit(true)
                        .build(),
                new TTAdSdk.InitCallback() {
                    @Override
                    public void success() {
                    }

                    @Override
                    public void fail(int code, String msg) {
                    }
                });
    }
}
