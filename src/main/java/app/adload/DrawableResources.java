/*
 * Maps drawable resource names to fixed int ids that callers pass wherever a drawable id is
 * expected. Most fields are final with an inline literal, so they are compile-time constants that
 * javac copies into any class reading them. The rest are blank finals assigned once in the static
 * block at the end, so reading one is a real field access that triggers this class's
 * initialization. The class holds no other state and declares no methods. The ids generally rise
 * by one from field to field, with a few jumps.
 */
package app.adload;

/** Drawable resource ids. */
public final class DrawableResources {

    /**
     * Values within a run step by one per line, e.g. 2131165224 here and 2131165225 on the next
     * field. Any edit must keep each id distinct from every other id in this class, because a
     * duplicate would still compile but would give two names the same value.
     */
    public static final int abc_ab_share_pack_mtrl_alpha = 2131165224;
    public static final int abc_action_bar_item_background_material = 2131165225;
    public static final int abc_btn_borderless_material = 2131165226;
    public static final int abc_btn_check_material = 2131165227;
    public static final int abc_btn_check_material_anim = 2131165228;
    public static final int abc_btn_check_to_on_mtrl_000 = 2131165229;
    public static final int abc_btn_check_to_on_mtrl_015 = 2131165230;
    public static final int abc_btn_colored_material = 2131165231;
    public static final int abc_btn_default_mtrl_shape = 2131165232;
    public static final int abc_btn_radio_material = 2131165233;
    public static final int abc_btn_radio_material_anim = 2131165234;
    public static final int abc_btn_radio_to_on_mtrl_000 = 2131165235;
    public static final int abc_btn_radio_to_on_mtrl_015 = 2131165236;
    public static final int abc_btn_switch_to_on_mtrl_00001 = 2131165237;
    public static final int abc_btn_switch_to_on_mtrl_00012 = 2131165238;
    public static final int abc_cab_background_internal_bg = 2131165239;
    public static final int abc_cab_background_top_material = 2131165240;
    public static final int abc_cab_background_top_mtrl_alpha = 2131165241;
    public static final int abc_control_background_material = 2131165242;
    public static final int abc_dialog_material_background = 2131165243;
    public static final int abc_edit_text_material = 2131165244;
    public static final int abc_ic_ab_back_material = 2131165245;
    public static final int abc_ic_arrow_drop_right_black_24dp = 2131165246;
    public static final int abc_ic_clear_material = 2131165247;
    public static final int abc_ic_commit_search_api_mtrl_alpha = 2131165248;
    public static final int abc_ic_go_search_api_material = 2131165249;
    public static final int abc_ic_menu_copy_mtrl_am_alpha = 2131165250;
    public static final int abc_ic_menu_cut_mtrl_alpha = 2131165251;
    public static final int abc_ic_menu_overflow_material = 2131165252;
    public static final int abc_ic_menu_paste_mtrl_am_alpha = 2131165253;
    public static final int abc_ic_menu_selectall_mtrl_alpha = 2131165254;
    public static final int abc_ic_menu_share_mtrl_alpha = 2131165255;
    public static final int abc_ic_search_api_material = 2131165256;
    public static final int abc_ic_voice_search_api_material = 2131165257;
    public static final int abc_item_background_holo_dark = 2131165258;
    public static final int abc_item_background_holo_light = 2131165259;
    public static final int abc_list_divider_material = 2131165260;
    public static final int abc_list_divider_mtrl_alpha = 2131165261;
    public static final int abc_list_focused_holo = 2131165262;
    public static final int abc_list_longpressed_holo = 2131165263;
    public static final int abc_list_pressed_holo_dark = 2131165264;
    public static final int abc_list_pressed_holo_light = 2131165265;
    public static final int abc_list_selector_background_transition_holo_dark = 2131165266;
    public static final int abc_list_selector_background_transition_holo_light = 2131165267;
    public static final int abc_list_selector_disabled_holo_dark = 2131165268;
    public static final int abc_list_selector_disabled_holo_light = 2131165269;
    public static final int abc_list_selector_holo_dark = 2131165270;
    public static final int abc_list_selector_holo_light = 2131165271;
    public static final int abc_menu_hardkey_panel_mtrl_mult = 2131165272;
    public static final int abc_popup_background_mtrl_mult = 2131165273;
    public static final int abc_ratingbar_indicator_material = 2131165274;
    public static final int abc_ratingbar_material = 2131165275;
    public static final int abc_ratingbar_small_material = 2131165276;
    public static final int abc_scrubber_control_off_mtrl_alpha = 2131165277;
    public static final int abc_scrubber_control_to_pressed_mtrl_000 = 2131165278;
    public static final int abc_scrubber_control_to_pressed_mtrl_005 = 2131165279;
    public static final int abc_scrubber_primary_mtrl_alpha = 2131165280;
    public static final int abc_scrubber_track_mtrl_alpha = 2131165281;
    public static final int abc_seekbar_thumb_material = 2131165282;
    public static final int abc_seekbar_tick_mark_material = 2131165283;
    public static final int abc_seekbar_track_material = 2131165284;
    public static final int abc_spinner_mtrl_am_alpha = 2131165285;
    public static final int abc_spinner_textfield_background_material = 2131165286;
    public static final int abc_star_black_48dp = 2131165287;
    public static final int abc_star_half_black_48dp = 2131165288;
    public static final int abc_switch_thumb_material = 2131165289;
    public static final int abc_switch_track_mtrl_alpha = 2131165290;
    public static final int abc_tab_indicator_material = 2131165291;
    public static final int abc_tab_indicator_mtrl_alpha = 2131165292;
    public static final int abc_text_cursor_material = 2131165293;
    public static final int abc_text_select_handle_left_mtrl = 2131165294;
    public static final int abc_text_select_handle_middle_mtrl = 2131165295;
    public static final int abc_text_select_handle_right_mtrl = 2131165296;
    public static final int abc_textfield_activated_mtrl_alpha = 2131165297;
    public static final int abc_textfield_default_mtrl_alpha = 2131165298;
    public static final int abc_textfield_search_activated_mtrl_alpha = 2131165299;
    public static final int abc_textfield_search_default_mtrl_alpha = 2131165300;
    public static final int abc_textfield_search_material = 2131165301;
    public static final int abc_vector_test = 2131165302;
    public static final int admob_close_button_black_circle_white_cross = 2131165303;
    public static final int admob_close_button_white_circle_black_cross = 2131165304;
    /**
     * The sequence jumps here from 2131165304 to 2131165329, and again from 2131165332 to
     * 2131165335 a few lines below. No id can be computed by adding an offset to a neighbouring
     * field, so always reference the named field.
     */
    public static final int btn_checkbox_checked_mtrl = 2131165329;
    public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 2131165330;
    public static final int btn_checkbox_unchecked_mtrl = 2131165331;
    public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 2131165332;
    public static final int btn_radio_off_mtrl = 2131165335;
    public static final int btn_radio_off_to_on_mtrl_animation = 2131165336;
    public static final int btn_radio_on_mtrl = 2131165337;
    public static final int btn_radio_on_to_off_mtrl_animation = 2131165338;
    /**
     * Ids resume at 2131165339 right after 2131165338 on the previous line with no gap, so the
     * radio fields and the fields that follow form one continuous run up to 2131165357.
     */
    public static final int common_full_open_on_phone = 2131165339;
    public static final int common_google_signin_btn_icon_dark = 2131165340;
    public static final int common_google_signin_btn_icon_dark_focused = 2131165341;
    public static final int common_google_signin_btn_icon_dark_normal = 2131165342;
    public static final int common_google_signin_btn_icon_dark_normal_background = 2131165343;
    public static final int common_google_signin_btn_icon_disabled = 2131165344;
    public static final int common_google_signin_btn_icon_light = 2131165345;
    public static final int common_google_signin_btn_icon_light_focused = 2131165346;
    public static final int common_google_signin_btn_icon_light_normal = 2131165347;
    public static final int common_google_signin_btn_icon_light_normal_background = 2131165348;
    public static final int common_google_signin_btn_text_dark = 2131165349;
    public static final int common_google_signin_btn_text_dark_focused = 2131165350;
    public static final int common_google_signin_btn_text_dark_normal = 2131165351;
    public static final int common_google_signin_btn_text_dark_normal_background = 2131165352;
    public static final int common_google_signin_btn_text_disabled = 2131165353;
    public static final int common_google_signin_btn_text_light = 2131165354;
    public static final int common_google_signin_btn_text_light_focused = 2131165355;
    public static final int common_google_signin_btn_text_light_normal = 2131165356;
    public static final int common_google_signin_btn_text_light_normal_background = 2131165357;
    /**
     * Declared without an initializer, so this is a blank final that the static block assigns
     * (2131165370). Unlike its neighbours it is not a constant expression: it cannot serve as a
     * switch case label or annotation value, and it is not inlined into other classes at compile
     * time.
     */
    public static final int gmts_ad_sources_icon;
    /**
     * The inline constant 2131165371 comes right after the statically assigned 2131165370. Both
     * styles of field share one ascending sequence, so a new value must be checked against both.
     */
    public static final int gmts_ad_sources_icon_v2 = 2131165371;
    public static final int gmts_blank_bg_radius = 2131165372;
    public static final int gmts_blank_bg_selector_sml = 2131165373;
    public static final int gmts_button_bg = 2131165374;
    public static final int gmts_button_bg_blue = 2131165375;
    public static final int gmts_button_bg_inset = 2131165376;
    public static final int gmts_button_bg_inset_disabled = 2131165377;
    public static final int gmts_button_bg_radius = 2131165378;
    public static final int gmts_button_bg_radius_disabled = 2131165379;
    public static final int gmts_button_bg_selector_sml = 2131165380;
    public static final int gmts_button_text_selector = 2131165381;
    /**
     * Another blank final, filled by the static block with 2131165382, which fits between
     * 2131165381 and 2131165383 on the surrounding lines.
     */
    public static final int gmts_caption_background;
    public static final int gmts_cb_selector = 2131165383;
    public static final int gmts_circle = 2131165384;
    public static final int gmts_dialog_background = 2131165385;
    public static final int gmts_native_ad_frame = 2131165386;
    /**
     * From here through the warning icon, fields alternate between inline constants and blank
     * finals. Each blank one must be assigned exactly once in the static block, or compilation
     * fails with a definite-assignment error.
     */
    public static final int gmts_quantum_ic_check_circle_white_24;
    public static final int gmts_quantum_ic_chevron_left_white_24 = 2131165388;
    public static final int gmts_quantum_ic_chevron_right_white_24 = 2131165389;
    public static final int gmts_quantum_ic_close_white_24;
    public static final int gmts_quantum_ic_error_white_24;
    public static final int gmts_quantum_ic_info_grey_24;
    public static final int gmts_quantum_ic_info_white_24;
    public static final int gmts_quantum_ic_progress_activity_white_24;
    public static final int gmts_quantum_ic_sdk_white_24;
    public static final int gmts_quantum_ic_search_white_24 = 2131165396;
    public static final int gmts_quantum_ic_settings_input_component_white_24;
    public static final int gmts_quantum_ic_signal_wifi_off_white_24;
    public static final int gmts_quantum_ic_visibility_white_24 = 2131165399;
    public static final int gmts_quantum_ic_warning_vd_black_24 = 2131165400;
    public static final int gmts_quantum_ic_warning_white_24;
    public static final int gmts_side_nav_bar = 2131165402;
    public static final int googleg_disabled_color_18 = 2131165403;
    public static final int googleg_standard_color_18 = 2131165404;
    /**
     * The sequence jumps from 2131165404 to 2131165579 here and on to 2131165637 on the next
     * field, so these ids lie in a separate run from the fields above.
     */
    public static final int ic_mtrl_checked_circle = 2131165579;
    public static final int m3_appbar_background = 2131165637;
    public static final int m3_selection_control_ripple = 2131165643;
    public static final int m3_tabs_background = 2131165644;
    public static final int m3_tabs_line_indicator = 2131165645;
    public static final int m3_tabs_rounded_line_indicator = 2131165646;
    public static final int m3_tabs_transparent_background = 2131165647;
    /**
     * Another jump, from 2131165647 to 2131165694, then to 2131165697 on the next line. The tail
     * of the class keeps rising but is not contiguous.
     */
    public static final int mtrl_tabs_default_indicator = 2131165694;
    public static final int navigation_empty_icon = 2131165697;
    public static final int notification_action_background = 2131165698;
    public static final int notification_bg = 2131165699;
    public static final int notification_bg_low = 2131165700;
    public static final int notification_bg_low_normal = 2131165701;
    public static final int notification_bg_low_pressed = 2131165702;
    public static final int notification_bg_normal = 2131165703;
    public static final int notification_bg_normal_pressed = 2131165704;
    public static final int notification_icon_background = 2131165705;
    public static final int notification_template_icon_bg = 2131165706;
    public static final int notification_template_icon_low_bg = 2131165707;
    public static final int notification_tile_bg = 2131165708;
    public static final int notify_panel_notification_icon_bg = 2131165709;
    /**
     * Ids skip from 2131165709 to 2131165713 and then to 2131165716. As with the other gaps,
     * nothing in this class relies on ids being contiguous.
     */
    public static final int test_level_drawable = 2131165713;
    public static final int tooltip_frame_dark = 2131165716;
    public static final int tooltip_frame_light = 2131165717;

