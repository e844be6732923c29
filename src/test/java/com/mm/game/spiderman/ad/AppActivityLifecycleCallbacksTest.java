/*
 * Checks when the lifecycle callbacks reopen the splash over AppActivity: on first creation, and
 * after a stop of more than ten seconds, but not after a pause alone or after a short stop.
 */
package com.mm.game.spiderman.ad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.cocos2dx.javascript.AppActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "com.mm.game.spiderman.ad")
public class AppActivityLifecycleCallbacksTest {
    @Test
    public void splashReopensOnlyAfterMoreThanTenSecondsAway() {
        ActivityController<AppActivity> game = Robolectric.buildActivity(AppActivity.class).setup();
        ShadowActivity shadow = shadowOf(game.get());
        // setup alone opens the splash once.
        assertEquals(SplashActivity.class.getName(), shadow.getNextStartedActivity().getComponent().getClassName());

        game.pause().resume(); // a dialog over the game pauses it without a stop
        game.pause().stop();
        // Eleven seconds away is past the ten-second limit, so the restart opens the splash again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(11));
        game.restart().start().resume();
        assertEquals(SplashActivity.class.getName(), shadow.getNextStartedActivity().getComponent().getClassName());

        game.pause().stop();
        // Five seconds away is under the limit, so the restart starts nothing.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        game.restart().start().resume();
        assertNull(shadow.getNextStartedActivity());
    }
}
