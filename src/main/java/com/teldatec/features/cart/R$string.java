/*
 * Provides integer keys for the cart feature's text resources. Code passes a key to getString or a
 * similar call, and the platform returns the text for the device's current locale, so one key
 * covers every translation. A key whose resource is absent at run time makes the lookup throw
 * Resources.NotFoundException. Fields are static but not final, so they are read at run time
 * rather than inlined and cannot serve as switch case labels; the private constructor keeps the
 * class free of instances.
 */
package com.teldatec.features.cart;

public final class R$string {
  /**
   * Dont_Change and dont_change further down are different fields with different keys, 0x7f140003
   * and 0x7f14043a, because Java names are case-sensitive; pick the one whose resource is meant.
   */
  public static int Dont_Change = 0x7f140003;

  /**
   * add, add_label and add_promo are three separate resources; even if their texts read alike,
   * changing one key's text leaves the other two untouched.
   */
  public static int add = 0x7f14005a;

  public static int add_address_cart = 0x7f140060;

  public static int add_address_dialog_content = 0x7f140061;

  public static int add_address_dialog_title = 0x7f140062;

  public static int add_extended_warranty = 0x7f14007a;

  public static int add_label = 0x7f140081;

  public static int add_promo = 0x7f14008a;

  public static int add_to_card_and_countinue = 0x7f14008e;

  public static int add_warranty = 0x7f140096;

  public static int add_your_favourite_items_to_your_cart = 0x7f140098;

  public static int all_done_text_promotion = 0x7f140124;

  /**
   * getString(id) with no extra arguments returns the stored text unchanged, placeholders
   * included; only the overload that takes format arguments fills them, so keep argument count and
   * types in step with the resource text.
   */
  public static int all_fixed_amount_discount_format = 0x7f140125;

  public static int all_shipments_meet_minimum_spend_amount = 0x7f140127;

  public static int allow_grocery_text = 0x7f140129;

  public static int allow_substitution = 0x7f14012a;

  public static int applied_text = 0x7f140140;

  public static int apply_label = 0x7f140143;

  public static int apply_promocode = 0x7f140146;

  /**
   * approx and approx_x are distinct keys, 0x7f140148 and 0x7f14014a, not a base and a variant
   * that the platform switches between.
   */
  public static int approx = 0x7f140148;

  public static int approx_x = 0x7f14014a;

  /**
   * The four automation_quantity_picker keys run consecutively from 0x7f140190 to 0x7f140193.
   */
  public static int automation_quantity_picker_price_value = 0x7f140190;

  public static int automation_quantity_picker_quantity_value = 0x7f140191;

  public static int automation_quantity_picker_recycler_view = 0x7f140192;

  public static int automation_quantity_picker_update_button = 0x7f140193;

  public static int available_options = 0x7f14019b;

  public static int available_payment_methods = 0x7f14019c;

  public static int available_promotion_apologies_desc = 0x7f14019d;

  public static int available_promotions = 0x7f14019e;

  public static int balance_charged_text = 0x7f1401aa;

  public static int balance_x = 0x7f1401ab;

  public static int bank_discount_failed = 0x7f1401ac;

  public static int bin_coupon_validation_failed_error = 0x7f1401c0;

  public static int book_slot_text = 0x7f1401c4;

  public static int bulk_delete_total_selected = 0x7f1401ea;

  public static int bulk_no_item_selected = 0x7f1401eb;

  public static int bult_electronics_more_shipment = 0x7f1401ef;

  public static int bundle_saving = 0x7f1401f3;

  public static int by_kg = 0x7f140203;

  public static int cart_bulk_select_all = 0x7f140250;

  public static int cart_bulk_select_items = 0x7f140251;

  public static int cart_carrefour = 0x7f140252;

  public static int cart_coach_mark_description = 0x7f140253;

  public static int cart_coach_mark_title = 0x7f140254;

  public static int cart_delivery_fee = 0x7f140255;

  public static int cart_load_more_products = 0x7f140256;

  public static int cart_my_wishlist = 0x7f140257;

  public static int cart_oos_bottomsheet_primary_button = 0x7f140258;

  public static int cart_order_packaging = 0x7f140259;

  public static int cart_phone_number_invalid = 0x7f14025a;

  public static int cart_price = 0x7f14025b;

  public static int cart_shipment_grocery = 0x7f14025d;

  public static int cart_shipment_non_food = 0x7f14025e;

