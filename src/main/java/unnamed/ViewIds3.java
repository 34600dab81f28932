/*
 * Holds a fixed table of named int constants and nothing else: there are no methods and no
 * changing state, and nothing in this document reads the table. Each value is a compile-time
 * constant, so javac copies it into every class that names it, and a changed number only takes
 * effect in those classes once they are recompiled. In the order listed, the values strictly rise
 * from 2131296257 to 2131297334. The names run in Java string order, where uppercase letters sort
 * before the underscore and the underscore sorts before lowercase letters.
 */
package unnamed;

/**
 * The class is final, so it cannot be subclassed. It declares no constructor, so Java supplies a
 * public no-argument one and instances can still be made, but they carry no instance fields and
 * every member is reached through the class name.
 */
public final class ViewIds3 {
  /**
   * This is the lowest value in the table. The uppercase-initial names, BOTTOM_END through
   * TOP_START, take 2131296257 to 2131296286 and come before every lowercase name, because
   * uppercase letters sort first.
   */
  public static final int BOTTOM_END = 2131296257;
  
  public static final int BOTTOM_START = 2131296258;
  
  /**
   * CW270 sorts before CW90 because names are compared character by character, not as numbers.
   * Since '2' precedes '9', CW270 gets 2131296269 and CW90 the next value, 2131296270.
   */
  public static final int CW270 = 2131296269;
  
  public static final int CW90 = 2131296270;
  
  /**
   * The uppercase W in CW90 sorts before the lowercase r here, so the mixed-case Crop names follow
   * the CW pair rather than preceding it.
   */
  public static final int CropOverlayView = 2131296271;
  
  public static final int CropProgressBar = 2131296272;
  
  /**
   * The values are not contiguous: CropProgressBar is 2131296272 and this is 2131296277. One
   * constant may be derived from another by adding a fixed step only inside a run whose values are
   * consecutive.
   */
  public static final int ImageView_image = 2131296277;
  
  public static final int TOP_END = 2131296285;
  
  public static final int TOP_START = 2131296286;
  
  public static final int accessibility_action_clickable_span = 2131296288;
  
  /**
   * The 32 accessibility_custom_action constants fill the unbroken range 2131296289 to 2131296320,
   * but in string order of their suffixes: _0, _1, _10 through _19, _2, _20 and so on. Adding k to
   * accessibility_custom_action_0 therefore does not give index k. For example, 2131296289 + 2 is
   * 2131296291, which is accessibility_custom_action_10, while accessibility_custom_action_2 is
   * 2131296301.
   */
  public static final int accessibility_custom_action_0 = 2131296289;
  
  public static final int accessibility_custom_action_1 = 2131296290;
  
  public static final int accessibility_custom_action_10 = 2131296291;
  
  public static final int accessibility_custom_action_11 = 2131296292;
  
  public static final int accessibility_custom_action_12 = 2131296293;
  
  public static final int accessibility_custom_action_13 = 2131296294;
  
  public static final int accessibility_custom_action_14 = 2131296295;
  
  public static final int accessibility_custom_action_15 = 2131296296;
  
  public static final int accessibility_custom_action_16 = 2131296297;
  
  public static final int accessibility_custom_action_17 = 2131296298;
  
  public static final int accessibility_custom_action_18 = 2131296299;
  
  public static final int accessibility_custom_action_19 = 2131296300;
  
  /**
   * Index 2 comes after _1 and after all of _10 through _19, so its offset from _0 is 12, giving
   * 2131296289 + 12 = 2131296301. Any mapping from a number to one of these constants must list
   * each pairing explicitly.
   */
  public static final int accessibility_custom_action_2 = 2131296301;
  
  public static final int accessibility_custom_action_20 = 2131296302;
  
  public static final int accessibility_custom_action_21 = 2131296303;
  
  public static final int accessibility_custom_action_22 = 2131296304;
  
  public static final int accessibility_custom_action_23 = 2131296305;
  
  public static final int accessibility_custom_action_24 = 2131296306;
  
  public static final int accessibility_custom_action_25 = 2131296307;
  
  public static final int accessibility_custom_action_26 = 2131296308;
  
  public static final int accessibility_custom_action_27 = 2131296309;
  
  public static final int accessibility_custom_action_28 = 2131296310;
  
