/*
 * Gives every resource name of the library an int constant, sorted into one nested class per
 * resource kind and tagged with the matching androidx resource annotation. The nested classes
 * appear in alphabetical order, and their number blocks rise in the same order: anim 1 to 26, attr
 * 27 to 401, bool 402 to 404, color 405 to 499, dimen 500 to 631, drawable 632 to 739, id 740 to
 * 910, integer 911 to 915, layout 916 to 965, string 966 to 995, style 996 to 1082 and 1302 to
 * 1355, and styleable 1590 to 1966. No field takes a number from 1083 to 1301 or from 1356 to
 * 1589. The classes hold no methods and no mutable state, so a reader only ever names a constant
 * by its qualified path, such as R2.id.title.
 */
package com.ralvovio.library;

import androidx.annotation.AnimRes;
import androidx.annotation.AttrRes;
import androidx.annotation.BoolRes;
import androidx.annotation.ColorRes;
import androidx.annotation.DimenRes;
import androidx.annotation.DrawableRes;
import androidx.annotation.IdRes;
import androidx.annotation.IntegerRes;
import androidx.annotation.LayoutRes;
import androidx.annotation.StringRes;
import androidx.annotation.StyleRes;
import androidx.annotation.StyleableRes;

/**
 * Resource id constants of the library for ButterKnife (R2). All fields are static final ints set
 * from literals, so they are compile-time constants usable in annotations and switch labels; no two
 * fields share a value.
 */
public final class R2 {
  /**
   * Values run from 1 to 26 with no gaps, one per field, in ASCII order of the field names.
   */
  public static final class anim {
    @AnimRes
    public static final int abc_fade_in = 1;

    /**
     * abc_fade_in and abc_fade_out sit on adjacent numbers, 1 and 2, because their spellings first
     * differ at 'i' against 'o'. The pairing follows from the spelling and not from the meaning,
     * so renaming one of them without renumbering would break the sorted order, and the compiler
     * would not report it.
     */
    @AnimRes
    public static final int abc_fade_out = 2;

    /**
     * The value of any anim field is its position in the sorted list of names, counting from 1.
     * abc_grow_fade_in_from_bottom is 3 because "abc_g" sorts after "abc_f". A new name inserted
     * here would move every later anim value up by one.
     */
    @AnimRes
    public static final int abc_grow_fade_in_from_bottom = 3;

    @AnimRes
    public static final int abc_popup_enter = 4;

    @AnimRes
    public static final int abc_popup_exit = 5;

    /**
     * abc_shrink_fade_out_from_bottom (6) comes before abc_slide_in_bottom (7) because, after
     * "abc_s", 'h' is below 'l'.
     */
    @AnimRes
    public static final int abc_shrink_fade_out_from_bottom = 6;

    /**
     * abc_slide_in_bottom (7) and abc_slide_in_top (8) differ first at 'b' against 't'. Both
     * precede abc_slide_out_bottom (9) and abc_slide_out_top (10) because "in" sorts before "out".
     */
    @AnimRes
    public static final int abc_slide_in_bottom = 7;

    @AnimRes
    public static final int abc_slide_in_top = 8;

    @AnimRes
    public static final int abc_slide_out_bottom = 9;

    @AnimRes
    public static final int abc_slide_out_top = 10;

    /**
     * abc_tooltip_enter (11) and abc_tooltip_exit (12) split at 'n' against 'x'. 12 closes the
     * abc_ run, and the btn_ names continue directly from 13.
     */
    @AnimRes
    public static final int abc_tooltip_enter = 11;

    @AnimRes
    public static final int abc_tooltip_exit = 12;

    /**
     * The btn_checkbox_ names start at 13, right after the last abc_ value, since 'a' is below
     * 'b'. The to_checked_ entries (13 to 15) come before the to_unchecked_ entries (16 to 18)
     * because at the first difference 'c' is below 'u'.
     */
    @AnimRes
    public static final int btn_checkbox_to_checked_box_inner_merged_animation = 13;

    @AnimRes
    public static final int btn_checkbox_to_checked_box_outer_merged_animation = 14;

    /**
     * btn_checkbox_to_checked_icon_null_animation (15) follows both box_ entries (13 and 14)
     * because "box" sorts before "icon". The same happens on the unchecked side, where icon_null
     * takes 18 after box_inner (16) and check_path (17).
     */
    @AnimRes
    public static final int btn_checkbox_to_checked_icon_null_animation = 15;

    @AnimRes
    public static final int btn_checkbox_to_unchecked_box_inner_merged_animation = 16;

    @AnimRes
    public static final int btn_checkbox_to_unchecked_check_path_merged_animation = 17;

    @AnimRes
    public static final int btn_checkbox_to_unchecked_icon_null_animation = 18;

    /**
     * The btn_radio_ names, 19 to 24, follow every btn_checkbox_ name because 'r' is above 'c'.
     * to_off_ comes before to_on_ because 'f' is below 'n'. Inside each half, dot_group comes
     * before ring_outer, which comes before ring_outer_path, because a name sorts ahead of any
     * longer name it begins.
     */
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

    /**
     * dialog_push_in (25) and dialog_push_out (26) close the anim block. 26 is the top anim value,
     * and attr starts at 27, so the gapless sorted run has no free number for a new anim name that
     * sorts before "dialog" unless every later value shifts.
     */
    @AnimRes
    public static final int dialog_push_in = 25;

    @AnimRes
    public static final int dialog_push_out = 26;
  }

  /**
   * Values run from 27 to 401 with no gaps, in ASCII order of the names. Uppercase sorts before
   * lowercase, so titleMarginTop comes before titleMargins and subMenuArrow before
   * submitBackground. The range starts above the highest anim value, so no attr number equals an
   * anim number.
   */
  public static final class attr {
    /**
     * actionBarDivider holds 27, one above the highest anim value. The attr block has 375 fields
     * (401 − 27 + 1), second only to styleable's 377. Several attr names also appear in other
     * nested classes with other numbers: attr.content is 126 while id.content is 808, so the
     * nested class, and not the simple name, decides which number a reference gets.
     */
    @AttrRes
    public static final int actionBarDivider = 27;
    /**
     * actionBarItemBackground (28) follows actionBarDivider (27) because 'I' is above 'D'. Every
     * actionBar… name (27 to 37) comes before actionButtonStyle (38) because, after "actionB", 'a'
     * is below 'u'.
     */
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
    /**
     * actionLayout (40) falls between actionDropDownStyle (39) and actionMenuTextAppearance (41)
     * because the seventh characters 'D', 'L' and 'M' rise in that order.
     */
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
    /**
     * allowStacking (65) comes before alpha (66) because "all" sorts below "alp". alpha is
     * followed by alphabeticModifiers (67) because a name that begins another name sorts first.
     */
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
    /**
     * background (76) comes before backgroundSplit, backgroundStacked, backgroundTint and
     * backgroundTintMode (77 to 80). The bare name goes first, the suffixes follow by their
     * letters, and Split precedes Stacked because 'p' is below 't'.
     */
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
    /**
     * barLength (81) comes before barrierAllowsGoneWidgets (82): "barL" against "barr" compares
     * 'L' (76) with 'r' (114), and an uppercase letter has the lower ASCII code.
     */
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
    /**
     * buttonCompat (90) sits between buttonBarStyle (89) and buttonGravity (91). The comparison
     * goes character by character, so every buttonBar… name (85 to 89) comes before buttonC…
     * whatever the length of the name.
     */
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
    /**
     * The card names run from 98 to 104 and end with cardViewStyle, because "cardV" sorts after
     * the "cardU" of cardUseCompatPadding (103).
     */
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
    /**
     * chainUseRtl (105) comes before checkboxStyle (106) because "cha" sorts below "che".
     * checkedTextViewStyle (107) follows because "checkb" sorts below "checke".
     */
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
     * R2.attr.color is this int, 112, while R2.color names the nested class whose constants start
     * at 405. The two live in different scopes, so both names compile side by side.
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
    /**
     * constraintSet (124) comes before constraint_referenced_ids (125) because 'S' (83) is below
     * '_' (95). The same rule puts layout (203) and layoutManager (204) ahead of every layout_
     * name from 205 on.
     */
    @AttrRes
    public static final int constraintSet = 124;
    @AttrRes
    public static final int constraint_referenced_ids = 125;
    /**
     * content (126) is followed by contentDescription (127), the contentInset names (128 to 133)
     * and the contentPadding names (134 to 138), with Description, Inset and Padding in that order
     * because 'D' is below 'I', which is below 'P'.
     */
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
    /**
     * The side names after contentPadding run Bottom 135, Left 136, Right 137, Top 138, in letter
     * order. Because of that, contentPadding + 1 gives contentPaddingBottom and not
     * contentPaddingTop, so any code that steps from one constant to another by adding numbers
     * depends on this alphabetical layout.
     */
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
    /**
     * The drawable…Compat fields span 151 to 159 but are not grouped by side: Bottom 151, End 152,
     * Left 153, Right 154, then drawableSize (155) lands among them because "Si" sorts below the
     * "St" of drawableStartCompat (156). drawableTint (157) and drawableTintMode (158) precede
     * drawableTopCompat (159) because "Ti" sorts below "To".
     */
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
    /**
     * dropDownListViewStyle (161) comes before dropdownListPreferredItemHeight (162) because the
     * fifth characters are 'D' (68) and 'd' (100). The two names look alike, yet case alone
     * decides their order.
     */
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
    /**
     * font (175) comes first, then fontFamily (176), the fontProvider names (177 to 182),
     * fontStyle (183), fontVariationSettings (184) and fontWeight (185). The bare name leads, and
     * the suffixes follow by their first letters F, P, S, V and W.
     */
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
    /**
     * One-word attr names such as height, icon, layout, menu, theme and title are numbered
     * wherever their spelling falls, so they are spread across the range instead of sitting
     * together.
     */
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
    /**
     * iconTintMode (194) comes before iconifiedByDefault (195) because "iconT" against "iconi"
     * compares 'T' (84) with 'i' (105).
     */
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
    /**
     * layout_anchor starts the layout_ run at 205. The run covers layout_anchor through
     * layout_widthPercent, 205 to 270, which is 66 fields.
     */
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
    /**
     * Inside layout_constraint… the next word sets the order: Baseline (211, 212), Bottom (213 to
     * 215), Circle (216 to 218), DimensionRatio (219), End (220, 221), Guide (222 to 224), Height
     * (225 to 228), Horizontal (229 to 231), then Left, Right, Start, Top, Vertical and Width.
     * layout_constraintCircle (216) comes before CircleAngle (217) because it begins that name.
     */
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
    /**
     * layout_constraintGuide_begin, layout_constraintGuide_end and layout_constraintGuide_percent
     * take 222, 223 and 224 because 'b' is below 'e', which is below 'p'.
     */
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
    /**
     * Vertical_bias, Vertical_chainStyle and Vertical_weight (243 to 245) repeat the suffixes of
     * Horizontal_bias, Horizontal_chainStyle and Horizontal_weight (229 to 231). The two sets are
     * 14 apart: the three Horizontal fields plus the eleven Left, Right, Start and Top fields (232
     * to 242) lie between them.
     */
    @AttrRes
    public static final int layout_constraintVertical_bias = 243;
    @AttrRes
    public static final int layout_constraintVertical_chainStyle = 244;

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

    /**
     * Unrelated name families mix purely by spelling from here on: layout_dodgeInsetEdges 250,
     * layout_editor_absoluteX 251, layout_goneMarginBottom 253, layout_heightPercent 259,
     * layout_insetEdge 260, layout_keyline 261.
     */
    @AttrRes
    public static final int layout_dodgeInsetEdges = 250;

    @AttrRes
    public static final int layout_editor_absoluteX = 251;

    @AttrRes
    public static final int layout_editor_absoluteY = 252;

    /**
     * layout_goneMargin… spans 253 to 258 in the order Bottom, End, Left, Right, Start, Top. This
     * is the same letter order that the contentPadding sides and the margin-percent names follow.
     */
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

    /**
     * layout_marginPercent (265) sits between layout_marginLeftPercent (264) and
     * layout_marginRightPercent (266) because 'P' lies between 'L' and 'R'. Unlike background, the
     * shorter name does not come first here: the shared beginning is only "layout_margin", and the
     * letter after it decides.
     */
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

    /**
     * lineHeight (271) comes before listChoiceBackgroundIndicator (272) because "lin" sorts below
     * "lis".
     */
    @AttrRes
    public static final int lineHeight = 271;

    /**
     * listChoiceBackgroundIndicator (272) is followed by listChoiceIndicatorMultipleAnimated (273)
     * and listChoiceIndicatorSingleAnimated (274) because 'B' is below 'I', and Multiple precedes
     * Single because 'M' is below 'S'.
     */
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

    /**
     * listPreferredItemHeight (280), its Large and Small forms (281, 282), and then the Padding
     * names End, Left, Right and Start (283 to 286) follow one another because "Height" sorts
     * below "Padding".
     */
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

    /**
     * logo (287) and logoDescription (288) follow every list… name because the second letters are
     * 'o' and 'i'.
     */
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

    /**
     * numericModifiers (296) and alphabeticModifiers (67) read as a pair but are far apart,
     * because numbering follows the alphabet alone.
     */
    @AttrRes
    public static final int numericModifiers = 296;

    @AttrRes
    public static final int overlapAnchor = 297;

    /**
     * The padding names take 298 to 301 in the order Bottom, End, Start, Top:
     * paddingBottomNoButtons, paddingEnd, paddingStart, paddingTopNoTitle.
     */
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

    /**
     * popupMenuStyle (305), popupTheme (306) and popupWindowStyle (307) come after
     * panelMenuListWidth (304) because "pa" sorts below "po".
     */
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

    /**
     * queryBackground (311) and queryHint (312) follow progressBarStyle (310) directly because 'p'
     * is below 'q'.
     */
    @AttrRes
    public static final int queryBackground = 311;

    @AttrRes
    public static final int queryHint = 312;

    @AttrRes
    public static final int radioButtonStyle = 313;

    /**
     * ratingBarStyle (314) comes before ratingBarStyleIndicator (315) and ratingBarStyleSmall
     * (316): the bare name first, then 'I' before 'S'.
     */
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

    /**
     * selectableItemBackground (322) comes before selectableItemBackgroundBorderless (323) because
     * it begins the longer name.
     */
    @AttrRes
    public static final int selectableItemBackground = 322;

    @AttrRes
    public static final int selectableItemBackgroundBorderless = 323;

    /**
     * showAsAction (324), showDividers (325), showText (326) and showTitle (327) follow the
     * letters A, D and T, with "Te" below "Ti".
     */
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

    /**
     * state_above_anchor (336) comes before statusBarBackground (337): after "stat", 'e' (101) is
     * below 'u' (117).
     */
    @AttrRes
    public static final int state_above_anchor = 336;

    @AttrRes
    public static final int statusBarBackground = 337;

    @AttrRes
    public static final int subMenuArrow = 338;

    @AttrRes
    public static final int submitBackground = 339;

    /**
     * subtitle (340) is followed by subtitleTextAppearance, subtitleTextColor and
     * subtitleTextStyle (341 to 343) because "TextA" sorts below "TextC", which sorts below
     * "TextS".
     */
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

    /**
     * textAllCaps (349) comes before the textAppearance… run (350 to 357) because "textAl" sorts
     * below "textAp".
     */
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

    /**
     * textLocale (360) follows textColorSearchUrl (359) because 'C' is below 'L'. theme (361)
     * comes next because "tex" sorts below "the".
     */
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

    /**
     * tickMark (366), tickMarkTint (367) and tickMarkTintMode (368) show the same bare, Tint,
     * TintMode pattern as tint and tintMode (369, 370). thumbTint and thumbTintMode (364, 365)
     * follow it without a bare thumb.
     */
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

    /**
     * title (371) comes before titleMargin (372), whose longer forms then follow through
     * titleMargins (377), and the titleText… names (378 to 380) close the group.
     */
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

