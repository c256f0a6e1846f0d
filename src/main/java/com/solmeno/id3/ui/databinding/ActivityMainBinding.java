/*
 * Holds the main screen's views and its MainXmlModel variable. A subclass constructor passes in
 * the mapped tab frame, root frame, TabLayout and ViewPager, and the subclass implements
 * setXmlModel to store the model and request a rebind.
 */
package com.solmeno.id3.ui.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.solmeno.id3.ui.module.home.xmlmodel.MainXmlModel;
import com.google.android.material.tabs.TabLayout;

public abstract class ActivityMainBinding extends ViewDataBinding {

    public final FrameLayout tabFrame;
    public final FrameLayout rootFrame;
    public final TabLayout tabLayout;
    public final ViewPager viewPager;

    /**
     * Null until setXmlModel runs; read once at the start of each binding pass.
     */
    public MainXmlModel xmlModel;

    public ActivityMainBinding(Object bindingComponent, View root, int localFieldCount, FrameLayout tabFrame, FrameLayout rootFrame, TabLayout tabLayout, ViewPager viewPager) {
        super(bindingComponent, root, localFieldCount);
        this.tabFrame = tabFrame;
        this.rootFrame = rootFrame;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }

    public abstract void setXmlModel(MainXmlModel xmlModel);
}
