/*
 * Injection helpers that each assign one dependency, an impression tracker or shared preferences,
 * straight into a field of a CartSuggestedProductsView. Nothing is checked for null, and the two
 * calls do not depend on each other.
 */
package app.checkout.di;

import com.jalladex.carrefouruae.feature.checkout.cart.view.customview.CartSuggestedProductsView;
import com.cysanex.base.utils.BaseSharedPreferences;

import app.cart2.ProductImpressionTracker;


public final class CartSuggestedProductsViewInjector {
  public static void injectImpressionHelper(CartSuggestedProductsView cartSuggestedProductsView,
      ProductImpressionTracker impressionHelper) {
    cartSuggestedProductsView.impressionHelper = impressionHelper;
  }

  public static void injectSharedPreferences(CartSuggestedProductsView cartSuggestedProductsView,
      BaseSharedPreferences sharedPreferences) {
    cartSuggestedProductsView.sharedPreferences = sharedPreferences;
  }
}
