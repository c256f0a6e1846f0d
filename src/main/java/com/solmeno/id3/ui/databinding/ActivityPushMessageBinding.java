/*
 * Abstract base for the push message layout binding. It holds the scroll view passed in by the
 * subclass constructor and the message model that subclasses set through setMessage.
 */
package com.solmeno.id3.ui.databinding;

import android.view.View;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import com.solmeno.id3.ui.module.getui.xmlmodel.PushMsgItemXmlModel;

public abstract class ActivityPushMessageBinding extends ViewDataBinding {

    public ActivityPushMessageBinding(Object bindingComponent, View root, int localFieldCount
        , NestedScrollView ScrollView) {
        super(bindingComponent, root, localFieldCount);
        this.scrollView = ScrollView;
    }
    public final NestedScrollView scrollView;
    public PushMsgItemXmlModel message;

    public abstract void setMessage(PushMsgItemXmlModel Message);
}
