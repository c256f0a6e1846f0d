/*
 * Abstract base for the roller shade control layout binding. Its constructor receives the included
 * title layout binding, a curtain seek bar, a radio button, open and close icons, a state text,
 * the root layout and a title bar binding, and stores each in a public final field. The
 * DeviceControlXmlModel lives in the mutable mModel field, and subclasses implement setModel to
 * accept it.
 */
package com.solmeno.id3.ui.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.solmeno.curtain.controls.CurtainSeekBar;
import com.solmeno.id3.ui.module.device.control.xmlmodel.DeviceControlXmlModel;

public abstract class ActivityRollerShadeBinding extends ViewDataBinding {

    public ActivityRollerShadeBinding(Object bindingComponent, View root, int localFieldCount
        , ControlTitleLayoutBinding TitleLayout
        , CurtainSeekBar SeekBar
        , RadioButton radioButton
        , ImageView OpenIcon
        , TextView StateText
        , ImageView CloseIcon
        , RelativeLayout RootLayout
        , LayoutTitlebarBinding TitleBar) {
        super(bindingComponent, root, localFieldCount);
        this.titleLayout = TitleLayout;
        this.seekBar = SeekBar;
        this.radioButton = radioButton;
        this.openIcon = OpenIcon;
        this.stateText = StateText;
        this.closeIcon = CloseIcon;
        this.rootLayout = RootLayout;
        this.titleBar = TitleBar;
    }
    public final ControlTitleLayoutBinding titleLayout;
    public final CurtainSeekBar            seekBar;
    public final RadioButton               radioButton;
    public final ImageView                 openIcon;
    public final TextView                  stateText;
    public final ImageView                 closeIcon;
    public final RelativeLayout            rootLayout;
    public final LayoutTitlebarBinding     titleBar;
    /**
     * Unlike the final view fields, mModel can be reassigned and starts out null.
     */
    public DeviceControlXmlModel mModel;

    public abstract void setModel(DeviceControlXmlModel Model);
}
