package app.databinding3;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.jalladex.carrefouruae.landeria.mafviews.MafTextView;

/**
 * Four rows of text with three icons and two dividers. Every view is final, non-null and assigned
 * once.
 */
public abstract class EightTextRowBinding extends ViewDataBinding {

  @NonNull
  public final View horizontalSeparatorPaymentInnerDivider;

  @NonNull
  public final View myclubSperator;

  @NonNull
  public final ImageView imageviewCardMyclub;

  @NonNull
  public final ImageView imageviewCardPayment;

  @NonNull
  public final ImageView imageviewShareDiscountPayment;

  @NonNull
  public final RelativeLayout relativeLayoutCard;

  @NonNull
  public final RelativeLayout relativeLayoutCash;

  @NonNull
  public final RelativeLayout relativeLayoutMyclub;

  @NonNull
  public final RelativeLayout relativeLayoutShareDiscount;

  @NonNull
  public final MafTextView textviewCash;

  @NonNull
  public final MafTextView textviewCashLabel;

  @NonNull
  public final MafTextView textviewCreditCardAmount;

  @NonNull
  public final MafTextView textviewCreditCardLabel;

  @NonNull
  public final MafTextView textviewDiscountMyclub;

  @NonNull
  public final MafTextView textviewMyclubDiscountLabel;

  @NonNull
  public final MafTextView textviewShareDiscountAmount;

  @NonNull
  public final MafTextView textviewShareDiscountLabel;

  /**
   * myclubSperator comes after the icons here, so this order differs from the fields. Eight
   * MafTextView, four RelativeLayout, three ImageView and two View slots share types, and any view
   * also fits the View slots. A swap within these groups compiles and wires the wrong view.
   */
  protected EightTextRowBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View horizontalSeparatorPaymentInnerDivider, ImageView imageviewCardMyclub, ImageView imageviewCardPayment, ImageView imageviewShareDiscountPayment,
      View myclubSperator, RelativeLayout relativeLayoutCard, RelativeLayout relativeLayoutCash, RelativeLayout relativeLayoutMyclub,
      RelativeLayout relativeLayoutShareDiscount, MafTextView textviewCash, MafTextView textviewCashLabel, MafTextView textviewCreditCardAmount,
      MafTextView textviewCreditCardLabel, MafTextView textviewDiscountMyclub, MafTextView textviewMyclubDiscountLabel, MafTextView textviewShareDiscountAmount,
      MafTextView textviewShareDiscountLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.horizontalSeparatorPaymentInnerDivider = horizontalSeparatorPaymentInnerDivider;
    this.myclubSperator = myclubSperator;
    this.imageviewCardMyclub = imageviewCardMyclub;
    this.imageviewCardPayment = imageviewCardPayment;
    this.imageviewShareDiscountPayment = imageviewShareDiscountPayment;
    this.relativeLayoutCard = relativeLayoutCard;
    this.relativeLayoutCash = relativeLayoutCash;
    this.relativeLayoutMyclub = relativeLayoutMyclub;
    this.relativeLayoutShareDiscount = relativeLayoutShareDiscount;
    this.textviewCash = textviewCash;
    this.textviewCashLabel = textviewCashLabel;
    this.textviewCreditCardAmount = textviewCreditCardAmount;
    this.textviewCreditCardLabel = textviewCreditCardLabel;
    this.textviewDiscountMyclub = textviewDiscountMyclub;
    this.textviewMyclubDiscountLabel = textviewMyclubDiscountLabel;
    this.textviewShareDiscountAmount = textviewShareDiscountAmount;
    this.textviewShareDiscountLabel = textviewShareDiscountLabel;
  }
}
