/*
 * Holds integer resource ids as public constants with no methods, so code can refer to a drawable
 * by field name instead of by number. The fields are sorted by name, and their values rise in that
 * same order from first to last. All but two are set by literal initializers; those two get their
 * values in the static initializer.
 */
package app.resources;

/**
 * Being final with only static fields, the class is used purely through its constants and cannot
 * be extended.
 */
public final class ResourceIds {
   /**
    * A static final int with a literal initializer is a compile-time constant: javac copies its
    * value into every class that reads it, so changing a number here reaches those classes only
    * after they are recompiled too.
    */
   public static final int abc_ab_share_pack_mtrl_alpha = 2131165224;
   public static final int abc_action_bar_item_background_material = 2131165225;
   public static final int abc_btn_borderless_material = 2131165226;
   public static final int abc_btn_check_material = 2131165227;
   /**
    * Values skip numbers, as from 2131165227 on the previous line to 2131165229 here, so an id
    * cannot be derived from its neighbour by adding one.
    */
   public static final int abc_btn_check_to_on_mtrl_000 = 2131165229;
   public static final int abc_btn_check_to_on_mtrl_015 = 2131165230;
   public static final int abc_btn_colored_material = 2131165231;
   public static final int abc_btn_default_mtrl_shape = 2131165232;
   public static final int abc_btn_radio_material = 2131165233;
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
   /**
    * Another skip, from 2131165286 on the previous line to 2131165289 here.
    */
   public static final int abc_switch_thumb_material = 2131165289;
   public static final int abc_switch_track_mtrl_alpha = 2131165290;
   public static final int abc_tab_indicator_material = 2131165291;
   public static final int abc_tab_indicator_mtrl_alpha = 2131165292;
   public static final int abc_text_cursor_material = 2131165293;
   public static final int abc_textfield_activated_mtrl_alpha = 2131165297;
   public static final int abc_textfield_default_mtrl_alpha = 2131165298;
   public static final int abc_textfield_search_activated_mtrl_alpha = 2131165299;
   public static final int abc_textfield_search_default_mtrl_alpha = 2131165300;
   public static final int abc_textfield_search_material = 2131165301;
   public static final int abc_vector_test = 2131165302;
   /**
    * The jump from 2131165302 to 2131165368 keeps the ascending order while leaving a wide gap.
    */
   public static final int dots_background = 2131165368;
   /**
    * Declared without an initializer, this blank final must be assigned exactly once in the static
    * block below. It is therefore not a compile-time constant: it is read at run time rather than
    * inlined, and it cannot serve as a switch case label.
    */
   public static final int ic_dot_darkgrey;
   /**
    * Like the field above, it is assigned once in the static initializer and read from the field
    * at run time.
    */
   public static final int ic_dot_lightgrey;
   /**
    * From here the values run one apart through the twelve entries ending at
    * notify_panel_notification_icon_bg, from 2131165698 to 2131165709.
    */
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
    * The last two values are consecutive and are the highest in the class.
    */
   public static final int tooltip_frame_dark = 2131165716;
   public static final int tooltip_frame_light = 2131165717;

   static {
      // Runs once, when the class is initialised and before any read of these two fields returns.
      // Their values, 2131165414 and 2131165415, fall between dots_background and the notification
      // entries, keeping the file's ascending order.
      ic_dot_darkgrey = 2131165414;
      ic_dot_lightgrey = 2131165415;
   }
}
