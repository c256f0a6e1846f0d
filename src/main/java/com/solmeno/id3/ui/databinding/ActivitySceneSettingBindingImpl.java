/*
 * Binds a SceneSettingXmlModel to the scene setting layout. The constructor takes the views from
 * the inflated hierarchy and queues a full pass. Observers on the model and on four of its
 * observable fields set bits in mDirtyFlags, and executeBindings re-reads only the values whose
 * bits are set before writing them to the views. Five click listeners from the model are spread
 * over six views, two booleans control visibility with opposite polarity, the name field fills
 * nameText, and one observable object feeds two image views.
 */
package com.solmeno.id3.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.solmeno.id3.ui.module.scene.xmlmodel.SceneSettingXmlModel;

import unnamed.BindingComponent;
import unnamed.TextBindingAdapter;

public class ActivitySceneSettingBindingImpl extends ActivitySceneSettingBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 15 to 17 are found by id, and slots 0 to 14 come from the layout's binding tags,
        // so mapBindings is given 18 slots.
        sViewsWithIds.put(qiu.niorgai.R.id.scrollView, 15);
        sViewsWithIds.put(com.draperhome.app.draper.R.id.recyclerView, 16);
        sViewsWithIds.put(com.draperhome.app.draper.R.id.recyclerViewTimer, 17);
    }
    // views
    public final android.widget.FrameLayout frameLayout;
    public final com.solmeno.id3.ui.databinding.LayoutTitlebarBinding layoutTitlebar;
    public final android.widget.RelativeLayout relativeLayout;
    public final android.widget.LinearLayout linearLayout;
    public final android.widget.Button button;
    public final android.widget.RelativeLayout relativeLayout2;
    public final android.widget.Button button2;
    public final android.widget.ImageView imageView;
    public final android.widget.LinearLayout linearLayout2;
    public final com.solmeno.id3.ui.view.UITextView nameText;
    public final android.widget.LinearLayout linearLayout3;
    public final android.widget.ImageView imageView2;
    public final android.widget.Button button3;
    public final com.solmeno.id3.ui.view.UITextView summaryText;
    public final android.view.View divider;

    public ActivitySceneSettingBindingImpl(BindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    public ActivitySceneSettingBindingImpl(BindingComponent bindingComponent, View root, Object[] bindings) {
        // There are five local observable slots: 0 is the model, 1 name, 2 user, 3 fieldHasTimer
        // and 4 iog_object. The updateRegistration calls and onFieldChange must use the same
        // numbering.
        super(bindingComponent, root, 5
            , (androidx.recyclerview.widget.RecyclerView) bindings[16]
            , (androidx.recyclerview.widget.RecyclerView) bindings[17]
            , (androidx.core.widget.NestedScrollView) bindings[15]
            );
        this.frameLayout = (android.widget.FrameLayout) bindings[0];
        this.frameLayout.setTag(null);
        // The title bar is an included layout bound through its own binding class, and it stays
        // null when slot 14 is empty.
        this.layoutTitlebar = (bindings[14] != null) ? com.solmeno.id3.ui.databinding.LayoutTitlebarBinding.bind((android.view.View) bindings[14]) : null;
        this.relativeLayout = (android.widget.RelativeLayout) bindings[1];
        this.relativeLayout.setTag(null);
        this.linearLayout = (android.widget.LinearLayout) bindings[10];
        this.linearLayout.setTag(null);
        this.button = (android.widget.Button) bindings[11];
        this.button.setTag(null);
        this.relativeLayout2 = (android.widget.RelativeLayout) bindings[12];
        this.relativeLayout2.setTag(null);
        this.button2 = (android.widget.Button) bindings[13];
        this.button2.setTag(null);
        this.imageView = (android.widget.ImageView) bindings[2];
        this.imageView.setTag(null);
        this.linearLayout2 = (android.widget.LinearLayout) bindings[3];
        this.linearLayout2.setTag(null);
        this.nameText = (com.solmeno.id3.ui.view.UITextView) bindings[4];
        this.nameText.setTag(null);
        this.linearLayout3 = (android.widget.LinearLayout) bindings[5];
        this.linearLayout3.setTag(null);
        this.imageView2 = (android.widget.ImageView) bindings[6];
        this.imageView2.setTag(null);
        this.button3 = (android.widget.Button) bindings[7];
        this.button3.setTag(null);
        this.summaryText = (com.solmeno.id3.ui.view.UITextView) bindings[8];
        this.summaryText.setTag(null);
        this.divider = (android.view.View) bindings[9];
        this.divider.setTag(null);
        setRootTag(root);
        // invalidateAll sets 0x20, a bit that every mask in executeBindings contains, so the first
        // pass fills all views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the all-ones start value so that exactly the full-refresh bit is
                // pending.
                mDirtyFlags = 0x20L;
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
        // Only variable id 2 is accepted as the model; other ids return false.
        if (2 == variableId) {
            setModel((com.solmeno.id3.ui.module.scene.xmlmodel.SceneSettingXmlModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(SceneSettingXmlModel Model) {
        // The model uses slot 0 here, where the room binding uses slot 1. The observer follows the
        // new model, and a null model leaves the slot unwatched.
        updateRegistration(0, Model);
        this.mModel = Model;
        synchronized(this) {
            // Bit 0x1 is part of every mask below, so replacing the model refreshes all views.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Routes on the slot number, and each handler below sets the single bit for its slot.
        switch (localFieldId) {
            case 0 :
                return onModelChanged((com.solmeno.id3.ui.module.scene.xmlmodel.SceneSettingXmlModel) object, fieldId);
            case 1 :
                return onStringFieldChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onBooleanFlagChanged((androidx.databinding.ObservableBoolean) object, fieldId);
            case 3 :
                return onBooleanFieldChanged((androidx.databinding.ObservableBoolean) object, fieldId);
            case 4 :
                return onObjectFieldChanged((androidx.databinding.ObservableField<java.lang.Object>) object, fieldId);
        }
        return false;
    }
    public final boolean onModelChanged(SceneSettingXmlModel Model, int fieldId) {
        switch (fieldId) {
            // Only a whole-object notification (fieldId 0) counts; any other property id returns
            // false and requests no rebind.
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    public final boolean onStringFieldChanged(androidx.databinding.ObservableField<java.lang.String> ModelName, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    public final boolean onBooleanFlagChanged(androidx.databinding.ObservableBoolean ModelUser, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    // A change to user reruns only the mask 0x25 block, which sets the visibility
                    // of relativeLayout2.
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }
    public final boolean onBooleanFieldChanged(androidx.databinding.ObservableBoolean ModelFieldHasTimer, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    // A change to fieldHasTimer reruns the mask 0x29 block, which sets the
                    // visibility of the three timer-dependent views.
                    mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }
    public final boolean onObjectFieldChanged(androidx.databinding.ObservableField<java.lang.Object> ModelIogObject, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    // A change to iog_object redraws both image views under mask 0x31.
                    mDirtyFlags |= 0x10L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and resetting the flags under the lock means a notification that arrives
            // mid-pass sets new bits and queues another pass, rather than being wiped by this one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean modelUserGet = false;
        android.view.View.OnClickListener modelTimerOnClick = null;
        androidx.databinding.ObservableField<java.lang.Object> modelIogObject = null;
        boolean modelFieldHasTimerGet = false;
        android.view.View.OnClickListener modelExecuteOnClick = null;
        int modelUserViewVISIBLEViewGONE = 0;
        java.lang.String modelNameGet = null;
        android.view.View.OnClickListener modelEditExecuteOnClick = null;
        android.view.View.OnClickListener modelEditOnClick = null;
        int modelFieldHasTimerViewGONEViewVISIBLE = 0;
        com.solmeno.id3.ui.module.scene.xmlmodel.SceneSettingXmlModel model = mModel;
        androidx.databinding.ObservableBoolean modelUser = null;
        android.view.View.OnClickListener modelNameOnClick = null;
        androidx.databinding.ObservableBoolean modelFieldHasTimer = null;
        java.lang.Object iog_objectGet = null;
        androidx.databinding.ObservableField<java.lang.String> modelName = null;

        // 0x3f is the union of all six bits; when none is set, no model value is read.
        if ((dirtyFlags & 0x3fL) != 0) {


            // Mask 0x21 is used because the listeners come from plain getters, so only a new model
            // or a full refresh reads them again.
            if ((dirtyFlags & 0x21L) != 0) {

                    if (model != null) {
                        // read model.timerOnClick
                        modelTimerOnClick = model.getTimerOnClick();
                        // read model.executeOnClick
                        modelExecuteOnClick = model.getExecuteOnClick();
                        // read model.editExecuteOnClick
                        modelEditExecuteOnClick = model.getEditExecuteOnClick();
                        // read model.nameOnClick
                        modelNameOnClick = model.getNameOnClick();
                        // read model.editOnClick
                        modelEditOnClick = model.getEditOnClick();
                    }
            }
            if ((dirtyFlags & 0x23L) != 0) {

                    if (model != null) {
                        // read model.name
                        modelName = model.getName();
                    }
                    // Registering on every pass keeps slot 1 on the field the current model
                    // returns; a null field clears the slot.
                    updateRegistration(1, modelName);


                    if (modelName != null) {
                        // read model.name.get()
                        modelNameGet = modelName.get();
                    }
            }
            if ((dirtyFlags & 0x25L) != 0) {

                    if (model != null) {
                        // read model.user
                        modelUser = model.getUser();
                    }
                    updateRegistration(2, modelUser);


                    // A null model or a null field leaves modelUserGet false, which hides
                    // relativeLayout2.
                    if (modelUser != null) {
                        // read model.user.get()
                        modelUserGet = modelUser.get();
                    }
                if((dirtyFlags & 0x25L) != 0) {
                    if(modelUserGet) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }


                    // read model.user ? View.VISIBLE : View.GONE
                    modelUserViewVISIBLEViewGONE = ((modelUserGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0x29L) != 0) {

                    if (model != null) {
                        // read model.fieldHasTimer
                        modelFieldHasTimer = model.getFieldHasTimer();
                    }
                    updateRegistration(3, modelFieldHasTimer);


                    // A null model or a null field leaves the flag false, which makes the
                    // timer-dependent views VISIBLE.
                    if (modelFieldHasTimer != null) {
                        // read model.fieldHasTimer.get()
                        modelFieldHasTimerGet = modelFieldHasTimer.get();
                    }
                if((dirtyFlags & 0x29L) != 0) {
                    if(modelFieldHasTimerGet) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }


                    // read model.fieldHasTimer ? View.GONE : View.VISIBLE
                    modelFieldHasTimerViewGONEViewVISIBLE = ((modelFieldHasTimerGet) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
            if ((dirtyFlags & 0x31L) != 0) {

                    if (model != null) {
                        // read model.iog_object
                        modelIogObject = model.getIog_object();
                    }
                    updateRegistration(4, modelIogObject);


                    if (modelIogObject != null) {
                        // read model.iog_object.get()
                        iog_objectGet = modelIogObject.get();
                    }
            }
        }
        if ((dirtyFlags & 0x21L) != 0) {

            // relativeLayout and linearLayout3 get the same execute listener, so a click on either
            // calls it. A null model clears all six listeners.
            this.relativeLayout.setOnClickListener(modelExecuteOnClick);
            this.button.setOnClickListener(modelEditOnClick);
            this.button2.setOnClickListener(modelEditExecuteOnClick);
            this.linearLayout2.setOnClickListener(modelNameOnClick);
            this.linearLayout3.setOnClickListener(modelExecuteOnClick);
            this.button3.setOnClickListener(modelTimerOnClick);
        }
        if ((dirtyFlags & 0x29L) != 0) {

            // linearLayout, summaryText and divider always share one visibility value.
            this.linearLayout.setVisibility(modelFieldHasTimerViewGONEViewVISIBLE);
            this.summaryText.setVisibility(modelFieldHasTimerViewGONEViewVISIBLE);
            this.divider.setVisibility(modelFieldHasTimerViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x25L) != 0) {

            // This uses the opposite polarity to the timer group: user true shows the layout,
            // while false or null hides it.
            this.relativeLayout2.setVisibility(modelUserViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            // Both image views get the same iog_object value. The second also gets a radius read
            // from the corner_radius_pic_small dimension resource on every pass, which
            // getDimension returns in pixels.
            com.solmeno.id3.ui.app.ViewBindingAdapterKt.imageUri(this.imageView, iog_objectGet, null, true, null, null, null);
            com.solmeno.id3.ui.app.ViewBindingAdapterKt.imageUri(this.imageView2, iog_objectGet, null, null, true, true, this.imageView2.getResources().getDimension(com.draperhome.app.draper.R.dimen.corner_radius_pic_small));
        }
        if ((dirtyFlags & 0x23L) != 0) {

            // nameText is set to null when the model or its name field is null.
            TextBindingAdapter.setText(this.nameText, modelNameGet);
        }
    }
    // dirty flag bits: 0x1 model, 0x2 name, 0x4 user, 0x8 fieldHasTimer, 0x10 iog_object, 0x20 everything
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
