/*
 * Declares only int constants, sorted into nested static final classes whose names, such as
 * styleable, string, layout, id and attr, act as separate namespaces, so one simple name can hold
 * different numbers in different classes: warn is 0x2a6f in string but 7614 in id. Each field is
 * public static final int with a literal initializer, which makes it a compile-time constant that
 * javac copies into every class that reads it, so a changed value reaches those classes only when
 * they are recompiled. There are no methods, no instance state and no required call order. Each
 * nested class keeps to its own value ranges, from 140 in attr up to 14592 in id, and no range
 * overlaps another, so no two fields in the file share a number.
 */
package cn.aldevia.smarthome_v2_android;

/**
 * Being final, the outer class cannot be extended, and it declares no fields of its own. Every
 * constant sits in a nested class that is static, so it is reached by a qualified name such as
 * R2.string.search and never through an instance. Within most nested classes each field is one
 * above the field written before it. The places where written order and value order part ways are
 * noted where they occur, because code that counts positions to find a value would go wrong there.
 */
public final class R2 {
  /**
   * Holds 1,165 constants in three runs of values: 12314 to 12592, 12702 to 12748, and 13648 to
   * 14486. No field anywhere in this file uses 12593 to 12701 or 12749 to 13647. In value order,
   * fields group by the prefix before the attribute part and then by that attribute part. A prefix
   * that extends a shorter one, such as CollapsingToolbarLayout_Layout_ after
   * CollapsingToolbarLayout_, takes the higher numbers even where it is written first, so
   * positions in the text are not a reliable guide to values.
   */
  public static final class styleable {
    /**
     * This is the lowest styleable value. From here to ClockHandView_selectorSize each field is
     * one above the field before it, so a value can be found by counting. For example,
     * BoxedVerticalSeekBar_bvs_max is the eleventh field from here, so its value is 12314 + 10 =
     * 12324, which matches its literal.
     */
    public static final int BottomSheetBehavior_Layout_paddingTopSystemWindowInsets = 12314;
    public static final int BottomSheetBehavior_Layout_shapeAppearance = 12315;
    public static final int BottomSheetBehavior_Layout_shapeAppearanceOverlay = 12316;
    /**
     * The bvs_ suffixes here run from 12317 to 12344, 28 values, in the same suffix order as the
     * bvs_ fields of attr, which run from 356 to 383. Each pair differs by 11961, since 12317 −
     * 356 = 11961 and 12344 − 383 = 11961. The two sets are still separate numbers: attr.bvs_max
     * (363) cannot stand in for this prefix's bvs_max (12324).
     */
    public static final int BoxedVerticalSeekBar_bvs_background_color = 12317;
    public static final int BoxedVerticalSeekBar_bvs_clockwise = 12318;
    public static final int BoxedVerticalSeekBar_bvs_default_image = 12319;
    public static final int BoxedVerticalSeekBar_bvs_default_value = 12320;
    public static final int BoxedVerticalSeekBar_bvs_enabled = 12321;
    public static final int BoxedVerticalSeekBar_bvs_image_enabled = 12322;
    public static final int BoxedVerticalSeekBar_bvs_lib_corner_radius = 12323;
    /**
     * bvs_max (12324) and bvs_max_image (12325) come before bvs_min (12326), because a sorts
     * before i. So each max and min pair is not adjacent, and neither value can be reached from
     * the other by adding one.
     */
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
    /**
     * Seven values, 12345 to 12351. The matching bubble_ fields in attr run from 335 to 341 in the
     * same suffix order, each 12010 lower. That follows from 12345 − 335 = 12010, which holds
     * again at the last pair, 12351 − 341.
     */
    public static final int BubbleAnimationView_bubble_color = 12345;
    public static final int BubbleAnimationView_bubble_count = 12346;
    public static final int BubbleAnimationView_bubble_inner_circle_color = 12347;
    public static final int BubbleAnimationView_bubble_inner_circle_shadow_color = 12348;
    public static final int BubbleAnimationView_bubble_max_anim_duration = 12349;
    public static final int BubbleAnimationView_bubble_max_radius = 12350;
    public static final int BubbleAnimationView_bubble_outer_circle_color = 12351;
    /**
     * This prefix has a single field, 12352. Its suffix also appears as attr.allowStacking, which
     * is 219, a different number from a different class.
     */
    public static final int ButtonBarLayout_allowStacking = 12352;
    /**
     * Thirteen values, 12353 to 12365, with the two android_ suffixes first. The offset to attr is
     * not constant. cardBackgroundColor is 12355 here and 391 in attr, a gap of 11964, but
     * cardMaxElevation is 12358 here and 395 in attr, a gap of 11963. The gap shrinks because attr
     * also holds cardForegroundColor at 394, which this prefix does not list. Map between the two
     * classes only by name.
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
     * Six values, 12366 to 12371. The cb_ fields of attr, 399 to 404, sit in the same order and
     * are each 11967 lower, since 12366 − 399 = 11967.
     */
    public static final int CheckBox_cb_duration = 12366;
    public static final int CheckBox_cb_solidColor = 12367;
    public static final int CheckBox_cb_strokeColor = 12368;
    public static final int CheckBox_cb_strokeWidth = 12369;
    public static final int CheckBox_cb_tickColor = 12370;
    public static final int CheckBox_cb_uncheckSolidColor = 12371;
    /**
     * Ten values, 12372 to 12381, following straight on from the six cb_ values. attr also places
     * its cbd_ fields (405 to 414) straight after its cb_ fields, so the gap stays 11967 here too,
     * for example 12372 − 405 = 11967.
     */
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
     * Forty-two values, 12382 to 12423. The seven android_ suffixes come first, 12382 to 12388,
     * because android sorts before checkedIcon. The remaining suffixes follow by name from 12389.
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
    /**
     * chipMinTouchTargetSize (12402) and ensureMinTouchTargetSize (12414) are two distinct keys in
     * this prefix. They are not adjacent, because each sorts by its own first letters.
     */
    public static final int Chip_chipMinTouchTargetSize = 12402;
    public static final int Chip_chipStartPadding = 12403;
    public static final int Chip_chipStrokeColor = 12404;
    public static final int Chip_chipStrokeWidth = 12405;
    public static final int Chip_chipSurfaceColor = 12406;
    /**
     * Chip_closeIcon is 12407, while SearchView_closeIcon is 13750 and attr.closeIcon is 458. The
     * same suffix gets a separate number under each prefix, so a lookup must use the prefix that
     * matches.
     */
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
    /**
     * Seven values, 12424 to 12430, starting directly after the Chip_ run ends at 12423. Chip
     * takes the lower numbers because it is a prefix of ChipGroup.
     */
    public static final int ChipGroup_checkedChip = 12424;
    public static final int ChipGroup_chipSpacing = 12425;
    public static final int ChipGroup_chipSpacingHorizontal = 12426;
    public static final int ChipGroup_chipSpacingVertical = 12427;
    public static final int ChipGroup_selectionRequired = 12428;
    public static final int ChipGroup_singleLine = 12429;
    public static final int ChipGroup_singleSelection = 12430;
    /**
     * Two values, 12431 and 12432. attr.border_color and attr.border_width are 301 and 302.
     */
    public static final int CircleImageView_border_color = 12431;
    public static final int CircleImageView_border_width = 12432;
    /**
     * Thirteen mlpb_ values, 12433 to 12445, each one above the last.
     */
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
     * Thirty-seven cpv_ values, 12446 to 12482. The autoText suffixes come first, because u sorts
     * before the b of barColor.
     */
    public static final int CircleProgressView_cpv_autoTextColor = 12446;
    public static final int CircleProgressView_cpv_autoTextSize = 12447;
    public static final int CircleProgressView_cpv_barColor = 12448;
    /**
     * barColor1 to barColor3 land right after barColor (12448), at 12449 to 12451, because
     * barColor is a prefix of each. The three single digits keep numeric order.
     */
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
    /**
     * Three values, 12483 to 12485, one above CircleProgressView_cpv_value. Circle sorts before
     * Circul because e sorts before u.
     */
    public static final int CircularProgressIndicator_indicatorDirectionCircular = 12483;
    public static final int CircularProgressIndicator_indicatorInset = 12484;
    public static final int CircularProgressIndicator_indicatorSize = 12485;
    /**
     * ClockFaceView_ takes 12486 and 12487, and ClockHandView_ takes the next three, ending at
     * 12490. The run that began at 12314 has had no gap up to here.
     */
    public static final int ClockFaceView_clockFaceBackgroundColor = 12486;
    public static final int ClockFaceView_clockNumberTextColor = 12487;
    public static final int ClockHandView_clockHandColor = 12488;
    /**
     * ClockHandView_materialCircleRadius is 12489 and RadialViewGroup_materialCircleRadius is
     * 13681. That is one suffix with two numbers, one per prefix.
     */
    public static final int ClockHandView_materialCircleRadius = 12489;
    public static final int ClockHandView_selectorSize = 12490;
    /**
     * These two longer-prefixed fields are written first but hold 12511 and 12512. That places
     * them after all twenty CollapsingToolbarLayout_ fields below, which take 12491 to 12510.
     * Value order puts the shorter prefix first here, and the run from 12491 to 12512 is complete.
     */
    public static final int CollapsingToolbarLayout_Layout_layout_collapseMode = 12511;
    public static final int CollapsingToolbarLayout_Layout_layout_collapseParallaxMultiplier = 12512;
    /**
     * Twenty values, 12491 to 12510, picking up one above ClockHandView_selectorSize (12490).
     * Counting from here gives 12491 + 19 = 12510 for toolbarId, the twentieth field.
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
    /**
     * This is the last of the twenty plain-prefix fields. It is one below the first Layout_ field
     * written above it, so the pair above must never be moved back to 12491 and 12492.
     */
    public static final int CollapsingToolbarLayout_toolbarId = 12510;
    /**
     * Five values, 12513 to 12517, starting one above 12512. attr's bar_ fields from bar_length to
     * bar_thickness run from 275 to 279.
     */
    public static final int ColorBars_bar_length = 12513;
    public static final int ColorBars_bar_orientation_horizontal = 12514;
    public static final int ColorBars_bar_pointer_halo_radius = 12515;
    public static final int ColorBars_bar_pointer_radius = 12516;
    public static final int ColorBars_bar_thickness = 12517;
    /**
     * Seven values, 12518 to 12524.
     */
    public static final int ColorPicker_color_center_halo_radius = 12518;
    public static final int ColorPicker_color_center_radius = 12519;
    public static final int ColorPicker_color_circle_halo_thickness = 12520;
    public static final int ColorPicker_color_pointer_halo_radius = 12521;
    public static final int ColorPicker_color_pointer_radius = 12522;
    public static final int ColorPicker_color_wheel_radius = 12523;
    public static final int ColorPicker_color_wheel_thickness = 12524;
    /**
     * Ten csb_ values, 12525 to 12534.
     */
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
     * ColorStateListItem_alpha (12535) sorts before the two android_ fields because l sorts before
     * n. The prefix ends at 12537.
     */
    public static final int ColorStateListItem_alpha = 12535;
    public static final int ColorStateListItem_android_alpha = 12536;
    public static final int ColorStateListItem_android_color = 12537;
    /**
     * Twenty values, 12538 to 12557, sorted by suffix, so the img_ field comes first and the
     * visibility_ fields come last.
     */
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
     * Thirty-one values, 12558 to 12588. Sixteen android_ suffixes come first (12558 to 12573),
     * then fifteen btn_ suffixes (12574 to 12588).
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
    /**
     * The btn_ fields of attr, 320 to 334, keep the same order as these 15, each 12254 lower,
     * since 12574 − 320 = 12254.
     */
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
    /**
     * Four values, 12589 to 12592, the last of the first run. No field in this file uses 12593 to
     * 12701, so the next value, 12702, is 110 above this prefix's end.
     */
    public static final int CompoundButton_android_button = 12589;
    public static final int CompoundButton_buttonCompat = 12590;
    public static final int CompoundButton_buttonTint = 12591;
    public static final int CompoundButton_buttonTintMode = 12592;
    /**
     * Forty-seven values, 12702 to 12748, with fourteen android_ suffixes first (12702 to 12715).
     * A value here is its position plus 12701: barrierDirection is the sixteenth field, so it is
     * 12717.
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
    /**
     * constraintSet (12720) comes before constraint_referenced_ids (12721) because S has a lower
     * character code than the underscore.
     */
    public static final int ConstraintLayout_Layout_constraintSet = 12720;
    public static final int ConstraintLayout_Layout_constraint_referenced_ids = 12721;
    /**
     * Eighteen flow_ suffixes, 12722 to 12739, each one above the last.
     */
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
    /**
     * layoutDescription (12740) comes before the layout_ suffixes that start at 12741, because D
     * has a lower code than the underscore.
     */
    public static final int ConstraintLayout_Layout_layoutDescription = 12740;
    public static final int ConstraintLayout_Layout_layout_constrainedHeight = 12741;
    public static final int ConstraintLayout_Layout_layout_constrainedWidth = 12742;
    public static final int ConstraintLayout_Layout_layout_constraintBaseline_creator = 12743;
    public static final int ConstraintLayout_Layout_layout_constraintBaseline_toBaselineOf = 12744;
    public static final int ConstraintLayout_Layout_layout_constraintBottom_creator = 12745;
    public static final int ConstraintLayout_Layout_layout_constraintBottom_toBottomOf = 12746;
    public static final int ConstraintLayout_Layout_layout_constraintBottom_toTopOf = 12747;
    /**
     * This is the highest value of the second run, 12748. The next styleable value is 13648, so
     * 899 numbers, 12749 to 13647, are used by no field in this file.
     */
    public static final int ConstraintLayout_Layout_layout_constraintCircle = 12748;
    /**
     * Values in this block run from 13648 to 13995 with no gap and no repeat. That is 348
     * constants, one per declaration. A new constant given a value inside that range would equal
     * an existing one, so two names would share an int. Any switch using both as case labels would
     * then fail to compile as a duplicate label.
     */
    public static final int PagerSlidingTabStrip_pstsTabBackground = 13648;

