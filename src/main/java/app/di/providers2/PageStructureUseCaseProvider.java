/*
 * Builds a PageStructureService from the module's providePageStructureRepository, given a
 * PageComponentsApi, a PageStructureDAO and shared preferences, and rejects a null result.
 */
package app.di.providers2;

import app.pagecache.PageStructureService;

import com.jalladex.persistence.data.cms.pagestructure.PageStructureDAO;
import com.cysanex.base.utils.BaseSharedPreferences;

import network.api.PageComponentsApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PageStructureUseCaseProvider {
  /**
   * The parameter named pageStructureApi has the same PageComponentsApi type that the other
   * providers in this package use for page components.
   */
  public static PageStructureService providePageStructureUseCase(LandingPageModule instance,
      PageComponentsApi pageStructureApi, PageStructureDAO pageStructureDao,
      BaseSharedPreferences baseSharedPreferences) {
    return Preconditions.checkNotNullFromProvides(instance.providePageStructureRepository(pageStructureApi, pageStructureDao, baseSharedPreferences));
  }
}
