/*
 * Resolves Android data binding requests for the app's layouts by turning a layout resource id
 * into a binding object built on an already inflated view. A static table maps each layout id to a
 * local index from 1 to 92, and getDataBinder uses that index to pick one of two factory methods.
 * The chosen factory checks the root view's tag string and constructs the matching BindingImpl
 * class, or throws if the tag does not match. LayoutTagLookup holds the reverse map from tag
 * string to layout id, which getLayoutId uses. Both static tables are filled when their class is
 * initialised, before any lookup runs.
 */
package com.solmeno.id3.ui;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.solmeno.id3.ui.databinding.ActivityAboutBindingImpl;
import com.solmeno.id3.ui.databinding.ActivityChangePasswordBindingImpl;
import com.solmeno.id3.ui.databinding.ActivityDeviceAddBindingImpl;
import com.solmeno.id3.ui.databinding.ActivityDeviceAddWifiCurtainBindingImpl;
import com.solmeno.id3.ui.databinding.ActivityDeviceExistBindingImpl;
import com.solmeno.id3.ui.databinding.ActivityDeviceManageBindingImpl;
import com.solmeno.id3.ui.databinding.ActivityDevicePointBindingImpl;
import com.solmeno.id3.ui.databinding.ActivityDevicePositionBindingImpl;
import com.solmeno.id3.ui.databinding.ActivityDevicePositionWarningBindingImpl;
import com.solmeno.id3.ui.databinding.ActivityDeviceSetLimitStepBindingImpl;
import com.solmeno.id3.ui.databinding.ActivityDeviceSettingBindingImpl;
import com.solmeno.id3.ui.databinding.ActivityDeviceSwitchModeBindingImpl;
import com.solmeno.id3.ui.databinding.ActivityFeedbackBindingImpl;
import com.solmeno.id3.ui.databinding.ActivityFeedbackMediaBindingImpl;
import com.solmeno.id3.ui.databinding.ActivityForgotPasswordBindingImpl;
import com.solmeno.id3.ui.databinding.ActivityHubListUpdateBindingImpl;
import com.solmeno.id3.ui.databinding.ActivityHubManageBindingImpl;
import com.solmeno.id3.ui.databinding.ActivityHubSettingBindingImpl;
import com.solmeno.id3.ui.databinding.ActivityHubUpdateBindingImpl;
import com.solmeno.id3.ui.databinding.ActivityIntegrationLinkBindingImpl;
import com.solmeno.id3.ui.databinding.ActivityLocationManageBindingImpl;
import com.solmeno.id3.ui.databinding.ActivityLocationMapBindingImpl;
import com.solmeno.id3.ui.databinding.ActivityLocationSettingBindingImpl;
import com.solmeno.id3.ui.databinding.ActivityMainBindingImpl;
import com.solmeno.id3.ui.databinding.ActivityNameBindingImpl;
import com.solmeno.id3.ui.databinding.ActivityOneWayPointBindingImpl;
import com.solmeno.id3.ui.databinding.ActivityPersonalSetupBindingImpl;
import com.solmeno.id3.ui.databinding.ActivityPictureBindingImpl;
import com.solmeno.id3.ui.databinding.ActivityPictureCropBindingImpl;
import com.solmeno.id3.ui.databinding.ActivityPowerSwitchBindingImpl;
import com.solmeno.id3.ui.databinding.ActivityProSceenBindingImpl;
import com.solmeno.id3.ui.databinding.ActivityPushMessageBindingImpl;
import com.solmeno.id3.ui.databinding.ActivityPushMessagesBindingImpl;
import com.solmeno.id3.ui.databinding.ActivityRecyclerviewBindingImpl;
import com.solmeno.id3.ui.databinding.ActivityRollerShadeBindingImpl;
import com.solmeno.id3.ui.databinding.ActivityRoomChooseBindingImpl;
import com.solmeno.id3.ui.databinding.ActivityRoomDeviceBindingImpl;
import com.solmeno.id3.ui.databinding.ActivityRoomInfoBindingImpl;
import com.solmeno.id3.ui.databinding.ActivityRoomManageBindingImpl;
import com.solmeno.id3.ui.databinding.ActivityRoomSettingBindingImpl;
import com.solmeno.id3.ui.databinding.ActivitySceneExecuteBindingImpl;
import com.solmeno.id3.ui.databinding.ActivitySceneSettingBindingImpl;
import com.solmeno.id3.ui.databinding.ActivitySettingBindingImpl;
import com.solmeno.id3.ui.databinding.ActivitySignInBindingImpl;
import com.solmeno.id3.ui.databinding.ActivitySignUpBindingImpl;
import com.solmeno.id3.ui.databinding.ActivitySystemIntegrationBindingImpl;
import com.solmeno.id3.ui.databinding.ActivityTimerAddBindingImpl;
import com.solmeno.id3.ui.databinding.ActivityTimerManagerBindingImpl;
import com.solmeno.id3.ui.databinding.ActivityTimerSettingBindingImpl;
import com.solmeno.id3.ui.databinding.ActivityVenetianBlindBindingImpl;
import com.solmeno.id3.ui.databinding.ActivityVerticalBlindBindingImpl;
import com.solmeno.id3.ui.databinding.ActivityWelcomeBindingImpl;
import com.solmeno.id3.ui.databinding.AndroidDialogItemBindingImpl;
import com.solmeno.id3.ui.databinding.ControlAngleBottomLayoutBindingImpl;
import com.solmeno.id3.ui.databinding.ControlBottomLayoutBindingImpl;
import com.solmeno.id3.ui.databinding.ControlLayoutBindingImpl;
import com.solmeno.id3.ui.databinding.ControlTitleLayoutBindingImpl;
import com.solmeno.id3.ui.databinding.ControlTitleLayoutVerticalBindingImpl;
import com.solmeno.id3.ui.databinding.FragmentRecyclerviewBindingImpl;
import com.solmeno.id3.ui.databinding.FragmentSettingBindingImpl;
import com.solmeno.id3.ui.databinding.ItemDeviceExistChildBindingImpl;
import com.solmeno.id3.ui.databinding.ItemDeviceExistGroupBindingImpl;
import com.solmeno.id3.ui.databinding.ItemDeviceManagerBindingImpl;
import com.solmeno.id3.ui.databinding.ItemDeviceManagerRoomBindingImpl;
import com.solmeno.id3.ui.databinding.ItemDeviceOrHubBindingImpl;
import com.solmeno.id3.ui.databinding.ItemDeviceSceneChooseBindingImpl;
import com.solmeno.id3.ui.databinding.ItemDeviceSwitchModeBindingImpl;
import com.solmeno.id3.ui.databinding.ItemFeedbackBindingImpl;
import com.solmeno.id3.ui.databinding.ItemHubBindingImpl;
import com.solmeno.id3.ui.databinding.ItemHubUpdateBindingImpl;
import com.solmeno.id3.ui.databinding.ItemLocationAccountBindingImpl;
import com.solmeno.id3.ui.databinding.ItemLocationBindingImpl;
import com.solmeno.id3.ui.databinding.ItemPictureBindingImpl;
import com.solmeno.id3.ui.databinding.ItemPushMessageBindingImpl;
import com.solmeno.id3.ui.databinding.ItemRoomBindingImpl;
import com.solmeno.id3.ui.databinding.ItemRoomChooseBindingImpl;
import com.solmeno.id3.ui.databinding.ItemRoomDeviceBindingImpl;
import com.solmeno.id3.ui.databinding.ItemRoomIndicatorBindingImpl;
import com.solmeno.id3.ui.databinding.ItemRoomManagerBindingImpl;
import com.solmeno.id3.ui.databinding.ItemRoomSettingBindingImpl;
import com.solmeno.id3.ui.databinding.ItemSceneBindingImpl;
import com.solmeno.id3.ui.databinding.ItemSceneDeviceBindingImpl;
import com.solmeno.id3.ui.databinding.ItemTimeManageBindingImpl;
import com.solmeno.id3.ui.databinding.ItemTimerBindingImpl;
import com.solmeno.id3.ui.databinding.ItemTimerDayBindingImpl;
import com.solmeno.id3.ui.databinding.ItemWifiBindingImpl;
import com.solmeno.id3.ui.databinding.LayoutCustomDialogBindingImpl;
import com.solmeno.id3.ui.databinding.LayoutCustomEdittextDialogBindingImpl;
import com.solmeno.id3.ui.databinding.LayoutEmptyMainBindingImpl;
import com.solmeno.id3.ui.databinding.LayoutPictureBindingImpl;
import com.solmeno.id3.ui.databinding.LayoutRoomControlBindingImpl;
import com.solmeno.id3.ui.databinding.LayoutSceneControlBindingImpl;
import com.draperhome.app.draper.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import unnamed.BindingComponent;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;

