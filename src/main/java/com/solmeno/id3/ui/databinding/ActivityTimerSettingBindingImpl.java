/*
 * Connects a TimerSettingXmlModel to the timer settings layout and keeps the two in step in both
 * directions. The constructor casts 25 mapped views into fields and creates three inverse
 * listeners that copy the once, daily and weekly radio states back into the model, then calls
 * invalidateAll for a first full bind. The model is registered under local field id 2 and 17 of
 * its observables under the other ids from 0 to 17. A change arrives through onFieldChange, which
 * sets bit 1<<id in dirtyFlags and asks for a rebind. executeBindings then snapshots and clears
 * those bits, reads only the values whose bits are set, and pushes them into the wheels, texts,
 * visibilities and listeners guarded by the same masks.
 */
package com.solmeno.id3.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.solmeno.id3.ui.app.ViewBindingAdapterKt;
import com.solmeno.id3.ui.module.timer.xmlmodel.TimerSettingXmlModel;
import com.solmeno.id3.ui.view.TimerSeekBar;
import com.solmeno.id3.ui.view.UIShadowLayout;
import com.solmeno.id3.ui.view.UITextView;
import com.libra.wheelview.LoopView;

import java.util.List;

import unnamed.BindingComponent;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.InverseBindingListener;
import unnamed.TextBindingAdapter;

/**
 * The three wheels, the recycler view, the scroll view and the three radio buttons are inherited
 * fields filled through the superclass constructor; every other bound view is a field declared
 * here.
 */
public class ActivityTimerSettingBindingImpl extends ActivityTimerSettingBinding {

  /**
   * No included layouts are mapped through this table; the title bar at slot 22 is bound
   * separately in the constructor.
   */
  public static final ViewDataBinding.IncludedLayouts includes = null;

  /**
   * Maps view ids to slots in the bindings array for views that are found by id rather than by
   * binding tag; the static block fills it before any instance maps its views.
   */
  public static final SparseIntArray viewsWithIds = new SparseIntArray();

  static {
    // The scroll view lands at slot 23 and the recycler view at slot 24, which matches the casts
    // passed to the superclass constructor.
    viewsWithIds.put(qiu.niorgai.R.id.scrollView, 23);
    viewsWithIds.put(com.draperhome.app.draper.R.id.recyclerView, 24);
  }

  public final ConstraintLayout rootLayout;

  /**
   * Nested binding for the title bar; it is null when slot 22 holds no view.
   */
  public final LayoutTitlebarBinding titleBar;

  public final LinearLayout timeOffsetLayout;

  public final UIShadowLayout shadowLayoutH;

  public final UIShadowLayout shadowLayoutF;

  public final UITextView sunriseSunsetText;

  public final UITextView subtitleText;

  public final TimerSeekBar offsetSeekBar;

  public final LinearLayout firstRow;

  public final RelativeLayout optionRow;

  public final Button actionButton;

  public final UITextView titleText;

  public final LinearLayout sectionLayout;

  public final LinearLayout secondRow;

  public final UITextView captionText;

  public final LinearLayout thirdRow;

  public final UITextView valueText;

  /**
   * Inverse listener for the daily radio, created in the constructor and attached during a full
   * rebind.
   */
  public InverseBindingListener secondCheckedListener;

  /**
   * Inverse listener for the weekly radio, created in the constructor and attached during a full
   * rebind.
   */
  public InverseBindingListener thirdCheckedListener;

  /**
   * Inverse listener for the once radio, created in the constructor and attached during a full
   * rebind.
   */
  public InverseBindingListener firstCheckedListener;

  // Each bit marks one observable as changed; 0x40000 requests a full rebind.
  public long dirtyFlags = -1L;

  /**
   * Collects the 25 views under root into an array, using view tags and viewsWithIds, and hands
   * that array to the main constructor.
   */
  public ActivityTimerSettingBindingImpl(BindingComponent bindingComponent, View root) {
    this(bindingComponent, root,
        ViewDataBinding.mapBindings(bindingComponent, root, 25, includes, viewsWithIds));
  }

