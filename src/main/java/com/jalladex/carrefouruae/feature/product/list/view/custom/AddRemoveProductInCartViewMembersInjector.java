/*
 * Static setters that write one dependency straight into a field of an AddRemoveProductInCartView:
 * the cart add/update view models, the pre-order substitution, bundled product listing and product
 * quantity view models, and the shared preferences. No state is held here; the caller chooses
 * which instances to pass and when to call each setter.
 */
package com.jalladex.carrefouruae.feature.product.list.view.custom;

import app.cart7.AddUpdateCartViewModel;
import app.cart7.CartViewModel;
import app.plp.BundledProductsViewModel;
import app.preorder.substitution.PreOrderSubstitutionViewModel;
import com.jalladex.carrefouruae.feature.pdp.domain.viewLogic.ProductQuantityViewModel;
import com.cysanex.base.utils.BaseSharedPreferences;

/**
 * Each method assigns one field of the view.
 */
public final class AddRemoveProductInCartViewMembersInjector {
  /**
   * The field is written directly, so the view must keep it visible to this package; no null check
   * is made, so a null argument leaves the field null, and a later call overwrites any earlier
   * value.
   */
  public static void injectAddUpdateCoRoutineViewModel(AddRemoveProductInCartView instance,
      AddUpdateCartViewModel addUpdateCoRoutineViewModel) {
    instance.addUpdateCoRoutineViewModel = addUpdateCoRoutineViewModel;
  }

  public static void injectAddUpdateViewModel(AddRemoveProductInCartView instance,
      CartViewModel addUpdateViewModel) {
    instance.addUpdateViewModel = addUpdateViewModel;
  }

  public static void injectPreOrderSubstitutionViewModel(AddRemoveProductInCartView instance,
      PreOrderSubstitutionViewModel preOrderSubstitutionViewModel) {
    instance.preOrderSubstitutionViewModel = preOrderSubstitutionViewModel;
  }

  public static void injectProductListingViewModel(AddRemoveProductInCartView instance,
      BundledProductsViewModel productListingViewModel) {
    instance.productListingViewModel = productListingViewModel;
  }

  public static void injectProductQuantityViewModel(AddRemoveProductInCartView instance,
      ProductQuantityViewModel productQuantityViewModel) {
    instance.productQuantityViewModel = productQuantityViewModel;
  }

  public static void injectSharedPreference(AddRemoveProductInCartView instance,
      BaseSharedPreferences sharedPreference) {
    instance.sharedPreference = sharedPreference;
  }
}
