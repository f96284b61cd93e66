/*
 * Holds a flat table of named int constants, grouped by name prefix, with no methods and no field
 * that reads another. The values run from 2131100308 to 2131100888, and each of the 326 fields
 * holds a distinct number. Most fields get their value inline as compile-time constants. The last
 * 17 are blank finals assigned once in the static initializer, which changes how the Java compiler
 * and runtime treat reads of them. Across both groups, values rise in the same order as the names
 * sort by character code, so a field's value follows from its place in that merged order.
 */
package app.dimens;

/**
 * Being final, the class cannot be subclassed, but it declares no constructor, so Java gives it an
 * implicit public one. Nothing here depends on an instance: every member is static and is read
 * through the class, for example DimenIds.tooltip_margin yields 2131100883.
 */
public final class DimenIds {
   /**
    * Every initializer from here through tooltip_y_offset_touch is an int literal, so each of
    * these 309 fields is a constant variable. The compiler copies the number into any class that
    * reads it, so a changed value here reaches such a reader only once that reader is recompiled.
    * Reading one of these fields also does not by itself run the static initializer below.
    */
   public static final int abc_action_bar_content_inset_material = 2131100308;
   public static final int abc_action_bar_content_inset_with_nav = 2131100309;
   public static final int abc_action_bar_default_height_material = 2131100310;
   public static final int abc_action_bar_default_padding_end_material = 2131100311;
   public static final int abc_action_bar_default_padding_start_material = 2131100312;
   public static final int abc_action_bar_elevation_material = 2131100313;
   public static final int abc_action_bar_icon_vertical_padding_material = 2131100314;
   public static final int abc_action_bar_overflow_padding_end_material = 2131100315;
   public static final int abc_action_bar_overflow_padding_start_material = 2131100316;
   public static final int abc_action_bar_stacked_max_height = 2131100317;
   public static final int abc_action_bar_stacked_tab_max_width = 2131100318;
   public static final int abc_action_bar_subtitle_bottom_margin_material = 2131100319;
   public static final int abc_action_bar_subtitle_top_margin_material = 2131100320;
   public static final int abc_action_button_min_height_material = 2131100321;
   public static final int abc_action_button_min_width_material = 2131100322;
   public static final int abc_action_button_min_width_overflow_material = 2131100323;
   public static final int abc_alert_dialog_button_bar_height = 2131100324;
   public static final int abc_alert_dialog_button_dimen = 2131100325;
   public static final int abc_button_inset_horizontal_material = 2131100326;
   public static final int abc_button_inset_vertical_material = 2131100327;
   public static final int abc_button_padding_horizontal_material = 2131100328;
   public static final int abc_button_padding_vertical_material = 2131100329;
   public static final int abc_cascading_menus_min_smallest_width = 2131100330;
   public static final int abc_config_prefDialogWidth = 2131100331;
   public static final int abc_control_corner_material = 2131100332;
   public static final int abc_control_inset_material = 2131100333;
   public static final int abc_control_padding_material = 2131100334;
   public static final int abc_dialog_corner_radius_material = 2131100335;
   public static final int abc_dialog_fixed_height_major = 2131100336;
   public static final int abc_dialog_fixed_height_minor = 2131100337;
   public static final int abc_dialog_fixed_width_major = 2131100338;
   public static final int abc_dialog_fixed_width_minor = 2131100339;
   public static final int abc_dialog_list_padding_bottom_no_buttons = 2131100340;
   public static final int abc_dialog_list_padding_top_no_title = 2131100341;
   public static final int abc_dialog_min_width_major = 2131100342;
   public static final int abc_dialog_min_width_minor = 2131100343;
   public static final int abc_dialog_padding_material = 2131100344;
   public static final int abc_dialog_padding_top_material = 2131100345;
   public static final int abc_dialog_title_divider_material = 2131100346;
   public static final int abc_disabled_alpha_material_dark = 2131100347;
   public static final int abc_disabled_alpha_material_light = 2131100348;
   public static final int abc_dropdownitem_icon_width = 2131100349;
   public static final int abc_dropdownitem_text_padding_left = 2131100350;
   public static final int abc_dropdownitem_text_padding_right = 2131100351;
   public static final int abc_edit_text_inset_bottom_material = 2131100352;
   public static final int abc_edit_text_inset_horizontal_material = 2131100353;
   public static final int abc_edit_text_inset_top_material = 2131100354;
   public static final int abc_floating_window_z = 2131100355;
   public static final int abc_list_item_height_large_material = 2131100356;
   public static final int abc_list_item_height_material = 2131100357;
   public static final int abc_list_item_height_small_material = 2131100358;
   public static final int abc_list_item_padding_horizontal_material = 2131100359;
   public static final int abc_panel_menu_list_width = 2131100360;
   public static final int abc_progress_bar_height_material = 2131100361;
   public static final int abc_search_view_preferred_height = 2131100362;
   public static final int abc_search_view_preferred_width = 2131100363;
   public static final int abc_seekbar_track_background_height_material = 2131100364;
   public static final int abc_seekbar_track_progress_height_material = 2131100365;
   public static final int abc_select_dialog_padding_start_material = 2131100366;
   public static final int abc_switch_padding = 2131100367;
   public static final int abc_text_size_body_1_material = 2131100368;
   public static final int abc_text_size_body_2_material = 2131100369;
   public static final int abc_text_size_button_material = 2131100370;
   public static final int abc_text_size_caption_material = 2131100371;
   public static final int abc_text_size_display_1_material = 2131100372;
   public static final int abc_text_size_display_2_material = 2131100373;
   public static final int abc_text_size_display_3_material = 2131100374;
   public static final int abc_text_size_display_4_material = 2131100375;
   public static final int abc_text_size_headline_material = 2131100376;
   public static final int abc_text_size_large_material = 2131100377;
   public static final int abc_text_size_medium_material = 2131100378;
   public static final int abc_text_size_menu_header_material = 2131100379;
   public static final int abc_text_size_menu_material = 2131100380;
   public static final int abc_text_size_small_material = 2131100381;
   public static final int abc_text_size_subhead_material = 2131100382;
   public static final int abc_text_size_subtitle_material_toolbar = 2131100383;
   public static final int abc_text_size_title_material = 2131100384;
   public static final int abc_text_size_title_material_toolbar = 2131100385;
   /**
    * action_bar_size, at 2131100386, closes an unbroken run that starts with the first abc_ field:
    * 79 fields one step apart, and 2131100308 + 78 = 2131100386.
    */
   public static final int action_bar_size = 2131100386;
   /**
    * From here on the values are not all consecutive. This field jumps from 2131100386 to
    * 2131100390, and the next jumps to 2131100397. No field of this class holds 2131100387 to
    * 2131100389 or 2131100391 to 2131100396, so a value cannot be worked out by counting fields
    * from the first one.
    */
   public static final int appcompat_dialog_background_inset = 2131100390;
   public static final int cardview_compat_inset_shadow = 2131100397;
   public static final int cardview_default_elevation = 2131100398;
   public static final int cardview_default_radius = 2131100399;
   public static final int compat_button_inset_horizontal_material = 2131100400;
   public static final int compat_button_inset_vertical_material = 2131100401;
   public static final int compat_button_padding_horizontal_material = 2131100402;
   public static final int compat_button_padding_vertical_material = 2131100403;
   public static final int compat_control_corner_material = 2131100404;
   public static final int compat_notification_large_icon_max_height = 2131100405;
   public static final int compat_notification_large_icon_max_width = 2131100406;
   /**
    * default_dimension, at 2131100407, ends a consecutive run that starts at
    * cardview_default_elevation, 2131100398. The next inline value, 2131100409, skips 2131100408.
    * The static initializer gives that value to design_appbar_elevation, the name that sorts
    * between these two.
    */
   public static final int default_dimension = 2131100407;
   /**
    * With both groups merged, the design_ prefix covers 2131100408 through 2131100453 without a
    * hole. The inline design_ fields leave 408, 422, 426, 427, 432, 437, 446, 447 and 453 (each
    * after 21311000) unused. Those nine values are exactly the ones the static initializer
    * assigns, each to the design_ name that sorts into that slot.
    */
   public static final int design_bottom_navigation_active_item_max_width = 2131100409;
   public static final int design_bottom_navigation_active_item_min_width = 2131100410;
   public static final int design_bottom_navigation_active_text_size = 2131100411;
   public static final int design_bottom_navigation_elevation = 2131100412;
   public static final int design_bottom_navigation_height = 2131100413;
   public static final int design_bottom_navigation_icon_size = 2131100414;
   public static final int design_bottom_navigation_item_max_width = 2131100415;
   public static final int design_bottom_navigation_item_min_width = 2131100416;
   public static final int design_bottom_navigation_margin = 2131100417;
   public static final int design_bottom_navigation_shadow_height = 2131100418;
   public static final int design_bottom_navigation_text_size = 2131100419;
   public static final int design_bottom_sheet_elevation = 2131100420;
   public static final int design_bottom_sheet_modal_elevation = 2131100421;
   public static final int design_fab_border_width = 2131100423;
   public static final int design_fab_elevation = 2131100424;
   public static final int design_fab_image_size = 2131100425;
   /**
    * The value jumps from 2131100425 to 2131100428 because design_fab_size_mini and
    * design_fab_size_normal, set in the static initializer, take 2131100426 and 2131100427. Their
    * names sort after design_fab_image_size and before this one.
    */
   public static final int design_fab_translation_z_hovered_focused = 2131100428;
   public static final int design_fab_translation_z_pressed = 2131100429;
   public static final int design_navigation_elevation = 2131100430;
   public static final int design_navigation_icon_padding = 2131100431;
   public static final int design_navigation_item_horizontal_padding = 2131100433;
   public static final int design_navigation_item_icon_padding = 2131100434;
   public static final int design_navigation_max_width = 2131100435;
   public static final int design_navigation_padding_bottom = 2131100436;
   public static final int design_snackbar_action_inline_max_width = 2131100438;
   public static final int design_snackbar_action_text_color_alpha = 2131100439;
   public static final int design_snackbar_background_corner_radius = 2131100440;
   public static final int design_snackbar_elevation = 2131100441;
   public static final int design_snackbar_extra_spacing_horizontal = 2131100442;
   public static final int design_snackbar_max_width = 2131100443;
   public static final int design_snackbar_min_width = 2131100444;
   public static final int design_snackbar_padding_horizontal = 2131100445;
   /**
    * The value jumps from 2131100445 to 2131100448. The two skipped values belong to
    * design_snackbar_padding_vertical and its _2lines variant, assigned below, which sort after
    * padding_horizontal and before text_size.
    */
   public static final int design_snackbar_text_size = 2131100448;
   public static final int design_tab_max_width = 2131100449;
   public static final int design_tab_scrollable_min_width = 2131100450;
   public static final int design_tab_text_size = 2131100451;
   public static final int design_tab_text_size_2line = 2131100452;
   /**
    * disabled_alpha_material_dark and _light, at 2131100454 and 2131100455, come just before the
    * widest jump in the class. The next field holds 2131100639, and no field here holds 2131100456
    * through 2131100638.
    */
   public static final int disabled_alpha_material_dark = 2131100454;
   public static final int disabled_alpha_material_light = 2131100455;
   /**
    * The fastscroll_, highlight_, hint_ and item_touch_helper_ fields form one consecutive run:
    * thirteen names for the thirteen values 2131100639 through 2131100651.
    */
   public static final int fastscroll_default_thickness = 2131100639;
   public static final int fastscroll_margin = 2131100640;
   public static final int fastscroll_minimum_range = 2131100641;
   public static final int highlight_alpha_material_colored = 2131100642;
   public static final int highlight_alpha_material_dark = 2131100643;
   public static final int highlight_alpha_material_light = 2131100644;
   public static final int hint_alpha_material_dark = 2131100645;
   public static final int hint_alpha_material_light = 2131100646;
   public static final int hint_pressed_alpha_material_dark = 2131100647;
   public static final int hint_pressed_alpha_material_light = 2131100648;
   public static final int item_touch_helper_max_drag_scroll_per_frame = 2131100649;
   public static final int item_touch_helper_swipe_escape_max_velocity = 2131100650;
   public static final int item_touch_helper_swipe_escape_velocity = 2131100651;
   /**
    * material_emphasis_disabled opens at 2131100661, after nine unheld values, 2131100652 through
    * 2131100660. From here to mtrl_toolbar_default_height at 2131100810 the values have no hole
    * once the eight mtrl_ fields of the static initializer are counted in.
    */
   public static final int material_emphasis_disabled = 2131100661;
   public static final int material_emphasis_high_type = 2131100662;
   public static final int material_emphasis_medium = 2131100663;
   public static final int material_text_view_test_line_height = 2131100664;
   public static final int material_text_view_test_line_height_override = 2131100665;
   public static final int mtrl_alert_dialog_background_inset_bottom = 2131100666;
   public static final int mtrl_alert_dialog_background_inset_end = 2131100667;
   public static final int mtrl_alert_dialog_background_inset_start = 2131100668;
   public static final int mtrl_alert_dialog_background_inset_top = 2131100669;
   public static final int mtrl_alert_dialog_picker_background_inset = 2131100670;
   public static final int mtrl_badge_horizontal_edge_offset = 2131100671;
   public static final int mtrl_badge_long_text_horizontal_padding = 2131100672;
   public static final int mtrl_badge_radius = 2131100673;
   public static final int mtrl_badge_text_horizontal_edge_offset = 2131100674;
   public static final int mtrl_badge_text_size = 2131100675;
   public static final int mtrl_badge_with_text_radius = 2131100676;
   /**
    * This name sorts before mtrl_bottomappbar_fab_bottom_margin because names compare by character
    * code, and 'O' comes before '_'. So this field gets 2131100677, and the static-initializer
    * field takes 2131100678, which is why the next inline value is 2131100679.
    */
   public static final int mtrl_bottomappbar_fabOffsetEndMode = 2131100677;
   public static final int mtrl_bottomappbar_fab_cradle_margin = 2131100679;
   public static final int mtrl_bottomappbar_fab_cradle_rounded_corner_radius = 2131100680;
   public static final int mtrl_bottomappbar_fab_cradle_vertical_offset = 2131100681;
   public static final int mtrl_bottomappbar_height = 2131100682;
   public static final int mtrl_btn_corner_radius = 2131100683;
   public static final int mtrl_btn_dialog_btn_min_width = 2131100684;
   public static final int mtrl_btn_disabled_elevation = 2131100685;
   public static final int mtrl_btn_disabled_z = 2131100686;
   public static final int mtrl_btn_elevation = 2131100687;
   public static final int mtrl_btn_focused_z = 2131100688;
   public static final int mtrl_btn_hovered_z = 2131100689;
   public static final int mtrl_btn_icon_btn_padding_left = 2131100690;
   public static final int mtrl_btn_icon_padding = 2131100691;
   public static final int mtrl_btn_inset = 2131100692;
   public static final int mtrl_btn_letter_spacing = 2131100693;
   public static final int mtrl_btn_padding_bottom = 2131100694;
   public static final int mtrl_btn_padding_left = 2131100695;
   public static final int mtrl_btn_padding_right = 2131100696;
   public static final int mtrl_btn_padding_top = 2131100697;
   public static final int mtrl_btn_pressed_z = 2131100698;
   public static final int mtrl_btn_stroke_size = 2131100699;
   public static final int mtrl_btn_text_btn_icon_padding = 2131100700;
   public static final int mtrl_btn_text_btn_padding_left = 2131100701;
   public static final int mtrl_btn_text_btn_padding_right = 2131100702;
   public static final int mtrl_btn_text_size = 2131100703;
   public static final int mtrl_btn_z = 2131100704;
   public static final int mtrl_calendar_action_height = 2131100705;
   public static final int mtrl_calendar_action_padding = 2131100706;
   public static final int mtrl_calendar_bottom_padding = 2131100707;
   public static final int mtrl_calendar_content_padding = 2131100708;
   public static final int mtrl_calendar_day_corner = 2131100709;
   /**
    * mtrl_calendar_day_corner at 2131100709 and this field at 2131100711 bracket 2131100710. That
    * value is assigned below to mtrl_calendar_day_height, since corner < height < horizontal in
    * name order.
    */
   public static final int mtrl_calendar_day_horizontal_padding = 2131100711;
   public static final int mtrl_calendar_day_today_stroke = 2131100712;
   public static final int mtrl_calendar_day_vertical_padding = 2131100713;
   public static final int mtrl_calendar_day_width = 2131100714;
   public static final int mtrl_calendar_days_of_week_height = 2131100715;
   public static final int mtrl_calendar_dialog_background_inset = 2131100716;
   public static final int mtrl_calendar_header_content_padding = 2131100717;
   public static final int mtrl_calendar_header_content_padding_fullscreen = 2131100718;
   public static final int mtrl_calendar_header_divider_thickness = 2131100719;
   public static final int mtrl_calendar_header_height = 2131100720;
   public static final int mtrl_calendar_header_height_fullscreen = 2131100721;
   public static final int mtrl_calendar_header_selection_line_height = 2131100722;
   public static final int mtrl_calendar_header_text_padding = 2131100723;
   public static final int mtrl_calendar_header_toggle_margin_bottom = 2131100724;
   public static final int mtrl_calendar_header_toggle_margin_top = 2131100725;
   public static final int mtrl_calendar_landscape_header_width = 2131100726;
   public static final int mtrl_calendar_maximum_default_fullscreen_minor_axis = 2131100727;
   public static final int mtrl_calendar_month_horizontal_padding = 2131100728;
   public static final int mtrl_calendar_month_vertical_padding = 2131100729;
   public static final int mtrl_calendar_navigation_bottom_padding = 2131100730;
   public static final int mtrl_calendar_navigation_height = 2131100731;
   public static final int mtrl_calendar_navigation_top_padding = 2131100732;
   public static final int mtrl_calendar_pre_l_text_clip_padding = 2131100733;
   public static final int mtrl_calendar_selection_baseline_to_top_fullscreen = 2131100734;
   public static final int mtrl_calendar_selection_text_baseline_to_bottom = 2131100735;
   public static final int mtrl_calendar_selection_text_baseline_to_bottom_fullscreen = 2131100736;
   public static final int mtrl_calendar_selection_text_baseline_to_top = 2131100737;
   public static final int mtrl_calendar_text_input_padding_top = 2131100738;
   public static final int mtrl_calendar_title_baseline_to_top = 2131100739;
   public static final int mtrl_calendar_title_baseline_to_top_fullscreen = 2131100740;
   public static final int mtrl_calendar_year_corner = 2131100741;
   public static final int mtrl_calendar_year_height = 2131100742;
   public static final int mtrl_calendar_year_horizontal_padding = 2131100743;
   public static final int mtrl_calendar_year_vertical_padding = 2131100744;
   public static final int mtrl_calendar_year_width = 2131100745;
   public static final int mtrl_card_checked_icon_margin = 2131100746;
   public static final int mtrl_card_checked_icon_size = 2131100747;
   public static final int mtrl_card_corner_radius = 2131100748;
   public static final int mtrl_card_dragged_z = 2131100749;
   public static final int mtrl_card_elevation = 2131100750;
   public static final int mtrl_card_spacing = 2131100751;
   public static final int mtrl_chip_pressed_translation_z = 2131100752;
   public static final int mtrl_chip_text_size = 2131100753;
   /**
    * This value, 2131100755, sits between two static-initializer values of the same prefix:
    * 2131100754 for popup_elevation and 2131100756 for popup_vertical_padding. With all three
    * merged, the suffixes elevation, vertical_offset and vertical_padding stay in sorted order.
    */
   public static final int mtrl_exposed_dropdown_menu_popup_vertical_offset = 2131100755;
   public static final int mtrl_extended_fab_bottom_padding = 2131100757;
   public static final int mtrl_extended_fab_corner_radius = 2131100758;
   public static final int mtrl_extended_fab_disabled_elevation = 2131100759;
   public static final int mtrl_extended_fab_disabled_translation_z = 2131100760;
   public static final int mtrl_extended_fab_elevation = 2131100761;
   public static final int mtrl_extended_fab_end_padding = 2131100762;
   public static final int mtrl_extended_fab_end_padding_icon = 2131100763;
   public static final int mtrl_extended_fab_icon_size = 2131100764;
   public static final int mtrl_extended_fab_icon_text_spacing = 2131100765;
   public static final int mtrl_extended_fab_min_height = 2131100766;
   public static final int mtrl_extended_fab_min_width = 2131100767;
   public static final int mtrl_extended_fab_start_padding = 2131100768;
   public static final int mtrl_extended_fab_start_padding_icon = 2131100769;
   public static final int mtrl_extended_fab_top_padding = 2131100770;
   public static final int mtrl_extended_fab_translation_z_base = 2131100771;
   public static final int mtrl_extended_fab_translation_z_hovered_focused = 2131100772;
   public static final int mtrl_extended_fab_translation_z_pressed = 2131100773;
   public static final int mtrl_fab_elevation = 2131100774;
   public static final int mtrl_fab_min_touch_target = 2131100775;
   public static final int mtrl_fab_translation_z_hovered_focused = 2131100776;
   public static final int mtrl_fab_translation_z_pressed = 2131100777;
   public static final int mtrl_high_ripple_default_alpha = 2131100778;
   public static final int mtrl_high_ripple_focused_alpha = 2131100779;
   public static final int mtrl_high_ripple_hovered_alpha = 2131100780;
   public static final int mtrl_high_ripple_pressed_alpha = 2131100781;
   public static final int mtrl_large_touch_target = 2131100782;
   public static final int mtrl_low_ripple_default_alpha = 2131100783;
   public static final int mtrl_low_ripple_focused_alpha = 2131100784;
   public static final int mtrl_low_ripple_hovered_alpha = 2131100785;
   public static final int mtrl_low_ripple_pressed_alpha = 2131100786;
   public static final int mtrl_min_touch_target_size = 2131100787;
   public static final int mtrl_navigation_elevation = 2131100788;
   public static final int mtrl_navigation_item_horizontal_padding = 2131100789;
   public static final int mtrl_navigation_item_icon_padding = 2131100790;
   public static final int mtrl_navigation_item_icon_size = 2131100791;
   public static final int mtrl_navigation_item_shape_horizontal_margin = 2131100792;
   public static final int mtrl_navigation_item_shape_vertical_margin = 2131100793;
   public static final int mtrl_shape_corner_size_large_component = 2131100794;
   public static final int mtrl_shape_corner_size_medium_component = 2131100795;
   /**
    * The value follows 2131100795 with a skip because 2131100796 is
    * mtrl_shape_corner_size_small_component, set below. Its name sorts after the medium_component
    * name that holds 2131100795.
    */
   public static final int mtrl_snackbar_action_text_color_alpha = 2131100797;
   public static final int mtrl_snackbar_background_corner_radius = 2131100798;
   public static final int mtrl_snackbar_background_overlay_color_alpha = 2131100799;
   public static final int mtrl_snackbar_margin = 2131100800;
   public static final int mtrl_switch_thumb_elevation = 2131100801;
   public static final int mtrl_textinput_box_corner_radius_medium = 2131100802;
   public static final int mtrl_textinput_box_corner_radius_small = 2131100803;
   /**
    * The value jumps from 2131100803 to 2131100807. The three values in between belong to
    * mtrl_textinput_box_label_cutout_padding and the two box_stroke_width fields, all set in the
    * static initializer, whose names sort after box_corner_radius_small and before end_icon.
    */
   public static final int mtrl_textinput_end_icon_margin_start = 2131100807;
   public static final int mtrl_textinput_outline_box_expanded_padding = 2131100808;
   public static final int mtrl_textinput_start_icon_margin_end = 2131100809;
   public static final int mtrl_toolbar_default_height = 2131100810;
   /**
    * notification_action_icon_size starts at 2131100813, so no field here holds 2131100811 or
    * 2131100812. The fifteen notification_ fields then run one apart up to 2131100827.
    */
   public static final int notification_action_icon_size = 2131100813;
   public static final int notification_action_text_size = 2131100814;
   public static final int notification_big_circle_margin = 2131100815;
   public static final int notification_content_margin_start = 2131100816;
   public static final int notification_large_icon_height = 2131100817;
   public static final int notification_large_icon_width = 2131100818;
   public static final int notification_main_column_padding_top = 2131100819;
   public static final int notification_media_narrow_margin = 2131100820;
   public static final int notification_right_icon_size = 2131100821;
   public static final int notification_right_side_padding_top = 2131100822;
   public static final int notification_small_icon_background_padding = 2131100823;
   public static final int notification_small_icon_size_as_large = 2131100824;
   public static final int notification_subtext_size = 2131100825;
   public static final int notification_top_pad = 2131100826;
   public static final int notification_top_pad_large_text = 2131100827;
   /**
    * This field, at 2131100880, follows 52 unheld values, 2131100828 through 2131100879. It and
    * the tooltip_ fields then run consecutively up to 2131100888, the largest value in the class.
    */
   public static final int test_mtrl_calendar_day_cornerSize = 2131100880;
   public static final int tooltip_corner_radius = 2131100881;
   public static final int tooltip_horizontal_padding = 2131100882;
   public static final int tooltip_margin = 2131100883;
   public static final int tooltip_precise_anchor_extra_offset = 2131100884;
   public static final int tooltip_precise_anchor_threshold = 2131100885;
   public static final int tooltip_vertical_padding = 2131100886;
   public static final int tooltip_y_offset_non_touch = 2131100887;
   /**
    * tooltip_y_offset_touch ends the inline group. Every field after it is declared without an
    * initializer and gets its value in the static block.
    */
   public static final int tooltip_y_offset_touch = 2131100888;

