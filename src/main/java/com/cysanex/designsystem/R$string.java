/*
 * Holds the string resource ID for the app name.
 */
package com.cysanex.designsystem;

public final class R$string {
  private R$string() {}

  public static int app_name = 2132017469;
}
