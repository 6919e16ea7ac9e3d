/*
 * Passes a LandingPageModule and a Retrofit to provideAutomaticCategoriesApi and returns the
 * resulting CategoryApi after g_2.f.
 */
package app.di.providers2;

import catalog.api.CategoryApi;
import retrofit2.Retrofit;
import zn0.d_2;
import zn0.g_2;

public final class CategoryApiProvider implements d_2<CategoryApi> {
  public static CategoryApi provideCategoryApi(LandingPageModule instance, Retrofit retrofit) {
    return g_2.f(instance.provideAutomaticCategoriesApi(retrofit));
  }
}
