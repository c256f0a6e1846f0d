/*
 * Keeps the device-add screen's views in step with a DeviceAddXmlModel. The constructor looks up
 * 33 views, clears their tags and calls invalidateAll, which marks a full rebind. setModel and the
 * change handlers only set bits in mDirtyFlags and request a rebind. executeBindings later takes
 * and clears those bits under the lock, reads only the model values whose bits are set,
 * re-subscribes to each observable it reads, and writes text, visibility, backgrounds and click
 * listeners. Bits 0x1 to 0x200 mark changed values and 0x400 a full rebind; higher bits record
 * choices made earlier in the same pass.
 */
package com.solmeno.id3.ui.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.draperhome.app.draper.R;
import com.solmeno.id3.ui.module.device.xmlmodel.DeviceAddXmlModel;
import com.solmeno.id3.ui.view.UITextView;

import unnamed.BackgroundBindingAdapter;
import unnamed.BindingComponent;
import androidx.appcompat.content.res.AppCompatResources;
import unnamed.ImageBindingAdapter;
import unnamed.TextBindingAdapter;

public class ActivityDeviceAddBindingImpl extends ActivityDeviceAddBinding  {

    /**
     * No included layouts are listed here; the title bar in slot 27 is bound separately in the
     * constructor.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps ids of views with no binding expression to fixed slots 28 to 32 of the bindings
        // array, so mapBindings can place them by id. The constructor casts those slots to the
        // progress image, the list and three guidelines.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.more_progress, 28);
        sViewsWithIds.put(R.id.recyclerView, 29);
        sViewsWithIds.put(R.id.guideline2, 30);
        sViewsWithIds.put(R.id.guideline3, 31);
        sViewsWithIds.put(R.id.guideline4, 32);
    }
    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final UITextView labelOne;
    @NonNull
    public final Button continueButton;
    @NonNull
    public final LinearLayout directionLayout;
    @NonNull
    public final LinearLayout infoLayout;

    @NonNull
    public final TextView subtitleView;
    @NonNull
    public final UITextView infoText;
    @NonNull
    public final FrameLayout stepFrame;
    /**
     * Null when slot 27 holds no view, so any code using the title bar must check for null first.
     */
    @Nullable
    public final LayoutTitlebarBinding titlebarBinding;
    @NonNull
    public final UITextView nameText;
    @NonNull
    public final Button nextButton;
    @NonNull
    public final Button actionButton;
    @NonNull
    public final LinearLayout helpLayout;
    @NonNull
    public final UITextView stepOneText;
    @NonNull
    public final UITextView stepTwoText;
    @NonNull
    public final View divider;
    @NonNull
    public final UITextView labelTwo;
    @NonNull
    public final UITextView hintText;
    @NonNull
    public final UITextView labelThree;
    @NonNull
    public final ImageView backIcon;
    @NonNull
    public final LinearLayout emptyLayout;
    @NonNull
    public final LinearLayout stepOneContainer;
    @NonNull
    public final ImageView statusImage;
    @NonNull
    public final LinearLayout progressLayout;

    /**
     * Pending-change bits. The constructor's invalidateAll replaces the starting all-ones value
     * with 0x400, and every read or write of this field holds the lock on this.
     */
    public long mDirtyFlags = -1L;

