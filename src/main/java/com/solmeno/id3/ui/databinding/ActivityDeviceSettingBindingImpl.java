/*
 * Keeps the device settings views in step with a DeviceSettingXmlModel. The constructor resolves
 * 43 view slots once. setModel (or setVariable with id 2) stores the model and listens to it, and
 * executeBindings registers each observable field inside the model under its own slot number, 0 to
 * 18. When one of them reports a change, onFieldChange turns that slot into one bit of mDirtyFlags
 * and requests a rebind. executeBindings then copies and clears the flags under a lock, re-reads
 * only the values whose bits are set, and pushes texts, visibilities, an image and click listeners
 * into the views. Bit 19 stands for a full refresh and is part of every mask.
 */
package com.solmeno.id3.ui.databinding;

import android.content.res.Resources;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.solmeno.id3.sdk.data.Room;
import com.solmeno.id3.ui.app.ViewBindingAdapterKt;
import com.solmeno.id3.ui.module.device.xmlmodel.DeviceSettingXmlModel;
import com.solmeno.id3.ui.view.UITextView;

/**
 * Each mboundViewN field holds the view from binding slot N. executeBindings decides what each one
 * shows, which tap target it is and when it hides.
 */
public class ActivityDeviceSettingBindingImpl extends ActivityDeviceSettingBinding {

    /**
     * With no included layouts declared, slot 40 is turned into the title bar binding by hand in
     * the constructor.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views listed here are found by resource id rather than by binding tag. The scroll view
        // lands in slot 41 and the recycler view in slot 42, and both are handed to the base
        // constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(qiu.niorgai.R.id.scrollView, 41);
        sViewsWithIds.put(com.draperhome.app.draper.R.id.recyclerView, 42);
    }
    /**
     * Bits 0 to 18 each mean that the observable registered under that slot changed, with bit 1
     * being the model itself. Bit 19 (0x80000) means refresh everything. The field starts at -1
     * with every bit set, and the constructor's invalidateAll narrows it to bit 19. Every read and
     * write is guarded by synchronized(this).
     */
    public long mDirtyFlags = -1L;
    // views
    public final ConstraintLayout rootLayout;
    /**
     * Stays null when slot 40 holds no view, so any code touching the title bar must check for
     * null first.
     */
    public final LayoutTitlebarBinding titleBar;
    /**
     * Card whose click listener comes from the model's iconClick.
     */
    public final CardView mboundView1;
    public final UITextView mboundView10;
    public final UITextView mboundView11;
    public final View mboundView12;
    public final LinearLayout mboundView13;
    public final UITextView mboundView14;
    public final UITextView mboundView15;
    public final View mboundView16;
    public final LinearLayout mboundView17;
    public final Button mboundView18;
    public final UITextView mboundView19;
    /**
     * Receives the device object from the model through ViewBindingAdapterKt.imageUri.
     */
    public final ImageView mboundView2;
    public final View mboundView20;
    public final LinearLayout mboundView21;
    public final LinearLayout mboundView22;
    public final UITextView mboundView23;
    public final LinearLayout mboundView24;
    public final UITextView mboundView25;
    public final LinearLayout mboundView26;
    public final UITextView mboundView27;
    public final UITextView mboundView28;
    public final View mboundView29;
    public final LinearLayout mboundView3;
    public final LinearLayout mboundView30;
    public final UITextView mboundView31;
    public final UITextView mboundView32;
    public final View mboundView33;
    public final LinearLayout mboundView34;
    public final LinearLayout mboundView35;
    public final UITextView mboundView36;
    public final LinearLayout mboundView37;
    /**
     * Shown only while the model's progress flag is true.
     */
    public final RelativeLayout mboundView38;
    /**
     * Button wired to the model's deleteClick.
     */
    public final Button mboundView39;
    public final UITextView mboundView4;
    public final LinearLayout mboundView5;
    public final UITextView mboundView6;
    public final LinearLayout mboundView7;
    public final UITextView mboundView8;
    public final View mboundView9;

