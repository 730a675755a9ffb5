package cn.aldevia.smarthome_v2_android;

/**
 * The annotation covers the whole class, including the nested styleable class and all its fields.
 * Its effect depends on which tool recognises the string "all". Removing it does not change any
 * value or behaviour; it only lets warnings through for these declarations.
 */
@SuppressWarnings("all")
public final class R2 {
  /**
   * Every field here is a static final int set from a literal, which makes each one a constant
   * expression in Java. Other classes that read these fields get the number copied into their own
   * bytecode. If a value is changed here and those classes are not recompiled, they keep the old
   * number. Being constant expressions, these fields can also serve as switch case labels and
   * annotation element values.
   */
  public static final class styleable {
    
    /**
     * Values in this class run from 13648 to 13995 with no gap and no repeat. That is 348
     * constants, one per declaration. A new constant given a value inside that range would equal
     * an existing one, so two names would share an int. Any switch using both as case labels would
     * then fail to compile as a duplicate label.
     */
    public static final int PagerSlidingTabStrip_pstsTabBackground = 13648;
    
    public static final int PagerSlidingTabStrip_pstsTabMarginRight = 13649;
    
    public static final int PagerSlidingTabStrip_pstsTabPaddingLeftRight = 13650;
    
    public static final int PagerSlidingTabStrip_pstsTextAllCaps = 13651;
    
    public static final int PagerSlidingTabStrip_pstsUnderlineColor = 13652;
    
    public static final int PagerSlidingTabStrip_pstsUnderlineHeight = 13653;
    
    public static final int PagerTab_ptHasIndicator = 13654;
    
    public static final int PagerTab_ptIndicatorLineColor = 13655;
    
    public static final int PagerTab_ptIndicatorLineHeight = 13656;
    
    public static final int PagerTab_ptIndicatorLineRadius = 13657;
    
    public static final int PagerTab_ptIndicatorLineScrollMode = 13658;
    
    public static final int PagerTab_ptIndicatorLineWidth = 13659;
    
    public static final int PagerTab_ptIndicatorMode = 13660;
    
    public static final int PagerTab_ptIndicatorToBottom = 13661;
    
    public static final int PagerTab_ptSelectTextColor = 13662;
    
    public static final int PagerTab_ptSelectTextSize = 13663;
    
    public static final int PagerTab_ptSelectTextStyle = 13664;
    
    public static final int PagerTab_ptTabToIndicator = 13665;
    
    public static final int PagerTab_ptTabToTab = 13666;
    
    public static final int PagerTab_ptUnSelectTextColor = 13667;
    
    public static final int PagerTab_ptUnSelectTextSize = 13668;
    
    public static final int PagerTab_ptUnSelectTextStyle = 13669;
    
    /**
     * Constants with an android_ infix are sorted with the rest of their group by the text after
     * the group name. Here they come first only because "android_" sorts before "overlapAnchor".
     * In SnackbarLayout, actionTextColorAlpha (13878) comes ahead of android_maxWidth (13879).
     */
    public static final int PopupWindow_android_popupAnimationStyle = 13670;
    
    public static final int PopupWindow_android_popupBackground = 13671;
    
    public static final int PopupWindow_overlapAnchor = 13672;
    
    /**
     * A group whose name begins with another group's full name follows it directly.
     * PopupWindowBackgroundState (13673) comes right after the last PopupWindow constant (13672),
     * even though 'B' sorts before '_' in plain character order. SearchView then SearchViewLayout,
     * Snackbar then SnackbarLayout, and State, StateListDrawable, StateListDrawableItem, StateSet
     * all follow the same pattern.
     */
    public static final int PopupWindowBackgroundState_state_above_anchor = 13673;
    
    public static final int PropertyAnimator_android_propertyName = 13674;
    
    public static final int PropertyAnimator_vc_pathData = 13675;
    
    public static final int PropertySet_android_alpha = 13676;
    
    public static final int PropertySet_android_visibility = 13677;
    
    public static final int PropertySet_layout_constraintTag = 13678;
    
    public static final int PropertySet_motionProgress = 13679;
    
    public static final int PropertySet_visibilityMode = 13680;
    
