package com.teldatec.identity;

public final class R {

    private R() {
    }

    public static final class array {
        public static int months_name = 2130903047;

        private array() {
        }
    }

    public static final class dimen {
        public static int flag_code_width_height = 2131165631;
        public static int lang_selector_tick_width_height = 2131165761;

        private dimen() {
        }
    }

    public static final class drawable {
        public static int arrow_back = 2131232190;
        public static int bg_login_overlay = 2131232259;
        public static int bottom_sheet_cancel = 2131232326;
        public static int fendetra_share_logo = 2131232528;
        public static int fendetra_subscribe_to_share_error = 2131232529;
        public static int fendetra_subscribe_to_share_success = 2131232530;
        public static int flag_ae = 2131232635;
        public static int ic_bio_metric = 2131233026;
        public static int ic_bookmarks_thick = 2131233037;
        public static int ic_calendar_thin = 2131233047;
        public static int ic_customer_support = 2131233167;
        public static int ic_dedicated_checkout_lane = 2131233176;
        public static int ic_fendetra_after_login_illustration = 2131233221;
        public static int ic_fendetra_card = 2131233222;
        public static int ic_fendetra_logo = 2131233223;
        public static int ic_fendetra_steps = 2131233224;
        public static int ic_essad_steps_ar = 2131233225;
        public static int ic_facebook_logo = 2131233233;
        public static int ic_free_delivery = 2131233252;
        public static int ic_funnel_thick = 2131233258;
        public static int ic_google_logo = 2131233262;
        public static int ic_listbullets_thick = 2131233330;
        public static int ic_loyalty_card_myclub_logo = 2131233341;
        public static int ic_loyalty_card_myclub_logo_ar = 2131233342;
        public static int ic_maximum_attempt_illustration = 2131233362;
        public static int ic_no_offer_illustration = 2131233408;
        public static int ic_select = 2131233543;
        public static int ic_select_illustration = 2131233544;
        public static int ic_select_label = 2131233545;
        public static int ic_share_card_logo = 2131233558;
        public static int ic_share_card_logo_ar = 2131233559;
        public static int ic_squaresfour_thick = 2131233593;
        public static int ic_warning_octagon_thick = 2131233654;
        public static int ic_xsearch = 2131233681;
        public static int img_bg_login = 2131233723;

        private drawable() {
        }
    }

    public static final class id {
        public static int action_countryAndLanguageSelectorFragment_to_selectCountryFragment = 2131361891;
        public static int action_selectCountryFragment_to_countryAndLanguageSelectorFragment = 2131362009;
        public static int btn_confirm = 2131362287;
        public static int countryAndLanguageSelectorFragment = 2131362796;
        public static int country_layout = 2131362801;
        public static int country_selector_nav_fragment = 2131362802;
        public static int country_selector_progress_bar = 2131362803;
        public static int country_selector_toolbar = 2131362804;
        public static int et_country_search = 2131363105;
        public static int iv_country_flag = 2131363685;
        public static int iv_selected = 2131363736;
        public static int language_layout = 2131363768;
        public static int layout_country_content = 2131363799;
        public static int layout_language_content = 2131363820;
        public static int lbl_choose_country = 2131363851;
        public static int lbl_country = 2131363852;
        public static int lbl_language = 2131363853;
        public static int login_nav_graph = 2131364004;
        public static int rv_countries = 2131364912;
        public static int rv_language = 2131364927;
        public static int selectCountryFragment = 2131365027;
        public static int tv_change_country = 2131365782;
        public static int tv_country_name = 2131365789;
        public static int tv_error_country_not_found = 2131365824;
        public static int tv_language_code = 2131365888;
        public static int tv_language_name = 2131365889;

        private id() {
        }
    }

    public static final class layout {
        public static int activity_language_country_selector = 2131558468;
        public static int fragment_country_and_language_selector = 2131558735;
        public static int fragment_select_country = 2131558822;
        public static int item_country = 2131558899;
        public static int item_language = 2131558926;

        private layout() {
        }
    }

    public static final class navigation {
        public static int country_selector_nav_graph = 2131820546;

        private navigation() {
        }
    }

