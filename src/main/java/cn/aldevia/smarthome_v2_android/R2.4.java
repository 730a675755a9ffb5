package cn.aldevia.smarthome_v2_android;

/**
 * Every field in this class is a public static final int set from a literal, so each is a
 * compile-time constant. Java copies such values into any class that reads them when that class is
 * compiled. If a value here changes, code compiled against the old value keeps the old number
 * until it is recompiled too.
 */
public final class R2 {
    /**
     * The nested class names are lowercase and must stay so. Callers reach these fields as
     * R2.style.Name, and renaming the class breaks every such reference.
     */
    public static final class style {

        /**
         * Style values run without gaps from 10879 to 11072, one per field in declaration order.
         * That gives 11072 - 10879 + 1 = 194 entries. A new entry placed in the middle shifts
         * every later value by one, and any code compiled earlier still holds the old numbers.
         */
        public static final int AbStyle = 10879;

        public static final int AccountDevice = 10880;

        public static final int ActionSheetDialogAnimation = 10881;

        public static final int Activity_Translucent = 10882;

        public static final int AlertDialog_AppCompat = 10883;

        public static final int AlertDialog_AppCompat_Light = 10884;

        public static final int AliUserMaterialAppThemeBase = 10885;

        public static final int AndroidThemeColorAccentYellow = 10886;

        public static final int AnimBottom = 10887;

        public static final int Animation_AppCompat_Dialog = 10888;

        public static final int Animation_AppCompat_DropDownUp = 10889;

        public static final int Animation_AppCompat_Tooltip = 10890;

        public static final int Animation_CocoaDialog_ActionSheet = 10891;

        public static final int Animation_Design_BottomSheetDialog = 10892;

        public static final int Animation_MaterialComponents_BottomSheetDialog = 10893;

        public static final int Animation_OnScreenHint = 10894;

        public static final int Animation_OnScreenToast = 10895;

        public static final int AppImage = 10896;

        public static final int AppImage_ActionButton = 10897;

        public static final int AppImage_Button = 10898;

        public static final int AppImage_Button_Background = 10899;

        public static final int AppImage_Icon = 10900;

        public static final int AppImage_ImportantIcon = 10901;

        public static final int AppImage_MajorIcon = 10902;

        public static final int AppImage_MinorIcon = 10903;

        public static final int AppImage_Power = 10904;

        public static final int AppImage_Power_Off = 10905;

        public static final int AppImage_StaticIcon = 10906;

        public static final int AppPopupAnim = 10907;

        public static final int AppText = 10908;

        public static final int AppText_AbnormalState = 10909;

        public static final int AppText_ActionButton = 10910;

        public static final int AppText_Button = 10911;

        public static final int AppText_CardLabel = 10912;

        public static final int AppText_Description = 10913;

        public static final int AppText_DeviceDetail_State = 10914;

        public static final int AppText_DeviceStateTips = 10915;

        public static final int AppText_EditTitle = 10916;

        public static final int AppText_Enormous = 10917;

        public static final int AppText_HomeName = 10918;

        public static final int AppText_IconButton = 10919;

        public static final int AppText_ImportantTitle = 10920;

        public static final int AppText_Light = 10921;

        public static final int AppText_Light_Bold = 10922;

        public static final int AppText_ListLabel = 10923;

        public static final int AppText_ListTitle = 10924;

        public static final int AppText_Location = 10925;

        public static final int AppText_Main = 10926;

        public static final int AppText_Main_Bold = 10927;

        public static final int AppText_Main_Hint = 10928;

        public static final int AppText_Main_Light = 10929;

        public static final int AppText_Main_Small = 10930;

        public static final int AppText_Main_Small_Bold = 10931;

        public static final int AppText_Main_Small_Hint = 10932;

        public static final int AppText_ManualSceneName = 10933;

        public static final int AppText_Message = 10934;

        public static final int AppText_Name = 10935;

