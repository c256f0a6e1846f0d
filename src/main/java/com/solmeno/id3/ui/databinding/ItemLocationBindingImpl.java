/*
 * Binds a location row to a LocationItemXmlModel in both directions: model values go to the views,
 * and the checkbox state is written back into model.checked. showMenu, the model, title, visible
 * and checked are local slots 0 to 4; their change handlers set bits in mDirtyFlags and schedule
 * executeBindings, which copies and clears the bits, re-reads only the matching model parts and
 * applies them. The checkbox listener is installed only on a full invalidation pass, and it reads
 * mModel when it fires, so it follows later setModel calls without being replaced.
 */
package com.solmeno.id3.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

import com.solmeno.id3.ui.view.UITextView;

import unnamed.AttrChangedListener;
import unnamed.BindingComponent;
import unnamed.CheckedBindingAdapter;
import unnamed.TextBindingAdapter;

public class ItemLocationBindingImpl extends ItemLocationBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = null;
    /**
     * Views by mapBindings index: 0 the root, 1 the row body that gets onClick, 2 checkBox, 3 the
     * title, 4 primaryIcon, 5 secondaryIcon, 6 a view shown only while visible is true.
     */
    public final FrameLayout mboundView0;
    public final RelativeLayout mboundView1;
    public final UITextView mboundView3;
    public final View mboundView6;
    // Inverse Binding Event Handlers
    public AttrChangedListener checkBoxcheckedAttrChanged = new AttrChangedListener() {
        @Override
        public void onChange() {
            // Inverse of model.checked.get()
            //         is model.checked.set(checkBox.isChecked())
            boolean modelChecked = checkBox.isChecked();
            // model != null
            boolean modelJavaLangObjectNull = false;
            // model.checked
            androidx.databinding.ObservableBoolean modelChecked1 = null;
            // model
            com.solmeno.id3.ui.module.location.xmlmodel.LocationItemXmlModel model = mModel;
            // model.checked != null
            boolean modelCheckedJavaLangObjectNull = false;

            modelJavaLangObjectNull = (model) != (null);
            if (modelJavaLangObjectNull) {

                modelChecked1 = model.getChecked();

                modelCheckedJavaLangObjectNull = (modelChecked1) != (null);
                if (modelCheckedJavaLangObjectNull) {

                    // Writing checked makes the wrapper notify slot 4, setting 0x10, so the next
                    // pass writes the same value back to the checkbox; ObservableBoolean.set does
                    // not notify when the value is unchanged.
                    modelChecked1.set(modelChecked);
                }
            }
        }
    };

    /**
     * Bits: 0x1 showMenu, 0x2 model, 0x4 title, 0x8 visible, 0x10 checked, 0x20 full invalidation;
     * 0x40 to 0x200 are set only on the local copy inside executeBindings.
     */
    public long mDirtyFlags = -1L;

    public ItemLocationBindingImpl(BindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    public ItemLocationBindingImpl(BindingComponent bindingComponent, View root, Object[] bindings) {
        // 5 observable slots (ids 0 to 4); of the 7 mapped views, indices 2, 4 and 5 go to the
        // base-class fields and the rest to the fields below.
        super(bindingComponent, root, 5
            , (CheckBox) bindings[2]
            , (ImageView) bindings[4]
            , (ImageView) bindings[5]
            );
        this.checkBox.setTag(null);
        this.primaryIcon.setTag(null);
        this.secondaryIcon.setTag(null);
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView3 = (UITextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView6 = (View) bindings[6];
        this.mboundView6.setTag(null);
        this.setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x20 alone matches every mask in executeBindings and is the only bit that installs
            // the checkbox listener.
            mDirtyFlags = 32L;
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
        if (2 == variableId) {
            setModel((com.solmeno.id3.ui.module.location.xmlmodel.LocationItemXmlModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setModel(com.solmeno.id3.ui.module.location.xmlmodel.LocationItemXmlModel Model) {
        // Slot 1 listens to the model; 0x2 is in every mask except the listener's 0x20, so a new
        // model re-reads all values without re-installing the listener.
        updateRegistration(1, Model);
        this.mModel = Model;
        synchronized (this) {
            mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Dispatches by slot: 0 showMenu, 1 model, 2 title, 3 visible, 4 checked; any other slot
        // returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeShowMenu((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeModel((com.solmeno.id3.ui.module.location.xmlmodel.LocationItemXmlModel) object, fieldId);
            case 2 :
                return onChangeTitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeVisible((androidx.databinding.ObservableBoolean) object, fieldId);
            case 4 :
                return onChangeChecked((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeShowMenu(androidx.databinding.ObservableBoolean ModelShowMenu, int fieldId) {
        // Only field id 0, the whole-value change, sets the bit; every handler here follows that
        // rule.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeModel(com.solmeno.id3.ui.module.location.xmlmodel.LocationItemXmlModel Model, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeTitle(androidx.databinding.ObservableField<java.lang.String> ModelTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeVisible(androidx.databinding.ObservableBoolean ModelVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeChecked(androidx.databinding.ObservableBoolean ModelChecked, int fieldId) {
        // 0x10 is set both by outside writes to checked and by the checkbox listener's own
        // write-back.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copy and clear under the lock so changes during the pass set bits for another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener modelSecondaryOnClick = null;
        int modelShowMenuSecondaryIconVISIBLEViewGONE0 = 0;
        androidx.databinding.ObservableBoolean modelChecked = null;
        int modelShowMenuPrimaryIconVISIBLEViewGONE0 = 0;
        androidx.databinding.ObservableField<java.lang.String> modelTitle = null;
        boolean modelVisibleGet = false;
        int modelVisibleViewVISIBLEViewGONE0 = 0;
        java.lang.String modelTitleGet = null;
        boolean modelShowMenuGet = false;
        boolean modelCheckedGet = false;
        androidx.databinding.ObservableBoolean modelShowMenu = null;
        com.solmeno.id3.ui.module.location.xmlmodel.LocationItemXmlModel model = mModel;
        androidx.databinding.ObservableBoolean modelVisible = null;
        android.view.View.OnClickListener modelOnClick = null;

        if ((dirtyFlags & 0x3fL) != 0) {


            // 0x23 is showMenu, model or full invalidation.
            if ((dirtyFlags & 0x23L) != 0) {

                    if (model != null) {
                        // read model.showMenu
                        modelShowMenu = model.getShowMenu();
                    }
                    updateRegistration(0, modelShowMenu);


                    if (modelShowMenu != null) {
                        // read model.showMenu.get()
                        modelShowMenuGet = modelShowMenu.get();
                    }
                if((dirtyFlags & 0x23L) != 0) {
                    if(modelShowMenuGet) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }
                    // read model.showMenu.get() ? View.VISIBLE : View.GONE
                    modelShowMenuSecondaryIconVISIBLEViewGONE0 = (modelShowMenuGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE);
                    // read model.showMenu.get() ? View.VISIBLE : View.GONE
                    modelShowMenuPrimaryIconVISIBLEViewGONE0 = (modelShowMenuGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE);
            }
            // 0x22 has no observable bit: onSecondaryClick and onClick are plain getters, re-read
            // only for 0x2 or 0x20.
            if ((dirtyFlags & 0x22L) != 0) {

                    if (model != null) {
                        // read model.onSecondaryClick
                        modelSecondaryOnClick = model.getOnSecondaryClick();
                        // read model.onClick
                        modelOnClick = model.getOnClick();
                    }
            }
            // 0x26 is title, model or full invalidation; slot 2 is moved to the current title
            // wrapper.
            if ((dirtyFlags & 0x26L) != 0) {

                    if (model != null) {
                        // read model.title
                        modelTitle = model.getTitle();
                    }
                    updateRegistration(2, modelTitle);


                    if (modelTitle != null) {
                        // read model.title.get()
                        modelTitleGet = modelTitle.get();
                    }
            }
            // 0x2a is visible, model or full invalidation.
            if ((dirtyFlags & 0x2aL) != 0) {

                    if (model != null) {
                        // read model.visible
                        modelVisible = model.getVisible();
                    }
                    updateRegistration(3, modelVisible);


                    if (modelVisible != null) {
                        // read model.visible.get()
                        modelVisibleGet = modelVisible.get();
                    }
                if((dirtyFlags & 0x2aL) != 0) {
                    if(modelVisibleGet) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }
                    // read model.visible.get() ? View.VISIBLE : View.GONE
                    modelVisibleViewVISIBLEViewGONE0 = (modelVisibleGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE);
            }
            // 0x32 is checked, model or full invalidation.
            if ((dirtyFlags & 0x32L) != 0) {

                    if (model != null) {
                        // read model.checked
                        modelChecked = model.getChecked();
                    }
                    updateRegistration(4, modelChecked);


                    if (modelChecked != null) {
                        // read model.checked.get()
                        modelCheckedGet = modelChecked.get();
                    }
            }
        }
        if ((dirtyFlags & 0x32L) != 0) {
            // Writes model.checked into the checkbox, false when the model or its checked field is
            // null.
            CheckedBindingAdapter.setChecked(this.checkBox, modelCheckedGet);
        }
        if ((dirtyFlags & 0x20L) != 0) {
            // Example: after setModel dirtyFlags is 0x2 and 0x2 & 0x20 is 0, so the listener is
            // installed only on invalidateAll passes, the first coming from the constructor; it
            // finds the current model through mModel when it fires.
            CheckedBindingAdapter.setListeners(this.checkBox, null, checkBoxcheckedAttrChanged);
        }
        if ((dirtyFlags & 0x23L) != 0) {
            // primaryIcon is VISIBLE only while showMenu is true, GONE otherwise or with a null
            // model.
            this.primaryIcon.setVisibility(modelShowMenuPrimaryIconVISIBLEViewGONE0);
        }
        if ((dirtyFlags & 0x22L) != 0) {
            this.secondaryIcon.setOnClickListener(modelSecondaryOnClick);
            // With a null model both listeners are null, which clears the click handlers on
            // secondaryIcon and the row body.
            this.mboundView1.setOnClickListener(modelOnClick);
        }
        if ((dirtyFlags & 0x26L) != 0) {
            TextBindingAdapter.setText(this.mboundView3, modelTitleGet);
        }
        if ((dirtyFlags & 0x2aL) != 0) {
            // View 6 is GONE unless visible is true.
            this.mboundView6.setVisibility(modelVisibleViewVISIBLEViewGONE0);
        }
    }
}
