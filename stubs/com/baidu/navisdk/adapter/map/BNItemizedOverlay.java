/*
 * Stand-in for the Baidu navigation SDK's BNItemizedOverlay: a set of marked points with one icon;
 * show() marks it shown (the stand-in draws no guidance map).
 */
package com.baidu.navisdk.adapter.map;

import android.graphics.drawable.Drawable;

import java.util.ArrayList;
import java.util.List;

public class BNItemizedOverlay {

    private final Drawable marker;
    private final List<BNOverlayItem> items = new ArrayList<BNOverlayItem>();
    private boolean shown;

    public BNItemizedOverlay(Drawable marker) {
        this.marker = marker;
    }

    public void addItem(BNOverlayItem item) {
        items.add(item);
    }

    public void show() {
        shown = true;
    }
}
