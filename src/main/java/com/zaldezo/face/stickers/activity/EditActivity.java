/*
 * Shows the bitmap the crop screen stored through BaseActivity, and keeps it in two public static
 * fields that other screens can reach.
 */
package com.zaldezo.face.stickers.activity;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.widget.ImageView;

import com.zaldezo.face.stickers.R;

/**
 * Shows the image cropped in CropActivity.
 */
public class EditActivity extends BaseActivity {

    public static Bitmap origBitmap;
    public static Bitmap updateBitmap;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit);
        origBitmap = getFinalCropedImage();
        // Both fields refer to the same bitmap object, so changing one changes the other.
        updateBitmap = origBitmap;
        ((ImageView) findViewById(R.id.iv_editimage)).setImageBitmap(updateBitmap);
    }
}
