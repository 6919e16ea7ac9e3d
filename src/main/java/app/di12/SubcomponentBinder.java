/*
 * Injects members into a ProductListingFragment; Builder is the AndroidInjector.Factory that
 * creates this injector.
 */
package app.di12;

import app.listing.ProductListingFragment;

import dagger.android.AndroidInjector;

public interface SubcomponentBinder extends AndroidInjector<ProductListingFragment> {

    interface Builder extends AndroidInjector.Factory<ProductListingFragment> {}
}
