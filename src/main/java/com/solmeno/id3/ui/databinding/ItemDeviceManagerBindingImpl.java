/*
 * Binds a row (a frame with a long-clickable container, an image, a title, an action icon and a
 * divider, plus a drag image located by id) to a DeviceManageItemXmlModel. setModel and the
 * onChange handlers only set bits in mDirtyFlags under the object lock and ask for a rebind.
 * executeBindings later takes and clears those bits, and for each bit group it re-reads the
 * matching observable from the model, re-registers a listener on it and pushes the value into its
 * views. The full-rebind bit 0x20 is in every group mask, and invalidateAll sets it at the end of
 * construction so the first pass fills every view.
 */
package com.solmeno.id3.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.solmeno.id3.ui.app.ViewBindingAdapterKt;
import com.draperhome.app.draper.R;

import unnamed.BindingComponent;
import androidx.databinding.adapters.Converters;
import unnamed.TextBindingAdapter;

public class ItemDeviceManagerBindingImpl extends ItemDeviceManagerBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The view with id R.id.drag is located by id rather than by tag and lands in slot 6, just
        // past the six tagged views in slots 0 to 5, which is why mapBindings is asked for 7
        // slots.
        sViewsWithIds.put(R.id.drag, 6);
    }
    // views
    public final android.widget.FrameLayout rootFrame;
    public final android.widget.LinearLayout itemContainer;
    public final android.widget.ImageView imageView3;
    public final com.solmeno.id3.ui.view.UITextView titleText;
    public final android.widget.ImageView actionView;
    public final android.view.View dividerView;

    public ItemDeviceManagerBindingImpl(BindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    public ItemDeviceManagerBindingImpl(BindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 is the number of observable slots this binding tracks: local field ids 0 to 4, as
        // handled in onFieldChange. The drag image from slot 6 is handed to the parent constructor
        // instead of to a field here.
        super(bindingComponent, root, 5
            , (android.widget.ImageView) bindings[6]
            );
        this.rootFrame = (android.widget.FrameLayout) bindings[0];
        this.rootFrame.setTag(null);
        this.itemContainer = (android.widget.LinearLayout) bindings[1];
        this.itemContainer.setTag(null);
        this.imageView3 = (android.widget.ImageView) bindings[2];
        this.imageView3.setTag(null);
        this.titleText = (com.solmeno.id3.ui.view.UITextView) bindings[3];
        this.titleText.setTag(null);
        this.actionView = (android.widget.ImageView) bindings[4];
        this.actionView.setTag(null);
        this.dividerView = (android.view.View) bindings[5];
        this.dividerView.setTag(null);
        // setRootTag ties this binding to the root view, and invalidateAll comes last because the
        // rebind it requests writes to the view fields assigned above.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Assigns rather than ORs: any pending bits are replaced by the full-rebind bit 0x20
        // alone, which is enough because every group mask in executeBindings contains 0x20.
        synchronized(this) {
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
        // Only variable id 2 is accepted. Any other id returns false, and a value of the wrong
        // type fails the cast with ClassCastException.
        boolean variableSet = true;
        if (2 == variableId) {
            setModel((com.solmeno.id3.ui.module.device.xmlmodel.DeviceManageItemXmlModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setModel(com.solmeno.id3.ui.module.device.xmlmodel.DeviceManageItemXmlModel Model) {
        // Registering the model as local field 2 routes its change callbacks to onChangeModel. Bit
        // 0x4 then refreshes every group, since each group reads its observable through the model.
        updateRegistration(2, Model);
        this.model = Model;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration: 0 iconHidden, 1 imageUri, 2 model,
        // 3 title, 4 dividerVisible. Any other slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeIconVisible((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeImageUri((androidx.databinding.ObservableField<java.lang.Object>) object, fieldId);
            case 2 :
                return onChangeModel((com.solmeno.id3.ui.module.device.xmlmodel.DeviceManageItemXmlModel) object, fieldId);
            case 3 :
                return onChangeTitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeDividerVisible((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    /**
     * Like the handlers below, this reacts only to fieldId 0, the whole-object change that
     * ObservableBoolean and ObservableField report when set. Any other id returns false and leaves
     * the flags untouched.
     */
    public final boolean onChangeIconVisible(androidx.databinding.ObservableBoolean ModelIconVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeImageUri(androidx.databinding.ObservableField<java.lang.Object> ModelImageUri, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Only a whole-model change marks 0x4. A notification for a single named property of the model
     * has a nonzero fieldId and is ignored.
     */
    public final boolean onChangeModel(com.solmeno.id3.ui.module.device.xmlmodel.DeviceManageItemXmlModel Model, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeTitle(androidx.databinding.ObservableField<java.lang.String> ModelTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeDividerVisible(androidx.databinding.ObservableBoolean ModelDividerVisible, int fieldId) {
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
        // Flags are copied and zeroed in one locked step, so a change that arrives during this
        // pass sets fresh bits for a later pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.solmeno.id3.ui.module.device.xmlmodel.DeviceManageItemXmlModel Model = model;
        int modelDividerVisibleFrameworkBindingAdaptersViewVISIBLEViewGONE = 0;
        int modelIconVisibleFrameworkBindingAdaptersViewVISIBLEViewGONE = 0;
        java.lang.String modelTitleGet = null;
        android.view.View.OnLongClickListener modelOnLongClickListener = null;
        android.view.View.OnClickListener modelOnClickListener = null;
        androidx.databinding.ObservableBoolean modelDividerVisible = null;
        boolean modelDividerVisibleGet = false;
        boolean modelIconVisible = false;
        androidx.databinding.ObservableField<java.lang.Object> modelImageUri = null;
        java.lang.Object modelImageUriGet = null;
        int modelImageUriGetImageView3Resize = 0;
        androidx.databinding.ObservableBoolean modelIconVisible1 = null;
        android.graphics.drawable.ColorDrawable modelImageUriGetImageView3ResizeLocalDownDimensionCornerRadiusPicSmall = null;
        androidx.databinding.ObservableField<java.lang.String> modelTitle1 = null;

        // 0x3f covers all six flag bits. Each nested mask is the full-rebind bit 0x20 plus the
        // model bit 0x4 plus the group's own bit, for example 0x25 = 0x20 | 0x4 | 0x1 for
        // iconHidden.
        if ((dirtyFlags & 0x3fL) != 0) {


            if ((dirtyFlags & 0x25L) != 0) {

                        if (Model != null) {
                            // read model.iconHidden
                            modelIconVisible1 = Model.getIconHidden();
                        }
                        // Re-registering on each pass lets the slot-0 listener follow the
                        // observable of a newly set model. With a null model the observable is
                        // null, the slot is unregistered and the flag stays false.
                        updateRegistration(0, modelIconVisible1);


                        if (modelIconVisible1 != null) {
                            // read model.iconHidden.get()
                            modelIconVisible = modelIconVisible1.get();
                        }
                    if((dirtyFlags & 0x25L) != 0) {
                        if(modelIconVisible) {
                                dirtyFlags |= 0x80L;
                        }
                        else {
                                dirtyFlags |= 0x40L;
                        }
                    }


                    // The sense is inverted: a true value hides the action icon with GONE, while
                    // false, a null model or a null observable leaves it VISIBLE. Example:
                    // iconHidden.set(true) sets bit 0x1, so dirtyFlags becomes 0x1, only the 0x25
                    // groups run and the icon disappears.
                    modelIconVisibleFrameworkBindingAdaptersViewVISIBLEViewGONE = modelIconVisible ? View.GONE : View.VISIBLE;
            }
            // Runs for bit 0x2, 0x4 or 0x20. The colour resource is looked up again on each run
            // and wrapped by Converters into a new ColorDrawable.
            if ((dirtyFlags & 0x26L) != 0) {


                        if (Model != null) {
                            // read model.imageUri
                            modelImageUri = Model.getImageUri();
                        }
                        updateRegistration(1, modelImageUri);


                        if (modelImageUri != null) {
                            // read model.imageUri.get()
                            modelImageUriGet = modelImageUri.get();
                        }


                        // background colour drawable handed to the image adapter
                        modelImageUriGetImageView3Resize = ViewDataBinding.getColorFromResource(imageView3, R.color.backgroundColor);
                        modelImageUriGetImageView3ResizeLocalDownDimensionCornerRadiusPicSmall = Converters.convertColorToDrawable(modelImageUriGetImageView3Resize);
            }
            // The two listeners come from plain getters on the model, not observables, so they
            // change only with a new model or a full rebind. With a null model both stay null and
            // the views' listeners are cleared below.
            if ((dirtyFlags & 0x24L) != 0) {



                    if (Model != null) {
                        // read model.onLongClickListener
                        modelOnLongClickListener = Model.getOnLongClickListener();
                        // read model.onClickListener
                        modelOnClickListener = Model.getOnClickListener();
                    }
            }
            if ((dirtyFlags & 0x2cL) != 0) {


                        if (Model != null) {
                            // read model.title
                            modelTitle1 = Model.getTitle();
                        }
                        updateRegistration(3, modelTitle1);


                        if (modelTitle1 != null) {
                            // read model.title.get()
                            modelTitleGet = modelTitle1.get();
                        }
            }
            // The divider uses the opposite sense from the icon group: true shows it, while false,
            // a null model or a null observable gives GONE.
            if ((dirtyFlags & 0x34L) != 0) {


                        if (Model != null) {
                            // read model.dividerVisible
                            modelDividerVisible = Model.getDividerVisible();
                        }
                        updateRegistration(4, modelDividerVisible);


                        if (modelDividerVisible != null) {
                            // read model.dividerVisible.get()
                            modelDividerVisibleGet = modelDividerVisible.get();
                        }
                    if((dirtyFlags & 0x34L) != 0) {
                        if(modelDividerVisibleGet) {
                                dirtyFlags |= 0x200L;
                        }
                        else {
                                dirtyFlags |= 0x100L;
                        }
                    }
                        modelDividerVisibleFrameworkBindingAdaptersViewVISIBLEViewGONE = modelDividerVisibleGet ? View.VISIBLE : View.GONE;
            }
        }
        // batch finished
        if ((dirtyFlags & 0x24L) != 0) {

            this.itemContainer.setOnLongClickListener(modelOnLongClickListener);
            this.actionView.setOnClickListener(modelOnClickListener);
        }
        if ((dirtyFlags & 0x26L) != 0) {

            // The corner radius comes from getDimension, which converts the dimension resource to
            // pixels as a float for the current display, and it is re-read each time this group
            // runs.
            ViewBindingAdapterKt.imageUri(this.imageView3, modelImageUriGet, modelImageUriGetImageView3ResizeLocalDownDimensionCornerRadiusPicSmall, null, true, true, imageView3.getResources().getDimension(R.dimen.corner_radius_pic_small));
        }
        if ((dirtyFlags & 0x2cL) != 0) {

            // Example: title.set("Lamp") sets bit 0x8, so dirtyFlags is 0x8 and, of the apply
            // masks, only 0x2c matches. titleText is rewritten and no other view is touched.
            TextBindingAdapter.setText(this.titleText, modelTitleGet);
        }
        if ((dirtyFlags & 0x25L) != 0) {

            this.actionView.setVisibility(modelIconVisibleFrameworkBindingAdaptersViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            this.dividerView.setVisibility(modelDividerVisibleFrameworkBindingAdaptersViewVISIBLEViewGONE);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): iconHidden
        flag 1 (0x2L): imageUri
        flag 2 (0x4L): model
        flag 3 (0x8L): title
        flag 4 (0x10L): dividerVisible
        flag 5 (0x20L): full rebind
    flag mapping end*/
}
