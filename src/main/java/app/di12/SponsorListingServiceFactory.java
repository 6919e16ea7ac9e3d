/*
 * Hands a Retrofit to ListingModule.provideSponsorListingService and raises NullPointerException
 * if that returns null; it offers no Provider-based get().
 */
package app.di12;

import com.jalladex.carrefouruae.feature.sponsorListing.api.SponsorListingService;
import dagger.internal.Preconditions;
import retrofit2.Retrofit;

public final class SponsorListingServiceFactory {
  public static SponsorListingService provideInstance(ListingModule module,
      Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(module.provideSponsorListingService(retrofit));
  }
}