    public static final int RadialViewGroup_materialCircleRadius = 13681;
    
    public static final int RadioButtonDrawable_rbd_animDuration = 13682;
    
    public static final int RadioButtonDrawable_rbd_height = 13683;
    
    public static final int RadioButtonDrawable_rbd_innerRadius = 13684;
    
    public static final int RadioButtonDrawable_rbd_radius = 13685;
    
    public static final int RadioButtonDrawable_rbd_strokeColor = 13686;
    
    public static final int RadioButtonDrawable_rbd_strokeSize = 13687;
    
    public static final int RadioButtonDrawable_rbd_width = 13688;
    
    public static final int RangeSlider_minSeparation = 13689;
    
    public static final int RangeSlider_values = 13690;
    
    public static final int RecycleListView_paddingBottomNoButtons = 13691;
    
    public static final int RecycleListView_paddingTopNoTitle = 13692;
    
    public static final int RecyclerView_android_clipToPadding = 13693;
    
    public static final int RecyclerView_android_descendantFocusability = 13694;
    
    public static final int RecyclerView_android_orientation = 13695;
    
    public static final int RecyclerView_fastScrollEnabled = 13696;
    
    public static final int RecyclerView_fastScrollHorizontalThumbDrawable = 13697;
    
    public static final int RecyclerView_fastScrollHorizontalTrackDrawable = 13698;
    
    public static final int RecyclerView_fastScrollVerticalThumbDrawable = 13699;
    
    public static final int RecyclerView_fastScrollVerticalTrackDrawable = 13700;
    
    public static final int RecyclerView_layoutManager = 13701;
    
    public static final int RecyclerView_reverseLayout = 13702;
    
    public static final int RecyclerView_spanCount = 13703;
    
    public static final int RecyclerView_stackFromEnd = 13704;
    
    public static final int RefreshView_type = 13705;
    
    public static final int RippleBackground_rb_color = 13706;
    
    public static final int RippleBackground_rb_duration = 13707;
    
    public static final int RippleBackground_rb_radius = 13708;
    
    public static final int RippleBackground_rb_rippleAmount = 13709;
    
    public static final int RippleBackground_rb_scale = 13710;
    
    public static final int RippleBackground_rb_strokeWidth = 13711;
    
    public static final int RippleBackground_rb_type = 13712;
    
    public static final int RippleDrawable_rd_backgroundAnimDuration = 13713;
    
    public static final int RippleDrawable_rd_backgroundColor = 13714;
    
    public static final int RippleDrawable_rd_bottomLeftCornerRadius = 13715;
    
    public static final int RippleDrawable_rd_bottomPadding = 13716;
    
    public static final int RippleDrawable_rd_bottomRightCornerRadius = 13717;
    
    public static final int RippleDrawable_rd_cornerRadius = 13718;
    
    public static final int RippleDrawable_rd_delayClick = 13719;
    
    public static final int RippleDrawable_rd_delayRipple = 13720;
    
    public static final int RippleDrawable_rd_inInterpolator = 13721;
    
    public static final int RippleDrawable_rd_leftPadding = 13722;
    
    public static final int RippleDrawable_rd_maskType = 13723;
    
    public static final int RippleDrawable_rd_maxRippleRadius = 13724;
    
    public static final int RippleDrawable_rd_outInterpolator = 13725;
    
    public static final int RippleDrawable_rd_padding = 13726;
    
    public static final int RippleDrawable_rd_rightPadding = 13727;
    
    public static final int RippleDrawable_rd_rippleAnimDuration = 13728;
    
    public static final int RippleDrawable_rd_rippleColor = 13729;
    
    public static final int RippleDrawable_rd_rippleType = 13730;
    
    public static final int RippleDrawable_rd_topLeftCornerRadius = 13731;
    
    public static final int RippleDrawable_rd_topPadding = 13732;
    
    public static final int RippleDrawable_rd_topRightCornerRadius = 13733;
    
    public static final int RippleSpreadView_rsv_innerAnimDuration = 13734;
    
    public static final int RippleSpreadView_rsv_innerCircleColor = 13735;
    
