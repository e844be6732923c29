/*
 * Drives Admanager's static entry points against a real AppActivity under Robolectric. The bridge
 * in stubs logs each script instead of running it, so scripts() idles the main looper and reads
 * that log to see what the game would receive. Each test that starts the game destroys it
 * afterwards, so its EventBus registration does not carry into the next test.
 */
package com.mm.game.spiderman.ad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Build;
import android.os.Looper;
import android.provider.Settings;
import android.webkit.WebView;

import com.google.gson.Gson;
import com.mm.game.spiderman.CommontWebActivity;
import com.mm.game.spiderman.R;

import org.cocos2dx.javascript.AppActivity;
import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

@RunWith(RobolectricTestRunner.class)
public class AdmanagerTest {
    private ActivityController<AppActivity> game;

    private AppActivity startGame() {
        // setup runs create, start and resume, so onCreate has registered the activity on EventBus
        // before a test posts anything.
        game = Robolectric.buildActivity(AppActivity.class).setup();
        return game.get();
    }

    @After
    public void destroyGame() {
        if (game != null) {
            // The default EventBus outlives each test, so a game left registered would receive the
            // next test's events.
            game.destroy();
        }
    }

    private static List<String> scripts() {
        // Idling first runs the queued ad load, the reward playback and the runOnGLThread work,
        // all of which wait on the main looper here.
        shadowOf(Looper.getMainLooper()).idle();
        return ShadowLog.getLogsForTag(Cocos2dxJavascriptJavaBridge.TAG).stream()
                .map(log -> log.msg).collect(Collectors.toList());
    }

    @Test
    public void appModelReportsAppAndDevice() {
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(),
                Settings.Secure.ANDROID_ID, "a1b2c3");

        // getAppModel needs no activity, only the application and the ANDROID_ID put into settings
        // above.
        Map<?, ?> json = new Gson().fromJson(Admanager.getAppModel(), Map.class);

        assertEquals(Map.of("app_id", "com.mm.game.spiderman", "device_id", "a1b2c3",
                "device_model", Build.MODEL, "sdk_version", "12",
                "system_version", Build.VERSION.RELEASE), json);
    }

    @Test
    public void rewardVideoHandsCompleteOnceToTheGame() {
        startGame();
        // The outcome arrives asynchronously, so nothing is logged until scripts() idles the
        // looper.
        assertTrue(Admanager.rewardAdCall("7", "coins"));
        // A one-item list proves complete is sent once, though the stub ad reports show, complete,
        // reward verified and close.
        assertEquals(List.of("rewardVideoCallBack(\"complete\",\"7\",\"coins\")"), scripts());
    }

    @Test
    public void failedRewardVideoLoadHandsFail() {
        String code = TTAdSdkManager.RewardVideoAdCode;
        // An empty code id makes the stub loader fail; the slot is built while the game starts, so
        // restoring the code right after startGame keeps other tests unaffected.
        TTAdSdkManager.RewardVideoAdCode = "";
        try {
            startGame();
        } finally {
            TTAdSdkManager.RewardVideoAdCode = code;
        }
        Admanager.rewardAdCall("7", "coins");
        // A failed load still answers with the request's own id and content.
        assertEquals(List.of("rewardVideoCallBack(\"fail\",\"7\",\"coins\")"), scripts());
    }

    @Test
    public void openUrlShowsThePageAndBackClosesOnlyIt() {
        AppActivity appActivity = startGame();
        // Drains the splash start made by the lifecycle callbacks, so the next intent read is the
        // web page's.
        shadowOf(appActivity).getNextStartedActivity();
        assertTrue(Admanager.openUrl("https://example.com/terms"));

        Intent intent = shadowOf(appActivity).getNextStartedActivity();
        // Robolectric records started activities but does not launch them, so the web activity is
        // built from the captured intent.
        CommontWebActivity web = Robolectric.buildActivity(CommontWebActivity.class, intent).setup().get();
        WebView webView = web.findViewById(R.id.xieyiWebview);
        assertEquals("https://example.com/terms", shadowOf(webView).getLastLoadedUrl());
        web.findViewById(R.id.ivBack).performClick();
        assertTrue(web.isFinishing());
        // Back finishes only the page; the game underneath keeps running.
        assertFalse(appActivity.isFinishing());
    }

    @Test
    public void exitAppClosesTheGame() {
        AppActivity appActivity = startGame();
        // Finishing the activity is what AppActivity's code 404 handler does.
        assertTrue(Admanager.exitApp());
        assertTrue(appActivity.isFinishing());
    }
}
