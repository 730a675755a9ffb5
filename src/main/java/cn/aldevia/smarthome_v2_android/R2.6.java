package cn.aldevia.smarthome_v2_android;

/**
 * Holds only int constants, grouped by resource kind in nested classes. Every field is static
 * final with a literal value, so the compiler copies the number into each class that reads it. A
 * value edited here reaches another class only after that class is compiled again. The same
 * property lets these fields appear in annotation attributes and switch case labels. Dropping
 * final from any field would make every such use fail to compile.
 */
public final class R2 {

    /**
     * Lower-case `string` is a different identifier from java.lang.String, since Java names are
     * case-sensitive; inside R2, `string` means this nested class. Its values rise by exactly one
     * per field in declaration order, from 0x2922 (10530) to 0x2a7e (10878). That gives 0x2a7e -
     * 0x2922 + 1 = 349 fields with no gaps and no repeats.
     */
    public static final class string {
        /**
         * Lowest value in this class. A field added ahead of it, or between two others, needs
         * every later value raised by one to keep the run gapless. Reusing a number already
         * present would make two names indistinguishable to any code that compares them. A switch
         * using both as case labels would then not compile, because of the duplicate label.
         */
        public static final int ty_home_tip_refresh_start = 0x00002922;

        public static final int ty_home_tip_refreshing = 0x00002923;

        /**
         * Names are ordered by raw character code, so capital letters sort before lower case.
         * ty_iOS_app_share, with a capital O, comes before ty_immediately_add_device, and both
         * come after ty_home_tip_refreshing. Placing a name by dictionary order instead would
         * break the one-step rise of the values around it.
         */
        public static final int ty_iOS_app_share = 0x00002924;

        public static final int ty_iOS_share_url = 0x00002925;

        /**
         * Fields in this class are spaced one apart, so the value of any field can be worked out
         * from its position. ty_immediately_add_device is the fifth field and holds 0x2922 + 4 =
         * 0x2926.
         */
        public static final int ty_immediately_add_device = 0x00002926;

        public static final int ty_input_name = 0x00002927;

        public static final int ty_input_old_keyword = 0x00002928;

        public static final int ty_input_username = 0x00002929;

        public static final int ty_input_validate_code = 0x0000292a;

        public static final int ty_ip_addr = 0x0000292b;

        public static final int ty_keep_power_working = 0x0000292c;

        public static final int ty_load_error = 0x0000292d;

        public static final int ty_loading = 0x0000292e;

        public static final int ty_login_fb = 0x0000292f;

        public static final int ty_login_forget_keyword = 0x00002930;

        public static final int ty_login_forget_keyword_find = 0x00002931;

        public static final int ty_login_ins = 0x00002932;

        public static final int ty_login_modify_password = 0x00002933;

        public static final int ty_login_phone_email = 0x00002934;

        public static final int ty_login_qq = 0x00002935;

        public static final int ty_login_register = 0x00002936;

        public static final int ty_login_register_noselect = 0x00002937;

        public static final int ty_login_register_nostate = 0x00002938;

        public static final int ty_login_sms = 0x00002939;

        public static final int ty_login_sms_confirm = 0x0000293a;

        public static final int ty_login_tw = 0x0000293b;

        public static final int ty_login_wechat = 0x0000293c;

        public static final int ty_login_weibo = 0x0000293d;

        public static final int ty_logout_loading = 0x0000293e;

        public static final int ty_mac_addr = 0x0000293f;

        public static final int ty_manager = 0x00002940;

        public static final int ty_manual_tips = 0x00002941;

        public static final int ty_member_not_operate = 0x00002942;

        public static final int ty_mesh_ble_add_device = 0x00002943;

        public static final int ty_mesh_ble_add_failure = 0x00002944;

        public static final int ty_mesh_ble_add_group_tip = 0x00002945;

        public static final int ty_mesh_ble_addgroup_full = 0x00002946;

        public static final int ty_mesh_ble_can_add = 0x00002947;

        public static final int ty_mesh_ble_deviceoffline_remind = 0x00002948;