  public static final int accessibility_custom_action_29 = 2131296311;
  
  public static final int accessibility_custom_action_3 = 2131296312;
  
  public static final int accessibility_custom_action_30 = 2131296313;
  
  public static final int accessibility_custom_action_31 = 2131296314;
  
  public static final int accessibility_custom_action_4 = 2131296315;
  
  public static final int accessibility_custom_action_5 = 2131296316;
  
  public static final int accessibility_custom_action_6 = 2131296317;
  
  public static final int accessibility_custom_action_7 = 2131296318;
  
  public static final int accessibility_custom_action_8 = 2131296319;
  
  /**
   * This is the last of the block, at offset 31 from accessibility_custom_action_0. The suffixes
   * _3, _30 and _31 take offsets 23 to 25, and _4 through _9 then run consecutively up to
   * 2131296320.
   */
  public static final int accessibility_custom_action_9 = 2131296320;
  
  /**
   * action0 sorts ahead of action_bar because the digit 0 precedes the underscore. Its value,
   * 2131296321, is followed by a gap of two before action_bar at 2131296324.
   */
  public static final int action0 = 2131296321;
  
  /**
   * action_bar through activity_chooser_view_content form the unbroken run 2131296324 to
   * 2131296342, so inside that run each value is one more than the one listed before it.
   * action_text precedes actions because the underscore sorts before s.
   */
  public static final int action_bar = 2131296324;
  
  public static final int action_bar_activity_content = 2131296325;
  
  public static final int action_bar_container = 2131296326;
  
  public static final int action_bar_root = 2131296327;
  
  public static final int action_bar_spinner = 2131296328;
  
  public static final int action_bar_subtitle = 2131296329;
  
  public static final int action_bar_title = 2131296330;
  
  public static final int action_container = 2131296331;
  
  public static final int action_context_bar = 2131296332;
  
  public static final int action_divider = 2131296333;
  
  public static final int action_image = 2131296334;
  
  public static final int action_menu_divider = 2131296335;
  
  public static final int action_menu_presenter = 2131296336;
  
  public static final int action_mode_bar = 2131296337;
  
  public static final int action_mode_bar_stub = 2131296338;
  
  public static final int action_mode_close_button = 2131296339;
  
  public static final int action_text = 2131296340;
  
  public static final int actions = 2131296341;
  
  public static final int activity_chooser_view_content = 2131296342;
  
  public static final int add = 2131296367;
  
  public static final int adjust_height = 2131296374;
  
  public static final int adjust_width = 2131296375;
  
  public static final int air_brush = 2131296395;
  
  public static final int alertTitle = 2131296401;
  
  /**
   * A name that is a prefix of another sorts first, so always gets 2131296403 and alwaysScroll the
   * next value, 2131296404. The same rule orders center, centerCrop, centerInside and
   * centerPopupContainer at 2131296520 to 2131296523.
   */
  public static final int always = 2131296403;
  
  public static final int alwaysScroll = 2131296404;
  
  public static final int async = 2131296423;
  
  public static final int attachPopupContainer = 2131296424;
  
  public static final int auto = 2131296425;
  
  public static final int auto_center = 2131296426;
  
  public static final int backbutton = 2131296429;
  
  public static final int beginning = 2131296440;
  
  public static final int blocking = 2131296447;
  
  /**
   * bottom, bottomPopupContainer and bottombtncontainer are 2131296454, 2131296455 and 2131296460.
   * The uppercase P sorts before the lowercase b, and the four values between the last two are not
   * used in this table.
   */
  public static final int bottom = 2131296454;
  
  public static final int bottomPopupContainer = 2131296455;
  
  public static final int bottombtncontainer = 2131296460;
  
  public static final int bottomrategooglecontainer = 2131296463;
  
  public static final int btn_googleplay = 2131296483;
  
  public static final int buttonPanel = 2131296499;
  
  public static final int calligraphy = 2131296504;
  
  public static final int cancel_action = 2131296515;
  
  public static final int cancel_button = 2131296516;
  
  public static final int center = 2131296520;
  
  public static final int centerCrop = 2131296521;
  
  public static final int centerInside = 2131296522;
  
  public static final int centerPopupContainer = 2131296523;
  