    /**
     * This is the second field of the run that opens at 13648. From here to the end of this class,
     * every number up to 14486 is used exactly once, 839 values in all, though not always in
     * written order.
     */
    public static final int PagerSlidingTabStrip_pstsTabMarginRight = 13649;

    public static final int PagerSlidingTabStrip_pstsTabPaddingLeftRight = 13650;

    public static final int PagerSlidingTabStrip_pstsTextAllCaps = 13651;

    public static final int PagerSlidingTabStrip_pstsUnderlineColor = 13652;

    public static final int PagerSlidingTabStrip_pstsUnderlineHeight = 13653;

    /**
     * Sixteen values, 13654 to 13669, starting one above the last PagerSlidingTabStrip_ field.
     * PagerS sorts before PagerT.
     */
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
     * PopupWindow_ takes 13670 to 13672, and the longer PopupWindowBackgroundState_ prefix takes
     * the next number, 13673. PopupWindow_android_popupBackground (13671) and
     * Spinner_android_popupBackground (13893) are different numbers for the same suffix.
     */
    public static final int PopupWindow_android_popupAnimationStyle = 13670;

    public static final int PopupWindow_android_popupBackground = 13671;

    public static final int PopupWindow_overlapAnchor = 13672;

    public static final int PopupWindowBackgroundState_state_above_anchor = 13673;

    /**
     * Two values, 13674 and 13675. The vc_pathData suffix is 13675 here, while
     * VectorDrawableClipPath_vc_pathData is 14344 and VectorDrawablePath_vc_pathData is 14356.
     */
    public static final int PropertyAnimator_android_propertyName = 13674;

    public static final int PropertyAnimator_vc_pathData = 13675;

    /**
     * Five values, 13676 to 13680.
     */
    public static final int PropertySet_android_alpha = 13676;

    public static final int PropertySet_android_visibility = 13677;

    public static final int PropertySet_layout_constraintTag = 13678;

    public static final int PropertySet_motionProgress = 13679;

    public static final int PropertySet_visibilityMode = 13680;

    /**
     * Single value, 13681. Compare ClockHandView_materialCircleRadius at 12489.
     */
    public static final int RadialViewGroup_materialCircleRadius = 13681;

    /**
     * Seven rbd_ values, 13682 to 13688.
     */
    public static final int RadioButtonDrawable_rbd_animDuration = 13682;

    public static final int RadioButtonDrawable_rbd_height = 13683;

    public static final int RadioButtonDrawable_rbd_innerRadius = 13684;

    public static final int RadioButtonDrawable_rbd_radius = 13685;

    public static final int RadioButtonDrawable_rbd_strokeColor = 13686;

    public static final int RadioButtonDrawable_rbd_strokeSize = 13687;

    public static final int RadioButtonDrawable_rbd_width = 13688;

    /**
     * RangeSlider_ takes 13689 and 13690, RecycleListView_ takes 13691 and 13692, and
     * RecyclerView_ takes twelve values from 13693 to 13704. RecycleListView sorts first because L
     * has a lower code than r.
     */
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

    /**
     * One value, 13705.
     */
    public static final int RefreshView_type = 13705;

    /**
     * Seven rb_ values, 13706 to 13712.
     */
    public static final int RippleBackground_rb_color = 13706;

    public static final int RippleBackground_rb_duration = 13707;

    public static final int RippleBackground_rb_radius = 13708;

    public static final int RippleBackground_rb_rippleAmount = 13709;

    public static final int RippleBackground_rb_scale = 13710;

    public static final int RippleBackground_rb_strokeWidth = 13711;

    public static final int RippleBackground_rb_type = 13712;

    /**
     * Twenty-one rd_ values, 13713 to 13733, sorted by suffix. That order interleaves corner radii
     * and paddings: bottomLeftCornerRadius is 13715, bottomPadding is 13716 and
     * bottomRightCornerRadius is 13717.
     */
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

    /**
     * Eight rsv_ values, 13734 to 13741. inner_text (13737) sorts after innerSize (13736) because
     * S has a lower code than the underscore.
     */
    public static final int RippleSpreadView_rsv_innerAnimDuration = 13734;

    public static final int RippleSpreadView_rsv_innerCircleColor = 13735;

    public static final int RippleSpreadView_rsv_innerSize = 13736;

    public static final int RippleSpreadView_rsv_inner_text = 13737;

    public static final int RippleSpreadView_rsv_inner_text_color = 13738;

    public static final int RippleSpreadView_rsv_outAnimDuration = 13739;

    public static final int RippleSpreadView_rsv_outCircleColor = 13740;

    public static final int RippleSpreadView_rsv_outSize = 13741;

    /**
     * RippleView_ also uses rd_ in its suffixes, but its two values, 13742 and 13743, follow
     * RippleSpreadView_, not RippleDrawable_. The prefix before the suffix decides the position.
     */
    public static final int RippleView_rd_enable = 13742;

    public static final int RippleView_rd_style = 13743;

    /**
     * ScrimInsetsFrameLayout_ has one value, 13744, and ScrollingViewBehavior_Layout_ has the
     * next, 13745. i sorts before o.
     */
    public static final int ScrimInsetsFrameLayout_insetForeground = 13744;

    public static final int ScrollingViewBehavior_Layout_behavior_overlapTop = 13745;

    /**
     * Seventeen values, 13746 to 13762, with four android_ suffixes first.
     */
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

    /**
     * Five values, 13763 to 13767, starting one above SearchView_voiceIcon (13762), since
     * SearchView is a prefix of SearchViewLayout.
     */
    public static final int SearchViewLayout_defaultPadding = 13763;

    public static final int SearchViewLayout_ismoveExpandedY = 13764;

    public static final int SearchViewLayout_moveFromHeight = 13765;

    public static final int SearchViewLayout_moveToHeight = 13766;

    public static final int SearchViewLayout_searchViewBackground = 13767;

    /**
     * Twenty-one dsb_ values, 13768 to 13788. progressColor (13778) sorts before progress_type
     * (13779) because C has a lower code than the underscore.
     */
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