/**
 * Holds no instance fields, so every instance behaves the same and shares the two static tables.
 * The index constants, layoutIndexById, the two factory switches and LayoutTagLookup.tagToLayoutId
 * must stay in step: a layout missing from any one of them is either not found (null or 0 is
 * returned) or rejected with an exception.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Local indexes run without gaps from 1 to 92. They must be positive, because SparseIntArray.get
   * returns 0 for a missing key and getDataBinder treats 0 as "not a layout of this mapper". The
   * value also picks the factory: (index - 1) / 50 gives 0 for indexes 1 to 50
   * (createBindingFirstHalf) and 1 for indexes 51 to 92 (createBindingSecondHalf).
   */
  private static final int LAYOUT_ACTIVITYABOUT = 1;

  private static final int LAYOUT_ACTIVITYCHANGEPASSWORD = 2;

  private static final int LAYOUT_ACTIVITYDEVICEADD = 3;

  private static final int LAYOUT_ACTIVITYDEVICEADDWIFICURTAIN = 4;

  private static final int LAYOUT_ACTIVITYDEVICEEXIST = 5;

  private static final int LAYOUT_ACTIVITYDEVICEMANAGE = 6;

  private static final int LAYOUT_ACTIVITYDEVICEPOINT = 7;

  private static final int LAYOUT_ACTIVITYDEVICEPOSITION = 8;

  private static final int LAYOUT_ACTIVITYDEVICEPOSITIONWARNING = 9;

  private static final int LAYOUT_ACTIVITYDEVICESETLIMITSTEP = 10;

  private static final int LAYOUT_ACTIVITYDEVICESETTING = 11;

  private static final int LAYOUT_ACTIVITYDEVICESWITCHMODE = 12;

  private static final int LAYOUT_ACTIVITYFEEDBACK = 13;

  private static final int LAYOUT_ACTIVITYFEEDBACKMEDIA = 14;

  private static final int LAYOUT_ACTIVITYFORGOTPASSWORD = 15;

  private static final int LAYOUT_ACTIVITYHUBLISTUPDATE = 16;

  private static final int LAYOUT_ACTIVITYHUBMANAGE = 17;

  private static final int LAYOUT_ACTIVITYHUBSETTING = 18;

  private static final int LAYOUT_ACTIVITYHUBUPDATE = 19;

  private static final int LAYOUT_ACTIVITYINTEGRATIONLINK = 20;

  private static final int LAYOUT_ACTIVITYLOCATIONMANAGE = 21;

  private static final int LAYOUT_ACTIVITYLOCATIONMAP = 22;

  private static final int LAYOUT_ACTIVITYLOCATIONSETTING = 23;

  private static final int LAYOUT_ACTIVITYMAIN = 24;

  private static final int LAYOUT_ACTIVITYNAME = 25;

  private static final int LAYOUT_ACTIVITYONEWAYPOINT = 26;

  private static final int LAYOUT_ACTIVITYPERSONALSETUP = 27;

  private static final int LAYOUT_ACTIVITYPICTURE = 28;

  private static final int LAYOUT_ACTIVITYPICTURECROP = 29;

  private static final int LAYOUT_ACTIVITYPOWERSWITCH = 30;

  private static final int LAYOUT_ACTIVITYPROSCEEN = 31;

  private static final int LAYOUT_ACTIVITYPUSHMESSAGE = 32;

  private static final int LAYOUT_ACTIVITYPUSHMESSAGES = 33;

  private static final int LAYOUT_ACTIVITYRECYCLERVIEW = 34;

  private static final int LAYOUT_ACTIVITYROLLERSHADE = 35;

  private static final int LAYOUT_ACTIVITYROOMCHOOSE = 36;

  private static final int LAYOUT_ACTIVITYROOMDEVICE = 37;

  private static final int LAYOUT_ACTIVITYROOMINFO = 38;

  private static final int LAYOUT_ACTIVITYROOMMANAGE = 39;

  private static final int LAYOUT_ACTIVITYROOMSETTING = 40;

  private static final int LAYOUT_ACTIVITYSCENEEXECUTE = 41;

  private static final int LAYOUT_ACTIVITYSCENESETTING = 42;

  private static final int LAYOUT_ACTIVITYSETTING = 43;

  private static final int LAYOUT_ACTIVITYSIGNIN = 44;

  private static final int LAYOUT_ACTIVITYSIGNUP = 45;

  private static final int LAYOUT_ACTIVITYSYSTEMINTEGRATION = 46;

  private static final int LAYOUT_ACTIVITYTIMERADD = 47;

  private static final int LAYOUT_ACTIVITYTIMERMANAGER = 48;

  private static final int LAYOUT_ACTIVITYTIMERSETTING = 49;

  /**
   * Index 50 is the highest value that still goes to the first factory: (50 - 1) / 50 = 49 / 50 =
   * 0 in integer division. Its case must therefore live in createBindingFirstHalf.
   */
  private static final int LAYOUT_ACTIVITYVENETIANBLIND = 50;

  /**
   * Index 51 is the lowest value that goes to the second factory: (51 - 1) / 50 = 1. Renumbering
   * these constants without moving their cases to the matching switch would send the request to a
   * switch with no case for it, and null would be returned.
   */
  private static final int LAYOUT_ACTIVITYVERTICALBLIND = 51;

  private static final int LAYOUT_ACTIVITYWELCOME = 52;

  private static final int LAYOUT_ANDROIDDIALOGITEM = 53;

  private static final int LAYOUT_CONTROLANGLEBOTTOMLAYOUT = 54;

  private static final int LAYOUT_CONTROLBOTTOMLAYOUT = 55;

  private static final int LAYOUT_CONTROLLAYOUT = 56;

  private static final int LAYOUT_CONTROLTITLELAYOUT = 57;

  private static final int LAYOUT_CONTROLTITLELAYOUTVERTICAL = 58;

  private static final int LAYOUT_FRAGMENTRECYCLERVIEW = 59;

  private static final int LAYOUT_FRAGMENTSETTING = 60;

  private static final int LAYOUT_ITEMDEVICEEXISTCHILD = 61;

  private static final int LAYOUT_ITEMDEVICEEXISTGROUP = 62;

  private static final int LAYOUT_ITEMDEVICEMANAGER = 63;

  private static final int LAYOUT_ITEMDEVICEMANAGERROOM = 64;

  private static final int LAYOUT_ITEMDEVICEORHUB = 65;

  private static final int LAYOUT_ITEMDEVICESCENECHOOSE = 66;

  private static final int LAYOUT_ITEMDEVICESWITCHMODE = 67;

  private static final int LAYOUT_ITEMFEEDBACK = 68;

  private static final int LAYOUT_ITEMHUB = 69;

  private static final int LAYOUT_ITEMHUBUPDATE = 70;

  private static final int LAYOUT_ITEMLOCATION = 71;

  private static final int LAYOUT_ITEMLOCATIONACCOUNT = 72;

  private static final int LAYOUT_ITEMPICTURE = 73;

  private static final int LAYOUT_ITEMPUSHMESSAGE = 74;

  private static final int LAYOUT_ITEMROOM = 75;

  private static final int LAYOUT_ITEMROOMCHOOSE = 76;

  private static final int LAYOUT_ITEMROOMDEVICE = 77;

  private static final int LAYOUT_ITEMROOMINDICATOR = 78;

  private static final int LAYOUT_ITEMROOMMANAGER = 79;

  private static final int LAYOUT_ITEMROOMSETTING = 80;

  private static final int LAYOUT_ITEMSCENE = 81;

  private static final int LAYOUT_ITEMSCENEDEVICE = 82;

  private static final int LAYOUT_ITEMTIMEMANAGE = 83;

  private static final int LAYOUT_ITEMTIMER = 84;

  private static final int LAYOUT_ITEMTIMERDAY = 85;

  private static final int LAYOUT_ITEMWIFI = 86;

  private static final int LAYOUT_LAYOUTCUSTOMDIALOG = 87;

  private static final int LAYOUT_LAYOUTCUSTOMEDITTEXTDIALOG = 88;

  private static final int LAYOUT_LAYOUTEMPTYMAIN = 89;

  private static final int LAYOUT_LAYOUTPICTURE = 90;

  private static final int LAYOUT_LAYOUTROOMCONTROL = 91;

  /**
   * The highest index, 92, equals the number of entries in both lookup tables and the capacity
   * hints passed to their constructors. A new layout numbered 93 would still go to the second
   * factory ((93 - 1) / 50 = 1). An index of 101 or more would give 2, which the dispatch switch
   * does not handle, so null would be returned.
   */
  private static final int LAYOUT_LAYOUTSCENECONTROL = 92;

  /**
   * Maps an R.layout resource id to the local index constant. It is public and static, so any code
   * in the process can read it, and it is filled once in the static block below. The capacity of
   * 92 matches the number of put calls, so the backing arrays do not need to grow during
   * initialisation.
   */
  public static final SparseIntArray layoutIndexById = new SparseIntArray(92);

  static {
    // SparseIntArray keeps its keys sorted and finds them by binary search, so put order does not
    // affect lookups. A duplicate layout id would overwrite the earlier index instead of adding a
    // second entry.
    layoutIndexById.put(R.layout.activity_about, LAYOUT_ACTIVITYABOUT);
    layoutIndexById.put(R.layout.activity_change_password, LAYOUT_ACTIVITYCHANGEPASSWORD);
    layoutIndexById.put(R.layout.activity_device_add, LAYOUT_ACTIVITYDEVICEADD);
    layoutIndexById.put(R.layout.activity_device_add_wifi_curtain, LAYOUT_ACTIVITYDEVICEADDWIFICURTAIN);
    layoutIndexById.put(R.layout.activity_device_exist, LAYOUT_ACTIVITYDEVICEEXIST);
    layoutIndexById.put(R.layout.activity_device_manage, LAYOUT_ACTIVITYDEVICEMANAGE);
    layoutIndexById.put(R.layout.activity_device_point, LAYOUT_ACTIVITYDEVICEPOINT);
    layoutIndexById.put(R.layout.activity_device_position, LAYOUT_ACTIVITYDEVICEPOSITION);
    layoutIndexById.put(R.layout.activity_device_position_warning, LAYOUT_ACTIVITYDEVICEPOSITIONWARNING);
    layoutIndexById.put(R.layout.activity_device_set_limit_step, LAYOUT_ACTIVITYDEVICESETLIMITSTEP);
    layoutIndexById.put(R.layout.activity_device_setting, LAYOUT_ACTIVITYDEVICESETTING);
    layoutIndexById.put(R.layout.activity_device_switch_mode, LAYOUT_ACTIVITYDEVICESWITCHMODE);
    layoutIndexById.put(R.layout.activity_feedback, LAYOUT_ACTIVITYFEEDBACK);
    layoutIndexById.put(R.layout.activity_feedback_media, LAYOUT_ACTIVITYFEEDBACKMEDIA);
    layoutIndexById.put(R.layout.activity_forgot_password, LAYOUT_ACTIVITYFORGOTPASSWORD);
    layoutIndexById.put(R.layout.activity_hub_list_update, LAYOUT_ACTIVITYHUBLISTUPDATE);
    layoutIndexById.put(R.layout.activity_hub_manage, LAYOUT_ACTIVITYHUBMANAGE);
    layoutIndexById.put(R.layout.activity_hub_setting, LAYOUT_ACTIVITYHUBSETTING);
    layoutIndexById.put(R.layout.activity_hub_update, LAYOUT_ACTIVITYHUBUPDATE);
    layoutIndexById.put(R.layout.activity_integration_link, LAYOUT_ACTIVITYINTEGRATIONLINK);
    layoutIndexById.put(R.layout.activity_location_manage, LAYOUT_ACTIVITYLOCATIONMANAGE);
    layoutIndexById.put(R.layout.activity_location_map, LAYOUT_ACTIVITYLOCATIONMAP);
    layoutIndexById.put(R.layout.activity_location_setting, LAYOUT_ACTIVITYLOCATIONSETTING);
    layoutIndexById.put(com.libra.wheelview.R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    layoutIndexById.put(R.layout.activity_name, LAYOUT_ACTIVITYNAME);
    layoutIndexById.put(R.layout.activity_one_way_point, LAYOUT_ACTIVITYONEWAYPOINT);
    layoutIndexById.put(R.layout.activity_personal_setup, LAYOUT_ACTIVITYPERSONALSETUP);
    layoutIndexById.put(R.layout.activity_picture, LAYOUT_ACTIVITYPICTURE);
    layoutIndexById.put(R.layout.activity_picture_crop, LAYOUT_ACTIVITYPICTURECROP);
    layoutIndexById.put(R.layout.activity_power_switch, LAYOUT_ACTIVITYPOWERSWITCH);
    layoutIndexById.put(R.layout.activity_pro_sceen, LAYOUT_ACTIVITYPROSCEEN);
    // activity_push_message and activity_push_messages are separate layouts with separate indexes
    // (32 and 33). Their tags differ by one letter, and the factory compares the whole string, so
    // each view reaches only its own binding class.
    layoutIndexById.put(R.layout.activity_push_message, LAYOUT_ACTIVITYPUSHMESSAGE);
    layoutIndexById.put(R.layout.activity_push_messages, LAYOUT_ACTIVITYPUSHMESSAGES);
    layoutIndexById.put(R.layout.activity_recyclerview, LAYOUT_ACTIVITYRECYCLERVIEW);
    layoutIndexById.put(R.layout.activity_roller_shade, LAYOUT_ACTIVITYROLLERSHADE);
    layoutIndexById.put(R.layout.activity_room_choose, LAYOUT_ACTIVITYROOMCHOOSE);
    layoutIndexById.put(R.layout.activity_room_device, LAYOUT_ACTIVITYROOMDEVICE);
    layoutIndexById.put(R.layout.activity_room_info, LAYOUT_ACTIVITYROOMINFO);
    layoutIndexById.put(R.layout.activity_room_manage, LAYOUT_ACTIVITYROOMMANAGE);
    layoutIndexById.put(R.layout.activity_room_setting, LAYOUT_ACTIVITYROOMSETTING);
    layoutIndexById.put(R.layout.activity_scene_execute, LAYOUT_ACTIVITYSCENEEXECUTE);
    layoutIndexById.put(R.layout.activity_scene_setting, LAYOUT_ACTIVITYSCENESETTING);
    layoutIndexById.put(R.layout.activity_setting, LAYOUT_ACTIVITYSETTING);
    layoutIndexById.put(R.layout.activity_sign_in, LAYOUT_ACTIVITYSIGNIN);
    layoutIndexById.put(R.layout.activity_sign_up, LAYOUT_ACTIVITYSIGNUP);
    layoutIndexById.put(R.layout.activity_system_integration, LAYOUT_ACTIVITYSYSTEMINTEGRATION);
    layoutIndexById.put(R.layout.activity_timer_add, LAYOUT_ACTIVITYTIMERADD);
    layoutIndexById.put(R.layout.activity_timer_manager, LAYOUT_ACTIVITYTIMERMANAGER);
    layoutIndexById.put(R.layout.activity_timer_setting, LAYOUT_ACTIVITYTIMERSETTING);
    layoutIndexById.put(R.layout.activity_venetian_blind, LAYOUT_ACTIVITYVENETIANBLIND);
    layoutIndexById.put(R.layout.activity_vertical_blind, LAYOUT_ACTIVITYVERTICALBLIND);
    layoutIndexById.put(R.layout.activity_welcome, LAYOUT_ACTIVITYWELCOME);
    layoutIndexById.put(R.layout.android_dialog_item, LAYOUT_ANDROIDDIALOGITEM);
    layoutIndexById.put(R.layout.control_angle_bottom_layout, LAYOUT_CONTROLANGLEBOTTOMLAYOUT);
    layoutIndexById.put(R.layout.control_bottom_layout, LAYOUT_CONTROLBOTTOMLAYOUT);
    layoutIndexById.put(R.layout.control_layout, LAYOUT_CONTROLLAYOUT);
    layoutIndexById.put(R.layout.control_title_layout, LAYOUT_CONTROLTITLELAYOUT);
    layoutIndexById.put(R.layout.control_title_layout_vertical, LAYOUT_CONTROLTITLELAYOUTVERTICAL);
    layoutIndexById.put(R.layout.fragment_recyclerview, LAYOUT_FRAGMENTRECYCLERVIEW);
    layoutIndexById.put(R.layout.fragment_setting, LAYOUT_FRAGMENTSETTING);
    layoutIndexById.put(R.layout.item_device_exist_child, LAYOUT_ITEMDEVICEEXISTCHILD);
    layoutIndexById.put(R.layout.item_device_exist_group, LAYOUT_ITEMDEVICEEXISTGROUP);
    layoutIndexById.put(R.layout.item_device_manager, LAYOUT_ITEMDEVICEMANAGER);
    layoutIndexById.put(R.layout.item_device_manager_room, LAYOUT_ITEMDEVICEMANAGERROOM);
    layoutIndexById.put(R.layout.item_device_or_hub, LAYOUT_ITEMDEVICEORHUB);
    layoutIndexById.put(R.layout.item_device_scene_choose, LAYOUT_ITEMDEVICESCENECHOOSE);
    layoutIndexById.put(R.layout.item_device_switch_mode, LAYOUT_ITEMDEVICESWITCHMODE);
    layoutIndexById.put(R.layout.item_feedback, LAYOUT_ITEMFEEDBACK);
    layoutIndexById.put(R.layout.item_hub, LAYOUT_ITEMHUB);
    layoutIndexById.put(R.layout.item_hub_update, LAYOUT_ITEMHUBUPDATE);
    layoutIndexById.put(R.layout.item_location, LAYOUT_ITEMLOCATION);
    layoutIndexById.put(R.layout.item_location_account, LAYOUT_ITEMLOCATIONACCOUNT);
    layoutIndexById.put(R.layout.item_picture, LAYOUT_ITEMPICTURE);
    layoutIndexById.put(R.layout.item_push_message, LAYOUT_ITEMPUSHMESSAGE);
    layoutIndexById.put(R.layout.item_room, LAYOUT_ITEMROOM);
    layoutIndexById.put(R.layout.item_room_choose, LAYOUT_ITEMROOMCHOOSE);
    layoutIndexById.put(R.layout.item_room_device, LAYOUT_ITEMROOMDEVICE);
    layoutIndexById.put(R.layout.item_room_indicator, LAYOUT_ITEMROOMINDICATOR);
    layoutIndexById.put(R.layout.item_room_manager, LAYOUT_ITEMROOMMANAGER);
    layoutIndexById.put(R.layout.item_room_setting, LAYOUT_ITEMROOMSETTING);
    layoutIndexById.put(R.layout.item_scene, LAYOUT_ITEMSCENE);
    layoutIndexById.put(R.layout.item_scene_device, LAYOUT_ITEMSCENEDEVICE);
    layoutIndexById.put(R.layout.item_time_manage, LAYOUT_ITEMTIMEMANAGE);
    layoutIndexById.put(R.layout.item_timer, LAYOUT_ITEMTIMER);
    layoutIndexById.put(R.layout.item_timer_day, LAYOUT_ITEMTIMERDAY);
    layoutIndexById.put(R.layout.item_wifi, LAYOUT_ITEMWIFI);
    layoutIndexById.put(R.layout.layout_custom_dialog, LAYOUT_LAYOUTCUSTOMDIALOG);
    layoutIndexById.put(R.layout.layout_custom_edittext_dialog, LAYOUT_LAYOUTCUSTOMEDITTEXTDIALOG);
    layoutIndexById.put(R.layout.layout_empty_main, LAYOUT_LAYOUTEMPTYMAIN);
    layoutIndexById.put(R.layout.layout_picture, LAYOUT_LAYOUTPICTURE);
    layoutIndexById.put(R.layout.layout_room_control, LAYOUT_LAYOUTROOMCONTROL);
    // The last of the 92 puts. After this block runs, any layout id not listed here returns 0 from
    // get and is ignored by getDataBinder.
    layoutIndexById.put(R.layout.layout_scene_control, LAYOUT_LAYOUTSCENECONTROL);
  }

  /**
   * Returns a new one-element list on each call, holding a new instance of the data binding
   * library's base adapters mapper. The data binding runtime gathers these dependencies so that
   * layouts and binding ids outside this mapper can also be resolved.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 1 matches the single mapper added.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Builds a binding for one inflated root view. The layout id is first turned into a local index.
   * Ids unknown here give 0 and fall through to the final null, so the runtime can try other
   * mappers. Known ids need a non-null view tag, then go to one of the two factories by index
   * range. The bindingComponent argument is cast to the app's BindingComponent type, so a
   * component of any other class causes a ClassCastException. A null component passes the cast
   * unchanged.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    // A layout id with no entry returns SparseIntArray's default of 0. This includes 0 itself and
    // any id from a module that registers its own mapper.
    int localizedLayoutId = layoutIndexById.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only after the id is known, so views from unrelated layouts are never
      // checked. The factories then compare this tag against the exact expected string.
      final Object tag = view.getTag();
      // A known layout whose root view has no tag cannot be matched to a binding class, so this
      // fails at once instead of returning null. A null return would let the caller carry on
      // without a binding.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // layouts are split over two factory methods of 50 entries each
      switch((localizedLayoutId - 1) / 50) {
        // Worked example: index 1 (activity_about) gives (1 - 1) / 50 = 0, and index 50
        // (activity_venetian_blind) gives 49 / 50 = 0, so both land here. The same tag object read
        // above is passed on, so the factory does not read the view's tag again.
        case 0: {
          return createBindingFirstHalf((BindingComponent) bindingComponent, view, localizedLayoutId, tag);
        }
        // Worked example: LayoutTagLookup maps "layout/item_wifi_0" to R.layout.item_wifi.
        // layoutIndexById maps that id to 86, and (86 - 1) / 50 = 85 / 50 = 1, so the request
        // reaches createBindingSecondHalf. There the LAYOUT_ITEMWIFI case checks the tag and
        // constructs ItemWifiBindingImpl.
        case 1: {
          return createBindingSecondHalf((BindingComponent) bindingComponent, view, localizedLayoutId, tag);
        }
      }
    }
    // Reached for unknown layout ids, and in principle for a quotient other than 0 or 1, which
    // indexes 1 to 92 cannot produce.
    return null;
  }

  /**
   * Variant for a layout whose binding spans several root views. A null or empty array returns
   * null before any lookup, so views[0] is never read out of bounds.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    // Uses the same lookup and the same 0-means-unknown rule as the single-view overload. Only the
    // first view's tag is checked against null.
    int localizedLayoutId = layoutIndexById.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Reverse lookup from a view tag string to an R.layout id, backed by
   * LayoutTagLookup.tagToLayoutId. Both a null tag and an unknown tag give 0, the same "not found"
   * value that layoutIndexById uses. The result can be passed straight to getDataBinder.
   */
  @Override
  public int getLayoutId(String tag) {
    // Checked first so that null never reaches HashMap.get. It returns 0 at once, like an unknown
    // tag.
    if (tag == null) {
      return 0;
    }
    // The tag must match a key exactly. For example, "layout/item_room" without the "_0" ending,
    // or a string that differs only in letter case, returns null here and therefore 0.
    Integer tmpVal = LayoutTagLookup.tagToLayoutId.get(tag);
    // The null check comes before unboxing, because unboxing a null Integer into the int return
    // would throw a NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  /** Names a variable id for the runtime's messages; this build has no BR name table. */
  @Override
  public String convertBrIdToString(int localId) {
    return null;
  }

  /**
   * Constructs bindings for local indexes 1 to 50. Each case accepts one exact tag string and
   * otherwise throws IllegalArgumentException. The method is public and can be called with any
   * index or tag, so it does not rely on getDataBinder's earlier null check. A null tag simply
   * fails the equals test and reaches the throw, whose message then ends in "Received: null".
   */
  public final ViewDataBinding createBindingFirstHalf(BindingComponent bindingComponent, View view,
      int localizedLayoutId, Object tag) {
    // Cases switch on the local index, not the resource id. Resource ids are not constant
    // expressions a switch could always use, whereas the index constants are compile-time ints.
    switch(localizedLayoutId) {
      // Index 1 is the first value this switch handles. Any index below 1 has no case here and
      // ends at the final null.
      case  LAYOUT_ACTIVITYABOUT: {
        // The call is written as literal.equals(tag), so a null tag yields false instead of a
        // NullPointerException. Because the whole string is compared, a tag for another layout
        // cannot match even if it shares a prefix.
        if ("layout/activity_about_0".equals(tag)) {
          return new ActivityAboutBindingImpl(bindingComponent, view);
        }
        // A known layout with a tag from a different layout means the view was not inflated from
        // activity_about. The binding would then look for views that are not there, so the call
        // throws instead of returning something. The received tag is included in the message to
        // show which layout the view actually came from.
        throw new IllegalArgumentException("The tag for activity_about is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCHANGEPASSWORD: {
        if ("layout/activity_change_password_0".equals(tag)) {
          return new ActivityChangePasswordBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_change_password is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYDEVICEADD: {
        if ("layout/activity_device_add_0".equals(tag)) {
          return new ActivityDeviceAddBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_device_add is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYDEVICEADDWIFICURTAIN: {
        if ("layout/activity_device_add_wifi_curtain_0".equals(tag)) {
          return new ActivityDeviceAddWifiCurtainBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_device_add_wifi_curtain is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYDEVICEEXIST: {
        if ("layout/activity_device_exist_0".equals(tag)) {
          return new ActivityDeviceExistBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_device_exist is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYDEVICEMANAGE: {
        if ("layout/activity_device_manage_0".equals(tag)) {
          return new ActivityDeviceManageBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_device_manage is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYDEVICEPOINT: {
        if ("layout/activity_device_point_0".equals(tag)) {
          return new ActivityDevicePointBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_device_point is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYDEVICEPOSITION: {
        if ("layout/activity_device_position_0".equals(tag)) {
          return new ActivityDevicePositionBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_device_position is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYDEVICEPOSITIONWARNING: {
        if ("layout/activity_device_position_warning_0".equals(tag)) {
          return new ActivityDevicePositionWarningBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_device_position_warning is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYDEVICESETLIMITSTEP: {
        if ("layout/activity_device_set_limit_step_0".equals(tag)) {
          return new ActivityDeviceSetLimitStepBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_device_set_limit_step is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYDEVICESETTING: {
        if ("layout/activity_device_setting_0".equals(tag)) {
          return new ActivityDeviceSettingBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_device_setting is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYDEVICESWITCHMODE: {
        if ("layout/activity_device_switch_mode_0".equals(tag)) {
          return new ActivityDeviceSwitchModeBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_device_switch_mode is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYFEEDBACK: {
        if ("layout/activity_feedback_0".equals(tag)) {
          return new ActivityFeedbackBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_feedback is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYFEEDBACKMEDIA: {
        if ("layout/activity_feedback_media_0".equals(tag)) {
          return new ActivityFeedbackMediaBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_feedback_media is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYFORGOTPASSWORD: {
        if ("layout/activity_forgot_password_0".equals(tag)) {
          return new ActivityForgotPasswordBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_forgot_password is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYHUBLISTUPDATE: {
        if ("layout/activity_hub_list_update_0".equals(tag)) {
          return new ActivityHubListUpdateBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_hub_list_update is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYHUBMANAGE: {
        if ("layout/activity_hub_manage_0".equals(tag)) {
          return new ActivityHubManageBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_hub_manage is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYHUBSETTING: {
        if ("layout/activity_hub_setting_0".equals(tag)) {
          return new ActivityHubSettingBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_hub_setting is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYHUBUPDATE: {
        if ("layout/activity_hub_update_0".equals(tag)) {
          return new ActivityHubUpdateBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_hub_update is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYINTEGRATIONLINK: {
        if ("layout/activity_integration_link_0".equals(tag)) {
          return new ActivityIntegrationLinkBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_integration_link is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYLOCATIONMANAGE: {
        if ("layout/activity_location_manage_0".equals(tag)) {
          return new ActivityLocationManageBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_location_manage is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYLOCATIONMAP: {
        if ("layout/activity_location_map_0".equals(tag)) {
          return new ActivityLocationMapBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_location_map is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYLOCATIONSETTING: {
        if ("layout/activity_location_setting_0".equals(tag)) {
          return new ActivityLocationSettingBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_location_setting is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMAIN: {
        if ("layout/activity_main_0".equals(tag)) {
          return new ActivityMainBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYNAME: {
        if ("layout/activity_name_0".equals(tag)) {
          return new ActivityNameBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_name is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYONEWAYPOINT: {
        if ("layout/activity_one_way_point_0".equals(tag)) {
          return new ActivityOneWayPointBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_one_way_point is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPERSONALSETUP: {
        if ("layout/activity_personal_setup_0".equals(tag)) {
          return new ActivityPersonalSetupBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_personal_setup is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPICTURE: {
        if ("layout/activity_picture_0".equals(tag)) {
          return new ActivityPictureBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_picture is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPICTURECROP: {
        if ("layout/activity_picture_crop_0".equals(tag)) {
          return new ActivityPictureCropBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_picture_crop is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPOWERSWITCH: {
        if ("layout/activity_power_switch_0".equals(tag)) {
          return new ActivityPowerSwitchBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_power_switch is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPROSCEEN: {
        if ("layout/activity_pro_sceen_0".equals(tag)) {
          return new ActivityProSceenBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_pro_sceen is invalid. Received: " + tag);
      }
      // "layout/activity_push_message_0" is not a prefix of "layout/activity_push_messages_0", and
      // equals needs full equality in any case. A view tagged for the plural layout that is routed
      // here with index 32 therefore throws instead of being bound with the wrong class.
      case  LAYOUT_ACTIVITYPUSHMESSAGE: {
        if ("layout/activity_push_message_0".equals(tag)) {
          return new ActivityPushMessageBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_push_message is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPUSHMESSAGES: {
        if ("layout/activity_push_messages_0".equals(tag)) {
          return new ActivityPushMessagesBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_push_messages is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYRECYCLERVIEW: {
        if ("layout/activity_recyclerview_0".equals(tag)) {
          return new ActivityRecyclerviewBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_recyclerview is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYROLLERSHADE: {
        if ("layout/activity_roller_shade_0".equals(tag)) {
          return new ActivityRollerShadeBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_roller_shade is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYROOMCHOOSE: {
        if ("layout/activity_room_choose_0".equals(tag)) {
          return new ActivityRoomChooseBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_room_choose is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYROOMDEVICE: {
        if ("layout/activity_room_device_0".equals(tag)) {
          return new ActivityRoomDeviceBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_room_device is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYROOMINFO: {
        if ("layout/activity_room_info_0".equals(tag)) {
          return new ActivityRoomInfoBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_room_info is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYROOMMANAGE: {
        if ("layout/activity_room_manage_0".equals(tag)) {
          return new ActivityRoomManageBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_room_manage is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYROOMSETTING: {
        if ("layout/activity_room_setting_0".equals(tag)) {
          return new ActivityRoomSettingBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_room_setting is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSCENEEXECUTE: {
        if ("layout/activity_scene_execute_0".equals(tag)) {
          return new ActivitySceneExecuteBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_scene_execute is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSCENESETTING: {
        if ("layout/activity_scene_setting_0".equals(tag)) {
          return new ActivitySceneSettingBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_scene_setting is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSETTING: {
        if ("layout/activity_setting_0".equals(tag)) {
          return new ActivitySettingBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_setting is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSIGNIN: {
        if ("layout/activity_sign_in_0".equals(tag)) {
          return new ActivitySignInBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_sign_in is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSIGNUP: {
        if ("layout/activity_sign_up_0".equals(tag)) {
          return new ActivitySignUpBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_sign_up is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSYSTEMINTEGRATION: {
        if ("layout/activity_system_integration_0".equals(tag)) {
          return new ActivitySystemIntegrationBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_system_integration is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYTIMERADD: {
        if ("layout/activity_timer_add_0".equals(tag)) {
          return new ActivityTimerAddBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_timer_add is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYTIMERMANAGER: {
        if ("layout/activity_timer_manager_0".equals(tag)) {
          return new ActivityTimerManagerBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_timer_manager is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYTIMERSETTING: {
        if ("layout/activity_timer_setting_0".equals(tag)) {
          return new ActivityTimerSettingBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_timer_setting is invalid. Received: " + tag);
      }
      // Index 50, the last case of the first factory. It agrees with the dispatch arithmetic (49 /
      // 50 = 0); moving this case to the second factory would make getDataBinder return null for
      // activity_venetian_blind.
      case  LAYOUT_ACTIVITYVENETIANBLIND: {
        if ("layout/activity_venetian_blind_0".equals(tag)) {
          return new ActivityVenetianBlindBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_venetian_blind is invalid. Received: " + tag);
      }
    }
    // Reached only when the index has no case in this switch, for example 0, a negative number, or
    // 51 to 92 passed in directly. getDataBinder itself only sends 1 to 50 here.
    return null;
  }

  /**
   * Constructs bindings for local indexes 51 to 92, with the same exact tag check and the same
   * throw on mismatch as the first factory. Its 42 cases plus the first factory's 50 cover all 92
   * indexes.
   */
  public final ViewDataBinding createBindingSecondHalf(BindingComponent bindingComponent, View view,
      int localizedLayoutId, Object tag) {
    switch(localizedLayoutId) {
      // Index 51, the first index that the dispatch sends here ((51 - 1) / 50 = 1).
      case  LAYOUT_ACTIVITYVERTICALBLIND: {
        if ("layout/activity_vertical_blind_0".equals(tag)) {
          return new ActivityVerticalBlindBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_vertical_blind is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYWELCOME: {
        if ("layout/activity_welcome_0".equals(tag)) {
          return new ActivityWelcomeBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_welcome is invalid. Received: " + tag);
      }
      case  LAYOUT_ANDROIDDIALOGITEM: {
        if ("layout/android_dialog_item_0".equals(tag)) {
          return new AndroidDialogItemBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for android_dialog_item is invalid. Received: " + tag);
      }
      case  LAYOUT_CONTROLANGLEBOTTOMLAYOUT: {
        if ("layout/control_angle_bottom_layout_0".equals(tag)) {
          return new ControlAngleBottomLayoutBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for control_angle_bottom_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_CONTROLBOTTOMLAYOUT: {
        if ("layout/control_bottom_layout_0".equals(tag)) {
          return new ControlBottomLayoutBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for control_bottom_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_CONTROLLAYOUT: {
        if ("layout/control_layout_0".equals(tag)) {
          return new ControlLayoutBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for control_layout is invalid. Received: " + tag);
      }
      // The tags "layout/control_title_layout_0" and "layout/control_title_layout_vertical_0"
      // share a long prefix. Because equals compares the whole string, the vertical layout's view
      // cannot be bound as ControlTitleLayoutBindingImpl.
      case  LAYOUT_CONTROLTITLELAYOUT: {
        if ("layout/control_title_layout_0".equals(tag)) {
          return new ControlTitleLayoutBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for control_title_layout is invalid. Received: " + tag);
      }
      // Index 58. It pairs with the case above: each of the two title layouts has its own index,
      // tag and binding class, and a tag from the other one throws here.
      case  LAYOUT_CONTROLTITLELAYOUTVERTICAL: {
        if ("layout/control_title_layout_vertical_0".equals(tag)) {
          return new ControlTitleLayoutVerticalBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for control_title_layout_vertical is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTRECYCLERVIEW: {
        if ("layout/fragment_recyclerview_0".equals(tag)) {
          return new FragmentRecyclerviewBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_recyclerview is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSETTING: {
        if ("layout/fragment_setting_0".equals(tag)) {
          return new FragmentSettingBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_setting is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMDEVICEEXISTCHILD: {
        if ("layout/item_device_exist_child_0".equals(tag)) {
          return new ItemDeviceExistChildBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_device_exist_child is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMDEVICEEXISTGROUP: {
        if ("layout/item_device_exist_group_0".equals(tag)) {
          return new ItemDeviceExistGroupBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_device_exist_group is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMDEVICEMANAGER: {
        if ("layout/item_device_manager_0".equals(tag)) {
          return new ItemDeviceManagerBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_device_manager is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMDEVICEMANAGERROOM: {
        if ("layout/item_device_manager_room_0".equals(tag)) {
          return new ItemDeviceManagerRoomBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_device_manager_room is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMDEVICEORHUB: {
        if ("layout/item_device_or_hub_0".equals(tag)) {
          return new ItemDeviceOrHubBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_device_or_hub is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMDEVICESCENECHOOSE: {
        if ("layout/item_device_scene_choose_0".equals(tag)) {
          return new ItemDeviceSceneChooseBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_device_scene_choose is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMDEVICESWITCHMODE: {
        if ("layout/item_device_switch_mode_0".equals(tag)) {
          return new ItemDeviceSwitchModeBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_device_switch_mode is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMFEEDBACK: {
        if ("layout/item_feedback_0".equals(tag)) {
          return new ItemFeedbackBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_feedback is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMHUB: {
        if ("layout/item_hub_0".equals(tag)) {
          return new ItemHubBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_hub is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMHUBUPDATE: {
        if ("layout/item_hub_update_0".equals(tag)) {
          return new ItemHubUpdateBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_hub_update is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMLOCATION: {
        if ("layout/item_location_0".equals(tag)) {
          return new ItemLocationBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_location is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMLOCATIONACCOUNT: {
        if ("layout/item_location_account_0".equals(tag)) {
          return new ItemLocationAccountBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_location_account is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMPICTURE: {
        if ("layout/item_picture_0".equals(tag)) {
          return new ItemPictureBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_picture is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMPUSHMESSAGE: {
        if ("layout/item_push_message_0".equals(tag)) {
          return new ItemPushMessageBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_push_message is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMROOM: {
        if ("layout/item_room_0".equals(tag)) {
          return new ItemRoomBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_room is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMROOMCHOOSE: {
        if ("layout/item_room_choose_0".equals(tag)) {
          return new ItemRoomChooseBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_room_choose is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMROOMDEVICE: {
        if ("layout/item_room_device_0".equals(tag)) {
          return new ItemRoomDeviceBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_room_device is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMROOMINDICATOR: {
        if ("layout/item_room_indicator_0".equals(tag)) {
          return new ItemRoomIndicatorBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_room_indicator is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMROOMMANAGER: {
        if ("layout/item_room_manager_0".equals(tag)) {
          return new ItemRoomManagerBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_room_manager is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMROOMSETTING: {
        if ("layout/item_room_setting_0".equals(tag)) {
          return new ItemRoomSettingBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_room_setting is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSCENE: {
        if ("layout/item_scene_0".equals(tag)) {
          return new ItemSceneBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_scene is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSCENEDEVICE: {
        if ("layout/item_scene_device_0".equals(tag)) {
          return new ItemSceneDeviceBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_scene_device is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMTIMEMANAGE: {
        if ("layout/item_time_manage_0".equals(tag)) {
          return new ItemTimeManageBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_time_manage is invalid. Received: " + tag);
      }
      // item_timer (84) and item_timer_day (85) follow the same pattern. "layout/item_timer_0" is
      // not equal to "layout/item_timer_day_0", so each index accepts only its own view.
      case  LAYOUT_ITEMTIMER: {
        if ("layout/item_timer_0".equals(tag)) {
          return new ItemTimerBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_timer is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMTIMERDAY: {
        if ("layout/item_timer_day_0".equals(tag)) {
          return new ItemTimerDayBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_timer_day is invalid. Received: " + tag);
      }
      // Index 86, the case reached in the item_wifi example traced through getDataBinder: resource
      // id, then index 86, then the second factory, then this tag check, then ItemWifiBindingImpl.
      case  LAYOUT_ITEMWIFI: {
        if ("layout/item_wifi_0".equals(tag)) {
          return new ItemWifiBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_wifi is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTCUSTOMDIALOG: {
        if ("layout/layout_custom_dialog_0".equals(tag)) {
          return new LayoutCustomDialogBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_custom_dialog is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTCUSTOMEDITTEXTDIALOG: {
        if ("layout/layout_custom_edittext_dialog_0".equals(tag)) {
          return new LayoutCustomEdittextDialogBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_custom_edittext_dialog is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTEMPTYMAIN: {
        if ("layout/layout_empty_main_0".equals(tag)) {
          return new LayoutEmptyMainBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_empty_main is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTPICTURE: {
        if ("layout/layout_picture_0".equals(tag)) {
          return new LayoutPictureBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_picture is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTROOMCONTROL: {
        if ("layout/layout_room_control_0".equals(tag)) {
          return new LayoutRoomControlBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_room_control is invalid. Received: " + tag);
      }
      // Index 92, the last case. It matches the highest constant and the last entry in both lookup
      // tables.
      case  LAYOUT_LAYOUTSCENECONTROL: {
        if ("layout/layout_scene_control_0".equals(tag)) {
          return new LayoutSceneControlBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_scene_control is invalid. Received: " + tag);
      }
    }
    // Reached for indexes this switch does not handle, such as 1 to 50 passed in directly, or 93
    // and above.
    return null;
  }

  /**
   * Nested holder for the tag-to-layout map used by getLayoutId. As a separate static class, it is
   * initialised on its own the first time tagToLayoutId is read, which is independent of when the
   * outer class's layoutIndexById is filled.
   */
  public static class LayoutTagLookup {
    /**
     * Keys are the same tag strings the factories compare against, and values are the R.layout ids
     * that layoutIndexById accepts, so a round trip from tag to id to index lands on the matching
     * case. A capacity of 92 rounds up to a table of 128 buckets, whose resize threshold at the
     * default 0.75 load factor is 96. All 92 puts therefore fit without a rehash.
     */
    public static final HashMap<String, Integer> tagToLayoutId = new HashMap<String, Integer>(92);

    static {
      // Any tag added here must be spelled the same as the literal in the matching factory case.
      // Otherwise getLayoutId would return an id whose binding then throws
      // IllegalArgumentException on the tag check.
      tagToLayoutId.put("layout/activity_about_0", R.layout.activity_about);
      tagToLayoutId.put("layout/activity_change_password_0", R.layout.activity_change_password);
      tagToLayoutId.put("layout/activity_device_add_0", R.layout.activity_device_add);
      tagToLayoutId.put("layout/activity_device_add_wifi_curtain_0", R.layout.activity_device_add_wifi_curtain);
      tagToLayoutId.put("layout/activity_device_exist_0", R.layout.activity_device_exist);
      tagToLayoutId.put("layout/activity_device_manage_0", R.layout.activity_device_manage);
      tagToLayoutId.put("layout/activity_device_point_0", R.layout.activity_device_point);
      tagToLayoutId.put("layout/activity_device_position_0", R.layout.activity_device_position);
      tagToLayoutId.put("layout/activity_device_position_warning_0", R.layout.activity_device_position_warning);
      tagToLayoutId.put("layout/activity_device_set_limit_step_0", R.layout.activity_device_set_limit_step);
      tagToLayoutId.put("layout/activity_device_setting_0", R.layout.activity_device_setting);
      tagToLayoutId.put("layout/activity_device_switch_mode_0", R.layout.activity_device_switch_mode);
      tagToLayoutId.put("layout/activity_feedback_0", R.layout.activity_feedback);
      tagToLayoutId.put("layout/activity_feedback_media_0", R.layout.activity_feedback_media);
      tagToLayoutId.put("layout/activity_forgot_password_0", R.layout.activity_forgot_password);
      tagToLayoutId.put("layout/activity_hub_list_update_0", R.layout.activity_hub_list_update);
      tagToLayoutId.put("layout/activity_hub_manage_0", R.layout.activity_hub_manage);
      tagToLayoutId.put("layout/activity_hub_setting_0", R.layout.activity_hub_setting);
      tagToLayoutId.put("layout/activity_hub_update_0", R.layout.activity_hub_update);
      tagToLayoutId.put("layout/activity_integration_link_0", R.layout.activity_integration_link);
      tagToLayoutId.put("layout/activity_location_manage_0", R.layout.activity_location_manage);
      tagToLayoutId.put("layout/activity_location_map_0", R.layout.activity_location_map);
      tagToLayoutId.put("layout/activity_location_setting_0", R.layout.activity_location_setting);
      tagToLayoutId.put("layout/activity_main_0", com.libra.wheelview.R.layout.activity_main);
      tagToLayoutId.put("layout/activity_name_0", R.layout.activity_name);
      tagToLayoutId.put("layout/activity_one_way_point_0", R.layout.activity_one_way_point);
      tagToLayoutId.put("layout/activity_personal_setup_0", R.layout.activity_personal_setup);
      tagToLayoutId.put("layout/activity_picture_0", R.layout.activity_picture);
      tagToLayoutId.put("layout/activity_picture_crop_0", R.layout.activity_picture_crop);
      tagToLayoutId.put("layout/activity_power_switch_0", R.layout.activity_power_switch);
      tagToLayoutId.put("layout/activity_pro_sceen_0", R.layout.activity_pro_sceen);
      tagToLayoutId.put("layout/activity_push_message_0", R.layout.activity_push_message);
      tagToLayoutId.put("layout/activity_push_messages_0", R.layout.activity_push_messages);
      tagToLayoutId.put("layout/activity_recyclerview_0", R.layout.activity_recyclerview);
      tagToLayoutId.put("layout/activity_roller_shade_0", R.layout.activity_roller_shade);
      tagToLayoutId.put("layout/activity_room_choose_0", R.layout.activity_room_choose);
      tagToLayoutId.put("layout/activity_room_device_0", R.layout.activity_room_device);
      tagToLayoutId.put("layout/activity_room_info_0", R.layout.activity_room_info);
      tagToLayoutId.put("layout/activity_room_manage_0", R.layout.activity_room_manage);
      tagToLayoutId.put("layout/activity_room_setting_0", R.layout.activity_room_setting);
      tagToLayoutId.put("layout/activity_scene_execute_0", R.layout.activity_scene_execute);
      tagToLayoutId.put("layout/activity_scene_setting_0", R.layout.activity_scene_setting);
      tagToLayoutId.put("layout/activity_setting_0", R.layout.activity_setting);
      tagToLayoutId.put("layout/activity_sign_in_0", R.layout.activity_sign_in);
      tagToLayoutId.put("layout/activity_sign_up_0", R.layout.activity_sign_up);
      tagToLayoutId.put("layout/activity_system_integration_0", R.layout.activity_system_integration);
      tagToLayoutId.put("layout/activity_timer_add_0", R.layout.activity_timer_add);
      tagToLayoutId.put("layout/activity_timer_manager_0", R.layout.activity_timer_manager);
      tagToLayoutId.put("layout/activity_timer_setting_0", R.layout.activity_timer_setting);
      tagToLayoutId.put("layout/activity_venetian_blind_0", R.layout.activity_venetian_blind);
      tagToLayoutId.put("layout/activity_vertical_blind_0", R.layout.activity_vertical_blind);
      tagToLayoutId.put("layout/activity_welcome_0", R.layout.activity_welcome);
      tagToLayoutId.put("layout/android_dialog_item_0", R.layout.android_dialog_item);
      tagToLayoutId.put("layout/control_angle_bottom_layout_0", R.layout.control_angle_bottom_layout);
      tagToLayoutId.put("layout/control_bottom_layout_0", R.layout.control_bottom_layout);
      tagToLayoutId.put("layout/control_layout_0", R.layout.control_layout);
      tagToLayoutId.put("layout/control_title_layout_0", R.layout.control_title_layout);
      tagToLayoutId.put("layout/control_title_layout_vertical_0", R.layout.control_title_layout_vertical);
      tagToLayoutId.put("layout/fragment_recyclerview_0", R.layout.fragment_recyclerview);
      tagToLayoutId.put("layout/fragment_setting_0", R.layout.fragment_setting);
      tagToLayoutId.put("layout/item_device_exist_child_0", R.layout.item_device_exist_child);
      tagToLayoutId.put("layout/item_device_exist_group_0", R.layout.item_device_exist_group);
      tagToLayoutId.put("layout/item_device_manager_0", R.layout.item_device_manager);
      tagToLayoutId.put("layout/item_device_manager_room_0", R.layout.item_device_manager_room);
      tagToLayoutId.put("layout/item_device_or_hub_0", R.layout.item_device_or_hub);
      tagToLayoutId.put("layout/item_device_scene_choose_0", R.layout.item_device_scene_choose);
      tagToLayoutId.put("layout/item_device_switch_mode_0", R.layout.item_device_switch_mode);
      tagToLayoutId.put("layout/item_feedback_0", R.layout.item_feedback);
      tagToLayoutId.put("layout/item_hub_0", R.layout.item_hub);
      tagToLayoutId.put("layout/item_hub_update_0", R.layout.item_hub_update);
      tagToLayoutId.put("layout/item_location_0", R.layout.item_location);
      tagToLayoutId.put("layout/item_location_account_0", R.layout.item_location_account);
      tagToLayoutId.put("layout/item_picture_0", R.layout.item_picture);
      tagToLayoutId.put("layout/item_push_message_0", R.layout.item_push_message);
      tagToLayoutId.put("layout/item_room_0", R.layout.item_room);
      tagToLayoutId.put("layout/item_room_choose_0", R.layout.item_room_choose);
      tagToLayoutId.put("layout/item_room_device_0", R.layout.item_room_device);
      tagToLayoutId.put("layout/item_room_indicator_0", R.layout.item_room_indicator);
      tagToLayoutId.put("layout/item_room_manager_0", R.layout.item_room_manager);
      tagToLayoutId.put("layout/item_room_setting_0", R.layout.item_room_setting);
      tagToLayoutId.put("layout/item_scene_0", R.layout.item_scene);
      tagToLayoutId.put("layout/item_scene_device_0", R.layout.item_scene_device);
      tagToLayoutId.put("layout/item_time_manage_0", R.layout.item_time_manage);
      tagToLayoutId.put("layout/item_timer_0", R.layout.item_timer);
      tagToLayoutId.put("layout/item_timer_day_0", R.layout.item_timer_day);
      tagToLayoutId.put("layout/item_wifi_0", R.layout.item_wifi);
      tagToLayoutId.put("layout/layout_custom_dialog_0", R.layout.layout_custom_dialog);
      tagToLayoutId.put("layout/layout_custom_edittext_dialog_0", R.layout.layout_custom_edittext_dialog);
      tagToLayoutId.put("layout/layout_empty_main_0", R.layout.layout_empty_main);
      tagToLayoutId.put("layout/layout_picture_0", R.layout.layout_picture);
      tagToLayoutId.put("layout/layout_room_control_0", R.layout.layout_room_control);
      // The last of the 92 entries. A duplicate key would replace the earlier value, because
      // HashMap.put keeps only the latest value for a key.
      tagToLayoutId.put("layout/layout_scene_control_0", R.layout.layout_scene_control);
    }
  }
}
