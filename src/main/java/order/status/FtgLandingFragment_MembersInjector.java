/*
 * Static setters that write the landing fragment's injected fields directly, so those fields must
 * be reachable from this class. Each setter only stores its argument, with no null check, and no
 * setter depends on another, so the order of the calls does not matter.
 */
package order.status;

import app.socket.SocketViewModel;
import com.cysanex.base.utils.BaseSharedPreferences;
import com.cysanex.base.viewmodel.LocationPermissionViewModel;
import com.jalladex.carrefouruae.mobilefoodtogo.feature.landing.ui.FtgLandingFragment;
import dashboard.moreoptions.MoreOptionsViewModel;

/**
 * Members injector of FtgLandingFragment's injected fields (the FTG component calls it).
 */
public final class FtgLandingFragment_MembersInjector {
  /**
   * The private constructor means only the static methods are used.
   */
  private FtgLandingFragment_MembersInjector() {
  }

  public static void injectPermissionVM(FtgLandingFragment instance, LocationPermissionViewModel permissionVM) {
    instance.permissionVM = permissionVM;
  }

  public static void injectSocketViewModel(FtgLandingFragment instance, SocketViewModel socketViewModel) {
    instance.socketViewModel = socketViewModel;
  }

  public static void injectFtgMoreViewModel(FtgLandingFragment instance, MoreOptionsViewModel ftgMoreViewModel) {
    instance.ftgMoreViewModel = ftgMoreViewModel;
  }

  public static void injectBaseSharedPreferences(FtgLandingFragment instance, BaseSharedPreferences baseSharedPreferences) {
    instance.baseSharedPreferences = baseSharedPreferences;
  }
}
