package cn.aldevia.smarthome_v2_android;

/**
 * Holds three groups of int identifiers: attr, bool and color. Every field is a static final int
 * with a literal value, so it is a compile-time constant. javac copies the number into each class
 * that reads it, so changing a value here has no effect on an already compiled reader until that
 * reader is recompiled too. For the same reason these fields may appear as switch case labels and
 * annotation arguments, where a non-constant field may not. The three groups use separate ranges
 * that do not overlap: attr is 140 to 500, bool is 1807 to 1816 and color is 3232 to 3325. Within
 * this file, an int from one group never equals an int from another.
 */
public final class R2 {

    /**
     * Holds 361 entries, from 140 to 500 with no gaps. Values rise by one per entry in plain
     * character-code order of the names. Because uppercase letters sort before '_', camelCase
     * names come ahead of underscored names with the same stem. Inserting a new name in the middle
     * while keeping values consecutive shifts every later value by one. For example, a name placed
     * between alpha (220) and alphabeticModifiers (221) would move everything from
     * alphabeticModifiers through color_wheel_radius up by one, making the last value 501.
     */
    public static final class attr {
        public static final int about_company_name = 140;
        public static final int about_menu_get_from = 141;
        public static final int actionBarDivider = 142;
        public static final int actionBarItemBackground = 143;
        public static final int actionBarPopupTheme = 144;
        public static final int actionBarSize = 145;
        public static final int actionBarSplitStyle = 146;
        public static final int actionBarStyle = 147;
        public static final int actionBarTabBarStyle = 148;
        public static final int actionBarTabStyle = 149;
        public static final int actionBarTabTextStyle = 150;
        public static final int actionBarTheme = 151;
        public static final int actionBarWidgetTheme = 152;
        public static final int actionButtonStyle = 153;
        public static final int actionDropDownStyle = 154;
        public static final int actionLayout = 155;
        public static final int actionMenuTextAppearance = 156;
        public static final int actionMenuTextColor = 157;
        public static final int actionModeBackground = 158;
        public static final int actionModeCloseButtonStyle = 159;
        public static final int actionModeCloseContentDescription = 160;
        public static final int actionModeCloseDrawable = 161;
        public static final int actionModeCopyDrawable = 162;
        public static final int actionModeCutDrawable = 163;
        public static final int actionModeFindDrawable = 164;
        public static final int actionModePasteDrawable = 165;
        public static final int actionModePopupWindowStyle = 166;
        public static final int actionModeSelectAllDrawable = 167;
        public static final int actionModeShareDrawable = 168;
        public static final int actionModeSplitBackground = 169;
        public static final int actionModeStyle = 170;
        public static final int actionModeTheme = 171;
        public static final int actionModeWebSearchDrawable = 172;
        public static final int actionOverflowButtonStyle = 173;
        public static final int actionOverflowMenuStyle = 174;
        public static final int actionProviderClass = 175;
        public static final int actionTextColorAlpha = 176;
        public static final int actionViewClass = 177;
        public static final int activityChooserViewStyle = 178;
        public static final int actualImageResource = 179;
        public static final int actualImageScaleType = 180;
        public static final int actualImageUri = 181;
        public static final int adapterSubtitle = 182;
        public static final int adapterTitle = 183;
        public static final int add_device_tip_icon = 184;
        public static final int alertDialogButtonGroupStyle = 185;
        public static final int alertDialogCenterButtons = 186;
        public static final int alertDialogStyle = 187;
        public static final int alertDialogTheme = 188;
        public static final int ali_sdk_openaccount_attrs_fill_password_text = 189;
        public static final int ali_sdk_openaccount_attrs_fill_password_text_color = 190;
        public static final int ali_sdk_openaccount_attrs_hint = 191;
        public static final int ali_sdk_openaccount_attrs_historyViewId = 192;
        public static final int ali_sdk_openaccount_attrs_inputType = 193;
        public static final int ali_sdk_openaccount_attrs_input_box_clear_btn_color = 194;
        public static final int ali_sdk_openaccount_attrs_input_maxLength = 195;
        public static final int ali_sdk_openaccount_attrs_leftIconText = 196;
        public static final int ali_sdk_openaccount_attrs_login_oauth_1_bg = 197;
        public static final int ali_sdk_openaccount_attrs_login_oauth_2_bg = 198;
        public static final int ali_sdk_openaccount_attrs_login_oauth_3_bg = 199;
        public static final int ali_sdk_openaccount_attrs_login_oauth_4_bg = 200;
        public static final int ali_sdk_openaccount_attrs_login_oauth_5_bg = 201;
        public static final int ali_sdk_openaccount_attrs_login_oauth_plateform = 202;
        public static final int ali_sdk_openaccount_attrs_login_oauth_text_color = 203;
        public static final int ali_sdk_openaccount_attrs_login_oauth_text_text_color = 204;
        public static final int ali_sdk_openaccount_attrs_login_other_plateform_login_text_color = 205;
        public static final int ali_sdk_openaccount_attrs_login_register_text_color = 206;
        public static final int ali_sdk_openaccount_attrs_login_reset_password_text_color = 207;
        public static final int ali_sdk_openaccount_attrs_main_bg = 208;
        public static final int ali_sdk_openaccount_attrs_next_step_bg = 209;
        public static final int ali_sdk_openaccount_attrs_send_sms_code_color = 210;
        public static final int ali_sdk_openaccount_attrs_storeKey = 211;
        public static final int ali_sdk_openaccount_attrs_title_bar_back_text_color = 212;
        public static final int ali_sdk_openaccount_attrs_title_bar_bg = 213;
        public static final int ali_sdk_openaccount_attrs_title_bar_text_color = 214;
        public static final int ali_sdk_openaccount_attrs_title_bar_title = 215;
        public static final int ali_sdk_openaccount_attrs_title_bar_visibility = 216;
        public static final int alignContent = 217;
        public static final int alignItems = 218;
        public static final int allowStacking = 219;
        public static final int alpha = 220;
        public static final int alphabeticModifiers = 221;
        public static final int altSrc = 222;
        public static final int ambientEnabled = 223;
        public static final int animate_relativeTo = 224;
        public static final int animationMode = 225;
        public static final int ap_connect_description = 226;
        public static final int ap_default_ssid = 227;
        public static final int appBarLayoutStyle = 228;
        public static final int app_bg_color = 229;
        public static final int app_name = 230;
        public static final int app_scheme = 231;
        public static final int applyMotionScene = 232;
        public static final int arcMode = 233;
        public static final int arc_backgroundColor = 234;
        public static final int arc_enabled = 235;
        public static final int arc_left_text = 236;
        public static final int arc_max = 237;
        public static final int arc_min = 238;
        public static final int arc_outerScaleColor = 239;
        public static final int arc_outerScaleWidth = 240;
        public static final int arc_progress = 241;
        public static final int arc_progressCenterColor = 242;
        public static final int arc_progressEndColor = 243;
        public static final int arc_progressStartColor = 244;
        public static final int arc_progressWidth = 245;
        public static final int arc_right_text = 246;
        public static final int arc_top_text = 247;
        public static final int arrowHeadLength = 248;
        public static final int arrowShaftLength = 249;
        public static final int attributeName = 250;
        public static final int autoCompleteTextViewStyle = 251;
        public static final int autoSizeMaxTextSize = 252;
        public static final int autoSizeMinTextSize = 253;
        public static final int autoSizePresetSizes = 254;
        public static final int autoSizeStepGranularity = 255;
        public static final int autoSizeTextType = 256;
        public static final int autoTransition = 257;
        public static final int background = 258;
        public static final int backgroundColor = 259;
        public static final int backgroundImage = 260;
        public static final int backgroundInsetBottom = 261;
        public static final int backgroundInsetEnd = 262;
        public static final int backgroundInsetStart = 263;
        public static final int backgroundInsetTop = 264;
        public static final int backgroundOverlayColorAlpha = 265;
        public static final int backgroundSplit = 266;
        public static final int backgroundStacked = 267;
        public static final int backgroundTint = 268;
        public static final int backgroundTintMode = 269;
        public static final int badgeGravity = 270;
        public static final int badgeStyle = 271;
        public static final int badgeTextColor = 272;
        public static final int barLength = 273;
        public static final int barSize = 274;
        /**
         * Comes after barLength (273) and barSize (274) because 'L' and 'S' sort before '_'. Two
         * values apart from barLength even though both names mean the same words.
         */
        public static final int bar_length = 275;
        public static final int bar_orientation_horizontal = 276;
        public static final int bar_pointer_halo_radius = 277;
        public static final int bar_pointer_radius = 278;
        public static final int bar_thickness = 279;
        /**
         * Sorts after bar_thickness (279) because 'r' has a higher code than '_'. The whole bar_*
         * run sits between barSize and the barrier* names.
         */
        public static final int barrierAllowsGoneWidgets = 280;
        public static final int barrierDirection = 281;
        public static final int barrierMargin = 282;
        public static final int behavior_autoHide = 283;
        public static final int behavior_autoShrink = 284;
        public static final int behavior_draggable = 285;
        public static final int behavior_expandedOffset = 286;
        public static final int behavior_fitToContents = 287;
        public static final int behavior_halfExpandedRatio = 288;
        public static final int behavior_hideable = 289;
        public static final int behavior_overlapTop = 290;
        public static final int behavior_peekHeight = 291;
        public static final int behavior_saveFlags = 292;
        public static final int behavior_skipCollapsed = 293;
        public static final int bgShadowColor = 294;
        public static final int bgShadowDx = 295;
        public static final int bgShadowDy = 296;
        public static final int bgShadowRadius = 297;
        public static final int bg_home = 298;
        public static final int bg_normal_text_bt = 299;
        public static final int borderWidth = 300;
        public static final int border_color = 301;
        public static final int border_width = 302;
        public static final int borderlessButtonStyle = 303;
        public static final int bottomAppBarStyle = 304;
        public static final int bottomNavigationStyle = 305;
        public static final int bottomSheetDialogTheme = 306;
        public static final int bottomSheetStyle = 307;
        public static final int boxBackgroundColor = 308;
        public static final int boxBackgroundMode = 309;
        public static final int boxCollapsedPaddingTop = 310;
        public static final int boxCornerRadiusBottomEnd = 311;
        public static final int boxCornerRadiusBottomStart = 312;
        public static final int boxCornerRadiusTopEnd = 313;
        public static final int boxCornerRadiusTopStart = 314;
        public static final int boxStrokeColor = 315;
        public static final int boxStrokeErrorColor = 316;
        public static final int boxStrokeWidth = 317;
        public static final int boxStrokeWidthFocused = 318;
        public static final int brightness = 319;
        public static final int btn_background = 320;
        public static final int btn_background_solid = 321;
        public static final int btn_background_stroke = 322;
        public static final int btn_center_icon = 323;
        public static final int btn_icon = 324;
        public static final int btn_icon_color = 325;
        public static final int btn_style = 326;
        public static final int btn_text = 327;
        public static final int btn_text_color = 328;
        public static final int btn_text_padding = 329;
        public static final int btn_text_padding_bottom = 330;
        public static final int btn_text_padding_end = 331;
        public static final int btn_text_padding_start = 332;
        public static final int btn_text_padding_top = 333;
        public static final int btn_text_style = 334;
        public static final int bubble_color = 335;
        public static final int bubble_count = 336;
        public static final int bubble_inner_circle_color = 337;
        public static final int bubble_inner_circle_shadow_color = 338;
        public static final int bubble_max_anim_duration = 339;
        public static final int bubble_max_radius = 340;
        public static final int bubble_outer_circle_color = 341;
        public static final int buttonBarButtonStyle = 342;
        public static final int buttonBarNegativeButtonStyle = 343;
        public static final int buttonBarNeutralButtonStyle = 344;
        public static final int buttonBarPositiveButtonStyle = 345;
        public static final int buttonBarStyle = 346;
        public static final int buttonCompat = 347;
        public static final int buttonGravity = 348;
        public static final int buttonIconDimen = 349;
        public static final int buttonPanelSideLayout = 350;
        public static final int buttonSize = 351;
        public static final int buttonStyle = 352;
        public static final int buttonStyleSmall = 353;
        public static final int buttonTint = 354;
        public static final int buttonTintMode = 355;
        public static final int bvs_background_color = 356;
        public static final int bvs_clockwise = 357;
        public static final int bvs_default_image = 358;
        public static final int bvs_default_value = 359;
        public static final int bvs_enabled = 360;
        public static final int bvs_image_enabled = 361;
        public static final int bvs_lib_corner_radius = 362;
        public static final int bvs_max = 363;
        public static final int bvs_max_image = 364;
        public static final int bvs_min = 365;
        public static final int bvs_min_image = 366;
        public static final int bvs_points = 367;
        public static final int bvs_progress_color = 368;
        public static final int bvs_progress_end_color = 369;
        public static final int bvs_progress_start_color = 370;
        public static final int bvs_step = 371;
        public static final int bvs_text = 372;
        public static final int bvs_text_bottom_padding = 373;
        public static final int bvs_text_color = 374;
        public static final int bvs_text_enabled = 375;
        public static final int bvs_text_size = 376;
        public static final int bvs_tips_text = 377;
        public static final int bvs_tips_text_color = 378;
        public static final int bvs_tips_text_size = 379;
        public static final int bvs_touch_disabled = 380;
        public static final int bvs_unit_text = 381;
        public static final int bvs_unit_text_color = 382;
        public static final int bvs_unit_text_size = 383;
        public static final int cameraBearing = 384;
        public static final int cameraMaxZoomPreference = 385;
        public static final int cameraMinZoomPreference = 386;
        public static final int cameraTargetLat = 387;
        public static final int cameraTargetLng = 388;
        public static final int cameraTilt = 389;
        public static final int cameraZoom = 390;
        public static final int cardBackgroundColor = 391;
        public static final int cardCornerRadius = 392;
        public static final int cardElevation = 393;
        public static final int cardForegroundColor = 394;
        public static final int cardMaxElevation = 395;
        public static final int cardPreventCornerOverlap = 396;
        public static final int cardUseCompatPadding = 397;
        public static final int cardViewStyle = 398;
        public static final int cb_duration = 399;
        public static final int cb_solidColor = 400;
        public static final int cb_strokeColor = 401;
        public static final int cb_strokeWidth = 402;
        public static final int cb_tickColor = 403;
        public static final int cb_uncheckSolidColor = 404;
        public static final int cbd_animDuration = 405;
        public static final int cbd_boxSize = 406;
        public static final int cbd_cornerRadius = 407;
        public static final int cbd_height = 408;
        public static final int cbd_strokeColor = 409;
        public static final int cbd_strokeSize = 410;
        public static final int cbd_strokeUncheckColor = 411;
        public static final int cbd_strokeUncheckSize = 412;
        public static final int cbd_tickColor = 413;
        public static final int cbd_width = 414;
        public static final int centerText = 415;
        public static final int centerTextColor = 416;
        public static final int centerTextRightImage = 417;
        public static final int centerTextSize = 418;
        public static final int chainUseRtl = 419;
        public static final int checkboxStyle = 420;
        public static final int checkedButton = 421;
        public static final int checkedChip = 422;
        public static final int checkedIcon = 423;
        public static final int checkedIconEnabled = 424;
        public static final int checkedIconMargin = 425;
        public static final int checkedIconSize = 426;
        public static final int checkedIconTint = 427;
        public static final int checkedIconVisible = 428;
        public static final int checkedTextViewStyle = 429;
        public static final int chipBackgroundColor = 430;
        public static final int chipCornerRadius = 431;
        public static final int chipEndPadding = 432;
        public static final int chipGroupStyle = 433;
        public static final int chipIcon = 434;
        public static final int chipIconEnabled = 435;
        public static final int chipIconSize = 436;
        public static final int chipIconTint = 437;
        public static final int chipIconVisible = 438;
        public static final int chipMinHeight = 439;
        public static final int chipMinTouchTargetSize = 440;
        public static final int chipSpacing = 441;
        public static final int chipSpacingHorizontal = 442;
        public static final int chipSpacingVertical = 443;
        public static final int chipStandaloneStyle = 444;
        public static final int chipStartPadding = 445;
        public static final int chipStrokeColor = 446;
        public static final int chipStrokeWidth = 447;
        public static final int chipStyle = 448;
        public static final int chipSurfaceColor = 449;
        public static final int circleCrop = 450;
        public static final int circleRadius = 451;
        public static final int circularProgressIndicatorStyle = 452;
        public static final int clickAction = 453;
        public static final int clockFaceBackgroundColor = 454;
        public static final int clockHandColor = 455;
        public static final int clockIcon = 456;
        public static final int clockNumberTextColor = 457;
        public static final int closeIcon = 458;
        public static final int closeIconEnabled = 459;
        public static final int closeIconEndPadding = 460;
        public static final int closeIconSize = 461;
        public static final int closeIconStartPadding = 462;
        public static final int closeIconTint = 463;
        public static final int closeIconVisible = 464;
        public static final int closeItemLayout = 465;
        public static final int collapseContentDescription = 466;
        public static final int collapseIcon = 467;
        public static final int collapsedSize = 468;
        public static final int collapsedTitleGravity = 469;
        public static final int collapsedTitleTextAppearance = 470;
        public static final int collapsingToolbarLayoutStyle = 471;
        /**
         * This int field shares its name with the nested class R2.color. They do not clash because
         * one is a member of attr and the other a member type of R2. Qualified references such as
         * R2.attr.color and R2.color.white keep them apart.
         */
        public static final int color = 472;
        public static final int colorAccent = 473;
        public static final int colorBackgroundFloating = 474;
        public static final int colorButtonNormal = 475;
        public static final int colorControlActivated = 476;
        public static final int colorControlHighlight = 477;
        public static final int colorControlNormal = 478;
        public static final int colorError = 479;
        public static final int colorOnBackground = 480;
        public static final int colorOnError = 481;
        public static final int colorOnPrimary = 482;
        public static final int colorOnPrimarySurface = 483;
        public static final int colorOnSecondary = 484;
        public static final int colorOnSurface = 485;
        public static final int colorPrimary = 486;
        public static final int colorPrimaryDark = 487;
        public static final int colorPrimarySurface = 488;
        public static final int colorPrimaryVariant = 489;
        public static final int colorScheme = 490;
        public static final int colorSecondary = 491;
        public static final int colorSecondaryVariant = 492;
        public static final int colorSurface = 493;
        public static final int colorSwitchThumbNormal = 494;
        /**
         * The color_* entries with underscores follow every colorXxx entry, since uppercase
         * letters sort before '_'. color_wheel_radius at 500 is the last attr value.
         */
        public static final int color_center_halo_radius = 495;
        public static final int color_center_radius = 496;
        public static final int color_circle_halo_thickness = 497;
        public static final int color_pointer_halo_radius = 498;
        public static final int color_pointer_radius = 499;
        public static final int color_wheel_radius = 500;
    }

