package app.listing;

import app.plp.ProductListingViewModel;
import wn0.b_2;

public final class ViewBinder implements b_2<ProductListingFragment> {
    /**
     * Assigns value to the fragment's categoryProductListViewModel field exactly as passed.
     */
    public static void setWindow(ProductListingFragment obj, ProductListingViewModel value) {
        obj.categoryProductListViewModel = value;
   }
}
