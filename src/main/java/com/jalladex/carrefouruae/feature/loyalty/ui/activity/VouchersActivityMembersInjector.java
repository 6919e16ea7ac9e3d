/*
 * Assigns a VoucherViewModel to the activity's viewModel field, so that field must stay
 * non-private in this package.
 */
package com.jalladex.carrefouruae.feature.loyalty.ui.activity;

import app.coupons.VoucherViewModel;


public final class VouchersActivityMembersInjector {
  public static void injectVoucherField(VouchersActivity instance, VoucherViewModel voucherField) {
    instance.viewModel = voucherField;
  }
}
