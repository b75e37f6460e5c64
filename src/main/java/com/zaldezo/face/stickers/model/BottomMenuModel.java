package com.zaldezo.face.stickers.model;

/**
 * One entry of a bottom menu: its item id and the label it shows.
 */
public class BottomMenuModel {

    private final int itemId;
    private final String title;

    public BottomMenuModel(int itemId, String title) {
        this.itemId = itemId;
        this.title = title;
    }

    public int getItemId() {
        return itemId;
    }

    public String getTitle() {
        return title;
    }
}
