/*
 * Base binding for a screen with a curtain seek bar, a value text, two image buttons, a setting
 * icon, a relative layout and two included layouts, plus a DeviceControlXmlModel variable. The
 * subclass passes every view and included binding into the constructor, which only stores them,
 * and implements setModel.
 */
package com.solmeno.id3.ui.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.solmeno.curtain.controls.CurtainSeekBar;
import com.solmeno.id3.ui.module.device.control.xmlmodel.DeviceControlXmlModel;

public abstract class ActivityProSceenBinding extends ViewDataBinding {

    public DeviceControlXmlModel model;
    public final ControlTitleLayoutVerticalBinding titleLayout;
    public final CurtainSeekBar curtainSeekbar;
    public final ImageView denoteSetting;
    public final ImageView firstButton;
    public final TextView valueText;
    public final ImageView thirdButton;
    public final RelativeLayout layout;
    public final LayoutTitlebarBinding titleBar;

    /**
     * Each argument is stored as given. Both included bindings, titleLayout and titleBar, come
     * from the caller instead of being bound in this class.
     */
    public ActivityProSceenBinding(Object bindingComponent, View root, int localFieldCount, ControlTitleLayoutVerticalBinding titleLayout, CurtainSeekBar curtainSeekbar, ImageView denoteSetting, ImageView firstButton, TextView valueText, ImageView thirdButton, RelativeLayout layout, LayoutTitlebarBinding titleBar) {
        super(bindingComponent, root, localFieldCount
        );
        this.titleLayout = titleLayout;
        this.curtainSeekbar = curtainSeekbar;
        this.denoteSetting = denoteSetting;
        this.firstButton = firstButton;
        this.valueText = valueText;
        this.thirdButton = thirdButton;
        this.layout = layout;
        this.titleBar = titleBar;
    }

    public abstract void setModel(DeviceControlXmlModel model);
}
