/*
 * Abstract binding that holds eleven non-null view references for the address list screen: the
 * included toolbar and loader bindings, the add-address button and its label, the header and list
 * containers, the list of existing addresses and its caption texts. The constructor only stores
 * what a subclass passes, so the subclass's casts decide which view each field holds.
 */
package address.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.sharedui.LoaderViewBinding;

import com.jalladex.carrefouruae.landeria.mafviews.MafTextView;

public abstract class AddressListContentBinding extends ViewDataBinding {
  @NonNull
  public final LoaderViewBinding progressBar;

  @NonNull
  public final RelativeLayout addNewAddressButton;

  @NonNull
  public final ToolbarBinding toolbar;

  @NonNull
  public final View headerSeparator;

  @NonNull
  public final RelativeLayout layoutAddresses;

  @NonNull
  public final RelativeLayout headerLayout;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final RecyclerView existingAddressesList;

  @NonNull
  public final MafTextView addNewAddressText;

  @NonNull
  public final MafTextView deliveryAddressesText;

  @NonNull
  public final MafTextView existingAddressesText;

  /**
   * Parameters are assigned by position, so swapping two same-typed arguments, such as the three
   * RelativeLayouts or the three MafTextViews, would bind the wrong views without any error.
   */
  protected AddressListContentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LoaderViewBinding progressBar, RelativeLayout addNewAddressButton, ToolbarBinding toolbar,
      View headerSeparator, RelativeLayout layoutAddresses, RelativeLayout headerLayout,
      ConstraintLayout rootLayout, RecyclerView existingAddressesList, MafTextView addNewAddressText,
      MafTextView deliveryAddressesText, MafTextView existingAddressesText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.progressBar = progressBar;
    this.addNewAddressButton = addNewAddressButton;
    this.toolbar = toolbar;
    this.headerSeparator = headerSeparator;
    this.layoutAddresses = layoutAddresses;
    this.headerLayout = headerLayout;
    this.rootLayout = rootLayout;
    this.existingAddressesList = existingAddressesList;
    this.addNewAddressText = addNewAddressText;
    this.deliveryAddressesText = deliveryAddressesText;
    this.existingAddressesText = existingAddressesText;
  }
}
