package com.jalladex.carrefouruae.feature.product.list.view.custom;

import app.cart7.AddUpdateCartViewModel;
import app.cart7.CartViewModel;
import app.plp.BundledProductsViewModel;
import app.preorder.substitution.PreOrderSubstitutionViewModel;
import com.jalladex.carrefouruae.feature.pdp.domain.viewLogic.ProductQuantityViewModel;
import dagger.MembersInjector;

/**
 * Same field assignments as the in-cart view injector, minus the shared preferences. Parameter
 * names do not match the fields they fill.
 */
public final class AddRemoveProductViewV2MembersInjector implements MembersInjector<AddRemoveProductViewV2> {
  public static void injectNavigator(AddRemoveProductViewV2 instance,
      AddUpdateCartViewModel navigator) {
    instance.addUpdateCoRoutineViewModel = navigator;
  }

  public static void injectPdpViewModel(AddRemoveProductViewV2 instance,
      CartViewModel pdpViewModel) {
    instance.addUpdateViewModel = pdpViewModel;
  }

  public static void injectCartRepository(AddRemoveProductViewV2 instance,
      PreOrderSubstitutionViewModel cartRepository) {
    instance.preOrderSubstitutionViewModel = cartRepository;
  }

  public static void injectPriceFormatter(AddRemoveProductViewV2 instance,
      BundledProductsViewModel priceFormatter) {
    instance.productListingViewModel = priceFormatter;
  }

  public static void injectQuantityViewModel(AddRemoveProductViewV2 instance,
      ProductQuantityViewModel quantityViewModel) {
    instance.productQuantityViewModel = quantityViewModel;
  }
}
