package cn.aldevia.smarthome_v2_android;

/**
 * Holds only compile-time int constants, reached statically through the nested class; nothing here
 * is built or changed at run time. Because each field is static final with a literal value, javac
 * copies the number into every class that uses it. Changing a value here does not update callers
 * that are already compiled; they keep the old number until they are recompiled too. The same
 * property lets these names appear where Java demands a constant expression, such as switch case
 * labels and annotation arguments.
 */
public final class R2 {
  /**
   * Every field is a plain int, so the compiler cannot tell one attribute's constant from
   * another's. Passing CardView_cardElevation where CardView_cardMaxElevation was meant compiles
   * cleanly. Among the constants listed here, no two share a value, and a renumbering must keep it
   * that way. A duplicate would make two distinct names compare equal, and a switch over these
   * names would then fail to compile with a duplicate case label.
   */
  public static final class styleable {
    /**
     * Names take the form Group_attribute, and values rise by one within a run of a group. These
     * three continue a group whose earlier members sit below 12314. Do not compute a constant as
     * the group's first value plus an offset; the numbering breaks in the places noted further
     * down.
     */
    public static final int BottomSheetBehavior_Layout_paddingTopSystemWindowInsets = 12314;
    public static final int BottomSheetBehavior_Layout_shapeAppearance = 12315;
    public static final int BottomSheetBehavior_Layout_shapeAppearanceOverlay = 12316;
    /**
     * This group spans 12317 to 12344, so it holds 28 consecutive attributes. Inserting one in the
     * middle shifts every later value in the class by one. Every compiled caller must then be
     * rebuilt, or it will silently read a neighbouring attribute.
     */
    public static final int BoxedVerticalSeekBar_bvs_background_color = 12317;
    public static final int BoxedVerticalSeekBar_bvs_clockwise = 12318;
    public static final int BoxedVerticalSeekBar_bvs_default_image = 12319;
    public static final int BoxedVerticalSeekBar_bvs_default_value = 12320;
    public static final int BoxedVerticalSeekBar_bvs_enabled = 12321;
    public static final int BoxedVerticalSeekBar_bvs_image_enabled = 12322;
    public static final int BoxedVerticalSeekBar_bvs_lib_corner_radius = 12323;
    public static final int BoxedVerticalSeekBar_bvs_max = 12324;
    public static final int BoxedVerticalSeekBar_bvs_max_image = 12325;
    public static final int BoxedVerticalSeekBar_bvs_min = 12326;
    public static final int BoxedVerticalSeekBar_bvs_min_image = 12327;
    public static final int BoxedVerticalSeekBar_bvs_points = 12328;
    public static final int BoxedVerticalSeekBar_bvs_progress_color = 12329;
    public static final int BoxedVerticalSeekBar_bvs_progress_end_color = 12330;
    public static final int BoxedVerticalSeekBar_bvs_progress_start_color = 12331;
    public static final int BoxedVerticalSeekBar_bvs_step = 12332;
    public static final int BoxedVerticalSeekBar_bvs_text = 12333;
    public static final int BoxedVerticalSeekBar_bvs_text_bottom_padding = 12334;
    public static final int BoxedVerticalSeekBar_bvs_text_color = 12335;
    public static final int BoxedVerticalSeekBar_bvs_text_enabled = 12336;
    public static final int BoxedVerticalSeekBar_bvs_text_size = 12337;
    public static final int BoxedVerticalSeekBar_bvs_tips_text = 12338;
    public static final int BoxedVerticalSeekBar_bvs_tips_text_color = 12339;
    public static final int BoxedVerticalSeekBar_bvs_tips_text_size = 12340;
    public static final int BoxedVerticalSeekBar_bvs_touch_disabled = 12341;
    public static final int BoxedVerticalSeekBar_bvs_unit_text = 12342;
    public static final int BoxedVerticalSeekBar_bvs_unit_text_color = 12343;
    public static final int BoxedVerticalSeekBar_bvs_unit_text_size = 12344;
    public static final int BubbleAnimationView_bubble_color = 12345;
    public static final int BubbleAnimationView_bubble_count = 12346;
    public static final int BubbleAnimationView_bubble_inner_circle_color = 12347;
    public static final int BubbleAnimationView_bubble_inner_circle_shadow_color = 12348;
    public static final int BubbleAnimationView_bubble_max_anim_duration = 12349;
    public static final int BubbleAnimationView_bubble_max_radius = 12350;
    public static final int BubbleAnimationView_bubble_outer_circle_color = 12351;
    public static final int ButtonBarLayout_allowStacking = 12352;
    /**
     * The android_ prefix is part of the Java name as it stands. These two are ordinary members of
     * the CardView run, numbered 12353 and 12354 ahead of the card and content entries.
     */
    public static final int CardView_android_minHeight = 12353;
    public static final int CardView_android_minWidth = 12354;
    public static final int CardView_cardBackgroundColor = 12355;
    public static final int CardView_cardCornerRadius = 12356;
    public static final int CardView_cardElevation = 12357;
    public static final int CardView_cardMaxElevation = 12358;
    public static final int CardView_cardPreventCornerOverlap = 12359;
    public static final int CardView_cardUseCompatPadding = 12360;
    public static final int CardView_contentPadding = 12361;
    public static final int CardView_contentPaddingBottom = 12362;
    public static final int CardView_contentPaddingLeft = 12363;
    public static final int CardView_contentPaddingRight = 12364;
    public static final int CardView_contentPaddingTop = 12365;
    /**
     * CheckBox_ (12366 to 12371) and CheckBoxDrawable_ (12372 to 12381) are separate groups even
     * though one name starts with the other. Matching on the prefix "CheckBox" would sweep in
     * both.
     */
    public static final int CheckBox_cb_duration = 12366;
    public static final int CheckBox_cb_solidColor = 12367;
    public static final int CheckBox_cb_strokeColor = 12368;
    public static final int CheckBox_cb_strokeWidth = 12369;
    public static final int CheckBox_cb_tickColor = 12370;
    public static final int CheckBox_cb_uncheckSolidColor = 12371;
    public static final int CheckBoxDrawable_cbd_animDuration = 12372;
    public static final int CheckBoxDrawable_cbd_boxSize = 12373;
    public static final int CheckBoxDrawable_cbd_cornerRadius = 12374;
    public static final int CheckBoxDrawable_cbd_height = 12375;
    public static final int CheckBoxDrawable_cbd_strokeColor = 12376;
    public static final int CheckBoxDrawable_cbd_strokeSize = 12377;
    public static final int CheckBoxDrawable_cbd_strokeUncheckColor = 12378;
    public static final int CheckBoxDrawable_cbd_strokeUncheckSize = 12379;
    public static final int CheckBoxDrawable_cbd_tickColor = 12380;
    public static final int CheckBoxDrawable_cbd_width = 12381;
    /**
     * Chip_ runs from 12382 to 12423 and ChipGroup_ follows at 12424. The shared prefix again does
     * not make them one group.
     */
    public static final int Chip_android_checkable = 12382;
    public static final int Chip_android_ellipsize = 12383;
    public static final int Chip_android_maxWidth = 12384;
    public static final int Chip_android_text = 12385;
    public static final int Chip_android_textAppearance = 12386;
    public static final int Chip_android_textColor = 12387;
    public static final int Chip_android_textSize = 12388;
    public static final int Chip_checkedIcon = 12389;
    public static final int Chip_checkedIconEnabled = 12390;
    public static final int Chip_checkedIconTint = 12391;
    public static final int Chip_checkedIconVisible = 12392;
    public static final int Chip_chipBackgroundColor = 12393;
    public static final int Chip_chipCornerRadius = 12394;
    public static final int Chip_chipEndPadding = 12395;
    public static final int Chip_chipIcon = 12396;
    public static final int Chip_chipIconEnabled = 12397;
    public static final int Chip_chipIconSize = 12398;
    public static final int Chip_chipIconTint = 12399;
    public static final int Chip_chipIconVisible = 12400;
    public static final int Chip_chipMinHeight = 12401;
    public static final int Chip_chipMinTouchTargetSize = 12402;
    public static final int Chip_chipStartPadding = 12403;
    public static final int Chip_chipStrokeColor = 12404;
    public static final int Chip_chipStrokeWidth = 12405;
    public static final int Chip_chipSurfaceColor = 12406;
    public static final int Chip_closeIcon = 12407;
    public static final int Chip_closeIconEnabled = 12408;
    public static final int Chip_closeIconEndPadding = 12409;
    public static final int Chip_closeIconSize = 12410;
    public static final int Chip_closeIconStartPadding = 12411;
    public static final int Chip_closeIconTint = 12412;
    public static final int Chip_closeIconVisible = 12413;
    public static final int Chip_ensureMinTouchTargetSize = 12414;
    public static final int Chip_hideMotionSpec = 12415;
    public static final int Chip_iconEndPadding = 12416;
    public static final int Chip_iconStartPadding = 12417;
    public static final int Chip_rippleColor = 12418;
    public static final int Chip_shapeAppearance = 12419;
    public static final int Chip_shapeAppearanceOverlay = 12420;
    public static final int Chip_showMotionSpec = 12421;
    public static final int Chip_textEndPadding = 12422;
    public static final int Chip_textStartPadding = 12423;
    public static final int ChipGroup_checkedChip = 12424;
    public static final int ChipGroup_chipSpacing = 12425;
    public static final int ChipGroup_chipSpacingHorizontal = 12426;
    public static final int ChipGroup_chipSpacingVertical = 12427;
    public static final int ChipGroup_selectionRequired = 12428;
    public static final int ChipGroup_singleLine = 12429;
    public static final int ChipGroup_singleSelection = 12430;
    public static final int CircleImageView_border_color = 12431;
    public static final int CircleImageView_border_width = 12432;
    public static final int CircleProgressBar_mlpb_arrow_height = 12433;
    public static final int CircleProgressBar_mlpb_arrow_width = 12434;
    public static final int CircleProgressBar_mlpb_background_color = 12435;
    public static final int CircleProgressBar_mlpb_enable_circle_background = 12436;
    public static final int CircleProgressBar_mlpb_inner_radius = 12437;
    public static final int CircleProgressBar_mlpb_max = 12438;
    public static final int CircleProgressBar_mlpb_progress = 12439;
    public static final int CircleProgressBar_mlpb_progress_color = 12440;
    public static final int CircleProgressBar_mlpb_progress_stoke_width = 12441;
    public static final int CircleProgressBar_mlpb_progress_text_color = 12442;
    public static final int CircleProgressBar_mlpb_progress_text_size = 12443;
    public static final int CircleProgressBar_mlpb_progress_text_visibility = 12444;
    public static final int CircleProgressBar_mlpb_show_arrow = 12445;
    /**
     * This group runs from 12446 to 12482, 37 values in listing order. The numbered barColor1 to
     * barColor3 entries are consecutive (12449, 12450, 12451) but stand just after barColor
     * (12448). Nothing here requires them to stay adjacent.
     */
    public static final int CircleProgressView_cpv_autoTextColor = 12446;
    public static final int CircleProgressView_cpv_autoTextSize = 12447;
    public static final int CircleProgressView_cpv_barColor = 12448;
    public static final int CircleProgressView_cpv_barColor1 = 12449;
    public static final int CircleProgressView_cpv_barColor2 = 12450;
    public static final int CircleProgressView_cpv_barColor3 = 12451;
    public static final int CircleProgressView_cpv_barWidth = 12452;
    public static final int CircleProgressView_cpv_blockCount = 12453;
    public static final int CircleProgressView_cpv_blockScale = 12454;
    public static final int CircleProgressView_cpv_contourColor = 12455;
    public static final int CircleProgressView_cpv_contourSize = 12456;
    public static final int CircleProgressView_cpv_decimalFormat = 12457;
    public static final int CircleProgressView_cpv_fillColor = 12458;
    public static final int CircleProgressView_cpv_maxValue = 12459;
    public static final int CircleProgressView_cpv_rimColor = 12460;
    public static final int CircleProgressView_cpv_rimWidth = 12461;
    public static final int CircleProgressView_cpv_seekMode = 12462;
    public static final int CircleProgressView_cpv_showTextInSpinningMode = 12463;
    public static final int CircleProgressView_cpv_showUnit = 12464;
    public static final int CircleProgressView_cpv_spinBarLength = 12465;
    public static final int CircleProgressView_cpv_spinColor = 12466;
    public static final int CircleProgressView_cpv_spinSpeed = 12467;
    public static final int CircleProgressView_cpv_startAngle = 12468;
    public static final int CircleProgressView_cpv_text = 12469;
    public static final int CircleProgressView_cpv_textColor = 12470;
    public static final int CircleProgressView_cpv_textMode = 12471;
    public static final int CircleProgressView_cpv_textScale = 12472;
    public static final int CircleProgressView_cpv_textSize = 12473;
    public static final int CircleProgressView_cpv_textTypeface = 12474;
    public static final int CircleProgressView_cpv_unit = 12475;
    public static final int CircleProgressView_cpv_unitColor = 12476;
    public static final int CircleProgressView_cpv_unitPosition = 12477;
    public static final int CircleProgressView_cpv_unitScale = 12478;
    public static final int CircleProgressView_cpv_unitSize = 12479;
    public static final int CircleProgressView_cpv_unitToTextScale = 12480;
    public static final int CircleProgressView_cpv_unitTypeface = 12481;
    public static final int CircleProgressView_cpv_value = 12482;
    public static final int CircularProgressIndicator_indicatorDirectionCircular = 12483;
    public static final int CircularProgressIndicator_indicatorInset = 12484;
    public static final int CircularProgressIndicator_indicatorSize = 12485;
    public static final int ClockFaceView_clockFaceBackgroundColor = 12486;
    public static final int ClockFaceView_clockNumberTextColor = 12487;
    public static final int ClockHandView_clockHandColor = 12488;
    public static final int ClockHandView_materialCircleRadius = 12489;
    public static final int ClockHandView_selectorSize = 12490;
    /**
     * This is the one place where listing order and numeric order disagree. These two Layout_
     * entries are listed first but numbered 12511 and 12512, after the whole
     * CollapsingToolbarLayout_ run from 12491 (collapsedTitleGravity) to 12510 (toolbarId). Code
     * that walks the listing and expects each value to exceed the one before it will fail here.
     */
    public static final int CollapsingToolbarLayout_Layout_layout_collapseMode = 12511;
    public static final int CollapsingToolbarLayout_Layout_layout_collapseParallaxMultiplier = 12512;
    /**
     * The main CollapsingToolbarLayout_ run starts at 12491, directly after
     * ClockHandView_selectorSize at 12490. The numbers continue from the group above, not from the
     * Layout_ pair listed just before.
     */
    public static final int CollapsingToolbarLayout_collapsedTitleGravity = 12491;
    public static final int CollapsingToolbarLayout_collapsedTitleTextAppearance = 12492;
    public static final int CollapsingToolbarLayout_contentScrim = 12493;
    public static final int CollapsingToolbarLayout_expandedTitleGravity = 12494;
    public static final int CollapsingToolbarLayout_expandedTitleMargin = 12495;
    public static final int CollapsingToolbarLayout_expandedTitleMarginBottom = 12496;
    public static final int CollapsingToolbarLayout_expandedTitleMarginEnd = 12497;
    public static final int CollapsingToolbarLayout_expandedTitleMarginStart = 12498;
    public static final int CollapsingToolbarLayout_expandedTitleMarginTop = 12499;
    public static final int CollapsingToolbarLayout_expandedTitleTextAppearance = 12500;
    public static final int CollapsingToolbarLayout_extraMultilineHeightEnabled = 12501;
    public static final int CollapsingToolbarLayout_forceApplySystemWindowInsetTop = 12502;
    public static final int CollapsingToolbarLayout_maxLines = 12503;
    public static final int CollapsingToolbarLayout_scrimAnimationDuration = 12504;
    public static final int CollapsingToolbarLayout_scrimVisibleHeightTrigger = 12505;
    public static final int CollapsingToolbarLayout_statusBarScrim = 12506;
    public static final int CollapsingToolbarLayout_title = 12507;
    public static final int CollapsingToolbarLayout_titleCollapseMode = 12508;
    public static final int CollapsingToolbarLayout_titleEnabled = 12509;
    public static final int CollapsingToolbarLayout_toolbarId = 12510;
    /**
     * Numbering picks up at 12513, the first value after the Layout_ pair (12512). Listing order
     * and numeric order agree again from here down.
     */
    public static final int ColorBars_bar_length = 12513;
    public static final int ColorBars_bar_orientation_horizontal = 12514;
    public static final int ColorBars_bar_pointer_halo_radius = 12515;
    public static final int ColorBars_bar_pointer_radius = 12516;
    public static final int ColorBars_bar_thickness = 12517;
    public static final int ColorPicker_color_center_halo_radius = 12518;
    public static final int ColorPicker_color_center_radius = 12519;
    public static final int ColorPicker_color_circle_halo_thickness = 12520;
    public static final int ColorPicker_color_pointer_halo_radius = 12521;
    public static final int ColorPicker_color_pointer_radius = 12522;
    public static final int ColorPicker_color_wheel_radius = 12523;
    public static final int ColorPicker_color_wheel_thickness = 12524;
    public static final int ColorSeekBar_csb_indicatorFormatter = 12525;
    public static final int ColorSeekBar_csb_indicatorPopupEnabled = 12526;
    public static final int ColorSeekBar_csb_indicatorSeparation = 12527;
    public static final int ColorSeekBar_csb_indicatorType = 12528;
    public static final int ColorSeekBar_csb_max = 12529;
    public static final int ColorSeekBar_csb_min = 12530;
    public static final int ColorSeekBar_csb_scale = 12531;
    public static final int ColorSeekBar_csb_step = 12532;
    public static final int ColorSeekBar_csb_unit = 12533;
    public static final int ColorSeekBar_csb_value = 12534;
    /**
     * alpha (12535) and android_alpha (12536) are two distinct constants with different values.
     * Either one type-checks wherever the other is expected.
     */
    public static final int ColorStateListItem_alpha = 12535;
    public static final int ColorStateListItem_android_alpha = 12536;
    public static final int ColorStateListItem_android_color = 12537;
    public static final int CommonEmptyView_img_res = 12538;
    public static final int CommonEmptyView_text_btn_empty_action = 12539;
    public static final int CommonEmptyView_text_btn_empty_large_action = 12540;
    public static final int CommonEmptyView_text_color_btn_empty_action = 12541;
    public static final int CommonEmptyView_text_color_empty_text = 12542;
    public static final int CommonEmptyView_text_color_empty_title = 12543;
    public static final int CommonEmptyView_text_empty_text = 12544;
    public static final int CommonEmptyView_text_empty_title = 12545;
    public static final int CommonEmptyView_text_size_btn_empty_action = 12546;
    public static final int CommonEmptyView_text_size_empty_text = 12547;
    public static final int CommonEmptyView_text_size_empty_title = 12548;
    public static final int CommonEmptyView_text_style_btn_empty_action = 12549;
    public static final int CommonEmptyView_text_style_btn_empty_large_action = 12550;
    public static final int CommonEmptyView_text_style_empty_text = 12551;
    public static final int CommonEmptyView_text_style_empty_title = 12552;
    public static final int CommonEmptyView_visibility_btn_empty_action = 12553;
    public static final int CommonEmptyView_visibility_btn_empty_large_action = 12554;
    public static final int CommonEmptyView_visibility_empty_img = 12555;
    public static final int CommonEmptyView_visibility_empty_text = 12556;
    public static final int CommonEmptyView_visibility_empty_title = 12557;
    /**
     * This group spans 12558 to 12588, 31 attributes: 16 android_ entries followed by 15 btn_
     * entries. Both android_button here (12558) and CompoundButton_android_button (12589) exist;
     * they share an attribute suffix but are distinct constants.
     */
    public static final int CommonIconButton_android_button = 12558;
    public static final int CommonIconButton_android_drawableEnd = 12559;
    public static final int CommonIconButton_android_drawablePadding = 12560;
    public static final int CommonIconButton_android_drawableStart = 12561;
    public static final int CommonIconButton_android_drawableTint = 12562;
    public static final int CommonIconButton_android_enabled = 12563;
    public static final int CommonIconButton_android_icon = 12564;
    public static final int CommonIconButton_android_iconTint = 12565;
    public static final int CommonIconButton_android_paddingBottom = 12566;
    public static final int CommonIconButton_android_paddingEnd = 12567;
    public static final int CommonIconButton_android_paddingStart = 12568;
    public static final int CommonIconButton_android_paddingTop = 12569;
    public static final int CommonIconButton_android_text = 12570;
    public static final int CommonIconButton_android_textColor = 12571;
    public static final int CommonIconButton_android_textSize = 12572;
    public static final int CommonIconButton_android_textStyle = 12573;
    public static final int CommonIconButton_btn_background = 12574;
    public static final int CommonIconButton_btn_background_solid = 12575;
    public static final int CommonIconButton_btn_background_stroke = 12576;
    public static final int CommonIconButton_btn_center_icon = 12577;
    public static final int CommonIconButton_btn_icon = 12578;
    public static final int CommonIconButton_btn_icon_color = 12579;
    public static final int CommonIconButton_btn_style = 12580;
    public static final int CommonIconButton_btn_text = 12581;
    public static final int CommonIconButton_btn_text_color = 12582;
    public static final int CommonIconButton_btn_text_padding = 12583;
    public static final int CommonIconButton_btn_text_padding_bottom = 12584;
    public static final int CommonIconButton_btn_text_padding_end = 12585;
    public static final int CommonIconButton_btn_text_padding_start = 12586;
    public static final int CommonIconButton_btn_text_padding_top = 12587;
    public static final int CommonIconButton_btn_text_style = 12588;
    public static final int CompoundButton_android_button = 12589;
    public static final int CompoundButton_buttonCompat = 12590;
    public static final int CompoundButton_buttonTint = 12591;
    public static final int CompoundButton_buttonTintMode = 12592;
    /**
     * The numbering jumps here from 12592, the last CompoundButton_ value, to 12702. Values across
     * groups are therefore not contiguous. No range check such as "between the first and last
     * constant" can stand in for membership in this class.
     */
    public static final int ConstraintLayout_Layout_android_elevation = 12702;
    public static final int ConstraintLayout_Layout_android_maxHeight = 12703;
    public static final int ConstraintLayout_Layout_android_maxWidth = 12704;
    public static final int ConstraintLayout_Layout_android_minHeight = 12705;
    public static final int ConstraintLayout_Layout_android_minWidth = 12706;
    public static final int ConstraintLayout_Layout_android_orientation = 12707;
    public static final int ConstraintLayout_Layout_android_padding = 12708;
    public static final int ConstraintLayout_Layout_android_paddingBottom = 12709;
    public static final int ConstraintLayout_Layout_android_paddingEnd = 12710;
    public static final int ConstraintLayout_Layout_android_paddingLeft = 12711;
    public static final int ConstraintLayout_Layout_android_paddingRight = 12712;
    public static final int ConstraintLayout_Layout_android_paddingStart = 12713;
    public static final int ConstraintLayout_Layout_android_paddingTop = 12714;
    public static final int ConstraintLayout_Layout_android_visibility = 12715;
    public static final int ConstraintLayout_Layout_barrierAllowsGoneWidgets = 12716;
    public static final int ConstraintLayout_Layout_barrierDirection = 12717;
    public static final int ConstraintLayout_Layout_barrierMargin = 12718;
    public static final int ConstraintLayout_Layout_chainUseRtl = 12719;
    public static final int ConstraintLayout_Layout_constraintSet = 12720;
    public static final int ConstraintLayout_Layout_constraint_referenced_ids = 12721;
    public static final int ConstraintLayout_Layout_flow_firstHorizontalBias = 12722;
    public static final int ConstraintLayout_Layout_flow_firstHorizontalStyle = 12723;
    public static final int ConstraintLayout_Layout_flow_firstVerticalBias = 12724;
    public static final int ConstraintLayout_Layout_flow_firstVerticalStyle = 12725;
    public static final int ConstraintLayout_Layout_flow_horizontalAlign = 12726;
    public static final int ConstraintLayout_Layout_flow_horizontalBias = 12727;
    public static final int ConstraintLayout_Layout_flow_horizontalGap = 12728;
    public static final int ConstraintLayout_Layout_flow_horizontalStyle = 12729;
    public static final int ConstraintLayout_Layout_flow_lastHorizontalBias = 12730;
    public static final int ConstraintLayout_Layout_flow_lastHorizontalStyle = 12731;
    public static final int ConstraintLayout_Layout_flow_lastVerticalBias = 12732;
    public static final int ConstraintLayout_Layout_flow_lastVerticalStyle = 12733;
    public static final int ConstraintLayout_Layout_flow_maxElementsWrap = 12734;
    public static final int ConstraintLayout_Layout_flow_verticalAlign = 12735;
    public static final int ConstraintLayout_Layout_flow_verticalBias = 12736;
    public static final int ConstraintLayout_Layout_flow_verticalGap = 12737;
    public static final int ConstraintLayout_Layout_flow_verticalStyle = 12738;
    public static final int ConstraintLayout_Layout_flow_wrapMode = 12739;
    public static final int ConstraintLayout_Layout_layoutDescription = 12740;
    public static final int ConstraintLayout_Layout_layout_constrainedHeight = 12741;
    public static final int ConstraintLayout_Layout_layout_constrainedWidth = 12742;
    /**
     * The creator entries are interleaved with the constraint entries in plain listing order, with
     * no separate block. Bottom_creator (12745) sits between Baseline_toBaselineOf (12744) and
     * Bottom_toBottomOf (12746).
     */
    public static final int ConstraintLayout_Layout_layout_constraintBaseline_creator = 12743;
    public static final int ConstraintLayout_Layout_layout_constraintBaseline_toBaselineOf = 12744;
    public static final int ConstraintLayout_Layout_layout_constraintBottom_creator = 12745;
    public static final int ConstraintLayout_Layout_layout_constraintBottom_toBottomOf = 12746;
    public static final int ConstraintLayout_Layout_layout_constraintBottom_toTopOf = 12747;
    public static final int ConstraintLayout_Layout_layout_constraintCircle = 12748;
  }
}
