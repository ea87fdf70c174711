/*
 * Holds int identifiers for drawable resources as named constants, so Java code can pass a name
 * where Android APIs expect a drawable resource ID. Every value shares the upper bytes 0x7f08 and
 * differs only in its low 16 bits. The constants run in ascending value order, and that order
 * matches the alphabetical order of their names. Callers only read these fields, and the class has
 * no mutable state and no instances, so no call order matters. Each field is a compile-time
 * constant, so javac copies its value into every class that reads it, and a changed value here
 * reaches those classes only once they are recompiled.
 */
package com.draroza.lib_apublic;

/**
 * Declared final with a private constructor, so it serves only as a namespace for the static
 * constants below and can be neither subclassed nor instantiated.
 */
public final class R$drawable {
  /**
   * Lowest value in the class, 0x7f080007, whose low 16 bits equal 7. In the usual Android
   * resource ID layout the top byte 0x7f marks the app package and the next byte 0x08 the resource
   * type, and both are the same in every field here, so only the last two bytes tell drawables
   * apart.
   */
  public static final int abc_ab_share_pack_mtrl_alpha = 0x7f080007;

  public static final int abc_action_bar_item_background_material = 0x7f080008;

  public static final int abc_btn_borderless_material = 0x7f080009;

  public static final int abc_btn_check_material = 0x7f08000a;

  public static final int abc_btn_check_material_anim = 0x7f08000b;

  /**
   * The _000 and _015 pair get adjacent IDs, 0x7f08000c and 0x7f08000d, only because no other name
   * sorts between them. Code that needs both should name each constant rather than add 1 to the
   * first, since adjacency is not a rule of this table.
   */
  public static final int abc_btn_check_to_on_mtrl_000 = 0x7f08000c;

  public static final int abc_btn_check_to_on_mtrl_015 = 0x7f08000d;

  public static final int abc_btn_colored_material = 0x7f08000e;

  public static final int abc_btn_default_mtrl_shape = 0x7f08000f;

  public static final int abc_btn_radio_material = 0x7f080010;

  public static final int abc_btn_radio_material_anim = 0x7f080011;

  public static final int abc_btn_radio_to_on_mtrl_000 = 0x7f080012;

  public static final int abc_btn_radio_to_on_mtrl_015 = 0x7f080013;

  /**
   * Same pattern as the check and radio pairs above: 0x7f080014 and 0x7f080015 sit next to each
   * other, but only by sort order.
   */
  public static final int abc_btn_switch_to_on_mtrl_00001 = 0x7f080014;

  public static final int abc_btn_switch_to_on_mtrl_00012 = 0x7f080015;

  public static final int abc_cab_background_internal_bg = 0x7f080016;

  public static final int abc_cab_background_top_material = 0x7f080017;

  public static final int abc_cab_background_top_mtrl_alpha = 0x7f080018;

  public static final int abc_control_background_material = 0x7f080019;

  public static final int abc_dialog_material_background = 0x7f08001a;

  public static final int abc_edit_text_material = 0x7f08001b;

  public static final int abc_ic_ab_back_material = 0x7f08001c;

  public static final int abc_ic_arrow_drop_right_black_24dp = 0x7f08001d;

  public static final int abc_ic_clear_material = 0x7f08001e;

  public static final int abc_ic_commit_search_api_mtrl_alpha = 0x7f08001f;

  public static final int abc_ic_go_search_api_material = 0x7f080020;

  public static final int abc_ic_menu_copy_mtrl_am_alpha = 0x7f080021;

  public static final int abc_ic_menu_cut_mtrl_alpha = 0x7f080022;

  public static final int abc_ic_menu_overflow_material = 0x7f080023;

  public static final int abc_ic_menu_paste_mtrl_am_alpha = 0x7f080024;

  public static final int abc_ic_menu_selectall_mtrl_alpha = 0x7f080025;

  public static final int abc_ic_menu_share_mtrl_alpha = 0x7f080026;

  public static final int abc_ic_search_api_material = 0x7f080027;

  public static final int abc_ic_star_black_16dp = 0x7f080028;

  public static final int abc_ic_star_black_36dp = 0x7f080029;

