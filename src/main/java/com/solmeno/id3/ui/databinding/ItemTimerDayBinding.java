/*
 * Abstract data-binding base for a week-day cell of the timer setting screen. It holds the cell's
 * check box, handed in by the concrete binding's constructor, and the nullable
 * TimerSettingItemXmlModel for setModel.
 */
package com.solmeno.id3.ui.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding for a week-day cell of the timer setting screen.
 */
public abstract class ItemTimerDayBinding extends ViewDataBinding {
    /**
     * Final and assigned once in the constructor, so it stays the same view for the binding's
     * whole life.
     */
    @NonNull
    public final android.widget.CheckBox checkBox;

    @Nullable
    public com.solmeno.id3.ui.module.timer.xmlmodel.TimerSettingItemXmlModel mModel;

    public ItemTimerDayBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.CheckBox checkBox) {
        super(_bindingComponent, _root, _localFieldCount);
        this.checkBox = checkBox;
    }

    public abstract void setModel(@Nullable com.solmeno.id3.ui.module.timer.xmlmodel.TimerSettingItemXmlModel model);
}
