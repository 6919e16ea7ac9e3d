/*
 * Sets the fragment's viewModel and helper fields directly, which is why both fields are
 * package-private rather than private.
 */
package com.jalladex.carrefouruae.feature.loyalty.ui.fragment;

import app.coupons.TransactionHistoryViewModel;

import com.cysanex.base.utils.BaseSharedPreferences;

public final class TransactionHistoryFragmentMembersInjector {
  public static void injectViewModel(TransactionHistoryFragment instance,
      TransactionHistoryViewModel viewModel) {
    instance.viewModel = viewModel;
  }

  public static void injectHelper(TransactionHistoryFragment instance, BaseSharedPreferences helper) {
    instance.helper = helper;
  }
}
