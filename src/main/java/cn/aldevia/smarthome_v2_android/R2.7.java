package cn.aldevia.smarthome_v2_android;

/**
 * Excerpt of the generated resource-constant class. This section holds the
 * nested resource-id groups for layouts, integers and ids. Other sections of
 * the same class contain the remaining groups and members.
 */
public final class R2 {
    /**
     * Each field is a compile-time constant, so javac copies the number into every class that
     * reads it instead of loading the field at run time. A changed value only reaches callers that
     * are compiled again; classes built against the old numbers keep the old ones. Being constant
     * also lets these fields serve as switch case labels and annotation arguments. Because the
     * values in this group are distinct, a switch over them cannot end up with duplicate labels.
     */
    public static final class id {
        /**
         * Names are ordered by character code, not dictionary order, so every upper-case name
         * comes before the first lower-case one. For example, Value = 5940 is followed by abl_home
         * = 5941. The numbers rise by one per entry, from 5926 here to 6206 at the end of the
         * group: 281 ids with no gaps or repeats. Adding a name in the middle of this order would
         * shift every later number in the group by one. Ids therefore stay fixed by name, not by
         * value.
         */
        public static final int BOTTOM_END = 5926;
        public static final int BOTTOM_START = 5927;
        public static final int BaseQuickAdapter_databinding_support = 5928;
        public static final int BaseQuickAdapter_dragging_support = 5929;
        public static final int BaseQuickAdapter_swiping_support = 5930;
        public static final int BaseQuickAdapter_viewholder_support = 5931;
        public static final int NO_DEBUG = 5932;
        public static final int Percent = 5933;
        public static final int SHOW_ALL = 5934;
        public static final int SHOW_PATH = 5935;
        public static final int SHOW_PROGRESS = 5936;
        public static final int TOP_END = 5937;
        public static final int TOP_START = 5938;
        public static final int Text = 5939;
        public static final int Value = 5940;
        public static final int abl_home = 5941;
        public static final int above = 5942;
        public static final int accelerate = 5943;
        public static final int accessibility_action_clickable_span = 5944;
        /**
         * Numeric suffixes sort as text, not as numbers. _1 = 5946 is followed by _10 = 5947
         * through _19 = 5956, and _2 only comes at 5957. Adding an index to _0 therefore gives the
         * right action only for 0 and 1. For example, 5945 + 2 = 5947 is _10, not _2. Look each
         * action up by its own name.
         */
        public static final int accessibility_custom_action_0 = 5945;
        public static final int accessibility_custom_action_1 = 5946;
        public static final int accessibility_custom_action_10 = 5947;
        public static final int accessibility_custom_action_11 = 5948;
        public static final int accessibility_custom_action_12 = 5949;
        public static final int accessibility_custom_action_13 = 5950;
        public static final int accessibility_custom_action_14 = 5951;
        public static final int accessibility_custom_action_15 = 5952;
        public static final int accessibility_custom_action_16 = 5953;
        public static final int accessibility_custom_action_17 = 5954;
        public static final int accessibility_custom_action_18 = 5955;
        public static final int accessibility_custom_action_19 = 5956;
        /**
         * 5957 comes right after _19 = 5956 because of the text ordering above, not because it is
         * the third action.
         */
        public static final int accessibility_custom_action_2 = 5957;
        public static final int accessibility_custom_action_20 = 5958;
        public static final int accessibility_custom_action_21 = 5959;
        public static final int accessibility_custom_action_22 = 5960;
        public static final int accessibility_custom_action_23 = 5961;
        public static final int accessibility_custom_action_24 = 5962;
        public static final int accessibility_custom_action_25 = 5963;
        public static final int accessibility_custom_action_26 = 5964;
        public static final int accessibility_custom_action_27 = 5965;
        public static final int accessibility_custom_action_28 = 5966;
        public static final int accessibility_custom_action_29 = 5967;
        public static final int accessibility_custom_action_3 = 5968;
        public static final int accessibility_custom_action_30 = 5969;
        public static final int accessibility_custom_action_31 = 5970;
        public static final int accessibility_custom_action_4 = 5971;
        public static final int accessibility_custom_action_5 = 5972;
        public static final int accessibility_custom_action_6 = 5973;
        public static final int accessibility_custom_action_7 = 5974;
        public static final int accessibility_custom_action_8 = 5975;
        public static final int accessibility_custom_action_9 = 5976;
        public static final int account_loading = 5977;
        public static final int action0 = 5978;
        public static final int action_bar = 5979;
        public static final int action_bar_activity_content = 5980;
        public static final int action_bar_container = 5981;
        public static final int action_bar_layout = 5982;
        public static final int action_bar_root = 5983;
        public static final int action_bar_spinner = 5984;
        public static final int action_bar_subtitle = 5985;
        public static final int action_bar_title = 5986;
        public static final int action_container = 5987;
        public static final int action_context_bar = 5988;
        public static final int action_dev_info = 5989;
        public static final int action_dev_network_check = 5990;
        public static final int action_dev_position = 5991;
        public static final int action_divider = 5992;
        public static final int action_done = 5993;
        public static final int action_group_position = 5994;
        public static final int action_image = 5995;
        public static final int action_menu_divider = 5996;
        public static final int action_menu_presenter = 5997;
        public static final int action_mode_bar = 5998;
        public static final int action_mode_bar_stub = 5999;
        public static final int action_mode_close_button = 6000;
        public static final int action_share = 6001;
        public static final int action_text = 6002;
        public static final int actions = 6003;
        public static final int activity_chooser_view_content = 6004;
        public static final int add = 6005;
        public static final int adjust_height = 6006;
        public static final int adjust_width = 6007;
        public static final int afterRelease = 6008;
        public static final int alertTitle = 6009;
        public static final int ali_oa_send_email_success_tip = 6010;
        public static final int ali_sdk_openaccount_title_bar = 6011;
        public static final int ali_user_checkcode_next = 6012;
        public static final int ali_user_confirm_textview = 6013;
        public static final int ali_user_content = 6014;
        public static final int ali_user_find_pwd = 6015;
        public static final int ali_user_main_content = 6016;
        public static final int ali_user_mobile_input_box = 6017;
        public static final int ali_user_mobile_next = 6018;
        public static final int ali_user_phone_textview = 6019;
        public static final int ali_user_pwd_confirm_input_box = 6020;
        public static final int ali_user_pwd_input_box = 6021;
        public static final int ali_user_register_confirm_cancel = 6022;
        public static final int ali_user_register_confirm_mobile_textview = 6023;
        public static final int ali_user_register_confirm_next = 6024;
        public static final int ali_user_register_confirm_protocol = 6025;
        public static final int ali_user_register_protocol = 6026;
        public static final int ali_user_register_protocol_cb = 6027;
        public static final int ali_user_resend_checkcode = 6028;
        public static final int ali_user_reset_pwd_next = 6029;
        public static final int ali_user_toolbar = 6030;
        public static final int aligned = 6031;
        public static final int alipay = 6032;
        public static final int alisdk_openaccount_id_current_device = 6033;
        public static final int alisdk_openaccount_id_device_name = 6034;
        public static final int alisdk_openaccount_id_gmt_create = 6035;
        public static final int alisdk_openaccount_id_item_delete_bt = 6036;
        public static final int alisdk_openaccount_id_item_swipe_left = 6037;
        public static final int alisdk_openaccount_login_qr_text_view = 6038;
        public static final int alisdk_openaccount_login_qr_title_bar = 6039;
        public static final int alisdk_openaccount_login_web_view = 6040;
        public static final int alisdk_openaccount_qr_login_button_close = 6041;
        public static final int aliuser_appbar = 6042;
        public static final int aliuser_content_frame = 6043;
        public static final int aliuser_web_progress_bar = 6044;
        public static final int aliuser_webview_contain = 6045;
        public static final int aliyunwebactivity_back = 6046;
        public static final int aliyunwebactivity_title = 6047;
        public static final int aliyunwebactivity_web = 6048;
        public static final int all = 6049;
        public static final int alogWebView = 6050;
        public static final int alog_lable = 6051;
        public static final int alog_sysinfo = 6052;
        public static final int always = 6053;
        public static final int animateToEnd = 6054;
        public static final int animateToStart = 6055;
        public static final int ap_infrared_control_remote_aircondition_temperature = 6056;
        public static final int arc = 6057;
        public static final int arc_temperature = 6058;
        public static final int arrowRightView = 6059;
        public static final int asConfigured = 6060;
        public static final int async = 6061;
        public static final int auto = 6062;
        public static final int autoComplete = 6063;
        public static final int autoCompleteToEnd = 6064;
        public static final int autoCompleteToStart = 6065;
        public static final int autoScrollHorizontalScrollView = 6066;
        public static final int auto_focus = 6067;
        public static final int automatic = 6068;
        public static final int back = 6069;
        public static final int back_ground = 6070;
        public static final int bar_right = 6071;
        public static final int barrier = 6072;
        public static final int barrier_bottom_add_sub_device_tip = 6073;
        public static final int barrier_bottom_content = 6074;
        public static final int barrier_bottom_status = 6075;
        public static final int barrier_scene_end = 6076;
        public static final int barrier_scene_panel_content = 6077;
        public static final int baseline = 6078;
        public static final int basic = 6079;
        public static final int beginning = 6080;
        public static final int bevel = 6081;
        public static final int bg_control = 6082;
        public static final int bg_seekBar = 6083;
        public static final int big = 6084;
        public static final int blew = 6085;
        public static final int blocking = 6086;
        public static final int bold = 6087;
        public static final int bold_italic = 6088;
        public static final int bottom = 6089;
        public static final int bottomLine = 6090;
        public static final int bottom_bg = 6091;
        public static final int bounce = 6092;
        public static final int boxed_vertical_seek_bar = 6093;
        public static final int btnCancel = 6094;
        public static final int btnConfirm = 6095;
        public static final int btnSubmit = 6096;
        public static final int btn_add_device = 6097;
        public static final int btn_add_device_add_gateway = 6098;
        public static final int btn_add_room = 6099;
        public static final int btn_add_unlock_type = 6100;
        public static final int btn_assistant_home_install_finish = 6101;
        public static final int btn_assistant_tips_install = 6102;
        public static final int btn_cancel = 6103;
        public static final int btn_cancel_input = 6104;
        public static final int btn_change_icon = 6105;
        public static final int btn_clear = 6106;
        public static final int btn_common_empty_action = 6107;
        public static final int btn_common_empty_large_action = 6108;
        public static final int btn_confirm = 6109;
        public static final int btn_continue_input = 6110;
        public static final int btn_create_home = 6111;
        public static final int btn_delete = 6112;
        public static final int btn_delete_device = 6113;
        public static final int btn_first = 6114;
        public static final int btn_go = 6115;
        public static final int btn_home_manage = 6116;
        public static final int btn_home_no_home_scan = 6117;
        public static final int btn_infrared_protection_status = 6118;
        public static final int btn_invite = 6119;
        public static final int btn_message_agree = 6120;
        public static final int btn_message_refuse = 6121;
        public static final int btn_next = 6122;
        public static final int btn_next_step = 6123;
        public static final int btn_open_album = 6124;
        public static final int btn_reset = 6125;
        public static final int btn_retry = 6126;
        public static final int btn_scene_auto_check = 6127;
        public static final int btn_scene_execute = 6128;
        public static final int btn_scene_execute_assistance = 6129;
        public static final int btn_scene_panel_add_scene = 6130;
        public static final int btn_second = 6131;
        public static final int btn_select_all = 6132;
        public static final int btn_set_common_use = 6133;
        public static final int btn_set_wifi = 6134;
        public static final int btn_submit = 6135;
        public static final int btn_sure = 6136;
        public static final int btn_switch_four_first = 6137;
        public static final int btn_switch_four_fourth = 6138;
        public static final int btn_switch_four_second = 6139;
        public static final int btn_switch_four_third = 6140;
        public static final int btn_switch_one = 6141;
        public static final int btn_switch_three_left = 6142;
        public static final int btn_switch_three_middle = 6143;
        public static final int btn_switch_three_right = 6144;
        public static final int btn_switch_two_left = 6145;
        public static final int btn_switch_two_right = 6146;
        public static final int btn_to_url = 6147;
        public static final int btn_transfer_power_save = 6148;
        public static final int btn_update = 6149;
        public static final int bugDescription = 6150;
        public static final int bugId = 6151;
        public static final int bugIdUrl = 6152;
        public static final int bugTitle = 6153;
        public static final int butt = 6154;
        public static final int buttonPanel = 6155;
        public static final int buttonView = 6156;
        public static final int button_account_register = 6157;
        public static final int cancel = 6158;
        public static final int cancel_action = 6159;
        public static final int cancel_button = 6160;
        public static final int capture_containter = 6161;
        public static final int capture_crop_layout = 6162;
        public static final int capture_preview = 6163;
        public static final int capture_scan_line = 6164;
        public static final int cb_close = 6165;
        public static final int cb_first = 6166;
        public static final int cb_item_data_type_enum = 6167;
        public static final int cb_network_config_switch_way = 6168;
        public static final int cb_open = 6169;
        public static final int cb_second = 6170;
        public static final int cb_select = 6171;
        public static final int center = 6172;
        public static final int centerCrop = 6173;
        public static final int centerInside = 6174;
        public static final int center_horizontal = 6175;
        public static final int center_vertical = 6176;
        public static final int chain = 6177;
        public static final int chains = 6178;
        public static final int check_code_input_box = 6179;
        public static final int check_code_layout = 6180;
        public static final int checkbox = 6181;
        public static final int checked = 6182;
        public static final int chip = 6183;
        public static final int chip1 = 6184;
        public static final int chip2 = 6185;
        public static final int chip3 = 6186;
        public static final int chip_group = 6187;
        public static final int chooseFiles = 6188;
        public static final int chosenFileListTv = 6189;
        public static final int chronometer = 6190;
        public static final int cib_auto_scene_delete = 6191;
        public static final int cib_home_authorized_home_authorized = 6192;
        public static final int cib_infrared_control = 6193;
        public static final int cib_infrared_control_test_panel_available = 6194;
        public static final int cib_infrared_control_test_panel_unavailable = 6195;
        public static final int cib_network_config_switch_way_next = 6196;
        public static final int cib_smart_lock_generate_password = 6197;
        public static final int cib_smart_lock_password_valid_multi = 6198;
        public static final int cib_smart_lock_password_valid_once = 6199;
        public static final int circle = 6200;
        public static final int circleView = 6201;
        public static final int circle_center = 6202;
        public static final int circular = 6203;
        public static final int cl_config = 6204;
        public static final int cl_container = 6205;
        /**
         * This is the highest number in the id group. The integer group starts at 7631 and the
         * layout group at 8174, so none of the groups shown share a number.
         */
        public static final int cl_content = 6206;
    }

