/*
 * Base binding for a product image carousel: a ViewPager with a WormDotsIndicator, two ImageViews
 * and a PrinoNixComposeView. A product and a ProductDetailViewModel are the bound variables. The
 * constructor stores the views, and subclasses implement the two setters that fill the variables.
 */
package app.databinding3;

import android.view.View;
import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import com.jalladex.carrefouruae.feature.pdp.domain.contract.ProductContract;
import com.jalladex.carrefouruae.feature.product.list.view.prinonix.PrinoNixComposeView;
import com.tbuonomo.viewpagerdotsindicator.WormDotsIndicator;

import androidx.databinding.ViewDataBinding;

import productdetail.viewmodel.ProductDetailViewModel;

/**
 * Binding supporting a carousel of product images provided via a {@link ViewPager}.
 */
public abstract class ProductImageCarouselBinding extends ViewDataBinding {
    // Fields
    protected ProductContract product;
    /**
     * Both variables are null until assigned; this class never assigns them.
     */
    protected ProductDetailViewModel viewModel;

    // Views
    public final PrinoNixComposeView prinoNix;
    public final WormDotsIndicator dotsIndicator;
    public final ViewPager viewPager;
    public final ImageView firstImage;
    public final ImageView secondImage;


    protected ProductImageCarouselBinding(Object bindingComponent, View root, int localFieldCount,
                                          PrinoNixComposeView prinoNix, WormDotsIndicator dotsIndicator, ViewPager viewPager,
                                          ImageView firstImage, ImageView secondImage) {
        // Views come in parameter order, with the two ImageViews last. Swapping firstImage and
        // secondImage would still compile.
        super(bindingComponent, root, localFieldCount);

        this.prinoNix = prinoNix;
        this.dotsIndicator = dotsIndicator;
        this.viewPager = viewPager;
        this.firstImage = firstImage;
        this.secondImage = secondImage;
    }

    /**
     * Set the product.
     */
    public abstract void setProduct(ProductContract product);

    /**
     * Set the product detail view model.
     */
    public abstract void setViewModel(ProductDetailViewModel viewModel);
}
