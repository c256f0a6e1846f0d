/*
 * Binds the push message screen, filling two text views from a PushMsgItemXmlModel's title and
 * body observables. setMessage, or a change in an observed field, ORs a bit into mDirtyFlags and
 * requests a rebind. executeBindings snapshots and clears the flags and reads again only the
 * string fields whose bits are set. It registers those fields again so their later changes come
 * back through onFieldChange. Bit 0x8 from invalidateAll rebinds both texts.
 */
package com.solmeno.id3.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.solmeno.id3.ui.module.getui.xmlmodel.PushMsgItemXmlModel;
import com.solmeno.id3.ui.view.UITextView;

import unnamed.BindingComponent;
import unnamed.TextBindingAdapter;

public class ActivityPushMessageBindingImpl extends ActivityPushMessageBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes;

    public static final SparseIntArray sViewsWithIds;

    static {
        // No included layout with its own binding is declared.
        sIncludes = null;

        sViewsWithIds = new SparseIntArray();
        // Only the scroll view is looked up by id, and it fills slot 4.
        sViewsWithIds.put(qiu.niorgai.R.id.scrollView, 4);
    }

    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces it with 0x8.
     */
    public long mDirtyFlags = -1L;

    public final FrameLayout rootLayout;

    public final UITextView bodyText;
    public final UITextView titleText;

    public ActivityPushMessageBindingImpl(BindingComponent bindingComponent, View root) {
        // Five slots: 0 root, 1 body text, 2 title text, 3 optional title bar, 4 scroll view.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    public ActivityPushMessageBindingImpl(BindingComponent bindingComponent, View root, Object[] bindings) {
        // Three local observable fields: the message itself (0) and the two string fields
        // registered in executeBindings (1 and 2).
        super(bindingComponent, root, 3
                , (androidx.core.widget.NestedScrollView) bindings[4]
        );
        // Slot 3 may be empty, and then titleBar is null.
        titleBar = bindings[3] != null ? com.solmeno.id3.ui.databinding.LayoutTitlebarBinding.bind((android.view.View) bindings[3]) : null;
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.bodyText = (com.solmeno.id3.ui.view.UITextView) bindings[1];
        this.bodyText.setTag(null);
        this.titleText = (com.solmeno.id3.ui.view.UITextView) bindings[2];
        this.titleText.setTag(null);
        setRootTag(root);

        // Marks everything dirty so the first pass writes both texts.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x8 is in both masks, 0xb and 0xd, so it refreshes the title and the body.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Variable id 2 is the message. Other ids return false, and a value of the wrong type
        // fails the cast.
        if (2 == variableId) {
            setMessage((PushMsgItemXmlModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setMessage(PushMsgItemXmlModel Message) {
        // Observes the message object itself as local field 0, whose handler raises 0x1, the same
        // bit set here.
        updateRegistration(0, Message);
        this.message = Message;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each handler acts only on fieldId 0, a change of the whole object, and returns true so
        // the base class schedules a rebind.
        switch (localFieldId) {
            case 0 :
                return onMessageChanged((PushMsgItemXmlModel) object, fieldId);
            case 1 :
                return onBodyChanged((ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onTitleChanged((ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    public final boolean onMessageChanged(PushMsgItemXmlModel MessageChanged, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onBodyChanged(ObservableField<java.lang.String> BodyChanged, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onTitleChanged(ObservableField<java.lang.String> TitleChanged, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once so the whole pass sees one message.
        com.solmeno.id3.ui.module.getui.xmlmodel.PushMsgItemXmlModel message = this.message;
        java.lang.String bodyGet = null;
        java.lang.String titleGet = null;
        if ((dirtyFlags & 0xfL) != 0) {
            // 0xb = 0x8, 0x2 and 0x1. The title field is registered as local field 1, whose case
            // in onFieldChange (onBodyChanged) raises 0x2, so a title change reruns only this block. A null
            // message gives null text.
            if ((dirtyFlags & 0xbL) != 0) {
                ObservableField<java.lang.String> titleField = (message != null) ? message.getTitle() : null;
                updateRegistration(1, titleField);
                titleGet = (titleField != null) ? titleField.get() : null;
            }

            // 0xd is 0x8, 0x4 and 0x1. The body field is registered as local field 2, whose case
            // in onFieldChange (onTitleChanged) raises 0x4, so a body change reruns only this
            // block.
            if ((dirtyFlags & 0xdL) != 0) {
                ObservableField<java.lang.String> bodyField = (message != null) ? message.getBody() : null;
                updateRegistration(2, bodyField);
                bodyGet = (bodyField != null) ? bodyField.get() : null;
            }
        }
        // A view is written only when its own mask matched, so an unchanged text is not set again.
        if ((dirtyFlags & 0xdL) != 0) {
            TextBindingAdapter.setText(bodyText, bodyGet);
        }
        if ((dirtyFlags & 0xbL) != 0) {
            TextBindingAdapter.setText(titleText, titleGet);
        }
    }

    /**
     * Bound from slot 3 in the constructor, and null when that view is absent.
     */
    public final LayoutTitlebarBinding titleBar;
}
