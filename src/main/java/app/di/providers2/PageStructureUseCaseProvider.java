package app.di.providers2;

import app.pagecache.PageStructureService;

import com.jalladex.persistence.data.cms.pagestructure.PageStructureDAO;
import com.cysanex.base.utils.BaseSharedPreferences;

import network.api.PageComponentsApi;

import zn0.d_2;
import zn0.g_2;

public final class PageStructureUseCaseProvider implements d_2<PageStructureService> {
  /**
   * The PageComponentsApi arrives here as pageStructureApi; it is the same type ClpApiProvider
   * yields. It is forwarded with the DAO and preferences.
   */
  public static PageStructureService providePageStructureUseCase(LandingPageModule instance,
      PageComponentsApi pageStructureApi, PageStructureDAO pageStructureDao,
      BaseSharedPreferences baseSharedPreferences) {
    return g_2.f(instance.providePageStructureRepository(pageStructureApi, pageStructureDao, baseSharedPreferences));
  }
}
