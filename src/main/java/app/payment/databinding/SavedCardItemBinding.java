/*
 * Abstract binding holder for a saved card list item. It exposes the edit and remove buttons, a
 * CreditCardView and a text view, plus two bindable variables, cardInfo and selected. The static
 * inflate methods create the item_saved_card layout through the data-binding runtime. The setters
 * are implemented in SavedCardItemBindingImpl.
 */
package app.payment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jalladex.carrefouruae.landeria.mafviews.MafButton;
import com.jalladex.carrefouruae.landeria.mafviews.MafTextView;
import com.teldatec.features.payment.R;
import com.teldatec.features.payment.cards.data.model.CardInfo;
import com.teldatec.features.payment.view.cards.CreditCardView;

public abstract class SavedCardItemBinding extends ViewDataBinding {
  @NonNull
  public final MafButton btnEdit;

  @NonNull
  public final MafButton btnRemove;

  /**
   * When this is null, the Impl treats the card as not editable: btnEdit is shown and textView is
   * hidden.
   */
  @Bindable
  protected CardInfo mCardInfo;

  /**
   * The Impl passes this boxed value, possibly null, straight to CreditCardView.setCard without
   * unboxing it.
   */
  @Bindable
  protected Boolean mSelected;

  @NonNull
  public final CreditCardView creditCardView;

  @NonNull
  public final MafTextView textView;

  protected SavedCardItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MafButton btnEdit, MafButton btnRemove, CreditCardView creditCardView,
      MafTextView textView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnEdit = btnEdit;
    this.btnRemove = btnRemove;
    this.creditCardView = creditCardView;
    this.textView = textView;
  }

  public abstract void setCardInfo(@Nullable CardInfo cardInfo);

  @Nullable
  public CardInfo getCardInfo() {
    return mCardInfo;
  }

  @Nullable
  public Boolean getSelected() {
    return mSelected;
  }

  public abstract void setSelected(@Nullable Boolean selected);

  @NonNull
  public static SavedCardItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // inflate delegates to the deprecated inflateWithComponent with DataBindingUtil's default
    // component, so both entry points share one path.
    return inflateWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SavedCardItemBinding inflateWithComponent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // inflateInternal inflates R.layout.item_saved_card and returns the binding for that layout,
    // typed as SavedCardItemBinding.
    return ViewDataBinding.<SavedCardItemBinding>inflateInternal(inflater, R.layout.item_saved_card, root, attachToRoot, bindingComponent);
  }
}
