package cn.aldevia.smarthome_v2_android;

/**
 * Holds resource ids as static final int fields initialised with literals, so each is a
 * compile-time constant. Java copies such constants into every class compiled against them, which
 * is also why they can be used in annotation values and switch case labels. If a value here
 * changes, callers built earlier keep the old number until they are recompiled too.
 */
public final class R2 {

    /**
     * The lowercase nested class name is kept so callers can write R2.string.name. Every field in
     * it is an int id, not the text of a string. The ids follow the field names in sorted order,
     * rise by exactly one per field, and have no gaps. Because of that, no field's value says
     * anything about what it means, and neighbouring ids are only neighbours by spelling.
     */
    public static final class string {
        /**
         * This is the lowest id in the block: 0x2766, which is 10086 in decimal. The last id is
         * 0x2921 (10529), so the block holds 10529 - 10086 + 1 = 444 ids. The trailing comment on
         * each line repeats the value padded to eight hex digits, and it must stay equal to the
         * literal beside it.
         */
        public static final int scene_none_valid_manual_scene = 0x2766; // 0x00002766
        public static final int scene_one_key_check = 0x2767; // 0x00002767
        public static final int scene_open_state = 0x2768; // 0x00002768
        public static final int scene_panel = 0x2769; // 0x00002769
        public static final int scene_panel_config_btn_name = 0x276a; // 0x0000276a
        public static final int scene_panel_config_btn_scene = 0x276b; // 0x0000276b
        public static final int scene_panel_config_hint_input_btn_name = 0x276c; // 0x0000276c
        public static final int scene_panel_config_input_property_name = 0x276d; // 0x0000276d
        public static final int scene_panel_config_modify_property_name = 0x276e; // 0x0000276e
        public static final int scene_panel_config_modify_property_name_tip = 0x276f; // 0x0000276f
        public static final int scene_panel_config_no_gateway = 0x2770; // 0x00002770
        public static final int scene_panel_config_no_scene_panel = 0x2771; // 0x00002771
        public static final int scene_panel_config_property_name_not_allow_special_chars = 0x2772; // 0x00002772
        public static final int scene_panel_config_setting_invalid = 0x2773; // 0x00002773
        public static final int scene_panel_config_title = 0x2774; // 0x00002774
        public static final int scene_panel_config_unset = 0x2775; // 0x00002775
        public static final int scene_push = 0x2776; // 0x00002776
        public static final int scene_push_to_phone = 0x2777; // 0x00002777
        public static final int scene_repeat_default_once = 0x2778; // 0x00002778
        public static final int scene_select_a_device = 0x2779; // 0x00002779
        public static final int scene_set_start_time = 0x277a; // 0x0000277a
        public static final int scene_start_time = 0x277b; // 0x0000277b
        public static final int scene_switch = 0x277c; // 0x0000277c
        public static final int scene_time_unit_hour = 0x277d; // 0x0000277d
        public static final int scene_time_unit_minute = 0x277e; // 0x0000277e
        public static final int scene_time_unit_second = 0x277f; // 0x0000277f
        public static final int scene_today = 0x2780; // 0x00002780
        public static final int scene_weather_detect_city = 0x2781; // 0x00002781
        public static final int search = 0x2782; // 0x00002782
        public static final int search_again = 0x2783; // 0x00002783
        public static final int search_alog = 0x2784; // 0x00002784
        public static final int search_menu_title = 0x2785; // 0x00002785
        public static final int select_bg = 0x2786; // 0x00002786
        public static final int select_detection_city = 0x2787; // 0x00002787
        public static final int select_devices_to_assign = 0x2788; // 0x00002788
        public static final int select_devices_to_room = 0x2789; // 0x00002789
        public static final int select_meteo_state = 0x278a; // 0x0000278a
        public static final int select_more = 0x278b; // 0x0000278b
        public static final int select_power_receiver = 0x278c; // 0x0000278c
        public static final int select_room_bg = 0x278d; // 0x0000278d
        public static final int select_scene_device = 0x278e; // 0x0000278e
        public static final int select_scene_trigger_device = 0x278f; // 0x0000278f
        public static final int send_notify = 0x2790; // 0x00002790
        public static final int set_center_account = 0x2791; // 0x00002791
        public static final int set_common_use_device = 0x2792; // 0x00002792
        public static final int set_family_manage = 0x2793; // 0x00002793
        public static final int set_location = 0x2794; // 0x00002794
        public static final int set_news = 0x2795; // 0x00002795
        /**
         * Sorting puts a name before any longer name that starts with it. Here set_news is 0x2795
         * and set_newsinform is 0x2796.
         */
        public static final int set_newsinform = 0x2796; // 0x00002796
        public static final int set_not_common_use_device = 0x2797; // 0x00002797
        public static final int set_root = 0x2798; // 0x00002798
        public static final int set_sourcecomponent = 0x2799; // 0x00002799
        public static final int setting = 0x279a; // 0x0000279a
        public static final int setting_control_tip = 0x279b; // 0x0000279b
        public static final int setting_lang_title = 0x279c; // 0x0000279c
        public static final int setting_mete_status = 0x279d; // 0x0000279d
        public static final int setting_other_tip = 0x279e; // 0x0000279e
        public static final int setting_shake = 0x279f; // 0x0000279f
        public static final int setting_voice = 0x27a0; // 0x000027a0
        public static final int setting_wallpaper = 0x27a1; // 0x000027a1
        public static final int setting_weather = 0x27a2; // 0x000027a2
        public static final int setup = 0x27a3; // 0x000027a3
        public static final int setup_debug_log = 0x27a4; // 0x000027a4
        public static final int setup_debug_remind = 0x27a5; // 0x000027a5
        public static final int setup_debug_switch = 0x27a6; // 0x000027a6
        public static final int share_devices = 0x27a7; // 0x000027a7
        public static final int share_download = 0x27a8; // 0x000027a8
        public static final int share_input_check_code = 0x27a9; // 0x000027a9
        public static final int shared_title = 0x27aa; // 0x000027aa
        public static final int show_first_page = 0x27ab; // 0x000027ab
        public static final int show_on_the_homepage = 0x27ac; // 0x000027ac
        public static final int single_half_fish_eye_appkey_android = 0x27ad; // 0x000027ad
        /**
         * The week-day names are ordered by spelling, not by day. Five, four, one, seven, six,
         * three and two run from 0x27ae to 0x27b4. So single_week_one is 0x27b0 and
         * single_week_two is 0x27b4. Adding a day number to single_week_one does not give another
         * day's id; each day must be named on its own.
         */
        public static final int single_week_five = 0x27ae; // 0x000027ae
        public static final int single_week_four = 0x27af; // 0x000027af
        public static final int single_week_one = 0x27b0; // 0x000027b0
        public static final int single_week_seven = 0x27b1; // 0x000027b1
        public static final int single_week_six = 0x27b2; // 0x000027b2
        public static final int single_week_three = 0x27b3; // 0x000027b3
        public static final int single_week_two = 0x27b4; // 0x000027b4
        public static final int skip = 0x27b5; // 0x000027b5
        public static final int smart_gateway = 0x27b6; // 0x000027b6
        public static final int smart_lock_add_unlock_auto_report_hint = 0x27b7; // 0x000027b7
        public static final int smart_lock_add_unlock_auto_report_submit_tips = 0x27b8; // 0x000027b8
        public static final int smart_lock_add_unlock_auto_report_top_tips = 0x27b9; // 0x000027b9
        public static final int smart_lock_add_unlock_intro_center_tips = 0x27ba; // 0x000027ba
        public static final int smart_lock_add_unlock_intro_top_tips = 0x27bb; // 0x000027bb
        public static final int smart_lock_add_unlock_type = 0x27bc; // 0x000027bc
        public static final int smart_lock_add_unlock_wait_center_tips = 0x27bd; // 0x000027bd
        public static final int smart_lock_add_unlock_wait_submit_tips = 0x27be; // 0x000027be
        public static final int smart_lock_add_unlock_wait_top_tips = 0x27bf; // 0x000027bf
        public static final int smart_lock_already_trigger = 0x27c0; // 0x000027c0
        public static final int smart_lock_lock_close = 0x27c1; // 0x000027c1
        public static final int smart_lock_lock_open = 0x27c2; // 0x000027c2
        public static final int smart_lock_password_generate = 0x27c3; // 0x000027c3
        public static final int smart_lock_password_input = 0x27c4; // 0x000027c4
        public static final int smart_lock_password_name = 0x27c5; // 0x000027c5
        public static final int smart_lock_password_select_time = 0x27c6; // 0x000027c6
        public static final int smart_lock_password_type = 0x27c7; // 0x000027c7
        public static final int smart_lock_password_valid_multi = 0x27c8; // 0x000027c8
        public static final int smart_lock_password_valid_once = 0x27c9; // 0x000027c9
        public static final int smart_lock_unlock_doorbell_sound = 0x27ca; // 0x000027ca
        public static final int smart_lock_unlock_key_sound = 0x27cb; // 0x000027cb
        public static final int smart_lock_unlock_record_title = 0x27cc; // 0x000027cc
        public static final int smart_lock_unlock_sound_setting_title = 0x27cd; // 0x000027cd
        public static final int smart_lock_unlock_way_card = 0x27ce; // 0x000027ce
        public static final int smart_lock_unlock_way_delete_tips = 0x27cf; // 0x000027cf
        public static final int smart_lock_unlock_way_dynamic = 0x27d0; // 0x000027d0
        public static final int smart_lock_unlock_way_emergency = 0x27d1; // 0x000027d1
        public static final int smart_lock_unlock_way_face = 0x27d2; // 0x000027d2
        public static final int smart_lock_unlock_way_fingerprint = 0x27d3; // 0x000027d3
        public static final int smart_lock_unlock_way_id_card = 0x27d4; // 0x000027d4
        public static final int smart_lock_unlock_way_input = 0x27d5; // 0x000027d5
        public static final int smart_lock_unlock_way_input_cancel = 0x27d6; // 0x000027d6
        public static final int smart_lock_unlock_way_input_continue = 0x27d7; // 0x000027d7
        public static final int smart_lock_unlock_way_input_enter_number = 0x27d8; // 0x000027d8
        public static final int smart_lock_unlock_way_input_enter_number_failed = 0x27d9; // 0x000027d9
        public static final int smart_lock_unlock_way_input_failed = 0x27da; // 0x000027da
        public static final int smart_lock_unlock_way_input_failed_content = 0x27db; // 0x000027db
        public static final int smart_lock_unlock_way_input_failed_title = 0x27dc; // 0x000027dc
        public static final int smart_lock_unlock_way_input_success = 0x27dd; // 0x000027dd
        public static final int smart_lock_unlock_way_machine_key = 0x27de; // 0x000027de
        public static final int smart_lock_unlock_way_other = 0x27df; // 0x000027df
        public static final int smart_lock_unlock_way_password = 0x27e0; // 0x000027e0
        public static final int smart_lock_unlock_way_temporary = 0x27e1; // 0x000027e1
        public static final int smart_lock_unlock_way_wait_fot_inputting_content = 0x27e2; // 0x000027e2
        public static final int smart_lock_unlock_way_wait_fot_inputting_title = 0x27e3; // 0x000027e3
        public static final int smart_lock_when_lock_success = 0x27e4; // 0x000027e4
        public static final int somebody = 0x27e5; // 0x000027e5
        public static final int start = 0x27e6; // 0x000027e6
        public static final int start_download = 0x27e7; // 0x000027e7
        public static final int start_download_hint = 0x27e8; // 0x000027e8
        public static final int start_downloading = 0x27e9; // 0x000027e9
        public static final int start_record = 0x27ea; // 0x000027ea
        public static final int start_smart_life = 0x27eb; // 0x000027eb
        public static final int start_time_not_bigger_end_time = 0x27ec; // 0x000027ec
        public static final int state_abnormal = 0x27ed; // 0x000027ed
        public static final int status_bar_notification_info_overflow = 0x27ee; // 0x000027ee
        public static final int stop_record = 0x27ef; // 0x000027ef
        public static final int submit = 0x27f0; // 0x000027f0
        public static final int success = 0x27f1; // 0x000027f1
        /**
         * The full day names are scattered across the block by spelling: sunday is 0x27f2,
         * thursday is 0x2805 and tuesday is 0x2832. None of them sits next to the single_week ids.
         */
        public static final int sunday = 0x27f2; // 0x000027f2
        public static final int sure_delete_member = 0x27f3; // 0x000027f3
        public static final int sure_leave_home = 0x27f4; // 0x000027f4
        public static final int sure_to_delete_device_action = 0x27f5; // 0x000027f5
        public static final int sure_to_delete_limit_condition = 0x27f6; // 0x000027f6
        public static final int sure_to_delete_scene = 0x27f7; // 0x000027f7
        public static final int sure_to_delete_trigger_condition = 0x27f8; // 0x000027f8
        public static final int system_error = 0x27f9; // 0x000027f9
        public static final int taste_device_support = 0x27fa; // 0x000027fa
        /**
         * temp_unit (0x27fb) and temperature_unit (0x27fc) are two separate ids. One cannot be
         * swapped for the other in a lookup.
         */
        public static final int temp_unit = 0x27fb; // 0x000027fb
        public static final int temperature_unit = 0x27fc; // 0x000027fc
        public static final int ten_second_to_back = 0x27fd; // 0x000027fd
        public static final int tenant_received = 0x27fe; // 0x000027fe
        public static final int tenant_scan_to_receive = 0x27ff; // 0x000027ff
        /**
         * The values carry straight on from 0x27ff to 0x2800. The step is one here as everywhere
         * else in the block.
         */
        public static final int text_close_light = 0x2800; // 0x00002800
        public static final int text_open_album = 0x2801; // 0x00002801
        public static final int text_open_light = 0x2802; // 0x00002802
        public static final int text_parse_qr_code_fail = 0x2803; // 0x00002803
        public static final int text_scan_to_home_title = 0x2804; // 0x00002804
        public static final int thursday = 0x2805; // 0x00002805
        public static final int time = 0x2806; // 0x00002806
        public static final int time_format = 0x2807; // 0x00002807
        public static final int time_period = 0x2808; // 0x00002808
        public static final int timer = 0x2809; // 0x00002809
        public static final int timer_add_failure = 0x280a; // 0x0000280a
        public static final int timer_add_out_limited = 0x280b; // 0x0000280b
        /**
         * timer_am is 0x280c and timer_pm is 0x2812, with other timer names in between. The two
         * are not adjacent, so one cannot be found from the other by adding one.
         */
        public static final int timer_am = 0x280c; // 0x0000280c
        public static final int timer_close_failure = 0x280d; // 0x0000280d
        public static final int timer_data_load_failure = 0x280e; // 0x0000280e
        public static final int timer_delete_failure = 0x280f; // 0x0000280f
        public static final int timer_edit_failure = 0x2810; // 0x00002810
        public static final int timer_open_failure = 0x2811; // 0x00002811
        public static final int timer_pm = 0x2812; // 0x00002812
        public static final int timer_remind = 0x2813; // 0x00002813
        public static final int timer_task = 0x2814; // 0x00002814
        public static final int timer_time = 0x2815; // 0x00002815
        public static final int tip = 0x2816; // 0x00002816
        public static final int tip_copy_success = 0x2817; // 0x00002817
        public static final int tip_get_device_log = 0x2818; // 0x00002818
        public static final int tip_phone_owner_not_exist = 0x2819; // 0x00002819
        public static final int tip_please_authorize_permission = 0x281a; // 0x0000281a
        public static final int tips_scan_watch_code = 0x281b; // 0x0000281b
        public static final int title_device_alarm = 0x281c; // 0x0000281c
        public static final int title_device_offline = 0x281d; // 0x0000281d
        public static final int title_home_message = 0x281e; // 0x0000281e
        public static final int title_message_center = 0x281f; // 0x0000281f
        public static final int title_message_notification = 0x2820; // 0x00002820
        public static final int title_scene_log = 0x2821; // 0x00002821
        public static final int title_social_notice = 0x2822; // 0x00002822
        public static final int title_social_service = 0x2823; // 0x00002823
        public static final int to_identify = 0x2824; // 0x00002824
        public static final int to_identify_house = 0x2825; // 0x00002825
        public static final int toast_report_bug_item = 0x2826; // 0x00002826
        public static final int toolbar_menu_refresh = 0x2827; // 0x00002827
        public static final int toolbar_title_hum = 0x2828; // 0x00002828
        public static final int toolbar_title_pm25 = 0x2829; // 0x00002829
        public static final int toolbar_title_temp = 0x282a; // 0x0000282a
        public static final int transfer_power = 0x282b; // 0x0000282b
        public static final int transfer_power_tip = 0x282c; // 0x0000282c
        public static final int trigger_device_content = 0x282d; // 0x0000282d
        public static final int trigger_time = 0x282e; // 0x0000282e
        public static final int trigger_time_content = 0x282f; // 0x0000282f
        public static final int trigger_weather_content = 0x2830; // 0x00002830
        public static final int triggering_condition = 0x2831; // 0x00002831
        public static final int tuesday = 0x2832; // 0x00002832
        public static final int tuya_address = 0x2833; // 0x00002833
        public static final int tuya_default_panel_cancel = 0x2834; // 0x00002834
        public static final int tuya_default_panel_confirm = 0x2835; // 0x00002835
        public static final int tuya_default_panel_control_failed = 0x2836; // 0x00002836
        public static final int tuya_default_panel_device_bean_get_failed = 0x2837; // 0x00002837
        public static final int tuya_default_panel_dialog_hint = 0x2838; // 0x00002838
        public static final int tuya_default_panel_empty_dev_id = 0x2839; // 0x00002839
        public static final int tuya_default_panel_invalid_dp = 0x283a; // 0x0000283a
        public static final int tuya_default_panel_number_dialog_tip = 0x283b; // 0x0000283b
        /**
         * Names that differ only after a shared prefix still get unrelated positions once other
         * names sort between them. The prefix groups in this block are contiguous only because
         * their members happen to sort together.
         */
        public static final int tuya_sdk_common_lang = 0x283c; // 0x0000283c
        public static final int tv_add_clock_time = 0x283d; // 0x0000283d
        public static final int ty_about_tuyasmart = 0x283e; // 0x0000283e
        public static final int ty_add_automatic_desc = 0x283f; // 0x0000283f
        public static final int ty_add_device_again = 0x2840; // 0x00002840
        public static final int ty_add_device_ap = 0x2841; // 0x00002841
        public static final int ty_add_device_ap_btn_info = 0x2842; // 0x00002842
        public static final int ty_add_device_ap_btn_info_next = 0x2843; // 0x00002843
        public static final int ty_add_device_ap_info = 0x2844; // 0x00002844
        public static final int ty_add_device_ap_info_memo = 0x2845; // 0x00002845
        public static final int ty_add_device_btn_info = 0x2846; // 0x00002846
        public static final int ty_add_device_btn_info_next = 0x2847; // 0x00002847
        public static final int ty_add_device_camera_binding = 0x2848; // 0x00002848
        public static final int ty_add_device_explain_fast = 0x2849; // 0x00002849
        public static final int ty_add_device_explain_slow = 0x284a; // 0x0000284a
        public static final int ty_add_device_ez = 0x284b; // 0x0000284b
        public static final int ty_add_device_ez_btn_info = 0x284c; // 0x0000284c
        public static final int ty_add_device_ez_btn_info_next = 0x284d; // 0x0000284d
        public static final int ty_add_device_ez_failure_ap_tip = 0x284e; // 0x0000284e
        public static final int ty_add_device_ez_info = 0x284f; // 0x0000284f
        public static final int ty_add_device_ez_info_memo = 0x2850; // 0x00002850
        public static final int ty_add_device_find_dev = 0x2851; // 0x00002851
        public static final int ty_add_device_guide_info = 0x2852; // 0x00002852
        public static final int ty_add_device_initialize = 0x2853; // 0x00002853
        public static final int ty_add_device_new = 0x2854; // 0x00002854
        public static final int ty_add_device_no_this = 0x2855; // 0x00002855
        public static final int ty_add_device_nopositioning = 0x2856; // 0x00002856
        public static final int ty_add_device_nopositioning_describe = 0x2857; // 0x00002857
        public static final int ty_add_device_otherway = 0x2858; // 0x00002858
        public static final int ty_add_device_reg_cloud = 0x2859; // 0x00002859
        public static final int ty_add_device_sort = 0x285a; // 0x0000285a
        public static final int ty_add_network_blank = 0x285b; // 0x0000285b
        public static final int ty_add_network_isap_cancel = 0x285c; // 0x0000285c
        public static final int ty_add_network_isap_confirm = 0x285d; // 0x0000285d
        public static final int ty_add_network_nocode = 0x285e; // 0x0000285e
        public static final int ty_add_network_nocode_goon = 0x285f; // 0x0000285f
        public static final int ty_add_new_device = 0x2860; // 0x00002860
        public static final int ty_add_scancode = 0x2861; // 0x00002861
        public static final int ty_add_scene_desc = 0x2862; // 0x00002862
        public static final int ty_add_share_nickname = 0x2863; // 0x00002863
        public static final int ty_add_share_receive_device = 0x2864; // 0x00002864
        public static final int ty_add_share_relation = 0x2865; // 0x00002865
        public static final int ty_add_share_relation_empty = 0x2866; // 0x00002866
        /**
         * With single-digit suffixes, sorting by spelling matches numeric order. item1 to item7
         * run from 0x2867 to 0x286d, so itemN is 0x2866 + N. For example, item4 is 0x2866 + 4 =
         * 0x286a. This holds only while every suffix is one digit: an item10 would sort between
         * item1 and item2.
         */
        public static final int ty_add_share_relation_item1 = 0x2867; // 0x00002867
        public static final int ty_add_share_relation_item2 = 0x2868; // 0x00002868
        public static final int ty_add_share_relation_item3 = 0x2869; // 0x00002869
        public static final int ty_add_share_relation_item4 = 0x286a; // 0x0000286a
        public static final int ty_add_share_relation_item5 = 0x286b; // 0x0000286b
        public static final int ty_add_share_relation_item6 = 0x286c; // 0x0000286c
        public static final int ty_add_share_relation_item7 = 0x286d; // 0x0000286d
        public static final int ty_add_share_tab1 = 0x286e; // 0x0000286e
        public static final int ty_add_share_tab1_note = 0x286f; // 0x0000286f
        public static final int ty_add_share_tab2 = 0x2870; // 0x00002870
        public static final int ty_add_share_tab2_note = 0x2871; // 0x00002871
        public static final int ty_add_smart = 0x2872; // 0x00002872
        public static final int ty_add_stop = 0x2873; // 0x00002873
        public static final int ty_add_touch_condition = 0x2874; // 0x00002874
        public static final int ty_add_wifi_ap = 0x2875; // 0x00002875
        public static final int ty_add_wifi_id = 0x2876; // 0x00002876
        public static final int ty_add_wifi_ok = 0x2877; // 0x00002877
        public static final int ty_agree = 0x2878; // 0x00002878
        public static final int ty_alert_confirm = 0x2879; // 0x00002879
        public static final int ty_all_device = 0x287a; // 0x0000287a
        /**
         * ty_all_device (0x287a) and ty_all_devices (0x287b) are distinct ids, one apart only
         * because of sorting.
         */
        public static final int ty_all_devices = 0x287b; // 0x0000287b
        public static final int ty_android_app_share = 0x287c; // 0x0000287c
        public static final int ty_android_share = 0x287d; // 0x0000287d
        public static final int ty_android_share_url = 0x287e; // 0x0000287e
        public static final int ty_ap_connect_description = 0x287f; // 0x0000287f
        public static final int ty_ap_connect_go = 0x2880; // 0x00002880
        public static final int ty_ap_connect_help = 0x2881; // 0x00002881
        public static final int ty_ap_error_description = 0x2882; // 0x00002882
        public static final int ty_ap_error_title = 0x2883; // 0x00002883
        public static final int ty_app_upgrade_tips = 0x2884; // 0x00002884
        public static final int ty_automatic = 0x2885; // 0x00002885
        public static final int ty_bind_phone_num = 0x2886; // 0x00002886
        public static final int ty_bind_phone_num_now = 0x2887; // 0x00002887
        public static final int ty_ble_device = 0x2888; // 0x00002888
        public static final int ty_ble_permission_tip = 0x2889; // 0x00002889
        public static final int ty_bluetooth_device = 0x288a; // 0x0000288a
        public static final int ty_bluetooth_mesh_device = 0x288b; // 0x0000288b
        public static final int ty_cache_cleaner = 0x288c; // 0x0000288c
        public static final int ty_cache_cleaner_error = 0x288d; // 0x0000288d
        public static final int ty_cache_cleaner_succ = 0x288e; // 0x0000288e
        public static final int ty_cache_cleaning = 0x288f; // 0x0000288f
        public static final int ty_camera_framework_bug = 0x2890; // 0x00002890
        public static final int ty_cancel = 0x2891; // 0x00002891
        public static final int ty_change_gesture = 0x2892; // 0x00002892
        public static final int ty_change_login_keyword = 0x2893; // 0x00002893
        public static final int ty_choose_action = 0x2894; // 0x00002894
        public static final int ty_choose_exe_secene = 0x2895; // 0x00002895
        public static final int ty_choose_touch_smart = 0x2896; // 0x00002896
        public static final int ty_click_get = 0x2897; // 0x00002897
        public static final int ty_config = 0x2898; // 0x00002898
        public static final int ty_config_device_init_tip = 0x2899; // 0x00002899
        public static final int ty_confirm = 0x289a; // 0x0000289a
        public static final int ty_connect = 0x289b; // 0x0000289b
        public static final int ty_connect_net_modules = 0x289c; // 0x0000289c
        public static final int ty_connected = 0x289d; // 0x0000289d
        public static final int ty_contact_manager = 0x289e; // 0x0000289e
        public static final int ty_control_device = 0x289f; // 0x0000289f
        public static final int ty_control_panel_factory_reset = 0x28a0; // 0x000028a0
        public static final int ty_control_panel_factory_reset_fail = 0x28a1; // 0x000028a1
        public static final int ty_control_panel_factory_reset_info = 0x28a2; // 0x000028a2
        public static final int ty_control_panel_factory_reset_succ = 0x28a3; // 0x000028a3
        public static final int ty_control_panel_factory_reseting = 0x28a4; // 0x000028a4
        public static final int ty_copied = 0x28a5; // 0x000028a5
        public static final int ty_copy = 0x28a6; // 0x000028a6
        public static final int ty_copy_share = 0x28a7; // 0x000028a7
        public static final int ty_countdown_start = 0x28a8; // 0x000028a8
        public static final int ty_country_region = 0x28a9; // 0x000028a9
        public static final int ty_creat_gesture = 0x28aa; // 0x000028aa
        public static final int ty_creat_gesture_again = 0x28ab; // 0x000028ab
        public static final int ty_creat_gesture_key = 0x28ac; // 0x000028ac
        public static final int ty_creat_gesture_key_info = 0x28ad; // 0x000028ad
        public static final int ty_creat_gesture_succ = 0x28ae; // 0x000028ae
        public static final int ty_create_new_account = 0x28af; // 0x000028af
        public static final int ty_create_scene_succ = 0x28b0; // 0x000028b0
        public static final int ty_current_bind_phone_tip = 0x28b1; // 0x000028b1
        public static final int ty_d_password = 0x28b2; // 0x000028b2
        public static final int ty_debug_dns = 0x28b3; // 0x000028b3
        public static final int ty_debug_network = 0x28b4; // 0x000028b4
        public static final int ty_debug_networkspeed = 0x28b5; // 0x000028b5
        public static final int ty_debug_networktest = 0x28b6; // 0x000028b6
        public static final int ty_debug_networktime = 0x28b7; // 0x000028b7
        public static final int ty_del_scene_succ = 0x28b8; // 0x000028b8
        public static final int ty_delete = 0x28b9; // 0x000028b9
        public static final int ty_delete_scene = 0x28ba; // 0x000028ba
        public static final int ty_delete_scene_task = 0x28bb; // 0x000028bb
        public static final int ty_delete_scene_tips = 0x28bc; // 0x000028bc
        public static final int ty_delete_share = 0x28bd; // 0x000028bd
        public static final int ty_delete_share_pop = 0x28be; // 0x000028be
        public static final int ty_delete_share_pop_android = 0x28bf; // 0x000028bf
        public static final int ty_delete_smart = 0x28c0; // 0x000028c0
        public static final int ty_device_control_modules = 0x28c1; // 0x000028c1
        public static final int ty_device_detail_detecting_finish = 0x28c2; // 0x000028c2
        public static final int ty_device_detail_section_control = 0x28c3; // 0x000028c3
        public static final int ty_device_detail_section_control_empty = 0x28c4; // 0x000028c4
        public static final int ty_device_detail_section_group = 0x28c5; // 0x000028c5
        public static final int ty_device_detail_section_name = 0x28c6; // 0x000028c6
        public static final int ty_device_detail_section_other = 0x28c7; // 0x000028c7
        public static final int ty_device_func_cant_emp = 0x28c8; // 0x000028c8
        public static final int ty_device_id = 0x28c9; // 0x000028c9
        public static final int ty_device_network_check_immediately = 0x28ca; // 0x000028ca
        /**
         * pre_1 to pre_4 are consecutive, from 0x28cb to 0x28ce. So pre_N is 0x28ca + N for N from
         * 1 to 4.
         */
        public static final int ty_device_network_detect_pre_1 = 0x28cb; // 0x000028cb
        public static final int ty_device_network_detect_pre_2 = 0x28cc; // 0x000028cc
        public static final int ty_device_network_detect_pre_3 = 0x28cd; // 0x000028cd
        public static final int ty_device_network_detect_pre_4 = 0x28ce; // 0x000028ce
        public static final int ty_device_network_detect_result_bad = 0x28cf; // 0x000028cf
        public static final int ty_device_network_detect_result_good = 0x28d0; // 0x000028d0
        public static final int ty_device_network_detect_result_network_error = 0x28d1; // 0x000028d1
        public static final int ty_device_network_detect_result_network_normal = 0x28d2; // 0x000028d2
        public static final int ty_device_network_detect_retry = 0x28d3; // 0x000028d3
        public static final int ty_device_network_detecting = 0x28d4; // 0x000028d4
        public static final int ty_device_network_status_init = 0x28d5; // 0x000028d5
        public static final int ty_device_network_title = 0x28d6; // 0x000028d6
        public static final int ty_disable = 0x28d7; // 0x000028d7
        public static final int ty_disagree = 0x28d8; // 0x000028d8
        public static final int ty_dndr_bad = 0x28d9; // 0x000028d9
        public static final int ty_dndr_good = 0x28da; // 0x000028da
        public static final int ty_dndr_network_error = 0x28db; // 0x000028db
        public static final int ty_dndr_network_error_suggest = 0x28dc; // 0x000028dc
        public static final int ty_dndr_network_instability = 0x28dd; // 0x000028dd
        public static final int ty_dndr_network_instability_suggest = 0x28de; // 0x000028de
        public static final int ty_dndr_network_normal = 0x28df; // 0x000028df
        public static final int ty_dndr_network_not_around_device = 0x28e0; // 0x000028e0
        public static final int ty_dndr_network_not_around_device_suggest = 0x28e1; // 0x000028e1
        public static final int ty_dndr_port_error = 0x28e2; // 0x000028e2
        public static final int ty_dndr_port_error_suggest = 0x28e3; // 0x000028e3
        public static final int ty_dndr_port_normal = 0x28e4; // 0x000028e4
        public static final int ty_dndr_signal_error = 0x28e5; // 0x000028e5
        public static final int ty_dndr_signal_error_suggest = 0x28e6; // 0x000028e6
        public static final int ty_dndr_signal_normal = 0x28e7; // 0x000028e7
        public static final int ty_ec_find_add_device = 0x28e8; // 0x000028e8
        public static final int ty_ec_find_add_device_title = 0x28e9; // 0x000028e9
        public static final int ty_edit_scene = 0x28ea; // 0x000028ea
        public static final int ty_encourage_error_info = 0x28eb; // 0x000028eb
        public static final int ty_enter = 0x28ec; // 0x000028ec
        public static final int ty_enter_keyword_tip = 0x28ed; // 0x000028ed
        public static final int ty_enter_scene_name = 0x28ee; // 0x000028ee
        public static final int ty_equipment_information = 0x28ef; // 0x000028ef
        public static final int ty_exe = 0x28f0; // 0x000028f0
        public static final int ty_execute_action = 0x28f1; // 0x000028f1
        public static final int ty_execute_secene = 0x28f2; // 0x000028f2
        /**
         * The order is by character code. Underscore (0x5F) sorts before a lowercase letter, so
         * ty_ez_connecting_device_note2 (0x28f3) comes before ty_ez_connecting_devicei_note1
         * (0x28f5), even though note2 reads as the later step.
         */
        public static final int ty_ez_connecting_device_note2 = 0x28f3; // 0x000028f3
        public static final int ty_ez_connecting_device_title = 0x28f4; // 0x000028f4
        public static final int ty_ez_connecting_devicei_note1 = 0x28f5; // 0x000028f5
        public static final int ty_ez_current_no_wifi = 0x28f6; // 0x000028f6
        public static final int ty_ez_current_wifi = 0x28f7; // 0x000028f7
        public static final int ty_ez_current_wifi_android = 0x28f8; // 0x000028f8
        public static final int ty_ez_deselect = 0x28f9; // 0x000028f9
        public static final int ty_ez_help = 0x28fa; // 0x000028fa
        public static final int ty_ez_init_comfirm = 0x28fb; // 0x000028fb
        /**
         * descripton1 to descripton3 are 0x28fc to 0x28fe. descripton_ap follows at 0x28ff because
         * a digit sorts before an underscore.
         */
        public static final int ty_ez_init_descripton1 = 0x28fc; // 0x000028fc
        public static final int ty_ez_init_descripton2 = 0x28fd; // 0x000028fd
        public static final int ty_ez_init_descripton3 = 0x28fe; // 0x000028fe
        public static final int ty_ez_init_descripton_ap = 0x28ff; // 0x000028ff
        public static final int ty_ez_init_help = 0x2900; // 0x00002900
        public static final int ty_ez_init_title = 0x2901; // 0x00002901
        public static final int ty_ez_select_all = 0x2902; // 0x00002902
        public static final int ty_ez_status_failed = 0x2903; // 0x00002903
        public static final int ty_ez_status_failed_android = 0x2904; // 0x00002904
        public static final int ty_ez_status_share = 0x2905; // 0x00002905
        public static final int ty_ez_status_success = 0x2906; // 0x00002906
        public static final int ty_ez_wifi_title = 0x2907; // 0x00002907
        public static final int ty_family_manager = 0x2908; // 0x00002908
        public static final int ty_forget = 0x2909; // 0x00002909
        public static final int ty_gateway = 0x290a; // 0x0000290a
        public static final int ty_gateway_choose_title = 0x290b; // 0x0000290b
        public static final int ty_gesture_not_correct = 0x290c; // 0x0000290c
        public static final int ty_gesture_not_correct_times = 0x290d; // 0x0000290d
        public static final int ty_gesture_not_matching = 0x290e; // 0x0000290e
        public static final int ty_gesture_not_set = 0x290f; // 0x0000290f
        public static final int ty_get_language_package = 0x2910; // 0x00002910
        public static final int ty_get_language_package_fail = 0x2911; // 0x00002911
        public static final int ty_get_validate_code = 0x2912; // 0x00002912
        public static final int ty_go_on_accept = 0x2913; // 0x00002913
        public static final int ty_gprs_add = 0x2914; // 0x00002914
        public static final int ty_gprs_copywriter = 0x2915; // 0x00002915
        public static final int ty_gprs_enter = 0x2916; // 0x00002916
        public static final int ty_gprs_error = 0x2917; // 0x00002917
        public static final int ty_gprs_locate = 0x2918; // 0x00002918
        public static final int ty_gprs_scanning = 0x2919; // 0x00002919
        public static final int ty_home_nav_family = 0x291a; // 0x0000291a
        public static final int ty_home_nav_me = 0x291b; // 0x0000291b
        public static final int ty_home_nav_scene = 0x291c; // 0x0000291c
        public static final int ty_home_tip_add_all_device = 0x291d; // 0x0000291d
        public static final int ty_home_tip_add_device = 0x291e; // 0x0000291e
        public static final int ty_home_tip_none_device = 0x291f; // 0x0000291f
        public static final int ty_home_tip_refresh_over = 0x2920; // 0x00002920
        /**
         * This is the highest id in the block, 0x2921. Any id outside 0x2766 to 0x2921 is not a
         * member of this class.
         */
        public static final int ty_home_tip_refresh_release = 0x2921; // 0x00002921
    }
}
