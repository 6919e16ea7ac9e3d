/*
 * Fills four fields of a CmsCategoryFragment from four providers. The constructor or create keeps
 * the providers, and each injectMembers call draws one value from every provider and hands it to
 * the matching static setter. The static setters can also be called on their own with ready-made
 * values.
 */
package app.cms.category2;

import com.cysanex.base.utils.BaseSharedPreferences;
import com.cysanex.base.utils.DataSourceProvider;

import dagger.MembersInjector;
import javax.inject.Provider;

import cms.categories.CategoriesViewModel;

import carousel2.PersonalizationCategoriesViewModel;

public final class ProfileFieldInjector implements MembersInjector<CmsCategoryFragment> {
  private final Provider<CategoriesViewModel> categoryViewModelProvider;

  private final Provider<PersonalizationCategoriesViewModel> personalizationCategoryViewModelProvider;

  private final Provider<DataSourceProvider> schedulerProviderProvider;

  private final Provider<BaseSharedPreferences> sharedPreferencesProvider;

  /**
   * Stores the providers without calling them, so no value is produced until injectMembers runs.
   */
  public ProfileFieldInjector(
      Provider<CategoriesViewModel> categoryViewModelProvider,
      Provider<PersonalizationCategoriesViewModel> personalizationCategoryViewModelProvider,
      Provider<DataSourceProvider> schedulerProviderProvider,
      Provider<BaseSharedPreferences> sharedPreferencesProvider) {
    this.categoryViewModelProvider = categoryViewModelProvider;
    this.personalizationCategoryViewModelProvider = personalizationCategoryViewModelProvider;
    this.schedulerProviderProvider = schedulerProviderProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  /**
   * Static entry point with the same effect as the constructor, returning the injector typed as
   * the MembersInjector interface.
   */
  public static MembersInjector<CmsCategoryFragment> create(
      Provider<CategoriesViewModel> categoryViewModelProvider,
      Provider<PersonalizationCategoriesViewModel> personalizationCategoryViewModelProvider,
      Provider<DataSourceProvider> schedulerProviderProvider,
      Provider<BaseSharedPreferences> sharedPreferencesProvider) {
    return new ProfileFieldInjector(categoryViewModelProvider, personalizationCategoryViewModelProvider, schedulerProviderProvider, sharedPreferencesProvider);
  }

  @Override
  public void injectMembers(CmsCategoryFragment instance) {
    injectCategoryViewModel(instance, categoryViewModelProvider.get());
    injectPersonalizationCategoryViewModel(instance, personalizationCategoryViewModelProvider.get());
    injectSchedulerProvider(instance, schedulerProviderProvider.get());
    injectSharedPreferences(instance, sharedPreferencesProvider.get());
  }

  /**
   * Writes the field directly, so the fragment's field must be reachable from this package. The
   * value is stored as given, null included.
   */
  public static void injectCategoryViewModel(CmsCategoryFragment paramCmsCategoryFragment, CategoriesViewModel paramCategoriesViewModel) {
    paramCmsCategoryFragment.categoryViewModel = paramCategoriesViewModel;
  }
  
  public static void injectPersonalizationCategoryViewModel(CmsCategoryFragment paramCmsCategoryFragment, PersonalizationCategoriesViewModel paramPersonalizationCategoriesViewModel) {
    paramCmsCategoryFragment.personalizationCategoryViewModel = paramPersonalizationCategoriesViewModel;
  }
  
  /**
   * The DataSourceProvider value is stored in the field named schedulerProvider.
   */
  public static void injectSchedulerProvider(CmsCategoryFragment paramCmsCategoryFragment, DataSourceProvider paramDataSourceProvider) {
    paramCmsCategoryFragment.schedulerProvider = paramDataSourceProvider;
  }
  
  public static void injectSharedPreferences(CmsCategoryFragment paramCmsCategoryFragment, BaseSharedPreferences paramBaseSharedPreferences) {
    paramCmsCategoryFragment.sharedPreferences = paramBaseSharedPreferences;
  }
}