        public static final int ty_mesh_ble_discard = 0x00002949;

        public static final int ty_mesh_ble_discover_device = 0x0000294a;

        public static final int ty_mesh_ble_discover_noconnect = 0x0000294b;

        public static final int ty_mesh_ble_disvocer_success = 0x0000294c;

        public static final int ty_mesh_ble_group_list_delete = 0x0000294d;

        public static final int ty_mesh_ble_group_list_failure = 0x0000294e;

        public static final int ty_mesh_ble_group_list_save = 0x0000294f;

        public static final int ty_mesh_ble_group_nodevice = 0x00002950;

        public static final int ty_mesh_ble_group_retain = 0x00002951;

        public static final int ty_mesh_ble_group_unadmin = 0x00002952;

        public static final int ty_mesh_ble_have_add = 0x00002953;

        public static final int ty_mesh_ble_light_full = 0x00002954;

        public static final int ty_mesh_ble_lowpower_state = 0x00002955;

        public static final int ty_mesh_ble_new_gateway = 0x00002956;

        public static final int ty_mesh_ble_not_cnnct_gw = 0x00002957;

        public static final int ty_mesh_ble_open_help = 0x00002958;

        public static final int ty_mesh_ble_openble_detail = 0x00002959;

        public static final int ty_mesh_ble_openble_no = 0x0000295a;

        public static final int ty_mesh_ble_openble_title = 0x0000295b;

        public static final int ty_mesh_ble_openble_yes = 0x0000295c;

        public static final int ty_mesh_ble_please_ble_connect = 0x0000295d;

        public static final int ty_mesh_ble_rescan = 0x0000295e;

        public static final int ty_mesh_ble_scan = 0x0000295f;

        public static final int ty_mesh_ble_scan_device = 0x00002960;

        public static final int ty_mesh_ble_scan_newdevice = 0x00002961;

        public static final int ty_mesh_ble_scan_tip = 0x00002962;

        public static final int ty_mesh_ble_status_cloud_online = 0x00002963;

        public static final int ty_mesh_ble_status_local_online = 0x00002964;

        public static final int ty_mesh_ble_status_offline = 0x00002965;

        public static final int ty_mesh_ble_status_unadmin = 0x00002966;

        public static final int ty_mesh_ble_unable_alarm = 0x00002967;

        public static final int ty_mesh_ble_user_help_title = 0x00002968;

        public static final int ty_mesh_devicelist_offline_remind = 0x00002969;

        public static final int ty_mobile_binding_tip = 0x0000296a;

        public static final int ty_mobile_change_button = 0x0000296b;

        public static final int ty_mobile_change_phone = 0x0000296c;

        public static final int ty_mobile_change_tip = 0x0000296d;

        public static final int ty_mod_scene_succ = 0x0000296e;

        /**
         * ty_modify_device_name_length_limit and ty_modify_group_name_length_limit are ordered by
         * "device" before "group". That gives them 0x296f and 0x2970, carrying from 0x296f to
         * 0x2970 without a gap.
         */
        public static final int ty_modify_device_name_length_limit = 0x0000296f;

        public static final int ty_modify_group_name_length_limit = 0x00002970;

        public static final int ty_mqtt_connecting = 0x00002971;

        public static final int ty_net_useless_info = 0x00002972;

        public static final int ty_network_add = 0x00002973;

        public static final int ty_network_add_explanation = 0x00002974;

        public static final int ty_network_error = 0x00002975;

        public static final int ty_news_go = 0x00002976;

        public static final int ty_no_data = 0x00002977;

        public static final int ty_no_device = 0x00002978;

        public static final int ty_no_manual = 0x00002979;

        public static final int ty_no_net_info = 0x0000297a;

        public static final int ty_no_news = 0x0000297b;

        public static final int ty_no_smart = 0x0000297c;

        public static final int ty_not_bind_phone_num = 0x0000297d;

        public static final int ty_offline_delete_share = 0x0000297e;

        public static final int ty_offline_note = 0x0000297f;

        public static final int ty_offline_subtitle = 0x00002980;

