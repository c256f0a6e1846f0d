/*
 * Binds a name-entry screen: a label, an edit text with a hint, and an included title bar are
 * filled from a NameXmlModel, and text typed into the edit text flows back into the model's
 * inputField. The label, hint and input fields and the model itself each sit in a numbered
 * observable slot. onFieldChange turns a slot change into a dirty bit, and executeBindings takes
 * those bits and refreshes only the views that depend on them. invalidateAll, called from the
 * constructor, sets the one bit that also installs the text watcher, so the watcher is attached
 * only on a full rebind.
 */
package com.solmeno.id3.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.solmeno.id3.ui.module.home.xmlmodel.NameXmlModel;
import com.solmeno.id3.ui.view.UIEditText;
import com.solmeno.id3.ui.view.UITextView;

import unnamed.BindingComponent;
import androidx.databinding.InverseBindingListener;
import unnamed.TextBindingAdapter;

public class ActivityNameBindingImpl extends ActivityNameBinding {

    /**
     * Both are null: there is no included-layout map and no id map, so mapBindings finds every
     * bound view by its tag.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = null;
    public final LinearLayout mboundView0;
    public final UITextView mboundView1;
    public final UIEditText mboundView2;
    // listeners
    public InverseBindingListener nameTextWatcher = new InverseBindingListener() {

        // Runs when the edit text changes. If the model or its inputField is null, the edit is
        // dropped. Setting inputField notifies its slot 3 registration, which sets bit 0x8 through
        // onChangeInputField for the next binding pass.
        @Override
        public void onChange() {
            // Inverse of mXmlModel.inputField.get():
            // writes the edited text back into mXmlModel.inputField
            String callbackArg_0 = TextBindingAdapter.getTextString(mboundView2);
            // localize variables for thread safety
            // mXmlModel
            NameXmlModel mXmlModel = ActivityNameBindingImpl.this.mXmlModel;
            // mXmlModel.inputField
            ObservableField<String> mXmlModelInputField = null;
            // mXmlModel != null
            boolean mXmlModelJavaLangObjectNull = false;
            // mXmlModel.inputField != null
            boolean mXmlModelInputFieldJavaLangObjectNull = false;

            mXmlModelJavaLangObjectNull = (mXmlModel) != (null);
            if (mXmlModelJavaLangObjectNull) {

                mXmlModelInputField = mXmlModel.getInputField();

                mXmlModelInputFieldJavaLangObjectNull = (mXmlModelInputField) != (null);
                if (mXmlModelInputFieldJavaLangObjectNull) {



                    mXmlModelInputField.set(((String) (callbackArg_0)));
                }
            }
        }
    };
    // Dirty flag
    public long mDirtyFlags = -1L;
    /**
     * Binding for the title bar included at bindings[3]; it is null when that entry was not
     * mapped.
     */
    public final LayoutTitlebarBinding titleBar;

