/*
 * Asks the system picker for any image, passes the chosen content address to CropActivity as the
 * string extra "imageuri", and closes itself whatever the result.
 */
package com.zaldezo.face.stickers.activity;

import android.content.Intent;
import android.os.Bundle;

/**
 * The app's start: asks for a picture and opens the crop screen with it.
 */
public class MainActivity extends BaseActivity {

    private static final int PICK_IMAGE = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The bundle is null only on first creation, so a recreated screen does not open the
        // picker a second time.
        if (savedInstanceState == null) {
            startActivityForResult(new Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), PICK_IMAGE);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && data != null && data.getData() != null) {
            startActivity(new Intent(this, CropActivity.class).putExtra("imageuri", data.getData().toString()));
        }
        finish();
    }
}