  public static final int abc_ic_star_black_48dp = 0x7f08002a;

  public static final int abc_ic_star_half_black_16dp = 0x7f08002b;

  public static final int abc_ic_star_half_black_36dp = 0x7f08002c;

  public static final int abc_ic_star_half_black_48dp = 0x7f08002d;

  public static final int abc_ic_voice_search_api_material = 0x7f08002e;

  public static final int abc_item_background_holo_dark = 0x7f08002f;

  public static final int abc_item_background_holo_light = 0x7f080030;

  public static final int abc_list_divider_material = 0x7f080031;

  public static final int abc_list_divider_mtrl_alpha = 0x7f080032;

  public static final int abc_list_focused_holo = 0x7f080033;

  public static final int abc_list_longpressed_holo = 0x7f080034;

  public static final int abc_list_pressed_holo_dark = 0x7f080035;

  public static final int abc_list_pressed_holo_light = 0x7f080036;

  /**
   * These values are plain ints, so the compiler cannot stop one from being passed where a string,
   * color or layout ID is expected; a mismatch shows up only when the resource is looked up at run
   * time.
   */
  public static final int abc_list_selector_background_transition_holo_dark = 0x7f080037;

  public static final int abc_list_selector_background_transition_holo_light = 0x7f080038;

  public static final int abc_list_selector_disabled_holo_dark = 0x7f080039;

  public static final int abc_list_selector_disabled_holo_light = 0x7f08003a;

  public static final int abc_list_selector_holo_dark = 0x7f08003b;

  public static final int abc_list_selector_holo_light = 0x7f08003c;

  public static final int abc_menu_hardkey_panel_mtrl_mult = 0x7f08003d;

  public static final int abc_popup_background_mtrl_mult = 0x7f08003e;

  public static final int abc_ratingbar_indicator_material = 0x7f08003f;

  public static final int abc_ratingbar_material = 0x7f080040;

  public static final int abc_ratingbar_small_material = 0x7f080041;

  public static final int abc_scrubber_control_off_mtrl_alpha = 0x7f080042;

  public static final int abc_scrubber_control_to_pressed_mtrl_000 = 0x7f080043;

  public static final int abc_scrubber_control_to_pressed_mtrl_005 = 0x7f080044;

  public static final int abc_scrubber_primary_mtrl_alpha = 0x7f080045;

  public static final int abc_scrubber_track_mtrl_alpha = 0x7f080046;

  public static final int abc_seekbar_thumb_material = 0x7f080047;

  public static final int abc_seekbar_tick_mark_material = 0x7f080048;

  public static final int abc_seekbar_track_material = 0x7f080049;

  public static final int abc_spinner_mtrl_am_alpha = 0x7f08004a;

  public static final int abc_spinner_textfield_background_material = 0x7f08004b;

  public static final int abc_switch_thumb_material = 0x7f08004c;

  public static final int abc_switch_track_mtrl_alpha = 0x7f08004d;

  public static final int abc_tab_indicator_material = 0x7f08004e;

  public static final int abc_tab_indicator_mtrl_alpha = 0x7f08004f;

  public static final int abc_text_cursor_material = 0x7f080050;

  public static final int abc_text_select_handle_left_mtrl_dark = 0x7f080051;

  public static final int abc_text_select_handle_left_mtrl_light = 0x7f080052;

  public static final int abc_text_select_handle_middle_mtrl_dark = 0x7f080053;

  public static final int abc_text_select_handle_middle_mtrl_light = 0x7f080054;

  public static final int abc_text_select_handle_right_mtrl_dark = 0x7f080055;

  public static final int abc_text_select_handle_right_mtrl_light = 0x7f080056;

  public static final int abc_textfield_activated_mtrl_alpha = 0x7f080057;

  public static final int abc_textfield_default_mtrl_alpha = 0x7f080058;

  public static final int abc_textfield_search_activated_mtrl_alpha = 0x7f080059;

  public static final int abc_textfield_search_default_mtrl_alpha = 0x7f08005a;

  public static final int abc_textfield_search_material = 0x7f08005b;

