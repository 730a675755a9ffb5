package cn.aldevia.smarthome_v2_android;

/**
 * Holds only compile-time int constants. Because every field is static final with a literal
 * initializer, Java copies the value into each class that reads it. Changing a number here has no
 * effect on those classes until they are rebuilt too.
 */
public final class R2 {
  /**
   * Each name joins a group name and an attribute name with an underscore, for example
   * TabLayout_tabTextColor. The value is an int code, not an array. Every value in the class is
   * different, so each name can be told apart by its number alone. Any edit must keep the values
   * unique, or two attributes would share one code.
   */
  public static final class styleable {
    /**
     * The range starts at 13996 and counts up by one across most groups. That is only a pattern in
     * these values, not a rule the code enforces. Never work out one constant by adding an offset
     * to another; always read the named field.
     */
    public static final int TabLayout_tabTextColor = 13996;

    public static final int TabLayout_tabUnboundedRipple = 13997;

    public static final int TextAppearance_android_elegantTextHeight = 13998;

    /**
     * TextAppearance has three font family entries: android_fontFamily (13999), fontFamily (14015)
     * and tv_fontFamily (14019). The part after the group name is the whole attribute key. These
     * three are separate attributes and must not be merged or swapped.
     */
    public static final int TextAppearance_android_fontFamily = 13999;

    public static final int TextAppearance_android_fontFeatureSettings = 14000;

    public static final int TextAppearance_android_letterSpacing = 14001;

    public static final int TextAppearance_android_shadowColor = 14002;

    public static final int TextAppearance_android_shadowDx = 14003;

    public static final int TextAppearance_android_shadowDy = 14004;

    public static final int TextAppearance_android_shadowRadius = 14005;

    public static final int TextAppearance_android_textAllCaps = 14006;

    public static final int TextAppearance_android_textColor = 14007;

    public static final int TextAppearance_android_textColorHighlight = 14008;

    public static final int TextAppearance_android_textColorHint = 14009;

    public static final int TextAppearance_android_textColorLink = 14010;

    public static final int TextAppearance_android_textFontWeight = 14011;

    public static final int TextAppearance_android_textSize = 14012;

    public static final int TextAppearance_android_textStyle = 14013;

    public static final int TextAppearance_android_typeface = 14014;

    public static final int TextAppearance_fontFamily = 14015;

    public static final int TextAppearance_fontVariationSettings = 14016;

    public static final int TextAppearance_textAllCaps = 14017;

    public static final int TextAppearance_textLocale = 14018;

    public static final int TextAppearance_tv_fontFamily = 14019;

    public static final int TextInputEditText_textInputLayoutFocusedRectEnabled = 14020;

    public static final int TextInputLayout_android_enabled = 14021;

    public static final int TextInputLayout_android_hint = 14022;

    public static final int TextInputLayout_android_maxWidth = 14023;

    public static final int TextInputLayout_android_minWidth = 14024;

    public static final int TextInputLayout_android_textColorHint = 14025;

    public static final int TextInputLayout_boxBackgroundColor = 14026;

    public static final int TextInputLayout_boxBackgroundMode = 14027;

    public static final int TextInputLayout_boxCollapsedPaddingTop = 14028;

    public static final int TextInputLayout_boxCornerRadiusBottomEnd = 14029;

    public static final int TextInputLayout_boxCornerRadiusBottomStart = 14030;

    public static final int TextInputLayout_boxCornerRadiusTopEnd = 14031;

    public static final int TextInputLayout_boxCornerRadiusTopStart = 14032;

    public static final int TextInputLayout_boxStrokeColor = 14033;

    public static final int TextInputLayout_boxStrokeErrorColor = 14034;

    public static final int TextInputLayout_boxStrokeWidth = 14035;

    public static final int TextInputLayout_boxStrokeWidthFocused = 14036;

    public static final int TextInputLayout_counterEnabled = 14037;

