package com.zaldezo.face.stickers.app;

import android.content.Context;
import android.content.Intent;

/**
 * Stand-in for the ad service, which is not rebuilt here: it shows no ad and starts the intent
 * it is handed from the context it was given.
 */
public class Ads {

    private final Context context;

    public Ads(Context context) {
        this.context = context;
    }

    public void showInterstitial(Intent intent) {
        context.startActivity(intent);
    }
}
