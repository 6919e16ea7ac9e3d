/*
 * Holds integer identifiers of the two dimension resources the scanning module uses.
 */
package com.jalladex.carrefouruae.scanning;

public final class R$dimen {
  public static int quantity_picker_height=0x7f07059f;

  public static int scan_button_size=0x7f0705b1;

  private R$dimen() {}
}
