package app.di.providers2;

import app.pagecache.PageComponentsService;

import com.jalladex.persistence.data.clpcomponent.PageComponentsRepository;
import com.cysanex.base.utils.BaseSharedPreferences;

import network.api.PageComponentsApi;

import zn0.d_2;
import zn0.g_2;

public final class ComponentsUseCaseProvider implements d_2<PageComponentsService> {
  /**
   * Returns a PageComponentsService from providePageComponentRepository, combining the remote api,
   * the local repository and shared preferences in that argument order.
   */
  public static PageComponentsService provideComponentsUseCase(LandingPageModule instance,
      PageComponentsApi pageComponentsApi, PageComponentsRepository pageComponentsRepository,
      BaseSharedPreferences baseSharedPreferences) {
    return g_2.f(instance.providePageComponentRepository(pageComponentsApi, pageComponentsRepository, baseSharedPreferences));
  }
}