        public static final int AppText_NormalState = 10936;

        public static final int AppText_OfflineState = 10937;

        public static final int AppText_ScenePanel = 10938;

        public static final int AppText_Screen = 10939;

        public static final int AppText_SmartLock_ItemTitle = 10940;

        public static final int AppText_SubTitle = 10941;

        public static final int AppText_TextButton = 10942;

        public static final int AppText_TextButton_Big = 10943;

        public static final int AppText_TextButton_Large = 10944;

        public static final int AppText_TextButton_Little = 10945;

        public static final int AppText_Tips = 10946;

        public static final int AppText_TopTitle = 10947;

        /**
         * Names are ordered by raw character code, so uppercase letters sort before the
         * underscore. "AppText_TopTitle" (10947) comes before "AppTheme" (10948) because 'e' sorts
         * before 'h'.
         */
        public static final int AppTheme = 10948;

        public static final int AppTheme_Base = 10949;

        public static final int AppTheme_FullScreen = 10950;

        public static final int AppTheme_Launcher = 10951;

        public static final int AppTheme_Translucent = 10952;

        /**
         * "BaseAppTheme" (10953) and "BaseFullScreenAppTheme" (10954) come before every "Base_"
         * name, starting at 10955. 'A' and 'F' both sort before '_' by character code.
         */
        public static final int BaseAppTheme = 10953;

        public static final int BaseFullScreenAppTheme = 10954;

        public static final int Base_AlertDialog_AppCompat = 10955;

        public static final int Base_AlertDialog_AppCompat_Light = 10956;

        public static final int Base_Animation_AppCompat_Dialog = 10957;

        public static final int Base_Animation_AppCompat_DropDownUp = 10958;

        public static final int Base_Animation_AppCompat_Tooltip = 10959;

        public static final int Base_CardView = 10960;

        /**
         * "Base_DialogWindowTitleBackground_AppCompat" (10961) sorts before
         * "Base_DialogWindowTitle_AppCompat" (10962). After the shared "Title", 'B' has a lower
         * code than '_'.
         */
        public static final int Base_DialogWindowTitleBackground_AppCompat = 10961;

        public static final int Base_DialogWindowTitle_AppCompat = 10962;

        public static final int Base_MaterialAlertDialog_MaterialComponents_Title_Icon = 10963;

        public static final int Base_MaterialAlertDialog_MaterialComponents_Title_Panel = 10964;

        public static final int Base_MaterialAlertDialog_MaterialComponents_Title_Text = 10965;

        public static final int Base_TextAppearance_AppCompat = 10966;

        public static final int Base_TextAppearance_AppCompat_Body1 = 10967;

        public static final int Base_TextAppearance_AppCompat_Body2 = 10968;

        public static final int Base_TextAppearance_AppCompat_Button = 10969;

        public static final int Base_TextAppearance_AppCompat_Caption = 10970;

        public static final int Base_TextAppearance_AppCompat_Display1 = 10971;

        public static final int Base_TextAppearance_AppCompat_Display2 = 10972;

        public static final int Base_TextAppearance_AppCompat_Display3 = 10973;

        public static final int Base_TextAppearance_AppCompat_Display4 = 10974;

        public static final int Base_TextAppearance_AppCompat_Headline = 10975;

        public static final int Base_TextAppearance_AppCompat_Inverse = 10976;

        public static final int Base_TextAppearance_AppCompat_Large = 10977;

        public static final int Base_TextAppearance_AppCompat_Large_Inverse = 10978;

        public static final int Base_TextAppearance_AppCompat_Light_Widget_PopupMenu_Large = 10979;

        public static final int Base_TextAppearance_AppCompat_Light_Widget_PopupMenu_Small = 10980;

        public static final int Base_TextAppearance_AppCompat_Medium = 10981;

        public static final int Base_TextAppearance_AppCompat_Medium_Inverse = 10982;

