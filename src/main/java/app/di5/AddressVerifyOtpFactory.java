/*
 * Supplies AddressVerifyOTPV3 by handing a Retrofit to AddressModule.provideAddressVerifyOtpApi;
 * get() resolves the Retrofit on each call and delegates to the static provideAddressVerifyOtp.
 */
package app.di5;

import com.cysanex.base.feature.address.remote.AddressVerifyOTPV3;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class AddressVerifyOtpFactory implements dagger.internal.Factory<AddressVerifyOTPV3> {

  private final AddressModule module;
    private final Provider<Retrofit> retrofitProvider;

  public AddressVerifyOtpFactory(AddressModule addressModule, Provider<Retrofit> provider) {
    this.module = addressModule;
    this.retrofitProvider = provider;
  }

    public static AddressVerifyOtpFactory create(AddressModule addressModule, Provider<Retrofit> provider) {
        return new AddressVerifyOtpFactory(addressModule, provider);
    }

    public static AddressVerifyOTPV3 provideAddressVerifyOtp(AddressModule addressModule, Retrofit retrofit) {
        AddressVerifyOTPV3 addressVerifyOTPV3 = addressModule.provideAddressVerifyOtpApi(retrofit);
        // Throws NullPointerException when the module returns null, so a null OTP verification
        // interface never leaves this factory.
        return dagger.internal.Preconditions.checkNotNullFromProvides(addressVerifyOTPV3);
    }

  @Override
  public AddressVerifyOTPV3 get() {
    return provideAddressVerifyOtp(module, retrofitProvider.get());
  }
}
