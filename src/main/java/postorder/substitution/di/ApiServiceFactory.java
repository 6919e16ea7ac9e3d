package postorder.substitution.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import substitution.SubstitutionApi;

import retrofit2.Retrofit;

public final class ApiServiceFactory implements Factory<SubstitutionApi> {
  public static SubstitutionApi provideSubstitutionApi(
      AggregatorViewModel module, Retrofit retrofit) {
    // A null API from the module throws here instead of surfacing later as a failed call.
    return Preconditions.checkNotNullFromProvides(module.provideSubstitutionApi(
        retrofit));
  }
}
