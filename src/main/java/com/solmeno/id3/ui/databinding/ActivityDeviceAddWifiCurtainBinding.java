/*
 * Holds the seven views that a concrete subclass passes in, plus a slot for a
 * DeviceAddWifiXmlModel. The constructor stores the views and passes the observed-field count to
 * ViewDataBinding, and subclasses must implement setModel.
 */
package com.solmeno.id3.ui.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.solmeno.id3.ui.module.device.xmlmodel.DeviceAddWifiXmlModel;
import com.solmeno.id3.ui.view.UIEditText;
import com.solmeno.id3.ui.view.UITextView;

public abstract class ActivityDeviceAddWifiCurtainBinding extends ViewDataBinding {
    /**
     * Stays null until assigned; this class only declares it.
     */
    public DeviceAddWifiXmlModel model;
    @NonNull
    public final ImageView iconView;
    @NonNull
    public final Button firstButton;
    @NonNull
    public final Button secondButton;
    @NonNull
    public final UIEditText inputText;
    @NonNull
    public final ImageView statusIcon;
    @NonNull
    public final RecyclerView deviceList;
    @NonNull
    public final UITextView titleText;

    /**
     * localFieldCount is the number of observable slots the subclass registers. The views are
     * stored as given, with no null check.
     */
    public ActivityDeviceAddWifiCurtainBinding(Object bindingComponent, View root, int localFieldCount
        , ImageView iconView
        , Button firstButton
        , Button secondButton
        , UIEditText inputText
        , ImageView statusIcon
        , RecyclerView deviceList
        , UITextView titleText
    ) {
        super(bindingComponent, root, localFieldCount);
        this.iconView = iconView;
        this.firstButton = firstButton;
        this.secondButton = secondButton;
        this.inputText = inputText;
        this.statusIcon = statusIcon;
        this.deviceList = deviceList;
        this.titleText = titleText;
    }

    /**
     * Left to subclasses, which decide how the model is stored, registered and rebound.
     */
    public abstract void setModel(@Nullable DeviceAddWifiXmlModel Model);

}