    static {
        // Runs once when the JVM initializes the class, before any of these fields can be read
        // normally, and gives each blank final declared above its only value. A static final can
        // be assigned only in a static initializer, so moving an assignment into a method would
        // not compile.
        gmts_ad_sources_icon = 2131165370;
        gmts_caption_background = 2131165382;
        gmts_quantum_ic_check_circle_white_24 = 2131165387;
        gmts_quantum_ic_close_white_24 = 2131165390;
        gmts_quantum_ic_error_white_24 = 2131165391;
        gmts_quantum_ic_info_grey_24 = 2131165392;
        gmts_quantum_ic_info_white_24 = 2131165393;
        // Assignments follow declaration order, e.g. 2131165394 and 2131165395 here, then
        // 2131165397. That skips 2131165396, which the inline-initialized search icon field
        // already holds.
        gmts_quantum_ic_progress_activity_white_24 = 2131165394;
        gmts_quantum_ic_sdk_white_24 = 2131165395;
        gmts_quantum_ic_settings_input_component_white_24 = 2131165397;
        gmts_quantum_ic_signal_wifi_off_white_24 = 2131165398;
        // Last blank final: 2131165401, which sits between the inline constants 2131165400 and
        // 2131165402 declared above.
        gmts_quantum_ic_warning_white_24 = 2131165401;
    }
}