    /**
     * toolbarNavigationButtonStyle (381) comes before toolbarStyle (382) because 'N' is below 'S'.
     * The tooltip… names (383 to 385) follow because "toolb" sorts below "toolt".
     */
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

    /**
     * track (386), trackTint (387) and trackTintMode (388) come before ttcIndex (389) because "tr"
     * sorts below "tt".
     */
    @AttrRes
    public static final int track = 386;

    @AttrRes
    public static final int trackTint = 387;

    @AttrRes
    public static final int trackTintMode = 388;

    @AttrRes
    public static final int ttcIndex = 389;

    /**
     * viewInflaterClass (390) comes before voiceIcon (391) because "vi" sorts below "vo".
     */
    @AttrRes
    public static final int viewInflaterClass = 390;

    @AttrRes
    public static final int voiceIcon = 391;

    /**
     * windowActionBar (392) starts the last group: windowActionBarOverlay and
     * windowActionModeOverlay, then windowFixed… (395 to 398) with Height before Width and Major
     * before Minor, then windowMinWidthMajor and windowMinWidthMinor (399, 400), then
     * windowNoTitle.
     */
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
     * windowNoTitle holds 401, the top of attr. An added attr that sorts after it could only take
     * 402 by moving bool.abc_action_bar_embed_tabs, which already holds 402, together with every
     * constant above it.
     */
    @AttrRes
    public static final int windowNoTitle = 401;
  }

