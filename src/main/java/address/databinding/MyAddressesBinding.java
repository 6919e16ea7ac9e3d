/*
 * Abstract binding for the my-addresses screen. It exposes ten view references, among them an
 * included loader binding, a back button, a toolbar, the list of existing addresses and its
 * headers, plus one bindable Boolean, errorVisible. setErrorVisible is left abstract; the concrete
 * binding stores the value and requests a rebind. The static inflate methods build an instance
 * from the activity_my_addresses layout without a parent.
 */
package address.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.sharedui.LoaderViewBinding;

import com.jalladex.carrefouruae.address.R;
import com.jalladex.carrefouruae.landeria.mafviews.MafButton;
import com.jalladex.carrefouruae.landeria.mafviews.MafTextView;
import com.cysanex.base.toolbar.CarrefourToolbar;

public abstract class MyAddressesBinding extends ViewDataBinding {
  @NonNull
  public final LoaderViewBinding progressBar;

  @NonNull
  public final MafButton addNewAddressButton;

  @NonNull
  public final View errorLayout;

  @NonNull
  public final AppCompatImageView backButton;

  @NonNull
  public final RelativeLayout addressesLayout;

  @NonNull
  public final CarrefourToolbar toolbar;

  @NonNull
  public final RelativeLayout myAddressesLayout;

  @NonNull
  public final RecyclerView existingAddressesList;

  @NonNull
  public final MafTextView deliveryAddressesHeader;

  @NonNull
  public final MafTextView existingAddressesHeader;

  @Bindable
  protected Boolean errorVisible;

  protected MyAddressesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LoaderViewBinding progressBar, MafButton addNewAddressButton, View errorLayout,
      AppCompatImageView backButton, RelativeLayout addressesLayout, CarrefourToolbar toolbar,
      RelativeLayout myAddressesLayout, RecyclerView existingAddressesList,
      MafTextView deliveryAddressesHeader, MafTextView existingAddressesHeader) {
    super(_bindingComponent, _root, _localFieldCount);
    this.progressBar = progressBar;
    this.addNewAddressButton = addNewAddressButton;
    this.errorLayout = errorLayout;
    this.backButton = backButton;
    this.addressesLayout = addressesLayout;
    this.toolbar = toolbar;
    this.myAddressesLayout = myAddressesLayout;
    this.existingAddressesList = existingAddressesList;
    this.deliveryAddressesHeader = deliveryAddressesHeader;
    this.existingAddressesHeader = existingAddressesHeader;
  }

  /**
   * Implementations store the value in errorVisible, and it can also be set through setVariable
   * with BR.errorVisible.
   */
  public abstract void setErrorVisible(@Nullable Boolean errorVisible);

  @NonNull
  public static MyAddressesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MyAddressesBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // The root is inflated without a parent and is not attached, so the caller must place the
    // returned root view itself.
    return ViewDataBinding.<MyAddressesBinding>inflateInternal(inflater, R.layout.activity_my_addresses, null, false, component);
  }
}
