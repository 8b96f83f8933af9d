/*
 * Turns a root view inflated from one of 91 data-bound layouts into its ViewDataBinding subclass,
 * and answers the reverse lookups a DataBinderMapper must serve. A resource id from R.layout is
 * first mapped through INTERNAL_LAYOUT_ID_LOOKUP to a dense internal number from 1 to 91.
 * getDataBinder then uses that number to pick one of two switch helpers, and each helper checks
 * the root view's tag string before it constructs the binding. getLayoutId runs the other way,
 * from a tag string to an R.layout id, through InnerLayoutIdLookup, and convertBrIdToString maps a
 * small variable id to its name through InnerBrLookup. All tables are static, filled once in
 * static initializers and only read afterwards.
 */
package com.zaldemex.intercom;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zaldemex.intercom.databinding.ActivityBindingDeviceBindingImpl;
import com.zaldemex.intercom.databinding.ActivityConnectDeviceBindingImpl;
import com.zaldemex.intercom.databinding.ActivityCustomizedAuthorizedBindingImpl;
import com.zaldemex.intercom.databinding.ActivityDolphinChannelSettingBindingImpl;
import com.zaldemex.intercom.databinding.ActivityGaodeOfflineMapCityBindingImpl;
import com.zaldemex.intercom.databinding.ActivityGaodemapToolOperateBindingImpl;
import com.zaldemex.intercom.databinding.ActivityHxMapToolOperateBindingImpl;
import com.zaldemex.intercom.databinding.ActivityMi5proMapBindingImpl;
import com.zaldemex.intercom.databinding.ActivityMiCarMapBindingImpl;
import com.zaldemex.intercom.databinding.ActivityMiSportMapBindingImpl;
import com.zaldemex.intercom.databinding.ActivityMyInfoSettingBindingImpl;
import com.zaldemex.intercom.databinding.ActivityPermissionRequestBindingImpl;
import com.zaldemex.intercom.databinding.ActivityRelayEditBindingImpl;
import com.zaldemex.intercom.databinding.ActivitySealChannelEditBindingImpl;
import com.zaldemex.intercom.databinding.ActivitySealChannelSettingBindingImpl;
import com.zaldemex.intercom.databinding.ActivitySealMoreSettingBindingImpl;
import com.zaldemex.intercom.databinding.ActivitySealSharkPresetChCssEditBindingImpl;
import com.zaldemex.intercom.databinding.ActivitySharkChannelEditBindingImpl;
import com.zaldemex.intercom.databinding.ActivitySharkChannelSettingBindingImpl;
import com.zaldemex.intercom.databinding.ActivtyBleDeviceMapBindingImpl;
import com.zaldemex.intercom.databinding.ChannelListEveryTypeBindingImpl;
import com.zaldemex.intercom.databinding.ConfigFileListFragmentBindingImpl;
import com.zaldemex.intercom.databinding.DialogRelayNumberPickerBindingImpl;
import com.zaldemex.intercom.databinding.FragmentAboutBindingImpl;
import com.zaldemex.intercom.databinding.FragmentAddDeviceBindingImpl;
import com.zaldemex.intercom.databinding.FragmentAddMyGroupToDeviceBindingImpl;
import com.zaldemex.intercom.databinding.FragmentAppSettingBindingImpl;
import com.zaldemex.intercom.databinding.FragmentBatchConfigurationBindingImpl;
import com.zaldemex.intercom.databinding.FragmentConfigFileDetailBindingImpl;
import com.zaldemex.intercom.databinding.FragmentContactBindingImpl;
import com.zaldemex.intercom.databinding.FragmentCreateGroupByCodeBindingImpl;
import com.zaldemex.intercom.databinding.FragmentCustomBindingImpl;
import com.zaldemex.intercom.databinding.FragmentDeviceBindingImpl;
import com.zaldemex.intercom.databinding.FragmentDeviceCurGroupSettinigBindingImpl;
import com.zaldemex.intercom.databinding.FragmentDeviceCurGroupSwitchBindingImpl;
import com.zaldemex.intercom.databinding.FragmentDeviceGroupDetailBindingImpl;
import com.zaldemex.intercom.databinding.FragmentDeviceGroupManagerBindingImpl;
import com.zaldemex.intercom.databinding.FragmentDeviceInfoSettinigBindingImpl;
import com.zaldemex.intercom.databinding.FragmentDeviceOneKeyCallingBindingImpl;
import com.zaldemex.intercom.databinding.FragmentDeviceSettinigBindingImpl;
import com.zaldemex.intercom.databinding.FragmentDiscoveryBindingImpl;
import com.zaldemex.intercom.databinding.FragmentFirmwareSetBindingImpl;
import com.zaldemex.intercom.databinding.FragmentFirmwareUpgradeBindingImpl;
import com.zaldemex.intercom.databinding.FragmentGroupAllMemberBindingImpl;
import com.zaldemex.intercom.databinding.FragmentGroupDetailBindingImpl;
import com.zaldemex.intercom.databinding.FragmentGroupQrResultBindingImpl;
import com.zaldemex.intercom.databinding.FragmentGroupQrShowBindingImpl;
import com.zaldemex.intercom.databinding.FragmentHostBindingImpl;
import com.zaldemex.intercom.databinding.FragmentJoinGroupByCodeBindingImpl;
import com.zaldemex.intercom.databinding.FragmentLiteChannelBindingImpl;
import com.zaldemex.intercom.databinding.FragmentLiteChannelEditBindingImpl;
import com.zaldemex.intercom.databinding.FragmentLiteForgetPasswordBindingImpl;
import com.zaldemex.intercom.databinding.FragmentLiteLoginBindingImpl;
import com.zaldemex.intercom.databinding.FragmentLiteRegisterBindingImpl;
import com.zaldemex.intercom.databinding.FragmentLiteResetPasswordBindingImpl;
import com.zaldemex.intercom.databinding.FragmentLiteSettingBindingImpl;
import com.zaldemex.intercom.databinding.FragmentLocationPermissionBindingImpl;
import com.zaldemex.intercom.databinding.FragmentMainBindingImpl;
import com.zaldemex.intercom.databinding.FragmentMemberAddBindingImpl;
import com.zaldemex.intercom.databinding.FragmentMemberInGroupSelectBindingImpl;
import com.zaldemex.intercom.databinding.FragmentMi3ChannelEditBindingImpl;
import com.zaldemex.intercom.databinding.FragmentMi3CustomListBindingImpl;
import com.zaldemex.intercom.databinding.FragmentMi3GwAddGuideBindingImpl;
import com.zaldemex.intercom.databinding.FragmentMi3GwDetailBindingImpl;
import com.zaldemex.intercom.databinding.FragmentMi3RemoteListBindingImpl;
import com.zaldemex.intercom.databinding.FragmentMi3SettingBindingImpl;
import com.zaldemex.intercom.databinding.FragmentMi3ShareLocationBindingImpl;
import com.zaldemex.intercom.databinding.FragmentMoreSettingBindingImpl;
import com.zaldemex.intercom.databinding.FragmentMyBindingImpl;
import com.zaldemex.intercom.databinding.FragmentMyGroupBindingImpl;
import com.zaldemex.intercom.databinding.FragmentNewApplyBindingImpl;
import com.zaldemex.intercom.databinding.FragmentPresetBindingImpl;
import com.zaldemex.intercom.databinding.FragmentQrScanBindingImpl;
import com.zaldemex.intercom.databinding.FragmentRadioExamBindingImpl;
import com.zaldemex.intercom.databinding.FragmentRecentTalkBindingImpl;
import com.zaldemex.intercom.databinding.FragmentRelayBindingImpl;
import com.zaldemex.intercom.databinding.FragmentSealCustomBindingImpl;
import com.zaldemex.intercom.databinding.FragmentSearchFriendBindingImpl;
import com.zaldemex.intercom.databinding.FragmentSessionGroupSelectBindingImpl;
import com.zaldemex.intercom.databinding.FragmentSessionTalkBindingImpl;
import com.zaldemex.intercom.databinding.FragmentSetupPasswordBindingImpl;
import com.zaldemex.intercom.databinding.FragmentSharkCustomBindingImpl;
import com.zaldemex.intercom.databinding.FragmentSystemPermissionBindingImpl;
import com.zaldemex.intercom.databinding.FragmentTalkBindingImpl;
import com.zaldemex.intercom.databinding.FragmentUserInfoBindingImpl;
import com.zaldemex.intercom.databinding.FragmentUserProtocolBindingImpl;
import com.zaldemex.intercom.databinding.FragmentVoiceSettingBindingImpl;
import com.zaldemex.intercom.databinding.FragmentWebBindingImpl;
import com.zaldemex.intercom.databinding.MapHxToolKitBottomDistanceLayoutBindingImpl;
import com.zaldemex.intercom.databinding.MapHxToolKitBottomLocationLayoutBindingImpl;
import com.zaldemex.intercom.databinding.TitleBarLayoutBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Three keyings of the same 91 layouts must stay in step: R.layout id to internal number in
 * INTERNAL_LAYOUT_ID_LOOKUP, internal number to case label in the two helpers, and tag string to
 * R.layout id in InnerLayoutIdLookup. A layout added to only one of them fails in a different way.
 * If it is absent from the first table, getDataBinder returns null. If its case is absent, the
 * helper returns null. If its tag key is absent, getLayoutId returns 0. The class holds no
 * instance state, so any number of instances behave the same.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Internal numbers start at 1, not 0, because SparseIntArray.get returns 0 for a key it does not
   * hold. getDataBinder treats 0 as "not one of these layouts", so 0 must never be assigned to a
   * real layout.
   */
  private static final int LAYOUT_ACTIVITYBINDINGDEVICE = 1;

  private static final int LAYOUT_ACTIVITYCONNECTDEVICE = 2;

  private static final int LAYOUT_ACTIVITYCUSTOMIZEDAUTHORIZED = 3;

  private static final int LAYOUT_ACTIVITYDOLPHINCHANNELSETTING = 4;

  private static final int LAYOUT_ACTIVITYGAODEOFFLINEMAPCITY = 5;

  private static final int LAYOUT_ACTIVITYGAODEMAPTOOLOPERATE = 6;

  private static final int LAYOUT_ACTIVITYHXMAPTOOLOPERATE = 7;

  private static final int LAYOUT_ACTIVITYMI5PROMAP = 8;

  private static final int LAYOUT_ACTIVITYMICARMAP = 9;

  private static final int LAYOUT_ACTIVITYMISPORTMAP = 10;

  private static final int LAYOUT_ACTIVITYMYINFOSETTING = 11;

  private static final int LAYOUT_ACTIVITYPERMISSIONREQUEST = 12;

  private static final int LAYOUT_ACTIVITYRELAYEDIT = 13;

  private static final int LAYOUT_ACTIVITYSEALCHANNELEDIT = 14;

  private static final int LAYOUT_ACTIVITYSEALCHANNELSETTING = 15;

  private static final int LAYOUT_ACTIVITYSEALMORESETTING = 16;

  private static final int LAYOUT_ACTIVITYSEALSHARKPRESETCHCSSEDIT = 17;

  private static final int LAYOUT_ACTIVITYSHARKCHANNELEDIT = 18;

  private static final int LAYOUT_ACTIVITYSHARKCHANNELSETTING = 19;

  private static final int LAYOUT_ACTIVTYBLEDEVICEMAP = 20;

  private static final int LAYOUT_CHANNELLISTEVERYTYPE = 21;

  private static final int LAYOUT_CONFIGFILELISTFRAGMENT = 22;

  private static final int LAYOUT_DIALOGRELAYNUMBERPICKER = 23;

  private static final int LAYOUT_FRAGMENTABOUT = 24;

  private static final int LAYOUT_FRAGMENTADDDEVICE = 25;

  private static final int LAYOUT_FRAGMENTADDMYGROUPTODEVICE = 26;

  private static final int LAYOUT_FRAGMENTAPPSETTING = 27;

  private static final int LAYOUT_FRAGMENTBATCHCONFIGURATION = 28;

  private static final int LAYOUT_FRAGMENTCONFIGFILEDETAIL = 29;

  private static final int LAYOUT_FRAGMENTCONTACT = 30;

  private static final int LAYOUT_FRAGMENTCREATEGROUPBYCODE = 31;

  private static final int LAYOUT_FRAGMENTCUSTOM = 32;

  private static final int LAYOUT_FRAGMENTDEVICE = 33;

  private static final int LAYOUT_FRAGMENTDEVICECURGROUPSETTINIG = 34;

  private static final int LAYOUT_FRAGMENTDEVICECURGROUPSWITCH = 35;

  private static final int LAYOUT_FRAGMENTDEVICEGROUPDETAIL = 36;

  private static final int LAYOUT_FRAGMENTDEVICEGROUPMANAGER = 37;

  private static final int LAYOUT_FRAGMENTDEVICEINFOSETTINIG = 38;

  private static final int LAYOUT_FRAGMENTDEVICEONEKEYCALLING = 39;

  private static final int LAYOUT_FRAGMENTDEVICESETTINIG = 40;

  private static final int LAYOUT_FRAGMENTDISCOVERY = 41;

  private static final int LAYOUT_FRAGMENTFIRMWARESET = 42;

  private static final int LAYOUT_FRAGMENTFIRMWAREUPGRADE = 43;

  private static final int LAYOUT_FRAGMENTGROUPALLMEMBER = 44;

  private static final int LAYOUT_FRAGMENTGROUPDETAIL = 45;

  private static final int LAYOUT_FRAGMENTGROUPQRRESULT = 46;

  private static final int LAYOUT_FRAGMENTGROUPQRSHOW = 47;

  private static final int LAYOUT_FRAGMENTHOST = 48;

  private static final int LAYOUT_FRAGMENTJOINGROUPBYCODE = 49;

  /**
   * This is the last number that internalGetViewDataBinding0 serves: (50 - 1) / 50 is 0 under
   * integer division.
   */
  private static final int LAYOUT_FRAGMENTLITECHANNEL = 50;

  /**
   * This is the first number routed to internalGetViewDataBinding1: (51 - 1) / 50 is exactly 1, so
   * this case has to sit in the second helper.
   */
  private static final int LAYOUT_FRAGMENTLITECHANNELEDIT = 51;

  private static final int LAYOUT_FRAGMENTLITEFORGETPASSWORD = 52;

  private static final int LAYOUT_FRAGMENTLITELOGIN = 53;

  private static final int LAYOUT_FRAGMENTLITEREGISTER = 54;

  private static final int LAYOUT_FRAGMENTLITERESETPASSWORD = 55;

  private static final int LAYOUT_FRAGMENTLITESETTING = 56;

  private static final int LAYOUT_FRAGMENTLOCATIONPERMISSION = 57;

  private static final int LAYOUT_FRAGMENTMAIN = 58;

  private static final int LAYOUT_FRAGMENTMEMBERADD = 59;

  private static final int LAYOUT_FRAGMENTMEMBERINGROUPSELECT = 60;

  private static final int LAYOUT_FRAGMENTMI3CHANNELEDIT = 61;

  private static final int LAYOUT_FRAGMENTMI3CUSTOMLIST = 62;

  private static final int LAYOUT_FRAGMENTMI3GWADDGUIDE = 63;

  private static final int LAYOUT_FRAGMENTMI3GWDETAIL = 64;

  private static final int LAYOUT_FRAGMENTMI3REMOTELIST = 65;

  private static final int LAYOUT_FRAGMENTMI3SETTING = 66;

  private static final int LAYOUT_FRAGMENTMI3SHARELOCATION = 67;

  private static final int LAYOUT_FRAGMENTMORESETTING = 68;

  private static final int LAYOUT_FRAGMENTMY = 69;

  private static final int LAYOUT_FRAGMENTMYGROUP = 70;

  private static final int LAYOUT_FRAGMENTNEWAPPLY = 71;

  private static final int LAYOUT_FRAGMENTPRESET = 72;

  private static final int LAYOUT_FRAGMENTQRSCAN = 73;

  private static final int LAYOUT_FRAGMENTRADIOEXAM = 74;

  private static final int LAYOUT_FRAGMENTRECENTTALK = 75;

  private static final int LAYOUT_FRAGMENTRELAY = 76;

  private static final int LAYOUT_FRAGMENTSEALCUSTOM = 77;

  private static final int LAYOUT_FRAGMENTSEARCHFRIEND = 78;

  private static final int LAYOUT_FRAGMENTSESSIONGROUPSELECT = 79;

  private static final int LAYOUT_FRAGMENTSESSIONTALK = 80;

  private static final int LAYOUT_FRAGMENTSETUPPASSWORD = 81;

  private static final int LAYOUT_FRAGMENTSHARKCUSTOM = 82;

  private static final int LAYOUT_FRAGMENTSYSTEMPERMISSION = 83;

  private static final int LAYOUT_FRAGMENTTALK = 84;

  private static final int LAYOUT_FRAGMENTUSERINFO = 85;

  private static final int LAYOUT_FRAGMENTUSERPROTOCOL = 86;

  private static final int LAYOUT_FRAGMENTVOICESETTING = 87;

  private static final int LAYOUT_FRAGMENTWEB = 88;

  private static final int LAYOUT_MAPHXTOOLKITBOTTOMDISTANCELAYOUT = 89;

  private static final int LAYOUT_MAPHXTOOLKITBOTTOMLOCATIONLAYOUT = 90;

  /**
   * This is the highest internal number, and 91 is also the entry count passed to both lookup
   * tables as their initial capacity. (91 - 1) / 50 is 1, so it still belongs to the second
   * helper.
   */
  private static final int LAYOUT_TITLEBARLAYOUT = 91;

  /**
   * Keys are R.layout resource ids and values are the internal numbers above. SparseIntArray keeps
   * its keys sorted and finds them by binary search, so the numeric order of the R.layout values
   * does not matter. An initial capacity of 91 matches the 91 puts, so filling the table needs no
   * regrowth. A lookup for any id not put here yields 0.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(91);

  static {
    // Each put pairs a resource id with the constant whose case builds that layout's binding. A
    // second put with the same key would replace the first value. Dropping a line here makes
    // getDataBinder return null for that layout even though its case still exists.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_binding_device, LAYOUT_ACTIVITYBINDINGDEVICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_connect_device, LAYOUT_ACTIVITYCONNECTDEVICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_customized_authorized, LAYOUT_ACTIVITYCUSTOMIZEDAUTHORIZED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_dolphin_channel_setting, LAYOUT_ACTIVITYDOLPHINCHANNELSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_gaode_offline_map_city, LAYOUT_ACTIVITYGAODEOFFLINEMAPCITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_gaodemap_tool_operate, LAYOUT_ACTIVITYGAODEMAPTOOLOPERATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_hx_map_tool_operate, LAYOUT_ACTIVITYHXMAPTOOLOPERATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_mi5pro_map, LAYOUT_ACTIVITYMI5PROMAP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_mi_car_map, LAYOUT_ACTIVITYMICARMAP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_mi_sport_map, LAYOUT_ACTIVITYMISPORTMAP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_my_info_setting, LAYOUT_ACTIVITYMYINFOSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_permission_request, LAYOUT_ACTIVITYPERMISSIONREQUEST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_relay_edit, LAYOUT_ACTIVITYRELAYEDIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_seal_channel_edit, LAYOUT_ACTIVITYSEALCHANNELEDIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_seal_channel_setting, LAYOUT_ACTIVITYSEALCHANNELSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_seal_more_setting, LAYOUT_ACTIVITYSEALMORESETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_seal_shark_preset_ch_css_edit, LAYOUT_ACTIVITYSEALSHARKPRESETCHCSSEDIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_shark_channel_edit, LAYOUT_ACTIVITYSHARKCHANNELEDIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_shark_channel_setting, LAYOUT_ACTIVITYSHARKCHANNELSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activty_ble_device_map, LAYOUT_ACTIVTYBLEDEVICEMAP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.channel_list_every_type, LAYOUT_CHANNELLISTEVERYTYPE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.config_file_list_fragment, LAYOUT_CONFIGFILELISTFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_relay_number_picker, LAYOUT_DIALOGRELAYNUMBERPICKER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_about, LAYOUT_FRAGMENTABOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_add_device, LAYOUT_FRAGMENTADDDEVICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_add_my_group_to_device, LAYOUT_FRAGMENTADDMYGROUPTODEVICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_app_setting, LAYOUT_FRAGMENTAPPSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_batch_configuration, LAYOUT_FRAGMENTBATCHCONFIGURATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_config_file_detail, LAYOUT_FRAGMENTCONFIGFILEDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_contact, LAYOUT_FRAGMENTCONTACT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_create_group_by_code, LAYOUT_FRAGMENTCREATEGROUPBYCODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_custom, LAYOUT_FRAGMENTCUSTOM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_device, LAYOUT_FRAGMENTDEVICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_device_cur_group_settinig, LAYOUT_FRAGMENTDEVICECURGROUPSETTINIG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_device_cur_group_switch, LAYOUT_FRAGMENTDEVICECURGROUPSWITCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_device_group_detail, LAYOUT_FRAGMENTDEVICEGROUPDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_device_group_manager, LAYOUT_FRAGMENTDEVICEGROUPMANAGER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_device_info_settinig, LAYOUT_FRAGMENTDEVICEINFOSETTINIG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_device_one_key_calling, LAYOUT_FRAGMENTDEVICEONEKEYCALLING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_device_settinig, LAYOUT_FRAGMENTDEVICESETTINIG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_discovery, LAYOUT_FRAGMENTDISCOVERY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_firmware_set, LAYOUT_FRAGMENTFIRMWARESET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_firmware_upgrade, LAYOUT_FRAGMENTFIRMWAREUPGRADE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_group_all_member, LAYOUT_FRAGMENTGROUPALLMEMBER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_group_detail, LAYOUT_FRAGMENTGROUPDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_group_qr_result, LAYOUT_FRAGMENTGROUPQRRESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_group_qr_show, LAYOUT_FRAGMENTGROUPQRSHOW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_host, LAYOUT_FRAGMENTHOST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_join_group_by_code, LAYOUT_FRAGMENTJOINGROUPBYCODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_lite_channel, LAYOUT_FRAGMENTLITECHANNEL);
    // From this entry on, the internal numbers are 51 and above, so getDataBinder hands these
    // layouts to internalGetViewDataBinding1 instead of the first helper.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_lite_channel_edit, LAYOUT_FRAGMENTLITECHANNELEDIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_lite_forget_password, LAYOUT_FRAGMENTLITEFORGETPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_lite_login, LAYOUT_FRAGMENTLITELOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_lite_register, LAYOUT_FRAGMENTLITEREGISTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_lite_reset_password, LAYOUT_FRAGMENTLITERESETPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_lite_setting, LAYOUT_FRAGMENTLITESETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_location_permission, LAYOUT_FRAGMENTLOCATIONPERMISSION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_main, LAYOUT_FRAGMENTMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_member_add, LAYOUT_FRAGMENTMEMBERADD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_member_in_group_select, LAYOUT_FRAGMENTMEMBERINGROUPSELECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_mi3_channel_edit, LAYOUT_FRAGMENTMI3CHANNELEDIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_mi3_custom_list, LAYOUT_FRAGMENTMI3CUSTOMLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_mi3_gw_add_guide, LAYOUT_FRAGMENTMI3GWADDGUIDE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_mi3_gw_detail, LAYOUT_FRAGMENTMI3GWDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_mi3_remote_list, LAYOUT_FRAGMENTMI3REMOTELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_mi3_setting, LAYOUT_FRAGMENTMI3SETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_mi3_share_location, LAYOUT_FRAGMENTMI3SHARELOCATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_more_setting, LAYOUT_FRAGMENTMORESETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_my, LAYOUT_FRAGMENTMY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_my_group, LAYOUT_FRAGMENTMYGROUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_new_apply, LAYOUT_FRAGMENTNEWAPPLY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_preset, LAYOUT_FRAGMENTPRESET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_qr_scan, LAYOUT_FRAGMENTQRSCAN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_radio_exam, LAYOUT_FRAGMENTRADIOEXAM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_recent_talk, LAYOUT_FRAGMENTRECENTTALK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_relay, LAYOUT_FRAGMENTRELAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_seal_custom, LAYOUT_FRAGMENTSEALCUSTOM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_search_friend, LAYOUT_FRAGMENTSEARCHFRIEND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_session_group_select, LAYOUT_FRAGMENTSESSIONGROUPSELECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_session_talk, LAYOUT_FRAGMENTSESSIONTALK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_setup_password, LAYOUT_FRAGMENTSETUPPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_shark_custom, LAYOUT_FRAGMENTSHARKCUSTOM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_system_permission, LAYOUT_FRAGMENTSYSTEMPERMISSION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_talk, LAYOUT_FRAGMENTTALK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_user_info, LAYOUT_FRAGMENTUSERINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_user_protocol, LAYOUT_FRAGMENTUSERPROTOCOL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_voice_setting, LAYOUT_FRAGMENTVOICESETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_web, LAYOUT_FRAGMENTWEB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.map_hx_tool_kit_bottom_distance_layout, LAYOUT_MAPHXTOOLKITBOTTOMDISTANCELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.map_hx_tool_kit_bottom_location_layout, LAYOUT_MAPHXTOOLKITBOTTOMLOCATIONLAYOUT);
    // This is the final entry, number 91, and it brings the table to exactly its initial capacity.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.title_bar_layout, LAYOUT_TITLEBARLAYOUT);
  }

  /**
   * Gets its result in three steps: translate the resource id to an internal number, choose a
   * helper by block of 50, then let that helper check the tag and construct the binding. It
   * returns null when layoutId is not one of these 91 layouts. It throws when the layout is known
   * but the view carries no tag, or carries a tag other than that layout's "_0" string.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Reading an absent key from SparseIntArray gives 0 instead of throwing, which is why the next
    // test is "greater than zero" and not a containment check.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Unknown layout ids skip all tag handling and fall through to the final return null. A view
    // with no tag therefore fails only when the layout is one of the known 91.
    if(localizedLayoutId > 0) {
      // The tag is read once here and passed down, so the helper compares exactly the value
      // checked against null below.
      final Object tag = view.getTag();
      // A missing tag is reported with a plain RuntimeException before any helper runs. A tag that
      // is present but wrong reaches a helper and produces an IllegalArgumentException instead.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Layouts are split into blocks of 50, one helper method per block
      int methodIndex = (localizedLayoutId - 1) / 50;
      // Worked cases under integer division: fragment_lite_channel is 50, giving 49 / 50 = 0 and
      // the first helper. fragment_lite_channel_edit is 51, giving 50 / 50 = 1 and the second
      // helper. title_bar_layout is 91, giving 90 / 50 = 1. Numbers 101 and above would produce
      // index 2, which has no case, so the method would return null for them.
      switch(methodIndex) {
        case 0: {
          // Index 0 covers internal numbers 1 through 50, the same range the first helper's case
          // labels span.
          return internalGetViewDataBinding0(component, view, localizedLayoutId, tag);
        }
        case 1: {
          // Index 1 covers internal numbers 51 through 91, matching the second helper's labels.
          return internalGetViewDataBinding1(component, view, localizedLayoutId, tag);
        }
      }
    }
    // Reached for any layout id outside INTERNAL_LAYOUT_ID_LOOKUP, and for any block index without
    // a case above.
    return null;
  }

  /**
   * Serves internal numbers 1 to 50. Every case calls equals on a string literal of the form
   * "layout/" + layout name + "_0", so a tag of any other type or spelling fails the test and
   * leads to the throw. A successful match returns a new binding instance built from the same
   * component and view on every call; nothing is cached.
   */
  private final ViewDataBinding internalGetViewDataBinding0(DataBindingComponent component,
      View view, int internalId, Object tag) {
    // Only the internal number chooses the case; the tag is checked afterwards and never used to
    // search. A view whose tag belongs to another layout therefore lands in the requested layout's
    // case and throws there.
    switch(internalId) {
      // Trace: R.layout.activity_binding_device maps to 1, and (1 - 1) / 50 is 0, so control
      // arrives here. The accepted tag "layout/activity_binding_device_0" is the same key
      // InnerLayoutIdLookup maps back to R.layout.activity_binding_device, so getLayoutId and this
      // check agree.
      case  LAYOUT_ACTIVITYBINDINGDEVICE: {
        if ("layout/activity_binding_device_0".equals(tag)) {
          return new ActivityBindingDeviceBindingImpl(component, view);
        }
        // The tag is already known to be non-null here, so the string concatenation shows its
        // toString value and the message names both the expected layout and what was found.
        throw new IllegalArgumentException("The tag for activity_binding_device is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCONNECTDEVICE: {
        if ("layout/activity_connect_device_0".equals(tag)) {
          return new ActivityConnectDeviceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_connect_device is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCUSTOMIZEDAUTHORIZED: {
        if ("layout/activity_customized_authorized_0".equals(tag)) {
          return new ActivityCustomizedAuthorizedBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_customized_authorized is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYDOLPHINCHANNELSETTING: {
        if ("layout/activity_dolphin_channel_setting_0".equals(tag)) {
          return new ActivityDolphinChannelSettingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_dolphin_channel_setting is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYGAODEOFFLINEMAPCITY: {
        if ("layout/activity_gaode_offline_map_city_0".equals(tag)) {
          return new ActivityGaodeOfflineMapCityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_gaode_offline_map_city is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYGAODEMAPTOOLOPERATE: {
        if ("layout/activity_gaodemap_tool_operate_0".equals(tag)) {
          return new ActivityGaodemapToolOperateBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_gaodemap_tool_operate is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYHXMAPTOOLOPERATE: {
        if ("layout/activity_hx_map_tool_operate_0".equals(tag)) {
          return new ActivityHxMapToolOperateBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_hx_map_tool_operate is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMI5PROMAP: {
        if ("layout/activity_mi5pro_map_0".equals(tag)) {
          return new ActivityMi5proMapBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_mi5pro_map is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMICARMAP: {
        if ("layout/activity_mi_car_map_0".equals(tag)) {
          return new ActivityMiCarMapBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_mi_car_map is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMISPORTMAP: {
        if ("layout/activity_mi_sport_map_0".equals(tag)) {
          return new ActivityMiSportMapBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_mi_sport_map is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMYINFOSETTING: {
        if ("layout/activity_my_info_setting_0".equals(tag)) {
          return new ActivityMyInfoSettingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_my_info_setting is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPERMISSIONREQUEST: {
        if ("layout/activity_permission_request_0".equals(tag)) {
          return new ActivityPermissionRequestBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_permission_request is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYRELAYEDIT: {
        if ("layout/activity_relay_edit_0".equals(tag)) {
          return new ActivityRelayEditBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_relay_edit is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSEALCHANNELEDIT: {
        if ("layout/activity_seal_channel_edit_0".equals(tag)) {
          return new ActivitySealChannelEditBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_seal_channel_edit is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSEALCHANNELSETTING: {
        if ("layout/activity_seal_channel_setting_0".equals(tag)) {
          return new ActivitySealChannelSettingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_seal_channel_setting is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSEALMORESETTING: {
        if ("layout/activity_seal_more_setting_0".equals(tag)) {
          return new ActivitySealMoreSettingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_seal_more_setting is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSEALSHARKPRESETCHCSSEDIT: {
        if ("layout/activity_seal_shark_preset_ch_css_edit_0".equals(tag)) {
          return new ActivitySealSharkPresetChCssEditBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_seal_shark_preset_ch_css_edit is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSHARKCHANNELEDIT: {
        if ("layout/activity_shark_channel_edit_0".equals(tag)) {
          return new ActivitySharkChannelEditBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_shark_channel_edit is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSHARKCHANNELSETTING: {
        if ("layout/activity_shark_channel_setting_0".equals(tag)) {
          return new ActivitySharkChannelSettingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_shark_channel_setting is invalid. Received: " + tag);
      }
      // The comparison is exact, character for character, so this literal has to repeat the
      // resource name's own spelling, "activty", exactly as it appears in R.layout and in
      // InnerLayoutIdLookup.
      case  LAYOUT_ACTIVTYBLEDEVICEMAP: {
        if ("layout/activty_ble_device_map_0".equals(tag)) {
          return new ActivtyBleDeviceMapBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activty_ble_device_map is invalid. Received: " + tag);
      }
      case  LAYOUT_CHANNELLISTEVERYTYPE: {
        if ("layout/channel_list_every_type_0".equals(tag)) {
          return new ChannelListEveryTypeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for channel_list_every_type is invalid. Received: " + tag);
      }
      case  LAYOUT_CONFIGFILELISTFRAGMENT: {
        if ("layout/config_file_list_fragment_0".equals(tag)) {
          return new ConfigFileListFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for config_file_list_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGRELAYNUMBERPICKER: {
        if ("layout/dialog_relay_number_picker_0".equals(tag)) {
          return new DialogRelayNumberPickerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_relay_number_picker is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTABOUT: {
        if ("layout/fragment_about_0".equals(tag)) {
          return new FragmentAboutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_about is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTADDDEVICE: {
        if ("layout/fragment_add_device_0".equals(tag)) {
          return new FragmentAddDeviceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_add_device is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTADDMYGROUPTODEVICE: {
        if ("layout/fragment_add_my_group_to_device_0".equals(tag)) {
          return new FragmentAddMyGroupToDeviceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_add_my_group_to_device is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTAPPSETTING: {
        if ("layout/fragment_app_setting_0".equals(tag)) {
          return new FragmentAppSettingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_app_setting is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTBATCHCONFIGURATION: {
        if ("layout/fragment_batch_configuration_0".equals(tag)) {
          return new FragmentBatchConfigurationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_batch_configuration is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCONFIGFILEDETAIL: {
        if ("layout/fragment_config_file_detail_0".equals(tag)) {
          return new FragmentConfigFileDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_config_file_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCONTACT: {
        if ("layout/fragment_contact_0".equals(tag)) {
          return new FragmentContactBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_contact is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCREATEGROUPBYCODE: {
        if ("layout/fragment_create_group_by_code_0".equals(tag)) {
          return new FragmentCreateGroupByCodeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_create_group_by_code is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCUSTOM: {
        if ("layout/fragment_custom_0".equals(tag)) {
          return new FragmentCustomBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_custom is invalid. Received: " + tag);
      }
      // Equality is exact, not a prefix match. A root tagged
      // "layout/fragment_device_cur_group_settinig_0" that is requested as fragment_device reaches
      // this case and throws, because its tag is a different string.
      case  LAYOUT_FRAGMENTDEVICE: {
        if ("layout/fragment_device_0".equals(tag)) {
          return new FragmentDeviceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_device is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTDEVICECURGROUPSETTINIG: {
        if ("layout/fragment_device_cur_group_settinig_0".equals(tag)) {
          return new FragmentDeviceCurGroupSettinigBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_device_cur_group_settinig is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTDEVICECURGROUPSWITCH: {
        if ("layout/fragment_device_cur_group_switch_0".equals(tag)) {
          return new FragmentDeviceCurGroupSwitchBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_device_cur_group_switch is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTDEVICEGROUPDETAIL: {
        if ("layout/fragment_device_group_detail_0".equals(tag)) {
          return new FragmentDeviceGroupDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_device_group_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTDEVICEGROUPMANAGER: {
        if ("layout/fragment_device_group_manager_0".equals(tag)) {
          return new FragmentDeviceGroupManagerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_device_group_manager is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTDEVICEINFOSETTINIG: {
        if ("layout/fragment_device_info_settinig_0".equals(tag)) {
          return new FragmentDeviceInfoSettinigBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_device_info_settinig is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTDEVICEONEKEYCALLING: {
        if ("layout/fragment_device_one_key_calling_0".equals(tag)) {
          return new FragmentDeviceOneKeyCallingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_device_one_key_calling is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTDEVICESETTINIG: {
        if ("layout/fragment_device_settinig_0".equals(tag)) {
          return new FragmentDeviceSettinigBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_device_settinig is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTDISCOVERY: {
        if ("layout/fragment_discovery_0".equals(tag)) {
          return new FragmentDiscoveryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_discovery is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTFIRMWARESET: {
        if ("layout/fragment_firmware_set_0".equals(tag)) {
          return new FragmentFirmwareSetBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_firmware_set is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTFIRMWAREUPGRADE: {
        if ("layout/fragment_firmware_upgrade_0".equals(tag)) {
          return new FragmentFirmwareUpgradeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_firmware_upgrade is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTGROUPALLMEMBER: {
        if ("layout/fragment_group_all_member_0".equals(tag)) {
          return new FragmentGroupAllMemberBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_group_all_member is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTGROUPDETAIL: {
        if ("layout/fragment_group_detail_0".equals(tag)) {
          return new FragmentGroupDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_group_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTGROUPQRRESULT: {
        if ("layout/fragment_group_qr_result_0".equals(tag)) {
          return new FragmentGroupQrResultBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_group_qr_result is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTGROUPQRSHOW: {
        if ("layout/fragment_group_qr_show_0".equals(tag)) {
          return new FragmentGroupQrShowBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_group_qr_show is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTHOST: {
        if ("layout/fragment_host_0".equals(tag)) {
          return new FragmentHostBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_host is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTJOINGROUPBYCODE: {
        if ("layout/fragment_join_group_by_code_0".equals(tag)) {
          return new FragmentJoinGroupByCodeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_join_group_by_code is invalid. Received: " + tag);
      }
      // Last case of the first block, internal number 50. Moving this case to the other helper
      // would make it unreachable, because the block arithmetic in getDataBinder always sends 50
      // here.
      case  LAYOUT_FRAGMENTLITECHANNEL: {
        if ("layout/fragment_lite_channel_0".equals(tag)) {
          return new FragmentLiteChannelBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_lite_channel is invalid. Received: " + tag);
      }
    }
    // getDataBinder only passes numbers 1 to 50 into this helper, so this line is not reached from
    // there; it supplies the return value Java needs on every path out of the switch.
    return null;
  }

  /**
   * Serves internal numbers 51 to 91 with the same tag-equality pattern as the first helper. The
   * split into two methods follows the "blocks of 50" rule in getDataBinder, so a case placed in
   * the wrong helper would never be matched.
   */
  private final ViewDataBinding internalGetViewDataBinding1(DataBindingComponent component,
      View view, int internalId, Object tag) {
    switch(internalId) {
      // Trace: R.layout.fragment_lite_channel_edit maps to 51, and (51 - 1) / 50 is 1, so this is
      // the first case the second helper can match.
      case  LAYOUT_FRAGMENTLITECHANNELEDIT: {
        if ("layout/fragment_lite_channel_edit_0".equals(tag)) {
          return new FragmentLiteChannelEditBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_lite_channel_edit is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTLITEFORGETPASSWORD: {
        if ("layout/fragment_lite_forget_password_0".equals(tag)) {
          return new FragmentLiteForgetPasswordBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_lite_forget_password is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTLITELOGIN: {
        if ("layout/fragment_lite_login_0".equals(tag)) {
          return new FragmentLiteLoginBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_lite_login is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTLITEREGISTER: {
        if ("layout/fragment_lite_register_0".equals(tag)) {
          return new FragmentLiteRegisterBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_lite_register is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTLITERESETPASSWORD: {
        if ("layout/fragment_lite_reset_password_0".equals(tag)) {
          return new FragmentLiteResetPasswordBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_lite_reset_password is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTLITESETTING: {
        if ("layout/fragment_lite_setting_0".equals(tag)) {
          return new FragmentLiteSettingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_lite_setting is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTLOCATIONPERMISSION: {
        if ("layout/fragment_location_permission_0".equals(tag)) {
          return new FragmentLocationPermissionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_location_permission is invalid. Received: " + tag);
      }
      // Trace: fragment_main is 58, and (58 - 1) / 50 is 1, so it is handled here. Its root must
      // be tagged exactly "layout/fragment_main_0", the key InnerLayoutIdLookup uses for
      // R.layout.fragment_main.
      case  LAYOUT_FRAGMENTMAIN: {
        if ("layout/fragment_main_0".equals(tag)) {
          return new FragmentMainBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_main is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMEMBERADD: {
        if ("layout/fragment_member_add_0".equals(tag)) {
          return new FragmentMemberAddBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_member_add is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMEMBERINGROUPSELECT: {
        if ("layout/fragment_member_in_group_select_0".equals(tag)) {
          return new FragmentMemberInGroupSelectBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_member_in_group_select is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMI3CHANNELEDIT: {
        if ("layout/fragment_mi3_channel_edit_0".equals(tag)) {
          return new FragmentMi3ChannelEditBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_mi3_channel_edit is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMI3CUSTOMLIST: {
        if ("layout/fragment_mi3_custom_list_0".equals(tag)) {
          return new FragmentMi3CustomListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_mi3_custom_list is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMI3GWADDGUIDE: {
        if ("layout/fragment_mi3_gw_add_guide_0".equals(tag)) {
          return new FragmentMi3GwAddGuideBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_mi3_gw_add_guide is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMI3GWDETAIL: {
        if ("layout/fragment_mi3_gw_detail_0".equals(tag)) {
          return new FragmentMi3GwDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_mi3_gw_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMI3REMOTELIST: {
        if ("layout/fragment_mi3_remote_list_0".equals(tag)) {
          return new FragmentMi3RemoteListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_mi3_remote_list is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMI3SETTING: {
        if ("layout/fragment_mi3_setting_0".equals(tag)) {
          return new FragmentMi3SettingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_mi3_setting is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMI3SHARELOCATION: {
        if ("layout/fragment_mi3_share_location_0".equals(tag)) {
          return new FragmentMi3ShareLocationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_mi3_share_location is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMORESETTING: {
        if ("layout/fragment_more_setting_0".equals(tag)) {
          return new FragmentMoreSettingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_more_setting is invalid. Received: " + tag);
      }
      // fragment_my and fragment_my_group are separate internal numbers, 69 and 70, each with its
      // own exact tag. A fragment_my_group root requested as fragment_my fails the equality check
      // here and throws.
      case  LAYOUT_FRAGMENTMY: {
        if ("layout/fragment_my_0".equals(tag)) {
          return new FragmentMyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_my is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMYGROUP: {
        if ("layout/fragment_my_group_0".equals(tag)) {
          return new FragmentMyGroupBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_my_group is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTNEWAPPLY: {
        if ("layout/fragment_new_apply_0".equals(tag)) {
          return new FragmentNewApplyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_new_apply is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPRESET: {
        if ("layout/fragment_preset_0".equals(tag)) {
          return new FragmentPresetBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_preset is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTQRSCAN: {
        if ("layout/fragment_qr_scan_0".equals(tag)) {
          return new FragmentQrScanBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_qr_scan is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTRADIOEXAM: {
        if ("layout/fragment_radio_exam_0".equals(tag)) {
          return new FragmentRadioExamBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_radio_exam is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTRECENTTALK: {
        if ("layout/fragment_recent_talk_0".equals(tag)) {
          return new FragmentRecentTalkBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_recent_talk is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTRELAY: {
        if ("layout/fragment_relay_0".equals(tag)) {
          return new FragmentRelayBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_relay is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSEALCUSTOM: {
        if ("layout/fragment_seal_custom_0".equals(tag)) {
          return new FragmentSealCustomBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_seal_custom is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSEARCHFRIEND: {
        if ("layout/fragment_search_friend_0".equals(tag)) {
          return new FragmentSearchFriendBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_search_friend is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSESSIONGROUPSELECT: {
        if ("layout/fragment_session_group_select_0".equals(tag)) {
          return new FragmentSessionGroupSelectBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_session_group_select is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSESSIONTALK: {
        if ("layout/fragment_session_talk_0".equals(tag)) {
          return new FragmentSessionTalkBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_session_talk is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSETUPPASSWORD: {
        if ("layout/fragment_setup_password_0".equals(tag)) {
          return new FragmentSetupPasswordBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_setup_password is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSHARKCUSTOM: {
        if ("layout/fragment_shark_custom_0".equals(tag)) {
          return new FragmentSharkCustomBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_shark_custom is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSYSTEMPERMISSION: {
        if ("layout/fragment_system_permission_0".equals(tag)) {
          return new FragmentSystemPermissionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_system_permission is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTTALK: {
        if ("layout/fragment_talk_0".equals(tag)) {
          return new FragmentTalkBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_talk is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTUSERINFO: {
        if ("layout/fragment_user_info_0".equals(tag)) {
          return new FragmentUserInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_user_info is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTUSERPROTOCOL: {
        if ("layout/fragment_user_protocol_0".equals(tag)) {
          return new FragmentUserProtocolBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_user_protocol is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTVOICESETTING: {
        if ("layout/fragment_voice_setting_0".equals(tag)) {
          return new FragmentVoiceSettingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_voice_setting is invalid. Received: " + tag);
      }
      // Internal number 88 takes the same path as the others: block index 87 / 50 = 1, then an
      // exact test against "layout/fragment_web_0".
      case  LAYOUT_FRAGMENTWEB: {
        if ("layout/fragment_web_0".equals(tag)) {
          return new FragmentWebBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_web is invalid. Received: " + tag);
      }
      case  LAYOUT_MAPHXTOOLKITBOTTOMDISTANCELAYOUT: {
        if ("layout/map_hx_tool_kit_bottom_distance_layout_0".equals(tag)) {
          return new MapHxToolKitBottomDistanceLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for map_hx_tool_kit_bottom_distance_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_MAPHXTOOLKITBOTTOMLOCATIONLAYOUT: {
        if ("layout/map_hx_tool_kit_bottom_location_layout_0".equals(tag)) {
          return new MapHxToolKitBottomLocationLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for map_hx_tool_kit_bottom_location_layout is invalid. Received: " + tag);
      }
      // The highest internal number, 91, ends the second block. Any layout added after it must
      // receive the next number, a lookup entry, a case in whichever helper its block index
      // selects, and a tag key.
      case  LAYOUT_TITLEBARLAYOUT: {
        if ("layout/title_bar_layout_0".equals(tag)) {
          return new TitleBarLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for title_bar_layout is invalid. Received: " + tag);
      }
    }
    // The final return for an internal number outside 51 to 91; as in the first helper,
    // getDataBinder never sends such a number here.
    return null;
  }

  /**
   * The overload that receives an array of root views. It checks only the first view's tag. Its
   * switch has no cases, so after the tag check every path returns null: for a null or empty
   * array, for an unknown layout id, and for each of the 91 known ids whose first view is tagged.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Testing for null and empty first prevents views[0] below from throwing NullPointerException
    // or ArrayIndexOutOfBoundsException.
    if(views == null || views.length == 0) {
      return null;
    }
    // Uses the same translation as the single-view overload, so an unknown id yields 0 and skips
    // to the final null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first element's tag is read; tags on later elements are never looked at.
      final Object tag = views[0].getTag();
      if(tag == null) {
        // As in the single-view overload, an untagged first view of a known layout throws instead
        // of returning null.
        throw new RuntimeException("view must have a tag");
      }
      // Because there are no case labels, control always leaves the switch and continues to the
      // final return.
      switch(localizedLayoutId) {
      }
    }
    // This is the result for every call that does not throw.
    return null;
  }

  /**
   * Maps a root-view tag string back to its R.layout id, or to 0 when the tag is null or unknown.
   * The keys are the same "layout/<name>_0" strings the helpers accept, so a tag that
   * getDataBinder accepts always has an entry here.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0 at once, without reading the map.
    if (tag == null) {
      return 0;
    }
    // Exact string lookup: "layout/fragment_main_0" yields R.layout.fragment_main, while
    // "layout/fragment_main_1" or any other variant yields null. The first read of
    // InnerLayoutIdLookup.sKeys also triggers that holder class's initializer.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The ternary guards the unboxing. Returning tmpVal directly when it is null would auto-unbox
    // null and throw NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Maps a variable id to its name through InnerBrLookup. Ids 0 to 4 have names. Any other id
   * gives null, because SparseArray.get returns null for a missing key and no fallback is applied.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // Example: 4 yields "viewModel", 0 yields "_all", and 5 or -1 yield null. The first call here
    // loads InnerBrLookup and fills its table.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Returns a newly built list on every call, holding two other mapper instances: one from
   * androidx.databinding.library.baseAdapters and one from the com.chad.library package. Nothing
   * is cached, so each call constructs both mappers again.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The initial capacity of 2 equals the number of adds below, so the list never grows.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    // Added first, so this mapper comes before the second one when the list is iterated in order.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    return result;
  }

  /**
   * Nested holder for the id-to-name table. Java initializes a class on first active use, so this
   * table is filled when convertBrIdToString first reads sKeys, not when DataBinderMapperImpl
   * loads.
   */
  private static class InnerBrLookup {
    /**
     * Capacity 5 matches the five puts in the initializer, and the keys 0 to 4 are dense.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(5);

    static {
      // Id 0 is given the name "_all", next to the named variables 1 to 4.
      sKeys.put(0, "_all");
      sKeys.put(1, "clickListener");
      sKeys.put(2, "handler");
      sKeys.put(3, "onHandlerClick");
      sKeys.put(4, "viewModel");
    }
  }

  /**
   * Holder for the tag-to-layout table. As with InnerBrLookup, it is filled on the first read of
   * sKeys, which happens inside getLayoutId.
   */
  private static class InnerLayoutIdLookup {
    /**
     * With HashMap's default load factor of 0.75, an initial capacity of 91 becomes a 128-bucket
     * table with a resize threshold of 96, so the 91 puts below complete without a rehash.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(91);

    static {
      // Each key string must be identical to the literal that the matching helper case compares
      // against. If the two drift apart, getLayoutId and getDataBinder disagree about the same
      // view.
      sKeys.put("layout/activity_binding_device_0", R.layout.activity_binding_device);
      sKeys.put("layout/activity_connect_device_0", R.layout.activity_connect_device);
      sKeys.put("layout/activity_customized_authorized_0", R.layout.activity_customized_authorized);
      sKeys.put("layout/activity_dolphin_channel_setting_0", R.layout.activity_dolphin_channel_setting);
      sKeys.put("layout/activity_gaode_offline_map_city_0", R.layout.activity_gaode_offline_map_city);
      sKeys.put("layout/activity_gaodemap_tool_operate_0", R.layout.activity_gaodemap_tool_operate);
      sKeys.put("layout/activity_hx_map_tool_operate_0", R.layout.activity_hx_map_tool_operate);
      sKeys.put("layout/activity_mi5pro_map_0", R.layout.activity_mi5pro_map);
      sKeys.put("layout/activity_mi_car_map_0", R.layout.activity_mi_car_map);
      sKeys.put("layout/activity_mi_sport_map_0", R.layout.activity_mi_sport_map);
      sKeys.put("layout/activity_my_info_setting_0", R.layout.activity_my_info_setting);
      sKeys.put("layout/activity_permission_request_0", R.layout.activity_permission_request);
      sKeys.put("layout/activity_relay_edit_0", R.layout.activity_relay_edit);
      sKeys.put("layout/activity_seal_channel_edit_0", R.layout.activity_seal_channel_edit);
      sKeys.put("layout/activity_seal_channel_setting_0", R.layout.activity_seal_channel_setting);
      sKeys.put("layout/activity_seal_more_setting_0", R.layout.activity_seal_more_setting);
      sKeys.put("layout/activity_seal_shark_preset_ch_css_edit_0", R.layout.activity_seal_shark_preset_ch_css_edit);
      sKeys.put("layout/activity_shark_channel_edit_0", R.layout.activity_shark_channel_edit);
      sKeys.put("layout/activity_shark_channel_setting_0", R.layout.activity_shark_channel_setting);
      // The key repeats the resource's own spelling, "activty", just as the tag literal in the
      // first helper does; changing one without the other breaks the round trip.
      sKeys.put("layout/activty_ble_device_map_0", R.layout.activty_ble_device_map);
      sKeys.put("layout/channel_list_every_type_0", R.layout.channel_list_every_type);
      sKeys.put("layout/config_file_list_fragment_0", R.layout.config_file_list_fragment);
      sKeys.put("layout/dialog_relay_number_picker_0", R.layout.dialog_relay_number_picker);
      sKeys.put("layout/fragment_about_0", R.layout.fragment_about);
      sKeys.put("layout/fragment_add_device_0", R.layout.fragment_add_device);
      sKeys.put("layout/fragment_add_my_group_to_device_0", R.layout.fragment_add_my_group_to_device);
      sKeys.put("layout/fragment_app_setting_0", R.layout.fragment_app_setting);
      sKeys.put("layout/fragment_batch_configuration_0", R.layout.fragment_batch_configuration);
      sKeys.put("layout/fragment_config_file_detail_0", R.layout.fragment_config_file_detail);
      sKeys.put("layout/fragment_contact_0", R.layout.fragment_contact);
      sKeys.put("layout/fragment_create_group_by_code_0", R.layout.fragment_create_group_by_code);
      sKeys.put("layout/fragment_custom_0", R.layout.fragment_custom);
      sKeys.put("layout/fragment_device_0", R.layout.fragment_device);
      sKeys.put("layout/fragment_device_cur_group_settinig_0", R.layout.fragment_device_cur_group_settinig);
      sKeys.put("layout/fragment_device_cur_group_switch_0", R.layout.fragment_device_cur_group_switch);
      sKeys.put("layout/fragment_device_group_detail_0", R.layout.fragment_device_group_detail);
      sKeys.put("layout/fragment_device_group_manager_0", R.layout.fragment_device_group_manager);
      sKeys.put("layout/fragment_device_info_settinig_0", R.layout.fragment_device_info_settinig);
      sKeys.put("layout/fragment_device_one_key_calling_0", R.layout.fragment_device_one_key_calling);
      sKeys.put("layout/fragment_device_settinig_0", R.layout.fragment_device_settinig);
      sKeys.put("layout/fragment_discovery_0", R.layout.fragment_discovery);
      sKeys.put("layout/fragment_firmware_set_0", R.layout.fragment_firmware_set);
      sKeys.put("layout/fragment_firmware_upgrade_0", R.layout.fragment_firmware_upgrade);
      sKeys.put("layout/fragment_group_all_member_0", R.layout.fragment_group_all_member);
      sKeys.put("layout/fragment_group_detail_0", R.layout.fragment_group_detail);
      sKeys.put("layout/fragment_group_qr_result_0", R.layout.fragment_group_qr_result);
      sKeys.put("layout/fragment_group_qr_show_0", R.layout.fragment_group_qr_show);
      sKeys.put("layout/fragment_host_0", R.layout.fragment_host);
      sKeys.put("layout/fragment_join_group_by_code_0", R.layout.fragment_join_group_by_code);
      sKeys.put("layout/fragment_lite_channel_0", R.layout.fragment_lite_channel);
      // fragment_lite_channel_edit is the first layout in the second helper's block. This table
      // has no such split: all 91 keys live in one map.
      sKeys.put("layout/fragment_lite_channel_edit_0", R.layout.fragment_lite_channel_edit);
      sKeys.put("layout/fragment_lite_forget_password_0", R.layout.fragment_lite_forget_password);
      sKeys.put("layout/fragment_lite_login_0", R.layout.fragment_lite_login);
      sKeys.put("layout/fragment_lite_register_0", R.layout.fragment_lite_register);
      sKeys.put("layout/fragment_lite_reset_password_0", R.layout.fragment_lite_reset_password);
      sKeys.put("layout/fragment_lite_setting_0", R.layout.fragment_lite_setting);
      sKeys.put("layout/fragment_location_permission_0", R.layout.fragment_location_permission);
      sKeys.put("layout/fragment_main_0", R.layout.fragment_main);
      sKeys.put("layout/fragment_member_add_0", R.layout.fragment_member_add);
      sKeys.put("layout/fragment_member_in_group_select_0", R.layout.fragment_member_in_group_select);
      sKeys.put("layout/fragment_mi3_channel_edit_0", R.layout.fragment_mi3_channel_edit);
      sKeys.put("layout/fragment_mi3_custom_list_0", R.layout.fragment_mi3_custom_list);
      sKeys.put("layout/fragment_mi3_gw_add_guide_0", R.layout.fragment_mi3_gw_add_guide);
      sKeys.put("layout/fragment_mi3_gw_detail_0", R.layout.fragment_mi3_gw_detail);
      sKeys.put("layout/fragment_mi3_remote_list_0", R.layout.fragment_mi3_remote_list);
      sKeys.put("layout/fragment_mi3_setting_0", R.layout.fragment_mi3_setting);
      sKeys.put("layout/fragment_mi3_share_location_0", R.layout.fragment_mi3_share_location);
      sKeys.put("layout/fragment_more_setting_0", R.layout.fragment_more_setting);
      sKeys.put("layout/fragment_my_0", R.layout.fragment_my);
      sKeys.put("layout/fragment_my_group_0", R.layout.fragment_my_group);
      sKeys.put("layout/fragment_new_apply_0", R.layout.fragment_new_apply);
      sKeys.put("layout/fragment_preset_0", R.layout.fragment_preset);
      sKeys.put("layout/fragment_qr_scan_0", R.layout.fragment_qr_scan);
      sKeys.put("layout/fragment_radio_exam_0", R.layout.fragment_radio_exam);
      sKeys.put("layout/fragment_recent_talk_0", R.layout.fragment_recent_talk);
      sKeys.put("layout/fragment_relay_0", R.layout.fragment_relay);
      sKeys.put("layout/fragment_seal_custom_0", R.layout.fragment_seal_custom);
      sKeys.put("layout/fragment_search_friend_0", R.layout.fragment_search_friend);
      sKeys.put("layout/fragment_session_group_select_0", R.layout.fragment_session_group_select);
      sKeys.put("layout/fragment_session_talk_0", R.layout.fragment_session_talk);
      sKeys.put("layout/fragment_setup_password_0", R.layout.fragment_setup_password);
      sKeys.put("layout/fragment_shark_custom_0", R.layout.fragment_shark_custom);
      sKeys.put("layout/fragment_system_permission_0", R.layout.fragment_system_permission);
      sKeys.put("layout/fragment_talk_0", R.layout.fragment_talk);
      sKeys.put("layout/fragment_user_info_0", R.layout.fragment_user_info);
      sKeys.put("layout/fragment_user_protocol_0", R.layout.fragment_user_protocol);
      sKeys.put("layout/fragment_voice_setting_0", R.layout.fragment_voice_setting);
      sKeys.put("layout/fragment_web_0", R.layout.fragment_web);
      sKeys.put("layout/map_hx_tool_kit_bottom_distance_layout_0", R.layout.map_hx_tool_kit_bottom_distance_layout);
      sKeys.put("layout/map_hx_tool_kit_bottom_location_layout_0", R.layout.map_hx_tool_kit_bottom_location_layout);
      // This is the 91st key, the same count as INTERNAL_LAYOUT_ID_LOOKUP, which keeps the two
      // directions of lookup covering the same layouts.
      sKeys.put("layout/title_bar_layout_0", R.layout.title_bar_layout);
    }
  }
}
