/*
 * Abstract binding for one existing-address list item, exposing an icon, its root layout and five
 * text views for name, phone, address, city and the default marker. The static inflate methods
 * build it from the item_existing_address layout with a parent and attach flag chosen by the
 * caller.
 */
package address.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jalladex.carrefouruae.address.R;
import com.jalladex.carrefouruae.landeria.mafviews.MafTextView;

public abstract class ItemExistingAddressBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView addressIcon;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final MafTextView nameText;

  @NonNull
  public final MafTextView phoneText;

  @NonNull
  public final MafTextView addressText;

  @NonNull
  public final MafTextView cityText;

  @NonNull
  public final MafTextView defaultText;

  protected ItemExistingAddressBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView addressIcon, ConstraintLayout rootLayout, MafTextView nameText,
      MafTextView phoneText, MafTextView addressText, MafTextView cityText,
      MafTextView defaultText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addressIcon = addressIcon;
    this.rootLayout = rootLayout;
    this.nameText = nameText;
    this.phoneText = phoneText;
    this.addressText = addressText;
    this.cityText = cityText;
    this.defaultText = defaultText;
  }

  @NonNull
  public static ItemExistingAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component so callers need not supply one; the four-argument
    // overload does the inflation.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemExistingAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, the parent only supplies layout parameters and the caller must
    // add the row itself.
    return ViewDataBinding.<ItemExistingAddressBinding>inflateInternal(inflater, R.layout.item_existing_address, root, attachToRoot, component);
  }
}
