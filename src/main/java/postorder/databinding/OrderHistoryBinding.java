/*
 * Base class for the order-history card binding. It exposes every view as a public final field and
 * declares the variables that a concrete subclass binds. The views include action buttons, five
 * Compose hosts, two loaders, a returns section, an item list, text labels and a nested
 * ConsignmentGroupItemBinding. Eleven setters are abstract: the show flags, order, consignment,
 * item group, title and subtitle, so storing and rebinding is left to the subclass.
 * expressStoreUnavailable is different: it has a concrete getter and setter that only hold a
 * field.
 */
package postorder.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.jalladex.carrefouruae.landeria.mafviews.MafButton;
import com.jalladex.carrefouruae.landeria.mafviews.MafTextView;
import com.teldatec.features.postorder.data.models.orderhistory.Consignment;
import com.teldatec.features.postorder.data.models.orderhistory.ItemGroup;
import com.teldatec.features.postorder.data.models.orderhistory.Order;
import com.teldatec.features.postorder.myorders.components.ProgressBarComponent;

public abstract class OrderHistoryBinding extends ViewDataBinding {
  @NonNull
  public final MafButton continueButton;

  @NonNull
  public final MafButton secondaryButton;

  @NonNull
  public final MafTextView viewReturnDetailsButton;

  @NonNull
  public final MafTextView viewShipmentButton;

  /**
   * ComposeView hosts Jetpack Compose content inside this view layout. Each of the five hosts
   * shows nothing until setContent is called on it.
   */
  @NonNull
  public final ComposeView firstComposeView;

  @NonNull
  public final ComposeView secondComposeView;

  @NonNull
  public final ComposeView thirdComposeView;

  @NonNull
  public final ComposeView fourthComposeView;

  @NonNull
  public final View divider;

  @NonNull
  public final ComposeView fifthComposeView;

  @NonNull
  public final ConstraintLayout contentLayout;

  /**
   * This is a child binding for the nested item-group layout, not a view. Its views are reached
   * through its own fields.
   */
  @NonNull
  public final ConsignmentGroupItemBinding itemGroupBinding;

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final ProgressBarComponent progressComponent;

  /**
   * ContentLoadingProgressBar waits a minimum delay before showing and stays up a minimum time
   * once shown, which avoids flashing on short loads.
   */
  @NonNull
  public final ContentLoadingProgressBar loaderFirst;

  @NonNull
  public final ContentLoadingProgressBar loaderSecond;

  @NonNull
  public final LinearLayout buttonsLayout;

  @NonNull
  public final MafTextView returnsLabel;

  @NonNull
  public final RecyclerView itemsList;

  @NonNull
  public final MafTextView returnPoliciesText;

  @NonNull
  public final MafTextView returnWindowText;

  @NonNull
  public final MafTextView statusView;

  @NonNull
  public final MafTextView returnsDescriptionText;

  @NonNull
  public final MafTextView returnsFooterText;

  @NonNull
  public final MafTextView refundView;

  @NonNull
  public final MafTextView labelFirstView;

  @NonNull
  public final MafTextView labelSecondView;

  @NonNull
  public final MafTextView labelThirdView;

  @NonNull
  public final RelativeLayout rootRelativeLayout;

  /**
   * The show flags are Boolean wrappers, so each can be null as well as true or false. They are
   * protected so a subclass can read them during its binding pass.
   */
  protected Boolean mShowReorder;

  protected Boolean mShowCancelled;

  protected Boolean mShowRating;

  protected Boolean mShowHelp;

  protected Boolean mShowProgress;

  protected Order mOrder;

  protected Boolean mShowTrack;

  protected Consignment mConsignment;

  protected ItemGroup mItemGroup;

  protected String mSubtitle;

  protected String mTitle;

  protected Boolean mExpressStoreUnavailable;

  /**
   * Stores each view exactly in argument order. Twelve parameters share the text-view type and
   * several share ComposeView, so a subclass that passes them in the wrong order compiles but
   * wires the wrong views.
   */
  protected OrderHistoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MafButton continueButton, MafButton secondaryButton, MafTextView viewReturnDetailsButton,
      MafTextView viewShipmentButton, ComposeView firstComposeView, ComposeView secondComposeView,
      ComposeView thirdComposeView, ComposeView fourthComposeView, View divider,
      ComposeView fifthComposeView, ConstraintLayout contentLayout,
      ConsignmentGroupItemBinding itemGroupBinding, ImageView iconView,
      ProgressBarComponent progressComponent, ContentLoadingProgressBar loaderFirst,
      ContentLoadingProgressBar loaderSecond, LinearLayout buttonsLayout, MafTextView returnsLabel,
      RecyclerView itemsList, MafTextView returnPoliciesText, MafTextView returnWindowText,
      MafTextView statusView, MafTextView returnsDescriptionText, MafTextView returnsFooterText,
      MafTextView refundView, MafTextView labelFirstView, MafTextView labelSecondView,
      MafTextView labelThirdView, RelativeLayout rootRelativeLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.continueButton = continueButton;
    this.secondaryButton = secondaryButton;
    this.viewReturnDetailsButton = viewReturnDetailsButton;
    this.viewShipmentButton = viewShipmentButton;
    this.firstComposeView = firstComposeView;
    this.secondComposeView = secondComposeView;
    this.thirdComposeView = thirdComposeView;
    this.fourthComposeView = fourthComposeView;
    this.divider = divider;
    this.fifthComposeView = fifthComposeView;
    this.contentLayout = contentLayout;
    this.itemGroupBinding = itemGroupBinding;
    this.iconView = iconView;
    this.progressComponent = progressComponent;
    this.loaderFirst = loaderFirst;
    this.loaderSecond = loaderSecond;
    this.buttonsLayout = buttonsLayout;
    this.returnsLabel = returnsLabel;
    this.itemsList = itemsList;
    this.returnPoliciesText = returnPoliciesText;
    this.returnWindowText = returnWindowText;
    this.statusView = statusView;
    this.returnsDescriptionText = returnsDescriptionText;
    this.returnsFooterText = returnsFooterText;
    this.refundView = refundView;
    this.labelFirstView = labelFirstView;
    this.labelSecondView = labelSecondView;
    this.labelThirdView = labelThirdView;
    this.rootRelativeLayout = rootRelativeLayout;
  }

  /**
   * Each abstract setter is implemented by the concrete subclass, which decides how the value
   * reaches the views.
   */
  public abstract void setShowReorder(@Nullable Boolean showReorder);

  public abstract void setShowCancelled(@Nullable Boolean showCancelled);

  public abstract void setShowRating(@Nullable Boolean showRating);

  public abstract void setShowHelp(@Nullable Boolean showHelp);

  public abstract void setShowProgress(@Nullable Boolean showProgress);

  public abstract void setOrder(@Nullable Order order);

  public abstract void setShowTrack(@Nullable Boolean showTrack);

  public abstract void setConsignment(@Nullable Consignment consignment);

  public abstract void setItemGroup(@Nullable ItemGroup itemGroup);

  public abstract void setSubtitle(@Nullable String subtitle);

  public abstract void setTitle(@Nullable String title);

  @Nullable
  public Boolean getExpressStoreUnavailable() {
    return mExpressStoreUnavailable;
  }

  public void setExpressStoreUnavailable(@Nullable Boolean expressStoreUnavailable) {
    // Only assigns the field: no dirty flag is set, no property change is notified and no rebind
    // is requested.
    mExpressStoreUnavailable = expressStoreUnavailable;
  }
}
