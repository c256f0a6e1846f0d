/*
 * Binds a roller-shade control screen to a DeviceControlXmlModel. It reads the model's observable
 * subtitle, title, editable, showSeek, showAngle, favorite and loading values and pushes them into
 * a seek bar, two radio buttons, a close icon, a row in mboundView5 and three text views. It also
 * hands the model to an included title layout binding. Each observable is registered under a local
 * field id; when one fires, its onChange method sets a bit in mDirtyFlags and a rebind follows.
 * executeBindings then takes and clears those bits under the lock, recomputes only the values
 * whose masks match, writes only the affected views, and finally flushes the nested title binding.
 */
package com.solmeno.id3.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.solmeno.curtain.controls.CurtainSeekBar;
import com.solmeno.id3.ui.module.device.control.xmlmodel.DeviceControlXmlModel;
import com.solmeno.id3.ui.view.UITextView;

import unnamed.BindingComponent;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import unnamed.TextBindingAdapter;

public class ActivityRollerShadeBindingImpl extends ActivityRollerShadeBinding  {

    /**
     * Fifteen binding slots; slot 4, a LinearLayout, holds the included control_title_layout,
     * whose binding lands in slot 11 and becomes titleLayout.
     */
    public static final ViewDataBinding.IncludedLayouts includes;
    /**
     * Views found by id rather than by position: slot 10 becomes the title bar, and slots 12 to 14
     * are passed up to the superclass constructor.
     */
    public static final SparseIntArray viewIds;
    static {
        includes = new ViewDataBinding.IncludedLayouts(15);
        includes.setIncludes(4, new String[] {"control_title_layout"}, new int[] {11}, new int[] {com.draperhome.app.draper.R.layout.control_title_layout});
        viewIds = new SparseIntArray();
        viewIds.put(qiu.niorgai.R.id.title, 10);
        viewIds.put(com.draperhome.app.draper.R.id.rl, 12);
        viewIds.put(com.draperhome.app.draper.R.id.favDivide, 13);
        viewIds.put(com.draperhome.app.draper.R.id.favValue, 14);
    }
    /**
     * Pending-change bits: 0x1 title layout, 0x2 subtitle, 0x4 editable, 0x8 showSeek, 0x10
     * showAngle, 0x20 model, 0x40 favorite, 0x80 loading, 0x100 title, 0x200 second loading
     * registration, 0x400 full refresh. Higher bits are only added to the local copy inside
     * executeBindings. It starts at -1, is replaced by 0x400 in the constructor, and is always
     * touched under synchronized(this).
     */
    public long mDirtyFlags = -1L;
    // views
    public final RelativeLayout mboundView0;
    public final RadioButton mboundView2;
    public final LinearLayout mboundView4;
    public final LinearLayout mboundView5;
    public final UITextView mboundView6;
    public final UITextView mboundView7;
    public final UITextView mboundView8;

