/*
 * Static helper that asks PostOrderSubstitutionModule for a SubstitutionApi built from the given
 * Retrofit, and throws through Dagger's Preconditions if the module returns null.
 */
package postorder.substitution.di;

import substitutiondi.PostOrderSubstitutionModule;
import dagger.internal.Preconditions;

import substitution.SubstitutionApi;

import retrofit2.Retrofit;

public final class ApiServiceFactory {
  public static SubstitutionApi provideSubstitutionApi(
      PostOrderSubstitutionModule module, Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(module.provideSubstitutionApi(
        retrofit));
  }
}
