package com.zaldezo.face.stickers.customlibs.simplecropview.callback;

/**
 * Stand-in for the crop view library's load callback: told once a picture is shown or can't be.
 */
public interface LoadCallback {
    void onSuccess();

    void onError(Throwable e);
}
