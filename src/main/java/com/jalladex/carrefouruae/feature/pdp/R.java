package com.jalladex.carrefouruae.feature.pdp;

public final class R {
    private R() {
    }

    public static final class dimen {
        public static int pdp_empty_state_bg_size = 2131166585;
        public static int pdp_bg_size = 2131166583;
        public static int banner_image_radius = 2131165280;

        private dimen() {
        }
    }

    public static final class drawable {
        public static int empty_star = 2131232513;
        public static int yellow_star = 2131234133;
        public static int pdp_round_rating_progress = 2131233913;
        public static int pdp_mid_rating_bar_background = 2131233910;
        public static int pdp_info_icon = 2131233909;
        public static int emptystate_placeholder_pdp = 2131232523;
        public static int icon_emptystate = 2131233695;
        public static int emptystate_placeholder = 2131232522;
        public static int ic_placeholder_pdp_bg = 2131233464;
        public static int ic_placeholder_small = 2131233465;
        public static int ic_cart_valu = 2131233089;
        public static int ic_calendar_valu = 2131233048;
        public static int ic_user_valu = 2131233631;
        public static int bg_promo_badge = 2131232276;
        public static int bg_promo_sticker = 2131232277;
        public static int ic_black_cross = 2131233028;
        public static int bg_round_ingredients_list = 2131232283;
        public static int item_list_divider_pdp_nutration_facts = 2131233755;
        public static int item_list_divider_pdp_nutration_facts_title = 2131233756;
        public static int drawable_extended_warranty_bg_bottom_round = 2131232502;
        public static int drawable_extended_warranty_round_bg = 2131232505;
        public static int drawable_extended_warranty_bg_selected = 2131232504;
        public static int drawable_extended_warranty_bg_normal = 2131232503;
        public static int selector_extended_warranty_bg = 2131234039;
        public static int button_border_freshcut = 2131232351;
        public static int food_maestro_placeholder = 2131232891;
        public static int ic_fish = 2131233247;
        public static int bg_bottom_sheet = 2131232238;
        public static int ic_arrow_up = 2131233004;
        public static int bg_txt_promo_banner = 2131232301;
        public static int ic_free_install = 2131233253;
        public static int pdp_variant_item_blue_selected_bg = 2131233915;
        public static int pdp_variant_selector = 2131233918;
        public static int pdp_variant_item_not_selected = 2131233916;
        public static int ic_starwhite16 = 2131233598;

        private drawable() {
        }
    }

