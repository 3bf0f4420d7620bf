package com.ralvovio.library;
import androidx.annotation.AttrRes;
import androidx.annotation.BoolRes;
import androidx.annotation.ColorRes;

/**
 * Every field in this class is a static final int set from a literal, so each one is a
 * compile-time constant. Java copies the number into every class that reads it, so changing a
 * value here does nothing for callers that are already compiled until they are rebuilt. Being
 * constants, these fields can also serve as switch case labels and annotation arguments, which a
 * non-final field could not.
 */
public final class R2 {
    /**
     * The values climb by exactly one per field in the order shown, from 27 to 244, which gives
     * 218 entries with no gaps or repeats. Inserting a field between two others means picking a
     * number that is still free, not one already in use, or two names will stand for the same int.
     */
    public static final class attr {
        @AttrRes
        public static final int actionBarDivider = 27;
        @AttrRes
        public static final int actionBarItemBackground = 28;
        @AttrRes
        public static final int actionBarPopupTheme = 29;
        @AttrRes
        public static final int actionBarSize = 30;
        @AttrRes
        public static final int actionBarSplitStyle = 31;
        @AttrRes
        public static final int actionBarStyle = 32;
        @AttrRes
        public static final int actionBarTabBarStyle = 33;
        @AttrRes
        public static final int actionBarTabStyle = 34;
        @AttrRes
        public static final int actionBarTabTextStyle = 35;
        @AttrRes
        public static final int actionBarTheme = 36;
        @AttrRes
        public static final int actionBarWidgetTheme = 37;
        @AttrRes
        public static final int actionButtonStyle = 38;
        @AttrRes
        public static final int actionDropDownStyle = 39;
        @AttrRes
        public static final int actionLayout = 40;
        @AttrRes
        public static final int actionMenuTextAppearance = 41;
        @AttrRes
        public static final int actionMenuTextColor = 42;
        @AttrRes
        public static final int actionModeBackground = 43;
        @AttrRes
        public static final int actionModeCloseButtonStyle = 44;
        @AttrRes
        public static final int actionModeCloseDrawable = 45;
        @AttrRes
        public static final int actionModeCopyDrawable = 46;
        @AttrRes
        public static final int actionModeCutDrawable = 47;
        @AttrRes
        public static final int actionModeFindDrawable = 48;
        @AttrRes
        public static final int actionModePasteDrawable = 49;
        @AttrRes
        public static final int actionModePopupWindowStyle = 50;
        @AttrRes
        public static final int actionModeSelectAllDrawable = 51;
        @AttrRes
        public static final int actionModeShareDrawable = 52;
        @AttrRes
        public static final int actionModeSplitBackground = 53;
        @AttrRes
        public static final int actionModeStyle = 54;
        @AttrRes
        public static final int actionModeWebSearchDrawable = 55;
        @AttrRes
        public static final int actionOverflowButtonStyle = 56;
        @AttrRes
        public static final int actionOverflowMenuStyle = 57;
        @AttrRes
        public static final int actionProviderClass = 58;
        @AttrRes
        public static final int actionViewClass = 59;
        @AttrRes
        public static final int activityChooserViewStyle = 60;
        @AttrRes
        public static final int alertDialogButtonGroupStyle = 61;
        @AttrRes
        public static final int alertDialogCenterButtons = 62;
        @AttrRes
        public static final int alertDialogStyle = 63;
        @AttrRes
        public static final int alertDialogTheme = 64;
        @AttrRes
        public static final int allowStacking = 65;
        @AttrRes
        public static final int alpha = 66;
        @AttrRes
        public static final int alphabeticModifiers = 67;
        @AttrRes
        public static final int arrowHeadLength = 68;
        @AttrRes
        public static final int arrowShaftLength = 69;
        @AttrRes
        public static final int autoCompleteTextViewStyle = 70;
        @AttrRes
        public static final int autoSizeMaxTextSize = 71;
        @AttrRes
        public static final int autoSizeMinTextSize = 72;
        @AttrRes
        public static final int autoSizePresetSizes = 73;
        @AttrRes
        public static final int autoSizeStepGranularity = 74;
        @AttrRes
        public static final int autoSizeTextType = 75;
        @AttrRes
        public static final int background = 76;
        @AttrRes
        public static final int backgroundSplit = 77;
        @AttrRes
        public static final int backgroundStacked = 78;
        @AttrRes
        public static final int backgroundTint = 79;
        @AttrRes
        public static final int backgroundTintMode = 80;
        @AttrRes
        public static final int barLength = 81;
        @AttrRes
        public static final int barrierAllowsGoneWidgets = 82;
        @AttrRes
        public static final int barrierDirection = 83;
        @AttrRes
        public static final int borderlessButtonStyle = 84;
        @AttrRes
        public static final int buttonBarButtonStyle = 85;
        @AttrRes
        public static final int buttonBarNegativeButtonStyle = 86;
        @AttrRes
        public static final int buttonBarNeutralButtonStyle = 87;
        @AttrRes
        public static final int buttonBarPositiveButtonStyle = 88;
        @AttrRes
        public static final int buttonBarStyle = 89;
        @AttrRes
        public static final int buttonCompat = 90;
        @AttrRes
        public static final int buttonGravity = 91;
        @AttrRes
        public static final int buttonIconDimen = 92;
        @AttrRes
        public static final int buttonPanelSideLayout = 93;
        @AttrRes
        public static final int buttonStyle = 94;
        @AttrRes
        public static final int buttonStyleSmall = 95;
        @AttrRes
        public static final int buttonTint = 96;
        @AttrRes
        public static final int buttonTintMode = 97;
        @AttrRes
        public static final int cardBackgroundColor = 98;
        @AttrRes
        public static final int cardCornerRadius = 99;
        @AttrRes
        public static final int cardElevation = 100;
        @AttrRes
        public static final int cardMaxElevation = 101;
        @AttrRes
        public static final int cardPreventCornerOverlap = 102;
        @AttrRes
        public static final int cardUseCompatPadding = 103;
        @AttrRes
        public static final int cardViewStyle = 104;
        @AttrRes
        public static final int chainUseRtl = 105;
        @AttrRes
        public static final int checkboxStyle = 106;
        @AttrRes
        public static final int checkedTextViewStyle = 107;
        @AttrRes
        public static final int closeIcon = 108;
        @AttrRes
        public static final int closeItemLayout = 109;
        @AttrRes
        public static final int collapseContentDescription = 110;
        @AttrRes
        public static final int collapseIcon = 111;
        /**
         * This int field is R2.attr.color and is separate from the nested class R2.color. Inside
         * attr the simple name color means this field, so code there must write R2.color to reach
         * the class.
         */
        @AttrRes
        public static final int color = 112;
        @AttrRes
        public static final int colorAccent = 113;
        @AttrRes
        public static final int colorBackgroundFloating = 114;
        @AttrRes
        public static final int colorButtonNormal = 115;
        @AttrRes
        public static final int colorControlActivated = 116;
        @AttrRes
        public static final int colorControlHighlight = 117;
        @AttrRes
        public static final int colorControlNormal = 118;
        @AttrRes
        public static final int colorError = 119;
        @AttrRes
        public static final int colorPrimary = 120;
        @AttrRes
        public static final int colorPrimaryDark = 121;
        @AttrRes
        public static final int colorSwitchThumbNormal = 122;
        @AttrRes
        public static final int commitIcon = 123;
        @AttrRes
        public static final int constraintSet = 124;
        @AttrRes
        public static final int constraint_referenced_ids = 125;
        @AttrRes
        public static final int content = 126;
        @AttrRes
        public static final int contentDescription = 127;
        @AttrRes
        public static final int contentInsetEnd = 128;
        @AttrRes
        public static final int contentInsetEndWithActions = 129;
        @AttrRes
        public static final int contentInsetLeft = 130;
        @AttrRes
        public static final int contentInsetRight = 131;
        @AttrRes
        public static final int contentInsetStart = 132;
        @AttrRes
        public static final int contentInsetStartWithNavigation = 133;
        @AttrRes
        public static final int contentPadding = 134;
        @AttrRes
        public static final int contentPaddingBottom = 135;
        @AttrRes
        public static final int contentPaddingLeft = 136;
        @AttrRes
        public static final int contentPaddingRight = 137;
        @AttrRes
        public static final int contentPaddingTop = 138;
        @AttrRes
        public static final int controlBackground = 139;
        @AttrRes
        public static final int coordinatorLayoutStyle = 140;
        @AttrRes
        public static final int customNavigationLayout = 141;
        @AttrRes
        public static final int defaultQueryHint = 142;
        @AttrRes
        public static final int dialogCornerRadius = 143;
        @AttrRes
        public static final int dialogPreferredPadding = 144;
        @AttrRes
        public static final int dialogTheme = 145;
        @AttrRes
        public static final int displayOptions = 146;
        @AttrRes
        public static final int divider = 147;
        @AttrRes
        public static final int dividerHorizontal = 148;
        @AttrRes
        public static final int dividerPadding = 149;
        @AttrRes
        public static final int dividerVertical = 150;
        @AttrRes
        public static final int drawableBottomCompat = 151;
        @AttrRes
        public static final int drawableEndCompat = 152;
        @AttrRes
        public static final int drawableLeftCompat = 153;
        @AttrRes
        public static final int drawableRightCompat = 154;
        @AttrRes
        public static final int drawableSize = 155;
        @AttrRes
        public static final int drawableStartCompat = 156;
        @AttrRes
        public static final int drawableTint = 157;
        @AttrRes
        public static final int drawableTintMode = 158;
        @AttrRes
        public static final int drawableTopCompat = 159;
        @AttrRes
        public static final int drawerArrowStyle = 160;
        @AttrRes
        public static final int dropDownListViewStyle = 161;
        @AttrRes
        public static final int dropdownListPreferredItemHeight = 162;
        @AttrRes
        public static final int editTextBackground = 163;
        @AttrRes
        public static final int editTextColor = 164;
        @AttrRes
        public static final int editTextStyle = 165;
        @AttrRes
        public static final int elevation = 166;
        @AttrRes
        public static final int emptyVisibility = 167;
        @AttrRes
        public static final int expandActivityOverflowButtonDrawable = 168;
        @AttrRes
        public static final int fastScrollEnabled = 169;
        @AttrRes
        public static final int fastScrollHorizontalThumbDrawable = 170;
        @AttrRes
        public static final int fastScrollHorizontalTrackDrawable = 171;
        @AttrRes
        public static final int fastScrollVerticalThumbDrawable = 172;
        @AttrRes
        public static final int fastScrollVerticalTrackDrawable = 173;
        @AttrRes
        public static final int firstBaselineToTopHeight = 174;
        @AttrRes
        public static final int font = 175;
        @AttrRes
        public static final int fontFamily = 176;
        @AttrRes
        public static final int fontProviderAuthority = 177;
        @AttrRes
        public static final int fontProviderCerts = 178;
        @AttrRes
        public static final int fontProviderFetchStrategy = 179;
        @AttrRes
        public static final int fontProviderFetchTimeout = 180;
        @AttrRes
        public static final int fontProviderPackage = 181;
        @AttrRes
        public static final int fontProviderQuery = 182;
        @AttrRes
        public static final int fontStyle = 183;
        @AttrRes
        public static final int fontVariationSettings = 184;
        @AttrRes
        public static final int fontWeight = 185;
        @AttrRes
        public static final int gapBetweenBars = 186;
        @AttrRes
        public static final int goIcon = 187;
        @AttrRes
        public static final int height = 188;
        @AttrRes
        public static final int hideOnContentScroll = 189;
        @AttrRes
        public static final int homeAsUpIndicator = 190;
        @AttrRes
        public static final int homeLayout = 191;
        @AttrRes
        public static final int icon = 192;
        @AttrRes
        public static final int iconTint = 193;
        @AttrRes
        public static final int iconTintMode = 194;
        @AttrRes
        public static final int iconifiedByDefault = 195;
        @AttrRes
        public static final int imageButtonStyle = 196;
        @AttrRes
        public static final int indeterminateProgressStyle = 197;
        @AttrRes
        public static final int initialActivityCount = 198;
        @AttrRes
        public static final int isLightTheme = 199;
        @AttrRes
        public static final int itemPadding = 200;
        @AttrRes
        public static final int keylines = 201;
        @AttrRes
        public static final int lastBaselineToBottomHeight = 202;
        @AttrRes
        public static final int layout = 203;
        @AttrRes
        public static final int layoutManager = 204;
        @AttrRes
        public static final int layout_anchor = 205;
        @AttrRes
        public static final int layout_anchorGravity = 206;
        @AttrRes
        public static final int layout_aspectRatio = 207;
        @AttrRes
        public static final int layout_behavior = 208;
        @AttrRes
        public static final int layout_constrainedHeight = 209;
        @AttrRes
        public static final int layout_constrainedWidth = 210;
        @AttrRes
        public static final int layout_constraintBaseline_creator = 211;
        @AttrRes
        public static final int layout_constraintBaseline_toBaselineOf = 212;
        @AttrRes
        public static final int layout_constraintBottom_creator = 213;
        @AttrRes
        public static final int layout_constraintBottom_toBottomOf = 214;
        @AttrRes
        public static final int layout_constraintBottom_toTopOf = 215;
        @AttrRes
        public static final int layout_constraintCircle = 216;
        @AttrRes
        public static final int layout_constraintCircleAngle = 217;
        @AttrRes
        public static final int layout_constraintCircleRadius = 218;
        @AttrRes
        public static final int layout_constraintDimensionRatio = 219;
        @AttrRes
        public static final int layout_constraintEnd_toEndOf = 220;
        @AttrRes
        public static final int layout_constraintEnd_toStartOf = 221;
        @AttrRes
        public static final int layout_constraintGuide_begin = 222;
        @AttrRes
        public static final int layout_constraintGuide_end = 223;
        @AttrRes
        public static final int layout_constraintGuide_percent = 224;
        @AttrRes
        public static final int layout_constraintHeight_default = 225;
        @AttrRes
        public static final int layout_constraintHeight_max = 226;
        @AttrRes
        public static final int layout_constraintHeight_min = 227;
        @AttrRes
        public static final int layout_constraintHeight_percent = 228;
        @AttrRes
        public static final int layout_constraintHorizontal_bias = 229;
        @AttrRes
        public static final int layout_constraintHorizontal_chainStyle = 230;
        @AttrRes
        public static final int layout_constraintHorizontal_weight = 231;
        @AttrRes
        public static final int layout_constraintLeft_creator = 232;
        @AttrRes
        public static final int layout_constraintLeft_toLeftOf = 233;
        @AttrRes
        public static final int layout_constraintLeft_toRightOf = 234;
        @AttrRes
        public static final int layout_constraintRight_creator = 235;
        @AttrRes
        public static final int layout_constraintRight_toLeftOf = 236;
        @AttrRes
        public static final int layout_constraintRight_toRightOf = 237;
        @AttrRes
        public static final int layout_constraintStart_toEndOf = 238;
        @AttrRes
        public static final int layout_constraintStart_toStartOf = 239;
        @AttrRes
        public static final int layout_constraintTop_creator = 240;
        @AttrRes
        public static final int layout_constraintTop_toBottomOf = 241;
        @AttrRes
        public static final int layout_constraintTop_toTopOf = 242;
        @AttrRes
        public static final int layout_constraintVertical_bias = 243;
        @AttrRes
        public static final int layout_constraintVertical_chainStyle = 244;
    }

