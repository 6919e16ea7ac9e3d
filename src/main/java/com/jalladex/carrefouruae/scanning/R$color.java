/*
 * Holds integer identifiers of the color resources the scanning module uses. Each is a resource
 * id, not a color value.
 */
package com.jalladex.carrefouruae.scanning;

public final class R$color {
  public static int black=0x7f06003d;

  public static int button_text_color=0x7f06006a;

  public static int grey=0x7f06021f;

  public static int grey_item_list=0x7f060224;

  public static int red_unknown_product=0x7f06067e;

  public static int text_black_color=0x7f0606cb;

  private R$color() {}
}
