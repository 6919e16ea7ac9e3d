/*
 * Holds integer identifiers of the string resources the scanning module uses: labels and messages,
 * a format string, and four preference keys for front and rear camera picture and preview sizes.
 * Each field is a resource id, not the text itself.
 */
package com.jalladex.carrefouruae.scanning;

public final class R$string {
  public static int cartButton=0x7f14024e;

  public static int ensure_barcode_position=0x7f140464;

  public static int ensure_card_position=0x7f140465;

  public static int format_int=0x7f1405bc;

  public static int pref_key_front_camera_picture_size=0x7f140b03;

  public static int pref_key_front_camera_preview_size=0x7f140b04;

  public static int pref_key_rear_camera_picture_size=0x7f140b05;

  public static int pref_key_rear_camera_preview_size=0x7f140b06;

  public static int quantity=0x7f140b51;

  public static int ready_to_scan=0x7f140b65;

  public static int start_scan=0x7f140dca;

  public static int start_scanning=0x7f140dcb;

  public static int unit_price=0x7f140fa4;

  public static int update_caps=0x7f140fa9;

  private R$string() {}
}
