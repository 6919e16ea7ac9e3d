package app.listing;

import app.plp.ProductListingViewModel;
public final class ViewBinder {
    /**
     * Assigns value to the fragment's categoryProductListViewModel field exactly as passed.
     */
    public static void setWindow(ProductListingFragment obj, ProductListingViewModel value) {
        obj.categoryProductListViewModel = value;
   }
}
