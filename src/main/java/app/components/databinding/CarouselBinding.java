/*
 * Keeps direct references to a carousel section's header, list, page indicator, root layout and
 * spacer, so callers use fields instead of findViewById. A concrete subclass maps the views and
 * passes them in. The superclass receives the binding component, the root view and the count of
 * observable local fields.
 */
package app.components.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.jalladex.carrefouruae.landeria.mafviews.MafTextView;

import me.relex.circleindicator.CircleIndicator2;

/**
 * A CMS carousel section: icon, title and see-all link over a list with a page indicator. Set
 * once in the constructor.
 */
public abstract class CarouselBinding extends ViewDataBinding {
  @NonNull
  public final ImageView cmsIcon;

  @NonNull
  public final RecyclerView cmsRecyclerView;

  @NonNull
  public final MafTextView cmsSeeAllTextView;

  @NonNull
  public final MafTextView cmsTitleTextView;

  @NonNull
  public final CircleIndicator2 pageIndicator;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final View spacer;

  /**
   * The views are passed by position, so a subclass must follow this order, with rootLayout sixth;
   * two MafTextView arguments in a row would still compile if swapped.
   */
  protected CarouselBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView cmsIcon, RecyclerView cmsRecyclerView, MafTextView cmsSeeAllTextView,
      MafTextView cmsTitleTextView, CircleIndicator2 pageIndicator, ConstraintLayout rootLayout,
      View spacer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cmsIcon = cmsIcon;
    this.cmsRecyclerView = cmsRecyclerView;
    this.cmsSeeAllTextView = cmsSeeAllTextView;
    this.cmsTitleTextView = cmsTitleTextView;
    this.pageIndicator = pageIndicator;
    this.rootLayout = rootLayout;
    this.spacer = spacer;
  }
}
