/*
 * Holds named int constants with no methods or state; callers read them as DrawableIds.name. Each
 * is static final with a literal initializer, so it is a compile-time constant that javac copies
 * into every class that uses it. Changing a value here therefore has no effect on callers that are
 * already compiled until they are rebuilt.
 */
package unnamed;

/**
 * The values rise strictly in the order the fields are listed, so no two constants share a value.
 * Any of them can serve as a case label in a switch without clashing with another.
 */
public final class DrawableIds {
  /**
   * _xpopup_shadow holds the smallest value, 2131230737. The last field holds the largest,
   * 2131231432, so every constant lies in a span of 696 values. The class names 263 of them, so
   * most values in that span belong to no field here.
   */
  public static final int _xpopup_shadow = 2131230737;

  public static final int abc_ab_share_pack_mtrl_alpha = 2131230738;

  public static final int abc_action_bar_item_background_material = 2131230739;

  public static final int abc_btn_borderless_material = 2131230740;

  public static final int abc_btn_check_material = 2131230741;

  public static final int abc_btn_check_material_anim = 2131230742;

  /**
   * The digits in names like _000 and _015 do not appear in the values: these two are simply
   * consecutive, 2131230743 and 2131230744.
   */
  public static final int abc_btn_check_to_on_mtrl_000 = 2131230743;

  public static final int abc_btn_check_to_on_mtrl_015 = 2131230744;

  public static final int abc_btn_colored_material = 2131230745;

  public static final int abc_btn_default_mtrl_shape = 2131230746;

  public static final int abc_btn_radio_material = 2131230747;

  public static final int abc_btn_radio_material_anim = 2131230748;

  public static final int abc_btn_radio_to_on_mtrl_000 = 2131230749;

  public static final int abc_btn_radio_to_on_mtrl_015 = 2131230750;

  public static final int abc_btn_switch_to_on_mtrl_00001 = 2131230751;

  public static final int abc_btn_switch_to_on_mtrl_00012 = 2131230752;

  public static final int abc_cab_background_internal_bg = 2131230753;

  public static final int abc_cab_background_top_material = 2131230754;

  public static final int abc_cab_background_top_mtrl_alpha = 2131230755;

  public static final int abc_control_background_material = 2131230756;

  public static final int abc_dialog_material_background = 2131230757;

  public static final int abc_edit_text_material = 2131230758;

  public static final int abc_ic_ab_back_material = 2131230759;

  public static final int abc_ic_arrow_drop_right_black_24dp = 2131230760;

  public static final int abc_ic_clear_material = 2131230761;

  public static final int abc_ic_commit_search_api_mtrl_alpha = 2131230762;

  public static final int abc_ic_go_search_api_material = 2131230763;

  public static final int abc_ic_menu_copy_mtrl_am_alpha = 2131230764;

  public static final int abc_ic_menu_cut_mtrl_alpha = 2131230765;

  public static final int abc_ic_menu_overflow_material = 2131230766;

  public static final int abc_ic_menu_paste_mtrl_am_alpha = 2131230767;

  public static final int abc_ic_menu_selectall_mtrl_alpha = 2131230768;

  public static final int abc_ic_menu_share_mtrl_alpha = 2131230769;

  public static final int abc_ic_search_api_material = 2131230770;

  public static final int abc_ic_star_black_16dp = 2131230771;

  public static final int abc_ic_star_black_36dp = 2131230772;

  public static final int abc_ic_star_black_48dp = 2131230773;

  public static final int abc_ic_star_half_black_16dp = 2131230774;

  public static final int abc_ic_star_half_black_36dp = 2131230775;

  public static final int abc_ic_star_half_black_48dp = 2131230776;

  public static final int abc_ic_voice_search_api_material = 2131230777;

  public static final int abc_item_background_holo_dark = 2131230778;

  public static final int abc_item_background_holo_light = 2131230779;

  public static final int abc_list_divider_material = 2131230780;

  public static final int abc_list_divider_mtrl_alpha = 2131230781;

  public static final int abc_list_focused_holo = 2131230782;

  public static final int abc_list_longpressed_holo = 2131230783;

  public static final int abc_list_pressed_holo_dark = 2131230784;

  public static final int abc_list_pressed_holo_light = 2131230785;

  public static final int abc_list_selector_background_transition_holo_dark = 2131230786;

  public static final int abc_list_selector_background_transition_holo_light = 2131230787;

  public static final int abc_list_selector_disabled_holo_dark = 2131230788;

