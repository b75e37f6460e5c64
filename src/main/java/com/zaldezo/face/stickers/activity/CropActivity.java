/*
 * Lets the user crop an image given by a path or content URI, then hands the cropped bitmap to the
 * editing screen. onCreate first calls initCrop, which fills the bottom menu and finds the views.
 * It then starts loading the image into the crop view and attaches the save, close and rotate
 * handlers. Each bottom menu tap is turned into a crop mode or a custom ratio by the item's id.
 * Saving stores the bitmap through a static setter on BaseActivity, and onResume clears
 * EditActivity's static bitmaps.
 */
package com.zaldezo.face.stickers.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.zaldezo.face.stickers.Interface.bottomMenuItemClickListener;
import com.zaldezo.face.stickers.R;
import com.zaldezo.face.stickers.activity.utils.MenuLoad;
import com.zaldezo.face.stickers.adapter.BottomMenuAdapter;
import com.zaldezo.face.stickers.app.Ads;
import com.zaldezo.face.stickers.constants.Constants;
import com.zaldezo.face.stickers.customlibs.simplecropview.CropImageView;
import com.zaldezo.face.stickers.customlibs.simplecropview.callback.LoadCallback;
import com.zaldezo.face.stickers.model.BottomMenuModel;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.List;

public class CropActivity extends AppCompatActivity {

    public DisplayImageOptions options = Constants.options;
    CropImageView iv_cropimage;
    ImageView btnClose, btnSave;
    ImageButton buttonRotateLeft, buttonRotateRight;
    private RelativeLayout ratio_free, ratio_1_1, ratio_3_2, ratio_16_9, ratio_9_16;
    private ImageLoader imageLoader;
    /**
     * Stays null until onCreate parses the intent extra into it, and it is then passed to the crop
     * view's load call.
     */
    private Uri mSourceUri = null;
    private RecyclerView BottomMenuRecyclerView;
    private BottomMenuAdapter mbottomMenuAdapter;
    RelativeLayout main_layout;
    private Ads ads;

    /**
     * Passed to the image load in onCreate; both callbacks are empty, so neither a failed nor a
     * successful load causes any further action here.
     */
    private final LoadCallback mLoadCallback = new LoadCallback() {
        @Override
        public void onError(Throwable e) {

        }

        @Override
        public void onSuccess() {

        }
    };


