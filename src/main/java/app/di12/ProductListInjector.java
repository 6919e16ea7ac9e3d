package app.di12;

import app.listing2.ProductListFragment;
import dagger.android.AndroidInjector;

/**
 * This will be the {@link AndroidInjector} class for {@link ProductListFragment}.
 */
public interface ProductListInjector extends AndroidInjector<ProductListFragment> {

    /**
     * Creates this injector for one ProductListFragment instance at a time.
     */
    interface Builder extends AndroidInjector.Factory<ProductListFragment> {
    }
}
