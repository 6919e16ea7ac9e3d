/*
 * Three attribute resource IDs, whose values also appear, in the same order, in the
 * R$styleable.AppWidgetAttrs array.
 */
package com.teldatec.features.postorder;

public final class R$attr {
  public static int appWidgetInnerRadius = 2130968648;

  public static int appWidgetPadding = 2130968649;

  public static int appWidgetRadius = 2130968650;

  private R$attr() {
  }
}
