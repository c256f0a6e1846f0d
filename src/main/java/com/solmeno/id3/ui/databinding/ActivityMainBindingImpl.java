/*
 * Keeps the main screen's add icon, its click listener and the root frame's visibility in step
 * with a MainXmlModel. setXmlModel registers the model as observed field 1. executeBindings
 * registers the model's editing flag as field 0 and its icon as field 2, so their changes reach
 * onFieldChange, set a dirty bit and lead to a rebind. Each pass takes and clears the bits under
 * the lock and refreshes only the views whose mask matches.
 */
package com.solmeno.id3.ui.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.solmeno.id3.ui.module.home.xmlmodel.MainXmlModel;
import com.draperhome.app.draper.R;
import com.google.android.material.tabs.TabLayout;

import unnamed.BindingComponent;
import androidx.databinding.adapters.ImageViewBindingAdapter;

public class ActivityMainBindingImpl extends ActivityMainBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;

    // One bit per observed field and the model variable; set bits mark bindings to refresh.
    public long mDirtyFlags = -1L;
    public final LayoutTitlebarMainBinding mboundView0;
    public final LinearLayout mboundView01;
    public final ImageView mboundView1;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Views with only an id take slots 4–6, after the tagged ones.
        sViewsWithIds.put(R.id.tabFrameLayout, 4);
        sViewsWithIds.put(R.id.tabLayout, 5);
        sViewsWithIds.put(R.id.viewpager, 6);
    }

    public ActivityMainBindingImpl(BindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    public ActivityMainBindingImpl(BindingComponent bindingComponent, View root, Object[] bindings) {
        // Three observed-field ids are reserved. Slot 1 is the root frame, 4 the tab frame, 5 the
        // tab layout and 6 the pager.
        super(bindingComponent, root, 3, (FrameLayout) bindings[4], (FrameLayout) bindings[1], (TabLayout) bindings[5], (ViewPager) bindings[6]);
        // Slot 3 is the included title bar, wrapped in its own binding only when present.
        this.mboundView0 = bindings[3] != null ? LayoutTitlebarMainBinding.bind((View) bindings[3]) : null;
        this.mboundView01 = (LinearLayout) bindings[0];
        this.mboundView01.setTag(null);
        this.mboundView1 = (ImageView) bindings[2];
        this.mboundView1.setTag(null);
        this.rootFrame.setTag(null);
        setRootTag(root);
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
            // Bit 8 sits above the three field bits and is in every mask, so it forces a full
            // refresh.
            this.mDirtyFlags = 8L;
        }
        this.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return this.onVisibleChange((ObservableBoolean) object, fieldId);
            case 1:
                return this.onXmlModelChange((MainXmlModel) object, fieldId);
            case 2:
                return this.onIconChange((ObservableField<Drawable>) object, fieldId);
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean success = true;
        // Only variable id 2 is applied; any other id returns false.
        if (2 == variableId) {
            this.setXmlModel((MainXmlModel) variable);
        } else {
            success = false;
        }
        return success;
    }

    @Override
    public void setXmlModel(MainXmlModel xmlModel) {
        this.updateRegistration(1, xmlModel);
        this.xmlModel = xmlModel;
        synchronized (this) {
            this.mDirtyFlags |= 2L;
        }
        this.notifyPropertyChanged(2);
        super.requestRebind();
    }

    /**
     * Field id 0 sets bit 2, so every value is recomputed; other ids are ignored.
     */
    public final boolean onXmlModelChange(MainXmlModel model, int fieldId) {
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
     * Icon changes set bit 4, which among the masks only 14 and the outer 15 include.
     */
    public final boolean onIconChange(ObservableField<Drawable> fieldObj, int fieldId) {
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
     * Editing changes set bit 1, which the rootFrame mask 11 includes.
     */
    public final boolean onVisibleChange(ObservableBoolean observable, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 1L;
                }
                return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        View.OnClickListener addClickListener = null;
        Drawable iconDrawable = null;
        int editingVisibility = 0;
        long flags;
        synchronized (this) {
            flags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        MainXmlModel xmlModel = this.xmlModel;
        // The masks are 11 = editing (1) + model (2) + full (8), 14 = icon (4) + 2 + 8, and 10 =
        // listener only, 2 + 8. For example, an icon change sets 4: 4 & 14 is non-zero, but 4 & 11
        // and 4 & 10 are zero, so only the drawable is reapplied.
        if ((flags & 15L) != 0L) {
            if ((flags & 11L) != 0L) {
                ObservableBoolean editing = null;
                if (xmlModel != null) {
                    editing = xmlModel.getEditing();
                }
                this.updateRegistration(0, editing);
                boolean bool = false;
                if (editing != null) {
                    bool = editing.get();
                }
                if ((flags & 11L) != 0L) {
                    if (bool) {
                        flags |= 32L;
                    } else {
                        flags |= 16L;
                    }
                }
                // editingVisibility starts at VISIBLE (0); editing true switches rootFrame to GONE
                // (8).
                if (bool) {
                    editingVisibility = 8;
                }
            }
            if ((flags & 14L) != 0L) {
                ObservableField<Drawable> iconField = null;
                if (xmlModel != null) {
                    iconField = xmlModel.getIcon();
                }
                this.updateRegistration(2, iconField);
                if (iconField != null) {
                    iconDrawable = iconField.get();
                }
            }
            if ((flags & 10L) != 0L) {
                if (xmlModel != null) {
                    addClickListener = xmlModel.getAddClick();
                }
            }
        }
        if ((flags & 10L) != 0L) {
            this.mboundView1.setOnClickListener(addClickListener);
        }
        if ((flags & 14L) != 0L) {
            // The icon and the click listener go to the same image view; a null model passes null
            // for both.
            ImageViewBindingAdapter.setImageDrawable(this.mboundView1, iconDrawable);
        }
        if ((flags & 11L) != 0L) {
            this.rootFrame.setVisibility(editingVisibility);
        }
    }

}
