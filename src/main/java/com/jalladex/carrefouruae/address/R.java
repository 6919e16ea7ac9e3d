package com.jalladex.carrefouruae.address;

/**
 * Wrapper class for all Resource IDs that are used throughout the module.
 */
public final class R {
    private R() {
    }

    /**
     * All Animation resources.
     */
    public static final class anim {
        private anim() {
        }

        public static int item_animation_fall_down = 2130772006;
        public static int layout_animation = 2130772007;
    }

    /**
     * All color resources.
     */
    public static final class color {
        private color() {
        }

        public static int address_list_border_color = 2131099681;
        public static int address_list_selected_filled_color = 2131099682;
        public static int address_onboarding_dialog_button_text_color = 2131099683;
        public static int locate_me_color = 2131100235;
        public static int scan_text_color = 2131101337;
        public static int myclub_bg_color = 2131100866;
        public static int barcode_text_color = 2131099704;

    }

    /**
     * All dimension resources.
     */
    public static final class dimen {
        private dimen() {
        }

        public static int thin_separator_height = 2131166695;
        public static int address_mini_height = 2131165275;
        public static int cancel_icon_width_height = 2131165295;
        public static int search_icon_width_height = 2131166642;
        public static int check_icon_width_height = 2131165330;
        public static int button_height = 2131165292;
    }

    /**
     * All drawable resources.
     */
    public static final class drawable {
        private drawable() {
        }

        public static int ic_cancel = 2131233059;
        public static int ic_xsearch = 2131233681;
        public static int ic_check_thick = 2131233107;
        public static int current_location_icon = 2131232460;
        public static int choose_location_search = 2131232388;
        public static int choose_location_cancel = 2131232387;
        public static int map_pin_icon = 2131233786;
        public static int location_map_pin = 2131233768;
        public static int ic_error_snackbar = 2131233219;
        public static int ic_info_filled = 2131233290;
        public static int ic_arrow_address_drop_down = 2131232993;
        public static int ic_big_location = 2131233024;
        public static int selectable_item_bg_selected = 2131234023;
        public static int selectable_item_bg_normal = 2131234022;
        public static int greyish_stroke_bg = 2131232946;
        public static int ic_check_with_oval_bg = 2131233108;
        public static int ic_caret_down = 2131233068;
        public static int dotted_arrow = 2131232500;
        public static int ic_map_pin = 2131233354;
        public static int ic_warning_octa_thick = 2131233653;
        public static int existing_address_bg_selected = 2131232532;
        public static int existing_address_bg_normal = 2131232531;
        public static int bg_button_coach_mark = 2131232239;
        public static int my_address_item_bg = 2131233848;
        public static int sel_prediction_bg = 2131234020;
        public static int prediction_bg_selected = 2131233938;
        public static int prediction_bg_normal = 2131233937;
        public static int warning_icon = 2131234118;
        public static int coutrycode_bg = 2131232458;
        public static int ic_my_location = 2131233391;
        public static int greyish_stroke_bg_text_on_map = 2131232947;
        public static int outside_coverage_area_error_bg = 2131233899;
        public static int ic_myclub_logo = 2131233394;
        public static int img_background_myclub = 2131233721;
        public static int myclub_dialog_bg = 2131233855;
        public static int myclub_dialog_button_bg = 2131233856;


    }

    /**
     * All id resources.
     */
    public static final class id {
        private id() {
        }

