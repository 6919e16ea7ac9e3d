/*
 * Dagger members injector for ProductDetailActivity: injectMembers takes a CartViewModel from the
 * stored provider and assigns it to pdpViewModel. The activity requests injection through the app
 * component at the start of onCreate, before observing that view model.
 */
package com.jalladex.carrefouruae.feature.productdetails;

import app.cart7.CartViewModel;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class ProductDetailActivityMembersInjector implements MembersInjector<ProductDetailActivity> {
  private final Provider<CartViewModel> pdpViewModelProvider;

  public ProductDetailActivityMembersInjector(Provider<CartViewModel> pdpViewModelProvider) {
    this.pdpViewModelProvider = pdpViewModelProvider;
  }

  @Override
  public void injectMembers(ProductDetailActivity instance) {
    injectPdpViewModel(instance, pdpViewModelProvider.get());
  }

  public static void injectPdpViewModel(ProductDetailActivity instance, CartViewModel pdpViewModel) {
    instance.pdpViewModel = pdpViewModel;
  }
}
