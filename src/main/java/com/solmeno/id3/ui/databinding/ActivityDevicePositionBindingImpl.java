/*
 * Binds the device-position screen to a DevicePoistionXmlModel, its ObservableField title and its
 * ObservableInt step. The bits of mDirtyFlags are 0x1 for a title change, 0x2 for a set or changed
 * model, 0x4 for a step change and 0x8 for a full invalidation. executeBindings snapshots and
 * clears the flags, then applies three masks: 0xb (title, model, all) for the text of btnDown, 0xa
 * (model, all) for the five click listeners, and 0xe (model, step, all) for the step text and for
 * the visibility of the stop button, step text and step layout. The title and step objects are
 * re-registered on each pass, so their own changes trigger later rebinds.
 */
package com.solmeno.id3.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;

import com.solmeno.id3.ui.module.device.xmlmodel.DevicePoistionXmlModel;
import com.solmeno.id3.ui.view.UITextView;

import qiu.niorgai.R;

import unnamed.BindingComponent;
import unnamed.TextBindingAdapter;

public class ActivityDevicePositionBindingImpl extends ActivityDevicePositionBinding {

    public static final ViewDataBinding.IncludedLayouts includes = null;
    public static final SparseIntArray viewsWithIds;
    static {
        viewsWithIds = new SparseIntArray();
        // Only the scroll view and the open and close buttons are located by id; slots 0 to 8 come
        // from tagged views, and slot 8 is the included title bar.
        viewsWithIds.put(R.id.scrollView, 9);
        viewsWithIds.put(com.draperhome.app.draper.R.id.btnOpen, 10);
        viewsWithIds.put(com.draperhome.app.draper.R.id.btnClose, 11);
    }

    public final Button btnDown;
    public final Button btnLeft;
    public final Button btnRight;
    public final Button btnUp;
    public final UITextView stepText;
    public final LinearLayout mboundView0;
    public final LinearLayout stepLayout;
    public final LayoutTitlebarBinding mboundView8;
    public long mDirtyFlags = -1L;

