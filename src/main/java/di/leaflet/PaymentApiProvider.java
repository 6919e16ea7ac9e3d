package di.leaflet;

import app.remote.api.LeafletApi;

import retrofit2.Retrofit;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PaymentApiProvider implements Factory<LeafletApi> {
  /**
   * Returns the LeafletApi built by provideLeafletApi from retrofit, passed through Preconditions.checkNotNullFromProvides.
   */
  public static LeafletApi providePaymentApi(LeafletModule instance, Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(instance.provideLeafletApi(retrofit));
  }
}
