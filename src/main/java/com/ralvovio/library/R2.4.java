package com.ralvovio.library;
import androidx.annotation.DimenRes;
import androidx.annotation.DrawableRes;

/**
 * Every field in this class is a static final int set from a literal, so Java treats it as a
 * compile-time constant. Classes that use one copy the number into their own bytecode, so
 * renumbering an entry only takes effect in callers once they are recompiled. Because they are
 * constant expressions, these fields may appear where Java demands one, such as annotation
 * arguments and switch case labels, which a non-final or computed field could not.
 */
public final class R2 {

  /**
   * Dimension ids run without gaps from 500 to 631, one per field in declaration order, so this
   * class holds 132 entries. Inserting an entry in the middle and keeping the sequence gapless
   * shifts every later number by one, including every value in drawable, which starts right after
   * 631.
   */
  public static final class dimen {
    /**
     * The DimenRes annotation lets lint flag this value when it is passed where another kind of
     * resource id is expected. It does not check or convert anything at runtime, so a wrong id
     * still compiles and runs as a plain int.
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

    @DimenRes public static final int abc_action_bar_stacked_max_height = 509;

    @DimenRes public static final int abc_action_bar_stacked_tab_max_width = 510;

    @DimenRes public static final int abc_action_bar_subtitle_bottom_margin_material = 511;

    @DimenRes public static final int abc_action_bar_subtitle_top_margin_material = 512;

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
     * The abc_ prefixed alpha entries are separate constants from the unprefixed ones further
     * down, for example 539 here and 590 for disabled_alpha_material_dark. Code that picks one by
     * name gets a different number from the other, so they cannot be swapped without changing
     * results.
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

    @DimenRes public static final int abc_text_size_menu_header_material = 571;

    @DimenRes public static final int abc_text_size_menu_material = 572;

    @DimenRes public static final int abc_text_size_small_material = 573;

    @DimenRes public static final int abc_text_size_subhead_material = 574;

    @DimenRes public static final int abc_text_size_subtitle_material_toolbar = 575;

    @DimenRes public static final int abc_text_size_title_material = 576;

    @DimenRes public static final int abc_text_size_title_material_toolbar = 577;

    @DimenRes public static final int browser_actions_context_menu_max_width = 578;

    @DimenRes public static final int browser_actions_context_menu_min_padding = 579;

    @DimenRes public static final int cardview_compat_inset_shadow = 580;

    @DimenRes public static final int cardview_default_elevation = 581;

    @DimenRes public static final int cardview_default_radius = 582;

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
     * Alpha entries are typed as dimension ids here like every other field in this class, so lint
     * accepts them anywhere a DimenRes value is expected.
     */
    @DimenRes public static final int highlight_alpha_material_colored = 595;

    @DimenRes public static final int highlight_alpha_material_dark = 596;

    @DimenRes public static final int highlight_alpha_material_light = 597;

    @DimenRes public static final int hint_alpha_material_dark = 598;

    @DimenRes public static final int hint_alpha_material_light = 599;

    @DimenRes public static final int hint_pressed_alpha_material_dark = 600;

    @DimenRes public static final int hint_pressed_alpha_material_light = 601;

    @DimenRes public static final int item_touch_helper_max_drag_scroll_per_frame = 602;

    @DimenRes public static final int item_touch_helper_swipe_escape_max_velocity = 603;

    @DimenRes public static final int item_touch_helper_swipe_escape_velocity = 604;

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

    @DimenRes public static final int notification_top_pad = 618;

    @DimenRes public static final int notification_top_pad_large_text = 619;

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

    @DimenRes public static final int tooltip_y_offset_non_touch = 630;

    @DimenRes public static final int tooltip_y_offset_touch = 631;
  }

