/*
 * Holds integer identifiers of the drawable resources the scanning module uses for buttons,
 * counters, quantity arrows and scanner states. Each field is a resource id passed to the
 * platform's drawable lookup, not the image itself. The private constructor keeps the class from
 * being instantiated.
 */
package com.jalladex.carrefouruae.scanning;

public final class R$drawable {
  public static int bt_cart=0x7f08064d;

  public static int bt_scan=0x7f08064e;

  public static int bt_scanning=0x7f08064f;

  public static int cart_counter_bg=0x7f080676;

  public static int ic_barcode_black=0x7f0808f5;

  public static int ic_bt_scanmore=0x7f08090f;

  public static int ic_item_added=0x7f080a1c;

  public static int ic_quantity_arrow_down=0x7f080ad3;

  public static int ic_scanner=0x7f080af2;

  public static int icon_minus_inactive=0x7f080ba2;

  public static int icon_plus_active=0x7f080ba7;

  public static int icon_plus_inactive=0x7f080ba8;

  public static int scanning_state=0x7f080cce;

  public static int scng_cart_update_msg_bg=0x7f080cd3;

  public static int scng_counter_bg=0x7f080cd4;

  public static int scng_scanner_view=0x7f080cdc;

  private R$drawable() {}
}
