/*
 * Four XML resource IDs for scene and widget-info documents, read by code that loads those XML
 * resources.
 */
package com.teldatec.features.postorder;

public final class R$xml {
  public static int express_orders_widget_scene = 2132213760;

  public static int layout_now_order_shipment_sticky_scene = 2132213766;

  public static int minimal_order_widget_info = 2132213767;

  public static int quick_links_widget_info = 2132213770;

  private R$xml() {
  }
}
