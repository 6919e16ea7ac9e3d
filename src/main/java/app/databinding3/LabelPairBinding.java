/*
 * Keeps the two MafTextViews of a price-and-label layout. Both share a type, so priceView and
 * labelView must be passed in that order.
 */
package app.databinding3;

import android.view.View;

import com.jalladex.carrefouruae.landeria.mafviews.MafTextView;

import androidx.databinding.ViewDataBinding;

public abstract class LabelPairBinding extends ViewDataBinding {
  public final MafTextView priceView;

  public final MafTextView labelView;

  protected LabelPairBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MafTextView priceView, MafTextView labelView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.priceView = priceView;
    this.labelView = labelView;
  }
}
