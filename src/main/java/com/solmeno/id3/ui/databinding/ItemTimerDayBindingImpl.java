/*
 * Binds a check box row to a TimerSettingItemXmlModel: the check box shows the model's Label as
 * its text and Enabled as its checked state, and toggling it writes back into Enabled. Label is
 * slot 0, Enabled slot 1 and the model slot 2, and each notification sets dirty bit 1 << slot.
 * invalidateAll sets 0x8, and executeBindings clears the bits and updates only the parts whose
 * mask matches.
 */
package com.solmeno.id3.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import unnamed.AttrChangedListener;
import unnamed.BindingComponent;
import unnamed.CheckedBindingAdapter;
import unnamed.TextBindingAdapter;

public class ItemTimerDayBindingImpl extends ItemTimerDayBinding  {

    /**
     * Both are null because there are no included layouts and no id-only views, so mapBindings
     * finds both views by tag.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    // views
    public final android.widget.FrameLayout mboundView0;
    // Inverse Binding Event Handlers
    public AttrChangedListener checkedListener = new AttrChangedListener() {
        // This listener is handed to CheckedBindingAdapter.setListeners on the all bit. Each
        // onChange copies checkBox.isChecked() into Enabled of mModel, read at call time, and does
        // nothing when the model or Enabled is null.
        @Override
        public void onChange() {
            // Inverse of model.Enabled.get()
            //         is model.Enabled.set((boolean) callbackArg_0)
            boolean modelEnabledGet = com.solmeno.id3.ui.databinding.ItemTimerDayBindingImpl.this.checkBox.isChecked();
            // model
            com.solmeno.id3.ui.module.timer.xmlmodel.TimerSettingItemXmlModel model = com.solmeno.id3.ui.databinding.ItemTimerDayBindingImpl.this.mModel;
            // model.Enabled
            androidx.databinding.ObservableBoolean modelEnabled = null;
            // model != null
            boolean modelJavaLangObjectNull = false;
            // model.Enabled != null
            boolean modelEnabledJavaLangObjectNull = false;



            modelJavaLangObjectNull = (model) != (null);
            if (modelJavaLangObjectNull) {




                modelEnabled = model.getEnabled();

                modelEnabledJavaLangObjectNull = (modelEnabled) != (null);
                if (modelEnabledJavaLangObjectNull) {


                    modelEnabled.set((modelEnabledGet));
                }
            }
        }
    };
    /**
     * Dirty bits are 0x1 Label, 0x2 Enabled, 0x4 the model and 0x8 all; -1L keeps
     * hasPendingBindings true until the constructor's invalidateAll sets 0x8.
     */
    public long mDirtyFlags = -1L;
    public ItemTimerDayBindingImpl(BindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    public ItemTimerDayBindingImpl(BindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the number of observable slots, matching cases 0 to 2 of onFieldChange, and
        // bindings[1] is the check box held by the superclass.
        super(bindingComponent, root, 3
            , (android.widget.CheckBox) bindings[1]
            );
        this.checkBox.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is in every mask in executeBindings, so the next pass reads Label and
                // Enabled and also attaches the listener.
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
            setModel((com.solmeno.id3.ui.module.timer.xmlmodel.TimerSettingItemXmlModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setModel(com.solmeno.id3.ui.module.timer.xmlmodel.TimerSettingItemXmlModel Model) {
        // The model is registered as slot 2 before it is stored, so its whole-object notifications
        // reach case 2 and set 0x4.
        updateRegistration(2, Model);
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onLabelChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onEnabledChanged((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onSettingModelChanged((com.solmeno.id3.ui.module.timer.xmlmodel.TimerSettingItemXmlModel) object, fieldId);
        }
        return false;
    }
    public final boolean onLabelChanged(androidx.databinding.ObservableField<java.lang.String> Label, int fieldId) {
        // Only fieldId 0, a whole-object change, marks the bit; other property ids return false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onEnabledChanged(androidx.databinding.ObservableBoolean Enabled, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onSettingModelChanged(com.solmeno.id3.ui.module.timer.xmlmodel.TimerSettingItemXmlModel SettingModel, int fieldId) {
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
        // The bits are taken and cleared under the lock, so changes made during the pass set new
        // bits and lead to another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String modelLabelGet = null;
        com.solmeno.id3.ui.module.timer.xmlmodel.TimerSettingItemXmlModel model = mModel;
        androidx.databinding.ObservableField<java.lang.String> modelLabel = null;
        androidx.databinding.ObservableBoolean modelEnabled = null;
        boolean modelEnabledGet = false;

        if ((dirtyFlags & 0xfL) != 0) {

            // 0xd matches Label (0x1), the model (0x4) or all (0x8). For example, a Label change
            // sets 0x1: 0xd matches and 0xe does not, so only the text is set again.
            if ((dirtyFlags & 0xdL) != 0) {

                    if (model != null) {
                        // read model.Label
                        modelLabel = model.getLabel();
                    }
                // This runs even when modelLabel is null, so a Label that was replaced or removed
                // stops notifying slot 0.
                updateRegistration(0, modelLabel);


                if (modelLabel != null) {
                    // read model.Label.get()
                    modelLabelGet = modelLabel.get();
                }
            }
            // 0xe matches Enabled (0x2), the model or all; a null model or Enabled leaves the
            // check box unchecked.
            if ((dirtyFlags & 0xeL) != 0) {

                    if (model != null) {
                        // read model.Enabled
                        modelEnabled = model.getEnabled();
                    }
                updateRegistration(1, modelEnabled);


                if (modelEnabled != null) {
                    // read model.Enabled.get()
                    modelEnabledGet = modelEnabled.get();
                }
            }
        }
        if ((dirtyFlags & 0xeL) != 0) {

            android.widget.CheckBox viewVariable = this.checkBox;
            boolean value = modelEnabledGet;
            CheckedBindingAdapter.setChecked(viewVariable, value);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // The check box is a TextView, so the label is its own text; a null model or Label
            // passes null.
            TextBindingAdapter.setText(this.checkBox, modelLabelGet);
        }
        // The listener is attached only when invalidateAll has run, not on a model change.
        if ((dirtyFlags & 0x8L) != 0) {

            CheckedBindingAdapter.setListeners(this.checkBox, null, checkedListener);
        }
    }
}
