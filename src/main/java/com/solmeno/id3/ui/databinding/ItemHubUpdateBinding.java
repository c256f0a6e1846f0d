/*
 * Abstract data-binding base for a hub update row. It keeps the nullable HubUpdateXmlModel and
 * declares setModel for a concrete binding, and forwards component, root and local field count to
 * ViewDataBinding.
 */
package com.solmeno.id3.ui.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding for a hub row of the hub update list.
 */
public abstract class ItemHubUpdateBinding extends ViewDataBinding {

    @Nullable
    public com.solmeno.id3.ui.module.hub.xmlmodel.HubUpdateXmlModel mModel;

    public ItemHubUpdateBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setModel(@Nullable com.solmeno.id3.ui.module.hub.xmlmodel.HubUpdateXmlModel model);
}
