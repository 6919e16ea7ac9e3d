/*
 * Supplies a DalmeDexRepository for Dagger by handing a DalmeDexApi to the LandingPageModule and
 * null-checking what the module returns.
 */
package app.di.providers2;

import app.dalmedex.DalmeDexApi;
import app.dalmedex.DalmeDexRepository;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DalmeDexRepositoryProvider implements Factory<DalmeDexRepository> {
  /**
   * The repository is whatever provideCategoriesRepository returns for dalmeDexApi, passed
   * through Preconditions.f.
   */
  public static DalmeDexRepository provideDalmeDexRepository(LandingPageModule instance,
      DalmeDexApi dalmeDexApi) {
    // If provideCategoriesRepository returns null, an exception is thrown here instead of a null
    // being injected.
    return Preconditions.checkNotNullFromProvides(instance.provideCategoriesRepository(dalmeDexApi));
  }
}
