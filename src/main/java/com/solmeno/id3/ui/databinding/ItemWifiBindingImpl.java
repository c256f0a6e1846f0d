/*
 * Binds a list row to a WifiItemXmlModel: Ssid goes into ssidText, Enabled shows or hides the
 * divider, and ItemClick is set on containerLayout. Enabled is slot 0, the model slot 1 and Ssid
 * slot 2, and each notification sets dirty bit 1 << slot. invalidateAll sets 0x8, and
 * executeBindings clears the bits and updates only the views whose mask matches.
 */
package com.solmeno.id3.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import unnamed.BindingComponent;
import unnamed.TextBindingAdapter;

public class ItemWifiBindingImpl extends ItemWifiBinding  {

    /**
     * Both are null because every one of the four views is found by its tag.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    // views
    public final android.widget.FrameLayout mboundView0;
    public final android.widget.LinearLayout containerLayout;
    public final com.solmeno.id3.ui.view.UITextView ssidText;
    public final android.view.View divider;

    /**
     * Dirty bits are 0x1 Enabled, 0x2 the model, 0x4 Ssid and 0x8 all; -1L reads as pending until
     * invalidateAll sets 0x8.
     */
    public long mDirtyFlags = -1L;
    public ItemWifiBindingImpl(BindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public ItemWifiBindingImpl(BindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 observable slots and no views for the superclass; all four mapped views are kept in
        // this class's fields.
        super(bindingComponent, root, 3
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.containerLayout = (android.widget.LinearLayout) bindings[1];
        this.containerLayout.setTag(null);
        this.ssidText = (com.solmeno.id3.ui.view.UITextView) bindings[2];
        this.ssidText.setTag(null);
        this.divider = (android.view.View) bindings[3];
        this.divider.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is in every mask below, so this assignment covers any bits already pending.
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // 2 is the only accepted variable id; any other id returns false.
        if (2 == variableId) {
            setModel((com.solmeno.id3.ui.module.hub.xmlmodel.WifiItemXmlModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setModel(com.solmeno.id3.ui.module.hub.xmlmodel.WifiItemXmlModel Model) {
        // The model is registered as slot 1, so its whole-object notifications reach case 1 and
        // set 0x2.
        updateRegistration(1, Model);
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onEnabledChanged((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onWifiModelChanged((com.solmeno.id3.ui.module.hub.xmlmodel.WifiItemXmlModel) object, fieldId);
            case 2 :
                return onSsidChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    public final boolean onEnabledChanged(androidx.databinding.ObservableBoolean Enabled, int fieldId) {
        // Only fieldId 0, a whole-object change, marks the bit; other property ids return false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onWifiModelChanged(com.solmeno.id3.ui.module.hub.xmlmodel.WifiItemXmlModel WifiModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onSsidChanged(androidx.databinding.ObservableField<java.lang.String> Ssid, int fieldId) {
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
        // The bits are taken and cleared under the lock, so changes made during the pass are kept
        // for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener modelItemClick = null;
        com.solmeno.id3.ui.module.hub.xmlmodel.WifiItemXmlModel model = mModel;
        androidx.databinding.ObservableBoolean modelEnabled = null;
        androidx.databinding.ObservableField<java.lang.String> modelSsid = null;
        int modelEnabledViewVISIBLEViewGONE = 0;
        boolean modelEnabledGet = false;
        java.lang.String modelSsidGet = null;

        if ((dirtyFlags & 0xfL) != 0) {

            // 0xa matches the model (0x2) or all (0x8); ItemClick is a plain getter, so a listener
            // replaced on the model is seen only on those bits.
            if ((dirtyFlags & 0xaL) != 0) {

                    if (model != null) {
                        // read model.ItemClick
                        modelItemClick = model.getItemClick();
                    }
            }
            // For example, Enabled set to false marks 0x1: 0xb matches and the divider becomes
            // GONE, while true gives VISIBLE. A null model or Enabled also gives GONE.
            if ((dirtyFlags & 0xbL) != 0) {

                    if (model != null) {
                        // read model.Enabled
                        modelEnabled = model.getEnabled();
                    }
                updateRegistration(0, modelEnabled);


                if (modelEnabled != null) {
                    // read model.Enabled.get()
                    modelEnabledGet = modelEnabled.get();
                }
                if((dirtyFlags & 0xbL) != 0) {
                    if(modelEnabledGet) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }
                    // read model.Enabled.get() ? View.VISIBLE : View.GONE
                    modelEnabledViewVISIBLEViewGONE = ((modelEnabledGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // 0xe matches Ssid (0x4), the model or all; a null model or Ssid leaves the text null.
            if ((dirtyFlags & 0xeL) != 0) {

                    if (model != null) {
                        // read model.Ssid
                        modelSsid = model.getSsid();
                    }
                updateRegistration(2, modelSsid);


                if (modelSsid != null) {
                    // read model.Ssid.get()
                    modelSsidGet = modelSsid.get();
                }
            }
        }
        if ((dirtyFlags & 0xaL) != 0) {

            // A null model gives the container a null listener.
            this.containerLayout.setOnClickListener(modelItemClick);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            TextBindingAdapter.setText(this.ssidText, modelSsidGet);
        }
        if ((dirtyFlags & 0xbL) != 0) {

            this.divider.setVisibility(modelEnabledViewVISIBLEViewGONE);
        }
    }
}
