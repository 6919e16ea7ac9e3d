/*
 * Abstract data-binding base for the card entry form. It holds final references to the form's
 * button, text inputs, input layouts, card-type icon, loader image and save switch, plus four
 * nullable bound variables: card info, maximum nickname length, form view model and new-card flag.
 * The concrete subclass finds the views, passes them to the protected constructor and implements
 * the four abstract setters. Those setters store into the protected m-fields that the getters here
 * only return. After callers set the variables, the subclass recomputes view state from them in
 * its binding pass.
 */
package app.payment.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.ViewDataBinding;

import com.jalladex.carrefouruae.landeria.mafviews.MafButton;
import com.jalladex.carrefouruae.landeria.mafviews.MafTextView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.teldatec.features.payment.cards.data.model.CardInfo;

import app.payment.option.CardExpiryUtils;

public abstract class CardFormBinding extends ViewDataBinding {
  @NonNull
  public final MafButton btnSaveCard;

  @NonNull
  public final TextInputEditText etCardHolderNumberAr;

  @NonNull
  public final TextInputEditText etCardHolderNumberEn;

  @NonNull
  public final TextInputEditText etCvv;

  @NonNull
  public final TextInputEditText etExpiry;

  @NonNull
  public final TextInputEditText etNickName;

  @NonNull
  public final AppCompatImageView ivCardType;

  @NonNull
  public final ImageView mafLoaderView;

  @NonNull
  public final SwitchCompat saveCardSwitch;

  @NonNull
  public final TextInputLayout tilCardNickName;

  @NonNull
  public final TextInputLayout tilCardDetailsEn;

  @NonNull
  public final TextInputLayout tilCvv;

  @NonNull
  public final TextInputLayout tilExpiry;

  @NonNull
  public final TextInputLayout tilNickName;

  @NonNull
  public final MafTextView tvCardDetails;

  /**
   * Last value passed to setCardInfo. Null is allowed: the subclass then binds null card text and
   * leaves the save switch unchecked.
   */
  @Nullable
  protected CardInfo mCardInfo;

  /**
   * Boxed so it can stay unset; the subclass unboxes a null value to 0 before applying it.
   */
  @Nullable
  protected Integer mMaxNickNameLength;

  @Nullable
  protected CardExpiryUtils.CardFormViewModel mViewModel;

  /**
   * Boxed flag that the subclass treats as false when null. In that case the inputs are disabled
   * and the card-type icon and CVV layout are hidden.
   */
  @Nullable
  protected Boolean mIsNewCard;

  /**
   * The subclass resolves the views from its binding array, so this constructor only stores them.
   * _localFieldCount tells the base class how many observable fields the subclass tracks.
   */
  protected CardFormBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MafButton btnSaveCard, TextInputEditText etCardHolderNumberAr,
      TextInputEditText etCardHolderNumberEn, TextInputEditText etCvv, TextInputEditText etExpiry,
      TextInputEditText etNickName, AppCompatImageView ivCardType, ImageView mafLoaderView,
      SwitchCompat saveCardSwitch, TextInputLayout tilCardNickName,
      TextInputLayout tilCardDetailsEn, TextInputLayout tilCvv, TextInputLayout tilExpiry,
      TextInputLayout tilNickName, MafTextView tvCardDetails) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSaveCard = btnSaveCard;
    this.etCardHolderNumberAr = etCardHolderNumberAr;
    this.etCardHolderNumberEn = etCardHolderNumberEn;
    this.etCvv = etCvv;
    this.etExpiry = etExpiry;
    this.etNickName = etNickName;
    this.ivCardType = ivCardType;
    this.mafLoaderView = mafLoaderView;
    this.saveCardSwitch = saveCardSwitch;
    this.tilCardNickName = tilCardNickName;
    this.tilCardDetailsEn = tilCardDetailsEn;
    this.tilCvv = tilCvv;
    this.tilExpiry = tilExpiry;
    this.tilNickName = tilNickName;
    this.tvCardDetails = tvCardDetails;
  }

  /**
   * Implementations store the value into mCardInfo and schedule a rebind; getCardInfo only reads
   * that field.
   */
  public abstract void setCardInfo(@Nullable CardInfo cardInfo);

  @Nullable
  public CardInfo getCardInfo() {
    return mCardInfo;
  }

  public abstract void setMaxNickNameLength(@Nullable Integer maxNickNameLength);

  @Nullable
  public Integer getMaxNickNameLength() {
    return mMaxNickNameLength;
  }

  public abstract void setViewModel(
      @Nullable CardExpiryUtils.CardFormViewModel viewModel);

  public abstract void setIsNewCard(@Nullable Boolean isNewCard);

  @Nullable
  public CardExpiryUtils.CardFormViewModel getViewModel() {
    return mViewModel;
  }

  @Nullable
  public Boolean getIsNewCard() {
    return mIsNewCard;
  }
}