        public static final int ty_offline_title = 0x00002981;

        public static final int ty_other_login = 0x00002982;

        public static final int ty_panel_device_tz = 0x00002983;

        public static final int ty_permission_tip_contact = 0x00002984;

        public static final int ty_permission_tip_location = 0x00002985;

        public static final int ty_permission_tip_phone_state = 0x00002986;

        public static final int ty_permission_tip_read_set = 0x00002987;

        public static final int ty_permission_tip_tail = 0x00002988;

        public static final int ty_permission_tip_title = 0x00002989;

        public static final int ty_permission_tip_write_storage = 0x0000298a;

        public static final int ty_personal_data = 0x0000298b;

        public static final int ty_personal_search_time_zone = 0x0000298c;

        public static final int ty_personalcenter_time_zone = 0x0000298d;

        public static final int ty_phone_email = 0x0000298e;

        public static final int ty_phone_num_error = 0x0000298f;

        public static final int ty_please_select_type = 0x00002990;

        public static final int ty_private_user_agree_tip = 0x00002991;

        public static final int ty_profile_gesture = 0x00002992;

        public static final int ty_profile_scan = 0x00002993;

        public static final int ty_profile_select_tz = 0x00002994;

        public static final int ty_register_phone_email = 0x00002995;

        public static final int ty_remove_out_family = 0x00002996;

        public static final int ty_remove_out_family_subtitle = 0x00002997;

        public static final int ty_remove_out_family_title = 0x00002998;

        public static final int ty_request_fail_to_open = 0x00002999;

        public static final int ty_request_location_permission_fail = 0x0000299a;

        public static final int ty_room_none_permission_tip = 0x0000299b;

        public static final int ty_room_none_permission_title = 0x0000299c;

        public static final int ty_save_room_suc = 0x0000299d;

        public static final int ty_scanning_fail = 0x0000299e;

        public static final int ty_scanning_remind = 0x0000299f;

        public static final int ty_scanning_skip = 0x000029a0;

        public static final int ty_scene = 0x000029a1;

        public static final int ty_scene_list_edit_condition = 0x000029a2;

        public static final int ty_send_veri_code = 0x000029a3;

        public static final int ty_set_cover = 0x000029a4;

        public static final int ty_set_mobile = 0x000029a5;

        public static final int ty_set_password = 0x000029a6;

        public static final int ty_set_photo = 0x000029a7;

        public static final int ty_set_photoalbum = 0x000029a8;

        public static final int ty_share_add = 0x000029a9;

        public static final int ty_share_add_device = 0x000029aa;

        public static final int ty_share_add_device_nodevice = 0x000029ab;

        public static final int ty_share_add_device_setting = 0x000029ac;

        public static final int ty_share_add_newdevice = 0x000029ad;

        public static final int ty_share_add_no = 0x000029ae;

        public static final int ty_share_add_remove = 0x000029af;

        public static final int ty_share_add_select = 0x000029b0;

        public static final int ty_share_add_shared = 0x000029b1;

        public static final int ty_share_add_succeed = 0x000029b2;

        public static final int ty_share_beshared = 0x000029b3;

        public static final int ty_share_default_info = 0x000029b4;

        public static final int ty_share_delete = 0x000029b5;

        public static final int ty_share_details = 0x000029b6;

        public static final int ty_share_edit_account = 0x000029b7;

        public static final int ty_share_edit_alias = 0x000029b8;

        public static final int ty_share_empty_device = 0x000029b9;

        public static final int ty_share_empty_device_content = 0x000029ba;

        public static final int ty_share_fail = 0x000029bb;

        public static final int ty_share_succeed = 0x000029bc;

        public static final int ty_simple_confirm_title = 0x000029bd;

        public static final int ty_smart = 0x000029be;

        public static final int ty_smart_city = 0x000029bf;

        public static final int ty_smart_no = 0x000029c0;

        public static final int ty_smart_nopositioning = 0x000029c1;

        public static final int ty_smart_positioning = 0x000029c2;

        public static final int ty_smart_positioning_address = 0x000029c3;

