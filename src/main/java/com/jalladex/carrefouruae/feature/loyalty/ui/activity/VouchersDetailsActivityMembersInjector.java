package com.jalladex.carrefouruae.feature.loyalty.ui.activity;

import app.coupons.VoucherViewModel;

import injection.Injector;

/**
 * Same field injection as for VouchersActivity: assigns the shared VoucherViewModel to the details
 * activity's viewModel.
 */
public final class VouchersDetailsActivityMembersInjector implements Injector<VouchersDetailsActivity> {
  public static void injectVoucherField(VouchersDetailsActivity instance,
      VoucherViewModel voucherField) {
    instance.viewModel = voucherField;
  }
}
