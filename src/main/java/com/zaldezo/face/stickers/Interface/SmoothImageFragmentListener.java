package com.zaldezo.face.stickers.Interface;

/**
 * Class do Listener  for Smooth Image Fragment.
 */
public interface SmoothImageFragmentListener {

    /**
     * The capitalised name OnEditCompleted differs from onEditStarted, so implementers must match
     * it exactly.
     */
    void onSmoothChanged(float smooth);

    void onWhiteChanged(float white);

    void onEditStarted();

    void OnEditCompleted();
}
