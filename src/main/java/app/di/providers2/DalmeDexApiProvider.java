package app.di.providers2;

import app.dalmedex.DalmeDexApi;
import retrofit2.Retrofit;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DalmeDexApiProvider implements Factory<DalmeDexApi> {
  public static DalmeDexApi provideDalmeDexApi(LandingPageModule instance, Retrofit retrofit) {
    // The DalmeDexApi comes from the module's provideCategoriesApi applied to retrofit, then
    // goes through Preconditions.f.
    return Preconditions.checkNotNullFromProvides(instance.provideCategoriesApi(retrofit));
  }
}
