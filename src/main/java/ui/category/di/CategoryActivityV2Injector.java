/*
 * Static setters that each assign one view model to its own field of a CategoryActivityV2. They do
 * no checks, so null is stored as given and a repeat call replaces the earlier value.
 */
package ui.category.di;

import com.jalladex.carrefouruae.feature.categoryv2.activity.CategoryActivityV2;
import com.cysanex.base.feature.criteo.AdtechViewModel;

import categories.viewmodel.CategoriesViewModel;

import categories.viewmodel.LoadingViewModel;

import app.home.HomeViewModel;

public final class CategoryActivityV2Injector {

  public static void injectAdtechViewModel(
      CategoryActivityV2 instance, AdtechViewModel adtechViewModel) {
    instance.adtechViewModel = adtechViewModel;
  }

  /**
   * Stores a CategoriesViewModel in categoryV2ViewModel.
   */
  public static void injectCategoryV2ViewModel(
      CategoryActivityV2 instance, CategoriesViewModel categoryV2ViewModel) {
    instance.categoryV2ViewModel = categoryV2ViewModel;
  }

  /**
   * pageStructureViewModel takes a HomeViewModel rather than a category view model.
   */
  public static void injectPageStructureViewModel(
      CategoryActivityV2 instance, HomeViewModel pageStructureViewModel) {
    instance.pageStructureViewModel = pageStructureViewModel;
  }

  /**
   * scrollViewModel holds a LoadingViewModel.
   */
  public static void injectScrollViewModel(
      CategoryActivityV2 instance, LoadingViewModel scrollViewModel) {
    instance.scrollViewModel = scrollViewModel;
  }
}
