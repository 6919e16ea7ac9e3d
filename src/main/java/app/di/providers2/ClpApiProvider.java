/*
 * Gets a PageComponentsApi from the module's providePageComponentApi for the given Retrofit and
 * passes it through Preconditions.checkNotNullFromProvides, which rejects a null result.
 */
package app.di.providers2;

import network.api.PageComponentsApi;
import retrofit2.Retrofit;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ClpApiProvider {
  public static PageComponentsApi provideClpApi(LandingPageModule instance, Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(instance.providePageComponentApi(retrofit));
  }
}
