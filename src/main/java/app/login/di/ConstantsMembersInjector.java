/*
 * Static setters that put a MyServicesViewModel and an OtpViewModel into a ProfileFragment; they
 * keep no state, and each call simply overwrites the field with the value passed, null included.
 */
package app.login.di;

import com.jalladex.carrefouruae.feature.login.viewmodel.OtpViewModel;

import myservices.viewmodel.MyServicesViewModel;


public final class ConstantsMembersInjector {
    /**
     * Both methods write ProfileFragment fields directly.
     */
    public static void injectMyServicesViewModel(ProfileFragment profileFragment, MyServicesViewModel myServicesViewModel) {
        profileFragment.myServicesViewModel = myServicesViewModel;
    }

    public static void injectOtpViewModel(ProfileFragment profileFragment, OtpViewModel otpViewModel) {
        profileFragment.otpViewModel = otpViewModel;
    }
}