  /**
   * The bool values 402 to 404 sit above the attr range (27 to 401) and directly below the color
   * range (405 to 499). No number is used twice across the nested classes, so one int switch can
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

  public static final class color {
    /**
     * The _dark name takes the lower number and its _light twin the next one throughout this
     * class, because 'd' is below 'l': 405 and 406 here, accent_material_dark 429 and
     * accent_material_light 430 further down.
     */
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
    /**
     * abc_primary_text_disable_only_material_dark (413) comes before
     * abc_primary_text_material_dark (415) because "text_d" sorts below "text_m".
     */
    @ColorRes
    public static final int abc_primary_text_disable_only_material_dark = 413;
    @ColorRes
    public static final int abc_primary_text_disable_only_material_light = 414;
    @ColorRes
    public static final int abc_primary_text_material_dark = 415;
    @ColorRes
    public static final int abc_primary_text_material_light = 416;
    /**
     * abc_search_url_text (417) comes before abc_search_url_text_normal,
     * abc_search_url_text_pressed and abc_search_url_text_selected (418 to 420): the bare name
     * first, then 'n', 'p' and 's'.
     */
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
    /**
     * The abc_tint_ names run 423 to 428 as btn, default, edittext, seek, spinner, switch. For the
     * three that start with 's', the second letters 'e', 'p' and 'w' set the order.
     */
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
    /**
     * accent_material_dark (429) starts the colors without the abc_ prefix. "abc" sorts below
     * "acc" because 'b' is below 'c', so every abc_ color is numbered first.
     */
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
    /**
     * browser_actions_bg_grey (441) through browser_actions_title_color (444) run bg, divider,
     * text, title, with "te" below "ti".
     */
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
    /**
     * cardview_dark_background (447) and cardview_light_background (448) are followed by
     * cardview_shadow_end_color (449) and cardview_shadow_start_color (450), because "end" sorts
     * below "start".
     */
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
    /**
     * Digits compare as characters, not as numbers. material_grey_100, 300, 50, 600, 800, 850 and
     * 900 take 466 to 472 in that order, so material_grey_50 (468) comes after material_grey_300
     * (467) because '5' is above '3'.
     */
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
    /**
     * notification_action_color_filter (473), notification_icon_bg_color (474) and
     * notification_material_background_media_default_color (475) follow the letters a, i and m.
     */
    @ColorRes
    public static final int notification_action_color_filter = 473;
    @ColorRes
    public static final int notification_icon_bg_color = 474;
    @ColorRes
    public static final int notification_material_background_media_default_color = 475;
    /**
     * primary_dark_material_dark (476) and primary_dark_material_light (477) come before
     * primary_material_dark (478) because "primary_d" sorts below "primary_m".
     */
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
    /**
     * The switch_thumb_ colors run disabled (490, 491), plain material (492, 493) and normal (494,
     * 495), with each _dark ahead of its _light.
     */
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
     * transparent (498) and white (499) end the class. 499 is the top color value, and dimen
     * starts at 500.
     */
    @ColorRes
    public static final int transparent = 498;
    @ColorRes
    public static final int white = 499;
  }

  public static final class dimen {
    /**
     * abc_action_bar_content_inset_material (500) comes before
     * abc_action_bar_content_inset_with_nav (501) because 'm' is below 'w'.
     */
    @DimenRes public static final int abc_action_bar_content_inset_material = 500;

    @DimenRes public static final int abc_action_bar_content_inset_with_nav = 501;

    @DimenRes public static final int abc_action_bar_default_height_material = 502;

    @DimenRes public static final int abc_action_bar_default_padding_end_material = 503;

    @DimenRes public static final int abc_action_bar_default_padding_start_material = 504;

    @DimenRes public static final int abc_action_bar_elevation_material = 505;

    @DimenRes public static final int abc_action_bar_icon_vertical_padding_material = 506;

    @DimenRes public static final int abc_action_bar_overflow_padding_end_material = 507;

    @DimenRes public static final int abc_action_bar_overflow_padding_start_material = 508;

    /**
     * abc_action_bar_stacked_max_height (509) comes before abc_action_bar_stacked_tab_max_width
     * (510) because "max" sorts below "tab".
     */
    @DimenRes public static final int abc_action_bar_stacked_max_height = 509;

    @DimenRes public static final int abc_action_bar_stacked_tab_max_width = 510;

    @DimenRes public static final int abc_action_bar_subtitle_bottom_margin_material = 511;

    @DimenRes public static final int abc_action_bar_subtitle_top_margin_material = 512;

    /**
     * abc_action_button_min_height_material (513) follows every abc_action_bar_ name (500 to 512)
     * because "bar" sorts below "but".
     */
    @DimenRes public static final int abc_action_button_min_height_material = 513;

    @DimenRes public static final int abc_action_button_min_width_material = 514;

    @DimenRes public static final int abc_action_button_min_width_overflow_material = 515;

    @DimenRes public static final int abc_alert_dialog_button_bar_height = 516;

    @DimenRes public static final int abc_alert_dialog_button_dimen = 517;

    @DimenRes public static final int abc_button_inset_horizontal_material = 518;

    @DimenRes public static final int abc_button_inset_vertical_material = 519;

    @DimenRes public static final int abc_button_padding_horizontal_material = 520;

    @DimenRes public static final int abc_button_padding_vertical_material = 521;

    @DimenRes public static final int abc_cascading_menus_min_smallest_width = 522;

    @DimenRes public static final int abc_config_prefDialogWidth = 523;

    @DimenRes public static final int abc_control_corner_material = 524;

    @DimenRes public static final int abc_control_inset_material = 525;

    @DimenRes public static final int abc_control_padding_material = 526;

    @DimenRes public static final int abc_dialog_corner_radius_material = 527;

    /**
     * abc_dialog_fixed_height_major and abc_dialog_fixed_height_minor (528, 529) come before
     * abc_dialog_fixed_width_major and abc_dialog_fixed_width_minor (530, 531): height before
     * width, major before minor. The attr fields windowFixedHeightMajor to windowFixedWidthMinor
     * (395 to 398) line up in the same order by the same rule, though their numbers are unrelated.
     */
    @DimenRes public static final int abc_dialog_fixed_height_major = 528;

    @DimenRes public static final int abc_dialog_fixed_height_minor = 529;

    @DimenRes public static final int abc_dialog_fixed_width_major = 530;

    @DimenRes public static final int abc_dialog_fixed_width_minor = 531;

    @DimenRes public static final int abc_dialog_list_padding_bottom_no_buttons = 532;

    @DimenRes public static final int abc_dialog_list_padding_top_no_title = 533;

    @DimenRes public static final int abc_dialog_min_width_major = 534;

    @DimenRes public static final int abc_dialog_min_width_minor = 535;

    @DimenRes public static final int abc_dialog_padding_material = 536;

    @DimenRes public static final int abc_dialog_padding_top_material = 537;

    @DimenRes public static final int abc_dialog_title_divider_material = 538;

    /**
     * abc_disabled_alpha_material_dark (539) and abc_disabled_alpha_material_light (540) follow
     * every abc_dialog_ name because "abc_dia" sorts below "abc_dis".
     */
    @DimenRes public static final int abc_disabled_alpha_material_dark = 539;

    @DimenRes public static final int abc_disabled_alpha_material_light = 540;

    @DimenRes public static final int abc_dropdownitem_icon_width = 541;

    @DimenRes public static final int abc_dropdownitem_text_padding_left = 542;

    @DimenRes public static final int abc_dropdownitem_text_padding_right = 543;

    @DimenRes public static final int abc_edit_text_inset_bottom_material = 544;

    @DimenRes public static final int abc_edit_text_inset_horizontal_material = 545;

    @DimenRes public static final int abc_edit_text_inset_top_material = 546;

    @DimenRes public static final int abc_floating_window_z = 547;

    @DimenRes public static final int abc_list_item_height_large_material = 548;

    @DimenRes public static final int abc_list_item_height_material = 549;

    @DimenRes public static final int abc_list_item_height_small_material = 550;

    @DimenRes public static final int abc_list_item_padding_horizontal_material = 551;

    @DimenRes public static final int abc_panel_menu_list_width = 552;

    @DimenRes public static final int abc_progress_bar_height_material = 553;

    @DimenRes public static final int abc_search_view_preferred_height = 554;

    @DimenRes public static final int abc_search_view_preferred_width = 555;

    @DimenRes public static final int abc_seekbar_track_background_height_material = 556;

    @DimenRes public static final int abc_seekbar_track_progress_height_material = 557;

    @DimenRes public static final int abc_select_dialog_padding_start_material = 558;

    @DimenRes public static final int abc_switch_padding = 559;

    /**
     * The abc_text_size_ run covers 560 to 577: body_1, body_2, button, caption, display_1 to
     * display_4, headline, large, medium, menu_header, menu, small, subhead,
     * subtitle_material_toolbar, title and title_material_toolbar.
     */
    @DimenRes public static final int abc_text_size_body_1_material = 560;

    @DimenRes public static final int abc_text_size_body_2_material = 561;

    @DimenRes public static final int abc_text_size_button_material = 562;

    @DimenRes public static final int abc_text_size_caption_material = 563;

    @DimenRes public static final int abc_text_size_display_1_material = 564;

    @DimenRes public static final int abc_text_size_display_2_material = 565;

    @DimenRes public static final int abc_text_size_display_3_material = 566;

    @DimenRes public static final int abc_text_size_display_4_material = 567;

    @DimenRes public static final int abc_text_size_headline_material = 568;

    @DimenRes public static final int abc_text_size_large_material = 569;

    @DimenRes public static final int abc_text_size_medium_material = 570;

    /**
     * abc_text_size_menu_header_material (571) comes before abc_text_size_menu_material (572).
     * After "menu_" the letters are 'h' and 'm', so the name that looks shorter does not come
     * first when both carry the _material ending.
     */
    @DimenRes public static final int abc_text_size_menu_header_material = 571;

    @DimenRes public static final int abc_text_size_menu_material = 572;

    @DimenRes public static final int abc_text_size_small_material = 573;

    @DimenRes public static final int abc_text_size_subhead_material = 574;

    /**
     * abc_text_size_subtitle_material_toolbar (575) comes before abc_text_size_title_material
     * (576) because 's' is below 't', and title_material (576) comes before title_material_toolbar
     * (577) because it begins that name.
     */
    @DimenRes public static final int abc_text_size_subtitle_material_toolbar = 575;

    @DimenRes public static final int abc_text_size_title_material = 576;

    @DimenRes public static final int abc_text_size_title_material_toolbar = 577;

    /**
     * browser_actions_context_menu_max_width (578) comes before
     * browser_actions_context_menu_min_padding (579) because "max" sorts below "min".
     */
    @DimenRes public static final int browser_actions_context_menu_max_width = 578;

    @DimenRes public static final int browser_actions_context_menu_min_padding = 579;

    @DimenRes public static final int cardview_compat_inset_shadow = 580;

    @DimenRes public static final int cardview_default_elevation = 581;

    @DimenRes public static final int cardview_default_radius = 582;

    /**
     * compat_button_inset_horizontal_material through compat_button_padding_vertical_material (583
     * to 586) match abc_button_inset_horizontal_material through
     * abc_button_padding_vertical_material (518 to 521) in the same inset, padding, horizontal,
     * vertical order, and each pair is 65 apart, for example 583 − 518.
     */
    @DimenRes public static final int compat_button_inset_horizontal_material = 583;

    @DimenRes public static final int compat_button_inset_vertical_material = 584;

    @DimenRes public static final int compat_button_padding_horizontal_material = 585;

    @DimenRes public static final int compat_button_padding_vertical_material = 586;

    @DimenRes public static final int compat_control_corner_material = 587;

    @DimenRes public static final int compat_notification_large_icon_max_height = 588;

    @DimenRes public static final int compat_notification_large_icon_max_width = 589;

    @DimenRes public static final int disabled_alpha_material_dark = 590;

    @DimenRes public static final int disabled_alpha_material_light = 591;

    @DimenRes public static final int fastscroll_default_thickness = 592;

    @DimenRes public static final int fastscroll_margin = 593;

    @DimenRes public static final int fastscroll_minimum_range = 594;

    /**
     * highlight_alpha_material_colored, highlight_alpha_material_dark and
     * highlight_alpha_material_light take 595 to 597 because 'c' is below 'd', which is below 'l'.
     */
    @DimenRes public static final int highlight_alpha_material_colored = 595;

    @DimenRes public static final int highlight_alpha_material_dark = 596;

    @DimenRes public static final int highlight_alpha_material_light = 597;

    /**
     * hint_alpha_material_dark and hint_alpha_material_light (598, 599) come before
     * hint_pressed_alpha_material_dark and hint_pressed_alpha_material_light (600, 601) because
     * "hint_a" sorts below "hint_p".
     */
    @DimenRes public static final int hint_alpha_material_dark = 598;

    @DimenRes public static final int hint_alpha_material_light = 599;

    @DimenRes public static final int hint_pressed_alpha_material_dark = 600;

    @DimenRes public static final int hint_pressed_alpha_material_light = 601;

    /**
     * item_touch_helper_max_drag_scroll_per_frame (602) comes first, then
     * item_touch_helper_swipe_escape_max_velocity (603) before
     * item_touch_helper_swipe_escape_velocity (604), because "max" sorts below "vel".
     */
    @DimenRes public static final int item_touch_helper_max_drag_scroll_per_frame = 602;

    @DimenRes public static final int item_touch_helper_swipe_escape_max_velocity = 603;

    @DimenRes public static final int item_touch_helper_swipe_escape_velocity = 604;

    /**
     * The notification_ dimens fill 605 to 619, from notification_action_icon_size to
     * notification_top_pad_large_text.
     */
    @DimenRes public static final int notification_action_icon_size = 605;

    @DimenRes public static final int notification_action_text_size = 606;

    @DimenRes public static final int notification_big_circle_margin = 607;

    @DimenRes public static final int notification_content_margin_start = 608;

    @DimenRes public static final int notification_large_icon_height = 609;

    @DimenRes public static final int notification_large_icon_width = 610;

    @DimenRes public static final int notification_main_column_padding_top = 611;

    @DimenRes public static final int notification_media_narrow_margin = 612;

    @DimenRes public static final int notification_right_icon_size = 613;

    @DimenRes public static final int notification_right_side_padding_top = 614;

    @DimenRes public static final int notification_small_icon_background_padding = 615;

    @DimenRes public static final int notification_small_icon_size_as_large = 616;

    @DimenRes public static final int notification_subtext_size = 617;

    /**
     * notification_top_pad (618) comes before notification_top_pad_large_text (619) because it
     * begins the longer name.
     */
    @DimenRes public static final int notification_top_pad = 618;

    @DimenRes public static final int notification_top_pad_large_text = 619;

    /**
     * subtitle_corner_radius (620), subtitle_outline_width (621), subtitle_shadow_offset (622) and
     * subtitle_shadow_radius (623) follow corner, outline, shadow, with offset below radius.
     */
    @DimenRes public static final int subtitle_corner_radius = 620;

    @DimenRes public static final int subtitle_outline_width = 621;

    @DimenRes public static final int subtitle_shadow_offset = 622;

    @DimenRes public static final int subtitle_shadow_radius = 623;

    @DimenRes public static final int tooltip_corner_radius = 624;

    @DimenRes public static final int tooltip_horizontal_padding = 625;

    @DimenRes public static final int tooltip_margin = 626;

    @DimenRes public static final int tooltip_precise_anchor_extra_offset = 627;

    @DimenRes public static final int tooltip_precise_anchor_threshold = 628;

    @DimenRes public static final int tooltip_vertical_padding = 629;

    /**
     * tooltip_y_offset_non_touch (630) comes before tooltip_y_offset_touch (631), the last dimen,
     * because 'n' is below 't'. drawable starts at 632.
     */
    @DimenRes public static final int tooltip_y_offset_non_touch = 630;

    @DimenRes public static final int tooltip_y_offset_touch = 631;
  }

  public static final class drawable {
    /**
     * abc_ab_share_pack_mtrl_alpha (632) comes before abc_action_bar_item_background_material
     * (633) because "abc_ab" sorts below "abc_ac".
     */
    @DrawableRes public static final int abc_ab_share_pack_mtrl_alpha = 632;

    @DrawableRes public static final int abc_action_bar_item_background_material = 633;

    @DrawableRes public static final int abc_btn_borderless_material = 634;

    /**
     * abc_btn_check_material (635) comes before abc_btn_check_material_anim (636) because it
     * begins that name, and both come before abc_btn_check_to_on_mtrl_000 and
     * abc_btn_check_to_on_mtrl_015 (637, 638) because "check_m" sorts below "check_t".
     */
    @DrawableRes public static final int abc_btn_check_material = 635;

    @DrawableRes public static final int abc_btn_check_material_anim = 636;

    @DrawableRes public static final int abc_btn_check_to_on_mtrl_000 = 637;

    @DrawableRes public static final int abc_btn_check_to_on_mtrl_015 = 638;

    @DrawableRes public static final int abc_btn_colored_material = 639;

    @DrawableRes public static final int abc_btn_default_mtrl_shape = 640;

    @DrawableRes public static final int abc_btn_radio_material = 641;

    @DrawableRes public static final int abc_btn_radio_material_anim = 642;

    @DrawableRes public static final int abc_btn_radio_to_on_mtrl_000 = 643;

    @DrawableRes public static final int abc_btn_radio_to_on_mtrl_015 = 644;

    /**
     * abc_btn_switch_to_on_mtrl_00001 (645) and abc_btn_switch_to_on_mtrl_00012 (646) differ first
     * at the fourth digit of the suffix, '0' against '1'.
     */
    @DrawableRes public static final int abc_btn_switch_to_on_mtrl_00001 = 645;

    @DrawableRes public static final int abc_btn_switch_to_on_mtrl_00012 = 646;

    @DrawableRes public static final int abc_cab_background_internal_bg = 647;

    @DrawableRes public static final int abc_cab_background_top_material = 648;

    @DrawableRes public static final int abc_cab_background_top_mtrl_alpha = 649;

    @DrawableRes public static final int abc_control_background_material = 650;

    @DrawableRes public static final int abc_dialog_material_background = 651;

    @DrawableRes public static final int abc_edit_text_material = 652;

    @DrawableRes public static final int abc_ic_ab_back_material = 653;

    @DrawableRes public static final int abc_ic_arrow_drop_right_black_24dp = 654;

    @DrawableRes public static final int abc_ic_clear_material = 655;

    @DrawableRes public static final int abc_ic_commit_search_api_mtrl_alpha = 656;

    @DrawableRes public static final int abc_ic_go_search_api_material = 657;

    @DrawableRes public static final int abc_ic_menu_copy_mtrl_am_alpha = 658;

    @DrawableRes public static final int abc_ic_menu_cut_mtrl_alpha = 659;

    @DrawableRes public static final int abc_ic_menu_overflow_material = 660;

    @DrawableRes public static final int abc_ic_menu_paste_mtrl_am_alpha = 661;

    @DrawableRes public static final int abc_ic_menu_selectall_mtrl_alpha = 662;

    @DrawableRes public static final int abc_ic_menu_share_mtrl_alpha = 663;

    @DrawableRes public static final int abc_ic_search_api_material = 664;

    /**
     * abc_ic_star_black_16dp, 36dp and 48dp (665 to 667) come before the abc_ic_star_half_black_
     * names (668 to 670) because "star_b" sorts below "star_h". Each size has two digits, so here
     * the text order matches the numeric order.
     */
    @DrawableRes public static final int abc_ic_star_black_16dp = 665;

    @DrawableRes public static final int abc_ic_star_black_36dp = 666;

    @DrawableRes public static final int abc_ic_star_black_48dp = 667;

    @DrawableRes public static final int abc_ic_star_half_black_16dp = 668;

    @DrawableRes public static final int abc_ic_star_half_black_36dp = 669;

    @DrawableRes public static final int abc_ic_star_half_black_48dp = 670;

    @DrawableRes public static final int abc_ic_voice_search_api_material = 671;

    /**
     * abc_item_background_holo_dark (672) follows abc_ic_voice_search_api_material (671) because
     * "abc_ic" sorts below "abc_it".
     */
    @DrawableRes public static final int abc_item_background_holo_dark = 672;

    @DrawableRes public static final int abc_item_background_holo_light = 673;

    @DrawableRes public static final int abc_list_divider_material = 674;

    @DrawableRes public static final int abc_list_divider_mtrl_alpha = 675;

    @DrawableRes public static final int abc_list_focused_holo = 676;

    @DrawableRes public static final int abc_list_longpressed_holo = 677;

    @DrawableRes public static final int abc_list_pressed_holo_dark = 678;

    @DrawableRes public static final int abc_list_pressed_holo_light = 679;

    /**
     * abc_list_selector_background_transition_holo_dark and
     * abc_list_selector_background_transition_holo_light (680, 681) come first, then
     * abc_list_selector_disabled_holo_dark and abc_list_selector_disabled_holo_light (682, 683),
     * then abc_list_selector_holo_dark and abc_list_selector_holo_light (684, 685), by the letters
     * b, d and h.
     */
    @DrawableRes public static final int abc_list_selector_background_transition_holo_dark = 680;

    @DrawableRes public static final int abc_list_selector_background_transition_holo_light = 681;

    @DrawableRes public static final int abc_list_selector_disabled_holo_dark = 682;

    @DrawableRes public static final int abc_list_selector_disabled_holo_light = 683;

    @DrawableRes public static final int abc_list_selector_holo_dark = 684;

    @DrawableRes public static final int abc_list_selector_holo_light = 685;

    @DrawableRes public static final int abc_menu_hardkey_panel_mtrl_mult = 686;

    @DrawableRes public static final int abc_popup_background_mtrl_mult = 687;

    @DrawableRes public static final int abc_ratingbar_indicator_material = 688;

    @DrawableRes public static final int abc_ratingbar_material = 689;

    @DrawableRes public static final int abc_ratingbar_small_material = 690;

    @DrawableRes public static final int abc_scrubber_control_off_mtrl_alpha = 691;

    @DrawableRes public static final int abc_scrubber_control_to_pressed_mtrl_000 = 692;

    @DrawableRes public static final int abc_scrubber_control_to_pressed_mtrl_005 = 693;

    @DrawableRes public static final int abc_scrubber_primary_mtrl_alpha = 694;

    @DrawableRes public static final int abc_scrubber_track_mtrl_alpha = 695;

    @DrawableRes public static final int abc_seekbar_thumb_material = 696;

    @DrawableRes public static final int abc_seekbar_tick_mark_material = 697;

    @DrawableRes public static final int abc_seekbar_track_material = 698;

    @DrawableRes public static final int abc_spinner_mtrl_am_alpha = 699;

    @DrawableRes public static final int abc_spinner_textfield_background_material = 700;

    @DrawableRes public static final int abc_switch_thumb_material = 701;

    @DrawableRes public static final int abc_switch_track_mtrl_alpha = 702;

    @DrawableRes public static final int abc_tab_indicator_material = 703;

    @DrawableRes public static final int abc_tab_indicator_mtrl_alpha = 704;

    @DrawableRes public static final int abc_text_cursor_material = 705;

    @DrawableRes public static final int abc_text_select_handle_left_mtrl_dark = 706;

    @DrawableRes public static final int abc_text_select_handle_left_mtrl_light = 707;

    @DrawableRes public static final int abc_text_select_handle_middle_mtrl_dark = 708;

    @DrawableRes public static final int abc_text_select_handle_middle_mtrl_light = 709;

    @DrawableRes public static final int abc_text_select_handle_right_mtrl_dark = 710;

    @DrawableRes public static final int abc_text_select_handle_right_mtrl_light = 711;

    @DrawableRes public static final int abc_textfield_activated_mtrl_alpha = 712;

    @DrawableRes public static final int abc_textfield_default_mtrl_alpha = 713;

    @DrawableRes public static final int abc_textfield_search_activated_mtrl_alpha = 714;

    @DrawableRes public static final int abc_textfield_search_default_mtrl_alpha = 715;

    @DrawableRes public static final int abc_textfield_search_material = 716;

    /**
     * abc_vector_test (717) is the last abc_ drawable, and btn_checkbox_checked_mtrl follows at
     * 718.
     */
    @DrawableRes public static final int abc_vector_test = 717;

    /**
     * btn_checkbox_checked_mtrl (718) comes before
     * btn_checkbox_checked_to_unchecked_mtrl_animation (719) because "checked_m" sorts below
     * "checked_t". The unchecked pair repeats that pattern at 720 and 721.
     */
    @DrawableRes public static final int btn_checkbox_checked_mtrl = 718;

    @DrawableRes public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 719;

    @DrawableRes public static final int btn_checkbox_unchecked_mtrl = 720;

    @DrawableRes public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 721;

    @DrawableRes public static final int btn_radio_off_mtrl = 722;

    @DrawableRes public static final int btn_radio_off_to_on_mtrl_animation = 723;

    @DrawableRes public static final int btn_radio_on_mtrl = 724;

    @DrawableRes public static final int btn_radio_on_to_off_mtrl_animation = 725;

    @DrawableRes public static final int notification_action_background = 726;

    /**
     * notification_bg (727) comes before notification_bg_low (728), notification_bg_low_normal and
     * notification_bg_low_pressed (729, 730), and then notification_bg_normal (731), because
     * "bg_l" sorts below "bg_n".
     */
    @DrawableRes public static final int notification_bg = 727;

    @DrawableRes public static final int notification_bg_low = 728;

    @DrawableRes public static final int notification_bg_low_normal = 729;

    @DrawableRes public static final int notification_bg_low_pressed = 730;

    @DrawableRes public static final int notification_bg_normal = 731;

    @DrawableRes public static final int notification_bg_normal_pressed = 732;

    @DrawableRes public static final int notification_icon_background = 733;

    @DrawableRes public static final int notification_template_icon_bg = 734;

    @DrawableRes public static final int notification_template_icon_low_bg = 735;

    @DrawableRes public static final int notification_tile_bg = 736;

    @DrawableRes public static final int notify_panel_notification_icon_bg = 737;

    /**
     * tooltip_frame_dark (738) and tooltip_frame_light (739) end the class, and id starts at 740.
     */
    @DrawableRes public static final int tooltip_frame_dark = 738;

    @DrawableRes public static final int tooltip_frame_light = 739;
  }

  public static final class id {
    /**
     * accessibility_action_clickable_span (740) comes before every accessibility_custom_action_
     * name because "accessibility_a" sorts below "accessibility_c".
     */
    @IdRes
    public static final int accessibility_action_clickable_span = 740;
    @IdRes
    public static final int accessibility_custom_action_0 = 741;
    @IdRes
    public static final int accessibility_custom_action_1 = 742;
    /**
     * The numeric suffixes sort as text: 0 (741), 1 (742), 10 to 19 (743 to 752), 2 (753), 20 to
     * 29 (754 to 763), 3 (764), 30 and 31 (765, 766), then 4 to 9 (767 to 772). So
     * accessibility_custom_action_0 + n matches the field for n only when n is 0 or 1; for n = 2
     * the sum is 743, which is accessibility_custom_action_10.
     */
    @IdRes
    public static final int accessibility_custom_action_10 = 743;
    @IdRes
    public static final int accessibility_custom_action_11 = 744;
    @IdRes
    public static final int accessibility_custom_action_12 = 745;
    @IdRes
    public static final int accessibility_custom_action_13 = 746;
    @IdRes
    public static final int accessibility_custom_action_14 = 747;
    @IdRes
    public static final int accessibility_custom_action_15 = 748;
    @IdRes
    public static final int accessibility_custom_action_16 = 749;
    @IdRes
    public static final int accessibility_custom_action_17 = 750;
    @IdRes
    public static final int accessibility_custom_action_18 = 751;
    @IdRes
    public static final int accessibility_custom_action_19 = 752;
    @IdRes
    public static final int accessibility_custom_action_2 = 753;
    @IdRes
    public static final int accessibility_custom_action_20 = 754;
    @IdRes
    public static final int accessibility_custom_action_21 = 755;
    @IdRes
    public static final int accessibility_custom_action_22 = 756;
    @IdRes
    public static final int accessibility_custom_action_23 = 757;
    @IdRes
    public static final int accessibility_custom_action_24 = 758;
    @IdRes
    public static final int accessibility_custom_action_25 = 759;
    @IdRes
    public static final int accessibility_custom_action_26 = 760;
    @IdRes
    public static final int accessibility_custom_action_27 = 761;
    @IdRes
    public static final int accessibility_custom_action_28 = 762;
    @IdRes
    public static final int accessibility_custom_action_29 = 763;
    @IdRes
    public static final int accessibility_custom_action_3 = 764;
    @IdRes
    public static final int accessibility_custom_action_30 = 765;
    @IdRes
    public static final int accessibility_custom_action_31 = 766;
    @IdRes
    public static final int accessibility_custom_action_4 = 767;
    @IdRes
    public static final int accessibility_custom_action_5 = 768;
    @IdRes
    public static final int accessibility_custom_action_6 = 769;
    @IdRes
    public static final int accessibility_custom_action_7 = 770;
    @IdRes
    public static final int accessibility_custom_action_8 = 771;
    @IdRes
    public static final int accessibility_custom_action_9 = 772;
    /**
     * action0 (773) comes before action_bar (774) because '0' (48) is below '_' (95).
     */
    @IdRes
    public static final int action0 = 773;
    @IdRes
    public static final int action_bar = 774;
    @IdRes
    public static final int action_bar_activity_content = 775;
    @IdRes
    public static final int action_bar_container = 776;
    @IdRes
    public static final int action_bar_root = 777;
    @IdRes
    public static final int action_bar_spinner = 778;
    @IdRes
    public static final int action_bar_subtitle = 779;
    @IdRes
    public static final int action_bar_title = 780;
    @IdRes
    public static final int action_container = 781;
    @IdRes
    public static final int action_context_bar = 782;
    @IdRes
    public static final int action_divider = 783;
    @IdRes
    public static final int action_image = 784;
    @IdRes
    public static final int action_menu_divider = 785;
    @IdRes
    public static final int action_menu_presenter = 786;
    @IdRes
    public static final int action_mode_bar = 787;
    @IdRes
    public static final int action_mode_bar_stub = 788;
    @IdRes
    public static final int action_mode_close_button = 789;
    /**
     * action_text (790) comes before actions (791) because '_' (95) is below 's' (115).
     */
    @IdRes
    public static final int action_text = 790;
    @IdRes
    public static final int actions = 791;
    @IdRes
    public static final int activity_chooser_view_content = 792;
    /**
     * add (793) and alertTitle (794) follow activity_chooser_view_content (792) because "ac" sorts
     * below "ad", which sorts below "al".
     */
    @IdRes
    public static final int add = 793;
    @IdRes
    public static final int alertTitle = 794;
    @IdRes
    public static final int async = 795;
    @IdRes
    public static final int blocking = 796;
    @IdRes
    public static final int bottom = 797;
    @IdRes
    public static final int browser_actions_header_text = 798;
    @IdRes
    public static final int browser_actions_menu_item_icon = 799;
    @IdRes
    public static final int browser_actions_menu_item_text = 800;
    @IdRes
    public static final int browser_actions_menu_items = 801;
    @IdRes
    public static final int browser_actions_menu_view = 802;
    @IdRes
    public static final int buttonPanel = 803;
    @IdRes
    public static final int cancel_action = 804;
    @IdRes
    public static final int checkbox = 805;
    @IdRes
    public static final int checked = 806;
    @IdRes
    public static final int chronometer = 807;
    /**
     * content (808) comes before contentPanel (809), and custom (810) before customPanel (811),
     * because each bare name begins its longer form.
     */
    @IdRes
    public static final int content = 808;
    @IdRes
    public static final int contentPanel = 809;
    @IdRes
    public static final int custom = 810;
    @IdRes
    public static final int customPanel = 811;
    @IdRes
    public static final int decor_content_parent = 812;
    @IdRes
    public static final int default_activity_button = 813;
    @IdRes
    public static final int dialog_button = 814;
    @IdRes
    public static final int edit_query = 815;
    @IdRes
    public static final int end = 816;
    @IdRes
    public static final int end_padder = 817;
    @IdRes
    public static final int expand_activities_button = 818;
    @IdRes
    public static final int expanded_menu = 819;
    @IdRes
    public static final int forever = 820;
    /**
     * glide_custom_view_target_tag (821) falls between forever (820) and gone (822) only by
     * spelling, because "gl" sorts below "go".
     */
    @IdRes
    public static final int glide_custom_view_target_tag = 821;
    @IdRes
    public static final int gone = 822;
    @IdRes
    public static final int group_divider = 823;
    @IdRes
    public static final int home = 824;
    @IdRes
    public static final int icon = 825;
    @IdRes
    public static final int icon_group = 826;
    @IdRes
    public static final int image = 827;
    @IdRes
    public static final int immersion_fits_layout_overlap = 828;
    @IdRes
    public static final int immersion_navigation_bar_view = 829;
    @IdRes
    public static final int immersion_status_bar_view = 830;
    @IdRes
    public static final int info = 831;
    @IdRes
    public static final int invisible = 832;
    @IdRes
    public static final int italic = 833;
    @IdRes
    public static final int item_touch_helper_previous_elevation = 834;
    /**
     * left (835), line1 (836) and line3 (837) follow "le" before "li", and '1' before '3'.
     */
    @IdRes
    public static final int left = 835;
    @IdRes
    public static final int line1 = 836;
    @IdRes
    public static final int line3 = 837;
    /**
     * listMode (838) comes before list_item (839) because 'M' (77) is below '_' (95).
     */
    @IdRes
    public static final int listMode = 838;
    @IdRes
    public static final int list_item = 839;
    @IdRes
    public static final int media_actions = 840;
    @IdRes
    public static final int message = 841;
    @IdRes
    public static final int multiply = 842;
    @IdRes
    public static final int none = 843;
    @IdRes
    public static final int normal = 844;
    @IdRes
    public static final int notification_background = 845;
    @IdRes
    public static final int notification_main_column = 846;
    @IdRes
    public static final int notification_main_column_container = 847;
    /**
     * off (848) comes before on (849) because "of" sorts below "on".
     */
    @IdRes
    public static final int off = 848;
    @IdRes
    public static final int on = 849;
    @IdRes
    public static final int packed = 850;
    @IdRes
    public static final int parent = 851;
    @IdRes
    public static final int parentPanel = 852;
    @IdRes
    public static final int percent = 853;
    @IdRes
    public static final int progress_circular = 854;
    @IdRes
    public static final int progress_horizontal = 855;
    @IdRes
    public static final int radio = 856;
    @IdRes
    public static final int right = 857;
    @IdRes
    public static final int right_icon = 858;
    @IdRes
    public static final int right_side = 859;
    @IdRes
    public static final int screen = 860;
    /**
     * scrollIndicatorDown (861) and scrollIndicatorUp (862) come before scrollView (863) because
     * "scrollI" sorts below "scrollV".
     */
    @IdRes
    public static final int scrollIndicatorDown = 861;
    @IdRes
    public static final int scrollIndicatorUp = 862;
    @IdRes
    public static final int scrollView = 863;
    /**
     * search_badge (864) through search_voice_btn (873) form one block of ten ids under the
     * search_ prefix.
     */
    @IdRes
    public static final int search_badge = 864;
    @IdRes
    public static final int search_bar = 865;
    @IdRes
    public static final int search_button = 866;
    @IdRes
    public static final int search_close_btn = 867;
    @IdRes
    public static final int search_edit_frame = 868;
    @IdRes
    public static final int search_go_btn = 869;
    @IdRes
    public static final int search_mag_icon = 870;
    @IdRes
    public static final int search_plate = 871;
    @IdRes
    public static final int search_src_text = 872;
    @IdRes
    public static final int search_voice_btn = 873;
    @IdRes
    public static final int select_dialog_listview = 874;
    @IdRes
    public static final int shortcut = 875;
    @IdRes
    public static final int spacer = 876;
    @IdRes
    public static final int split_action_bar = 877;
    /**
     * spread (878) and spread_inside (879) come before src_atop, src_in and src_over (880 to 882)
     * because "spr" sorts below "src".
     */
    @IdRes
    public static final int spread = 878;
    @IdRes
    public static final int spread_inside = 879;
    @IdRes
    public static final int src_atop = 880;
    @IdRes
    public static final int src_in = 881;
    @IdRes
    public static final int src_over = 882;
    @IdRes
    public static final int start = 883;
    @IdRes
    public static final int status_bar_latest_event_content = 884;
    /**
     * submenuarrow (885) comes before submit_area (886) because "submen" sorts below "submit".
     * attr has subMenuArrow (338), which differs in case and holds a different number.
     */
    @IdRes
    public static final int submenuarrow = 885;
    @IdRes
    public static final int submit_area = 886;
    /**
     * tabMode (887) comes first because "tab" sorts below "tag". It is followed by the
     * tag_accessibility_ names (888 to 891), tag_screen_reader_focusable (892),
     * tag_transition_group (893) and the tag_unhandled_key_ names (894, 895).
     */
    @IdRes
    public static final int tabMode = 887;
    @IdRes
    public static final int tag_accessibility_actions = 888;
    @IdRes
    public static final int tag_accessibility_clickable_spans = 889;
    @IdRes
    public static final int tag_accessibility_heading = 890;
    @IdRes
    public static final int tag_accessibility_pane_title = 891;
    @IdRes
    public static final int tag_screen_reader_focusable = 892;
    @IdRes
    public static final int tag_transition_group = 893;
    @IdRes
    public static final int tag_unhandled_key_event_manager = 894;
    @IdRes
    public static final int tag_unhandled_key_listeners = 895;
    /**
     * text (896), text2 (897), textSpacerNoButtons (898) and textSpacerNoTitle (899) follow that
     * order because '2' (50) is below 'S' (83).
     */
    @IdRes
    public static final int text = 896;
    @IdRes
    public static final int text2 = 897;
    @IdRes
    public static final int textSpacerNoButtons = 898;
    @IdRes
    public static final int textSpacerNoTitle = 899;
    @IdRes
    public static final int time = 900;
    /**
     * title (901), titleDividerNoCustom (902) and title_template (903) follow that order because
     * 'D' (68) is below '_' (95).
     */
    @IdRes
    public static final int title = 901;
    @IdRes
    public static final int titleDividerNoCustom = 902;
    @IdRes
    public static final int title_template = 903;
    @IdRes
    public static final int top = 904;
    @IdRes
    public static final int topPanel = 905;
    @IdRes
    public static final int unchecked = 906;
    @IdRes
    public static final int uniform = 907;
    @IdRes
    public static final int up = 908;
    /**
     * wrap (909) and wrap_content (910) end id. 910 is the top id value, and integer starts at
     * 911.
     */
    @IdRes
    public static final int wrap = 909;
    @IdRes
    public static final int wrap_content = 910;
  }

  public static final class integer {
    /**
     * abc_config_activityDefaultDur (911) comes before abc_config_activityShortDur (912) because
     * 'D' is below 'S'. cancel_button_image_alpha, config_tooltipAnimTime and
     * status_bar_notification_info_maxnum (913 to 915) follow in letter order.
     */
    @IntegerRes
    public static final int abc_config_activityDefaultDur = 911;
    @IntegerRes
    public static final int abc_config_activityShortDur = 912;
    @IntegerRes
    public static final int cancel_button_image_alpha = 913;
    @IntegerRes
    public static final int config_tooltipAnimTime = 914;
    @IntegerRes
    public static final int status_bar_notification_info_maxnum = 915;
  }

  public static final class layout {
    /**
     * abc_action_bar_title_item (916) and abc_action_bar_up_container (917) come before
     * abc_action_menu_item_layout (918) and abc_action_menu_layout (919), because "bar" sorts
     * below "men" and "item" sorts below "layout".
     */
    @LayoutRes
    public static final int abc_action_bar_title_item = 916;
    @LayoutRes
    public static final int abc_action_bar_up_container = 917;
    @LayoutRes
    public static final int abc_action_menu_item_layout = 918;
    @LayoutRes
    public static final int abc_action_menu_layout = 919;
    @LayoutRes
    public static final int abc_action_mode_bar = 920;
    @LayoutRes
    public static final int abc_action_mode_close_item_material = 921;
    /**
     * abc_activity_chooser_view (922) comes before abc_activity_chooser_view_list_item (923)
     * because it begins that name.
     */
    @LayoutRes
    public static final int abc_activity_chooser_view = 922;
    @LayoutRes
    public static final int abc_activity_chooser_view_list_item = 923;
    @LayoutRes
    public static final int abc_alert_dialog_button_bar_material = 924;
    @LayoutRes
    public static final int abc_alert_dialog_material = 925;
    @LayoutRes
    public static final int abc_alert_dialog_title_material = 926;
    @LayoutRes
    public static final int abc_cascading_menu_item_layout = 927;
    @LayoutRes
    public static final int abc_dialog_title_material = 928;
    @LayoutRes
    public static final int abc_expanded_menu_layout = 929;
    /**
     * abc_list_menu_item_checkbox, abc_list_menu_item_icon, abc_list_menu_item_layout and
     * abc_list_menu_item_radio take 930 to 933 by the letters c, i, l and r.
     */
    @LayoutRes
    public static final int abc_list_menu_item_checkbox = 930;
    @LayoutRes
    public static final int abc_list_menu_item_icon = 931;
    @LayoutRes
    public static final int abc_list_menu_item_layout = 932;
    @LayoutRes
    public static final int abc_list_menu_item_radio = 933;
    @LayoutRes
    public static final int abc_popup_menu_header_item_layout = 934;
    @LayoutRes
    public static final int abc_popup_menu_item_layout = 935;
    /**
     * abc_screen_content_include (936), abc_screen_simple (937),
     * abc_screen_simple_overlay_action_mode (938) and abc_screen_toolbar (939) follow c, s and t,
     * with the bare simple ahead of its longer form.
     */
    @LayoutRes
    public static final int abc_screen_content_include = 936;
    @LayoutRes
    public static final int abc_screen_simple = 937;
    @LayoutRes
    public static final int abc_screen_simple_overlay_action_mode = 938;
    @LayoutRes
    public static final int abc_screen_toolbar = 939;
    @LayoutRes
    public static final int abc_search_dropdown_item_icons_2line = 940;
    @LayoutRes
    public static final int abc_search_view = 941;
    @LayoutRes
    public static final int abc_select_dialog_material = 942;
    @LayoutRes
    public static final int abc_tooltip = 943;
    @LayoutRes
    public static final int browser_actions_context_menu_page = 944;
    @LayoutRes
    public static final int browser_actions_context_menu_row = 945;
    /**
     * custom_dialog (946) is the one layout name outside the abc_, browser_actions_,
     * notification_, select_dialog_ and support_ prefixes. It sits after the browser_actions_
     * names because 'b' is below 'c'.
     */
    @LayoutRes
    public static final int custom_dialog = 946;
    @LayoutRes
    public static final int notification_action = 947;
    @LayoutRes
    public static final int notification_action_tombstone = 948;
    @LayoutRes
    public static final int notification_media_action = 949;
    @LayoutRes
    public static final int notification_media_cancel_action = 950;
    /**
     * notification_template_big_media (951) comes before its _custom, _narrow and _narrow_custom
     * forms (952 to 954): the bare name, then 'c' before 'n', and narrow ahead of narrow_custom.
     */
    @LayoutRes
    public static final int notification_template_big_media = 951;
    @LayoutRes
    public static final int notification_template_big_media_custom = 952;
    @LayoutRes
    public static final int notification_template_big_media_narrow = 953;
    @LayoutRes
    public static final int notification_template_big_media_narrow_custom = 954;
    @LayoutRes
    public static final int notification_template_custom_big = 955;
    @LayoutRes
    public static final int notification_template_icon_group = 956;
    @LayoutRes
    public static final int notification_template_lines_media = 957;
    @LayoutRes
    public static final int notification_template_media = 958;
    @LayoutRes
    public static final int notification_template_media_custom = 959;
    /**
     * notification_template_part_chronometer (960) comes before notification_template_part_time
     * (961) because 'c' is below 't'.
     */
    @LayoutRes
    public static final int notification_template_part_chronometer = 960;
    @LayoutRes
    public static final int notification_template_part_time = 961;
    @LayoutRes
    public static final int select_dialog_item_material = 962;
    @LayoutRes
    public static final int select_dialog_multichoice_material = 963;
    @LayoutRes
    public static final int select_dialog_singlechoice_material = 964;
    /**
     * support_simple_spinner_dropdown_item (965) is the last layout, and string starts at 966.
     */
    @LayoutRes
    public static final int support_simple_spinner_dropdown_item = 965;
  }

  public static final class string {
    /**
     * abc_action_bar_home_description (966) comes before abc_action_bar_up_description (967)
     * because "home" sorts below "up".
     */
    @StringRes
    public static final int abc_action_bar_home_description = 966;
    @StringRes
    public static final int abc_action_bar_up_description = 967;
    @StringRes
    public static final int abc_action_menu_overflow_description = 968;
    @StringRes
    public static final int abc_action_mode_done = 969;
    @StringRes
    public static final int abc_activity_chooser_view_see_all = 970;
    @StringRes
    public static final int abc_activitychooserview_choose_application = 971;
    /**
     * abc_capital_off (972) comes before abc_capital_on (973) because "of" sorts below "on", the
     * same order as the id fields off (848) and on (849).
     */
    @StringRes
    public static final int abc_capital_off = 972;
    @StringRes
    public static final int abc_capital_on = 973;
    /**
     * The abc_menu_…_shortcut_label names (974 to 982) run alt, ctrl, delete, enter, function,
     * meta, shift, space, sym. abc_prepend_shortcut_label (983) follows because "abc_m" sorts
     * below "abc_p".
     */
    @StringRes
    public static final int abc_menu_alt_shortcut_label = 974;
    @StringRes
    public static final int abc_menu_ctrl_shortcut_label = 975;
    @StringRes
    public static final int abc_menu_delete_shortcut_label = 976;
    @StringRes
    public static final int abc_menu_enter_shortcut_label = 977;
    @StringRes
    public static final int abc_menu_function_shortcut_label = 978;
    @StringRes
    public static final int abc_menu_meta_shortcut_label = 979;
    @StringRes
    public static final int abc_menu_shift_shortcut_label = 980;
    @StringRes
    public static final int abc_menu_space_shortcut_label = 981;
    @StringRes
    public static final int abc_menu_sym_shortcut_label = 982;
    @StringRes
    public static final int abc_prepend_shortcut_label = 983;
    /**
     * abc_search_hint (984) comes before the abc_searchview_description_ names because '_' (95) is
     * below 'v' (118). Those five, 985 to 989, run clear, query, search, submit, voice.
     */
    @StringRes
    public static final int abc_search_hint = 984;
    @StringRes
    public static final int abc_searchview_description_clear = 985;
    @StringRes
    public static final int abc_searchview_description_query = 986;
    @StringRes
    public static final int abc_searchview_description_search = 987;
    @StringRes
    public static final int abc_searchview_description_submit = 988;
    @StringRes
    public static final int abc_searchview_description_voice = 989;
    /**
     * abc_shareactionprovider_share_with (990) comes before
     * abc_shareactionprovider_share_with_application (991) because it begins that name.
     */
    @StringRes
    public static final int abc_shareactionprovider_share_with = 990;
    @StringRes
    public static final int abc_shareactionprovider_share_with_application = 991;
    @StringRes
    public static final int abc_toolbar_collapse_description = 992;
    /**
     * app_name (993) follows every abc_ string because "ab" sorts below "ap".
     */
    @StringRes
    public static final int app_name = 993;
    @StringRes
    public static final int search_menu_title = 994;
    /**
     * This is the last string value, 995.
     */
    @StringRes
    public static final int status_bar_notification_info_overflow = 995;
  }

  /**
   * Style values run in two consecutive stretches, 996 to 1082 and 1302 to 1355.
   */
  public static final class style {

    /**
     * AlertDialog_AppCompat (996) is the first style and comes before AlertDialog_AppCompat_Light
     * (997). The Animation_AppCompat_ names (998 to 1000) follow because "Al" sorts below "An".
     */
    @StyleRes
    public static final int AlertDialog_AppCompat=996;
    @StyleRes
    public static final int AlertDialog_AppCompat_Light=997;
    @StyleRes
    public static final int Animation_AppCompat_Dialog=998;
    @StyleRes
    public static final int Animation_AppCompat_DropDownUp=999;
    @StyleRes
    public static final int Animation_AppCompat_Tooltip=1000;
    /**
     * The Base_ names fill 1001 to 1082, the rest of the first stretch. Base_AlertDialog_AppCompat
     * (1001) is five above AlertDialog_AppCompat (996), and the Base_Animation names (1003 to
     * 1005) are five above the Animation names (998 to 1000).
     */
    @StyleRes
    public static final int Base_AlertDialog_AppCompat=1001;
    @StyleRes
    public static final int Base_AlertDialog_AppCompat_Light=1002;
    @StyleRes
    public static final int Base_Animation_AppCompat_Dialog=1003;
    @StyleRes
    public static final int Base_Animation_AppCompat_DropDownUp=1004;
    @StyleRes
    public static final int Base_Animation_AppCompat_Tooltip=1005;
    /**
     * Base_CardView (1006) falls between the Base_Animation_ names and the Base_DialogWindow…
     * names because 'A' is below 'C', which is below 'D'.
     */
    @StyleRes
    public static final int Base_CardView=1006;
    /**
     * Base_DialogWindowTitleBackground_AppCompat (1007) comes before
     * Base_DialogWindowTitle_AppCompat (1008): after "Title" the characters are 'B' (66) and '_'
     * (95).
     */
    @StyleRes
    public static final int Base_DialogWindowTitleBackground_AppCompat=1007;
    @StyleRes
    public static final int Base_DialogWindowTitle_AppCompat=1008;
    /**
     * Base_TextAppearance_AppCompat (1009) starts the text-appearance run, which reaches
     * Base_TextAppearance_Widget_AppCompat_Toolbar_Title (1056). Body1, Body2, Button, Caption and
     * Display1 to Display4 come first by their letters.
     */
    @StyleRes
    public static final int Base_TextAppearance_AppCompat=1009;
    @StyleRes
    public static final int Base_TextAppearance_AppCompat_Body1=1010;
    @StyleRes
    public static final int Base_TextAppearance_AppCompat_Body2=1011;
    @StyleRes
    public static final int Base_TextAppearance_AppCompat_Button=1012;
    @StyleRes
    public static final int Base_TextAppearance_AppCompat_Caption=1013;
    @StyleRes
    public static final int Base_TextAppearance_AppCompat_Display1=1014;
    @StyleRes
    public static final int Base_TextAppearance_AppCompat_Display2=1015;
    @StyleRes
    public static final int Base_TextAppearance_AppCompat_Display3=1016;
    @StyleRes
    public static final int Base_TextAppearance_AppCompat_Display4=1017;
    @StyleRes
    public static final int Base_TextAppearance_AppCompat_Headline=1018;
    @StyleRes
    public static final int Base_TextAppearance_AppCompat_Inverse=1019;
    @StyleRes
    public static final int Base_TextAppearance_AppCompat_Large=1020;
    @StyleRes
    public static final int Base_TextAppearance_AppCompat_Large_Inverse=1021;
    /**
     * Base_TextAppearance_AppCompat_Light_Widget_PopupMenu_Large (1022) sits between Large_Inverse
     * (1021) and Medium (1024) because "Light" sorts after "Large" ('a' is below 'i') and before
     * "Medium".
     */
    @StyleRes
    public static final int Base_TextAppearance_AppCompat_Light_Widget_PopupMenu_Large=1022;
    @StyleRes
    public static final int Base_TextAppearance_AppCompat_Light_Widget_PopupMenu_Small=1023;
    @StyleRes
    public static final int Base_TextAppearance_AppCompat_Medium=1024;
    @StyleRes
    public static final int Base_TextAppearance_AppCompat_Medium_Inverse=1025;
    @StyleRes
    public static final int Base_TextAppearance_AppCompat_Menu=1026;
    @StyleRes
    public static final int Base_TextAppearance_AppCompat_SearchResult=1027;
    @StyleRes
    public static final int Base_TextAppearance_AppCompat_SearchResult_Subtitle=1028;
    @StyleRes
    public static final int Base_TextAppearance_AppCompat_SearchResult_Title=1029;
    @StyleRes
    public static final int Base_TextAppearance_AppCompat_Small=1030;
    @StyleRes
    public static final int Base_TextAppearance_AppCompat_Small_Inverse=1031;
    @StyleRes
    public static final int Base_TextAppearance_AppCompat_Subhead=1032;
    @StyleRes
    public static final int Base_TextAppearance_AppCompat_Subhead_Inverse=1033;
    @StyleRes
    public static final int Base_TextAppearance_AppCompat_Title=1034;
    @StyleRes
    public static final int Base_TextAppearance_AppCompat_Title_Inverse=1035;
    @StyleRes
    public static final int Base_TextAppearance_AppCompat_Tooltip=1036;
    @StyleRes
    public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Menu=1037;
    @StyleRes
    public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Subtitle=1038;
    @StyleRes
    public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Subtitle_Inverse=1039;
    @StyleRes
    public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Title=1040;
    @StyleRes
    public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Title_Inverse=1041;
    @StyleRes
    public static final int Base_TextAppearance_AppCompat_Widget_ActionMode_Subtitle=1042;
    @StyleRes
    public static final int Base_TextAppearance_AppCompat_Widget_ActionMode_Title=1043;
    @StyleRes
    public static final int Base_TextAppearance_AppCompat_Widget_Button=1044;
    @StyleRes
    public static final int Base_TextAppearance_AppCompat_Widget_Button_Borderless_Colored=1045;
    @StyleRes
    public static final int Base_TextAppearance_AppCompat_Widget_Button_Colored=1046;
    @StyleRes
    public static final int Base_TextAppearance_AppCompat_Widget_Button_Inverse=1047;
    @StyleRes
    public static final int Base_TextAppearance_AppCompat_Widget_DropDownItem=1048;
    @StyleRes
    public static final int Base_TextAppearance_AppCompat_Widget_PopupMenu_Header=1049;
    @StyleRes
    public static final int Base_TextAppearance_AppCompat_Widget_PopupMenu_Large=1050;
    @StyleRes
    public static final int Base_TextAppearance_AppCompat_Widget_PopupMenu_Small=1051;
    @StyleRes
    public static final int Base_TextAppearance_AppCompat_Widget_Switch=1052;
    @StyleRes
    public static final int Base_TextAppearance_AppCompat_Widget_TextView_SpinnerItem=1053;
    /**
     * The Base_TextAppearance_Widget_AppCompat_ names (1054 to 1056) follow every
     * Base_TextAppearance_AppCompat_ name because "TextAppearance_A" sorts below
     * "TextAppearance_W".
     */
    @StyleRes
    public static final int Base_TextAppearance_Widget_AppCompat_ExpandedMenu_Item=1054;
    @StyleRes
    public static final int Base_TextAppearance_Widget_AppCompat_Toolbar_Subtitle=1055;
    @StyleRes
    public static final int Base_TextAppearance_Widget_AppCompat_Toolbar_Title=1056;
    /**
     * Base_ThemeOverlay_AppCompat (1057) through Base_ThemeOverlay_AppCompat_Light (1063) come
     * before Base_Theme_AppCompat (1064) because 'O' (79) is below '_' (95).
     */
    @StyleRes
    public static final int Base_ThemeOverlay_AppCompat=1057;
    @StyleRes
    public static final int Base_ThemeOverlay_AppCompat_ActionBar=1058;
    @StyleRes
    public static final int Base_ThemeOverlay_AppCompat_Dark=1059;
    @StyleRes
    public static final int Base_ThemeOverlay_AppCompat_Dark_ActionBar=1060;
    @StyleRes
    public static final int Base_ThemeOverlay_AppCompat_Dialog=1061;
    @StyleRes
    public static final int Base_ThemeOverlay_AppCompat_Dialog_Alert=1062;
    @StyleRes
    public static final int Base_ThemeOverlay_AppCompat_Light=1063;
    /**
     * Base_Theme_AppCompat (1064) through Base_Theme_AppCompat_Light_Dialog_MinWidth (1077) sort
     * by suffix. Base_Theme_AppCompat_DialogWhenLarge (1067) comes before
     * Base_Theme_AppCompat_Dialog_Alert (1068) because 'W' (87) is below '_' (95).
     */
    @StyleRes
    public static final int Base_Theme_AppCompat=1064;
    @StyleRes
    public static final int Base_Theme_AppCompat_CompactMenu=1065;
    @StyleRes
    public static final int Base_Theme_AppCompat_Dialog=1066;
    @StyleRes
    public static final int Base_Theme_AppCompat_DialogWhenLarge=1067;
    @StyleRes
    public static final int Base_Theme_AppCompat_Dialog_Alert=1068;
    @StyleRes
    public static final int Base_Theme_AppCompat_Dialog_FixedSize=1069;
    @StyleRes
    public static final int Base_Theme_AppCompat_Dialog_MinWidth=1070;
    /**
     * The Light names (1071 to 1077) repeat the Dialog, DialogWhenLarge, Dialog_Alert,
     * Dialog_FixedSize, Dialog_MinWidth pattern of 1066 to 1070, seven apart (1073 − 1066),
     * because Light and Light_DarkActionBar take 1071 and 1072 first.
     */
    @StyleRes
    public static final int Base_Theme_AppCompat_Light=1071;
    @StyleRes
    public static final int Base_Theme_AppCompat_Light_DarkActionBar=1072;
    @StyleRes
    public static final int Base_Theme_AppCompat_Light_Dialog=1073;
    @StyleRes
    public static final int Base_Theme_AppCompat_Light_DialogWhenLarge=1074;
    @StyleRes
    public static final int Base_Theme_AppCompat_Light_Dialog_Alert=1075;
    @StyleRes
    public static final int Base_Theme_AppCompat_Light_Dialog_FixedSize=1076;
    @StyleRes
    public static final int Base_Theme_AppCompat_Light_Dialog_MinWidth=1077;
    /**
     * V21 is kept as part of the name, and these five entries (1078 to 1082) close the first
     * style stretch. A new style constant must take a number no other field uses.
     */
    @StyleRes
    public static final int Base_V21_ThemeOverlay_AppCompat_Dialog=1078;
    /**
     * Base_V21_ThemeOverlay_AppCompat_Dialog (1078) comes before Base_V21_Theme_AppCompat (1079)
     * by the same 'O' before '_' rule as the pair at 1057 and 1064.
     */
    @StyleRes
    public static final int Base_V21_Theme_AppCompat=1079;
    @StyleRes
    public static final int Base_V21_Theme_AppCompat_Dialog=1080;
    @StyleRes
    public static final int Base_V21_Theme_AppCompat_Light=1081;
    @StyleRes
    public static final int Base_V21_Theme_AppCompat_Light_Dialog=1082;

    // Style values jump from 1082 to 1302; from here they are consecutive again, up to 1355.
    @StyleRes
    public static final int Widget_AppCompat_DropDownItem_Spinner = 1302;
    /**
     * Widget_AppCompat_DropDownItem_Spinner (1302) comes before Widget_AppCompat_EditText (1303)
     * because 'D' is below 'E'. In this second stretch every name starts with Widget_ except
     * dialogAnim (1355).
     */
    @StyleRes
    public static final int Widget_AppCompat_EditText = 1303;
    @StyleRes
    public static final int Widget_AppCompat_ImageButton = 1304;
    /**
     * The Widget_AppCompat_Light_ names run from 1305 to 1326, between ImageButton (1304) and
     * ListMenuView (1327), because 'I' is below 'L' and "Lig" sorts below "Lis".
     */
    @StyleRes
    public static final int Widget_AppCompat_Light_ActionBar = 1305;
    /**
     * Each _Inverse name takes the number right after its plain name: ActionBar_Solid 1306 and
     * 1307, TabBar 1308 and 1309, TabText 1310 and 1311, TabView 1312 and 1313.
     */
    @StyleRes
    public static final int Widget_AppCompat_Light_ActionBar_Solid = 1306;
    @StyleRes
    public static final int Widget_AppCompat_Light_ActionBar_Solid_Inverse = 1307;
    @StyleRes
    public static final int Widget_AppCompat_Light_ActionBar_TabBar = 1308;
    @StyleRes
    public static final int Widget_AppCompat_Light_ActionBar_TabBar_Inverse = 1309;
    @StyleRes
    public static final int Widget_AppCompat_Light_ActionBar_TabText = 1310;
    @StyleRes
    public static final int Widget_AppCompat_Light_ActionBar_TabText_Inverse = 1311;
    @StyleRes
    public static final int Widget_AppCompat_Light_ActionBar_TabView = 1312;
    @StyleRes
    public static final int Widget_AppCompat_Light_ActionBar_TabView_Inverse = 1313;
    /**
     * ActionButton (1314), ActionButton_CloseMode (1315) and ActionButton_Overflow (1316) come
     * before ActionMode_Inverse (1317) because "ActionB" sorts below "ActionM".
     */
    @StyleRes
    public static final int Widget_AppCompat_Light_ActionButton = 1314;
    @StyleRes
    public static final int Widget_AppCompat_Light_ActionButton_CloseMode = 1315;
    @StyleRes
    public static final int Widget_AppCompat_Light_ActionButton_Overflow = 1316;
    @StyleRes
    public static final int Widget_AppCompat_Light_ActionMode_Inverse = 1317;
    @StyleRes
    public static final int Widget_AppCompat_Light_ActivityChooserView = 1318;
    @StyleRes
    public static final int Widget_AppCompat_Light_AutoCompleteTextView = 1319;
    @StyleRes
    public static final int Widget_AppCompat_Light_DropDownItem_Spinner = 1320;
    @StyleRes
    public static final int Widget_AppCompat_Light_ListPopupWindow = 1321;
    @StyleRes
    public static final int Widget_AppCompat_Light_ListView_DropDown = 1322;
    @StyleRes
    public static final int Widget_AppCompat_Light_PopupMenu = 1323;
    @StyleRes
    public static final int Widget_AppCompat_Light_PopupMenu_Overflow = 1324;
    @StyleRes
    public static final int Widget_AppCompat_Light_SearchView = 1325;
    @StyleRes
    public static final int Widget_AppCompat_Light_Spinner_DropDown_ActionBar = 1326;
    /**
     * Widget_AppCompat_ListMenuView (1327), ListPopupWindow (1328), ListView (1329) and its
     * DropDown and Menu forms (1330, 1331) follow "ListM", then "ListP", then "ListV".
     */
    @StyleRes
    public static final int Widget_AppCompat_ListMenuView = 1327;
    @StyleRes
    public static final int Widget_AppCompat_ListPopupWindow = 1328;
    @StyleRes
    public static final int Widget_AppCompat_ListView = 1329;
    @StyleRes
    public static final int Widget_AppCompat_ListView_DropDown = 1330;
    @StyleRes
    public static final int Widget_AppCompat_ListView_Menu = 1331;
    @StyleRes
    public static final int Widget_AppCompat_PopupMenu = 1332;
    @StyleRes
    public static final int Widget_AppCompat_PopupMenu_Overflow = 1333;
    @StyleRes
    public static final int Widget_AppCompat_PopupWindow = 1334;
    /**
     * ProgressBar (1335) and ProgressBar_Horizontal (1336) come before RatingBar (1337), which is
     * followed by its _Indicator and _Small forms (1338, 1339).
     */
    @StyleRes
    public static final int Widget_AppCompat_ProgressBar = 1335;
    @StyleRes
    public static final int Widget_AppCompat_ProgressBar_Horizontal = 1336;
    @StyleRes
    public static final int Widget_AppCompat_RatingBar = 1337;
    @StyleRes
    public static final int Widget_AppCompat_RatingBar_Indicator = 1338;
    @StyleRes
    public static final int Widget_AppCompat_RatingBar_Small = 1339;
    @StyleRes
    public static final int Widget_AppCompat_SearchView = 1340;
    @StyleRes
    public static final int Widget_AppCompat_SearchView_ActionBar = 1341;
    @StyleRes
    public static final int Widget_AppCompat_SeekBar = 1342;
    @StyleRes
    public static final int Widget_AppCompat_SeekBar_Discrete = 1343;
    /**
     * Spinner (1344), Spinner_DropDown (1345), Spinner_DropDown_ActionBar (1346) and
     * Spinner_Underlined (1347): each bare name first, then 'D' before 'U'.
     */
    @StyleRes
    public static final int Widget_AppCompat_Spinner = 1344;
    @StyleRes
    public static final int Widget_AppCompat_Spinner_DropDown = 1345;
    @StyleRes
    public static final int Widget_AppCompat_Spinner_DropDown_ActionBar = 1346;
    @StyleRes
    public static final int Widget_AppCompat_Spinner_Underlined = 1347;
    @StyleRes
    public static final int Widget_AppCompat_TextView = 1348;
    @StyleRes
    public static final int Widget_AppCompat_TextView_SpinnerItem = 1349;
    @StyleRes
    public static final int Widget_AppCompat_Toolbar = 1350;
    @StyleRes
    public static final int Widget_AppCompat_Toolbar_Button_Navigation = 1351;
    /**
     * Widget_Compat_NotificationActionContainer (1352) and Widget_Compat_NotificationActionText
     * (1353) follow every Widget_AppCompat_ name because "Widget_A" sorts below "Widget_C".
     * Widget_Support_CoordinatorLayout (1354) follows them because 'C' is below 'S'.
     */
    @StyleRes
    public static final int Widget_Compat_NotificationActionContainer = 1352;
    @StyleRes
    public static final int Widget_Compat_NotificationActionText = 1353;
    @StyleRes
    public static final int Widget_Support_CoordinatorLayout = 1354;
    /**
     * dialogAnim (1355) is the one lowercase style name and sorts after every uppercase one
     * because 'd' (100) is above 'W' (87). It is the highest style value; no field in R2 holds
     * 1356 to 1589.
     */
    @StyleRes
    public static final int dialogAnim = 1355;
  }

  /**
   * Every value in this class is distinct; they run from 1590 to 1966 with no gaps.
   * Because each field is a static final int compile-time constant, Java copies its value into any
   * class that reads it. Changing a number here leaves the old value in callers until they are
   * recompiled. The same property lets these fields serve as switch case labels.
   */
  public static final class styleable {
    /**
     * ColorStateListItem_alpha (1590) comes before ColorStateListItem_android_alpha (1591) because
     * "al" sorts below "an". Many styleable names end with an attr name but carry a different
     * number: ColorStateListItem_alpha is 1590 while attr.alpha is 66.
     */
    @StyleableRes
    public static final int ColorStateListItem_alpha=1590;
    @StyleableRes
    public static final int ColorStateListItem_android_alpha=1591;
    @StyleableRes
    public static final int ColorStateListItem_android_color=1592;
    /**
     * CompoundButton_android_button (1593) comes before CompoundButton_buttonCompat,
     * CompoundButton_buttonTint and CompoundButton_buttonTintMode (1594 to 1596) because "android"
     * sorts below "button".
     */
    @StyleableRes
    public static final int CompoundButton_android_button=1593;
    @StyleableRes
    public static final int CompoundButton_buttonCompat=1594;
    @StyleableRes
    public static final int CompoundButton_buttonTint=1595;
    @StyleableRes
    public static final int CompoundButton_buttonTintMode=1596;
    /**
     * ConstraintLayout_Layout_ runs from 1597 to 1656, 60 entries. The five android_ names (1597
     * to 1601) come first because 'a' is below 'b', 'c' and 'l'.
     */
    @StyleableRes
    public static final int ConstraintLayout_Layout_android_maxHeight=1597;
    @StyleableRes
    public static final int ConstraintLayout_Layout_android_maxWidth=1598;
    @StyleableRes
    public static final int ConstraintLayout_Layout_android_minHeight=1599;
    @StyleableRes
    public static final int ConstraintLayout_Layout_android_minWidth=1600;
    @StyleableRes
    public static final int ConstraintLayout_Layout_android_orientation=1601;
    @StyleableRes
    public static final int ConstraintLayout_Layout_barrierAllowsGoneWidgets=1602;
    @StyleableRes
    public static final int ConstraintLayout_Layout_barrierDirection=1603;
    @StyleableRes
    public static final int ConstraintLayout_Layout_chainUseRtl=1604;
    @StyleableRes
    public static final int ConstraintLayout_Layout_constraintSet=1605;
    /**
     * ConstraintLayout_Layout_constraintSet (1605) comes before
     * ConstraintLayout_Layout_constraint_referenced_ids (1606), the same 'S' before '_' order as
     * attr.constraintSet (124) and attr.constraint_referenced_ids (125).
     */
    @StyleableRes
    public static final int ConstraintLayout_Layout_constraint_referenced_ids=1606;
    /**
     * No fixed offset maps an attr to its styleable counterpart. constrainedHeight gives 1607 −
     * 209 = 1398, but layout_goneMarginBottom gives 1650 − 253 = 1397, because
     * attr.layout_dodgeInsetEdges (250) has no ConstraintLayout_Layout_ twin and the offset drops
     * by one after it.
     */
    @StyleableRes
    public static final int ConstraintLayout_Layout_layout_constrainedHeight=1607;
    @StyleableRes
    public static final int ConstraintLayout_Layout_layout_constrainedWidth=1608;
    @StyleableRes
    public static final int ConstraintLayout_Layout_layout_constraintBaseline_creator=1609;
    @StyleableRes
    public static final int ConstraintLayout_Layout_layout_constraintBaseline_toBaselineOf=1610;
    @StyleableRes
    public static final int ConstraintLayout_Layout_layout_constraintBottom_creator=1611;
    @StyleableRes
    public static final int ConstraintLayout_Layout_layout_constraintBottom_toBottomOf=1612;
    @StyleableRes
    public static final int ConstraintLayout_Layout_layout_constraintBottom_toTopOf=1613;
    @StyleableRes
    public static final int ConstraintLayout_Layout_layout_constraintCircle=1614;
    @StyleableRes
    public static final int ConstraintLayout_Layout_layout_constraintCircleAngle=1615;
    @StyleableRes
    public static final int ConstraintLayout_Layout_layout_constraintCircleRadius=1616;
    @StyleableRes
    public static final int ConstraintLayout_Layout_layout_constraintDimensionRatio=1617;
    @StyleableRes
    public static final int ConstraintLayout_Layout_layout_constraintEnd_toEndOf=1618;
    @StyleableRes
    public static final int ConstraintLayout_Layout_layout_constraintEnd_toStartOf=1619;
    @StyleableRes
    public static final int ConstraintLayout_Layout_layout_constraintGuide_begin=1620;
    @StyleableRes
    public static final int ConstraintLayout_Layout_layout_constraintGuide_end=1621;
    @StyleableRes
    public static final int ConstraintLayout_Layout_layout_constraintGuide_percent=1622;
    @StyleableRes
    public static final int ConstraintLayout_Layout_layout_constraintHeight_default=1623;
    @StyleableRes
    public static final int ConstraintLayout_Layout_layout_constraintHeight_max=1624;
    @StyleableRes
    public static final int ConstraintLayout_Layout_layout_constraintHeight_min=1625;
    @StyleableRes
    public static final int ConstraintLayout_Layout_layout_constraintHeight_percent=1626;
    @StyleableRes
    public static final int ConstraintLayout_Layout_layout_constraintHorizontal_bias=1627;
    @StyleableRes
    public static final int ConstraintLayout_Layout_layout_constraintHorizontal_chainStyle=1628;
    @StyleableRes
    public static final int ConstraintLayout_Layout_layout_constraintHorizontal_weight=1629;
    @StyleableRes
    public static final int ConstraintLayout_Layout_layout_constraintLeft_creator=1630;
    @StyleableRes
    public static final int ConstraintLayout_Layout_layout_constraintLeft_toLeftOf=1631;
    @StyleableRes
    public static final int ConstraintLayout_Layout_layout_constraintLeft_toRightOf=1632;
    @StyleableRes
    public static final int ConstraintLayout_Layout_layout_constraintRight_creator=1633;
    @StyleableRes
    public static final int ConstraintLayout_Layout_layout_constraintRight_toLeftOf=1634;
    @StyleableRes
    public static final int ConstraintLayout_Layout_layout_constraintRight_toRightOf=1635;
    @StyleableRes
    public static final int ConstraintLayout_Layout_layout_constraintStart_toEndOf=1636;
    @StyleableRes
    public static final int ConstraintLayout_Layout_layout_constraintStart_toStartOf=1637;
    @StyleableRes
    public static final int ConstraintLayout_Layout_layout_constraintTop_creator=1638;
    @StyleableRes
    public static final int ConstraintLayout_Layout_layout_constraintTop_toBottomOf=1639;
    @StyleableRes
    public static final int ConstraintLayout_Layout_layout_constraintTop_toTopOf=1640;
    @StyleableRes
    public static final int ConstraintLayout_Layout_layout_constraintVertical_bias=1641;
    @StyleableRes
    public static final int ConstraintLayout_Layout_layout_constraintVertical_chainStyle=1642;
    @StyleableRes
    public static final int ConstraintLayout_Layout_layout_constraintVertical_weight=1643;
    @StyleableRes
    public static final int ConstraintLayout_Layout_layout_constraintWidth_default=1644;
    @StyleableRes
    public static final int ConstraintLayout_Layout_layout_constraintWidth_max=1645;
    @StyleableRes
    public static final int ConstraintLayout_Layout_layout_constraintWidth_min=1646;
    @StyleableRes
    public static final int ConstraintLayout_Layout_layout_constraintWidth_percent=1647;
    @StyleableRes
    public static final int ConstraintLayout_Layout_layout_editor_absoluteX=1648;
    @StyleableRes
    public static final int ConstraintLayout_Layout_layout_editor_absoluteY=1649;
    @StyleableRes
    public static final int ConstraintLayout_Layout_layout_goneMarginBottom=1650;
    @StyleableRes
    public static final int ConstraintLayout_Layout_layout_goneMarginEnd=1651;
    @StyleableRes
    public static final int ConstraintLayout_Layout_layout_goneMarginLeft=1652;
    @StyleableRes
    public static final int ConstraintLayout_Layout_layout_goneMarginRight=1653;
    @StyleableRes
    public static final int ConstraintLayout_Layout_layout_goneMarginStart=1654;
    @StyleableRes
    public static final int ConstraintLayout_Layout_layout_goneMarginTop=1655;
    @StyleableRes
    public static final int ConstraintLayout_Layout_layout_optimizationLevel=1656;
    /**
     * ConstraintLayout_placeholder_content (1657) and ConstraintLayout_placeholder_emptyVisibility
     * (1658) come after every ConstraintLayout_Layout_ name because 'L' (76) is below 'p' (112).
     */
    @StyleableRes
    public static final int ConstraintLayout_placeholder_content=1657;
    @StyleableRes
    public static final int ConstraintLayout_placeholder_emptyVisibility=1658;
    /**
     * ConstraintSet_ covers 1659 to 1738, 80 entries. Its 27 android_ names (1659 to 1685) come
     * first, then barrierAllowsGoneWidgets (1686) onward in letter order.
     */
    @StyleableRes
    public static final int ConstraintSet_android_alpha=1659;
    @StyleableRes
    public static final int ConstraintSet_android_elevation=1660;
    /**
     * ConstraintSet_android_id (1661) sits between ConstraintSet_android_elevation (1660) and
     * ConstraintSet_android_layout_height (1662) because 'e' is below 'i', which is below 'l'.
     */
    @StyleableRes
    public static final int ConstraintSet_android_id=1661;
    @StyleableRes
    public static final int ConstraintSet_android_layout_height=1662;
    @StyleableRes
    public static final int ConstraintSet_android_layout_marginBottom=1663;
    @StyleableRes
    public static final int ConstraintSet_android_layout_marginEnd=1664;
    @StyleableRes
    public static final int ConstraintSet_android_layout_marginLeft=1665;
    @StyleableRes
    public static final int ConstraintSet_android_layout_marginRight=1666;
    @StyleableRes
    public static final int ConstraintSet_android_layout_marginStart=1667;
    /**
     * ConstraintSet_android_layout_marginTop (1668) comes before
     * ConstraintSet_android_layout_width (1669) because 'm' is below 'w'. Inside android_layout_,
     * height (1662) comes before the margins because 'h' is below 'm'.
     */
    @StyleableRes
    public static final int ConstraintSet_android_layout_marginTop=1668;
    @StyleableRes
    public static final int ConstraintSet_android_layout_width=1669;
    @StyleableRes
    public static final int ConstraintSet_android_maxHeight=1670;
    @StyleableRes
    public static final int ConstraintSet_android_maxWidth=1671;
    @StyleableRes
    public static final int ConstraintSet_android_minHeight=1672;
    @StyleableRes
    public static final int ConstraintSet_android_minWidth=1673;
    @StyleableRes
    public static final int ConstraintSet_android_orientation=1674;
    /**
     * ConstraintSet_android_rotation (1675) comes before rotationX and rotationY (1676, 1677),
     * then scaleX, scaleY, transformPivotX, transformPivotY, translationX, translationY and
     * translationZ (1678 to 1684): the bare name first, then X, Y, Z.
     */
    @StyleableRes
    public static final int ConstraintSet_android_rotation=1675;
    @StyleableRes
    public static final int ConstraintSet_android_rotationX=1676;
    @StyleableRes
    public static final int ConstraintSet_android_rotationY=1677;
    @StyleableRes
    public static final int ConstraintSet_android_scaleX=1678;
    @StyleableRes
    public static final int ConstraintSet_android_scaleY=1679;
    @StyleableRes
    public static final int ConstraintSet_android_transformPivotX=1680;
    @StyleableRes
    public static final int ConstraintSet_android_transformPivotY=1681;
    @StyleableRes
    public static final int ConstraintSet_android_translationX=1682;
    @StyleableRes
    public static final int ConstraintSet_android_translationY=1683;
    @StyleableRes
    public static final int ConstraintSet_android_translationZ=1684;
    @StyleableRes
    public static final int ConstraintSet_android_visibility=1685;
    @StyleableRes
    public static final int ConstraintSet_barrierAllowsGoneWidgets=1686;
    @StyleableRes
    public static final int ConstraintSet_barrierDirection=1687;
    @StyleableRes
    public static final int ConstraintSet_chainUseRtl=1688;
    @StyleableRes
    public static final int ConstraintSet_constraint_referenced_ids=1689;
    @StyleableRes
    public static final int ConstraintSet_layout_constrainedHeight=1690;
    @StyleableRes
    public static final int ConstraintSet_layout_constrainedWidth=1691;
    @StyleableRes
    public static final int ConstraintSet_layout_constraintBaseline_creator=1692;
    @StyleableRes
    public static final int ConstraintSet_layout_constraintBaseline_toBaselineOf=1693;
    @StyleableRes
    public static final int ConstraintSet_layout_constraintBottom_creator=1694;
    @StyleableRes
    public static final int ConstraintSet_layout_constraintBottom_toBottomOf=1695;
    @StyleableRes
    public static final int ConstraintSet_layout_constraintBottom_toTopOf=1696;
    @StyleableRes
    public static final int ConstraintSet_layout_constraintCircle=1697;
    @StyleableRes
    public static final int ConstraintSet_layout_constraintCircleAngle=1698;
    @StyleableRes
    public static final int ConstraintSet_layout_constraintCircleRadius=1699;
    @StyleableRes
    public static final int ConstraintSet_layout_constraintDimensionRatio=1700;
    @StyleableRes
    public static final int ConstraintSet_layout_constraintEnd_toEndOf=1701;
    @StyleableRes
    public static final int ConstraintSet_layout_constraintEnd_toStartOf=1702;
    @StyleableRes
    public static final int ConstraintSet_layout_constraintGuide_begin=1703;
    @StyleableRes
    public static final int ConstraintSet_layout_constraintGuide_end=1704;
    @StyleableRes
    public static final int ConstraintSet_layout_constraintGuide_percent=1705;
    @StyleableRes
    public static final int ConstraintSet_layout_constraintHeight_default=1706;
    @StyleableRes
    public static final int ConstraintSet_layout_constraintHeight_max=1707;
    @StyleableRes
    public static final int ConstraintSet_layout_constraintHeight_min=1708;
    @StyleableRes
    public static final int ConstraintSet_layout_constraintHeight_percent=1709;
    @StyleableRes
    public static final int ConstraintSet_layout_constraintHorizontal_bias=1710;
    @StyleableRes
    public static final int ConstraintSet_layout_constraintHorizontal_chainStyle=1711;
    @StyleableRes
    public static final int ConstraintSet_layout_constraintHorizontal_weight=1712;
    @StyleableRes
    public static final int ConstraintSet_layout_constraintLeft_creator=1713;
    @StyleableRes
    public static final int ConstraintSet_layout_constraintLeft_toLeftOf=1714;
    @StyleableRes
    public static final int ConstraintSet_layout_constraintLeft_toRightOf=1715;
    @StyleableRes
    public static final int ConstraintSet_layout_constraintRight_creator=1716;
    @StyleableRes
    public static final int ConstraintSet_layout_constraintRight_toLeftOf=1717;
    @StyleableRes
    public static final int ConstraintSet_layout_constraintRight_toRightOf=1718;
    @StyleableRes
    public static final int ConstraintSet_layout_constraintStart_toEndOf=1719;
    @StyleableRes
    public static final int ConstraintSet_layout_constraintStart_toStartOf=1720;
    @StyleableRes
    public static final int ConstraintSet_layout_constraintTop_creator=1721;
    @StyleableRes
    public static final int ConstraintSet_layout_constraintTop_toBottomOf=1722;
    @StyleableRes
    public static final int ConstraintSet_layout_constraintTop_toTopOf=1723;
    @StyleableRes
    public static final int ConstraintSet_layout_constraintVertical_bias=1724;
    @StyleableRes
    public static final int ConstraintSet_layout_constraintVertical_chainStyle=1725;
    @StyleableRes
    public static final int ConstraintSet_layout_constraintVertical_weight=1726;
    @StyleableRes
    public static final int ConstraintSet_layout_constraintWidth_default=1727;
    @StyleableRes
    public static final int ConstraintSet_layout_constraintWidth_max=1728;
    @StyleableRes
    public static final int ConstraintSet_layout_constraintWidth_min=1729;
    @StyleableRes
    public static final int ConstraintSet_layout_constraintWidth_percent=1730;
    @StyleableRes
    public static final int ConstraintSet_layout_editor_absoluteX=1731;
    @StyleableRes
    public static final int ConstraintSet_layout_editor_absoluteY=1732;
    @StyleableRes
    public static final int ConstraintSet_layout_goneMarginBottom=1733;
    @StyleableRes
    public static final int ConstraintSet_layout_goneMarginEnd=1734;
    @StyleableRes
    public static final int ConstraintSet_layout_goneMarginLeft=1735;
    @StyleableRes
    public static final int ConstraintSet_layout_goneMarginRight=1736;
    @StyleableRes
    public static final int ConstraintSet_layout_goneMarginStart=1737;
    @StyleableRes
    public static final int ConstraintSet_layout_goneMarginTop=1738;
    /**
     * CoordinatorLayout_keylines (1739) and CoordinatorLayout_statusBarBackground (1740) are
     * numbered below CoordinatorLayout_Layout_android_layout_gravity (1741), although in plain
     * ASCII "CoordinatorLayout_L" (76) sorts before "CoordinatorLayout_k" (107). The numbers
     * handle CoordinatorLayout and CoordinatorLayout_Layout as separate prefixes and give the
     * shorter one the lower values.
     */
    @StyleableRes
    public static final int CoordinatorLayout_keylines=1739;
    @StyleableRes
    public static final int CoordinatorLayout_statusBarBackground=1740;
    @StyleableRes
    public static final int CoordinatorLayout_Layout_android_layout_gravity=1741;
    @StyleableRes
    public static final int CoordinatorLayout_Layout_layout_anchor=1742;
    @StyleableRes
    public static final int CoordinatorLayout_Layout_layout_anchorGravity=1743;
    @StyleableRes
    public static final int CoordinatorLayout_Layout_layout_behavior=1744;
    @StyleableRes
    public static final int CoordinatorLayout_Layout_layout_dodgeInsetEdges=1745;
    @StyleableRes
    public static final int CoordinatorLayout_Layout_layout_insetEdge=1746;
    @StyleableRes
    public static final int CoordinatorLayout_Layout_layout_keyline=1747;
    /**
     * DrawerArrowToggle_arrowHeadLength through DrawerArrowToggle_thickness (1748 to 1755) follow
     * both Coordinator prefixes because 'C' is below 'D'.
     */
    @StyleableRes
    public static final int DrawerArrowToggle_arrowHeadLength=1748;
    @StyleableRes
    public static final int DrawerArrowToggle_arrowShaftLength=1749;
    @StyleableRes
    public static final int DrawerArrowToggle_barLength=1750;
    @StyleableRes
    public static final int DrawerArrowToggle_color=1751;
    @StyleableRes
    public static final int DrawerArrowToggle_drawableSize=1752;
    @StyleableRes
    public static final int DrawerArrowToggle_gapBetweenBars=1753;
    @StyleableRes
    public static final int DrawerArrowToggle_spinBars=1754;
    @StyleableRes
    public static final int DrawerArrowToggle_thickness=1755;
    /**
     * FontFamilyFont_android_font holds 1762 yet is listed above FontFamily_fontProviderAuthority
     * (1756). The numbers give the shorter prefix, FontFamily, the block 1756 to 1761 and
     * FontFamilyFont the block 1762 to 1771, so reading downward from here does not give rising
     * values.
     */
    @StyleableRes
    public static final int FontFamilyFont_android_font=1762;
    @StyleableRes
    public static final int FontFamilyFont_android_fontStyle=1763;
    @StyleableRes
    public static final int FontFamilyFont_android_fontVariationSettings=1764;
    @StyleableRes
    public static final int FontFamilyFont_android_fontWeight=1765;
    @StyleableRes
    public static final int FontFamilyFont_android_ttcIndex=1766;
    @StyleableRes
    public static final int FontFamilyFont_font=1767;
    @StyleableRes
    public static final int FontFamilyFont_fontStyle=1768;
    @StyleableRes
    public static final int FontFamilyFont_fontVariationSettings=1769;
    @StyleableRes
    public static final int FontFamilyFont_fontWeight=1770;
    @StyleableRes
    public static final int FontFamilyFont_ttcIndex=1771;
    /**
     * FontFamily_fontProviderAuthority through FontFamily_fontProviderQuery (1756 to 1761) fill
     * the numbers between DrawerArrowToggle_thickness (1755) and FontFamilyFont_android_font
     * (1762).
     */
    @StyleableRes
    public static final int FontFamily_fontProviderAuthority=1756;
    @StyleableRes
    public static final int FontFamily_fontProviderCerts=1757;
    @StyleableRes
    public static final int FontFamily_fontProviderFetchStrategy=1758;
    @StyleableRes
    public static final int FontFamily_fontProviderFetchTimeout=1759;
    @StyleableRes
    public static final int FontFamily_fontProviderPackage=1760;
    @StyleableRes
    public static final int FontFamily_fontProviderQuery=1761;
    /**
     * GradientColorItem_android_color and GradientColorItem_android_offset (1784, 1785) are listed
     * before the GradientColor_ names but numbered after their twelve entries (1772 to 1783), the
     * same pattern as FontFamilyFont and FontFamily.
     */
    @StyleableRes
    public static final int GradientColorItem_android_color=1784;
    @StyleableRes
    public static final int GradientColorItem_android_offset=1785;
    /**
     * GradientColor_ runs centerColor, centerX, centerY, endColor, endX, endY, gradientRadius,
     * startColor, startX, startY, tileMode, type, taking 1772 to 1783 in that order.
     */
    @StyleableRes
    public static final int GradientColor_android_centerColor=1772;
    @StyleableRes
    public static final int GradientColor_android_centerX=1773;
    @StyleableRes
    public static final int GradientColor_android_centerY=1774;
    @StyleableRes
    public static final int GradientColor_android_endColor=1775;
    @StyleableRes
    public static final int GradientColor_android_endX=1776;
    @StyleableRes
    public static final int GradientColor_android_endY=1777;
    @StyleableRes
    public static final int GradientColor_android_gradientRadius=1778;
    @StyleableRes
    public static final int GradientColor_android_startColor=1779;
    @StyleableRes
    public static final int GradientColor_android_startX=1780;
    @StyleableRes
    public static final int GradientColor_android_startY=1781;
    @StyleableRes
    public static final int GradientColor_android_tileMode=1782;
    @StyleableRes
    public static final int GradientColor_android_type=1783;
    /**
     * LinearConstraintLayout_android_orientation (1786) is the single entry between
     * GradientColorItem (1785) and LinearLayoutCompat (1787) because "LinearC" sorts below
     * "LinearL".
     */
    @StyleableRes
    public static final int LinearConstraintLayout_android_orientation=1786;
    /**
     * LinearLayoutCompat_Layout_ (1796 to 1799) is listed above
     * LinearLayoutCompat_android_baselineAligned (1787) but numbered after the nine
     * LinearLayoutCompat_ entries (1787 to 1795), again with the shorter prefix numbered first.
     */
    @StyleableRes
    public static final int LinearLayoutCompat_Layout_android_layout_gravity=1796;
    @StyleableRes
    public static final int LinearLayoutCompat_Layout_android_layout_height=1797;
    @StyleableRes
    public static final int LinearLayoutCompat_Layout_android_layout_weight=1798;
    @StyleableRes
    public static final int LinearLayoutCompat_Layout_android_layout_width=1799;
    /**
     * LinearLayoutCompat_android_baselineAligned (1787) comes before
     * LinearLayoutCompat_android_baselineAlignedChildIndex (1788) because it begins that name. The
     * android_ names (1787 to 1791) precede divider, dividerPadding, measureWithLargestChild and
     * showDividers (1792 to 1795).
     */
    @StyleableRes
    public static final int LinearLayoutCompat_android_baselineAligned=1787;
    @StyleableRes
    public static final int LinearLayoutCompat_android_baselineAlignedChildIndex=1788;
    @StyleableRes
    public static final int LinearLayoutCompat_android_gravity=1789;
    @StyleableRes
    public static final int LinearLayoutCompat_android_orientation=1790;
    @StyleableRes
    public static final int LinearLayoutCompat_android_weightSum=1791;
    @StyleableRes
    public static final int LinearLayoutCompat_divider=1792;
    @StyleableRes
    public static final int LinearLayoutCompat_dividerPadding=1793;
    @StyleableRes
    public static final int LinearLayoutCompat_measureWithLargestChild=1794;
    @StyleableRes
    public static final int LinearLayoutCompat_showDividers=1795;
    /**
     * ListPopupWindow_android_dropDownHorizontalOffset (1800) and
     * ListPopupWindow_android_dropDownVerticalOffset (1801) follow right after 1799, the last
     * LinearLayoutCompat_Layout_ value, because "Lin" sorts below "Lis".
     */
    @StyleableRes
    public static final int ListPopupWindow_android_dropDownHorizontalOffset=1800;
    @StyleableRes
    public static final int ListPopupWindow_android_dropDownVerticalOffset=1801;
    @StyleableRes
    public static final int MenuGroup_android_checkableBehavior=1802;
    @StyleableRes
    public static final int MenuGroup_android_enabled=1803;
    @StyleableRes
    public static final int MenuGroup_android_id=1804;
    @StyleableRes
    public static final int MenuGroup_android_menuCategory=1805;
    @StyleableRes
    public static final int MenuGroup_android_orderInCategory=1806;
    @StyleableRes
    public static final int MenuGroup_android_visible=1807;
    /**
     * MenuItem_actionLayout (1808) and the other action… names come first. The android_ names
     * start at 1812 with MenuItem_android_alphabeticShortcut, after MenuItem_alphabeticModifiers
     * (1811), because "al" sorts below "an".
     */
    @StyleableRes
    public static final int MenuItem_actionLayout=1808;
    @StyleableRes
    public static final int MenuItem_actionProviderClass=1809;
    @StyleableRes
    public static final int MenuItem_actionViewClass=1810;
    @StyleableRes
    public static final int MenuItem_alphabeticModifiers=1811;
    @StyleableRes
    public static final int MenuItem_android_alphabeticShortcut=1812;
    @StyleableRes
    public static final int MenuItem_android_checkable=1813;
    @StyleableRes
    public static final int MenuItem_android_checked=1814;
    @StyleableRes
    public static final int MenuItem_android_enabled=1815;
    @StyleableRes
    public static final int MenuItem_android_icon=1816;
    @StyleableRes
    public static final int MenuItem_android_id=1817;
    @StyleableRes
    public static final int MenuItem_android_menuCategory=1818;
    @StyleableRes
    public static final int MenuItem_android_numericShortcut=1819;
    @StyleableRes
    public static final int MenuItem_android_onClick=1820;
    @StyleableRes
    public static final int MenuItem_android_orderInCategory=1821;
    @StyleableRes
    public static final int MenuItem_android_title=1822;
    @StyleableRes
    public static final int MenuItem_android_titleCondensed=1823;
    @StyleableRes
    public static final int MenuItem_android_visible=1824;
    /**
     * MenuItem_contentDescription (1825), iconTint, iconTintMode, numericModifiers, showAsAction
     * and tooltipText (1826 to 1830) follow the android_ names in letter order.
     */
    @StyleableRes
    public static final int MenuItem_contentDescription=1825;
    @StyleableRes
    public static final int MenuItem_iconTint=1826;
    @StyleableRes
    public static final int MenuItem_iconTintMode=1827;
    @StyleableRes
    public static final int MenuItem_numericModifiers=1828;
    @StyleableRes
    public static final int MenuItem_showAsAction=1829;
    @StyleableRes
    public static final int MenuItem_tooltipText=1830;

    /**
     * MenuView_android_headerBackground (1831) through MenuView_android_windowAnimationStyle
     * (1837) come first, then MenuView_preserveIconSpacing (1838) and MenuView_subMenuArrow
     * (1839).
     */
    @StyleableRes
    public static final int MenuView_android_headerBackground=1831;
    @StyleableRes
    public static final int MenuView_android_horizontalDivider=1832;
    @StyleableRes
    public static final int MenuView_android_itemBackground=1833;
    @StyleableRes
    public static final int MenuView_android_itemIconDisabledAlpha=1834;
    @StyleableRes
    public static final int MenuView_android_itemTextAppearance=1835;
    @StyleableRes
    public static final int MenuView_android_verticalDivider=1836;
    @StyleableRes
    public static final int MenuView_android_windowAnimationStyle=1837;
    @StyleableRes
    public static final int MenuView_preserveIconSpacing=1838;
    @StyleableRes
    public static final int MenuView_subMenuArrow=1839;

    /**
     * PercentLayout_Layout_layout_aspectRatio (1840) through
     * PercentLayout_Layout_layout_widthPercent (1849): aspectRatio, heightPercent, then the margin
     * names, where layout_marginPercent (1845) again sits between Left and Right, just as
     * attr.layout_marginPercent (265) does.
     */
    @StyleableRes
    public static final int PercentLayout_Layout_layout_aspectRatio=1840;
    @StyleableRes
    public static final int PercentLayout_Layout_layout_heightPercent=1841;
    @StyleableRes
    public static final int PercentLayout_Layout_layout_marginBottomPercent=1842;
    @StyleableRes
    public static final int PercentLayout_Layout_layout_marginEndPercent=1843;
    @StyleableRes
    public static final int PercentLayout_Layout_layout_marginLeftPercent=1844;
    @StyleableRes
    public static final int PercentLayout_Layout_layout_marginPercent=1845;
    @StyleableRes
    public static final int PercentLayout_Layout_layout_marginRightPercent=1846;
    @StyleableRes
    public static final int PercentLayout_Layout_layout_marginStartPercent=1847;
    @StyleableRes
    public static final int PercentLayout_Layout_layout_marginTopPercent=1848;
    @StyleableRes
    public static final int PercentLayout_Layout_layout_widthPercent=1849;

    /**
     * PopupWindow_ (1850 to 1852) is numbered below PopupWindowBackgroundState_state_above_anchor
     * (1853) by the shorter-prefix rule, and here the listing matches the numbers.
     */
    @StyleableRes
    public static final int PopupWindow_android_popupAnimationStyle=1850;
    @StyleableRes
    public static final int PopupWindow_android_popupBackground=1851;
    @StyleableRes
    public static final int PopupWindow_overlapAnchor=1852;
    @StyleableRes
    public static final int PopupWindowBackgroundState_state_above_anchor=1853;

    /**
     * RecycleListView_paddingBottomNoButtons (1854) and RecycleListView_paddingTopNoTitle (1855)
     * come before RecyclerView_ (1856 to 1866) because, after "Recycle", 'L' (76) is below 'r'
     * (114).
     */
    @StyleableRes
    public static final int RecycleListView_paddingBottomNoButtons=1854;
    @StyleableRes
    public static final int RecycleListView_paddingTopNoTitle=1855;

    /**
     * RecyclerView_android_descendantFocusability and RecyclerView_android_orientation (1856,
     * 1857) come first, then the fastScroll… names (1858 to 1862), then layoutManager,
     * reverseLayout, spanCount and stackFromEnd (1863 to 1866). attr.spanCount is 329 while
     * RecyclerView_spanCount is 1865.
     */
    @StyleableRes
    public static final int RecyclerView_android_descendantFocusability=1856;
    @StyleableRes
    public static final int RecyclerView_android_orientation=1857;
    @StyleableRes
    public static final int RecyclerView_fastScrollEnabled=1858;
    @StyleableRes
    public static final int RecyclerView_fastScrollHorizontalThumbDrawable=1859;
    @StyleableRes
    public static final int RecyclerView_fastScrollHorizontalTrackDrawable=1860;
    @StyleableRes
    public static final int RecyclerView_fastScrollVerticalThumbDrawable=1861;
    @StyleableRes
    public static final int RecyclerView_fastScrollVerticalTrackDrawable=1862;
    @StyleableRes
    public static final int RecyclerView_layoutManager=1863;
    @StyleableRes
    public static final int RecyclerView_reverseLayout=1864;
    @StyleableRes
    public static final int RecyclerView_spanCount=1865;
    @StyleableRes
    public static final int RecyclerView_stackFromEnd=1866;

    /**
     * SearchView_ spans 1867 to 1883: four android_ names first, then closeIcon through voiceIcon
     * in letter order, with SearchView_layout at 1876.
     */
    @StyleableRes
    public static final int SearchView_android_focusable=1867;
    @StyleableRes
    public static final int SearchView_android_imeOptions=1868;
    @StyleableRes
    public static final int SearchView_android_inputType=1869;
    @StyleableRes
    public static final int SearchView_android_maxWidth=1870;
    @StyleableRes
    public static final int SearchView_closeIcon=1871;
    @StyleableRes
    public static final int SearchView_commitIcon=1872;
    @StyleableRes
    public static final int SearchView_defaultQueryHint=1873;
    @StyleableRes
    public static final int SearchView_goIcon=1874;
    @StyleableRes
    public static final int SearchView_iconifiedByDefault=1875;
    @StyleableRes
    public static final int SearchView_layout=1876;
    @StyleableRes
    public static final int SearchView_queryBackground=1877;
    @StyleableRes
    public static final int SearchView_queryHint=1878;
    @StyleableRes
    public static final int SearchView_searchHintIcon=1879;
    @StyleableRes
    public static final int SearchView_searchIcon=1880;
    @StyleableRes
    public static final int SearchView_submitBackground=1881;
    @StyleableRes
    public static final int SearchView_suggestionRowLayout=1882;
    @StyleableRes
    public static final int SearchView_voiceIcon=1883;

    /**
     * Spinner_ takes 1884 to 1888: android_dropDownWidth, android_entries, android_popupBackground
     * and android_prompt, then popupTheme, because "android" sorts below "popupTheme".
     */
    @StyleableRes
    public static final int Spinner_android_dropDownWidth=1884;
    @StyleableRes
    public static final int Spinner_android_entries=1885;
    @StyleableRes
    public static final int Spinner_android_popupBackground=1886;
    @StyleableRes
    public static final int Spinner_android_prompt=1887;
    @StyleableRes
    public static final int Spinner_popupTheme=1888;

    /**
     * StateListDrawableItem_android_drawable (1895) is listed above
     * StateListDrawable_android_constantSize (1889) but numbered after StateListDrawable's six
     * entries, 1889 to 1894, matching the FontFamily and GradientColor cases.
     */
    @StyleableRes
    public static final int StateListDrawableItem_android_drawable=1895;
    @StyleableRes
    public static final int StateListDrawable_android_constantSize=1889;
    @StyleableRes
    public static final int StateListDrawable_android_dither=1890;
    @StyleableRes
    public static final int StateListDrawable_android_enterFadeDuration=1891;
    @StyleableRes
    public static final int StateListDrawable_android_exitFadeDuration=1892;
    @StyleableRes
    public static final int StateListDrawable_android_variablePadding=1893;
    @StyleableRes
    public static final int StateListDrawable_android_visible=1894;

    /**
     * SwitchCompat_ holds fourteen entries, 1896 to 1909: android_textOff, android_textOn and
     * android_thumb, then showText, splitTrack, switchMinWidth, switchPadding,
     * switchTextAppearance, thumbTextPadding, thumbTint, thumbTintMode, track, trackTint and
     * trackTintMode.
     */
    @StyleableRes
    public static final int SwitchCompat_android_textOff=1896;
    @StyleableRes
    public static final int SwitchCompat_android_textOn=1897;
    @StyleableRes
    public static final int SwitchCompat_android_thumb=1898;
    @StyleableRes
    public static final int SwitchCompat_showText=1899;
    @StyleableRes
    public static final int SwitchCompat_splitTrack=1900;
    @StyleableRes
    public static final int SwitchCompat_switchMinWidth=1901;
    @StyleableRes
    public static final int SwitchCompat_switchPadding=1902;
    @StyleableRes
    public static final int SwitchCompat_switchTextAppearance=1903;
    @StyleableRes
    public static final int SwitchCompat_thumbTextPadding=1904;
    @StyleableRes
    public static final int SwitchCompat_thumbTint=1905;
    @StyleableRes
    public static final int SwitchCompat_thumbTintMode=1906;
    @StyleableRes
    public static final int SwitchCompat_track=1907;
    @StyleableRes
    public static final int SwitchCompat_trackTint=1908;
    @StyleableRes
    public static final int SwitchCompat_trackTintMode=1909;

    /**
     * TextAppearance_ runs 1910 to 1925: twelve android_ names (1910 to 1921), then fontFamily,
     * fontVariationSettings, textAllCaps and textLocale (1922 to 1925).
     * TextAppearance_android_fontFamily (1910) and TextAppearance_fontFamily (1922) are separate
     * constants, 12 apart.
     */
    @StyleableRes
    public static final int TextAppearance_android_fontFamily=1910;
    @StyleableRes
    public static final int TextAppearance_android_shadowColor=1911;
    @StyleableRes
    public static final int TextAppearance_android_shadowDx=1912;
    @StyleableRes
    public static final int TextAppearance_android_shadowDy=1913;
    @StyleableRes
    public static final int TextAppearance_android_shadowRadius=1914;
    @StyleableRes
    public static final int TextAppearance_android_textColor=1915;
    @StyleableRes
    public static final int TextAppearance_android_textColorHint=1916;
    @StyleableRes
    public static final int TextAppearance_android_textColorLink=1917;
    /**
     * TextAppearance_android_textFontWeight (1918) sits between
     * TextAppearance_android_textColorLink (1917) and TextAppearance_android_textSize (1919)
     * because 'C' is below 'F', which is below 'S'.
     */
    @StyleableRes
    public static final int TextAppearance_android_textFontWeight=1918;
    @StyleableRes
    public static final int TextAppearance_android_textSize=1919;
    @StyleableRes
    public static final int TextAppearance_android_textStyle=1920;
    @StyleableRes
    public static final int TextAppearance_android_typeface=1921;
    @StyleableRes
    public static final int TextAppearance_fontFamily=1922;
    @StyleableRes
    public static final int TextAppearance_fontVariationSettings=1923;
    @StyleableRes
    public static final int TextAppearance_textAllCaps=1924;
    @StyleableRes
    public static final int TextAppearance_textLocale=1925;

    /**
     * Toolbar_ holds thirty entries, 1926 to 1955: Toolbar_android_gravity and
     * Toolbar_android_minHeight first, then buttonGravity through titleTextColor in letter order.
     */
    @StyleableRes
    public static final int Toolbar_android_gravity=1926;
    @StyleableRes
    public static final int Toolbar_android_minHeight=1927;
    @StyleableRes
    public static final int Toolbar_buttonGravity=1928;
    @StyleableRes
    public static final int Toolbar_collapseContentDescription=1929;
    @StyleableRes
    public static final int Toolbar_collapseIcon=1930;
    @StyleableRes
    public static final int Toolbar_contentInsetEnd=1931;
    @StyleableRes
    public static final int Toolbar_contentInsetEndWithActions=1932;
    @StyleableRes
    public static final int Toolbar_contentInsetLeft=1933;
    @StyleableRes
    public static final int Toolbar_contentInsetRight=1934;
    @StyleableRes
    public static final int Toolbar_contentInsetStart=1935;
    @StyleableRes
    public static final int Toolbar_contentInsetStartWithNavigation=1936;
    @StyleableRes
    public static final int Toolbar_logo=1937;
    @StyleableRes
    public static final int Toolbar_logoDescription=1938;
    @StyleableRes
    public static final int Toolbar_maxButtonHeight=1939;
    @StyleableRes
    public static final int Toolbar_menu=1940;
    @StyleableRes
    public static final int Toolbar_navigationContentDescription=1941;
    @StyleableRes
    public static final int Toolbar_navigationIcon=1942;
    @StyleableRes
    public static final int Toolbar_popupTheme=1943;
    @StyleableRes
    public static final int Toolbar_subtitle=1944;
    @StyleableRes
    public static final int Toolbar_subtitleTextAppearance=1945;
    @StyleableRes
    public static final int Toolbar_subtitleTextColor=1946;
    /**
     * Toolbar_title through Toolbar_titleTextColor (1947 to 1955) happen to sit 1576 above the
     * matching attr fields, for example 1947 − 371 for title. The offset does not hold across the
     * group: Toolbar_subtitle is 1944 and attr.subtitle is 340, a gap of 1604.
     */
    @StyleableRes
    public static final int Toolbar_title=1947;
    @StyleableRes
    public static final int Toolbar_titleMargin=1948;
    @StyleableRes
    public static final int Toolbar_titleMarginBottom=1949;
    @StyleableRes
    public static final int Toolbar_titleMarginEnd=1950;
    @StyleableRes
    public static final int Toolbar_titleMarginStart=1951;
    @StyleableRes
    public static final int Toolbar_titleMarginTop=1952;
    @StyleableRes
    public static final int Toolbar_titleMargins=1953;
    @StyleableRes
    public static final int Toolbar_titleTextAppearance=1954;
    @StyleableRes
    public static final int Toolbar_titleTextColor=1955;

    /**
     * View_android_focusable (1956), View_android_theme (1957), View_paddingEnd and
     * View_paddingStart (1958, 1959) and View_theme (1960) follow letter order. View_android_theme
     * and View_theme are two distinct constants.
     */
    @StyleableRes
    public static final int View_android_focusable=1956;
    @StyleableRes
    public static final int View_android_theme=1957;
    @StyleableRes
    public static final int View_paddingEnd=1958;
    @StyleableRes
    public static final int View_paddingStart=1959;
    @StyleableRes
    public static final int View_theme=1960;

    /**
     * ViewBackgroundHelper_ (1961 to 1963) is numbered after View_ (1956 to 1960) even though
     * "ViewB" ('B' 66) sorts below "View_" ('_' 95) in ASCII. As with CoordinatorLayout, the
     * shorter prefix takes the lower numbers.
     */
    @StyleableRes
    public static final int ViewBackgroundHelper_android_background=1961;
    @StyleableRes
    public static final int ViewBackgroundHelper_backgroundTint=1962;
    @StyleableRes
    public static final int ViewBackgroundHelper_backgroundTintMode=1963;

    /**
     * ViewStubCompat_android_id (1964), ViewStubCompat_android_inflatedId (1965) and
     * ViewStubCompat_android_layout (1966) close R2. 1966 is the highest value in the file, so a
     * new styleable entry placed in sorted order would move every later value up, and no field
     * holds a number above 1966.
     */
    @StyleableRes
    public static final int ViewStubCompat_android_id=1964;
    @StyleableRes
    public static final int ViewStubCompat_android_inflatedId=1965;
    @StyleableRes
    public static final int ViewStubCompat_android_layout=1966;
  }
}
