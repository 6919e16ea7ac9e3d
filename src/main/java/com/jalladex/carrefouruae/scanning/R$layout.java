/*
 * Holds integer identifiers of the scanning module's layout resources. DataBinderMapperImpl keys
 * its layoutIds table on the same layout names to choose a binding class.
 */
package com.jalladex.carrefouruae.scanning;

public final class R$layout {
  public static int fragment_barcode_scanning=0x7f0d0143;

  public static int row_quantity_picker=0x7f0d038b;

  public static int scng_view_scanitem_basketcount=0x7f0d0397;

  public static int view_basket_counter=0x7f0d03db;

  public static int view_camerax_preview=0x7f0d03e1;

  public static int view_product_scanning_messages=0x7f0d041c;

  public static int view_quantity_picker=0x7f0d041e;

  public static int view_scanitem_basketcount=0x7f0d0426;

  private R$layout() {}
}