    public static final int TextInputLayout_counterMaxLength = 14038;

    public static final int TextInputLayout_counterOverflowTextAppearance = 14039;

    public static final int TextInputLayout_counterOverflowTextColor = 14040;

    public static final int TextInputLayout_counterTextAppearance = 14041;

    public static final int TextInputLayout_counterTextColor = 14042;

    public static final int TextInputLayout_endIconCheckable = 14043;

    public static final int TextInputLayout_endIconContentDescription = 14044;

    public static final int TextInputLayout_endIconDrawable = 14045;

    public static final int TextInputLayout_endIconMode = 14046;

    public static final int TextInputLayout_endIconTint = 14047;

    public static final int TextInputLayout_endIconTintMode = 14048;

    public static final int TextInputLayout_errorContentDescription = 14049;

    public static final int TextInputLayout_errorEnabled = 14050;

    public static final int TextInputLayout_errorIconDrawable = 14051;

    public static final int TextInputLayout_errorIconTint = 14052;

    public static final int TextInputLayout_errorIconTintMode = 14053;

    public static final int TextInputLayout_errorTextAppearance = 14054;

    public static final int TextInputLayout_errorTextColor = 14055;

    public static final int TextInputLayout_expandedHintEnabled = 14056;

    public static final int TextInputLayout_helperText = 14057;

    public static final int TextInputLayout_helperTextEnabled = 14058;

    public static final int TextInputLayout_helperTextTextAppearance = 14059;

    public static final int TextInputLayout_helperTextTextColor = 14060;

    public static final int TextInputLayout_hintAnimationEnabled = 14061;

    public static final int TextInputLayout_hintEnabled = 14062;

    public static final int TextInputLayout_hintTextAppearance = 14063;

    public static final int TextInputLayout_hintTextColor = 14064;

    public static final int TextInputLayout_passwordToggleContentDescription = 14065;

    public static final int TextInputLayout_passwordToggleDrawable = 14066;

    public static final int TextInputLayout_passwordToggleEnabled = 14067;

    public static final int TextInputLayout_passwordToggleTint = 14068;

    public static final int TextInputLayout_passwordToggleTintMode = 14069;

    public static final int TextInputLayout_placeholderText = 14070;

    public static final int TextInputLayout_placeholderTextAppearance = 14071;

    public static final int TextInputLayout_placeholderTextColor = 14072;

    public static final int TextInputLayout_prefixText = 14073;

    public static final int TextInputLayout_prefixTextAppearance = 14074;

    public static final int TextInputLayout_prefixTextColor = 14075;

    public static final int TextInputLayout_shapeAppearance = 14076;

    public static final int TextInputLayout_shapeAppearanceOverlay = 14077;

    public static final int TextInputLayout_startIconCheckable = 14078;

    public static final int TextInputLayout_startIconContentDescription = 14079;

    public static final int TextInputLayout_startIconDrawable = 14080;

    public static final int TextInputLayout_startIconTint = 14081;

    public static final int TextInputLayout_startIconTintMode = 14082;

    public static final int TextInputLayout_suffixText = 14083;

    public static final int TextInputLayout_suffixTextAppearance = 14084;

    public static final int TextInputLayout_suffixTextColor = 14085;

    /**
     * The numbers follow the group name first and the attribute second. Field order in this file
     * follows the full name as one string, and the two orders do not agree. Because '_' sorts
     * after capital letters, TextViewAppearance is listed before the TextView_ fields. Its number,
     * 14131, still comes right after the last TextView_ value, 14130. Do not infer a value from a
     * field's position in the file.
     */
    public static final int TextViewAppearance_android_textAppearance = 14131;

    public static final int TextView_android_cursorVisible = 14086;

    public static final int TextView_android_drawableBottom = 14087;

    public static final int TextView_android_drawableEnd = 14088;

    public static final int TextView_android_drawableLeft = 14089;

