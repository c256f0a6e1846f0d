/*
 * Binds one push-message row: a PushMsgItemXmlModel supplies an observable title, an observable
 * body, an observable boolean and a click listener, which are written into two text views, a
 * divider and a clickable layout. Changes to observables arrive through onFieldChange, which only
 * sets bits in dirtyFlags. setModel and invalidateAll also set bits and request a rebind.
 * executeBindings later takes and clears those bits and updates only the views whose mask matches.
 * Bits: 0x1 model, 0x2 title, 0x4 boolean from getVisible, 0x8 body, 0x10 full invalidate.
 */
package com.solmeno.id3.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.solmeno.id3.ui.module.getui.xmlmodel.PushMsgItemXmlModel;
import com.solmeno.id3.ui.view.UITextView;

import unnamed.BindingComponent;
import unnamed.TextBindingAdapter;

public class ItemPushMessageBindingImpl extends ItemPushMessageBinding  {

    /**
     * Both null, so mapBindings is given no included layouts and no views to find by id alone.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = null;

    public final FrameLayout rootLayout;
    public final LinearLayout clickLayout;
    public final UITextView titleText;
    public final UITextView bodyText;
    public final View divider;

    // pending update bits; -1 forces a full first bind
    public long dirtyFlags = -1;

    /**
     * mapBindings returns the five bound views in root, click layout, title, body, divider order,
     * and the three-argument constructor casts them by that index.
     */
    public ItemPushMessageBindingImpl(BindingComponent component, View root) {
        this(component, root, ViewDataBinding.mapBindings(component, root, 5, sIncludes, sViewsWithIds));
    }

    /**
     * Routes a change on observable slot 0 to 3 to that slot's handler. An unknown slot returns
     * false, so no rebind is requested.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0: {
                return onChangeModel((PushMsgItemXmlModel) object, fieldId);
            }
            case 1: {
                return onChangeFirstText((ObservableField<String>) object, fieldId);
            }
            case 2: {
                return onChangeVisibleFlag((ObservableBoolean) object, fieldId);
            }
            case 3: {
                return onChangeSecondText((ObservableField<String>) object, fieldId);
            }
            default: {
                return false;
            }
        }
    }

    /**
     * Only variable id 2, the model, is handled; any other id changes nothing and returns false.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean z = false;
        switch (variableId) {
            case 2: {
                setModel((PushMsgItemXmlModel) variable);
                z = true;
                break;
            }
            default: {
                break;
            }
        }
        return z;
    }

    /**
     * The second parameter is the changed property id, despite its name. Only id 0, a change of
     * the whole object, sets the bit (0x1 here) and returns true; a specific property id returns
     * false. The three handlers below follow the same rule.
     */
    public final boolean onChangeModel(PushMsgItemXmlModel modelNew, int modelOld) {
        if (modelOld != 0) return false;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        return true;
    }

    /**
     * Slot 2, the boolean from getVisible: bit 0x4, so only the divider's visibility is re-read.
     */
    public final boolean onChangeVisibleFlag(ObservableBoolean flag, int modelOld) {
        if (modelOld != 0) return false;
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        return true;
    }

    /**
     * Slot 3, the body field: bit 0x8, so only bodyText is rewritten.
     */
    public final boolean onChangeSecondText(ObservableField<String> text, int modelOld) {
        if (modelOld != 0) return false;
        synchronized (this) {
            dirtyFlags |= 0x8L;
        }
        return true;
    }

    /**
     * Slot 1, the title field: bit 0x2. Example: with only 0x2 pending, executeBindings passes
     * 0x1F and 0x13 and fails 0x11, 0x15 and 0x19, so titleText is the only view written.
     */
    public final boolean onChangeFirstText(ObservableField<String> text, int modelOld) {
        if (modelOld != 0) return false;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        return true;
    }

