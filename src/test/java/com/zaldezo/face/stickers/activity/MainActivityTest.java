/*
 * Checks that MainActivity asks for an image on start, forwards a picked content address to
 * CropActivity under "imageuri", and finishes whether or not a picture was picked.
 */
package com.zaldezo.face.stickers.activity;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * JUnit builds a new test instance for each test, so each test starts from a fresh activity
     * whose onCreate has already sent the pick request.
     */
    private final MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    private final ShadowActivity shadow = shadowOf(activity);

    @Test
    public void pickedPictureOpensCropScreen() {
        Intent ask = shadow.getNextStartedActivity();
        assertEquals(Intent.ACTION_GET_CONTENT, ask.getAction());
        assertEquals("image/*", ask.getType());

        Uri picked = Uri.parse("content://media/external/images/media/7");
        // receiveResult feeds the result to onActivityResult as if the picker had returned it.
        shadow.receiveResult(ask, Activity.RESULT_OK, new Intent().setData(picked));
        Intent crop = shadow.getNextStartedActivity();
        assertEquals(CropActivity.class.getName(), crop.getComponent().getClassName());
        assertEquals(picked.toString(), crop.getStringExtra("imageuri"));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void nothingPickedCloses() {
        shadow.receiveResult(shadow.getNextStartedActivity(), Activity.RESULT_CANCELED, null);
        assertNull(shadow.getNextStartedActivity());
        assertTrue(activity.isFinishing());
    }
}
