package app.instore.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import com.jalladex.carrefouruae.landeria.mafviews.MafTextView;

/**
 * Views of the add/remove item control (view_add_remove_item): the quantity box with its text and
 * drop-down arrow between the minus and plus buttons, and the quantity text it binds.
 */
public abstract class QuantityBinding extends ViewDataBinding {
  public final LinearLayout quantityContainer;

  public final AppCompatImageView decreaseButton;

  public final AppCompatImageView increaseButton;

  public final MafTextView quantityTextView;

  public final AppCompatImageView arrowDownIcon;

  @Nullable
  protected String mQuantity;

  protected QuantityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout quantityContainer, AppCompatImageView decreaseButton,
      AppCompatImageView increaseButton, MafTextView quantityTextView,
      AppCompatImageView arrowDownIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.quantityContainer = quantityContainer;
    this.decreaseButton = decreaseButton;
    this.increaseButton = increaseButton;
    this.quantityTextView = quantityTextView;
    this.arrowDownIcon = arrowDownIcon;
  }

  @Nullable
  public String getQuantity() {
    return mQuantity;
  }

  public abstract void setQuantity(@Nullable String quantity);
}
