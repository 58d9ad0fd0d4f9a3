/*
 * Maps each string resource name to a fixed int identifier, which Android lookups such as
 * Context.getString take in place of the text itself. Every value has top byte 0x7f and second
 * byte 0x11. Only the low 16 bits differ, and they count up by one from 0x0000 to 0x00e3 in the
 * same order as the names sorted by character code. Nothing here holds text: each int is only a
 * key into the packaged resource table.
 */
package com.prisanex.box;

/**
 * The class is final and has only static fields, so it serves as a namespace of constants. Java
 * still supplies a default constructor, but an instance carries no state. Each field is a static
 * final int with a literal initializer, which makes it a compile-time constant. Callers compiled
 * against it copy the number into their own code, and it may appear as a case label in a switch.
 */
public final class R$string {
    /**
     * This is the first entry. 0x7f110000 is 2131820544 in decimal, so subtracting 2131820544 from
     * a printed value gives the entry index. The top byte 0x7f is below 0x80, so the sign bit is
     * clear and every value here is positive. The abc_ names fill indices 0 through 26 (0x1a).
     */
    public static final int abc_action_bar_home_description = 0x7f110000;
    public static final int abc_action_bar_up_description = 0x7f110001;
    public static final int abc_action_menu_overflow_description = 0x7f110002;
    public static final int abc_action_mode_done = 0x7f110003;
    public static final int abc_activity_chooser_view_see_all = 0x7f110004;
    public static final int abc_activitychooserview_choose_application = 0x7f110005;
    public static final int abc_capital_off = 0x7f110006;
    public static final int abc_capital_on = 0x7f110007;
    public static final int abc_menu_alt_shortcut_label = 0x7f110008;
    public static final int abc_menu_ctrl_shortcut_label = 0x7f110009;
    public static final int abc_menu_delete_shortcut_label = 0x7f11000a;
    public static final int abc_menu_enter_shortcut_label = 0x7f11000b;
    public static final int abc_menu_function_shortcut_label = 0x7f11000c;
    public static final int abc_menu_meta_shortcut_label = 0x7f11000d;
    public static final int abc_menu_shift_shortcut_label = 0x7f11000e;
    public static final int abc_menu_space_shortcut_label = 0x7f11000f;
    public static final int abc_menu_sym_shortcut_label = 0x7f110010;
    public static final int abc_prepend_shortcut_label = 0x7f110011;
    public static final int abc_search_hint = 0x7f110012;
    public static final int abc_searchview_description_clear = 0x7f110013;
    public static final int abc_searchview_description_query = 0x7f110014;
    public static final int abc_searchview_description_search = 0x7f110015;
    public static final int abc_searchview_description_submit = 0x7f110016;
    public static final int abc_searchview_description_voice = 0x7f110017;
    public static final int abc_shareactionprovider_share_with = 0x7f110018;
    public static final int abc_shareactionprovider_share_with_application = 0x7f110019;
    public static final int abc_toolbar_collapse_description = 0x7f11001a;
    /**
     * 0x7f11001b leaves 0x001b in the low 16 bits, so this is index 27, the 28th name. The sort is
     * by character code, which puts app_name ahead of appbar_scrolling_view_behavior because the
     * underscore (0x5f) sorts below the letter b (0x62).
     */
    public static final int app_name = 0x7f11001b;
    public static final int appbar_scrolling_view_behavior = 0x7f11001c;
    public static final int apply_wallpaper = 0x7f11001d;
    public static final int bottom_sheet_behavior = 0x7f11001e;
    /**
     * The btn_ names run as one contiguous span, 0x1f through 0x24, six entries in a row. They sit
     * together only because the names sort together; there is no separate numbering per prefix.
     */
    public static final int btn_backward = 0x7f11001f;
    public static final int btn_cancel = 0x7f110020;
    public static final int btn_close = 0x7f110021;
    public static final int btn_confirm = 0x7f110022;
    public static final int btn_exit = 0x7f110023;
    public static final int btn_retry = 0x7f110024;
    public static final int character_counter_content_description = 0x7f110025;
    public static final int character_counter_overflowed_content_description = 0x7f110026;
    public static final int character_counter_pattern = 0x7f110027;
    public static final int chip_text = 0x7f110028;
    public static final int clear_text_end_icon_content_description = 0x7f110029;
    /**
     * Index 0x2a is 42, which equals the number of names that sort before this one. Every index in
     * the class is its position in the sorted list, and the shared-prefix span that starts here
     * runs to 0x40.
     */
    public static final int com_facebook_device_auth_instructions = 0x7f11002a;
    public static final int com_facebook_image_download_unknown_error = 0x7f11002b;
    public static final int com_facebook_internet_permission_error_message = 0x7f11002c;
    public static final int com_facebook_internet_permission_error_title = 0x7f11002d;
    public static final int com_facebook_like_button_liked = 0x7f11002e;
    public static final int com_facebook_like_button_not_liked = 0x7f11002f;
    public static final int com_facebook_loading = 0x7f110030;
    public static final int com_facebook_loginview_cancel_action = 0x7f110031;
    public static final int com_facebook_loginview_log_in_button = 0x7f110032;
    public static final int com_facebook_loginview_log_in_button_continue = 0x7f110033;
    public static final int com_facebook_loginview_log_in_button_long = 0x7f110034;
    public static final int com_facebook_loginview_log_out_action = 0x7f110035;
    public static final int com_facebook_loginview_log_out_button = 0x7f110036;
    public static final int com_facebook_loginview_logged_in_as = 0x7f110037;
    public static final int com_facebook_loginview_logged_in_using_facebook = 0x7f110038;
    public static final int com_facebook_send_button_text = 0x7f110039;
    public static final int com_facebook_share_button_text = 0x7f11003a;
    public static final int com_facebook_smart_device_instructions = 0x7f11003b;
    public static final int com_facebook_smart_device_instructions_or = 0x7f11003c;
    public static final int com_facebook_smart_login_confirmation_cancel = 0x7f11003d;
    public static final int com_facebook_smart_login_confirmation_continue_as = 0x7f11003e;
    public static final int com_facebook_smart_login_confirmation_title = 0x7f11003f;
    public static final int com_facebook_tooltip_default = 0x7f110040;
    /**
     * The common_ span covers 0x41 to 0x52, that is 65 to 82, giving 18 consecutive indices with
     * no gaps.
     */
    public static final int common_google_play_services_enable_button = 0x7f110041;
    public static final int common_google_play_services_enable_text = 0x7f110042;
    public static final int common_google_play_services_enable_title = 0x7f110043;
    public static final int common_google_play_services_install_button = 0x7f110044;
    public static final int common_google_play_services_install_text = 0x7f110045;
    public static final int common_google_play_services_install_title = 0x7f110046;
    public static final int common_google_play_services_notification_channel_name = 0x7f110047;
    public static final int common_google_play_services_notification_ticker = 0x7f110048;
    public static final int common_google_play_services_unknown_issue = 0x7f110049;
    public static final int common_google_play_services_unsupported_text = 0x7f11004a;
    public static final int common_google_play_services_update_button = 0x7f11004b;
    public static final int common_google_play_services_update_text = 0x7f11004c;
    public static final int common_google_play_services_update_title = 0x7f11004d;
    public static final int common_google_play_services_updating_text = 0x7f11004e;
    public static final int common_google_play_services_wear_update_text = 0x7f11004f;
    public static final int common_open_on_phone = 0x7f110050;
    public static final int common_signin_button_text = 0x7f110051;
    public static final int common_signin_button_text_long = 0x7f110052;
    public static final int error_icon_content_description = 0x7f110053;
    /**
     * The exo_controls_ names span 0x54 to 0x70. 0x70 minus 0x54 is 28, plus one for the inclusive
     * start gives 29 consecutive entries.
     */
    public static final int exo_controls_cc_disabled_description = 0x7f110054;
    public static final int exo_controls_cc_enabled_description = 0x7f110055;
    public static final int exo_controls_custom_playback_speed = 0x7f110056;
    public static final int exo_controls_fastforward_by_amount_description = 0x7f110057;
    public static final int exo_controls_fastforward_description = 0x7f110058;
    public static final int exo_controls_fullscreen_enter_description = 0x7f110059;
    public static final int exo_controls_fullscreen_exit_description = 0x7f11005a;
    public static final int exo_controls_hide = 0x7f11005b;
    public static final int exo_controls_next_description = 0x7f11005c;
    public static final int exo_controls_overflow_hide_description = 0x7f11005d;
    public static final int exo_controls_overflow_show_description = 0x7f11005e;
    public static final int exo_controls_pause_description = 0x7f11005f;
    public static final int exo_controls_play_description = 0x7f110060;
    public static final int exo_controls_playback_speed = 0x7f110061;
    public static final int exo_controls_playback_speed_normal = 0x7f110062;
    public static final int exo_controls_previous_description = 0x7f110063;
    public static final int exo_controls_repeat_all_description = 0x7f110064;
    public static final int exo_controls_repeat_off_description = 0x7f110065;
    public static final int exo_controls_repeat_one_description = 0x7f110066;
    public static final int exo_controls_rewind_by_amount_description = 0x7f110067;
    public static final int exo_controls_rewind_description = 0x7f110068;
    public static final int exo_controls_seek_bar_description = 0x7f110069;
    public static final int exo_controls_settings_description = 0x7f11006a;
    public static final int exo_controls_show = 0x7f11006b;
    public static final int exo_controls_shuffle_off_description = 0x7f11006c;
    public static final int exo_controls_shuffle_on_description = 0x7f11006d;
    public static final int exo_controls_stop_description = 0x7f11006e;
    public static final int exo_controls_time_placeholder = 0x7f11006f;
    public static final int exo_controls_vr_description = 0x7f110070;
    /**
     * The exo_download_ names occupy 0x71 through 0x76, six entries. The exo_item_list name then
     * follows because i (0x69) sorts below t (0x74).
     */
    public static final int exo_download_completed = 0x7f110071;
    public static final int exo_download_description = 0x7f110072;
    public static final int exo_download_downloading = 0x7f110073;
    public static final int exo_download_failed = 0x7f110074;
    public static final int exo_download_notification_channel_name = 0x7f110075;
    public static final int exo_download_removing = 0x7f110076;
    public static final int exo_item_list = 0x7f110077;
    public static final int exo_track_bitrate = 0x7f110078;
    public static final int exo_track_mono = 0x7f110079;
    public static final int exo_track_resolution = 0x7f11007a;
    public static final int exo_track_role_alternate = 0x7f11007b;
    public static final int exo_track_role_closed_captions = 0x7f11007c;
    public static final int exo_track_role_commentary = 0x7f11007d;
    public static final int exo_track_role_supplementary = 0x7f11007e;
    public static final int exo_track_selection_auto = 0x7f11007f;
    public static final int exo_track_selection_none = 0x7f110080;
    public static final int exo_track_selection_title_audio = 0x7f110081;
    public static final int exo_track_selection_title_text = 0x7f110082;
    public static final int exo_track_selection_title_video = 0x7f110083;
    /**
     * exo_track_stereo comes before the surround names because e sorts below u. Then
     * exo_track_surround precedes exo_track_surround_5_point_1, since a name that is a prefix of
     * another sorts first, and the two suffixes order by their digits, 5 before 7.
     */
    public static final int exo_track_stereo = 0x7f110084;
    public static final int exo_track_surround = 0x7f110085;
    public static final int exo_track_surround_5_point_1 = 0x7f110086;
    public static final int exo_track_surround_7_point_1 = 0x7f110087;
    public static final int exo_track_unknown = 0x7f110088;
    public static final int exposed_dropdown_menu_content_description = 0x7f110089;
    public static final int fab_transformation_scrim_behavior = 0x7f11008a;
    public static final int fab_transformation_sheet_behavior = 0x7f11008b;
    /**
     * This is entry 0x8c, index 140. Like every field here, this int names where a string lives in
     * the resource table, not the string's contents, so reading the text still needs a resource
     * lookup at run time.
     */
    public static final int fb_id = 0x7f11008c;
    public static final int fb_scheme = 0x7f11008d;
    public static final int have_bean_saved = 0x7f11008e;
    public static final int hide_bottom_view_on_scroll_behavior = 0x7f11008f;
    /**
     * The home_page_ names take 0x90 through 0x95, six consecutive indices in name order:
     * category, home, me, message, more, settings.
     */
    public static final int home_page_category = 0x7f110090;
    public static final int home_page_home = 0x7f110091;
    public static final int home_page_me = 0x7f110092;
    public static final int home_page_message = 0x7f110093;
    public static final int home_page_more = 0x7f110094;
    public static final int home_page_settings = 0x7f110095;
    public static final int icon_content_description = 0x7f110096;
    public static final int messenger_send_button_text = 0x7f110097;
    public static final int more = 0x7f110098;
    /**
     * The mtrl_ names follow more because o (0x6f) sorts below t (0x74). The block covers 0x99 to
     * 0xbb, which is 153 to 187, so it holds 35 consecutive indices.
     */
    public static final int mtrl_badge_numberless_content_description = 0x7f110099;
    public static final int mtrl_chip_close_icon_content_description = 0x7f11009a;
    public static final int mtrl_exceed_max_badge_number_suffix = 0x7f11009b;
    public static final int mtrl_picker_a11y_next_month = 0x7f11009c;
    public static final int mtrl_picker_a11y_prev_month = 0x7f11009d;
    public static final int mtrl_picker_announce_current_selection = 0x7f11009e;
    public static final int mtrl_picker_cancel = 0x7f11009f;
    public static final int mtrl_picker_confirm = 0x7f1100a0;
    public static final int mtrl_picker_date_header_selected = 0x7f1100a1;
    public static final int mtrl_picker_date_header_title = 0x7f1100a2;
    public static final int mtrl_picker_date_header_unselected = 0x7f1100a3;
    public static final int mtrl_picker_day_of_week_column_header = 0x7f1100a4;
    public static final int mtrl_picker_invalid_format = 0x7f1100a5;
    public static final int mtrl_picker_invalid_format_example = 0x7f1100a6;
    public static final int mtrl_picker_invalid_format_use = 0x7f1100a7;
    public static final int mtrl_picker_invalid_range = 0x7f1100a8;
    public static final int mtrl_picker_navigate_to_year_description = 0x7f1100a9;
    public static final int mtrl_picker_out_of_range = 0x7f1100aa;
    public static final int mtrl_picker_range_header_only_end_selected = 0x7f1100ab;
    public static final int mtrl_picker_range_header_only_start_selected = 0x7f1100ac;
    public static final int mtrl_picker_range_header_selected = 0x7f1100ad;
    public static final int mtrl_picker_range_header_title = 0x7f1100ae;
    public static final int mtrl_picker_range_header_unselected = 0x7f1100af;
    public static final int mtrl_picker_save = 0x7f1100b0;
    public static final int mtrl_picker_text_input_date_hint = 0x7f1100b1;
    public static final int mtrl_picker_text_input_date_range_end_hint = 0x7f1100b2;
    public static final int mtrl_picker_text_input_date_range_start_hint = 0x7f1100b3;
    public static final int mtrl_picker_text_input_day_abbr = 0x7f1100b4;
    public static final int mtrl_picker_text_input_month_abbr = 0x7f1100b5;
    public static final int mtrl_picker_text_input_year_abbr = 0x7f1100b6;
    public static final int mtrl_picker_toggle_to_calendar_input_mode = 0x7f1100b7;
    public static final int mtrl_picker_toggle_to_day_selection = 0x7f1100b8;
    public static final int mtrl_picker_toggle_to_text_input_mode = 0x7f1100b9;
    public static final int mtrl_picker_toggle_to_year_selection = 0x7f1100ba;
    public static final int mtrl_slider_range_content_description = 0x7f1100bb;
    public static final int password_toggle_content_description = 0x7f1100bc;
    /**
     * Four path_ entries run from 0xbd to 0xc0. These are plain ints, so the type system does not
     * stop one from being passed where another kind of resource identifier is expected. The second
     * byte 0x11 is shared by every field in this class and differs from the 0x14 used for xml
     * entries. It is the only mark of which table the number indexes.
     */
    public static final int path_password_eye = 0x7f1100bd;
    public static final int path_password_eye_mask_strike_through = 0x7f1100be;
    public static final int path_password_eye_mask_visible = 0x7f1100bf;
    public static final int path_password_strike_through = 0x7f1100c0;
    public static final int search_menu_title = 0x7f1100c1;
    /**
     * The setting_ names fill 0xc2 through 0xc8, seven entries. setting_clear_cancel and
     * setting_clear_subtitle follow setting_clear because a shorter prefix sorts first.
     */
    public static final int setting_clear = 0x7f1100c2;
    public static final int setting_clear_cancel = 0x7f1100c3;
    public static final int setting_clear_subtitle = 0x7f1100c4;
    public static final int setting_feed = 0x7f1100c5;
    public static final int setting_privacy = 0x7f1100c6;
    public static final int setting_terms = 0x7f1100c7;
    public static final int setting_version = 0x7f1100c8;
    public static final int status_bar_notification_info_overflow = 0x7f1100c9;
    public static final int unlock = 0x7f1100ca;
    /**
     * The vip_ names span 0xcb to 0xe1, which is 203 to 225, giving 23 entries. Inside the block,
     * vip_try_3days sorts before vip_try_free because the digit 3 (0x33) is below f (0x66).
     */
    public static final int vip_advanced_filter = 0x7f1100cb;
    public static final int vip_already = 0x7f1100cc;
    public static final int vip_cancel_anytime = 0x7f1100cd;
    public static final int vip_continue = 0x7f1100ce;
    public static final int vip_info = 0x7f1100cf;
    public static final int vip_month = 0x7f1100d0;
    public static final int vip_offer_subtitle1 = 0x7f1100d1;
    public static final int vip_offer_subtitle2 = 0x7f1100d2;
    public static final int vip_offer_title = 0x7f1100d3;
    public static final int vip_restore = 0x7f1100d4;
    public static final int vip_restore_success = 0x7f1100d5;
    public static final int vip_subscribe = 0x7f1100d6;
    public static final int vip_subtitle1 = 0x7f1100d7;
    public static final int vip_subtitle2 = 0x7f1100d8;
    public static final int vip_success = 0x7f1100d9;
    public static final int vip_text_get_started = 0x7f1100da;
    public static final int vip_then = 0x7f1100db;
    public static final int vip_title_discover_nearby = 0x7f1100dc;
    public static final int vip_title_remove_ads = 0x7f1100dd;
    public static final int vip_try_3days = 0x7f1100de;
    public static final int vip_try_free = 0x7f1100df;
    public static final int vip_week = 0x7f1100e0;
    public static final int vip_year = 0x7f1100e1;
    /**
     * wallpapar_save_success precedes wallpaper_loading because the names first differ at the
     * eighth character, where a (0x61) sorts below e (0x65).
     */
    public static final int wallpapar_save_success = 0x7f1100e2;
    /**
     * This is the last entry. 0xe3 is 227, so indices 0 through 227 give 228 fields with no gaps,
     * and 0x7f1100e3 equals 2131820771 in decimal.
     */
    public static final int wallpaper_loading = 0x7f1100e3;
}