        public static final int Base_TextAppearance_AppCompat_Menu = 10983;

        public static final int Base_TextAppearance_AppCompat_SearchResult = 10984;

        public static final int Base_TextAppearance_AppCompat_SearchResult_Subtitle = 10985;

        public static final int Base_TextAppearance_AppCompat_SearchResult_Title = 10986;

        public static final int Base_TextAppearance_AppCompat_Small = 10987;

        public static final int Base_TextAppearance_AppCompat_Small_Inverse = 10988;

        public static final int Base_TextAppearance_AppCompat_Subhead = 10989;

        public static final int Base_TextAppearance_AppCompat_Subhead_Inverse = 10990;

        public static final int Base_TextAppearance_AppCompat_Title = 10991;

        public static final int Base_TextAppearance_AppCompat_Title_Inverse = 10992;

        public static final int Base_TextAppearance_AppCompat_Tooltip = 10993;

        public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Menu = 10994;

        public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Subtitle = 10995;

        public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Subtitle_Inverse = 10996;

        public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Title = 10997;

        public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Title_Inverse = 10998;

        public static final int Base_TextAppearance_AppCompat_Widget_ActionMode_Subtitle = 10999;

        public static final int Base_TextAppearance_AppCompat_Widget_ActionMode_Title = 11000;

        public static final int Base_TextAppearance_AppCompat_Widget_Button = 11001;

        public static final int Base_TextAppearance_AppCompat_Widget_Button_Borderless_Colored = 11002;

        public static final int Base_TextAppearance_AppCompat_Widget_Button_Colored = 11003;

        public static final int Base_TextAppearance_AppCompat_Widget_Button_Inverse = 11004;

        public static final int Base_TextAppearance_AppCompat_Widget_DropDownItem = 11005;

        public static final int Base_TextAppearance_AppCompat_Widget_PopupMenu_Header = 11006;

        public static final int Base_TextAppearance_AppCompat_Widget_PopupMenu_Large = 11007;

        public static final int Base_TextAppearance_AppCompat_Widget_PopupMenu_Small = 11008;

        public static final int Base_TextAppearance_AppCompat_Widget_Switch = 11009;

        public static final int Base_TextAppearance_AppCompat_Widget_TextView_SpinnerItem = 11010;

        public static final int Base_TextAppearance_MaterialComponents_Badge = 11011;

        public static final int Base_TextAppearance_MaterialComponents_Button = 11012;

        public static final int Base_TextAppearance_MaterialComponents_Headline6 = 11013;

        public static final int Base_TextAppearance_MaterialComponents_Subtitle2 = 11014;

        public static final int Base_TextAppearance_Widget_AppCompat_ExpandedMenu_Item = 11015;

        public static final int Base_TextAppearance_Widget_AppCompat_Toolbar_Subtitle = 11016;

        public static final int Base_TextAppearance_Widget_AppCompat_Toolbar_Title = 11017;

        /**
         * "Base_ThemeOverlay_" names (11018 to 11029) come before "Base_Theme_" names (11030
         * onward). 'O' has a lower code than '_'.
         */
        public static final int Base_ThemeOverlay_AppCompat = 11018;

        public static final int Base_ThemeOverlay_AppCompat_ActionBar = 11019;

        public static final int Base_ThemeOverlay_AppCompat_Dark = 11020;

        public static final int Base_ThemeOverlay_AppCompat_Dark_ActionBar = 11021;

        public static final int Base_ThemeOverlay_AppCompat_Dialog = 11022;

        public static final int Base_ThemeOverlay_AppCompat_Dialog_Alert = 11023;

        public static final int Base_ThemeOverlay_AppCompat_Light = 11024;

        public static final int Base_ThemeOverlay_MaterialComponents_Dialog = 11025;

        public static final int Base_ThemeOverlay_MaterialComponents_Dialog_Alert = 11026;

        public static final int Base_ThemeOverlay_MaterialComponents_Dialog_Alert_Framework = 11027;

