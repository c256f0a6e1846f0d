/*
 * Binds a settings screen layout to a FragmentSettingXmlModel: an avatar image, title, value and
 * summary texts, and five clickable rows inside a scroll view. Setting the model, or a change in
 * any of its four observable fields, sets a bit in dirtyFlags and leads to a rebind.
 * executeBindings then snapshots and clears those bits and reads only the model values whose masks
 * match. It re-registers the observables it read and pushes the results into the views.
 * onFieldChange routes each change callback by the local field id, 0 to 4, under which the
 * observable was registered.
 */
package com.solmeno.id3.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.solmeno.id3.ui.app.ViewBindingAdapterKt;
import com.solmeno.id3.ui.module.home.xmlmodel.FragmentSettingXmlModel;
import com.solmeno.id3.ui.view.UITextView;
import com.draperhome.app.draper.R;

import unnamed.BindingComponent;
import androidx.appcompat.content.res.AppCompatResources;
import unnamed.TextBindingAdapter;

public class FragmentSettingBindingImpl extends FragmentSettingBinding {
    public static final ViewDataBinding.IncludedLayouts includes = null;
    public static final SparseIntArray viewsWithIds = null;
    public final ImageView avatarImage;
    public final UITextView titleText;
    public final UITextView valueText;
    public final LinearLayout rowFirst;
    public final LinearLayout rowSecond;
    public final LinearLayout rowThird;
    public final UITextView summaryText;
    public final LinearLayout rowFourth;
    public final LinearLayout rowFifth;
    // Bits: 1 avatar, 2 model, 4 title, 8 summary, 0x10 value, 0x20 full rebind
    public long dirtyFlags;

    public FragmentSettingBindingImpl(BindingComponent bindingComponent, View root) {
        // Ten slots: index 0 is cast to the scroll view and indexes 1 to 9 fill the fields
        // assigned in the next constructor.
        this(bindingComponent, root, ViewDataBinding
            .mapBindings(bindingComponent, root, 10, includes, viewsWithIds));
    }