  /**
   * cart_subtotal, sub_total and subtotal are three keys, 0x7f14025f, 0x7f140e41 and 0x7f140e60;
   * the resource system never substitutes one for another.
   */
  public static int cart_subtotal = 0x7f14025f;

  public static int cashback_currency = 0x7f140268;

  public static int cashback_label = 0x7f14026c;

  /**
   * change, change_label and change_currency are separate keys, 0x7f140298, 0x7f14029e and
   * 0x7f14029b; values here rise in the alphabetical order of the names, so change_currency's key
   * falls between the other two.
   */
  public static int change = 0x7f140298;

  public static int change_currency = 0x7f14029b;

  public static int change_delivery_method_for_this_shipment = 0x7f14029d;

  public static int change_label = 0x7f14029e;

  public static int change_slot_at_checkout = 0x7f1402a3;

  public static int change_store_oos_title = 0x7f1402a4;

  public static int change_to_click_n_collect = 0x7f1402a5;

  public static int change_to_scheduled_delivery = 0x7f1402a6;

  /**
   * checkout_all, checkout_all_button_text and checkout_all_cta occupy the consecutive keys
   * 0x7f1402b2 to 0x7f1402b4, each with its own text.
   */
  public static int checkout_all = 0x7f1402b2;

  public static int checkout_all_button_text = 0x7f1402b3;

  public static int checkout_all_cta = 0x7f1402b4;

  public static int checkout_button_text = 0x7f1402b5;

  public static int checkout_now = 0x7f1402bb;

  public static int choose_replacements = 0x7f1402c3;

  public static int choose_store = 0x7f1402c4;

  public static int click_collect_shipment = 0x7f1402cc;

  public static int cnc_label = 0x7f1402d5;

  public static int cnc_warning_label = 0x7f1402d6;

  public static int cod_handling_label = 0x7f1402db;

  public static int code_applied = 0x7f1402dc;

  public static int collection_slot_for_groceries = 0x7f1402e2;

  public static int confirmation = 0x7f140328;

  public static int coupon_validation_failed_error = 0x7f140364;

  public static int currency_approx_text = 0x7f1403a5;

  public static int current_balance_label = 0x7f1403ac;

  public static int currently_selected_store = 0x7f1403af;

  public static int date_and_time = 0x7f1403c4;

  public static int default_expired_card_error = 0x7f1403d9;

  /**
   * Views can take these keys directly, for example TextView.setText(int), which resolves the text
   * itself, so no getString call is needed there.
   */
  public static int delete = 0x7f1403df;

  public static int delivery_cost = 0x7f1403fc;

  public static int delivery_fee_amount = 0x7f1403fe;

  public static int delivery_fees_cart_disclaimer = 0x7f140402;

  public static int delivery_package_fee = 0x7f140404;

  public static int delivery_plus_surcharge = 0x7f140405;

  public static int delivery_slot_day_time_text = 0x7f140409;

  public static int delivery_slot_expired = 0x7f14040a;

  public static int delivery_to_address = 0x7f140411;

  public static int delivery_type_selector = 0x7f140413;

  public static int discount_code_text = 0x7f140428;

  public static int discount_failed = 0x7f14042b;

  public static int discounts_label = 0x7f14042f;

  public static int dont_change = 0x7f14043a;

  public static int driver_tip_description = 0x7f14043e;

  public static int edit = 0x7f14044b;

  public static int empty_cart_message_one = 0x7f14045c;

  public static int enter_code = 0x7f14046a;

  public static int enter_promocode = 0x7f140474;

  public static int enter_your_voucher_code = 0x7f140478;

  public static int error_address_invalid_lat_long = 0x7f1404d1;

  public static int error_address_not_exist = 0x7f1404d2;

  public static int error_delete_in_cart = 0x7f1404d8;

  public static int error_update_to_cart = 0x7f140508;

  public static int estimated_bags_boxes_needed = 0x7f140515;

  public static int expired_card_date = 0x7f140553;

  public static int express_checkout_button = 0x7f140560;

  public static int extended_warranty_added_label = 0x7f140569;

  public static int extended_warranty_added_label_not_added = 0x7f14056a;

  public static int extended_warranty_change_text = 0x7f14056b;

  public static int fees = 0x7f140589;

  public static int fewer_package_refund_message = 0x7f14058b;

  public static int food_under_threshold = 0x7f1405ae;