        public static int relative_default_address_switch = 2131364802;
        public static int editText_search_view = 2131363033;
        public static int layout_addresses = 2131363785;
        public static int layout_error = 2131363813;
        public static int tv_error_message = 2131365826;
        public static int layout_address_label = 2131363784;
        public static int rl_zone = 2131364878;
        public static int layoutZone = 2131363779;
        public static int area = 2131362135;
        public static int rlCityAutoText = 2131364863;
        public static int et_building_name = 2131363101;
        public static int tv_cancel = 2131365764;
        public static int btn_change = 2131362283;
        public static int cityValidationErrorMessage = 2131362537;
        public static int zoneParent = 2131366310;
        public static int switch_default_address = 2131365238;
        public static int cityAutoCompleteView = 2131362535;
        public static int et_custom_address_label = 2131363106;
        public static int et_landmark = 2131363111;
        public static int et_receiver_name = 2131363115;
        public static int rv_existing_my_address = 2131364921;
        public static int et_floor = 2131363110;
        public static int blueLine = 2131362206;
        public static int areaArrow = 2131362136;
        public static int zone_validation_text_view_qatar = 2131366311;
        public static int loader_layout_add_edit_address = 2131363987;
        public static int et_aparatment_or_villa_number = 2131363099;
        public static int tv_add_new_address = 2131365734;
        public static int tv_receiver_address = 2131365961;
        public static int button_close = 2131362369;
        public static int button_text = 2131362398;
        public static int my_addresses_layout = 2131364167;
        public static int zoneAutoCompleteViewQatar = 2131366309;
        public static int parent_layout = 2131364379;
        public static int tv_receiver_name = 2131365962;
        public static int btn_got_it = 2131362300;
        public static int btn_delete = 2131362293;
        public static int blue_line_area_qatar = 2131362210;
        public static int tv_address_title = 2131365743;
        public static int btn_add_edit_address = 2131362272;
        public static int layout_country_cell = 2131363798;
        public static int viewDisableQatar = 2131366152;
        public static int constraintLayout7 = 2131362746;
        public static int chooseLocationComposeView = 2131362525;
        public static int address_selector_progress_bar = 2131362078;
        public static int no_country_exist_view = 2131364251;
        public static int my_address_toolbar = 2131364166;
        public static int buttonWhatApp = 2131362361;
        public static int countrylist_view = 2131362806;
        public static int btn_add_new_address = 2131362275;
        public static int textview_country_name = 2131365432;
        public static int club_card_view = 2131362576;
        public static int item_parent_layout = 2131363630;
        public static int et_location_search = 2131363112;
        public static int iv_cancel_btn = 2131363676;
        public static int selectable_item_home = 2131365039;
        public static int image_mshare_logo_horizontal = 2131363538;
        public static int parent_layout_my_addresses = 2131364380;
        public static int recycler_view_country_list = 2131364770;
        public static int tv_address_line = 2131365742;
        public static int buttonResendCode = 2131362357;
        public static int toolbar_add_edit_address = 2131365589;
        public static int cvMainContent = 2131362862;
        public static int tv_address_is_default = 2131365740;
        public static int iv_back = 2131363670;
        public static int otp_call_request_send = 2131364354;
        public static int otp_attempt_text = 2131364353;
        public static int content_frame_address = 2131362781;
        public static int selectable_item_office = 2131365040;
        public static int otpCounter = 2131364350;
        public static int tryAnotherMethod = 2131365643;
        public static int sendOtpBySms = 2131365050;
        public static int otp_success_text = 2131364355;
        public static int flag_view = 2131363247;
        public static int blue_line_zone = 2131362217;
        public static int selectable_item_custom = 2131365038;
        public static int constraintLayout4 = 2131362743;
        public static int error_layout = 2131363090;
        public static int layout_myclub_points_main = 2131363832;
        public static int view_mobile_input = 2131366192;
        public static int constraintLayout5 = 2131362744;
        public static int my_club_points_value_text_view = 2131364178;
        public static int add_edit_parent_layout = 2131362064;
        public static int tv_delivery_addresses_header = 2131365806;
        public static int mapview_snapshot = 2131364046;
        public static int et_delivery_instructions = 2131363108;
        public static int editText_search = 2131363032;
        public static int bottom_sheet_fragment_container = 2131362231;
        public static int rv_location_search_results = 2131364929;
        public static int coordinatelayout_snackbar = 2131362787;
        public static int textview_press_hold = 2131365503;
        public static int error_message_reach_maximum = 2131363092;
        public static int loader_view = 2131363990;
        public static int tv_title = 2131366065;
        public static int buttonStartShopping = 2131362359;
        public static int header_separator = 2131363458;
        public static int viewDisableZone = 2131366153;
        public static int nested_scroll_view_add_edit_address = 2131364222;
        public static int loader_layout = 2131363986;
        public static int icon = 2131363496;
        public static int textview_my_club_money_value = 2131365475;
        public static int earn_more_text_horizontal = 2131363006;
        public static int loader_layout_my_addresses = 2131363988;
        public static int tv_address_label_title = 2131365741;
        public static int toolbar = 2131365587;
        public static int area_validation_text_view_qatar = 2131362140;
        public static int textview_toolbar_title = 2131365535;
        public static int tv_existing_addresses = 2131365831;
        public static int my_club_barcode_image = 2131364168;
        public static int tv_address = 2131365737;
        public static int country_selector_toolbar = 2131362804;
        public static int buttonRequestOtp = 2131362356;
        public static int rv_existing_address = 2131364920;
        public static int constraintLayout6 = 2131362745;
        public static int btn_edit = 2131362296;
        public static int header = 2131363453;
        public static int constraintLayoutRequestOtp = 2131362748;
        public static int tv_scan = 2131365993;
        public static int requestOtp = 2131364821;
        public static int tv_delivery_addresses = 2131365805;
        public static int my_club_card_number_text = 2131364171;
        public static int layout_main = 2131363824;
        public static int textviewMaskedEmail = 2131365408;
        public static int textView6 = 2131365322;
        public static int andText = 2131362105;
        public static int textview_header = 2131365464;
        public static int textview_country_calling_code = 2131365430;
        public static int title = 2131365567;
        public static int tv_toolbar_title = 2131366068;
        public static int my_club_money_text = 2131364173;
        public static int button_back = 2131362365;
        public static int textviewMaskedNumber = 2131365409;
        public static int view_otp = 2131366199;
        public static int otpErrorMessage = 2131364351;
        public static int tv_receiver_phone = 2131365963;
        public static int btn_address_label = 2131362278;
        public static int call_img = 2131362416;
        public static int sendOtpByWhatsApp = 2131365051;
        public static int separator = 2131365053;
        public static int areaAutoCompleteViewQatar = 2131362138;
        public static int bt_continue_shopping = 2131362260;
        public static int bt_gotit = 2131362263;
        public static int city_spinner_text = 2131362538;
        public static int et_block = 2131363100;
        public static int et_city_name = 2131363104;
        public static int et_street_name = 2131363116;
        public static int et_street_no = 2131363117;
        public static int iv_check = 2131363680;
        public static int message = 2131364083;
        public static int my_club_points_label = 2131364176;
        public static int tv_error_header = 2131365825;
    }

