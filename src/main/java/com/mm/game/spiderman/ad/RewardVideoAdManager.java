/*
 * Loads and plays rewarded video ads through the TTAdSdk SDK and reports each play's outcome to a
 * RewardVideoCallBack as "complete", "fail" or "cancel", along with the MessageEvent that asked
 * for it. The constructor builds the ad client and the ad slot once. showRewardVideoAd then
 * requests a new ad and plays it as soon as it loads, while loadRewardVideoAd only fetches one
 * into mttRewardVideoAd. mIsLoaded and mttRewardVideoAd are shared by both paths and by showAd,
 * which plays only when both are set. Results go nowhere until setRewardVideoCallBack has been
 * called.
 */
package com.mm.game.spiderman.ad;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.widget.Toast;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.mm.game.spiderman.Constant;
import com.mm.game.spiderman.ad.callback.RewardVideoCallBack;
import com.mm.game.spiderman.bean.MessageEvent;

public class RewardVideoAdManager {

    private TTAdNative mTTAdNative;
    private AdSlot adSlot;
    /**
     * Set by the load listeners; showAd plays only while it is true.
     */
    private boolean mIsLoaded = false;
    /**
     * Latest ad returned by either load path; each load replaces the previous one.
     */
    private TTRewardVideoAd mttRewardVideoAd;
    private Activity mActivity;
    /**
     * May be null; every report checks it first, so outcomes are dropped silently until a callback
     * is set.
     */
    private RewardVideoCallBack rewardVideoCallBack;

    public void setRewardVideoCallBack(RewardVideoCallBack rewardVideoCallBack) {
        this.rewardVideoCallBack = rewardVideoCallBack;
    }


    public RewardVideoAdManager(Activity activity) {
        mActivity = activity;
        createAdNative();
    }

    /**
     * Called by the constructor; calling it again replaces both the client and the slot.
     */
    public void createAdNative() {
        mTTAdNative = TTAdSdk.getAdManager().createAdNative(mActivity);
        // One slot is reused for every request, with the code id from TTAdSdkManager and vertical
        // orientation.
        adSlot = new AdSlot.Builder()
                .setCodeId(TTAdSdkManager.RewardVideoAdCode)
                .setExpressViewAcceptedSize(500, 500)
                .setUserID("user123")
                .setMediaExtra("media_extra")
                .setOrientation(TTAdConstant.VERTICAL)
                .build();

    }

    /**
     * Runs after each ad closes to fetch the next one; load errors here are only logged, so
     * nothing reaches the callback from this path.
     */
    public void loadRewardVideoAd() {
        mTTAdNative.loadRewardVideoAd(adSlot, new TTAdNative.RewardVideoAdListener() {
            @Override
            public void onError(int code, String message) {
                Log.e(Constant.TAG, "onError:" + "code=" + code + "message:" + message);
            }

            @Override
            public void onRewardVideoAdLoad(TTRewardVideoAd ttRewardVideoAd) {
                Log.e(Constant.TAG, "onRewardVideoAdLoad");
                // The flag stays false here until the cached callback below marks the ad ready.
                mIsLoaded = false;
                mttRewardVideoAd = ttRewardVideoAd;
            }

            @Override
            public void onRewardVideoCached(TTRewardVideoAd ttRewardVideoAd) {
            }

            @Override
            public void onRewardVideoCached() {
                mIsLoaded = true;
                Log.e(Constant.TAG, "onRewardVideoCached");
            }
        });
    }