    public static final int TextView_android_drawablePadding = 14090;

    public static final int TextView_android_drawableRight = 14091;

    public static final int TextView_android_drawableStart = 14092;

    public static final int TextView_android_drawableTop = 14093;

    public static final int TextView_android_elegantTextHeight = 14094;

    public static final int TextView_android_ems = 14095;

    public static final int TextView_android_fontFamily = 14096;

    public static final int TextView_android_fontFeatureSettings = 14097;

    public static final int TextView_android_gravity = 14098;

    public static final int TextView_android_height = 14099;

    public static final int TextView_android_includeFontPadding = 14100;

    public static final int TextView_android_letterSpacing = 14101;

    public static final int TextView_android_lineSpacingExtra = 14102;

    public static final int TextView_android_lineSpacingMultiplier = 14103;

    public static final int TextView_android_lines = 14104;

    public static final int TextView_android_maxEms = 14105;

    public static final int TextView_android_maxHeight = 14106;

    public static final int TextView_android_maxLength = 14107;

    public static final int TextView_android_maxLines = 14108;

    public static final int TextView_android_maxWidth = 14109;

    public static final int TextView_android_minEms = 14110;

    public static final int TextView_android_minHeight = 14111;

    public static final int TextView_android_minLines = 14112;

    public static final int TextView_android_minWidth = 14113;

    public static final int TextView_android_scrollHorizontally = 14114;

    public static final int TextView_android_shadowColor = 14115;

    public static final int TextView_android_shadowDx = 14116;

    public static final int TextView_android_shadowDy = 14117;

    public static final int TextView_android_shadowRadius = 14118;

    public static final int TextView_android_singleLine = 14119;

    public static final int TextView_android_textAllCaps = 14120;

    public static final int TextView_android_textColor = 14121;

    public static final int TextView_android_textColorHighlight = 14122;

    public static final int TextView_android_textColorHint = 14123;

    public static final int TextView_android_textColorLink = 14124;

    public static final int TextView_android_textScaleX = 14125;

    public static final int TextView_android_textSize = 14126;

    public static final int TextView_android_textStyle = 14127;

    public static final int TextView_android_typeface = 14128;

    public static final int TextView_android_width = 14129;

    public static final int TextView_tv_fontFamily = 14130;

    /**
     * ThemableView_v_styleId (14132) sits in the numbers between TextViewAppearance (14131) and
     * Theme_ (14133). This is because "Thema" sorts before "Theme".
     */
    public static final int ThemableView_v_styleId = 14132;

    /**
     * The same ordering split happens here. The ThemeEnforcement_ fields are listed before Theme_,
     * but their values are 14242 to 14244. Those come after the last Theme_ value, 14241, and
     * before Toolbar_android_gravity at 14245.
     */
    public static final int ThemeEnforcement_android_textAppearance = 14242;

    public static final int ThemeEnforcement_enforceMaterialTheme = 14243;

    public static final int ThemeEnforcement_enforceTextAppearance = 14244;

    /**
     * The Theme_ group spans 14133 to 14241, which is 109 attributes. Adding or removing an
     * attribute in the middle would move every later value by the same amount.
     */
    public static final int Theme_actionBarDivider = 14133;

    public static final int Theme_actionBarItemBackground = 14134;

    public static final int Theme_actionBarPopupTheme = 14135;

    public static final int Theme_actionBarSize = 14136;

    public static final int Theme_actionBarSplitStyle = 14137;

    public static final int Theme_actionBarStyle = 14138;

    public static final int Theme_actionBarTabBarStyle = 14139;

    public static final int Theme_actionBarTabStyle = 14140;

    public static final int Theme_actionBarTabTextStyle = 14141;

    public static final int Theme_actionBarTheme = 14142;

    public static final int Theme_actionBarWidgetTheme = 14143;

    public static final int Theme_actionButtonStyle = 14144;

    public static final int Theme_actionDropDownStyle = 14145;

