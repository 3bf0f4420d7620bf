package com.ralvovio.library;

import androidx.annotation.IdRes;
import androidx.annotation.IntegerRes;
import androidx.annotation.LayoutRes;
import androidx.annotation.StringRes;
import androidx.annotation.StyleRes;

/**
 * Every field here is a static final int set from a literal, so each is a compile-time constant.
 * javac copies the number into every class that reads it, and a class compiled against an older
 * value keeps that value until it is recompiled. Being constants, they can also be used in
 * annotation arguments and switch case labels, where a non-final field would not compile.
 */
public final class R2 {
    /**
     * The ids run from 740 to 910 with no gaps. Numbers follow the string sort order of the names,
     * not their numeric suffixes. So accessibility_custom_action_10 (743) comes before
     * accessibility_custom_action_2 (753), and custom_action_n can't be computed as 741 + n.
     */
    public static final class id {
        @IdRes
        public static final int accessibility_action_clickable_span = 740;
        @IdRes
        public static final int accessibility_custom_action_0 = 741;
        @IdRes
        public static final int accessibility_custom_action_1 = 742;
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
         * action0 sits between the accessibility names and action_bar because '0' (0x30) sorts
         * before '_' (0x5F) in ASCII.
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
        @IdRes
        public static final int action_text = 790;
        @IdRes
        public static final int actions = 791;
        @IdRes
        public static final int activity_chooser_view_content = 792;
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
        @IdRes
        public static final int left = 835;
        /**
         * line1 and line3 are consecutive (836, 837); there is no line2 entry, so no number is
         * held between them.
         */
        @IdRes
        public static final int line1 = 836;
        @IdRes
        public static final int line3 = 837;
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
        @IdRes
        public static final int scrollIndicatorDown = 861;
        @IdRes
        public static final int scrollIndicatorUp = 862;
        @IdRes
        public static final int scrollView = 863;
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
        @IdRes
        public static final int submenuarrow = 885;
        @IdRes
        public static final int submit_area = 886;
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
        @IdRes
        public static final int wrap = 909;
        /**
         * wrap_content closes the id range at 910, and the integer constants start at 911. Across
         * all nested classes no two fields share a value, so a single switch can mix, for example,
         * id and layout constants without a duplicate case label.
         */
        @IdRes
        public static final int wrap_content = 910;
    }
    /**
     * These are handles for integer resources, not the integers themselves.
     * cancel_button_image_alpha = 913 is an identifier; 913 is not an alpha value.
     */
    public static final class integer {
        @IntegerRes
        public static final int abc_config_activityDefaultDur = 911;
        @IntegerRes
        public static final int abc_config_activityShortDur = 912;
        @IntegerRes
        public static final int cancel_button_image_alpha = 913;
        @IntegerRes
        public static final int config_tooltipAnimTime = 914;
        /**
         * 915 identifies the resource; it is not the maximum count the name refers to.
         */
        @IntegerRes
        public static final int status_bar_notification_info_maxnum = 915;
    }
    /**
     * Layout constants continue straight on from the integer range, from 916 to 965, again in name
     * sort order.
     */
    public static final class layout {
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
        @LayoutRes
        public static final int support_simple_spinner_dropdown_item = 965;
    }
    /**
     * String constants run from 966 to 995. Like the others, the field only identifies the string;
     * the text is looked up at runtime through the resource system.
     */
    public static final class string {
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
        @StringRes
        public static final int abc_capital_off = 972;
        @StringRes
        public static final int abc_capital_on = 973;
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
        @StringRes
        public static final int abc_shareactionprovider_share_with = 990;
        @StringRes
        public static final int abc_shareactionprovider_share_with_application = 991;
        @StringRes
        public static final int abc_toolbar_collapse_description = 992;
        @StringRes
        public static final int app_name = 993;
        @StringRes
        public static final int search_menu_title = 994;
        /**
         * This is the last string value. The next nested class does not start at 996.
         */
        @StringRes
        public static final int status_bar_notification_info_overflow = 995;
    }
    /**
     * Style values jump from 995 to 1302, so no style constant can be derived by counting on from
     * the string range. Inside this class the numbers are consecutive again, from 1302 to 1355.
     */
    public static final class style {
        /**
         * Android turns the dots in a style's resource name into underscores in the field name, so
         * this constant identifies the style Widget.AppCompat.DropDownItem.Spinner.
         */
        @StyleRes
        public static final int Widget_AppCompat_DropDownItem_Spinner = 1302;
        @StyleRes
        public static final int Widget_AppCompat_EditText = 1303;
        @StyleRes
        public static final int Widget_AppCompat_ImageButton = 1304;
        /**
         * The Light variants fall among the other Widget_AppCompat names by plain character order.
         * 'L' sorts after 'I' (ImageButton, 1304) and before the second 'L' field comparison on
         * 'i' (ListMenuView, 1327) because 'g' < 'i'.
         */
        @StyleRes
        public static final int Widget_AppCompat_Light_ActionBar = 1305;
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
         * Widget_Compat_ follows all Widget_AppCompat_ names because 'C' sorts after 'A'. The same
         * rule puts Widget_Support_CoordinatorLayout (1354) after it, since 'S' sorts after 'C'.
         */
        @StyleRes
        public static final int Widget_Compat_NotificationActionContainer = 1352;
        @StyleRes
        public static final int Widget_Compat_NotificationActionText = 1353;
        @StyleRes
        public static final int Widget_Support_CoordinatorLayout = 1354;
        /**
         * dialogAnim is the only name starting with a lowercase letter. It sorts last (1355)
         * because lowercase letters come after uppercase in ASCII; 'd' is 0x64 and 'W' is 0x57.
         */
        @StyleRes
        public static final int dialogAnim = 1355;
    }
}