    public static final class id {
        public static int PdpNewViewTitle = 2131361799;
        public static int bannerImage = 2131362163;
        public static int bannerTxt = 2131362164;
        public static int btn_add_another_pack = 2131362270;
        public static int btn_replace_current_pack = 2131362318;
        public static int buttonToChange = 2131362360;
        public static int changeCustomization = 2131362518;
        public static int circle_person = 2131362528;
        public static int clDescriptionParent = 2131362543;
        public static int cl_technical = 2131362557;
        public static int cl_technical_background = 2131362558;
        public static int date = 2131362886;
        public static int dietry_pref_title = 2131362953;
        public static int editOrderImageView = 2131363014;
        public static int errorSubTitle = 2131363087;
        public static int express_icon = 2131363180;
        public static int guideline = 2131363448;
        public static int image_out_of_stock_line_view = 2131363542;
        public static int img_gallery = 2131363580;
        public static int img_gallery_ll = 2131363581;
        public static int info_icon = 2131363598;
        public static int ivBannerDetailClose = 2131363648;
        public static int iv_arrow = 2131363668;
        public static int iv_people = 2131363720;
        public static int keep_shopping = 2131363756;
        public static int lifestyle = 2131363864;
        public static int lifestyle_title = 2131363865;
        public static int linearLayout3 = 2131363876;
        public static int llTimeDuration = 2131363921;
        public static int ll_deliveryCharges = 2131363930;
        public static int ll_expectedDelivery = 2131363934;
        public static int ll_expressDelivery = 2131363936;
        public static int ll_information = 2131363941;
        public static int ll_main = 2131363944;
        public static int ll_main_view = 2131363945;
        public static int ll_root = 2131363965;
        public static int ll_seller_name = 2131363968;
        public static int ll_show_more = 2131363970;
        public static int ll_standard = 2131363971;
        public static int ll_warranty_message = 2131363980;
        public static int loading_container = 2131363991;
        public static int lvParent = 2131364014;
        public static int main_seperator = 2131364041;
        public static int name = 2131364199;
        public static int nutrition_first = 2131364287;
        public static int nutrition_first_text = 2131364288;
        public static int nutrition_fourth = 2131364289;
        public static int nutrition_fourth_text = 2131364290;
        public static int nutrition_icon = 2131364291;
        public static int nutrition_second = 2131364292;
        public static int nutrition_second_text = 2131364293;
        public static int nutrition_text = 2131364294;
        public static int nutrition_third = 2131364295;
        public static int nutrition_third_text = 2131364296;
        public static int nutrition_title = 2131364297;
        public static int offerStickerText = 2131364300;
        public static int pb_five = 2131364404;
        public static int pb_four = 2131364405;
        public static int pb_one = 2131364407;
        public static int pb_rating = 2131364409;
        public static int pb_three = 2131364411;
        public static int pb_two = 2131364412;
        public static int pdpErrorButton = 2131364453;
        public static int pdpErrorImage = 2131364454;
        public static int pdpErrorMsgText = 2131364455;
        public static int pdpEtComment = 2131364456;
        public static int pdpExtendedWarrantyTermCondition = 2131364459;
        public static int pdpNewExtendedWarrantyDescription = 2131364482;
        public static int pdpNewExtendedWarrantyTitle = 2131364483;
        public static int pdpNewExtendedWarrentyParent = 2131364484;
        public static int pdpNewWriteReview = 2131364500;
        public static int pdpOverallRating = 2131364508;
        public static int pdpRatingStar = 2131364523;
        public static int pdpSubmitReview = 2131364539;
        public static int pdpVariantChildRecyclerView = 2131364546;
        public static int pdpVariantChildTitleLabel = 2131364547;
        public static int pdpVariantImage = 2131364548;
        public static int pdpVariantImageLayout = 2131364551;
        public static int pdpVariantItemTitle = 2131364553;
        public static int pdpVariantOtherImage = 2131364554;
        public static int pdpVariantParentLayout = 2131364555;
        public static int pdpVariantParentRecyclerView = 2131364556;
        public static int pdpVariantParentTitleLabel = 2131364557;
        public static int pdpVariantTextInnerLayout = 2131364558;
        public static int pdpVariantTextLayout = 2131364559;
        public static int pdpVariantWhiteImage = 2131364560;
        public static int pdpWarrantyAdapter = 2131364561;
        public static int pdpWriteRating = 2131364563;
        public static int pdp_feedback = 2131364565;
        public static int pdp_first_one_review_text = 2131364566;
        public static int pdp_no_review_text = 2131364567;
        public static int pdp_review_thank = 2131364568;
        public static int pdp_succesfull = 2131364569;
        public static int pdp_write_review = 2131364570;
        public static int preorder_text = 2131364633;
        public static int rating = 2131364734;
        public static int rating_review_text = 2131364738;
        public static int rating_star = 2131364739;
        public static int rb_seller_select = 2131364746;
        public static int recycler = 2131364763;
        public static int recyler = 2131364776;
        public static int replaceView = 2131364818;
        public static int review = 2131364840;
        public static int rr_img_item = 2131364894;
        public static int rvBannerList = 2131364896;
        public static int rvInformation = 2131364897;
        public static int rvIngredients = 2131364898;
        public static int rvTechnicalDetail = 2131364902;
        public static int rv_customization = 2131364914;
        public static int rv_dietry_pref = 2131364916;
        public static int rv_extended_warranty = 2131364923;
        public static int rv_ingredients_and_nutrition = 2131364926;
        public static int rv_lifestyle = 2131364928;
        public static int rv_technical_desc = 2131364954;
        public static int sendMsgParent = 2131365049;
        public static int seperator = 2131365056;
        public static int show_more = 2131365097;
        public static int soldByParent = 2131365128;
        public static int text_out_of_stock_line_view = 2131365382;
        public static int toolbar = 2131365587;
        public static int total_rating = 2131365618;
        public static int tvCoachSubTitle = 2131365654;
        public static int tvCoachTitle = 2131365655;
        public static int tvLabel = 2131365674;
        public static int tvLearnMore = 2131365676;
        public static int tvNowDescription = 2131365683;
        public static int tvOfferBannerTitle = 2131365685;
        public static int tvPdpTermsCondition = 2131365691;
        public static int tvPdpWarranty = 2131365692;
        public static int tvTitleSnSCM = 2131365721;
        public static int tvTitleViewSubCm = 2131365722;
        public static int tvValue = 2131365724;
        public static int tv_animal_type = 2131365745;
        public static int tv_close = 2131365785;
        public static int tv_deliveryCharges = 2131365801;
        public static int tv_deliveryDate = 2131365802;
        public static int tv_deliveryTime = 2131365803;
        public static int tv_description = 2131365812;
        public static int tv_discount = 2131365815;
        public static int tv_expressDeliveryTime = 2131365836;
        public static int tv_forceScanOK = 2131365849;
        public static int tv_free_warranty = 2131365850;
        public static int tv_fullfillment = 2131365851;
        public static int tv_getItByLabel = 2131365853;
        public static int tv_grocery = 2131365857;
        public static int tv_highlight = 2131365861;
        public static int tv_label = 2131365883;
        public static int tv_labelAbove = 2131365884;
        public static int tv_labelDeliveryType = 2131365885;
        public static int tv_labelGetItBy = 2131365886;
        public static int tv_labelOrderWithin = 2131365887;
        public static int tv_notify_me = 2131365913;
        public static int tv_price = 2131365941;
        public static int tv_promo_banner_title = 2131365946;
        public static int tv_protection_plan = 2131365950;
        public static int tv_rating_text = 2131365957;
        public static int tv_rating_value = 2131365958;
        public static int tv_seller_name = 2131366005;
        public static int tv_show_more = 2131366024;
        public static int tv_technical_name = 2131366060;
        public static int tv_technical_value = 2131366061;
        public static int tv_text_only_description = 2131366063;
        public static int tv_title = 2131366065;
        public static int tv_value = 2131366080;
        public static int upselling_add_plan = 2131366111;
        public static int upselling_no_thanks = 2131366112;
        public static int view = 2131366147;
        public static int webview = 2131366264;
        public static int write_review = 2131366300;
        public static int wv_flex_media = 2131366303;

