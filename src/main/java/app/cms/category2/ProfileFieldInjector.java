package app.cms.category2;

import com.cysanex.base.utils.BaseSharedPreferences;
import com.cysanex.base.utils.DataSourceProvider;

import dagger.MembersInjector;

import cms.categories.CategoriesViewModel;

import carousel2.PersonalizationCategoriesViewModel;

/**
 * Each static method writes one CmsCategoryFragment field directly. Those fields must stay visible
 * to this package or the class will not compile.
 */
public final class ProfileFieldInjector implements MembersInjector<CmsCategoryFragment> {
  public static void injectCategoryViewModel(CmsCategoryFragment paramCmsCategoryFragment, CategoriesViewModel paramCategoriesViewModel) {
    paramCmsCategoryFragment.categoryViewModel = paramCategoriesViewModel;
  }
  
  /**
   * There is no null check, so a null argument is stored and replaces any earlier value.
   */
  public static void injectPersonalizationCategoryViewModel(CmsCategoryFragment paramCmsCategoryFragment, PersonalizationCategoriesViewModel paramPersonalizationCategoriesViewModel) {
    paramCmsCategoryFragment.personalizationCategoryViewModel = paramPersonalizationCategoriesViewModel;
  }
  
  public static void injectSchedulerProvider(CmsCategoryFragment paramCmsCategoryFragment, DataSourceProvider paramDataSourceProvider) {
    paramCmsCategoryFragment.schedulerProvider = paramDataSourceProvider;
  }
  
  public static void injectSharedPreferences(CmsCategoryFragment paramCmsCategoryFragment, BaseSharedPreferences paramBaseSharedPreferences) {
    paramCmsCategoryFragment.sharedPreferences = paramBaseSharedPreferences;
  }
}
