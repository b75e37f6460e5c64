package com.zaldezo.face.stickers.Preferences;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.ByteArrayOutputStream;
import java.io.File;

/**
 * AIS Preference class for store data in file in local storage.
 */
public class AISPreference {

    /**
     * Shared by all instances, and every constructor or getInstance call points it at the same
     * folder.
     */
    static File prefFile;

    static AISPreference aisPreference;
    private static Context context;

    public AISPreference(Context context) {
        this.context = context;
        prefFile = new File(this.context.getExternalFilesDir(null), "aisPreferece");
        prefFile.mkdirs();
    }

    /**
     * This method use to create instance of class
     * @param ctx pass activity context
     * @return instance of this class
     */
    public static AISPreference getInstance(Context ctx) {
        context = ctx;
        if (aisPreference == null) {
            aisPreference = new AISPreference(ctx);
        }
        // This is rebuilt on every call, so prefFile follows the latest context even when the
        // instance already exists.
        prefFile = new File(context.getExternalFilesDir(null), "aisPreferece");
        prefFile.mkdirs();
        return aisPreference;
    }


    /**
     * Serialize Bitmap to byte Array
     * @param bmp Bitmap
     * @return byte array of bitmap
     */
    public byte[] serializeBitmap(Bitmap bmp) {
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        // PNG is lossless, so the quality value 100 has no effect.
        bmp.compress(Bitmap.CompressFormat.PNG, 100, stream);
        return stream.toByteArray();
    }

    /**
     * Deserialize byte array to Bitmap
     * @param byteArray byte array
     * @return Bitmap of given array
     */
    public Bitmap deserializeBitmap(byte[] byteArray) {
        if (byteArray != null) {
            return BitmapFactory.decodeByteArray(byteArray, 0, byteArray.length);
        } else {
            return null;
        }
    }

    /**
     * Remove preference given argument
     * @param keys String of given keys
     */
    public void remove(String... keys) {
        for (String key : keys) {
            // Each key is stored as a file named key + ".txt", and keys with no file are skipped.
            File file = new File(prefFile, key + ".txt");
            if (file.exists()) {
                file.delete();
            }
        }
    }

    /**
     * clear all existing file in AISPreference folder.
     */
    public void clear() {
        File[] filelist = prefFile.listFiles();
        for (File file : filelist) {
            file.delete();
        }
    }
}