        public static final int ty_smart_positioning_city = 0x000029c4;

        public static final int ty_smart_positioning_selectcity = 0x000029c5;

        public static final int ty_smart_scene = 0x000029c6;

        public static final int ty_smart_scene_add = 0x000029c7;

        public static final int ty_smart_scene_add_condition = 0x000029c8;

        public static final int ty_smart_scene_add_new_scene = 0x000029c9;

        public static final int ty_smart_scene_add_newwork = 0x000029ca;

        public static final int ty_smart_scene_add_notadded = 0x000029cb;

        public static final int ty_smart_scene_add_notaddedwork = 0x000029cc;

        public static final int ty_smart_scene_all_device_abnor = 0x000029cd;

        public static final int ty_smart_scene_all_device_offline = 0x000029ce;

        public static final int ty_smart_scene_all_device_remove = 0x000029cf;

        public static final int ty_smart_scene_choose_device = 0x000029d0;

        public static final int ty_smart_scene_choose_func = 0x000029d1;

        public static final int ty_smart_scene_condition = 0x000029d2;

        public static final int ty_smart_scene_del_info_cont = 0x000029d3;

        public static final int ty_smart_scene_del_info_title = 0x000029d4;

        public static final int ty_smart_scene_delete_condition = 0x000029d5;

        public static final int ty_smart_scene_device = 0x000029d6;

        public static final int ty_smart_scene_device_error = 0x000029d7;

        public static final int ty_smart_scene_device_fail = 0x000029d8;

        public static final int ty_smart_scene_device_null = 0x000029d9;

        public static final int ty_smart_scene_device_offline = 0x000029da;

        public static final int ty_smart_scene_device_online = 0x000029db;

        public static final int ty_smart_scene_edit_equal = 0x000029dc;

        public static final int ty_smart_scene_edit_explain = 0x000029dd;

        public static final int ty_smart_scene_edit_lessthan = 0x000029de;

        public static final int ty_smart_scene_edit_morethan = 0x000029df;

        public static final int ty_smart_scene_edit_quit_pop_info = 0x000029e0;

        public static final int ty_smart_scene_edit_quit_pop_title = 0x000029e1;

        public static final int ty_smart_scene_edit_title = 0x000029e2;

        public static final int ty_smart_scene_edit_title2 = 0x000029e3;

        public static final int ty_smart_scene_empty = 0x000029e4;

        public static final int ty_smart_scene_error_add_work = 0x000029e5;

        public static final int ty_smart_scene_error_enter_name = 0x000029e6;

        public static final int ty_smart_scene_error_no_device = 0x000029e7;

        public static final int ty_smart_scene_feedback_no_respond = 0x000029e8;

        public static final int ty_smart_scene_feedback_offline = 0x000029e9;

        public static final int ty_smart_scene_name_enter = 0x000029ea;

        public static final int ty_smart_scene_nocity = 0x000029eb;

        public static final int ty_smart_scene_pop_know = 0x000029ec;

        public static final int ty_smart_scene_save = 0x000029ed;

        public static final int ty_smart_scene_select_condition = 0x000029ee;

        public static final int ty_smart_scene_start = 0x000029ef;

        public static final int ty_smart_scene_start_succ = 0x000029f0;

        public static final int ty_smart_scene_titile_demo = 0x000029f1;

        public static final int ty_smart_search_city = 0x000029f2;

        public static final int ty_smart_setting = 0x000029f3;

        public static final int ty_sms = 0x000029f4;

        public static final int ty_sort_fail = 0x000029f5;

        public static final int ty_sort_suc = 0x000029f6;

        public static final int ty_sure_delete_scene = 0x000029f7;

        public static final int ty_thanks = 0x000029f8;

        public static final int ty_time_correct = 0x000029f9;

        public static final int ty_time_error = 0x000029fa;

        public static final int ty_timer_repeat = 0x000029fb;

        public static final int ty_tool_integration_tip = 0x000029fc;

        public static final int ty_touch = 0x000029fd;

        public static final int ty_touch_smart = 0x000029fe;

        public static final int ty_touch_start = 0x000029ff;

