/*
 * Assigns a VoucherViewModel to the details activity's viewModel field, so that field must stay
 * non-private in this package.
 */
package com.jalladex.carrefouruae.feature.loyalty.ui.activity;

import app.coupons.VoucherViewModel;


public final class VouchersDetailsActivityMembersInjector {
  public static void injectVoucherField(VouchersDetailsActivity instance,
      VoucherViewModel voucherField) {
    instance.viewModel = voucherField;
  }
}
