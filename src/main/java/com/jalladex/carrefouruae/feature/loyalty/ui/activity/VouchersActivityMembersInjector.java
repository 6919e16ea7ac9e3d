package com.jalladex.carrefouruae.feature.loyalty.ui.activity;

import app.coupons.VoucherViewModel;

import injection.Injector;

/**
 * Writes the injected VoucherViewModel straight into the activity's viewModel field, so that field
 * cannot be private.
 */
public final class VouchersActivityMembersInjector implements Injector<VouchersActivity> {
  public static void injectVoucherField(VouchersActivity instance, VoucherViewModel voucherField) {
    instance.viewModel = voucherField;
  }
}
