/*
 * Maps view, navigation-action and destination names to integer resource IDs that share the high
 * half 0x7f0a. Values like these are the integer keys that Android view lookups and navigation
 * calls accept, so each field identifies something rather than holding data. Fields appear in
 * case-sensitive name order with rising values, but the numbering has gaps between the name
 * groups. Because the fields are static and non-final, every use reads the current field value at
 * runtime. These ints also cannot be used as switch case labels. Two names that differ only by
 * prefix, such as ftg_main_nav here and in the navigation class, are separate fields in separate
 * classes.
 */
package com.jalladex.carrefouruae.mobilefoodtogo;

public final class R$id {
  /**
   * An uppercase initial sorts before every lowercase name, so this field comes first and has the
   * lowest entry index here, 0x0010.
   */
  public static int ScanCardsForPayment = 0x7f0a0010;

  /**
   * The action_ fields take entry indices 0x0079 through 0x007f one after another, then skip to
   * 0x0084 and 0x0087. A value cannot be predicted from its position in the list.
   */
  public static int action_fragment_cards_to_fragment_add_new_card = 0x7f0a0079;

  public static int action_fragment_cart_to_fragment_payment = 0x7f0a007a;

  public static int action_fragment_cart_to_product_list_fragment = 0x7f0a007b;

  public static int action_fragment_more_to_fragment_discover = 0x7f0a007c;

  public static int action_fragment_more_to_fragment_orders = 0x7f0a007d;

  public static int action_fragment_more_to_fragment_payment_cards = 0x7f0a007e;

  public static int action_fragment_payment_to_fragment_add_new_card = 0x7f0a007f;

  public static int action_home_fragment_to_product_list_fragment = 0x7f0a0084;

  public static int action_instruction_fragment_to_landing_fragment = 0x7f0a0087;

  public static int action_landing_fragment_to_discover_flutter_fragment = 0x7f0a008a;

  public static int action_landing_fragment_to_discover_fragment = 0x7f0a008b;

  public static int action_landing_fragment_to_home_fragment = 0x7f0a008c;

  public static int action_landing_fragment_to_more_fragment = 0x7f0a008d;

  public static int action_landing_fragment_to_orders_fragment = 0x7f0a008e;

  public static int action_landing_fragment_to_payment_fragment = 0x7f0a008f;

  /**
   * Both compose_view and the later ftg_compose_view exist as distinct IDs, 0x7f0a03a9 and
   * 0x7f0a05e9, so choosing the wrong one would target a different element.
   */
  public static int compose_view = 0x7f0a03a9;

  public static int description = 0x7f0a0473;

  /**
   * From here to ftg_view_line the 94 ftg_ fields run without gaps from entry 0x05e2 to 0x063f.
   * For example, 0x063f minus 0x05e2 is 0x5d, which is 93, plus one gives 94 fields.
   */
  public static int ftg_action_ftg_fragment_add_new_card_to_scancardsforpayment = 0x7f0a05e2;

  public static int ftg_add_item_view = 0x7f0a05e3;

  public static int ftg_add_ons_fragment = 0x7f0a05e4;

  public static int ftg_add_ons_parent = 0x7f0a05e5;

  public static int ftg_bottom_view = 0x7f0a05e6;

  public static int ftg_cart_summary_layout = 0x7f0a05e7;

  public static int ftg_category_time = 0x7f0a05e8;

  public static int ftg_compose_view = 0x7f0a05e9;

  public static int ftg_dummy = 0x7f0a05ea;

  public static int ftg_edt_search = 0x7f0a05eb;

  public static int ftg_edt_search_parent = 0x7f0a05ec;

  public static int ftg_flutter_fragment_discover = 0x7f0a05ed;

  public static int ftg_fr_category = 0x7f0a05ee;

  public static int ftg_fragment_add_new_card = 0x7f0a05ef;

  public static int ftg_fragment_cart = 0x7f0a05f0;

  public static int ftg_fragment_create_basket = 0x7f0a05f1;

  public static int ftg_fragment_discover = 0x7f0a05f2;

  public static int ftg_fragment_edit_card = 0x7f0a05f3;

  public static int ftg_fragment_more = 0x7f0a05f4;

  public static int ftg_fragment_order_collection_preference = 0x7f0a05f5;

  public static int ftg_fragment_order_details = 0x7f0a05f6;

  public static int ftg_fragment_orders = 0x7f0a05f7;

  public static int ftg_fragment_payment = 0x7f0a05f8;

  public static int ftg_fragment_payment_cards = 0x7f0a05f9;

  public static int ftg_fragment_payment_to_ftg_fragment_edit_card = 0x7f0a05fa;

  public static int ftg_fragment_product_list = 0x7f0a05fb;

  public static int ftg_home_fragment = 0x7f0a05fc;

  public static int ftg_host_view_compose = 0x7f0a05fd;

  public static int ftg_instruction_fragment = 0x7f0a05fe;

  public static int ftg_iv_addons = 0x7f0a05ff;

  public static int ftg_iv_back = 0x7f0a0600;

  public static int ftg_iv_banner_img = 0x7f0a0601;

  public static int ftg_iv_category_image = 0x7f0a0602;

  public static int ftg_iv_cross = 0x7f0a0603;

  public static int ftg_iv_monetization = 0x7f0a0604;

  public static int ftg_iv_plus = 0x7f0a0605;

  public static int ftg_landing_fragment = 0x7f0a0606;

  public static int ftg_layout_rv = 0x7f0a0607;

  /**
   * The value 0x7f0a0608 is an id-type resource and differs from the navigation class's field of
   * the same name, 0x7f110004, because the type byte 0x0a is not 0x11.
   */
  public static int ftg_main_nav = 0x7f0a0608;

