/*
 * Fills three fields of a CategoriesFragment. The constructor or create keeps three providers, and
 * injectMembers pulls one value from each and passes it to the static setter for that field. The
 * BaseSharedPreferences value lands in the field named helper.
 */
package app.cms.category2;

import com.cysanex.base.utils.BaseSharedPreferences;
import com.cysanex.base.utils.DataSourceProvider;

import dagger.MembersInjector;
import javax.inject.Provider;

import cms.categories.AggregatorViewModel;

public final class SessionFieldInjector implements MembersInjector<CategoriesFragment> {
  private final Provider<AggregatorViewModel> aggregatorViewModelProvider;

  private final Provider<DataSourceProvider> schedulerProviderProvider;

  private final Provider<BaseSharedPreferences> helperProvider;

  public SessionFieldInjector(
      Provider<AggregatorViewModel> aggregatorViewModelProvider,
      Provider<DataSourceProvider> schedulerProviderProvider,
      Provider<BaseSharedPreferences> helperProvider) {
    this.aggregatorViewModelProvider = aggregatorViewModelProvider;
    this.schedulerProviderProvider = schedulerProviderProvider;
    this.helperProvider = helperProvider;
  }

  /**
   * Same as calling the constructor; the providers are kept, not resolved.
   */
  public static MembersInjector<CategoriesFragment> create(
      Provider<AggregatorViewModel> aggregatorViewModelProvider,
      Provider<DataSourceProvider> schedulerProviderProvider,
      Provider<BaseSharedPreferences> helperProvider) {
    return new SessionFieldInjector(aggregatorViewModelProvider, schedulerProviderProvider, helperProvider);
  }

  @Override
  public void injectMembers(CategoriesFragment instance) {
    injectAggregatorViewModel(instance, aggregatorViewModelProvider.get());
    injectSchedulerProvider(instance, schedulerProviderProvider.get());
    injectHelper(instance, helperProvider.get());
  }

  public static void injectAggregatorViewModel(CategoriesFragment paramCategoriesFragment, AggregatorViewModel paramAggregatorViewModel) {
    paramCategoriesFragment.aggregatorViewModel = paramAggregatorViewModel;
  }
  
  public static void injectSchedulerProvider(CategoriesFragment paramCategoriesFragment, DataSourceProvider paramDataSourceProvider) {
    paramCategoriesFragment.schedulerProvider = paramDataSourceProvider;
  }
  
  /**
   * Stores the value as passed, null included; no check happens here.
   */
  public static void injectHelper(CategoriesFragment paramCategoriesFragment, BaseSharedPreferences paramBaseSharedPreferences) {
    paramCategoriesFragment.helper = paramBaseSharedPreferences;
  }
}
