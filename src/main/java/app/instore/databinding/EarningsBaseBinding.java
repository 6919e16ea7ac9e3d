/*
 * Declares the shared shape of an earnings binding: four protected string variables that a
 * subclass reads while binding, and final references to ten text views and one card view. A
 * subclass constructor resolves these views from the inflated layout and passes them in. The base
 * constructor hands the binding component, root and local field count to ViewDataBinding first,
 * then stores each view, so the references never change after construction.
 */
package app.instore.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.jalladex.carrefouruae.landeria.mafviews.MafTextView;

public abstract class EarningsBaseBinding extends ViewDataBinding {
  /**
   * Each field holds the last value passed to the matching subclass setter and may be null.
   */
  protected String points;
  protected String title;
  protected String subtitle;
  protected String caption;
  @NonNull
  public final MafTextView titleView;

  @NonNull
  public final MafTextView amountView;

  @NonNull
  public final MafTextView dateView;

  @NonNull
  public final MafTextView statusView;

  @NonNull
  public final MafTextView pointsView;

  @NonNull
  public final MafTextView priceView;

  @NonNull
  public final MafTextView totalView;

  @NonNull
  public final MafTextView labelView;

  @NonNull
  public final MafTextView itemsView;

  @NonNull
  public final MafTextView taxView;

  @NonNull
  public final CardView cardView;

  protected EarningsBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MafTextView titleView, MafTextView amountView, MafTextView dateView,
      MafTextView statusView, MafTextView pointsView, MafTextView priceView,
      MafTextView totalView, MafTextView labelView, MafTextView itemsView, MafTextView taxView,
      CardView cardView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleView = titleView;
    this.amountView = amountView;
    this.dateView = dateView;
    this.statusView = statusView;
    this.pointsView = pointsView;
    this.priceView = priceView;
    this.totalView = totalView;
    this.labelView = labelView;
    this.itemsView = itemsView;
    this.taxView = taxView;
    this.cardView = cardView;
  }
}
