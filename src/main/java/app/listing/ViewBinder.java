package app.listing;

import app.plp.ProductListingViewModel;
public final class ViewBinder {
    /**
     * Assigns categoryProductListViewModel to the fragment's field of that name exactly as passed.
     */
    public static void setCategoryProductListViewModel(ProductListingFragment fragment, ProductListingViewModel categoryProductListViewModel) {
        fragment.categoryProductListViewModel = categoryProductListViewModel;
   }
}
