package app.di12;

import com.jalladex.carrefouruae.feature.product.list.view.fragment.CategoriesMultiProductListingFragment;
import dagger.android.AndroidInjector;

/**
 * This will be the {@link AndroidInjector} class for {@link CategoriesMultiProductListingFragment}.
 */
public interface CategoriesListingInjector extends AndroidInjector<CategoriesMultiProductListingFragment> {

    /**
     * Creates this injector for one CategoriesMultiProductListingFragment instance when it is
     * injected.
     */
    interface Builder extends AndroidInjector.Factory<CategoriesMultiProductListingFragment> {
    }
}
