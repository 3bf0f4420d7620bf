package com.ralvovio.library;

import androidx.annotation.AnimRes;
import androidx.annotation.AttrRes;

/**
 * Every field is a static final int with a constant initializer, so each value is a compile-time
 * constant. It can therefore be used in annotation arguments and switch case labels, and the
 * compiler copies it into every class that reads it. Changing a number has no effect on
 * already-compiled users until they are rebuilt.
 */
public final class R2 {
  /**
   * Values here run from 1 to 26 with no gaps, one per field, in ASCII order of the field names.
   * Each value is unique within this class, so any two can share one switch as case labels.
   */
  public static final class anim {
    /**
     * The annotation only lets lint check that values go where an animation resource is expected.
     * It does not change the number and has no effect at run time.
     */
    @AnimRes
    public static final int abc_fade_in = 1;

    @AnimRes
    public static final int abc_fade_out = 2;

    @AnimRes
    public static final int abc_grow_fade_in_from_bottom = 3;

    @AnimRes
    public static final int abc_popup_enter = 4;

    @AnimRes
    public static final int abc_popup_exit = 5;

    @AnimRes
    public static final int abc_shrink_fade_out_from_bottom = 6;

    @AnimRes
    public static final int abc_slide_in_bottom = 7;

    @AnimRes
    public static final int abc_slide_in_top = 8;

    @AnimRes
    public static final int abc_slide_out_bottom = 9;

    @AnimRes
    public static final int abc_slide_out_top = 10;

    @AnimRes
    public static final int abc_tooltip_enter = 11;

    @AnimRes
    public static final int abc_tooltip_exit = 12;

    @AnimRes
    public static final int btn_checkbox_to_checked_box_inner_merged_animation = 13;

    @AnimRes
    public static final int btn_checkbox_to_checked_box_outer_merged_animation = 14;

    @AnimRes
    public static final int btn_checkbox_to_checked_icon_null_animation = 15;

    @AnimRes
    public static final int btn_checkbox_to_unchecked_box_inner_merged_animation = 16;

    @AnimRes
    public static final int btn_checkbox_to_unchecked_check_path_merged_animation = 17;

    @AnimRes
    public static final int btn_checkbox_to_unchecked_icon_null_animation = 18;

    @AnimRes
    public static final int btn_radio_to_off_mtrl_dot_group_animation = 19;

    @AnimRes
    public static final int btn_radio_to_off_mtrl_ring_outer_animation = 20;

    @AnimRes
    public static final int btn_radio_to_off_mtrl_ring_outer_path_animation = 21;

    @AnimRes
    public static final int btn_radio_to_on_mtrl_dot_group_animation = 22;

    @AnimRes
    public static final int btn_radio_to_on_mtrl_ring_outer_animation = 23;

    @AnimRes
    public static final int btn_radio_to_on_mtrl_ring_outer_path_animation = 24;

    @AnimRes
    public static final int dialog_push_in = 25;

    /**
     * This is the highest anim value. Inserting a name earlier in the alphabetical sequence would
     * shift every later number by one. Because the constants are inlined, that shift would
     * silently change the meaning of stale compiled code.
     */
    @AnimRes
    public static final int dialog_push_out = 26;
  }

  /**
   * Values here run from 245 to 401 with no gaps, again in ASCII order of the names. Uppercase
   * sorts before lowercase, so titleMarginTop comes before titleMargins and subMenuArrow before
   * submitBackground. The range starts above the highest anim value, so no attr number equals an
   * anim number.
   */
  public static final class attr {
    /**
     * The annotation marks these as attribute references for lint only. The value stays a plain
     * int that callers must not mix with the anim constants above.
     */
    @AttrRes
    public static final int layout_constraintVertical_weight = 245;

    @AttrRes
    public static final int layout_constraintWidth_default = 246;

    @AttrRes
    public static final int layout_constraintWidth_max = 247;

    @AttrRes
    public static final int layout_constraintWidth_min = 248;

    @AttrRes
    public static final int layout_constraintWidth_percent = 249;

    @AttrRes
    public static final int layout_dodgeInsetEdges = 250;

    @AttrRes
    public static final int layout_editor_absoluteX = 251;

    @AttrRes
    public static final int layout_editor_absoluteY = 252;

    @AttrRes
    public static final int layout_goneMarginBottom = 253;

    @AttrRes
    public static final int layout_goneMarginEnd = 254;

    @AttrRes
    public static final int layout_goneMarginLeft = 255;

    @AttrRes
    public static final int layout_goneMarginRight = 256;

    @AttrRes
    public static final int layout_goneMarginStart = 257;

    @AttrRes
    public static final int layout_goneMarginTop = 258;

    @AttrRes
    public static final int layout_heightPercent = 259;

