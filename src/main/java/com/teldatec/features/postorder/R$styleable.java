/*
 * Groups the three R$attr IDs into one array, with index fields for reading styled attribute
 * values.
 */
package com.teldatec.features.postorder;

public final class R$styleable {
  /**
   * The order is fixed: entries 0, 1 and 2 equal R$attr.appWidgetInnerRadius, appWidgetPadding and
   * appWidgetRadius, and the index fields below rely on that order.
   */
  public static int[] AppWidgetAttrs = {2130968648, 2130968649, 2130968650};

  /**
   * This field has no initializer, so Java sets it to 0. Index 0 of AppWidgetAttrs is 2130968648,
   * the same value as R$attr.appWidgetInnerRadius.
   */
  public static int AppWidgetAttrs_appWidgetInnerRadius;

  public static int AppWidgetAttrs_appWidgetPadding = 1;

  public static int AppWidgetAttrs_appWidgetRadius = 2;

  private R$styleable() {
  }
}
