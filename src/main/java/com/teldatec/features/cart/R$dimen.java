/*
 * Integer keys for dimension resources, which the platform converts to sizes for the current
 * screen when they are read.
 */
package com.teldatec.features.cart;

public final class R$dimen {
  public static int dimen_60dp = 0x7f070125;

  public static int height32 = 0x7f0701f2;

  public static int quantity_picker_height = 0x7f07059f;

  private R$dimen() {
  }
}