    /**
     * These are ids of integer resources, not the integers themselves. Each value only names a
     * resource, and the actual number has to be read through the resource system. The group holds
     * 38 entries, from 7631 to 7668, in the same character-code order with no gaps.
     */
    public static final class integer {
        public static final int abc_config_activityDefaultDur = 7631;
        public static final int abc_config_activityShortDur = 7632;
        public static final int abc_max_action_buttons = 7633;
        /**
         * anim_duration = 7634 is not a duration in milliseconds. Passing the constant straight to
         * an animation would run it for 7634 ms instead of the configured time.
         */
        public static final int anim_duration = 7634;
        public static final int animation_default_duration = 7635;
        public static final int animation_duration = 7636;
        public static final int app_bar_elevation_anim_duration = 7637;
        public static final int bottom_sheet_slide_duration = 7638;
        public static final int cancel_button_image_alpha = 7639;
        /**
         * 7640 is the id of the resource that holds the name-length limit, not the limit. Checking
         * text length against the constant itself would allow 7640 characters.
         */
        public static final int change_device_name_limit = 7640;
        public static final int change_group_name_limit = 7641;
        public static final int config_tooltipAnimTime = 7642;
        public static final int design_snackbar_text_max_lines = 7643;
        public static final int design_tab_indicator_anim_duration_ms = 7644;
        /**
         * The same applies here: feedback_limit = 7645 identifies a resource, and the limit comes
         * from that resource.
         */
        public static final int feedback_limit = 7645;
        public static final int google_play_services_version = 7646;
        public static final int hide_password_duration = 7647;
        public static final int material_motion_duration_long_1 = 7648;
        public static final int material_motion_duration_long_2 = 7649;
        public static final int material_motion_duration_medium_1 = 7650;
        public static final int material_motion_duration_medium_2 = 7651;
        public static final int material_motion_duration_short_1 = 7652;
        public static final int material_motion_duration_short_2 = 7653;
        public static final int material_motion_path = 7654;
        public static final int mtrl_badge_max_character_count = 7655;
        public static final int mtrl_btn_anim_delay_ms = 7656;
        public static final int mtrl_btn_anim_duration_ms = 7657;
        public static final int mtrl_calendar_header_orientation = 7658;
        public static final int mtrl_calendar_selection_text_lines = 7659;
        public static final int mtrl_calendar_year_selector_span = 7660;
        public static final int mtrl_card_anim_delay_ms = 7661;
        public static final int mtrl_card_anim_duration_ms = 7662;
        public static final int mtrl_chip_anim_duration = 7663;
        public static final int mtrl_tab_indicator_anim_duration_ms = 7664;
        public static final int show_password_duration = 7665;
        public static final int slide_in = 7666;
        public static final int slide_out = 7667;
        public static final int status_bar_notification_info_maxnum = 7668;
    }