  /**
   * Entry 0x5c, 92 in decimal, sits between the textfield search entry at 0x5b and the password
   * animation entries that follow.
   */
  public static final int abc_vector_test = 0x7f08005c;

  /**
   * The hide and show pair take 0x5d and 0x5e, consecutive because their names sort next to each
   * other.
   */
  public static final int avd_hide_password = 0x7f08005d;

  public static final int avd_show_password = 0x7f08005e;

  /**
   * The values jump here from 0x7f08005e to 0x7f080065, a step of 7 with no field between them.
   * The IDs in this class are therefore not contiguous, and code must not derive one ID from
   * another by counting positions.
   */
  public static final int bg_rectangle_b = 0x7f080065;

  public static final int bt_circular_white = 0x7f080068;

  /**
   * The bt_rentcar entries take 0x6a and 0x6c, so even two fields with a shared prefix can sit two
   * apart rather than one.
   */
  public static final int bt_rentcar_button_enabled_bule = 0x7f08006a;

  public static final int bt_rentcar_button_enabled_red = 0x7f08006c;

  public static final int btn_checkbox_checked_mtrl = 0x7f08006d;

  public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 0x7f08006e;

  public static final int btn_checkbox_unchecked_mtrl = 0x7f08006f;

  public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 0x7f080070;

  public static final int btn_radio_off_mtrl = 0x7f080071;

  public static final int btn_radio_off_to_on_mtrl_animation = 0x7f080072;

  public static final int btn_radio_on_mtrl = 0x7f080073;

  public static final int btn_radio_on_to_off_mtrl_animation = 0x7f080074;

  /**
   * After this field, at 0x75, the next value is 0x78, another step of 3, which again shows that
   * neighbouring names need not have neighbouring IDs.
   */
  public static final int crowd_progressbar_unselect = 0x7f080075;

  public static final int design_bottom_navigation_item_background = 0x7f080078;

  public static final int design_fab_background = 0x7f080079;

  public static final int design_ic_visibility = 0x7f08007a;

  public static final int design_ic_visibility_off = 0x7f08007b;

  public static final int design_password_eye = 0x7f08007c;

  public static final int design_snackbar_background = 0x7f08007d;

  /**
   * The largest step in the class comes here: from 0x7d on the line above to 0x8d, a difference of
   * 16.
   */
  public static final int ic_mtrl_checked_circle = 0x7f08008d;

  public static final int ic_mtrl_chip_checked_black = 0x7f08008e;

  public static final int ic_mtrl_chip_checked_circle = 0x7f08008f;

  public static final int ic_mtrl_chip_close_circle = 0x7f080090;

  /**
   * The jpush_ entries run without a break from 0x9e to 0xa4, seven consecutive IDs.
   */
  public static final int jpush_ic_action_cancle = 0x7f08009e;

  public static final int jpush_ic_action_close = 0x7f08009f;

  public static final int jpush_ic_action_close2 = 0x7f0800a0;

  public static final int jpush_ic_richpush_actionbar_back = 0x7f0800a1;

  public static final int jpush_ic_richpush_actionbar_divider = 0x7f0800a2;

  public static final int jpush_richpush_btn_selector = 0x7f0800a3;

  public static final int jpush_richpush_progressbar = 0x7f0800a4;

  /**
   * The seven material_ic_ entries also run without a break, 0xa7 to 0xad, and the mtrl_ group
   * that follows resumes at 0xb0.
   */
  public static final int material_ic_calendar_black_24dp = 0x7f0800a7;

  public static final int material_ic_clear_black_24dp = 0x7f0800a8;

  public static final int material_ic_edit_black_24dp = 0x7f0800a9;

  public static final int material_ic_keyboard_arrow_left_black_24dp = 0x7f0800aa;

  public static final int material_ic_keyboard_arrow_right_black_24dp = 0x7f0800ab;

  public static final int material_ic_menu_arrow_down_black_24dp = 0x7f0800ac;

  public static final int material_ic_menu_arrow_up_black_24dp = 0x7f0800ad;

  public static final int mtrl_dialog_background = 0x7f0800b0;

