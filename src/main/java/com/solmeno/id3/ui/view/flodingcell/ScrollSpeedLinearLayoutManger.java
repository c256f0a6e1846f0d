package com.solmeno.id3.ui.view.flodingcell;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

/** Vertical list layout whose scrolling can be switched off, e.g. while a row is being dragged. */
public class ScrollSpeedLinearLayoutManger extends LinearLayoutManager {

    private boolean scrollEnabled = true;

    public ScrollSpeedLinearLayoutManger(Context context) {
        super(context);
    }

    public void setScrollEnabled(boolean scrollEnabled) {
        this.scrollEnabled = scrollEnabled;
    }

    @Override
    public boolean canScrollVertically() {
        return scrollEnabled && super.canScrollVertically();
    }
}