        public static final int Base_ThemeOverlay_MaterialComponents_Light_Dialog_Alert_Framework = 11028;

        public static final int Base_ThemeOverlay_MaterialComponents_MaterialAlertDialog = 11029;

        public static final int Base_Theme_AppCompat = 11030;

        public static final int Base_Theme_AppCompat_CompactMenu = 11031;

        public static final int Base_Theme_AppCompat_Dialog = 11032;

        public static final int Base_Theme_AppCompat_DialogWhenLarge = 11033;

        public static final int Base_Theme_AppCompat_Dialog_Alert = 11034;

        public static final int Base_Theme_AppCompat_Dialog_FixedSize = 11035;

        public static final int Base_Theme_AppCompat_Dialog_MinWidth = 11036;

        public static final int Base_Theme_AppCompat_Light = 11037;

        public static final int Base_Theme_AppCompat_Light_DarkActionBar = 11038;

        public static final int Base_Theme_AppCompat_Light_Dialog = 11039;

        public static final int Base_Theme_AppCompat_Light_DialogWhenLarge = 11040;

        public static final int Base_Theme_AppCompat_Light_Dialog_Alert = 11041;

        public static final int Base_Theme_AppCompat_Light_Dialog_FixedSize = 11042;

        public static final int Base_Theme_AppCompat_Light_Dialog_MinWidth = 11043;

        public static final int Base_Theme_MaterialComponents = 11044;

        public static final int Base_Theme_MaterialComponents_Bridge = 11045;

        public static final int Base_Theme_MaterialComponents_CompactMenu = 11046;

        public static final int Base_Theme_MaterialComponents_Dialog = 11047;

        public static final int Base_Theme_MaterialComponents_DialogWhenLarge = 11048;

        public static final int Base_Theme_MaterialComponents_Dialog_Alert = 11049;

        public static final int Base_Theme_MaterialComponents_Dialog_Bridge = 11050;

        public static final int Base_Theme_MaterialComponents_Dialog_FixedSize = 11051;

        public static final int Base_Theme_MaterialComponents_Dialog_MinWidth = 11052;

        public static final int Base_Theme_MaterialComponents_Light = 11053;

        public static final int Base_Theme_MaterialComponents_Light_Bridge = 11054;

        public static final int Base_Theme_MaterialComponents_Light_DarkActionBar = 11055;

        public static final int Base_Theme_MaterialComponents_Light_DarkActionBar_Bridge = 11056;

        public static final int Base_Theme_MaterialComponents_Light_Dialog = 11057;

        public static final int Base_Theme_MaterialComponents_Light_DialogWhenLarge = 11058;

        public static final int Base_Theme_MaterialComponents_Light_Dialog_Alert = 11059;

        public static final int Base_Theme_MaterialComponents_Light_Dialog_Bridge = 11060;

        public static final int Base_Theme_MaterialComponents_Light_Dialog_FixedSize = 11061;

        public static final int Base_Theme_MaterialComponents_Light_Dialog_MinWidth = 11062;

        public static final int Base_V11_ThemeOverlay_AppCompat_Dialog = 11063;

        public static final int Base_V11_Theme_AppCompat_Dialog = 11064;

        public static final int Base_V11_Theme_AppCompat_Light_Dialog = 11065;

        public static final int Base_V12_Widget_AppCompat_AutoCompleteTextView = 11066;

        public static final int Base_V12_Widget_AppCompat_EditText = 11067;

        public static final int Base_V14_ThemeOverlay_MaterialComponents_BottomSheetDialog = 11068;

        public static final int Base_V14_ThemeOverlay_MaterialComponents_Dialog = 11069;

        public static final int Base_V14_ThemeOverlay_MaterialComponents_Dialog_Alert = 11070;

        public static final int Base_V14_ThemeOverlay_MaterialComponents_MaterialAlertDialog = 11071;

