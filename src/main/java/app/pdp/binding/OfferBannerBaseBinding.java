/*
 * Abstract binding for the offer banner item layout. It holds an image and a container view, plus
 * a promotion and root view that subclasses can use. The static inflate methods create it from
 * R.layout.layout_offer_banner_item, and subclasses implement bindPromotion to take a
 * PromotionBanner.
 */
package app.pdp.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jalladex.carrefouruae.feature.pdp.R;
import com.jalladex.carrefouruae.feature.pdp.domain.model.PromotionBanner;
import com.google.android.material.imageview.ShapeableImageView;

public abstract class OfferBannerBaseBinding extends ViewDataBinding {
  public final ShapeableImageView image;

  public final LinearLayoutCompat container;

  protected PromotionBanner mPromotion;

  protected View mRoot;

  protected OfferBannerBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ShapeableImageView image, LinearLayoutCompat container) {
    super(_bindingComponent, _root, _localFieldCount);
    this.image = image;
    this.container = container;
  }

  public abstract void bindPromotion(PromotionBanner promotion);

  public static OfferBannerBaseBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component set through DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  public static OfferBannerBaseBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot,
      Object component) {
    // The cast requires the binding inflated for this layout to extend OfferBannerBaseBinding;
    // otherwise a ClassCastException is thrown.
    return (OfferBannerBaseBinding)inflateInternal(inflater, R.layout.layout_offer_banner_item, root, attachToRoot, component);
  }
}
