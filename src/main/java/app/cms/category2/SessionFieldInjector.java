package app.cms.category2;

import com.cysanex.base.utils.BaseSharedPreferences;
import com.cysanex.base.utils.DataSourceProvider;

import dagger.MembersInjector;

import categories.AggregatorViewModel;

/**
 * Static setters write CategoriesFragment fields directly, so those fields must stay non-private
 * for this class to compile.
 */
public final class SessionFieldInjector implements MembersInjector<CategoriesFragment> {
  /**
   * Each call overwrites the field, and nothing here rejects null.
   */
  public static void injectAggregatorViewModel(CategoriesFragment paramCategoriesFragment, AggregatorViewModel paramAggregatorViewModel) {
    paramCategoriesFragment.aggregatorViewModel = paramAggregatorViewModel;
  }
  
  public static void injectSchedulerProvider(CategoriesFragment paramCategoriesFragment, DataSourceProvider paramDataSourceProvider) {
    paramCategoriesFragment.schedulerProvider = paramDataSourceProvider;
  }
  
  public static void injectHelper(CategoriesFragment paramCategoriesFragment, BaseSharedPreferences paramBaseSharedPreferences) {
    paramCategoriesFragment.helper = paramBaseSharedPreferences;
  }
}
