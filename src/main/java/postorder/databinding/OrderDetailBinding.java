/*
 * Holds typed references to every view of the order detail screen, from the app bar and scroll
 * containers to the amount and address texts, so screen code can reach them without lookups. Two
 * entries, itemsHeader and summaryView, are themselves bindings for layouts nested inside this
 * one. The class is abstract and has only a protected constructor, so an instance exists only
 * through a subclass that passes in views already found.
 */
package postorder.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.jalladex.carrefouruae.landeria.mafviews.MafTextView;
import com.google.android.material.appbar.AppBarLayout;

public abstract class OrderDetailBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBarLayout;

  /**
   * Typed as a plain View, so only View-level calls are available on it.
   */
  @NonNull
  public final View divider;

  /**
   * A nested binding rather than a view: its own fields give access to the header's views, and its
   * root is the header view inside this layout.
   */
  @NonNull
  public final ReturnSummaryBindingBase itemsHeader;

  @NonNull
  public final ImageView statusIcon;

  @NonNull
  public final ImageView headerIcon;

  @NonNull
  public final LinearLayout statusLayout;

  @NonNull
  public final LinearLayout summaryLayout;

  @NonNull
  public final LinearLayout paymentLayout;

  @NonNull
  public final LinearLayout deliveryLayout;

  @NonNull
  public final LinearLayout actionsLayout;

  @NonNull
  public final LinearLayout footerLayout;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final RecyclerView itemsList;

  /**
   * Typed as OrderTrackingBinding, so the tracking section is handled through that binding's own
   * setters and views.
   */
  @NonNull
  public final OrderTrackingBinding summaryView;

  @NonNull
  public final MafTextView titleText;

  @NonNull
  public final MafTextView subtitleText;

  @NonNull
  public final MafTextView dateText;

  @NonNull
  public final MafTextView statusText;

  /**
   * totalText, feeText, discountText, taxText and grandTotalText are separate views, and any sum
   * shown in grandTotalText is supplied by the caller, not computed here.
   */
  @NonNull
  public final MafTextView totalText;

  @NonNull
  public final MafTextView feeText;

  @NonNull
  public final MafTextView discountText;

  @NonNull
  public final MafTextView taxText;

  @NonNull
  public final MafTextView grandTotalText;

  @NonNull
  public final MafTextView orderNumberText;

  @NonNull
  public final MafTextView paymentText;

  @NonNull
  public final MafTextView addressText;

  @NonNull
  public final MafTextView itemCountText;

  @NonNull
  public final MafTextView helpText;

  protected OrderDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBarLayout, View divider, ReturnSummaryBindingBase itemsHeader,
      ImageView statusIcon, ImageView headerIcon, LinearLayout statusLayout,
      LinearLayout summaryLayout, LinearLayout paymentLayout, LinearLayout deliveryLayout,
      LinearLayout actionsLayout, LinearLayout footerLayout, NestedScrollView scrollView,
      CoordinatorLayout coordinatorLayout, RecyclerView itemsList, OrderTrackingBinding summaryView,
      MafTextView titleText, MafTextView subtitleText, MafTextView dateText, MafTextView statusText,
      MafTextView totalText, MafTextView feeText, MafTextView discountText, MafTextView taxText,
      MafTextView grandTotalText, MafTextView orderNumberText, MafTextView paymentText,
      MafTextView addressText, MafTextView itemCountText, MafTextView helpText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarLayout = appBarLayout;
    this.divider = divider;
    this.itemsHeader = itemsHeader;
    this.statusIcon = statusIcon;
    this.headerIcon = headerIcon;
    this.statusLayout = statusLayout;
    this.summaryLayout = summaryLayout;
    this.paymentLayout = paymentLayout;
    this.deliveryLayout = deliveryLayout;
    this.actionsLayout = actionsLayout;
    this.footerLayout = footerLayout;
    this.scrollView = scrollView;
    this.coordinatorLayout = coordinatorLayout;
    this.itemsList = itemsList;
    this.summaryView = summaryView;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.dateText = dateText;
    this.statusText = statusText;
    this.totalText = totalText;
    this.feeText = feeText;
    this.discountText = discountText;
    this.taxText = taxText;
    this.grandTotalText = grandTotalText;
    this.orderNumberText = orderNumberText;
    this.paymentText = paymentText;
    this.addressText = addressText;
    this.itemCountText = itemCountText;
    this.helpText = helpText;
  }
}