    View.OnClickListener RotateListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {

            // Both rotate buttons share this listener, and the view id picks the direction: the
            // left button rotates by minus 90 degrees, the right by plus 90.
            switch (v.getId()) {
                case R.id.buttonRotateLeft:
                    iv_cropimage.rotateImage(CropImageView.RotateDegrees.ROTATE_M90D);
                    break;
                case R.id.buttonRotateRight:
                    iv_cropimage.rotateImage(CropImageView.RotateDegrees.ROTATE_90D);
                    break;


            }

        }

    };
    LinearLayoutManager horizontalLayoutManager;
    private List<BottomMenuModel> BottomMenuList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_crop);

        // Must run before the lines below, because it assigns imageLoader, btnSave, btnClose,
        // iv_cropimage and the rotate buttons that they use.
        initCrop();
        ads = new Ads(getApplicationContext());
        imageLoader.init(ImageLoaderConfiguration.createDefault(this));
        btnSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no cropped bitmap the screen simply closes and the editor is never opened.
                if (iv_cropimage.getCroppedBitmap() == null) {
                    finish();
                    return;
                }
                // The bitmap reaches EditActivity through this static setter; the intent carries
                // no extras.
                BaseActivity.setFinalCropedImage(iv_cropimage.getCroppedBitmap());
                Intent intent = new Intent(CropActivity.this, EditActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                // The intent is handed to the ad helper instead of being started directly here,
                // and this screen then finishes.
                ads.showInterstitial(intent);
                finish();
            }
        });

        btnClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        String uri = getIntent().getStringExtra("imageuri");
        if (!uri.contains("content"))
            uri = "file://" + uri;

        if (mSourceUri == null) {
            mSourceUri = Uri.parse(uri);
        }

        iv_cropimage.load(mSourceUri)
                .execute(mLoadCallback);

        buttonRotateLeft.setOnClickListener(RotateListener);
        buttonRotateRight.setOnClickListener(RotateListener);

    }

    /**
     * loadMenu runs first, so the bottom menu is built before the other views are looked up.
     */
    public void initCrop() {
        loadMenu();
        buttonRotateLeft = findViewById(R.id.buttonRotateLeft);
        buttonRotateRight = findViewById(R.id.buttonRotateRight);
        imageLoader = ImageLoader.getInstance();
        iv_cropimage = findViewById(R.id.iv_cropview);
        main_layout = findViewById(R.id.main_layout);
        btnClose = findViewById(R.id.closeBtn);
        btnSave = findViewById(R.id.saveBtn);
    }

    /**
     * The adapter is given the still empty list, which is filled afterwards from MenuLoad.
     * notifyDataSetChanged then shows the new items, and setSel(0) marks the first one as
     * selected.
     */
    private void loadMenu() {
        MenuLoad loadmenu = new MenuLoad(this);
        BottomMenuRecyclerView = findViewById(R.id.BottomMenuRecycleView);
        mbottomMenuAdapter = new BottomMenuAdapter(getApplicationContext(), BottomMenuList, listener);
        horizontalLayoutManager = new LinearLayoutManager(CropActivity.this, LinearLayoutManager.HORIZONTAL, false);
        BottomMenuRecyclerView.setLayoutManager(horizontalLayoutManager);
        BottomMenuRecyclerView.setAdapter(mbottomMenuAdapter);
        BottomMenuList.addAll(loadmenu.getBottomMenuCropList());
        mbottomMenuAdapter.notifyDataSetChanged();
        mbottomMenuAdapter.setSel(0);

    }

    bottomMenuItemClickListener listener = new bottomMenuItemClickListener() {
        @Override
        public void onItemClick(View v, int pos) {
            // Centres the tapped item with an offset of half the list width minus half the item
            // width. For example, a 1080 px list and a 200 px item give 540 - 100 = 440 px from
            // the left edge.
            int itemPosition = BottomMenuRecyclerView.getChildPosition(v);
            int scroll = (BottomMenuRecyclerView.getWidth() / 2) - (v.getWidth() / 2);
            horizontalLayoutManager.scrollToPositionWithOffset(itemPosition, scroll);
            // Chooses by the item's id, not its position: 1 free, 2 square, 3 fit image, 4 to 7
            // fixed ratios, 8 a custom 2:1 and 9 a custom 2:3. Any other id leaves the crop mode
            // unchanged.
            switch (BottomMenuList.get(pos).getItemId()) {
                case 1:
                    iv_cropimage.setCropMode(CropImageView.CropMode.FREE);
                    break;
                case 2:
                    iv_cropimage.setCropMode(CropImageView.CropMode.SQUARE);
                    break;
                case 3:
                    iv_cropimage.setCropMode(CropImageView.CropMode.FIT_IMAGE);
                    break;
                case 4:
                    iv_cropimage.setCropMode(CropImageView.CropMode.RATIO_3_4);
                    break;
                case 5:
                    iv_cropimage.setCropMode(CropImageView.CropMode.RATIO_4_3);
                    break;
                case 6:
                    iv_cropimage.setCropMode(CropImageView.CropMode.RATIO_9_16);
                    break;
                case 7:
                    iv_cropimage.setCropMode(CropImageView.CropMode.RATIO_16_9);
                    break;
                case 8:
                    iv_cropimage.setCustomRatio(2, 1);
                    break;
                case 9:
                    iv_cropimage.setCustomRatio(2, 3);
                    break;
            }
        }
    };

    /**
     * Inserts the bitmap into the device media store under the title "Title" and parses the
     * returned string into a URI.
     */
    private Uri getImageUri(Context inContext, Bitmap inImage) {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        inImage.compress(Bitmap.CompressFormat.JPEG, 100, bytes);
        String path = MediaStore.Images.Media.insertImage(inContext.getContentResolver(), inImage, "Title", null);
        return Uri.parse(path);
    }

    /**
     * Runs on each return to this screen, setting EditActivity's static bitmaps to null so that no
     * earlier edit's images stay held in them while cropping.
     */
    public void onResume() {
        super.onResume();
        EditActivity.origBitmap = null;
        EditActivity.updateBitmap = null;
    }

}