  public static int from_available_offers_text = 0x7f1405d3;

  public static int fully_booked_label = 0x7f140656;

  public static int generic_under_threshold = 0x7f14066f;

  public static int go_bagless = 0x7f140689;

  public static int good_news_name_message = 0x7f14068e;

  public static int got_it_label = 0x7f140697;

  public static int hide_details = 0x7f1406ad;

  public static int hide_text = 0x7f1406af;

  /**
   * incl_vat and vat_incl, further down at 0x7f140fc7, are unrelated keys despite using the same
   * words; each reads its own text.
   */
  public static int incl_vat = 0x7f1406f8;

  public static int item = 0x7f140728;

  public static int items_count = 0x7f14074c;

  public static int items_in_your_order_x = 0x7f14074f;

  public static int keep_shopping = 0x7f14075a;

  public static int kg_item = 0x7f14075d;

  public static int label_back = 0x7f140766;

  public static int label_balance_available = 0x7f140767;

  public static int label_redeem = 0x7f14077b;

  public static int label_standard_delivery = 0x7f140783;

  /**
   * loader_title_1 and loader_title_2 are consecutive keys, 0x7f1407aa and 0x7f1407ab; reach each
   * by its field name, since this class promises nothing about key spacing.
   */
  public static int loader_title_1 = 0x7f1407aa;

  public static int loader_title_2 = 0x7f1407ab;

  public static int looking_for_something = 0x7f1407c9;

  public static int loyality_discount_label = 0x7f1407ca;

  public static int loyalty_payment_paid_by_myclub_pts = 0x7f1407ce;

  public static int loyalty_redemption_title = 0x7f1407d0;

  public static int masked_card_number_small = 0x7f140824;

  public static int minimum_spend_x_required = 0x7f14084e;

  public static int move_to_cnc = 0x7f140881;

  public static int move_to_now = 0x7f140882;

  public static int move_to_standard = 0x7f140883;

  public static int my_club_label = 0x7f1408e4;

  public static int myclub_redemption_format = 0x7f140906;

  public static int no_address = 0x7f140937;

  public static int no_bag_description = 0x7f140938;

  public static int no_delivery_slot_available = 0x7f140941;

  public static int no_go_back = 0x7f140945;

  /**
   * now_delivery_X ends in an uppercase X, unlike the lowercase _x endings elsewhere; the field
   * must be written exactly so.
   */
  public static int now_delivery_X = 0x7f140984;

  public static int now_in_x = 0x7f140987;

  public static int now_service_fee = 0x7f14098c;

  public static int now_shipment_delivery_sub_title = 0x7f14098e;

  public static int now_to_cnc_note = 0x7f140992;

  public static int off_on_order = 0x7f1409a1;

  /**
   * one_year_ew, two_year_ew and three_year_ew get keys 0x7f1409ae, 0x7f140f6c and 0x7f140ecc, in
   * name order rather than by the number in the name, so code that picks among them by a number
   * cannot compute the key and has to list the three fields.
   */
  public static int one_year_ew = 0x7f1409ae;

  public static int only_one_discount_desc = 0x7f1409b4;

  /**
   * The three oos_bottom_sheet_sub_title keys run from 0x7f1409b6 to 0x7f1409b8 and are separate
   * texts; each is loaded on its own.
   */
  public static int oos_bottom_sheet_sub_title1 = 0x7f1409b6;

  public static int oos_bottom_sheet_sub_title2 = 0x7f1409b7;

  public static int oos_bottom_sheet_sub_title3 = 0x7f1409b8;

  public static int oos_info_delivery_fee = 0x7f1409b9;

  public static int order_again = 0x7f1409d4;

  public static int order_being_processed_message = 0x7f1409d8;

  public static int order_confirmation = 0x7f1409da;

  public static int order_confirmation_sent_to = 0x7f1409e2;

  public static int order_confirmed = 0x7f1409e3;

  public static int order_details_label = 0x7f1409eb;

  public static int order_number = 0x7f1409f5;

  public static int order_substitution = 0x7f140a07;

  public static int order_substitution_message = 0x7f140a08;

  public static int order_summary = 0x7f140a09;

  public static int out_of_stock = 0x7f140a1b;

  public static int out_of_stock_normal_case = 0x7f140a1d;

  public static int packaging_fees = 0x7f140a21;

  public static int packaging_option = 0x7f140a22;

  public static int packaging_title = 0x7f140a23;

