/*
 * Keeps the points redemption layout's views as final public fields for the code that fills and
 * reads them, including the nested binding of the included progress layout. A subclass passes
 * every view to the protected constructor. That constructor hands the component, root and
 * observed-field count to ViewDataBinding, then stores the thirteen references. Nothing here binds
 * data or reacts to changes.
 */
package app.databinding3;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.jalladex.carrefouruae.landeria.mafviews.MafButton;
import com.jalladex.carrefouruae.landeria.mafviews.MafEditText;
import com.jalladex.carrefouruae.landeria.mafviews.MafTextView;

/**
 * View holder for the points redemption layout (fragment_myclub_redemption).
 */
public abstract class FragmentRedemptionBinding extends ViewDataBinding {
  @NonNull
  public final MafButton redeemButton;

  @NonNull
  public final MafEditText redeemInput;

  @NonNull
  public final RelativeLayout contentLayout;

  /**
   * The included progress layout, a nested binding.
   */
  @NonNull
  public final IconContainerBinding progressBar;

  @NonNull
  public final LinearLayout amountLayout;

  @NonNull
  public final MafTextView balanceLabelText;

  @NonNull
  public final MafTextView closeButton;

  @NonNull
  public final MafTextView enterAmountText;

  @NonNull
  public final MafTextView amountText;

  @NonNull
  public final MafTextView balanceText;

  @NonNull
  public final MafTextView errorText;

  @NonNull
  public final MafTextView currencyText;

  @NonNull
  public final MafTextView minimumHint;

  /**
   * Nine parameters are MafTextView, so a subclass that swaps two of them still compiles. Argument
   * order is the only link between each view and its field, for example the seventh argument
   * always becomes closeButton.
   */
  protected FragmentRedemptionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MafButton redeemButton, MafEditText redeemInput, RelativeLayout contentLayout,
      IconContainerBinding progressBar, LinearLayout amountLayout, MafTextView balanceLabelText,
      MafTextView closeButton, MafTextView enterAmountText, MafTextView amountText,
      MafTextView balanceText, MafTextView errorText, MafTextView currencyText,
      MafTextView minimumHint) {
    // The observed-field count passed here is what ViewDataBinding uses to size its tracking of
    // the subclass's observables.
    super(_bindingComponent, _root, _localFieldCount);
    this.redeemButton = redeemButton;
    this.redeemInput = redeemInput;
    this.contentLayout = contentLayout;
    this.progressBar = progressBar;
    this.amountLayout = amountLayout;
    this.balanceLabelText = balanceLabelText;
    this.closeButton = closeButton;
    this.enterAmountText = enterAmountText;
    this.amountText = amountText;
    this.balanceText = balanceText;
    this.errorText = errorText;
    this.currencyText = currencyText;
    this.minimumHint = minimumHint;
  }
}
