/*
 * Declares the hub setting screen's scroll view and a public model slot, which the subclass's
 * setModel is declared to fill; the slot is null until something assigns it.
 */
package com.solmeno.id3.ui.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding for the hub setting screen.
 */
public abstract class ActivityHubSettingBinding extends ViewDataBinding {
    @NonNull
    public final androidx.core.widget.NestedScrollView scrollView;

    /**
     * Nullable public slot for the bound model; nothing in this class assigns it.
     */
    @Nullable
    public com.solmeno.id3.ui.module.hub.xmlmodel.HubSettingXmlModel mModel;

    public ActivityHubSettingBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.core.widget.NestedScrollView scrollView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.scrollView = scrollView;
    }

    public abstract void setModel(@Nullable com.solmeno.id3.ui.module.hub.xmlmodel.HubSettingXmlModel model);
}
