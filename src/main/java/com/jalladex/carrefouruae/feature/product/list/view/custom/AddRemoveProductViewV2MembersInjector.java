/*
 * Dagger members injector that fills five view-model fields of an AddRemoveProductViewV2. It keeps
 * one Provider per field, given through the constructor or the static create factory.
 * injectMembers calls get() on each provider and hands the result to the matching static setter,
 * which assigns the field directly. Providers are read only at injection time, so each
 * injectMembers call uses whatever instance each provider returns at that moment.
 */
package com.jalladex.carrefouruae.feature.product.list.view.custom;

import app.cart7.AddUpdateCartViewModel;
import app.cart7.CartViewModel;
import app.plp.BundledProductsViewModel;
import app.preorder.substitution.PreOrderSubstitutionViewModel;
import com.jalladex.carrefouruae.feature.pdp.domain.viewLogic.ProductQuantityViewModel;
import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Same field assignments as the in-cart view injector, minus the shared preferences.
 */
public final class AddRemoveProductViewV2MembersInjector implements MembersInjector<AddRemoveProductViewV2> {
  /**
   * Providers are stored unopened; no view model is obtained until injectMembers runs, so building
   * the injector creates none of them.
   */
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

  /**
   * Factory that returns the injector typed as the MembersInjector interface; it only forwards its
   * five providers to the constructor in the same order.
   */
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
    // Fields are set in this order with one get() per provider; if a provider throws, the fields
    // after it stay unassigned.
    injectAddUpdateCoRoutineViewModel(instance, addUpdateCoRoutineViewModelProvider.get());
    injectAddUpdateViewModel(instance, addUpdateViewModelProvider.get());
    injectPreOrderSubstitutionViewModel(instance, preOrderSubstitutionViewModelProvider.get());
    injectProductListingViewModel(instance, productListingViewModelProvider.get());
    injectProductQuantityViewModel(instance, productQuantityViewModelProvider.get());
  }

  /**
   * The static setters need no injector instance, so a single field can be set on its own, for
   * example with a test double; each call replaces the previous value.
   */
  public static void injectAddUpdateCoRoutineViewModel(AddRemoveProductViewV2 instance,
      AddUpdateCartViewModel addUpdateCoRoutineViewModel) {
    instance.addUpdateCoRoutineViewModel = addUpdateCoRoutineViewModel;
  }

  public static void injectAddUpdateViewModel(AddRemoveProductViewV2 instance,
      CartViewModel addUpdateViewModel) {
    instance.addUpdateViewModel = addUpdateViewModel;
  }

  public static void injectPreOrderSubstitutionViewModel(AddRemoveProductViewV2 instance,
      PreOrderSubstitutionViewModel preOrderSubstitutionViewModel) {
    instance.preOrderSubstitutionViewModel = preOrderSubstitutionViewModel;
  }

  public static void injectProductListingViewModel(AddRemoveProductViewV2 instance,
      BundledProductsViewModel productListingViewModel) {
    instance.productListingViewModel = productListingViewModel;
  }

  public static void injectProductQuantityViewModel(AddRemoveProductViewV2 instance,
      ProductQuantityViewModel productQuantityViewModel) {
    instance.productQuantityViewModel = productQuantityViewModel;
  }
}
