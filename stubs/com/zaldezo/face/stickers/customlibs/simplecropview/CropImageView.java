/*
 * Keeps the source address, the decoded picture and a ratio pair; load only stores the address,
 * and execute does all the reading.
 */
package com.zaldezo.face.stickers.customlibs.simplecropview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.net.Uri;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.zaldezo.face.stickers.customlibs.simplecropview.callback.LoadCallback;

import java.io.IOException;
import java.io.InputStream;

/**
 * Stand-in for the outside crop view library, which no registry serves: shows a picture with a
 * frame of the chosen ratio over it, turns it by 90 degrees, and cuts the largest centred frame
 * of that ratio out of it.
 */
public class CropImageView extends ImageView {

    public enum RotateDegrees {
        ROTATE_90D, ROTATE_M90D
    }

    /** Ratio x:y of the frame; 0:0 keeps the whole picture. */
    public enum CropMode {
        FREE(0, 0), SQUARE(1, 1), FIT_IMAGE(0, 0), RATIO_3_4(3, 4), RATIO_4_3(4, 3), RATIO_9_16(9, 16), RATIO_16_9(16, 9);

        final int x, y;

        CropMode(int x, int y) {
            this.x = x;
            this.y = y;
        }
    }

    private final Paint framePaint = new Paint();
    private Uri source;
    private Bitmap picture;
    private int ratioX, ratioY;

    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        framePaint.setStyle(Paint.Style.STROKE);
        framePaint.setStrokeWidth(3);
        framePaint.setColor(Color.WHITE);
    }

    public CropImageView load(Uri uri) {
        source = uri;
        return this;
    }

    /**
     * Reads and shows the picture given to load, then tells callback whether it could.
     */
    public void execute(LoadCallback callback) {
        // Reads and decodes on the calling thread and calls back before execute returns, whereas
        // SimpleCropView's load runs on a background thread and reports later on the main thread.
        try (InputStream in = getContext().getContentResolver().openInputStream(source)) {
            Bitmap loaded = BitmapFactory.decodeStream(in);
            if (loaded == null) {
                throw new IOException("Not a picture: " + source);
            }
            setPicture(loaded);
        } catch (Exception e) {
            callback.onError(e);
            return;
        }
        callback.onSuccess();
    }

    public void rotateImage(RotateDegrees degrees) {
        if (picture != null) {
            Matrix matrix = new Matrix();
            matrix.postRotate(degrees == RotateDegrees.ROTATE_90D ? 90 : -90);
            setPicture(Bitmap.createBitmap(picture, 0, 0, picture.getWidth(), picture.getHeight(), matrix, true));
        }
    }

    public void setCropMode(CropMode mode) {
        setCustomRatio(mode.x, mode.y);
    }

    public void setCustomRatio(int ratioX, int ratioY) {
        this.ratioX = ratioX;
        this.ratioY = ratioY;
        invalidate();
    }

    public Bitmap getCroppedBitmap() {
        if (picture == null) {
            return null;
        }
        Rect frame = frame();
        return Bitmap.createBitmap(picture, frame.left, frame.top, frame.width(), frame.height());
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (picture != null) {
            RectF shown = new RectF(frame());
            getImageMatrix().mapRect(shown);
            shown.offset(getPaddingLeft(), getPaddingTop());
            canvas.drawRect(shown, framePaint);
        }
    }

    private void setPicture(Bitmap bitmap) {
        picture = bitmap;
        setImageBitmap(bitmap);
    }

    /** The largest centred rectangle of the ratio inside the picture. */
    private Rect frame() {
        int width = picture.getWidth(), height = picture.getHeight();
        if (ratioX > 0 && ratioY > 0) {
            if (width * ratioY > height * ratioX) {
                width = Math.max(1, height * ratioX / ratioY);
            } else {
                height = Math.max(1, width * ratioY / ratioX);
            }
        }
        int left = (picture.getWidth() - width) / 2, top = (picture.getHeight() - height) / 2;
        return new Rect(left, top, left + width, top + height);
    }
}
