package com.zaldemex.library;

public final class R {
  private R() {}

  public static final class attr {
    public static int QMUILoadingStyle = 2130968579;

    public static int QMUIRadiusImageViewStyle = 2130968584;

    public static int accessory_type = 2130968595;

    public static int autoplay = 2130968680;

    public static int ci_center_margin = 2130968828;

    public static int ci_drawable_normal = 2130968830;

    public static int ci_drawable_selected = 2130968831;

    public static int ci_indicator_num = 2130968835;

    public static int color = 2130968873;

    public static int detailText = 2130969009;

    public static int detailTextColor = 2130969010;

    public static int donut_background_color = 2130969029;

    public static int donut_circle_starting_degree = 2130969030;

    public static int donut_finished_color = 2130969031;

    public static int donut_finished_stroke_width = 2130969032;

    public static int donut_inner_bottom_text = 2130969033;

    public static int donut_inner_bottom_text_color = 2130969034;

    public static int donut_inner_bottom_text_size = 2130969035;

    public static int donut_inner_drawable = 2130969036;

    public static int donut_max = 2130969037;

    public static int donut_prefix_text = 2130969038;

    public static int donut_prefix_text_size = 2130969039;

    public static int donut_progress = 2130969040;

    public static int donut_show_text = 2130969041;

    public static int donut_suffix_text = 2130969042;

    public static int donut_suffix_text_padding = 2130969043;

    public static int donut_suffix_text_size = 2130969044;

    public static int donut_text = 2130969045;

    public static int donut_text_color = 2130969046;

    public static int donut_text_size = 2130969047;

    public static int donut_unfinished_color = 2130969048;

    public static int donut_unfinished_stroke_width = 2130969049;

    public static int dotsColor = 2130969050;

    public static int icon = 2130969248;

    public static int ify_typeface = 2130969260;

    public static int imgGap = 2130969266;

    public static int item_theme = 2130969318;

    public static int jumpHeight = 2130969319;

    public static int npv_AlternativeHint = 2130969585;

    public static int npv_AlternativeTextArrayWithMeasureHint = 2130969586;

    public static int npv_AlternativeTextArrayWithoutMeasureHint = 2130969587;

    public static int npv_DividerColor = 2130969588;

    public static int npv_DividerHeight = 2130969589;

    public static int npv_DividerMarginLeft = 2130969590;

    public static int npv_DividerMarginRight = 2130969591;

    public static int npv_EmptyItemHint = 2130969592;

    public static int npv_HintText = 2130969593;

    public static int npv_ItemPaddingHorizontal = 2130969594;

    public static int npv_ItemPaddingVertical = 2130969595;

    public static int npv_MarginEndOfHint = 2130969596;

    public static int npv_MarginStartOfHint = 2130969597;

    public static int npv_MaxValue = 2130969598;

    public static int npv_MinValue = 2130969599;

    public static int npv_RespondChangeInMainThread = 2130969600;

    public static int npv_RespondChangeOnDetached = 2130969601;

    public static int npv_ShowCount = 2130969602;

    public static int npv_ShowDivider = 2130969603;

    public static int npv_TextArray = 2130969604;

    public static int npv_TextColorHint = 2130969605;

    public static int npv_TextColorNormal = 2130969606;

    public static int npv_TextColorSelected = 2130969607;

    public static int npv_TextEllipsize = 2130969608;

    public static int npv_TextSizeHint = 2130969609;

    public static int npv_TextSizeNormal = 2130969610;

    public static int npv_TextSizeSelected = 2130969611;

    public static int npv_WrapSelectorWheel = 2130969612;

    public static int period = 2130969651;

    public static int qmui_border_color = 2130969700;

    public static int qmui_border_width = 2130969701;

    public static int qmui_content_spacing_horizontal = 2130969770;

    public static int qmui_corner_radius = 2130969771;

    public static int qmui_dialog_bg = 2130969782;

    public static int qmui_dialog_margin_horizontal = 2130969789;

    public static int qmui_dialog_margin_vertical = 2130969790;

    public static int qmui_dialog_min_width = 2130969802;

    public static int qmui_dialog_padding_horizontal = 2130969804;

    public static int qmui_is_circle = 2130969832;

    public static int qmui_is_oval = 2130969833;

    public static int qmui_is_touch_select_mode_enabled = 2130969835;