    public ActivityDeviceSettingBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the view tree under root and fills an array of 43 entries, indexed 0
        // to 42, using sViewsWithIds for the two id-based slots. The second constructor then casts
        // those entries into typed fields.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 43, sIncludes, sViewsWithIds));
    }
    public ActivityDeviceSettingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 19 is the number of observable slots the base class keeps listeners for, and it matches
        // cases 0 to 18 in onFieldChange. Slots 42 and 41 are passed up as the recycler and scroll
        // views.
        super(bindingComponent, root, 19
            , (RecyclerView) bindings[42]
            , (NestedScrollView) bindings[41]
            );
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Clearing the tag removes the binding marker that mapBindings used to locate this view.
        // The same is done for every bound view below.
        this.rootLayout.setTag(null);
        // The title bar gets its own binding object over slot 40's view; it is not driven by this
        // class's dirty flags.
        this.titleBar = bindings[40] != null ? LayoutTitlebarBinding.bind((View) bindings[40]) : null;
        this.mboundView1 = (CardView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (UITextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (UITextView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (View) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (LinearLayout) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView14 = (UITextView) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView15 = (UITextView) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView16 = (View) bindings[16];
        this.mboundView16.setTag(null);
        this.mboundView17 = (LinearLayout) bindings[17];
        this.mboundView17.setTag(null);
        this.mboundView18 = (Button) bindings[18];
        this.mboundView18.setTag(null);
        this.mboundView19 = (UITextView) bindings[19];
        this.mboundView19.setTag(null);
        this.mboundView2 = (ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView20 = (View) bindings[20];
        this.mboundView20.setTag(null);
        this.mboundView21 = (LinearLayout) bindings[21];
        this.mboundView21.setTag(null);
        this.mboundView22 = (LinearLayout) bindings[22];
        this.mboundView22.setTag(null);
        this.mboundView23 = (UITextView) bindings[23];
        this.mboundView23.setTag(null);
        this.mboundView24 = (LinearLayout) bindings[24];
        this.mboundView24.setTag(null);
        this.mboundView25 = (UITextView) bindings[25];
        this.mboundView25.setTag(null);
        this.mboundView26 = (LinearLayout) bindings[26];
        this.mboundView26.setTag(null);
        this.mboundView27 = (UITextView) bindings[27];
        this.mboundView27.setTag(null);
        this.mboundView28 = (UITextView) bindings[28];
        this.mboundView28.setTag(null);
        this.mboundView29 = (View) bindings[29];
        this.mboundView29.setTag(null);
        this.mboundView3 = (LinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView30 = (LinearLayout) bindings[30];
        this.mboundView30.setTag(null);
        this.mboundView31 = (UITextView) bindings[31];
        this.mboundView31.setTag(null);
        this.mboundView32 = (UITextView) bindings[32];
        this.mboundView32.setTag(null);
        this.mboundView33 = (View) bindings[33];
        this.mboundView33.setTag(null);
        this.mboundView34 = (LinearLayout) bindings[34];
        this.mboundView34.setTag(null);
        this.mboundView35 = (LinearLayout) bindings[35];
        this.mboundView35.setTag(null);
        this.mboundView36 = (UITextView) bindings[36];
        this.mboundView36.setTag(null);
        this.mboundView37 = (LinearLayout) bindings[37];
        this.mboundView37.setTag(null);
        this.mboundView38 = (RelativeLayout) bindings[38];
        this.mboundView38.setTag(null);
        this.mboundView39 = (Button) bindings[39];
        this.mboundView39.setTag(null);
        this.mboundView4 = (UITextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (LinearLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (UITextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (LinearLayout) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (UITextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (View) bindings[9];
        this.mboundView9.setTag(null);
        // setRootTag links this binding to the root view. invalidateAll then replaces the initial
        // -1 flags with the full-refresh bit and asks for a first bind. As a result, views show
        // model values, or the null-model defaults, without waiting for setModel.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The flags are overwritten, not ORed. Any pending single-field bits are dropped,
                // which is harmless because bit 19 is included in every mask in executeBindings
                // and so covers them.
                mDirtyFlags = 0x80000L;
        }
        // Schedules executeBindings through the base class rather than running it immediately.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any bit is set, including the all-ones value the field starts with.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
            // Variable id 2 is the model, the same id that setModel announces with
            // notifyPropertyChanged. Any other id leaves all state untouched and returns false.
            if (2 == variableId) {
                setModel((DeviceSettingXmlModel) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setModel(DeviceSettingXmlModel Model) {
        // Moves the slot-1 listener onto the new model, or drops it when the model is null. This
        // way, model-wide change notifications from the current model reach onChangeModel.
        updateRegistration(1, Model);
        this.mXmlModel = Model;
        synchronized(this) {
            // Bit 0x2 is part of every mask in executeBindings, so a new model re-reads every
            // value and listener. With a null model, string texts and the room name become null.
            // The three saved/unSaved texts show the unSaved string, every flag-driven view
            // becomes GONE, and all click listeners are cleared.
            mDirtyFlags |= 0x2L;
        }
        // Tells observers of this binding that variable 2 changed, before the rebind is requested.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number given to updateRegistration. A true result means a bit
        // was set and the base class should schedule a rebind; unknown slots fall through to
        // false.
        switch (localFieldId) {
            case 0 :
                return onChangeModelVisible((ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeModel((DeviceSettingXmlModel) object, fieldId);
            case 2 :
                return onChangeModelName((ObservableField<String>) object, fieldId);
            case 3 :
                return onChangeModelStatus((ObservableBoolean) object, fieldId);
            case 4 :
                return onChangeModelInfoText((ObservableField<String>) object, fieldId);
            case 5 :
                return onChangeModelInfoVisible((ObservableBoolean) object, fieldId);
            case 6 :
                return onChangeModelSubtitle((ObservableField<String>) object, fieldId);
            case 7 :
                return onChangeModelValue((ObservableField<String>) object, fieldId);
            case 8 :
                return onChangeModelLock((ObservableBoolean) object, fieldId);
            case 9 :
                return onChangeModelRoom((ObservableField<Room>) object, fieldId);
            case 10 :
                return onChangeModelExtra((ObservableBoolean) object, fieldId);
            case 11 :
                return onChangeModelState((ObservableBoolean) object, fieldId);
            case 12 :
                return onChangeModelHint((ObservableBoolean) object, fieldId);
            case 13 :
                return onChangeModelMode((ObservableField<String>) object, fieldId);
            case 14 :
                return onChangeModelProgress((ObservableBoolean) object, fieldId);
            case 15 :
                return onChangeModelDevice((ObservableField<Object>) object, fieldId);
            case 16 :
                return onChangeModelHeader((ObservableField<String>) object, fieldId);
            case 17 :
                return onChangeModelDetail((ObservableBoolean) object, fieldId);
            case 18 :
                return onChangeModelSaved((ObservableBoolean) object, fieldId);
            default:
                return false;
        }
    }
    public final boolean onChangeModelVisible(ObservableBoolean ModelVisible, int fieldId) {
        // Only property id 0 marks anything. Any other id returns false and leaves the flags
        // unchanged, so no rebind is requested for it. Every handler below follows the same rule.
        if (fieldId == 0) {
            synchronized(this) {
                    // The bit is 1 shifted left by the slot number: slot 0 gives 0x1 and, for
                    // example, slot 9 (room) gives 0x200. Every handler below sets the bit for its
                    // own slot this way.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeModel(DeviceSettingXmlModel Model, int fieldId) {
        // When the model itself reports property id 0, bit 1 is set. Every mask includes bit 1, so
        // this acts like setModel with the same object: all fields and listeners are re-read.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeModelName(ObservableField<String> ModelName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeModelStatus(ObservableBoolean ModelStatus, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeModelInfoText(ObservableField<String> ModelInfoText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeModelInfoVisible(ObservableBoolean ModelInfoVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeModelSubtitle(ObservableField<String> ModelSubtitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeModelValue(ObservableField<String> ModelValue, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeModelLock(ObservableBoolean ModelLock, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeModelRoom(ObservableField<Room> ModelRoom, int fieldId) {
        // Fires when the ObservableField holding the Room reports a change. The displayed name is
        // read from the Room in executeBindings.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeModelExtra(ObservableBoolean ModelExtra, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeModelState(ObservableBoolean ModelState, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeModelHint(ObservableBoolean ModelHint, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeModelMode(ObservableField<String> ModelMode, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeModelProgress(ObservableBoolean ModelProgress, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeModelDevice(ObservableField<Object> ModelDevice, int fieldId) {
        // Bit 0x8000 drives the image on mboundView2. The field holds a plain Object, which is
        // passed through unchanged.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeModelHeader(ObservableField<String> ModelHeader, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeModelDetail(ObservableBoolean ModelDetail, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20000L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeModelSaved(ObservableBoolean ModelSaved, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40000L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Taking the snapshot and clearing the flags inside one lock means a change that arrives
        // during this bind sets fresh bits for the next pass instead of being erased.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        // The model is read once into a local, so every group below works from the same instance
        // even if setModel runs meanwhile.
        DeviceSettingXmlModel Model = mXmlModel;
        String savedText;
        View.OnClickListener modeClick;
        String statusText;
        String infoText;
        String nameText;
        String valueText;
        String roomName;
        String subtitleText;
        View.OnClickListener stateClick;
        View.OnClickListener deleteClick;
        View.OnClickListener nameClick;
        View.OnClickListener confirmClick;
        View.OnClickListener savedClick;
        View.OnClickListener iconClick;
        View.OnClickListener roomClick;
        View.OnClickListener statusClick;
        View.OnClickListener valueClick;
        View.OnClickListener subtitleClick;
        String stateText;
        String modeText;
        Object deviceImage;
        View.OnClickListener addTimerClick;
        int progressVisibility;
        String headerText;
        int hintVisibility;
        int detailVisibility;
        int extraVisibility;
        int visibleVisibility;
        int lockVisibility;
        int infoVisibility;
        // 0xfffff covers bits 0 to 19. If none of them is set, the else branch gives defaults, and
        // no view is touched because every apply mask below lies inside these bits.
        if ((0xfffffL & dirtyFlags) != 0L) {
            // Click listeners come from plain getters, not observables. They are read only on a
            // full refresh (bit 19) or a model change (bit 1), so a listener swapped inside the
            // same model appears only after setModel, invalidateAll or a model-wide notification.
            if ((dirtyFlags & 0x80002L) != 0L && Model != null) {
                // read Model click listeners
                modeClick = Model.getModeClick();
                addTimerClick = Model.getAddTimerClick();
                stateClick = Model.getStateClick();
                deleteClick = Model.getDeleteClick();
                nameClick = Model.getNameClick();
                confirmClick = Model.getConfirmClick();
                savedClick = Model.getSavedClick();
                iconClick = Model.getIconClick();
                roomClick = Model.getRoomClick();
                statusClick = Model.getStatusClick();
                valueClick = Model.getValueClick();
                subtitleClick = Model.getSubtitleClick();
            } else {
                modeClick = null;
                addTimerClick = null;
                stateClick = null;
                deleteClick = null;
                nameClick = null;
                confirmClick = null;
                savedClick = null;
                iconClick = null;
                roomClick = null;
                statusClick = null;
                valueClick = null;
                subtitleClick = null;
            }
            // 0x80003 is bit 19, bit 1 and bit 0. The visible flag is recomputed on a full
            // refresh, on a model swap, or when the visible boolean itself changes.
            long visibleDirty = dirtyFlags & 0x80003L;
            if (visibleDirty != 0L) {
                ObservableBoolean ModelVisible;
                if (Model != null) {
                    // read Model.visible
                    ModelVisible = Model.getVisible();
                } else {
                    ModelVisible = null;
                }
                // Registers slot 0 on the field from the current model, so later changes come back
                // as onChangeModelVisible. Passing null drops the listener once the model or field
                // is gone.
                updateRegistration(0, ModelVisible);
                boolean value;
                if (ModelVisible != null) {
                    value = ModelVisible.get();
                } else {
                    // A missing model or field counts as false, which hides the views this flag
                    // controls.
                    value = false;
                }
                if (visibleDirty != 0L) {
                    // Only the local copy of the flags gets this extra bit, above bit 19;
                    // mDirtyFlags itself is not touched here.
                    dirtyFlags |= value ? 536870912L : 268435456L;
                }
                // false gives 8 (View.GONE) and true gives 0 (View.VISIBLE). The info, lock,
                // extra, hint, progress and detail flags below map the same way.
                if (!value) {
                    visibleVisibility = 8;
                } else {
                    visibleVisibility = 0;
                }
            } else {
                visibleVisibility = 0;
            }
            // 0x80006 adds bit 2, the name field, to the refresh and model bits. A change only to
            // the name therefore recomputes just the name text.
            if ((dirtyFlags & 0x80006L) != 0L) {
                ObservableField<String> ModelName;
                if (Model != null) {
                    // read Model.name
                    ModelName = Model.getName();
                } else {
                    ModelName = null;
                }
                // After the model is swapped, this moves the slot-2 listener from the old model's
                // name field to the new one.
                updateRegistration(2, ModelName);
                if (ModelName != null) {
                    nameText = ModelName.get();
                } else {
                    nameText = null;
                }
            } else {
                nameText = null;
            }
            long statusDirty = dirtyFlags & 0x8000aL;
            if (statusDirty != 0L) {
                ObservableBoolean ModelStatus;
                if (Model != null) {
                    // read Model.status
                    ModelStatus = Model.getStatus();
                } else {
                    ModelStatus = null;
                }
                updateRegistration(3, ModelStatus);
                boolean value;
                if (ModelStatus != null) {
                    value = ModelStatus.get();
                } else {
                    value = false;
                }
                if (statusDirty != 0L) {
                    dirtyFlags |= value ? 8589934592L : 4294967296L;
                }
                // The status flag picks between the saved and unSaved strings from mboundView27's
                // resources. Once this branch runs, the text is never null, even with no model.
                if (value) {
                    statusText = mboundView27.getResources().getString(com.draperhome.app.draper.R.string.saved);
                } else {
                    statusText = mboundView27.getResources().getString(com.draperhome.app.draper.R.string.unSaved);
                }
            } else {
                statusText = null;
            }
            // 0x80012 combines bit 4 (infoText) with bits 19 and 1. The text is set on
            // mboundView8, independently of whether the info views are visible.
            if ((dirtyFlags & 0x80012L) != 0L) {
                ObservableField<String> ModelInfoText;
                if (Model != null) {
                    // read Model.infoText
                    ModelInfoText = Model.getInfoText();
                } else {
                    ModelInfoText = null;
                }
                updateRegistration(4, ModelInfoText);
                if (ModelInfoText != null) {
                    infoText = ModelInfoText.get();
                } else {
                    infoText = null;
                }
            } else {
                infoText = null;
            }
            // 0x80022 uses bit 5. infoVisible hides mboundView7 and mboundView9 but not the info
            // text view itself.
            long infoVisibleDirty = dirtyFlags & 0x80022L;
            if (infoVisibleDirty != 0L) {
                ObservableBoolean ModelInfoVisible;
                if (Model != null) {
                    // read Model.infoVisible
                    ModelInfoVisible = Model.getInfoVisible();
                } else {
                    ModelInfoVisible = null;
                }
                updateRegistration(5, ModelInfoVisible);
                boolean value;
                if (ModelInfoVisible != null) {
                    value = ModelInfoVisible.get();
                } else {
                    value = false;
                }
                if (infoVisibleDirty != 0L) {
                    dirtyFlags |= value ? 2097152L : 1048576L;
                }
                if (!value) {
                    infoVisibility = 8;
                } else {
                    infoVisibility = 0;
                }
            } else {
                infoVisibility = 0;
            }
            // 0x80042 uses bit 6, the subtitle string shown on mboundView14.
            if ((dirtyFlags & 0x80042L) != 0L) {
                ObservableField<String> ModelSubtitle;
                if (Model != null) {
                    // read Model.subtitle
                    ModelSubtitle = Model.getSubtitle();
                } else {
                    ModelSubtitle = null;
                }
                updateRegistration(6, ModelSubtitle);
                if (ModelSubtitle != null) {
                    subtitleText = ModelSubtitle.get();
                } else {
                    subtitleText = null;
                }
            } else {
                subtitleText = null;
            }
            // 0x80082 uses bit 7, the value string shown on mboundView31.
            if ((dirtyFlags & 0x80082L) != 0L) {
                ObservableField<String> ModelValue;
                if (Model != null) {
                    // read Model.value
                    ModelValue = Model.getValue();
                } else {
                    ModelValue = null;
                }
                updateRegistration(7, ModelValue);
                if (ModelValue != null) {
                    valueText = ModelValue.get();
                } else {
                    valueText = null;
                }
            } else {
                valueText = null;
            }
            // 0x80102 uses bit 8. The lock flag controls mboundView32, 33 and 34.
            long lockDirty = dirtyFlags & 0x80102L;
            if (lockDirty != 0L) {
                ObservableBoolean ModelLock;
                if (Model != null) {
                    // read Model.lock
                    ModelLock = Model.getLock();
                } else {
                    ModelLock = null;
                }
                updateRegistration(8, ModelLock);
                boolean value;
                if (ModelLock != null) {
                    value = ModelLock.get();
                } else {
                    value = false;
                }
                if (lockDirty != 0L) {
                    dirtyFlags |= value ? 137438953472L : 68719476736L;
                }
                if (!value) {
                    lockVisibility = 8;
                } else {
                    lockVisibility = 0;
                }
            } else {
                lockVisibility = 0;
            }
            if ((dirtyFlags & 0x80202L) != 0L) {
                ObservableField<Room> ModelRoom;
                if (Model != null) {
                    // read Model.room
                    ModelRoom = Model.getRoom();
                } else {
                    ModelRoom = null;
                }
                updateRegistration(9, ModelRoom);
                Room roomGet;
                if (ModelRoom != null) {
                    roomGet = ModelRoom.get();
                } else {
                    roomGet = null;
                }
                // The name needs two null checks, one for the field and one for the Room it holds.
                // Either one missing clears the room text on mboundView6.
                if (roomGet != null) {
                    // read Model.room.get().name
                    roomName = roomGet.getName();
                } else {
                    roomName = null;
                }
            } else {
                roomName = null;
            }
            // 0x80402 uses bit 10. The extra flag controls mboundView19, 20 and 21.
            long extraDirty = dirtyFlags & 0x80402L;
            if (extraDirty != 0L) {
                ObservableBoolean ModelExtra;
                if (Model != null) {
                    // read Model.extra
                    ModelExtra = Model.getExtra();
                } else {
                    ModelExtra = null;
                }
                updateRegistration(10, ModelExtra);
                boolean value;
                if (ModelExtra != null) {
                    value = ModelExtra.get();
                } else {
                    value = false;
                }
                if (extraDirty != 0L) {
                    dirtyFlags |= value ? 134217728L : 67108864L;
                }
                if (!value) {
                    extraVisibility = 8;
                } else {
                    extraVisibility = 0;
                }
            } else {
                extraVisibility = 0;
            }
            long stateDirty = dirtyFlags & 0x80802L;
            if (stateDirty != 0L) {
                ObservableBoolean ModelState;
                if (Model != null) {
                    // read Model.state
                    ModelState = Model.getState();
                } else {
                    ModelState = null;
                }
                updateRegistration(11, ModelState);
                boolean value;
                if (ModelState != null) {
                    value = ModelState.get();
                } else {
                    value = false;
                }
                if (stateDirty != 0L) {
                    dirtyFlags |= value ? 2147483648L : 1073741824L;
                }
                Resources resources;
                int textId;
                // Same saved/unSaved choice as the status text, but driven by the state flag and
                // resolved through mboundView23's resources.
                if (value) {
                    resources = mboundView23.getResources();
                    textId = com.draperhome.app.draper.R.string.saved;
                } else {
                    resources = mboundView23.getResources();
                    textId = com.draperhome.app.draper.R.string.unSaved;
                }
                stateText = resources.getString(textId);
            } else {
                stateText = null;
            }
            // 0x81002 uses bit 12. The hint flag controls mboundView11, 12 and 13.
            long hintDirty = dirtyFlags & 0x81002L;
            if (hintDirty != 0L) {
                ObservableBoolean ModelHint;
                if (Model != null) {
                    // read Model.hint
                    ModelHint = Model.getHint();
                } else {
                    ModelHint = null;
                }
                updateRegistration(12, ModelHint);
                boolean value;
                if (ModelHint != null) {
                    value = ModelHint.get();
                } else {
                    value = false;
                }
                if (hintDirty != 0L) {
                    dirtyFlags |= value ? 33554432L : 16777216L;
                }
                if (!value) {
                    hintVisibility = 8;
                } else {
                    hintVisibility = 0;
                }
            } else {
                hintVisibility = 0;
            }
            // 0x82002 uses bit 13, the mode string shown on mboundView36.
            if ((dirtyFlags & 0x82002L) != 0L) {
                ObservableField<String> ModelMode;
                if (Model != null) {
                    // read Model.mode
                    ModelMode = Model.getMode();
                } else {
                    ModelMode = null;
                }
                updateRegistration(13, ModelMode);
                if (ModelMode != null) {
                    modeText = ModelMode.get();
                } else {
                    modeText = null;
                }
            } else {
                modeText = null;
            }
            // 0x84002 uses bit 14. The progress flag controls only mboundView38.
            long progressDirty = dirtyFlags & 0x84002L;
            if (progressDirty != 0L) {
                ObservableBoolean ModelProgress;
                if (Model != null) {
                    // read Model.progress
                    ModelProgress = Model.getProgress();
                } else {
                    ModelProgress = null;
                }
                updateRegistration(14, ModelProgress);
                boolean value;
                if (ModelProgress != null) {
                    value = ModelProgress.get();
                } else {
                    value = false;
                }
                if (progressDirty != 0L) {
                    dirtyFlags |= value ? 8388608L : 4194304L;
                }
                if (!value) {
                    progressVisibility = 8;
                } else {
                    progressVisibility = 0;
                }
            } else {
                progressVisibility = 0;
            }
            // 0x88002 uses bit 15. Whatever object the device field holds, including null, goes to
            // imageUri.
            if ((dirtyFlags & 0x88002L) != 0L) {
                ObservableField<Object> ModelDevice;
                if (Model != null) {
                    // read Model.device
                    ModelDevice = Model.getDevice();
                } else {
                    ModelDevice = null;
                }
                updateRegistration(15, ModelDevice);
                if (ModelDevice != null) {
                    deviceImage = ModelDevice.get();
                } else {
                    deviceImage = null;
                }
            } else {
                deviceImage = null;
            }
            // 0x90002 uses bit 16, the header string shown on mboundView10.
            if ((dirtyFlags & 0x90002L) != 0L) {
                ObservableField<String> ModelHeader;
                if (Model != null) {
                    // read Model.header
                    ModelHeader = Model.getHeader();
                } else {
                    ModelHeader = null;
                }
                updateRegistration(16, ModelHeader);
                if (ModelHeader != null) {
                    headerText = ModelHeader.get();
                } else {
                    headerText = null;
                }
            } else {
                headerText = null;
            }
            // 0xa0002 is bit 19, bit 17 and bit 1. The detail flag controls mboundView15, 16 and
            // 17.
            long detailDirty = dirtyFlags & 0xa0002L;
            if (detailDirty != 0L) {
                ObservableBoolean ModelDetail;
                if (Model != null) {
                    // read Model.detail
                    ModelDetail = Model.getDetail();
                } else {
                    ModelDetail = null;
                }
                updateRegistration(17, ModelDetail);
                boolean value;
                if (ModelDetail != null) {
                    value = ModelDetail.get();
                } else {
                    value = false;
                }
                if (detailDirty != 0L) {
                    dirtyFlags |= value ? 34359738368L : 17179869184L;
                }
                // Written with the condition the other way round, but the result is the same: true
                // shows the views and false hides them.
                if (value) {
                    detailVisibility = 0;
                } else {
                    detailVisibility = 8;
                }
            } else {
                detailVisibility = 0;
            }
            // 0xc0002 uses bit 18. The saved flag picks the saved or unSaved string for
            // mboundView25.
            long savedDirty = dirtyFlags & 0xc0002L;
            if (savedDirty != 0L) {
                ObservableBoolean ModelSaved;
                if (Model != null) {
                    // read Model.saved
                    ModelSaved = Model.getSaved();
                } else {
                    ModelSaved = null;
                }
                updateRegistration(18, ModelSaved);
                boolean value;
                if (ModelSaved != null) {
                    value = ModelSaved.get();
                } else {
                    value = false;
                }
                if (savedDirty != 0L) {
                    dirtyFlags |= value ? 549755813888L : 274877906944L;
                }
                savedText = mboundView25.getResources()
                        .getString(value ? com.draperhome.app.draper.R.string.saved
                        : com.draperhome.app.draper.R.string.unSaved);
            } else {
                savedText = null;
            }
        } else {
            // These defaults are never pushed to views: this branch runs only when no bit from 0
            // to 19 is set, and every apply block below needs one.
            roomClick = null;
            deleteClick = null;
            modeClick = null;
            valueClick = null;
            iconClick = null;
            subtitleClick = null;
            headerText = null;
            nameClick = null;
            confirmClick = null;
            stateClick = null;
            savedClick = null;
            statusClick = null;
            addTimerClick = null;
            infoVisibility = 0;
            progressVisibility = 0;
            lockVisibility = 0;
            visibleVisibility = 0;
            extraVisibility = 0;
            detailVisibility = 0;
            hintVisibility = 0;
            deviceImage = null;
            subtitleText = null;
            stateText = null;
            savedText = null;
            statusText = null;
            valueText = null;
            modeText = null;
            nameText = null;
            roomName = null;
            infoText = null;
        }
        // batch finished
        if ((dirtyFlags & 0x80002L) != 0L) {
            // Twelve views get the model's click listeners. All are set together because the
            // listeners share one mask.
            this.mboundView1.setOnClickListener(iconClick);
            this.mboundView13.setOnClickListener(subtitleClick);
            this.mboundView18.setOnClickListener(confirmClick);
            this.mboundView22.setOnClickListener(stateClick);
            this.mboundView24.setOnClickListener(savedClick);
            this.mboundView26.setOnClickListener(statusClick);
            this.mboundView3.setOnClickListener(nameClick);
            this.mboundView30.setOnClickListener(valueClick);
            this.mboundView35.setOnClickListener(modeClick);
            this.mboundView37.setOnClickListener(addTimerClick);
            this.mboundView39.setOnClickListener(deleteClick);
            this.mboundView5.setOnClickListener(roomClick);
        }
        if ((dirtyFlags & 0x90002L) != 0L) {
            // TextViewBindingAdapter.setText writes the header string, or null when there is none.
            TextViewBindingAdapter.setText(mboundView10, headerText);
        }
        if ((dirtyFlags & 0x81002L) != 0L) {
            // The hint flag hides three views together. mboundView13 is also the subtitle tap
            // target, so hiding it removes that target as well.
            mboundView11.setVisibility(hintVisibility);
            mboundView12.setVisibility(hintVisibility);
            mboundView13.setVisibility(hintVisibility);
        }
        if ((dirtyFlags & 0x80042L) != 0L) {
            TextViewBindingAdapter.setText(mboundView14, subtitleText);
        }
        if ((dirtyFlags & 0xa0002L) != 0L) {
            // mboundView17 contains no bound view, but mboundView18, the confirm button, sits in
            // the layout next to the detail views.
            mboundView15.setVisibility(detailVisibility);
            mboundView16.setVisibility(detailVisibility);
            mboundView17.setVisibility(detailVisibility);
        }
        if ((dirtyFlags & 0x80402L) != 0L) {
            // The extra flag hides three views at once, leaving the state row (mboundView22 and
            // 23) alone.
            mboundView19.setVisibility(extraVisibility);
            mboundView20.setVisibility(extraVisibility);
            mboundView21.setVisibility(extraVisibility);
        }
        if ((0x88002L & dirtyFlags) != 0L) {
            // Only the device object varies. The remaining imageUri arguments are fixed to null
            // and Boolean.TRUE on every call.
            ViewBindingAdapterKt.imageUri(mboundView2, deviceImage, null, Boolean.TRUE, null, null, null);
        }
        if ((0x80802L & dirtyFlags) != 0L) {
            // Shows the saved/unSaved text chosen from the state flag.
            TextViewBindingAdapter.setText(mboundView23, stateText);
        }
        if ((0xc0002L & dirtyFlags) != 0L) {
            // Shows the saved/unSaved text chosen from the saved flag, independent of the state
            // and status texts.
            TextViewBindingAdapter.setText(mboundView25, savedText);
        }
        if ((dirtyFlags & 0x8000aL) != 0L) {
            // Shows the saved/unSaved text chosen from the status flag.
            TextViewBindingAdapter.setText(mboundView27, statusText);
        }
        if ((dirtyFlags & 0x80003L) != 0L) {
            // The visible flag controls three views. mboundView30 is also the valueClick target,
            // so it only reacts to taps while visible.
            mboundView28.setVisibility(visibleVisibility);
            mboundView29.setVisibility(visibleVisibility);
            mboundView30.setVisibility(visibleVisibility);
        }
        if ((0x80082L & dirtyFlags) != 0L) {
            // The value text on mboundView31 is updated even while the visible flag hides its
            // neighbours.
            TextViewBindingAdapter.setText(mboundView31, valueText);
        }
        if ((0x80102L & dirtyFlags) != 0L) {
            // The lock flag hides three views together.
            mboundView32.setVisibility(lockVisibility);
            mboundView33.setVisibility(lockVisibility);
            mboundView34.setVisibility(lockVisibility);
        }
        if ((0x82002L & dirtyFlags) != 0L) {
            // The mode text sits beside mboundView35, which carries the modeClick listener.
            TextViewBindingAdapter.setText(mboundView36, modeText);
        }
        if ((0x84002L & dirtyFlags) != 0L) {
            // Hides or shows the progress container on its own.
            mboundView38.setVisibility(progressVisibility);
        }
        if ((dirtyFlags & 0x80006L) != 0L) {
            // The name text on mboundView4 sits inside mboundView3, which carries nameClick.
            TextViewBindingAdapter.setText(mboundView4, nameText);
        }
        if ((0x80202L & dirtyFlags) != 0L) {
            // Receives the Room's name, or null when there is no room.
            TextViewBindingAdapter.setText(mboundView6, roomName);
        }
        if ((dirtyFlags & 0x80022L) != 0L) {
            // Only two views are hidden. mboundView8, which shows the info text, is not hidden by
            // this flag.
            mboundView7.setVisibility(infoVisibility);
            mboundView9.setVisibility(infoVisibility);
        }
        if ((dirtyFlags & 0x80012L) != 0L) {
            // Written only when the info text or model bits are set, so toggling infoVisible alone
            // does not rewrite it.
            TextViewBindingAdapter.setText(mboundView8, infoText);
        }
    }
}