    public static final int SeekBar_dsb_progress_type = 13779;

    public static final int SeekBar_dsb_rippleColor = 13780;

    public static final int SeekBar_dsb_scrubberHeight = 13781;

    public static final int SeekBar_dsb_step = 13782;

    public static final int SeekBar_dsb_thumbColor = 13783;

    public static final int SeekBar_dsb_thumbShadowColor = 13784;

    public static final int SeekBar_dsb_thumbSize = 13785;

    public static final int SeekBar_dsb_trackColor = 13786;

    public static final int SeekBar_dsb_trackHeight = 13787;

    public static final int SeekBar_dsb_value = 13788;

    /**
     * These eleven fields are written ahead of ShapeAppearance_ but hold 13799 to 13809. The ten
     * ShapeAppearance_ fields written after them hold 13789 to 13798. Value order compares ShapeA
     * with Shapea by character code, and A comes first.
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
     * Ten values, 13789 to 13798, starting one above SeekBar_dsb_value (13788). ShineTextView_
     * continues from 13810, one above ShapeableImageView_strokeWidth.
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

    /**
     * Eight values, 13810 to 13817, with the bg suffixes before the outer ones.
     */
    public static final int ShineTextView_bgShadowColor = 13810;

    public static final int ShineTextView_bgShadowDx = 13811;

    public static final int ShineTextView_bgShadowDy = 13812;

    public static final int ShineTextView_bgShadowRadius = 13813;

    public static final int ShineTextView_outerShadowColor = 13814;

    public static final int ShineTextView_outerShadowDx = 13815;

    public static final int ShineTextView_outerShadowDy = 13816;

    public static final int ShineTextView_outerShadowRadius = 13817;

    /**
     * Three values, 13818 to 13820.
     */
    public static final int SignInButton_buttonSize = 13818;

    public static final int SignInButton_colorScheme = 13819;

    public static final int SignInButton_scopeUris = 13820;

    /**
     * Thirty-one values, 13821 to 13851, each one above the last. The attr fields for the first
     * four suffixes are 179, 180, 181 and 260, so attr numbers do not keep the consecutive spacing
     * seen here.
     */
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

    /**
     * The round suffixes run from 13837 to 13847 by name, so roundBottomEnd, roundBottomLeft,
     * roundBottomRight and roundBottomStart are 13838 to 13841.
     */
    public static final int SimpleDraweeView_roundAsCircle = 13837;

    public static final int SimpleDraweeView_roundBottomEnd = 13838;

    public static final int SimpleDraweeView_roundBottomLeft = 13839;

    public static final int SimpleDraweeView_roundBottomRight = 13840;

    public static final int SimpleDraweeView_roundBottomStart = 13841;

    public static final int SimpleDraweeView_roundTopEnd = 13842;

    public static final int SimpleDraweeView_roundTopLeft = 13843;

    public static final int SimpleDraweeView_roundTopRight = 13844;

    public static final int SimpleDraweeView_roundTopStart = 13845;

    public static final int SimpleDraweeView_roundWithOverlayColor = 13846;

    public static final int SimpleDraweeView_roundedCornerRadius = 13847;

    public static final int SimpleDraweeView_roundingBorderColor = 13848;

    public static final int SimpleDraweeView_roundingBorderPadding = 13849;

    public static final int SimpleDraweeView_roundingBorderWidth = 13850;

    public static final int SimpleDraweeView_viewAspectRatio = 13851;

    /**
     * One value, 13852.
     */
    public static final int SingleChooseBar_scb_background_theme_color = 13852;

    /**
     * Twenty-two values, 13853 to 13874, with five android_ suffixes first.
     */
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

    /**
     * tickColor, tickColorActive and tickColorInactive are 13867 to 13869, and trackColor follows
     * the same pattern at 13871 to 13873. A shorter name sorts before any name it is a prefix of.
     */
    public static final int Slider_tickColor = 13867;

    public static final int Slider_tickColorActive = 13868;

    public static final int Slider_tickColorInactive = 13869;

    public static final int Slider_tickVisible = 13870;

    public static final int Slider_trackColor = 13871;

    public static final int Slider_trackColorActive = 13872;

    public static final int Slider_trackColorInactive = 13873;

    public static final int Slider_trackHeight = 13874;

    /**
     * Snackbar_ takes 13875 to 13877, and SnackbarLayout_ takes eight values, 13878 to 13885.
     */
    public static final int Snackbar_snackbarButtonStyle = 13875;

    public static final int Snackbar_snackbarStyle = 13876;

    public static final int Snackbar_snackbarTextViewStyle = 13877;

    public static final int SnackbarLayout_actionTextColorAlpha = 13878;

    public static final int SnackbarLayout_android_maxWidth = 13879;

    public static final int SnackbarLayout_animationMode = 13880;

    public static final int SnackbarLayout_backgroundOverlayColorAlpha = 13881;

    /**
     * SnackbarLayout_backgroundTint is 13882. The same suffix is 14281 under Tooltip_, 14394 under
     * View_ and 14400 under ViewBackgroundHelper_.
     */
    public static final int SnackbarLayout_backgroundTint = 13882;

    public static final int SnackbarLayout_backgroundTintMode = 13883;

    public static final int SnackbarLayout_elevation = 13884;

    public static final int SnackbarLayout_maxActionInlineWidth = 13885;

    /**
     * Fourteen values, 13886 to 13899. Spinner_android_prompt (13894) and Spinner_prompt (13898)
     * are two distinct keys inside one prefix.
     */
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
     * State_ takes 13900 and 13901. The longer StateListDrawable_, StateListDrawableItem_ and
     * StateSet_ prefixes follow with 13902 to 13909.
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

    /**
     * Eighteen values, 13910 to 13927.
     */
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

    /**
     * Twenty ksw values, 13928 to 13947.
     */
    public static final int SwitchButton_kswAnimationDuration = 13928;

    public static final int SwitchButton_kswBackColor = 13929;

    public static final int SwitchButton_kswBackDrawable = 13930;

    public static final int SwitchButton_kswBackMeasureRatio = 13931;

    public static final int SwitchButton_kswBackRadius = 13932;

    public static final int SwitchButton_kswFadeBack = 13933;

    public static final int SwitchButton_kswTextMarginH = 13934;

    /**
     * kswTextOff (13935) precedes kswTextOn (13936) because f sorts before n.
     */
    public static final int SwitchButton_kswTextOff = 13935;

    public static final int SwitchButton_kswTextOn = 13936;

    public static final int SwitchButton_kswThumbColor = 13937;

    public static final int SwitchButton_kswThumbDrawable = 13938;

    public static final int SwitchButton_kswThumbHeight = 13939;

    /**
     * kswThumbMargin (13940) is followed by its Bottom, Left, Right and Top forms at 13941 to
     * 13944, in alphabetical order.
     */
    public static final int SwitchButton_kswThumbMargin = 13940;

    public static final int SwitchButton_kswThumbMarginBottom = 13941;

    public static final int SwitchButton_kswThumbMarginLeft = 13942;

    public static final int SwitchButton_kswThumbMarginRight = 13943;

    public static final int SwitchButton_kswThumbMarginTop = 13944;

    public static final int SwitchButton_kswThumbRadius = 13945;

    public static final int SwitchButton_kswThumbWidth = 13946;

    public static final int SwitchButton_kswTintColor = 13947;

    /**
     * Fourteen values, 13948 to 13961, with three android_ suffixes first.
     */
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

    /**
     * Six si_ values, 13962 to 13967.
     */
    public static final int SwitchIconView_si_animation_duration = 13962;

    public static final int SwitchIconView_si_disabled_alpha = 13963;

    public static final int SwitchIconView_si_disabled_color = 13964;

    public static final int SwitchIconView_si_enabled = 13965;

    public static final int SwitchIconView_si_no_dash = 13966;

    public static final int SwitchIconView_si_tint_color = 13967;

    /**
     * SwitchMaterial_ has one value, 13968, and TabItem_ has three, 13969 to 13971.
     */
    public static final int SwitchMaterial_useMaterialThemeColors = 13968;

    public static final int TabItem_android_icon = 13969;

    public static final int TabItem_android_layout = 13970;

    public static final int TabItem_android_text = 13971;

    /**
     * This prefix opens at 13972 and runs past 13995 to 13997, twenty-six values in all.
     */
    public static final int TabLayout_tabBackground = 13972;

    public static final int TabLayout_tabContentStart = 13973;

    public static final int TabLayout_tabGravity = 13974;

    public static final int TabLayout_tabIconTint = 13975;

    public static final int TabLayout_tabIconTintMode = 13976;

    public static final int TabLayout_tabIndicator = 13977;

    /**
     * tabIndicatorAnimationDuration (13978) and tabIndicatorAnimationMode (13979) sit in name
     * order, D before M.
     */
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
     * This is the highest value in this block, 13995. The 348 declarations from 13648 up to here
     * are exactly enough to fill the range with none left over.
     */
    public static final int TabLayout_tabTextAppearance = 13995;
    /**
     * This field is 13996, one above tabTextAppearance, and the next is 13997, so the TabLayout_
     * values continue beyond 13995 with no gap.
     */
    public static final int TabLayout_tabTextColor = 13996;

    public static final int TabLayout_tabUnboundedRipple = 13997;

    /**
     * Twenty-two values, 13998 to 14019. Seventeen android_ suffixes come first (13998 to 14014),
     * then five others.
     */
    public static final int TextAppearance_android_elegantTextHeight = 13998;

    public static final int TextAppearance_android_fontFamily = 13999;

    public static final int TextAppearance_android_fontFeatureSettings = 14000;

    public static final int TextAppearance_android_letterSpacing = 14001;

    public static final int TextAppearance_android_shadowColor = 14002;

    public static final int TextAppearance_android_shadowDx = 14003;

    public static final int TextAppearance_android_shadowDy = 14004;

    public static final int TextAppearance_android_shadowRadius = 14005;

    /**
     * android_textAllCaps (14006) and textAllCaps (14017) are separate keys in this prefix, eleven
     * apart.
     */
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