    public static int qmui_loading_view_color = 2130969850;

    public static int qmui_loading_view_size = 2130969851;

    public static int qmui_maxTextSize = 2130969853;

    public static int qmui_minTextSize = 2130969855;

    public static int qmui_selected_border_color = 2130969912;

    public static int qmui_selected_border_width = 2130969913;

    public static int qmui_selected_mask_color = 2130969914;

    public static int qmui_tip_dialog_bg = 2130970062;

    public static int qmui_tip_dialog_margin_horizontal = 2130970064;

    public static int qmui_tip_dialog_min_height = 2130970066;

    public static int qmui_tip_dialog_min_width = 2130970067;

    public static int qmui_tip_dialog_padding_horizontal = 2130970068;

    public static int qmui_tip_dialog_padding_vertical = 2130970069;

    public static int rippleAutoRunning = 2130970127;

    public static int rippleCenterIcon = 2130970128;

    public static int rippleCount = 2130970130;

    public static int rippleSpacing = 2130970131;

    public static int sb_background = 2130970139;

    public static int sb_border_width = 2130970140;

    public static int sb_button_color = 2130970141;

    public static int sb_checked = 2130970142;

    public static int sb_checked_color = 2130970143;

    public static int sb_checkline_color = 2130970144;

    public static int sb_checkline_width = 2130970145;

    public static int sb_effect_duration = 2130970146;

    public static int sb_enable_effect = 2130970147;

    public static int sb_shadow_color = 2130970148;

    public static int sb_shadow_effect = 2130970149;

    public static int sb_shadow_offset = 2130970150;

    public static int sb_shadow_radius = 2130970151;

    public static int sb_show_indicator = 2130970152;

    public static int sb_uncheck_color = 2130970153;

    public static int sb_uncheckcircle_color = 2130970154;

    public static int sb_uncheckcircle_radius = 2130970155;

    public static int sb_uncheckcircle_width = 2130970156;

    public static int text = 2130970350;

    public static int text_size = 2130970416;

    public static int titleText = 2130970461;

    public static int titleTextColor = 2130970463;

    public static int titleTextMaxLines = 2130970465;

    public static int valueText = 2130970527;

    public static int valueTextColor = 2130970528;

    private attr() {}
  }

  public static final class color {
    public static int bg_edittext_hint_color = 2131099686;

    public static int bg_pressed_white = 2131099690;

    public static int bg_pressed_white_material = 2131099691;

    public static int black = 2131099692;

    public static int black10 = 2131099693;

    public static int black12 = 2131099694;

    public static int black15 = 2131099695;

    public static int black20 = 2131099696;

    public static int black3 = 2131099697;

    public static int black30 = 2131099698;

    public static int black40 = 2131099699;

    public static int black5 = 2131099700;

    public static int black50 = 2131099701;

    public static int black60 = 2131099702;

    public static int black70 = 2131099703;

    public static int black8 = 2131099704;

    public static int black80 = 2131099705;

    public static int dialog_btn_left_text_color = 2131099807;

    public static int dot_color = 2131099817;

    public static int qmui_config_color_white = 2131100597;

    public static int switch_color = 2131100626;

    public static int switch_unchecked_color = 2131100633;

    public static int transparent = 2131100643;

    public static int white = 2131100670;

    public static int white10 = 2131100671;

    public static int white15 = 2131100672;

    public static int white20 = 2131100673;

    public static int white40 = 2131100675;

    public static int white50 = 2131100676;

    public static int white60 = 2131100677;

    public static int white70 = 2131100678;

    public static int white80 = 2131100679;

    private color() {}
  }

  public static final class dimen {
    public static int dp_4 = 2131165353;

    public static int dp_40 = 2131165354;

    public static int sp_14 = 2131166058;

    private dimen() {}
  }

  public static final class drawable {
    public static int arrow_icon_right_gray = 2131230855;

    public static int checkbox_normal_circle = 2131230953;

    public static int checkbox_selected_circle = 2131230954;

    public static int checkbox_selector = 2131230955;

    public static int common_btn_clear = 2131230957;

    public static int common_icon_device_head_big = 2131230968;

    public static int common_icon_group_head = 2131230969;

    public static int common_icon_head_big = 2131230970;

    public static int dialog_bg = 2131231037;

