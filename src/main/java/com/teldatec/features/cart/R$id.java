/*
 * Holds integer view IDs that cart layouts assign to their views and that code passes to
 * findViewById to get those views back. A lookup returns null when the current view tree holds no
 * view with that ID, so an ID from one layout used against another yields null rather than an
 * error. The fields are static, not final, so they are not compile-time constants and cannot be
 * switch case labels.
 */
package com.teldatec.features.cart;

public final class R$id {
  public static int bottom_sheet = 0x7f0a01b5;

  public static int btn_delete = 0x7f0a01f5;

  public static int btn_dismiss = 0x7f0a01f6;

  public static int button_now_checkout = 0x7f0a024f;

  public static int button_proceed_checkout = 0x7f0a0253;

  /**
   * cartViewItemBkg uses camelCase unlike most neighbours; Java matches field names exactly, so
   * references must copy this spelling.
   */
  public static int cartViewItemBkg = 0x7f0a02a5;

  public static int cl_cart_card = 0x7f0a02f4;

  public static int constraintLayout3 = 0x7f0a03b6;

  public static int container = 0x7f0a03c7;

  public static int delivery_eligibility_tv = 0x7f0a0468;

  public static int footer_container = 0x7f0a05ba;

  public static int header_container = 0x7f0a067f;

  public static int img_selector = 0x7f0a0703;

  public static int info_substitution_tnc = 0x7f0a070f;

  public static int items_count_textview = 0x7f0a073a;

  public static int ivSellerName = 0x7f0a074c;

  public static int iv_nowLogo = 0x7f0a0785;

  public static int iv_product_icon = 0x7f0a0789;

  /**
   * Decrease and increase controls sit one key apart, 0x7f0a078f and 0x7f0a0790; the step from 8f
   * to 90 is ordinary hex carry, not a gap.
   */
  public static int iv_quantity_decrease = 0x7f0a078f;

  public static int iv_quantity_increase = 0x7f0a0790;

  public static int link_to_seller_page = 0x7f0a0835;

  public static int list_cart_entry = 0x7f0a0838;

  public static int ll_cart_product_details = 0x7f0a0858;

  public static int ll_quantity_update = 0x7f0a087a;

  public static int ll_swipe_delete = 0x7f0a0887;

  public static int lytCarrefourSeller = 0x7f0a08b1;

  public static int lyt_buyMoreSaveMore = 0x7f0a08b3;

  public static int lyt_soldBy = 0x7f0a08ba;

  public static int now_message_section = 0x7f0a09b5;

  /**
   * A key picks a view only by value; if two views in one tree share an ID, findViewById returns
   * whichever it reaches first in its traversal.
   */
  public static int progress_cart_quantity = 0x7f0a0b54;

  public static int rl_extended_warranty = 0x7f0a0c05;

  public static int rv_quantity_list = 0x7f0a0c4e;

  public static int shipment_checkbox = 0x7f0a0cdb;

  public static int shipment_name_textview = 0x7f0a0cde;

  public static int substitution_container = 0x7f0a0d68;

  public static int substitution_inner_container = 0x7f0a0d69;

  public static int switch_substitution = 0x7f0a0d7b;

  public static int text_view_now_checkout = 0x7f0a0e14;

  public static int total_price_shipment_textview = 0x7f0a0ef1;

  public static int tvSellerName = 0x7f0a0f42;

  public static int tv_add_change_extended_warranty = 0x7f0a0f64;

  public static int tv_approx_usd = 0x7f0a0f73;

  public static int tv_buyMoreSaveMoreAdd = 0x7f0a0f82;

  public static int tv_buyMoreSaveMoreDesc = 0x7f0a0f83;

  public static int tv_cart_entry_currency = 0x7f0a0f8e;

  public static int tv_cart_entry_old_price = 0x7f0a0f8f;

  public static int tv_cart_entry_price = 0x7f0a0f90;

  public static int tv_delivery_disclaimer = 0x7f0a0faf;

  public static int tv_extended_warranty_price = 0x7f0a0fcd;

  public static int tv_extended_warranty_title = 0x7f0a0fce;

  public static int tv_incl_vat = 0x7f0a0fe9;

  public static int tv_itemCount = 0x7f0a0ff2;

  /**
   * tv_nowLine1 and tv_nowLine2 are distinct keys, 0x7f0a101c and 0x7f0a101d, each bound to its
   * own view.
   */
  public static int tv_nowLine1 = 0x7f0a101c;

  public static int tv_nowLine2 = 0x7f0a101d;

  public static int tv_price = 0x7f0a1035;

  public static int tv_product_name = 0x7f0a1036;

  public static int tv_quantity = 0x7f0a1040;

  public static int tv_quantity_text = 0x7f0a1042;

  public static int tv_substitutionTitle = 0x7f0a10a7;

  public static int tv_subtotal_label = 0x7f0a10a8;

  public static int tv_subtotal_price = 0x7f0a10a9;

  public static int tv_total_items = 0x7f0a10b7;

  public static int tv_unitType = 0x7f0a10ba;

  public static int tv_update = 0x7f0a10bb;

  public static int view_cart_icon_bg = 0x7f0a1125;

  public static int view_line = 0x7f0a112c;

  public static int view_product_icon = 0x7f0a113c;

  public static int view_title = 0x7f0a1157;

  /**
   * Private so no instance exists; the class serves only as a namespace.
   */
  private R$id() {
  }
}
