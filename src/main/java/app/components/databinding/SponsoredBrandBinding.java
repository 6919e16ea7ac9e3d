/*
 * Exposes the views of the sponsored brand shelf as final fields, handed in once through the
 * protected constructor. The layout's root is not among them; brandSelfView is a child the
 * subclass finds by id.
 */
package app.components.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Views of the sponsored brand shelf (adtech_brand_shelf): the brand header and its product row.
 */
public abstract class SponsoredBrandBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout brandSelfView;
  @NonNull
  public final ImageView brandLogo;
  @NonNull
  public final TextView brandTitle;
  @NonNull
  public final TextView brandSubTitle;
  @NonNull
  public final ImageView cmsRedirectArrow;
  @NonNull
  public final TextView sponsoredTitle;
  @NonNull
  public final RecyclerView cmsRecyclerView;

  /**
   * The arguments must follow the field order. Three TextViews and two ImageViews share types, so
   * swapping two of them would still compile.
   */
  protected SponsoredBrandBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout brandSelfView, ImageView brandLogo, TextView brandTitle,
      TextView brandSubTitle, ImageView cmsRedirectArrow, TextView sponsoredTitle,
      RecyclerView cmsRecyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.brandSelfView = brandSelfView;
    this.brandLogo = brandLogo;
    this.brandTitle = brandTitle;
    this.brandSubTitle = brandSubTitle;
    this.cmsRedirectArrow = cmsRedirectArrow;
    this.sponsoredTitle = sponsoredTitle;
    this.cmsRecyclerView = cmsRecyclerView;
  }
}
