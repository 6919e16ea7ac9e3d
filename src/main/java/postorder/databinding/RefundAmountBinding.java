/*
 * Abstract binding for the refunded-amount layout R.layout.item_ooo_amount_refunded. It exposes
 * five text views: a title, a description, an amount with its own title, and a note. There are no
 * bound variables; callers inflate it through the static methods and then write text into the
 * views directly.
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

public abstract class RefundAmountBinding extends ViewDataBinding {
  @NonNull
  public final MafTextView tvRefundAmount;

  @NonNull
  public final MafTextView tvRefundAmountTitle;

  @NonNull
  public final MafTextView tvRefundDesc;

  @NonNull
  public final MafTextView tvRefundNote;

  @NonNull
  public final MafTextView tvRefundTitle;

  protected RefundAmountBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MafTextView tvRefundAmount, MafTextView tvRefundAmountTitle, MafTextView tvRefundDesc,
      MafTextView tvRefundNote, MafTextView tvRefundTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvRefundAmount = tvRefundAmount;
    this.tvRefundAmountTitle = tvRefundAmountTitle;
    this.tvRefundDesc = tvRefundDesc;
    this.tvRefundNote = tvRefundNote;
    this.tvRefundTitle = tvRefundTitle;
  }

  @NonNull
  public static RefundAmountBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument form with the default binding component, so both paths
    // inflate the same layout.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RefundAmountBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns the binding typed to this class;
    // attachToRoot keeps its usual LayoutInflater meaning.
    return ViewDataBinding.<RefundAmountBinding>inflateInternal(inflater, R.layout.item_ooo_amount_refunded, root, attachToRoot, component);
  }
}
