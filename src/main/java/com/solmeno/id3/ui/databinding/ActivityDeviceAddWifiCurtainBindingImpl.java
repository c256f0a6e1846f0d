/*
 * Keeps the wizard's views in step with one model object and its observables, in both directions
 * for the password. setModel, setVariable and each observable change set bits in mDirtyFlags and
 * ask for a rebind. executeBindings then takes and clears those bits, reads every observable
 * again, re-registers a listener on each under its own local field number and writes all views in
 * one pass. Flags are touched only under the binding's lock, and views only outside it. Text typed
 * into inputText goes back to model.password through passwordWatcher, which a full rebind
 * attaches.
 */
package com.solmeno.id3.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import unnamed.BindingComponent;


/**
 * Binds the Wi-Fi curtain add wizard to a DeviceAddWifiXmlModel; model.step (1 to 5) decides which parts show.
 */
public class ActivityDeviceAddWifiCurtainBindingImpl extends ActivityDeviceAddWifiCurtainBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Null means no view is looked up by id alone; all 14 slots are filled from the layout's
        // binding tags.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    public final android.widget.LinearLayout rootLayout;
    @NonNull
    public final com.solmeno.id3.ui.view.UITextView stepText;
    @NonNull
    public final com.solmeno.id3.ui.view.UITextView descriptionText;
    @NonNull
    public final com.solmeno.id3.ui.view.UITextView countdownText;
    @NonNull
    public final android.widget.LinearLayout passwordLayout;
    @NonNull
    public final com.solmeno.id3.ui.view.UITextView ssidText;
    @NonNull
    public final com.solmeno.id3.ui.view.UITextView hintText;
    /**
     * Copies the text of inputText back into model.password.
     */
    public InverseBindingListener passwordWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Reads the current text as a String; this runs on every text change once the full
            // rebind has attached the watcher.
            String callbackArg_0 = TextViewBindingAdapter.getTextString(inputText);
            com.solmeno.id3.ui.module.device.xmlmodel.DeviceAddWifiXmlModel model = ActivityDeviceAddWifiCurtainBindingImpl.this.model;
            // With no model set, the typed text is dropped; it is not kept for a later model.
            if (model != null) {
                androidx.databinding.ObservableField<String> field = model.getPassword();
                if (field != null) {
                    // Setting the field notifies its listener, which marks bit 0x100 and schedules
                    // a rebind. That rebind writes the same text back to inputText, and
                    // TextViewBindingAdapter.setText leaves an unchanged text alone, so the round
                    // trip stops there and the cursor stays put.
                    field.set(callbackArg_0);
                }
            }
        }
    };

    public ActivityDeviceAddWifiCurtainBindingImpl(@Nullable BindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root and fills an array of 14 slots, each view at the index its tag
        // gives; index 0 is the root layout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    public ActivityDeviceAddWifiCurtainBindingImpl(BindingComponent bindingComponent, View root, Object[] bindings) {
        // 14 is also the count of local fields, matching registrations 0 to 13 made in setModel
        // and executeBindings; the seven views passed here are kept by the parent class.
        super(bindingComponent, root, 14
            , (android.widget.ImageView) bindings[4], (android.widget.Button) bindings[12], (android.widget.Button) bindings[13]
            , (com.solmeno.id3.ui.view.UIEditText) bindings[9], (android.widget.ImageView) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[11], (com.solmeno.id3.ui.view.UITextView) bindings[1]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Clearing each tag after the lookup frees the view's tag for other use; the same is done
        // for every view below.
        this.rootLayout.setTag(null);
        this.stepText = (com.solmeno.id3.ui.view.UITextView) bindings[2];
        this.stepText.setTag(null);
        this.descriptionText = (com.solmeno.id3.ui.view.UITextView) bindings[3];
        this.descriptionText.setTag(null);
        this.countdownText = (com.solmeno.id3.ui.view.UITextView) bindings[6];
        this.countdownText.setTag(null);
        this.passwordLayout = (android.widget.LinearLayout) bindings[7];
        this.passwordLayout.setTag(null);
        this.ssidText = (com.solmeno.id3.ui.view.UITextView) bindings[8];
        this.ssidText.setTag(null);
        this.hintText = (com.solmeno.id3.ui.view.UITextView) bindings[10];
        this.hintText.setTag(null);
        this.iconView.setTag(null);
        this.firstButton.setTag(null);
        this.secondButton.setTag(null);
        this.inputText.setTag(null);
        this.statusIcon.setTag(null);
        this.deviceList.setTag(null);
        this.titleText.setTag(null);
        // Lets the root view be mapped back to this binding object.
        setRootTag(root);
        // Marks a full rebind, so the first pass binds every view and attaches the password
        // watcher even before any model is set.
        invalidateAll();
    }

    /**
     * Dirty bits: 0x1 model, 0x2 step, 0x4 title, 0x8 stepTextField, 0x10 description, 0x20 icon, 0x40 countdown, 0x80 ssid, 0x100 password, 0x200 hintVisible, 0x400 connecting, 0x800 failed, 0x1000 buttonText, 0x2000 rescanEnabled, 0x4000 full rebind.
     */
    public long mDirtyFlags = -1L;

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Replaces rather than adds bits: 0x4000 alone passes the 0x7fff test, so everything
            // is rebound, and it also makes the watcher be attached again.
            mDirtyFlags = 0x4000L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Flags start at -1 (all bits), so the binding counts as pending from construction on.
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Id 2 is the only variable this layout takes; any other id is refused by returning false.
        if (2 == variableId) {
            setModel((com.solmeno.id3.ui.module.device.xmlmodel.DeviceAddWifiXmlModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setModel(@Nullable com.solmeno.id3.ui.module.device.xmlmodel.DeviceAddWifiXmlModel Model) {
        // Listens to the model itself as local field 0, dropping the listener on any earlier
        // model; a null model only drops it.
        updateRegistration(0, Model);
        this.model = Model;
        synchronized(this) {
            // Bit 0x1 lies inside the 0x7fff mask, so a new model makes every observable be read
            // again.
            mDirtyFlags |= 0x1L;
        }
        // Tells anyone observing this binding that variable 2 changed.
        notifyPropertyChanged(2);
        // Schedules executeBindings instead of running it now, so several changes in a row are
        // bound together in one pass.
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the model, 1 and up the observables read in executeBindings; only a
        // whole-object change (field id 0) marks the matching bit.
        if (fieldId == 0 && localFieldId >= 0 && localFieldId < 14) {
            // Example: a change to the countdown observable, local field 6, sets 1 << 6 = 0x40;
            // any bit leads to the same full rebind.
            synchronized(this) {
                mDirtyFlags |= 1L << localFieldId;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Taking and zeroing the flags under the lock means a change arriving while views are
        // written sets new bits and asks for another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The model is read once; a setModel during this pass only shows on the next one.
        com.solmeno.id3.ui.module.device.xmlmodel.DeviceAddWifiXmlModel model = this.model;
        androidx.databinding.ObservableInt step = null;
        int stepGet = 0;
        androidx.databinding.ObservableField<String> title = null;
        String titleGet = null;
        androidx.databinding.ObservableField<String> stepTextField = null;
        String stepTextFieldGet = null;
        androidx.databinding.ObservableField<String> description = null;
        String descriptionGet = null;
        androidx.databinding.ObservableField<android.graphics.drawable.Drawable> icon = null;
        android.graphics.drawable.Drawable iconGet = null;
        androidx.databinding.ObservableField<String> countdown = null;
        String countdownGet = null;
        androidx.databinding.ObservableField<String> ssid = null;
        String ssidGet = null;
        androidx.databinding.ObservableField<String> password = null;
        String passwordGet = null;
        androidx.databinding.ObservableBoolean hintVisible = null;
        boolean hintVisibleGet = false;
        androidx.databinding.ObservableBoolean connecting = null;
        boolean connectingGet = false;
        androidx.databinding.ObservableBoolean failed = null;
        boolean failedGet = false;
        androidx.databinding.ObservableField<String> buttonText = null;
        String buttonTextGet = null;
        androidx.databinding.ObservableBoolean rescanEnabled = null;
        boolean rescanEnabledGet = false;
        android.view.View.OnClickListener nextClick = null;
        android.view.View.OnClickListener rescaneClick = null;
        android.view.View.OnClickListener tryAgainClick = null;

        // 0x7fff covers all fifteen bits, so any change, however small, rereads and rebinds
        // everything.
        if ((dirtyFlags & 0x7fffL) != 0) {
            // With no model every observable stays null and the views get defaults: step 0, null
            // text, false. For example, step 0 hides passwordLayout, deviceList and secondButton,
            // while firstButton stays visible and enabled with a null click listener.
            if (model != null) {
                step = model.getStep();
                title = model.getTitle();
                stepTextField = model.getStepText();
                description = model.getDescription();
                icon = model.getIcon();
                countdown = model.getCountdownText();
                ssid = model.getSsid();
                password = model.getPassword();
                hintVisible = model.getHintVisible();
                connecting = model.getConnecting();
                failed = model.getFailed();
                buttonText = model.getButtonText();
                rescanEnabled = model.getRescanEnabled();
                nextClick = model.getNextClick();
                rescaneClick = model.getRescaneClick();
                tryAgainClick = model.getTryAgainClick();
            }
            // Moves the listener in slot 1 to the current step observable, so a later step.set
            // marks bit 0x2; a null observable just empties the slot. Slots 2 to 13 below work the
            // same way.
            updateRegistration(1, step);
            if (step != null) {
                stepGet = step.get();
            }
            updateRegistration(2, title);
            if (title != null) {
                titleGet = title.get();
            }
            updateRegistration(3, stepTextField);
            if (stepTextField != null) {
                stepTextFieldGet = stepTextField.get();
            }
            updateRegistration(4, description);
            if (description != null) {
                descriptionGet = description.get();
            }
            updateRegistration(5, icon);
            if (icon != null) {
                iconGet = (android.graphics.drawable.Drawable) icon.get();
            }
            updateRegistration(6, countdown);
            if (countdown != null) {
                countdownGet = countdown.get();
            }
            updateRegistration(7, ssid);
            if (ssid != null) {
                ssidGet = ssid.get();
            }
            updateRegistration(8, password);
            if (password != null) {
                passwordGet = password.get();
            }
            updateRegistration(9, hintVisible);
            if (hintVisible != null) {
                hintVisibleGet = hintVisible.get();
            }
            updateRegistration(10, connecting);
            if (connecting != null) {
                connectingGet = connecting.get();
            }
            updateRegistration(11, failed);
            if (failed != null) {
                failedGet = failed.get();
            }
            updateRegistration(12, buttonText);
            if (buttonText != null) {
                buttonTextGet = buttonText.get();
            }
            updateRegistration(13, rescanEnabled);
            if (rescanEnabled != null) {
                rescanEnabledGet = rescanEnabled.get();
            }
        }
        // batch finished
        if ((dirtyFlags & 0x7fffL) != 0) {
            // All values written here come from the reads above, made in this same pass.
            TextViewBindingAdapter.setText(this.titleText, titleGet);
            TextViewBindingAdapter.setText(this.stepText, stepTextFieldGet);
            TextViewBindingAdapter.setText(this.descriptionText, descriptionGet);
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.iconView, iconGet);
            // the spinning status icon and the countdown show while step 5 is connecting
            this.statusIcon.setVisibility(stepGet == 5 && connectingGet ? android.view.View.VISIBLE : android.view.View.GONE);
            TextViewBindingAdapter.setText(this.countdownText, countdownGet);
            this.countdownText.setVisibility(stepGet == 5 && connectingGet ? android.view.View.VISIBLE : android.view.View.GONE);
            // Step 2 shows passwordLayout and hides deviceList; step 1 does the reverse; steps 3
            // to 5 hide both.
            this.passwordLayout.setVisibility(stepGet == 2 ? android.view.View.VISIBLE : android.view.View.GONE);
            TextViewBindingAdapter.setText(this.ssidText, ssidGet);
            TextViewBindingAdapter.setText(this.inputText, passwordGet);
            this.hintText.setVisibility(hintVisibleGet ? android.view.View.VISIBLE : android.view.View.GONE);
            this.deviceList.setVisibility(stepGet == 1 ? android.view.View.VISIBLE : android.view.View.GONE);
            // step 1: rescan (enabled once a scan ends); step 2: "connect" goes on with the password given
            TextViewBindingAdapter.setText(this.firstButton, buttonTextGet);
            this.firstButton.setVisibility(stepGet <= 2 ? android.view.View.VISIBLE : android.view.View.GONE);
            // Step 1 with rescanEnabled false disables the button; at step 0 or 2 the test step !=
            // 1 is already true, so the button is enabled whatever rescanEnabled holds.
            this.firstButton.setEnabled(stepGet != 1 || rescanEnabledGet);
            // At step 2 the button runs nextClick; for steps 3 to 5 it is hidden but still holds
            // nextClick.
            this.firstButton.setOnClickListener(stepGet == 1 ? rescaneClick : nextClick);
            // steps 3 to 5: next, or try again after a failed connection
            this.secondButton.setVisibility(stepGet >= 3 && !connectingGet ? android.view.View.VISIBLE : android.view.View.GONE);
            // Step 5 while connecting hides the button. Once connecting turns false it shows and
            // runs tryAgainClick if failed is true, or nextClick if not. The listener follows
            // failed at every step, even while the button is hidden.
            this.secondButton.setOnClickListener(failedGet ? tryAgainClick : nextClick);
        }
        // Only a full rebind attaches the watcher; setTextWatcher replaces any earlier one, so
        // field changes never stack listeners.
        if ((dirtyFlags & 0x4000L) != 0) {
            TextViewBindingAdapter.setTextWatcher(this.inputText, null, null, null, passwordWatcher);
        }
    }
}
