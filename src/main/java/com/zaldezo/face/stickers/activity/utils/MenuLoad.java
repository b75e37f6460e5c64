package com.zaldezo.face.stickers.activity.utils;

import android.content.Context;

import com.zaldezo.face.stickers.R;
import com.zaldezo.face.stickers.model.BottomMenuModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Builds the entries of the bottom menus.
 */
public class MenuLoad {

    private final Context context;

    public MenuLoad(Context context) {
        this.context = context;
    }

    /**
     * @return the crop ratios, with item ids 1 to 9 in the order of R.array.crop_menu
     */
    public List<BottomMenuModel> getBottomMenuCropList() {
        List<BottomMenuModel> list = new ArrayList<>();
        String[] titles = context.getResources().getStringArray(R.array.crop_menu);
        for (int i = 0; i < titles.length; i++) {
            list.add(new BottomMenuModel(i + 1, titles[i]));
        }
        return list;
    }
}
