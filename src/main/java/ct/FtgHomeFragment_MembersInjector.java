/*
 * Static setters that assign FtgHomeFragment's sessionManager and paymentViewModel fields.
 */
package ct;

import app.socket.SocketViewModel;
import com.jalladex.carrefouruae.mobilefoodtogo.feature.home.ui.FtgHomeFragment;
import payment.viewmodel.PaymentViewModel;

/**
 * Members injector of FtgHomeFragment's injected fields (the FTG component calls it).
 */
public final class FtgHomeFragment_MembersInjector {
  /**
   * The private constructor keeps this a holder of static methods only.
   */
  private FtgHomeFragment_MembersInjector() {
  }

  /**
   * Plain field assignment with no null check, which is likewise true of the setter below.
   */
  public static void injectSessionManager(FtgHomeFragment instance, SocketViewModel sessionManager) {
    instance.sessionManager = sessionManager;
  }

  public static void injectPaymentViewModel(FtgHomeFragment instance, PaymentViewModel paymentViewModel) {
    instance.paymentViewModel = paymentViewModel;
  }
}
