/*
 * One plurals resource ID, used to pick a string by a count; it is not
 * R$string.consignment_items_count_formatter.
 */
package com.teldatec.features.postorder;

public final class R$plurals {
  public static int consignment_items_count = 2131886082;

  private R$plurals() {
  }
}