    public static final int RippleSpreadView_rsv_innerSize = 13736;
    
    /**
     * Same rule: rsv_innerSize (13736) comes before rsv_inner_text (13737) and
     * rsv_inner_text_color (13738), since uppercase 'S' sorts ahead of '_'. Names mixing camel
     * case and underscores therefore do not group by their shared word.
     */
    public static final int RippleSpreadView_rsv_inner_text = 13737;
    
    public static final int RippleSpreadView_rsv_inner_text_color = 13738;
    
    public static final int RippleSpreadView_rsv_outAnimDuration = 13739;
    
    public static final int RippleSpreadView_rsv_outCircleColor = 13740;
    
    public static final int RippleSpreadView_rsv_outSize = 13741;
    
    public static final int RippleView_rd_enable = 13742;
    
    public static final int RippleView_rd_style = 13743;
    
    public static final int ScrimInsetsFrameLayout_insetForeground = 13744;
    
    /**
     * The group part of this name is ScrollingViewBehavior_Layout, which itself contains an
     * underscore. Splitting a name at its first underscore does not reliably separate the group
     * from the attribute.
     */
    public static final int ScrollingViewBehavior_Layout_behavior_overlapTop = 13745;
    
    public static final int SearchView_android_focusable = 13746;
    
    public static final int SearchView_android_imeOptions = 13747;
    
    public static final int SearchView_android_inputType = 13748;
    
    public static final int SearchView_android_maxWidth = 13749;
    
    public static final int SearchView_closeIcon = 13750;
    
    public static final int SearchView_commitIcon = 13751;
    
    public static final int SearchView_defaultQueryHint = 13752;
    
    public static final int SearchView_goIcon = 13753;
    
    public static final int SearchView_iconifiedByDefault = 13754;
    
    public static final int SearchView_layout = 13755;
    
    public static final int SearchView_queryBackground = 13756;
    
    public static final int SearchView_queryHint = 13757;
    
    public static final int SearchView_searchHintIcon = 13758;
    
    public static final int SearchView_searchIcon = 13759;
    
    public static final int SearchView_submitBackground = 13760;
    
    public static final int SearchView_suggestionRowLayout = 13761;
    
    public static final int SearchView_voiceIcon = 13762;
    
    public static final int SearchViewLayout_defaultPadding = 13763;
    
    public static final int SearchViewLayout_ismoveExpandedY = 13764;
    
    public static final int SearchViewLayout_moveFromHeight = 13765;
    
    public static final int SearchViewLayout_moveToHeight = 13766;
    
    public static final int SearchViewLayout_searchViewBackground = 13767;
    
    public static final int SeekBar_dsb_allowTrackClickToDrag = 13768;
    
    public static final int SeekBar_dsb_bgdrawable = 13769;
    
    public static final int SeekBar_dsb_indicatorColor = 13770;
    
    public static final int SeekBar_dsb_indicatorElevation = 13771;
    
    public static final int SeekBar_dsb_indicatorPopupEnabled = 13772;
    
    public static final int SeekBar_dsb_indicatorSeparation = 13773;
    
    public static final int SeekBar_dsb_indicatorTextAppearance = 13774;
    
    public static final int SeekBar_dsb_max = 13775;
    
    public static final int SeekBar_dsb_min = 13776;
    
    public static final int SeekBar_dsb_mirrorForRtl = 13777;
    
    public static final int SeekBar_dsb_progressColor = 13778;
    
    /**
     * Attribute names within a group are also compared case-sensitively. Here "dsb_progressColor"
     * gets 13778 and "dsb_progress_type" gets 13779, because 'C' (67) sorts before '_' (95).
     * Reordering the lines by hand without this rule would break the otherwise steady climb of
     * values through the group.
     */
    public static final int SeekBar_dsb_progress_type = 13779;
    
    public static final int SeekBar_dsb_rippleColor = 13780;
    
    public static final int SeekBar_dsb_scrubberHeight = 13781;
    
    public static final int SeekBar_dsb_step = 13782;
    
    public static final int SeekBar_dsb_thumbColor = 13783;
    
    public static final int SeekBar_dsb_thumbShadowColor = 13784;
    