    @AttrRes
    public static final int layout_insetEdge = 260;

    @AttrRes
    public static final int layout_keyline = 261;

    @AttrRes
    public static final int layout_marginBottomPercent = 262;

    @AttrRes
    public static final int layout_marginEndPercent = 263;

    @AttrRes
    public static final int layout_marginLeftPercent = 264;

    @AttrRes
    public static final int layout_marginPercent = 265;

    @AttrRes
    public static final int layout_marginRightPercent = 266;

    @AttrRes
    public static final int layout_marginStartPercent = 267;

    @AttrRes
    public static final int layout_marginTopPercent = 268;

    @AttrRes
    public static final int layout_optimizationLevel = 269;

    @AttrRes
    public static final int layout_widthPercent = 270;

    @AttrRes
    public static final int lineHeight = 271;

    @AttrRes
    public static final int listChoiceBackgroundIndicator = 272;

    @AttrRes
    public static final int listChoiceIndicatorMultipleAnimated = 273;

    @AttrRes
    public static final int listChoiceIndicatorSingleAnimated = 274;

    @AttrRes
    public static final int listDividerAlertDialog = 275;

    @AttrRes
    public static final int listItemLayout = 276;

    @AttrRes
    public static final int listLayout = 277;

    @AttrRes
    public static final int listMenuViewStyle = 278;

    @AttrRes
    public static final int listPopupWindowStyle = 279;

    @AttrRes
    public static final int listPreferredItemHeight = 280;

    @AttrRes
    public static final int listPreferredItemHeightLarge = 281;

    @AttrRes
    public static final int listPreferredItemHeightSmall = 282;

    @AttrRes
    public static final int listPreferredItemPaddingEnd = 283;

    @AttrRes
    public static final int listPreferredItemPaddingLeft = 284;

    @AttrRes
    public static final int listPreferredItemPaddingRight = 285;

    @AttrRes
    public static final int listPreferredItemPaddingStart = 286;

    @AttrRes
    public static final int logo = 287;

    @AttrRes
    public static final int logoDescription = 288;

    @AttrRes
    public static final int maxButtonHeight = 289;

    @AttrRes
    public static final int measureWithLargestChild = 290;

    @AttrRes
    public static final int menu = 291;

    @AttrRes
    public static final int multiChoiceItemLayout = 292;

    @AttrRes
    public static final int navigationContentDescription = 293;

    @AttrRes
    public static final int navigationIcon = 294;

    @AttrRes
    public static final int navigationMode = 295;

    @AttrRes
    public static final int numericModifiers = 296;

    @AttrRes
    public static final int overlapAnchor = 297;

    @AttrRes
    public static final int paddingBottomNoButtons = 298;

    @AttrRes
    public static final int paddingEnd = 299;

    @AttrRes
    public static final int paddingStart = 300;

    @AttrRes
    public static final int paddingTopNoTitle = 301;

    @AttrRes
    public static final int panelBackground = 302;

    @AttrRes
    public static final int panelMenuListTheme = 303;

    @AttrRes
    public static final int panelMenuListWidth = 304;

    @AttrRes
    public static final int popupMenuStyle = 305;

    @AttrRes
    public static final int popupTheme = 306;

    @AttrRes
    public static final int popupWindowStyle = 307;

    @AttrRes
    public static final int preserveIconSpacing = 308;

    @AttrRes
    public static final int progressBarPadding = 309;

    @AttrRes
    public static final int progressBarStyle = 310;

    @AttrRes
    public static final int queryBackground = 311;

    @AttrRes
    public static final int queryHint = 312;

    @AttrRes
    public static final int radioButtonStyle = 313;

    @AttrRes
    public static final int ratingBarStyle = 314;

    @AttrRes
    public static final int ratingBarStyleIndicator = 315;

    @AttrRes
    public static final int ratingBarStyleSmall = 316;

    @AttrRes
    public static final int reverseLayout = 317;

    @AttrRes
    public static final int searchHintIcon = 318;

    @AttrRes
    public static final int searchIcon = 319;

    @AttrRes
    public static final int searchViewStyle = 320;

    @AttrRes
    public static final int seekBarStyle = 321;

    @AttrRes
    public static final int selectableItemBackground = 322;

    @AttrRes
    public static final int selectableItemBackgroundBorderless = 323;

    @AttrRes
    public static final int showAsAction = 324;

    @AttrRes
    public static final int showDividers = 325;

    @AttrRes
    public static final int showText = 326;

    @AttrRes
    public static final int showTitle = 327;

    @AttrRes
    public static final int singleChoiceItemLayout = 328;

    @AttrRes
    public static final int spanCount = 329;

    @AttrRes
    public static final int spinBars = 330;

    @AttrRes
    public static final int spinnerDropDownItemStyle = 331;