    /**
     * One value, 14020. TextInputLayout_ follows with sixty-five values, 14021 to 14085.
     */
    public static final int TextInputEditText_textInputLayoutFocusedRectEnabled = 14020;

    /**
     * First of sixty-five values, 14021 to 14085, with five android_ suffixes first. Counting from
     * here gives a value: boxBackgroundColor is the sixth field, so it is 14021 + 5 = 14026.
     */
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

    /**
     * The endIcon suffixes take 14043 to 14048. The errorIcon suffixes and startIcon suffixes keep
     * the same shape further on.
     */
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
     * This field is written before the TextView_ fields but holds 14131, above all forty-five of
     * them (14086 to 14130). TextView sorts before the longer TextViewAppearance in value order.
     */
    public static final int TextViewAppearance_android_textAppearance = 14131;

    /**
     * Forty-five values, 14086 to 14130, starting one above TextInputLayout_suffixTextColor
     * (14085).
     */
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

    /**
     * TextView_tv_fontFamily (14130) and TextAppearance_tv_fontFamily (14019) are different
     * numbers for one suffix.
     */
    public static final int TextView_tv_fontFamily = 14130;

    /**
     * One value, 14132, one above TextViewAppearance_android_textAppearance.
     */
    public static final int ThemableView_v_styleId = 14132;

    /**
     * The three ThemeEnforcement_ fields are written first but hold 14242 to 14244. That places
     * them above all 109 Theme_ fields below, which take 14133 to 14241, and Toolbar_ picks up at
     * 14245.
     */
    public static final int ThemeEnforcement_android_textAppearance = 14242;

    public static final int ThemeEnforcement_enforceMaterialTheme = 14243;

    public static final int ThemeEnforcement_enforceTextAppearance = 14244;

    /**
     * First of 109 values, 14133 to 14241. The two android_ suffixes are not at the front here.
     * windowAnimationStyle is 14168 and windowIsFloating is 14169, placed between alertDialogTheme
     * and autoCompleteTextViewStyle in name order.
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

    /**
     * Theme_colorAccent (14181) is a different number from attr.colorAccent (473). Each class
     * numbers the name on its own.
     */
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

    /**
     * This is the last Theme_ value, 14241. The ThemeEnforcement_ values written above take 14242
     * to 14244.
     */
    public static final int Theme_windowNoTitle = 14241;

    /**
     * Thirty values, 14245 to 14274. titleMargin (14267) comes before the four sides, and
     * titleMargins (14272) comes after them, because s has a higher code than B, E, S and T.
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
     * Seven values, 14275 to 14281.
     */
    public static final int Tooltip_android_layout_margin = 14275;

    public static final int Tooltip_android_minHeight = 14276;

    public static final int Tooltip_android_minWidth = 14277;

    public static final int Tooltip_android_padding = 14278;

    public static final int Tooltip_android_text = 14279;

    public static final int Tooltip_android_textAppearance = 14280;

    public static final int Tooltip_backgroundTint = 14281;

    /**
     * Three values, 14282 to 14284.
     */
    public static final int TouchImageView_offsetTranslateTop = 14282;

    public static final int TouchImageView_offsetTranslateX = 14283;

    public static final int TouchImageView_offsetTranslateY = 14284;

    /**
     * Eleven values, 14285 to 14295, all android_ suffixes.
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
     * Eleven values, 14296 to 14306.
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

    /**
     * Twenty-two values, 14307 to 14328, with the two android_ suffixes before the item suffixes.
     */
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
     * Five values, 14329 to 14333.
     */
    public static final int Variant_constraints = 14329;

    public static final int Variant_region_heightLessThan = 14330;

    public static final int Variant_region_heightMoreThan = 14331;

    public static final int Variant_region_widthLessThan = 14332;

    public static final int Variant_region_widthMoreThan = 14333;

    /**
     * This is the first VectorDrawable_ value, 14334. The prefix holds nine values, 14334 to
     * 14342, written in two parts: five here, then four after the VectorDrawablePath_ fields. The
     * longer ClipPath, Group and Path prefixes are written between the two parts while taking the
     * higher values 14343 to 14365.
     */
    public static final int VectorDrawable_android_alpha = 14334;

    public static final int VectorDrawable_android_height = 14335;

    public static final int VectorDrawable_android_name = 14336;

    public static final int VectorDrawable_android_width = 14337;

    public static final int VectorDrawable_vc_autoMirrored = 14338;

    /**
     * VectorDrawable_vc_autoMirrored is 14338, and VectorDrawableClipPath_android_name is 14343.
     * The numbers between those two are not used by any field in this block. This shows the values
     * are not packed densely. Counting from a group's first field by position would give wrong
     * codes.
     */
    public static final int VectorDrawableClipPath_android_name = 14343;

    /**
     * The ClipPath values are 14343 and 14344. VectorDrawableGroup_ follows with eight values,
     * 14345 to 14352.
     */
    public static final int VectorDrawableClipPath_vc_pathData = 14344;

    /**
     * Eight values, 14345 to 14352, with the vc_ suffixes after the android_ ones.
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
     * The VectorDrawablePath_ group is the last range in this block, 14353 to 14365. Its vc_
     * attributes are keyed separately from the android_ ones, just as in the other groups.
     */
    public static final int VectorDrawablePath_android_name = 14353;

    /**
     * Thirteen values belong to this prefix, 14353 to 14365, counting the android_name field just
     * above.
     */
    public static final int VectorDrawablePath_vc_fillAlpha = 14354;

    public static final int VectorDrawablePath_vc_fillColor = 14355;

    public static final int VectorDrawablePath_vc_pathData = 14356;

    public static final int VectorDrawablePath_vc_strokeAlpha = 14357;

    public static final int VectorDrawablePath_vc_strokeColor = 14358;

    public static final int VectorDrawablePath_vc_strokeLineCap = 14359;

    public static final int VectorDrawablePath_vc_strokeLineJoin = 14360;

    public static final int VectorDrawablePath_vc_strokeMiterLimit = 14361;

    public static final int VectorDrawablePath_vc_strokeWidth = 14362;

    /**
     * trimPathEnd, trimPathOffset and trimPathStart take 14363 to 14365 in name order, E, O, S.
     */
    public static final int VectorDrawablePath_vc_trimPathEnd = 14363;

    public static final int VectorDrawablePath_vc_trimPathOffset = 14364;

    /**
     * This is the highest value in this block, 14365. All values stay far below the int limit, so
     * none of them can overflow.
     */
    public static final int VectorDrawablePath_vc_trimPathStart = 14365;
    /**
     * The VectorDrawable values stop at 14342 and the next value in this block is 14366. The
     * numbers 14343 to 14365 belong to no field here.
     */
    public static final int VectorDrawable_vc_tint = 14339;

    /**
     * This field and the next two, together with vc_tint just above at 14339, are the
     * VectorDrawable_ values 14339 to 14342. They complete that prefix after vc_autoMirrored
     * (14338). Every number from 14339 to 14365 is used once: 14339 to 14342 here, and 14343 to
     * 14365 by the ClipPath, Group and Path fields written above.
     */
    public static final int VectorDrawable_vc_tintMode = 14340;

    public static final int VectorDrawable_vc_viewportHeight = 14341;

    public static final int VectorDrawable_vc_viewportWidth = 14342;

    /**
     * The ViewBackgroundHelper_, ViewPager2_ and ViewStubCompat_ fields are written before View_
     * but hold 14399 to 14405, above all thirty-three View_ values (14366 to 14398).
     */
    public static final int ViewBackgroundHelper_android_background = 14399;

    public static final int ViewBackgroundHelper_backgroundTint = 14400;

    public static final int ViewBackgroundHelper_backgroundTintMode = 14401;

    /**
     * One value, 14402.
     */
    public static final int ViewPager2_android_orientation = 14402;

    /**
     * Three values, 14403 to 14405, the last before XDialog_ begins at 14406.
     */
    public static final int ViewStubCompat_android_id = 14403;

    public static final int ViewStubCompat_android_inflatedId = 14404;

    public static final int ViewStubCompat_android_layout = 14405;

    /**
     * First of thirty-three View_ values, 14366 to 14398. They follow suffix order by value, but
     * four are written out of place, so reading them top to bottom skips numbers and comes back to
     * them.
     */
    public static final int View_android_background = 14366;

    /**
     * View_android_backgroundTint (14367) and View_backgroundTint (14394) are two distinct keys in
     * this one prefix.
     */
    public static final int View_android_backgroundTint = 14367;

    public static final int View_android_backgroundTintMode = 14368;

    public static final int View_android_elevation = 14369;

    public static final int View_android_fadeScrollbars = 14370;

    public static final int View_android_fadingEdgeLength = 14371;

    /**
     * 14372 is skipped here. It belongs to View_android_focusable, written near the end of this
     * prefix.
     */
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

    /**
     * 14392 is skipped here. It belongs to View_android_theme, written a few fields later.
     */
    public static final int View_android_visibility = 14393;

    public static final int View_backgroundTint = 14394;

    public static final int View_backgroundTintMode = 14395;

    /**
     * This field sits at 14392, between textDirection (14391) and visibility (14393) in value
     * order. View_theme at 14398 is a separate key.
     */
    public static final int View_android_theme = 14392;

    /**
     * 14372 falls between fadingEdgeLength (14371) and layoutDirection (14373) in value order.
     */
    public static final int View_android_focusable = 14372;

    /**
     * paddingStart is written before paddingEnd, but paddingEnd has the lower value, 14396,
     * because E sorts before S.
     */
    public static final int View_paddingStart = 14397;

    public static final int View_paddingEnd = 14396;

    /**
     * This is the highest View_ value, 14398. The ViewBackgroundHelper_ values written above start
     * one higher, at 14399.
     */
    public static final int View_theme = 14398;

    /**
     * These two longer-prefixed fields are written first but hold 14441 and 14442. That is above
     * the thirty-five dialog_ fields below, which take 14406 to 14440.
     */
    public static final int XDialog_MDRootLayout_md_reduce_padding_no_title_no_buttons = 14441;

