package com.zaldezo.face.stickers.constants;

import com.nostra13.universalimageloader.core.DisplayImageOptions;

/**
 * Values shared by the app's screens.
 */
public class Constants {

    public static DisplayImageOptions options = DisplayImageOptions.createSimple();
}