    public static final int Theme_actionMenuTextAppearance = 14146;

    public static final int Theme_actionMenuTextColor = 14147;

    public static final int Theme_actionModeBackground = 14148;

    public static final int Theme_actionModeCloseButtonStyle = 14149;

    public static final int Theme_actionModeCloseDrawable = 14150;

    public static final int Theme_actionModeCopyDrawable = 14151;

    public static final int Theme_actionModeCutDrawable = 14152;

    public static final int Theme_actionModeFindDrawable = 14153;

    public static final int Theme_actionModePasteDrawable = 14154;

    public static final int Theme_actionModePopupWindowStyle = 14155;

    public static final int Theme_actionModeSelectAllDrawable = 14156;

    public static final int Theme_actionModeShareDrawable = 14157;

    public static final int Theme_actionModeSplitBackground = 14158;

    public static final int Theme_actionModeStyle = 14159;

    public static final int Theme_actionModeWebSearchDrawable = 14160;

    public static final int Theme_actionOverflowButtonStyle = 14161;

    public static final int Theme_actionOverflowMenuStyle = 14162;

    public static final int Theme_activityChooserViewStyle = 14163;

    public static final int Theme_alertDialogButtonGroupStyle = 14164;

    public static final int Theme_alertDialogCenterButtons = 14165;

    public static final int Theme_alertDialogStyle = 14166;

    public static final int Theme_alertDialogTheme = 14167;

    /**
     * The android_ part marks an attribute from the platform namespace.
     * Theme_android_windowAnimationStyle and Theme_windowActionBar live in different namespaces
     * even though they share a group.
     */
    public static final int Theme_android_windowAnimationStyle = 14168;

    public static final int Theme_android_windowIsFloating = 14169;

    public static final int Theme_autoCompleteTextViewStyle = 14170;

    public static final int Theme_borderlessButtonStyle = 14171;

    public static final int Theme_buttonBarButtonStyle = 14172;

    public static final int Theme_buttonBarNegativeButtonStyle = 14173;

    public static final int Theme_buttonBarNeutralButtonStyle = 14174;

    public static final int Theme_buttonBarPositiveButtonStyle = 14175;

    public static final int Theme_buttonBarStyle = 14176;

    public static final int Theme_buttonStyle = 14177;

    public static final int Theme_buttonStyleSmall = 14178;

    public static final int Theme_checkboxStyle = 14179;

    public static final int Theme_checkedTextViewStyle = 14180;

    public static final int Theme_colorAccent = 14181;

    public static final int Theme_colorButtonNormal = 14182;

    public static final int Theme_colorControlActivated = 14183;

    public static final int Theme_colorControlHighlight = 14184;

    public static final int Theme_colorControlNormal = 14185;

    public static final int Theme_colorPrimary = 14186;

    public static final int Theme_colorPrimaryDark = 14187;

    public static final int Theme_colorSwitchThumbNormal = 14188;

    public static final int Theme_dialogPreferredPadding = 14189;

    public static final int Theme_dialogTheme = 14190;

    public static final int Theme_discreteSeekBarStyle = 14191;

    public static final int Theme_dividerHorizontal = 14192;

    public static final int Theme_dividerVertical = 14193;

    public static final int Theme_dropDownListViewStyle = 14194;

    public static final int Theme_dropdownListPreferredItemHeight = 14195;

    public static final int Theme_editTextBackground = 14196;

    public static final int Theme_editTextColor = 14197;

    public static final int Theme_editTextStyle = 14198;

    public static final int Theme_homeAsUpIndicator = 14199;

    public static final int Theme_listChoiceBackgroundIndicator = 14200;

    public static final int Theme_listDividerAlertDialog = 14201;

    public static final int Theme_listPopupWindowStyle = 14202;

    public static final int Theme_listPreferredItemHeight = 14203;

    public static final int Theme_listPreferredItemHeightLarge = 14204;

