/*
 * Holds the int resource ids of this module's colors, one static field per color name, so code can
 * refer to a color by name instead of by number.
 */
package com.jalladex.bridevik;

public final class R$color {
  public static int blue = 2131099720;
  public static int black = 2131099709;
  public static int copied_text_color = 2131100018;
  public static int coupons_title_color = 2131100019;
  public static int grey = 2131100191;
  public static int invalid_text_color = 2131100218;
  public static int light_gray = 2131100232;
  public static int orange = 2131100887;
  public static int stroke_blue = 2131101364;
  public static int textcolor_grey = 2131101391;

  /**
   * The private constructor means the class can't be instantiated from outside; it only holds ids.
   */
  private R$color() {}
}
