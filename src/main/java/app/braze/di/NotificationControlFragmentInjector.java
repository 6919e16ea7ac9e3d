package app.braze.di;

import app.notification.NotificationSettingsViewModel;

import com.jalladex.carrefouruae.feature.braze.view.fragment.NotificationControlFragment;


public final class NotificationControlFragmentInjector {
  /**
   * Assigns the view model field directly; nothing else on the fragment is set.
   */
  public static void injectNotificationSettingViewModel(
      NotificationControlFragment notificationControlFragment,
      NotificationSettingsViewModel notificationSettingViewModel) {
    notificationControlFragment.notificationSettingViewModel = notificationSettingViewModel;
  }
}
