/*
 * Abstract base for the about screen binding, holding the AboutXmlModel field that the subclass's
 * setModel fills before it requests a rebind.
 */
package com.solmeno.id3.ui.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.solmeno.id3.ui.module.user.xmlmodel.AboutXmlModel;

public abstract class ActivityAboutBinding extends ViewDataBinding {

    public AboutXmlModel aboutXmlModel;

    public ActivityAboutBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public abstract void setModel(AboutXmlModel aboutXmlModel);
}
