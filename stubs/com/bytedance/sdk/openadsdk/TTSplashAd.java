// Stand-in for a loaded splash ad: its view is a plain word on a solid colour. A click on it skips;
// a few seconds after the listener is set, the countdown is over.
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

public class TTSplashAd {
    private static final long COUNTDOWN_MILLIS = 3000;
    private final TextView view;

    public interface AdInteractionListener {
        void onAdClicked(View view, int type);

        void onAdShow(View view, int type);

        void onAdSkip();

        void onAdTimeOver();
    }

    TTSplashAd(Context context) {
        view = new TextView(context);
        view.setText("AD - tap to skip");
        view.setTextSize(24);
        view.setGravity(Gravity.CENTER);
        view.setTextColor(Color.WHITE);
        view.setBackgroundColor(Color.rgb(0xB7, 0x1C, 0x1C));
    }

    public View getSplashView() {
        return view;
    }

    /**
     * onAdShow and onAdClicked are never called here, while the SDK's splash calls onAdShow when
     * it appears.
     */
    public void setSplashInteractionListener(AdInteractionListener listener) {
        Runnable timeOver = listener::onAdTimeOver;
        view.setOnClickListener(v -> {
            view.removeCallbacks(timeOver);
            listener.onAdSkip();
        });
        view.postDelayed(timeOver, COUNTDOWN_MILLIS);
    }
}
