/*
 * Builds a PageComponentsService by passing the components API, the repository and the shared
 * preferences, in that order, to the module's providePageComponentRepository.
 */
package app.di.providers2;

import app.pagecache.PageComponentsService;

import com.jalladex.persistence.data.clpcomponent.PageComponentsRepository;
import com.cysanex.base.utils.BaseSharedPreferences;

import network.api.PageComponentsApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ComponentsUseCaseProvider {
  public static PageComponentsService provideComponentsUseCase(LandingPageModule instance,
      PageComponentsApi pageComponentsApi, PageComponentsRepository pageComponentsRepository,
      BaseSharedPreferences baseSharedPreferences) {
    // Dagger's checkNotNullFromProvides throws if the module method returns null, so callers never
    // receive a null service.
    return Preconditions.checkNotNullFromProvides(instance.providePageComponentRepository(pageComponentsApi, pageComponentsRepository, baseSharedPreferences));
  }
}