    /**
     * mapBindings collects four views into an array: index 0 is the root layout, 1 the label, 2
     * the edit text and 3 the title bar. The array is then handed to the main constructor.
     */
    public ActivityNameBindingImpl(BindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent,
                root, 4, sIncludes, sViewsWithIds));
    }

    public ActivityNameBindingImpl(BindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 reserves observable slots 0 to 3, which onFieldChange dispatches on.
        super(bindingComponent, root, 4);
        // initialize components
        this.titleBar = (bindings[3]) != null ? LayoutTitlebarBinding.bind((View) bindings[3]) : null;
        this.mboundView0 = ((LinearLayout) bindings[0]);
        // Clearing each tag removes the binding marker that mapBindings used to find the view.
        this.mboundView0.setTag(null);
        this.mboundView1 = ((UITextView) bindings[1]);
        this.mboundView1.setTag(null);
        this.mboundView2 = ((UIEditText) bindings[2]);
        this.mboundView2.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial dirty value with 0x10, so the first executeBindings
        // refreshes every view and attaches the watcher.
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // 2 is the variable id of the xml model
        if (2 == variableId) {
            setXmlModel((NameXmlModel) variable);
        } else {
            // Any other variable id is not handled here and returns false.
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setXmlModel(NameXmlModel XmlModel) {
        // Slot 1 observes the model object itself, so a whole-model change reaches onChangeModel.
        updateRegistration(1, XmlModel);
        this.mXmlModel = XmlModel;
        synchronized (this) {
            // Bit 0x2 is in all three text masks (0x13, 0x16, 0x1a) but not in 0x10. A new model
            // therefore refreshes the label, hint and input text without reattaching the watcher.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This assigns rather than ORs. Any pending bits are replaced by 0x10, and every mask
            // in executeBindings contains 0x10, so no update is skipped.
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers match the updateRegistration calls: 0 label, 1 model, 2 hint, 3 input. An
        // unknown slot marks nothing and returns false.
        switch (localFieldId) {
        case 0 :
            return onChangeLabelField((ObservableField<String>) object, fieldId);
        case 1 :
            return onChangeModel((NameXmlModel) object, fieldId);
        case 2 :
            return onChangeHintField((ObservableField<String>) object, fieldId);
        case 3 :
            return onChangeInputField((ObservableField<String>) object, fieldId);
        }
        return false;
    }
    /**
     * Only a change reported with field id 0 marks the model dirty; any other field id returns
     * false and triggers no rebind.
     */
    public final boolean onChangeModel(NameXmlModel XmlModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Each field handler follows the same pattern, setting its own bit on field id 0: label 0x1,
     * hint 0x4, input 0x8.
     */
    public final boolean onChangeLabelField(ObservableField<String> LabelField, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeHintField(ObservableField<String> HintField, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeInputField(ObservableField<String> InputField, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock, so a change that arrives during this
        // pass sets fresh bits for another pass instead of being erased.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // mXmlModel.inputField.get()
        String mXmlModelInputFieldF = null;
        // mXmlModel.hintField.get()
        String mXmlModelHintFieldF = null;
        // mXmlModel.labelField
        ObservableField<String> mXmlModelLabelField = null;
        // mXmlModel.inputField
        ObservableField<String> mXmlModelInputField = null;
        // mXmlModel
        NameXmlModel mXmlModel = this.mXmlModel;
        // mXmlModel.hintField
        ObservableField<String> mXmlModelHintField = null;
        // mXmlModel.labelField.get()
        String mXmlModelLabelFieldF = null;

        // 0x13 is label 0x1, model 0x2 and full 0x10 together. For example, after only the hint
        // field changes (0x4), this test is false and the 0x16 test is true, so only the hint is
        // re-read and reset.
        boolean dirtyFlagsAny19 = (dirtyFlags & 0x13L) != 0;
        if (dirtyFlagsAny19) {
            if (mXmlModel != null) {
                mXmlModelLabelField = mXmlModel.getLabelField();
            }


            // Slot 0 is re-registered on each pass so that the current model's labelField is the
            // one observed. With a null model, null is passed to the label.
            updateRegistration(0, mXmlModelLabelField);


                if (mXmlModelLabelField != null) {
                    // read mXmlModel.labelField.get()
                    mXmlModelLabelFieldF = mXmlModelLabelField.get();
                }
        }
        // 0x16 is hint 0x4, model 0x2 and full 0x10 together.
        boolean dirtyFlagsAny22 = (dirtyFlags & 0x16L) != 0;
        if (dirtyFlagsAny22) {
            // read mXmlModel != null
            boolean mXmlModelJavaLangObjectNull = (mXmlModel) != (null);
            if (mXmlModelJavaLangObjectNull) {
                mXmlModelHintField = mXmlModel.getHintField();
            }


            updateRegistration(2, mXmlModelHintField);

            boolean mXmlModelHintFieldF_ObservableField_setJavaLangObjectNull = (mXmlModelHintField) != (null);
            if (mXmlModelHintFieldF_ObservableField_setJavaLangObjectNull) {
                // read mXmlModel.hintField.get()
                mXmlModelHintFieldF = mXmlModelHintField.get();
            }
        }
        // 0x1a is input 0x8, model 0x2 and full 0x10 together.
        boolean dirtyFlagsAny26 = (dirtyFlags & 0x1aL) != 0;
        if (dirtyFlagsAny26) {
            // read mXmlModel != null
            boolean mXmlModelJavaLangObjectNull = (mXmlModel) != (null);
            if (mXmlModelJavaLangObjectNull) {
                mXmlModelInputField = mXmlModel.getInputField();
            }


            updateRegistration(3, mXmlModelInputField);

            boolean mXmlModelInputFieldF_ObservableField_setJavaLangObjectNull = (mXmlModelInputField) != (null);
            if (mXmlModelInputFieldF_ObservableField_setJavaLangObjectNull) {
                // read mXmlModel.inputField.get()
                mXmlModelInputFieldF = mXmlModelInputField.get();
            }
        }
        if ((dirtyFlags & 0x13L) != 0) {
            TextBindingAdapter.setText(this.mboundView1, mXmlModelLabelFieldF);
        }
        if ((dirtyFlags & 0x16L) != 0) {

            this.mboundView2.setHint(mXmlModelHintFieldF);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            TextBindingAdapter.setText(this.mboundView2, mXmlModelInputFieldF);
        }
        // Only invalidateAll sets 0x10, so the watcher is attached on the first pass and after
        // later full invalidations, not on each text or model change.
        if ((dirtyFlags & 0x10L) != 0) {
            TextBindingAdapter.setTextWatcher(this.mboundView2, null, null, null, nameTextWatcher);
        }
    }
}
