package com.jalladex.carrefouruae.mobilefoodtogo.feature.landing.ui;

import app.socket.SocketViewModel;
import com.cysanex.base.utils.BaseSharedPreferences;
import com.cysanex.base.viewmodel.LocationPermissionViewModel;
import dashboard.moreoptions.MoreOptionsViewModel;

/**
 * Each static method sets one field of the fragment directly; injectViewModelFactory fills the
 * location permission view model.
 */
public final class FtgLandingFragment_MembersInjector {
  public static void injectViewModelFactory(FtgLandingFragment instance,
      LocationPermissionViewModel permissionViewModel) {
    instance.permissionVM = permissionViewModel;
  }

  public static void injectSessionManager(FtgLandingFragment instance, SocketViewModel socketViewModel) {
    instance.socketViewModel = socketViewModel;
  }

  public static void injectMoreOptionsViewModel(FtgLandingFragment instance,
      MoreOptionsViewModel moreOptionsViewModel) {
    instance.ftgMoreViewModel = moreOptionsViewModel;
  }

  public static void injectBaseSharedPreferences(FtgLandingFragment instance,
      BaseSharedPreferences baseSharedPreferences) {
    instance.baseSharedPreferences = baseSharedPreferences;
  }
}
