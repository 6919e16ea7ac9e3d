/*
 * Holds the int resource ids of this module's layouts, with the same names that
 * DataBinderMapperImpl uses as keys in its tables.
 */
package com.jalladex.bridevik;

public final class R$layout {
  public static int fragment_referal_program = 2131558801;
  public static int fragment_referral_program_refer_friend = 2131558802;
  public static int fragment_referral_promo_codes = 2131558803;
  public static int referral_bottom_sheet_fragment = 2131559287;
  public static int referral_coupon_item = 2131559288;
  /**
   * This layout id has no entry in DataBinderMapperImpl's tables, so getDataBinder returns null
   * for it.
   */
  public static int referral_program_custom_view = 2131559289;
  public static int referral_program_page = 2131559290;

  private R$layout() {}
}
