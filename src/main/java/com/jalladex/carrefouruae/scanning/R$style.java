/*
 * Holds integer identifiers of the two style resources the scanning module uses.
 */
package com.jalladex.carrefouruae.scanning;

public final class R$style {
  public static int add_remove_item_small_button_style=0x7f1505cf;

  public static int picketTextView=0x7f15069b;

  private R$style() {}
}
