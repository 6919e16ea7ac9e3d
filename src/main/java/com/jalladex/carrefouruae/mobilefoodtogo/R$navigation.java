/*
 * Holds the resource ID of one navigation resource; the value is a lookup key, not the graph.
 */
package com.jalladex.carrefouruae.mobilefoodtogo;

public final class R$navigation {
  public static int ftg_main_nav = 0x7f110004;

  private R$navigation() {}
}
