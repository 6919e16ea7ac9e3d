package com.jalladex.carrefouruae.feature.productdetails;

import app.cart7.CartViewModel;
import wn0.b_2;

public final class ProductDetailActivityMembersInjector implements b_2<ProductDetailActivity> {
  /**
   * Assigns the activity's injected CartViewModel field; onCreate calls the component's inject
   * before using it.
   */
  public static void injectPdpViewModel(ProductDetailActivity instance, CartViewModel pdpViewModel) {
    instance.pdpViewModel = pdpViewModel;
  }
}