    public static final int Theme_listPreferredItemHeightSmall = 14205;

    public static final int Theme_listPreferredItemPaddingLeft = 14206;

    public static final int Theme_listPreferredItemPaddingRight = 14207;

    public static final int Theme_morphButtonStyle = 14208;

    public static final int Theme_panelBackground = 14209;

    public static final int Theme_panelMenuListTheme = 14210;

    public static final int Theme_panelMenuListWidth = 14211;

    public static final int Theme_popupMenuStyle = 14212;

    public static final int Theme_popupWindowStyle = 14213;

    public static final int Theme_radioButtonStyle = 14214;

    public static final int Theme_ratingBarStyle = 14215;

    public static final int Theme_searchViewStyle = 14216;

    public static final int Theme_selectableItemBackground = 14217;

    public static final int Theme_selectableItemBackgroundBorderless = 14218;

    public static final int Theme_spinnerDropDownItemStyle = 14219;

    public static final int Theme_spinnerStyle = 14220;

    public static final int Theme_switchStyle = 14221;

    public static final int Theme_textAppearanceLargePopupMenu = 14222;

    public static final int Theme_textAppearanceListItem = 14223;

    public static final int Theme_textAppearanceListItemSmall = 14224;

    public static final int Theme_textAppearanceSearchResultSubtitle = 14225;

    public static final int Theme_textAppearanceSearchResultTitle = 14226;

    public static final int Theme_textAppearanceSmallPopupMenu = 14227;

    public static final int Theme_textColorAlertDialogListItem = 14228;

    public static final int Theme_textColorSearchUrl = 14229;

    public static final int Theme_toolbarNavigationButtonStyle = 14230;

    public static final int Theme_toolbarStyle = 14231;

    public static final int Theme_windowActionBar = 14232;

    public static final int Theme_windowActionBarOverlay = 14233;

    public static final int Theme_windowActionModeOverlay = 14234;

    public static final int Theme_windowFixedHeightMajor = 14235;

    public static final int Theme_windowFixedHeightMinor = 14236;

    public static final int Theme_windowFixedWidthMajor = 14237;

    public static final int Theme_windowFixedWidthMinor = 14238;

    public static final int Theme_windowMinWidthMajor = 14239;

    public static final int Theme_windowMinWidthMinor = 14240;

    public static final int Theme_windowNoTitle = 14241;

    /**
     * Toolbar_android_gravity and TextView_android_gravity both end in android_gravity, yet they
     * hold different values, 14245 and 14098. A code from one group cannot stand in for the same
     * attribute name in another group.
     */
    public static final int Toolbar_android_gravity = 14245;

    public static final int Toolbar_android_minHeight = 14246;

    public static final int Toolbar_buttonGravity = 14247;

    public static final int Toolbar_collapseContentDescription = 14248;

    public static final int Toolbar_collapseIcon = 14249;

    public static final int Toolbar_contentInsetEnd = 14250;

    public static final int Toolbar_contentInsetEndWithActions = 14251;

    public static final int Toolbar_contentInsetLeft = 14252;

    public static final int Toolbar_contentInsetRight = 14253;

    public static final int Toolbar_contentInsetStart = 14254;

    public static final int Toolbar_contentInsetStartWithNavigation = 14255;

    public static final int Toolbar_logo = 14256;

    public static final int Toolbar_logoDescription = 14257;

    public static final int Toolbar_maxButtonHeight = 14258;

    public static final int Toolbar_menu = 14259;

    public static final int Toolbar_navigationContentDescription = 14260;

    public static final int Toolbar_navigationIcon = 14261;

    public static final int Toolbar_popupTheme = 14262;

    public static final int Toolbar_subtitle = 14263;

    public static final int Toolbar_subtitleTextAppearance = 14264;

    public static final int Toolbar_subtitleTextColor = 14265;

    public static final int Toolbar_title = 14266;

