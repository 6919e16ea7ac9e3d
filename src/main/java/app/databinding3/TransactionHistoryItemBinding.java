/*
 * Abstract binding for a transaction history row: an icon, a divider, six text views and three
 * linear containers, all held as final public fields assigned once in the constructor. Subclasses
 * receive a TransactionHistory model through the abstract setter. The static inflate overloads
 * build the row from R.layout.transaction_history_item_view, and the shorter overload uses the
 * default binding component.
 */
package app.databinding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jalladex.carrefouruae.R;
import com.jalladex.carrefouruae.landeria.mafviews.MafTextView;
import com.teldatec.identity.domain.loyaltycard.transactionsummery.TransactionHistory;

public abstract class TransactionHistoryItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageView;

  @NonNull
  public final View divider;

  @NonNull
  public final MafTextView titleText;

  @NonNull
  public final MafTextView dateText;

  @NonNull
  public final MafTextView amountText;

  @NonNull
  public final MafTextView statusText;

  @NonNull
  public final MafTextView referenceText;

  @NonNull
  public final MafTextView noteText;

  @NonNull
  public final LinearLayout leftContainer;

  @NonNull
  public final LinearLayout centerContainer;

  @NonNull
  public final LinearLayout rightContainer;

  /**
   * Starts null. No getter is declared here, so only subclasses and classes in this package can
   * read it.
   */
  protected TransactionHistory mTransactionHistory;

  protected TransactionHistoryItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageView, View divider, MafTextView titleText, MafTextView dateText,
      MafTextView amountText, MafTextView statusText, MafTextView referenceText, MafTextView noteText,
      LinearLayout leftContainer, LinearLayout centerContainer, LinearLayout rightContainer) {
    // The local field count goes unchanged to ViewDataBinding, and the eleven views are then
    // stored in constructor order.
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = imageView;
    this.divider = divider;
    this.titleText = titleText;
    this.dateText = dateText;
    this.amountText = amountText;
    this.statusText = statusText;
    this.referenceText = referenceText;
    this.noteText = noteText;
    this.leftContainer = leftContainer;
    this.centerContainer = centerContainer;
    this.rightContainer = rightContainer;
  }

  public abstract void setTransactionHistory(@Nullable TransactionHistory transactionHistory);

  @NonNull
  public static TransactionHistoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload, passing DataBindingUtil's default component, which
    // may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TransactionHistoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, the row is inflated against root but not added to it, so the caller
    // decides where it goes.
    return ViewDataBinding.<TransactionHistoryItemBinding>inflateInternal(inflater, R.layout.transaction_history_item_view, root, attachToRoot, component);
  }
}
