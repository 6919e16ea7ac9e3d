/*
 * Holds the five text views of the cancelled-amount-refunded item and inflates its layout. Both
 * inflate overloads end in inflateInternal with R.layout.item_cancelled_amount_refunded, and the
 * three-argument form supplies the default binding component. The class is abstract and declares
 * no variables. Whatever object inflateInternal returns is a concrete subclass, which fills the
 * fields through the protected constructor.
 */
package postorder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jalladex.carrefouruae.landeria.mafviews.MafTextView;
import com.teldatec.features.postorder.R;

public abstract class CancelledAmountRefundedBinding extends ViewDataBinding {
  @NonNull
  public final MafTextView amountText;

  @NonNull
  public final MafTextView amountTitleText;

  @NonNull
  public final MafTextView refundDetailsText;

  @NonNull
  public final MafTextView refundNoteText;

  @NonNull
  public final MafTextView statusView;

  protected CancelledAmountRefundedBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MafTextView amountText, MafTextView amountTitleText,
      MafTextView refundDetailsText, MafTextView refundNoteText, MafTextView statusView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.amountText = amountText;
    this.amountTitleText = amountTitleText;
    this.refundDetailsText = refundDetailsText;
    this.refundNoteText = refundNoteText;
    this.statusView = statusView;
  }

  @NonNull
  public static CancelledAmountRefundedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // DataBindingUtil.getDefaultComponent returns whatever component was set globally, or null if
    // none was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CancelledAmountRefundedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the inflated view is added to root. A null root skips the parent's
    // layout parameters.
    return ViewDataBinding.<CancelledAmountRefundedBinding>inflateInternal(inflater, R.layout.item_cancelled_amount_refunded, root, attachToRoot, component);
  }
}
