package com.ralvovio.library;

import androidx.annotation.StyleRes;
import androidx.annotation.StyleableRes;

/**
 * Holder for int constants only: both nested classes are final and hold nothing but static final
 * int fields. These fields are compile-time constants, so they can appear where Java demands a
 * constant, such as annotation values and switch case labels. The same rule means every class that
 * reads one gets the number copied in when it is compiled. A changed value here therefore does not
 * reach callers until they are compiled again.
 */
public final class R2 {
  public static final class styleable {

    /**
     * Lowest value in this class. Any new entry must avoid every number already used in 1814 to
     * 1966.
     */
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
     * The group name here is PercentLayout_Layout, itself holding an underscore. Splitting a field
     * name at its first underscore does not give the group for these ten entries, 1840 to 1849.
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

    @StyleableRes
    public static final int PopupWindow_android_popupAnimationStyle=1850;
    @StyleableRes
    public static final int PopupWindow_android_popupBackground=1851;
    @StyleableRes
    public static final int PopupWindow_overlapAnchor=1852;
    /**
     * A separate group from PopupWindow_ despite the shared start of the name. Its number still
     * continues the sequence, 1852 then 1853.
     */
    @StyleableRes
    public static final int PopupWindowBackgroundState_state_above_anchor=1853;

    @StyleableRes
    public static final int RecycleListView_paddingBottomNoButtons=1854;
    @StyleableRes
    public static final int RecycleListView_paddingTopNoTitle=1855;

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
     * Listed before the StateListDrawable_ entries but numbered after them: 1895, against 1889 to
     * 1894. Order in the text and order of the numbers do not always agree, so never work out a
     * value from a field's position. When adding an entry, check the highest value in use (1966)
     * rather than the line above.
     */
    @StyleableRes
    public static final int StateListDrawableItem_android_drawable=1895;
    /**
     * This group starts at 1889, straight after Spinner_popupTheme (1888). That leaves 1895 for
     * the Item entry listed above.
     */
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
     * View_android_theme (1957) and View_theme (1960) are distinct keys with distinct values.
     * Removing or merging one changes which attribute a lookup refers to.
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

    @StyleableRes
    public static final int ViewBackgroundHelper_android_background=1961;
    @StyleableRes
    public static final int ViewBackgroundHelper_backgroundTint=1962;
    @StyleableRes
    public static final int ViewBackgroundHelper_backgroundTintMode=1963;

    /**
     * ViewStubCompat_android_id (1964) is separate from MenuItem_android_id (1817). The same
     * attribute in different groups always gets its own number here.
     */
    @StyleableRes
    public static final int ViewStubCompat_android_id=1964;
    @StyleableRes
    public static final int ViewStubCompat_android_inflatedId=1965;
    @StyleableRes
    public static final int ViewStubCompat_android_layout=1966;
  }

  public static final class style {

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
    @StyleRes
    public static final int Base_CardView=1006;
    /**
     * TitleBackground (1007) sorts before Title_ (1008) because a letter comes before '_' when
     * names are compared character by character. Here text order and number order agree, unlike
     * the StateListDrawableItem case.
     */
    @StyleRes
    public static final int Base_DialogWindowTitleBackground_AppCompat=1007;
    @StyleRes
    public static final int Base_DialogWindowTitle_AppCompat=1008;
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
    @StyleRes
    public static final int Base_TextAppearance_Widget_AppCompat_ExpandedMenu_Item=1054;
    @StyleRes
    public static final int Base_TextAppearance_Widget_AppCompat_Toolbar_Subtitle=1055;
    @StyleRes
    public static final int Base_TextAppearance_Widget_AppCompat_Toolbar_Title=1056;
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
     * V21 is kept as part of the name, and these five entries (1078 to 1082) close the style
     * range. A new style constant must take a number outside 996 to 1082 and outside the styleable
     * range.
     */
    @StyleRes
    public static final int Base_V21_ThemeOverlay_AppCompat_Dialog=1078;
    @StyleRes
    public static final int Base_V21_Theme_AppCompat=1079;
    @StyleRes
    public static final int Base_V21_Theme_AppCompat_Dialog=1080;
    @StyleRes
    public static final int Base_V21_Theme_AppCompat_Light=1081;
    @StyleRes
    public static final int Base_V21_Theme_AppCompat_Light_Dialog=1082;
  }
}
