/*
 * Abstract data-binding base for a push message row. It keeps the nullable PushMsgItemXmlModel in
 * the field named model and declares setModel, forwarding its constructor arguments to
 * ViewDataBinding.
 */
package com.solmeno.id3.ui.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding for a push message row.
 */
public abstract class ItemPushMessageBinding extends ViewDataBinding {

    @Nullable
    public com.solmeno.id3.ui.module.getui.xmlmodel.PushMsgItemXmlModel model;

    public ItemPushMessageBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setModel(@Nullable com.solmeno.id3.ui.module.getui.xmlmodel.PushMsgItemXmlModel model);
}
