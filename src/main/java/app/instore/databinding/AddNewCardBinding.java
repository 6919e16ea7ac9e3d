/*
 * Abstract binding for a layout with an add button and a card view. It keeps direct references to
 * both views so callers reach them without lookups, and a subclass passes them in through the
 * constructor.
 */
package app.instore.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.jalladex.carrefour.instore.ui.customview.InStoreAddNewCardView;
import com.jalladex.carrefouruae.landeria.mafviews.MafTextView;

public abstract class AddNewCardBinding extends ViewDataBinding {
  @NonNull
  public final MafTextView addButton;

  @NonNull
  public final InStoreAddNewCardView cardView;

  protected AddNewCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MafTextView addButton, InStoreAddNewCardView cardView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addButton = addButton;
    this.cardView = cardView;
  }

}