  public ActivityTimerSettingBindingImpl(BindingComponent bindingComponent, View root,
      Object[] bindings) {
    // 18 is the number of local fields this binding may observe: the model at id 2 plus 17 of its
    // observables at the other ids from 0 to 17.
    super(bindingComponent, root, 18, (LoopView) bindings[13], (LoopView) bindings[14],
        (LoopView) bindings[15], (RecyclerView) bindings[24], (NestedScrollView) bindings[23],
        (RadioButton) bindings[10], (RadioButton) bindings[11], (RadioButton) bindings[9]);

    // When the user toggles the once radio, its checked state is written into the model's once
    // observable. If the model or that observable is null, the change stays in the view only.
    // Setting a different value notifies the registration at id 4, so the next pass refreshes the
    // sunrise/sunset text and shadowLayoutF from it.
    this.firstCheckedListener = new InverseBindingListener() {
      @Override
      public void onChange() {
        boolean newValue = onceRadio.isChecked();
        TimerSettingXmlModel model = ActivityTimerSettingBindingImpl.this.model;
        boolean value = ((model != null ? 1 : 0) != 0);
        if (value) {
          ObservableBoolean value2 = model.getOnceChecked();
          boolean observable = ((value2 == null ? 0 : 1) != 0);
          if (observable) {
            value2.set(newValue);
          }
        }
      }
    };

    // Writes the daily radio's state into the model's daily observable, skipping a null model or
    // observable. A changed value notifies id 1, which refreshes dailyRadio and shadowLayoutF.
    this.secondCheckedListener = new InverseBindingListener() {
      @Override
      public void onChange() {
        boolean newValue = dailyRadio.isChecked();
        TimerSettingXmlModel model = ActivityTimerSettingBindingImpl.this.model;
        boolean value = ((model != null ? 1 : 0) != 0);
        if (value) {
          ObservableBoolean value2 = model.getDailyChecked();
          boolean observable = ((value2 == null ? 0 : 1) != 0);
          if (observable) {
            value2.set(newValue);
          }
        }
      }
    };

    // Writes the weekly radio's state into the model's weekly observable, skipping a null model or
    // observable. A changed value notifies id 11, which refreshes shadowLayoutH's visibility and
    // the weekly radio.
    this.thirdCheckedListener = new InverseBindingListener() {
      @Override
      public void onChange() {
        boolean newValue = weeklyRadio.isChecked();
        TimerSettingXmlModel model = ActivityTimerSettingBindingImpl.this.model;
        boolean value = ((model != null ? 1 : 0) != 0);
        if (value) {
          ObservableBoolean value2 = model.getWeeklyChecked();
          boolean observable = ((value2 == null ? 0 : 1) != 0);
          if (observable) {
            value2.set(newValue);
          }
        }
      }
    };

    // The tags that mapBindings used to locate each view are cleared now that each view is held in
    // a field.
    this.hourWheel.setTag(null);
    this.minuteWheel.setTag(null);
    this.secondWheel.setTag(null);
    this.rootLayout =
        ((ConstraintLayout) bindings[0]);
    this.rootLayout.setTag(null);
    // bind is only attempted when the layout actually produced a view at slot 22.
    this.titleBar =
        (bindings[22] != null) ? LayoutTitlebarBinding.bind((View) bindings[22])
            : null;
    this.timeOffsetLayout =
        ((LinearLayout) bindings[1]);
    this.timeOffsetLayout.setTag(null);
    this.shadowLayoutH =
        ((UIShadowLayout) bindings[12]);
    this.shadowLayoutH.setTag(null);
    this.shadowLayoutF =
        ((UIShadowLayout) bindings[16]);
    this.shadowLayoutF.setTag(null);
    this.sunriseSunsetText =
        ((UITextView) bindings[17]);
    this.sunriseSunsetText.setTag(null);
    this.subtitleText =
        ((UITextView) bindings[18]);
    this.subtitleText.setTag(null);
    this.offsetSeekBar =
        ((TimerSeekBar) bindings[19]);
    this.offsetSeekBar.setTag(null);
    this.firstRow =
        ((LinearLayout) bindings[2]);
    this.firstRow.setTag(null);
    this.optionRow =
        ((RelativeLayout) bindings[20]);
    this.optionRow.setTag(null);
    this.actionButton =
        ((Button) bindings[21]);
    this.actionButton.setTag(null);
    this.titleText =
        ((UITextView) bindings[3]);
    this.titleText.setTag(null);
    this.sectionLayout =
        ((LinearLayout) bindings[4]);
    this.sectionLayout.setTag(null);
    this.secondRow =
        ((LinearLayout) bindings[5]);
    this.secondRow.setTag(null);
    this.captionText =
        ((UITextView) bindings[6]);
    this.captionText.setTag(null);
    this.thirdRow =
        ((LinearLayout) bindings[7]);
    this.thirdRow.setTag(null);
    this.valueText =
        ((UITextView) bindings[8]);
    this.valueText.setTag(null);
    this.onceRadio.setTag(null);
    this.dailyRadio.setTag(null);
    this.weeklyRadio.setTag(null);
    // Stores this binding on the root view so the binding can be looked up from that view.
    setRootTag(root);
    // Flags a full rebind, so the first executeBindings pushes every value and attaches the radio
    // listeners.
    invalidateAll();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      dirtyFlags = 0x40000L;
    }
    requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0: {
        return onChangeTitle((ObservableField<String>) object, fieldId);
      }
      case 1: {
        return onChangeSwitchB((ObservableBoolean) object, fieldId);
      }
      case 2: {
        return onChangeModel((TimerSettingXmlModel) object, fieldId);
      }
      case 3: {
        return onChangeValue((ObservableField<String>) object, fieldId);
      }
      case 4: {
        return onChangeSwitchA((ObservableBoolean) object, fieldId);
      }
      case 5: {
        return onChangeIntA((ObservableInt) object, fieldId);
      }
      case 6: {
        return onChangeIntB((ObservableInt) object, fieldId);
      }
      case 7: {
        return onChangeLabel((ObservableField<String>) object, fieldId);
      }
      case 8: {
        return onChangeListA((ObservableField<List<String>>) object, fieldId);
      }
      case 9: {
        return onChangeEnabled((ObservableBoolean) object, fieldId);
      }
      case 10: {
        return onChangeVisibilityB((ObservableBoolean) object, fieldId);
      }
      case 11: {
        return onChangeVisibilityC((ObservableBoolean) object, fieldId);
      }
      case 12: {
        return onChangeVisibilityD((ObservableBoolean) object, fieldId);
      }
      case 13: {
        return onChangeListB((ObservableField<List<String>>) object, fieldId);
      }
      case 14: {
        return onChangeIntC((ObservableInt) object, fieldId);
      }
      case 15: {
        return onChangeIntD((ObservableInt) object, fieldId);
      }
      case 16: {
        return onChangeVisibilityE((ObservableBoolean) object, fieldId);
      }
      case 17: {
        return onChangeListC((ObservableField<List<String>>) object, fieldId);
      }
    }
    return false;
  }

  /**
   * Only fieldId 0, a change reported for the model as a whole, marks bit 0x4; any other property
   * id returns false and causes no rebind. Bit 0x4 is in every apply mask except the listener one,
   * so a whole-model change re-reads every value.
   */
  public final boolean onChangeModel(TimerSettingXmlModel modelA, int fieldId) {
    switch (fieldId) {
      case 0: {
        synchronized (this) {
          dirtyFlags |= 0x4L;
        }
        return true;
      }
    }
    return false;
  }

  /**
   * Hour selection, id 6; bit 0x40 re-runs the hour wheel binding.
   */
  public final boolean onChangeIntB(ObservableInt intBA, int fieldId) {
    switch (fieldId) {
      case 0: {
        synchronized (this) {
          dirtyFlags |= 0x40L;
        }
        return true;
      }
    }
    return false;
  }

  /**
   * Hour list, id 17; bit 0x20000 also re-runs the hour wheel binding.
   */
  public final boolean onChangeListC(ObservableField<List<String>> listCC, int fieldId) {
    switch (fieldId) {
      case 0: {
        synchronized (this) {
          dirtyFlags |= 0x20000L;
        }
        return true;
      }
    }
    return false;
  }

  /**
   * Subtitle text, id 7; bit 0x80 refreshes subtitleText.
   */
  public final boolean onChangeLabel(ObservableField<String> labelA, int fieldId) {
    switch (fieldId) {
      case 0: {
        synchronized (this) {
          dirtyFlags |= 0x80L;
        }
        return true;
      }
    }
    return false;
  }

  /**
   * Time text, id 0; bit 0x1 refreshes both titleText and captionText.
   */
  public final boolean onChangeTitle(ObservableField<String> titleA, int fieldId) {
    switch (fieldId) {
      case 0: {
        synchronized (this) {
          dirtyFlags |= 0x1L;
        }
        return true;
      }
    }
    return false;
  }

  /**
   * Minute selection, id 5; bit 0x20 re-runs the minute wheel binding.
   */
  public final boolean onChangeIntA(ObservableInt intAA, int fieldId) {
    switch (fieldId) {
      case 0: {
        synchronized (this) {
          dirtyFlags |= 0x20L;
        }
        return true;
      }
    }
    return false;
  }

  /**
   * Minute list, id 8; bit 0x100 re-runs the minute wheel binding.
   */
  public final boolean onChangeListA(ObservableField<List<String>> listAA, int fieldId) {
    switch (fieldId) {
      case 0: {
        synchronized (this) {
          dirtyFlags |= 0x100L;
        }
        return true;
      }
    }
    return false;
  }

  /**
   * Option row visibility, id 12; bit 0x1000 refreshes optionRow.
   */
  public final boolean onChangeVisibilityD(ObservableBoolean visibilityDA, int fieldId) {
    switch (fieldId) {
      case 0: {
        synchronized (this) {
          dirtyFlags |= 0x1000L;
        }
        return true;
      }
    }
    return false;
  }

  /**
   * Time offset visibility, id 10; bit 0x400 refreshes timeOffsetLayout.
   */
  public final boolean onChangeVisibilityB(ObservableBoolean visibilityBA, int fieldId) {
    switch (fieldId) {
      case 0: {
        synchronized (this) {
          dirtyFlags |= 0x400L;
        }
        return true;
      }
    }
    return false;
  }

  /**
   * Section visibility, id 16; bit 0x10000 refreshes sectionLayout.
   */
  public final boolean onChangeVisibilityE(ObservableBoolean visibilityEA, int fieldId) {
    switch (fieldId) {
      case 0: {
        synchronized (this) {
          dirtyFlags |= 0x10000L;
        }
        return true;
      }
    }
    return false;
  }

  /**
   * Enabled state, id 9; bit 0x200 enables or disables all three radios together.
   */
  public final boolean onChangeEnabled(ObservableBoolean enabledA, int fieldId) {
    switch (fieldId) {
      case 0: {
        synchronized (this) {
          dirtyFlags |= 0x200L;
        }
        return true;
      }
    }
    return false;
  }

  /**
   * Once state, id 4; bit 0x10 refreshes onceRadio, the sunrise/sunset text and shadowLayoutF.
   */
  public final boolean onChangeSwitchA(ObservableBoolean switchAA, int fieldId) {
    switch (fieldId) {
      case 0: {
        synchronized (this) {
          dirtyFlags |= 0x10L;
        }
        return true;
      }
    }
    return false;
  }

  /**
   * Daily state, id 1; bit 0x2 refreshes dailyRadio and shadowLayoutF.
   */
  public final boolean onChangeSwitchB(ObservableBoolean switchBA, int fieldId) {
    switch (fieldId) {
      case 0: {
        synchronized (this) {
          dirtyFlags |= 0x2L;
        }
        return true;
      }
    }
    return false;
  }

  /**
   * Weekly state, id 11; bit 0x800 refreshes shadowLayoutH and weeklyRadio.
   */
  public final boolean onChangeVisibilityC(ObservableBoolean visibilityCA, int fieldId) {
    switch (fieldId) {
      case 0: {
        synchronized (this) {
          dirtyFlags |= 0x800L;
        }
        return true;
      }
    }
    return false;
  }

  /**
   * Second selection, id 15; bit 0x8000 re-runs the second wheel binding.
   */
  public final boolean onChangeIntD(ObservableInt intDA, int fieldId) {
    switch (fieldId) {
      case 0: {
        synchronized (this) {
          dirtyFlags |= 0x8000L;
        }
        return true;
      }
    }
    return false;
  }

  /**
   * Second list, id 13; bit 0x2000 re-runs the second wheel binding.
   */
  public final boolean onChangeListB(ObservableField<List<String>> listBA, int fieldId) {
    switch (fieldId) {
      case 0: {
        synchronized (this) {
          dirtyFlags |= 0x2000L;
        }
        return true;
      }
    }
    return false;
  }

  /**
   * Value text, id 3; bit 0x8 refreshes valueText.
   */
  public final boolean onChangeValue(ObservableField<String> valueA, int fieldId) {
    switch (fieldId) {
      case 0: {
        synchronized (this) {
          dirtyFlags |= 0x8L;
        }
        return true;
      }
    }
    return false;
  }

  /**
   * Offset, id 14; bit 0x4000 re-runs the seek bar binding.
   */
  public final boolean onChangeIntC(ObservableInt intCA, int fieldId) {
    switch (fieldId) {
      case 0: {
        synchronized (this) {
          dirtyFlags |= 0x4000L;
        }
        return true;
      }
    }
    return false;
  }

  @Override
  public void setModel(TimerSettingXmlModel Model) {
    updateRegistration(2, Model);
    this.model = Model;
    synchronized(this) {
      dirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(2);
    super.requestRebind();
  }

  @Override
  public void executeBindings() {
    // The flags are copied and cleared under the lock, so a change that arrives while the views
    // are being updated sets fresh bits and schedules another pass instead of being lost.
    long dirtyFlagsLocal;
    synchronized (this) {
      dirtyFlagsLocal = dirtyFlags;
      dirtyFlags = 0L;
    }
    TimerSettingXmlModel model = this.model;
    List<String> secondList;
    String valueString;
    String sunriseSunsetString;
    boolean onceChecked;
    View.OnClickListener secondRowClick;
    View.OnClickListener actionClick;
    int minuteSelected;
    TimerSeekBar.OnProgressChangedListener offsetListener;
    View.OnClickListener thirdRowClick;
    View.OnClickListener firstRowClick;
    List<String> minuteList;
    int weeklyVisibility;
    int optionRowVisibility;
    List<String> hourList;
    ObservableBoolean dailyCheckedObservable;
    int hourSelected;
    boolean weeklyChecked;
    int offset;
    int timeOffsetVisibility;
    int sectionVisibility;
    int secondSelected;
    String subtitle;
    boolean dailyChecked;
    String timeText;
    boolean checkEnabled;
    // 0x7ffff covers the 19 bits in use; when none of them is set, every local keeps its default
    // and no view is touched.
    if ((dirtyFlagsLocal & 0x7ffffL) != 0L) {
      // Each block tests the same mask as the view update that consumes its value; for example,
      // 0x40005 is the full-rebind bit 0x40000 plus the model bit 0x4 plus the time-text bit 0x1.
      // A skipped block leaves a default that is never applied, so any mask changed here must also
      // be changed in the matching update below.
      if ((dirtyFlagsLocal & 0x40005L) != 0L) {
        ObservableField<String> timeTextField = (model != null) ? model.getTimeText() : null;
        // Re-registering under id 0 moves the listener to whatever field the current model
        // returns, so edits to a replaced field no longer trigger rebinds.
        updateRegistration(0, timeTextField);
        timeText = (timeTextField != null) ? timeTextField.get() : null;
      } else {
        timeText = null;
      }
      if ((dirtyFlagsLocal & 0x40006L) != 0L) {
        dailyCheckedObservable = (model != null) ? model.getDailyChecked() : null;
        updateRegistration(1, dailyCheckedObservable);
        dailyChecked = (dailyCheckedObservable != null) ? dailyCheckedObservable.get() : false;
      } else {
        dailyCheckedObservable = null;
        dailyChecked = false;
      }
      // 0x44004 adds the offset bit 0x4000; the offset listener is a plain value and is re-read
      // only together with the offset.
      if ((dirtyFlagsLocal & 0x44004L) != 0L) {
        ObservableInt offsetObservable;
        if (model != null) {
          offsetListener = model.getOffsetListener();
          offsetObservable = model.getOffset();
        } else {
          offsetObservable = null;
          offsetListener = null;
        }
        updateRegistration(14, offsetObservable);
        offset = (offsetObservable != null) ? offsetObservable.get() : 0;
      } else {
        offset = 0;
        offsetListener = null;
      }
      if ((dirtyFlagsLocal & 0x4000cL) != 0L) {
        ObservableField<String> valueTextField = (model != null) ? model.getValueText() : null;
        updateRegistration(3, valueTextField);
        valueString = (valueTextField != null) ? valueTextField.get() : null;
      } else {
        valueString = null;
      }
      // 0x40016 combines once 0x10 and daily 0x2 with the model and full bits, because the shadow
      // layout below depends on both states.
      long onceFlags = dirtyFlagsLocal & 0x40016L;
      if (onceFlags != 0L) {
        ObservableBoolean onceCheckedObservable = (model != null) ? model.getOnceChecked() : null;
        updateRegistration(4, onceCheckedObservable);
        onceChecked = (onceCheckedObservable != null) ? onceCheckedObservable.get() : false;
        if (onceFlags != 0L) {
          if (onceChecked) {
            // Bits above 0x40000 exist only in this local copy and record which branch a value
            // took. 0x80000, meaning once is off, is read below to decide whether the daily state
            // must be fetched for the shadow layout.
            dirtyFlagsLocal |= 0x100000L;
          } else {
            dirtyFlagsLocal |= 0x80000L;
          }
        }
        if ((dirtyFlagsLocal & 0x40014L) != 0L) {
          dirtyFlagsLocal |= onceChecked ? 0x400000L : 0x200000L;
        }
        if ((dirtyFlagsLocal & 0x40014L) != 0L) {
          // The sunrise string resource is used when once is checked, and the sunset one
          // otherwise.
          sunriseSunsetString = sunriseSunsetText.getResources()
              .getString(onceChecked ? com.draperhome.app.draper.R.string.Sunrise
                  : com.draperhome.app.draper.R.string.Sunset);
        } else {
          sunriseSunsetString = null;
        }
      } else {
        sunriseSunsetString = null;
        onceChecked = false;
      }
      if ((dirtyFlagsLocal & 0x40124L) != 0L) {
        ObservableInt minuteSelectedObservable;
        ObservableField<List<String>> minuteListField;
        if (model != null) {
          minuteSelectedObservable = model.getMinuteSelected();
          minuteListField = model.getMinuteList();
        } else {
          minuteSelectedObservable = null;
          minuteListField = null;
        }
        updateRegistration(5, minuteSelectedObservable);
        updateRegistration(8, minuteListField);
        minuteSelected = (minuteSelectedObservable != null) ? minuteSelectedObservable.get() : 0;
        minuteList = (minuteListField != null) ? minuteListField.get() : null;
      } else {
        minuteSelected = 0;
        minuteList = null;
      }
      // The click listeners are plain model values rather than observables, so they are re-read
      // only when the model itself changes or on a full rebind.
      if ((dirtyFlagsLocal & 0x40004L) != 0L && model != null) {
        secondRowClick = model.getSecondRowClickListener();
        actionClick = model.getActionClickListener();
        thirdRowClick = model.getThirdRowClickListener();
        firstRowClick = model.getFirstRowClickListener();
      } else {
        secondRowClick = null;
        actionClick = null;
        thirdRowClick = null;
        firstRowClick = null;
      }
      // 0x60044 is full 0x40000 plus hour list 0x20000 plus hour selection 0x40 plus model 0x4; a
      // change to either observable rebinds the whole hour wheel.
      if ((dirtyFlagsLocal & 0x60044L) != 0L) {
        ObservableInt hourSelectedObservable;
        ObservableField<List<String>> hourListField;
        if (model != null) {
          hourSelectedObservable = model.getHourSelected();
          hourListField = model.getHourList();
        } else {
          hourSelectedObservable = null;
          hourListField = null;
        }
        updateRegistration(6, hourSelectedObservable);
        updateRegistration(17, hourListField);
        hourSelected = (hourSelectedObservable != null) ? hourSelectedObservable.get() : 0;
        hourList = (hourListField != null) ? hourListField.get() : null;
      } else {
        hourSelected = 0;
        hourList = null;
      }
      if ((dirtyFlagsLocal & 0x40084L) != 0L) {
        ObservableField<String> subtitleField = (model != null) ? model.getSubtitleText() : null;
        updateRegistration(7, subtitleField);
        subtitle = (subtitleField != null) ? subtitleField.get() : null;
      } else {
        subtitle = null;
      }
      if ((dirtyFlagsLocal & 0x40204L) != 0L) {
        ObservableBoolean enabledObservable = (model != null) ? model.getCheckEnabled() : null;
        updateRegistration(9, enabledObservable);
        checkEnabled = (enabledObservable != null) ? enabledObservable.get() : false;
      } else {
        checkEnabled = false;
      }
      long timeOffsetFlags = dirtyFlagsLocal & 0x40404L;
      if (timeOffsetFlags != 0L) {
        ObservableBoolean timeOffsetObservable =
            (model != null) ? model.getTimeOffsetVisible() : null;
        updateRegistration(10, timeOffsetObservable);
        boolean timeOffsetVisible =
            (timeOffsetObservable != null) ? timeOffsetObservable.get() : false;
        if (timeOffsetFlags != 0L) {
          dirtyFlagsLocal |= timeOffsetVisible ? 0x40000000L : 0x20000000L;
        }
        // 0 is View.VISIBLE and 8 is View.GONE, so a false or missing observable hides the layout.
        timeOffsetVisibility = timeOffsetVisible ? 0 : 8;
      } else {
        timeOffsetVisibility = 0;
      }
      long weeklyFlags = dirtyFlagsLocal & 0x40804L;
      if (weeklyFlags != 0L) {
        ObservableBoolean weeklyObservable = (model != null) ? model.getWeeklyChecked() : null;
        updateRegistration(11, weeklyObservable);
        weeklyChecked = (weeklyObservable != null) ? weeklyObservable.get() : false;
        if (weeklyFlags != 0L) {
          dirtyFlagsLocal |= weeklyChecked ? 0x10000000L : 0x8000000L;
        }
        weeklyVisibility = weeklyChecked ? 0 : 8;
      } else {
        weeklyChecked = false;
        weeklyVisibility = 0;
      }
      long optionRowFlags = dirtyFlagsLocal & 0x41004L;
      if (optionRowFlags != 0L) {
        ObservableBoolean optionRowObservable =
            (model != null) ? model.getOptionRowVisible() : null;
        updateRegistration(12, optionRowObservable);
        boolean optionRowVisible =
            (optionRowObservable != null) ? optionRowObservable.get() : false;
        if (optionRowFlags != 0L) {
          dirtyFlagsLocal |= optionRowVisible ? 0x4000000L : 0x2000000L;
        }
        optionRowVisibility = optionRowVisible ? 0 : 8;
      } else {
        optionRowVisibility = 0;
      }
      // 0x4a004 is full plus second selection 0x8000 plus second list 0x2000 plus model.
      if ((dirtyFlagsLocal & 0x4a004L) != 0L) {
        ObservableField<List<String>> secondListField;
        ObservableInt secondSelectedObservable;
        if (model != null) {
          secondListField = model.getSecondList();
          secondSelectedObservable = model.getSecondSelected();
        } else {
          secondListField = null;
          secondSelectedObservable = null;
        }
        updateRegistration(13, secondListField);
        updateRegistration(15, secondSelectedObservable);
        secondList = (secondListField != null) ? secondListField.get() : null;
        secondSelected = (secondSelectedObservable != null) ? secondSelectedObservable.get() : 0;
      } else {
        secondList = null;
        secondSelected = 0;
      }
      long sectionFlags = dirtyFlagsLocal & 0x50004L;
      if (sectionFlags != 0L) {
        ObservableBoolean sectionObservable = (model != null) ? model.getSectionVisible() : null;
        updateRegistration(16, sectionObservable);
        boolean sectionVisible = (sectionObservable != null) ? sectionObservable.get() : false;
        if (sectionFlags != 0L) {
          dirtyFlagsLocal |= sectionVisible ? 0x1000000L : 0x800000L;
        }
        sectionVisibility = sectionVisible ? 0 : 8;
      } else {
        sectionVisibility = 0;
      }
    } else {
      secondList = null;
      minuteSelected = 0;
      weeklyChecked = false;
      timeOffsetVisibility = 0;
      hourSelected = 0;
      subtitle = null;
      sunriseSunsetString = null;
      onceChecked = false;
      hourList = null;
      minuteList = null;
      weeklyVisibility = 0;
      secondSelected = 0;
      checkEnabled = false;
      sectionVisibility = 0;
      timeText = null;
      dailyCheckedObservable = null;
      optionRowVisibility = 0;
      offset = 0;
      dailyChecked = false;
      valueString = null;
      secondRowClick = null;
      actionClick = null;
      offsetListener = null;
      thirdRowClick = null;
      firstRowClick = null;
    }
    // The daily state is only needed for the shadow layout when the once state is off.
    boolean shadowVisible;
    // This block runs only when once is off in a pass that touched once, daily or the model; the
    // daily observable is re-registered under id 1 and its value replaces dailyChecked.
    if ((dirtyFlagsLocal & 0x80000L) != 0L) {
      ObservableBoolean dailyObservable =
          (model != null) ? model.getDailyChecked() : dailyCheckedObservable;
      shadowVisible = true;
      updateRegistration(1, dailyObservable);
      if (dailyObservable != null) {
        dailyChecked = dailyObservable.get();
      }
    } else {
      shadowVisible = true;
    }
    long shadowFlags = dirtyFlagsLocal & 0x40016L;
    int shadowVisibility;
    // shadowVisible stays true while once is checked and otherwise follows daily: once off with
    // daily on gives 0 (visible), and both off gives 8 (gone).
    if (shadowFlags != 0L) {
      if (!onceChecked) {
        shadowVisible = dailyChecked;
      }
      if (shadowFlags != 0L) {
        dirtyFlagsLocal |= shadowVisible ? 0x100000000L : 0x80000000L;
      }
      shadowVisibility = shadowVisible ? 0 : 8;
    } else {
      shadowVisibility = 0;
    }
    if ((dirtyFlagsLocal & 0x60044L) != 0L) {
      // Each wheel gets its selected index and its item list together, so a change to either bit
      // redraws the wheel with both current values.
      ViewBindingAdapterKt.loopView(hourWheel, hourSelected, hourList);
    }
    if ((dirtyFlagsLocal & 0x40124L) != 0L) {
      ViewBindingAdapterKt.loopView(minuteWheel, minuteSelected, minuteList);
    }
    if ((dirtyFlagsLocal & 0x4a004L) != 0L) {
      ViewBindingAdapterKt.loopView(secondWheel, secondSelected, secondList);
    }
    if ((dirtyFlagsLocal & 0x40404L) != 0L) {
      timeOffsetLayout.setVisibility(timeOffsetVisibility);
    }
    if ((dirtyFlagsLocal & 0x40804L) != 0L) {
      shadowLayoutH.setVisibility(weeklyVisibility);
      // The weekly state drives both shadowLayoutH's visibility and the weekly radio's checked
      // state.
      CompoundButtonBindingAdapter.setChecked(weeklyRadio, weeklyChecked);
    }
    if ((dirtyFlagsLocal & 0x40016L) != 0L) {
      shadowLayoutF.setVisibility(shadowVisibility);
    }
    if ((dirtyFlagsLocal & 0x40014L) != 0L) {
      TextBindingAdapter.setText(sunriseSunsetText, sunriseSunsetString);
      CompoundButtonBindingAdapter.setChecked(onceRadio, onceChecked);
    }
    if ((dirtyFlagsLocal & 0x40084L) != 0L) {
      TextBindingAdapter.setText(subtitleText, subtitle);
    }
    if ((dirtyFlagsLocal & 0x44004L) != 0L) {
      // The seek bar receives the offset, its listener and the fixed bounds -120 and 120.
      ViewBindingAdapterKt.timeOffsetSeekBar(offsetSeekBar, offset, offsetListener, -120, 120);
    }
    if ((dirtyFlagsLocal & 0x40004L) != 0L) {
      firstRow.setOnClickListener(firstRowClick);
      actionButton.setOnClickListener(actionClick);
      secondRow.setOnClickListener(secondRowClick);
      thirdRow.setOnClickListener(thirdRowClick);
    }
    if ((dirtyFlagsLocal & 0x41004L) != 0L) {
      optionRow.setVisibility(optionRowVisibility);
    }
    if ((dirtyFlagsLocal & 0x40005L) != 0L) {
      // Both text views show the same time text value.
      TextBindingAdapter.setText(titleText, timeText);
      TextBindingAdapter.setText(captionText, timeText);
    }
    if ((dirtyFlagsLocal & 0x50004L) != 0L) {
      sectionLayout.setVisibility(sectionVisibility);
    }
    if ((dirtyFlagsLocal & 0x4000cL) != 0L) {
      TextBindingAdapter.setText(valueText, valueString);
    }
    if ((dirtyFlagsLocal & 0x40204L) != 0L) {
      // One enabled flag applies to all three radios.
      onceRadio.setEnabled(checkEnabled);
      dailyRadio.setEnabled(checkEnabled);
      weeklyRadio.setEnabled(checkEnabled);
    }
    // Inverse listeners are attached only on a full rebind, that is after construction or
    // invalidateAll, since the listener objects themselves never change.
    if ((dirtyFlagsLocal & 0x40000L) != 0L) {
      CompoundButtonBindingAdapter.setListeners(onceRadio, null, firstCheckedListener);
      CompoundButtonBindingAdapter.setListeners(dailyRadio, null, secondCheckedListener);
      CompoundButtonBindingAdapter.setListeners(weeklyRadio, null, thirdCheckedListener);
    }
    // Applied when daily, the model or a full rebind is flagged; when once is off, the value may
    // have been refreshed by the shadow step above.
    if ((dirtyFlagsLocal & 0x40006L) != 0L) {
      CompoundButtonBindingAdapter.setChecked(dailyRadio, dailyChecked);
    }
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    if (2 == variableId) {
      setModel((TimerSettingXmlModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }
}
