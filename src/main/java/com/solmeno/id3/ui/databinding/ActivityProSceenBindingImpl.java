/*
 * Binds the pro screen layout to a DeviceControlXmlModel: its title, loading, favorite and
 * editable states and its seek-bar visibility fill the views, and its click listeners go to the
 * buttons. setModel, or a change in an observed field, ORs a bit into mDirtyFlags and requests a
 * rebind. executeBindings later snapshots and clears those flags, reads only the model fields
 * whose bits are set, and writes only the views they affect. Each observable it reads is
 * registered again under a fixed local field id, so that later changes come back through
 * onFieldChange. The included title layout is invalidated, checked and executed together with this
 * binding.
 */
package com.solmeno.id3.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.solmeno.curtain.controls.CurtainSeekBar;
import com.solmeno.id3.ui.module.device.control.xmlmodel.DeviceControlXmlModel;
import com.solmeno.id3.ui.view.UITextView;

import unnamed.BindingComponent;
import unnamed.CheckedBindingAdapter;
import unnamed.TextBindingAdapter;

/**
 * Binds the pro screen layout from a 14-slot bindings array. Bits 0x1 to 0x80 of mDirtyFlags match
 * local field ids 0 to 7 as dispatched in onFieldChange. 0x100 is the rebind-everything bit set by invalidateAll().
 */