        /**
         * This is the highest style value, 11072. The lowest styleable value is 14339, so the two
         * nested classes share no number.
         */
        public static final int Base_V14_Theme_MaterialComponents = 11072;

    }

    /**
     * In this class the numbers do not follow the order of the names. Several fields are declared
     * out of numeric sequence, so neither declaration order nor name order tells you a field's
     * value. Read each value where it is written.
     */
    public static final class styleable {

        /**
         * The VectorDrawable values stop at 14342 and the next value in this class is 14366. The
         * numbers 14343 to 14365 belong to no field here.
         */
        public static final int VectorDrawable_vc_tint = 14339;

        public static final int VectorDrawable_vc_tintMode = 14340;

        public static final int VectorDrawable_vc_viewportHeight = 14341;

        public static final int VectorDrawable_vc_viewportWidth = 14342;

        /**
         * The ViewBackgroundHelper values (14399 to 14401) are numbered after every View_ value
         * (14366 to 14398), even though they are written first. A ViewBackgroundHelper value is
         * always greater than a View_ value.
         */
        public static final int ViewBackgroundHelper_android_background = 14399;

        public static final int ViewBackgroundHelper_backgroundTint = 14400;

        public static final int ViewBackgroundHelper_backgroundTintMode = 14401;

        public static final int ViewPager2_android_orientation = 14402;

        public static final int ViewStubCompat_android_id = 14403;

        public static final int ViewStubCompat_android_inflatedId = 14404;

        public static final int ViewStubCompat_android_layout = 14405;

        /**
         * The View_ fields fill 14366 to 14398 with no gaps, 33 values in all. Two of them,
         * focusable (14372) and theme (14392), are declared below this run rather than at their
         * numeric place.
         */
        public static final int View_android_background = 14366;

        public static final int View_android_backgroundTint = 14367;

        public static final int View_android_backgroundTintMode = 14368;

        public static final int View_android_elevation = 14369;

        public static final int View_android_fadeScrollbars = 14370;

        public static final int View_android_fadingEdgeLength = 14371;

        public static final int View_android_layoutDirection = 14373;

        public static final int View_android_minHeight = 14374;

        public static final int View_android_minWidth = 14375;

        public static final int View_android_padding = 14376;

        public static final int View_android_paddingBottom = 14377;

        public static final int View_android_paddingEnd = 14378;

        public static final int View_android_paddingLeft = 14379;

        public static final int View_android_paddingRight = 14380;

        public static final int View_android_paddingStart = 14381;

        public static final int View_android_paddingTop = 14382;

        public static final int View_android_requiresFadingEdge = 14383;

        public static final int View_android_scrollbarDefaultDelayBeforeFade = 14384;

        public static final int View_android_scrollbarFadeDuration = 14385;

        public static final int View_android_scrollbarSize = 14386;

        public static final int View_android_scrollbarStyle = 14387;

        public static final int View_android_soundEffectsEnabled = 14388;

        public static final int View_android_src = 14389;

        public static final int View_android_textAlignment = 14390;

        public static final int View_android_textDirection = 14391;

        public static final int View_android_visibility = 14393;

        /**
         * View_backgroundTint (14394), View_android_backgroundTint (14367) and
         * ViewBackgroundHelper_backgroundTint (14400) have distinct values. The shared attribute
         * name does not make them interchangeable.
         */
        public static final int View_backgroundTint = 14394;

        public static final int View_backgroundTintMode = 14395;

        /**
         * This value, 14392, sits between View_android_textDirection (14391) and
         * View_android_visibility (14393), even though the field is declared after
         * View_backgroundTintMode.
         */
        public static final int View_android_theme = 14392;

        /**
         * This value, 14372, sits between View_android_fadingEdgeLength (14371) and
         * View_android_layoutDirection (14373).
         */
        public static final int View_android_focusable = 14372;