        /**
         * The run carries from 0x29ff to 0x2a00 here without skipping a number, so the step stays
         * one across the change of the third hex digit.
         */
        public static final int ty_touch_stop = 0x00002a00;

        public static final int ty_tp_timer_zone_remian = 0x00002a01;

        public static final int ty_update_cover = 0x00002a02;

        public static final int ty_update_name = 0x00002a03;

        public static final int ty_update_scene = 0x00002a04;

        public static final int ty_update_smart = 0x00002a05;

        public static final int ty_use_exists_account = 0x00002a06;

        public static final int ty_useful_tool = 0x00002a07;

        public static final int ty_user_agreement = 0x00002a08;

        public static final int ty_virtual_device_add_fail = 0x00002a09;

        public static final int ty_virtual_device_add_succ = 0x00002a0a;

        public static final int ty_wifi_name = 0x00002a0b;

        public static final int ty_wifi_remind_step1 = 0x00002a0c;

        public static final int ty_wifi_remind_step2 = 0x00002a0d;

        public static final int ty_wifi_remind_title = 0x00002a0e;

        public static final int ty_wifi_strength = 0x00002a0f;

        public static final int ty_will_exe = 0x00002a10;

        public static final int ty_will_remove = 0x00002a11;

        public static final int ty_will_touch = 0x00002a12;

        public static final int ty_zigbee_gateway_connect = 0x00002a13;

        public static final int ty_zigbee_gateway_connecting = 0x00002a14;

        /**
         * uispecs_switch_close and uispecs_switch_open follow the last ty_ field, 0x2a14, at
         * 0x2a15 and 0x2a16. A prefix that sorts after "ty_" still continues the run by one.
         */
        public static final int uispecs_switch_close = 0x00002a15;

        public static final int uispecs_switch_open = 0x00002a16;

        public static final int umeng_socialize_sharetodouban = 0x00002a17;

        public static final int umeng_socialize_sharetolinkin = 0x00002a18;

        public static final int umeng_socialize_sharetorenren = 0x00002a19;

        public static final int umeng_socialize_sharetosina = 0x00002a1a;

        public static final int umeng_socialize_sharetotencent = 0x00002a1b;

        public static final int umeng_socialize_sharetotwitter = 0x00002a1c;

        /**
         * unKnow_error follows the names starting with "um" and comes before
         * unable_load_valid_data, because 'K' has a lower character code than 'a'. It stays in the
         * same run at 0x2a1d, one above the field before it.
         */
        public static final int unKnow_error = 0x00002a1d;

        public static final int unable_load_valid_data = 0x00002a1e;

        public static final int unable_show_article_detail_cause_error_data = 0x00002a1f;

        public static final int unbind = 0x00002a20;

        public static final int update = 0x00002a21;

        public static final int update_data_finish = 0x00002a22;

        public static final int update_data_wait = 0x00002a23;

        public static final int update_download_later_hint = 0x00002a24;

        public static final int update_download_now_hint = 0x00002a25;

        public static final int update_downloading = 0x00002a26;

        public static final int update_failure = 0x00002a27;

        public static final int update_install_later_hint = 0x00002a28;

        public static final int update_install_now_hint = 0x00002a29;

        public static final int update_no_new_version = 0x00002a2a;

        public static final int update_notify_desc = 0x00002a2b;

        public static final int update_notify_install_desc = 0x00002a2c;

        public static final int update_notify_title = 0x00002a2d;

        public static final int update_ready_download_title = 0x00002a2e;

        public static final int update_ready_install_title = 0x00002a2f;

        public static final int update_remark = 0x00002a30;

        public static final int upgrade = 0x00002a31;

        public static final int upgrade_at_once = 0x00002a32;

        public static final int upgrade_check_new_version = 0x00002a33;

        public static final int upgrade_check_version_fail = 0x00002a34;

        public static final int upgrade_check_version_title = 0x00002a35;

        public static final int upgrade_error = 0x00002a36;

        public static final int upgrade_force_downloading_tip = 0x00002a37;

