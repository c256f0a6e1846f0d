/*
 * Binds one timer-management row to a TimerManageXmlModel. The model sits in listener slot 2, and
 * five of its observable fields sit in slots 0, 1, 3, 4 and 5. Each change handler ORs one bit
 * into dirtyFlags, and executeBindings reads and clears those bits to refresh only the affected
 * views: the thumbnail, three texts, the indicator's visibility and the item's click listener. The
 * model is supplied through setModel or through setVariable with id 2.
 */
package com.solmeno.id3.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.solmeno.id3.ui.app.ViewBindingAdapterKt;
import com.solmeno.id3.ui.module.timer.xmlmodel.TimerManageXmlModel;
import com.solmeno.id3.ui.view.UITextView;
import com.draperhome.app.draper.R;

import unnamed.BindingComponent;
import unnamed.TextBindingAdapter;

public class ItemTimeManageBindingImpl extends ItemTimeManageBinding {

  public static final ViewDataBinding.IncludedLayouts includes = null;
  /**
   * Null, so no view is located by id.
   */
  public static final SparseIntArray viewsWithIds = null;
  // views
  public final LinearLayout rootLayout;
  @NonNull
  public final LinearLayout itemLayout;
  @NonNull
  public final ImageView thumbnail;
  @NonNull
  public final UITextView descriptionText;
  @NonNull
  public final View indicator;

  public long dirtyFlags = -1L;

  public ItemTimeManageBindingImpl(@NonNull BindingComponent component, @NonNull View rootView) {
    // 7 is the size of the bindings array, indices 0 to 6.
    this(component, rootView, ViewDataBinding.mapBindings(component, rootView, 7,
        includes, viewsWithIds));
  }