  public static int partial_redeem_label = 0x7f140a2d;

  public static int pay_in_other_currencies = 0x7f140a39;

  public static int payment_being_processed = 0x7f140a42;

  public static int payment_methods = 0x7f140a4f;

  public static int payment_process_notification_message = 0x7f140a54;

  public static int payment_processed = 0x7f140a55;

  public static int place_order = 0x7f140ada;

  public static int place_order_label = 0x7f140adb;

  public static int please_note_label = 0x7f140ae9;

  public static int please_select_items_desc = 0x7f140aec;

  public static int points_earned_label = 0x7f140afe;

  public static int processing_your_order_confirmation_label = 0x7f140b1e;

  public static int processing_your_order_title = 0x7f140b1f;

  public static int product_discount_percentage = 0x7f140b24;

  public static int product_fixed_discount_label_format = 0x7f140b25;

  public static int promo_applied_text = 0x7f140b35;

  public static int promocode_description = 0x7f140b39;

  public static int qcomm_in_x = 0x7f140b40;

  public static int qelec_in_x = 0x7f140b43;

  public static int quantity = 0x7f140b51;

  /**
   * quantity_type_format and the four scalable and non-scalable keys after it fill 0x7f140b56 to
   * 0x7f140b5a. The _rtl keys are ordinary separate resources, each one above its plain partner,
   * so the platform does not pick them by layout direction; calling code has to choose which key
   * to pass.
   */
  public static int quantity_type_format = 0x7f140b56;

  public static int quantity_type_non_scalable = 0x7f140b57;

  public static int quantity_type_non_scalable_rtl = 0x7f140b58;

  public static int quantity_type_scalable = 0x7f140b59;

  public static int quantity_type_scalable_rtl = 0x7f140b5a;

  /**
   * Text resources may contain markup; getText(id) keeps its styling as a CharSequence, while
   * getString(id) returns a plain String without it.
   */
  public static int read_about_fees = 0x7f140b63;

  public static int redeem_all_label = 0x7f140b6e;

  public static int redeemed_x = 0x7f140b74;

  public static int refresh = 0x7f140b98;

  public static int remove = 0x7f140bd7;

  public static int remove_all_items = 0x7f140bd9;

  public static int remove_promo_code = 0x7f140bdb;

  public static int replace_with = 0x7f140be1;

  public static int reserve_delivery_slot_text = 0x7f140beb;

  /**
   * s_Basket keeps an uppercase letter after the prefix; Java field lookup is exact, so s_basket
   * would not compile against this class.
   */
  public static int s_Basket = 0x7f140c42;

  public static int saving_x = 0x7f140c58;

  public static int schedule_your_delivery = 0x7f140c8d;

  public static int scheduled_shipment = 0x7f140c90;

  public static int secure_payments_with = 0x7f140cf0;

  public static int select_currency_for_purchase = 0x7f140cf8;

  public static int select_store = 0x7f140d01;

  public static int select_voucher = 0x7f140d04;

  public static int selected_store_label = 0x7f140d0c;

  public static int share_discount_payment_type = 0x7f140d20;

  public static int share_points_available = 0x7f140d25;

  public static int share_points_label = 0x7f140d27;

  public static int shipment_details = 0x7f140d33;

  public static int shipment_number_from_count = 0x7f140d36;

  /**
   * If this text uses positional specifiers such as %1$s and %2$s, each number fixes which
   * argument fills it, so a translation may reorder them while the call keeps one argument order.
   */
  public static int shipment_number_x_x = 0x7f140d37;

  public static int shipment_subtotal_label = 0x7f140d39;

  public static int shipment_total_x = 0x7f140d3c;

  public static int shipping_to = 0x7f140d3e;

  public static int show_t_and_c_text = 0x7f140d4f;

  public static int single_use_bag_description = 0x7f140d56;

  /**
   * The two single_use_bag_fee_not_calculated keys, 0x7f140d57 and 0x7f140d58, and the two
   * single_use_zero_bag keys, 0x7f140d5a and 0x7f140d5b, are independent texts; changing one
   * leaves its numbered partner as it was.
   */
  public static int single_use_bag_fee_not_calculated_description1 = 0x7f140d57;

  public static int single_use_bag_fee_not_calculated_description2 = 0x7f140d58;

  public static int single_use_zero_bag_description1 = 0x7f140d5a;

