/*
 * Abstract binding for a single address text row that holds its root layout and the text view; a
 * subclass fills both from its two mapped slots.
 */
package address.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.jalladex.carrefouruae.landeria.mafviews.MafTextView;

public abstract class AddressTextItemBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final MafTextView addressText;

  protected AddressTextItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout rootLayout, MafTextView addressText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.addressText = addressText;
  }
}
