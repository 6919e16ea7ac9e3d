/*
 * Abstract binding for the location search screen that holds the search input, the cancel text, an
 * error block with header and message texts, and the results list. The constructor stores each
 * argument by position after giving the observed-field count to the base class, so a subclass must
 * pass the views in exactly this order.
 */
package address.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.jalladex.carrefouruae.landeria.mafviews.MafEditText;
import com.jalladex.carrefouruae.landeria.mafviews.MafTextView;

public abstract class LocationSearchContentBinding extends ViewDataBinding {
  @NonNull
  public final MafEditText locationSearchInput;

  @NonNull
  public final LinearLayout errorLayout;

  @NonNull
  public final RecyclerView resultsList;

  @NonNull
  public final MafTextView cancelText;

  @NonNull
  public final MafTextView errorHeaderText;

  @NonNull
  public final MafTextView errorMessageText;

  protected LocationSearchContentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MafEditText locationSearchInput, LinearLayout errorLayout, RecyclerView resultsList,
      MafTextView cancelText, MafTextView errorHeaderText, MafTextView errorMessageText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.locationSearchInput = locationSearchInput;
    this.errorLayout = errorLayout;
    this.resultsList = resultsList;
    this.cancelText = cancelText;
    this.errorHeaderText = errorHeaderText;
    this.errorMessageText = errorMessageText;
  }
}
