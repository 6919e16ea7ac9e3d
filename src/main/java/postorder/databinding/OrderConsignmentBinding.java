/*
 * Describes the binding for one consignment card. It holds final references to the card's buttons,
 * text views, Compose hosts, status progress bar and containers. It also holds bindable state:
 * expand, cancellable, returnable, tracking and desktop-visibility flags, several strings, and the
 * Consignment itself. The m-prefixed fields carry @Bindable so property-change notifications can
 * name them. Their setters are abstract and left to a concrete subclass.
 */
package postorder.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.compose.ui.platform.ComposeView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.jalladex.carrefouruae.landeria.mafviews.MafButton;
import com.jalladex.carrefouruae.landeria.mafviews.MafTextView;
import com.teldatec.features.postorder.data.models.orderhistory.Consignment;
import com.teldatec.features.postorder.myorders.components.ProgressBarComponent;

public abstract class OrderConsignmentBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout actionsContainer;

  @NonNull
  public final MafButton cancel;

  @NonNull
  public final MafButton reOrder;

  @NonNull
  public final MafButton reorderAll;

  @NonNull
  public final MafButton returnAll;

  /**
   * description and footerContainer are ComposeView hosts, which show whatever Compose content is
   * placed into them with setContent.
   */
  @NonNull
  public final ComposeView description;

  @NonNull
  public final ComposeView footerContainer;

  @NonNull
  public final LinearLayoutCompat actionsLayout;

  /**
   * Custom progress view for the consignment status; this class only keeps the reference.
   */
  @NonNull
  public final ProgressBarComponent statusProgressBar;

  @NonNull
  public final LinearLayout contentContainer;

  @NonNull
  public final MafTextView consignmentDate;

  @NonNull
  public final MafTextView consignmentDescription;

  @NonNull
  public final MafTextView consignmentStatus;

  @NonNull
  public final MafTextView consignmentTitle;

  @NonNull
  public final View dividerView;

  @NonNull
  public final LinearLayout statusContainer;

  @Bindable
  protected Boolean mExpand;

  @Bindable
  protected String mOrderId;

  /**
   * The consignment model for the card; orderId, status text, delivery date and tracking URL are
   * held as separate variables next to it.
   */
  @Bindable
  protected Consignment mConsignment;

  @Bindable
  protected String mConsignmentStatusText;

  @Bindable
  protected String mDeliveryDate;

  @Bindable
  protected Boolean mCancellable;

  @Bindable
  protected Boolean mReturnable;

  @Bindable
  protected String mTrackingUrl;

  @Bindable
  protected Boolean mShowTracking;

  @Bindable
  protected Boolean mDesktopVisibility;

  /**
   * Takes every view already resolved by the caller and stores each one once. _localFieldCount
   * goes to ViewDataBinding, where it sizes the slots for observed fields.
   */
  protected OrderConsignmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout actionsContainer, MafButton cancel, MafButton reOrder, MafButton reorderAll,
      MafButton returnAll, ComposeView description, ComposeView footerContainer,
      LinearLayoutCompat actionsLayout, ProgressBarComponent statusProgressBar,
      LinearLayout contentContainer, MafTextView consignmentDate,
      MafTextView consignmentDescription, MafTextView consignmentStatus,
      MafTextView consignmentTitle, View dividerView, LinearLayout statusContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionsContainer = actionsContainer;
    this.cancel = cancel;
    this.reOrder = reOrder;
    this.reorderAll = reorderAll;
    this.returnAll = returnAll;
    this.description = description;
    this.footerContainer = footerContainer;
    this.actionsLayout = actionsLayout;
    this.statusProgressBar = statusProgressBar;
    this.contentContainer = contentContainer;
    this.consignmentDate = consignmentDate;
    this.consignmentDescription = consignmentDescription;
    this.consignmentStatus = consignmentStatus;
    this.consignmentTitle = consignmentTitle;
    this.dividerView = dividerView;
    this.statusContainer = statusContainer;
  }

  /**
   * Each setter takes a nullable value; since none is implemented here, what a call stores or
   * triggers depends on the concrete subclass.
   */
  public abstract void setExpand(@Nullable Boolean expand);

  public abstract void setOrderId(@Nullable String orderId);

  public abstract void setConsignment(@Nullable Consignment consignment);

  public abstract void setConsignmentStatusText(@Nullable String consignmentStatusText);

  public abstract void setDeliveryDate(@Nullable String deliveryDate);

  public abstract void setCancellable(@Nullable Boolean cancellable);

  public abstract void setReturnable(@Nullable Boolean returnable);

  public abstract void setTrackingUrl(@Nullable String trackingUrl);

  public abstract void setShowTracking(@Nullable Boolean showTracking);

  public abstract void setDesktopVisibility(@Nullable Boolean desktopVisibility);
}