    /**
     * Gathers all 33 views of the layout into one array by id and tag, then hands that array to
     * the main constructor.
     */
    public ActivityDeviceAddBindingImpl(@Nullable BindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 33, sIncludes, sViewsWithIds));
    }
    public ActivityDeviceAddBindingImpl(BindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 10 as the count of observed local fields, matching registration slots 0 to 9 in
        // onFieldChange. Slots 25, 26, 28 to 32, 1 and 8 become views held by the inherited
        // fields.
        super(bindingComponent, root, 10
            , (Button) bindings[25]
            , (Button) bindings[26]
            , (Guideline) bindings[30]
            , (Guideline) bindings[31]
            , (Guideline) bindings[32]
            , (ImageView) bindings[28]
            , (RecyclerView) bindings[29]
            , (NestedScrollView) bindings[1]
            , (UITextView) bindings[8]
            );
        // Each bound view's tag is cleared once the view is stored, here and in the assignments
        // below.
        this.firstButton.setTag(null);
        this.secondButton.setTag(null);
        // The title bar slot may be empty, in which case titlebarBinding stays null.
        this.titlebarBinding = (bindings[27] != null) ? LayoutTitlebarBinding.bind((View) bindings[27]) : null;
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.subtitleView = (TextView) bindings[10];
        this.subtitleView.setTag(null);
        this.nameText = (UITextView) bindings[11];
        this.nameText.setTag(null);
        this.hintText = (UITextView) bindings[12];
        this.hintText.setTag(null);
        this.nextButton = (Button) bindings[13];
        this.nextButton.setTag(null);
        this.divider = (View) bindings[14];
        this.divider.setTag(null);
        this.actionButton = (Button) bindings[15];
        this.actionButton.setTag(null);
        this.directionLayout = (LinearLayout) bindings[16];
        this.directionLayout.setTag(null);
        this.labelOne = (UITextView) bindings[17];
        this.labelOne.setTag(null);
        this.infoText = (UITextView) bindings[18];
        this.infoText.setTag(null);
        this.infoLayout = (LinearLayout) bindings[19];
        this.infoLayout.setTag(null);
        this.stepTwoText = (UITextView) bindings[2];
        this.stepTwoText.setTag(null);
        this.continueButton = (Button) bindings[20];
        this.continueButton.setTag(null);
        this.stepFrame = (FrameLayout) bindings[21];
        this.stepFrame.setTag(null);
        this.stepOneText = (UITextView) bindings[22];
        this.stepOneText.setTag(null);
        this.stepOneContainer = (LinearLayout) bindings[23];
        this.stepOneContainer.setTag(null);
        this.labelTwo = (UITextView) bindings[24];
        this.labelTwo.setTag(null);
        this.progressLayout = (LinearLayout) bindings[3];
        this.progressLayout.setTag(null);
        this.labelThree = (UITextView) bindings[4];
        this.labelThree.setTag(null);
        this.backIcon = (ImageView) bindings[5];
        this.backIcon.setTag(null);
        this.helpLayout = (LinearLayout) bindings[6];
        this.helpLayout.setTag(null);
        this.statusImage = (ImageView) bindings[7];
        this.statusImage.setTag(null);
        this.emptyLayout = (LinearLayout) bindings[9];
        this.emptyLayout.setTag(null);
        this.scrollView.setTag(null);
        this.textView.setTag(null);
        // setRootTag links the root view to this binding. invalidateAll then sets the full-rebind
        // bit, so the first executeBindings pass fills every view.
        setRootTag(root);
        invalidateAll();

    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment rather than OR drops any other pending bits. That is enough
                // because every group mask in executeBindings contains 0x400, so every group
                // recomputes.
                mDirtyFlags = 0x400L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending work, including bits set by change handlers that have
            // not yet been bound.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable final Object variable)  {
        // Only variable id 2 is accepted, and it is taken as the model. Any other id returns false
        // and changes nothing.
        boolean variableSet = true;
        if (2 == variableId) {
            setModel((DeviceAddXmlModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable DeviceAddXmlModel Model) {
        // Registers the new model in slot 1 so its own change notices reach onChangeModel. Bit 0x2
        // appears in every value group's mask, so all model-dependent values recompute. A null
        // model is allowed; executeBindings then treats each value as null, false or 0.
        updateRegistration(1, Model);
        this.model = Model;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Routes a change notice by registration slot to the handler that sets that slot's bit.
        // The slot numbers match the updateRegistration calls in executeBindings; for example,
        // slot 9 is the step value and sets 0x200. An unknown slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeTitle((ObservableField<String>) object, fieldId);
            case 1 :
                return onChangeModel((DeviceAddXmlModel) object, fieldId);
            case 2 :
                return onChangeIsNextStep((ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeSubtitle((ObservableField<String>) object, fieldId);
            case 4 :
                return onChangeButtonState((ObservableBoolean) object, fieldId);
            case 5 :
                return onChangeHubMode((ObservableBoolean) object, fieldId);
            case 6 :
                return onChangeLabel((ObservableField<String>) object, fieldId);
            case 7 :
                return onChangeStepLabel((ObservableField<String>) object, fieldId);
            case 8 :
                return onChangeIcon((ObservableField<Drawable>) object, fieldId);
            case 9 :
                return onChangeStep((ObservableInt) object, fieldId);
        }
        return false;
    }
    /**
     * Each handler here and below reacts only to a change with property id 0, which sets its one
     * bit and returns true to request a rebind. A change with any other property id returns false
     * and is ignored.
     */
    public final boolean onChangeModel(DeviceAddXmlModel Model, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 0 holds the model's name field. Bit 0x1 redraws nameText, hintText and infoText.
     */
    public final boolean onChangeTitle(ObservableField<String> Title, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 4 holds the model's loading flag. Bit 0x10 feeds the action button's background and
     * text.
     */
    public final boolean onChangeButtonState(ObservableBoolean isReady, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 2 holds the value from model.getReady(). Bit 0x4 feeds the step-four next button, the
     * action listener and the action text.
     */
    public final boolean onChangeIsNextStep(ObservableBoolean isNextStep, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 5 holds the hub-mode flag. Bit 0x20 drives hint, help and empty visibility and the
     * enabled state of two buttons.
     */
    public final boolean onChangeHubMode(ObservableBoolean isHubMode, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 8 holds the icon. Bit 0x100 updates statusImage.
     */
    public final boolean onChangeIcon(ObservableField<Drawable> deviceIcon, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 9 holds the step number. Bit 0x200 drives the step labels, most visibility and the
     * action button's choices.
     */
    public final boolean onChangeStep(ObservableInt step, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 7 holds the model's message. Bit 0x80 updates the inherited textView.
     */
    public final boolean onChangeStepLabel(ObservableField<String> stepLabel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 3 holds the model's detail text. Bit 0x8 updates subtitleView.
     */
    public final boolean onChangeSubtitle(ObservableField<String> Subtitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 6 holds the model's ssid. Bit 0x40 fills the three labels.
     */
    public final boolean onChangeLabel(ObservableField<String> label, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // The bits are taken and cleared under the lock. A change that arrives during this pass
        // sets fresh bits and gets its own rebind instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        // Read once into a local, so the whole pass works on one model reference even if setModel
        // runs meanwhile.
        DeviceAddXmlModel model = this.model;
        boolean stepIsOne;
        Drawable actionBackground;
        View.OnClickListener modeClick;
        ObservableInt stepWrapper;
        View.OnClickListener directionalClick;
        View.OnClickListener oneWayClick;
        String detail;
        boolean loading;
        View.OnClickListener remotePairClick;
        String message;
        String stepOneLabel;
        String stepTwoLabel;
        View.OnClickListener nextClick;
        int scrollVisibility;
        Drawable icon;
        String name;
        int dividerVisibility;
        int emptyVisibility;
        int step;
        boolean stepIsFour;
        int helpVisibility;
        boolean stepIsThree;
        int hintVisibility;
        boolean notHubMode;
        int stepThreeVisibility;
        String ssid;
        // Mask 0x7ff covers every value bit plus 0x400. If none of these is set, the else branch
        // gives every value a neutral default and no model getter is called.
        if ((dirtyFlags & 0x7ffL) != 0L) {
            if ((dirtyFlags & 0x403L) != 0L) {
                ObservableField<String> nameWrapper;
                if (model != null) {
                    // read Model.name
                    nameWrapper = model.getName();
                } else {
                    nameWrapper = null;
                }
                // Re-registering slot 0 with the current name field on each pass moves the
                // listener when the model or its field is replaced. Registering null removes the
                // listener.
                updateRegistration(0, nameWrapper);
                if (nameWrapper != null) {
                    name = nameWrapper.get();
                } else {
                    name = null;
                }
            } else {
                name = null;
            }
            // Listeners are read only when the model itself changed or a full rebind is pending.
            // With a null model all five stay null, which clears the buttons' listeners below.
            if ((dirtyFlags & 0x402L) != 0L && model != null) {
                oneWayClick = model.getOneWayClick();
                directionalClick = model.getDirectionalClick();
                modeClick = model.getModeClick();
                remotePairClick = model.getRemtoePairClick();
                nextClick = model.getNextClick();
            } else {
                oneWayClick = null;
                directionalClick = null;
                modeClick = null;
                remotePairClick = null;
                nextClick = null;
            }
            if ((dirtyFlags & 0x40aL) != 0L) {
                ObservableField<String> detailWrapper;
                if (model != null) {
                    // read Model.detail
                    detailWrapper = model.getDetail();
                } else {
                    detailWrapper = null;
                }
                updateRegistration(3, detailWrapper);
                if (detailWrapper != null) {
                    detail = detailWrapper.get();
                } else {
                    detail = null;
                }
            } else {
                detail = null;
            }
            // Mask 0x616 joins the model, step, ready, loading and full-rebind bits, since loading
            // takes part in choosing the action text. Bit 0x4000000000 records loading as true and
            // 0x2000000000 as false; later blocks test the latter to re-read the step and to pick
            // the step-four text.
            long loadingFlags = dirtyFlags & 0x616L;
            if (loadingFlags != 0L) {
                ObservableBoolean loadingWrapper;
                if (model != null) {
                    // read Model.loading
                    loadingWrapper = model.getLoading();
                } else {
                    loadingWrapper = null;
                }
                updateRegistration(4, loadingWrapper);
                if (loadingWrapper != null) {
                    loading = loadingWrapper.get();
                } else {
                    loading = false;
                }
                if (loadingFlags != 0L) {
                    if (loading) {
                        dirtyFlags |= 0x4000000000L;
                    } else {
                        dirtyFlags |= 0x2000000000L;
                    }
                }
                if ((dirtyFlags & 0x412L) != 0L) {
                    dirtyFlags |= loading ? 0x40000000000L : 0x20000000000L;
                }
                if ((dirtyFlags & 0x412L) != 0L) {
                    // For example, loading true picks the red selector, and false, which is also
                    // the result for a null model, picks the pink one.
                    actionBackground = AppCompatResources.getDrawable(actionButton.getContext(),
                            loading ? R.drawable.selector_bg_bt_red : R.drawable.selector_bg_bt_pink);
                } else {
                    actionBackground = null;
                }
            } else {
                loading = false;
                actionBackground = null;
            }
            // Hub mode counts as off for a null model. With hub mode on, the hint text and action
            // button become INVISIBLE but keep their space, the help layout is GONE, the empty
            // layout is VISIBLE, and both the next and action buttons are disabled.
            long hubModeFlags = dirtyFlags & 0x422L;
            if (hubModeFlags != 0L) {
                ObservableBoolean hubModeWrapper;
                if (model != null) {
                    // read Model.hubMode
                    hubModeWrapper = model.getHubMode();
                } else {
                    hubModeWrapper = null;
                }
                updateRegistration(5, hubModeWrapper);
                boolean hubMode;
                if (hubModeWrapper != null) {
                    hubMode = hubModeWrapper.get();
                } else {
                    hubMode = false;
                }
                if (hubModeFlags != 0L) {
                    if (hubMode) {
                        dirtyFlags |= 0x1000000L | 0x10000000000L | 0x100000000000L | 0x1000000000000L;
                    } else {
                        dirtyFlags |= 0x800000L | 0x8000000000L | 0x80000000000L | 0x800000000000L;
                    }
                }
                notHubMode = !hubMode;
                helpVisibility = hubMode ? View.GONE : View.VISIBLE;
                emptyVisibility = hubMode ? View.VISIBLE : View.GONE;
                hintVisibility = hubMode ? View.INVISIBLE : View.VISIBLE;
            } else {
                hintVisibility = 0;
                notHubMode = false;
                helpVisibility = 0;
                emptyVisibility = 0;
            }
            if ((dirtyFlags & 0x442L) != 0L) {
                ObservableField<String> ssidWrapper;
                if (model != null) {
                    // read Model.ssid
                    ssidWrapper = model.getSsid();
                } else {
                    ssidWrapper = null;
                }
                updateRegistration(6, ssidWrapper);
                if (ssidWrapper != null) {
                    ssid = ssidWrapper.get();
                } else {
                    ssid = null;
                }
            } else {
                ssid = null;
            }
            if ((dirtyFlags & 0x482L) != 0L) {
                ObservableField<String> messageWrapper;
                if (model != null) {
                    // read Model.message
                    messageWrapper = model.getMessage();
                } else {
                    messageWrapper = null;
                }
                updateRegistration(7, messageWrapper);
                if (messageWrapper != null) {
                    message = messageWrapper.get();
                } else {
                    message = null;
                }
            } else {
                message = null;
            }
            if ((dirtyFlags & 0x502L) != 0L) {
                ObservableField<Drawable> iconWrapper;
                if (model != null) {
                    // read Model.icon
                    iconWrapper = model.getIcon();
                } else {
                    iconWrapper = null;
                }
                updateRegistration(8, iconWrapper);
                if (iconWrapper != null) {
                    icon = iconWrapper.get();
                } else {
                    icon = null;
                }
            } else {
                icon = null;
            }
            // Mask 0x606 adds the ready bit 0x4 to the step group, because step 4 decides which
            // ready-based values apply. A missing step field counts as step 0.
            if ((dirtyFlags & 0x606L) != 0L) {
                if (model != null) {
                    // read Model.step
                    stepWrapper = model.getStep();
                } else {
                    stepWrapper = null;
                }
                updateRegistration(9, stepWrapper);
                if (stepWrapper != null) {
                    step = stepWrapper.get();
                } else {
                    step = 0;
                }
                long stepFlags = dirtyFlags & 0x602L;
                if (stepFlags != 0L) {
                    stepIsOne = step == 1;
                    // Both labels format the same step number with stepFormat; for step 3, each
                    // gets that string formatted with 3.
                    stepOneLabel = stepOneText.getResources().getString(R.string.stepFormat, Integer.valueOf(step));
                    stepTwoLabel = stepTwoText.getResources().getString(R.string.stepFormat, Integer.valueOf(step));
                    stepIsThree = step == 3;
                    if (stepFlags != 0L) {
                        // Bit 0x1000000000 records step 1 and 0x800000000 any other step. The
                        // block after the step group uses the second bit to test for step 2.
                        if (stepIsOne) {
                            dirtyFlags |= 0x1000000000L;
                        } else {
                            dirtyFlags |= 0x800000000L;
                        }
                    }
                    if ((dirtyFlags & 0x602L) != 0L) {
                        if (stepIsThree) {
                            dirtyFlags |= 0x40000L | 0x4000000L;
                        } else {
                            dirtyFlags |= 0x20000L | 0x2000000L;
                        }
                    }
                    // Step 3 shows stepFrame and stepOneContainer and hides the scroll view; every
                    // other step does the reverse.
                    stepThreeVisibility = stepIsThree ? View.VISIBLE : View.GONE;
                    scrollVisibility = stepIsThree ? View.GONE : View.VISIBLE;
                } else {
                    stepTwoLabel = null;
                    stepOneLabel = null;
                    stepIsThree = false;
                    scrollVisibility = 0;
                    stepIsOne = false;
                    stepThreeVisibility = 0;
                }
                // read Model.step.get() == 4
                stepIsFour = step == 4;
                if ((dirtyFlags & 0x606L) != 0L) {
                    // Bits 0x1000 and 0x4000 record step 4, and 0x800 and 0x2000 any other step.
                    // Bit 0x400000000 marks step 4 while not loading, which the action text needs.
                    if (stepIsFour) {
                        dirtyFlags |= 0x1000L | 0x4000L;
                    } else {
                        dirtyFlags |= 0x800L | 0x2000L;
                    }
                }
                if ((dirtyFlags & 0x602L) != 0L) {
                    dirtyFlags |= stepIsFour ? 0x100000L : 0x80000L;
                }
                if ((dirtyFlags & 0x2000000000L) != 0L) {
                    if (stepIsFour) {
                        dirtyFlags |= 0x400000000L;
                    } else {
                        dirtyFlags |= 0x200000000L;
                    }
                }
                if ((dirtyFlags & 0x602L) != 0L) {
                    // The divider shows only at step 4; every other step, including 0 for a null
                    // model, hides it.
                    dividerVisibility = stepIsFour ? View.VISIBLE : View.GONE;
                } else {
                    dividerVisibility = 0;
                }
            } else {
                stepTwoLabel = null;
                step = 0;
                stepIsFour = false;
                stepIsThree = false;
                stepIsOne = false;
                stepThreeVisibility = 0;
                stepWrapper = null;
                dividerVisibility = 0;
                stepOneLabel = null;
                scrollVisibility = 0;
            }
        } else {
            remotePairClick = null;
            detail = null;
            oneWayClick = null;
            name = null;
            modeClick = null;
            directionalClick = null;
            stepWrapper = null;
            message = null;
            icon = null;
            ssid = null;
            actionBackground = null;
            nextClick = null;
            stepOneLabel = null;
            stepTwoLabel = null;
            emptyVisibility = 0;
            dividerVisibility = 0;
            helpVisibility = 0;
            hintVisibility = 0;
            notHubMode = false;
            loading = false;
            step = 0;
            stepIsFour = false;
            stepIsThree = false;
            scrollVisibility = 0;
            stepIsOne = false;
            stepThreeVisibility = 0;
        }
        // first holds step == 2, then also step == 1
        boolean stepIsOneOrTwo;
        // Runs when loading is off or the step is not 1. It reads the step again, so step keeps
        // its earlier value if the wrapper is null. It then repeats the step-four bits for the
        // not-loading case.
        if ((dirtyFlags & 0x2800000000L) != 0L) {
            ObservableInt currentStepWrapper = model != null ? model.getStep() : stepWrapper;
            updateRegistration(9, currentStepWrapper);
            if (currentStepWrapper != null) {
                step = currentStepWrapper.get();
            }
            // Here this is true only for step 2. Step 1 leaves it false until the next block sets
            // it.
            stepIsOneOrTwo = (dirtyFlags & 0x800000000L) != 0L && step == 2;
            if ((dirtyFlags & 0x2000000000L) != 0L) {
                stepIsFour = step == 4;
                if ((dirtyFlags & 0x606L) != 0L) {
                    if (stepIsFour) {
                        dirtyFlags |= 0x1000L | 0x4000L;
                    } else {
                        dirtyFlags |= 0x800L | 0x2000L;
                    }
                }
                if ((dirtyFlags & 0x602L) != 0L) {
                    dirtyFlags |= stepIsFour ? 0x100000L : 0x80000L;
                }
                if ((dirtyFlags & 0x2000000000L) != 0L) {
                    if (stepIsFour) {
                        dirtyFlags |= 0x400000000L;
                    } else {
                        dirtyFlags |= 0x200000000L;
                    }
                }
            }
        } else {
            stepIsOneOrTwo = false;
        }
        long stepOneOrTwoFlags = dirtyFlags & 0x602L;
        int stepOneOrTwoVisibility;
        // The direction, info and continue areas show only for steps 1 and 2. For example, step 2
        // gives VISIBLE and step 3 gives GONE.
        if (stepOneOrTwoFlags != 0L) {
            if (stepIsOne) {
                stepIsOneOrTwo = true;
            }
            if (stepOneOrTwoFlags != 0L) {
                if (stepIsOneOrTwo) {
                    dirtyFlags |= 0x10000L | 0x100000000L;
                } else {
                    dirtyFlags |= 0x8000L | 0x80000000L;
                }
            }
            stepOneOrTwoVisibility = stepIsOneOrTwo ? View.VISIBLE : View.GONE;
        } else {
            stepIsOneOrTwo = false;
            stepOneOrTwoVisibility = 0;
        }
        boolean isNextStep;
        int nextButtonVisibility;
        String actionText;
        // Mask 0x400007000 gathers the step-four bits, so ready is read and registered in slot 2
        // only after step 4 or its alternative has been chosen.
        if ((dirtyFlags & 0x400007000L) != 0L) {
            if ((dirtyFlags & 0x400005000L) != 0L) {
                ObservableBoolean isNextStepWrapper;
                if (model != null) {
                    isNextStepWrapper = model.getReady();
                } else {
                    isNextStepWrapper = null;
                }
                updateRegistration(2, isNextStepWrapper);
                if (isNextStepWrapper != null) {
                    isNextStep = isNextStepWrapper.get();
                } else {
                    isNextStep = false;
                }
                if ((dirtyFlags & 0x4000L) != 0L) {
                    dirtyFlags |= isNextStep ? 0x400000L : 0x200000L;
                }
                if ((dirtyFlags & 0x400000000L) != 0L) {
                    dirtyFlags |= isNextStep ? 0x40000000L : 0x20000000L;
                }
                if ((dirtyFlags & 0x1000L) != 0L) {
                    dirtyFlags |= isNextStep ? 0x400000000000L : 0x200000000000L;
                }
                // At step 4 while not loading, the action text is next when ready and
                // pair_from_hub when not.
                if ((dirtyFlags & 0x400000000L) != 0L) {
                    if (isNextStep) {
                        actionText = actionButton.getResources().getString(R.string.next);
                    } else {
                        actionText = actionButton.getResources().getString(R.string.pair_from_hub);
                    }
                } else {
                    actionText = null;
                }
                // GONE only at step 4 when ready. The step-four check further down also hides the
                // button at every step other than 4. For example, step 4 and not ready gives
                // VISIBLE, while step 2 gives GONE.
                nextButtonVisibility = (dirtyFlags & 0x1000L) != 0L && isNextStep ? View.GONE : View.VISIBLE;
            } else {
                actionText = null;
                isNextStep = false;
                nextButtonVisibility = 0;
            }
            // At steps other than 4, the next listener is read again here, so continueClick has it
            // even when bit 0x402 was not set.
            if ((dirtyFlags & 0x2000L) != 0L && model != null) {
                nextClick = model.getNextClick();
            }
        } else {
            actionText = null;
            isNextStep = false;
            nextButtonVisibility = 0;
        }
        long progressFlags = dirtyFlags & 0x602L;
        int progressVisibility;
        if (progressFlags != 0L) {
            // from here on steps 1 and 2 count as well
            if (stepIsOneOrTwo) {
                stepIsThree = true;
            }
            if (progressFlags != 0L) {
                // For example, step 4 or 0 leaves the progress layout VISIBLE, while steps 1, 2
                // and 3 hide it.
                dirtyFlags |= stepIsThree ? 0x10000000L : 0x8000000L;
            }
            if (stepIsThree) {
                progressVisibility = View.GONE;
            } else {
                progressVisibility = View.VISIBLE;
            }
        } else {
            progressVisibility = 0;
        }
        long stepFourFlags = dirtyFlags & 0x606L;
        if (stepFourFlags != 0L) {
            if (!stepIsFour) {
                nextButtonVisibility = View.GONE;
            }
        } else {
            nextButtonVisibility = 0;
        }
        // When not loading, every step except 4 shows next, and step 4 keeps the text chosen from
        // ready.
        if ((dirtyFlags & 0x2000000000L) != 0L) {
            if (!stepIsFour) {
                actionText = actionButton.getResources().getString(R.string.next);
            }
        } else {
            actionText = null;
        }
        long actionTextFlags = dirtyFlags & 0x616L;
        if (actionTextFlags != 0L) {
            // Loading replaces the text with exit. When loading, the block above has already left
            // the text null, so exit is the only text shown.
            if (loading) {
                actionText = actionButton.getResources().getString(R.string.exit);
            }
        } else {
            actionText = null;
        }
        // At step 4, the action button gets the hub-pair listener when not ready and the next
        // listener when ready. At other steps it gets the next listener. A null model leaves all
        // of these null.
        View.OnClickListener hubPairClick = (dirtyFlags & 0x200000L) != 0L && model != null ? model.getHubPairClick() : null;
        View.OnClickListener continueClick = (dirtyFlags & 0x400000L) != 0L && model != null ? model.getNextClick() : nextClick;
        if ((dirtyFlags & 0x4000L) != 0L) {
            if (isNextStep) {
                hubPairClick = continueClick;
            }
        } else {
            hubPairClick = null;
        }
        View.OnClickListener actionClick = stepFourFlags != 0L ? (stepIsFour ? hubPairClick : continueClick) : null;
        // Fixed backgrounds depend on no model value, so they are applied only on a full rebind.
        if ((dirtyFlags & 0x400L) != 0L) {
            BackgroundBindingAdapter.setBackground(this.firstButton, AppCompatResources.getDrawable(firstButton.getContext(), R.drawable.selector_directional));
            BackgroundBindingAdapter.setBackground(this.secondButton, AppCompatResources.getDrawable(secondButton.getContext(), R.drawable.selector_single));
            BackgroundBindingAdapter.setBackground(this.nextButton, AppCompatResources.getDrawable(nextButton.getContext(), R.drawable.selector_bg_bt_pink));
        }
        // These listeners are replaced only when the model changes or on a full rebind.
        // continueButton receives continueClick as it was chosen above.
        if ((dirtyFlags & 0x402L) != 0L) {
            this.firstButton.setOnClickListener(directionalClick);
            this.secondButton.setOnClickListener(oneWayClick);
            this.nextButton.setOnClickListener(remotePairClick);
            this.continueButton.setOnClickListener(continueClick);
            this.backIcon.setOnClickListener(modeClick);
        }
        if ((dirtyFlags & 0x40aL) != 0L) {
            TextBindingAdapter.setText(this.subtitleView, detail);
        }
        if ((dirtyFlags & 0x403L) != 0L) {
            TextBindingAdapter.setText(this.nameText, name);
            TextBindingAdapter.setText(this.hintText, name);
            TextBindingAdapter.setText(this.infoText, name);
        }
        // One hub-mode group sets the hint text and action button visibility and enables or
        // disables both the next and action buttons.
        if ((dirtyFlags & 0x422L) != 0L) {
            this.hintText.setVisibility(hintVisibility);
            this.nextButton.setEnabled(notHubMode);
            this.actionButton.setEnabled(notHubMode);
            this.actionButton.setVisibility(hintVisibility);
            this.helpLayout.setVisibility(helpVisibility);
            this.emptyLayout.setVisibility(emptyVisibility);
        }
        // Mask 0x606 includes the ready bit, so a ready change alone updates the next button's
        // visibility and the action listener.
        if (stepFourFlags != 0L) {
            this.nextButton.setVisibility(nextButtonVisibility);
            this.actionButton.setOnClickListener(actionClick);
        }
        // Covers all step-driven visibility and both step labels. The ready bit 0x4 is not in this
        // mask, so a ready change alone leaves these views untouched.
        if ((dirtyFlags & 0x602L) != 0L) {
            this.divider.setVisibility(dividerVisibility);
            this.directionLayout.setVisibility(stepOneOrTwoVisibility);
            this.infoLayout.setVisibility(stepOneOrTwoVisibility);
            TextBindingAdapter.setText(this.stepTwoText, stepTwoLabel);
            this.continueButton.setVisibility(stepOneOrTwoVisibility);
            this.stepFrame.setVisibility(stepThreeVisibility);
            TextBindingAdapter.setText(this.stepOneText, stepOneLabel);
            this.stepOneContainer.setVisibility(stepThreeVisibility);
            this.progressLayout.setVisibility(progressVisibility);
            this.scrollView.setVisibility(scrollVisibility);
        }
        // Mask 0x412 ties the background to loading and the model only; a step change alone does
        // not repaint it.
        if ((dirtyFlags & 0x412L) != 0L) {
            BackgroundBindingAdapter.setBackground(this.actionButton, actionBackground);
        }
        // Mask 0x616 lets a change in loading, step or ready rewrite the action text.
        if (actionTextFlags != 0L) {
            TextBindingAdapter.setText(this.actionButton, actionText);
        }
        if ((dirtyFlags & 0x442L) != 0L) {
            // The same ssid value fills all three labels.
            TextBindingAdapter.setText(this.labelOne, ssid);
            TextBindingAdapter.setText(this.labelTwo, ssid);
            TextBindingAdapter.setText(this.labelThree, ssid);
        }
        if ((dirtyFlags & 0x502L) != 0L) {
            ImageBindingAdapter.setImageDrawable(this.statusImage, icon);
        }
        if ((dirtyFlags & 0x482L) != 0L) {
            // The message goes to the inherited textView.
            TextBindingAdapter.setText(this.textView, message);
        }
    }
}
