/*
 * Maps raw resource names to integer IDs under the high half 0x7f13. The ID lets code open the raw
 * file through the platform's resource APIs, but the field holds no file content. Values rise in
 * name order with gaps, from 0x0000 to 0x002b.
 */
package com.jalladex.carrefouruae.mobilefoodtogo;

public final class R$raw {
  public static int being_prepared = 0x7f130000;

  public static int cart_api_response = 0x7f130001;

  public static int ftg_more_screen_response = 0x7f13000f;

  public static int ftg_product_response = 0x7f130010;

  /**
   * Indices jump from 0x0010 to 0x0014 here, and later from 0x0019 to 0x001b, so fields cannot be
   * located by counting.
   */
  public static int mftg_instruction_one_female = 0x7f130014;

  public static int mftg_instruction_one_male = 0x7f130015;

  public static int mftg_instruction_three_female = 0x7f130016;

  public static int mftg_instruction_three_male = 0x7f130017;

  public static int mftg_instruction_two = 0x7f130018;

  public static int mftg_kitchen_closed = 0x7f130019;

  public static int order_closed = 0x7f13001b;

  public static int ready_to_pick = 0x7f13001e;

  public static int wait_cooking = 0x7f13002b;

  private R$raw() {}
}
