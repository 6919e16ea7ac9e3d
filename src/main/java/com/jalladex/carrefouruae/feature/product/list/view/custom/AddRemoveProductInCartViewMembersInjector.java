package com.jalladex.carrefouruae.feature.product.list.view.custom;

import app.cart7.AddUpdateCartViewModel;
import app.cart7.CartViewModel;
import app.plp.BundledProductsViewModel;
import app.preorder.substitution.PreOrderSubstitutionViewModel;
import com.jalladex.carrefouruae.feature.pdp.domain.viewLogic.ProductQuantityViewModel;
import com.cysanex.base.utils.BaseSharedPreferences;

/**
 * Each method assigns one field of the view. Parameter names do not match the field they fill, so
 * go by the assigned field, not the name.
 */
public final class AddRemoveProductInCartViewMembersInjector {
  public static void injectNavigator(AddRemoveProductInCartView instance,
      AddUpdateCartViewModel navigator) {
    instance.addUpdateCoRoutineViewModel = navigator;
  }

  public static void injectPdpViewModel(AddRemoveProductInCartView instance,
      CartViewModel pdpViewModel) {
    instance.addUpdateViewModel = pdpViewModel;
  }

  public static void injectCartRepository(AddRemoveProductInCartView instance,
      PreOrderSubstitutionViewModel cartRepository) {
    instance.preOrderSubstitutionViewModel = cartRepository;
  }

  public static void injectPriceFormatter(AddRemoveProductInCartView instance,
      BundledProductsViewModel priceFormatter) {
    instance.productListingViewModel = priceFormatter;
  }

  public static void injectQuantityViewModel(AddRemoveProductInCartView instance,
      ProductQuantityViewModel quantityViewModel) {
    instance.productQuantityViewModel = quantityViewModel;
  }

  /**
   * Only this view takes the shared preferences; the V2 injector has no counterpart.
   */
  public static void injectCurrencyHelper(AddRemoveProductInCartView instance,
      BaseSharedPreferences sharedPreference) {
    instance.sharedPreference = sharedPreference;
  }
}
