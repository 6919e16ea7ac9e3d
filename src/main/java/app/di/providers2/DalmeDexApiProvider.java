package app.di.providers2;

import app.dalmedex.DalmeDexApi;
import retrofit2.Retrofit;
import zn0.d_2;
import zn0.g_2;

public final class DalmeDexApiProvider implements d_2<DalmeDexApi> {
  public static DalmeDexApi provideDalmeDexApi(LandingPageModule instance, Retrofit retrofit) {
    // The DalmeDexApi comes from the module's provideCategoriesApi applied to retrofit, then
    // goes through g_2.f.
    return g_2.f(instance.provideCategoriesApi(retrofit));
  }
}
