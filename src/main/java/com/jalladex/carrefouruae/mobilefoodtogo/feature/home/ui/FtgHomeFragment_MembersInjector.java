package com.jalladex.carrefouruae.mobilefoodtogo.feature.home.ui;

import app.socket.SocketViewModel;
import payment.viewmodel.PaymentViewModel;

/**
 * Each static method sets one field of the fragment directly.
 */
public final class FtgHomeFragment_MembersInjector {
  public static void injectSessionManager(FtgHomeFragment instance, SocketViewModel sessionManager) {
    instance.sessionManager = sessionManager;
  }

  public static void injectPaymentViewModel(FtgHomeFragment instance, PaymentViewModel paymentViewModel) {
    instance.paymentViewModel = paymentViewModel;
  }
}
