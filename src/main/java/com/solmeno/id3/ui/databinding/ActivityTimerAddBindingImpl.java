/*
 * Binds a TimerAddXmlModel to the timer-add screen: the model's enabled value sets the visibility
 * of the tips text and the divider, and its confirmClick becomes the confirm button's click
 * listener. The constructor takes views from a 7-slot bindings array, wraps the included title bar
 * and calls invalidateAll, so the first pass runs every branch. Observable changes reach
 * onFieldChange, which sets bits in dirtyFlags. setModel moves the model observer to the new model
 * and sets the model bit. executeBindings copies and clears the flags under a lock, then applies
 * only the branches whose bits are set.
 */
package com.solmeno.id3.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;

import qiu.niorgai.R;

import unnamed.BindingComponent;

public class ActivityTimerAddBindingImpl extends ActivityTimerAddBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // View ids are mapped to bindings slots: scrollView to 5 and recyclerView to 6, which
        // match the casts in the three-argument constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.scrollView, 5);
        sViewsWithIds.put(com.draperhome.app.draper.R.id.recyclerView, 6);
    }
    // views
    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final com.solmeno.id3.ui.view.UITextView tipsText;
    @NonNull
    public final View divider;
    @NonNull
    public final Button confirmButton;
    @Nullable
    public final LayoutTitlebarBinding titlebar;

    public ActivityTimerAddBindingImpl(@Nullable BindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills 7 slots from root: 0 to 3 are the bound views, 4 is the title bar
        // include, and 5 and 6 come from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    public ActivityTimerAddBindingImpl(BindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local fields are observed: field 0 is the enabled ObservableBoolean and field 1 is
        // the model, as routed in onFieldChange.
        super(bindingComponent, root, 2
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (androidx.core.widget.NestedScrollView) bindings[5]
            );
        // If the title bar slot is empty, titlebar stays null.
        this.titlebar = (bindings[4] != null) ? LayoutTitlebarBinding.bind((View) bindings[4]) : null;
        this.rootLayout = (LinearLayout) bindings[0];
        // Each bound view's tag is cleared once it is captured, and setRootTag then ties the root
        // to this binding.
        this.rootLayout.setTag(null);
        this.tipsText = (com.solmeno.id3.ui.view.UITextView) bindings[1];
        this.tipsText.setTag(null);
        this.divider = (View) bindings[2];
        this.divider.setTag(null);
        this.confirmButton = (Button) bindings[3];
        this.confirmButton.setTag(null);
        setRootTag(root);
        // The invalidate-all bit makes the first pass set visibility and the listener even when no
        // model has been set.
        invalidateAll();
    }
    // 0x1: model.enabled, 0x2: model, 0x4: invalidate all, 0x8/0x10: enabled false/true
    public long dirtyFlags = -1;
    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeEnabled((ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeModel((com.solmeno.id3.ui.module.timer.xmlmodel.TimerAddXmlModel) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeEnabled(ObservableBoolean Enabled, int fieldId) {
        // Only fieldId 0 marks the binding dirty; any other id returns false and requests no
        // rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeModel(com.solmeno.id3.ui.module.timer.xmlmodel.TimerAddXmlModel Model, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Variable id 2 is the model; any other id returns false to show that this layout has no
        // such variable.
        if (2 == variableId) {
            setModel((com.solmeno.id3.ui.module.timer.xmlmodel.TimerAddXmlModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable com.solmeno.id3.ui.module.timer.xmlmodel.TimerAddXmlModel Model) {
        // Registering slot 1 moves observation to the new model so its changes reach
        // onChangeModel; a null model drops the observer.
        updateRegistration(1, Model);
        this.model = Model;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        // Observers of this binding learn that the model property changed, and requestRebind then
        // schedules executeBindings.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        // The flags are copied and cleared inside the lock, so a change that arrives during the
        // pass sets fresh bits for a later pass and is not lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        com.solmeno.id3.ui.module.timer.xmlmodel.TimerAddXmlModel Model = this.model;
        boolean EnabledGetValueAndModelEmptyTipsVisible = false;
        int androidxDatabindingViewDataBindingSafeUnboxModelEnabledVISIBLEGONE = 0;
        android.view.View.OnClickListener ModelConfirmClick = null;
        androidx.databinding.ObservableBoolean EnabledGet = null;

        // Mask 0x7 covers enabled, model and invalidate-all. For example, a change to enabled
        // alone gives 0x1: it passes this mask but not 0x6, so only visibility is updated and the
        // listener is left as it was.
        if ((dirtyFlags & 0x7L) != 0) {


            if (Model != null) {
                // read model.enabled
                EnabledGet = Model.getEnabled();
            }
            // Field 0 is registered again on every pass so it follows the current model's enabled
            // observable; with a null model EnabledGet is null, the registration is cleared and
            // visibility becomes GONE.
            updateRegistration(0, EnabledGet);


            if (EnabledGet != null) {
                // read model.enabled.get()
                EnabledGetValueAndModelEmptyTipsVisible = EnabledGet.get();
            }
            // Bits 0x10 and 0x8 record the true and false result of enabled in the local copy of
            // the flags only.
            if((dirtyFlags & 0x7L) != 0) {
                if(EnabledGetValueAndModelEmptyTipsVisible) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }

                // read model.enabled.get() ? VISIBLE : GONE
                androidxDatabindingViewDataBindingSafeUnboxModelEnabledVISIBLEGONE = EnabledGetValueAndModelEmptyTipsVisible ? View.VISIBLE : View.GONE;
        }
        if ((dirtyFlags & 0x6L) != 0) {



                // Mask 0x6 means the model was replaced or everything was invalidated;
                // confirmClick is read again only in those cases.
                if (Model != null) {
                    // read model.confirmClick
                    ModelConfirmClick = Model.getConfirmClick();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x7L) != 0) {

            // The tips text and the divider always share one visibility: VISIBLE when enabled is
            // true, and GONE when it is false or when the model or its enabled value is null.
            this.tipsText.setVisibility(androidxDatabindingViewDataBindingSafeUnboxModelEnabledVISIBLEGONE);
            this.divider.setVisibility(androidxDatabindingViewDataBindingSafeUnboxModelEnabledVISIBLEGONE);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // A null model gives a null listener, which removes any earlier click handler.
            this.confirmButton.setOnClickListener(ModelConfirmClick);
        }
    }
}
