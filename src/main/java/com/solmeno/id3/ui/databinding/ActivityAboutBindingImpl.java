/*
 * Shows the version name and version code of an AboutXmlModel as one formatted string in
 * versionText. setModel or a change in either observed field sets a bit in mDirtyFlags and
 * requests a rebind; executeBindings then takes and clears those bits under the lock and rewrites
 * the text. Registration slots 0 (version name), 1 (model) and 2 (version code) must keep the same
 * numbering across setModel, executeBindings and onFieldChange.
 */
package com.solmeno.id3.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.solmeno.id3.ui.module.user.xmlmodel.AboutXmlModel;
import com.solmeno.id3.ui.view.UITextView;
import com.draperhome.app.draper.R;

import unnamed.BindingComponent;
import unnamed.TextBindingAdapter;

public class ActivityAboutBindingImpl extends ActivityAboutBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    public final FrameLayout rootLayout;

    public final UITextView versionText;

    public final LayoutTitlebarBinding layoutTitlebar;

    /**
     * Maps the view tree into three slots: 0 the root FrameLayout, 1 the version text, 2 the
     * included title bar view.
     */
    public ActivityAboutBindingImpl(BindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    /**
     * Here 3 is the number of observable slots, not views; the title bar binding stays null when
     * view slot 2 is empty.
     */
    public ActivityAboutBindingImpl(BindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 3
            );
        final Object tmpLayout6 = bindings[2];
        this.layoutTitlebar = tmpLayout6 != null ? LayoutTitlebarBinding.bind((View) tmpLayout6) : null;
        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.versionText = (UITextView) bindings[1];
        this.versionText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Replaces every pending bit with 0x8, the full-rebind flag; since executeBindings tests the
     * mask 0xf, this single bit is enough to redo the whole text.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    /**
     * Routes a change from a registered observable to the handler for its slot; the return says
     * whether a dirty bit was set, and an unknown slot returns false.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeVersionName((ObservableField<String>) object, fieldId);
            case 1 :
                return onChangeModel((AboutXmlModel) object, fieldId);
            case 2 :
                return onChangeVersionCode((ObservableField<Integer>) object, fieldId);
        }
        return false;
    }
    /**
     * Only field id 0 counts as a change and sets 0x1; any other id returns false and leaves the
     * flags alone. The two handlers below apply the same rule to bits 0x2 and 0x4.
     */
    public final boolean onChangeVersionName(ObservableField<String> ObservableField, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeModel(AboutXmlModel Model, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeVersionCode(ObservableField<Integer> ObservableField, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (2 == variableId) {
            setModel((AboutXmlModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setModel(AboutXmlModel Model) {
        // Slot 1 now watches the new model, so its own property changes reach onChangeModel.
        updateRegistration(1, Model);
        this.aboutXmlModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the bits in one locked step, so a change arriving while this pass runs
        // sets fresh bits for a later pass rather than being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        AboutXmlModel model = aboutXmlModel;
        String modelVersionNameGet = null;
        Integer modelVersionCodeGet = null;
        String stringValueOfVersionCode0 = null;
        ObservableField<Integer> modelVersionCode = null;
        ObservableField<String> modelVersionName = null;

        // Example: the version name field is set, onFieldChange(0, field, 0) sets 0x1, and on the
        // next pass 0x1 & 0xf is non-zero, so both current values are read again and the text is
        // rebuilt.
        if ((dirtyFlags & 0xfL) != 0) {

                if (model != null) {

                    modelVersionName = model.getVersionName();
                    modelVersionCode = model.getVersionCode();
                }
                // Re-registering on each pass points slots 0 and 2 at the current model's fields,
                // so later sets on those fields reach onFieldChange.
                updateRegistration(0, modelVersionName);
                updateRegistration(2, modelVersionCode);

                if (modelVersionName != null) {

                    modelVersionNameGet = modelVersionName.get();
                }
                if (modelVersionCode != null) {

                    modelVersionCodeGet = modelVersionCode.get();
                }

            stringValueOfVersionCode0 = versionText.getResources().getString(R.string.version_info, modelVersionNameGet, modelVersionCodeGet);
        }
        if ((dirtyFlags & 0xfL) != 0) {
            TextBindingAdapter.setText(this.versionText, stringValueOfVersionCode0);
        }
    }
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model.getVersionName()
        flag 1 (0x2L): model
        flag 2 (0x4L): model.getVersionCode()
        flag 3 (0x8L): null
    flag mapping end*/
}