    public static final int SeekBar_dsb_thumbSize = 13785;
    
    public static final int SeekBar_dsb_trackColor = 13786;
    
    public static final int SeekBar_dsb_trackHeight = 13787;
    
    /**
     * SeekBar_dsb_value is the last SeekBar constant, at 13788. The next value, 13789, belongs to
     * ShapeAppearance further down, not to the ShapeableImageView line that follows here.
     */
    public static final int SeekBar_dsb_value = 13788;
    
    /**
     * The ShapeableImageView constants are listed above ShapeAppearance, but their values are
     * higher: 13799 to 13809 here against 13789 to 13798 below. Text position does not match value
     * order. A lookup or edit that assumes the next line holds the next value goes wrong in this
     * block, so check the numbers themselves.
     */
    public static final int ShapeableImageView_contentPadding = 13799;
    
    public static final int ShapeableImageView_contentPaddingBottom = 13800;
    
    public static final int ShapeableImageView_contentPaddingEnd = 13801;
    
    public static final int ShapeableImageView_contentPaddingLeft = 13802;
    
    public static final int ShapeableImageView_contentPaddingRight = 13803;
    
    public static final int ShapeableImageView_contentPaddingStart = 13804;
    
    public static final int ShapeableImageView_contentPaddingTop = 13805;
    
    public static final int ShapeableImageView_shapeAppearance = 13806;
    
    public static final int ShapeableImageView_shapeAppearanceOverlay = 13807;
    
    public static final int ShapeableImageView_strokeColor = 13808;
    
    public static final int ShapeableImageView_strokeWidth = 13809;
    
    /**
     * These values continue straight on from SeekBar_dsb_value (13788), starting at 13789. Group
     * names are compared case-sensitively: "ShapeA" sorts before "Shapea" because uppercase 'A' is
     * 65 and lowercase 'a' is 97. That is why this group takes the lower numbers even though it is
     * written second.
     */
    public static final int ShapeAppearance_cornerFamily = 13789;
    
    public static final int ShapeAppearance_cornerFamilyBottomLeft = 13790;
    
    public static final int ShapeAppearance_cornerFamilyBottomRight = 13791;
    
    public static final int ShapeAppearance_cornerFamilyTopLeft = 13792;
    
    public static final int ShapeAppearance_cornerFamilyTopRight = 13793;
    
    public static final int ShapeAppearance_cornerSize = 13794;
    
    public static final int ShapeAppearance_cornerSizeBottomLeft = 13795;
    
    public static final int ShapeAppearance_cornerSizeBottomRight = 13796;
    
    public static final int ShapeAppearance_cornerSizeTopLeft = 13797;
    
    public static final int ShapeAppearance_cornerSizeTopRight = 13798;
    
    public static final int ShineTextView_bgShadowColor = 13810;
    
    public static final int ShineTextView_bgShadowDx = 13811;
    
    public static final int ShineTextView_bgShadowDy = 13812;
    
    public static final int ShineTextView_bgShadowRadius = 13813;
    
    public static final int ShineTextView_outerShadowColor = 13814;
    
    public static final int ShineTextView_outerShadowDx = 13815;
    
    public static final int ShineTextView_outerShadowDy = 13816;
    
    public static final int ShineTextView_outerShadowRadius = 13817;
    
    public static final int SignInButton_buttonSize = 13818;
    
    public static final int SignInButton_colorScheme = 13819;
    
    public static final int SignInButton_scopeUris = 13820;
    
    public static final int SimpleDraweeView_actualImageResource = 13821;
    
    public static final int SimpleDraweeView_actualImageScaleType = 13822;
    
    public static final int SimpleDraweeView_actualImageUri = 13823;
    
    public static final int SimpleDraweeView_backgroundImage = 13824;
    
    public static final int SimpleDraweeView_fadeDuration = 13825;
    
    public static final int SimpleDraweeView_failureImage = 13826;
    
    public static final int SimpleDraweeView_failureImageScaleType = 13827;
    
    public static final int SimpleDraweeView_overlayImage = 13828;
    
    public static final int SimpleDraweeView_placeholderImage = 13829;
    
