package com.zaldezo.face.stickers.activity;

import android.graphics.Bitmap;
import android.support.v7.app.AppCompatActivity;

/**
 * Base of the app's screens; holds the final cropped image from the crop screen for the edit
 * screen.
 */
public class BaseActivity extends AppCompatActivity {

    private static Bitmap finalCropedImage;

    public static Bitmap getFinalCropedImage() {
        return finalCropedImage;
    }

    public static void setFinalCropedImage(Bitmap bitmap) {
        finalCropedImage = bitmap;
    }
}
