/*
 * Holds integer identifiers of the views declared in the scanning module's layouts, used to find
 * those views from code or bindings. The fields are static but not final, so they are not
 * compile-time constants and each value is read when accessed rather than inlined into callers.
 * The private constructor prevents instances.
 */
package com.jalladex.carrefouruae.scanning;

public final class R$id {
  public static int bottom_sheet=0x7f0a01b5;

  public static int button_scanning=0x7f0a0257;

  public static int button_start_scanning=0x7f0a025d;

  /**
   * cameraViewX and camerax_preview are two separate ids, so a lookup must use the one its layout
   * declares.
   */
  public static int cameraViewX=0x7f0a0272;

  public static int camerax_preview=0x7f0a0274;

  public static int compose_view=0x7f0a03a9;

  public static int counter_bg=0x7f0a03e9;

  public static int fr_basket_count=0x7f0a05c0;

  public static int iv_scan=0x7f0a0792;

  public static int iv_scanning=0x7f0a0795;

  public static int iv_selected_quantity=0x7f0a0799;

  public static int iv_white_scanning=0x7f0a07a8;

  public static int pb_scanning=0x7f0a0a3a;

  public static int row_picker=0x7f0a0c1b;

  public static int rv_quantity_list=0x7f0a0c4e;

  public static int scanned_state_view=0x7f0a0c6a;

  public static int total_basket_count=0x7f0a0eee;

  public static int tv_price=0x7f0a1035;

  public static int tv_quantity=0x7f0a1040;

  public static int tv_start_scan=0x7f0a1094;

  public static int tv_start_scanning=0x7f0a1095;

  public static int tv_status_msg=0x7f0a1097;

  public static int tv_unitType=0x7f0a10ba;

  public static int tv_update=0x7f0a10bb;

  public static int view_cart_count=0x7f0a1122;

  public static int view_line=0x7f0a112c;

  public static int view_readyToScan=0x7f0a113f;

  public static int view_scanning_status=0x7f0a1141;

  public static int view_title=0x7f0a1157;

  private R$id() {}
}
