package app.listing2;

import com.jalladex.carrefouruae.feature.product.list.view.fragment.CategoriesMultiProductListingFragment;

import app.plp.CategoryFilterViewModel;

import wn0.b_2;

public final class CategoriesListingFragmentInjector implements b_2<CategoriesMultiProductListingFragment> {

    /**
     * The fragment sits in another package, so field t must stay public.
     */
    public static void injectListingPresenter(final CategoriesMultiProductListingFragment instance,final CategoryFilterViewModel listingPresenter) {
        instance.t = listingPresenter;
    }
}