  /**
   * check_view, at 2131296534, comes before checkbox, at 2131296535, because the underscore sorts
   * before the lowercase b. A plain alphabetical reading that ignored punctuation would order them
   * the other way.
   */
  public static final int check_view = 2131296534;
  
  public static final int checkbox = 2131296535;
  
  public static final int checked = 2131296536;
  
  public static final int chip = 2131296537;
  
  public static final int chip_group = 2131296538;
  
  public static final int chronometer = 2131296539;
  
  public static final int circle = 2131296540;
  
  public static final int circular = 2131296543;
  
  public static final int circular_bubble = 2131296544;
  
  public static final int clamp = 2131296545;
  
  public static final int clear_text = 2131296546;
  
  public static final int collapseActionView = 2131296565;
  
  public static final int confirm_button = 2131296583;
  
  public static final int constraintLayout = 2131296584;
  
  public static final int container = 2131296585;
  
  public static final int content = 2131296588;
  
  public static final int contentPanel = 2131296589;
  
  public static final int content_container = 2131296590;
  
  public static final int coordinator = 2131296593;
  
  public static final int cropImageView = 2131296595;
  
  /**
   * The six crop_image_menu constants are consecutive, from 2131296596 for crop to 2131296601 for
   * rotate_right. flip precedes flip_horizontally and flip_vertically because a name sorts before
   * any longer name it prefixes.
   */
  public static final int crop_image_menu_crop = 2131296596;
  
  public static final int crop_image_menu_flip = 2131296597;
  
  public static final int crop_image_menu_flip_horizontally = 2131296598;
  
  public static final int crop_image_menu_flip_vertically = 2131296599;
  
  public static final int crop_image_menu_rotate_left = 2131296600;
  
  public static final int crop_image_menu_rotate_right = 2131296601;
  
  public static final int custom = 2131296605;
  
  public static final int customPanel = 2131296606;
  
  public static final int cut = 2131296607;
  
  public static final int dark = 2131296609;
  
  public static final int date_picker_actions = 2131296611;
  
  public static final int decor_content_parent = 2131296612;
  
  public static final int default_activity_button = 2131296613;
  
  public static final int design_bottom_sheet = 2131296616;
  
  public static final int design_menu_item_action_area = 2131296617;
  
  public static final int design_menu_item_action_area_stub = 2131296618;
  
  public static final int design_menu_item_text = 2131296619;
  
  public static final int design_navigation_view = 2131296620;
  
  public static final int dialog_button = 2131296622;
  
  public static final int disableHome = 2131296626;
  
  public static final int disabled = 2131296627;
  
  public static final int divider = 2131296629;
  
  public static final int doubleRipple = 2131296630;
  
  public static final int drawerContentContainer = 2131296635;
  
  public static final int drawerLayout = 2131296636;
  
  public static final int dropdown_menu = 2131296638;
  
  public static final int edit_query = 2131296643;
  
  public static final int end = 2131296653;
  
  public static final int end_padder = 2131296654;
  
  public static final int eraser = 2131296657;
  
  public static final int et_input = 2131296658;
  
  public static final int expand_activities_button = 2131296660;
  
  public static final int expanded_menu = 2131296661;
  
  public static final int fade = 2131296664;
  
  public static final int fill = 2131296666;
  
  public static final int filled = 2131296669;
  
  public static final int filter_chip = 2131296676;
  
  public static final int fitCenter = 2131296687;
  
  public static final int fixed = 2131296690;
  
  /**
   * flag_new1 to flag_new8 all have one-digit suffixes, so string order matches numeric order and
   * flag_newN equals 2131296691 + N. For example, flag_new8 is 2131296691 + 8 = 2131296699. This
   * arithmetic holds only while every suffix in a run has the same number of digits, as the
   * accessibility_custom_action block shows.
   */
  public static final int flag_new1 = 2131296692;
  
  public static final int flag_new2 = 2131296693;
  
  public static final int flag_new3 = 2131296694;
  
  public static final int flag_new4 = 2131296695;
  
  public static final int flag_new5 = 2131296696;
  
  public static final int flag_new6 = 2131296697;
  
  public static final int flag_new7 = 2131296698;
  
  public static final int flag_new8 = 2131296699;
  
  public static final int forever = 2131296703;
  
  public static final int fullPopupContainer = 2131296706;
  
  public static final int ghost_view = 2131296711;
  
  public static final int ghost_view_holder = 2131296712;
  
