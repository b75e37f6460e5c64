/*
 * Drives CropActivity with a generated 40 by 20 PNG, read either from a file path or from a
 * content address. Then checks the crop view, the nine-entry ratio menu, the rotate, close and
 * save buttons, the hand-off of the crop to EditActivity, and that resuming clears EditActivity's
 * statics.
 */
package com.zaldezo.face.stickers.activity;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;

import com.zaldezo.face.stickers.R;
import com.zaldezo.face.stickers.customlibs.simplecropview.CropImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class CropActivityTest {

    /** A 40x20 white picture whose top-left pixel is red. */
    private static byte[] png() {
        Bitmap bitmap = Bitmap.createBitmap(40, 20, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.WHITE);
        bitmap.setPixel(0, 0, Color.RED);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // PNG is lossless, so the red corner pixel decodes back exactly; the quality argument has
        // no effect for PNG.
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        return out.toByteArray();
    }

    private static ActivityController<CropActivity> open(String imageUri) {
        Intent intent = new Intent().putExtra("imageuri", imageUri);
        ActivityController<CropActivity> controller = Robolectric.buildActivity(CropActivity.class, intent).setup();
        // Runs any work posted to the main thread during setup, so the picture and the menu are in
        // place before a test asserts.
        shadowOf(Looper.getMainLooper()).idle();
        return controller;
    }

    private static CropActivity openPng() throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "picture.png");
        // The extra holds a plain file path, not a file: address, so the screen is expected to
        // accept both this form and content addresses.
        Files.write(file.toPath(), png());
        return open(file.getPath()).get();
    }

    private static Bitmap crop(CropActivity activity) {
        return ((CropImageView) activity.findViewById(R.id.iv_cropview)).getCroppedBitmap();
    }

    @Test
    public void opensPictureFromPathOrContentUri() throws Exception {
        CropActivity fromPath = openPng();
        assertNotNull(((ImageView) fromPath.findViewById(R.id.iv_cropview)).getDrawable());
        // A width of 40 shows that the default first menu entry cuts across the whole picture
        // width.
        assertEquals(40, crop(fromPath).getWidth());

        Uri content = Uri.parse("content://media/external/images/media/7");
        // Robolectric's resolver serves these bytes for the content address, so this case needs no
        // file.
        shadowOf(RuntimeEnvironment.getApplication().getContentResolver()).registerInputStream(content, new ByteArrayInputStream(png()));
        assertEquals(20, crop(open(content.toString()).get()).getHeight());
    }

    @Test
    public void missingFileLeavesNothingToSaveUntilClosed() {
        CropActivity activity = open("/no/such/picture.png").get();
        assertFalse(activity.isFinishing());
        // No picture was decoded, so the view has nothing to crop and returns null, yet the screen
        // stays open.
        assertNull(crop(activity));
        activity.findViewById(R.id.closeBtn).performClick();
        assertTrue(activity.isFinishing());
        activity.findViewById(R.id.saveBtn).performClick();
        assertNull(shadowOf(activity.getApplication()).getNextStartedActivity());
    }

    @Test
    public void menuRatioThenSaveHandsCropToEditScreen() throws Exception {
        CropActivity activity = openPng();
        RecyclerView menu = activity.findViewById(R.id.BottomMenuRecycleView);
        assertEquals(9, menu.getAdapter().getItemCount());
        assertTrue(menu.getChildAt(0).isSelected());

        menu.getChildAt(1).performClick();
        // Lets the RecyclerView rebind after notifyDataSetChanged, so the selected states are
        // current before they are read.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(menu.getChildAt(1).isSelected());
        assertFalse(menu.getChildAt(0).isSelected());

        activity.findViewById(R.id.saveBtn).performClick();
        Bitmap cropped = BaseActivity.getFinalCropedImage();
        // The 20 by 20 result matches a 1:1 frame. For the 40 by 20 picture, 40*1 > 20*1, so the
        // width becomes 20*1/1 = 20 and the frame starts at x = (40-20)/2 = 10.
        assertEquals(20, cropped.getWidth());
        assertEquals(20, cropped.getHeight());
        assertTrue(activity.isFinishing());
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(EditActivity.class.getName(), next.getComponent().getClassName());

        EditActivity edit = Robolectric.buildActivity(EditActivity.class, next).setup().get();
        // The same object is expected, so the crop passes by reference through BaseActivity and is
        // not copied.
        assertSame(cropped, EditActivity.origBitmap);
        assertNotNull(((ImageView) edit.findViewById(R.id.iv_editimage)).getDrawable());
    }

    @Test
    public void rotateButtonsTurnRightAndLeft() throws Exception {
        CropActivity activity = openPng();
        activity.findViewById(R.id.buttonRotateRight).performClick();
        assertEquals(20, crop(activity).getWidth());
        // A 90 degree turn maps (x, y) to (H-1-y, x) with H = 20, which moves the red pixel from
        // (0, 0) to (19, 0). A width of 20 shows the whole turned picture is cut.
        assertEquals(Color.RED, crop(activity).getPixel(19, 0));

        activity.findViewById(R.id.buttonRotateLeft).performClick();
        assertEquals(40, crop(activity).getWidth());
        assertEquals(Color.RED, crop(activity).getPixel(0, 0));
    }

    @Test
    public void resumeDropsEarlierEditBitmaps() {
        ActivityController<CropActivity> controller = open("/no/such/picture.png");
        // Set by hand so the test can see the resume clear them; the missing picture does not
        // matter for this check.
        EditActivity.origBitmap = EditActivity.updateBitmap = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888);
        controller.pause().resume();
        assertNull(EditActivity.origBitmap);
        assertNull(EditActivity.updateBitmap);
    }
}
