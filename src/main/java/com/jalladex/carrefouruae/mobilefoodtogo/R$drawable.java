/*
 * Maps drawable resource names to integer resource IDs that share the high half 0x7f08 and rise in
 * name order, with ftg_ names first, then ic_, paragraph_ and what_ names. The values are not
 * contiguous, so code must use the field itself rather than derive one ID from a neighbour. Every
 * value starts with byte 0x7f, so each one is a positive int. As in the sibling classes, the
 * fields are non-final and are read at runtime.
 */
package com.jalladex.carrefouruae.mobilefoodtogo;

public final class R$drawable {
  public static int ftg_checkbox_selected = 0x7f08087e;

  public static int ftg_checkbox_unselected = 0x7f08087f;

  public static int ftg_emptystate_products = 0x7f080880;

  public static int ftg_from_to_line = 0x7f080881;

  public static int ftg_gray_bg = 0x7f080882;

  public static int ftg_ic_addon_bottom_bg = 0x7f080883;

  public static int ftg_ic_address_home = 0x7f080884;

  public static int ftg_ic_address_new = 0x7f080885;

  public static int ftg_ic_address_office = 0x7f080886;

  public static int ftg_ic_back_arrow = 0x7f080887;

  public static int ftg_ic_bottom_view_bg = 0x7f080888;

  public static int ftg_ic_category_placeholder = 0x7f080889;

  public static int ftg_ic_cross = 0x7f08088a;

  public static int ftg_ic_cross_1 = 0x7f08088b;

  public static int ftg_ic_current_address = 0x7f08088c;

  public static int ftg_ic_down_arrow = 0x7f08088d;

  public static int ftg_ic_faq = 0x7f08088e;

  public static int ftg_ic_logo = 0x7f08088f;

  /**
   * The entry index skips from 0x088f to 0x0891 at this field, so adjacent fields do not always
   * differ by one.
   */
  public static int ftg_ic_map_pin = 0x7f080891;

  public static int ftg_ic_my_orders = 0x7f080892;

  public static int ftg_ic_my_orders_gray = 0x7f080893;

  public static int ftg_ic_payment_cards = 0x7f080894;

  public static int ftg_ic_product_thumbnail_placeholder = 0x7f080895;

  public static int ftg_ic_profile = 0x7f080896;

  public static int ftg_ic_search = 0x7f080897;

  public static int ftg_ic_self_pickup = 0x7f080898;

  public static int ftg_prep_time_bg = 0x7f080899;

  public static int ftg_product_addons_overlay = 0x7f08089a;

  public static int ftg_product_banner_placeholder = 0x7f08089b;

  public static int ftg_product_placeholder = 0x7f08089c;

  public static int ftg_radio_selected = 0x7f08089d;

  public static int ftg_radio_unselected = 0x7f08089e;

  public static int ftg_shape_radius_4_solid_dd2326 = 0x7f08089f;

  public static int ftg_shape_solid_ececec = 0x7f0808a0;

  public static int ftg_shape_solid_oooooo = 0x7f0808a1;

  public static int ftg_store_list_image = 0x7f0808a2;

  /**
   * The entry index jumps here from 0x08a2 to 0x08d1, and the ic_ fields that follow are spaced
   * widely, for example 0x09a8 to 0x09e6. The values still rise in name order.
   */
  public static int ic_add_item = 0x7f0808d1;

  public static int ic_dinein = 0x7f0809a4;

  public static int ic_discover = 0x7f0809a8;

  public static int ic_ftg_big_logo = 0x7f0809e6;

  public static int ic_ftg_landing_order = 0x7f0809e7;

  public static int ic_ftg_landing_order_inactive = 0x7f0809e8;

  public static int ic_more = 0x7f080a5c;

  public static int ic_non_veg = 0x7f080a84;

  public static int ic_takeaway = 0x7f080b49;

  public static int ic_veg = 0x7f080b63;

  public static int paragraph_list_bg = 0x7f080c6c;

  public static int what_is_ftg_bg = 0x7f080d47;

  /**
   * A private constructor prevents instances; all access goes through the static fields.
   */
  private R$drawable() {}
}
