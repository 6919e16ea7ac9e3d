package app.databinding3;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.jalladex.carrefouruae.feature.productdetails.widgets.ZoomViewPager;
import com.tbuonomo.viewpagerdotsindicator.WormDotsIndicator;

/**
 * Holds the close button, dots indicator and pager views of the product image layout. All are
 * final and set once by the subclass constructor.
 */
public abstract class ProductImageBinding extends ViewDataBinding {
  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final WormDotsIndicator dotsIndicator;

  @NonNull
  public final ZoomViewPager viewPager;

  protected ProductImageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView closeButton, WormDotsIndicator dotsIndicator, ZoomViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeButton = closeButton;
    this.dotsIndicator = dotsIndicator;
    this.viewPager = viewPager;
  }
}
