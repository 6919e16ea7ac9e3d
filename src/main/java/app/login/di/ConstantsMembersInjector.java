package app.login.di;

import com.jalladex.carrefouruae.feature.login.viewmodel.OtpViewModel;

import myservices.viewmodel.MyServicesViewModel;

import wn0.b_2;

public final class ConstantsMembersInjector implements b_2<ProfileFragment> {
    /**
     * Despite its name, this sets myServicesViewModel. Both methods write ProfileFragment fields
     * directly.
     */
    public static void injectNavigator(ProfileFragment profileFragment, MyServicesViewModel myServicesViewModel) {
        profileFragment.myServicesViewModel = myServicesViewModel;
    }

    public static void injectViewModel(ProfileFragment profileFragment, OtpViewModel otpViewModel) {
        profileFragment.otpViewModel = otpViewModel;
    }
}
