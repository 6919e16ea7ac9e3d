/*
 * Holds the views of a return summary row: the product image and five text views for product,
 * quantity, refund price, reason and reason label. It declares no variables or setters, and the
 * views are public for code that fills them directly. The protected constructor forwards the
 * binding setup to ViewDataBinding.
 */
package postorder.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.jalladex.carrefouruae.landeria.mafviews.MafTextView;

public abstract class ReturnSummaryBindingBase extends ViewDataBinding {
  @NonNull
  public final ImageView prodImg;

  @NonNull
  public final MafTextView prodQuantity;

  @NonNull
  public final MafTextView refundPrice;

  @NonNull
  public final MafTextView returnReason;

  @NonNull
  public final MafTextView txtProduct;

  @NonNull
  public final MafTextView txtReasonLabel;

  protected ReturnSummaryBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView prodImg, MafTextView prodQuantity, MafTextView refundPrice, MafTextView returnReason,
      MafTextView txtProduct, MafTextView txtReasonLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.prodImg = prodImg;
    this.prodQuantity = prodQuantity;
    this.refundPrice = refundPrice;
    this.returnReason = returnReason;
    this.txtProduct = txtProduct;
    this.txtReasonLabel = txtReasonLabel;
  }
}
