/*
 * Binds one hub-update row to a HubUpdateXmlModel: firstText fills a text view, progress drives a
 * progress bar, detailText fills a second text view, and badgeVisible and enabled show or hide
 * other views. The model and each observable it returns are registered as numbered local slots,
 * and each change handler only sets a bit in mDirtyFlags before the superclass schedules
 * executeBindings. executeBindings takes and clears those bits, re-reads only the model parts
 * whose masks match, and writes each view under the same mask it was read with. The detail text's
 * visibility is the one derived value: it is shown only while badgeVisible and enabled are both
 * false.
 */
package com.solmeno.id3.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.solmeno.id3.ui.view.UITextView;
import com.solmeno.id3.ui.view.UpdateProgressBar;

import unnamed.BindingComponent;
import unnamed.TextBindingAdapter;

public class ItemHubUpdateBindingImpl extends ItemHubUpdateBinding {

    /**
     * Both null, so mapBindings has no included layouts and no id-only views to collect beyond the
     * six bound ones.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = null;
    /**
     * Views by mapBindings index: 0 is the root and gets no binding, 1 shows firstText, 2 shows
     * progress, 3 shows detailText and its visibility, 4 follows badgeVisible and 5 follows
     * enabled.
     */
    public final LinearLayout mboundView0;
    public final UITextView mboundView1;
    public final UpdateProgressBar mboundView2;
    public final UITextView mboundView3;
    public final UITextView mboundView4;
    public final UITextView mboundView5;

    /**
     * Bits: 0x1 enabled, 0x2 firstText, 0x4 detailText, 0x8 model, 0x10 badgeVisible, 0x20
     * progress, 0x40 full invalidation; bits from 0x80 up are only ever set on the local copy
     * inside executeBindings. Starting at -1 keeps hasPendingBindings true until invalidateAll
     * narrows it.
     */
    public long mDirtyFlags = -1L;

