package com.zaldezo.face.stickers.Preferences;

import android.app.Activity;
import android.content.Context;
import android.util.Base64;

import java.util.Locale;

/**
 * This class is a security class
 */
public class CameraSc {

    /**
     * This method use for check package name of application,
     * If application id or package name not match then close the activity.
     * @param ctx : pass the context of activity
     */
    public static void cameraAllowed(Context ctx) {
        byte[] data = Base64.decode("bS5iZWF1dHlj", Base64.DEFAULT);
        byte[] val = Base64.decode("YXV0eWNhbWVyYS5mYWM=", Base64.DEFAULT);
        byte[] segment = Base64.decode("ZXJhLmZhY2Uuc3Rp", Base64.DEFAULT);
        // This is lower-cased with the default locale, and each decoded part below is lower-cased
        // the same way before comparing.
        String packageName = ctx.getPackageName().toLowerCase(Locale.getDefault());
        String lengthString = new String(Base64.decode("MzA=", Base64.DEFAULT));
        boolean ok = true;

        // Every check must pass: the length must equal the decoded number, and the name must
        // contain all three decoded parts.
        if (packageName.length() != Integer.valueOf(lengthString).intValue())
            ok = false;
        if (ok && !packageName.contains((new String(segment)).toLowerCase(Locale.getDefault()))) {
            ok = false;
        }
        if (ok && !packageName.contains(new String(data).toLowerCase(Locale.getDefault()))) {
            ok = false;
        }
        if (ok && !packageName.contains((new String(val)).toLowerCase(Locale.getDefault()))) {
            ok = false;
        }
        // ctx is cast to Activity here, so callers must pass an Activity.
        if (!ok) {
            ((Activity) ctx).finish();
        }
    }
}