  public static int single_use_zero_bag_description2 = 0x7f140d5b;

  public static int size = 0x7f140d63;

  public static int standard_delivery_x = 0x7f140dc0;

  public static int standard_shipment_label = 0x7f140dc2;

  public static int start_shopping_text_button = 0x7f140dce;

  public static int store = 0x7f140dda;

  public static int sub_total = 0x7f140e41;

  public static int substitution_bottom_sheet = 0x7f140e55;

  public static int substitution_error_description_text = 0x7f140e56;

  public static int subtotal = 0x7f140e60;

  public static int subtotal_inc_of_vat = 0x7f140e61;

  public static int terms_and_condition = 0x7f140e7e;

  public static int terms_and_condition_details = 0x7f140e7f;

  public static int thanks_for_going_package_free = 0x7f140ec9;

  public static int three_year_ew = 0x7f140ecc;

  public static int title_driver_tips = 0x7f140eef;

  public static int title_loyality_and_discounts = 0x7f140efc;

  public static int title_promocode = 0x7f140f11;

  public static int to_redeem_x = 0x7f140f27;

  public static int total_amount_due = 0x7f140f39;

  /**
   * total_amount_due_inc_vat, total_inc_of_vat and total_incl_vat are three distinct keys at
   * 0x7f140f3a, 0x7f140f3d and 0x7f140f3f, each with its own translations.
   */
  public static int total_amount_due_inc_vat = 0x7f140f3a;

  public static int total_inc_of_vat = 0x7f140f3d;

  public static int total_incl_vat = 0x7f140f3f;

  public static int total_packaging_fee = 0x7f140f40;

  public static int total_savings = 0x7f140f42;

  public static int two_year_ew = 0x7f140f6c;

  public static int update_caps = 0x7f140fa9;

  public static int usd_to_lab_conversion = 0x7f140fb1;

  public static int use_carrefour_wallet = 0x7f140fb2;

  public static int vat_incl = 0x7f140fc7;

  /**
   * voucher_applied and x_voucher_applied, at 0x7f140fea and 0x7f141062, are distinct; the x_
   * prefix sorts after v, which puts its key later.
   */
  public static int voucher_applied = 0x7f140fea;

  public static int voucher_code = 0x7f140feb;

  public static int voucher_promocode = 0x7f140fec;

  public static int voucher_remaining_desc = 0x7f140fed;

  /**
   * The three waranty_benefit keys are consecutive, 0x7f140ff9 to 0x7f140ffb; the field names must
   * be used with this spelling.
   */
  public static int waranty_benefit_cost = 0x7f140ff9;

  public static int waranty_benefit_electrical = 0x7f140ffa;

  public static int waranty_benefit_unlimited_repairs = 0x7f140ffb;

  public static int warranty_bottom_sheet_title = 0x7f141005;

  public static int warranty_text_format_new = 0x7f14101e;

  public static int x_applied_text = 0x7f14105a;

  public static int x_by_x_redeemed = 0x7f14105b;

  /**
   * These are plain string keys, read with getString; count-driven wording comes only from keys in
   * the plurals class via getQuantityString.
   */
  public static int x_items_oos_description = 0x7f14105c;

  /**
   * Each _api_failed key sits one above its plain partner: description at 0x7f14105c and
   * 0x7f14105d, title at 0x7f14105e and 0x7f14105f. Which one shows is the caller's choice.
   */
  public static int x_items_oos_description_api_failed = 0x7f14105d;

  public static int x_items_oos_title = 0x7f14105e;

  public static int x_items_oos_title_api_failed = 0x7f14105f;

  public static int x_saved = 0x7f141060;

  public static int x_voucher_applied = 0x7f141062;

  public static int x_year = 0x7f141063;

  public static int yes_change = 0x7f141067;

  public static int you_can_pick_this_shipment_from_the_store_using = 0x7f14106b;

  public static int you_saved_x_desc = 0x7f141071;

  /**
   * your_now_shipment, your_order and your_shipment close the list at 0x7f14107e, 0x7f14107f and
   * 0x7f141086; the gap between the last two shows that consecutive fields here need not have
   * consecutive keys.
   */
  public static int your_now_shipment = 0x7f14107e;

  public static int your_order = 0x7f14107f;

  public static int your_shipment = 0x7f141086;

  /**
   * Private and empty, so no instance can be made, and every field is reached through the class
   * name.
   */
  private R$string() {
  }
}