   /**
    * These 17 fields are blank finals. Java requires each one to be definitely assigned exactly
    * once by the static initializer, or the class does not compile. Their initial values are not
    * constant expressions, so they are not constant variables. Readers in other classes therefore
    * load the value at run time instead of a copied literal, and these fields cannot be used as
    * case labels in a switch.
    */
   public static final int design_appbar_elevation;
   public static final int design_bottom_sheet_peek_height_min;
   public static final int design_fab_size_mini;
   public static final int design_fab_size_normal;
   public static final int design_navigation_icon_size;
   public static final int design_navigation_separator_vertical_padding;
   public static final int design_snackbar_padding_vertical;
   public static final int design_snackbar_padding_vertical_2lines;
   public static final int design_textinput_caption_translate_y;
   /**
    * The declarations list the design_ names first, then the mtrl_ names, each subgroup in
    * alphabetical order, which matches the order of assignment in the static block.
    */
   public static final int mtrl_bottomappbar_fab_bottom_margin;
   public static final int mtrl_calendar_day_height;
   public static final int mtrl_exposed_dropdown_menu_popup_elevation;
   public static final int mtrl_exposed_dropdown_menu_popup_vertical_padding;
   public static final int mtrl_shape_corner_size_small_component;
   public static final int mtrl_textinput_box_label_cutout_padding;
   public static final int mtrl_textinput_box_stroke_width_default;
   public static final int mtrl_textinput_box_stroke_width_focused;

