/*
 * Holds final references to the views of a points-sharing screen: a share MafButton, a MafEditText
 * message input, a NumericalTextView code, ten MafTextView labels, two layouts and a nested
 * IconContainerBinding, plus a bindable ShareId. The constructor passes the binding component,
 * root and observable-field count to ViewDataBinding, then assigns every view argument to its
 * field. Callers then read and write the views through these public fields.
 */
package app.databinding3;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.jalladex.carrefouruae.data.model.loyalty.transaction.history.share.ShareId;
import com.jalladex.carrefouruae.landeria.mafviews.MafButton;
import com.jalladex.carrefouruae.landeria.mafviews.MafEditText;
import com.jalladex.carrefouruae.landeria.mafviews.MafTextView;
import com.jalladex.carrefouruae.titaniumfeatures.util.ui.NumericalTextView;

public abstract class LoyaltyShareBinding extends ViewDataBinding {
  @NonNull
  public final MafButton shareButton;

  @NonNull
  public final MafTextView errorText;

  @NonNull
  public final MafTextView pointsBalanceText;

  @NonNull
  public final NumericalTextView transferCodeText;

  @NonNull
  public final MafEditText messageEdit;

  @NonNull
  public final LinearLayout detailsLayout;

  @NonNull
  public final MafTextView pointsLabelText;

  @NonNull
  public final MafTextView maxTransferableText;

  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final MafTextView staticTextView;

  @NonNull
  public final MafTextView pointsValueText;

  /**
   * A nested binding rather than a view, so the icon container's own views are reached through
   * this object.
   */
  @NonNull
  public final IconContainerBinding pointsView;

  @NonNull
  public final MafTextView titleText;

  @NonNull
  public final MafTextView footerText;

  /**
   * Typed as a MafTextView, not a button class, so any click handling is attached to a text view.
   */
  @NonNull
  public final MafTextView backButton;

  @NonNull
  public final MafTextView hintText;

  @Bindable
  protected ShareId shareId;

  /**
   * Ten of the positional arguments are MafTextView, so any two of them can be exchanged without a
   * compile error while binding the wrong text; for instance, passing pointsValueText where
   * pointsLabelText belongs puts the value view in the label field. Match the order to the
   * assignments below.
   */
  protected LoyaltyShareBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MafTextView titleText, MafButton shareButton, MafEditText messageEdit,
      RelativeLayout rootLayout, IconContainerBinding pointsView, LinearLayout detailsLayout,
      MafTextView staticTextView, MafTextView backButton, MafTextView pointsLabelText,
      MafTextView pointsValueText, NumericalTextView transferCodeText, MafTextView pointsBalanceText,
      MafTextView maxTransferableText, MafTextView errorText, MafTextView hintText,
      MafTextView footerText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.shareButton = shareButton;
    this.messageEdit = messageEdit;
    this.rootLayout = rootLayout;
    this.pointsView = pointsView;
    this.detailsLayout = detailsLayout;
    this.staticTextView = staticTextView;
    this.backButton = backButton;
    this.pointsLabelText = pointsLabelText;
    this.pointsValueText = pointsValueText;
    this.transferCodeText = transferCodeText;
    this.pointsBalanceText = pointsBalanceText;
    this.maxTransferableText = maxTransferableText;
    this.errorText = errorText;
    this.hintText = hintText;
    this.footerText = footerText;
  }
}
