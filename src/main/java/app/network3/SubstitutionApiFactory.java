/*
 * Returns the SubstitutionApi that RetrofitApiFactory.createApi builds over the given Retrofit;
 * dagger's checkNotNullFromProvides throws if that result is null.
 */
package app.network3;

import dagger.internal.Preconditions;

import app.substitution.api.SubstitutionApi;

import retrofit2.Retrofit;

/**
 * Builds a SubstitutionApi through RetrofitApiFactory.createApi.
 */
public final class SubstitutionApiFactory {
  private SubstitutionApiFactory() {
  }

  public static SubstitutionApi provideSubstitutionApi(RetrofitApiFactory instance,
      Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(instance.createApi(retrofit));
  }
}
