/*
 * Keys for layout files; LayoutInflater.inflate turns one into a view tree, whose children are
 * then found through the view IDs.
 */
package com.teldatec.features.cart;

public final class R$layout {
  public static int cart_shipment_layout = 0x7f0d00a0;

  public static int layout_quantity_picker_row = 0x7f0d02ab;

  public static int quantity_picker = 0x7f0d036d;

  public static int view_cart_footer = 0x7f0d03e2;

  public static int view_cart_item = 0x7f0d03e3;

  public static int view_now_message_section = 0x7f0d0408;

  public static int view_selection_footer = 0x7f0d0428;

  private R$layout() {
  }
}
