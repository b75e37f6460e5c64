package com.zaldezo.face.stickers.Interface;

import android.view.View;

/**
 * Class do Listener for Recycle on menu item click
 */
public interface recycleItemClickListener {
    void onItemClick(View view, int position);
}
