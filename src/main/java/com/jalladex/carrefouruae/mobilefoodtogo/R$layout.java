/*
 * Maps layout resource names to integer resource IDs under the high half 0x7f0d. Each value is a
 * key for inflating or referencing a layout, not the layout's content. The ftg_ fields rise from
 * 0x01b8 in name order, followed by the view_ fields at far higher indices. The fields are
 * non-final statics, so they are read at runtime and are not compile-time constants.
 */
package com.jalladex.carrefouruae.mobilefoodtogo;

public final class R$layout {
  /**
   * Under the standard ID layout, 0x7f0d01b8 is package byte 0x7f, type byte 0x0d and entry index
   * 0x01b8. Every other field in this class keeps the same upper two bytes.
   */
  public static int ftg_activity_main = 0x7f0d01b8;

  public static int ftg_fragment_add_ons = 0x7f0d01b9;

  public static int ftg_fragment_cart = 0x7f0d01ba;

  public static int ftg_fragment_discover = 0x7f0d01bb;

  public static int ftg_fragment_home = 0x7f0d01bc;

  public static int ftg_fragment_home_shimmer = 0x7f0d01bd;

  public static int ftg_fragment_instructions = 0x7f0d01be;

  public static int ftg_fragment_intermediate = 0x7f0d01bf;

  public static int ftg_fragment_landing = 0x7f0d01c0;

  public static int ftg_fragment_map_details = 0x7f0d01c1;

  public static int ftg_fragment_more = 0x7f0d01c2;

  public static int ftg_fragment_payment_cards_list = 0x7f0d01c3;

  public static int ftg_fragment_product_list = 0x7f0d01c4;

  public static int ftg_fragment_store_listing = 0x7f0d01c5;

  /**
   * The entry index skips from 0x01c5 to 0x01c7 here, so consecutive fields are not always one
   * apart.
   */
  public static int ftg_view_bottom = 0x7f0d01c7;

  public static int ftg_view_holder_addons_header = 0x7f0d01c8;

  public static int ftg_view_holder_addons_item = 0x7f0d01c9;

  public static int ftg_view_holder_category = 0x7f0d01ca;

  public static int ftg_view_holder_hero_banner = 0x7f0d01cb;

  public static int ftg_view_holder_home = 0x7f0d01cc;

  public static int ftg_view_holder_item_category_shimmer = 0x7f0d01cd;

  public static int ftg_view_holder_last_orders = 0x7f0d01ce;

  public static int ftg_view_holder_monetization = 0x7f0d01cf;

  public static int ftg_view_holder_product = 0x7f0d01d0;

  public static int ftg_view_holder_product_shimmer = 0x7f0d01d1;

  public static int ftg_view_home_title = 0x7f0d01d2;

  public static int ftg_view_quantity = 0x7f0d01d3;

  public static int ftg_view_recycler = 0x7f0d01d4;

  public static int ftg_view_toolbar = 0x7f0d01d5;

  /**
   * The view_ fields start far above the ftg_ block at 0x03f8 and are spaced unevenly, 0x03f8,
   * 0x0411, 0x0412, 0x0413, 0x0430.
   */
  public static int view_image_inside_paragraph = 0x7f0d03f8;

  public static int view_paragraph = 0x7f0d0411;

  public static int view_paragraph_body = 0x7f0d0412;

  public static int view_paragraph_list = 0x7f0d0413;

  public static int view_single_image = 0x7f0d0430;

  /**
   * A private constructor prevents instantiation of this static-only holder.
   */
  private R$layout() {}
}
