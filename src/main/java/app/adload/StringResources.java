/*
 * Holds a flat table of named int constants that other code reads statically by name, and no code
 * here computes or changes them. Every field is public static final and set from an int literal,
 * so Java treats each one as a compile-time constant and copies its value into any class that
 * reads it. A changed value therefore reaches those classes only after they are recompiled. The
 * fields share no state and need no call order, and the one constructor does nothing.
 */
package app.adload;

/**
 * Final, so no subclass can add members or shadow a field. The fields need no instance because
 * each is static.
 */
public final class StringResources {

    public static final int abc_action_bar_home_description = 2131755009;
    public static final int abc_action_menu_overflow_description = 2131755011;
    public static final int abc_action_bar_up_description = 2131755010;
    public static final int abc_action_mode_done = 2131755012;
    public static final int abc_activity_chooser_view_see_all = 2131755013;
    public static final int abc_activitychooserview_choose_application = 2131755014;
    /**
     * These two fields hold 2131755015 and 2131755016 and are read only by name. Because they are
     * constants, they can also serve as case labels in a switch.
     */
    public static final int abc_capital_off = 2131755015;
    public static final int abc_capital_on = 2131755016;
    public static final int abc_menu_alt_shortcut_label = 2131755017;
    public static final int abc_menu_ctrl_shortcut_label = 2131755018;
    public static final int abc_menu_delete_shortcut_label = 2131755019;
    public static final int abc_menu_enter_shortcut_label = 2131755020;
    public static final int abc_menu_function_shortcut_label = 2131755021;
    public static final int abc_menu_meta_shortcut_label = 2131755022;
    public static final int abc_menu_shift_shortcut_label = 2131755023;
    public static final int abc_menu_space_shortcut_label = 2131755024;
    public static final int abc_menu_sym_shortcut_label = 2131755025;
    public static final int abc_prepend_shortcut_label = 2131755026;
    public static final int abc_search_hint = 2131755027;
    public static final int abc_searchview_description_clear = 2131755028;
    public static final int abc_searchview_description_query = 2131755029;
    public static final int abc_searchview_description_search = 2131755030;
    public static final int abc_searchview_description_submit = 2131755031;
    public static final int abc_searchview_description_voice = 2131755032;
    public static final int abc_shareactionprovider_share_with = 2131755033;
    public static final int abc_shareactionprovider_share_with_application = 2131755034;
    public static final int abc_toolbar_collapse_description = 2131755035;
    /**
     * The values skip numbers: 2131755035 on the line above jumps to 2131755040 here and then to
     * 2131755042. A loop that steps by one from the lowest value would reach numbers that no field
     * holds.
     */
    public static final int androidx_startup = 2131755040;
    public static final int appbar_scrolling_view_behavior = 2131755042;
    /**
     * The common_ block runs from 2131755060 to 2131755077 in steps of one, in the same order as
     * the lines. That holds for this block only, not for the file as a whole.
     */
    public static final int common_google_play_services_enable_button = 2131755060;
    public static final int common_google_play_services_enable_text = 2131755061;
    public static final int common_google_play_services_enable_title = 2131755062;
    public static final int common_google_play_services_install_button = 2131755063;
    public static final int common_google_play_services_install_text = 2131755064;
    public static final int common_google_play_services_install_title = 2131755065;
    public static final int common_google_play_services_notification_channel_name = 2131755066;
    public static final int common_google_play_services_notification_ticker = 2131755067;
    public static final int common_google_play_services_unknown_issue = 2131755068;
    public static final int common_google_play_services_unsupported_text = 2131755069;
    public static final int common_google_play_services_update_button = 2131755070;
    public static final int common_google_play_services_update_text = 2131755071;
    public static final int common_google_play_services_update_title = 2131755072;
    public static final int common_google_play_services_updating_text = 2131755073;
    public static final int common_google_play_services_wear_update_text = 2131755074;
    public static final int common_open_on_phone = 2131755075;
    public static final int common_signin_button_text = 2131755076;
    public static final int common_signin_button_text_long = 2131755077;
    /**
     * The gmts_ fields are not sorted. This one is 2131755117 and the next line is 2131755116, so
     * the smaller value comes second.
     */
    public static final int gmts_ad_load = 2131755117;
    public static final int gmts_ad_format_load_success_title = 2131755116;
    public static final int gmts_ad_load_in_progress_title = 2131755118;
    public static final int gmts_ad_source_custom_event_title_format = 2131755119;
    public static final int gmts_ad_unit_details_title = 2131755120;
    public static final int gmts_ad_unit_format_label_format = 2131755121;
    public static final int gmts_ad_unit_id = 2131755122;
    public static final int gmts_adapter = 2131755124;
    public static final int gmts_adapter_initialization_status = 2131755125;
    public static final int gmts_button_load_ad = 2131755128;
    public static final int gmts_button_show_ad = 2131755131;
    /**
     * Button fields are listed out of value order as well. Load is 2131755128, show is 2131755131,
     * agree drops back to 2131755126 and try-again is 2131755132.
     */
    public static final int gmts_button_agree = 2131755126;
    public static final int gmts_button_cancel = 2131755127;
    public static final int gmts_button_try_again = 2131755132;
    public static final int gmts_compatible_with_format_ads = 2131755133;
    public static final int gmts_disclaimer_link_text = 2131755136;
    public static final int gmts_link_text_learn_more = 2131755158;
    public static final int gmts_error_internal_error = 2131755139;
    public static final int gmts_error_invalid_request = 2131755140;
    public static final int gmts_error_missing_components_message = 2131755141;
    public static final int gmts_error_missing_components_title = 2131755142;
    public static final int gmts_error_network_error = 2131755143;
    public static final int gmts_error_no_fill_message = 2131755144;
    public static final int gmts_error_no_fill_title = 2131755145;
    /**
     * These two values, 2131755135 and 2131755138, are lower than the error fields above them,
     * which run from 2131755139 to 2131755145.
     */
    public static final int gmts_disclaimer_confirmation = 2131755135;
    public static final int gmts_disclaimer_title = 2131755138;
    public static final int gmts_error_unsupported_ad_load_format = 2131755146;
    public static final int gmts_error_yield_partner_no_fill_message = 2131755147;
    public static final int gmts_error_yield_partner_no_fill_title = 2131755148;
    public static final int gmts_format = 2131755150;
    public static final int gmts_format_banner = 2131755151;
    public static final int gmts_format_interstitial = 2131755153;
    public static final int gmts_format_banner_interstitial = 2131755152;
    public static final int gmts_format_native = 2131755154;
    public static final int gmts_format_rewarded = 2131755155;
    public static final int gmts_info_label = 2131755157;
    public static final int gmts_loading_ads_title = 2131755160;
    public static final int gmts_log_text_app_id_missing = 2131755161;
    public static final int gmts_log_text_device_not_registered = 2131755162;
    public static final int gmts_mapped_ad_unit_details_title = 2131755164;
    public static final int gmts_mapped_ad_units = 2131755165;
    public static final int gmts_num_ads_selected = 2131755184;
    /**
     * This field is placed between values 2131755184 and 2131755163, yet it holds 2131755149.
     * Finding a value means searching by name or scanning every field.
     */
    public static final int gmts_failing_ad_units = 2131755149;
    public static final int gmts_manifest = 2131755163;
    public static final int gmts_yield_groupID = 2131755223;
    public static final int item_view_role_description = 2131755245;
    public static final int mtrl_badge_numberless_content_description = 2131755294;
    public static final int mtrl_exceed_max_badge_number_content_description = 2131755307;
    public static final int mtrl_exceed_max_badge_number_suffix = 2131755308;
    public static final int offline_notification_text = 2131755364;
    public static final int offline_notification_title = 2131755365;
    public static final int offline_opt_in_confirm = 2131755366;
    public static final int offline_opt_in_confirmation = 2131755367;
    public static final int offline_opt_in_decline = 2131755368;
    public static final int offline_opt_in_message = 2131755369;
    public static final int offline_opt_in_title = 2131755370;
    /**
     * s1 through s7 hold 2131755396 to 2131755402, rising by one in line order. Each name is used
     * exactly as it stands.
     */
    public static final int s1 = 2131755396;
    public static final int s2 = 2131755397;
    public static final int s3 = 2131755398;
    public static final int s4 = 2131755399;
    public static final int s5 = 2131755400;
    public static final int s6 = 2131755401;
    public static final int s7 = 2131755402;
    public static final int search_menu_title = 2131755406;
    public static final int status_bar_notification_info_overflow = 2131755420;
    /**
     * The gmts_ group resumes at 2131755193, below the 2131755420 on the line above. Value order
     * therefore jumps backward across the gap.
     */
    public static final int gmts_placeholder_search_yield_groups = 2131755193;
    public static final int gmts_sdk = 2131755200;
    public static final int gmts_search_title = 2131755201;
    public static final int gmts_section_ad_load = 2131755202;
    public static final int gmts_section_ad_source_configuration = 2131755203;
    public static final int gmts_section_ad_unit_info = 2131755204;
    public static final int gmts_section_configuration_errors = 2131755205;
    public static final int gmts_section_implementation = 2131755206;
    /**
     * This field holds 2131755194 and sits after the section_ fields, which run from 2131755202 to
     * 2131755206. The register_device fields that follow run from 2131755195 to 2131755198.
     */
    public static final int gmts_placeholder_search_yield_partner = 2131755194;
    public static final int gmts_register_device_button = 2131755195;
    public static final int gmts_register_device_detail = 2131755196;
    public static final int gmts_register_device_dismiss = 2131755197;
    public static final int gmts_register_device_title = 2131755198;
    public static final int gmts_retrieved_assets = 2131755199;
    public static final int gmts_section_missing_components = 2131755208;
    public static final int gmts_section_open_bidding_ad_sources = 2131755209;
    public static final int gmts_section_open_bidding_yield_partners = 2131755210;
    public static final int gmts_section_waterfall_ad_yield_partners = 2131755212;
    public static final int gmts_section_working = 2131755213;
    public static final int gmts_section_yield_partner_configuration = 2131755215;
    public static final int gmts_placeholder_search_ad_source = 2131755191;
    public static final int gmts_placeholder_search_ad_units = 2131755192;
    public static final int gmts_native_advertiser = 2131755166;
    public static final int gmts_native_body = 2131755167;
    public static final int gmts_native_cta = 2131755170;
    public static final int gmts_native_headline = 2131755171;
    public static final int gmts_native_icon = 2131755172;
    /**
     * At 2131755221, this field is among the highest gmts_ values, yet it sits in the middle of
     * the second gmts_ block. Only yield-group and yield-partner fields such as 2131755223 to
     * 2131755227 are higher.
     */
    public static final int gmts_version_string_format = 2131755221;
    public static final int gmts_section_yield_group_info = 2131755214;
    public static final int gmts_no_yield_partners_found = 2131755179;
    public static final int gmts_no_ad_units_found = 2131755177;
    public static final int gmts_no_yield_groups_found = 2131755178;
    public static final int gmts_yield_group_details_title = 2131755224;
    public static final int gmts_yield_group_format_label_format = 2131755225;
    public static final int gmts_yield_groups = 2131755226;
    public static final int gmts_used_by = 2131755220;
    public static final int gmts_parameter_label = 2131755190;
    /**
     * The four not_tested fields fall in the order 2131755227, 2131755183, 2131755182 and
     * 2131755181, nearly the reverse of their values.
     */
    public static final int gmts_yield_partner_not_tested_message = 2131755227;
    public static final int gmts_not_tested_title = 2131755183;
    public static final int gmts_not_tested_message = 2131755182;
    public static final int gmts_not_tested_label = 2131755181;
    public static final int gmts_not_found = 2131755180;
    public static final int gmts_loading_ads_message = 2131755159;
    /**
     * The contains_video false and true fields are adjacent values, 2131755168 and 2131755169. The
     * false field comes first both in the lines and in value.
     */
    public static final int gmts_native_contains_video_false = 2131755168;
    public static final int gmts_native_contains_video_true = 2131755169;
    public static final int gmts_native_price = 2131755174;
    public static final int gmts_native_store = 2131755176;
    public static final int gmts_native_star_rating = 2131755175;
    public static final int gmts_ad_units = 2131755123;
    public static final int gmts_button_load_ads = 2131755129;
    public static final int gmts_found = 2131755156;
    public static final int gmts_button_ok = 2131755130;
    public static final int gmts_custom_event = 2131755134;
    public static final int gmts_disclaimer_text = 2131755137;
    public static final int gmts_native_image = 2131755173;
    public static final int gmts_working_ad_units = 2131755222;
    public static final int gmts_open_bidding_partner = 2131755187;
    public static final int gmts_section_mapped_ad_unit_info = 2131755207;
    /**
     * The ready field is 2131755217 and the not-ready field is 2131755216, so the pair's line
     * order runs against its value order.
     */
    public static final int gmts_status_ready = 2131755217;
    public static final int gmts_status_not_ready = 2131755216;
    public static final int gmts_section_waterfall_ad_sources = 2131755211;
    public static final int gmts_open_bidding_partners = 2131755189;
    public static final int gmts_subtitle_waterfall_ad_source = 2131755219;
    public static final int gmts_subtitle_open_bidding_ad_source = 2131755218;
    /**
     * The last three fields count down from 2131755188 to 2131755185 and 2131755186. They are all
     * constants like the rest, so renaming one breaks every reference to it at compile time.
     */
    public static final int gmts_open_bidding_partner_format = 2131755188;
    public static final int gmts_open_bidding_load_error_inititialization_format = 2131755185;
    public static final int gmts_open_bidding_load_error_test_device_format = 2131755186;

    /**
     * This is the only constructor. It takes no arguments and sets nothing, because the class has
     * no instance fields, so an instance carries no data and code reads the fields through the
     * class name.
     */
    public StringResources() {
    }
}
