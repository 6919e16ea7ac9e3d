/*
 * Holds style resource ids as static int fields on a class that cannot be instantiated, so code
 * can pass a style by name to any API that takes a style resource id. Each field is a plain,
 * non-final public static int. Its value is read from the field at run time rather than folded
 * into callers at compile time, and whatever is later assigned to it is what every reader sees.
 * Fields are listed in name order, and the numbers mostly rise with that order but not always.
 */
package com.jalladex.carrefouruae;

public final class R$style {
   /**
    * Capitalised names come first and lower-case names follow, because the list is sorted by
    * character code and upper-case letters sort before lower-case ones. The ids follow that split:
    * the capitalised block ends at 2132083870, and add_card_edit_text starts the lower-case block
    * at 2132084173.
    */
   public static int AlertDialogTheme = 2132082691;
   public static int AppTheme = 2132082704;
   /**
    * An underscore in a field name stands where the style name in resources has a dot. By the
    * well-known Android naming rule, the part before the dot is also the parent style, so
    * AppTheme_AppBarOverlay and AppTheme_PopupOverlay sit under AppTheme above.
    */
   public static int AppTheme_AppBarOverlay = 2132082705;
   public static int AppTheme_PopupOverlay = 2132082709;
   public static int CategoriesListingTabLayoutStyle = 2132083186;
   public static int CategoriesListingTabTextAppearance = 2132083187;
   public static int DefaultNumberPickerTheme = 2132083200;
   public static int DialogTheme = 2132083206;
   public static int FacebookLoginButton = 2132083241;
   public static int FilterSingleSelectionViewTheme = 2132083242;
   /**
    * FilterSingleSelectionViewTheme_CategoryLevel and _HeaderView are variants of the base theme
    * just above them. The filter_single_selection_item and filter_single_selection_tick groups
    * further down repeat the same CategoryLevel and HeaderView suffixes.
    */
   public static int FilterSingleSelectionViewTheme_CategoryLevel = 2132083243;
   public static int FilterSingleSelectionViewTheme_HeaderView = 2132083244;
   public static int GmailLoginButton = 2132083248;
   public static int MyProfileDatePickerTheme = 2132083270;
   public static int NegativeButtonStyle = 2132083271;
   public static int NoUiAppTheme = 2132083279;
   public static int PositiveButtonStyle = 2132083303;
   public static int QuantityPicker_AppBottomSheetDialogTheme = 2132083338;
   public static int QuantityPicker_AppModalStyle = 2132083339;
   public static int RoundedCornersDialog = 2132083342;
   public static int SingleDialogStyle = 2132083428;
   public static int SplashTheme = 2132083429;
   public static int SwitchColor = 2132083430;
   public static int TabLayoutStyle = 2132083432;
   public static int TabTextAppearance = 2132083433;
   public static int TextLabel = 2132083559;
   public static int Widget_Design_TabLayout = 2132083870;
   public static int add_card_edit_text = 2132084173;
   public static int add_new_card = 2132084174;
   public static int address_confirmation_text = 2132084177;
   public static int article_accordian = 2132084191;
   public static int article_count = 2132084192;
   public static int article_detail_header = 2132084193;
   public static int bottomNavActiveTextStyle = 2132084200;
   public static int bottom_sheet_header_text = 2132084203;
   public static int button_blue_create_new_my_list = 2132084218;
   public static int button_blue_without_padding = 2132084219;
   public static int cardview_myclub = 2132084230;
   public static int cashback_sticker_buy_now = 2132084236;
   public static int cashback_sticker_value_buy_now = 2132084237;
   public static int checkboxStyleFilter = 2132084240;
   public static int circleImageView = 2132084241;
   public static int cross_icon = 2132084249;
   public static int delivery_slot_home_button = 2132084251;
   public static int delivery_slot_title_big = 2132084252;
   public static int discount_label_style_buy_now = 2132084254;
   public static int edit_text_my_list = 2132084258;
   public static int edit_text_style = 2132084259;
   public static int emailButtonStyle = 2132084261;
   public static int fbt_textview_product_card_name = 2132084276;
   public static int filter_category_list_item = 2132084277;
   /**
    * filter_category_list_item_CategoryLevel_ExpandCollapseStyle nests two levels deep, so by the
    * dot rule it sits under filter_category_list_item_CategoryLevel, which in turn sits under
    * filter_category_list_item. The four ids in this group run in step from 2132084277 to
    * 2132084280.
    */
   public static int filter_category_list_item_CategoryLevel = 2132084278;
   public static int filter_category_list_item_CategoryLevel_ExpandCollapseStyle = 2132084279;
   public static int filter_category_list_item_CategoryLevel_TextStyle = 2132084280;
   public static int filter_multiple_selection_item = 2132084281;
   public static int filter_redesign_single_selection_item = 2132084283;
   public static int filter_single_selection_count = 2132084284;
   public static int filter_single_selection_item = 2132084285;
   public static int filter_single_selection_item_CategoryLevel = 2132084286;
   public static int filter_single_selection_item_HeaderView = 2132084287;
   public static int filter_single_selection_tick = 2132084288;
   public static int filter_single_selection_tick_CategoryLevel = 2132084289;
   public static int filter_single_selection_tick_HeaderView = 2132084290;
   public static int frequentBoughtButtonStyle = 2132084302;
   public static int home_section_titles = 2132084303;
   public static int home_see_all = 2132084304;
   public static int horizontal_separator = 2132084305;
   public static int input_dialog_positive_button = 2132084308;
   public static int large_rating_bar_style = 2132084310;
   public static int layout_myclub_value = 2132084311;
   public static int loginButtonStyle = 2132084312;
   public static int loyalty_layout_myclublist = 2132084313;
   public static int loyalty_list_myclub = 2132084314;
   public static int maf_logo_style = 2132084315;
   public static int myAutoCompleteTextViewStyle = 2132084320;
   public static int mySearchResult = 2132084321;
   public static int myclub_list_icon = 2132084324;
   public static int myclub_promo_text_view_pdp = 2132084333;
   public static int mylist_swipe_style = 2132084338;
   public static int myorder_detail_list_item_textview_light = 2132084339;
   public static int myorder_detail_list_item_textview_medium = 2132084340;
   public static int notify_me_email = 2132084353;
   public static int notify_me_hint_text = 2132084354;
   public static int notify_me_sold_out = 2132084355;
   public static int notify_me_sold_out_text = 2132084356;
   /**
    * The seven order_confirmation_ fields hold the consecutive ids 2132084357 to 2132084363, one
    * per field with no gap.
    */
   public static int order_confirmation_estimate_time_value_txt = 2132084357;
   public static int order_confirmation_header_txt = 2132084358;
   public static int order_confirmation_label_txt = 2132084359;
   public static int order_confirmation_payment_note_label_txt = 2132084360;
   public static int order_confirmation_points_txt = 2132084361;
   public static int order_confirmation_shipping_note_label_txt = 2132084362;
   public static int order_confirmation_value_txt = 2132084363;
   public static int payment_promo_code_description_label_txt = 2132084367;
   public static int pcard_rating_bar_style = 2132084368;
   public static int pdp_cashback_sticker = 2132084374;
   public static int pdp_mid_rating_bar_style = 2132084376;
   public static int pdp_rating_progressbar = 2132084378;
   public static int popular_solutions = 2132084381;
   public static int popular_subtitle = 2132084382;
   public static int popular_title = 2132084383;
   public static int popup_animation = 2132084384;
   public static int productImage = 2132084390;
   public static int profile_completion_progress_bar_main_text_style = 2132084391;
   public static int profile_completion_progress_bar_percentage_text_style = 2132084392;
   public static int progress_bar = 2132084394;
   public static int radioButtonStyle = 2132084395;
   public static int rating_bar_style = 2132084396;
   public static int redeem_input = 2132084397;
   /**
    * The fifteen redemption_ fields, from redemption_amount_currency to redemption_value_points,
    * hold the consecutive ids 2132084398 to 2132084412 in name order.
    */
   public static int redemption_amount_currency = 2132084398;
   public static int redemption_amount_input = 2132084399;
   public static int redemption_answers = 2132084400;
   public static int redemption_available_balance = 2132084401;
   public static int redemption_balance_error_label = 2132084402;
   public static int redemption_button = 2132084403;
   public static int redemption_change_amount_info = 2132084404;
   public static int redemption_divider = 2132084405;
   public static int redemption_enter_amount = 2132084406;
   public static int redemption_header_cancel = 2132084407;
   public static int redemption_header_myclub = 2132084408;
   public static int redemption_question = 2132084409;
   public static int redemption_questions = 2132084410;
   public static int redemption_value_money = 2132084411;
   public static int redemption_value_points = 2132084412;
   public static int review_edit_text_style = 2132084414;
   public static int review_label_style = 2132084415;
   public static int review_text_input_layout_style = 2132084416;
   public static int review_validation_text_style = 2132084417;
   public static int search_like = 2132084418;
   public static int search_sub_title = 2132084419;
   public static int search_title = 2132084420;
   public static int serviceCard = 2132084421;
   public static int shipment_title = 2132084422;
   public static int small_rating_bar_style = 2132084423;
   public static int sponsor_textview_product_name = 2132084424;
   public static int stickers_text_view_pdp = 2132084425;
   public static int style_section_title_text = 2132084428;
   public static int style_see_all_text = 2132084429;
   public static int style_toolbar_title_text = 2132084430;
   public static int switch_save_credit_card = 2132084435;
   public static int text_style_contact_us_bold_label = 2132084440;
   public static int text_view_one_lines_txt = 2132084441;
   public static int textinputedittext_contactus_messageform = 2132084442;
   public static int textinputlayout = 2132084443;
   public static int textinputlayout_contactus_messageform = 2132084444;
   public static int textview_about_warranty_bold = 2132084462;
   public static int textview_about_warranty_normal = 2132084463;
   public static int textview_error_label = 2132084464;
   public static int textview_maf_text = 2132084465;
   public static int textview_myclub_list = 2132084466;
   public static int textview_myclub_subtext = 2132084467;
   public static int textview_myclub_text = 2132084468;
   public static int textview_myclub_value = 2132084469;
   public static int textview_product_card_old_price = 2132084471;
   public static int textview_product_card_price = 2132084472;
   /**
    * textview_regular_font_address_detail and its _buy_now variant break the rising order. They
    * hold 2132084460 and 2132084461, which are below the 2132084462 of
    * textview_about_warranty_bold listed before them. Code must therefore not assume the ids are
    * sorted by field name.
    */
   public static int textview_regular_font_address_detail = 2132084460;
   public static int textview_regular_font_address_detail_buy_now = 2132084461;
   public static int textview_shopping_list_name = 2132084473;
   public static int textview_warranty_terms_and_conditions_bold = 2132084474;
   public static int textview_warranty_terms_and_conditions_normal = 2132084475;
   public static int top_article_search = 2132084479;
   public static int transfer_button = 2132084480;
   public static int transparent_activity = 2132084481;
   public static int view_similar_button_style = 2132084486;
   public static int welcome_text_customer_care = 2132084487;
   public static int welcome_user_customer_care = 2132084488;
   public static int wrap_content_width_height = 2132084490;
   public static int write_review_button_style = 2132084491;

   /**
    * The private constructor keeps the class from being instantiated; since every member is
    * static, an instance would carry nothing.
    */
   private R$style() {
   }
}
