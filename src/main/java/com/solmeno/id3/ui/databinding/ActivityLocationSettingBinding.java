/*
 * Holds the views and the model variable of the location-setting screen binding. A subclass
 * constructor supplies the mapped button, the two RecyclerViews and the scroll view, and the
 * subclass's setXmlModel stores the model that drives each rebind.
 */
package com.solmeno.id3.ui.databinding;

import android.view.View;
import android.widget.Button;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.solmeno.id3.ui.module.location.xmlmodel.LocationSettingXmlModel;

public abstract class ActivityLocationSettingBinding extends ViewDataBinding {

    public final Button button;
    public final RecyclerView recyclerView;
    public final RecyclerView recyclerViewHub;
    public final NestedScrollView scrollView;

    /**
     * Written by the subclass's setXmlModel and read once at the start of each executeBindings;
     * null until it is set.
     */
    public LocationSettingXmlModel xmlModel;

    public ActivityLocationSettingBinding(Object bindingComponent, View root, int localFieldCount, Button button, RecyclerView recyclerView, RecyclerView recyclerViewHub, NestedScrollView scrollView) {
        super(bindingComponent, root, localFieldCount);
        this.button = button;
        this.recyclerView = recyclerView;
        this.recyclerViewHub = recyclerViewHub;
        this.scrollView = scrollView;
    }

    public abstract void setXmlModel(LocationSettingXmlModel xmlModel);
}
