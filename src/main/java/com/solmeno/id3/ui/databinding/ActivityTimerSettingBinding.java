/*
 * Abstract binding for the timer setting screen that holds three LoopView wheels (hour, minute,
 * second), a recycler view, a scroll view and three radio buttons (once, daily, weekly) passed in
 * by a subclass constructor. It also keeps a TimerSettingXmlModel field. The subclass's setModel
 * decides how that model reaches the views.
 */
package com.solmeno.id3.ui.databinding;

import android.view.View;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.libra.wheelview.LoopView;

public abstract class ActivityTimerSettingBinding extends ViewDataBinding {
    @NonNull
    public final LoopView hourWheel;
    @NonNull
    public final LoopView minuteWheel;
    @NonNull
    public final LoopView secondWheel;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    @NonNull
    public final androidx.core.widget.NestedScrollView scrollView;
    @NonNull
    public final RadioButton onceRadio;
    @NonNull
    public final RadioButton dailyRadio;
    @NonNull
    public final RadioButton weeklyRadio;
    /**
     * Holds the model last given to the subclass's setModel; it is null until one is set.
     */
    public com.solmeno.id3.ui.module.timer.xmlmodel.TimerSettingXmlModel model;
    public ActivityTimerSettingBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LoopView hourWheel
        , LoopView minuteWheel
        , LoopView secondWheel
        , androidx.recyclerview.widget.RecyclerView recyclerView
        , androidx.core.widget.NestedScrollView scrollView
        , RadioButton onceRadio
        , RadioButton dailyRadio
        , RadioButton weeklyRadio
    ) {
        // The local field count goes straight to ViewDataBinding, and then each view is stored
        // once in its final field.
        super(_bindingComponent, _root, _localFieldCount);
        this.hourWheel = hourWheel;
        this.minuteWheel = minuteWheel;
        this.secondWheel = secondWheel;
        this.recyclerView = recyclerView;
        this.scrollView = scrollView;
        this.onceRadio = onceRadio;
        this.dailyRadio = dailyRadio;
        this.weeklyRadio = weeklyRadio;
    }
    /**
     * The implementation decides whether setting the model registers an observer, requests a
     * rebind or only stores it.
     */
    public abstract void setModel(@Nullable com.solmeno.id3.ui.module.timer.xmlmodel.TimerSettingXmlModel Model);
}
