/*
 * Holds the views of an order details screen as final fields. These are two MafButtons, the bottom
 * bar with a ComposeView for the return-all item, and the list and right-side containers. They
 * also include the scroll view named for non-empty details and the order number and support number
 * texts. No bindable variables or setters are declared, so callers reach the views only through
 * these references.
 */
package postorder.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.compose.ui.platform.ComposeView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import com.jalladex.carrefouruae.landeria.mafviews.MafButton;
import com.jalladex.carrefouruae.landeria.mafviews.MafTextView;

public abstract class OrderDetailsBinding2 extends ViewDataBinding {
  @NonNull
  public final MafButton primaryButton;

  @NonNull
  public final MafButton secondaryButton;

  @NonNull
  public final LinearLayoutCompat bottomLayoutContainer;

  @NonNull
  public final ComposeView bottomLayoutReturnAllItemView;

  @NonNull
  public final LinearLayout llListContainer;

  @NonNull
  public final LinearLayout llRightContainer;

  @NonNull
  public final NestedScrollView nestNonEmptyOrderDetails;

  @NonNull
  public final MafTextView tvCustomerSupportNumber;

  @NonNull
  public final MafTextView tvOrderNumber;

  /**
   * The first three arguments go unchanged to ViewDataBinding; each view argument is stored once
   * in its matching final field, in the order given.
   */
  protected OrderDetailsBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      MafButton primaryButton, MafButton secondaryButton,
      LinearLayoutCompat bottomLayoutContainer, ComposeView bottomLayoutReturnAllItemView,
      LinearLayout llListContainer, LinearLayout llRightContainer,
      NestedScrollView nestNonEmptyOrderDetails, MafTextView tvCustomerSupportNumber,
      MafTextView tvOrderNumber) {
    super(_bindingComponent, _root, _localFieldCount);
    this.primaryButton = primaryButton;
    this.secondaryButton = secondaryButton;
    this.bottomLayoutContainer = bottomLayoutContainer;
    this.bottomLayoutReturnAllItemView = bottomLayoutReturnAllItemView;
    this.llListContainer = llListContainer;
    this.llRightContainer = llRightContainer;
    this.nestNonEmptyOrderDetails = nestNonEmptyOrderDetails;
    this.tvCustomerSupportNumber = tvCustomerSupportNumber;
    this.tvOrderNumber = tvOrderNumber;
  }
}
