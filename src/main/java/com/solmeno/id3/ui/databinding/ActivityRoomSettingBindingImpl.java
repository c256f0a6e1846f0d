/*
 * Binds a RoomSettingXmlModel to the room setting layout. The constructor takes the views out of
 * the inflated hierarchy and queues a full pass. Observers on the model and on three of its
 * observable fields set bits in mDirtyFlags. executeBindings then re-reads only the values whose
 * bits are set and writes them to the views. Four click listeners from the model go to two buttons
 * and two layouts, an observable object feeds the image, the name field fills nameText, and one
 * boolean shows or hides a group of four views.
 */
package com.solmeno.id3.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.solmeno.id3.ui.module.room.xmlmodel.RoomSettingXmlModel;

import unnamed.BindingComponent;
import unnamed.TextBindingAdapter;

public class ActivityRoomSettingBindingImpl extends ActivityRoomSettingBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Views with these ids take slots 12 and 13 of the bindings array, and slots 0 to 11 come from
     * the layout's binding tags, so the 14 given to mapBindings must stay above the highest slot.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(qiu.niorgai.R.id.scrollView, 12);
        sViewsWithIds.put(com.draperhome.app.draper.R.id.recyclerView, 13);
    }
    // views
    public final android.widget.FrameLayout frameLayout;
    public final com.solmeno.id3.ui.databinding.LayoutTitlebarBinding layoutTitlebar;
    public final android.widget.RelativeLayout relativeLayout;
    public final android.widget.Button button;
    public final android.widget.ImageView imageView;
    public final android.widget.LinearLayout linearLayout;
    public final com.solmeno.id3.ui.view.UITextView nameText;
    public final com.solmeno.id3.ui.view.UITextView hintText;
    public final android.view.View divider;
    public final android.widget.LinearLayout linearLayout2;
    public final android.widget.Button button2;
    public final android.widget.RelativeLayout relativeLayout2;

    public ActivityRoomSettingBindingImpl(BindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    public ActivityRoomSettingBindingImpl(BindingComponent bindingComponent, View root, Object[] bindings) {
        // There are four local observable slots: 0 is iog_object, 1 the model, 2 name and 3
        // hintVisible. The updateRegistration calls and onFieldChange must use the same numbering.
        super(bindingComponent, root, 4
            , (androidx.recyclerview.widget.RecyclerView) bindings[13]
            , (androidx.core.widget.NestedScrollView) bindings[12]
            );
        this.frameLayout = (android.widget.FrameLayout) bindings[0];
        // Clearing the tag drops the binding marker the layout put on the view, and each bound
        // view below gets the same step.
        this.frameLayout.setTag(null);
        // The title bar is an included layout bound through its own binding class, and it stays
        // null when slot 11 holds no view.
        this.layoutTitlebar = (bindings[11] != null) ? com.solmeno.id3.ui.databinding.LayoutTitlebarBinding.bind((android.view.View) bindings[11]) : null;
        this.relativeLayout = (android.widget.RelativeLayout) bindings[1];
        this.relativeLayout.setTag(null);
        this.button = (android.widget.Button) bindings[10];
        this.button.setTag(null);
        this.imageView = (android.widget.ImageView) bindings[2];
        this.imageView.setTag(null);
        this.linearLayout = (android.widget.LinearLayout) bindings[3];
        this.linearLayout.setTag(null);
        this.nameText = (com.solmeno.id3.ui.view.UITextView) bindings[4];
        this.nameText.setTag(null);
        this.hintText = (com.solmeno.id3.ui.view.UITextView) bindings[5];
        this.hintText.setTag(null);
        this.divider = (android.view.View) bindings[6];
        this.divider.setTag(null);
        this.linearLayout2 = (android.widget.LinearLayout) bindings[7];
        this.linearLayout2.setTag(null);
        this.button2 = (android.widget.Button) bindings[8];
        this.button2.setTag(null);
        this.relativeLayout2 = (android.widget.RelativeLayout) bindings[9];
        this.relativeLayout2.setTag(null);
        // Tags the root with this binding so the binding can be found again from the view.
        setRootTag(root);
        // Queues the first pass with the 0x10 bit set, and every mask in executeBindings contains
        // that bit, so the first pass fills all views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, replacing the all-ones start value so that only the
                // full-refresh bit is pending.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, the full-refresh bit included, means no pass has run since the last
            // change.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only variable id 2 is taken as the model; any other id returns false and leaves the
        // binding unchanged.
        if (2 == variableId) {
            setModel((com.solmeno.id3.ui.module.room.xmlmodel.RoomSettingXmlModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(RoomSettingXmlModel Model) {
        // Moves the observer in slot 1 onto the new model, so its later notifications reach
        // onModelChanged. A null model leaves the slot unwatched.
        updateRegistration(1, Model);
        this.mModel = Model;
        synchronized(this) {
            // Bit 0x2 is part of every mask in executeBindings, so a new model re-reads every
            // field, listener and observable.
            mDirtyFlags |= 0x2L;
        }
        // Tells listeners on this binding that variable 2 changed, before the rebind is queued.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Dispatches on the slot number given to updateRegistration; a slot outside 0 to 3 is
        // ignored and returns false.
        switch (localFieldId) {
            case 0 :
                return onObjectFieldChanged((androidx.databinding.ObservableField<java.lang.Object>) object, fieldId);
            case 1 :
                return onModelChanged((com.solmeno.id3.ui.module.room.xmlmodel.RoomSettingXmlModel) object, fieldId);
            case 2 :
                return onStringFieldChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onBooleanFieldChanged((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    public final boolean onModelChanged(RoomSettingXmlModel Model, int fieldId) {
        switch (fieldId) {
            // Only fieldId 0, a whole-object change, marks the model dirty. Any other property id
            // returns false, so no rebind is requested.
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x2L;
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
                    // A change to iog_object sets only the bit that reruns the image block (mask
                    // 0x13).
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    public final boolean onBooleanFieldChanged(androidx.databinding.ObservableBoolean ModelHintVisible, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    // A change to hintVisible sets only the bit that reruns the visibility block
                    // (mask 0x1a).
                    mDirtyFlags |= 0x8L;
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
                    // A change to name sets only the bit that reruns the nameText block (mask
                    // 0x16).
                    mDirtyFlags |= 0x4L;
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
            // Reading and clearing the flags under the lock means a change that lands during this
            // pass sets fresh bits and queues another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String modelNameGet = null;
        int modelHintVisibleViewGONEViewVISIBLE = 0;
        androidx.databinding.ObservableField<java.lang.Object> modelIogObject = null;
        com.solmeno.id3.ui.module.room.xmlmodel.RoomSettingXmlModel model = mModel;
        androidx.databinding.ObservableField<java.lang.String> modelName = null;
        java.lang.Object modelIogObjectGet = null;
        android.view.View.OnClickListener modelAvatarOnClick = null;
        androidx.databinding.ObservableBoolean modelHintVisible = null;
        boolean modelHintVisibleGet = false;
        android.view.View.OnClickListener modelNameOnClick = null;
        android.view.View.OnClickListener modelHintOnClick = null;
        android.view.View.OnClickListener modelDeleteOnClick = null;

        // 0x1f is the union of the five bits; when none is set, no model value is read.
        if ((dirtyFlags & 0x1fL) != 0) {


            // Mask 0x13 joins iog_object, model and full refresh. For example, a new model sets
            // 0x2, and 0x2 & 0x13 = 0x2, so the image value is read again.
            if ((dirtyFlags & 0x13L) != 0) {

                    if (model != null) {
                        // read model.iog_object
                        modelIogObject = model.getIog_object();
                    }
                    // Registering on every pass moves the watcher onto whatever field the current
                    // model returns. With a null model the slot is cleared and the image gets
                    // null.
                    updateRegistration(0, modelIogObject);


                    if (modelIogObject != null) {
                        // read model.iog_object.get()
                        modelIogObjectGet = modelIogObject.get();
                    }
            }
            // Mask 0x12 covers only model replacement and full refresh, because the listeners come
            // from plain getters with nothing observable behind them.
            if ((dirtyFlags & 0x12L) != 0) {

                    if (model != null) {
                        // read model.avatarOnClick
                        modelAvatarOnClick = model.getAvatarOnClick();
                        // read model.hintOnClick
                        modelHintOnClick = model.getHintOnClick();
                        // read model.deleteOnClick
                        modelDeleteOnClick = model.getDeleteOnClick();
                        // read model.nameOnClick
                        modelNameOnClick = model.getNameOnClick();
                    }
            }
            if ((dirtyFlags & 0x16L) != 0) {

                    if (model != null) {
                        // read model.name
                        modelName = model.getName();
                    }
                    updateRegistration(2, modelName);


                    if (modelName != null) {
                        // read model.name.get()
                        modelNameGet = modelName.get();
                    }
            }
            // Mask 0x1a joins hintVisible, model and full refresh.
            if ((dirtyFlags & 0x1aL) != 0) {

                    if (model != null) {
                        // read model.hintVisible
                        modelHintVisible = model.getHintVisible();
                    }
                    updateRegistration(3, modelHintVisible);


                    // A null model or a null field leaves modelHintVisibleGet false, so the hint
                    // views end up VISIBLE.
                    if (modelHintVisible != null) {
                        // read model.hintVisible.get()
                        modelHintVisibleGet = modelHintVisible.get();
                    }
                if((dirtyFlags & 0x1aL) != 0) {
                    if(modelHintVisibleGet) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }


                    // read model.hintVisible ? View.GONE : View.VISIBLE
                    modelHintVisibleViewGONEViewVISIBLE = ((modelHintVisibleGet) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
        }
        // When the model is null these listeners are null, which removes any earlier click
        // handlers from the four views.
        if ((dirtyFlags & 0x12L) != 0) {

            this.relativeLayout.setOnClickListener(modelAvatarOnClick);
            this.button.setOnClickListener(modelDeleteOnClick);
            this.linearLayout.setOnClickListener(modelNameOnClick);
            this.button2.setOnClickListener(modelHintOnClick);
        }
        if ((dirtyFlags & 0x13L) != 0) {

            // Receives null as the image value when the model or its iog_object field is null.
            com.solmeno.id3.ui.app.ViewBindingAdapterKt.imageUri(this.imageView, modelIogObjectGet, null, true, null, null, null);
        }
        if ((dirtyFlags & 0x16L) != 0) {

            // nameText is set to null when the model or its name field is null.
            TextBindingAdapter.setText(this.nameText, modelNameGet);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            // All four views share one visibility value, so they always appear and disappear
            // together.
            this.hintText.setVisibility(modelHintVisibleViewGONEViewVISIBLE);
            this.divider.setVisibility(modelHintVisibleViewGONEViewVISIBLE);
            this.linearLayout2.setVisibility(modelHintVisibleViewGONEViewVISIBLE);
            this.relativeLayout2.setVisibility(modelHintVisibleViewGONEViewVISIBLE);
        }
    }
    // dirty flag bits: 0x1 iog_object, 0x2 model, 0x4 name, 0x8 hintVisible, 0x10 everything
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
