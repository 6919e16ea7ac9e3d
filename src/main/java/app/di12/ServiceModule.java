/*
 * Turns a Retrofit instance into typed service proxies by calling retrofit.create with each API
 * interface's class. createCatalogApi is public. The other creators are package-private, so
 * outside this class only code in app.di12 can call them, such as OrderApiFactory and
 * CartApiFactory.
 */
package app.di12;

import app.remote.api.ApiInterface;
import app.remote.api.AddressApi2;
import app.remote.api.NotifyMeApi;
import com.cysanex.base.feature.address.remote.CheckPhoneNumberStatusAPI;

import api.sns.SubscriptionApi;

import delivery.api.DeliverySlotApi;

import retrofit2.Retrofit;

public class ServiceModule {

  /**
   * The given Retrofit's base URL and converters decide where the proxy's requests go and how
   * their bodies are read and written.
   */
  public ApiInterface createCatalogApi(Retrofit retrofit) {
    return retrofit.create(ApiInterface.class);
  }

    AddressApi2 createOrderApi(Retrofit retrofit) {
    return retrofit.create(AddressApi2.class);
  }

    CheckPhoneNumberStatusAPI createCheckPhoneNumberStatusApi(Retrofit retrofit) {
    return retrofit.create(CheckPhoneNumberStatusAPI.class);
  }

  DeliverySlotApi createPaymentApi(Retrofit retrofit) {
    return retrofit.create(DeliverySlotApi.class);
  }

  DeliverySlotApi createAddressApi(Retrofit retrofit) {
    return retrofit.create(DeliverySlotApi.class);
  }

  SubscriptionApi createSubscriptionApi(Retrofit retrofit) {
    return retrofit.create(SubscriptionApi.class);
  }

    NotifyMeApi createNotifyMeApi(Retrofit retrofit) {
        return retrofit.create(NotifyMeApi.class);
    }
}