    public static final int Toolbar_titleMargin = 14267;

    public static final int Toolbar_titleMarginBottom = 14268;

    public static final int Toolbar_titleMarginEnd = 14269;

    public static final int Toolbar_titleMarginStart = 14270;

    public static final int Toolbar_titleMarginTop = 14271;

    public static final int Toolbar_titleMargins = 14272;

    public static final int Toolbar_titleTextAppearance = 14273;

    public static final int Toolbar_titleTextColor = 14274;

    /**
     * The Tooltip_ values run from 14275 to 14281 and are contiguous only within this group. Code
     * that loops over them must still use the named fields.
     */
    public static final int Tooltip_android_layout_margin = 14275;

    public static final int Tooltip_android_minHeight = 14276;

    public static final int Tooltip_android_minWidth = 14277;

    public static final int Tooltip_android_padding = 14278;

    public static final int Tooltip_android_text = 14279;

    public static final int Tooltip_android_textAppearance = 14280;

    public static final int Tooltip_backgroundTint = 14281;

    public static final int TouchImageView_offsetTranslateTop = 14282;

    public static final int TouchImageView_offsetTranslateX = 14283;

    public static final int TouchImageView_offsetTranslateY = 14284;

    /**
     * Transform_android_rotation (14286) and VectorDrawableGroup_android_rotation (14348) name the
     * same platform attribute in different groups, and their codes differ.
     */
    public static final int Transform_android_elevation = 14285;

    public static final int Transform_android_rotation = 14286;

    public static final int Transform_android_rotationX = 14287;

    public static final int Transform_android_rotationY = 14288;

    public static final int Transform_android_scaleX = 14289;

    public static final int Transform_android_scaleY = 14290;

    public static final int Transform_android_transformPivotX = 14291;

    public static final int Transform_android_transformPivotY = 14292;

    public static final int Transform_android_translationX = 14293;

    public static final int Transform_android_translationY = 14294;

    public static final int Transform_android_translationZ = 14295;

    /**
     * The Transition_ values run from 14296 to 14306, right after Transform_android_translationZ
     * at 14295. This follows the group name order "Transf" < "Transi".
     */
    public static final int Transition_android_id = 14296;

    public static final int Transition_autoTransition = 14297;

    public static final int Transition_constraintSetEnd = 14298;

    public static final int Transition_constraintSetStart = 14299;

    public static final int Transition_duration = 14300;

    public static final int Transition_layoutDuringTransition = 14301;

    public static final int Transition_motionInterpolator = 14302;

    public static final int Transition_pathMotionArc = 14303;

    public static final int Transition_staggered = 14304;

    public static final int Transition_transitionDisable = 14305;

    public static final int Transition_transitionFlags = 14306;

    public static final int TuyaDefaultPanelItem_android_imeOptions = 14307;

    public static final int TuyaDefaultPanelItem_android_inputType = 14308;

    public static final int TuyaDefaultPanelItem_itemArrowSrc = 14309;

    public static final int TuyaDefaultPanelItem_itemArrowVisible = 14310;

    public static final int TuyaDefaultPanelItem_itemBackground = 14311;

    public static final int TuyaDefaultPanelItem_itemContent = 14312;

    public static final int TuyaDefaultPanelItem_itemContentEnable = 14313;

    public static final int TuyaDefaultPanelItem_itemContentGravity = 14314;

    public static final int TuyaDefaultPanelItem_itemContentHint = 14315;

    public static final int TuyaDefaultPanelItem_itemContentMaxLength = 14316;

    public static final int TuyaDefaultPanelItem_itemContentSize = 14317;

    public static final int TuyaDefaultPanelItem_itemDotBackground = 14318;

    public static final int TuyaDefaultPanelItem_itemDotTextColor = 14319;

    public static final int TuyaDefaultPanelItem_itemLeftIconSrc = 14320;

    public static final int TuyaDefaultPanelItem_itemSmsText = 14321;