    /**
     * All integer resources.
     */
    public static final class integer {
        private integer() {
        }

        public static int address_input_fields_max_length = 2131427331;
        public static int receiver_name_max_length = 2131427424;
        public static int locale_flip = 2131427356;
        public static int toast_y_offset = 2131427433;
    }

    /**
     * All layout resources.
     */
    public static final class layout {
        private layout() {
        }

        public static int item_existing_address = 2131558903;
        public static int address_component_bottom_sheet_toolbar = 2131558520;
        public static int bottom_sheet_address_component = 2131558541;
        public static int add_address_form = 2131558519;
        public static int choose_location_toolbar = 2131558569;
        public static int activity_address = 2131558434;
        public static int fragment_add_edit_address_information = 2131558715;
        public static int layout_zone_number_for_address_cx = 2131559127;
        public static int dialog_fragment_address_onboarding = 2131558671;
        public static int fragment_choose_location = 2131558733;
        public static int fragment_select_address_bottom_sheet = 2131558820;
        public static int city_spinner_row_item = 2131558571;
        public static int item_autocomplete_prediction = 2131558893;
        public static int address_country_calling_code_bottomsheet = 2131558522;
        public static int address_country_calling_code_item = 2131558523;
        public static int layout_address_coach_mark = 2131558968;
        public static int view_selectable_address_label = 2131559463;
        public static int activity_my_addresses = 2131558477;
        public static int item_my_address = 2131558931;
        public static int address_phone_verification = 2131558524;
        public static int fendabex_card_dialog_layout = 2131559134;
        public static int activity_location_search = 2131558471;
    }