    /**
     * Holds ten entries, from 1807 to 1816, in the same name order as attr.
     * is_need_blemesh_support (1815) sits between the abc_* entries and mtrl_* only because of
     * that order.
     */
    public static final class bool {
        public static final int abc_action_bar_embed_tabs = 1807;
        public static final int abc_action_bar_embed_tabs_pre_jb = 1808;
        public static final int abc_action_bar_expanded_action_views_exclusive = 1809;
        public static final int abc_allow_stacked_button_bar = 1810;
        public static final int abc_config_actionMenuItemAllCaps = 1811;
        public static final int abc_config_allowActionMenuItemTextWithIcon = 1812;
        public static final int abc_config_closeDialogWhenTouchOutside = 1813;
        public static final int abc_config_showMenuShortcutsWhenKeyboardPresent = 1814;
        public static final int is_need_blemesh_support = 1815;
        public static final int mtrl_btn_textappearance_all_caps = 1816;
    }

    /**
     * Holds 94 entries, from 3232 to 3325, consecutive in character-code name order. The numeric
     * suffixes in these names are compared as text, not as numbers. So the listed order does not
     * follow the numbers in the names, and an entry's value cannot be worked out from its suffix.
     */
    public static final class color {
        public static final int ty_theme_color_m5_alpha_40 = 3232;
        public static final int ty_theme_color_m5_alpha_45 = 3233;
        /**
         * alpha_5 (3234) sorts between alpha_45 (3233) and alpha_50 (3235), because the character
         * '5' follows '4' and the next character, end of name, comes before '0'.
         */
        public static final int ty_theme_color_m5_alpha_5 = 3234;
        public static final int ty_theme_color_m5_alpha_50 = 3235;
        public static final int ty_theme_color_m5_alpha_55 = 3236;
        public static final int ty_theme_color_m5_alpha_60 = 3237;
        public static final int ty_theme_color_m5_alpha_65 = 3238;
        public static final int ty_theme_color_m5_alpha_70 = 3239;
        public static final int ty_theme_color_m5_alpha_75 = 3240;
        public static final int ty_theme_color_m5_alpha_80 = 3241;
        public static final int ty_theme_color_m5_alpha_85 = 3242;
        public static final int ty_theme_color_m5_alpha_90 = 3243;
        public static final int ty_theme_color_m5_alpha_95 = 3244;
        /**
         * The n1 to n8 run follows the alpha_* run because 'n' sorts after 'a'.
         */
        public static final int ty_theme_color_m5_n1 = 3245;
        public static final int ty_theme_color_m5_n2 = 3246;
        public static final int ty_theme_color_m5_n3 = 3247;
        public static final int ty_theme_color_m5_n4 = 3248;
        public static final int ty_theme_color_m5_n5 = 3249;
        public static final int ty_theme_color_m5_n6 = 3250;
        public static final int ty_theme_color_m5_n7 = 3251;
        public static final int ty_theme_color_m5_n8 = 3252;
        public static final int uispecs_check_color = 3253;
        public static final int uispecs_dialog_item_select = 3254;
        public static final int uispecs_indicator_back = 3255;
        public static final int uispecs_primary_color = 3256;
        public static final int uispecs_progress_color_full_page = 3257;
        public static final int uispecs_progress_color_in_page = 3258;
        public static final int uispecs_shadow_color = 3259;
        public static final int uispecs_text_blue = 3260;
        public static final int uispecs_text_color_black = 3261;
        public static final int uispecs_text_color_deep_background = 3262;
        public static final int uispecs_text_color_desc = 3263;
        public static final int uispecs_text_color_desc_second = 3264;
        public static final int uispecs_text_color_disabled = 3265;
        public static final int uispecs_text_color_title = 3266;
        public static final int uispecs_text_color_title_second = 3267;
        public static final int uispecs_view_background = 3268;
        public static final int upgrade_item_left_title = 3269;
        public static final int upgrade_item_middle_subtitle = 3270;
        public static final int upgrade_item_middle_title = 3271;
        public static final int upgrade_main_title = 3272;
        public static final int upgrade_product_item_left_title_one = 3273;
        public static final int upgrade_product_item_left_title_three = 3274;
        public static final int upgrade_product_item_left_title_two = 3275;
        public static final int upgrade_product_item_middle_subtitle = 3276;
        public static final int upgrade_product_item_middle_title = 3277;
        public static final int upgrade_product_item_right_title = 3278;
        public static final int upload_button_background_1 = 3279;
        public static final int upload_button_background_2 = 3280;
        public static final int upload_green_color = 3281;
        public static final int upload_no_color = 3282;
        public static final int upload_white_color = 3283;
        public static final int uploading_delete_color = 3284;
        public static final int uploading_list_item_date = 3285;
        public static final int uploading_list_item_delete = 3286;
        public static final int uploading_list_item_reupload = 3287;
        public static final int uploading_list_item_size = 3288;
        public static final int uploading_list_top_close = 3289;
        public static final int uploading_list_top_text = 3290;
        public static final int uploading_list_top_text_background = 3291;
        public static final int uploading_photo_fragment = 3292;
        public static final int uploading_photo_fragment_detail = 3293;
        public static final int uploading_photo_fragment_text = 3294;
        public static final int uploading_photo_framgent_tip = 3295;
        /**
         * Suffix order is textual. username1 (3297) is followed by username10 (3298) and
         * username11 (3299), and only then by username2 (3300). username9 comes last at 3307.
         */
        public static final int username0 = 3296;
        public static final int username1 = 3297;
        public static final int username10 = 3298;
        public static final int username11 = 3299;
        public static final int username2 = 3300;
        public static final int username3 = 3301;
        public static final int username4 = 3302;
        public static final int username5 = 3303;
        public static final int username6 = 3304;
        public static final int username7 = 3305;
        public static final int username8 = 3306;
        public static final int username9 = 3307;
        public static final int viewfinder_laser = 3308;
        public static final int viewfinder_mask = 3309;
        public static final int wait_for_get_validation = 3310;
        public static final int week_text_color = 3311;
        /**
         * A bare name sorts before the same name with a suffix, so white (3312) comes ahead of
         * white_10 through white_90 (3313 to 3318).
         */
        public static final int white = 3312;
        public static final int white_10 = 3313;
        public static final int white_30 = 3314;
        public static final int white_60 = 3315;
        public static final int white_75 = 3316;
        public static final int white_80 = 3317;
        public static final int white_90 = 3318;
        /**
         * windowbackground (3319) follows the white_* run because 'n' sorts after 'h'.
         */
        public static final int windowbackground = 3319;
        public static final int words_date_time = 3320;
        public static final int words_desgribe_bg = 3321;
        public static final int words_experise_center = 3322;
        public static final int words_hello = 3323;
        public static final int words_scene_default_color = 3324;
        /**
         * Highest value in the file, 3325. A new color name that sorts after this one would
         * continue at 3326 if values stay consecutive.
         */
        public static final int words_scene_fail_color = 3325;
    }
}