   static {
      // The static block runs once, when the class is initialized, at the latest on the first read
      // of one of these 17 fields. It assigns them in source order, but no assignment reads
      // another field, so that order does not change any result. Each value fills a hole in the
      // inline numbering. For example, 2131100408 sits between default_dimension at 2131100407 and
      // design_bottom_navigation_active_item_max_width at 2131100409.
      design_appbar_elevation = 2131100408;
      design_bottom_sheet_peek_height_min = 2131100422;
      design_fab_size_mini = 2131100426;
      design_fab_size_normal = 2131100427;
      design_navigation_icon_size = 2131100432;
      design_navigation_separator_vertical_padding = 2131100437;
      design_snackbar_padding_vertical = 2131100446;
      design_snackbar_padding_vertical_2lines = 2131100447;
      design_textinput_caption_translate_y = 2131100453;
      // From here the assignments switch to the mtrl_ prefix. Values still rise strictly through
      // the block, from 2131100408 to 2131100806, and each mtrl_ value lands in a hole of the
      // mtrl_ inline run between 2131100666 and 2131100810.
      mtrl_bottomappbar_fab_bottom_margin = 2131100678;
      mtrl_calendar_day_height = 2131100710;
      mtrl_exposed_dropdown_menu_popup_elevation = 2131100754;
      mtrl_exposed_dropdown_menu_popup_vertical_padding = 2131100756;
      mtrl_shape_corner_size_small_component = 2131100796;
      mtrl_textinput_box_label_cutout_padding = 2131100804;
      mtrl_textinput_box_stroke_width_default = 2131100805;
      // The last three assignments take the consecutive values 2131100804, 2131100805 and
      // 2131100806, the only run of three adjacent values in this block. Leaving out an assignment
      // here, or assigning a field twice, fails compilation because each field is a blank final.
      mtrl_textinput_box_stroke_width_focused = 2131100806;
   }
}
