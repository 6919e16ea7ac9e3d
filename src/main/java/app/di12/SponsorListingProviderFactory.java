/*
 * Calls ListingModule.provideListingManager with no inputs and turns a null ListingManager into a
 * NullPointerException.
 */
package app.di12;

import dagger.internal.Preconditions;
import listing.ListingManager;

public final class SponsorListingProviderFactory {
  public static ListingManager provideInstance(ListingModule module) {
    return Preconditions.checkNotNullFromProvides(module.provideListingManager());
  }
}