        private id() {
        }
    }

    public static final class layout {
        public static int layout_value_added_service = 2131559123;
        public static int item_image_gallery = 2131558922;
        public static int layout_pdp_viewsubscrition_cm = 2131559065;
        public static int show_more_layout = 2131559333;
        public static int layout_free_install = 2131559026;
        public static int layout_pdp_extended_warranty = 2131559057;
        public static int technical_description_cell = 2131559362;
        public static int technical_descrition_fragment = 2131559364;
        public static int technical_description_parent_layout = 2131559363;
        public static int rating_number_component_layout = 2131559283;
        public static int rating_number_layout = 2131559284;
        public static int review_comment_layout = 2131559292;
        public static int review_success_layout = 2131559295;
        public static int write_review_layout = 2131559484;
        public static int rating_and_review_layout = 2131559282;
        public static int review_view_cell = 2131559296;
        public static int review_view_layout = 2131559297;
        public static int pdp_promo_badge_item = 2131559232;
        public static int pdp_promo_order_amend_badge_item = 2131559233;
        public static int seller_dialog_cell = 2131559326;
        public static int dietry_item = 2131558674;
        public static int description_fragment = 2131558647;
        public static int custom_view_ingredients = 2131558642;
        public static int layout_product_variant = 2131559078;
        public static int item_product_variant = 2131558945;
        public static int layout_promo_banner = 2131559080;
        public static int layout_flex_media = 2131559023;
        public static int fragment_layout_web_view = 2131558759;
        public static int item_fresh_list = 2131558915;
        public static int highlight_view = 2131558872;
        public static int layout_offer_banner_item = 2131559049;
        public static int layout_product_ingredients_and_nutrition = 2131559075;
        public static int view_changeflow_freshcut = 2131559396;
        public static int more_seller_dialog = 2131559157;
        public static int fragment_cold_cut = 2131558734;
        public static int fragment_pdp_information = 2131558790;
        public static int pdp_information_item_view = 2131559229;
        public static int layout_subscribe_coach_mark = 2131559110;
        public static int item_ingredients_and_nutrition = 2131558925;
        public static int pdp_layout_no_network = 2131559230;
        public static int layout_promo_banner_bottom_sheet = 2131559081;
        public static int layout_pdp_delivery_section_view = 2131559056;
        public static int pdp_sold_and_delivery_view = 2131559234;
        public static int layout_pdp_subscribe_and_save_cm = 2131559062;
        public static int layout_product_nutrition_lifestyle = 2131559076;
        public static int layout_preorder = 2131559074;
        public static int layout_upselling_extended_warranty = 2131559121;
        public static int item_extended_warranty = 2131558904;
        public static int item_ingredients = 2131558924;
        public static int item_information = 2131558923;