        /**
         * View_paddingStart is 14397 and View_paddingEnd is 14396. The End field has the lower
         * number, although the Start field is declared first.
         */
        public static final int View_paddingStart = 14397;

        public static final int View_paddingEnd = 14396;

        public static final int View_theme = 14398;

        /**
         * The two non-"dialog_" XDialog fields hold 14441 and 14442, above every XDialog_dialog_
         * value (14406 to 14440), even though they are declared first.
         */
        public static final int XDialog_MDRootLayout_md_reduce_padding_no_title_no_buttons = 14441;

        public static final int XDialog_Preference_useStockLayout = 14442;

        /**
         * The XDialog_dialog_ fields run without gaps from 14406 to 14440, continuing directly
         * after ViewStubCompat_android_layout (14405).
         */
        public static final int XDialog_dialog_background_color = 14406;

        public static final int XDialog_dialog_btn_left_selector = 14407;

        public static final int XDialog_dialog_btn_middle_selector = 14408;

        public static final int XDialog_dialog_btn_right_selector = 14409;

        public static final int XDialog_dialog_btn_ripple_color = 14410;

        public static final int XDialog_dialog_btn_single_selector = 14411;

        public static final int XDialog_dialog_btn_stacked_button_selector = 14412;

        public static final int XDialog_dialog_btn_stacked_gravity = 14413;

        public static final int XDialog_dialog_btn_stacked_middle_selector = 14414;

        public static final int XDialog_dialog_button_background_color = 14415;

        public static final int XDialog_dialog_buttons_gravity = 14416;

        public static final int XDialog_dialog_content_color = 14417;

        public static final int XDialog_dialog_content_gravity = 14418;

        public static final int XDialog_dialog_corner_radius = 14419;

        public static final int XDialog_dialog_divider_color = 14420;

        public static final int XDialog_dialog_icon = 14421;

        public static final int XDialog_dialog_icon_limit_icon_to_default_size = 14422;

        public static final int XDialog_dialog_icon_max_size = 14423;

        public static final int XDialog_dialog_item_color = 14424;

        public static final int XDialog_dialog_items_gravity = 14425;

        public static final int XDialog_dialog_link_color = 14426;

        public static final int XDialog_dialog_list_selector = 14427;

        public static final int XDialog_dialog_md_btn_negative_selector = 14428;

        public static final int XDialog_dialog_md_btn_neutral_selector = 14429;

        public static final int XDialog_dialog_md_btn_positive_selector = 14430;

        public static final int XDialog_dialog_md_btn_stacked_selector = 14431;

        public static final int XDialog_dialog_medium_font = 14432;

        public static final int XDialog_dialog_negative_color = 14433;

        public static final int XDialog_dialog_neutral_color = 14434;

        public static final int XDialog_dialog_positive_color = 14435;

        public static final int XDialog_dialog_regular_font = 14436;

        public static final int XDialog_dialog_title_background = 14437;

        public static final int XDialog_dialog_title_color = 14438;

        public static final int XDialog_dialog_title_gravity = 14439;

        public static final int XDialog_dialog_widget_color = 14440;

        /**
         * The customAttrs_ values start at 14443, directly after XDialog_Preference_useStockLayout
         * (14442), and run through 14464 without gaps.
         */
        public static final int customAttrs_ali_sdk_openaccount_attrs_fill_password_text = 14443;

        public static final int customAttrs_ali_sdk_openaccount_attrs_fill_password_text_color = 14444;

        public static final int customAttrs_ali_sdk_openaccount_attrs_input_box_clear_btn_color = 14445;

        public static final int customAttrs_ali_sdk_openaccount_attrs_login_oauth_1_bg = 14446;

        public static final int customAttrs_ali_sdk_openaccount_attrs_login_oauth_2_bg = 14447;

        public static final int customAttrs_ali_sdk_openaccount_attrs_login_oauth_3_bg = 14448;

        public static final int customAttrs_ali_sdk_openaccount_attrs_login_oauth_4_bg = 14449;

