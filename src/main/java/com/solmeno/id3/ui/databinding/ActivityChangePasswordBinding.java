/*
 * Abstract base for the change-password screen binding: it holds the ChangePasswordXmlModel in a
 * public field and leaves setModel, which stores that model and requests a rebind, to the
 * subclass.
 */
package com.solmeno.id3.ui.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.solmeno.id3.ui.module.user.xmlmodel.ChangePasswordXmlModel;

public abstract class ActivityChangePasswordBinding extends ViewDataBinding {

    public ChangePasswordXmlModel changePasswordXmlModel;

    public ActivityChangePasswordBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public abstract void setModel(ChangePasswordXmlModel changePasswordXmlModel);
}
