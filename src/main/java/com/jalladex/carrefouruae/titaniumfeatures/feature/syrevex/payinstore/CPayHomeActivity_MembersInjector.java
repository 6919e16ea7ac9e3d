/*
 * Static setters that write each dependency straight into the activity's package-visible fields,
 * one per @Inject field. The activity component's inject call uses them, so changing an injected
 * field's name, type or visibility in the activity requires matching changes here.
 */
package com.jalladex.carrefouruae.titaniumfeatures.feature.syrevex.payinstore;

import android.content.SharedPreferences;

import app.payment.ui.PaymentCardsDialog;
import app.payment.ui.PaymentOptionsDialog;
import app.barcode.viewmodel.BarCodeViewModel;
import viewmodel.CardViewModel;

public final class CPayHomeActivity_MembersInjector {
  public static void injectHomeViewModel(CPayHomeActivity instance, BarCodeViewModel homeViewModel) {
    instance.homeViewModel = homeViewModel;
  }

  public static void injectCardViewModel(CPayHomeActivity instance, CardViewModel cardViewModel) {
    instance.cardViewModel = cardViewModel;
  }

  public static void injectLockManager(CPayHomeActivity instance, PaymentOptionsDialog lockManager) {
    instance.lockManager = lockManager;
  }

  public static void injectCardListManager(CPayHomeActivity instance,
      PaymentCardsDialog cardListManager) {
    instance.cardListManager = cardListManager;
  }

  public static void injectSharedPreferences(CPayHomeActivity instance,
      SharedPreferences sharedPreferences) {
    instance.sharedPreferences = sharedPreferences;
  }
}
