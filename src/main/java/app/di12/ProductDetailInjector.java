package app.di12;

import com.jalladex.carrefouruae.feature.productdetails.ProductDetailActivity;
import dagger.android.AndroidInjector;

/**
 * This will be the {@link AndroidInjector} class for {@link ProductDetailActivity}.
 */
public interface ProductDetailInjector extends AndroidInjector<ProductDetailActivity> {

    /**
     * Creates this injector for one ProductDetailActivity instance when it is injected.
     */
    interface Builder extends AndroidInjector.Factory<ProductDetailActivity> {
    }
}
