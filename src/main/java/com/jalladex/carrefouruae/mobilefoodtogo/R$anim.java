/*
 * Holds the integer IDs of four animation resources, read at runtime; the private constructor
 * blocks instantiation.
 */
package com.jalladex.carrefouruae.mobilefoodtogo;

public final class R$anim {
  public static int ftg_slide_in_left = 0x7f010022;

  public static int ftg_slide_in_right = 0x7f010023;

  public static int ftg_slide_out_left = 0x7f010024;

  public static int ftg_slide_out_right = 0x7f010025;

  private R$anim() {}
}
