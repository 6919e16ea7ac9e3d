/*
 * Maps style resource names to integer IDs that run without gaps from 0x7f1501f4 to 0x7f1501fc,
 * one per field in name order. Each value identifies a style and holds no attributes.
 */
package com.jalladex.carrefouruae.mobilefoodtogo;

public final class R$style {
  public static int CommonStyle = 0x7f1501f4;

  public static int CommonStyle_Background = 0x7f1501f5;

  public static int CommonStyle_Background_Bold = 0x7f1501f6;

  public static int CommonStyle_Background_Medium = 0x7f1501f7;

  public static int CommonStyle_Bold = 0x7f1501f8;

  public static int CommonStyle_Medium = 0x7f1501f9;

  public static int CommonStyle_NoBackground = 0x7f1501fa;

  public static int CommonStyle_NoBackground_Bold = 0x7f1501fb;

  public static int CommonStyle_NoBackground_Medium = 0x7f1501fc;

  /**
   * A private constructor prevents instances; callers read the static, non-final fields at
   * runtime.
   */
  private R$style() {}
}
