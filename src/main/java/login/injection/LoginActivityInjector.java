/*
 * Static setters that each write one public LoginActivity field from a supplied dependency, with
 * no checks and no shared state. Every method touches a distinct field, so calls may come in any
 * order, and calling one twice replaces the earlier value.
 */
package login.injection;

import com.jalladex.carrefouruae.feature.login.view.LoginActivity;
import com.jalladex.carrefouruae.feature.login.viewmodel.LoginViewModel;
import com.cysanex.base.feature.address.viewmodel.AddressViewModel;
import com.cysanex.base.feature.featuretoggle.FeatureToggleViewModel;
import com.cysanex.base.utils.BaseSharedPreferences;

import app.analytics4.ConfigRepository;
import app.cart.viewmodel.CartViewModel;
import app.contentcards.AnalyticsTracker;
import registration.RegistrationViewModel2;


public final class LoginActivityInjector {
  public static void injectAddressViewModel(LoginActivity instance, AddressViewModel addressViewModel) {
    instance.addressViewModel = addressViewModel;
  }

  public static void injectBaseSharedPreferences(LoginActivity instance, BaseSharedPreferences baseSharedPreferences) {
    instance.baseSharedPreferences = baseSharedPreferences;
  }

  /**
   * Field names here do not always follow their types: brazeRepo holds an AnalyticsTracker,
   * guestCheckoutViewModel holds a CartViewModel and permissionHelper holds a ConfigRepository, so
   * match by type when changing the wiring.
   */
  public static void injectBrazeRepo(LoginActivity instance, AnalyticsTracker brazeRepo) {
    instance.brazeRepo = brazeRepo;
  }

  public static void injectFeatureToggleViewModel(LoginActivity instance,
      FeatureToggleViewModel featureToggleViewModel) {
    instance.featureToggleViewModel = featureToggleViewModel;
  }

  public static void injectGuestCheckoutViewModel(LoginActivity instance,
      CartViewModel guestCheckoutViewModel) {
    instance.guestCheckoutViewModel = guestCheckoutViewModel;
  }

  public static void injectLoginViewModel(LoginActivity instance, LoginViewModel loginViewModel) {
    instance.loginViewModel = loginViewModel;
  }

  public static void injectPermissionHelper(LoginActivity instance, ConfigRepository permissionHelper) {
    instance.permissionHelper = permissionHelper;
  }

  /**
   * Takes RegistrationViewModel2, the same type that OtpFragmentInjector stores as
   * registrationV3ViewModel.
   */
  public static void injectRegistrationViewModel(LoginActivity instance, RegistrationViewModel2 registrationViewModel) {
    instance.registrationViewModel = registrationViewModel;
  }
}
