/*
 * Declares the views of a quantity list panel and stores them in final non-null fields through the
 * protected constructor. These are a title row with quantity, price and update labels, a divider
 * and a list of quantities. Unlike the other abstract bindings in this document it declares no
 * inflate method; the concrete subclass below does the view lookup.
 */
package app.cart.binding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.jalladex.carrefouruae.landeria.mafviews.MafTextView;

public abstract class QuantityListBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final RecyclerView rvQuantityList;

  @NonNull
  public final MafTextView tvPrice;

  @NonNull
  public final MafTextView tvQuantity;

  @NonNull
  public final MafTextView tvUpdate;

  @NonNull
  public final View viewLine;

  @NonNull
  public final RelativeLayout viewTitle;

  protected QuantityListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout rootLayout, RecyclerView rvQuantityList, MafTextView tvPrice,
      MafTextView tvQuantity, MafTextView tvUpdate, View viewLine, RelativeLayout viewTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.rvQuantityList = rvQuantityList;
    this.tvPrice = tvPrice;
    this.tvQuantity = tvQuantity;
    this.tvUpdate = tvUpdate;
    this.viewLine = viewLine;
    this.viewTitle = viewTitle;
  }
}
