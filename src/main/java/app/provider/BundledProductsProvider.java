/*
 * Static factory that gets the bundled-products view model from RepositoryProvider and refuses a
 * null result.
 */
package app.provider;

import android.app.Application;

import dagger.internal.Preconditions;

import app.personalization.service.PersonalizationService;
import app.plp.BundledProductsViewModel;
import com.cysanex.base.utils.BaseSharedPreferences;

/**
 * Builds a BundledProductsViewModel through RepositoryProvider.provideBundledProducts.
 */
public final class BundledProductsProvider {
  /**
   * Only static use; no instances.
   */
  private BundledProductsProvider() {
  }

  public static BundledProductsViewModel provideBundledProducts(RepositoryProvider instance,
      Application application, BaseSharedPreferences deviceUtils,
      PersonalizationService repository) {
    // Dagger's check throws NullPointerException if the module method returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideBundledProducts(application, deviceUtils, repository));
  }
}
