package di.leaflet;

import app.remote.api.LeafletApi;

import retrofit2.Retrofit;

import zn0.d_2;
import zn0.g_2;

public final class PaymentApiProvider implements d_2<LeafletApi> {
  /**
   * Returns the LeafletApi built by provideLeafletApi from retrofit, passed through g_2.f.
   */
  public static LeafletApi providePaymentApi(LeafletModule instance, Retrofit retrofit) {
    return g_2.f(instance.provideLeafletApi(retrofit));
  }
}
