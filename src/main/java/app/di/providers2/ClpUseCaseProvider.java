package app.di.providers2;

import android.app.Application;

import app.analytics4.AreaLocationSource;
import app.singlesource.CategoryPageViewModel;

import catalog.api.CategoryApi;

import com.jalladex.persistence.data.clpcomponent.PageComponentsRepository;
import com.cysanex.base.utils.BaseSharedPreferences;
import com.cysanex.base.utils.DataSourceProvider;

import network.api.PageComponentsApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ClpUseCaseProvider {
  /**
   * Yields a CategoryPageViewModel from the module's provideCategoryPageViewModel. All seven dependencies are
   * forwarded unchanged and in the same order, so any reordering here must match the module
   * method.
   */
  public static CategoryPageViewModel provideClpUseCase(LandingPageModule instance,
      Application application, DataSourceProvider datasourceProvider, CategoryApi categoryApi,
      PageComponentsApi pageComponentsApi, PageComponentsRepository pageComponentsRepository,
      BaseSharedPreferences baseSharedPreferences, AreaLocationSource areaLocationSource) {
    return Preconditions.checkNotNullFromProvides(instance.provideCategoryPageViewModel(application, datasourceProvider, categoryApi, pageComponentsApi, pageComponentsRepository, baseSharedPreferences, areaLocationSource));
  }
}
