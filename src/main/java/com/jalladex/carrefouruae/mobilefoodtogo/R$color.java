/*
 * Maps each color resource name to an integer resource ID, so code can look up colors by these
 * keys instead of by literal values. Every ID here starts with 0x7f06 and the values run without
 * gaps from 0x7f0601e8 to 0x7f060207, one per field. The field order follows a case-sensitive name
 * sort, so 2D2D2D comes before 2c2c2c and FFFFFF before a3000000.
 */
package com.jalladex.carrefouruae.mobilefoodtogo;

public final class R$color {
  /**
   * The fields are static but not final, so they are not constant expressions. Callers read them
   * at runtime instead of having them inlined, and they cannot serve as case labels in a switch.
   * Under the standard Android ID layout, 0x7f0601e8 splits into package byte 0x7f, type byte 0x06
   * and entry index 0x01e8.
   */
  public static int ftg_color_000000 = 0x7f0601e8;

  public static int ftg_color_000408 = 0x7f0601e9;

  public static int ftg_color_009688 = 0x7f0601ea;

  public static int ftg_color_0E5AA7 = 0x7f0601eb;

  public static int ftg_color_252525 = 0x7f0601ec;

  public static int ftg_color_262626 = 0x7f0601ed;

  public static int ftg_color_26A599 = 0x7f0601ee;

  public static int ftg_color_2D2D2D = 0x7f0601ef;

  public static int ftg_color_2c2c2c = 0x7f0601f0;

  public static int ftg_color_3172B4 = 0x7f0601f1;

  public static int ftg_color_338CCFC9 = 0x7f0601f2;

  public static int ftg_color_4D4D4D = 0x7f0601f3;

  public static int ftg_color_4D92B4D7 = 0x7f0601f4;

  public static int ftg_color_4DECECEC = 0x7f0601f5;

  public static int ftg_color_666666 = 0x7f0601f6;

  public static int ftg_color_802D2D2D = 0x7f0601f7;

  public static int ftg_color_90FFFFFF = 0x7f0601f8;

  public static int ftg_color_979797 = 0x7f0601f9;

  public static int ftg_color_A0A0A0 = 0x7f0601fa;

  public static int ftg_color_B2B2B2 = 0x7f0601fb;

  public static int ftg_color_BC1E20 = 0x7f0601fc;

  public static int ftg_color_DD2326 = 0x7f0601fd;

  public static int ftg_color_E5E5E5 = 0x7f0601fe;

  public static int ftg_color_E6E6E6 = 0x7f0601ff;

  public static int ftg_color_E6F1F4 = 0x7f060200;

  public static int ftg_color_EAEAEA = 0x7f060201;

  public static int ftg_color_ECECEC = 0x7f060202;

  public static int ftg_color_F1FAFE = 0x7f060203;

  public static int ftg_color_FAFAFA = 0x7f060204;

  public static int ftg_color_FFFFFF = 0x7f060205;

  public static int ftg_color_a3000000 = 0x7f060206;

  public static int ftg_color_f3f3f3 = 0x7f060207;

  /**
   * A private constructor keeps this holder of static fields from being instantiated.
   */
  private R$color() {}
}
