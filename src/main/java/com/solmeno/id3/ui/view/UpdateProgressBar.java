package com.solmeno.id3.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

import unnamed.ProgressBarStyler;

/**
 * Horizontal bar of a hub's firmware update. Its drawables go through ProgressBarStyler, so bitmap
 * layers are drawn as rounded bars.
 */
public class UpdateProgressBar extends ProgressBar {

    public UpdateProgressBar(Context context) {
        this(context, null);
    }

    public UpdateProgressBar(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.progressBarStyleHorizontal);
    }

    public UpdateProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        new ProgressBarStyler(this).applyStyle(attrs, defStyleAttr);
    }
}
