/*
 * Holds the ID of one integer resource, not the integer value itself.
 */
package com.jalladex.carrefouruae.mobilefoodtogo;

public final class R$integer {
  public static int ftg_config_animTime = 0x7f0b0014;

  private R$integer() {}
}