    public static final int XDialog_Preference_useStockLayout = 14442;

    /**
     * First of thirty-five values, 14406 to 14440, starting one above
     * ViewStubCompat_android_layout (14405).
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

    /**
     * button_background_color (14415) follows btn_stacked_middle_selector (14414) because t sorts
     * before u.
     */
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

    /**
     * The md_btn_ selectors, 14428 to 14431, sort after list_selector (14427) and before
     * medium_font (14432), because d has a lower code than e.
     */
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

    /**
     * This is the last dialog_ value, 14440, one below the first field written at the top of this
     * prefix.
     */
    public static final int XDialog_dialog_widget_color = 14440;

    /**
     * Prefixes from here to the end of this class start with a lower-case letter. They follow
     * every upper-case prefix in both text and value, since lower-case letters have higher
     * character codes. This prefix holds twenty-two values, 14443 to 14464.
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
     * Four values, 14465 to 14468. The six-field prefix that follows repeats four of these
     * suffixes with other numbers: its hint entry is 14469, not 14465.
     */
    public static final int inputBox_ali_sdk_openaccount_attrs_hint = 14465;

    public static final int inputBox_ali_sdk_openaccount_attrs_inputType = 14466;

    public static final int inputBox_ali_sdk_openaccount_attrs_input_maxLength = 14467;

    public static final int inputBox_ali_sdk_openaccount_attrs_leftIconText = 14468;

    /**
     * Six values, 14469 to 14474.
     */
    public static final int inputHistory_ali_sdk_openaccount_attrs_hint = 14469;

    public static final int inputHistory_ali_sdk_openaccount_attrs_historyViewId = 14470;

    public static final int inputHistory_ali_sdk_openaccount_attrs_inputType = 14471;

    public static final int inputHistory_ali_sdk_openaccount_attrs_input_maxLength = 14472;

    public static final int inputHistory_ali_sdk_openaccount_attrs_leftIconText = 14473;

    public static final int inputHistory_ali_sdk_openaccount_attrs_storeKey = 14474;

    /**
     * Seven values, 14475 to 14481.
     */
    public static final int pickerview_wheelview_dividerColor = 14475;

    public static final int pickerview_wheelview_dividerWidth = 14476;

    public static final int pickerview_wheelview_gravity = 14477;

    public static final int pickerview_wheelview_lineSpacingMultiplier = 14478;

    public static final int pickerview_wheelview_textColorCenter = 14479;

    public static final int pickerview_wheelview_textColorOut = 14480;

    public static final int pickerview_wheelview_textSize = 14481;

    /**
     * Two values, 14482 and 14483.
     */
    public static final int ratateImage_color = 14482;

    public static final int ratateImage_duration = 14483;

    /**
     * Three values, 14484 to 14486, the top of the styleable range.
     */
    public static final int recycler_swipe_SwipeMenuLayout_contentViewId = 14484;

    public static final int recycler_swipe_SwipeMenuLayout_leftViewId = 14485;

    /**
     * This is the highest value in this block, 14486. Because these fields are constant
     * expressions, they can serve as switch case labels. If two of them ever share a value, a
     * switch that uses both will no longer compile.
     */
    public static final int recycler_swipe_SwipeMenuLayout_rightViewId = 14486;
  }

  /**
   * Holds 194 constants, 10879 to 11072, each one above the field written before it. So a value
   * equals 10879 plus the field's position counted from zero. The lowest, 10879, is one above the
   * highest string value, 0x2a7e (10878).
   */
  public static final class style {
    public static final int AbStyle = 10879;

    public static final int AccountDevice = 10880;

    public static final int ActionSheetDialogAnimation = 10881;

    /**
     * Activity_Translucent (10882) precedes AlertDialog_AppCompat (10883) because c sorts before
     * l.
     */
    public static final int Activity_Translucent = 10882;

    public static final int AlertDialog_AppCompat = 10883;

    public static final int AlertDialog_AppCompat_Light = 10884;

    public static final int AliUserMaterialAppThemeBase = 10885;

    public static final int AndroidThemeColorAccentYellow = 10886;

    /**
     * AnimBottom (10887) comes before the Animation_ names (10888 to 10895) because B has a lower
     * code than a.
     */
    public static final int AnimBottom = 10887;

    public static final int Animation_AppCompat_Dialog = 10888;

    public static final int Animation_AppCompat_DropDownUp = 10889;

    public static final int Animation_AppCompat_Tooltip = 10890;

    public static final int Animation_CocoaDialog_ActionSheet = 10891;

    public static final int Animation_Design_BottomSheetDialog = 10892;

    public static final int Animation_MaterialComponents_BottomSheetDialog = 10893;

    public static final int Animation_OnScreenHint = 10894;

    public static final int Animation_OnScreenToast = 10895;

    /**
     * The AppImage names take 10896 to 10906. AppImage itself comes first, and each underscored
     * variant follows in name order.
     */
    public static final int AppImage = 10896;

    public static final int AppImage_ActionButton = 10897;

    public static final int AppImage_Button = 10898;

    public static final int AppImage_Button_Background = 10899;

    public static final int AppImage_Icon = 10900;

    public static final int AppImage_ImportantIcon = 10901;

    public static final int AppImage_MajorIcon = 10902;

    public static final int AppImage_MinorIcon = 10903;

    public static final int AppImage_Power = 10904;

    /**
     * AppImage_Power_Off (10905) sorts right after AppImage_Power (10904) because the shorter name
     * is a prefix of it.
     */
    public static final int AppImage_Power_Off = 10905;

    public static final int AppImage_StaticIcon = 10906;

    public static final int AppPopupAnim = 10907;

    /**
     * Forty AppText names, 10908 to 10947. Variants such as AppText_Light_Bold and
     * AppText_Main_Small_Bold sit directly after their shorter base names for the same prefix
     * reason.
     */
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
     * AppTheme and its four variants take 10948 to 10952.
     */
    public static final int AppTheme = 10948;

    public static final int AppTheme_Base = 10949;

    public static final int AppTheme_FullScreen = 10950;

    public static final int AppTheme_Launcher = 10951;

    public static final int AppTheme_Translucent = 10952;

    /**
     * BaseAppTheme (10953) and BaseFullScreenAppTheme (10954) come before every Base_ name,
     * because A and F have lower codes than the underscore. The Base_ names then run from 10955 to
     * the end of this class.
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
     * Base_DialogWindowTitleBackground_AppCompat (10961) precedes Base_DialogWindowTitle_AppCompat
     * (10962). At the point where the two names differ, B has a lower code than the underscore.
     */
    public static final int Base_DialogWindowTitleBackground_AppCompat = 10961;

    public static final int Base_DialogWindowTitle_AppCompat = 10962;

    public static final int Base_MaterialAlertDialog_MaterialComponents_Title_Icon = 10963;

    public static final int Base_MaterialAlertDialog_MaterialComponents_Title_Panel = 10964;

    public static final int Base_MaterialAlertDialog_MaterialComponents_Title_Text = 10965;

    /**
     * The Base_TextAppearance_AppCompat names take 10966 to 11010. Display1 to Display4 sit in
     * numeric order because each differs only in its last digit.
     */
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

    /**
     * These four names, 11011 to 11014, follow the AppCompat ones because M sorts after A. The
     * Base_TextAppearance_Widget_ names follow at 11015.
     */
    public static final int Base_TextAppearance_MaterialComponents_Badge = 11011;

    public static final int Base_TextAppearance_MaterialComponents_Button = 11012;

    public static final int Base_TextAppearance_MaterialComponents_Headline6 = 11013;

    public static final int Base_TextAppearance_MaterialComponents_Subtitle2 = 11014;

    public static final int Base_TextAppearance_Widget_AppCompat_ExpandedMenu_Item = 11015;

    public static final int Base_TextAppearance_Widget_AppCompat_Toolbar_Subtitle = 11016;

    public static final int Base_TextAppearance_Widget_AppCompat_Toolbar_Title = 11017;

    /**
     * The Base_ThemeOverlay_ names, 11018 to 11029, come before the Base_Theme_ names that start
     * at 11030, because O has a lower code than the underscore.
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

    /**
     * The Base_Theme_ names from here take 11030 to 11062.
     */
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

    /**
     * The Base_V11_, Base_V12_ and Base_V14_ names, 11063 to 11072, sort by the digits after V,
     * compared as text.
     */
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
     * This is the highest style value, 11072. The lowest styleable value, 12314, is 1242 higher,
     * and no field in this file uses the numbers between them.
     */
    public static final int Base_V14_Theme_MaterialComponents = 11072;
  }

