/*
 * Reads the device's ANDROID_ID from secure settings; AdmanagerTest expects it as the app model's
 * device_id.
 */
package com.mm.game.spiderman.tool;

import android.content.Context;
import android.provider.Settings;

public class Apputils {
    public static String getAndroidId(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }
}
