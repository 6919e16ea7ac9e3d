package app.databinding3;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.jalladex.carrefouruae.landeria.mafviews.MafTextView;

/**
 * E-receipt payment rows (cash, share discount, MyClub and card), with their texts, three icons
 * and two dividers. Every view is final, non-null and assigned once.
 */
public abstract class EightTextRowBinding extends ViewDataBinding {

  @NonNull
  public final View paymentInnerDivider;

  @NonNull
  public final View myClubSeparator;

  @NonNull
  public final ImageView myClubCardIcon;

  @NonNull
  public final ImageView cardPaymentIcon;

  @NonNull
  public final ImageView shareDiscountPaymentIcon;

  @NonNull
  public final RelativeLayout cardLayout;

  @NonNull
  public final RelativeLayout cashLayout;

  @NonNull
  public final RelativeLayout myClubLayout;

  @NonNull
  public final RelativeLayout shareDiscountLayout;

  @NonNull
  public final MafTextView cashText;

  @NonNull
  public final MafTextView cashLabel;

  @NonNull
  public final MafTextView creditCardAmountText;

  @NonNull
  public final MafTextView creditCardLabel;

  @NonNull
  public final MafTextView myClubDiscountText;

  @NonNull
  public final MafTextView myClubDiscountLabel;

  @NonNull
  public final MafTextView shareDiscountAmountText;

  @NonNull
  public final MafTextView shareDiscountLabel;

  /**
   * myClubSeparator comes after the icons here, so this order differs from the fields. Eight
   * MafTextView, four RelativeLayout, three ImageView and two View slots share types, and any view
   * also fits the View slots. A swap within these groups compiles and wires the wrong view.
   */
  protected EightTextRowBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View paymentInnerDivider, ImageView myClubCardIcon, ImageView cardPaymentIcon,
      ImageView shareDiscountPaymentIcon, View myClubSeparator, RelativeLayout cardLayout,
      RelativeLayout cashLayout, RelativeLayout myClubLayout, RelativeLayout shareDiscountLayout,
      MafTextView cashText, MafTextView cashLabel, MafTextView creditCardAmountText,
      MafTextView creditCardLabel, MafTextView myClubDiscountText, MafTextView myClubDiscountLabel,
      MafTextView shareDiscountAmountText, MafTextView shareDiscountLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.paymentInnerDivider = paymentInnerDivider;
    this.myClubSeparator = myClubSeparator;
    this.myClubCardIcon = myClubCardIcon;
    this.cardPaymentIcon = cardPaymentIcon;
    this.shareDiscountPaymentIcon = shareDiscountPaymentIcon;
    this.cardLayout = cardLayout;
    this.cashLayout = cashLayout;
    this.myClubLayout = myClubLayout;
    this.shareDiscountLayout = shareDiscountLayout;
    this.cashText = cashText;
    this.cashLabel = cashLabel;
    this.creditCardAmountText = creditCardAmountText;
    this.creditCardLabel = creditCardLabel;
    this.myClubDiscountText = myClubDiscountText;
    this.myClubDiscountLabel = myClubDiscountLabel;
    this.shareDiscountAmountText = shareDiscountAmountText;
    this.shareDiscountLabel = shareDiscountLabel;
  }
}
