/*
 * Two dimension resource IDs; each value is a lookup key, not a size in pixels or dp.
 */
package com.teldatec.features.postorder;

public final class R$dimen {
  public static int order_view_width_4 = 2131166549;

  public static int widget_margin = 2131166713;

  private R$dimen() {
  }
}