    // 播放加载的ad
    public void showRewardVideoAd(MessageEvent event) {
        // Requests a new ad on every call rather than reusing one from loadRewardVideoAd; the
        // event is captured so the result that arrives later is reported against it.
        mTTAdNative.loadRewardVideoAd(adSlot, new TTAdNative.RewardVideoAdListener() {

            @Override
            public void onError(int code, String message) {
                Log.e(Constant.TAG, "loadRewardVideoAd onError: " + message);
                if(rewardVideoCallBack != null) {
                    rewardVideoCallBack.onRewardVerify("fail", event);
                }

            }

            @Override
            public void onRewardVideoAdLoad(final TTRewardVideoAd ad) {
                Log.e(Constant.TAG, "loadRewardVideoAd onRewardVideoAdLoad");
                // Marked ready as soon as the ad loads, without waiting for caching, so showAd
                // plays it at once.
                mIsLoaded = true;
                mttRewardVideoAd = ad;
                showAd(event);
            }

            @Override
            public void onRewardVideoCached(TTRewardVideoAd ttRewardVideoAd) {
            }

            @Override
            public void onRewardVideoCached() {
                Log.e(Constant.TAG, "loadRewardVideoAd onRewardVideoCached");
                mIsLoaded = true;
            }
        });
    }

    private void showAd(MessageEvent event) {
        // A null ad or a false flag falls through to the toast-and-fail branch below.
        if (mttRewardVideoAd != null && mIsLoaded) {
            //在获取到广告后展示
            mttRewardVideoAd.setRewardAdInteractionListener(new TTRewardVideoAd.RewardAdInteractionListener() {
                // Belongs to this one listener, so each shown ad tracks whether an error, a skip
                // or a verification has already reported its result.
                private boolean reported = false;

                @Override
                public void onAdShow() {
                    Log.e(Constant.TAG, "onAdShow");
                }

                @Override
                public void onAdVideoBarClick() {
                    Log.e(Constant.TAG, "onAdVideoBarClick");
                }

                @Override
                public void onAdClose() {
                    //激励视屏关闭回调
                    Log.e(Constant.TAG, "onAdClose");
                    // Close reports "fail" only when no other result was reported for this event.
                    if(rewardVideoCallBack != null && !reported) {
                        rewardVideoCallBack.onRewardVerify("fail",event);
                    }

                    // Starts fetching the next ad after every close, whether or not a result was
                    // reported.
                    loadRewardVideoAd();
                }

                @Override
                public void onVideoComplete() {
                    //激励视屏播放完成回调
                    Log.e(Constant.TAG, "onVideoComplete");
                }

                @Override
                public void onVideoError() {
                    //激励视屏播放出错回调
                    Log.e(Constant.TAG, "onVideoError");
                    reported = true;
                    if (rewardVideoCallBack != null){
                        rewardVideoCallBack.onRewardVerify("fail",event);
                    }
                }

                @Override
                public void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName, int errorCode, String errorMsg) {
                    //激励视屏奖励验证回调
                    Log.e(Constant.TAG, "onRewardVerify");
                    // Example: rewardVerify true reports "complete" and false reports "fail";
                    // either way the close that follows sends nothing more.
                    reported = true;
                    if(rewardVideoCallBack != null) {
                        rewardVideoCallBack.onRewardVerify(rewardVerify ? "complete" : "fail",event);
                    }
                }

                @Override
                public void onSkippedVideo() {

                    Log.e(Constant.TAG, "onSkippedVideo");
                    // A skip reports "cancel", and the close that follows stays silent.
                    reported = true;
                    if(rewardVideoCallBack != null) {
                        rewardVideoCallBack.onRewardVerify("cancel",event);
                    }

                }

                @Override
                public void onRewardArrived(boolean isRewardValid, int rewardType, Bundle extraInfo) {


                }
            });

            // Plays over mActivity; results arrive later through the listener set just above.
            mttRewardVideoAd.showRewardVideoAd(mActivity, TTAdConstant.RitScenes.CUSTOMIZE_SCENES, "scenes_test");
        } else {
            // Reports "fail" right away, so the caller still gets a result for this event when
            // nothing can be played.
            Toast.makeText(mActivity, "广告未加载,请稍后...", Toast.LENGTH_LONG).show();
            if (rewardVideoCallBack != null) {
                rewardVideoCallBack.onRewardVerify("fail", event);
            }
        }
    }

    /**
     * Drops only the held ad reference; the client and the slot are kept.
     */
    public void onDestroy() {
        if (mttRewardVideoAd != null) {
            mttRewardVideoAd = null;
        }
    }

}
