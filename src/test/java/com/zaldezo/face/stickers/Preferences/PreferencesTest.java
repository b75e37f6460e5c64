/*
 * Checks three things: that AISPreference turns a bitmap into data and back, that it deletes files
 * in the app's external "aisPreferece" folder, and that CameraSc.cameraAllowed finishes an
 * activity running under this app's package.
 */
package com.zaldezo.face.stickers.Preferences;

import static org.junit.Assert.*;

import android.app.Activity;
import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.Color;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class PreferencesTest {

    @Test
    public void preferenceFolderBitmapsRemoveAndClear() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        AISPreference preference = AISPreference.getInstance(app);
        File folder = new File(app.getExternalFilesDir(null), "aisPreferece");
        assertTrue(folder.isDirectory());

        Bitmap bitmap = Bitmap.createBitmap(3, 2, Bitmap.Config.ARGB_8888);
        bitmap.setPixel(2, 1, Color.BLUE);
        // A blue pixel at the bottom-right of a 3 by 2 bitmap must survive the round trip, and
        // null must deserialize to null.
        Bitmap back = preference.deserializeBitmap(preference.serializeBitmap(bitmap));
        assertEquals(Color.BLUE, back.getPixel(2, 1));
        assertNull(preference.deserializeBitmap(null));

        assertTrue(new File(folder, "a.txt").createNewFile());
        assertTrue(new File(folder, "b.txt").createNewFile());
        // Expects the key "a" to delete a.txt and the absent key "missing" to pass without an
        // exception, which leaves only b.txt.
        preference.remove("a", "missing");
        assertArrayEquals(new String[]{"b.txt"}, folder.list());
        preference.clear();
        assertEquals(0, folder.list().length);
    }

    @Test
    public void packageCheckFinishesThisAppsActivity() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Robolectric gives the bare activity the app's own package name, which is the case the
        // check is expected to act on.
        assertEquals("com.zaldezo.face.stickers", activity.getPackageName());
        CameraSc.cameraAllowed(activity);
        assertTrue(activity.isFinishing());
    }
}
