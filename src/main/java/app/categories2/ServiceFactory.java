package app.categories2;

import android.app.Application;

import aggregator.AggregatorFeedManager;

import app.analytics4.AreaLocationSource;

import categories.viewmodel.CategoriesViewModel;

import com.cysanex.base.utils.BaseSharedPreferences;
import com.cysanex.base.utils.SchedulerProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ServiceFactory implements Factory<CategoriesViewModel> {
  /**
   * Builds the categories view model through the module with every argument passed straight
   * through in the same order, and the result goes through Preconditions.checkNotNull.
   */
  public static CategoriesViewModel provideService(CategoriesModule module,
      Application application, SchedulerProvider schedulerProvider,
      AggregatorFeedManager mFeedManager, BaseSharedPreferences sharedPreferences,
      AreaLocationSource areaLocationParams) {
    return Preconditions.checkNotNull(module.provideCategoriesViewModel(application, schedulerProvider, mFeedManager, sharedPreferences, areaLocationParams));
  }
}
