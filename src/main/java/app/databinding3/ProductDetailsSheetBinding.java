/*
 * Holds final references to the views of a product details sheet and the variables that a concrete
 * binding fills. The views are a coordinator with a card, a scroll view, a hero image, a close
 * icon, a pager, an action button and five text views. Views are set once in the constructor. The
 * variables are boxed, so each is null until something assigns it.
 */
package app.databinding3;

import android.view.View;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewpager2.widget.ViewPager2;

import com.jalladex.carrefouruae.landeria.mafviews.MafButton;
import com.jalladex.carrefouruae.landeria.mafviews.MafTextView;

import androidx.databinding.ViewDataBinding;

/**
 * Binding for the product details sheet.
 */
public abstract class ProductDetailsSheetBinding extends ViewDataBinding {
    // Views
    public final MafButton actionButton;
    public final CardView card;
    public final CoordinatorLayout coordinator;
    public final ImageView closeIcon;
    public final ImageView heroImage;
    public final NestedScrollView scrollView;
    public final MafTextView titleView;
    public final MafTextView subtitleView;
    public final MafTextView priceView;
    public final MafTextView discountView;
    public final MafTextView footerView;
    public final ViewPager2 pager;

    /** Fields */
    protected Integer itemPosition;
    /**
     * Boxed Integer and Boolean let a variable stay unset; unboxing one while it is null throws
     * NullPointerException.
     */
    protected String title;
    protected Integer pageCount;
    protected Boolean isLoading;
    protected Boolean isExpanded;

    protected ProductDetailsSheetBinding(Object bindingComponent, View root, int localFieldCount,
            MafButton actionButton, CardView card, CoordinatorLayout coordinator, ImageView closeIcon,
            ImageView heroImage, NestedScrollView scrollView, MafTextView titleView,
            MafTextView subtitleView, MafTextView priceView, MafTextView discountView,
            MafTextView footerView, ViewPager2 pager) {
        // Arguments must follow this order. The five MafTextView slots share a type, so a mix-up
        // compiles and shows only at runtime.
        super(bindingComponent, root, localFieldCount);

        this.actionButton = actionButton;
        this.card = card;
        this.coordinator = coordinator;
        this.closeIcon = closeIcon;
        this.heroImage = heroImage;
        this.scrollView = scrollView;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.priceView = priceView;
        this.discountView = discountView;
        this.footerView = footerView;
        this.pager = pager;
    }

    /**
     * Set the item position.
     */
    public abstract void setItemPosition(Integer itemPosition);

    /**
     * Set the count of pages.
     */
    public abstract void setPageCount(Integer pageCount);

    /**
     * Set the title.
     */
    public abstract void setTitle(String title);

    /**
     * Get the page count.
     */
    public Integer getPageCount() {
        // Returns the stored field as is, possibly null, since this class never assigns pageCount
        // itself.
        return pageCount;
    }
}