    public ItemHubUpdateBindingImpl(BindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    public ItemHubUpdateBindingImpl(BindingComponent bindingComponent, View root, Object[] bindings) {
        // 6 is the number of observable slots, ids 0 to 5 as used by updateRegistration and
        // onFieldChange.
        super(bindingComponent, root, 6);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (UITextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (UpdateProgressBar) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (UITextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (UITextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (UITextView) bindings[5];
        this.mboundView5.setTag(null);
        this.setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs: 0x40 alone is inside every mask in executeBindings (0x49,
            // 0x4a, 0x4c, 0x58, 0x59, 0x68), so all views are rewritten.
            mDirtyFlags = 64L;
        }
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Variable id 2 is the model; any other id changes nothing and returns false.
        if (2 == variableId) {
            setModel((com.solmeno.id3.ui.module.hub.xmlmodel.HubUpdateXmlModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setModel(com.solmeno.id3.ui.module.hub.xmlmodel.HubUpdateXmlModel Model) {
        // Slot 3 listens to the model object itself, so a change it reports with field id 0
        // reaches onChangeModel and sets the same 0x8 bit as this setter.
        updateRegistration(3, Model);
        this.mModel = Model;
        synchronized (this) {
            // 0x8 is in every read mask, so a new model re-reads all five observables and
            // re-registers slots 0, 1, 2, 4 and 5 against the new model's wrappers.
            mDirtyFlags |= 8L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeEnabled((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeFirstText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeDetailText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeModel((com.solmeno.id3.ui.module.hub.xmlmodel.HubUpdateXmlModel) object, fieldId);
            case 4 :
                return onChangeBadgeVisible((androidx.databinding.ObservableBoolean) object, fieldId);
            case 5 :
                return onChangeProgress((androidx.databinding.ObservableInt) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeEnabled(androidx.databinding.ObservableBoolean ModelEnabled, int fieldId) {
        // Only field id 0, the whole-value change the Observable wrappers report, marks the bit;
        // any other id returns false and leaves mDirtyFlags as it was, and the handlers below
        // follow the same rule with their own bit.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeFirstText(androidx.databinding.ObservableField<java.lang.String> ModelFirstText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeDetailText(androidx.databinding.ObservableField<java.lang.String> ModelDetailText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeModel(com.solmeno.id3.ui.module.hub.xmlmodel.HubUpdateXmlModel Model, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * 0x10 feeds two masks, 0x58 for the badge view and 0x59 for the detail text visibility.
     */
    public final boolean onChangeBadgeVisible(androidx.databinding.ObservableBoolean ModelBadgeVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeProgress(androidx.databinding.ObservableInt ModelProgress, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock means a notification that lands while views are
        // being written sets bits for a further pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String modelDetailTextGet = null;
        androidx.databinding.ObservableInt modelProgress = null;
        androidx.databinding.ObservableBoolean modelEnabled = null;
        int detailTextVisibility = 0;
        androidx.databinding.ObservableField<java.lang.String> modelDetailText = null;
        boolean modelEnabledGet = false;
        int modelEnabledViewVISIBLEViewGONE = 0;
        java.lang.String modelFirstTextGet = null;
        androidx.databinding.ObservableBoolean modelBadgeVisible = null;
        androidx.databinding.ObservableField<java.lang.String> modelFirstText = null;
        // With a null model every value keeps the default declared here: null texts, progress 0
        // and false for both flags, so both flag views end up GONE and the detail text VISIBLE.
        com.solmeno.id3.ui.module.hub.xmlmodel.HubUpdateXmlModel model = mModel;
        int modelProgressGet = 0;
        boolean modelBadgeVisibleGet = false;
        int modelBadgeVisibleViewVISIBLEViewGONE = 0;

        if ((dirtyFlags & 0x7fL) != 0) {


            if ((dirtyFlags & 0x49L) != 0) {

                    if (model != null) {
                        // read model.enabled
                        modelEnabled = model.getEnabled();
                    }
                    // Points slot 0 at the current model's enabled wrapper, so a wrapper from a
                    // replaced model no longer sets bit 0x1.
                    updateRegistration(0, modelEnabled);


                    if (modelEnabled != null) {
                        // read model.enabled.get()
                        modelEnabledGet = modelEnabled.get();
                    }
                if((dirtyFlags & 0x49L) != 0) {
                    if(modelEnabledGet) {
                            dirtyFlags |= 0x4000L;
                    }
                    else {
                            dirtyFlags |= 0x2000L;
                    }
                }
                    // read model.enabled.get() ? View.VISIBLE : View.GONE
                    modelEnabledViewVISIBLEViewGONE = modelEnabledGet ? View.VISIBLE : View.GONE;
            }

            if ((dirtyFlags & 0x4aL) != 0) {

                    if (model != null) {
                        // read model.firstText
                        modelFirstText = model.getFirstText();
                    }
                    updateRegistration(1, modelFirstText);


                    if (modelFirstText != null) {
                        // read model.firstText.get()
                        modelFirstTextGet = modelFirstText.get();
                    }
            }

            if ((dirtyFlags & 0x4cL) != 0) {

                    if (model != null) {
                        // read model.detailText
                        modelDetailText = model.getDetailText();
                    }
                    updateRegistration(2, modelDetailText);


                    if (modelDetailText != null) {
                        // read model.detailText.get()
                        modelDetailTextGet = modelDetailText.get();
                    }
            }

            // The mask adds enabled (0x1) to the badge bits because the detail text visibility
            // computed below needs badgeVisible whenever enabled changes.
            if ((dirtyFlags & 0x59L) != 0) {

                    if (model != null) {
                        // read model.badgeVisible
                        modelBadgeVisible = model.getBadgeVisible();
                    }
                    updateRegistration(4, modelBadgeVisible);


                    if (modelBadgeVisible != null) {
                        // read model.badgeVisible.get()
                        modelBadgeVisibleGet = modelBadgeVisible.get();
                    }
                if((dirtyFlags & 0x58L) != 0) {
                    if(modelBadgeVisibleGet) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }
                // 0x800 marks the badge-hidden case; it triggers the extra enabled read below,
                // since only then does the detail text visibility depend on enabled.
                if((dirtyFlags & 0x59L) != 0) {
                    if(modelBadgeVisibleGet) {
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }
                }
                if ((dirtyFlags & 0x58L) != 0) {
                    // read model.badgeVisible.get() ? View.VISIBLE : View.GONE
                    modelBadgeVisibleViewVISIBLEViewGONE = modelBadgeVisibleGet ? View.VISIBLE : View.GONE;
                }
            }

            if ((dirtyFlags & 0x68L) != 0) {

                    if (model != null) {
                        // read model.progress
                        modelProgress = model.getProgress();
                    }
                    updateRegistration(5, modelProgress);


                    if (modelProgress != null) {
                        // read model.progress.get()
                        modelProgressGet = modelProgress.get();
                    }
            }
        }
        // with the badge hidden, the detail text visibility also depends on model.enabled
        if ((dirtyFlags & 0x800L) != 0) {
            // Example: if only badgeVisible changed to false, dirtyFlags is 0x10, the 0x49 block
            // was skipped and modelEnabledGet is still false; this read supplies the real enabled
            // value before badgeOrEnabled is formed.
            if (model != null) {
                // read model.enabled
                modelEnabled = model.getEnabled();
            }
            updateRegistration(0, modelEnabled);

            if (modelEnabled != null) {
                // read model.enabled.get()
                modelEnabledGet = modelEnabled.get();
            }
            // With dirtyFlags 0x10 this test is false and no branch bit is set; when 0x49 matched,
            // enabled was already read in the first block.
            if((dirtyFlags & 0x49L) != 0) {
                if(modelEnabledGet) {
                        dirtyFlags |= 0x4000L;
                }
                else {
                        dirtyFlags |= 0x2000L;
                }
            }
        }
        if ((dirtyFlags & 0x59L) != 0) {
            // Example: badge false and enabled true give true, so the detail text is GONE; it is
            // VISIBLE only when both are false, and when the badge is true enabled may stay
            // unread.
            boolean badgeOrEnabled = modelBadgeVisibleGet || modelEnabledGet;
            if ((dirtyFlags & 0x59L) != 0) {
                if (badgeOrEnabled) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }
            // read model.badgeVisible.get() || model.enabled.get() ? View.GONE : View.VISIBLE
            detailTextVisibility = badgeOrEnabled ? View.GONE : View.VISIBLE;
        }

        // Every write repeats the mask that guarded its read, so a view is only touched when a
        // value it depends on changed.
        if ((dirtyFlags & 0x4aL) != 0) {
            TextBindingAdapter.setText(this.mboundView1, modelFirstTextGet);
        }
        if ((dirtyFlags & 0x68L) != 0) {
            this.mboundView2.setProgress(modelProgressGet);
        }
        if ((dirtyFlags & 0x4cL) != 0) {
            TextBindingAdapter.setText(this.mboundView3, modelDetailTextGet);
        }
        if ((dirtyFlags & 0x59L) != 0) {
            // View 3 is written under two masks: its text under 0x4c and its visibility under
            // 0x59.
            this.mboundView3.setVisibility(detailTextVisibility);
        }
        if ((dirtyFlags & 0x58L) != 0) {
            this.mboundView4.setVisibility(modelBadgeVisibleViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x49L) != 0) {
            // View 5 is VISIBLE while enabled is true, the opposite of enabled's effect on the
            // detail text.
            this.mboundView5.setVisibility(modelEnabledViewVISIBLEViewGONE);
        }
    }
}
