/*
 * Declares the binding for one payment refund mode row: a radio button, an icon container and
 * three text views, plus checked, enabled, selected, description and refund type values. Callers
 * get an instance through inflate, which inflates item_payment_refund_mode and returns the
 * generated subclass cast to this type. They then push values through the abstract setters, which
 * the subclass implements to store them in the protected fields and refresh the views.
 */
package postorder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jalladex.carrefouruae.landeria.mafviews.MafTextView;

public abstract class PaymentRefundModeBindingBase extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final FrameLayout paymentIcon;

  @NonNull
  public final RadioButton radioButton;

  @NonNull
  public final MafTextView refundAmountText;

  @NonNull
  public final MafTextView refundDescriptionText;

  @NonNull
  public final MafTextView refundTypeText;

  @Nullable
  protected boolean mChecked;

  @Nullable
  protected String mDescription;

  @Nullable
  protected boolean mEnabled;

  @Nullable
  protected String mRefundType;

  @Nullable
  protected boolean mSelected;

  protected PaymentRefundModeBindingBase(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout rootLayout, FrameLayout paymentIcon,
      RadioButton radioButton, MafTextView refundAmountText, MafTextView refundDescriptionText,
      MafTextView refundTypeText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.paymentIcon = paymentIcon;
    this.radioButton = radioButton;
    this.refundAmountText = refundAmountText;
    this.refundDescriptionText = refundDescriptionText;
    this.refundTypeText = refundTypeText;
  }

  public abstract void setChecked(boolean Checked);

  public abstract void setDescription(@Nullable String Description);

  public abstract void setEnabled(boolean Enabled);

  public abstract void setRefundType(@Nullable String RefundType);

  public abstract void setSelected(boolean Selected);

  @NonNull
  public static PaymentRefundModeBindingBase inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default DataBindingComponent, so any binding adapters supplied there also
    // apply to this row.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PaymentRefundModeBindingBase inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and builds its binding. With attachToRoot false, root
    // only supplies layout params and the caller adds the row itself, as a RecyclerView adapter
    // needs.
    return (PaymentRefundModeBindingBase)ViewDataBinding.inflateInternal(inflater, com.teldatec.features.postorder.R.layout.item_payment_refund_mode, root, attachToRoot, component);
  }
}
