package app.braze.di;

import app.notification.NotificationSettingsViewModel;

import com.jalladex.carrefouruae.feature.braze.view.fragment.NotificationControlFragment;

import wn0.b_2;

public final class NotificationControlFragmentInjector implements b_2<NotificationControlFragment> {
  /**
   * Assigns the view model field directly; despite the method name, nothing else on the fragment
   * is set.
   */
  public static void injectPresenter(
      NotificationControlFragment notificationControlFragment,
      NotificationSettingsViewModel notificationSettingViewModel) {
    notificationControlFragment.notificationSettingViewModel = notificationSettingViewModel;
  }
}