  /**
   * Holds 793 constants, 0x2766 to 0x2a7e (10086 to 10878), each one above the field before it.
   * The first part writes each value in short hex with a trailing copy in eight-digit form. From
   * ty_home_tip_refresh_start on, the eight-digit form is the literal itself. Java reads 0x2922
   * and 0x00002922 as the same int, since leading zeros do not change a hex literal.
   */
  public static final class string {
    /**
     * 0x2766 works out to 2·4096 + 7·256 + 6·16 + 6 = 10086, the lowest string value. The numbers
     * 8301 to 10085, between plurals and this class, are used by no field in this file.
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
    /**
     * scene_repeat_default_once is 0x2778, eighteen above the first field. Each later value can be
     * checked by the same count from 0x2766.
     */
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
    /**
     * 0x2782 is 10114, which is 28 above 0x2766, so this is the twenty-ninth field of this class.
     */
    public static final int search = 0x2782; // 0x00002782
    public static final int search_again = 0x2783; // 0x00002783
    public static final int search_alog = 0x2784; // 0x00002784
    public static final int search_menu_title = 0x2785; // 0x00002785
    /**
     * select_ names run from 0x2786 to 0x278f and sort by the text after the prefix, so select_bg
     * comes first.
     */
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
    public static final int set_newsinform = 0x2796; // 0x00002796
    public static final int set_not_common_use_device = 0x2797; // 0x00002797
    public static final int set_root = 0x2798; // 0x00002798
    public static final int set_sourcecomponent = 0x2799; // 0x00002799
    /**
     * setting (0x279a) precedes setting_control_tip because it is a prefix of that name. The set_
     * names sort before it because the underscore has a lower code than t.
     */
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
     * The seven single_week_ names sort by the spelled-out number. Their values therefore run
     * five, four, one, seven, six, three, two, from 0x27ae to 0x27b4, and single_week_one is
     * 0x27b0, not the first. Pick these by name, never by adding an offset to one of them.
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
    /**
     * Forty-six smart_lock_ names, 0x27b7 to 0x27e4.
     */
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
    /**
     * somebody (0x27e5) and start (0x27e6) follow the smart_lock_ names with no gap.
     */
    public static final int somebody = 0x27e5; // 0x000027e5
    public static final int start = 0x27e6; // 0x000027e6
    public static final int start_download = 0x27e7; // 0x000027e7
    public static final int start_download_hint = 0x27e8; // 0x000027e8
    public static final int start_downloading = 0x27e9; // 0x000027e9
    public static final int start_record = 0x27ea; // 0x000027ea
    public static final int start_smart_life = 0x27eb; // 0x000027eb
    public static final int start_time_not_bigger_end_time = 0x27ec; // 0x000027ec
    public static final int state_abnormal = 0x27ed; // 0x000027ed
    /**
     * 0x27ee is 10222, 136 above the first string value.
     */
    public static final int status_bar_notification_info_overflow = 0x27ee; // 0x000027ee
    public static final int stop_record = 0x27ef; // 0x000027ef
    public static final int submit = 0x27f0; // 0x000027f0
    public static final int success = 0x27f1; // 0x000027f1
    /**
     * sunday is 0x27f2 (10226). The other weekday names shown are thursday 0x2805, tuesday 0x2832
     * and wednesday 0x2a72, so the days do not form a run either.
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
    public static final int temp_unit = 0x27fb; // 0x000027fb
    public static final int temperature_unit = 0x27fc; // 0x000027fc
    public static final int ten_second_to_back = 0x27fd; // 0x000027fd
    public static final int tenant_received = 0x27fe; // 0x000027fe
    public static final int tenant_scan_to_receive = 0x27ff; // 0x000027ff
    /**
     * The text_ names take 0x2800 to 0x2804.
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
    /**
     * Thirteen timer names, from timer (0x2809) to timer_time (0x2815). timer_am is 0x280c and
     * timer_pm is 0x2812; they are apart because each sorts by its own letters.
     */
    public static final int timer = 0x2809; // 0x00002809
    public static final int timer_add_failure = 0x280a; // 0x0000280a
    public static final int timer_add_out_limited = 0x280b; // 0x0000280b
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
    /**
     * tip (0x2816) precedes tip_copy_success, and tips_scan_watch_code comes after all tip_ names
     * at 0x281b, because the underscore has a lower code than s.
     */
    public static final int tip = 0x2816; // 0x00002816
    public static final int tip_copy_success = 0x2817; // 0x00002817
    public static final int tip_get_device_log = 0x2818; // 0x00002818
    public static final int tip_phone_owner_not_exist = 0x2819; // 0x00002819
    public static final int tip_please_authorize_permission = 0x281a; // 0x0000281a
    public static final int tips_scan_watch_code = 0x281b; // 0x0000281b
    /**
     * The title_ names take 0x281c to 0x2823.
     */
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
    /**
     * Eight names sharing one prefix, 0x2834 to 0x283b.
     */
    public static final int tuya_default_panel_cancel = 0x2834; // 0x00002834
    public static final int tuya_default_panel_confirm = 0x2835; // 0x00002835
    public static final int tuya_default_panel_control_failed = 0x2836; // 0x00002836
    public static final int tuya_default_panel_device_bean_get_failed = 0x2837; // 0x00002837
    public static final int tuya_default_panel_dialog_hint = 0x2838; // 0x00002838
    public static final int tuya_default_panel_empty_dev_id = 0x2839; // 0x00002839
    public static final int tuya_default_panel_invalid_dp = 0x283a; // 0x0000283a
    public static final int tuya_default_panel_number_dialog_tip = 0x283b; // 0x0000283b
    public static final int tuya_sdk_common_lang = 0x283c; // 0x0000283c
    public static final int tv_add_clock_time = 0x283d; // 0x0000283d
    /**
     * From here to 0x2a14, every string name begins with ty_. That is 471 values from 0x283e
     * (10302) to 0x2a14 (10772).
     */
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
     * ty_add_share_relation_item1 to item7 are 0x2867 to 0x286d. They are consecutive because the
     * single digits sort in numeric order.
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
    /**
     * ty_cancel is 0x2891 here, and names such as btn_cancel in id are separate fields with
     * unrelated numbers.
     */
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
     * ty_device_network_detect_pre_1 to pre_4 are 0x28cb to 0x28ce.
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
    /**
     * ty_disable (0x28d7) precedes ty_disagree (0x28d8) because b sorts before g.
     */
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
    public static final int ty_ez_connecting_device_note2 = 0x28f3; // 0x000028f3
    public static final int ty_ez_connecting_device_title = 0x28f4; // 0x000028f4
    public static final int ty_ez_connecting_devicei_note1 = 0x28f5; // 0x000028f5
    public static final int ty_ez_current_no_wifi = 0x28f6; // 0x000028f6
    public static final int ty_ez_current_wifi = 0x28f7; // 0x000028f7
    public static final int ty_ez_current_wifi_android = 0x28f8; // 0x000028f8
    public static final int ty_ez_deselect = 0x28f9; // 0x000028f9
    public static final int ty_ez_help = 0x28fa; // 0x000028fa
    public static final int ty_ez_init_comfirm = 0x28fb; // 0x000028fb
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
    /**
     * 0x2920 is 10528. Two more ty_home_tip_ names follow before the literals switch to the
     * eight-digit form.
     */
    public static final int ty_home_tip_refresh_over = 0x2920; // 0x00002920
    /**
     * This is the highest id in the block, 0x2921. Any id outside 0x2766 to 0x2921 is not a
     * member of this block.
     */
    public static final int ty_home_tip_refresh_release = 0x2921; // 0x00002921
    /**
     * Lowest value in this block. A field added ahead of it, or between two others, needs
     * every later value raised by one to keep the run gapless. Reusing a number already
     * present would make two names indistinguishable to any code that compares them. A switch
     * using both as case labels would then not compile, because of the duplicate label.
     */
    public static final int ty_home_tip_refresh_start = 0x00002922;

    /**
     * 0x2923 is 10531, one above ty_home_tip_refresh_start. In the order refresh_over,
     * refresh_release, refresh_start, refreshing, the last comes last because the underscore has a
     * lower code than i.
     */
    public static final int ty_home_tip_refreshing = 0x00002923;

    /**
     * ty_iOS_app_share (0x2924) follows the ty_home_ names and precedes ty_immediately_add_device.
     * i sorts after h, and O has a lower code than m.
     */
    public static final int ty_iOS_app_share = 0x00002924;

    public static final int ty_iOS_share_url = 0x00002925;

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

    /**
     * Thirty-eight ty_mesh_ble_ names, 0x2943 to 0x2968.
     */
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

    /**
     * Seven ty_permission_tip_ names, 0x2984 to 0x298a.
     */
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

    /**
     * ty_smart (0x29be) precedes ty_smart_city because it is a prefix of it.
     */
    public static final int ty_smart = 0x000029be;

    public static final int ty_smart_city = 0x000029bf;

    public static final int ty_smart_no = 0x000029c0;

    public static final int ty_smart_nopositioning = 0x000029c1;

    public static final int ty_smart_positioning = 0x000029c2;

    public static final int ty_smart_positioning_address = 0x000029c3;

    public static final int ty_smart_positioning_city = 0x000029c4;

    public static final int ty_smart_positioning_selectcity = 0x000029c5;

    /**
     * Forty-four ty_smart_scene names, 0x29c6 to 0x29f1.
     */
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
     * 0x2a00 is 10752. The step from 0x29ff has no gap; only the hex digits roll over.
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
     * This is the first name past the ty_ run, 0x2a15 (10773).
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
     * unKnow_error (0x2a1d) sorts before unable_load_valid_data because K has a lower code than a.
     */
    public static final int unKnow_error = 0x00002a1d;

    public static final int unable_load_valid_data = 0x00002a1e;

    public static final int unable_show_article_detail_cause_error_data = 0x00002a1f;

    public static final int unbind = 0x00002a20;

    /**
     * update and fifteen update_ names take 0x2a21 to 0x2a30.
     */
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

    /**
     * The upgrade names take 0x2a31 to 0x2a40, and upgrading follows at 0x2a41 because the
     * underscore has a lower code than i.
     */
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

    /**
     * Five user_ names from 0x2a43 to 0x2a47 start with b, e, i, i and n, in that order.
     */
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

    /**
     * Twenty-two voice_ names, 0x2a58 to 0x2a6d.
     */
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

    /**
     * warn is 0x2a6f (10863) here. R2.id.warn is 7614, a different field in a different class.
     */
    public static final int warn = 0x00002a6f;

    public static final int weather = 0x00002a70;

    public static final int weather_status = 0x00002a71;

    /**
     * wednesday is 0x2a72 (10866) here. R2.id.wednesday is 7618.
     */
    public static final int wednesday = 0x00002a72;

    /**
     * weekday (0x2a73) precedes weekend (0x2a74) because d sorts before e.
     */
    public static final int weekday = 0x00002a73;

    public static final int weekend = 0x00002a74;

    public static final int when = 0x00002a75;

    public static final int which_room_has_device = 0x00002a76;

    public static final int widget_no_device = 0x00002a77;

    public static final int widget_not_registed = 0x00002a78;

    public static final int widgt_not_regist = 0x00002a79;

    public static final int wifi_config_select_ways = 0x00002a7a;

    public static final int wifi_config_ways = 0x00002a7b;

    public static final int wifi_signal_strength = 0x00002a7c;

    /**
     * 0x2a7d, one below the last string value.
     */
    public static final int you_are_only_manage = 0x00002a7d;

