/*
 * Binds a room control row to a RoomItemXmlModel. It drives the name and value text, the left and
 * right button clicks, the control bar's visibility and click handling, the icon alpha, and the
 * vertical seek bar's range, value, enable states and listeners. setModel registers the model in
 * slot 2 and sets its dirty bit, while executeBindings registers the model's observable fields in
 * slots 0, 1 and 3 to 8. Changes come back through onFieldChange, which maps each slot to one
 * dirtyFlags bit, and executeBindings reads and writes only what the pending bits' masks select.
 */
package com.solmeno.id3.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;

import com.solmeno.id3.ui.app.ViewBindingAdapterKt;
import com.solmeno.id3.ui.module.home.xmlmodel.RoomItemXmlModel;
import com.solmeno.id3.ui.view.DeviceVerticalSeekBar;
import com.solmeno.id3.ui.view.UITextView;

import unnamed.BindingComponent;
import unnamed.ClickBindingAdapter;
import unnamed.TextBindingAdapter;

/**
 * An implementation of LayoutRoomControlBinding
 * bound to a layout with the variable {@code model}.
 */
public class LayoutRoomControlBindingImpl extends LayoutRoomControlBinding {

    public static final ViewDataBinding.IncludedLayouts includes = null;

    /**
     * Null because every bound view is found through its binding tag rather than by id; those tags
     * fix the slot indexes 0 to 7 used below.
     */
    public static final SparseIntArray viewIds = null;

    public final ConstraintLayout rootLayout;

    public final UITextView nameText;

    public final UITextView valueText;

    public final LinearLayout leftButton;

    public final LinearLayout controlBar;



    public final ImageView iconView;

    public final LinearLayout rightButton;



    // Bits 0x1-0x100 mark the observed fields, 0x200 requests a full rebind.
    public long dirtyFlags = -1;

