/*
 * Static setters through which the dependency graph fills an FtgMainActivity's socket, in-store
 * payment and preferences fields; each one only assigns its argument.
 */
package app.galrilia;

import app.instore.payment.InStorePaymentViewModel;
import app.socket.SocketViewModel;
import com.cysanex.base.utils.BaseSharedPreferences;
import com.jalladex.carrefouruae.mobilefoodtogo.feature.FtgMainActivity;

/**
 * Members injector of FtgMainActivity's injected fields (the FTG component calls it).
 */
public final class FtgMainActivity_MembersInjector {
  /**
   * The constructor is private, so only the static methods are used and no instance is made.
   */
  private FtgMainActivity_MembersInjector() {
  }

  /**
   * The activity's fields are written directly from another package, so they must be public.
   */
  public static void injectSocketViewModel(FtgMainActivity instance, SocketViewModel socketViewModel) {
    instance.socketViewModel = socketViewModel;
  }

  public static void injectInStoreNavigationViewModel(FtgMainActivity instance, InStorePaymentViewModel inStoreNavigationViewModel) {
    instance.inStoreNavigationViewModel = inStoreNavigationViewModel;
  }

  public static void injectBaseSharedPreferences(FtgMainActivity instance, BaseSharedPreferences baseSharedPreferences) {
    instance.baseSharedPreferences = baseSharedPreferences;
  }
}