    public ActivityDevicePositionBindingImpl(BindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, includes, viewsWithIds));
    }

    public ActivityDevicePositionBindingImpl(BindingComponent bindingComponent, View root, Object[] bindings) {
        // Three observed local fields: 0 the title, 1 the model, 2 the step. The superclass
        // receives slot 11 as btnClose, 10 as btnOpen, 3 as btnStop and 9 as the scroll view.
        super(bindingComponent, root, 3
                , (Button) bindings[11]
                , (Button) bindings[10]
                , (Button) bindings[3]
                , (NestedScrollView) bindings[9]
        );
        // Clearing the view tags removes the markers that mapBindings used to find the views.
        this.btnStop.setTag(null);
        this.mboundView8 = (bindings[8] != null) ? LayoutTitlebarBinding.bind((View) bindings[8]) : null;
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.stepText = (UITextView) bindings[1];
        this.stepText.setTag(null);
        this.btnLeft = (Button) bindings[2];
        this.btnLeft.setTag(null);
        this.btnRight = (Button) bindings[4];
        this.btnRight.setTag(null);
        this.stepLayout = (LinearLayout) bindings[5];
        this.stepLayout.setTag(null);
        this.btnUp = (Button) bindings[6];
        this.btnUp.setTag(null);
        this.btnDown = (Button) bindings[7];
        this.btnDown.setTag(null);


        setRootTag(root);

        invalidateAll();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onCheckChangeChanged((ObservableField<String>) object, fieldId);
            case 1 :
                return onModelChanged((DevicePoistionXmlModel) object, fieldId);
            case 2 :
                return onStepChanged((ObservableInt) object, fieldId);
        }
        return false;
    }

    @Override
    public void setModel(DevicePoistionXmlModel model) {
        // The model is local field 1 here, not 0; the title holds field 0.
        updateRegistration(1, model);
        this.xmlModel = model;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    public final boolean onModelChanged(DevicePoistionXmlModel xmlModel, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    public final boolean onCheckChangeChanged(ObservableField<String> checkChange, int fieldId) {
        switch (fieldId) {
            // fieldId 0 is a change of the whole field, which for an ObservableField<String> means
            // a new value; it sets the title bit.
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    public final boolean onStepChanged(ObservableInt step, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags ;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        DevicePoistionXmlModel model = xmlModel;
        ObservableInt step = null;
        View.OnClickListener stopBtnListener = null;
        int stopBtnVisibility = 0;
        int stepLayoutVisibility;
        String selectedText;
        String stepString;
        View.OnClickListener leftBtnListener;
        View.OnClickListener rightBtnListener;
        View.OnClickListener downBtnListener;
        int stepTextVisibility;
        View.OnClickListener upBtnListener;

        if ((dirtyFlags & 0xfL) != 0L) {
            // The title is read under 0xb because a new model may bring a different title object,
            // and a title change alone also lands here.
            if ((dirtyFlags & 0xbL) != 0L) {
                ObservableField<String> checkChange;
                if (model != null) {
                    checkChange = model.getTitle();
                } else {
                    checkChange = null;
                }
                // Registers the current title object as field 0; with a null model nothing is
                // observed and btnDown gets null text.
                updateRegistration(0, checkChange);
                if (checkChange != null) {
                    selectedText = checkChange.get();
                } else {
                    selectedText = null;
                }
            } else {
                selectedText = null;
            }
            // Listener mapping: stop to btnStop, reverse to btnUp, open point to btnLeft, close
            // point to btnRight, and getBtnClick to btnDown.
            if ((dirtyFlags & 0xaL) != 0L && model != null) {
                stopBtnListener = model.getStopClick();
                upBtnListener = model.getReverseClick();
                leftBtnListener = model.getOpenPointClick();
                rightBtnListener = model.getClosePointClick();
                downBtnListener = model.getBtnClick();
            } else {
                stopBtnListener = null;
                upBtnListener = null;
                leftBtnListener = null;
                rightBtnListener = null;
                downBtnListener = null;
            }

            long stepDirty = dirtyFlags & 0xeL;
            if (stepDirty != 0L) {

                if (model != null) {
                    step = model.getStep();
                }
                // Field 2 follows whichever step object the model currently returns, so swapping
                // in another ObservableInt keeps updates flowing.
                updateRegistration(2, step);

                int step1Text;
                if (step != null) {
                    step1Text = step.get();
                } else {
                    step1Text = 0;
                }

                // The step number is formatted into the stepFormat string; a null step is shown as
                // 0.
                stepString = stepText.getResources().getString(com.draperhome.app.draper.R.string.stepFormat,
                        Integer.valueOf(step1Text));

                boolean step1TextStepzero = step1Text == 0;
                boolean stepText2 = step1Text == 1;
                if (stepDirty != 0L) {
                    if (step1TextStepzero) {
                        dirtyFlags |= 0x80L;
                    } else {
                        dirtyFlags |= 0x40L;
                    }
                }
                if ((dirtyFlags & 0xeL) != 0L) {
                    if (stepText2) {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x200L;
                    } else {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x100L;
                    }
                }
                // step 0 hides the step text, step 1 hides the step buttons and shows the stop button
                stepTextVisibility = step1TextStepzero ? View.GONE : View.VISIBLE;
                // Worked cases: step 0 gives step text GONE, step layout VISIBLE and stop
                // INVISIBLE; step 1 gives step text VISIBLE, step layout GONE and stop VISIBLE;
                // step 2 gives text VISIBLE, layout VISIBLE and stop INVISIBLE.
                stepLayoutVisibility = stepText2 ? View.GONE : View.VISIBLE;
                stopBtnVisibility = stepText2 ? View.VISIBLE : View.INVISIBLE;
            } else {
                // These defaults are never written to the views, because this branch runs only
                // when none of 0xe is set and the visibility block below uses the same mask.
                stepLayoutVisibility = 0;
                stepString = null;
                stepTextVisibility = 0;
            }
        } else {
            leftBtnListener = null;
            rightBtnListener = null;
            upBtnListener = null;
            downBtnListener = null;
            stepString = null;
            selectedText = null;
            stepTextVisibility = 0;
            stepLayoutVisibility = 0;
        }
        // Listeners are rebound only for a new model or a full invalidation, so title or step
        // changes leave them untouched; a null model clears all five.
        if ((dirtyFlags & 0xaL) != 0L) {
            this.btnStop.setOnClickListener(stopBtnListener);
            this.btnLeft.setOnClickListener(leftBtnListener);
            this.btnRight.setOnClickListener(rightBtnListener);
            this.btnUp.setOnClickListener(upBtnListener);
            this.btnDown.setOnClickListener(downBtnListener);
        }
        // 0xe includes 0x2, so a new model always refreshes the step text and visibilities even if
        // the step value is unchanged.
        if ((dirtyFlags & 0xeL) != 0L) {
            this.btnStop.setVisibility(stopBtnVisibility);
            TextBindingAdapter.setText(this.stepText, stepString);
            this.stepText.setVisibility(stepTextVisibility);
            this.stepLayout.setVisibility(stepLayoutVisibility);
        }
        // btnDown shows the title text; under 0xb a null model or title clears it.
        if ((dirtyFlags & 0xbL) != 0L) {
            TextBindingAdapter.setText(this.btnDown, selectedText);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x8 is inside all three masks 0xb, 0xa and 0xe, so every view is rewritten.
            mDirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object object) {
        boolean variableSet;
        if (2 == variableId) {
            setModel((DevicePoistionXmlModel) object);
            variableSet = true;
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
