/*
 * Declares integer resource identifiers for Android dimension resources as public static final int
 * constants, one per resource name, with no methods and no mutable state. Code that needs a size
 * passes one of these ints to the Android resource lookup, which returns the actual value, so the
 * class holds only handles and never the sizes themselves. Nothing here must be called in any
 * order, because every member is a compile-time constant fixed when the class is loaded. Every
 * value shares the upper half 0x7f06 and the values rise down the file as the names go down in
 * character order, so no two constants are equal.
 */
package com.google.android.material;

/**
 * Marked final and holding only static members, so callers read fields as R$dimen.name and never
 * need an instance. No field refers to another, so adding, removing or reordering a line in source
 * changes no other constant. Each initializer is a literal, so javac copies the number into every
 * class that reads it. A class compiled against one set of values keeps those numbers until it is
 * recompiled, even if this file changes.
 */
public final class R$dimen {
    /**
     * The lowest value in the class: 0x7f060000 is 2130706432 plus 393216, which is 2131099648 in
     * decimal. Every later constant is this base plus its low 16 bits. For example, 0x7f06000e
     * adds 14 to give 2131099662.
     */
    public static final int abc_action_bar_content_inset_material = 0x7f060000;
    public static final int abc_action_bar_content_inset_with_nav = 0x7f060001;
    public static final int abc_action_bar_default_height_material = 0x7f060002;
    public static final int abc_action_bar_default_padding_end_material = 0x7f060003;
    public static final int abc_action_bar_default_padding_start_material = 0x7f060004;
    public static final int abc_action_bar_elevation_material = 0x7f060005;
    public static final int abc_action_bar_icon_vertical_padding_material = 0x7f060006;
    public static final int abc_action_bar_overflow_padding_end_material = 0x7f060007;
    public static final int abc_action_bar_overflow_padding_start_material = 0x7f060008;
    /**
     * The values jump from 0x7f060008 to 0x7f06000a, so 0x7f060009 is not used by any field here.
     * Because of gaps like this, code must never derive one identifier by adding an offset to
     * another. It should name the field it means.
     */
    public static final int abc_action_bar_stacked_max_height = 0x7f06000a;
    public static final int abc_action_bar_stacked_tab_max_width = 0x7f06000b;
    public static final int abc_action_bar_subtitle_bottom_margin_material = 0x7f06000c;
    public static final int abc_action_bar_subtitle_top_margin_material = 0x7f06000d;
    public static final int abc_action_button_min_height_material = 0x7f06000e;
    public static final int abc_action_button_min_width_material = 0x7f06000f;
    public static final int abc_action_button_min_width_overflow_material = 0x7f060010;
    public static final int abc_alert_dialog_button_bar_height = 0x7f060011;
    public static final int abc_alert_dialog_button_dimen = 0x7f060012;
    public static final int abc_button_inset_horizontal_material = 0x7f060013;
    public static final int abc_button_inset_vertical_material = 0x7f060014;
    public static final int abc_button_padding_horizontal_material = 0x7f060015;
    public static final int abc_button_padding_vertical_material = 0x7f060016;
    public static final int abc_cascading_menus_min_smallest_width = 0x7f060017;
    /**
     * A field name that mixes camel case with underscores is kept exactly as written. Callers must
     * spell the field the same way, because Java matches names case-sensitively.
     */
    public static final int abc_config_prefDialogWidth = 0x7f060018;
    public static final int abc_control_corner_material = 0x7f060019;
    public static final int abc_control_inset_material = 0x7f06001a;
    public static final int abc_control_padding_material = 0x7f06001b;
    public static final int abc_dialog_corner_radius_material = 0x7f06001c;
    public static final int abc_dialog_fixed_height_major = 0x7f06001d;
    public static final int abc_dialog_fixed_height_minor = 0x7f06001e;
    public static final int abc_dialog_fixed_width_major = 0x7f06001f;
    public static final int abc_dialog_fixed_width_minor = 0x7f060020;
    public static final int abc_dialog_list_padding_bottom_no_buttons = 0x7f060021;
    public static final int abc_dialog_list_padding_top_no_title = 0x7f060022;
    public static final int abc_dialog_min_width_major = 0x7f060023;
    public static final int abc_dialog_min_width_minor = 0x7f060024;
    public static final int abc_dialog_padding_material = 0x7f060025;
    public static final int abc_dialog_padding_top_material = 0x7f060026;
    public static final int abc_dialog_title_divider_material = 0x7f060027;
    /**
     * Although the name mentions alpha, the constant is still only an int handle in the dimen
     * group. How the resolved value is read, whether as a size or as some other number, is decided
     * by the code that looks it up, not by anything in this class.
     */
    public static final int abc_disabled_alpha_material_dark = 0x7f060028;
    public static final int abc_disabled_alpha_material_light = 0x7f060029;
    public static final int abc_dropdownitem_icon_width = 0x7f06002a;
    public static final int abc_dropdownitem_text_padding_left = 0x7f06002b;
    public static final int abc_dropdownitem_text_padding_right = 0x7f06002c;
    public static final int abc_edit_text_inset_bottom_material = 0x7f06002d;
    public static final int abc_edit_text_inset_horizontal_material = 0x7f06002e;
    public static final int abc_edit_text_inset_top_material = 0x7f06002f;
    public static final int abc_floating_window_z = 0x7f060030;
    public static final int abc_list_item_height_large_material = 0x7f060031;
    public static final int abc_list_item_height_material = 0x7f060032;
    public static final int abc_list_item_height_small_material = 0x7f060033;
    public static final int abc_list_item_padding_horizontal_material = 0x7f060034;
    public static final int abc_panel_menu_list_width = 0x7f060035;
    public static final int abc_progress_bar_height_material = 0x7f060036;
    public static final int abc_search_view_preferred_height = 0x7f060037;
    public static final int abc_search_view_preferred_width = 0x7f060038;
    public static final int abc_seekbar_track_background_height_material = 0x7f060039;
    public static final int abc_seekbar_track_progress_height_material = 0x7f06003a;
    public static final int abc_select_dialog_padding_start_material = 0x7f06003b;
    public static final int abc_switch_padding = 0x7f06003c;
    /**
     * The text_size entries from 0x7f06003d through 0x7f06004e form an unbroken run of 18 values.
     * The abc_ entries from 0x7f06000a onward stay unbroken up to 0x7f06004e, which is 69
     * consecutive values.
     */
    public static final int abc_text_size_body_1_material = 0x7f06003d;
    public static final int abc_text_size_body_2_material = 0x7f06003e;
    public static final int abc_text_size_button_material = 0x7f06003f;
    public static final int abc_text_size_caption_material = 0x7f060040;
    public static final int abc_text_size_display_1_material = 0x7f060041;
    public static final int abc_text_size_display_2_material = 0x7f060042;
    public static final int abc_text_size_display_3_material = 0x7f060043;
    public static final int abc_text_size_display_4_material = 0x7f060044;
    public static final int abc_text_size_headline_material = 0x7f060045;
    public static final int abc_text_size_large_material = 0x7f060046;
    public static final int abc_text_size_medium_material = 0x7f060047;
    public static final int abc_text_size_menu_header_material = 0x7f060048;
    public static final int abc_text_size_menu_material = 0x7f060049;
    public static final int abc_text_size_small_material = 0x7f06004a;
    public static final int abc_text_size_subhead_material = 0x7f06004b;
    public static final int abc_text_size_subtitle_material_toolbar = 0x7f06004c;
    public static final int abc_text_size_title_material = 0x7f06004d;
    public static final int abc_text_size_title_material_toolbar = 0x7f06004e;
    /**
     * action_bar_size is 0x7f06004f, and the next field jumps to 0x7f060056, a step of 7. This
     * shows again that neighbouring lines do not hold neighbouring numbers.
     */
    public static final int action_bar_size = 0x7f06004f;
    public static final int appcompat_dialog_background_inset = 0x7f060056;
    /**
     * The three cardview_ constants, 0x7f060059 to 0x7f06005b, are consecutive. Any code that
     * treats them as a group should still list each name rather than loop over the range.
     */
    public static final int cardview_compat_inset_shadow = 0x7f060059;
    public static final int cardview_default_elevation = 0x7f06005a;
    public static final int cardview_default_radius = 0x7f06005b;
    /**
     * The compat_ names mirror some abc_ names but carry different numbers. For example,
     * abc_button_inset_horizontal_material is 0x7f060013 while
     * compat_button_inset_horizontal_material is 0x7f06006c. The two are not interchangeable in
     * comparisons, map keys or switch cases.
     */
    public static final int compat_button_inset_horizontal_material = 0x7f06006c;
    public static final int compat_button_inset_vertical_material = 0x7f06006d;
    public static final int compat_button_padding_horizontal_material = 0x7f06006e;
    public static final int compat_button_padding_vertical_material = 0x7f06006f;
    public static final int compat_control_corner_material = 0x7f060070;
    public static final int compat_notification_large_icon_max_height = 0x7f060071;
    public static final int compat_notification_large_icon_max_width = 0x7f060072;
    /**
     * 0x7f060073 is 2131099648 plus 115, which is 2131099763 in decimal. This is the form the
     * value takes in logs or debuggers that print ints in base ten.
     */
    public static final int default_dimension = 0x7f060073;
    /**
     * The design_ entries run without a gap from 0x7f060074 to 0x7f0600a1. That is 0xa1 minus
     * 0x74, which is 45, plus one, giving 46 constants, one for each line of the block.
     */
    public static final int design_appbar_elevation = 0x7f060074;
    public static final int design_bottom_navigation_active_item_max_width = 0x7f060075;
    public static final int design_bottom_navigation_active_item_min_width = 0x7f060076;
    public static final int design_bottom_navigation_active_text_size = 0x7f060077;
    public static final int design_bottom_navigation_elevation = 0x7f060078;
    public static final int design_bottom_navigation_height = 0x7f060079;
    public static final int design_bottom_navigation_icon_size = 0x7f06007a;
    public static final int design_bottom_navigation_item_max_width = 0x7f06007b;
    public static final int design_bottom_navigation_item_min_width = 0x7f06007c;
    public static final int design_bottom_navigation_margin = 0x7f06007d;
    public static final int design_bottom_navigation_shadow_height = 0x7f06007e;
    public static final int design_bottom_navigation_text_size = 0x7f06007f;
    public static final int design_bottom_sheet_elevation = 0x7f060080;
    public static final int design_bottom_sheet_modal_elevation = 0x7f060081;
    public static final int design_bottom_sheet_peek_height_min = 0x7f060082;
    public static final int design_fab_border_width = 0x7f060083;
    public static final int design_fab_elevation = 0x7f060084;
    public static final int design_fab_image_size = 0x7f060085;
    public static final int design_fab_size_mini = 0x7f060086;
    public static final int design_fab_size_normal = 0x7f060087;
    public static final int design_fab_translation_z_hovered_focused = 0x7f060088;
    public static final int design_fab_translation_z_pressed = 0x7f060089;
    public static final int design_navigation_elevation = 0x7f06008a;
    public static final int design_navigation_icon_padding = 0x7f06008b;
    public static final int design_navigation_icon_size = 0x7f06008c;
    public static final int design_navigation_item_horizontal_padding = 0x7f06008d;
    public static final int design_navigation_item_icon_padding = 0x7f06008e;
    public static final int design_navigation_max_width = 0x7f06008f;
    public static final int design_navigation_padding_bottom = 0x7f060090;
    public static final int design_navigation_separator_vertical_padding = 0x7f060091;
    public static final int design_snackbar_action_inline_max_width = 0x7f060092;
    public static final int design_snackbar_action_text_color_alpha = 0x7f060093;
    public static final int design_snackbar_background_corner_radius = 0x7f060094;
    public static final int design_snackbar_elevation = 0x7f060095;
    public static final int design_snackbar_extra_spacing_horizontal = 0x7f060096;
    public static final int design_snackbar_max_width = 0x7f060097;
    public static final int design_snackbar_min_width = 0x7f060098;
    public static final int design_snackbar_padding_horizontal = 0x7f060099;
    public static final int design_snackbar_padding_vertical = 0x7f06009a;
    public static final int design_snackbar_padding_vertical_2lines = 0x7f06009b;
    public static final int design_snackbar_text_size = 0x7f06009c;
    public static final int design_tab_max_width = 0x7f06009d;
    public static final int design_tab_scrollable_min_width = 0x7f06009e;
    public static final int design_tab_text_size = 0x7f06009f;
    public static final int design_tab_text_size_2line = 0x7f0600a0;
    public static final int design_textinput_caption_translate_y = 0x7f0600a1;
    /**
     * This constant, 0x7f0600a2, is distinct from abc_disabled_alpha_material_dark at 0x7f060028
     * despite the shared suffix. Choosing the wrong prefix yields a different lookup with a
     * different resolved value.
     */
    public static final int disabled_alpha_material_dark = 0x7f0600a2;
    public static final int disabled_alpha_material_light = 0x7f0600a3;
    /**
     * The fastscroll_ trio occupies 0x7f0600a4 to 0x7f0600a6. The next field,
     * highlight_alpha_material_colored, is at 0x7f0600b7, so 16 numbers in between (0xa7 to 0xb6)
     * belong to no field in this class.
     */
    public static final int fastscroll_default_thickness = 0x7f0600a4;
    public static final int fastscroll_margin = 0x7f0600a5;
    public static final int fastscroll_minimum_range = 0x7f0600a6;
    /**
     * Names here ascend in character order: highlight before hint, and hint before item. The
     * values ascend with them, so a list of these ints sorted numerically comes out in the same
     * order as the lines.
     */
    public static final int highlight_alpha_material_colored = 0x7f0600b7;
    public static final int highlight_alpha_material_dark = 0x7f0600b8;
    public static final int highlight_alpha_material_light = 0x7f0600b9;
    public static final int hint_alpha_material_dark = 0x7f0600ba;
    public static final int hint_alpha_material_light = 0x7f0600bb;
    public static final int hint_pressed_alpha_material_dark = 0x7f0600bc;
    public static final int hint_pressed_alpha_material_light = 0x7f0600bd;
    /**
     * The three item_touch_helper_ constants hold consecutive values 0x7f0600be to 0x7f0600c0. The
     * two velocity names differ only by the max_ part, so a typo between them silently selects the
     * other resource rather than failing to compile.
     */
    public static final int item_touch_helper_max_drag_scroll_per_frame = 0x7f0600be;
    public static final int item_touch_helper_swipe_escape_max_velocity = 0x7f0600bf;
    public static final int item_touch_helper_swipe_escape_velocity = 0x7f0600c0;
    /**
     * The material_emphasis_ names sort as disabled, high_type, medium by character order, not by
     * any meaning, and their values 0x7f0600c1 to 0x7f0600c3 follow that order.
     */
    public static final int material_emphasis_disabled = 0x7f0600c1;
    public static final int material_emphasis_high_type = 0x7f0600c2;
    public static final int material_emphasis_medium = 0x7f0600c3;
    /**
     * After 0x7f0600c5 the next value is 0x7f0600c7, skipping one number, so the mtrl_ block does
     * not start right after the material_ block.
     */
    public static final int material_text_view_test_line_height = 0x7f0600c4;
    public static final int material_text_view_test_line_height_override = 0x7f0600c5;
    /**
     * The mtrl_ entries are unbroken from 0x7f0600c7 to 0x7f060157. That is 0x90, or 144, plus
     * one, giving 145 constants, one per line of the block.
     */
    public static final int mtrl_alert_dialog_background_inset_bottom = 0x7f0600c7;
    public static final int mtrl_alert_dialog_background_inset_end = 0x7f0600c8;
    public static final int mtrl_alert_dialog_background_inset_start = 0x7f0600c9;
    public static final int mtrl_alert_dialog_background_inset_top = 0x7f0600ca;
    public static final int mtrl_alert_dialog_picker_background_inset = 0x7f0600cb;
    public static final int mtrl_badge_horizontal_edge_offset = 0x7f0600cc;
    public static final int mtrl_badge_long_text_horizontal_padding = 0x7f0600cd;
    public static final int mtrl_badge_radius = 0x7f0600ce;
    public static final int mtrl_badge_text_horizontal_edge_offset = 0x7f0600cf;
    public static final int mtrl_badge_text_size = 0x7f0600d0;
    public static final int mtrl_badge_with_text_radius = 0x7f0600d1;
    /**
     * This name sorts before mtrl_bottomappbar_fab_bottom_margin because capital O (code point
     * 0x4F) comes before underscore (0x5F). The order follows raw character codes, not a
     * case-insensitive comparison, and the values 0x7f0600d2 and 0x7f0600d3 follow the same order.
     */
    public static final int mtrl_bottomappbar_fabOffsetEndMode = 0x7f0600d2;
    public static final int mtrl_bottomappbar_fab_bottom_margin = 0x7f0600d3;
    public static final int mtrl_bottomappbar_fab_cradle_margin = 0x7f0600d4;
    public static final int mtrl_bottomappbar_fab_cradle_rounded_corner_radius = 0x7f0600d5;
    public static final int mtrl_bottomappbar_fab_cradle_vertical_offset = 0x7f0600d6;
    public static final int mtrl_bottomappbar_height = 0x7f0600d7;
    /**
     * Each constant is a constant variable under Java rules, so it can serve as a case label in a
     * switch. Since the values are all distinct, no two labels taken from this class can collide.
     */
    public static final int mtrl_btn_corner_radius = 0x7f0600d8;
    public static final int mtrl_btn_dialog_btn_min_width = 0x7f0600d9;
    public static final int mtrl_btn_disabled_elevation = 0x7f0600da;
    public static final int mtrl_btn_disabled_z = 0x7f0600db;
    public static final int mtrl_btn_elevation = 0x7f0600dc;
    public static final int mtrl_btn_focused_z = 0x7f0600dd;
    public static final int mtrl_btn_hovered_z = 0x7f0600de;
    public static final int mtrl_btn_icon_btn_padding_left = 0x7f0600df;
    public static final int mtrl_btn_icon_padding = 0x7f0600e0;
    public static final int mtrl_btn_inset = 0x7f0600e1;
    public static final int mtrl_btn_letter_spacing = 0x7f0600e2;
    public static final int mtrl_btn_padding_bottom = 0x7f0600e3;
    public static final int mtrl_btn_padding_left = 0x7f0600e4;
    public static final int mtrl_btn_padding_right = 0x7f0600e5;
    public static final int mtrl_btn_padding_top = 0x7f0600e6;
    public static final int mtrl_btn_pressed_z = 0x7f0600e7;
    public static final int mtrl_btn_stroke_size = 0x7f0600e8;
    public static final int mtrl_btn_text_btn_icon_padding = 0x7f0600e9;
    public static final int mtrl_btn_text_btn_padding_left = 0x7f0600ea;
    public static final int mtrl_btn_text_btn_padding_right = 0x7f0600eb;
    public static final int mtrl_btn_text_size = 0x7f0600ec;
    public static final int mtrl_btn_z = 0x7f0600ed;
    /**
     * The mtrl_calendar_ fields span 0x7f0600ee to 0x7f060116, which is 41 consecutive values.
     * Their names group the day, header, month, navigation, selection, title and year entries by
     * prefix.
     */
    public static final int mtrl_calendar_action_height = 0x7f0600ee;
    public static final int mtrl_calendar_action_padding = 0x7f0600ef;
    public static final int mtrl_calendar_bottom_padding = 0x7f0600f0;
    public static final int mtrl_calendar_content_padding = 0x7f0600f1;
    public static final int mtrl_calendar_day_corner = 0x7f0600f2;
    public static final int mtrl_calendar_day_height = 0x7f0600f3;
    public static final int mtrl_calendar_day_horizontal_padding = 0x7f0600f4;
    public static final int mtrl_calendar_day_today_stroke = 0x7f0600f5;
    public static final int mtrl_calendar_day_vertical_padding = 0x7f0600f6;
    public static final int mtrl_calendar_day_width = 0x7f0600f7;
    public static final int mtrl_calendar_days_of_week_height = 0x7f0600f8;
    public static final int mtrl_calendar_dialog_background_inset = 0x7f0600f9;
    public static final int mtrl_calendar_header_content_padding = 0x7f0600fa;
    public static final int mtrl_calendar_header_content_padding_fullscreen = 0x7f0600fb;
    public static final int mtrl_calendar_header_divider_thickness = 0x7f0600fc;
    public static final int mtrl_calendar_header_height = 0x7f0600fd;
    public static final int mtrl_calendar_header_height_fullscreen = 0x7f0600fe;
    public static final int mtrl_calendar_header_selection_line_height = 0x7f0600ff;
    public static final int mtrl_calendar_header_text_padding = 0x7f060100;
    public static final int mtrl_calendar_header_toggle_margin_bottom = 0x7f060101;
    public static final int mtrl_calendar_header_toggle_margin_top = 0x7f060102;
    public static final int mtrl_calendar_landscape_header_width = 0x7f060103;
    public static final int mtrl_calendar_maximum_default_fullscreen_minor_axis = 0x7f060104;
    public static final int mtrl_calendar_month_horizontal_padding = 0x7f060105;
    public static final int mtrl_calendar_month_vertical_padding = 0x7f060106;
    public static final int mtrl_calendar_navigation_bottom_padding = 0x7f060107;
    public static final int mtrl_calendar_navigation_height = 0x7f060108;
    public static final int mtrl_calendar_navigation_top_padding = 0x7f060109;
    public static final int mtrl_calendar_pre_l_text_clip_padding = 0x7f06010a;
    public static final int mtrl_calendar_selection_baseline_to_top_fullscreen = 0x7f06010b;
    public static final int mtrl_calendar_selection_text_baseline_to_bottom = 0x7f06010c;
    public static final int mtrl_calendar_selection_text_baseline_to_bottom_fullscreen = 0x7f06010d;
    public static final int mtrl_calendar_selection_text_baseline_to_top = 0x7f06010e;
    public static final int mtrl_calendar_text_input_padding_top = 0x7f06010f;
    public static final int mtrl_calendar_title_baseline_to_top = 0x7f060110;
    public static final int mtrl_calendar_title_baseline_to_top_fullscreen = 0x7f060111;
    public static final int mtrl_calendar_year_corner = 0x7f060112;
    public static final int mtrl_calendar_year_height = 0x7f060113;
    public static final int mtrl_calendar_year_horizontal_padding = 0x7f060114;
    public static final int mtrl_calendar_year_vertical_padding = 0x7f060115;
    public static final int mtrl_calendar_year_width = 0x7f060116;
    /**
     * mtrl_card_ constants start at 0x7f060117, immediately after the last calendar value
     * 0x7f060116, so the two prefixes share one unbroken numeric run.
     */
    public static final int mtrl_card_checked_icon_margin = 0x7f060117;
    public static final int mtrl_card_checked_icon_size = 0x7f060118;
    public static final int mtrl_card_corner_radius = 0x7f060119;
    public static final int mtrl_card_dragged_z = 0x7f06011a;
    public static final int mtrl_card_elevation = 0x7f06011b;
    public static final int mtrl_card_spacing = 0x7f06011c;
    public static final int mtrl_chip_pressed_translation_z = 0x7f06011d;
    public static final int mtrl_chip_text_size = 0x7f06011e;
    public static final int mtrl_exposed_dropdown_menu_popup_elevation = 0x7f06011f;
    public static final int mtrl_exposed_dropdown_menu_popup_vertical_offset = 0x7f060120;
    public static final int mtrl_exposed_dropdown_menu_popup_vertical_padding = 0x7f060121;
    /**
     * The extended_fab_ fields from 0x7f060122 to 0x7f060132 are 17 consecutive ints. Names that
     * differ only by a trailing _icon, such as end_padding and end_padding_icon, are separate
     * resources with adjacent numbers.
     */
    public static final int mtrl_extended_fab_bottom_padding = 0x7f060122;
    public static final int mtrl_extended_fab_corner_radius = 0x7f060123;
    public static final int mtrl_extended_fab_disabled_elevation = 0x7f060124;
    public static final int mtrl_extended_fab_disabled_translation_z = 0x7f060125;
    public static final int mtrl_extended_fab_elevation = 0x7f060126;
    public static final int mtrl_extended_fab_end_padding = 0x7f060127;
    public static final int mtrl_extended_fab_end_padding_icon = 0x7f060128;
    public static final int mtrl_extended_fab_icon_size = 0x7f060129;
    public static final int mtrl_extended_fab_icon_text_spacing = 0x7f06012a;
    public static final int mtrl_extended_fab_min_height = 0x7f06012b;
    public static final int mtrl_extended_fab_min_width = 0x7f06012c;
    public static final int mtrl_extended_fab_start_padding = 0x7f06012d;
    public static final int mtrl_extended_fab_start_padding_icon = 0x7f06012e;
    public static final int mtrl_extended_fab_top_padding = 0x7f06012f;
    public static final int mtrl_extended_fab_translation_z_base = 0x7f060130;
    public static final int mtrl_extended_fab_translation_z_hovered_focused = 0x7f060131;
    public static final int mtrl_extended_fab_translation_z_pressed = 0x7f060132;
    public static final int mtrl_fab_elevation = 0x7f060133;
    public static final int mtrl_fab_min_touch_target = 0x7f060134;
    public static final int mtrl_fab_translation_z_hovered_focused = 0x7f060135;
    public static final int mtrl_fab_translation_z_pressed = 0x7f060136;
    /**
     * The ripple alpha constants come in high_ and low_ sets of four. Each set is sorted default,
     * focused, hovered, pressed, so the two sets line up: 0x7f060137 pairs with 0x7f06013c, and
     * each pair differs by 5.
     */
    public static final int mtrl_high_ripple_default_alpha = 0x7f060137;
    public static final int mtrl_high_ripple_focused_alpha = 0x7f060138;
    public static final int mtrl_high_ripple_hovered_alpha = 0x7f060139;
    public static final int mtrl_high_ripple_pressed_alpha = 0x7f06013a;
    public static final int mtrl_large_touch_target = 0x7f06013b;
    public static final int mtrl_low_ripple_default_alpha = 0x7f06013c;
    public static final int mtrl_low_ripple_focused_alpha = 0x7f06013d;
    public static final int mtrl_low_ripple_hovered_alpha = 0x7f06013e;
    public static final int mtrl_low_ripple_pressed_alpha = 0x7f06013f;
    public static final int mtrl_min_touch_target_size = 0x7f060140;
    public static final int mtrl_navigation_elevation = 0x7f060141;
    public static final int mtrl_navigation_item_horizontal_padding = 0x7f060142;
    public static final int mtrl_navigation_item_icon_padding = 0x7f060143;
    public static final int mtrl_navigation_item_icon_size = 0x7f060144;
    public static final int mtrl_navigation_item_shape_horizontal_margin = 0x7f060145;
    public static final int mtrl_navigation_item_shape_vertical_margin = 0x7f060146;
    /**
     * The three shape_corner_size_ fields sort large, medium, small by spelling. That places them
     * at 0x7f060147, 0x7f060148 and 0x7f060149, which is not the order their sizes might suggest.
     */
    public static final int mtrl_shape_corner_size_large_component = 0x7f060147;
    public static final int mtrl_shape_corner_size_medium_component = 0x7f060148;
    public static final int mtrl_shape_corner_size_small_component = 0x7f060149;
    public static final int mtrl_snackbar_action_text_color_alpha = 0x7f06014a;
    public static final int mtrl_snackbar_background_corner_radius = 0x7f06014b;
    public static final int mtrl_snackbar_background_overlay_color_alpha = 0x7f06014c;
    public static final int mtrl_snackbar_margin = 0x7f06014d;
    public static final int mtrl_switch_thumb_elevation = 0x7f06014e;
    public static final int mtrl_textinput_box_corner_radius_medium = 0x7f06014f;
    public static final int mtrl_textinput_box_corner_radius_small = 0x7f060150;
    public static final int mtrl_textinput_box_label_cutout_padding = 0x7f060151;
    public static final int mtrl_textinput_box_stroke_width_default = 0x7f060152;
    public static final int mtrl_textinput_box_stroke_width_focused = 0x7f060153;
    public static final int mtrl_textinput_end_icon_margin_start = 0x7f060154;
    public static final int mtrl_textinput_outline_box_expanded_padding = 0x7f060155;
    public static final int mtrl_textinput_start_icon_margin_end = 0x7f060156;
    public static final int mtrl_toolbar_default_height = 0x7f060157;
    /**
     * The notification_ entries run from 0x7f060158 to 0x7f060166, which is 15 consecutive values.
     * This is kept apart from the compat_notification_ fields at 0x7f060071 and 0x7f060072.
     */
    public static final int notification_action_icon_size = 0x7f060158;
    public static final int notification_action_text_size = 0x7f060159;
    public static final int notification_big_circle_margin = 0x7f06015a;
    public static final int notification_content_margin_start = 0x7f06015b;
    public static final int notification_large_icon_height = 0x7f06015c;
    public static final int notification_large_icon_width = 0x7f06015d;
    public static final int notification_main_column_padding_top = 0x7f06015e;
    public static final int notification_media_narrow_margin = 0x7f06015f;
    public static final int notification_right_icon_size = 0x7f060160;
    public static final int notification_right_side_padding_top = 0x7f060161;
    public static final int notification_small_icon_background_padding = 0x7f060162;
    public static final int notification_small_icon_size_as_large = 0x7f060163;
    public static final int notification_subtext_size = 0x7f060164;
    public static final int notification_top_pad = 0x7f060165;
    public static final int notification_top_pad_large_text = 0x7f060166;
    /**
     * The value jumps from 0x7f060166 to 0x7f06016b, so the four numbers 0x7f060167 to 0x7f06016a
     * belong to no field here. This field is an ordinary public constant like the rest.
     */
    public static final int test_mtrl_calendar_day_cornerSize = 0x7f06016b;
    /**
     * The tooltip_ fields are consecutive from 0x7f06016c to 0x7f060173 and close the class. The
     * two y_offset names differ only in the final word, non_touch versus touch.
     */
    public static final int tooltip_corner_radius = 0x7f06016c;
    public static final int tooltip_horizontal_padding = 0x7f06016d;
    public static final int tooltip_margin = 0x7f06016e;
    public static final int tooltip_precise_anchor_extra_offset = 0x7f06016f;
    public static final int tooltip_precise_anchor_threshold = 0x7f060170;
    public static final int tooltip_vertical_padding = 0x7f060171;
    public static final int tooltip_y_offset_non_touch = 0x7f060172;
    /**
     * The largest value is 0x7f060173, which is 2131099648 plus 371, or 2131100019. It stays below
     * the int maximum of 2147483647, so every constant here is positive as a signed int, and
     * signed comparison gives the same order as the hex values.
     */
    public static final int tooltip_y_offset_touch = 0x7f060173;
}