    @AttrRes
    public static final int spinnerStyle = 332;

    @AttrRes
    public static final int splitTrack = 333;

    @AttrRes
    public static final int srcCompat = 334;

    @AttrRes
    public static final int stackFromEnd = 335;

    @AttrRes
    public static final int state_above_anchor = 336;

    @AttrRes
    public static final int statusBarBackground = 337;

    @AttrRes
    public static final int subMenuArrow = 338;

    @AttrRes
    public static final int submitBackground = 339;

    @AttrRes
    public static final int subtitle = 340;

    @AttrRes
    public static final int subtitleTextAppearance = 341;

    @AttrRes
    public static final int subtitleTextColor = 342;

    @AttrRes
    public static final int subtitleTextStyle = 343;

    @AttrRes
    public static final int suggestionRowLayout = 344;

    @AttrRes
    public static final int switchMinWidth = 345;

    @AttrRes
    public static final int switchPadding = 346;

    @AttrRes
    public static final int switchStyle = 347;

    @AttrRes
    public static final int switchTextAppearance = 348;

    @AttrRes
    public static final int textAllCaps = 349;

    @AttrRes
    public static final int textAppearanceLargePopupMenu = 350;

    @AttrRes
    public static final int textAppearanceListItem = 351;

    @AttrRes
    public static final int textAppearanceListItemSecondary = 352;

    @AttrRes
    public static final int textAppearanceListItemSmall = 353;

    @AttrRes
    public static final int textAppearancePopupMenuHeader = 354;

    @AttrRes
    public static final int textAppearanceSearchResultSubtitle = 355;

    @AttrRes
    public static final int textAppearanceSearchResultTitle = 356;

    @AttrRes
    public static final int textAppearanceSmallPopupMenu = 357;

    @AttrRes
    public static final int textColorAlertDialogListItem = 358;

    @AttrRes
    public static final int textColorSearchUrl = 359;

    @AttrRes
    public static final int textLocale = 360;

    @AttrRes
    public static final int theme = 361;

    @AttrRes
    public static final int thickness = 362;

    @AttrRes
    public static final int thumbTextPadding = 363;

    @AttrRes
    public static final int thumbTint = 364;

    @AttrRes
    public static final int thumbTintMode = 365;

    @AttrRes
    public static final int tickMark = 366;

    @AttrRes
    public static final int tickMarkTint = 367;

    @AttrRes
    public static final int tickMarkTintMode = 368;

    @AttrRes
    public static final int tint = 369;

    @AttrRes
    public static final int tintMode = 370;

    @AttrRes
    public static final int title = 371;

    @AttrRes
    public static final int titleMargin = 372;

    @AttrRes
    public static final int titleMarginBottom = 373;

    @AttrRes
    public static final int titleMarginEnd = 374;

    @AttrRes
    public static final int titleMarginStart = 375;

    @AttrRes
    public static final int titleMarginTop = 376;

    @AttrRes
    public static final int titleMargins = 377;

    @AttrRes
    public static final int titleTextAppearance = 378;

    @AttrRes
    public static final int titleTextColor = 379;

    @AttrRes
    public static final int titleTextStyle = 380;

    @AttrRes
    public static final int toolbarNavigationButtonStyle = 381;

    @AttrRes
    public static final int toolbarStyle = 382;

    @AttrRes
    public static final int tooltipForegroundColor = 383;

    @AttrRes
    public static final int tooltipFrameBackground = 384;

    @AttrRes
    public static final int tooltipText = 385;

    @AttrRes
    public static final int track = 386;

    @AttrRes
    public static final int trackTint = 387;

    @AttrRes
    public static final int trackTintMode = 388;

    @AttrRes
    public static final int ttcIndex = 389;

    @AttrRes
    public static final int viewInflaterClass = 390;

    @AttrRes
    public static final int voiceIcon = 391;

    @AttrRes
    public static final int windowActionBar = 392;

    @AttrRes
    public static final int windowActionBarOverlay = 393;

    @AttrRes
    public static final int windowActionModeOverlay = 394;

    @AttrRes
    public static final int windowFixedHeightMajor = 395;

    @AttrRes
    public static final int windowFixedHeightMinor = 396;

    @AttrRes
    public static final int windowFixedWidthMajor = 397;

    @AttrRes
    public static final int windowFixedWidthMinor = 398;

    @AttrRes
    public static final int windowMinWidthMajor = 399;

    @AttrRes
    public static final int windowMinWidthMinor = 400;

    /**
     * This is the highest attr value. Adding an attribute must keep the numbers distinct within
     * this class; a duplicate would make two case labels in one switch fail to compile.
     */
    @AttrRes
    public static final int windowNoTitle = 401;
  }
}
