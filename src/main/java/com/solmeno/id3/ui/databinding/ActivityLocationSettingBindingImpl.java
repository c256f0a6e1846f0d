/*
 * Keeps the location-setting screen's views in step with a LocationSettingXmlModel. setXmlModel
 * stores the model and registers it as observed field 1. executeBindings then registers the
 * model's observable fields under ids 0 and 2–8, so a later change reaches onFieldChange, which
 * sets that field's dirty bit and lets the framework request a rebind. Each pass takes and clears
 * the bits under the lock, recomputes only the values whose mask matches, and then writes them to
 * the views. Bit 512 from invalidateAll and bit 2 from a new model are in every mask, so either
 * one refreshes everything.
 */
package com.solmeno.id3.ui.databinding;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.solmeno.id3.ui.app.ViewBindingAdapterKt;
import com.solmeno.id3.ui.module.location.xmlmodel.LocationSettingXmlModel;
import com.solmeno.id3.ui.view.UITextView;

import unnamed.BindingComponent;
import androidx.appcompat.content.res.AppCompatResources;
import unnamed.TextBindingAdapter;

/**
 * Registration ids, dirty bits and masks are linked only by their numbers, which must stay
 * consistent across onFieldChange, the handlers and executeBindings.
 */
public class ActivityLocationSettingBindingImpl extends ActivityLocationSettingBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;

    // One bit per observed field and the model variable; set bits mark bindings to refresh.
    public long mDirtyFlags = -1L;
    public final FrameLayout mboundView0;
    public final LayoutTitlebarBinding mboundView1;
    public final CardView mboundView12;
    public final LinearLayout mboundView13;
    public final Button mboundView2;
    public final RelativeLayout mboundView3;
    public final Button mboundView4;
    public final ImageView mboundView5;
    public final LinearLayout mboundView6;
    public final UITextView mboundView7;
    public final ImageView mboundView8;
    public final LinearLayout mboundView9;
    public final UITextView valueText;
    public final ImageView valueArrow;
    public final LinearLayout hubLayout;

    static {
        sIncludes = null;
        // Views that carry an id rather than a binding tag get fixed slots after the tagged ones:
        // the scroll view at 16, the hub list at 17 and the other list at 18.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(qiu.niorgai.R.id.scrollView, 16);
        sViewsWithIds.put(com.draperhome.app.draper.R.id.recyclerViewHub, 17);
        sViewsWithIds.put(com.draperhome.app.draper.R.id.recyclerView, 18);
    }

    public ActivityLocationSettingBindingImpl(BindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }

    public ActivityLocationSettingBindingImpl(BindingComponent bindingComponent, View root, Object[] bindings) {
        // Nine observed-field ids (0–8) are reserved. The base-class views come from slots 10, 18,
        // 17 and 16, matching the id table above.
        super(bindingComponent, root, 9, (Button) bindings[10], (RecyclerView) bindings[18], (RecyclerView) bindings[17], (NestedScrollView) bindings[16]);
        // Each tagged view has the tag used for mapping cleared once it is held in a field.
        this.button.setTag(null);
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Slot 15 is the included title bar; it is wrapped in its own binding only when present,
        // so this field may be null.
        this.mboundView1 = bindings[15] != null ? LayoutTitlebarBinding.bind((View) bindings[15]) : null;
        this.mboundView12 = (CardView) bindings[1];
        this.mboundView12.setTag(null);
        this.mboundView13 = (LinearLayout) bindings[11];
        this.mboundView13.setTag(null);
        this.mboundView2 = (Button) bindings[12];
        this.mboundView2.setTag(null);
        this.mboundView3 = (RelativeLayout) bindings[13];
        this.mboundView3.setTag(null);
        this.mboundView4 = (Button) bindings[14];
        this.mboundView4.setTag(null);
        this.mboundView5 = (ImageView) bindings[2];
        this.mboundView5.setTag(null);
        this.mboundView6 = (LinearLayout) bindings[3];
        this.mboundView6.setTag(null);
        this.mboundView7 = (UITextView) bindings[4];
        this.mboundView7.setTag(null);
        this.mboundView8 = (ImageView) bindings[5];
        this.mboundView8.setTag(null);
        this.mboundView9 = (LinearLayout) bindings[6];
        this.mboundView9.setTag(null);
        this.valueText = (UITextView) bindings[7];
        this.valueText.setTag(null);
        this.valueArrow = (ImageView) bindings[8];
        this.valueArrow.setTag(null);
        this.hubLayout = (LinearLayout) bindings[9];
        this.hubLayout.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first pass fills every view, even before any model is set.
        this.invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 512 lies above the nine field bits and the model bit, and every mask in
            // executeBindings includes it, so this forces a full refresh.
            this.mDirtyFlags = 512L;
        }
        this.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Ids follow the registrations made in executeBindings, not the handler names: 0 is the
        // loading flag, 2 the address, 3 delete visibility, 4 the location, 5 showPassword, 6
        // editable, 7 showAddAccount and 8 the name.
        switch (localFieldId) {
            case 0:
                return this.onTopVisibleChange((ObservableBoolean) object, fieldId);
            case 1:
                return this.onXmlModelChange((LocationSettingXmlModel) object, fieldId);
            case 2:
                return this.onTitleChange((ObservableField<String>) object, fieldId);
            case 3:
                return this.onSwitchVisibleChange((ObservableBoolean) object, fieldId);
            case 4:
                return this.onNameChange((ObservableField<Object>) object, fieldId);
            case 5:
                return this.onHubVisibleChange((ObservableBoolean) object, fieldId);
            case 6:
                return this.onSwitchEnabledChange((ObservableBoolean) object, fieldId);
            case 7:
                return this.onArrowVisibleChange((ObservableBoolean) object, fieldId);
            case 8:
                return this.onValueChange((ObservableField<String>) object, fieldId);
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean success = true;
        // Only variable id 2 is applied; any other id returns false so the caller can tell it was
        // not taken.
        if (2 == variableId) {
            this.setXmlModel((LocationSettingXmlModel) variable);
        } else {
            success = false;
        }
        return success;
    }

    @Override
    public void setXmlModel(LocationSettingXmlModel xmlModel) {
        // Registering the model as field 1 moves the listener from any previous model to this one,
        // so onXmlModelChange fires only for the current model.
        this.updateRegistration(1, xmlModel);
        this.xmlModel = xmlModel;
        synchronized (this) {
            // Bit 2 is in every mask, so a new model recomputes all values and re-registers each
            // of its observable fields.
            this.mDirtyFlags |= 2L;
        }
        // Listeners on this binding are told that variable 2 changed before the rebind is
        // requested.
        this.notifyPropertyChanged(2);
        super.requestRebind();
    }

    /**
     * Every handler here follows one pattern: field id 0 sets this registration's bit and returns
     * true so a rebind follows; any other id returns false and changes nothing.
     */
    public final boolean onXmlModelChange(LocationSettingXmlModel model, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 2L;
                }
                return true;
        }
        return false;
    }

    /**
     * Registered for the model's location field; bit 16 drives the image in the location view.
     */
    public final boolean onNameChange(ObservableField<Object> fieldObj, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 16L;
                }
                return true;
        }
        return false;
    }

    /**
     * Registered for showAddAccount; bit 128 drives the button's visibility.
     */
    public final boolean onArrowVisibleChange(ObservableBoolean observable, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 128L;
                }
                return true;
        }
        return false;
    }

    /**
     * Registered for deleteVisible; bit 8 drives the delete row's visibility.
     */
    public final boolean onSwitchVisibleChange(ObservableBoolean observable, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 8L;
                }
                return true;
        }
        return false;
    }

    /**
     * Registered for showPassword; bit 32 drives hubLayout's visibility.
     */
    public final boolean onHubVisibleChange(ObservableBoolean observable, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 32L;
                }
                return true;
        }
        return false;
    }

    /**
     * Registered for the loading flag; bit 1 drives the two views it hides.
     */
    public final boolean onTopVisibleChange(ObservableBoolean observable, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 1L;
                }
                return true;
        }
        return false;
    }

    /**
     * Registered for editable; bit 64 drives the edit layout's visibility.
     */
    public final boolean onSwitchEnabledChange(ObservableBoolean observable, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 64L;
                }
                return true;
        }
        return false;
    }

    /**
     * Registered for the name field; bit 256 drives valueText.
     */
    public final boolean onValueChange(ObservableField<String> observable, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 256L;
                }
                return true;
        }
        return false;
    }

    /**
     * Registered for the address field; bit 4 drives the address text view.
     */
    public final boolean onTitleChange(ObservableField<String> observable, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 4L;
                }
                return true;
        }
        return false;
    }

    /**
     * Each mask joins one field bit with the model bit 2 and the full-refresh bit 512: 515 loading
     * (1), 518 address (4), 514 listeners only, 522 delete visibility (8), 530 location (16), 546
     * showPassword (32), 578 editable (64), 642 showAddAccount (128), 770 name (256). For example,
     * a name change sets 256: 256 & 770 is non-zero but 256 & 515 is zero, so only the name is
     * read and only valueText is written.
     */
    @Override
    public void executeBindings() {
        long flags;
        int loadingVisibilityValue;
        int deleteVisibilityValue;
        int loadingVisibility = 0;
        int deleteVisibility = 0;
        int addAccountVisibility = 0;
        int editVisibility = 0;
        View.OnClickListener upClickListener = null;
        View.OnClickListener iconClickListener = null;
        int hubVisibility = 0;
        View.OnClickListener deleteClickListener = null;
        View.OnClickListener locationClickListener = null;
        View.OnClickListener nameClickListener = null;
        String nameText = null;
        Object location = null;
        String addressText = null;
        synchronized (this) {
            // Flags are copied and cleared under the lock, so a change arriving during the pass
            // sets a fresh bit for a later pass instead of being lost.
            flags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        // Read once. With a null model every observable stays null, booleans read as false, and
        // texts and listeners stay null.
        LocationSettingXmlModel xmlModel = this.xmlModel;
        // 1023 covers bits 0–9, so with no bit set the whole computation is skipped, and the view
        // writes below match nothing either.
        if ((flags & 1023L) != 0L) {
            if ((flags & 515L) != 0L) {
                ObservableBoolean observable = null;
                if (xmlModel != null) {
                    observable = xmlModel.getLoading();
                }
                // Re-registering on each pass moves the listener to whatever loading field the
                // model now returns, or drops it when that field is null.
                this.updateRegistration(0, observable);
                boolean bool = false;
                if (observable != null) {
                    bool = observable.get();
                }
                if ((flags & 515L) != 0L) {
                    if (bool) {
                        flags |= 32768L;
                    } else {
                        flags |= 16384L;
                    }
                }
                // Loading true hides the two views it drives with GONE (8); false shows them with
                // VISIBLE (0).
                if (bool) {
                    loadingVisibilityValue = 8;
                } else {
                    loadingVisibilityValue = 0;
                }
                loadingVisibility = loadingVisibilityValue;
            }
            if ((flags & 518L) != 0L) {
                ObservableField<String> observable2 = null;
                if (xmlModel != null) {
                    observable2 = xmlModel.getAddress();
                }
                this.updateRegistration(2, observable2);
                if (observable2 != null) {
                    addressText = observable2.get();
                }
            }
            if ((flags & 514L) != 0L) {
                if (xmlModel != null) {
                    // These listeners have no registration of their own, so they are refreshed
                    // only through bit 2 or bit 512.
                    upClickListener = xmlModel.getAddAccountClick();
                    iconClickListener = xmlModel.getIconClick();
                    deleteClickListener = xmlModel.getDeleteClick();
                    locationClickListener = xmlModel.getLocationClick();
                    nameClickListener = xmlModel.getNameClick();
                }
            }
            if ((flags & 522L) != 0L) {
                ObservableBoolean observable3 = null;
                if (xmlModel != null) {
                    observable3 = xmlModel.getDeleteVisible();
                }
                this.updateRegistration(3, observable3);
                boolean bool2 = false;
                if (observable3 != null) {
                    bool2 = observable3.get();
                }
                if ((flags & 522L) != 0L) {
                    if (bool2) {
                        flags |= 131072L;
                    } else {
                        flags |= 65536L;
                    }
                }
                // deleteVisible has the opposite sense to loading: true gives VISIBLE (0) and
                // false gives GONE (8).
                if (bool2) {
                    deleteVisibilityValue = 0;
                } else {
                    deleteVisibilityValue = 8;
                }
                deleteVisibility = deleteVisibilityValue;
            }
            if ((flags & 530L) != 0L) {
                ObservableField<Object> observable4 = null;
                if (xmlModel != null) {
                    observable4 = xmlModel.getLocation();
                }
                this.updateRegistration(4, observable4);
                if (observable4 != null) {
                    // The location value is kept as a plain Object and passed unchanged to the
                    // image adapter.
                    location = observable4.get();
                }
            }
            if ((flags & 546L) != 0L) {
                ObservableBoolean observable5 = null;
                if (xmlModel != null) {
                    observable5 = xmlModel.getShowPassword();
                }
                this.updateRegistration(5, observable5);
                boolean bool3 = false;
                int hubVisibilityValue;
                if (observable5 != null) {
                    bool3 = observable5.get();
                }
                if ((flags & 546L) != 0L) {
                    if (bool3) {
                        flags |= 524288L;
                    } else {
                        flags |= 262144L;
                    }
                }
                // true shows hubLayout (VISIBLE, 0) and false removes it (GONE, 8).
                if (bool3) {
                    hubVisibilityValue = 0;
                } else {
                    hubVisibilityValue = 8;
                }
                hubVisibility = hubVisibilityValue;
            }
            if ((flags & 578L) != 0L) {
                ObservableBoolean observable6 = null;
                if (xmlModel != null) {
                    observable6 = xmlModel.getEditable();
                }
                this.updateRegistration(6, observable6);
                boolean bool4 = false;
                int editVisibilityValue;
                if (observable6 != null) {
                    bool4 = observable6.get();
                }
                if ((flags & 578L) != 0L) {
                    if (bool4) {
                        flags |= 2048L;
                    } else {
                        flags |= 1024L;
                    }
                }
                if (bool4) {
                    editVisibilityValue = 0;
                } else {
                    editVisibilityValue = 8;
                }
                editVisibility = editVisibilityValue;
            }
            if ((flags & 642L) != 0L) {
                ObservableBoolean observable7 = null;
                if (xmlModel != null) {
                    observable7 = xmlModel.getShowAddAccount();
                }
                this.updateRegistration(7, observable7);
                boolean bool5 = false;
                int addAccountVisibilityValue;
                if (observable7 != null) {
                    bool5 = observable7.get();
                }
                if ((flags & 642L) != 0L) {
                    if (bool5) {
                        flags |= 8192L;
                    } else {
                        flags |= 4096L;
                    }
                }
                if (bool5) {
                    addAccountVisibilityValue = 0;
                } else {
                    addAccountVisibilityValue = 8;
                }
                addAccountVisibility = addAccountVisibilityValue;
            }
            if ((flags & 770L) != 0L) {
                ObservableField<String> observable8 = null;
                if (xmlModel != null) {
                    observable8 = xmlModel.getName();
                }
                // The name is shown in valueText, not in the view that shows the address.
                this.updateRegistration(8, observable8);
                if (observable8 != null) {
                    nameText = observable8.get();
                }
            }
        }
        // Views are written only after every value is computed, each under the same mask that
        // computed it, so a value that was not read never overwrites its view.
        if ((flags & 642L) != 0L) {
            this.button.setVisibility(addAccountVisibility);
        }
        if ((flags & 514L) != 0L) {
            this.mboundView2.setOnClickListener(upClickListener);
            this.mboundView12.setOnClickListener(iconClickListener);
            this.mboundView4.setOnClickListener(deleteClickListener);
            this.mboundView6.setOnClickListener(locationClickListener);
            this.mboundView9.setOnClickListener(nameClickListener);
        }
        if ((flags & 578L) != 0L) {
            this.mboundView13.setVisibility(editVisibility);
        }
        if ((flags & 522L) != 0L) {
            this.mboundView3.setVisibility(deleteVisibility);
        }
        if ((flags & 530L) != 0L) {
            ImageView imageView = this.mboundView5;
            Context context = imageView.getContext();
            // A drawable resource is loaded from the image view's own context and handed to
            // imageUri together with the location value.
            Drawable drawable = AppCompatResources.getDrawable(context, com.draperhome.app.draper.R.drawable.ic_location1);
            ViewBindingAdapterKt.imageUri(imageView, location, drawable, null, null, null, null);
        }
        if ((flags & 518L) != 0L) {
            // The address text goes to mboundView7; a null field leaves it set to null.
            TextBindingAdapter.setText(this.mboundView7, addressText);
        }
        if ((flags & 515L) != 0L) {
            // The same loading value drives both views, so they always share one visibility.
            this.mboundView8.setVisibility(loadingVisibility);
            this.valueArrow.setVisibility(loadingVisibility);
        }
        if ((flags & 770L) != 0L) {
            TextBindingAdapter.setText(this.valueText, nameText);
        }
        if ((flags & 546L) != 0L) {
            // Applied only when showPassword, the model or a full refresh is dirty.
            this.hubLayout.setVisibility(hubVisibility);
        }
    }

}
