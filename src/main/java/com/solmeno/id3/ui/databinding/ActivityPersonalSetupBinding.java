/*
 * Abstract binding base for the personal setup screen. It holds only the PersonalSetupXmlModel
 * variable and leaves registration and view binding to the subclass's setModel.
 */
package com.solmeno.id3.ui.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.solmeno.id3.ui.module.user.xmlmodel.PersonalSetupXmlModel;

public abstract class ActivityPersonalSetupBinding extends ViewDataBinding {

    public PersonalSetupXmlModel model;

    public ActivityPersonalSetupBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount
        );
    }
    public abstract void setModel(PersonalSetupXmlModel model);
}