        public static final int upgrade_force_tip = 0x00002a38;

        public static final int upgrade_get_infoing = 0x00002a39;

        public static final int upgrade_new_version_format = 0x00002a3a;

        public static final int upgrade_next_time = 0x00002a3b;

        public static final int upgrade_no_newest_version = 0x00002a3c;

        public static final int upgrade_now = 0x00002a3d;

        public static final int upgrade_remind = 0x00002a3e;

        public static final int upgrade_start_download = 0x00002a3f;

        public static final int upgrade_success = 0x00002a40;

        public static final int upgrading = 0x00002a41;

        public static final int upload_files = 0x00002a42;

        public static final int user_be_deleted_by_admin = 0x00002a43;

        public static final int user_exists = 0x00002a44;

        public static final int user_is_already_home_member = 0x00002a45;

        public static final int user_is_not_the_admin_of_home = 0x00002a46;

        public static final int user_not_belong_home = 0x00002a47;

        public static final int user_now = 0x00002a48;

        public static final int user_share_detail = 0x00002a49;

        public static final int user_share_device_list = 0x00002a4a;

        public static final int user_share_oren = 0x00002a4b;

        public static final int user_share_oren_from = 0x00002a4c;

        public static final int user_tz = 0x00002a4d;

        public static final int user_unidentify_content = 0x00002a4e;

        public static final int user_unidentify_title = 0x00002a4f;

        public static final int username_phone_is_null = 0x00002a50;

        public static final int verification_code_is_not_correct = 0x00002a51;

        public static final int verify_button = 0x00002a52;

        public static final int verify_code_error = 0x00002a53;

        public static final int verify_send_successfully = 0x00002a54;

        public static final int version_check = 0x00002a55;

        public static final int view_title_hcho = 0x00002a56;

        public static final int view_title_pm25 = 0x00002a57;

        public static final int voice_dusmart_speaker_description = 0x00002a58;

        public static final int voice_guidance = 0x00002a59;

        public static final int voice_guidance_click = 0x00002a5a;

        public static final int voice_guidance_content = 0x00002a5b;

        public static final int voice_guidance_example = 0x00002a5c;

        public static final int voice_guidance_example_content = 0x00002a5d;

        public static final int voice_guidance_ok = 0x00002a5e;

        public static final int voice_guidance_start = 0x00002a5f;

        public static final int voice_guidance_support_keda = 0x00002a60;

        public static final int voice_implod_title = 0x00002a61;

        public static final int voice_nonetwork = 0x00002a62;

        public static final int voice_nopermissions_content = 0x00002a63;

        public static final int voice_nopermissions_contentaz = 0x00002a64;

        public static final int voice_nopermissions_title = 0x00002a65;

        public static final int voice_not_found_error = 0x00002a66;

        public static final int voice_not_support_error = 0x00002a67;

        public static final int voice_platform_dusmart_speaker = 0x00002a68;

        public static final int voice_platform_tmall_genie = 0x00002a69;

        public static final int voice_same_name_different_type_error = 0x00002a6a;

        public static final int voice_time_error = 0x00002a6b;

        public static final int voice_timing_over_limit_error = 0x00002a6c;

        public static final int voice_tmall_genie_description = 0x00002a6d;

        public static final int wait_reply = 0x00002a6e;

        public static final int warn = 0x00002a6f;

        public static final int weather = 0x00002a70;

        public static final int weather_status = 0x00002a71;

        public static final int wednesday = 0x00002a72;

        public static final int weekday = 0x00002a73;

        public static final int weekend = 0x00002a74;

        public static final int when = 0x00002a75;

        public static final int which_room_has_device = 0x00002a76;

        public static final int widget_no_device = 0x00002a77;

        public static final int widget_not_registed = 0x00002a78;

        /**
         * widgt_not_regist sorts after widget_not_registed because 't' in "widgt" has a higher
         * code than 'e' in "widget". So it holds 0x2a79, one above 0x2a78.
         */
        public static final int widgt_not_regist = 0x00002a79;

        public static final int wifi_config_select_ways = 0x00002a7a;

