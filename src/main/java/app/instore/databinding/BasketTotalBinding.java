package app.instore.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.jalladex.carrefour.instore.ui.customview.AddUpdateBasketView;
import com.jalladex.carrefouruae.landeria.mafviews.MafTextView;

import androidx.databinding.ViewDataBinding;

/**
 * Holds the basket total labels, the AddUpdateBasketView button and the root layout. All fields
 * are final and non-null, set once in the constructor, so subclasses must pass views in this
 * parameter order.
 */
public abstract class BasketTotalBinding extends ViewDataBinding {
  @NonNull
  public final MafTextView basketTotalAmountLbl;

  @NonNull
  public final MafTextView basketTotalAmountTxt;

  @NonNull
  public final MafTextView basketTotalCountTxt;

  @NonNull
  public final AddUpdateBasketView btnAddUpdate;

  @NonNull
  public final LinearLayout rootLayout;

  protected BasketTotalBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MafTextView basketTotalAmountLbl, MafTextView basketTotalAmountTxt,
      MafTextView basketTotalCountTxt, AddUpdateBasketView btnAddUpdate, LinearLayout rootLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.basketTotalAmountLbl = basketTotalAmountLbl;
    this.basketTotalAmountTxt = basketTotalAmountTxt;
    this.basketTotalCountTxt = basketTotalCountTxt;
    this.btnAddUpdate = btnAddUpdate;
    this.rootLayout = rootLayout;
  }
}
