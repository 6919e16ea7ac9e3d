package address.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.jalladex.carrefouruae.landeria.mafviews.MafTextView;

/**
 * Holds the views of address_toolbar, the address form's toolbar: its back button and title.
 */
public abstract class AddressToolbarBinding extends ViewDataBinding {
  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final MafTextView tvTitle;

  protected AddressToolbarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView btnBack, MafTextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBack = btnBack;
    this.tvTitle = tvTitle;
  }
}
