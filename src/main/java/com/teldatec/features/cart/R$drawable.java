/*
 * Supplies integer keys that cart code hands to the Android resource APIs to load images, icons
 * and backgrounds. Each field is static but not final, so it is not a compile-time constant: its
 * value is read at run time instead of being copied into callers, and it cannot appear as a switch
 * case label. The private constructor leaves the class a pure holder of keys.
 */
package com.teldatec.features.cart;

public final class R$drawable {
  public static int arrows_left_right = 0x7f0805c4;

  public static int background_cart_footer = 0x7f0805cd;

  public static int background_express_button = 0x7f0805d2;

  public static int background_selection_cancel_button = 0x7f0805db;

  public static int bank_placeholder = 0x7f0805df;

  public static int bg_diagonal_line = 0x7f0805f7;

  public static int cart_recommended_product_bg_rounded_corner = 0x7f080679;

  public static int cart_selector_checkbox = 0x7f08067a;

  public static int discount_label_backround = 0x7f0806ed;

  public static int emptystate_cart = 0x7f080703;

  public static int extended_warranty_cart_bg = 0x7f080769;

  public static int ic_bag = 0x7f0808f0;

  public static int ic_bag_thin = 0x7f0808f1;

  public static int ic_bin_coupon_error = 0x7f080901;

  public static int ic_blue_dropdown = 0x7f080909;

  /**
   * The off and on checkbox icons have neighbouring keys, 0x7f080911 and 0x7f080912; refer to each
   * by its field name rather than computing one from the other.
   */
  public static int ic_bulk_delete_checkbox_off_new = 0x7f080911;

  public static int ic_bulk_delete_checkbox_on_new = 0x7f080912;

  public static int ic_carrefour_logo_shipment = 0x7f080934;

  public static int ic_cart_background_express = 0x7f08093a;

  public static int ic_cart_delete_tutorial = 0x7f08093c;

  public static int ic_cart_tutorial_close = 0x7f080940;

  public static int ic_cart_warning = 0x7f080942;

  public static int ic_change_delivery_method_bottom_sheet = 0x7f080948;

  public static int ic_checkout_maf_logo = 0x7f08095f;

  public static int ic_coupon_error = 0x7f080980;

  public static int ic_cvv_info = 0x7f080991;

  public static int ic_delete_white = 0x7f0809a0;

  public static int ic_delivery_fee = 0x7f0809a1;

  public static int ic_driver_tip = 0x7f0809ae;

  public static int ic_empty_cart = 0x7f0809bc;

  public static int ic_master_secure = 0x7f080a50;

  public static int ic_my_club_earn = 0x7f080a6e;

  public static int ic_order_confirmation = 0x7f080a99;

  public static int ic_order_confirmed = 0x7f080a9a;

  public static int ic_packaging_fee = 0x7f080aa1;

  public static int ic_pci_secure = 0x7f080ab3;

  /**
   * ic_quantity_picker_border and the selector variant below are separate drawables with keys one
   * apart, 0x7f080ad4 and 0x7f080ad5, so swapping them changes which resource loads.
   */
  public static int ic_quantity_picker_border = 0x7f080ad4;

  public static int ic_quantity_picker_border_selector = 0x7f080ad5;

  public static int ic_service_fee = 0x7f080b10;

  public static int ic_share_earn = 0x7f080b18;

  public static int ic_substitution = 0x7f080b45;

  public static int ic_total_savings = 0x7f080b54;

  public static int ic_trash = 0x7f080b56;

  public static int ic_visa_secure = 0x7f080b6e;

  public static int ic_white_minus = 0x7f080b82;

  public static int no_coupon = 0x7f080c4b;

  public static int no_voucher = 0x7f080c4d;

  public static int now_message_on_cart_bg = 0x7f080c60;

  public static int promo_success = 0x7f080ca2;

  public static int shape_rounded_corners_white_bg = 0x7f080d09;

  public static int voucher_icon = 0x7f080d45;

  /**
   * Private, so the class cannot be instantiated; all access goes through the static fields.
   */
  private R$drawable() {
  }
}