  public static final int glide_custom_view_target_tag = 2131296714;
  
  public static final int gone = 2131296715;
  
  public static final int group_divider = 2131296722;
  
  public static final int home = 2131296737;
  
  public static final int homeAsUp = 2131296738;
  
  public static final int horizontal = 2131296741;
  
  public static final int icon = 2131296747;
  
  public static final int icon_group = 2131296748;
  
  public static final int icon_only = 2131296749;
  
  public static final int icon_rate_arrow = 2131296750;
  
  public static final int ifRoom = 2131296755;
  
  public static final int image = 2131296756;
  
  public static final int imageview = 2131296768;
  
  public static final int indicator_arrow = 2131296773;
  
  public static final int indicator_container = 2131296774;
  
  public static final int info = 2131296775;
  
  public static final int invisible = 2131296782;
  
  public static final int isb_progress = 2131296783;
  
  public static final int italic = 2131296784;
  
  public static final int item_touch_helper_previous_elevation = 2131296786;
  
  public static final int iv_image = 2131296795;
  
  public static final int labeled = 2131296799;
  
  public static final int largeLabel = 2131296800;
  
  public static final int layout_color_container = 2131296803;
  
  public static final int left = 2131296813;
  
  public static final int light = 2131296815;
  
  /**
   * line1 and line3 have adjacent values, 2131296818 and 2131296819, so the digit in a name says
   * nothing about the offset between values. Only the listed number can be relied on.
   */
  public static final int line1 = 2131296818;
  
  public static final int line3 = 2131296819;
  
  /**
   * lineHorizLayout1 to lineHorizLayout8 are consecutive, with lineHorizLayoutN equal to
   * 2131296819 + N. That puts line3 exactly one below lineHorizLayout1, although the two names are
   * unrelated.
   */
  public static final int lineHorizLayout1 = 2131296820;
  
  public static final int lineHorizLayout2 = 2131296821;
  
  public static final int lineHorizLayout3 = 2131296822;
  
  public static final int lineHorizLayout4 = 2131296823;
  
  public static final int lineHorizLayout5 = 2131296824;
  
  public static final int lineHorizLayout6 = 2131296825;
  
  public static final int lineHorizLayout7 = 2131296826;
  
  public static final int lineHorizLayout8 = 2131296827;
  
  public static final int linear = 2131296828;
  
  public static final int listMode = 2131296836;
  
  public static final int list_item = 2131296838;
  
  public static final int lomomasklistview2 = 2131296851;
  
  public static final int main_content = 2131296862;
  
  public static final int masked = 2131296867;
  
  public static final int masktypebutton = 2131296868;
  
  /**
   * The 23 md_ constants, from md_buttonDefaultNegative at 2131296870 to md_titleFrame at
   * 2131296892, form one contiguous run. media_actions follows at 2131296893 because the d in md
   * sorts before the e in media.
   */
  public static final int md_buttonDefaultNegative = 2131296870;
  
  public static final int md_buttonDefaultNeutral = 2131296871;
  
  public static final int md_buttonDefaultPositive = 2131296872;
  
  public static final int md_content = 2131296873;
  
  public static final int md_contentListViewFrame = 2131296874;
  
  public static final int md_contentRecyclerView = 2131296875;
  
  public static final int md_contentScrollView = 2131296876;
  
  public static final int md_control = 2131296877;
  
  public static final int md_customViewFrame = 2131296878;
  
  public static final int md_icon = 2131296879;
  
  public static final int md_label = 2131296880;
  
  public static final int md_minMax = 2131296881;
  
  public static final int md_promptCheckbox = 2131296882;
  
  public static final int md_root = 2131296883;
  
  public static final int md_styled_dialog_custom_view = 2131296884;
  
  public static final int md_styled_dialog_description = 2131296885;
  
  public static final int md_styled_dialog_divider = 2131296886;
  
  public static final int md_styled_dialog_title = 2131296887;
  
  public static final int md_styled_header = 2131296888;
  
  public static final int md_styled_header_color = 2131296889;
  
  public static final int md_styled_header_pic = 2131296890;
  
  public static final int md_title = 2131296891;
  
  public static final int md_titleFrame = 2131296892;
  
  public static final int media_actions = 2131296893;
  
  public static final int message = 2131296895;
  
