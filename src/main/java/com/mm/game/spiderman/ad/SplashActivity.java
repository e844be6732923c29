/*
 * Shows a full-screen splash ad after the runtime permission requests, then closes itself. The
 * permission requests start only once the splash container has been laid out, and the ad is
 * requested only after the permission flow completes. This order matters because the ad slot's
 * image size is taken from the container's measured width and height. An error, a timeout, a skip
 * or the end of the ad finishes the activity. A completed permission flow also posts a
 * CommomBusEvent with code 100 before the ad is requested.
 */
package com.mm.game.spiderman.ad;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.MainThread;
import android.util.Log;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTSplashAd;
import com.mm.game.spiderman.Constant;
import com.mm.game.spiderman.R;
import com.mm.game.spiderman.bean.CommomBusEvent;
import com.mm.game.spiderman.permissions.Permission;
import com.mm.game.spiderman.permissions.Permissions;
import com.mm.game.spiderman.permissions.PermissionsObserver;
import com.mm.game.spiderman.tool.DisPlayUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class SplashActivity extends Activity {

    private List<String[]> permissionsList = new ArrayList<>();
    private FrameLayout mSplashContainer;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        mSplashContainer = findViewById(R.id.splashContainer);

        permissionsList.add(new String[]{
                android.Manifest.permission.WRITE_EXTERNAL_STORAGE,
                android.Manifest.permission.READ_EXTERNAL_STORAGE,});

        permissionsList.add(new String[]{android.Manifest.permission.READ_PHONE_STATE,});

        // The first layout pass gives the container a real size; before it, a view's width and
        // height read as zero.
        mSplashContainer.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Removed at once so that later layout passes do not start the permission requests
                // again.
                mSplashContainer.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                initPermissions();
            }
        });

    }


    private void initPermissions() {
        // ensureEach reports through this observer; only onComplete moves on to the ad, while
        // grant and deny results are only logged.
        new Permissions(this).ensureEach(new PermissionsObserver() {
            @Override
            public void onNext(Permission permission) {
                Log.e(Constant.TAG, "onNext:" + permission.name);

            }

            @Override
            public void onComplete(String message) {
                Log.e(Constant.TAG, "onComplete:" + message);
                initSplashAd();
            }

            @Override
            public void onGranted() {
                Log.e(Constant.TAG, "onGranted:");
            }

            @Override
            public void onDenied() {
                Log.e(Constant.TAG, "onDenied:");
            }
        }, android.Manifest.permission.WRITE_EXTERNAL_STORAGE,
                android.Manifest.permission.READ_EXTERNAL_STORAGE,
                android.Manifest.permission.READ_PHONE_STATE,
                android.Manifest.permission.ACCESS_FINE_LOCATION);
    }


    private void initSplashAd() {

        // Posted before the ad request, so subscribers learn the permission step has ended even if
        // the ad then fails.
        EventBus.getDefault().post(new CommomBusEvent(100, "完成权限"));

        // The requested image size is the container's measured size, which the layout wait in
        // onCreate made available.
        TTAdSdk.getAdManager().createAdNative(this).loadSplashAd(
                new AdSlot.Builder().setCodeId(TTAdSdkManager.SplashCode)
                        .setImageAcceptedSize(DisPlayUtil.getViewWidth(mSplashContainer), DisPlayUtil.getViewHeight(mSplashContainer))
                        .build(),
                new TTAdNative.SplashAdListener() {
                    @MainThread
                    @Override
                    public void onError(int code, String message) {
                        finish();
                    }

                    @MainThread
                    @Override
                    public void onTimeout() {
                        finish();
                    }

                    @MainThread
                    @Override
                    public void onSplashAdLoad(TTSplashAd ad) {
                        // A null ad returns here without finishing the activity.
                        if (ad == null) {
                            return;
                        }
                        View view = ad.getSplashView();
                        // The ad view is attached only while the activity is not finishing;
                        // otherwise the activity finishes instead.
                        if (view != null && mSplashContainer != null && !SplashActivity.this.isFinishing()) {
                            mSplashContainer.removeAllViews();
                            mSplashContainer.addView(view);
                            setSplashInteractionListener(ad);
                        } else {
                            finishThisView();
                        }
                    }
                }, 5);
    }

    /**
     * runOnUiThread runs finish immediately when already on the UI thread and posts it there
     * otherwise.
     */
    private void finishThisView() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                finish();
            }
        });
    }

    private void setSplashInteractionListener(TTSplashAd ad) {
        // Both a skip and the end of the ad's own countdown close the splash; clicks and shows are
        // ignored.
        ad.setSplashInteractionListener(new TTSplashAd.AdInteractionListener() {

            @Override
            public void onAdClicked(View view, int type) {

            }

            @Override
            public void onAdShow(View view, int type) {

            }

            @Override
            public void onAdSkip() {
                finishThisView();

            }

            @Override
            public void onAdTimeOver() {
                finishThisView();

            }
        });
    }

}
