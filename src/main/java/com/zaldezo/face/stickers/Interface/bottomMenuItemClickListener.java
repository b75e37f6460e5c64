package com.zaldezo.face.stickers.Interface;

import android.view.View;

/**
 * Class do Listener for open bottom menu.
 */
public interface bottomMenuItemClickListener {
    /**
     * CropActivity uses position to index its menu list and view to centre the tapped item.
     */
    void onItemClick(View view, int position);
}
