/*
 * Holds a shipment item row, made of a root LinearLayout with a title and a value text, plus an
 * item id string. The id is kept in the protected mItemId field and set through the abstract
 * setItemId, which a generated subclass implements.
 */
package postorder.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.jalladex.carrefouruae.landeria.mafviews.MafTextView;

public abstract class ShipmentItemBindingBase extends ViewDataBinding {
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final MafTextView title;

  @NonNull
  public final MafTextView value;

  @Nullable
  protected String mItemId;

  protected ShipmentItemBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout rootLayout, MafTextView title, MafTextView value) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.title = title;
    this.value = value;
  }

  public abstract void setItemId(@Nullable String ItemId);
}
