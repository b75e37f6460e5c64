package com.zaldezo.face.stickers.Interface;

import android.view.View;

/**
 * Class for Stickers Menu Item Click listener
 */
public interface stickersMenuItemClickListener {
    void onItemClick(View view, int position);
}