        public static final int customAttrs_ali_sdk_openaccount_attrs_login_oauth_5_bg = 14450;

        public static final int customAttrs_ali_sdk_openaccount_attrs_login_oauth_plateform = 14451;

        public static final int customAttrs_ali_sdk_openaccount_attrs_login_oauth_text_color = 14452;

        public static final int customAttrs_ali_sdk_openaccount_attrs_login_oauth_text_text_color = 14453;

        public static final int customAttrs_ali_sdk_openaccount_attrs_login_other_plateform_login_text_color = 14454;

        public static final int customAttrs_ali_sdk_openaccount_attrs_login_register_text_color = 14455;

        public static final int customAttrs_ali_sdk_openaccount_attrs_login_reset_password_text_color = 14456;

        public static final int customAttrs_ali_sdk_openaccount_attrs_main_bg = 14457;

        public static final int customAttrs_ali_sdk_openaccount_attrs_next_step_bg = 14458;

        public static final int customAttrs_ali_sdk_openaccount_attrs_send_sms_code_color = 14459;

        public static final int customAttrs_ali_sdk_openaccount_attrs_title_bar_back_text_color = 14460;

        public static final int customAttrs_ali_sdk_openaccount_attrs_title_bar_bg = 14461;

        public static final int customAttrs_ali_sdk_openaccount_attrs_title_bar_text_color = 14462;

        public static final int customAttrs_ali_sdk_openaccount_attrs_title_bar_title = 14463;

        public static final int customAttrs_ali_sdk_openaccount_attrs_title_bar_visibility = 14464;

        /**
         * The inputBox_ and inputHistory_ fields use separate values (14465 to 14468 and 14469 to
         * 14474), even though their names share suffixes such as hint, inputType and
         * input_maxLength.
         */
        public static final int inputBox_ali_sdk_openaccount_attrs_hint = 14465;

        public static final int inputBox_ali_sdk_openaccount_attrs_inputType = 14466;

        public static final int inputBox_ali_sdk_openaccount_attrs_input_maxLength = 14467;

        public static final int inputBox_ali_sdk_openaccount_attrs_leftIconText = 14468;

        public static final int inputHistory_ali_sdk_openaccount_attrs_hint = 14469;

        public static final int inputHistory_ali_sdk_openaccount_attrs_historyViewId = 14470;

        public static final int inputHistory_ali_sdk_openaccount_attrs_inputType = 14471;

        public static final int inputHistory_ali_sdk_openaccount_attrs_input_maxLength = 14472;

        public static final int inputHistory_ali_sdk_openaccount_attrs_leftIconText = 14473;

        public static final int inputHistory_ali_sdk_openaccount_attrs_storeKey = 14474;

        public static final int pickerview_wheelview_dividerColor = 14475;

        public static final int pickerview_wheelview_dividerWidth = 14476;

        public static final int pickerview_wheelview_gravity = 14477;

        public static final int pickerview_wheelview_lineSpacingMultiplier = 14478;

        public static final int pickerview_wheelview_textColorCenter = 14479;

        public static final int pickerview_wheelview_textColorOut = 14480;

        public static final int pickerview_wheelview_textSize = 14481;

        /**
         * This name is spelled "ratateImage". Callers must use that exact spelling to reach 14482
         * and 14483.
         */
        public static final int ratateImage_color = 14482;

        public static final int ratateImage_duration = 14483;

        public static final int recycler_swipe_SwipeMenuLayout_contentViewId = 14484;

        public static final int recycler_swipe_SwipeMenuLayout_leftViewId = 14485;

        /**
         * This is the highest value in this class, 14486. Because these fields are constant
         * expressions, they can serve as switch case labels. If two of them ever share a value, a
         * switch that uses both will no longer compile.
         */
        public static final int recycler_swipe_SwipeMenuLayout_rightViewId = 14486;

    }

}
