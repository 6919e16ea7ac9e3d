/*
 * Injects the product list adapter's three dependencies by direct field writes, one static method
 * per field, with no null checks. A field read before its method runs is still null. The private
 * constructor leaves the class with only static use.
 */
package app.adapter;

import app.cart7.CartViewModel;
import app.wishlist2.WishlistViewModel2;
import com.cysanex.base.utils.BaseSharedPreferences;

/**
 * Sets the product list adapter's injected members, package-private fields, for the app component.
 */
public final class ProductListAdapter_MembersInjector {
    private ProductListAdapter_MembersInjector() {
    }

    public static void injectWishlistRepository(ProductListAdapter instance, WishlistViewModel2 wishlistRepository) {
        instance.wishlistRepository = wishlistRepository;
    }

    public static void injectUserSession(ProductListAdapter instance, BaseSharedPreferences userSession) {
        instance.userSession = userSession;
    }

    public static void injectCartViewModel(ProductListAdapter instance, CartViewModel cartViewModel) {
        instance.cartViewModel = cartViewModel;
    }
}
