package com.zaldezo.face.stickers.Interface;

/**
 * Class do Listener  for Smooth Image Fragment.
 */
public interface SmoothImageFragmentListener {

    void onSmoothChanged(float smooth);

    void onWhiteChanged(float white);

    void onEditStarted();

    void onEditCompleted();
}