    public static int dialog_edittext_bg = 2131231038;

    public static int dialog_item_bottom_selector = 2131231039;

    public static int dialog_item_selector = 2131231040;

    public static int dialog_item_top_selector = 2131231041;

    public static int dialog_left_button_selector = 2131231042;

    public static int dialog_right_button_selector = 2131231047;

    public static int dialog_top_bg = 2131231049;

    public static int dot_red = 2131231055;

    public static int qmui_icon_notify_done = 2131231321;

    public static int qmui_icon_notify_error = 2131231322;

    public static int qmui_icon_notify_info = 2131231323;

    public static int qmui_tip_dialog_bg = 2131231348;

    private drawable() {}
  }

  public static final class id {
    public static int BaseQuickAdapter_dragging_support = 2131296260;

    public static int BaseQuickAdapter_swiping_support = 2131296261;

    public static int BaseQuickAdapter_viewholder_support = 2131296262;

    public static int Klight_Light = 2131296265;

    public static int Kmedium = 2131296266;

    public static int MI_Lan_Pro_Medium = 2131296268;

    public static int MI_Lan_Pro_Regular = 2131296269;

    public static int Weight300 = 2131296278;

    public static int Weight400 = 2131296279;

    public static int Weight500 = 2131296280;

    public static int btn_left = 2131296472;

    public static int btn_right = 2131296480;

    public static int chevron = 2131296549;

    public static int chevron_text = 2131296550;

    public static int custom = 2131296604;

    public static int dark = 2131296610;

    public static int dialog = 2131296653;

    public static int hide_chevron_text = 2131296846;

    public static int item_detailTextView = 2131296915;

    public static int item_imageView = 2131296921;

    public static int item_switch = 2131296940;

    public static int item_textContainer = 2131296942;

    public static int item_textView = 2131296943;

    public static int light = 2131297008;

    public static int load_more_load_end_view = 2131297055;

    public static int load_more_load_fail_view = 2131297056;

    public static int load_more_loading_view = 2131297057;

    public static int loading_text = 2131297061;

    public static int mid_line = 2131297147;

    public static int none = 2131297204;

    public static int switcher = 2131297554;

    public static int text = 2131297572;

    public static int top_line = 2131297630;

    private id() {}
  }

  public static final class layout {
    public static int dialog_action_layout = 2131492969;

    public static int dialog_layout = 2131492984;

    public static int item_view_layout = 2131493139;

    public static int item_view_switch_button = 2131493140;

    public static int msg_list_fetch_load_more = 2131493186;

    public static int simple_load_more = 2131493273;

    public static int toast_layout = 2131493280;

    private layout() {}
  }

  public static final class string {
    public static int group_count_upper_limit = 2131886628;

    public static int group_member_count_upper_limit = 2131886636;

    public static int group_not_exist = 2131886642;

    public static int invite_code_error = 2131886682;

    public static int load_end = 2131886759;

    public static int load_failed = 2131886760;

    public static int loading = 2131886763;

    public static int net_work_error_pls_retry = 2131886953;

    public static int option_fail_when_busy = 2131886982;

    public static int phone_not_register = 2131886996;

    public static int pwd_or_account_error = 2131887029;

    public static int register_phone_had_refistered = 2131887051;

    public static int request_fail_default_tip = 2131887065;

    public static int request_fail_when_busy = 2131887066;

    public static int verify_code_error = 2131887340;

    private string() {}
  }

  public static final class style {
    public static int BaseDialog = 2131951921;

    public static int SwitchButton = 2131952182;

    public static int SwitchButton2 = 2131952183;

    public static int TipDialog1 = 2131952533;

    public static int qmui_tip_dialog_wrap = 2131952932;

    private style() {}
  }

  public static final class styleable {
    public static int[] ChangeColorIconView = { 2130968873, 2130969248, 2130970350, 2130970416 };

    public static int ChangeColorIconView_color = 0;

    public static int ChangeColorIconView_icon = 1;

    public static int ChangeColorIconView_text = 2;

    public static int ChangeColorIconView_text_size = 3;

    public static int[] DonutProgress = { 2130969029, 2130969030, 2130969031, 2130969032, 2130969033, 2130969034,
            2130969035, 2130969036, 2130969037, 2130969038, 2130969039, 2130969040, 2130969041, 2130969042, 2130969043,
            2130969044, 2130969045, 2130969046, 2130969047, 2130969048, 2130969049 };