public class ActivityProSceenBindingImpl extends ActivityProSceenBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes;

    public static final SparseIntArray sViewsWithIds;

    static {
        // 14 is the slot count and must match the 14 passed to mapBindings in the short
        // constructor.
        sIncludes = new ViewDataBinding.IncludedLayouts(14);

        // Slot 3, the container, holds one included layout. Its binding lands in slot 10 and
        // becomes titleLayout.
        sIncludes.setIncludes(3, new String[] {"control_title_layout_vertical"}, new int[] {10},
                new int[] {com.draperhome.app.draper.R.layout.control_title_layout_vertical});
        // Views looked up by id and the slots they fill: 9 is the optional title bar view, and 11
        // to 13 are views handed to the base class.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(qiu.niorgai.R.id.title, 9);
        sViewsWithIds.put(com.draperhome.app.draper.R.id.rl, 11);
        sViewsWithIds.put(com.draperhome.app.draper.R.id.favDivide, 12);
        sViewsWithIds.put(com.draperhome.app.draper.R.id.favValue, 13);
    }

    /**
     * Starts with every bit set, but the constructor's call to invalidateAll() replaces it with 0x100.
     */
    public long mDirtyFlags = -1L;

    public final RelativeLayout rootLayout;

    /**
     * Both radio buttons get the listener from getFavoriteClick. upButton also shows getFavorite
     * as its checked state, and executeBindings can hide either button or both.
     */
    public final RadioButton upButton;
    public final RadioButton downButton;

    public final LinearLayout container;
    /**
     * Shows one of two strings, chosen by the model's loading flag.
     */
    public final UITextView statusText;
    public final UITextView nameText;

    /**
     * mapBindings walks root and fills a 14-slot array from sIncludes, sViewsWithIds and the
     * views' binding tags, then hands it to the full constructor.
     */
    public ActivityProSceenBindingImpl(BindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }

    public ActivityProSceenBindingImpl(BindingComponent bindingComponent, View root, Object[] bindings) {
        // 8 is the number of local observable fields and matches ids 0 to 7 in onFieldChange. Slot
        // 9 may be empty, and then the title bar binding passed up is null.
        super(bindingComponent, root, 8
                , (com.solmeno.id3.ui.databinding.ControlTitleLayoutVerticalBinding) bindings[10]
                , (CurtainSeekBar) bindings[4]
                , (android.widget.ImageView) bindings[5]
                , (android.widget.ImageView) bindings[12]
                , (android.widget.TextView) bindings[13]
                , (android.widget.ImageView) bindings[8]
                , (android.widget.RelativeLayout) bindings[11]
                , bindings[9] != null ? com.solmeno.id3.ui.databinding.LayoutTitlebarBinding.bind((android.view.View) bindings[9]) : null
        );
        // Links the included binding to this one, so its rebinds are driven through this binding.
        setContainedBinding(titleLayout);
        // Clearing each tag removes the binding marker that mapBindings used to find the view.
        this.curtainSeekbar.setTag(null);
        this.firstButton.setTag(null);
        this.thirdButton.setTag(null);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.upButton = (android.widget.RadioButton) bindings[1];
        this.upButton.setTag(null);
        this.downButton = (android.widget.RadioButton) bindings[2];
        this.downButton.setTag(null);
        this.container = (android.widget.LinearLayout) bindings[3];
        this.container.setTag(null);
        this.statusText = (com.solmeno.id3.ui.view.UITextView) bindings[6];
        this.statusText.setTag(null);
        this.nameText = (com.solmeno.id3.ui.view.UITextView) bindings[7];
        this.nameText.setTag(null);
        // Tags the root view with this binding, so the binding can be found again from the view.
        setRootTag(root);

        // Marks everything dirty so the first executeBindings() pass writes every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Assigns rather than ORs, so any field bits already pending are dropped. That is harmless
        // because 0x100 is in every model mask that executeBindings tests.
        synchronized(this) {
            mDirtyFlags = 0x100L;
        }
        // The include keeps its own dirty flags, so it has to be invalidated separately.
        titleLayout.invalidateAll();
        requestRebind();
    }

    /**
     * True while either this binding or the included title layout has a bit waiting.
     */
    @Override
    public boolean hasPendingBindings() {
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
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only variable id 1, the model, is known here. Any other id returns false so the caller
        // can tell it was not accepted, and a value of the wrong type fails the cast.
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
        // Local field 3 maps to onModelChanged in onFieldChange, which sets the same 0x8 bit set below.
        updateRegistration(3, Model);
        this.model = Model;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        // Tells observers of this binding that variable 1 changed, before the rebind is requested.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Routes a change from a local field id to the handler that ORs that field's bit. Each
        // handler acts only on fieldId 0, the id reported when a whole observable changes, and
        // then returns true so the base class schedules a rebind. Any other fieldId returns false
        // and schedules nothing.
        switch (localFieldId) {
            case 0 :
                return onTitleChanged((com.solmeno.id3.ui.databinding.ControlTitleLayoutVerticalBinding) object, fieldId);
            case 1 :
                return onOpenChanged((ObservableBoolean) object, fieldId);
            case 2 :
                return onShowChanged((ObservableBoolean) object, fieldId);
            case 3 :
                return onModelChanged((DeviceControlXmlModel) object, fieldId);
            case 4 :
                return onEnableChanged((ObservableBoolean) object, fieldId);
            case 5 :
                return onLoadingChanged((ObservableBoolean) object, fieldId);
            case 6 :
                return onTextChanged((ObservableField<java.lang.String>) object, fieldId);
            case 7 :
                return onAutoChanged((ObservableBoolean) object, fieldId);
        }
        return false;
    }
    /**
     * 0x1 lies outside the 0x1fe mask, so a change reported by the title layout skips every model
     * read. Only the final executeBindingsOn(titleLayout) responds to it.
     */
    public final boolean onTitleChanged(com.solmeno.id3.ui.databinding.ControlTitleLayoutVerticalBinding TitleLayout, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onModelChanged(DeviceControlXmlModel Model, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    public final boolean onShowChanged(ObservableBoolean ShowChanged, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    public final boolean onEnableChanged(ObservableBoolean EnableChanged, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    public final boolean onLoadingChanged(ObservableBoolean LoadingChanged, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    public final boolean onAutoChanged(ObservableBoolean AutoChanged, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    public final boolean onOpenChanged(ObservableBoolean OpenChanged, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onTextChanged(ObservableField<java.lang.String> TextChanged, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Snapshotting and clearing under the lock means a change that arrives during this pass
        // sets a fresh bit and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once, so the whole pass uses one model even if setModel runs meanwhile.
        com.solmeno.id3.ui.module.device.control.xmlmodel.DeviceControlXmlModel model = this.model;
        int editVisibility = 0;
        View.OnClickListener radioClick = null;
        View.OnClickListener favClick = null;
        View.OnClickListener modelOnTransClick = null;
        boolean hideSeek = false;
        boolean modelGetFavorite = false;
        java.lang.String shadeState = null;
        int seekBarIsLoadingTranswhite = 0;
        java.lang.String currentTitle = null;
        // 0x1fe is every stored bit except 0x1.
        if ((dirtyFlags & 0x1feL) != 0) {
            // 0x10a = rebind-all 0x100, model 0x8, and 0x2. The editable field is registered below
            // as local field 1, whose case in onFieldChange (onOpenChanged) raises 0x2.
            if ((dirtyFlags & 0x10aL) != 0) {
                // A null model or a null editable counts as not editable, which leaves thirdButton
                // GONE. Passing null to updateRegistration removes the listener from the previous
                // object.
                ObservableBoolean editable = (model != null) ? model.getEditable() : null;
                updateRegistration(1, editable);
                boolean enable = (editable != null) ? editable.get() : false;
                if((dirtyFlags&0x10aL) != 0) {
                    // Bits above 0x100 exist only in this local copy and record which branch each
                    // condition took.
                    dirtyFlags |= enable ? 0x100000L : 0x80000L;
                }
                editVisibility = enable ? View.VISIBLE : View.GONE;
            }
            // The listeners change only when the model itself is replaced, so no observable is
            // registered for them.
            if ((dirtyFlags & 0x108L) != 0 && model != null) {
                radioClick = model.getFavoriteClick();
                favClick = model.getFavClick();
                modelOnTransClick = model.getOnTransClick();
            }
            // 0x18c is model, rebind-all, 0x4 and 0x80. The radio buttons' visibility is therefore
            // recomputed when the show flag or the field registered as local 7 changes.
            if ((dirtyFlags & 0x18cL) != 0) {
                ObservableBoolean showSeek = (model != null) ? model.getShowSeek() : null;
                updateRegistration(2, showSeek);
                // hideSeek is true when showSeek is null or false.
                hideSeek = !((showSeek != null) ? showSeek.get() : false);
                if((dirtyFlags&0x18cL) != 0) {
                    // 0x200 and 0x8000 record that the seek bar is shown and gate the auto
                    // visibility block below. When it is hidden that block is skipped and both
                    // buttons become GONE.
                    dirtyFlags |= hideSeek ? 0x400L : 0x200L;
                }
                if((dirtyFlags&0x18cL) != 0) {
                    dirtyFlags |= hideSeek ? 0x10000L : 0x8000L;
                }
            }
            if ((dirtyFlags & 0x118L) != 0) {
                ObservableBoolean favorite = (model != null) ? model.getFavorite() : null;
                updateRegistration(4, favorite);
                modelGetFavorite = (favorite != null) ? favorite.get() : false;
            }
            if ((dirtyFlags & 0x128L) != 0) {
                ObservableBoolean loading = (model != null) ? model.getLoading() : null;
                updateRegistration(5, loading);
                boolean isLoading = (loading != null) ? loading.get() : false;
                if((dirtyFlags&0x128L) != 0) {
                    dirtyFlags |= isLoading ? 0x1000L : 0x800L;
                }
                if((dirtyFlags&0x128L) != 0) {
                    dirtyFlags |= isLoading ? 0x400000L : 0x200000L;
                }
                // Loading true picks R.string.set and R.color.trans. False or null picks
                // R.string.current and R.color.white.
                shadeState = statusText.getResources().getString(isLoading ? com.draperhome.app.draper.R.string.set : com.draperhome.app.draper.R.string.current);
                seekBarIsLoadingTranswhite = ViewDataBinding.getColorFromResource(curtainSeekbar, isLoading ? com.draperhome.app.draper.R.color.trans : com.draperhome.app.draper.R.color.white);
            }
            if ((dirtyFlags & 0x148L) != 0) {
                ObservableField<java.lang.String> title = (model != null) ? model.getTitle() : null;
                updateRegistration(6, title);
                currentTitle = (title != null) ? title.get() : null;
            }
        }
        int downAutoVisibility = 0;
        int upAutoVisibility = 0;
        // Runs only when the seek bar is shown, because only then are 0x200 and 0x8000 set.
        if ((dirtyFlags & 0x8200L) != 0) {
            ObservableBoolean auto = (model != null) ? model.getLoading() : null;
            // Registered as local field 7, so its changes raise 0x80. That bit is part of 0x18c
            // and reruns the whole visibility path.
            updateRegistration(7, auto);
            boolean isAuto = (auto != null) ? auto.get() : false;
            if((dirtyFlags&0x200L) != 0) {
                dirtyFlags |= isAuto ? 0x4000L : 0x2000L;
            }
            if((dirtyFlags&0x8000L) != 0) {
                dirtyFlags |= isAuto ? 0x40000L : 0x20000L;
            }
            // Worked case: a shown seek bar sets both 0x200 and 0x8000. With isAuto true,
            // downAutoVisibility is GONE and upAutoVisibility is VISIBLE. With isAuto false it is
            // the other way round, so exactly one button shows.
            downAutoVisibility = ((dirtyFlags & 0x200L) != 0 && isAuto) ? View.GONE : View.VISIBLE;
            upAutoVisibility = ((dirtyFlags & 0x8000L) != 0 && !isAuto) ? View.GONE : View.VISIBLE;
        }
        int upVisibility = 0;
        int downVisibility = 0;
        if ((dirtyFlags & 0x18cL) != 0) {
            // both radio buttons are hidden while the seek bar is hidden
            upVisibility = hideSeek ? View.GONE : upAutoVisibility;
            downVisibility = hideSeek ? View.GONE : downAutoVisibility;
        }
        if ((dirtyFlags & 0x108L) != 0) {
            // Passes the model on to the included layout, whose own bindings run through
            // executeBindingsOn below.
            titleLayout.setModel(model);
            firstButton.setOnClickListener(favClick);
            thirdButton.setOnClickListener(modelOnTransClick);
            upButton.setOnClickListener(radioClick);
            downButton.setOnClickListener(radioClick);
        }
        if ((dirtyFlags & 0x128L) != 0) {
            // While loading, the thumb bar line is tinted with the trans color instead of white
            // and statusText shows the other string.
            curtainSeekbar.setThumbBarLineColor(seekBarIsLoadingTranswhite);
            TextBindingAdapter.setText(statusText, shadeState);
        }
        if ((dirtyFlags & 0x10aL) != 0) {
            thirdButton.setVisibility(editVisibility);
        }
        if ((dirtyFlags & 0x118L) != 0) {
            CheckedBindingAdapter.setChecked(upButton, modelGetFavorite);
        }
        if ((dirtyFlags & 0x18cL) != 0) {
            upButton.setVisibility(upVisibility);
            downButton.setVisibility(downVisibility);
        }
        if ((dirtyFlags & 0x148L) != 0) {
            TextBindingAdapter.setText(nameText, currentTitle);
        }
        // Runs on every pass, including one caused only by the title layout's 0x1, so the include
        // stays current.
        ViewDataBinding.executeBindingsOn(titleLayout);
    }
}
