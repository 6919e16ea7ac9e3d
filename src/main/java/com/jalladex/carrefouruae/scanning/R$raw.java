/*
 * Holds the integer identifier of the one raw resource the scanning module uses.
 */
package com.jalladex.carrefouruae.scanning;

public final class R$raw {
  public static int scan_beep=0x7f13001f;

  private R$raw() {}
}