        public static final int wifi_config_ways = 0x00002a7b;

        public static final int wifi_signal_strength = 0x00002a7c;

        public static final int you_are_only_manage = 0x00002a7d;

        /**
         * Highest value in this class, 0x2a7e. No other class continues from here: menu and
         * plurals sit lower, at 0x2069 to 0x206c, and layout lower still.
         */
        public static final int zigbee_dev = 0x00002a7e;

    }

    /**
     * Single field at 0x206c (8300), one above the last menu value 0x206b. Menu and plurals
     * together form one unbroken run of four numbers, even though plurals is declared first. A
     * second plurals field cannot take 0x206d without checking that no other class uses it; within
     * this file that number is free.
     */
    public static final class plurals {
        /**
         * Only field here, so it is both the lowest and highest plurals value. Changing it to
         * 0x206b or lower would collide with a menu field.
         */
        public static final int mtrl_badge_content_description = 0x0000206c;

    }

    /**
     * Three fields, 0x2069 to 0x206b (8297 to 8299), consecutive in name order. 0x2069 lies above
     * layout's highest value, 0x1e3f, and below string's lowest, 0x2922, so no number here repeats
     * one from another class in this file.
     */
    public static final class menu {
        /**
         * First menu name by character order, so it takes the lowest menu value. A new menu name
         * sorting before it would push all three values up by one, and the last would then land on
         * 0x206c, already used by plurals.
         */
        public static final int ali_sdk_openaccount_menu = 0x00002069;

        public static final int toolbar_top_back_done = 0x0000206a;

        /**
         * Last menu field at 0x206b. The next number, 0x206c, belongs to plurals, so this block
         * cannot grow at its top end without overlapping that class.
         */
        public static final int toolbar_top_refresh = 0x0000206b;

    }

    /**
     * Values rise by one per field in name order, from 0x1df5 (7669) to 0x1e3f (7743), giving
     * 0x1e3f - 0x1df5 + 1 = 75 fields. This is the lowest block in the file. The numbers 0x1e40
     * through 0x2068 are not used by any field shown here.
     */
    public static final class layout {
        /**
         * abc_ names come first because 'b' sorts before 'c' of "activity_". activity_ names in
         * turn come before ali_ names, because 'c' sorts before 'l'.
         */
        public static final int abc_action_bar_title_item = 0x00001df5;

        public static final int abc_action_bar_up_container = 0x00001df6;

        public static final int abc_action_bar_view_list_nav_layout = 0x00001df7;

        public static final int abc_action_menu_item_layout = 0x00001df8;

        public static final int abc_action_menu_layout = 0x00001df9;

        public static final int abc_action_mode_bar = 0x00001dfa;

        public static final int abc_action_mode_close_item_material = 0x00001dfb;

        public static final int abc_activity_chooser_view = 0x00001dfc;

        public static final int abc_activity_chooser_view_list_item = 0x00001dfd;

        public static final int abc_alert_dialog_button_bar_material = 0x00001dfe;

        public static final int abc_alert_dialog_material = 0x00001dff;

        public static final int abc_alert_dialog_title_material = 0x00001e00;

        public static final int abc_cascading_menu_item_layout = 0x00001e01;

        public static final int abc_dialog_title_material = 0x00001e02;

        public static final int abc_expanded_menu_layout = 0x00001e03;

        public static final int abc_list_menu_item_checkbox = 0x00001e04;

        public static final int abc_list_menu_item_icon = 0x00001e05;

        public static final int abc_list_menu_item_layout = 0x00001e06;

        public static final int abc_list_menu_item_radio = 0x00001e07;

        public static final int abc_popup_menu_header_item_layout = 0x00001e08;

        public static final int abc_popup_menu_item_layout = 0x00001e09;

        public static final int abc_screen_content_include = 0x00001e0a;

        public static final int abc_screen_simple = 0x00001e0b;

        public static final int abc_screen_simple_overlay_action_mode = 0x00001e0c;

        public static final int abc_screen_toolbar = 0x00001e0d;

        public static final int abc_search_dropdown_item_icons_2line = 0x00001e0e;