    public LayoutRoomControlBindingImpl(
            BindingComponent bindingComponent, View root) {
        this(bindingComponent, root,
                ViewDataBinding.mapBindings(bindingComponent, root, 8, includes, viewIds));
    }
    public LayoutRoomControlBindingImpl(BindingComponent bindingComponent,
            View root, Object[] bindings) {
        // Nine observation slots, 0 to 8, back the updateRegistration calls whose changes
        // onFieldChange dispatches. The seek bar from slot 4 is handed to the base class.
        super(bindingComponent, root, 9
            , (DeviceVerticalSeekBar) bindings[4]
            );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.nameText = (UITextView) bindings[1];
        this.nameText.setTag(null);
        this.valueText = (UITextView) bindings[2];
        this.valueText.setTag(null);
        this.leftButton = (LinearLayout) bindings[3];
        this.leftButton.setTag(null);
        this.controlBar = (LinearLayout) bindings[5];
        this.controlBar.setTag(null);
        this.iconView = (ImageView) bindings[6];
        this.iconView.setTag(null);
        this.rightButton = (LinearLayout) bindings[7];
        this.rightButton.setTag(null);
        // The seek bar's tag is cleared like the others even though its field lives in the base
        // class.
        this.seekBar.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Sets only the full-rebind bit 0x200, which every mask in executeBindings includes,
            // so the next pass reads and applies every value.
            dirtyFlags = 0x200L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Id 2 is the model variable; any other id returns false so the caller knows it was not
        // consumed here.
        if (2 == variableId) {
            setModel((RoomItemXmlModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(RoomItemXmlModel model) {
        // Moves observation slot 2 to the new model and drops the listener on the previous one, so
        // the new model's changes reach onChangeModel.
        this.updateRegistration(2, model);
        this.model = model;
        synchronized(this) {
            // Bit 0x4 is part of every mask in executeBindings, so a new model refreshes all
            // views, not only the ones whose values differ.
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The case numbers are the slots passed to updateRegistration, and each handler marks its
        // own bit. For example, slot 5 (max) sets 0x20 and slot 8 (value text) sets 0x100.
        switch (localFieldId) {
            case 0 :
                return onChangeOn((ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeValue((ObservableInt) object, fieldId);
            case 2 :
                return onChangeModel((RoomItemXmlModel) object, fieldId);
            case 3 :
                return onChangeNameText((ObservableField<String>) object, fieldId);
            case 4 :
                return onChangeDisabled((ObservableBoolean) object, fieldId);
            case 5 :
                return onChangeMax((ObservableInt) object, fieldId);
            case 6 :
                return onChangeRightEnabled((ObservableBoolean) object, fieldId);
            case 7 :
                return onChangeLeftEnabled((ObservableBoolean) object, fieldId);
            case 8 :
                return onChangeValueText((ObservableField<String>) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeModel(RoomItemXmlModel model, int fieldId) {
        // Only field id 0, the whole-object change, is acted on. Any other property id returns
        // false, so no rebind is requested for it.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
   }
    public final boolean onChangeValue(ObservableInt value, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
   }
    public final boolean onChangeRightEnabled(ObservableBoolean rightEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
   }
    public final boolean onChangeOn(ObservableBoolean on, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
   }
    public final boolean onChangeNameText(ObservableField<String> nameText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
   }
    public final boolean onChangeLeftEnabled(ObservableBoolean leftEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
   }
    public final boolean onChangeMax(ObservableInt max, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
   }
    public final boolean onChangeValueText(ObservableField<String> valueText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
   }
    /**
     * Bit 0x10 feeds the masks for control bar visibility, the control bar click binding and the
     * icon alpha.
     */
    public final boolean onChangeDisabled(ObservableBoolean disabled, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
   }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the flags under the lock, so changes arriving while views are updated
        // set fresh bits and cause another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
            // Read once, so the whole pass works from one model even if setModel runs meanwhile.
            RoomItemXmlModel model = this.model;
            String valueTextValue = null;
            ObservableBoolean modelDisabledField = null;
            boolean modelOn;
            int modelValue;
            boolean modelRightEnabled;
            boolean modelLeftEnabled;
            View.OnClickListener modelRightClickListener;
            View.OnClickListener modelLeftClickListener;
            View.OnClickListener modelTiltUpListener;
            boolean controlEnabled;
            View.OnClickListener modelTiltResetListener;
            View.OnClickListener modelTiltDownListener;
            DeviceVerticalSeekBar.OnProgressChangedListener modelProgressChangedListener;
            String nameTextValue;
            View.OnClickListener modelControlClickListener;
            float iconAlpha;
            int modelMax;
            boolean modelDisabled;

        // The mask 0x3ff covers the nine observed bits plus full rebind. If none is set, nothing
        // is read, and the defaults in the else branch are never applied, because every write
        // below is guarded by a mask inside 0x3ff.
        if ((dirtyFlags & 0x3ffL) != 0) {
            // The mask 0x215 selects on, disabled, model and full rebind: the inputs of the
            // control bar visibility.
            long onFlags = dirtyFlags & 0x215L;
            if (onFlags != 0) {
                ObservableBoolean modelOnField;
                if (model != null) {
                    modelOnField = model.getOn();
                } else {
                    modelOnField = null;
                }
                // Registering slot 0 on each pass keeps the listener on the current on field, or
                // removes it when the model or the field is null.
                updateRegistration(0, modelOnField);
                if (modelOnField != null) {
                    modelOn = modelOnField.get();
                } else {
                    modelOn = false;
                }
                // The result is kept as bit 0x800 (on) or 0x400 (off). Only 0x400 lets the later
                // block derive visibility from disabled.
                if (onFlags != 0) {
                    if (modelOn) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }
            } else {
                modelOn = false;
            }
            // The mask 0x2e6 selects model, value, max, right enabled, left enabled and full
            // rebind: everything passed to the seek bar adapter.
            if ((dirtyFlags & 0x2e6L) != 0) {
                ObservableInt modelValueField;
                ObservableInt modelMaxField;
                ObservableBoolean modelRightEnabledField;
                ObservableBoolean modelLeftEnabledField;
                if (model != null) {
                    modelTiltUpListener = model.getTiltUpListener();
                    modelValueField = model.getValue();
                    modelTiltResetListener = model.getTiltResetListener();
                    modelTiltDownListener = model.getTiltDownListener();
                    modelMaxField = model.getMax();
                    modelRightEnabledField = model.getRightEnabled();
                    modelLeftEnabledField = model.getLeftEnabled();
                    modelProgressChangedListener = model.getProgressChangedListener();
                } else {
                    modelTiltUpListener = null;
                    modelMaxField = null;
                    modelRightEnabledField = null;
                    modelValueField = null;
                    modelLeftEnabledField = null;
                    modelProgressChangedListener = null;
                    modelTiltResetListener = null;
                    modelTiltDownListener = null;
                }
                updateRegistration(1, modelValueField);
                updateRegistration(5, modelMaxField);
                updateRegistration(6, modelRightEnabledField);
                updateRegistration(7, modelLeftEnabledField);
                modelValue = modelValueField != null ? modelValueField.get() : 0;
                modelMax = modelMaxField != null ? modelMaxField.get() : 0;
                modelRightEnabled = modelRightEnabledField != null ? modelRightEnabledField.get() : false;
                if (modelLeftEnabledField != null) {
                    modelLeftEnabled = modelLeftEnabledField.get();
                } else {
                    modelLeftEnabled = false;
                }
            } else {
                modelTiltUpListener = null;
                modelProgressChangedListener = null;
                modelTiltResetListener = null;
                modelTiltDownListener = null;
                modelMax = 0;
                modelRightEnabled = false;
                modelValue = 0;
                modelLeftEnabled = false;
            }
            // The click listeners are plain getters with no observation slot, so only a model
            // change or a full rebind reloads them.
            if ((dirtyFlags & 0x204L) != 0 && model != null) {
                modelRightClickListener = model.getRightClickListener();
                modelLeftClickListener = model.getLeftClickListener();
            } else {
                modelRightClickListener = null;
                modelLeftClickListener = null;
            }
            if ((dirtyFlags & 0x20cL) != 0) {
                ObservableField<String> modelNameText;
                if (model != null) {
                    modelNameText = model.getNameText();
                } else {
                    modelNameText = null;
                }
                updateRegistration(3, modelNameText);
                if (modelNameText != null) {
                    nameTextValue = modelNameText.get();
                } else {
                    nameTextValue = null;
                }
            } else {
                nameTextValue = null;
            }
            // The mask 0x214 (model, disabled, full rebind) drives the control bar click binding
            // and the icon alpha. For example, disabled true gives controlEnabled false and
            // iconAlpha 0.2, while false gives true and 1.0.
            if ((dirtyFlags & 0x214L) != 0) {
                if (model != null) {
                    modelDisabledField = model.getDisabled();
                    modelControlClickListener = model.getControlClickListener();
                } else {
                    modelDisabledField = null;
                    modelControlClickListener = null;
                }
                updateRegistration(4, modelDisabledField);
                if (modelDisabledField != null) {
                    modelDisabled = modelDisabledField.get();
                } else {
                    modelDisabled = false;
                }
                if ((dirtyFlags & 0x400L) != 0) {
                    if (modelDisabled) {
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                    }
                }
                if ((dirtyFlags & 0x214L) != 0) {
                    if (modelDisabled) {
                            dirtyFlags |= 0x8000L;
                    }
                    else {
                            dirtyFlags |= 0x4000L;
                    }
                }
                controlEnabled = !modelDisabled;
                iconAlpha = modelDisabled ? 0.2F : 1.0F;
            } else {
                modelDisabledField = null;
                modelControlClickListener = null;
                modelDisabled = false;
                controlEnabled = false;
                iconAlpha = 0.0F;
            }
            // Reads the value text when the model, the value text or full rebind changed. A null
            // field leaves valueTextValue at its initial null.
            if ((dirtyFlags & 0x304L) != 0) {
                ObservableField<String> modelValueText;
                if (model != null) {
                    modelValueText = model.getValueText();
                } else {
                    modelValueText = null;
                }
                updateRegistration(8, modelValueText);
                if (modelValueText != null) {
                    valueTextValue = modelValueText.get();
                }
            }
        } else {
            valueTextValue = null;
            modelControlClickListener = null;
            modelRightClickListener = null;
            modelLeftClickListener = null;
            nameTextValue = null;
            modelProgressChangedListener = null;
            modelTiltUpListener = null;
            modelTiltDownListener = null;
            modelTiltResetListener = null;
            modelDisabled = false;
            iconAlpha = 0.0F;
            controlEnabled = false;
            modelRightEnabled = false;
            modelOn = false;
            modelValue = 0;
            modelLeftEnabled = false;
            modelMax = 0;
        }
        // Bit 0x400 is set only when on was read as false, so this branch runs just when the
        // control bar may be shown.
        long notOnFlags = dirtyFlags & 0x400L;
        int disabledVisibility;
        if (notOnFlags != 0) {
            // Falls back to the earlier field only when the model is null, and in that case the
            // earlier field is null too.
            ObservableBoolean disabledField = model != null ? model.getDisabled() : modelDisabledField;
            updateRegistration(4, disabledField);
            if (disabledField != null) {
                modelDisabled = disabledField.get();
            }
            if (notOnFlags != 0) {
                dirtyFlags |= modelDisabled ? 0x2000L : 0x1000L;
            }
            if ((dirtyFlags & 0x214L) != 0) {
                if (modelDisabled) {
                        dirtyFlags |= 0x8000L;
                }
                else {
                        dirtyFlags |= 0x4000L;
                }
            }
            if (modelDisabled) {
                disabledVisibility = View.GONE;
            } else {
                disabledVisibility = View.VISIBLE;
            }
        } else {
            disabledVisibility = 0;
        }
        long controlBarFlags = dirtyFlags & 0x215L;
        // Example: on true gives GONE; on false with disabled true gives GONE; on false with
        // disabled false gives VISIBLE. The 0 used when no bit is set is never applied.
        int controlBarVisibility = controlBarFlags != 0 ? modelOn ? View.GONE : disabledVisibility : 0;
        if ((dirtyFlags & 0x20cL) != 0) {
            TextBindingAdapter.setText(this.nameText, nameTextValue);
        }
        if ((dirtyFlags & 0x304L) != 0) {
            TextBindingAdapter.setText(this.valueText, valueTextValue);
        }
        if ((dirtyFlags & 0x204L) != 0) {
            this.leftButton.setOnClickListener(modelLeftClickListener);
            this.rightButton.setOnClickListener(modelRightClickListener);
        }
        if (controlBarFlags != 0) {
            this.controlBar.setVisibility(controlBarVisibility);
        }
        if ((dirtyFlags & 0x214L) != 0) {
            ClickBindingAdapter.setClickListener(this.controlBar, modelControlClickListener, controlEnabled);
            // View.setAlpha exists only from API level 11, so the alpha is skipped on older
            // platform versions.
            if (ViewDataBinding.getBuildSdkInt() >= 11) {
                this.iconView.setAlpha(iconAlpha);
            }
        }
        if ((dirtyFlags & 0x2e6L) != 0) {
            // All seek bar inputs go through one call, so a change to any 0x2e6 bit re-sends max,
            // value, both enabled states and every listener together.
            ViewBindingAdapterKt.DeviceVerticalSeekBar(seekBar,
            modelMax,
            modelProgressChangedListener,
            modelValue,
            modelLeftEnabled,
            modelRightEnabled,
            null,
            modelTiltUpListener,
            modelTiltDownListener,
            modelTiltResetListener);
        }
    }
}
