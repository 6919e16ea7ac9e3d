/*
 * Static setters that write injected dependencies straight into fields of a
 * CompleteProfileFragment, one method per field. Each method assigns its argument without any
 * check, so a null is stored as given, and a later call overwrites an earlier one.
 */
package app.login.injection2;

import app.profile.complete.CompleteProfileViewModel;

import com.jalladex.carrefouruae.feature.login.bottomsheet.CompleteProfileFragment;
import com.jalladex.carrefouruae.feature.login.viewmodel.LoginViewModel;
import com.jalladex.carrefouruae.feature.login.viewmodel.OtpViewModel;
import com.cysanex.base.utils.BaseSharedPreferences;
import com.cysanex.base.utils.Labeled;

import registration.RegistrationViewModel2;


/**
 * Has no state or instances. Because the fragment lives in another package, every field set here
 * must be public for these assignments to compile.
 */
public final class CompleteProfileFragmentMembersInjector {

    /**
     * Sets addCompleteProfileViewModel.
     */
    public static void injectAddCompleteProfileViewModel(CompleteProfileFragment completeProfileFragment, CompleteProfileViewModel completeProfileViewModel) {
        completeProfileFragment.addCompleteProfileViewModel = completeProfileViewModel;
    }

    public static void injectBaseSharedPreferences(CompleteProfileFragment completeProfileFragment, BaseSharedPreferences baseSharedPreferences) {
        completeProfileFragment.baseSharedPreferences = baseSharedPreferences;
    }

    public static void injectLoginViewModel(CompleteProfileFragment completeProfileFragment, LoginViewModel loginViewModel) {
        completeProfileFragment.loginViewModel = loginViewModel;
    }

    public static void injectOtpViewModel(CompleteProfileFragment completeProfileFragment, OtpViewModel otpViewModel) {
        completeProfileFragment.otpViewModel = otpViewModel;
    }

    /**
     * The Labeled argument is stored in the field named phoneNumberRepo.
     */
    public static void injectPhoneNumberRepo(CompleteProfileFragment completeProfileFragment, Labeled labeled) {
        completeProfileFragment.phoneNumberRepo = labeled;
    }

    /**
     * The RegistrationViewModel2 argument is stored in the field named registrationV3ViewModel.
     */
    public static void injectRegistrationV3ViewModel(CompleteProfileFragment completeProfileFragment, RegistrationViewModel2 registrationViewModel2) {
        completeProfileFragment.registrationV3ViewModel = registrationViewModel2;
    }
}
