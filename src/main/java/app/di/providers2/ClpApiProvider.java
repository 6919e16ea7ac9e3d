package app.di.providers2;

import network.api.PageComponentsApi;
import retrofit2.Retrofit;
import zn0.d_2;
import zn0.g_2;

public final class ClpApiProvider implements d_2<PageComponentsApi> {
  /**
   * This PageComponentsApi is the type that ClpUseCaseProvider and PageStructureUseCaseProvider
   * also take; it is built by providePageComponentApi.
   */
  public static PageComponentsApi provideClpApi(LandingPageModule instance, Retrofit retrofit) {
    return g_2.f(instance.providePageComponentApi(retrofit));
  }
}
