/*
 * Declares only the name-screen binding's NameXmlModel variable and its abstract setter, with no
 * view references; a concrete subclass supplies the binding behavior.
 */
package com.solmeno.id3.ui.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.solmeno.id3.ui.module.home.xmlmodel.NameXmlModel;

public abstract class ActivityNameBinding extends ViewDataBinding {

    public NameXmlModel mXmlModel;

    public ActivityNameBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public abstract void setXmlModel(NameXmlModel xmlModel);
}