        private layout() {
        }
    }

    public static final class string {
        public static int ingredients_amp_nutrition_facts = 2132018941;
        public static int ingredients_avg_nutrition = 2132018942;
        public static int ingredients_dietry_lifestyle = 2132018943;
        public static int ingredients_dietry_pref = 2132018944;
        public static int pdp_badges_label_bulk = 2132019816;
        public static int pdp_badges_format_cashback = 2132019813;
        public static int pdp_badges_label_ends_in = 2132019817;
        public static int pdp_badges_format_discount_with_timer = 2132019815;
        public static int pdp_badges_format_discount = 2132019814;
        public static int pdp_badge_text_points = 2132019812;
        public static int fixed_discount_format = 2132018605;
        public static int pdp_rating_read_more = 2132019873;
        public static int pdp_overall_rating = 2132019861;
        public static int pdp_rating_review_text = 2132019874;
        public static int pdp_rating_value = 2132019875;
        public static int cashback_currency = 2132017768;
        public static int discount_format = 2132018220;
        public static int hours_min_joinner = 2132018899;
        public static int cashback_label = 2132017772;
        public static int currency_amount = 2132018084;
        public static int currency_lbp = 2132018087;
        public static int currency_usd = 2132018090;
        public static int label_now_description = 2132019061;
        public static int product_discount_percentage = 2132020004;
        public static int pdp_badges_label_plus_sign = 2132019819;
        public static int new_stickers_text = 2132019499;
        public static int button_tornenor_bottomsheet = 2132017653;
        public static int title_tornenor_bottomsheet = 2132020968;
        public static int pdp_preparation_usage_label = 2132019863;
        public static int change = 2132017816;
        public static int pdp_storage_condition_label = 2132019895;
        public static int pdp_tech_description = 2132019899;
        public static int pdp_description = 2132019831;
        public static int pdp_preorder = 2132019862;
        public static int and_delivered_by_pdp = 2132017464;
        public static int pdp_safety_warning_label = 2132019881;
        public static int pdp_information = 2132019846;
        public static int txt_subscribe_title = 2132021125;
        public static int txt_subscribeandsave_subtitle = 2132021126;
        public static int txt_subscribe_subtitle = 2132021124;
        public static int btn_lbl_learn_more = 2132017624;
        public static int generic_product_price_string = 2132018798;
        public static int pdp_subscription_percentage_discount_format = 2132019898;
        public static int pdp_subscription_absolute_discount_format = 2132019897;
        public static int generic_product_price_float = 2132018788;
        public static int genuine_stock_text = 2132018800;
        public static int valu_pay_in_installments = 2132021187;
        public static int valu_installments_desc = 2132021186;
        public static int valu_available_for_registered = 2132021183;
        public static int valu_egp_minimum_cart_value = 2132021184;
        public static int valu_how_to_register = 2132021185;
        public static int pdp_review_hint = 2132019878;
        public static int pdp_first_one_review_text = 2132019835;
        public static int pdp_highlight = 2132019839;
        public static int pdp_review_write = 2132019880;
        public static int pdp_show_all_review_text = 2132019889;
        public static int pdp_write_review = 2132019910;
        public static int pdp_warranty_terms_condition = 2132019909;
        public static int allery_information = 2132017448;
        public static int pdp_seller_delivery_fee_info = 2132019883;
        public static int free_warranty = 2132018638;
        public static int pdp_standard_delivery_text = 2132019894;
        public static int pdp_delivery_only = 2132019829;
        public static int offer_ends_in_days = 2132019619;
        public static int replace_current_pack = 2132020192;
        public static int customization_message_for_replace = 2132018102;
        public static int add_another_pack = 2132017254;
        public static int no_customization = 2132019519;
        public static int pdp_off = 2132019859;
        public static int trade_in_part1 = 2132021065;
        public static int pdp_your_feedback = 2132019912;
        public static int pdp_show_less = 2132019890;
        public static int pdp_show_more = 2132019891;
        public static int pdp_warranty_message = 2132019907;
        public static int your_customization = 2132021368;
        public static int success_tornenor_message = 2132020834;
        public static int success_tornenor_new_message = 2132020835;
        public static int pdp_brand_message_label = 2132019821;
        public static int pdp_classification_title_ingredients = 2132019824;
        public static int your_daily_values_may_be_higher_or_lower_depending_on_your_calaries_needs = 2132021369;
        public static int pdp_no_review_text = 2132019857;
        public static int most_popular = 2132019328;
        public static int pdp_thanks_feedback = 2132019900;
        public static int pdp_submit = 2132019896;
        public static int get_it_delivered_by = 2132018807;
        public static int pdp_item_aval_for = 2132019847;
        public static int add_a_protection_plan = 2132017246;
        public static int get_this_item_through_share = 2132018809;
        public static int txt_coach_mark_view_sns = 2132021107;
        public static int button_replace_bottomsheet = 2132017655;
        public static int change_customization = 2132017820;
        public static int tabby_title = 2132020847;
        public static int buy_now_pay_later_with_valu = 2132017663;
        public static int for_groceries = 2132018608;
        public static int free_installation = 2132018636;
        public static int pdp_keep_shopping = 2132019848;
        public static int save = 2132020292;
        public static int banner_bottom_sheet_txt = 2132017583;
        public static int cutoff_order_before = 2132018103;
        public static int cutoff_time_day = 2132018104;
        public static int optional_extended_warranty = 2132019664;
        public static int out_of_stock = 2132019739;
        public static int pdp_no_connection_message_text = 2132019855;
        public static int pdp_no_connection_text = 2132019856;
        public static int pdp_warranty_1_year = 2132019906;
        public static int pdp_warranty_multi_years = 2132019908;
        public static int product_warranty_content_description = 2132020017;
        public static int return_policy = 2132020244;
        public static int term_and_condition = 2132020859;
        public static int title_accidental_damage = 2132020955;
        public static int title_pdp_offers = 2132021006;
        public static int warranty = 2132021252;

        private string() {
        }
    }

    public static final class style {
        public static int blue_text_bold_button = 2132084195;
        public static int pdp_mid_rating_bar_style = 2132084376;
        public static int pdp_rating_progressbar = 2132084378;
        public static int pdp_extended_warranty = 2132084375;
        public static int pdp_bottom_sheet_dialog = 2132084373;
        public static int pdp_bottom_sheet = 2132084372;
        public static int pdp_protection_plan = 2132084377;

        private style() {
        }
    }

    public static final class integer {
        public static int five_hundred_character = 2131427347;

        private integer() {
        }
    }

    public static final class raw {
        public static int dietary_configuration = 2131951619;

        private raw() {
        }
    }

    public static final class plurals {
        public static int cutoff_minutes = 2131886084;
        public static int cutoff_hours = 2131886083;

        private plurals() {
        }
    }
}