    public static final int SimpleDraweeView_placeholderImageScaleType = 13830;
    
    public static final int SimpleDraweeView_pressedStateOverlayImage = 13831;
    
    public static final int SimpleDraweeView_progressBarAutoRotateInterval = 13832;
    
    public static final int SimpleDraweeView_progressBarImage = 13833;
    
    public static final int SimpleDraweeView_progressBarImageScaleType = 13834;
    
    public static final int SimpleDraweeView_retryImage = 13835;
    
    public static final int SimpleDraweeView_retryImageScaleType = 13836;
    
    public static final int SimpleDraweeView_roundAsCircle = 13837;
    
    public static final int SimpleDraweeView_roundBottomEnd = 13838;
    
    public static final int SimpleDraweeView_roundBottomLeft = 13839;
    
    public static final int SimpleDraweeView_roundBottomRight = 13840;
    
    public static final int SimpleDraweeView_roundBottomStart = 13841;
    
    public static final int SimpleDraweeView_roundTopEnd = 13842;
    
    public static final int SimpleDraweeView_roundTopLeft = 13843;
    
    public static final int SimpleDraweeView_roundTopRight = 13844;
    
    public static final int SimpleDraweeView_roundTopStart = 13845;
    
    /**
     * roundWithOverlayColor (13846) precedes roundedCornerRadius (13847) because 'W' (87) sorts
     * before 'e' (101). A case-insensitive sort would swap them and break the one-step increase
     * between neighbours.
     */
    public static final int SimpleDraweeView_roundWithOverlayColor = 13846;
    
    public static final int SimpleDraweeView_roundedCornerRadius = 13847;
    
    public static final int SimpleDraweeView_roundingBorderColor = 13848;
    
    public static final int SimpleDraweeView_roundingBorderPadding = 13849;
    
    public static final int SimpleDraweeView_roundingBorderWidth = 13850;
    
    public static final int SimpleDraweeView_viewAspectRatio = 13851;
    
    public static final int SingleChooseBar_scb_background_theme_color = 13852;
    
    public static final int Slider_android_enabled = 13853;
    
    public static final int Slider_android_stepSize = 13854;
    
    public static final int Slider_android_value = 13855;
    
    public static final int Slider_android_valueFrom = 13856;
    
    public static final int Slider_android_valueTo = 13857;
    
    public static final int Slider_haloColor = 13858;
    
    public static final int Slider_haloRadius = 13859;
    
    public static final int Slider_labelBehavior = 13860;
    
    public static final int Slider_labelStyle = 13861;
    
    public static final int Slider_thumbColor = 13862;
    
    public static final int Slider_thumbElevation = 13863;
    
    public static final int Slider_thumbRadius = 13864;
    
    public static final int Slider_thumbStrokeColor = 13865;
    
    public static final int Slider_thumbStrokeWidth = 13866;
    
    public static final int Slider_tickColor = 13867;
    
    public static final int Slider_tickColorActive = 13868;
    
    public static final int Slider_tickColorInactive = 13869;
    
    public static final int Slider_tickVisible = 13870;
    
    public static final int Slider_trackColor = 13871;
    
    public static final int Slider_trackColorActive = 13872;
    
    public static final int Slider_trackColorInactive = 13873;
    
    public static final int Slider_trackHeight = 13874;
    
    public static final int Snackbar_snackbarButtonStyle = 13875;
    
    public static final int Snackbar_snackbarStyle = 13876;
    
    public static final int Snackbar_snackbarTextViewStyle = 13877;
    
    public static final int SnackbarLayout_actionTextColorAlpha = 13878;
    
    public static final int SnackbarLayout_android_maxWidth = 13879;
    
    public static final int SnackbarLayout_animationMode = 13880;
    
    public static final int SnackbarLayout_backgroundOverlayColorAlpha = 13881;
    
    public static final int SnackbarLayout_backgroundTint = 13882;
    
    public static final int SnackbarLayout_backgroundTintMode = 13883;
    
    public static final int SnackbarLayout_elevation = 13884;
    
    public static final int SnackbarLayout_maxActionInlineWidth = 13885;
    
    public static final int Spinner_android_background = 13886;
    
