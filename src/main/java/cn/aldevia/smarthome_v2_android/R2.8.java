package cn.aldevia.smarthome_v2_android;

/**
 * Every field here is a static final int set from a literal, so Java treats each one as a
 * compile-time constant. That lets them appear in annotation values and switch case labels. It
 * also means the value is copied into every class that reads it, so changing a number has no
 * effect on a referencing class until that class is recompiled too.
 */
public final class R2 {
  /**
   * Drawable values run from 4928 to 5002 with no gaps, one per field, in name order: 75 entries.
   * This range does not overlap the id range further down, so the same int never names both a
   * drawable and a view id here.
   */
  public static final class drawable {
    /**
     * The first entry fixes the base for the block, and each later field is one higher. A field's
     * value is 4928 plus its position, so abc_btn_check_material at position 3 is 4931. Putting a
     * new name in the middle would shift every value after it.
     */
    public static final int abc_ab_share_pack_mtrl_alpha = 4928;
    public static final int abc_action_bar_item_background_material = 4929;
    public static final int abc_btn_borderless_material = 4930;
    public static final int abc_btn_check_material = 4931;
    public static final int abc_btn_check_material_anim = 4932;
    public static final int abc_btn_check_to_on_mtrl_000 = 4933;
    public static final int abc_btn_check_to_on_mtrl_015 = 4934;
    public static final int abc_btn_colored_material = 4935;
    public static final int abc_btn_default_mtrl_shape = 4936;
    public static final int abc_btn_radio_material = 4937;
    public static final int abc_btn_radio_material_anim = 4938;
    public static final int abc_btn_radio_to_on_mtrl_000 = 4939;
    public static final int abc_btn_radio_to_on_mtrl_015 = 4940;
    public static final int abc_btn_rating_star_off_mtrl_alpha = 4941;
    public static final int abc_btn_rating_star_on_mtrl_alpha = 4942;
    public static final int abc_btn_switch_to_on_mtrl_00001 = 4943;
    public static final int abc_btn_switch_to_on_mtrl_00012 = 4944;
    public static final int abc_cab_background_internal_bg = 4945;
    public static final int abc_cab_background_top_material = 4946;
    public static final int abc_cab_background_top_mtrl_alpha = 4947;
    public static final int abc_control_background_material = 4948;
    public static final int abc_dialog_material_background = 4949;
    public static final int abc_dialog_material_background_dark = 4950;
    public static final int abc_dialog_material_background_light = 4951;
    public static final int abc_edit_text_material = 4952;
    public static final int abc_ic_ab_back_material = 4953;
    public static final int abc_ic_ab_back_mtrl_am_alpha = 4954;
    public static final int abc_ic_arrow_drop_right_black_24dp = 4955;
    public static final int abc_ic_clear_material = 4956;
    public static final int abc_ic_clear_mtrl_alpha = 4957;
    public static final int abc_ic_commit_search_api_mtrl_alpha = 4958;
    public static final int abc_ic_go_search_api_material = 4959;
    public static final int abc_ic_go_search_api_mtrl_alpha = 4960;
    public static final int abc_ic_menu_copy_mtrl_am_alpha = 4961;
    public static final int abc_ic_menu_cut_mtrl_alpha = 4962;
    public static final int abc_ic_menu_moreoverflow_mtrl_alpha = 4963;
    public static final int abc_ic_menu_overflow_material = 4964;
    public static final int abc_ic_menu_paste_mtrl_am_alpha = 4965;
    public static final int abc_ic_menu_selectall_mtrl_alpha = 4966;
    public static final int abc_ic_menu_share_mtrl_alpha = 4967;
    public static final int abc_ic_search_api_material = 4968;
    public static final int abc_ic_search_api_mtrl_alpha = 4969;
    public static final int abc_ic_star_black_16dp = 4970;
    public static final int abc_ic_star_black_36dp = 4971;
    public static final int abc_ic_star_black_48dp = 4972;
    public static final int abc_ic_star_half_black_16dp = 4973;
    public static final int abc_ic_star_half_black_36dp = 4974;
    public static final int abc_ic_star_half_black_48dp = 4975;
    public static final int abc_ic_voice_search_api_material = 4976;
    public static final int abc_ic_voice_search_api_mtrl_alpha = 4977;
    public static final int abc_item_background_holo_dark = 4978;
    public static final int abc_item_background_holo_light = 4979;
    public static final int abc_list_divider_material = 4980;
    public static final int abc_list_divider_mtrl_alpha = 4981;
    public static final int abc_list_focused_holo = 4982;
    public static final int abc_list_longpressed_holo = 4983;
    public static final int abc_list_pressed_holo_dark = 4984;
    public static final int abc_list_pressed_holo_light = 4985;
    public static final int abc_list_selector_background_transition_holo_dark = 4986;
    public static final int abc_list_selector_background_transition_holo_light = 4987;
    public static final int abc_list_selector_disabled_holo_dark = 4988;
    public static final int abc_list_selector_disabled_holo_light = 4989;
    public static final int abc_list_selector_holo_dark = 4990;
    public static final int abc_list_selector_holo_light = 4991;
    public static final int abc_menu_hardkey_panel_mtrl_mult = 4992;
    public static final int abc_popup_background_mtrl_mult = 4993;
    public static final int abc_ratingbar_full_material = 4994;
    public static final int abc_ratingbar_indicator_material = 4995;
    public static final int abc_ratingbar_material = 4996;
    public static final int abc_ratingbar_small_material = 4997;
    public static final int abc_scrubber_control_off_mtrl_alpha = 4998;
    public static final int abc_scrubber_control_to_pressed_mtrl_000 = 4999;
    public static final int abc_scrubber_control_to_pressed_mtrl_005 = 5000;
    public static final int abc_scrubber_primary_mtrl_alpha = 5001;
    public static final int abc_scrubber_track_mtrl_alpha = 5002;
  }

