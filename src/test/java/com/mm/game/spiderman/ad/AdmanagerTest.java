package com.mm.game.spiderman.ad;

import static org.junit.Assert.assertEquals;

import android.os.Build;
import android.provider.Settings;

import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class AdmanagerTest {
    @Test
    public void appModelReportsAppAndDevice() {
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(),
                Settings.Secure.ANDROID_ID, "a1b2c3");

        Map<?, ?> json = new Gson().fromJson(Admanager.getAppModel(), Map.class);

        assertEquals(Map.of("app_id", "com.mm.game.spiderman", "device_id", "a1b2c3",
                "device_model", Build.MODEL, "sdk_version", "12",
                "system_version", Build.VERSION.RELEASE), json);
    }
}
