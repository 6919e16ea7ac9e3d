package com.jalladex.carrefouruae.feature.product.list.view.custom;

import app.cart7.AddUpdateCartViewModel;
import app.cart7.CartViewModel;
import app.plp.BundledProductsViewModel;
import app.preorder.substitution.PreOrderSubstitutionViewModel;
import com.jalladex.carrefouruae.feature.pdp.domain.viewLogic.ProductQuantityViewModel;
import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Same field assignments as the in-cart view injector, minus the shared preferences. Parameter
 * names do not match the fields they fill.
 */
public final class AddRemoveProductViewV2MembersInjector implements MembersInjector<AddRemoveProductViewV2> {
  private final Provider<AddUpdateCartViewModel> addUpdateCoRoutineViewModelProvider;

  private final Provider<CartViewModel> addUpdateViewModelProvider;

  private final Provider<PreOrderSubstitutionViewModel> preOrderSubstitutionViewModelProvider;

  private final Provider<BundledProductsViewModel> productListingViewModelProvider;

  private final Provider<ProductQuantityViewModel> productQuantityViewModelProvider;

  public AddRemoveProductViewV2MembersInjector(
      Provider<AddUpdateCartViewModel> addUpdateCoRoutineViewModelProvider,
      Provider<CartViewModel> addUpdateViewModelProvider,
      Provider<PreOrderSubstitutionViewModel> preOrderSubstitutionViewModelProvider,
      Provider<BundledProductsViewModel> productListingViewModelProvider,
      Provider<ProductQuantityViewModel> productQuantityViewModelProvider) {
    this.addUpdateCoRoutineViewModelProvider = addUpdateCoRoutineViewModelProvider;
    this.addUpdateViewModelProvider = addUpdateViewModelProvider;
    this.preOrderSubstitutionViewModelProvider = preOrderSubstitutionViewModelProvider;
    this.productListingViewModelProvider = productListingViewModelProvider;
    this.productQuantityViewModelProvider = productQuantityViewModelProvider;
  }

  public static MembersInjector<AddRemoveProductViewV2> create(
      Provider<AddUpdateCartViewModel> addUpdateCoRoutineViewModelProvider,
      Provider<CartViewModel> addUpdateViewModelProvider,
      Provider<PreOrderSubstitutionViewModel> preOrderSubstitutionViewModelProvider,
      Provider<BundledProductsViewModel> productListingViewModelProvider,
      Provider<ProductQuantityViewModel> productQuantityViewModelProvider) {
    return new AddRemoveProductViewV2MembersInjector(addUpdateCoRoutineViewModelProvider, addUpdateViewModelProvider, preOrderSubstitutionViewModelProvider, productListingViewModelProvider, productQuantityViewModelProvider);
  }

  @Override
  public void injectMembers(AddRemoveProductViewV2 instance) {
    injectNavigator(instance, addUpdateCoRoutineViewModelProvider.get());
    injectPdpViewModel(instance, addUpdateViewModelProvider.get());
    injectCartRepository(instance, preOrderSubstitutionViewModelProvider.get());
    injectPriceFormatter(instance, productListingViewModelProvider.get());
    injectQuantityViewModel(instance, productQuantityViewModelProvider.get());
  }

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