    /**
     * Locates the 15 views and the include described by includes and viewIds inside root, then
     * passes the array to the main constructor.
     */
    public ActivityRollerShadeBindingImpl(BindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, includes, viewIds));
    }
    public ActivityRollerShadeBindingImpl(BindingComponent bindingComponent, View root, Object[] bindings) {
        // The 10 local fields match the registration ids 0 to 9 used by onFieldChange; slot 10 is
        // optional, so a missing title bar gives null instead of a failed bind.
        super(bindingComponent, root, 10
            , (ControlTitleLayoutBinding) bindings[11]
            , (CurtainSeekBar) bindings[3]
            , (RadioButton) bindings[1]
            , (ImageView) bindings[13]
            , (TextView) bindings[14]
            , (ImageView) bindings[9]
            , (RelativeLayout) bindings[12]
            , bindings[10] != null ? LayoutTitlebarBinding.bind((View) bindings[10]) : null
            );
        // Nests titleLayout under this binding; hasPendingBindings and invalidateAll below also
        // reach into it.
        setContainedBinding(this.titleLayout);
        this.mboundView0 = (RelativeLayout) bindings[0];
        // The tag is cleared on each bound view taken from the array, here and below, so no view
        // keeps the tag it had in the layout.
        this.mboundView0.setTag(null);
        this.mboundView2 = (RadioButton) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView4 = (LinearLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (LinearLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (UITextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (UITextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (UITextView) bindings[8];
        this.mboundView8.setTag(null);
        this.seekBar.setTag(null);
        this.radioButton.setTag(null);
        this.closeIcon.setTag(null);
        // Stores this binding on the root view so it can be found again from that view.
        setRootTag(root);
        // Marks a full refresh (0x400) and schedules the first pass, so the views get model values
        // before any observable fires.
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear in one locked step; a change reported while this pass runs sets a
        // fresh bit and gets its own pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Every read below tolerates a null model: observables become null, and their values fall
        // back to null, false or 0.
        DeviceControlXmlModel model = mModel;
        String modelSubtitleGet;
        int closeIconVisibility;
        View.OnClickListener modelFavoriteClick;
        View.OnClickListener modelOnTransClick;
        boolean modelShowSeekBooleanFalse;
        int angleLayoutVisibility;
        boolean modelFavoriteGet;
        String stateText;
        int thumbBarLineColor;
        String modelTitleGet;

        // 0x7fe is every source bit except 0x1, so a title layout change alone skips all model
        // reads and only flushes the nested binding.
        if ((dirtyFlags & 0x7feL) != 0) {
            // 0x422 is full refresh, model replaced, or subtitle changed; each mask below is 0x400
            // | 0x20 | its own bit. Re-registering moves the listener for the slot onto the
            // current model's field.
            if ((dirtyFlags & 0x422L) != 0) {
                // read model.subtitle
                ObservableField<String> modelSubtitle = model != null ? model.getSubtitle() : null;
                updateRegistration(1, modelSubtitle);
                modelSubtitleGet = modelSubtitle != null ? modelSubtitle.get() : null;
            } else {
                modelSubtitleGet = null;
            }
            if ((dirtyFlags & 0x424L) != 0) {
                // read model.editable
                ObservableBoolean modelEditable = model != null ? model.getEditable() : null;
                updateRegistration(2, modelEditable);
                boolean modelEditableGet = modelEditable != null ? modelEditable.get() : false;
                if ((dirtyFlags & 0x424L) != 0) {
                    if (modelEditableGet) {
                        dirtyFlags |= 0x1000000L;
                    } else {
                        dirtyFlags |= 0x800000L;
                    }
                }
                // The close icon shows only while the model is editable; a null model or null
                // observable counts as not editable, so the icon is GONE.
                closeIconVisibility = modelEditableGet ? View.VISIBLE : View.GONE;
            } else {
                closeIconVisibility = 0;
            }
            // Click listeners are plain getters, not observables, so they are re-read only when
            // the model is set or changes as a whole, or on a full refresh.
            if ((dirtyFlags & 0x420L) != 0 && model != null) {
                // read model.favoriteClick
                modelFavoriteClick = model.getFavoriteClick();
                // read model.onTransClick
                modelOnTransClick = model.getOnTransClick();
            } else {
                modelFavoriteClick = null;
                modelOnTransClick = null;
            }
            // 0x628 also holds 0x200, so a change on the second loading registration re-enters
            // here; that re-sets 0x2000 or 0x80000 and lets the loading block below run.
            if ((dirtyFlags & 0x628L) != 0) {
                // read !model.showSeek
                ObservableBoolean modelShowSeek = model != null ? model.getShowSeek() : null;
                updateRegistration(3, modelShowSeek);
                // Stored negated: true means the seek bar row is hidden, and a missing observable
                // reads as false, which makes hidden true.
                modelShowSeekBooleanFalse = !(modelShowSeek != null ? modelShowSeek.get() : false);
                if ((dirtyFlags & 0x628L) != 0) {
                    if (modelShowSeekBooleanFalse) {
                        // 0x4000 and 0x100000 mark the hidden case, and 0x2000 and 0x80000 mark
                        // the shown case that gates the per-button loading checks below.
                        dirtyFlags |= 0x4000L | 0x100000L;
                    } else {
                        dirtyFlags |= 0x2000L | 0x80000L;
                    }
                }
            } else {
                modelShowSeekBooleanFalse = false;
            }
            if ((dirtyFlags & 0x430L) != 0) {
                // read model.showAngle
                ObservableBoolean modelShowAngle = model != null ? model.getShowAngle() : null;
                updateRegistration(4, modelShowAngle);
                boolean modelShowAngleGet = modelShowAngle != null ? modelShowAngle.get() : false;
                if ((dirtyFlags & 0x430L) != 0) {
                    if (modelShowAngleGet) {
                        dirtyFlags |= 0x1000L;
                    } else {
                        dirtyFlags |= 0x800L;
                    }
                }
                // Inverted: showAngle true makes mboundView5 INVISIBLE, so it keeps its space;
                // false or a missing observable makes it VISIBLE.
                angleLayoutVisibility = modelShowAngleGet ? View.INVISIBLE : View.VISIBLE;
            } else {
                angleLayoutVisibility = 0;
            }
            if ((dirtyFlags & 0x460L) != 0) {
                // read model.favorite
                ObservableBoolean modelFavorite = model != null ? model.getFavorite() : null;
                updateRegistration(6, modelFavorite);
                modelFavoriteGet = modelFavorite != null ? modelFavorite.get() : false;
            } else {
                modelFavoriteGet = false;
            }
            if ((dirtyFlags & 0x4a0L) != 0) {
                // read model.loading
                ObservableBoolean modelLoading = model != null ? model.getLoading() : null;
                updateRegistration(7, modelLoading);
                boolean modelLoadingGet = modelLoading != null ? modelLoading.get() : false;
                if ((dirtyFlags & 0x4a0L) != 0) {
                    if (modelLoadingGet) {
                        dirtyFlags |= 0x10000L | 0x4000000L;
                    } else {
                        dirtyFlags |= 0x8000L | 0x2000000L;
                    }
                }
                // Loading shows the set string and a transparent thumb line; idle shows the
                // current string and a white line.
                stateText = mboundView6.getResources().getString(modelLoadingGet
                        ? com.draperhome.app.draper.R.string.set
                        : com.draperhome.app.draper.R.string.current);
                thumbBarLineColor = getColorFromResource(seekBar, modelLoadingGet
                        ? com.draperhome.app.draper.R.color.trans
                        : com.draperhome.app.draper.R.color.white);
            } else {
                // These fallbacks never reach a view, because the matching write uses the same
                // 0x4a0 mask.
                thumbBarLineColor = 0;
                stateText = null;
            }
            if ((dirtyFlags & 0x520L) != 0) {
                // read model.title
                ObservableField<String> modelTitle = model != null ? model.getTitle() : null;
                updateRegistration(8, modelTitle);
                modelTitleGet = modelTitle != null ? modelTitle.get() : null;
            } else {
                modelTitleGet = null;
            }
        } else {
            // No model-related bit is set, and every write below checks a mask inside 0x7fe, so
            // none of these defaults is applied.
            closeIconVisibility = 0;
            modelShowSeekBooleanFalse = false;
            thumbBarLineColor = 0;
            modelFavoriteGet = false;
            angleLayoutVisibility = 0;
            modelTitleGet = null;
            modelSubtitleGet = null;
            stateText = null;
            modelFavoriteClick = null;
            modelOnTransClick = null;
        }
        int loadingHiddenVisibility;
        int idleHiddenVisibility;
        // bits 0x2000 and 0x80000 are set above only while the seek bar is shown
        if ((dirtyFlags & 0x82000L) != 0) {
            // Reads the same loading observable as slot 7 but under id 9, so its changes set
            // 0x200, which lies in the showSeek mask rather than 0x4a0.
            ObservableBoolean modelLoading2 = model != null ? model.getLoading() : null;
            updateRegistration(9, modelLoading2);
            boolean modelLoading2Get = modelLoading2 != null ? modelLoading2.get() : false;
            if ((dirtyFlags & 0x2000L) != 0) {
                if (modelLoading2Get) {
                    dirtyFlags |= 0x40000L;
                } else {
                    dirtyFlags |= 0x20000L;
                }
            }
            if ((dirtyFlags & 0x80000L) != 0) {
                if (modelLoading2Get) {
                    dirtyFlags |= 0x400000L;
                } else {
                    dirtyFlags |= 0x200000L;
                }
            }
            // Each result is GONE only when its shown-case bit is set and loading has the matching
            // value; otherwise it is VISIBLE.
            loadingHiddenVisibility = (dirtyFlags & 0x2000L) != 0 && modelLoading2Get ? View.GONE : View.VISIBLE;
            idleHiddenVisibility = (dirtyFlags & 0x80000L) != 0 && !modelLoading2Get ? View.GONE : View.VISIBLE;
        } else {
            idleHiddenVisibility = 0;
            loadingHiddenVisibility = 0;
        }
        // Same mask as the showSeek read, so when this is non-zero and the seek bar is shown, the
        // block above has already run.
        long showSeekDirty = dirtyFlags & 0x628L;
        int radioButtonVisibility;
        int mboundView2Visibility;
        if (showSeekDirty != 0) {
            // Worked cases: seek bar hidden gives both buttons GONE; shown and loading gives
            // radioButton VISIBLE and mboundView2 GONE; shown and idle gives radioButton GONE and
            // mboundView2 VISIBLE.
            radioButtonVisibility = modelShowSeekBooleanFalse ? View.GONE : idleHiddenVisibility;
            mboundView2Visibility = modelShowSeekBooleanFalse ? View.GONE : loadingHiddenVisibility;
        } else {
            radioButtonVisibility = 0;
            mboundView2Visibility = 0;
        }

        if ((dirtyFlags & 0x420L) != 0) {
            // Both buttons share the favorite click listener and checked state, and the title
            // layout receives the same model object.
            this.titleLayout.setModel(model);
            this.radioButton.setOnClickListener(modelFavoriteClick);
            this.closeIcon.setOnClickListener(modelOnTransClick);
            this.mboundView2.setOnClickListener(modelFavoriteClick);
        }
        if ((dirtyFlags & 0x4a0L) != 0) {
            // Thumb line color and state text change together with loading.
            this.seekBar.setThumbBarLineColor(thumbBarLineColor);
            TextBindingAdapter.setText(this.mboundView6, stateText);
        }
        if ((dirtyFlags & 0x460L) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.radioButton, modelFavoriteGet);
            CompoundButtonBindingAdapter.setChecked(this.mboundView2, modelFavoriteGet);
        }
        if (showSeekDirty != 0) {
            this.radioButton.setVisibility(radioButtonVisibility);
            this.mboundView2.setVisibility(mboundView2Visibility);
        }
        if ((dirtyFlags & 0x424L) != 0) {
            this.closeIcon.setVisibility(closeIconVisibility);
        }
        if ((dirtyFlags & 0x430L) != 0) {
            this.mboundView5.setVisibility(angleLayoutVisibility);
        }
        if ((dirtyFlags & 0x422L) != 0) {
            TextBindingAdapter.setText(this.mboundView7, modelSubtitleGet);
        }
        if ((dirtyFlags & 0x520L) != 0) {
            TextBindingAdapter.setText(this.mboundView8, modelTitleGet);
        }
        // Flushes the nested title binding in the same pass, after its model may have been set
        // above.
        ViewDataBinding.executeBindingsOn(titleLayout);
    }
    @Override
    public boolean hasPendingBindings() {
        // Pending if this binding has bits set or the nested title binding has work; the lock
        // covers only this binding's own flags.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (titleLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs: 0x400 alone lies in every model mask, so one pass refreshes
            // every view.
            mDirtyFlags = 0x400L;
        }
        // Also invalidates the nested binding, so a full refresh reaches the title layout.
        titleLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Id 1 is the model variable, the same id setModel notifies; any other id is refused by
        // returning false.
        if (1 == variableId) {
            setModel((DeviceControlXmlModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(DeviceControlXmlModel Model) {
        // Watches the model object itself in slot 5 in place of the previous model, so a
        // whole-model change later sets 0x20 through onChangeModel.
        updateRegistration(5, Model);
        this.mModel = Model;
        synchronized(this) {
            // 0x20 lies in every model mask, so the next pass re-reads every field and
            // re-registers the observables against the new model.
            mDirtyFlags |= 0x20L;
        }
        // Notifies observers of this binding that variable 1 changed, before the rebind is
        // scheduled.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Routes by the slot number given to updateRegistration: 0 title layout, 1 subtitle, 2
        // editable, 3 showSeek, 4 showAngle, 5 model, 6 favorite, 7 and 9 loading, 8 title;
        // unknown slots return false.
        switch (localFieldId) {
            case 0 :
                return onChangeTitleLayout((ControlTitleLayoutBinding) object, fieldId);
            case 1 :
                return onChangeModelSubtitle((ObservableField<String>) object, fieldId);
            case 2 :
                return onChangeModelEditable((ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeModelShowSeek((ObservableBoolean) object, fieldId);
            case 4 :
                return onChangeModelShowAngle((ObservableBoolean) object, fieldId);
            case 5 :
                return onChangeModel((DeviceControlXmlModel) object, fieldId);
            case 6 :
                return onChangeModelFavorite((ObservableBoolean) object, fieldId);
            case 7 :
                return onChangeModelLoading((ObservableBoolean) object, fieldId);
            case 8 :
                return onChangeModelTitle((ObservableField<String>) object, fieldId);
            case 9 :
                return onChangeModelLoading2((ObservableBoolean) object, fieldId);
            default :
                return false;
        }
    }

    /**
     * Only field id 0, a whole-object change, marks the bit and returns true to ask for a rebind;
     * other ids return false. Every onChange method below follows this rule with its own bit, and
     * bit 0x1 lies outside 0x7fe.
     */
    public final boolean onChangeTitleLayout(ControlTitleLayoutBinding TitleLayout, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets the same bit as setModel, so every field is re-read and the listeners are fetched
     * again.
     */
    public final boolean onChangeModel(DeviceControlXmlModel Model, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * 0x8 lies in 0x628, so button visibility is recomputed.
     */
    public final boolean onChangeModelShowSeek(ObservableBoolean ModelShowSeek, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * 0x40 refreshes the checked state of both buttons.
     */
    public final boolean onChangeModelFavorite(ObservableBoolean ModelFavorite, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * 0x10 refreshes the visibility of mboundView5.
     */
    public final boolean onChangeModelShowAngle(ObservableBoolean ModelShowAngle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * 0x80 refreshes the state text and the thumb line color.
     */
    public final boolean onChangeModelLoading(ObservableBoolean ModelLoading, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * 0x200 feeds the showSeek mask, so button visibility follows loading.
     */
    public final boolean onChangeModelLoading2(ObservableBoolean ModelLoading2, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    /**
     * 0x4 refreshes the close icon's visibility.
     */
    public final boolean onChangeModelEditable(ObservableBoolean ModelEditable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * 0x2 refreshes the text of mboundView7.
     */
    public final boolean onChangeModelSubtitle(ObservableField<String> ModelSubtitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * 0x100 refreshes the text of mboundView8.
     */
    public final boolean onChangeModelTitle(ObservableField<String> ModelTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
}
