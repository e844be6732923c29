/*
 * Checks each runtime permission against the activity and answers at once when all are held;
 * otherwise it adds a RequestFragment that asks only for the missing ones. The fragment keeps the
 * observer and the full name list until the system calls back, then removes itself and passes the
 * answer to the shared static report. report merges the asked results with the names found already
 * granted. So observer calls come either synchronously inside ensureEach or later from the
 * system's result callback.
 */
package com.mm.game.spiderman.permissions;

import android.app.Activity;
import android.app.Fragment;
import android.content.pm.PackageManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Asks for runtime permissions through a headless fragment, so the activity needs no
 * onRequestPermissionsResult of its own.
 */
public class Permissions {
    public static final String FRAGMENT_TAG = "Permissions";
    private static final int REQUEST_CODE = 1;
    private final Activity activity;

    public Permissions(Activity activity) {
        this.activity = activity;
    }

    /**
     * Reports each permission to onNext, then onGranted when all are granted or onDenied when any is
     * not, then onComplete. Granted ones are not asked again; the rest are asked in one request.
     */
    public void ensureEach(PermissionsObserver observer, String... permissions) {
        List<String> missing = new ArrayList<>();
        for (String name : permissions) {
            if (activity.checkSelfPermission(name) != PackageManager.PERMISSION_GRANTED) {
                missing.add(name);
            }
        }
        // Also taken when permissions is empty, so onGranted and onComplete still fire with no
        // onNext; with CAMERA held, report marks it granted because it is absent from the empty
        // asked array.
        if (missing.isEmpty()) {
            report(observer, permissions, new String[0], new int[0]);
            return;
        }
        RequestFragment fragment = new RequestFragment();
        fragment.observer = observer;
        fragment.permissions = permissions;
        // commitNow attaches the fragment before the next line; Fragment.requestPermissions on a
        // fragment not yet attached to its activity throws IllegalStateException.
        activity.getFragmentManager().beginTransaction().add(fragment, FRAGMENT_TAG).commitNow();
        // Only the missing names go to the system: with CAMERA held and READ_PHONE_STATE not, the
        // request holds READ_PHONE_STATE alone.
        fragment.requestPermissions(missing.toArray(new String[0]), REQUEST_CODE);
    }

    /**
     * Permissions not asked were granted already when ensureEach checked them.
     */
    private static void report(PermissionsObserver observer, String[] permissions, String[] asked, int[] results) {
        List<String> answered = Arrays.asList(asked);
        boolean allGranted = true;
        for (String name : permissions) {
            int i = answered.indexOf(name);
            // A name missing from asked counts as granted; with asked {READ_PHONE_STATE} and
            // results {DENIED}, CAMERA gives true and READ_PHONE_STATE false, so allGranted ends
            // false.
            boolean granted = i < 0 || results[i] == PackageManager.PERMISSION_GRANTED;
            allGranted &= granted;
            observer.onNext(new Permission(name, granted));
        }
        if (allGranted) {
            observer.onGranted();
        } else {
            observer.onDenied();
        }
        observer.onComplete(allGranted ? "granted" : "denied");
    }

    /**
     * Receives the system's answer and leaves once it has reported it.
     */
    public static class RequestFragment extends Fragment {
        /**
         * Both are set by ensureEach before the fragment is added, and report reads them when the
         * answer arrives.
         */
        private PermissionsObserver observer;
        private String[] permissions;

        @Override
        public void onRequestPermissionsResult(int requestCode, String[] asked, int[] results) {
            // commitAllowingStateLoss lets the removal go through even if the activity has already
            // saved its state when the answer comes.
            getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            report(observer, permissions, asked, results);
        }
    }
}
