package com.solmeno.id3.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewOutlineProvider;
import android.widget.FrameLayout;

/**
 * Card-like container of list rows: it casts a soft shadow around its background (the outline of
 * the background, raised by 4dp unless the layout sets an elevation).
 */
public class UIShadowLayout extends FrameLayout {

    public UIShadowLayout(Context context) {
        this(context, null);
    }

    public UIShadowLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public UIShadowLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOutlineProvider(ViewOutlineProvider.BACKGROUND);
        setClipToPadding(false);
        if (getElevation() == 0f) {
            setElevation(4 * getResources().getDisplayMetrics().density);
        }
    }
}