    /**
     * Highest value in this block, 0x2a7e. No other class continues from here: menu and
     * plurals sit lower, at 0x2069 to 0x206c, and layout lower still.
     */
    public static final int zigbee_dev = 0x00002a7e;
  }

  /**
   * One constant, 0x206c (8300), one above the highest menu value. The next higher value in this
   * file is the first string, 10086.
   */
  public static final class plurals {
    public static final int mtrl_badge_content_description = 0x0000206c;
  }

  /**
   * Three constants, 0x2069 to 0x206b (8297 to 8299), starting one above the highest layout value,
   * 8296.
   */
  public static final class menu {
    public static final int ali_sdk_openaccount_menu = 0x00002069;

    public static final int toolbar_top_back_done = 0x0000206a;

    public static final int toolbar_top_refresh = 0x0000206b;
  }

  /**
   * Holds 198 constants in two runs: 0x1df5 to 0x1e3f (7669 to 7743) written in hex, then 8174 to
   * 8296 written in decimal. 7669 is one above the highest integer value, 7668. No field in this
   * file uses 7744 to 8173.
   */
  public static final class layout {
    /**
     * 0x1df5 = 4096 + 13·256 + 15·16 + 5 = 7669. The thirty abc_ names run to 0x1e12 (7698).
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
     * Twenty-one activity_ names, 0x1e13 to 0x1e27.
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
     * The remaining twenty-four hex-written names share one prefix and run from 0x1e28 to 0x1e3f
     * (7720 to 7743).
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

    public static final int ali_sdk_openaccount_mobile_country_item = 0x00001e3f;
    /**
     * The literals switch to decimal here. 8174 is 0x1fee, so 430 numbers lie between the last hex
     * value, 7743, and this one. A decimal literal must not start with 0: Java reads 010 as octal
     * 8, and 08174 does not compile.
     */
    public static final int permissionx_default_dialog_layout = 8174;
    public static final int permissionx_permission_item = 8175;
    /**
     * pickerview_options (8176) and pickerview_time (8177) sort by o and t.
     */
    public static final int pickerview_options = 8176;
    public static final int pickerview_time = 8177;
    public static final int popup_list = 8178;
    public static final int popup_top = 8179;
    /**
     * Three select_dialog_ names, 8180 to 8182, each one above the last.
     */
    public static final int select_dialog_item_material = 8180;
    public static final int select_dialog_multichoice_material = 8181;
    public static final int select_dialog_singlechoice_material = 8182;
    public static final int socialize_share_menu_item = 8183;
    public static final int support_simple_spinner_dropdown_item = 8184;
    public static final int tab_item_control = 8185;
    public static final int tab_item_fan_control = 8186;
    /**
     * Eleven test_ names, 8187 to 8197. They come before the text_ names at 8198 because s sorts
     * before x.
     */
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
    /**
     * Five text_view_ names, 8198 to 8202.
     */
    public static final int text_view_with_line_height_from_appearance = 8198;
    public static final int text_view_with_line_height_from_layout = 8199;
    public static final int text_view_with_line_height_from_style = 8200;
    public static final int text_view_with_theme_line_height = 8201;
    public static final int text_view_without_line_height = 8202;
    /**
     * toolbar_top_view (8203) precedes tooltip (8204) because b sorts before t.
     */
    public static final int toolbar_top_view = 8203;
    public static final int tooltip = 8204;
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
    /**
     * Seven ty_ names, 8215 to 8221.
     */
    public static final int ty_data_empty = 8215;
    public static final int ty_dialog_simple_input = 8216;
    public static final int ty_dialog_simple_list = 8217;
    public static final int ty_progress_dialog_h = 8218;
    public static final int ty_simple_list_item_1 = 8219;
    public static final int ty_simple_list_item_2 = 8220;
    public static final int ty_simple_list_item_3 = 8221;
    /**
     * Five spellings of a similar prefix fall into separate bands by character order: uipsecs_ at
     * 8222 to 8244, uispces_ at 8245 to 8249, uispec_ at 8250, uispecs_ at 8251 to 8287, and
     * uispesc_ at 8288. Each name must be looked up with its exact spelling.
     */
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
    /**
     * Five view_ names, 8291 to 8295.
     */
    public static final int view_empty_rect_with_icon = 8291;
    public static final int view_photo_popup = 8292;
    public static final int view_scene_toast = 8293;
    public static final int view_single_line_layout = 8294;
    public static final int view_week = 8295;
    /**
     * This is the highest layout value, 8296; menu begins one higher.
     */
    public static final int zxing__qrcode_show_activity = 8296;
  }

  /**
   * Holds 764 constants in three runs: 5926 to 6206, 7254 to 7630, and 14487 to 14592. No field in
   * this file uses 6207 to 7253. The third run lies above every styleable value, so its names sort
   * among the earlier ones alphabetically but not by number: cl_device_state is 14488 while
   * cl_content is 6206.
   */
  public static final class id {
    /**
     * This is the lowest id value, 5926. Names starting with a capital come first, since capitals
     * have lower codes than lower-case letters; abl_home, at 5941, is the first lower-case name.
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
     * accessibility_custom_action_0 to _31 take 5945 to 5976 in text order of the number. So _10
     * to _19 follow _1 and come before _2: _2 is 5957, not 5947, and 5947 is _10. Never compute
     * one of these by adding the number to _0.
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
    /**
     * action0 (5978) precedes action_bar (5979) because the digit has a lower code than the
     * underscore.
     */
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
    /**
     * back (6069) precedes back_ground (6070) because it is a prefix of that name.
     */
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
    /**
     * btnCancel, btnConfirm and btnSubmit (6094 to 6096) come before the btn_ names because C and
     * S have lower codes than the underscore. btn_cancel at 6103 is a separate field from
     * btnCancel.
     */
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
    /**
     * btn_switch_four_first to _third take 6137 to 6140 in spelling order: first, fourth, second,
     * third. So fourth is 6138.
     */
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
    /**
     * chip (6183), chip1 to chip3 (6184 to 6186) and chip_group (6187) run in that order because
     * digits sort before the underscore.
     */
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
    /**
     * circle (6200), circleView (6201) and circle_center (6202) run in that order because V has a
     * lower code than the underscore.
     */
    public static final int circle = 6200;
    public static final int circleView = 6201;
    public static final int circle_center = 6202;
    public static final int circular = 6203;
    public static final int cl_config = 6204;
    public static final int cl_container = 6205;
    /**
     * This is the highest value of the first run, 6206. The second run resumes at 7254, 1048
     * higher.
     */
    public static final int cl_content = 6206;
    /**
     * This is the lowest value of the second run, 7254. tvStart to tvUnit (7254 to 7258) come
     * before tv_1 because S, T and U have lower codes than the underscore.
     */
    public static final int tvStart = 7254;
    public static final int tvTip = 7255;
    public static final int tvTitle = 7256;
    public static final int tvToolbarTitle = 7257;
    public static final int tvUnit = 7258;
    /**
     * tv_1 to tv_3 are 7259 to 7261.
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
    /**
     * tv_mh_1 and tv_mh_2 are 7420 and 7421.
     */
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
    public static final int tv_tip = 7519;
    public static final int tv_tip_first = 7520;
    public static final int tv_tip_second = 7521;
    public static final int tv_tips = 7522;
    public static final int tv_tips_content = 7523;
    public static final int tv_tips_title = 7524;
    /**
     * tv_title is 7525 and tvTitle is 7256. Java names are case- and underscore-sensitive, so
     * these are two fields.
     */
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
    public static final int uploadChosenFiles = 7568;
    public static final int uploadFileComplete = 7569;
    public static final int uploadFileName = 7570;
    public static final int uploadFileProgress = 7571;
    public static final int uploadFilesLL = 7572;
    public static final int uploadPanel = 7573;
    public static final int useLogo = 7574;
    /**
     * vLoading (7575) precedes v_bg (7576) because L has a lower code than the underscore.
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
    /**
     * view is 7588, and the view_ names follow from 7589.
     */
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
    /**
     * id.warn is 7614 and string.warn is 0x2a6f. The same simple name in two nested classes gives
     * two unrelated numbers.
     */
    public static final int warn = 7614;
    public static final int wave = 7615;
    public static final int webView = 7616;
    public static final int web_view = 7617;
    /**
     * wednesday is 7618 here, unrelated to string.wednesday (0x2a72).
     */
    public static final int wednesday = 7618;
    public static final int week_view = 7619;
    public static final int weibo = 7620;
    public static final int weixin = 7621;
    public static final int wide = 7622;
    public static final int withText = 7623;
    public static final int withinBounds = 7624;
    public static final int wrap = 7625;
    public static final int wrap_content = 7626;
    public static final int wrap_reverse = 7627;
    public static final int year = 7628;
    public static final int zero_corner_chip = 7629;
    /**
     * This is the highest value of the second run, 7630; integer begins one higher at 7631.
     */
    public static final int zhou_default_image_tag_id = 7630;