    /**
     * updateRegistration moves slot 0 to the new model before it is stored, so whole-object
     * changes on it reach onChangeModel. Bit 0x1 is in every view mask, so replacing the model
     * rewrites all four view properties.
     */
    public void setModel(PushMsgItemXmlModel model) {
        updateRegistration(0, model);
        this.model = model;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    /**
     * Copies and clears dirtyFlags under the lock. A change that arrives while the views are being
     * written therefore sets fresh bits for the next pass instead of being lost.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        PushMsgItemXmlModel model = this.model;
        boolean visibility = false;
        int visibilityFlags = 0;
        String text = null;
        View.OnClickListener function = null;
        ObservableField<String> firstTextField = null;
        ObservableBoolean visibleField = null;
        ObservableField<String> secondTextField = null;
        String text2 = null;
        // 0x1F holds every source bit, and each view mask below lies inside it, so with no bit
        // pending nothing is read or written.
        if ((dirtyFlags & 0x1FL) != 0) {

            if ((dirtyFlags & 0x13L) != 0) {
                if (model != null) {
                    firstTextField = model.getTitle();
                }
                // Re-registers slot 1 on whatever title field the current model returns, so later
                // set() calls on that field come back through onChangeFirstText.
                updateRegistration(1, firstTextField);
                if (firstTextField != null) {
                    text2 = firstTextField.get();
                }
            }
            if ((dirtyFlags & 0x11L) != 0) {
                if (model != null) {
                    function = model.getOnClick();
                }
            }
            if ((dirtyFlags & 0x15L) != 0) {
                if (model != null) {
                    visibleField = model.getVisible();
                }
                updateRegistration(2, visibleField);
                if (visibleField != null) {
                    visibility = visibleField.get();
                }
                if ((dirtyFlags & 0x15L) != 0) {
                    if (visibility) {
                        dirtyFlags |= 0x40L;
                    } else {
                        dirtyFlags |= 0x20L;
                    }
                }
                // true shows the divider. false hides it as GONE, which also frees its space. A
                // null model or field leaves visibility false, so the divider is hidden.
                visibilityFlags = (visibility) ? android.view.View.VISIBLE : android.view.View.GONE;
            }
            if ((dirtyFlags & 0x19L) != 0) {
                if (model != null) {
                    secondTextField = model.getBody();
                }
                updateRegistration(3, secondTextField);
                if (secondTextField != null) {
                    text = secondTextField.get();
                }
            }
        }
        // A null model passes a null listener here, which removes any listener from an earlier
        // model.
        if ((dirtyFlags & 0x11L) != 0) {
            this.clickLayout.setOnClickListener(function);
        }
        if ((dirtyFlags & 0x13L) != 0) {
            TextBindingAdapter.setText(this.titleText, text2);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            TextBindingAdapter.setText(this.bodyText, text);
        }
        if ((dirtyFlags & 0x15L) != 0) {
            this.divider.setVisibility(visibilityFlags);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    /**
     * Replaces the pending bits with 0x10 rather than adding to them; every view mask contains
     * 0x10, so the next pass rebinds everything.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 0x10L;
        }
        requestRebind();
    }


    /**
     * 4 is the number of observable slots, 0 to 3, matching the cases in onFieldChange.
     */
    public ItemPushMessageBindingImpl(BindingComponent component, View root, Object[] bindings) {
        super(component, root, 4);


        // The tag has already been used by mapBindings to find this view, so it is cleared.
        rootLayout = (FrameLayout) bindings[0];
        rootLayout.setTag(null);

        clickLayout = (LinearLayout) bindings[1];
        clickLayout.setTag(null);

        titleText = (UITextView) bindings[2];
        titleText.setTag(null);

        bodyText = (UITextView) bindings[3];
        bodyText.setTag(null);

        divider = (View) bindings[4];
        divider.setTag(null);


        setRootTag(root);
        // Queues the first full bind at construction, so the views get their null-model state even
        // before setModel is called.
        invalidateAll();
    }


}
