package com.jalladex.carrefouruae.mobilefoodtogo.feature;

import app.instore.payment.InStorePaymentViewModel;
import app.socket.SocketViewModel;
import com.cysanex.base.utils.BaseSharedPreferences;

/**
 * Each static method sets one field of the activity directly.
 */
public final class FtgMainActivity_MembersInjector {
  public static void injectSessionManager(FtgMainActivity instance, SocketViewModel socketViewModel) {
    instance.socketViewModel = socketViewModel;
  }

  public static void injectCartManager(FtgMainActivity instance,
      InStorePaymentViewModel inStoreNavigationViewModel) {
    instance.inStoreNavigationViewModel = inStoreNavigationViewModel;
  }

  public static void injectBaseSharedPreferences(FtgMainActivity instance,
      BaseSharedPreferences baseSharedPreferences) {
    instance.baseSharedPreferences = baseSharedPreferences;
  }
}
