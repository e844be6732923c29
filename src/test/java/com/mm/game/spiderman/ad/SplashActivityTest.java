/*
 * Runs SplashActivity under Robolectric with the stub ad SDK and records CommomBusEvent codes
 * posted on the default EventBus. When permissions are already granted, the permission step ends
 * at once. Otherwise the test plays the system by calling the Permissions fragment's callback
 * itself. Either way code 100 is posted and one ad view is added to the container. The splash then
 * closes on a skip click, when the stub countdown runs out, or at once when the load fails.
 */
package com.mm.game.spiderman.ad;

import static android.Manifest.permission.ACCESS_FINE_LOCATION;
import static android.Manifest.permission.READ_EXTERNAL_STORAGE;
import static android.Manifest.permission.READ_PHONE_STATE;
import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.pm.PackageManager;
import android.os.Looper;
import android.widget.FrameLayout;

import com.mm.game.spiderman.R;
import com.mm.game.spiderman.bean.CommomBusEvent;
import com.mm.game.spiderman.permissions.Permissions;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {
    /**
     * Granting these lets start() skip the system request, and the denied case answers with the
     * same names.
     */
    private static final String[] ASKED = {
            WRITE_EXTERNAL_STORAGE, READ_EXTERNAL_STORAGE, READ_PHONE_STATE, ACCESS_FINE_LOCATION};
    private final List<Integer> codes = new ArrayList<>();

    /**
     * The default thread mode delivers on the posting thread, so codes is filled before post
     * returns.
     */
    @Subscribe
    public void onEvent(CommomBusEvent event) {
        codes.add(event.getCode());
    }

    @Before
    public void register() {
        EventBus.getDefault().register(this);
    }

    @After
    public void unregister() {
        // Without this, the instance would keep receiving events posted by later tests.
        EventBus.getDefault().unregister(this);
    }

    private SplashActivity start() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Idling runs the splash load that the stub loader queued on the main looper, and its
        // answer.
        shadowOf(Looper.getMainLooper()).idle();
        return splash;
    }

    private static FrameLayout container(SplashActivity splash) {
        return splash.findViewById(R.id.splashContainer);
    }

    @Test
    public void grantedPermissionsLeadToTheAdAndSkipClosesIt() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(ASKED);
        SplashActivity splash = start();

        // Exactly one 100 shows the permission step ended once.
        assertEquals(List.of(100), codes);
        assertEquals(1, container(splash).getChildCount());
        assertFalse(splash.isFinishing());
        // A click on the ad view is a skip, which closes the splash.
        container(splash).getChildAt(0).performClick();
        assertTrue(splash.isFinishing());
    }

    @Test
    public void deniedPermissionsLeadToTheAdTooAndItsTimeOverClosesIt() {
        SplashActivity splash = start();
        // Nothing is posted while the permission request is still open.
        assertEquals(List.of(), codes);

        int[] denied = new int[ASKED.length];
        Arrays.fill(denied, PackageManager.PERMISSION_DENIED);
        // Answers as the system would, with every permission refused, through the fragment that
        // Permissions added under its tag.
        splash.getFragmentManager().findFragmentByTag(Permissions.FRAGMENT_TAG)
                .onRequestPermissionsResult(1, ASKED, denied);
        shadowOf(Looper.getMainLooper()).idle();

        // Refusal still ends the permission step with 100, so the ad is shown regardless.
        assertEquals(List.of(100), codes);
        assertEquals(1, container(splash).getChildCount());
        // Five seconds passes the stub's three-second countdown, so onAdTimeOver closes the
        // splash.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertTrue(splash.isFinishing());
    }

    @Test
    public void failedLoadClosesTheSplashAtOnce() {
        String code = TTAdSdkManager.SplashCode;
        // An empty splash code id makes the stub loader answer with an error.
        TTAdSdkManager.SplashCode = "";
        try {
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(ASKED);
            SplashActivity splash = start();
            // No view is added, and the splash finishes without waiting for any countdown.
            assertEquals(0, container(splash).getChildCount());
            assertTrue(splash.isFinishing());
        } finally {
            // Restored so that later tests load the splash normally.
            TTAdSdkManager.SplashCode = code;
        }
    }
}