    /**
     * All string resources.
     */
    public static final class string {
        private string() {
        }

        public static int str_add_address = 2132020704;
        public static int address_already_exists = 2132017308;
        public static int address_coachmark_head = 2132017309;
        public static int address_coachmark_sub_head = 2132017310;
        public static int area = 2132017485;
        public static int btn_title_cancel = 2132017625;
        public static int carrefour_google_api_key = 2132017724;
        public static int hint_required_field = 2132018885;
        public static int str_location_service_disabled = 2132020762;
        public static int myclub_button_text = 2132019442;
        public static int str_no_label = 2132020769;
        public static int myclub_copy_number_text = 2132019445;
        public static int my_club_default_points = 2132019419;
        public static int cashback_text = 2132017777;
        public static int cashback_currency = 2132017768;
        public static int scan_myclub_card = 2132020356;
        public static int my_club_barcode_image_content_description = 2132019418;
        public static int str_card_barcode_copied_in_clipboard = 2132020716;
        public static int my_club_points_label_text = 2132019431;
        public static int title_floorNumber = 2132020983;
        public static int automation_identifier_add_new_address = 2132017505;
        public static int automation_identifier_add_update_address = 2132017506;
        public static int automation_identifier_address_is_default = 2132017507;
        public static int automation_identifier_address_label = 2132017508;
        public static int automation_identifier_address_map = 2132017509;
        public static int automation_identifier_address_pin_info_window = 2132017510;
        public static int automation_identifier_address_receiver_address_line = 2132017511;
        public static int automation_identifier_address_receiver_name = 2132017512;
        public static int automation_identifier_address_receiver_phone = 2132017513;
        public static int automation_identifier_address_search_location_button = 2132017514;
        public static int automation_identifier_address_searched_address_text = 2132017515;
        public static int automation_identifier_button_confirm_location = 2132017516;
        public static int automation_identifier_button_delete_address = 2132017517;
        public static int automation_identifier_button_edit_address = 2132017518;
        public static int automation_identifier_button_locate_me = 2132017519;
        public static int automation_identifier_cancel_button = 2132017520;
        public static int automation_identifier_coverage_area_error = 2132017521;
        public static int automation_identifier_delivery_address = 2132017522;
        public static int automation_identifier_delivery_address_with_count = 2132017523;
        public static int automation_identifier_existing_address_with_count = 2132017524;
        public static int automation_identifier_input_apartment_villa_number = 2132017525;
        public static int automation_identifier_input_building = 2132017526;
        public static int automation_identifier_input_custom_address_label = 2132017527;
        public static int automation_identifier_input_delivery_instruction = 2132017528;
        public static int automation_identifier_input_field_location_search = 2132017529;
        public static int automation_identifier_input_home_address_label = 2132017530;
        public static int automation_identifier_input_is_default_address = 2132017531;
        public static int automation_identifier_input_landmark = 2132017532;
        public static int automation_identifier_input_office_address_label = 2132017533;
        public static int automation_identifier_input_other_address_label = 2132017534;
        public static int automation_identifier_input_receiver_name = 2132017535;
        public static int automation_identifier_input_receiver_phone = 2132017536;
        public static int automation_identifier_loader_view = 2132017537;
        public static int automation_identifier_location_search_error_view = 2132017538;
        public static int automation_identifier_recycler_view_addresses = 2132017539;
        public static int automation_identifier_refine_location_button = 2132017540;
        public static int automation_identifier_searched_location_prediction = 2132017541;
        public static int automation_identifier_searched_location_recycler_view = 2132017542;
        public static int automation_identifier_selected_address_check_mark = 2132017543;
        public static int automation_identifier_toolbar_back_image = 2132017544;
        public static int automation_identifier_toolbar_close_button = 2132017545;
        public static int automation_identifier_toolbar_title = 2132017546;
        public static int block_number_is_not_valid = 2132017601;
        public static int btn_title_change = 2132017626;
        public static int btn_title_save = 2132017634;
        public static int building_name_qatar = 2132017638;
        public static int cd_current_location_icon = 2132017798;
        public static int cd_location_cancel_icon = 2132017807;
        public static int cd_location_search_icon = 2132017808;
        public static int cd_location_warning_icon = 2132017809;
        public static int cd_marker = 2132017811;
        public static int choose_country_code = 2132017855;
        public static int city = 2132017861;
        public static int confirm_message_delete = 2132017959;
        public static int error_invalid_landmark = 2132018401;
        public static int error_invalid_street = 2132018403;
        public static int label_area_street_building = 2132019045;
        public static int label_city_block_area_street_building = 2132019048;
        public static int label_city_zone_area_street_building = 2132019049;
        public static int label_current_location = 2132019051;
        public static int label_currently_selected = 2132019052;
        public static int label_deliver_to_this_location = 2132019053;
        public static int label_move_pin = 2132019058;
        public static int label_order_will_be_delivered = 2132019063;
        public static int label_please_search_area_street_building = 2132019064;
        public static int label_please_search_city_block_area_street_building = 2132019065;
        public static int label_please_search_city_zone_area_street_building = 2132019066;
        public static int label_search_area_street_building = 2132019068;
        public static int label_search_city_block_area_street_building = 2132019069;
        public static int label_search_city_zone_area_street_building = 2132019070;
        public static int label_select_another_location = 2132019071;
        public static int label_sorry_location_out_of_service_area = 2132019074;
        public static int label_use_current_location = 2132019077;
        public static int myclub_logo_text = 2132019455;
        public static int no = 2132019509;
        public static int no_country_exist = 2132019517;
        public static int no_result_found = 2132019536;
        public static int no_saved_addresses_message = 2132019539;
        public static int please_selected_city = 2132019951;
        public static int please_selected_zone = 2132019952;
        public static int radio_title_home = 2132020061;
        public static int radio_title_office = 2132020062;
        public static int radio_title_other = 2132020063;
        public static int search_for_country = 2132020444;
        public static int search_transition_name = 2132020460;
        public static int str_add_new_address = 2132020705;
        public static int str_address_information = 2132020706;
        public static int str_address_label = 2132020707;
        public static int str_address_label_custom = 2132020708;
        public static int str_address_label_home = 2132020709;
        public static int str_address_label_office = 2132020710;
        public static int str_apartment_villa_number = 2132020711;
        public static int str_block_number = 2132020712;
        public static int str_building_land_mark_optional = 2132020713;
        public static int str_can_we_access_your_location = 2132020714;
        public static int str_cancel = 2132020715;
        public static int str_change = 2132020717;
        public static int str_choose_location = 2132020720;
        public static int str_city_area_name = 2132020721;
        public static int str_complete_address_information = 2132020722;
        public static int str_confirm_location = 2132020724;
        public static int str_custom_address_label = 2132020727;
        public static int str_default = 2132020728;
        public static int str_delete = 2132020729;
        public static int str_deliver_to = 2132020730;
        public static int str_delivery_addresses = 2132020731;
        public static int str_delivery_instructions = 2132020732;
        public static int str_delivery_instructions_message = 2132020733;
        public static int str_drag_pin = 2132020736;
        public static int str_edit = 2132020737;
        public static int str_edit_address = 2132020738;
        public static int str_edit_address_information = 2132020739;
        public static int str_enable_location_services_button_text = 2132020740;
        public static int str_enable_your_location_services = 2132020741;
        public static int str_existing_addresses = 2132020742;
        public static int str_floor_number = 2132020745;
        public static int str_go_to_settings_button_text = 2132020747;
        public static int str_got_it = 2132020748;
        public static int str_grant_access_to_location_message = 2132020749;
        public static int str_invalid_apartment_villa_number_message = 2132020750;
        public static int str_invalid_building_message = 2132020751;
        public static int str_invalid_custom_address_label_message = 2132020752;
        public static int str_invalid_delivery_instruction_message = 2132020753;
        public static int str_invalid_phone_number_message = 2132020754;
        public static int str_landmark_instructions_message = 2132020755;
        public static int str_landmark_message = 2132020756;
        public static int str_landmark_optional = 2132020757;
        public static int str_locate_me = 2132020761;
        public static int str_login_or_signup = 2132020764;
        public static int str_login_or_signup_to_save_details = 2132020765;
        public static int str_mobile_number = 2132020766;
        public static int str_my_addresses = 2132020767;
        public static int str_ok = 2132020770;
        public static int str_outside_coverage_area_error = 2132020771;
        public static int str_proceed_to_address_information = 2132020772;
        public static int str_receiver_information = 2132020773;
        public static int str_receiver_name = 2132020774;
        public static int str_required_field = 2132020775;
        public static int str_search_error_header = 2132020778;
        public static int str_search_error_message = 2132020779;
        public static int str_search_hint = 2132020780;
        public static int str_select_address = 2132020781;
        public static int str_select_your_delivery_location = 2132020782;
        public static int str_set_as_default = 2132020784;
        public static int str_tell_us_your_delivery_location = 2132020787;
        public static int str_type_your_address_above = 2132020788;
        public static int street_name = 2132020789;
        public static int street_number = 2132020790;
        public static int street_number_qatar = 2132020791;
        public static int street_validation_error_meesage = 2132020792;
        public static int title_add_delivery_location = 2132020957;
        public static int title_add_edit_fragment = 2132020958;
        public static int title_addr_type = 2132020960;
        public static int title_area = 2132020961;
        public static int title_block = 2132020962;
        public static int title_buildingName = 2132020963;
        public static int title_buildingNumber = 2132020964;
        public static int title_building_and_Compound = 2132020965;
        public static int title_city = 2132020966;
        public static int title_closest_landmark = 2132020967;
        public static int title_country = 2132020969;
        public static int title_default_addr = 2132020970;
        public static int title_delivery_instruction = 2132020971;
        public static int title_error_msg = 2132020981;
        public static int title_nick_name = 2132021004;
        public static int title_phone_number = 2132021007;
        public static int title_receiver_info = 2132021010;
        public static int title_receiver_name = 2132021011;
        public static int title_selected_location = 2132021013;
        public static int title_streetName = 2132021015;
        public static int title_street_name = 2132021016;
        public static int title_street_number = 2132021017;
        public static int title_villa_and_aprtment = 2132021023;
        public static int title_zone = 2132021026;
        public static int value_km = 2132021188;
        public static int value_unnamed_road = 2132021190;
        public static int yes = 2132021349;
        public static int zone = 2132021386;
    }

    /**
     * All Style resources.
     */
    public static final class style {
        private style() {
        }

        public static int AppTheme_Transition = 2132082710;
        public static int BottomSheetDialogTheme = 2132082994;
        public static int BaseBottomSheetDialog = 2132082987;
        public static int BottomSheet = 2132082992;
        public static int WideDialog = 2132083786;
        public static int cardview_myclub = 2132084230;
        public static int myclub_points_text_inner = 2132084332;
        public static int text_primary_bold_link = 2132084439;
    }
}