    public static int DonutProgress_donut_background_color = 0;

    public static int DonutProgress_donut_circle_starting_degree = 1;

    public static int DonutProgress_donut_finished_color = 2;

    public static int DonutProgress_donut_finished_stroke_width = 3;

    public static int DonutProgress_donut_inner_bottom_text = 4;

    public static int DonutProgress_donut_inner_bottom_text_color = 5;

    public static int DonutProgress_donut_inner_bottom_text_size = 6;

    public static int DonutProgress_donut_inner_drawable = 7;

    public static int DonutProgress_donut_max = 8;

    public static int DonutProgress_donut_prefix_text = 9;

    public static int DonutProgress_donut_prefix_text_size = 10;

    public static int DonutProgress_donut_progress = 11;

    public static int DonutProgress_donut_show_text = 12;

    public static int DonutProgress_donut_suffix_text = 13;

    public static int DonutProgress_donut_suffix_text_padding = 14;

    public static int DonutProgress_donut_suffix_text_size = 15;

    public static int DonutProgress_donut_text = 16;

    public static int DonutProgress_donut_text_color = 17;

    public static int DonutProgress_donut_text_size = 18;

    public static int DonutProgress_donut_unfinished_color = 19;

    public static int DonutProgress_donut_unfinished_stroke_width = 20;

    public static int[] FyTextViewStyle = { 2130969260 };

    public static int FyTextViewStyle_ify_typeface = 0;

    public static int[] ItemView = { 2130968595, 2130969009, 2130969010, 2130969248, 2130969318, 2130970461,
            2130970463, 2130970465, 2130970527, 2130970528 };

    public static int ItemView_accessory_type = 0;

    public static int ItemView_detailText = 1;

    public static int ItemView_detailTextColor = 2;

    public static int ItemView_icon = 3;

    public static int ItemView_item_theme = 4;

    public static int ItemView_titleText = 5;

    public static int ItemView_titleTextColor = 6;

    public static int ItemView_titleTextMaxLines = 7;

    public static int ItemView_valueText = 8;

    public static int ItemView_valueTextColor = 9;

    public static int[] NineGridImageView = { 2130969266 };

    public static int NineGridImageView_imgGap = 0;

    public static int[] NumberPickerView = { 2130969585, 2130969586, 2130969587, 2130969588, 2130969589, 2130969590,
            2130969591, 2130969592, 2130969593, 2130969594, 2130969595, 2130969596, 2130969597, 2130969598, 2130969599,
            2130969600, 2130969601, 2130969602, 2130969603, 2130969604, 2130969605, 2130969606, 2130969607, 2130969608,
            2130969609, 2130969610, 2130969611, 2130969612 };

    public static int NumberPickerView_npv_AlternativeHint = 0;

    public static int NumberPickerView_npv_AlternativeTextArrayWithMeasureHint = 1;

    public static int NumberPickerView_npv_AlternativeTextArrayWithoutMeasureHint = 2;

    public static int NumberPickerView_npv_DividerColor = 3;

    public static int NumberPickerView_npv_DividerHeight = 4;

    public static int NumberPickerView_npv_DividerMarginLeft = 5;

    public static int NumberPickerView_npv_DividerMarginRight = 6;

    public static int NumberPickerView_npv_EmptyItemHint = 7;

    public static int NumberPickerView_npv_HintText = 8;

    public static int NumberPickerView_npv_ItemPaddingHorizontal = 9;

    public static int NumberPickerView_npv_ItemPaddingVertical = 10;

    public static int NumberPickerView_npv_MarginEndOfHint = 11;

    public static int NumberPickerView_npv_MarginStartOfHint = 12;

    public static int NumberPickerView_npv_MaxValue = 13;

    public static int NumberPickerView_npv_MinValue = 14;

    public static int NumberPickerView_npv_RespondChangeInMainThread = 15;

    public static int NumberPickerView_npv_RespondChangeOnDetached = 16;

    public static int NumberPickerView_npv_ShowCount = 17;

    public static int NumberPickerView_npv_ShowDivider = 18;

    public static int NumberPickerView_npv_TextArray = 19;

    public static int NumberPickerView_npv_TextColorHint = 20;

    public static int NumberPickerView_npv_TextColorNormal = 21;