  public static final int abc_list_selector_disabled_holo_light = 2131230789;

  public static final int abc_list_selector_holo_dark = 2131230790;

  public static final int abc_list_selector_holo_light = 2131230791;

  public static final int abc_menu_hardkey_panel_mtrl_mult = 2131230792;

  public static final int abc_popup_background_mtrl_mult = 2131230793;

  public static final int abc_ratingbar_indicator_material = 2131230794;

  public static final int abc_ratingbar_material = 2131230795;

  public static final int abc_ratingbar_small_material = 2131230796;

  public static final int abc_scrubber_control_off_mtrl_alpha = 2131230797;

  public static final int abc_scrubber_control_to_pressed_mtrl_000 = 2131230798;

  public static final int abc_scrubber_control_to_pressed_mtrl_005 = 2131230799;

  public static final int abc_scrubber_primary_mtrl_alpha = 2131230800;

  public static final int abc_scrubber_track_mtrl_alpha = 2131230801;

  public static final int abc_seekbar_thumb_material = 2131230802;

  public static final int abc_seekbar_tick_mark_material = 2131230803;

  public static final int abc_seekbar_track_material = 2131230804;

  public static final int abc_spinner_mtrl_am_alpha = 2131230805;

  public static final int abc_spinner_textfield_background_material = 2131230806;

  public static final int abc_switch_thumb_material = 2131230807;

  public static final int abc_switch_track_mtrl_alpha = 2131230808;

  public static final int abc_tab_indicator_material = 2131230809;

  public static final int abc_tab_indicator_mtrl_alpha = 2131230810;

  public static final int abc_text_cursor_material = 2131230811;

  public static final int abc_text_select_handle_left_mtrl_dark = 2131230812;

  public static final int abc_text_select_handle_left_mtrl_light = 2131230813;

  public static final int abc_text_select_handle_middle_mtrl_dark = 2131230814;

  public static final int abc_text_select_handle_middle_mtrl_light = 2131230815;

  public static final int abc_text_select_handle_right_mtrl_dark = 2131230816;

  public static final int abc_text_select_handle_right_mtrl_light = 2131230817;

  public static final int abc_textfield_activated_mtrl_alpha = 2131230818;

  public static final int abc_textfield_default_mtrl_alpha = 2131230819;

  public static final int abc_textfield_search_activated_mtrl_alpha = 2131230820;

  public static final int abc_textfield_search_default_mtrl_alpha = 2131230821;

  public static final int abc_textfield_search_material = 2131230822;

  public static final int abc_vector_test = 2131230823;

  /**
   * abc_vector_test is 2131230823 and avd_hide_password is 2131230874, a jump of 51. Gaps like
   * this occur throughout, so one constant can never be derived from another by adding an offset.
   */
  public static final int avd_hide_password = 2131230874;

  public static final int avd_show_password = 2131230875;

  public static final int bg_apppurchase_buy = 2131230881;

  public static final int bg_apppurchase_watchads = 2131230882;

  /**
   * bg_btn_ripple is 2131230884 while 2131230883 matches no field. A value read at run time that
   * is absent from this class has no name here.
   */
  public static final int bg_btn_ripple = 2131230884;

  public static final int bg_btn_ripple_rectangle = 2131230885;

  public static final int bg_btn_ripple_white = 2131230886;

  public static final int bg_fivestar = 2131230897;

  public static final int bg_icon_mask_black = 2131230900;

  public static final int bg_icon_mask_black_flip = 2131230901;

  public static final int bg_masktypebutton = 2131230903;

  public static final int bg_photo_num_mask = 2131230909;

  public static final int bg_photo_start_btn = 2131230910;

  public static final int bg_rate_on_googleplay = 2131230919;

  public static final int bg_selected_photos_num = 2131230924;

  public static final int bg_star = 2131230925;

  public static final int brush_0 = 2131230932;

  public static final int brush_pencil = 2131230933;

  public static final int btn_back_dn_black = 2131230934;

  public static final int btn_back_dn_white = 2131230935;

  public static final int btn_checkbox_checked_mtrl = 2131230936;

  public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 2131230937;

  public static final int btn_checkbox_unchecked_mtrl = 2131230938;

  public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 2131230939;

  public static final int btn_choosealbums_del = 2131230940;

  public static final int btn_pre = 2131230942;

  public static final int btn_radio_off_mtrl = 2131230943;

  public static final int btn_radio_off_to_on_mtrl_animation = 2131230944;