  public static final int middle = 2131296896;
  
  public static final int mini = 2131296897;
  
  public static final int mirror = 2131296901;
  
  public static final int monospace = 2131296903;
  
  public static final int month_grid = 2131296904;
  
  public static final int month_navigation_bar = 2131296905;
  
  public static final int month_navigation_fragment_toggle = 2131296906;
  
  public static final int month_navigation_next = 2131296907;
  
  public static final int month_navigation_previous = 2131296908;
  
  public static final int month_title = 2131296909;
  
  /**
   * mp_btn_confirm through mp_value run consecutively from 2131296911 to 2131296920. mpc_container
   * and mpc_title follow at 2131296921 and 2131296922 because the underscore after mp sorts before
   * the letter c.
   */
  public static final int mp_btn_confirm = 2131296911;
  
  public static final int mp_checkable = 2131296912;
  
  public static final int mp_color = 2131296913;
  
  public static final int mp_icon = 2131296914;
  
  public static final int mp_right_value = 2131296915;
  
  public static final int mp_seekbar = 2131296916;
  
  public static final int mp_summary = 2131296917;
  
  public static final int mp_text_input = 2131296918;
  
  public static final int mp_title = 2131296919;
  
  public static final int mp_value = 2131296920;
  
  public static final int mpc_container = 2131296921;
  
  public static final int mpc_title = 2131296922;
  
  /**
   * The twenty mtrl_ constants run without a gap from 2131296926 to 2131296945, so each is
   * mtrl_calendar_day_selector_frame plus its position in the listing, counting from 0.
   */
  public static final int mtrl_calendar_day_selector_frame = 2131296926;
  
  public static final int mtrl_calendar_days_of_week = 2131296927;
  
  public static final int mtrl_calendar_frame = 2131296928;
  
  public static final int mtrl_calendar_main_pane = 2131296929;
  
  public static final int mtrl_calendar_months = 2131296930;
  
  public static final int mtrl_calendar_selection_frame = 2131296931;
  
  public static final int mtrl_calendar_text_input_frame = 2131296932;
  
  public static final int mtrl_calendar_year_selector_frame = 2131296933;
  
  public static final int mtrl_card_checked_layer_id = 2131296934;
  
  public static final int mtrl_child_content_container = 2131296935;
  
  public static final int mtrl_internal_children_alpha_tag = 2131296936;
  
  public static final int mtrl_picker_fullscreen = 2131296937;
  
  public static final int mtrl_picker_header = 2131296938;
  
  public static final int mtrl_picker_header_selection_text = 2131296939;
  
  public static final int mtrl_picker_header_title_and_selection = 2131296940;
  
  public static final int mtrl_picker_header_toggle = 2131296941;
  
  public static final int mtrl_picker_text_input_date = 2131296942;
  
  public static final int mtrl_picker_text_input_range_end = 2131296943;
  
  public static final int mtrl_picker_text_input_range_start = 2131296944;
  
  public static final int mtrl_picker_title_text = 2131296945;
  
  public static final int multiply = 2131296946;
  
  public static final int navigation_header_container = 2131296970;
  
  public static final int never = 2131296971;
  
  public static final int none = 2131296977;
  
  public static final int normal = 2131296978;
  
  public static final int notShow = 2131296981;
  
  public static final int notch_container = 2131296982;
  
  public static final int notification_background = 2131296983;
  
  public static final int notification_main_column = 2131296984;
  
  public static final int notification_main_column_container = 2131296985;
  
  public static final int off = 2131296986;
  
  public static final int on = 2131296988;
  
  public static final int onBottom = 2131296989;
  
  public static final int onRight = 2131296990;
  
  public static final int onTouch = 2131296991;
  
  public static final int outline = 2131296995;
  
  public static final int oval = 2131296996;
  
  public static final int packed = 2131296999;
  
  public static final int pager = 2131297002;
  
  public static final int parallax = 2131297003;
  
  public static final int parent = 2131297004;
  
  public static final int parentPanel = 2131297005;
  
  public static final int parent_matrix = 2131297006;
  
  public static final int password_toggle = 2131297007;
  
  public static final int pen = 2131297011;
  
  public static final int pencil = 2131297012;
  
  public static final int percent = 2131297014;
  
  public static final int photoViewContainer = 2131297015;
  
  public static final int pin = 2131297021;
  
