/*
 * Declares the typed handle for the saved-cards layout ftg_fragment_payment_cards_list: a subclass
 * passes the included card-list binding into the constructor, and inflate builds the whole tree
 * from that layout. Callers reach the cards and the add-card views through cardListBinding instead
 * of finding them by id.
 */
package app.elbelia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.instore.databinding.AbstractPaymentCardsBinding;
import com.jalladex.carrefouruae.mobilefoodtogo.R;

/**
 * Views of the food-to-go saved cards screen: the included card list (cards and add-card button).
 */
public abstract class CardListHolderBinding extends ViewDataBinding {
  @NonNull
  public final AbstractPaymentCardsBinding cardListBinding;

  protected CardListHolderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AbstractPaymentCardsBinding cardListBinding) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardListBinding = cardListBinding;
  }

  @NonNull
  public static CardListHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // inflateInternal inflates the layout and lets the data binding mapper pick the binding class
    // registered for it, returned here as this type; with attachToRoot false the view only takes
    // layout parameters from root.
    return ViewDataBinding.<CardListHolderBinding>inflateInternal(inflater,
        R.layout.ftg_fragment_payment_cards_list, root, attachToRoot,
        DataBindingUtil.getDefaultComponent());
  }
}
