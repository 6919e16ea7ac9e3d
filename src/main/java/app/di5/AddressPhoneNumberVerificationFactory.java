/*
 * Supplies AddressPhoneNumberVerification by passing a Retrofit from its provider to
 * AddressModule.provideAddressPhoneNumberVerificationApi. The static method here and the module
 * method it calls have different names, so searching for one will not find the other.
 */
package app.di5;

import com.cysanex.base.feature.address.remote.AddressPhoneNumberVerification;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class AddressPhoneNumberVerificationFactory
    implements dagger.internal.Factory<AddressPhoneNumberVerification> {

  private final AddressModule module;
  private final Provider<Retrofit> retrofitProvider;

    public AddressPhoneNumberVerificationFactory(AddressModule addressModule, Provider<Retrofit> provider) {
        this.module = addressModule;
        this.retrofitProvider = provider;
    }

    public static AddressPhoneNumberVerificationFactory create(AddressModule addressModule, Provider<Retrofit> provider) {
        return new AddressPhoneNumberVerificationFactory(addressModule, provider);
    }

    public static AddressPhoneNumberVerification provideAddressPhoneNumberVerification(AddressModule addressModule, Retrofit retrofit) {
        AddressPhoneNumberVerification addressPhoneNumberVerificationApi = addressModule.provideAddressPhoneNumberVerificationApi(retrofit);
        // A null from the module becomes a NullPointerException here rather than a null handed to
        // dependents.
        return dagger.internal.Preconditions.checkNotNullFromProvides(addressPhoneNumberVerificationApi);
    }

  @Override
  public AddressPhoneNumberVerification get() {
    // The Retrofit is fetched from its provider on every get() call.
    return provideAddressPhoneNumberVerification(module, retrofitProvider.get());
  }
}
