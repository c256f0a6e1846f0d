/*
 * Declares the views and the model variable of a vertical-blind control screen. A subclass passes
 * in the views it mapped through the constructor and implements setModel.
 */
package com.solmeno.id3.ui.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.solmeno.curtain.controls.CurtainSeekBar;
import com.solmeno.id3.ui.module.device.control.xmlmodel.DeviceControlXmlModel;

public abstract class ActivityVerticalBlindBinding extends ViewDataBinding {

    public final LinearLayout angleLayout;
    public final View angleProgressLine;
    public final ControlAngleBottomLayoutBinding angleBottomLayout;
    public final Button buttonOne;
    public final Button buttonTwo;
    public final Button buttonThree;
    public final Button buttonFour;
    public final Button toggleButton;
    public final CurtainSeekBar curtainSeekBar;
    public final CurtainSeekBar curtainSeekBarAngle;
    public final ImageView angleIcon;
    public final ImageView favoriteIcon;
    public final TextView favValue;
    public final ImageView minusIcon;
    public final ImageView plusIcon;
    /**
     * May be null when the mapped layout has no title view, because the subclass wraps that view
     * only when it is found.
     */
    public final LayoutTitlebarBinding titlebarLayout;
    /**
     * Assigned by the subclass in setModel and read at the start of each binding pass.
     */
    public DeviceControlXmlModel model;

    /**
     * localFieldCount sizes the superclass table of observed fields, and the subclass passes 6.
     * Each view is stored as given, without checks.
     */
    public ActivityVerticalBlindBinding(Object bindingComponent, View root, int localFieldCount
        , LinearLayout AngleLayout
        , View AngleProgressLine
        , ControlAngleBottomLayoutBinding AngleBottomLayout
        , Button ButtonOne
        , Button ButtonTwo
        , Button ButtonThree
        , Button ButtonFour
        , Button ToggleButton
        , CurtainSeekBar CurtainSeekBar
        , CurtainSeekBar CurtainSeekBarAngle
        , ImageView AngleIcon
        , ImageView FavoriteIcon
        , TextView FavValue
        , ImageView MinusIcon
        , ImageView PlusIcon
        , LayoutTitlebarBinding titlebarLayout
        ) {
        super(bindingComponent, root, localFieldCount);
        this.angleLayout = AngleLayout;
        this.angleProgressLine = AngleProgressLine;
        this.angleBottomLayout = AngleBottomLayout;
        this.buttonOne = ButtonOne;
        this.buttonTwo = ButtonTwo;
        this.buttonThree = ButtonThree;
        this.buttonFour = ButtonFour;
        this.toggleButton = ToggleButton;
        this.curtainSeekBar = CurtainSeekBar;
        this.curtainSeekBarAngle = CurtainSeekBarAngle;
        this.angleIcon = AngleIcon;
        this.favoriteIcon = FavoriteIcon;
        this.favValue = FavValue;
        this.minusIcon = MinusIcon;
        this.plusIcon = PlusIcon;
        this.titlebarLayout = titlebarLayout;
    }
    /**
     * Implementations store the model, observe it and schedule a rebind.
     */
    public abstract void setModel(DeviceControlXmlModel Model);
}
