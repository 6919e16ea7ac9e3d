package app.galrilia;

import app.instore.payment.InStorePaymentViewModel;
import app.socket.SocketViewModel;
import com.cysanex.base.utils.BaseSharedPreferences;
import com.jalladex.carrefouruae.mobilefoodtogo.feature.FtgMainActivity;

/**
 * Members injector of FtgMainActivity's injected fields (the FTG component calls it).
 */
public final class FtgMainActivity_MembersInjector {
  private FtgMainActivity_MembersInjector() {
  }

  public static void injectSessionManager(FtgMainActivity instance, SocketViewModel sessionManager) {
    instance.socketViewModel = sessionManager;
  }

  public static void injectCartManager(FtgMainActivity instance, InStorePaymentViewModel cartManager) {
    instance.inStoreNavigationViewModel = cartManager;
  }

  public static void injectBaseSharedPreferences(FtgMainActivity instance, BaseSharedPreferences baseSharedPreferences) {
    instance.baseSharedPreferences = baseSharedPreferences;
  }
}