    public static int NumberPickerView_npv_TextColorSelected = 22;

    public static int NumberPickerView_npv_TextEllipsize = 23;

    public static int NumberPickerView_npv_TextSizeHint = 24;

    public static int NumberPickerView_npv_TextSizeNormal = 25;

    public static int NumberPickerView_npv_TextSizeSelected = 26;

    public static int NumberPickerView_npv_WrapSelectorWheel = 27;

    public static int[] PointIndicator = { 2130968828, 2130968830, 2130968831, 2130968835 };

    public static int PointIndicator_ci_center_margin = 0;

    public static int PointIndicator_ci_drawable_normal = 1;

    public static int PointIndicator_ci_drawable_selected = 2;

    public static int PointIndicator_ci_indicator_num = 3;

    public static int[] QMUIFontFitTextView = { 2130969853, 2130969855 };

    public static int QMUIFontFitTextView_qmui_maxTextSize = 0;

    public static int QMUIFontFitTextView_qmui_minTextSize = 1;

    public static int[] QMUILoadingView = { 16843173, 2130969850, 2130969851 };

    public static int QMUILoadingView_android_color = 0;

    public static int QMUILoadingView_qmui_loading_view_color = 1;

    public static int QMUILoadingView_qmui_loading_view_size = 2;

    public static int[] QMUIRadiusImageView = { 2130969700, 2130969701, 2130969771, 2130969832, 2130969833, 2130969835,
            2130969912, 2130969913, 2130969914 };

    public static int QMUIRadiusImageView_qmui_border_color = 0;

    public static int QMUIRadiusImageView_qmui_border_width = 1;

    public static int QMUIRadiusImageView_qmui_corner_radius = 2;

    public static int QMUIRadiusImageView_qmui_is_circle = 3;

    public static int QMUIRadiusImageView_qmui_is_oval = 4;

    public static int QMUIRadiusImageView_qmui_is_touch_select_mode_enabled = 5;

    public static int QMUIRadiusImageView_qmui_selected_border_color = 6;

    public static int QMUIRadiusImageView_qmui_selected_border_width = 7;

    public static int QMUIRadiusImageView_qmui_selected_mask_color = 8;

    public static int[] SwitchButton = { 2130970139, 2130970140, 2130970141, 2130970142, 2130970143, 2130970144,
            2130970145, 2130970146, 2130970147, 2130970148, 2130970149, 2130970150, 2130970151, 2130970152, 2130970153,
            2130970154, 2130970155, 2130970156 };

    public static int SwitchButton_sb_background = 0;

    public static int SwitchButton_sb_border_width = 1;

    public static int SwitchButton_sb_button_color = 2;

    public static int SwitchButton_sb_checked = 3;

    public static int SwitchButton_sb_checked_color = 4;

    public static int SwitchButton_sb_checkline_color = 5;

    public static int SwitchButton_sb_checkline_width = 6;

    public static int SwitchButton_sb_effect_duration = 7;

    public static int SwitchButton_sb_enable_effect = 8;

    public static int SwitchButton_sb_shadow_color = 9;

    public static int SwitchButton_sb_shadow_effect = 10;

    public static int SwitchButton_sb_shadow_offset = 11;

    public static int SwitchButton_sb_shadow_radius = 12;

    public static int SwitchButton_sb_show_indicator = 13;

    public static int SwitchButton_sb_uncheck_color = 14;

    public static int SwitchButton_sb_uncheckcircle_color = 15;

    public static int SwitchButton_sb_uncheckcircle_radius = 16;

    public static int SwitchButton_sb_uncheckcircle_width = 17;

    public static int[] WaitingDots = { 2130968680, 2130969050, 2130969319, 2130969651 };

    public static int WaitingDots_autoplay = 0;

    public static int WaitingDots_dotsColor = 1;

    public static int WaitingDots_jumpHeight = 2;

    public static int WaitingDots_period = 3;

    public static int[] WaterRippleView = { 2130970127, 2130970128, 2130970130, 2130970131 };

    public static int WaterRippleView_rippleAutoRunning = 0;

    public static int WaterRippleView_rippleCenterIcon = 1;

    public static int WaterRippleView_rippleCount = 2;

    public static int WaterRippleView_rippleSpacing = 3;

    private styleable() {}
  }
}