    public static final int TuyaDefaultPanelItem_itemSmsTextColor = 14322;

    public static final int TuyaDefaultPanelItem_itemSmsTextWidth = 14323;

    public static final int TuyaDefaultPanelItem_itemSmsTimeUntil = 14324;

    public static final int TuyaDefaultPanelItem_itemSwitchChecked = 14325;

    public static final int TuyaDefaultPanelItem_itemSwitchEnable = 14326;

    public static final int TuyaDefaultPanelItem_itemTitle = 14327;

    public static final int TuyaDefaultPanelItem_itemTitleColor = 14328;

    /**
     * The Variant_region_ fields (14330 to 14333) are four separate codes for the less-than and
     * more-than bounds on height and width. Each direction and dimension has its own value.
     */
    public static final int Variant_constraints = 14329;

    public static final int Variant_region_heightLessThan = 14330;

    public static final int Variant_region_heightMoreThan = 14331;

    public static final int Variant_region_widthLessThan = 14332;

    public static final int Variant_region_widthMoreThan = 14333;

    public static final int VectorDrawable_android_alpha = 14334;

    public static final int VectorDrawable_android_height = 14335;

    public static final int VectorDrawable_android_name = 14336;

    public static final int VectorDrawable_android_width = 14337;

    public static final int VectorDrawable_vc_autoMirrored = 14338;

    /**
     * VectorDrawable_vc_autoMirrored is 14338, and VectorDrawableClipPath_android_name is 14343.
     * The numbers between those two are not used by any field in this class. This shows the values
     * are not packed densely. Counting from a group's first field by position would give wrong
     * codes.
     */
    public static final int VectorDrawableClipPath_android_name = 14343;

    public static final int VectorDrawableClipPath_vc_pathData = 14344;

    /**
     * The VectorDrawableGroup_ fields (14345 to 14352) come before VectorDrawablePath_ (14353 to
     * 14365) because "Group" sorts before "Path". Both groups also carry their own android_name
     * code, separate from the ClipPath one at 14343.
     */
    public static final int VectorDrawableGroup_android_name = 14345;

    public static final int VectorDrawableGroup_android_pivotX = 14346;

    public static final int VectorDrawableGroup_android_pivotY = 14347;

    public static final int VectorDrawableGroup_android_rotation = 14348;

    public static final int VectorDrawableGroup_android_scaleX = 14349;

    public static final int VectorDrawableGroup_android_scaleY = 14350;

    public static final int VectorDrawableGroup_vc_translateX = 14351;

    public static final int VectorDrawableGroup_vc_translateY = 14352;

    /**
     * The VectorDrawablePath_ group is the last range in this class, 14353 to 14365. Its vc_
     * attributes are keyed separately from the android_ ones, just as in the other groups.
     */
    public static final int VectorDrawablePath_android_name = 14353;

    public static final int VectorDrawablePath_vc_fillAlpha = 14354;

    public static final int VectorDrawablePath_vc_fillColor = 14355;

    public static final int VectorDrawablePath_vc_pathData = 14356;

    public static final int VectorDrawablePath_vc_strokeAlpha = 14357;

    public static final int VectorDrawablePath_vc_strokeColor = 14358;

    public static final int VectorDrawablePath_vc_strokeLineCap = 14359;

    public static final int VectorDrawablePath_vc_strokeLineJoin = 14360;

    public static final int VectorDrawablePath_vc_strokeMiterLimit = 14361;

    public static final int VectorDrawablePath_vc_strokeWidth = 14362;

    public static final int VectorDrawablePath_vc_trimPathEnd = 14363;

    public static final int VectorDrawablePath_vc_trimPathOffset = 14364;

    /**
     * This is the highest value in the class, 14365. All values stay far below the int limit, so
     * none of them can overflow.
     */
    public static final int VectorDrawablePath_vc_trimPathStart = 14365;
  }
}