        public static final int abc_search_view = 0x00001e0f;

        public static final int abc_select_dialog_material = 0x00001e10;

        public static final int abc_simple_dropdown_hint = 0x00001e11;

        public static final int abc_tooltip = 0x00001e12;

        /**
         * activity_aliyunweb sits at 0x1e13, directly after the last abc_ field at 0x1e12. The
         * change of prefix does not open a gap in the run.
         */
        public static final int activity_aliyunweb = 0x00001e13;

        public static final int activity_alog = 0x00001e14;

        public static final int activity_alog_web = 0x00001e15;

        public static final int activity_business_social_service_detail = 0x00001e16;

        public static final int activity_frame_container = 0x00001e17;

        public static final int activity_frame_container_fit = 0x00001e18;

        public static final int activity_h5 = 0x00001e19;

        public static final int activity_home_manage = 0x00001e1a;

        public static final int activity_main = 0x00001e1b;

        public static final int activity_main_demo = 0x00001e1c;

        public static final int activity_message_center = 0x00001e1d;

        public static final int activity_message_center_new = 0x00001e1e;

        public static final int activity_network_config = 0x00001e1f;

        public static final int activity_record = 0x00001e20;

        public static final int activity_report_bug_successful = 0x00001e21;

        public static final int activity_scan = 0x00001e22;

        public static final int activity_scene_log = 0x00001e23;

        public static final int activity_select = 0x00001e24;

        public static final int activity_social_service_detail = 0x00001e25;

        public static final int activity_taobao = 0x00001e26;

        public static final int activity_unfit_fragment_container = 0x00001e27;

        /**
         * The ali_sdk_openaccount_ fields continue the same run, from 0x1e28 to 0x1e3f. They
         * follow activity_unfit_fragment_container at 0x1e27 with no skipped number.
         */
        public static final int ali_sdk_openaccount_activity_parent_default_content = 0x00001e28;

        public static final int ali_sdk_openaccount_activity_parent_material = 0x00001e29;

        public static final int ali_sdk_openaccount_basewebview = 0x00001e2a;

        public static final int ali_sdk_openaccount_change_mobile = 0x00001e2b;

        public static final int ali_sdk_openaccount_checkcode_input_box = 0x00001e2c;

        public static final int ali_sdk_openaccount_device_item = 0x00001e2d;

        public static final int ali_sdk_openaccount_device_manager = 0x00001e2e;

        public static final int ali_sdk_openaccount_fragment_checkcode = 0x00001e2f;

        public static final int ali_sdk_openaccount_fragment_mobile = 0x00001e30;

        public static final int ali_sdk_openaccount_fragment_mobile_register = 0x00001e31;

        public static final int ali_sdk_openaccount_fragment_pwd = 0x00001e32;

        public static final int ali_sdk_openaccount_fragment_register_confirm = 0x00001e33;

        public static final int ali_sdk_openaccount_fragment_resetpwd = 0x00001e34;

        public static final int ali_sdk_openaccount_horizontal_frame_edge = 0x00001e35;

        public static final int ali_sdk_openaccount_input_box = 0x00001e36;

        public static final int ali_sdk_openaccount_input_box_with_history = 0x00001e37;

        public static final int ali_sdk_openaccount_input_history_item = 0x00001e38;

        public static final int ali_sdk_openaccount_login = 0x00001e39;

        public static final int ali_sdk_openaccount_login2 = 0x00001e3a;

        public static final int ali_sdk_openaccount_login2_transparent = 0x00001e3b;

        public static final int ali_sdk_openaccount_login_web_view_widget = 0x00001e3c;

        public static final int ali_sdk_openaccount_mail_register = 0x00001e3d;

        public static final int ali_sdk_openaccount_mail_reset_password = 0x00001e3e;

        /**
         * Last layout field, at 0x1e3f. A new layout name that sorts after it can take 0x1e40
         * without moving any other field, since that number is unused in this file.
         */
        public static final int ali_sdk_openaccount_mobile_country_item = 0x00001e3f;

    }

}
