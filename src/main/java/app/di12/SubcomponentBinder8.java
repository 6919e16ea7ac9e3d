/*
 * Injects members into a ProductDetailFragment; its Builder is the AndroidInjector.Factory that
 * creates this injector for each fragment.
 */
package app.di12;

import com.jalladex.carrefouruae.feature.productdetails.pdpNew.ProductDetailFragment;

import dagger.android.AndroidInjector;

public interface SubcomponentBinder8 extends AndroidInjector<ProductDetailFragment> {

    interface Builder extends AndroidInjector.Factory<ProductDetailFragment> {}
}