  /**
   * Drawable ids continue at 632, directly after the last dimension id 631, and run to 739 for 108
   * entries. No number appears in both nested classes. A switch whose case labels mix dimen and
   * drawable constants compiles only while that stays true, because Java rejects two case labels
   * with the same constant value.
   */
  public static final class drawable {
    /**
     * The DrawableRes annotation plays the same lint-only role as DimenRes. Passing one of these
     * where a dimension id is expected draws a lint warning, but nothing stops it at runtime.
     */
    @DrawableRes public static final int abc_ab_share_pack_mtrl_alpha = 632;

    @DrawableRes public static final int abc_action_bar_item_background_material = 633;

    @DrawableRes public static final int abc_btn_borderless_material = 634;

    @DrawableRes public static final int abc_btn_check_material = 635;

    @DrawableRes public static final int abc_btn_check_material_anim = 636;

    /**
     * Entries that differ only in a numeric suffix, such as _000 and _015, are independent
     * constants with consecutive ids 637 and 638. The suffix is part of the field name and takes
     * no part in computing the value.
     */
    @DrawableRes public static final int abc_btn_check_to_on_mtrl_000 = 637;

    @DrawableRes public static final int abc_btn_check_to_on_mtrl_015 = 638;

    @DrawableRes public static final int abc_btn_colored_material = 639;

    @DrawableRes public static final int abc_btn_default_mtrl_shape = 640;

    @DrawableRes public static final int abc_btn_radio_material = 641;

    @DrawableRes public static final int abc_btn_radio_material_anim = 642;

    @DrawableRes public static final int abc_btn_radio_to_on_mtrl_000 = 643;

    @DrawableRes public static final int abc_btn_radio_to_on_mtrl_015 = 644;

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

    @DrawableRes public static final int abc_ic_star_black_16dp = 665;

    @DrawableRes public static final int abc_ic_star_black_36dp = 666;

    @DrawableRes public static final int abc_ic_star_black_48dp = 667;

    @DrawableRes public static final int abc_ic_star_half_black_16dp = 668;

    @DrawableRes public static final int abc_ic_star_half_black_36dp = 669;

    @DrawableRes public static final int abc_ic_star_half_black_48dp = 670;

    @DrawableRes public static final int abc_ic_voice_search_api_material = 671;

    @DrawableRes public static final int abc_item_background_holo_dark = 672;

    @DrawableRes public static final int abc_item_background_holo_light = 673;

    @DrawableRes public static final int abc_list_divider_material = 674;

    @DrawableRes public static final int abc_list_divider_mtrl_alpha = 675;

    @DrawableRes public static final int abc_list_focused_holo = 676;

    @DrawableRes public static final int abc_list_longpressed_holo = 677;

    @DrawableRes public static final int abc_list_pressed_holo_dark = 678;

    @DrawableRes public static final int abc_list_pressed_holo_light = 679;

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
     * This entry is numbered like the others, so removing it while keeping the sequence gapless
     * lowers every later drawable id by one.
     */
    @DrawableRes public static final int abc_vector_test = 717;

    @DrawableRes public static final int btn_checkbox_checked_mtrl = 718;

    @DrawableRes public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 719;

    @DrawableRes public static final int btn_checkbox_unchecked_mtrl = 720;

    @DrawableRes public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 721;

    @DrawableRes public static final int btn_radio_off_mtrl = 722;

    @DrawableRes public static final int btn_radio_off_to_on_mtrl_animation = 723;

    @DrawableRes public static final int btn_radio_on_mtrl = 724;

    @DrawableRes public static final int btn_radio_on_to_off_mtrl_animation = 725;

    /**
     * The notification entries from 726 to 737 are ordinary members of the same consecutive run.
     * Code that tests for them by a numeric range rather than by name depends on this ordering
     * being kept.
     */
    @DrawableRes public static final int notification_action_background = 726;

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
     * tooltip_frame_dark and tooltip_frame_light close the run at 738 and 739. A new drawable
     * added after them would take 740 and keep both ranges disjoint without renumbering anything.
     */
    @DrawableRes public static final int tooltip_frame_dark = 738;

    @DrawableRes public static final int tooltip_frame_light = 739;
  }
}