  public static int ftg_map_fragment = 0x7f0a0609;

  public static int ftg_map_fragment_to_store_list_fragment = 0x7f0a060a;

  public static int ftg_nav_host_fragment_container = 0x7f0a060b;

  public static int ftg_parent_banner = 0x7f0a060c;

  public static int ftg_parent_monetization = 0x7f0a060d;

  public static int ftg_payment_cards_list_binding = 0x7f0a060e;

  public static int ftg_prep_time = 0x7f0a060f;

  public static int ftg_product_card = 0x7f0a0610;

  public static int ftg_product_content_view = 0x7f0a0611;

  public static int ftg_product_cuisine = 0x7f0a0612;

  public static int ftg_product_description = 0x7f0a0613;

  public static int ftg_product_image = 0x7f0a0614;

  public static int ftg_product_image_cv = 0x7f0a0615;

  public static int ftg_product_image_iv = 0x7f0a0616;

  public static int ftg_product_name = 0x7f0a0617;

  public static int ftg_product_price = 0x7f0a0618;

  public static int ftg_product_progress_view = 0x7f0a0619;

  public static int ftg_product_qty_controller = 0x7f0a061a;

  /**
   * ftg_qty_layout and ftg_quantity_layout are two different IDs, 0x061b and 0x061c, despite the
   * similar names.
   */
  public static int ftg_qty_layout = 0x7f0a061b;

  public static int ftg_quantity_layout = 0x7f0a061c;

  /**
   * ftg_recycler_view and ftg_rv are separate IDs one entry apart, 0x061d and 0x061e.
   */
  public static int ftg_recycler_view = 0x7f0a061d;

  public static int ftg_rv = 0x7f0a061e;

  public static int ftg_search_view = 0x7f0a061f;

  public static int ftg_shimmer_view = 0x7f0a0620;

  public static int ftg_store_list_fragment = 0x7f0a0621;

  public static int ftg_store_list_to_more_fragment = 0x7f0a0622;

  public static int ftg_store_list_to_store_details_map_fragment = 0x7f0a0623;

  public static int ftg_title_view_home = 0x7f0a0624;

  public static int ftg_toolbar_binding = 0x7f0a0625;

  public static int ftg_toolbar_root = 0x7f0a0626;

  public static int ftg_tv_addons_header_sub_title = 0x7f0a0627;

  public static int ftg_tv_addons_header_title = 0x7f0a0628;

  public static int ftg_tv_addons_line = 0x7f0a0629;

  public static int ftg_tv_addons_name = 0x7f0a062a;

  public static int ftg_tv_addons_price = 0x7f0a062b;

  public static int ftg_tv_amount = 0x7f0a062c;

  public static int ftg_tv_amount_to_pay = 0x7f0a062d;

  public static int ftg_tv_at_right = 0x7f0a062e;

  public static int ftg_tv_category_name = 0x7f0a062f;

  public static int ftg_tv_category_time = 0x7f0a0630;

  public static int ftg_tv_cta = 0x7f0a0631;

  public static int ftg_tv_item_count = 0x7f0a0632;

  public static int ftg_tv_label = 0x7f0a0633;

  public static int ftg_tv_oos = 0x7f0a0634;

  public static int ftg_tv_qty_minus = 0x7f0a0635;

  public static int ftg_tv_qty_number = 0x7f0a0636;

  public static int ftg_tv_qty_plus = 0x7f0a0637;

  public static int ftg_tv_store_name = 0x7f0a0638;

  public static int ftg_tv_title = 0x7f0a0639;

  public static int ftg_tv_vat_label = 0x7f0a063a;

  public static int ftg_tv_view_cart = 0x7f0a063b;

  public static int ftg_view_as_separator = 0x7f0a063c;

  public static int ftg_view_at_right = 0x7f0a063d;

  public static int ftg_view_home_title_root = 0x7f0a063e;

  public static int ftg_view_line = 0x7f0a063f;

  /**
   * The twelve global_action_ fields run without gaps from entry 0x064f to 0x065a, in name order.
   */
  public static int global_action_add_ons_fragment = 0x7f0a064f;

  public static int global_action_cart_fragment = 0x7f0a0650;

  public static int global_action_cart_fragment_popup_to_home = 0x7f0a0651;

  public static int global_action_create_basket_api_fragment = 0x7f0a0652;

  public static int global_action_home_fragment = 0x7f0a0653;

  public static int global_action_instruction_fragment = 0x7f0a0654;

  public static int global_action_landing_fragment = 0x7f0a0655;

  public static int global_action_order_preference = 0x7f0a0656;

  public static int global_action_store_list_fragment = 0x7f0a0657;

  public static int global_action_store_list_fragment_clear_backstack = 0x7f0a0658;

  public static int global_action_summary_fragment = 0x7f0a0659;

  public static int global_action_summary_fragment_and_clear = 0x7f0a065a;

  /**
   * After the global_action_ group the indices jump widely, for example 0x065a to 0x06b2 to
   * 0x0899. The remaining fields still rise in name order up to 0x117b.
   */
  public static int image = 0x7f0a06b2;

  public static int loading_content_container = 0x7f0a0899;

  public static int mftg_bottom_paymentview = 0x7f0a08f7;

  public static int paragraph_list = 0x7f0a0a0e;

  public static int paragraph_with_list = 0x7f0a0a12;

  public static int store_list_composeview = 0x7f0a0d43;

  public static int store_map_composeview = 0x7f0a0d44;

  public static int title = 0x7f0a0ebf;

  public static int view = 0x7f0a1103;

  public static int view_user_agreement = 0x7f0a1161;

  public static int webview_save_creditcard = 0x7f0a117b;

  /**
   * A private constructor keeps the class from being instantiated.
   */
  private R$id() {}
}
