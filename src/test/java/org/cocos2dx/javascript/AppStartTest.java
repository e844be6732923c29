/*
 * Starts AppActivity as the launcher would and checks the app's wiring. The application
 * Robolectric builds must be MyApplication, and its lifecycle callbacks must start SplashActivity
 * over the game.
 */
package org.cocos2dx.javascript;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.mm.game.spiderman.ad.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {
    @Test
    public void launchingTheGameOpensTheSplashOverIt() {
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        ActivityController<AppActivity> controller = Robolectric.buildActivity(AppActivity.class, launch).setup();
        AppActivity game = controller.get();

        // Robolectric builds the application class named in the manifest, so
        // MyApplication.onCreate has run before the activity.
        assertTrue(RuntimeEnvironment.getApplication() instanceof MyApplication);
        Intent next = shadowOf(game).getNextStartedActivity();
        assertEquals(SplashActivity.class.getName(), next.getComponent().getClassName());
        // Destroying unregisters the game from EventBus, so it does not linger into other tests.
        controller.destroy();
    }
}