  public static final int btn_radio_on_mtrl = 2131230945;

  public static final int btn_radio_on_to_off_mtrl_animation = 2131230946;

  public static final int clr_normal = 2131230952;

  public static final int clr_pressed = 2131230953;

  /**
   * From clr_pressed at 2131230953 to this field at 2131231032 the values jump by 79, one of the
   * widest gaps in the list.
   */
  public static final int common_full_open_on_phone = 2131231032;

  public static final int common_google_signin_btn_icon_dark = 2131231033;

  public static final int common_google_signin_btn_icon_dark_focused = 2131231034;

  public static final int common_google_signin_btn_icon_dark_normal = 2131231035;

  public static final int common_google_signin_btn_icon_dark_normal_background = 2131231036;

  public static final int common_google_signin_btn_icon_disabled = 2131231037;

  public static final int common_google_signin_btn_icon_light = 2131231038;

  public static final int common_google_signin_btn_icon_light_focused = 2131231039;

  public static final int common_google_signin_btn_icon_light_normal = 2131231040;

  public static final int common_google_signin_btn_icon_light_normal_background = 2131231041;

  public static final int common_google_signin_btn_text_dark = 2131231042;

  public static final int common_google_signin_btn_text_dark_focused = 2131231043;

  public static final int common_google_signin_btn_text_dark_normal = 2131231044;

  public static final int common_google_signin_btn_text_dark_normal_background = 2131231045;

  public static final int common_google_signin_btn_text_disabled = 2131231046;

  public static final int common_google_signin_btn_text_light = 2131231047;

  public static final int common_google_signin_btn_text_light_focused = 2131231048;

  public static final int common_google_signin_btn_text_light_normal = 2131231049;

  public static final int common_google_signin_btn_text_light_normal_background = 2131231050;

  public static final int crop_image_menu_flip = 2131231051;

  public static final int crop_image_menu_rotate_left = 2131231052;

  public static final int crop_image_menu_rotate_right = 2131231053;

  public static final int custom_indicator_bg_oval = 2131231054;

  public static final int del = 2131231058;

  public static final int design_bottom_navigation_item_background = 2131231059;

  public static final int design_fab_background = 2131231060;

  public static final int design_ic_visibility = 2131231061;

  public static final int design_ic_visibility_off = 2131231062;

  public static final int design_password_eye = 2131231063;

  public static final int design_snackbar_background = 2131231064;

  public static final int empty_photo = 2131231066;

  public static final int focus_succeed = 2131231069;

  public static final int googleg_disabled_color_18 = 2131231070;

  public static final int googleg_standard_color_18 = 2131231071;

  public static final int gr_colorbox = 2131231083;

  public static final int gr_newupdate = 2131231084;

  public static final int gr_shadow = 2131231085;

  public static final int gr_title_arrow = 2131231086;

  public static final int ic__556744 = 2131231090;

  public static final int ic_action_accept = 2131231091;

  public static final int ic_action_previous_item = 2131231092;

  public static final int ic_action_search = 2131231093;

  public static final int ic_calendar_black_24dp = 2131231096;

  public static final int ic_clear_black_24dp = 2131231100;

  public static final int ic_edit_black_24dp = 2131231102;

  public static final int ic_file = 2131231103;

  public static final int ic_keyboard_arrow_left_black_24dp = 2131231108;

  public static final int ic_keyboard_arrow_right_black_24dp = 2131231109;

  public static final int ic_menu_arrow_down_black_24dp = 2131231113;

  public static final int ic_menu_arrow_up_black_24dp = 2131231114;

  public static final int ic_mtrl_checked_circle = 2131231117;

  public static final int ic_mtrl_chip_checked_black = 2131231118;

  public static final int ic_mtrl_chip_checked_circle = 2131231119;

  public static final int ic_mtrl_chip_close_circle = 2131231120;

  public static final int ic_parentdir = 2131231121;

  public static final int icon_back = 2131231142;

  public static final int icon_back_white = 2131231144;

  public static final int icon_fivestar_arrow = 2131231165;

  public static final int icon_fivestar_arrow_black = 2131231166;

  public static final int icon_fivestar_close = 2131231167;

  public static final int icon_fivestar_close_black = 2131231168;

  public static final int icon_fivestar_topimage = 2131231169;

  public static final int icon_hand = 2131231189;

  /**
   * The jump from icon_hand at 2131231189 to this value at 2131231236 is 47. Neighbouring names in
   * the list are not neighbouring numbers.
   */
  public static final int icon_seekbar_thumb = 2131231236;