    public FragmentSettingBindingImpl(BindingComponent bindingComponent, View root,
        Object[] bindings) {
        // Five local fields match the registration ids 0 to 4 used for the avatar, model, title,
        // summary and value.
        super(bindingComponent, root, 5, (NestedScrollView) bindings[0]);
        // All bits stay set until invalidateAll below replaces them with the full-rebind bit 0x20.
        dirtyFlags = -1L;
        this.avatarImage = (ImageView) bindings[1];
        this.avatarImage.setTag(null);
        this.titleText = (UITextView) bindings[2];
        this.titleText.setTag(null);
        this.valueText = (UITextView) bindings[3];
        this.valueText.setTag(null);
        this.rowFirst = (LinearLayout) bindings[4];
        this.rowFirst.setTag(null);
        this.rowSecond = (LinearLayout) bindings[5];
        this.rowSecond.setTag(null);
        this.rowThird = (LinearLayout) bindings[6];
        this.rowThird.setTag(null);
        this.summaryText = (UITextView) bindings[7];
        this.summaryText.setTag(null);
        this.rowFourth = (LinearLayout) bindings[8];
        this.rowFourth.setTag(null);
        this.rowFifth = (LinearLayout) bindings[9];
        this.rowFifth.setTag(null);
        this.scrollView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setXmlModel(FragmentSettingXmlModel xmlModel) {
        // Id 1 routes the model's own change callbacks to onChangeXmlModel, and registering a new
        // model replaces whatever was registered under that id before.
        updateRegistration(1, xmlModel);
        this.xmlModel = xmlModel;
        synchronized (this) {
            // Bit 2 alone selects every model-dependent block in executeBindings, since each mask
            // there includes 0x2.
            dirtyFlags |= 2;
        }
        // 2 is the variable id that setVariable maps to this setter.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 32;
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {
        // Copying and zeroing under the lock means a change that arrives while views are being
        // updated sets fresh bits for the next pass instead of being wiped.
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        Object xmlModelAvatarCurrent = null;

        String xmlModelTitleCurrent = null;

        String xmlModelValueCurrent = null;

        String xmlModelSummaryCurrent = null;

        View.OnClickListener xmlModelRowFirstAndroidViewViewOnClickListener1 = null;

        View.OnClickListener xmlModelRowSecondAndroidViewViewOnClickListener = null;

        View.OnClickListener xmlModelRowThirdAndroidViewViewOnClickListener = null;

        View.OnClickListener xmlModelRowFourthAndroidViewViewOnClickListener = null;

        View.OnClickListener xmlModelRowFifthAndroidViewViewOnClickListener = null;
        // The model is read once, so every block uses the same one; when it is null, every value
        // below stays null, the listeners are cleared and the texts receive null.
        FragmentSettingXmlModel xmlModel = this.xmlModel;

        // 0x3f covers all six bits, so any dirty bit enters the read phase.
        if ((dirtyFlags & 0x3fL) != 0) {

            // Each mask is the field's own bit plus the model bit and the full-rebind bit; for
            // example, 0x23 is avatar 1, model 2 and full 0x20.
            if ((dirtyFlags & 0x23L) != 0) {
                ObservableField<Object> xmlModelAvatar = null;
                if (xmlModel != null) {
                    xmlModelAvatar = xmlModel.getAvatar();
                }
                // Registering even a null field keeps id 0 tied to the current model's avatar, so
                // a replaced model's old field no longer reaches onChangeAvatar.
                updateRegistration(0, xmlModelAvatar);

                if (xmlModelAvatar != null) {
                    xmlModelAvatarCurrent = xmlModelAvatar.get();
                }
            }
            // Listeners come from plain getters, not observables, so only a model change or a full
            // rebind refreshes them.
            if ((dirtyFlags & 0x22L) != 0) {

                if (xmlModel != null) {
                    xmlModelRowFirstAndroidViewViewOnClickListener1 = xmlModel.getProfileClickListener();
                    xmlModelRowThirdAndroidViewViewOnClickListener = xmlModel.getThirdRowClickListener();
                    xmlModelRowSecondAndroidViewViewOnClickListener = xmlModel.getSecondRowClickListener();
                    xmlModelRowFifthAndroidViewViewOnClickListener = xmlModel.getFifthRowClickListener();
                    xmlModelRowFourthAndroidViewViewOnClickListener = xmlModel.getFourthRowClickListener();
                }
            }
            if ((dirtyFlags & 0x26L) != 0) {
                ObservableField<String> xmlModelTitle = null;
                if (xmlModel != null) {
                    xmlModelTitle = xmlModel.getTitle();
                }
                updateRegistration(2, xmlModelTitle);

                if (xmlModelTitle != null) {
                    xmlModelTitleCurrent = xmlModelTitle.get();
                }
            }
            if ((dirtyFlags & 0x2aL) != 0) {
                ObservableField<String> xmlModelSummary = null;
                if (xmlModel != null) {
                    xmlModelSummary = xmlModel.getSummary();
                }
                updateRegistration(3, xmlModelSummary);

                if (xmlModelSummary != null) {
                    xmlModelSummaryCurrent = xmlModelSummary.get();
                }
            }
            if ((dirtyFlags & 0x32L) != 0) {
                ObservableField<String> xmlModelValue = null;
                if (xmlModel != null) {
                    xmlModelValue = xmlModel.getValue();
                }
                updateRegistration(4, xmlModelValue);

                if (xmlModelValue != null) {
                    xmlModelValueCurrent = xmlModelValue.get();
                }
            }
        }
        // The profile listener goes to the avatar, both first-row texts and the first row itself,
        // so a tap on any of them acts the same.
        if ((dirtyFlags & 0x22L) != 0) {
            this.avatarImage.setOnClickListener(xmlModelRowFirstAndroidViewViewOnClickListener1);
            this.titleText.setOnClickListener(xmlModelRowFirstAndroidViewViewOnClickListener1);
            this.valueText.setOnClickListener(xmlModelRowFirstAndroidViewViewOnClickListener1);
            this.rowFirst.setOnClickListener(xmlModelRowFirstAndroidViewViewOnClickListener1);
            this.rowSecond.setOnClickListener(xmlModelRowSecondAndroidViewViewOnClickListener);
            this.rowThird.setOnClickListener(xmlModelRowThirdAndroidViewViewOnClickListener);
            this.rowFourth.setOnClickListener(xmlModelRowFourthAndroidViewViewOnClickListener);
            this.rowFifth.setOnClickListener(xmlModelRowFifthAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x23L) != 0) {
            // The default head drawable is loaded from the avatar view's context on each avatar
            // rebind and passed along with the current avatar value.
            ViewBindingAdapterKt
                .imageUri(this.avatarImage, xmlModelAvatarCurrent,
                    AppCompatResources.getDrawable(this.avatarImage.getContext(), R.drawable.ic_head_default),
                    Boolean.TRUE, null, null, null);
        }
        // Worked case: after onChangeTitle alone the flags are 4, and 4 & 0x26 is nonzero, so the
        // title is reread and set. 4 & 0x23, 4 & 0x22, 4 & 0x32 and 4 & 0x2a are all zero, so the
        // avatar, listeners, value and summary stay untouched.
        if ((dirtyFlags & 0x26L) != 0) {
            TextBindingAdapter
                .setText(this.titleText, xmlModelTitleCurrent);
        }
        if ((dirtyFlags & 0x32L) != 0) {
            TextBindingAdapter
                .setText(this.valueText, xmlModelValueCurrent);
        }
        if ((dirtyFlags & 0x2aL) != 0) {
            TextBindingAdapter
                .setText(this.summaryText, xmlModelSummaryCurrent);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only id 2 is accepted; any other id returns false and leaves the binding unchanged.
        boolean variableSet = true;
        if (2 == variableId) {
            setXmlModel((FragmentSettingXmlModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Ids match the updateRegistration calls: 0 avatar, 1 model, 2 title, 3 summary, 4 value;
        // unknown ids report no change.
        switch (localFieldId) {
            case 0:
                return onChangeAvatar((ObservableField<Object>) object, fieldId);
            case 1:
                return onChangeXmlModel((FragmentSettingXmlModel) object, fieldId);
            case 2:
                return onChangeTitle((ObservableField<String>) object, fieldId);
            case 3:
                return onChangeSummary((ObservableField<String>) object, fieldId);
            case 4:
                return onChangeValue((ObservableField<String>) object, fieldId);
        }
        return false;
    }

    /**
     * Only fieldId 0, the id a whole-object notification such as ObservableField.set carries,
     * marks the bit. Returning true lets the base class schedule the rebind, since none is
     * requested here.
     */
    public final boolean onChangeXmlModel(FragmentSettingXmlModel xmlModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 2;
            }
            return true;
        }
        return false;
    }

    /**
     * 0x10 matches only the 0x32 mask, so the next pass rereads the value text alone.
     */
    public final boolean onChangeValue(ObservableField<String> value, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x10;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 1 matches only the 0x23 mask, so just the avatar image is rebound.
     */
    public final boolean onChangeAvatar(ObservableField<Object> avatar, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeTitle(ObservableField<String> title, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 4;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 8 matches only the 0x2a mask, which refreshes the summary text alone.
     */
    public final boolean onChangeSummary(ObservableField<String> summary, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 8;
            }
            return true;
        }
        return false;
    }
}