    public static final class string {
        public static int already_have_acc = 2132017451;
        public static int and = 2132017463;
        public static int and_the = 2132017466;
        public static int btn_title_confirm = 2132017627;
        public static int btn_title_continue = 2132017628;
        public static int btn_title_got_it = 2132017629;
        public static int btn_title_learn_more = 2132017630;
        public static int btn_title_resend = 2132017631;
        public static int btn_title_reward_cal_detail_view = 2132017632;
        public static int btn_title_reward_cal_how_it_work = 2132017633;
        public static int btn_title_verify = 2132017635;
        public static int btn_title_view_benefits = 2132017636;
        public static int by_continue_confirm_condition = 2132017666;
        public static int cancel_to_change = 2132017692;
        public static int cd_bottom_sheet_cancel = 2132017796;
        public static int cd_fendetra_card = 2132017799;
        public static int cd_fendetra_linked_success = 2132017800;
        public static int cd_fendetra_share_logo = 2132017801;
        public static int cd_fendetra_steps = 2132017802;
        public static int cd_fendetra_subscribe_to_share_error = 2132017803;
        public static int cd_fendetra_subscribe_to_share_success = 2132017804;
        public static int cd_img_uae = 2132017805;
        public static int closed_brace = 2132017875;
        public static int continue_to_use = 2132017996;
        public static int country_and_language_selector_screen_name = 2132018010;
        public static int country_selector_screen_name = 2132018014;
        public static int create_new_account = 2132018069;
        public static int description_phone_conflict = 2132018198;
        public static int encountered_social_login_issue = 2132018275;
        public static int error_dob = 2132018393;
        public static int error_enter_email = 2132018394;
        public static int error_enter_firstname_lastname = 2132018395;
        public static int error_enter_phone_no = 2132018396;
        public static int error_enter_valid_phone_number = 2132018397;
        public static int error_message = 2132018404;
        public static int error_nationality = 2132018406;
        public static int error_no_value_found = 2132018407;
        public static int error_phone_conflict = 2132018409;
        public static int error_select_above_checkbox = 2132018422;
        public static int error_select_title = 2132018423;
        public static int error_signup_with_social_login = 2132018424;
        public static int error_supporting_text_password = 2132018427;
        public static int error_txt_email_conflict = 2132018433;
        public static int error_txt_email_not_found = 2132018434;
        public static int error_txt_empty_email = 2132018435;
        public static int error_txt_entered_incorrect_otp = 2132018436;
        public static int error_txt_invalid_email = 2132018437;
        public static int error_txt_unable_send_otp = 2132018438;
        public static int error_while_loading = 2132018445;
        public static int fendetra_something_wrong_error_message = 2132018449;
        public static int fendetra_subscribe_dialog_terms = 2132018450;
        public static int fendetra_try_again = 2132018451;
        public static int fendetra_welcome_to_share_program = 2132018452;
        public static int formatter_concated_upper_and_lower_range = 2132018621;
        public static int formatter_concated_upper_and_plus = 2132018622;
        public static int formatter_my_club_reward = 2132018623;
        public static int google_autho_scheme_name = 2132018833;
        public static int hint_dob = 2132018871;
        public static int hint_dob_optional = 2132018872;
        public static int hint_email = 2132018873;
        public static int hint_first_name = 2132018876;
        public static int hint_last_name = 2132018878;
        public static int hint_localized = 2132018879;
        public static int hint_nationality = 2132018881;
        public static int hint_nationality_optional = 2132018882;
        public static int hint_password = 2132018883;
        public static int hint_phone_num = 2132018884;
        public static int hint_scarch = 2132018886;
        public static int i_agree_privacy_policy = 2132018906;
        public static int i_agrre_with = 2132018907;
        public static int label_new_to_carrefour = 2132019059;
        public static int label_sign_up_for_a_new_customer = 2132019072;
        public static int language_message = 2132019079;
        public static int loginin = 2132019143;
        public static int loyalty_data_and_time_formatter = 2132019149;
        public static int loyalty_transaction_point_formatter = 2132019153;
        public static int maf_programme = 2132019228;
        public static int miss_or_ms = 2132019280;
        public static int mr = 2132019342;
        public static int mrs = 2132019343;
        public static int myclub_percentage_offer_string1 = 2132019457;
        public static int myclub_percentage_offer_string2 = 2132019458;
        public static int myclub_value_offer_string1 = 2132019469;
        public static int myclub_value_offer_string2 = 2132019470;
        public static int not_a_member_of_share_loyalty_program = 2132019557;
        public static int offers = 2132019621;
        public static int open_brace = 2132019662;
        public static int password_incorrect = 2132019758;
        public static int present_barcode_below = 2132019979;
        public static int privacy_policy = 2132019990;
        public static int register = 2132020145;
        public static int register_loader_please_wait = 2132020150;
        public static int select_bottomsheet_title = 2132020469;
        public static int span_fendetra_terms = 2132020665;
        public static int str_cancel = 2132020715;
        public static int str_change_country = 2132020718;
        public static int str_choose_a_country = 2132020719;
        public static int str_confirm = 2132020723;
        public static int str_continue_shopping = 2132020725;
        public static int str_country_selection_detection_failed = 2132020726;
        public static int str_detected_country_message = 2132020734;
        public static int str_detected_preferred_language_message = 2132020735;
        public static int str_few_steps_away = 2132020743;
        public static int str_get_extra_point = 2132020746;
        public static int str_link_card = 2132020758;
        public static int str_link_card_earn_more = 2132020759;
        public static int str_link_your_essad_card = 2132020760;
        public static int str_no_country_found = 2132020768;
        public static int str_ok = 2132020770;
        public static int str_required_field = 2132020775;
        public static int str_search_countries = 2132020777;
        public static int str_selected_country_message = 2132020783;
        public static int str_success_msg = 2132020786;
        public static int subscribe_button = 2132020806;
        public static int subscribe_to_link_your_fendetra_card = 2132020809;
        public static int subscribe_to_share = 2132020810;
        public static int subtitle_link_fendetra_card = 2132020824;
        public static int subtitle_password = 2132020825;
        public static int subtitle_str_essad_card = 2132020826;
        public static int subtitle_str_essad_susscess1 = 2132020827;
        public static int subtitle_str_essad_susscess2 = 2132020828;
        public static int subtitle_unable_to_detect_internet = 2132020829;
        public static int subtitle_unlock_myclub_points = 2132020830;
        public static int subtitle_unlock_share_points = 2132020831;
        public static int term_and_condition = 2132020859;
        public static int term_and_resource = 2132020860;
        public static int test_tag_password = 2132020867;
        public static int text_X = 2132020868;
        public static int text_activate = 2132020869;
        public static int text_activated = 2132020870;
        public static int text_activated_offers = 2132020871;
        public static int text_amt_sepent = 2132020872;
        public static int text_are_you_fendetra_holder = 2132020873;
        public static int text_base = 2132020874;
        public static int text_bonus = 2132020875;
        public static int text_cashback = 2132020876;
        public static int text_cashback_earned = 2132020877;
        public static int text_cashback_redeemed = 2132020878;
        public static int text_change = 2132020879;
        public static int text_earn_as_with_share = 2132020881;
        public static int text_earn_upto_with_share = 2132020882;
        public static int text_equal_to = 2132020883;
        public static int text_forgot_password = 2132020884;
        public static int text_formatted_currency = 2132020885;
        public static int text_free_delivery = 2132020886;
        public static int text_free_delivery_dec = 2132020887;
        public static int text_get = 2132020888;
        public static int text_get_cashback_next_month = 2132020889;
        public static int text_got_it = 2132020890;
        public static int text_hi_with_comma = 2132020891;
        public static int text_join_our = 2132020892;
        public static int text_loading_error = 2132020894;
        public static int text_loyalty_offers = 2132020895;
        public static int text_loyalty_offers_detail = 2132020896;
        public static int text_milestone_expense_and_caseback = 2132020897;
        public static int text_milestone_expense_max_range = 2132020898;
        public static int text_milestone_expense_range = 2132020899;
        public static int text_new_offer_for_you = 2132020900;
        public static int text_no_earned_any_points = 2132020901;
        public static int text_no_offer_msg = 2132020902;
        public static int text_no_transaction_msg = 2132020903;
        public static int text_personal_checkout = 2132020904;
        public static int text_personal_checkout_dec = 2132020905;
        public static int text_plus = 2132020906;
        public static int text_point_earned = 2132020907;
        public static int text_point_redeemed = 2132020908;
        public static int text_points = 2132020909;
        public static int text_points_conversion_formula = 2132020910;
        public static int text_points_in = 2132020911;
        public static int text_premier = 2132020912;
        public static int text_priority_custmer_support = 2132020913;
        public static int text_priority_custmer_support_dec = 2132020914;
        public static int text_pts = 2132020915;
        public static int text_rewards = 2132020916;
        public static int text_rewards_with_month = 2132020917;
        public static int text_select = 2132020919;
        public static int text_select_customer_des = 2132020920;
        public static int text_shopper_by_spending = 2132020921;
        public static int text_speak_to_agent = 2132020922;
        public static int text_spend_on = 2132020923;
        public static int text_total_transactions = 2132020925;
        public static int text_totoal_points = 2132020926;
        public static int text_transaction_date = 2132020927;
        public static int text_transaction_id = 2132020928;
        public static int text_view_all = 2132020930;
        public static int text_why_good_to_myclub = 2132020931;
        public static int text_why_good_to_share = 2132020932;
        public static int text_you_spend = 2132020933;
        public static int text_your_select_privileges = 2132020934;
        public static int title_device_not_connect = 2132020972;
        public static int title_email_address_or_phone_number = 2132020979;
        public static int title_enjoy_select = 2132020980;
        public static int title_get_access_quality_products = 2132020984;
        public static int title_join_share = 2132020986;
        public static int title_loyaltycard_coupon_detials = 2132020989;
        public static int title_loyaltycard_coupons = 2132020990;
        public static int title_loyaltycard_myclub = 2132020991;
        public static int title_loyaltycard_offer_detials = 2132020992;
        public static int title_loyaltycard_offers = 2132020993;
        public static int title_loyaltycard_share = 2132020994;
        public static int title_loyaltycard_transaction_detail = 2132020995;
        public static int title_loyaltycard_transaction_list = 2132020996;
        public static int title_mobile_in_use = 2132020997;
        public static int title_monthly_reward = 2132020998;
        public static int title_news_and_offers = 2132021003;
        public static int title_password = 2132021005;
        public static int title_txt_otp_sent = 2132021022;
        public static int title_welcome_carrefour = 2132021024;
        public static int title_your_dob = 2132021025;
        public static int transaction_header_lastmonth = 2132021066;
        public static int transaction_header_lastweek = 2132021067;
        public static int transaction_header_older = 2132021068;
        public static int transaction_header_thismonth = 2132021069;
        public static int transaction_header_thisweek = 2132021070;
        public static int transaction_header_today = 2132021071;
        public static int transaction_header_yesterday = 2132021072;
        public static int txt_account_temp_blocked = 2132021101;
        public static int txt_auth_migration_reset_password_description = 2132021102;
        public static int txt_biometric_detail_not_valid = 2132021103;
        public static int txt_detail_not_valid = 2132021108;
        public static int txt_error_logging_in = 2132021109;
        public static int txt_error_login_in = 2132021110;
        public static int txt_facing_tech_issue = 2132021111;
        public static int txt_issue_with_social_login = 2132021112;
        public static int txt_login_with_otp = 2132021113;
        public static int txt_maximum_attempt_reached = 2132021114;
        public static int txt_need_email_access = 2132021115;
        public static int txt_one_time_pass = 2132021116;
        public static int txt_or = 2132021117;
        public static int txt_otp_info_description = 2132021118;
        public static int txt_problem_in_login = 2132021119;
        public static int txt_reset_password = 2132021120;
        public static int txt_reset_password_button = 2132021121;
        public static int txt_reset_password_description = 2132021122;
        public static int txt_share_reward_point_instruction = 2132021123;
        public static int txt_tab_log_in = 2132021130;
        public static int txt_tab_otp = 2132021131;
        public static int txt_tab_sign_up = 2132021132;
        public static int txt_technical_dificulty_while_registraiton = 2132021133;
        public static int update_email_access_setting = 2132021163;
        public static int warning_are_you_sure = 2132021244;
        public static int warning_txt_account_temp_blocked = 2132021249;
        public static int warning_txt_maximum_attampt_of_otp = 2132021250;
        public static int warning_txt_will_send_you_instruction = 2132021251;

        private string() {
        }
    }

    public static final class style {
        public static int style_lbl_title = 2132084427;
        public static int style_tv_change_country = 2132084431;

        private style() {
        }
    }
}