    /**
     * Ids bound by @BindView/@OnClick that the pieces did not hold; values follow the largest
     * value in this file so that none repeats.
     */
    public static final int ap_infrared_control_remote_aircondition = 14487;
    /**
     * From 14487 to 14592 each field is one above the one written before it, 106 values, the
     * highest in this file. A name added here that already appears earlier in id would not
     * compile, since a class cannot declare two fields with one name.
     */
    public static final int cl_device_state = 14488;
    public static final int cl_filter = 14489;
    public static final int cl_function_container = 14490;
    public static final int cl_scene_manage = 14491;
    public static final int cl_temp_controller = 14492;
    public static final int cm_main = 14493;
    /**
     * emptyView (14494) precedes empty_view (14495) because V has a lower code than the
     * underscore.
     */
    public static final int emptyView = 14494;
    public static final int empty_view = 14495;
    public static final int empty_view_container = 14496;
    public static final int et_scene_name = 14497;
    public static final int et_scene_panel_btn_name = 14498;
    public static final int four_switch_layout = 14499;
    public static final int group_container_home_multi_style = 14500;
    public static final int group_enable = 14501;
    public static final int group_home_show = 14502;
    public static final int group_limit = 14503;
    public static final int group_manual_icon = 14504;
    public static final int group_trigger = 14505;
    public static final int iv_avater = 14506;
    public static final int iv_background = 14507;
    public static final int iv_bg = 14508;
    public static final int iv_btn_changed_off = 14509;
    public static final int iv_btn_changed_on = 14510;
    public static final int iv_curtain_control_close = 14511;
    public static final int iv_curtain_control_open = 14512;
    public static final int iv_curtain_image = 14513;
    public static final int iv_curtain_left = 14514;
    public static final int iv_curtain_right = 14515;
    public static final int iv_device_icon = 14516;
    public static final int iv_device_off = 14517;
    public static final int iv_device_on = 14518;
    public static final int iv_device_tab_more = 14519;
    public static final int iv_fan_blade = 14520;
    public static final int iv_fan_changed_off = 14521;
    public static final int iv_fan_changed_on = 14522;
    public static final int iv_home_add = 14523;
    public static final int iv_home_background = 14524;
    public static final int iv_home_message = 14525;
    public static final int iv_home_scan = 14526;
    public static final int iv_home_voice = 14527;
    public static final int iv_infrared_control_remote_tv_temperature_down = 14528;
    public static final int iv_infrared_control_remote_tv_temperature_up = 14529;
    public static final int iv_infrared_control_test_command = 14530;
    public static final int iv_infrared_control_test_command_operation_icon = 14531;
    public static final int iv_mode_icon = 14532;
    public static final int iv_more = 14533;
    public static final int iv_no_home_message = 14534;
    public static final int iv_normal_home_bg = 14535;
    public static final int iv_scanning = 14536;
    public static final int iv_scene = 14537;
    public static final int iv_set_remark = 14538;
    public static final int iv_temp_add = 14539;
    public static final int iv_temp_reduce = 14540;
    public static final int iv_wind_icon = 14541;
    public static final int layout_empty_view = 14542;
    public static final int layout_no_home = 14543;
    public static final int layout_no_home_container = 14544;
    public static final int layout_normal_home_container = 14545;
    public static final int ll_add_action = 14546;
    public static final int message_pager = 14547;
    /**
     * recycler_view (14548) and recycler_view_device (14549) precede recyclerview (14550) because
     * the underscore has a lower code than v.
     */
    public static final int recycler_view = 14548;
    public static final int recycler_view_device = 14549;
    public static final int recyclerview = 14550;
    public static final int rippleSpread = 14551;
    public static final int rv = 14552;
    public static final int rv_action = 14553;
    public static final int rv_device = 14554;
    public static final int rv_device_controller = 14555;
    public static final int rv_device_state = 14556;
    public static final int rv_fan_controller = 14557;
    public static final int rv_limit = 14558;
    public static final int rv_scene_panel_option_scenes = 14559;
    public static final int rv_scene_panel_state = 14560;
    public static final int rv_setting = 14561;
    public static final int rv_shortcut = 14562;
    public static final int rv_sub_device = 14563;
    public static final int rv_trigger = 14564;
    public static final int sb_temp = 14565;
    /**
     * srl_Refresh (14566) precedes srl_home (14567) because R has a lower code than h.
     */
    public static final int srl_Refresh = 14566;
    public static final int srl_home = 14567;
    public static final int switch_homepage_show = 14568;
    public static final int switch_linkage = 14569;
    public static final int three_switch_layout = 14570;
    public static final int tl_device_room_list = 14571;
    public static final int tl_message_center = 14572;
    public static final int tl_toolBar = 14573;
    /**
     * toolBar (14574) and toolbar (14575) differ only in case. Java treats them as distinct names,
     * and B sorts before b.
     */
    public static final int toolBar = 14574;
    public static final int toolbar = 14575;
    public static final int toolbar_cdt = 14576;
    public static final int toolbar_left_item = 14577;
    public static final int toolbar_right_item = 14578;
    public static final int toolbar_smart_home = 14579;
    public static final int top_toolbar = 14580;
    public static final int tv_action_tl = 14581;
    public static final int tv_edit_notice = 14582;
    public static final int tv_limit_tip = 14583;
    public static final int tv_limit_tl = 14584;
    public static final int tv_no_home_content = 14585;
    public static final int tv_room_sel = 14586;
    public static final int tv_tl = 14587;
    public static final int tv_trigger_tip = 14588;
    public static final int tv_wifi_config = 14589;
    public static final int two_switch_layout = 14590;
    public static final int v_home_container = 14591;
    /**
     * This is the highest value in this file, 14592.
     */
    public static final int v_home_main_container = 14592;
  }

  /**
   * Holds thirty-eight constants, 7631 to 7668, each one above the one before. 7631 is one above
   * the highest value of id's second run.
   */
  public static final class integer {
    public static final int abc_config_activityDefaultDur = 7631;
    public static final int abc_config_activityShortDur = 7632;
    public static final int abc_max_action_buttons = 7633;
    public static final int anim_duration = 7634;
    public static final int animation_default_duration = 7635;
    public static final int animation_duration = 7636;
    public static final int app_bar_elevation_anim_duration = 7637;
    public static final int bottom_sheet_slide_duration = 7638;
    public static final int cancel_button_image_alpha = 7639;
    /**
     * change_device_name_limit (7640) precedes change_group_name_limit (7641) because d sorts
     * before g.
     */
    public static final int change_device_name_limit = 7640;
    public static final int change_group_name_limit = 7641;
    public static final int config_tooltipAnimTime = 7642;
    public static final int design_snackbar_text_max_lines = 7643;
    public static final int design_tab_indicator_anim_duration_ms = 7644;
    public static final int feedback_limit = 7645;
    public static final int google_play_services_version = 7646;
    public static final int hide_password_duration = 7647;
    /**
     * material_motion_duration_long_1 to short_2 take 7648 to 7653 in name order: long, medium,
     * short.
     */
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
   * Holds seventy-five constants, 4928 to 5002, each one above the last.
   */
  public static final class drawable {
    public static final int abc_ab_share_pack_mtrl_alpha = 4928;
    public static final int abc_action_bar_item_background_material = 4929;
    public static final int abc_btn_borderless_material = 4930;
    public static final int abc_btn_check_material = 4931;
    public static final int abc_btn_check_material_anim = 4932;
    /**
     * The _000 and _015 suffixes keep numeric order, 4933 and 4934, only because they have the
     * same number of digits.
     */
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
    /**
     * The abc_ic_star_ names take 4970 to 4975. The black ones come before the half_black ones,
     * because b sorts before h.
     */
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
   * Holds 361 constants, 140 to 500, each one above the last; these are the lowest values in the
   * file. A styleable suffix such as bvs_max has its own, much higher number: 12324 there versus
   * 363 here.
   */
  public static final class attr {
    public static final int about_company_name = 140;
    public static final int about_menu_get_from = 141;
    /**
     * actionBarDivider is 142 here and Theme_actionBarDivider is 14133 in styleable, so the two
     * are not interchangeable.
     */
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
    /**
     * alpha is 220 here; ColorStateListItem_alpha in styleable is 12535.
     */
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
    /**
     * arcMode (233) precedes arc_backgroundColor (234) because M has a lower code than the
     * underscore.
     */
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
    /**
     * barLength (273), barSize (274) and bar_length (275) run in that order because L and S have
     * lower codes than the underscore. bar_length is a different field from barLength.
     */
    public static final int barLength = 273;
    public static final int barSize = 274;
    public static final int bar_length = 275;
    public static final int bar_orientation_horizontal = 276;
    public static final int bar_pointer_halo_radius = 277;
    public static final int bar_pointer_radius = 278;
    public static final int bar_thickness = 279;
    public static final int barrierAllowsGoneWidgets = 280;
    public static final int barrierDirection = 281;
    public static final int barrierMargin = 282;
    /**
     * Eleven behavior_ names, 283 to 293.
     */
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
    /**
     * The bvs_ names run 356 to 383, twenty-eight values in the same suffix order as the
     * BoxedVerticalSeekBar_ fields of styleable.
     */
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
     * color (472) comes first, then the color names with a capital after color up to
     * colorSwitchThumbNormal (494), then color_center_halo_radius (495). Capitals sort before the
     * underscore.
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
    public static final int color_center_halo_radius = 495;
    public static final int color_center_radius = 496;
    public static final int color_circle_halo_thickness = 497;
    public static final int color_pointer_halo_radius = 498;
    public static final int color_pointer_radius = 499;
    /**
     * This is the highest attr value, 500.
     */
    public static final int color_wheel_radius = 500;
  }

  /**
   * Ten constants, 1807 to 1816.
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
   * Holds ninety-four constants, 3232 to 3325, each one above the last.
   */
  public static final class color {
    /**
     * The alpha suffixes sort as text, so alpha_5 (3234) sits between alpha_45 and alpha_50 rather
     * than before alpha_40. Pick each one by name.
     */
    public static final int ty_theme_color_m5_alpha_40 = 3232;
    public static final int ty_theme_color_m5_alpha_45 = 3233;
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
     * n1 to n8 are 3245 to 3252 and keep numeric order because each is a single digit.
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
     * username0 to username11 sort as text: 0, 1, 10, 11, then 2 to 9. So username10 is 3298 and
     * username2 is 3300.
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
     * white (3312) precedes white_10 to white_90 (3313 to 3318).
     */
    public static final int white = 3312;
    public static final int white_10 = 3313;
    public static final int white_30 = 3314;
    public static final int white_60 = 3315;
    public static final int white_75 = 3316;
    public static final int white_80 = 3317;
    public static final int white_90 = 3318;
    public static final int windowbackground = 3319;
    public static final int words_date_time = 3320;
    public static final int words_desgribe_bg = 3321;
    public static final int words_experise_center = 3322;
    public static final int words_hello = 3323;
    public static final int words_scene_default_color = 3324;
    /**
     * This is the highest color value, 3325.
     */
    public static final int words_scene_fail_color = 3325;
  }
}