    /**
     * Layout ids: 123 entries from 8174 to 8296, numbered one apart in the same character-code
     * order as the other groups. A layout's number says nothing about what it inflates. It only
     * stays valid together with the rest of the code compiled against this class.
     */
    public static final class layout {
        public static final int permissionx_default_dialog_layout = 8174;
        public static final int permissionx_permission_item = 8175;
        public static final int pickerview_options = 8176;
        public static final int pickerview_time = 8177;
        public static final int popup_list = 8178;
        public static final int popup_top = 8179;
        public static final int select_dialog_item_material = 8180;
        public static final int select_dialog_multichoice_material = 8181;
        public static final int select_dialog_singlechoice_material = 8182;
        public static final int socialize_share_menu_item = 8183;
        public static final int support_simple_spinner_dropdown_item = 8184;
        public static final int tab_item_control = 8185;
        public static final int tab_item_fan_control = 8186;
        public static final int test_action_chip = 8187;
        public static final int test_chip_zero_corner_radius = 8188;
        public static final int test_design_checkbox = 8189;
        public static final int test_design_radiobutton = 8190;
        public static final int test_library_activity_test_lint = 8191;
        public static final int test_navigation_bar_item_layout = 8192;
        public static final int test_reflow_chipgroup = 8193;
        public static final int test_toolbar = 8194;
        public static final int test_toolbar_custom_background = 8195;
        public static final int test_toolbar_elevation = 8196;
        public static final int test_toolbar_surface = 8197;
        public static final int text_view_with_line_height_from_appearance = 8198;
        public static final int text_view_with_line_height_from_layout = 8199;
        public static final int text_view_with_line_height_from_style = 8200;
        public static final int text_view_with_theme_line_height = 8201;
        public static final int text_view_without_line_height = 8202;
        public static final int toolbar_top_view = 8203;
        public static final int tooltip = 8204;
        /**
         * Names sharing a prefix sort together by the characters that follow it. So the
         * tuya_default_panel_ entries run consecutively from 8205 to 8213.
         */
        public static final int tuya_default_panel_activity_item_button_layout = 8205;
        public static final int tuya_default_panel_activity_item_switch_layout = 8206;
        public static final int tuya_default_panel_activity_layout = 8207;
        public static final int tuya_default_panel_base_activity_base = 8208;
        public static final int tuya_default_panel_bottom_dialog_layout = 8209;
        public static final int tuya_default_panel_dialog_item_layout = 8210;
        public static final int tuya_default_panel_item_button_layout = 8211;
        public static final int tuya_default_panel_item_switch_layout = 8212;
        public static final int tuya_default_panel_value_bottom_dialog_layout = 8213;
        public static final int tuya_defualt_panel_dialog_input_layout = 8214;
        public static final int ty_data_empty = 8215;
        public static final int ty_dialog_simple_input = 8216;
        public static final int ty_dialog_simple_list = 8217;
        public static final int ty_progress_dialog_h = 8218;
        public static final int ty_simple_list_item_1 = 8219;
        public static final int ty_simple_list_item_2 = 8220;
        public static final int ty_simple_list_item_3 = 8221;
        public static final int uipsecs_item_family_dialog_content_choose_icon = 8222;
        public static final int uipsecs_item_family_dialog_content_choose_image = 8223;
        public static final int uipsecs_item_family_dialog_content_item_click = 8224;
        public static final int uipsecs_item_family_dialog_content_palette = 8225;
        public static final int uipsecs_item_family_dialog_content_single_choice = 8226;
        public static final int uipsecs_item_family_dialog_content_text = 8227;
        public static final int uipsecs_item_family_dialog_footer_confirm = 8228;
        public static final int uipsecs_layout_adaptive_itemview = 8229;
        public static final int uipsecs_layout_family_dialog = 8230;
        public static final int uipsecs_layout_family_dialog_content_input = 8231;
        public static final int uipsecs_layout_family_dialog_content_list = 8232;
        public static final int uipsecs_layout_family_dialog_content_numberpicker = 8233;
        public static final int uipsecs_layout_family_dialog_content_percent_progress = 8234;
        public static final int uipsecs_layout_family_dialog_content_rv = 8235;
        public static final int uipsecs_layout_family_dialog_content_rv_center = 8236;
        public static final int uipsecs_layout_family_dialog_content_seekbar = 8237;
        public static final int uipsecs_layout_family_dialog_content_switch = 8238;
        public static final int uipsecs_layout_family_dialog_content_viewpager = 8239;
        public static final int uipsecs_layout_family_dialog_footer_bottom = 8240;
        public static final int uipsecs_layout_family_dialog_footer_confirm_and_cancel = 8241;
        public static final int uipsecs_layout_family_dialog_title = 8242;
        public static final int uipsecs_layout_family_dialog_title_and_tip = 8243;
        public static final int uipsecs_loading_button = 8244;
        public static final int uispces_dialog_loading_full_page = 8245;
        public static final int uispces_dialog_loading_in_page = 8246;
        public static final int uispces_dialog_loading_in_page_anim = 8247;
        public static final int uispces_dialog_progress = 8248;
        public static final int uispces_dialog_progress_loading = 8249;
        public static final int uispec_guide_mask_fragment = 8250;
        public static final int uispecs_country_list_item = 8251;
        public static final int uispecs_dialog_loading = 8252;
        public static final int uispecs_dialog_tip_view = 8253;
        public static final int uispecs_effective_period = 8254;
        public static final int uispecs_formatter_np_dialog = 8255;
        public static final int uispecs_fragment_search_static_list = 8256;
        public static final int uispecs_iconfont_np_countdown_dialog = 8257;
        public static final int uispecs_item_family_dailog_content_list_item = 8258;
        public static final int uispecs_item_single_choice_dialog = 8259;
        public static final int uispecs_layout_custom_refresh = 8260;
        public static final int uispecs_layout_display_data = 8261;
        public static final int uispecs_layout_family_dialog_content_list_item = 8262;
        public static final int uispecs_layout_family_dialog_title_pagertab = 8263;
        public static final int uispecs_layout_family_dialog_title_pagertab_colorful = 8264;
        public static final int uispecs_layout_indicator = 8265;
        public static final int uispecs_layout_ln_seekbar = 8266;
        public static final int uispecs_layout_np_choose_timer = 8267;
        public static final int uispecs_layout_pagertab = 8268;
        public static final int uispecs_layout_pagertab_imagetabview = 8269;
        public static final int uispecs_layout_single_choose_bar = 8270;
        public static final int uispecs_layout_swipe_to_load_hasfooter = 8271;
        public static final int uispecs_number_picker_with_selector_wheel = 8272;
        public static final int uispecs_number_picker_with_selector_wheel_18 = 8273;
        public static final int uispecs_recycler_swipe_view_item = 8274;
        public static final int uispecs_recycler_swipe_view_load_more = 8275;
        public static final int uispecs_search_toolbar = 8276;
        public static final int uispecs_search_toolbar2 = 8277;
        public static final int uispecs_search_toolbar_top_view = 8278;
        public static final int uispecs_search_toolbar_top_view2 = 8279;
        public static final int uispecs_toolbar_top_view = 8280;
        public static final int uispecs_view_simple_toast = 8281;
        public static final int uispecs_view_toast = 8282;
        public static final int uispecs_widget_search_bar = 8283;
        public static final int uispecs_widget_search_bar2 = 8284;
        public static final int uispecs_widget_search_bar_collapsed2 = 8285;
        public static final int uispecs_widget_search_bar_expanded = 8286;
        public static final int uispecs_widget_search_bar_expanded2 = 8287;
        public static final int uispesc_item_search_view = 8288;
        public static final int umeng_socialize_oauth_dialog = 8289;
        public static final int umeng_socialize_share = 8290;
        public static final int view_empty_rect_with_icon = 8291;
        public static final int view_photo_popup = 8292;
        public static final int view_scene_toast = 8293;
        public static final int view_single_line_layout = 8294;
        public static final int view_week = 8295;
        /**
         * Last entry of the layout group. Its double underscore is part of the resource name and
         * must be written exactly as it stands.
         */
        public static final int zxing__qrcode_show_activity = 8296;
    }
}
