/*
 * Abstract binding for a layout with four image buttons and a model slot: two buttons for small up
 * and down steps and two for angle left and right. The subclass supplies the model wiring through
 * setModel.
 */
package com.solmeno.id3.ui.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.solmeno.id3.ui.module.device.control.xmlmodel.DeviceControlXmlModel;

public abstract class ControlAngleBottomLayoutBinding extends ViewDataBinding {

    /**
     * Current model, null until setModel is called; the subclass reads it in executeBindings.
     */
    public DeviceControlXmlModel model;
    public final ImageView littleDownButton;
    public final ImageView angleLeftButton;
    public final ImageView littleUpButton;
    public final ImageView angleRightButton;

    public ControlAngleBottomLayoutBinding(Object bindingComponent, View root, int localFieldCount, ImageView littleDownButton,
            ImageView angleLeftButton, ImageView littleUpButton, ImageView angleRightButton) {
        super(bindingComponent, root, localFieldCount);
        this.littleDownButton = littleDownButton;
        this.angleLeftButton = angleLeftButton;
        this.littleUpButton = littleUpButton;
        this.angleRightButton = angleRightButton;
    }

    public abstract void setModel(DeviceControlXmlModel model);

}
