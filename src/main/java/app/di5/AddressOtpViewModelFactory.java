/*
 * Builds AddressOtpViewModel through AddressModule from four dependencies: the Application, a
 * DataSourceProvider, and the phone-number verification and OTP verification remote interfaces.
 * The constructor stores one provider per dependency; get() resolves all four and passes them to
 * the static provideAddressOtpViewModel, which forwards them to the module and throws
 * NullPointerException if it returns null.
 */
package app.di5;

import android.app.Application;

import com.cysanex.base.feature.address.remote.AddressPhoneNumberVerification;
import com.cysanex.base.feature.address.remote.AddressVerifyOTPV3;
import com.cysanex.base.feature.address.viewmodel.AddressOtpViewModel;

import javax.inject.Provider;

public final class AddressOtpViewModelFactory implements dagger.internal.Factory<AddressOtpViewModel> {

  private final AddressModule module;
    private final Provider<Application> applicationProvider;
    /**
     * Supplies the DataSourceProvider that becomes the second argument to the module call.
     */
    private final Provider<com.cysanex.base.utils.DataSourceProvider> utilsProvider;
  private final Provider<AddressPhoneNumberVerification> phoneVerificationProvider;
    private final Provider<AddressVerifyOTPV3> verifyOtpProvider;

    /**
     * Each provider maps to one module argument: provider to the Application, provider2 to the
     * DataSourceProvider, provider3 to phone verification and provider4 to OTP verification.
     */
    public AddressOtpViewModelFactory(AddressModule addressModule, Provider<Application> provider, Provider<com.cysanex.base.utils.DataSourceProvider> provider2, Provider<AddressPhoneNumberVerification> provider3, Provider<AddressVerifyOTPV3> provider4) {
    this.module = addressModule;
        this.applicationProvider = provider;
    this.utilsProvider = provider2;
        this.phoneVerificationProvider = provider3;
    this.verifyOtpProvider = provider4;
    }

    public static AddressOtpViewModelFactory create(AddressModule addressModule, Provider<Application> provider, Provider<com.cysanex.base.utils.DataSourceProvider> provider2, Provider<AddressPhoneNumberVerification> provider3, Provider<AddressVerifyOTPV3> provider4) {
        return new AddressOtpViewModelFactory(addressModule, provider, provider2, provider3, provider4);
    }

    public static AddressOtpViewModel provideAddressOtpViewModel(AddressModule addressModule, Application application, com.cysanex.base.utils.DataSourceProvider dataSourceProvider, AddressPhoneNumberVerification addressPhoneNumberVerification, AddressVerifyOTPV3 addressVerifyOTPV3) {
        AddressOtpViewModel addressOtpViewModel = addressModule.provideAddressOtpViewModel(application, dataSourceProvider, addressPhoneNumberVerification, addressVerifyOTPV3);
        return dagger.internal.Preconditions.checkNotNullFromProvides(addressOtpViewModel);
    }

  @Override
  public AddressOtpViewModel get() {
    // Arguments are evaluated left to right, so the four providers are queried in that same order
    // before the module runs.
    return provideAddressOtpViewModel(
        module, applicationProvider.get(), utilsProvider.get(), phoneVerificationProvider.get(), verifyOtpProvider.get());
  }
}