    /**
     * The bool values 402 to 404 sit above the attr range (27 to 244) and directly below the color
     * range (405 to 499). No number is used twice across the three classes, so one int switch can
     * mix constants of different kinds without a duplicate-label compile error. Keep new values
     * out of the ranges already taken.
     */
    public static final class bool {
        @BoolRes
        public static final int abc_action_bar_embed_tabs = 402;
        @BoolRes
        public static final int abc_allow_stacked_button_bar = 403;
        @BoolRes
        public static final int abc_config_actionMenuItemAllCaps = 404;
    }

    /**
     * The values run without a gap from 405 to 499, in the order shown, for 95 entries. The first
     * one follows directly after the last bool value, 404.
     */
    public static final class color {
        @ColorRes
        public static final int abc_background_cache_hint_selector_material_dark = 405;
        @ColorRes
        public static final int abc_background_cache_hint_selector_material_light = 406;
        @ColorRes
        public static final int abc_btn_colored_borderless_text_material = 407;
        @ColorRes
        public static final int abc_btn_colored_text_material = 408;
        @ColorRes
        public static final int abc_color_highlight_material = 409;
        @ColorRes
        public static final int abc_hint_foreground_material_dark = 410;
        @ColorRes
        public static final int abc_hint_foreground_material_light = 411;
        @ColorRes
        public static final int abc_input_method_navigation_guard = 412;
        @ColorRes
        public static final int abc_primary_text_disable_only_material_dark = 413;
        @ColorRes
        public static final int abc_primary_text_disable_only_material_light = 414;
        @ColorRes
        public static final int abc_primary_text_material_dark = 415;
        @ColorRes
        public static final int abc_primary_text_material_light = 416;
        @ColorRes
        public static final int abc_search_url_text = 417;
        @ColorRes
        public static final int abc_search_url_text_normal = 418;
        @ColorRes
        public static final int abc_search_url_text_pressed = 419;
        @ColorRes
        public static final int abc_search_url_text_selected = 420;
        @ColorRes
        public static final int abc_secondary_text_material_dark = 421;
        @ColorRes
        public static final int abc_secondary_text_material_light = 422;
        @ColorRes
        public static final int abc_tint_btn_checkable = 423;
        @ColorRes
        public static final int abc_tint_default = 424;
        @ColorRes
        public static final int abc_tint_edittext = 425;
        @ColorRes
        public static final int abc_tint_seek_thumb = 426;
        @ColorRes
        public static final int abc_tint_spinner = 427;
        @ColorRes
        public static final int abc_tint_switch_track = 428;
        @ColorRes
        public static final int accent_material_dark = 429;
        @ColorRes
        public static final int accent_material_light = 430;
        @ColorRes
        public static final int background_floating_material_dark = 431;
        @ColorRes
        public static final int background_floating_material_light = 432;
        @ColorRes
        public static final int background_material_dark = 433;
        @ColorRes
        public static final int background_material_light = 434;
        @ColorRes
        public static final int bright_foreground_disabled_material_dark = 435;
        @ColorRes
        public static final int bright_foreground_disabled_material_light = 436;
        @ColorRes
        public static final int bright_foreground_inverse_material_dark = 437;
        @ColorRes
        public static final int bright_foreground_inverse_material_light = 438;
        @ColorRes
        public static final int bright_foreground_material_dark = 439;
        @ColorRes
        public static final int bright_foreground_material_light = 440;
        @ColorRes
        public static final int browser_actions_bg_grey = 441;
        @ColorRes
        public static final int browser_actions_divider_color = 442;
        @ColorRes
        public static final int browser_actions_text_color = 443;
        @ColorRes
        public static final int browser_actions_title_color = 444;
        @ColorRes
        public static final int button_material_dark = 445;
        @ColorRes
        public static final int button_material_light = 446;
        @ColorRes
        public static final int cardview_dark_background = 447;
        @ColorRes
        public static final int cardview_light_background = 448;
        @ColorRes
        public static final int cardview_shadow_end_color = 449;
        @ColorRes
        public static final int cardview_shadow_start_color = 450;
        @ColorRes
        public static final int dim_foreground_disabled_material_dark = 451;
        @ColorRes
        public static final int dim_foreground_disabled_material_light = 452;
        @ColorRes
        public static final int dim_foreground_material_dark = 453;
        @ColorRes
        public static final int dim_foreground_material_light = 454;
        @ColorRes
        public static final int error_color_material_dark = 455;
        @ColorRes
        public static final int error_color_material_light = 456;
        @ColorRes
        public static final int foreground_material_dark = 457;
        @ColorRes
        public static final int foreground_material_light = 458;
        @ColorRes
        public static final int highlighted_text_material_dark = 459;
        @ColorRes
        public static final int highlighted_text_material_light = 460;
        @ColorRes
        public static final int material_blue_grey_800 = 461;
        @ColorRes
        public static final int material_blue_grey_900 = 462;
        @ColorRes
        public static final int material_blue_grey_950 = 463;
        @ColorRes
        public static final int material_deep_teal_200 = 464;
        @ColorRes
        public static final int material_deep_teal_500 = 465;
        @ColorRes
        public static final int material_grey_100 = 466;
        @ColorRes
        public static final int material_grey_300 = 467;
        @ColorRes
        public static final int material_grey_50 = 468;
        @ColorRes
        public static final int material_grey_600 = 469;
        @ColorRes
        public static final int material_grey_800 = 470;
        @ColorRes
        public static final int material_grey_850 = 471;
        @ColorRes
        public static final int material_grey_900 = 472;
        @ColorRes
        public static final int notification_action_color_filter = 473;
        @ColorRes
        public static final int notification_icon_bg_color = 474;
        @ColorRes
        public static final int notification_material_background_media_default_color = 475;
        @ColorRes
        public static final int primary_dark_material_dark = 476;
        @ColorRes
        public static final int primary_dark_material_light = 477;
        @ColorRes
        public static final int primary_material_dark = 478;
        @ColorRes
        public static final int primary_material_light = 479;
        @ColorRes
        public static final int primary_text_default_material_dark = 480;
        @ColorRes
        public static final int primary_text_default_material_light = 481;
        @ColorRes
        public static final int primary_text_disabled_material_dark = 482;
        @ColorRes
        public static final int primary_text_disabled_material_light = 483;
        @ColorRes
        public static final int ripple_material_dark = 484;
        @ColorRes
        public static final int ripple_material_light = 485;
        @ColorRes
        public static final int secondary_text_default_material_dark = 486;
        @ColorRes
        public static final int secondary_text_default_material_light = 487;
        @ColorRes
        public static final int secondary_text_disabled_material_dark = 488;
        @ColorRes
        public static final int secondary_text_disabled_material_light = 489;
        @ColorRes
        public static final int switch_thumb_disabled_material_dark = 490;
        @ColorRes
        public static final int switch_thumb_disabled_material_light = 491;
        @ColorRes
        public static final int switch_thumb_material_dark = 492;
        @ColorRes
        public static final int switch_thumb_material_light = 493;
        @ColorRes
        public static final int switch_thumb_normal_material_dark = 494;
        @ColorRes
        public static final int switch_thumb_normal_material_light = 495;
        @ColorRes
        public static final int tooltip_background_dark = 496;
        @ColorRes
        public static final int tooltip_background_light = 497;
        /**
         * Neither 498 here nor 499 below is a color value, despite the names. Code that needs the
         * actual color must not use these numbers as one.
         */
        @ColorRes
        public static final int transparent = 498;
        @ColorRes
        public static final int white = 499;
    }
}
