/*
 * Holds typed references to the views of an express order row: a container, a divider, product
 * name, price and quantity labels, a status label, a progress bar and a sub-layout. It declares no
 * bound variables, so callers fill the views directly. Callers get the binding from inflate, which
 * inflates express_order_item and casts the generated binding to this type.
 */
package postorder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jalladex.carrefouruae.landeria.mafviews.MafTextView;
import com.teldatec.features.postorder.R;

public abstract class ExpressOrderItemBinding extends ViewDataBinding {
  public final View divider;

  public final LinearLayoutCompat llOrderContainer;

  public final MafTextView productNameTview;

  public final MafTextView productPriceTview;

  public final MafTextView productQuantityTview;

  public final ProgressBar progressBar;

  public final MafTextView statusTview;

  public final ConstraintLayout subView;

  /**
   * Each view argument is stored once in a final field. The subclass locates and casts these views
   * from the inflated hierarchy before calling this constructor.
   */
  protected ExpressOrderItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View divider, LinearLayoutCompat llOrderContainer, MafTextView productNameTview,
      MafTextView productPriceTview, MafTextView productQuantityTview, ProgressBar progressBar,
      MafTextView statusTview, ConstraintLayout subView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.divider = divider;
    this.llOrderContainer = llOrderContainer;
    this.productNameTview = productNameTview;
    this.productPriceTview = productPriceTview;
    this.productQuantityTview = productQuantityTview;
    this.progressBar = progressBar;
    this.statusTview = statusTview;
    this.subView = subView;
  }

  public static ExpressOrderItemBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component, which is null when none has been registered.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ExpressOrderItemBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // With attachToRoot true, the row is added to root at once; otherwise root only supplies
    // layout parameters.
    return (ExpressOrderItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.express_order_item, root, attachToRoot, component);
  }
}
