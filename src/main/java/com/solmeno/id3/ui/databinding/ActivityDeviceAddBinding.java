/*
 * Holds the device-add screen's views as final references handed in by a subclass constructor,
 * alongside a mutable DeviceAddXmlModel; setModel is abstract, so how a model reaches the views is
 * decided by the implementing subclass.
 */
package com.solmeno.id3.ui.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.solmeno.id3.ui.module.device.xmlmodel.DeviceAddXmlModel;
import com.solmeno.id3.ui.view.UITextView;

public abstract class ActivityDeviceAddBinding extends ViewDataBinding {

    public final Button firstButton;
    public final Button secondButton;
    public final Guideline guidelineOne;
    public final Guideline guidelineTwo;
    public final Guideline guidelineThree;
    public final ImageView imageView;
    public final RecyclerView recyclerView;
    public final NestedScrollView scrollView;
    public final UITextView textView;

    public DeviceAddXmlModel model;

    /**
     * The view arguments are stored as given, with no null check, so a view passed as null leaves
     * that final field null for the binding's lifetime; localFieldCount goes straight to
     * ViewDataBinding as the number of observable slots.
     */
    public ActivityDeviceAddBinding(Object bindingComponent, View root, int localFieldCount, Button firstButton, Button secondButton, Guideline guidelineOne, Guideline guidelineTwo, Guideline guidelineThree, ImageView imageView, RecyclerView recyclerView, NestedScrollView scrollView, UITextView textView) {
        super(bindingComponent, root, localFieldCount);
        this.firstButton = firstButton;
        this.secondButton = secondButton;
        this.guidelineOne = guidelineOne;
        this.guidelineTwo = guidelineTwo;
        this.guidelineThree = guidelineThree;
        this.imageView = imageView;
        this.recyclerView = recyclerView;
        this.scrollView = scrollView;
        this.textView = textView;
    }

    public abstract void setModel(DeviceAddXmlModel deviceAddXmlModel);
}
