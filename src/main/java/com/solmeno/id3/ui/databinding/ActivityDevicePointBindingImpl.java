/*
 * Binds the device-point screen to a DevicePointXmlModel and to the model's ObservableInt step.
 * Bit 0x1 of mDirtyFlags marks a new or changed model, 0x2 a changed step value and 0x4 a full
 * invalidation. setModel and the two change callbacks set bits under the object lock, and
 * executeBindings takes and clears them in one step, then writes the description text, icon,
 * button label and click listeners. The step value picks between two states: 1 gives the done
 * label, the open-limit icon and the second description, and any other value gives the
 * alternatives.
 */
package com.solmeno.id3.ui.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;

import com.solmeno.id3.ui.module.device.xmlmodel.DevicePointXmlModel;
import com.solmeno.id3.ui.view.UITextView;
import com.draperhome.app.draper.R;

import unnamed.BindingComponent;
import androidx.appcompat.content.res.AppCompatResources;
import unnamed.ImageBindingAdapter;
import unnamed.TextBindingAdapter;

public class ActivityDevicePointBindingImpl extends ActivityDevicePointBinding {

    public static final ViewDataBinding.IncludedLayouts includes = null;
    public static final SparseIntArray viewsWithIds = null;

    public final ConstraintLayout mboundView0;
    public final LayoutTitlebarBinding mboundView4;
    public final UITextView mboundView1;
    public final ImageView iconView;
    public final Button actionButton;
    public long mDirtyFlags = -1L;

    public ActivityDevicePointBindingImpl(BindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, includes, viewsWithIds));
    }

    public ActivityDevicePointBindingImpl(BindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observed local fields: slot 0 is the model and slot 1 the step; onFieldChange routes
        // by these indices.
        super(bindingComponent, root, 2
                );

        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Slot layout from mapBindings: 0 root, 1 description text, 2 icon, 3 action button, 4
        // included title bar, which may be absent.
        this.mboundView4 = (bindings[4] != null) ? LayoutTitlebarBinding.bind((View) bindings[4]) : null;
        this.mboundView1 = (UITextView) bindings[1];
        this.mboundView1.setTag(null);
        this.iconView = (ImageView) bindings[2];
        this.iconView.setTag(null);
        this.actionButton = (Button) bindings[3];
        this.actionButton.setTag(null);

        setRootTag(root);

        invalidateAll();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onModelChanged((DevicePointXmlModel) object, fieldId);
            case 1 :
                return onStepChanged((ObservableInt) object, fieldId);
        }
        return false;
    }

    @Override
    public void setModel(DevicePointXmlModel model) {

        // Registers the model as local field 0 so its change notifications reach onModelChanged;
        // passing null drops the old registration.
        updateRegistration(0, model);

        this.xmlModel = model;
        synchronized(this) {

            this.mDirtyFlags |= 0x1L;
        }
        // Property id 2 is the same id setVariable accepts for the model.
        notifyPropertyChanged(2);
        super.requestRebind();
    }


    public final boolean onModelChanged(DevicePointXmlModel xmlModel, int fieldId) {
        // Only fieldId 0, which data binding uses for a change of the whole object, marks the
        // model dirty; changes of single properties are ignored and return false.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 1L;
                }
                return true;
            }
        }
        return false;
    }

    public final boolean onStepChanged(ObservableInt step, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    this.mDirtyFlags |= 2L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        DevicePointXmlModel model = xmlModel;
        // Masks all three bits: any of model, step or invalidation being dirty means the text,
        // icon and label are recomputed.
        long modelOrStepDirty = dirtyFlags & 0x7L;
        ObservableInt step = null;
        String descriptionText = null;
        View.OnClickListener nextListener;
        View.OnClickListener iconListener;
        Drawable iconDrawable;
        String actionText;

        if (modelOrStepDirty != 0L) {

            // Listeners are re-read only for a new model or a full invalidation (0x1 or 0x4); a
            // step change alone leaves them as they are, and a null model yields null listeners.
            if ((dirtyFlags & 0x5L) != 0L && model != null) {
                nextListener = model.getNextBtnListener();
                iconListener = model.getIconListener();
            } else {
                nextListener = null;
                iconListener = null;
            }

            if (model != null) {
                step = model.getStep();
            }
            // Re-registers field 1 on the current step object, so a model that now returns a
            // different ObservableInt, or none, is followed from here on.
            updateRegistration(1, step);

            // the last step shows "done" and the open-limit icon
            boolean stepText2 = (step != null ? step.get() : 0) == 1;
            if (modelOrStepDirty != 0L) {
                if (stepText2) {
                    dirtyFlags |= 0x10L;
                    dirtyFlags |= 0x40L;
                    dirtyFlags |= 256L;
                } else {
                    dirtyFlags |= 0x8L;
                    dirtyFlags |= 0x20L;
                    dirtyFlags |= 128L;
                }
            }

            // For example, step 1 selects done, the open-limit icon and des02, while step 0, step
            // 2 or a null step (read as 0) selects next, the close-limit icon and des01.
            actionText = actionButton.getResources().getString(stepText2 ? R.string.done : R.string.next);
            iconDrawable = AppCompatResources.getDrawable(iconView.getContext(),
                    stepText2 ? R.drawable.ic_wifi_curtain_limits_open : R.drawable.ic_wifi_curtain_limits_close);
            descriptionText = mboundView1.getResources().getString(
                    stepText2 ? R.string.curtain_limits_setting_des02 : R.string.curtain_limits_setting_des01);
        } else {
            actionText = null;
            iconDrawable = null;
            nextListener = null;
            iconListener = null;
        }
        if ((dirtyFlags & 0x7L) != 0L) {
            TextBindingAdapter.setText(mboundView1, descriptionText);
            ImageBindingAdapter.setImageDrawable(iconView, iconDrawable);
            TextBindingAdapter.setText(actionButton, actionText);
        }
        // Click listeners are applied only under 0x5, so they are not replaced when only the step
        // changes.
        if ((dirtyFlags & 0x5L) != 0L) {
            iconView.setOnClickListener(iconListener);
            actionButton.setOnClickListener(nextListener);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 0x4 lies inside both the 0x7 and 0x5 masks, so a full invalidation rewrites
            // every view and listener.
            mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object object) {
        boolean variableSet;
        // Only variable id 2 is accepted; any other id is ignored and returns false.
        if (2 == variableId) {
            setModel((DevicePointXmlModel) object);
            variableSet = true;
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
