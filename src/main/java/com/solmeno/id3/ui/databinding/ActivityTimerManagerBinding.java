/*
 * Abstract binding for the timer manager screen that holds the recycler view, scroll view and tips
 * text passed in by a subclass constructor, plus a model field that the subclass's setModel
 * assigns.
 */
package com.solmeno.id3.ui.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityTimerManagerBinding extends ViewDataBinding {
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    @NonNull
    public final androidx.core.widget.NestedScrollView scrollView;
    @NonNull
    public final com.solmeno.id3.ui.view.UITextView tips;
    /**
     * Holds whatever was last passed to setModel and stays null until then.
     */
    public com.solmeno.id3.ui.module.timer.xmlmodel.TimerManageXmlModel model;
    public ActivityTimerManagerBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.recyclerview.widget.RecyclerView recyclerView
        , androidx.core.widget.NestedScrollView scrollView
        , com.solmeno.id3.ui.view.UITextView tips
    ) {
        // The local field count goes straight to ViewDataBinding; the implementation passes 1.
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        this.scrollView = scrollView;
        this.tips = tips;
    }
    /**
     * The subclass decides whether setting the model registers an observer or requests a rebind.
     */
    public abstract void setModel(@Nullable com.solmeno.id3.ui.module.timer.xmlmodel.TimerManageXmlModel Model);
}
