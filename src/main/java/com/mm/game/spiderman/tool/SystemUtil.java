/*
 * Reports the Android release string; AdmanagerTest expects it as the app model's system_version.
 */
package com.mm.game.spiderman.tool;

import android.os.Build;

public class SystemUtil {
    /**
     * The Android release, such as "14".
     */
    public static String getSystemVersion() {
        return Build.VERSION.RELEASE;
    }
}
