/*
 * Stores the CropIwaView that a concrete binding locates in the inflated layout and passes in. The
 * local field count goes unchanged to ViewDataBinding.
 */
package com.solmeno.id3.ui.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding for the picture crop screen.
 */
public abstract class ActivityPictureCropBinding extends ViewDataBinding {
    @NonNull
    public final com.steelkiwi.cropiwa.CropIwaView cropView;

    public ActivityPictureCropBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.steelkiwi.cropiwa.CropIwaView cropView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cropView = cropView;
    }
}