  public static final int placeholderView = 2131297022;
  
  public static final int progress_circular = 2131297030;
  
  public static final int progress_horizontal = 2131297031;
  
  public static final int radio = 2131297041;
  
  public static final int ratingBar = 2131297046;
  
  public static final int rectangle = 2131297057;
  
  public static final int recyclerView = 2131297058;
  
  public static final int repeat = 2131297068;
  
  public static final int right = 2131297076;
  
  public static final int right_icon = 2131297077;
  
  public static final int right_side = 2131297078;
  
  public static final int rounded = 2131297081;
  
  public static final int rounded_rectangle = 2131297082;
  
  public static final int sans = 2131297084;
  
  public static final int save_non_transition_alpha = 2131297086;
  
  public static final int save_overlay_view = 2131297087;
  
  public static final int scale = 2131297090;
  
  public static final int screen = 2131297092;
  
  public static final int scrollIndicatorDown = 2131297096;
  
  public static final int scrollIndicatorUp = 2131297097;
  
  public static final int scrollView = 2131297098;
  
  public static final int scroll_view_container = 2131297100;
  
  public static final int scrollable = 2131297101;
  
  /**
   * The ten search_ constants are consecutive, from search_badge at 2131297102 to search_voice_btn
   * at 2131297111.
   */
  public static final int search_badge = 2131297102;
  
  public static final int search_bar = 2131297103;
  
  public static final int search_button = 2131297104;
  
  public static final int search_close_btn = 2131297105;
  
  public static final int search_edit_frame = 2131297106;
  
  public static final int search_go_btn = 2131297107;
  
  public static final int search_mag_icon = 2131297108;
  
  public static final int search_plate = 2131297109;
  
  public static final int search_src_text = 2131297110;
  
  public static final int search_voice_btn = 2131297111;
  
  public static final int select_dialog_listview = 2131297117;
  
  public static final int selected = 2131297118;
  
  public static final int serif = 2131297123;
  
  public static final int shareImage1 = 2131297128;
  
  public static final int shareImage2 = 2131297129;
  
  public static final int shareImage3 = 2131297130;
  
  public static final int shareImage4 = 2131297131;
  
  public static final int shareImage5 = 2131297132;
  
  public static final int shareImage6 = 2131297133;
  
  public static final int shareImage7 = 2131297134;
  
  public static final int shareImage8 = 2131297135;
  
  public static final int shareText1 = 2131297136;
  
  public static final int shareText2 = 2131297137;
  
  public static final int shareText3 = 2131297138;
  
  public static final int shareText4 = 2131297139;
  
  public static final int shareText5 = 2131297140;
  
  public static final int shareText6 = 2131297141;
  
  public static final int shareText7 = 2131297142;
  
  public static final int shareText8 = 2131297143;
  
  public static final int share_frame1 = 2131297144;
  
  public static final int share_frame2 = 2131297145;
  
  public static final int share_frame3 = 2131297146;
  
  public static final int share_frame4 = 2131297147;
  
  public static final int share_frame5 = 2131297148;
  
  public static final int share_frame6 = 2131297149;
  
  public static final int share_frame7 = 2131297150;
  
  public static final int share_frame8 = 2131297151;
  
  public static final int shortcut = 2131297156;
  
  public static final int showCustom = 2131297157;
  
  public static final int showHome = 2131297158;
  
  public static final int showTitle = 2131297160;
  
  public static final int simpleRipple = 2131297161;
  
  public static final int slide = 2131297164;
  
  public static final int smallLabel = 2131297170;
  
  public static final int smart = 2131297171;
  
  public static final int snackbar_action = 2131297172;
  
  public static final int snackbar_text = 2131297173;
  
  public static final int spacer = 2131297176;
  
  public static final int split_action_bar = 2131297179;
  
  public static final int spread = 2131297180;
  
  public static final int spread_inside = 2131297181;
  
  public static final int square = 2131297182;
  
  public static final int src_atop = 2131297183;
  
  public static final int src_in = 2131297184;
  
  public static final int src_over = 2131297185;
  
  public static final int standard = 2131297186;
  
  public static final int start = 2131297187;
  
  public static final int status_bar_latest_event_content = 2131297188;
  
  public static final int statusbarutil_fake_status_bar_view = 2131297189;
  
