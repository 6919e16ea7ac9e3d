/*
 * Keys for plural resources, read with Resources.getQuantityString and a count so the platform
 * picks the wording that fits that count.
 */
package com.teldatec.features.cart;

public final class R$plurals {
  public static int item_count_format = 0x7f12000b;

  public static int item_eligible_label = 0x7f12000c;

  public static int no_replacement_found_item = 0x7f12000f;

  public static int replacement_available_item = 0x7f120013;

  public static int shipment_from = 0x7f120014;

  public static int x_item = 0x7f120016;

  private R$plurals() {
  }
}
