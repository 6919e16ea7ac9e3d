/*
 * Offers only the static step that passes a Retrofit to ListingModule.provideCategoryServiceV4Api
 * and rejects a null CategoryApi with NullPointerException.
 */
package app.di12;

import dagger.internal.Preconditions;
import network.api2.CategoryApi;
import retrofit2.Retrofit;

public final class SponsorApiFactory {
  public static CategoryApi provideInstance(ListingModule module, Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(module.provideCategoryServiceV4Api(retrofit));
  }
}
