package app.listing2;

import com.jalladex.carrefouruae.feature.product.list.view.fragment.CategoriesMultiProductListingFragment;

import app.plp.CategoryFilterViewModel;

public final class CategoriesListingFragmentInjector {

    /**
     * The fragment sits in another package, so its view model field must stay public.
     */
    public static void injectCategoriesMultiProductListingViewModel(final CategoriesMultiProductListingFragment instance,final CategoryFilterViewModel categoriesMultiProductListingViewModel) {
        instance.categoriesMultiProductListingViewModel = categoriesMultiProductListingViewModel;
    }
}
