/*
 * Checks Permissions.ensureEach with CAMERA already granted and READ_PHONE_STATE missing. Only the
 * missing name is sent to the system, and nothing is reported before the answer. The answer then
 * yields one onNext per name in call order, then granted or denied, then complete. The observer
 * records each call as a string, so the whole sequence is compared in one assertion.
 */
package com.mm.game.spiderman.permissions;

import static android.Manifest.permission.CAMERA;
import static android.Manifest.permission.READ_PHONE_STATE;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.pm.PackageManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PermissionsTest {
    private final List<String> calls = new ArrayList<>();
    private final PermissionsObserver observer = new PermissionsObserver() {
        @Override
        public void onNext(Permission permission) {
            // Entries read like android.permission.CAMERA=true.
            calls.add(permission.name + "=" + permission.granted);
        }

        @Override
        public void onComplete(String message) {
            calls.add("complete");
        }

        @Override
        public void onGranted() {
            calls.add("granted");
        }

        @Override
        public void onDenied() {
            calls.add("denied");
        }
    };

    /** Grants CAMERA up front, asks for CAMERA and READ_PHONE_STATE, and answers with the result. */
    private void askAndAnswer(int phoneStateResult) {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        shadowOf(activity.getApplication()).grantPermissions(CAMERA);

        new Permissions(activity).ensureEach(observer, CAMERA, READ_PHONE_STATE);

        // ensureEach has only started the request, so the observer has heard nothing yet.
        assertEquals(List.of(), calls);
        // Robolectric records the system permission request as an activity started for result,
        // with the requested names in the EXTRA_REQUEST_PERMISSIONS_NAMES extra.
        String[] asked = shadowOf(activity).getNextStartedActivityForResult().intent
                .getStringArrayExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES);
        assertArrayEquals(new String[]{READ_PHONE_STATE}, asked);
        // Plays the system callback; request code 1 matches the one Permissions sends.
        activity.getFragmentManager().findFragmentByTag(Permissions.FRAGMENT_TAG)
                .onRequestPermissionsResult(1, asked, new int[]{phoneStateResult});
    }

    @Test
    public void asksOnlyForMissingOnesAndReportsAllGranted() {
        askAndAnswer(PackageManager.PERMISSION_GRANTED);
        // CAMERA is reported true because it was never asked and so counts as granted.
        assertEquals(List.of(CAMERA + "=true", READ_PHONE_STATE + "=true", "granted", "complete"), calls);
    }

    @Test
    public void oneRefusalReportsDenied() {
        askAndAnswer(PackageManager.PERMISSION_DENIED);
        // One refusal out of two names turns the outcome to denied.
        assertEquals(List.of(CAMERA + "=true", READ_PHONE_STATE + "=false", "denied", "complete"), calls);
    }
}
