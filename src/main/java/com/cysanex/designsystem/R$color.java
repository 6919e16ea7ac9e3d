/*
 * Holds the design system's color resource IDs as public static ints read by name; the private
 * constructor blocks instances.
 */
package com.cysanex.designsystem;

public final class R$color {
  private R$color() {}

  public static int black = 2131099709;

  public static int purple_200 = 2131100940;

  public static int purple_500 = 2131100941;

  public static int purple_700 = 2131100942;

  public static int teal_200 = 2131101377;

  public static int teal_700 = 2131101378;

  public static int white = 2131101437;
}