    public static final int Spinner_android_dropDownHorizontalOffset = 13887;
    
    public static final int Spinner_android_dropDownSelector = 13888;
    
    public static final int Spinner_android_dropDownVerticalOffset = 13889;
    
    public static final int Spinner_android_dropDownWidth = 13890;
    
    public static final int Spinner_android_entries = 13891;
    
    public static final int Spinner_android_gravity = 13892;
    
    public static final int Spinner_android_popupBackground = 13893;
    
    public static final int Spinner_android_prompt = 13894;
    
    public static final int Spinner_disableChildrenWhenDisabled = 13895;
    
    public static final int Spinner_popupPromptView = 13896;
    
    public static final int Spinner_popupTheme = 13897;
    
    public static final int Spinner_prompt = 13898;
    
    public static final int Spinner_spinnerMode = 13899;
    
    /**
     * The names in this class are not unique across groups at the attribute level. android_id
     * here, android_background in Spinner and android_maxWidth in both SearchView and
     * SnackbarLayout all carry different values. Always reference a constant by its full
     * group-prefixed name.
     */
    public static final int State_android_id = 13900;
    
    public static final int State_constraints = 13901;
    
    public static final int StateListDrawable_android_constantSize = 13902;
    
    public static final int StateListDrawable_android_dither = 13903;
    
    public static final int StateListDrawable_android_enterFadeDuration = 13904;
    
    public static final int StateListDrawable_android_exitFadeDuration = 13905;
    
    public static final int StateListDrawable_android_variablePadding = 13906;
    
    public static final int StateListDrawable_android_visible = 13907;
    
    public static final int StateListDrawableItem_android_drawable = 13908;
    
    public static final int StateSet_defaultState = 13909;
    
    public static final int SwipeToLoadLayout_default_to_loading_more_scrolling_duration = 13910;
    
    public static final int SwipeToLoadLayout_default_to_refreshing_scrolling_duration = 13911;
    
    public static final int SwipeToLoadLayout_drag_ratio = 13912;
    
    public static final int SwipeToLoadLayout_load_more_complete_delay_duration = 13913;
    
    public static final int SwipeToLoadLayout_load_more_complete_to_default_scrolling_duration = 13914;
    
    public static final int SwipeToLoadLayout_load_more_enabled = 13915;
    
    public static final int SwipeToLoadLayout_load_more_final_drag_offset = 13916;
    
    public static final int SwipeToLoadLayout_load_more_trigger_offset = 13917;
    
    public static final int SwipeToLoadLayout_refresh_complete_delay_duration = 13918;
    
    public static final int SwipeToLoadLayout_refresh_complete_to_default_scrolling_duration = 13919;
    
    public static final int SwipeToLoadLayout_refresh_enabled = 13920;
    
    public static final int SwipeToLoadLayout_refresh_final_drag_offset = 13921;
    
    public static final int SwipeToLoadLayout_refresh_trigger_offset = 13922;
    
    public static final int SwipeToLoadLayout_release_to_loading_more_scrolling_duration = 13923;
    
    public static final int SwipeToLoadLayout_release_to_refreshing_scrolling_duration = 13924;
    
    public static final int SwipeToLoadLayout_swipe_style = 13925;
    
    public static final int SwipeToLoadLayout_swiping_to_load_more_to_default_scrolling_duration = 13926;
    
    public static final int SwipeToLoadLayout_swiping_to_refresh_to_default_scrolling_duration = 13927;
    
    public static final int SwitchButton_kswAnimationDuration = 13928;
    
    public static final int SwitchButton_kswBackColor = 13929;
    
    public static final int SwitchButton_kswBackDrawable = 13930;
    
    public static final int SwitchButton_kswBackMeasureRatio = 13931;
    
    public static final int SwitchButton_kswBackRadius = 13932;
    
    public static final int SwitchButton_kswFadeBack = 13933;
    
    public static final int SwitchButton_kswTextMarginH = 13934;
    
    public static final int SwitchButton_kswTextOff = 13935;
    
    public static final int SwitchButton_kswTextOn = 13936;
    
    public static final int SwitchButton_kswThumbColor = 13937;
    