  /**
   * Id values run from 7254 to 7630 with no gaps: 377 entries, one value each, with no duplicates.
   * Names are sorted by character code, so uppercase letters come before the underscore and the
   * underscore comes before lowercase letters. That is why tvStart through tvUnit are listed
   * before tv_1.
   */
  public static final class id {
    /**
     * This entry is the base for the id block, and each field's value is 7254 plus its position.
     * tv_1 is at position 5, so it is 7254 + 5 = 7259.
     */
    public static final int tvStart = 7254;
    public static final int tvTip = 7255;
    /**
     * tvTitle (7256) and tv_title (7525) are different constants with different values. Names that
     * differ only in camel case versus underscores never refer to the same view, so a reference
     * must use the exact spelling.
     */
    public static final int tvTitle = 7256;
    public static final int tvToolbarTitle = 7257;
    public static final int tvUnit = 7258;
    /**
     * Digits sort before letters after the shared "tv_" prefix, so tv_1, tv_2 and tv_3 come before
     * tv_add_auto.
     */
    public static final int tv_1 = 7259;
    public static final int tv_2 = 7260;
    public static final int tv_3 = 7261;
    public static final int tv_add_auto = 7262;
    public static final int tv_add_device_input_sn = 7263;
    public static final int tv_add_device_sn_tip = 7264;
    public static final int tv_add_device_tip = 7265;
    public static final int tv_add_failed = 7266;
    public static final int tv_add_manual = 7267;
    public static final int tv_add_sub_device_subscribed_state = 7268;
    public static final int tv_add_sub_device_tip = 7269;
    public static final int tv_add_sub_device_wifi_config = 7270;
    public static final int tv_add_success = 7271;
    public static final int tv_album = 7272;
    public static final int tv_alert_type = 7273;
    public static final int tv_assign_room_install = 7274;
    public static final int tv_assistant_select_house_tip = 7275;
    public static final int tv_assistant_tips_detail = 7276;
    public static final int tv_assistant_tips_top = 7277;
    public static final int tv_auto = 7278;
    public static final int tv_auto_scene_action_title = 7279;
    public static final int tv_auto_scene_limit_tip = 7280;
    public static final int tv_auto_scene_limit_title = 7281;
    public static final int tv_auto_scene_name = 7282;
    public static final int tv_auto_scene_trigger_tip = 7283;
    public static final int tv_auto_scene_trigger_title = 7284;
    public static final int tv_cancel = 7285;
    public static final int tv_category_name = 7286;
    public static final int tv_center_tips = 7287;
    public static final int tv_checkout = 7288;
    public static final int tv_child_lock = 7289;
    public static final int tv_city = 7290;
    public static final int tv_close = 7291;
    public static final int tv_common_empty_text = 7292;
    public static final int tv_common_empty_title = 7293;
    public static final int tv_condition = 7294;
    public static final int tv_config_fragment_search_no_device_tv = 7295;
    public static final int tv_confirm = 7296;
    public static final int tv_content = 7297;
    public static final int tv_control = 7298;
    public static final int tv_control_panel_title = 7299;
    public static final int tv_count_down = 7300;
    public static final int tv_count_down_state = 7301;
    public static final int tv_curtain_position = 7302;
    public static final int tv_curtain_state = 7303;
    public static final int tv_custom = 7304;
    public static final int tv_custom_title = 7305;
    public static final int tv_day = 7306;
    public static final int tv_delete = 7307;
    public static final int tv_delete_room = 7308;
    public static final int tv_desc = 7309;
    public static final int tv_description = 7310;
    public static final int tv_device_action = 7311;
    public static final int tv_device_count = 7312;
    public static final int tv_device_detail_belong_tip = 7313;
    public static final int tv_device_enter_wifi_config = 7314;
    public static final int tv_device_location = 7315;
    public static final int tv_device_name = 7316;
    public static final int tv_device_sort = 7317;
    public static final int tv_device_state = 7318;
    public static final int tv_device_title = 7319;
    public static final int tv_device_type = 7320;
    public static final int tv_dialog_content = 7321;
    public static final int tv_display = 7322;
    public static final int tv_door_bell_call_time = 7323;
    public static final int tv_door_bell_call_tip = 7324;
    public static final int tv_door_bell_call_title = 7325;
    public static final int tv_door_bell_hangup = 7326;
    public static final int tv_door_bell_mute = 7327;
    public static final int tv_door_bell_speaker = 7328;
    public static final int tv_door_bell_talking_time = 7329;
    public static final int tv_edit_device = 7330;
    public static final int tv_edit_device_notice = 7331;
    public static final int tv_edit_way_name = 7332;
    public static final int tv_empty_func = 7333;
    public static final int tv_end_day_mode = 7334;
    public static final int tv_end_hour = 7335;
    public static final int tv_end_mh = 7336;
    public static final int tv_end_minute = 7337;
    public static final int tv_end_num = 7338;
    public static final int tv_end_num_detail = 7339;
    public static final int tv_end_time = 7340;
    public static final int tv_explain = 7341;
    public static final int tv_filter_screen_state = 7342;
    public static final int tv_first = 7343;
    public static final int tv_first_way = 7344;
    public static final int tv_footer_tips = 7345;
    public static final int tv_gateway_reload_sub_device = 7346;
    public static final int tv_gateway_state = 7347;
    public static final int tv_get_wifi_name = 7348;
    public static final int tv_hand = 7349;
    public static final int tv_heat_temp = 7350;
    public static final int tv_home_authorized_cancel = 7351;
    public static final int tv_home_authorized_home_name = 7352;
    public static final int tv_home_authorized_tip = 7353;
    public static final int tv_home_identify = 7354;
    public static final int tv_home_name_multi_style = 7355;
    public static final int tv_home_no_home_content = 7356;
    public static final int tv_home_no_home_title = 7357;
    public static final int tv_home_scene_name = 7358;
    public static final int tv_home_shortcut = 7359;
    public static final int tv_home_shortcut_title = 7360;
    public static final int tv_home_show = 7361;
    public static final int tv_house_name = 7362;
    public static final int tv_hum_desc = 7363;
    public static final int tv_hum_num = 7364;
    public static final int tv_hum_unit = 7365;
    public static final int tv_iconfont = 7366;
    public static final int tv_identify = 7367;
    public static final int tv_index_content = 7368;
    public static final int tv_index_title = 7369;
    public static final int tv_infrared_control_remote_aircondition_temperature = 7370;
    public static final int tv_infrared_control_remote_aircondition_temperature_unit = 7371;
    public static final int tv_infrared_control_test_command_operation = 7372;
    public static final int tv_infrared_control_test_command_operation_desc = 7373;
    public static final int tv_infrared_control_test_command_tip = 7374;
    public static final int tv_infrared_control_test_command_title = 7375;
    public static final int tv_infrared_control_tip = 7376;
    public static final int tv_invite_code_switch_phone_invite = 7377;
    public static final int tv_invite_success_count_down = 7378;
    public static final int tv_invite_success_tip = 7379;
    public static final int tv_item_data_type_enum = 7380;
    public static final int tv_item_infrared_control_remote_category_name = 7381;
    public static final int tv_item_infrared_control_remote_device_name = 7382;
    public static final int tv_item_menu_device_manager = 7383;
    public static final int tv_item_metering_socket_status_title = 7384;
    public static final int tv_item_metering_socket_status_value = 7385;
    public static final int tv_item_msg_notification_content = 7386;
    public static final int tv_item_msg_notification_expand_text = 7387;
    public static final int tv_item_msg_notification_single_content = 7388;
    public static final int tv_item_msg_notification_time = 7389;
    public static final int tv_item_msg_notification_title = 7390;
    public static final int tv_item_name = 7391;
    public static final int tv_item_popup_list = 7392;
    public static final int tv_item_scene_panel_scene_desc = 7393;
    public static final int tv_item_scene_panel_scene_name = 7394;
    public static final int tv_item_setting_name = 7395;
    public static final int tv_item_setting_remark = 7396;
    public static final int tv_item_share_device_name = 7397;
    public static final int tv_item_share_device_room_name = 7398;
    public static final int tv_item_share_status = 7399;
    public static final int tv_item_voice_platform = 7400;
    public static final int tv_item_voice_platform_desc = 7401;
    public static final int tv_left = 7402;
    public static final int tv_light = 7403;
    public static final int tv_linkage_state = 7404;
    public static final int tv_load_more_message = 7405;
    public static final int tv_loading = 7406;
    public static final int tv_log_content = 7407;
    public static final int tv_log_time = 7408;
    public static final int tv_long_subtitle = 7409;
    public static final int tv_long_title = 7410;
    public static final int tv_member_input_suggestion = 7411;
    public static final int tv_message_content = 7412;
    public static final int tv_message_count = 7413;
    public static final int tv_message_detail_author = 7414;
    public static final int tv_message_detail_date = 7415;
    public static final int tv_message_status = 7416;
    public static final int tv_message_time = 7417;
    public static final int tv_message_title = 7418;
    public static final int tv_message_type_name = 7419;
    public static final int tv_mh_1 = 7420;
    public static final int tv_mh_2 = 7421;
    public static final int tv_mode = 7422;
    public static final int tv_mode_state = 7423;
    public static final int tv_name = 7424;
    public static final int tv_network_config_switch_way = 7425;
    public static final int tv_nickname = 7426;
    public static final int tv_no_wifi_tips = 7427;
    public static final int tv_none_content = 7428;
    public static final int tv_notice = 7429;
    public static final int tv_np_minute = 7430;
    public static final int tv_num_left = 7431;
    public static final int tv_num_right = 7432;
    public static final int tv_open = 7433;
    public static final int tv_others_delete_member = 7434;
    public static final int tv_others_device_manager = 7435;
    public static final int tv_pick_icon = 7436;
    public static final int tv_product_name = 7437;
    public static final int tv_progress = 7438;
    /**
     * tv_progressText falls between tv_progress and tv_progress_dialog_content because "T" sorts
     * before "_". The values follow that order: 7438, 7439, 7440.
     */
    public static final int tv_progressText = 7439;
    public static final int tv_progress_dialog_content = 7440;
    public static final int tv_project_address_small = 7441;
    public static final int tv_project_name_small = 7442;
    public static final int tv_prompt = 7443;
    public static final int tv_property_desc = 7444;
    public static final int tv_read_count = 7445;
    public static final int tv_recapture_child_device = 7446;
    public static final int tv_receiver = 7447;
    public static final int tv_relation = 7448;
    public static final int tv_remark = 7449;
    public static final int tv_reset_state = 7450;
    public static final int tv_result = 7451;
    public static final int tv_result_content = 7452;
    public static final int tv_result_title = 7453;
    public static final int tv_right = 7454;
    public static final int tv_right_color = 7455;
    public static final int tv_room = 7456;
    public static final int tv_room_bg_name = 7457;
    public static final int tv_room_bg_name_title = 7458;
    public static final int tv_room_name = 7459;
    public static final int tv_room_name_error_tips = 7460;
    public static final int tv_room_title = 7461;
    public static final int tv_scan_code = 7462;
    public static final int tv_scan_device_state = 7463;
    public static final int tv_scan_tips = 7464;
    public static final int tv_scene_action_tip = 7465;
    public static final int tv_scene_check_state = 7466;
    public static final int tv_scene_desc = 7467;
    public static final int tv_scene_icon = 7468;
    public static final int tv_scene_log = 7469;
    public static final int tv_scene_manage = 7470;
    public static final int tv_scene_manage_des = 7471;
    public static final int tv_scene_name = 7472;
    public static final int tv_scene_panel_btn_name = 7473;
    public static final int tv_scene_panel_btn_scene = 7474;
    public static final int tv_scene_panel_rename = 7475;
    public static final int tv_scene_panel_state = 7476;
    public static final int tv_search_box_collapsed_hint = 7477;
    public static final int tv_second = 7478;
    public static final int tv_second_way = 7479;
    public static final int tv_select_city_title = 7480;
    public static final int tv_set_status = 7481;
    public static final int tv_setting_name = 7482;
    public static final int tv_setting_value = 7483;
    public static final int tv_share_devices = 7484;
    public static final int tv_short_subtitle = 7485;
    public static final int tv_short_title = 7486;
    public static final int tv_size = 7487;
    public static final int tv_skip = 7488;
    public static final int tv_smart_lock_password_name = 7489;
    public static final int tv_smart_lock_password_type = 7490;
    public static final int tv_smart_lock_password_valid_state = 7491;
    public static final int tv_smart_lock_select_time = 7492;
    public static final int tv_smart_lock_sound_setting_level_name = 7493;
    public static final int tv_smart_lock_state = 7494;
    public static final int tv_smart_lock_temporary_password_expired_date = 7495;
    public static final int tv_smart_lock_temporary_password_name = 7496;
    public static final int tv_smart_lock_temporary_password_type = 7497;
    public static final int tv_smart_lock_temporary_password_value = 7498;
    public static final int tv_smart_lock_unlock_record_content = 7499;
    public static final int tv_smart_lock_unlock_record_name = 7500;
    public static final int tv_smart_lock_unlock_record_time = 7501;
    public static final int tv_start_day_mode = 7502;
    public static final int tv_start_hour = 7503;
    public static final int tv_start_mh = 7504;
    public static final int tv_start_minute = 7505;
    public static final int tv_start_time = 7506;
    public static final int tv_start_time_tip = 7507;
    public static final int tv_state = 7508;
    public static final int tv_status = 7509;
    public static final int tv_subheading = 7510;
    public static final int tv_suc = 7511;
    public static final int tv_tab = 7512;
    public static final int tv_temp = 7513;
    public static final int tv_temp_desc = 7514;
    public static final int tv_temp_num = 7515;
    public static final int tv_temp_unit = 7516;
    public static final int tv_text = 7517;
    public static final int tv_time = 7518;
    /**
     * tv_tip (7519) is separate from tvTip (7255), and tv_unit (7528) is separate from tvUnit
     * (7258). Each pair holds two distinct values.
     */
    public static final int tv_tip = 7519;
    public static final int tv_tip_first = 7520;
    public static final int tv_tip_second = 7521;
    public static final int tv_tips = 7522;
    public static final int tv_tips_content = 7523;
    public static final int tv_tips_title = 7524;
    public static final int tv_title = 7525;
    public static final int tv_top_tips = 7526;
    public static final int tv_type = 7527;
    public static final int tv_unit = 7528;
    public static final int tv_unit_hour = 7529;
    public static final int tv_unit_minute = 7530;
    public static final int tv_unit_second = 7531;
    public static final int tv_upgrade_device_cut_off = 7532;
    public static final int tv_upgrade_progress_tip = 7533;
    public static final int tv_upload_failed = 7534;
    public static final int tv_user_name = 7535;
    public static final int tv_valuation_level = 7536;
    public static final int tv_valuation_name = 7537;
    public static final int tv_value = 7538;
    public static final int tv_view_empty_text = 7539;
    public static final int tv_wifi_tips = 7540;
    public static final int tv_wind_horizontal_state = 7541;
    public static final int tv_wind_orientation = 7542;
    public static final int tv_wind_speed = 7543;
    public static final int tv_wind_state = 7544;
    public static final int tv_wind_vertical_state = 7545;
    /**
     * type_recycler comes after every tv_ name because "y" sorts after "v". It takes the next
     * value after tv_wind_vertical_state, 7545 + 1 = 7546.
     */
    public static final int type_recycler = 7546;
    public static final int umeng_back = 7547;
    public static final int umeng_del = 7548;
    public static final int umeng_image_edge = 7549;
    public static final int umeng_share_btn = 7550;
    public static final int umeng_share_icon = 7551;
    public static final int umeng_socialize_follow = 7552;
    public static final int umeng_socialize_follow_check = 7553;
    public static final int umeng_socialize_share_bottom_area = 7554;
    public static final int umeng_socialize_share_edittext = 7555;
    public static final int umeng_socialize_share_titlebar = 7556;
    public static final int umeng_socialize_share_word_num = 7557;
    public static final int umeng_socialize_titlebar = 7558;
    public static final int umeng_title = 7559;
    public static final int umeng_web_title = 7560;
    public static final int unchecked = 7561;
    public static final int unenable = 7562;
    public static final int uniform = 7563;
    public static final int unit_minute = 7564;
    public static final int unlabeled = 7565;
    public static final int untilRelease = 7566;
    public static final int up = 7567;
    /**
     * Within the upload names, uploadFileComplete, uploadFileName and uploadFileProgress come
     * before uploadFilesLL because uppercase letters sort before "s". uploadPanel comes after them
     * because "P" sorts after "F".
     */
    public static final int uploadChosenFiles = 7568;
    public static final int uploadFileComplete = 7569;
    public static final int uploadFileName = 7570;
    public static final int uploadFileProgress = 7571;
    public static final int uploadFilesLL = 7572;
    public static final int uploadPanel = 7573;
    public static final int useLogo = 7574;
    /**
     * vLoading comes before v_bg because "L" sorts before "_". view (7588) comes before
     * view_common_empty, and viewpager (7609) comes after every view_ name because "p" sorts after
     * "_".
     */
    public static final int vLoading = 7575;
    public static final int v_bg = 7576;
    public static final int v_bottom_blank_view = 7577;
    public static final int v_curtain_control_bg = 7578;
    public static final int v_empty = 7579;
    public static final int v_fan_control_bg = 7580;
    public static final int v_h_line = 7581;
    public static final int v_line_bottom = 7582;
    public static final int v_line_down = 7583;
    public static final int v_line_up = 7584;
    public static final int v_smart_lock_temporary_password_bottom = 7585;
    public static final int v_title_down_line = 7586;
    public static final int v_top_blank_view = 7587;
    public static final int view = 7588;
    public static final int view_common_empty = 7589;
    public static final int view_cover = 7590;
    public static final int view_cover_back = 7591;
    public static final int view_invite_member = 7592;
    public static final int view_left_btn_background_layout = 7593;
    public static final int view_line = 7594;
    public static final int view_middle02_btn_background_layout = 7595;
    public static final int view_middle_btn_background_layout = 7596;
    public static final int view_offset_helper = 7597;
    public static final int view_others_add_device = 7598;
    public static final int view_pager = 7599;
    public static final int view_quit_or_power_transfer = 7600;
    public static final int view_right_btn_background_layout = 7601;
    public static final int view_share_device = 7602;
    public static final int view_single_btn_background_layout = 7603;
    public static final int view_smart_light = 7604;
    public static final int view_temp_hum = 7605;
    public static final int view_tree_lifecycle_owner = 7606;
    public static final int view_tree_saved_state_registry_owner = 7607;
    public static final int view_tree_view_model_store_owner = 7608;
    public static final int viewpager = 7609;
    public static final int visible = 7610;
    public static final int visible_removing_fragment_view_tag = 7611;
    public static final int vp2_device_room_list = 7612;
    public static final int vp_home = 7613;
    public static final int warn = 7614;
    public static final int wave = 7615;
    /**
     * webView (7616) and web_view (7617) are adjacent but distinct. Using one where the other was
     * meant addresses a different view.
     */
    public static final int webView = 7616;
    public static final int web_view = 7617;
    public static final int wednesday = 7618;
    public static final int week_view = 7619;
    public static final int weibo = 7620;
    public static final int weixin = 7621;
    public static final int wide = 7622;
    /**
     * withText comes before withinBounds because "T" sorts before "i".
     */
    public static final int withText = 7623;
    public static final int withinBounds = 7624;
    public static final int wrap = 7625;
    public static final int wrap_content = 7626;
    public static final int wrap_reverse = 7627;
    public static final int year = 7628;
    public static final int zero_corner_chip = 7629;
    /**
     * This is the last id value, 7630. A new id name that sorts after this one would take 7631. A
     * name that sorts earlier would shift every later value up by one.
     */
    public static final int zhou_default_image_tag_id = 7630;
  }
}
