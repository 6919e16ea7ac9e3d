/*
 * Holds a flat table of 333 named int identifiers for dimension resources, one public static field
 * per name, with no methods and no logic. Other code reads a field by name and hands the int to a
 * resource lookup; the class never reads its own fields. Because no field is final, each one is a
 * mutable static shared by every reader in the process, and a write to any of them is seen by all
 * later reads. The private constructor and the final modifier mean the table is reached only
 * through the class name, never through an instance or a subclass.
 */
package me.relex.circleindicator;

/**
 * Being final, the class cannot be extended. Together with the private constructor at the bottom,
 * this means no instance or subtype can exist, so every field is read as a static member.
 */
public final class R$dimen {
  /**
   * None of these fields is final, so none is a compile-time constant. A field here cannot serve
   * as a switch case label or an annotation value, and the compiler will not inline it into
   * callers, so each read fetches the value the field holds at that moment. Each literal has its
   * top bit clear and is therefore a positive int. For example, 0x7f070001 is 2131165185 in
   * decimal. Every field below has the same shape.
   */
  public static int abc_action_bar_content_inset_material = 0x7f070001;
  public static int abc_action_bar_content_inset_with_nav = 0x7f070002;
  public static int abc_action_bar_default_height_material = 0x7f070003;
  public static int abc_action_bar_default_padding_end_material = 0x7f070004;
  public static int abc_action_bar_default_padding_start_material = 0x7f070005;
  public static int abc_action_bar_elevation_material = 0x7f070006;
  public static int abc_action_bar_icon_vertical_padding_material = 0x7f070007;
  public static int abc_action_bar_overflow_padding_end_material = 0x7f070008;
  public static int abc_action_bar_overflow_padding_start_material = 0x7f070009;
  public static int abc_action_bar_stacked_max_height = 0x7f07000a;
  public static int abc_action_bar_stacked_tab_max_width = 0x7f07000b;
  public static int abc_action_bar_subtitle_bottom_margin_material = 0x7f07000c;
  public static int abc_action_bar_subtitle_top_margin_material = 0x7f07000d;
  public static int abc_action_button_min_height_material = 0x7f07000e;
  public static int abc_action_button_min_width_material = 0x7f07000f;
  public static int abc_action_button_min_width_overflow_material = 0x7f070010;
  public static int abc_alert_dialog_button_bar_height = 0x7f070011;
  public static int abc_alert_dialog_button_dimen = 0x7f070012;
  public static int abc_button_inset_horizontal_material = 0x7f070013;
  public static int abc_button_inset_vertical_material = 0x7f070014;
  public static int abc_button_padding_horizontal_material = 0x7f070015;
  public static int abc_button_padding_vertical_material = 0x7f070016;
  public static int abc_cascading_menus_min_smallest_width = 0x7f070017;
  public static int abc_config_prefDialogWidth = 0x7f070018;
  public static int abc_control_corner_material = 0x7f070019;
  public static int abc_control_inset_material = 0x7f07001a;
  public static int abc_control_padding_material = 0x7f07001b;
  public static int abc_dialog_corner_radius_material = 0x7f07001c;
  public static int abc_dialog_fixed_height_major = 0x7f07001d;
  public static int abc_dialog_fixed_height_minor = 0x7f07001e;
  public static int abc_dialog_fixed_width_major = 0x7f07001f;
  public static int abc_dialog_fixed_width_minor = 0x7f070020;
  public static int abc_dialog_list_padding_bottom_no_buttons = 0x7f070021;
  public static int abc_dialog_list_padding_top_no_title = 0x7f070022;
  public static int abc_dialog_min_width_major = 0x7f070023;
  public static int abc_dialog_min_width_minor = 0x7f070024;
  public static int abc_dialog_padding_material = 0x7f070025;
  public static int abc_dialog_padding_top_material = 0x7f070026;
  public static int abc_dialog_title_divider_material = 0x7f070027;
  public static int abc_disabled_alpha_material_dark = 0x7f070028;
  public static int abc_disabled_alpha_material_light = 0x7f070029;
  public static int abc_dropdownitem_icon_width = 0x7f07002a;
  public static int abc_dropdownitem_text_padding_left = 0x7f07002b;
  public static int abc_dropdownitem_text_padding_right = 0x7f07002c;
  public static int abc_edit_text_inset_bottom_material = 0x7f07002d;
  public static int abc_edit_text_inset_horizontal_material = 0x7f07002e;
  public static int abc_edit_text_inset_top_material = 0x7f07002f;
  public static int abc_floating_window_z = 0x7f070030;
  public static int abc_list_item_height_large_material = 0x7f070031;
  public static int abc_list_item_height_material = 0x7f070032;
  public static int abc_list_item_height_small_material = 0x7f070033;
  public static int abc_list_item_padding_horizontal_material = 0x7f070034;
  public static int abc_panel_menu_list_width = 0x7f070035;
  public static int abc_progress_bar_height_material = 0x7f070036;
  public static int abc_search_view_preferred_height = 0x7f070037;
  public static int abc_search_view_preferred_width = 0x7f070038;
  public static int abc_seekbar_track_background_height_material = 0x7f070039;
  public static int abc_seekbar_track_progress_height_material = 0x7f07003a;
  public static int abc_select_dialog_padding_start_material = 0x7f07003b;
  /**
   * Identifiers are not contiguous, so no code may reach a neighbouring entry by adding one. Here
   * the value jumps from 0x7f07003b on the line above to 0x7f07003f, leaving three values unused.
   * Read down the whole list, the values strictly rise, so no two fields share an identifier.
   */
  public static int abc_switch_padding = 0x7f07003f;
  public static int abc_text_size_body_1_material = 0x7f070040;
  public static int abc_text_size_body_2_material = 0x7f070041;
  public static int abc_text_size_button_material = 0x7f070042;
  public static int abc_text_size_caption_material = 0x7f070043;
  public static int abc_text_size_display_1_material = 0x7f070044;
  public static int abc_text_size_display_2_material = 0x7f070045;
  public static int abc_text_size_display_3_material = 0x7f070046;
  public static int abc_text_size_display_4_material = 0x7f070047;
  public static int abc_text_size_headline_material = 0x7f070048;
  public static int abc_text_size_large_material = 0x7f070049;
  public static int abc_text_size_medium_material = 0x7f07004a;
  public static int abc_text_size_menu_header_material = 0x7f07004b;
  public static int abc_text_size_menu_material = 0x7f07004c;
  public static int abc_text_size_small_material = 0x7f07004d;
  public static int abc_text_size_subhead_material = 0x7f07004e;
  public static int abc_text_size_subtitle_material_toolbar = 0x7f07004f;
  public static int abc_text_size_title_material = 0x7f070050;
  public static int abc_text_size_title_material_toolbar = 0x7f070051;
  /**
   * Another gap begins here: the line above ends at 0x7f070051 and this one starts at 0x7f07005c.
   * Any range check over these values, such as "between the first and last entry", would also
   * match numbers that no field holds.
   */
  public static int appcompat_dialog_background_inset = 0x7f07005c;
  public static int cardview_compat_inset_shadow = 0x7f07007e;
  public static int cardview_default_elevation = 0x7f07007f;
  public static int cardview_default_radius = 0x7f070080;
  /**
   * The jump from 0x7f070080 to 0x7f0700ce is the widest so far. Keep lookups keyed by field
   * rather than by arithmetic on the numbers.
   */
  public static int compat_button_inset_horizontal_material = 0x7f0700ce;
  public static int compat_button_inset_vertical_material = 0x7f0700cf;
  public static int compat_button_padding_horizontal_material = 0x7f0700d0;
  public static int compat_button_padding_vertical_material = 0x7f0700d1;
  public static int compat_control_corner_material = 0x7f0700d2;
  public static int compat_notification_large_icon_max_height = 0x7f0700d3;
  public static int compat_notification_large_icon_max_width = 0x7f0700d4;
  public static int design_appbar_elevation = 0x7f0700e4;
  public static int design_bottom_navigation_active_item_max_width = 0x7f0700e5;
  public static int design_bottom_navigation_active_item_min_width = 0x7f0700e6;
  public static int design_bottom_navigation_active_text_size = 0x7f0700e7;
  public static int design_bottom_navigation_elevation = 0x7f0700e8;
  public static int design_bottom_navigation_height = 0x7f0700e9;
  public static int design_bottom_navigation_icon_size = 0x7f0700ea;
  public static int design_bottom_navigation_item_max_width = 0x7f0700eb;
  public static int design_bottom_navigation_item_min_width = 0x7f0700ec;
  /**
   * Within a run of names sharing a prefix, the values can still skip. Here 0x7f0700ec is followed
   * by 0x7f0700ee, so even a group of related entries is not a dense block.
   */
  public static int design_bottom_navigation_margin = 0x7f0700ee;
  public static int design_bottom_navigation_shadow_height = 0x7f0700ef;
  public static int design_bottom_navigation_text_size = 0x7f0700f0;
  public static int design_bottom_sheet_elevation = 0x7f0700f1;
  public static int design_bottom_sheet_modal_elevation = 0x7f0700f2;
  public static int design_bottom_sheet_peek_height_min = 0x7f0700f3;
  public static int design_fab_border_width = 0x7f0700f4;
  public static int design_fab_elevation = 0x7f0700f5;
  public static int design_fab_image_size = 0x7f0700f6;
  public static int design_fab_size_mini = 0x7f0700f7;
  public static int design_fab_size_normal = 0x7f0700f8;
  public static int design_fab_translation_z_hovered_focused = 0x7f0700f9;
  public static int design_fab_translation_z_pressed = 0x7f0700fa;
  public static int design_navigation_elevation = 0x7f0700fb;
  public static int design_navigation_icon_padding = 0x7f0700fc;
  public static int design_navigation_icon_size = 0x7f0700fd;
  public static int design_navigation_item_horizontal_padding = 0x7f0700fe;
  public static int design_navigation_item_icon_padding = 0x7f0700ff;
  /**
   * The identifier crosses from 0x7f0700ff to 0x7f070101, skipping 0x7f070100. Code that stores
   * only the low byte of these values would map different fields onto the same number.
   */
  public static int design_navigation_max_width = 0x7f070101;
  public static int design_navigation_padding_bottom = 0x7f070102;
  public static int design_navigation_separator_vertical_padding = 0x7f070103;
  public static int design_snackbar_action_inline_max_width = 0x7f070104;
  public static int design_snackbar_action_text_color_alpha = 0x7f070105;
  public static int design_snackbar_background_corner_radius = 0x7f070106;
  public static int design_snackbar_elevation = 0x7f070107;
  public static int design_snackbar_extra_spacing_horizontal = 0x7f070108;
  public static int design_snackbar_max_width = 0x7f070109;
  public static int design_snackbar_min_width = 0x7f07010a;
  public static int design_snackbar_padding_horizontal = 0x7f07010b;
  public static int design_snackbar_padding_vertical = 0x7f07010c;
  public static int design_snackbar_padding_vertical_2lines = 0x7f07010d;
  public static int design_snackbar_text_size = 0x7f07010e;
  public static int design_tab_max_width = 0x7f07010f;
  public static int design_tab_scrollable_min_width = 0x7f070110;
  public static int design_tab_text_size = 0x7f070111;
  public static int design_tab_text_size_2line = 0x7f070112;
  public static int design_textinput_caption_translate_y = 0x7f070113;
  /**
   * Names with the same trailing words appear again here under a different prefix, but with
   * different values (0x7f07012a and 0x7f07012b). Each name is an independent entry, so code must
   * not treat two similarly named fields as interchangeable.
   */
  public static int disabled_alpha_material_dark = 0x7f07012a;
  public static int disabled_alpha_material_light = 0x7f07012b;
  public static int fastscroll_default_thickness = 0x7f0701b5;
  public static int fastscroll_margin = 0x7f0701b6;
  public static int fastscroll_minimum_range = 0x7f0701b7;
  public static int highlight_alpha_material_colored = 0x7f070220;
  public static int highlight_alpha_material_dark = 0x7f070221;
  public static int highlight_alpha_material_light = 0x7f070222;
  public static int hint_alpha_material_dark = 0x7f070223;
  public static int hint_alpha_material_light = 0x7f070224;
  public static int hint_pressed_alpha_material_dark = 0x7f070225;
  public static int hint_pressed_alpha_material_light = 0x7f070226;
  public static int item_touch_helper_max_drag_scroll_per_frame = 0x7f07023d;
  public static int item_touch_helper_swipe_escape_max_velocity = 0x7f07023e;
  public static int item_touch_helper_swipe_escape_velocity = 0x7f07023f;
  /**
   * The values jump from 0x7f07023f to 0x7f07043d, and inside this short run 0x7f07043e is
   * skipped. The spread of values is much larger than the count of fields, so an array indexed by
   * identifier minus the first value would be mostly empty.
   */
  public static int material_emphasis_disabled = 0x7f07043d;
  public static int material_emphasis_high_type = 0x7f07043f;
  public static int material_emphasis_medium = 0x7f070440;
  public static int mtrl_alert_dialog_background_inset_bottom = 0x7f070454;
  public static int mtrl_alert_dialog_background_inset_end = 0x7f070455;
  public static int mtrl_alert_dialog_background_inset_start = 0x7f070456;
  public static int mtrl_alert_dialog_background_inset_top = 0x7f070457;
  public static int mtrl_alert_dialog_picker_background_inset = 0x7f070458;
  public static int mtrl_badge_horizontal_edge_offset = 0x7f070459;
  public static int mtrl_badge_long_text_horizontal_padding = 0x7f07045a;
  /**
   * The line above holds 0x7f07045a and this one 0x7f07045c, another single-value gap inside a
   * group.
   */
  public static int mtrl_badge_text_horizontal_edge_offset = 0x7f07045c;
  public static int mtrl_badge_text_size = 0x7f07045d;
  public static int mtrl_bottomappbar_fabOffsetEndMode = 0x7f070461;
  public static int mtrl_bottomappbar_fab_bottom_margin = 0x7f070462;
  public static int mtrl_bottomappbar_fab_cradle_margin = 0x7f070463;
  public static int mtrl_bottomappbar_fab_cradle_rounded_corner_radius = 0x7f070464;
  public static int mtrl_bottomappbar_fab_cradle_vertical_offset = 0x7f070465;
  public static int mtrl_bottomappbar_height = 0x7f070466;
  public static int mtrl_btn_corner_radius = 0x7f070467;
  public static int mtrl_btn_dialog_btn_min_width = 0x7f070468;
  public static int mtrl_btn_disabled_elevation = 0x7f070469;
  public static int mtrl_btn_disabled_z = 0x7f07046a;
  public static int mtrl_btn_elevation = 0x7f07046b;
  public static int mtrl_btn_focused_z = 0x7f07046c;
  public static int mtrl_btn_hovered_z = 0x7f07046d;
  public static int mtrl_btn_icon_btn_padding_left = 0x7f07046e;
  public static int mtrl_btn_icon_padding = 0x7f07046f;
  public static int mtrl_btn_inset = 0x7f070470;
  public static int mtrl_btn_letter_spacing = 0x7f070471;
  public static int mtrl_btn_padding_bottom = 0x7f070473;
  public static int mtrl_btn_padding_left = 0x7f070474;
  public static int mtrl_btn_padding_right = 0x7f070475;
  public static int mtrl_btn_padding_top = 0x7f070476;
  public static int mtrl_btn_pressed_z = 0x7f070477;
  public static int mtrl_btn_stroke_size = 0x7f070479;
  public static int mtrl_btn_text_btn_icon_padding = 0x7f07047a;
  public static int mtrl_btn_text_btn_padding_left = 0x7f07047b;
  public static int mtrl_btn_text_btn_padding_right = 0x7f07047c;
  public static int mtrl_btn_text_size = 0x7f07047d;
  public static int mtrl_btn_z = 0x7f07047e;
  /**
   * From here through 0x7f0704d0 the values run without a break for a long stretch. That run is a
   * property of this particular list only, not a rule other code can assume.
   */
  public static int mtrl_calendar_action_height = 0x7f070480;
  public static int mtrl_calendar_action_padding = 0x7f070481;
  public static int mtrl_calendar_bottom_padding = 0x7f070482;
  public static int mtrl_calendar_content_padding = 0x7f070483;
  public static int mtrl_calendar_day_corner = 0x7f070484;
  public static int mtrl_calendar_day_height = 0x7f070485;
  public static int mtrl_calendar_day_horizontal_padding = 0x7f070486;
  public static int mtrl_calendar_day_today_stroke = 0x7f070487;
  public static int mtrl_calendar_day_vertical_padding = 0x7f070488;
  public static int mtrl_calendar_day_width = 0x7f070489;
  public static int mtrl_calendar_days_of_week_height = 0x7f07048a;
  public static int mtrl_calendar_dialog_background_inset = 0x7f07048b;
  public static int mtrl_calendar_header_content_padding = 0x7f07048c;
  public static int mtrl_calendar_header_content_padding_fullscreen = 0x7f07048d;
  public static int mtrl_calendar_header_divider_thickness = 0x7f07048e;
  public static int mtrl_calendar_header_height = 0x7f07048f;
  public static int mtrl_calendar_header_height_fullscreen = 0x7f070490;
  public static int mtrl_calendar_header_selection_line_height = 0x7f070491;
  public static int mtrl_calendar_header_text_padding = 0x7f070492;
  public static int mtrl_calendar_header_toggle_margin_bottom = 0x7f070493;
  public static int mtrl_calendar_header_toggle_margin_top = 0x7f070494;
  public static int mtrl_calendar_landscape_header_width = 0x7f070495;
  public static int mtrl_calendar_maximum_default_fullscreen_minor_axis = 0x7f070496;
  public static int mtrl_calendar_month_horizontal_padding = 0x7f070497;
  public static int mtrl_calendar_month_vertical_padding = 0x7f070498;
  public static int mtrl_calendar_navigation_bottom_padding = 0x7f070499;
  public static int mtrl_calendar_navigation_height = 0x7f07049a;
  public static int mtrl_calendar_navigation_top_padding = 0x7f07049b;
  public static int mtrl_calendar_pre_l_text_clip_padding = 0x7f07049c;
  public static int mtrl_calendar_selection_baseline_to_top_fullscreen = 0x7f07049d;
  public static int mtrl_calendar_selection_text_baseline_to_bottom = 0x7f07049e;
  public static int mtrl_calendar_selection_text_baseline_to_bottom_fullscreen = 0x7f07049f;
  public static int mtrl_calendar_selection_text_baseline_to_top = 0x7f0704a0;
  public static int mtrl_calendar_text_input_padding_top = 0x7f0704a1;
  public static int mtrl_calendar_title_baseline_to_top = 0x7f0704a2;
  public static int mtrl_calendar_title_baseline_to_top_fullscreen = 0x7f0704a3;
  public static int mtrl_calendar_year_corner = 0x7f0704a4;
  public static int mtrl_calendar_year_height = 0x7f0704a5;
  public static int mtrl_calendar_year_horizontal_padding = 0x7f0704a6;
  public static int mtrl_calendar_year_vertical_padding = 0x7f0704a7;
  public static int mtrl_calendar_year_width = 0x7f0704a8;
  public static int mtrl_card_checked_icon_margin = 0x7f0704a9;
  public static int mtrl_card_checked_icon_size = 0x7f0704aa;
  public static int mtrl_card_corner_radius = 0x7f0704ab;
  public static int mtrl_card_dragged_z = 0x7f0704ac;
  public static int mtrl_card_elevation = 0x7f0704ad;
  public static int mtrl_card_spacing = 0x7f0704ae;
  public static int mtrl_chip_pressed_translation_z = 0x7f0704af;
  public static int mtrl_chip_text_size = 0x7f0704b0;
  public static int mtrl_exposed_dropdown_menu_popup_elevation = 0x7f0704b1;
  public static int mtrl_exposed_dropdown_menu_popup_vertical_offset = 0x7f0704b2;
  public static int mtrl_exposed_dropdown_menu_popup_vertical_padding = 0x7f0704b3;
  public static int mtrl_extended_fab_bottom_padding = 0x7f0704b4;
  public static int mtrl_extended_fab_disabled_elevation = 0x7f0704b5;
  public static int mtrl_extended_fab_disabled_translation_z = 0x7f0704b6;
  public static int mtrl_extended_fab_elevation = 0x7f0704b7;
  public static int mtrl_extended_fab_end_padding = 0x7f0704b8;
  public static int mtrl_extended_fab_end_padding_icon = 0x7f0704b9;
  public static int mtrl_extended_fab_icon_size = 0x7f0704ba;
  public static int mtrl_extended_fab_icon_text_spacing = 0x7f0704bb;
  public static int mtrl_extended_fab_min_height = 0x7f0704bc;
  public static int mtrl_extended_fab_min_width = 0x7f0704bd;
  public static int mtrl_extended_fab_start_padding = 0x7f0704be;
  public static int mtrl_extended_fab_start_padding_icon = 0x7f0704bf;
  public static int mtrl_extended_fab_top_padding = 0x7f0704c0;
  public static int mtrl_extended_fab_translation_z_base = 0x7f0704c1;
  public static int mtrl_extended_fab_translation_z_hovered_focused = 0x7f0704c2;
  public static int mtrl_extended_fab_translation_z_pressed = 0x7f0704c3;
  public static int mtrl_fab_elevation = 0x7f0704c4;
  public static int mtrl_fab_min_touch_target = 0x7f0704c5;
  public static int mtrl_fab_translation_z_hovered_focused = 0x7f0704c6;
  public static int mtrl_fab_translation_z_pressed = 0x7f0704c7;
  public static int mtrl_high_ripple_default_alpha = 0x7f0704c8;
  public static int mtrl_high_ripple_focused_alpha = 0x7f0704c9;
  public static int mtrl_high_ripple_hovered_alpha = 0x7f0704ca;
  public static int mtrl_high_ripple_pressed_alpha = 0x7f0704cb;
  public static int mtrl_low_ripple_default_alpha = 0x7f0704cc;
  public static int mtrl_low_ripple_focused_alpha = 0x7f0704cd;
  public static int mtrl_low_ripple_hovered_alpha = 0x7f0704ce;
  public static int mtrl_low_ripple_pressed_alpha = 0x7f0704cf;
  public static int mtrl_min_touch_target_size = 0x7f0704d0;
  /**
   * The long run ends: 0x7f0704d0 is followed by 0x7f0704d3.
   */
  public static int mtrl_navigation_elevation = 0x7f0704d3;
  public static int mtrl_navigation_item_horizontal_padding = 0x7f0704d4;
  public static int mtrl_navigation_item_icon_padding = 0x7f0704d5;
  public static int mtrl_navigation_item_icon_size = 0x7f0704d6;
  public static int mtrl_navigation_item_shape_horizontal_margin = 0x7f0704d7;
  public static int mtrl_navigation_item_shape_vertical_margin = 0x7f0704d8;
  public static int mtrl_shape_corner_size_large_component = 0x7f0704f0;
  public static int mtrl_shape_corner_size_medium_component = 0x7f0704f1;
  public static int mtrl_shape_corner_size_small_component = 0x7f0704f2;
  public static int mtrl_slider_halo_radius = 0x7f0704f3;
  public static int mtrl_slider_label_padding = 0x7f0704f4;
  public static int mtrl_slider_label_radius = 0x7f0704f5;
  public static int mtrl_slider_label_square_side = 0x7f0704f6;
  public static int mtrl_slider_thumb_elevation = 0x7f0704f7;
  public static int mtrl_slider_thumb_radius = 0x7f0704f8;
  public static int mtrl_slider_track_height = 0x7f0704fa;
  public static int mtrl_slider_track_side_padding = 0x7f0704fb;
  public static int mtrl_slider_widget_height = 0x7f0704fc;
  public static int mtrl_snackbar_action_text_color_alpha = 0x7f0704fd;
  public static int mtrl_snackbar_background_corner_radius = 0x7f0704fe;
  public static int mtrl_snackbar_background_overlay_color_alpha = 0x7f0704ff;
  public static int mtrl_snackbar_margin = 0x7f070500;
  /**
   * A fresh gap: 0x7f070500 on the line above, then 0x7f070504 here, then 0x7f070509 on the next
   * line.
   */
  public static int mtrl_switch_thumb_elevation = 0x7f070504;
  public static int mtrl_textinput_box_corner_radius_medium = 0x7f070509;
  public static int mtrl_textinput_box_corner_radius_small = 0x7f07050a;
  public static int mtrl_textinput_box_label_cutout_padding = 0x7f07050b;
  public static int mtrl_textinput_box_stroke_width_default = 0x7f07050c;
  public static int mtrl_textinput_box_stroke_width_focused = 0x7f07050d;
  public static int mtrl_textinput_counter_margin_start = 0x7f07050e;
  public static int mtrl_textinput_end_icon_margin_start = 0x7f07050f;
  public static int mtrl_textinput_outline_box_expanded_padding = 0x7f070510;
  public static int mtrl_textinput_start_icon_margin_end = 0x7f070511;
  public static int mtrl_toolbar_default_height = 0x7f070512;
  public static int mtrl_tooltip_arrowSize = 0x7f070513;
  public static int mtrl_tooltip_cornerSize = 0x7f070514;
  public static int mtrl_tooltip_minHeight = 0x7f070515;
  public static int mtrl_tooltip_minWidth = 0x7f070516;
  public static int mtrl_tooltip_padding = 0x7f070517;
  public static int mtrl_transition_shared_axis_slide_distance = 0x7f070518;
  /**
   * The values jump from 0x7f070518 to 0x7f070541. From here to the end the remaining fields
   * continue the strictly rising order.
   */
  public static int notification_action_icon_size = 0x7f070541;
  public static int notification_action_text_size = 0x7f070542;
  public static int notification_big_circle_margin = 0x7f070543;
  public static int notification_content_margin_start = 0x7f070544;
  public static int notification_large_icon_height = 0x7f070545;
  public static int notification_large_icon_width = 0x7f070546;
  public static int notification_main_column_padding_top = 0x7f070547;
  public static int notification_media_narrow_margin = 0x7f070548;
  public static int notification_right_icon_size = 0x7f070549;
  public static int notification_right_side_padding_top = 0x7f07054a;
  public static int notification_small_icon_background_padding = 0x7f07054b;
  public static int notification_small_icon_size_as_large = 0x7f07054c;
  public static int notification_subtext_size = 0x7f07054d;
  public static int notification_top_pad = 0x7f07054e;
  public static int notification_top_pad_large_text = 0x7f07054f;
  /**
   * The last run, 0x7f0705ec through 0x7f0705f3, closes the table. The largest identifier is
   * 0x7f0705f3 and the smallest is 0x7f070001.
   */
  public static int tooltip_corner_radius = 0x7f0705ec;
  public static int tooltip_horizontal_padding = 0x7f0705ed;
  public static int tooltip_margin = 0x7f0705ee;
  public static int tooltip_precise_anchor_extra_offset = 0x7f0705ef;
  public static int tooltip_precise_anchor_threshold = 0x7f0705f0;
  public static int tooltip_vertical_padding = 0x7f0705f1;
  public static int tooltip_y_offset_non_touch = 0x7f0705f2;
  public static int tooltip_y_offset_touch = 0x7f0705f3;

  /**
   * As the only constructor, and a private one, this blocks any outside use of new on the class.
   * Its empty body means creating an instance from inside the class would do nothing.
   */
  private R$dimen() {}
}
