/*
 * Static setters fill the seven public OtpFragment fields: shared preferences, a Labeled value,
 * and the login, OTP, registration, countries and profile view models. Each setter writes straight
 * through without checks, so the order of calls does not matter and a repeated call overwrites the
 * earlier value.
 */
package login.injection;

import com.jalladex.carrefouruae.feature.login.view.OtpFragment;
import com.jalladex.carrefouruae.feature.login.viewmodel.LoginViewModel;
import com.jalladex.carrefouruae.feature.login.viewmodel.OtpViewModel;
import com.cysanex.base.utils.BaseSharedPreferences;
import com.cysanex.base.utils.Labeled;

import countries.CountriesViewModel;

import registration.RegistrationViewModel2;

import profile.viewmodel.ProfileViewModel;


/**
 * Each setter writes one OtpFragment field.
 */
public final class OtpFragmentInjector {
  /**
   * BaseSharedPreferences is also injected into LoginActivity and ReturnDetailsFragment by the
   * setters in this document.
   */
  public static void injectBaseSharedPreferences(OtpFragment instance, BaseSharedPreferences baseSharedPreferences) {
    instance.baseSharedPreferences = baseSharedPreferences;
  }

  /**
   * guestRegistrationViewModel is typed CountriesViewModel, so match by type and not by field name
   * when wiring.
   */
  public static void injectGuestRegistrationViewModel(OtpFragment instance,
      CountriesViewModel guestRegistrationViewModel) {
    instance.guestRegistrationViewModel = guestRegistrationViewModel;
  }

  public static void injectLoginViewModel(OtpFragment instance, LoginViewModel loginViewModel) {
    instance.loginViewModel = loginViewModel;
  }

  public static void injectOtpViewModel(OtpFragment instance, OtpViewModel otpViewModel) {
    instance.otpViewModel = otpViewModel;
  }

  /**
   * Takes the same Labeled type that LoginFragmentInjector stores under the same field name.
   */
  public static void injectPhoneNumberRepo(OtpFragment instance, Labeled phoneNumberRepo) {
    instance.phoneNumberRepo = phoneNumberRepo;
  }

  public static void injectRegistrationV3ViewModel(OtpFragment instance,
      RegistrationViewModel2 registrationV3ViewModel) {
    instance.registrationV3ViewModel = registrationV3ViewModel;
  }

  public static void injectUserProfileViewModel(OtpFragment instance,
      ProfileViewModel userProfileViewModel) {
    instance.userProfileViewModel = userProfileViewModel;
  }
}
