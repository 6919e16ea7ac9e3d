/*
 * Abstract data-binding holder for a layout with one CardStackLayout, exposed as cardStack.
 * CardStackBindingImpl supplies the binding logic.
 */
package app.payment.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.teldatec.features.payment.view.cardstack.CardStackLayout;

public abstract class CardStackBinding extends ViewDataBinding {
  @NonNull
  public final CardStackLayout cardStack;

  protected CardStackBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardStackLayout cardStack) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardStack = cardStack;
  }
}
