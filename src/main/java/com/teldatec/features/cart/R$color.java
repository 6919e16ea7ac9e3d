/*
 * Integer keys for cart color resources; the platform resolves each key to an actual color at run
 * time.
 */
package com.teldatec.features.cart;

public final class R$color {
  public static int light_gray = 0x7f060248;

  public static int quantity_picker_border = 0x7f06051c;

  public static int quantity_picker_selector = 0x7f06051d;

  public static int redemption_cancel_header = 0x7f060685;

  private R$color() {
  }
}
