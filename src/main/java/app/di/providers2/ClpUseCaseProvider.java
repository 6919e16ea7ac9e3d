package app.di.providers2;

import android.app.Application;

import app.analytics4.AreaLocationSource;
import app.singlesource.CategoryPageViewModel;

import catalog.api.CategoryApi;

import com.jalladex.persistence.data.clpcomponent.PageComponentsRepository;
import com.cysanex.base.utils.BaseSharedPreferences;
import com.cysanex.base.utils.DataSourceProvider;

import network.api.PageComponentsApi;

import zn0.d_2;
import zn0.g_2;

public final class ClpUseCaseProvider implements d_2<CategoryPageViewModel> {
  /**
   * Yields a CategoryPageViewModel from provideLandingPageLoader. All seven dependencies are
   * forwarded unchanged and in the same order, so any reordering here must match the module
   * method.
   */
  public static CategoryPageViewModel provideClpUseCase(LandingPageModule instance,
      Application application, DataSourceProvider datasourceProvider, CategoryApi categoryApi,
      PageComponentsApi pageComponentsApi, PageComponentsRepository pageComponentsRepository,
      BaseSharedPreferences baseSharedPreferences, AreaLocationSource areaLocationSource) {
    return g_2.f(instance.provideLandingPageLoader(application, datasourceProvider, categoryApi, pageComponentsApi, pageComponentsRepository, baseSharedPreferences, areaLocationSource));
  }
}