  public ItemTimeManageBindingImpl(BindingComponent component, View root, Object[] bindings) {
    // 6 is the number of listener slots (0 to 5). bindings[4] and bindings[3] become the base
    // class's primaryText and secondaryText.
    super(component, root, 6, (UITextView) bindings[4], (UITextView) bindings[3]);
    this.rootLayout = (LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.itemLayout = (LinearLayout) bindings[1];
    this.itemLayout.setTag(null);
    this.thumbnail = (ImageView) bindings[2];
    this.thumbnail.setTag(null);
    this.descriptionText = (UITextView) bindings[5];
    this.descriptionText.setTag(null);
    this.indicator = (View) bindings[6];
    this.indicator.setTag(null);
    this.primaryText.setTag(null);
    this.secondaryText.setTag(null);
    setRootTag(root);
    // Schedules the first full bind with bit 0x40.
    invalidateAll();
  }

  /**
   * Slot numbers match the registrations in executeBindings: 0 is the logo observable, 1 the
   * detail text, 2 the model, 3 the time text, 4 the rule text and 5 visible. Returning true asks
   * the base class for a rebind; an unknown slot returns false.
   */
  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0:
        return onChangeImage((ObservableField<Object>) object, fieldId);
      case 1:
        return onChangePrimaryText((ObservableField<String>) object, fieldId);
      case 2:
        return onChangeModel((TimerManageXmlModel) object, fieldId);
      case 3:
        return onChangeSecondaryText((ObservableField<String>) object, fieldId);
      case 4:
        return onChangeDescription((ObservableField<String>) object, fieldId);
      case 5:
        return onChangeVisible((ObservableBoolean) object, fieldId);
    }
    return false;
  }

  /**
   * Only field id 0 (all properties) counts; a notice naming a single property of the model
   * returns false.
   */
  public final boolean onChangeModel(TimerManageXmlModel Model, int fieldId) {
    if (fieldId != 0) return false;
    synchronized (this) {
      dirtyFlags |= 0x4L;
      return true;
    }
  }

  public final boolean onChangePrimaryText(ObservableField<String> PrimaryText, int fieldId) {
    if (fieldId != 0) return false;
    synchronized (this) {
      dirtyFlags |= 0x2L;
      return true;
    }
  }

  /**
   * Bit 0x20 re-runs the indicator visibility block (mask 0x64).
   */
  public final boolean onChangeVisible(ObservableBoolean Visible, int fieldId) {
    if (fieldId != 0) return false;
    synchronized (this) {
      dirtyFlags |= 0x20L;
      return true;
    }
  }

  /**
   * Bit 0x1 reloads the thumbnail through mask 0x45.
   */
  public final boolean onChangeImage(ObservableField<Object> Image, int fieldId) {
    if (fieldId != 0) return false;
    synchronized (this) {
      dirtyFlags |= 0x1L;
      return true;
    }
  }

  public final boolean onChangeDescription(ObservableField<String> Description, int fieldId) {
    if (fieldId != 0) return false;
    synchronized (this) {
      dirtyFlags |= 0x10L;
      return true;
    }
  }

  public final boolean onChangeSecondaryText(ObservableField<String> SecondaryText, int fieldId) {
    if (fieldId != 0) return false;
    synchronized (this) {
      dirtyFlags |= 0x8L;
      return true;
    }
  }

  /**
   * Moves the slot-2 listener to the new model (null clears it), marks bit 0x4 so every
   * model-dependent block re-reads, notifies property id 2 and schedules a rebind.
   */
  public void setModel(@Nullable TimerManageXmlModel Model) {
    updateRegistration(2, Model);
    this.model = Model;
    synchronized (this) {
      dirtyFlags |= 0x4;
    }
    notifyPropertyChanged(2);
    super.requestRebind();
  }

  /**
   * Snapshots and clears dirtyFlags, reads only the groups whose mask meets a set bit, then writes
   * to the views. Each mask is a field bit plus 0x4 (model) and 0x40 (invalidate all). For
   * example, if only the time text changed, the flags are 0x8; mask 0x4c matches, so only
   * secondaryText is set, while 0x46 and the other masks do not match.
   */
  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    ObservableField<Object> model$image = null;
    Object model$image$$e = null;
    View.OnClickListener model$itemClick = null;
    int visibilityFlag = 0;
    ObservableField<String> model$description = null;
    String model$description$$e = null;
    ObservableBoolean model$visible = null;
    boolean model$visible$$e = false;
    ObservableField<String> model$primaryText = null;
    String model$primaryText$$e = null;
    ObservableField<String> model$secondaryText = null;
    String model$secondaryText$$e = null;
    // Clearing the flags under the lock means a change during this pass sets a fresh bit for the
    // next pass.
    synchronized (this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    TimerManageXmlModel model = this.model;
    if ((dirtyFlags & (0x7fL << 0)) != 0) {


      // 0x45 = image 0x1 + model 0x4 + invalidate 0x40; the image value comes from
      // model.getLogo().
      if (((dirtyFlags & (0x45L << 0)) != 0)) {
        if ( model!= null) {
          // read model.image
          model$image = model.getLogo();
        }
        updateRegistration(0, model$image);


        if (model$image != null) {
          // read model.image.get()
          model$image$$e = model$image.get();
        }
      }
      // 0x46 = primary 0x2 + model 0x4 + invalidate 0x40; the primary text comes from
      // model.getDetail().
      if (((dirtyFlags & (0x46L << 0)) != 0)) {
        if ( model!= null) {
          // read model.primaryText
          model$primaryText = model.getDetail();
        }
        updateRegistration(1, model$primaryText);


        if (model$primaryText != null) {
          // read model.primaryText.get()
          model$primaryText$$e = model$primaryText.get();
        }
      }
      // 0x4c = secondary 0x8 + model 0x4 + invalidate 0x40; the secondary text comes from
      // model.getTimeText().
      if (((dirtyFlags & (0x4cL << 0)) != 0)) {
        if ( model!= null) {
          // read model.secondaryText
          model$secondaryText = model.getTimeText();
        }
        updateRegistration(3, model$secondaryText);


        if (model$secondaryText != null) {
          // read model.secondaryText.get()
          model$secondaryText$$e = model$secondaryText.get();
        }
      }
      // 0x54 covers the description bit 0x10; its text comes from model.getRuleText().
      if (((dirtyFlags & (0x54L << 0)) != 0)) {
        if ( model!= null) {
          // read model.description
          model$description = model.getRuleText();
        }
        updateRegistration(4, model$description);


        if (model$description != null) {
          // read model.description.get()
          model$description$$e = model$description.get();
        }
      }
      // The click listener has no slot, so it is re-read only when the model is replaced or
      // everything is invalidated (0x44).
      if (((dirtyFlags & (0x44L << 0)) != 0)) {
        if ( model!= null) {
          // read model.itemClick
          model$itemClick = model.getItemClick();
        }
      }
      if (((dirtyFlags & (0x64L << 0)) != 0)) {
        if ( model!= null) {
          // read model.visible
          model$visible = model.getVisible();
        }
        updateRegistration(5, model$visible);


        if (model$visible != null) {
          // read model.visible.get()
          model$visible$$e = model$visible.get();
        }
        if ((dirtyFlags & (0x64L << 0)) != 0) {
          dirtyFlags |= model$visible$$e ? 0x100L : 0x80L;
        }
        // The indicator is shown only when visible is true; a null model or null observable gives
        // GONE.
        visibilityFlag = (model$visible$$e) ? View.VISIBLE : View.GONE;

      }
    }
    // batch finished

    if ((dirtyFlags & (0x44L << 0)) != 0) {
      this.itemLayout.setOnClickListener(model$itemClick);
    }
    if ((dirtyFlags & (0x45L << 0)) != 0) {
      // No placeholder is passed here; the corner radius comes from a dimension resource.
      ViewBindingAdapterKt.imageUri(this.thumbnail, model$image$$e, null, null,
          true, true, this.thumbnail.getResources().getDimension(R.dimen.corner_radius_pic_small));
    }
    if ((dirtyFlags & (0x54L << 0)) != 0) {
      TextBindingAdapter.setText(this.descriptionText, model$description$$e);
    }
    if ((dirtyFlags & (0x64L << 0)) != 0) {
      this.indicator.setVisibility(visibilityFlag);
    }
    if ((dirtyFlags & (0x46L << 0)) != 0) {
      TextBindingAdapter.setText(this.primaryText, model$primaryText$$e);
    }
    if ((dirtyFlags & (0x4cL << 0)) != 0) {
      TextBindingAdapter.setText(this.secondaryText, model$secondaryText$$e);
    }
  }

  @Override
  public boolean hasPendingBindings() {
    // Reads the flags under the same lock that the change handlers use.
    synchronized (this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  /**
   * Assigns 0x40 rather than OR-ing it in. Every mask contains 0x40, so the next pass rebinds all
   * views.
   */
  @Override
  public void invalidateAll() {
    synchronized (this) {
      dirtyFlags = 0x40L;
    }
    requestRebind();
  }

  /* flag mapping
        flag 0 (0x1L): model.image
        flag 1 (0x2L): model.primaryText
        flag 2 (0x4L): model
        flag 3 (0x8L): model.secondaryText
        flag 4 (0x10L): model.description
        flag 5 (0x20L): model.visible
        flag 6 (0x40L): invalidate all
        flags 0x80L / 0x100L: model.visible false / true
    flag mapping end*/
  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Only id 2, the model, is accepted; other ids return false. A value of the wrong type throws
    // ClassCastException.
    boolean variableSet = true;
    if (2 == variableId) {
      setModel((TimerManageXmlModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

}
