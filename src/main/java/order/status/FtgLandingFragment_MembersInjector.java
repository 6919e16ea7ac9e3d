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
  private FtgLandingFragment_MembersInjector() {
  }

  public static void injectViewModelFactory(FtgLandingFragment instance, LocationPermissionViewModel viewModelFactory) {
    instance.permissionVM = viewModelFactory;
  }

  public static void injectSessionManager(FtgLandingFragment instance, SocketViewModel sessionManager) {
    instance.socketViewModel = sessionManager;
  }

  public static void injectMoreOptionsViewModel(FtgLandingFragment instance, MoreOptionsViewModel moreOptionsViewModel) {
    instance.ftgMoreViewModel = moreOptionsViewModel;
  }

  public static void injectBaseSharedPreferences(FtgLandingFragment instance, BaseSharedPreferences baseSharedPreferences) {
    instance.baseSharedPreferences = baseSharedPreferences;
  }
}