  public static final int statusbarutil_translucent_view = 2131297190;
  
  public static final int stretch = 2131297194;
  
  public static final int stroke = 2131297195;
  
  public static final int submenuarrow = 2131297197;
  
  public static final int submit_area = 2131297198;
  
  public static final int tabMode = 2131297203;
  
  /**
   * The eight tag_ constants are consecutive from 2131297208 to 2131297215. tapstartipview follows
   * directly at 2131297216 because the g of tag sorts before the p of tap.
   */
  public static final int tag_accessibility_actions = 2131297208;
  
  public static final int tag_accessibility_clickable_spans = 2131297209;
  
  public static final int tag_accessibility_heading = 2131297210;
  
  public static final int tag_accessibility_pane_title = 2131297211;
  
  public static final int tag_screen_reader_focusable = 2131297212;
  
  public static final int tag_transition_group = 2131297213;
  
  public static final int tag_unhandled_key_event_manager = 2131297214;
  
  public static final int tag_unhandled_key_listeners = 2131297215;
  
  public static final int tapstartipview = 2131297216;
  
  public static final int tempview = 2131297223;
  
  public static final int test_checkbox_android_button_tint = 2131297224;
  
  public static final int test_checkbox_app_button_tint = 2131297225;
  
  /**
   * text and text2 are adjacent at 2131297226 and 2131297227. Because the values strictly rise,
   * every constant in the table is distinct, so any group of them can serve together as case
   * labels in one switch, where a repeated value would fail to compile.
   */
  public static final int text = 2131297226;
  
  public static final int text2 = 2131297227;
  
  public static final int textSpacerNoButtons = 2131297230;
  
  public static final int textSpacerNoTitle = 2131297231;
  
  public static final int text_content = 2131297233;
  
  public static final int text_input_end_icon = 2131297234;
  
  public static final int text_input_start_icon = 2131297235;
  
  public static final int textinput_counter = 2131297245;
  
  public static final int textinput_error = 2131297246;
  
  public static final int textinput_helper_text = 2131297247;
  
  public static final int textview = 2131297255;
  
  public static final int time = 2131297259;
  
  public static final int title = 2131297264;
  
  public static final int titleDividerNoCustom = 2131297265;
  
  public static final int title_template = 2131297269;
  
  public static final int top = 2131297276;
  
  public static final int topPanel = 2131297277;
  
  public static final int topimageview = 2131297282;
  
  public static final int touch_outside = 2131297284;
  
  public static final int transition_current_scene = 2131297285;
  
  public static final int transition_layout_save = 2131297286;
  
  public static final int transition_position = 2131297287;
  
  public static final int transition_scene_layoutid_cache = 2131297288;
  
  public static final int transition_transform = 2131297289;
  
  /**
   * tv_cancel to tv_content are consecutive at 2131297290 to 2131297293. The next tv_ constant,
   * tv_pager_indicator, is 2131297298, so the tv_ names cannot be indexed as one block.
   */
  public static final int tv_cancel = 2131297290;
  
  public static final int tv_close = 2131297291;
  
  public static final int tv_confirm = 2131297292;
  
  public static final int tv_content = 2131297293;
  
  public static final int tv_pager_indicator = 2131297298;
  
  public static final int tv_save = 2131297299;
  
  public static final int tv_text = 2131297301;
  
  public static final int tv_title = 2131297302;
  
  public static final int unchecked = 2131297304;
  
  public static final int uniform = 2131297306;
  
  public static final int unlabeled = 2131297307;
  
  public static final int up = 2131297308;
  
  public static final int useLogo = 2131297309;
  
  public static final int view_offset_helper = 2131297312;
  
  public static final int visible = 2131297317;
  
  public static final int wide = 2131297328;
  
  public static final int withText = 2131297329;
  
  public static final int wrap = 2131297330;
  
  public static final int wrap_content = 2131297331;
  
  /**
   * These are the highest values in the table, 2131297332 to 2131297334, a span of 1077 above
   * BOTTOM_END. Even the largest value leaves 16186313 below Integer.MAX_VALUE, so adding small
   * offsets within these runs cannot overflow an int.
   */
  public static final int xpopup_divider = 2131297332;
  
  public static final int xpopup_divider1 = 2131297333;
  
  public static final int xpopup_divider2 = 2131297334;
}