  public static final int icon_star_res = 2131231239;

  public static final int isb_indicator_rounded_corners = 2131231269;

  public static final int isb_indicator_square_corners = 2131231270;

  public static final int item_delete = 2131231271;

  public static final int item_horizon_btn = 2131231272;

  public static final int lib_rate_tip = 2131231274;

  public static final int lockcover = 2131231276;

  public static final int mask_select_photo = 2131231280;

  public static final int md_btn_selected = 2131231281;

  public static final int md_btn_selected_dark = 2131231282;

  public static final int md_btn_selector = 2131231283;

  public static final int md_btn_selector_dark = 2131231284;

  public static final int md_btn_selector_ripple = 2131231285;

  public static final int md_btn_selector_ripple_dark = 2131231286;

  public static final int md_btn_shape = 2131231287;

  public static final int md_item_selected = 2131231288;

  public static final int md_item_selected_dark = 2131231289;

  public static final int md_nav_back = 2131231290;

  public static final int md_selector = 2131231291;

  public static final int md_selector_dark = 2131231292;

  public static final int md_transparent = 2131231293;

  public static final int mtrl_dialog_background = 2131231299;

  public static final int mtrl_dropdown_arrow = 2131231300;

  public static final int mtrl_ic_arrow_drop_down = 2131231301;

  public static final int mtrl_ic_arrow_drop_up = 2131231302;

  public static final int mtrl_ic_cancel = 2131231303;

  public static final int mtrl_ic_error = 2131231304;

  public static final int mtrl_popupmenu_background = 2131231305;

  public static final int mtrl_popupmenu_background_dark = 2131231306;

  public static final int mtrl_tabs_default_indicator = 2131231307;

  public static final int nav_back_btn = 2131231309;

  public static final int nav_bg = 2131231310;

  public static final int nav_next_btn = 2131231311;

  public static final int navigation_empty_icon = 2131231312;

  public static final int new_share_view_nomal = 2131231313;

  public static final int new_share_view_press = 2131231314;

  public static final int next_btn = 2131231315;

  public static final int next_btn_disable = 2131231316;

  public static final int next_btn_down = 2131231317;

  public static final int next_red = 2131231318;

  public static final int next_red_btn = 2131231319;

  public static final int next_red_dn = 2131231320;

  public static final int notification_action_background = 2131231321;

  public static final int notification_bg = 2131231322;

  public static final int notification_bg_low = 2131231323;

  public static final int notification_bg_low_normal = 2131231324;

  public static final int notification_bg_low_pressed = 2131231325;

  public static final int notification_bg_normal = 2131231326;

  public static final int notification_bg_normal_pressed = 2131231327;

  public static final int notification_icon_background = 2131231328;

  public static final int notification_template_icon_bg = 2131231329;

  public static final int notification_template_icon_low_bg = 2131231330;

  public static final int notification_tile_bg = 2131231331;

  public static final int notify_panel_notification_icon_bg = 2131231332;

  public static final int photo_checked = 2131231333;

  public static final int photoselector_listview_divider = 2131231338;

  public static final int pic_ad_tag = 2131231339;

  public static final int pinquery_button = 2131231340;

  public static final int pre_btn = 2131231341;

  public static final int pre_btn_disable = 2131231342;

  public static final int pre_btn_down = 2131231343;

  public static final int progress_control = 2131231346;

  public static final int progress_slider = 2131231347;

  /**
   * After progress_slider at 2131231347 the values resume at 2131231397, a gap of 50.
   */
  public static final int star_empty = 2131231397;

  public static final int star_full = 2131231398;

  public static final int sync_fb = 2131231399;

  public static final int sync_instagram = 2131231400;

  public static final int sync_messenger = 2131231401;

  public static final int sync_moments = 2131231402;

  public static final int sync_more = 2131231403;

  public static final int sync_qq = 2131231404;

  public static final int sync_qqzone = 2131231405;

  public static final int sync_sina = 2131231406;

  public static final int sync_twitter = 2131231407;

  public static final int sync_wechat = 2131231408;

  public static final int sync_whatsapp = 2131231409;

  public static final int test_custom_background = 2131231410;

  public static final int tooltip_frame_dark = 2131231430;

  public static final int tooltip_frame_light = 2131231431;

  /**
   * This is the last and largest value, 2131231432. A new field inserted by name order would have
   * to keep the rising order to preserve the no-duplicate property above.
   */
  public static final int translucent_background = 2131231432;
}