    public static final int SwitchButton_kswThumbDrawable = 13938;
    
    public static final int SwitchButton_kswThumbHeight = 13939;
    
    public static final int SwitchButton_kswThumbMargin = 13940;
    
    public static final int SwitchButton_kswThumbMarginBottom = 13941;
    
    public static final int SwitchButton_kswThumbMarginLeft = 13942;
    
    public static final int SwitchButton_kswThumbMarginRight = 13943;
    
    public static final int SwitchButton_kswThumbMarginTop = 13944;
    
    public static final int SwitchButton_kswThumbRadius = 13945;
    
    public static final int SwitchButton_kswThumbWidth = 13946;
    
    public static final int SwitchButton_kswTintColor = 13947;
    
    public static final int SwitchCompat_android_textOff = 13948;
    
    public static final int SwitchCompat_android_textOn = 13949;
    
    public static final int SwitchCompat_android_thumb = 13950;
    
    public static final int SwitchCompat_showText = 13951;
    
    public static final int SwitchCompat_splitTrack = 13952;
    
    public static final int SwitchCompat_switchMinWidth = 13953;
    
    public static final int SwitchCompat_switchPadding = 13954;
    
    public static final int SwitchCompat_switchTextAppearance = 13955;
    
    public static final int SwitchCompat_thumbTextPadding = 13956;
    
    public static final int SwitchCompat_thumbTint = 13957;
    
    public static final int SwitchCompat_thumbTintMode = 13958;
    
    public static final int SwitchCompat_track = 13959;
    
    public static final int SwitchCompat_trackTint = 13960;
    
    public static final int SwitchCompat_trackTintMode = 13961;
    
    public static final int SwitchIconView_si_animation_duration = 13962;
    
    public static final int SwitchIconView_si_disabled_alpha = 13963;
    
    public static final int SwitchIconView_si_disabled_color = 13964;
    
    public static final int SwitchIconView_si_enabled = 13965;
    
    public static final int SwitchIconView_si_no_dash = 13966;
    
    public static final int SwitchIconView_si_tint_color = 13967;
    
    public static final int SwitchMaterial_useMaterialThemeColors = 13968;
    
    public static final int TabItem_android_icon = 13969;
    
    public static final int TabItem_android_layout = 13970;
    
    public static final int TabItem_android_text = 13971;
    
    public static final int TabLayout_tabBackground = 13972;
    
    public static final int TabLayout_tabContentStart = 13973;
    
    public static final int TabLayout_tabGravity = 13974;
    
    public static final int TabLayout_tabIconTint = 13975;
    
    public static final int TabLayout_tabIconTintMode = 13976;
    
    public static final int TabLayout_tabIndicator = 13977;
    
    public static final int TabLayout_tabIndicatorAnimationDuration = 13978;
    
    public static final int TabLayout_tabIndicatorAnimationMode = 13979;
    
    public static final int TabLayout_tabIndicatorColor = 13980;
    
    public static final int TabLayout_tabIndicatorFullWidth = 13981;
    
    public static final int TabLayout_tabIndicatorGravity = 13982;
    
    public static final int TabLayout_tabIndicatorHeight = 13983;
    
    public static final int TabLayout_tabInlineLabel = 13984;
    
    public static final int TabLayout_tabMaxWidth = 13985;
    
    public static final int TabLayout_tabMinWidth = 13986;
    
    public static final int TabLayout_tabMode = 13987;
    
    public static final int TabLayout_tabPadding = 13988;
    
    public static final int TabLayout_tabPaddingBottom = 13989;
    
    public static final int TabLayout_tabPaddingEnd = 13990;
    
    public static final int TabLayout_tabPaddingStart = 13991;
    
    public static final int TabLayout_tabPaddingTop = 13992;
    
    public static final int TabLayout_tabRippleColor = 13993;
    
    public static final int TabLayout_tabSelectedTextColor = 13994;
    
    /**
     * This is the highest value in the class, 13995. The 348 declarations from 13648 up to here
     * are exactly enough to fill the range with none left over.
     */
    public static final int TabLayout_tabTextAppearance = 13995;
  }
}