  public static final int mtrl_dropdown_arrow = 0x7f0800b1;

  public static final int mtrl_ic_arrow_drop_down = 0x7f0800b2;

  public static final int mtrl_ic_arrow_drop_up = 0x7f0800b3;

  public static final int mtrl_ic_cancel = 0x7f0800b4;

  public static final int mtrl_ic_error = 0x7f0800b5;

  public static final int mtrl_popupmenu_background = 0x7f0800b6;

  public static final int mtrl_popupmenu_background_dark = 0x7f0800b7;

  public static final int mtrl_tabs_default_indicator = 0x7f0800b8;

  public static final int navigation_empty_icon = 0x7f0800b9;

  /**
   * The notification and notify entries form one unbroken run from 0xba to 0xc5, twelve IDs in
   * total.
   */
  public static final int notification_action_background = 0x7f0800ba;

  public static final int notification_bg = 0x7f0800bb;

  public static final int notification_bg_low = 0x7f0800bc;

  public static final int notification_bg_low_normal = 0x7f0800bd;

  public static final int notification_bg_low_pressed = 0x7f0800be;

  public static final int notification_bg_normal = 0x7f0800bf;

  public static final int notification_bg_normal_pressed = 0x7f0800c0;

  public static final int notification_icon_background = 0x7f0800c1;

  public static final int notification_template_icon_bg = 0x7f0800c2;

  public static final int notification_template_icon_low_bg = 0x7f0800c3;

  public static final int notification_tile_bg = 0x7f0800c4;

  public static final int notify_panel_notification_icon_bg = 0x7f0800c5;

  /**
   * At 0xc7 this value skips 0xc6, and the retry entries that follow skip again to start at 0xca.
   */
  public static final int progressbar_primary = 0x7f0800c7;

  public static final int retry_btn_default = 0x7f0800ca;

  public static final int retry_btn_press = 0x7f0800cb;

  public static final int retry_btn_selector = 0x7f0800cc;

  /**
   * Set to 0xd3, and the next field is 0xd5, so 0xd4 has no name in this class.
   */
  public static final int selector_color_common_btn_text = 0x7f0800d3;

  public static final int selector_flash = 0x7f0800d5;

  public static final int shape_corner_rect_white = 0x7f0800d6;

  public static final int shape_progress_bg = 0x7f0800d7;

  public static final int tab_unread_bg = 0x7f0800dd;

  public static final int test_custom_background = 0x7f0800de;

  public static final int tooltip_frame_dark = 0x7f0800df;

  public static final int tooltip_frame_light = 0x7f0800e0;

  /**
   * The five umeng_socialize_ entries are consecutive, 0xe1 through 0xe5, and the upsdk_ entries
   * that follow continue straight on from 0xe6.
   */
  public static final int umeng_socialize_menu_default = 0x7f0800e1;

  public static final int umeng_socialize_qq = 0x7f0800e2;

  public static final int umeng_socialize_sina = 0x7f0800e3;

  public static final int umeng_socialize_wechat = 0x7f0800e4;

  public static final int umeng_socialize_wxcircle = 0x7f0800e5;

  public static final int upsdk_btn_emphasis_normal_layer = 0x7f0800e6;

  public static final int upsdk_cancel_bg = 0x7f0800e7;

  public static final int upsdk_cancel_normal = 0x7f0800e8;

  public static final int upsdk_cancel_pressed_bg = 0x7f0800e9;

  public static final int upsdk_third_download_bg = 0x7f0800ea;

  public static final int upsdk_update_all_button = 0x7f0800eb;

  /**
   * The two weibosdk_ entries take the last two values, 0xec and 0xed.
   */
  public static final int weibosdk_common_shadow_top = 0x7f0800ec;

  /**
   * Highest value in the class, 0x7f0800ed, whose low 16 bits equal 237. So every entry part here
   * lies between 7 and 237, and all of them fit in one byte even though two bytes are set aside
   * for it.
   */
  public static final int weibosdk_empty_failed = 0x7f0800ed;

  /**
   * Private and empty, so no instance of this class can exist and the constants can be reached
   * only through the class name.
   */
  private R$drawable() {
  }
}
