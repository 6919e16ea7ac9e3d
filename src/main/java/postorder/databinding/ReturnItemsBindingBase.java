/*
 * Declares the binding of the return items screen: a continue-shopping button, a compose header, a
 * progress view, a list, an image, two notice texts and a shipment layout. It also holds two
 * included bindings, one for the empty-or-error view and one for a product thumbnail. Its data is
 * a ReturnRequestState and an eligibility flag, kept in protected fields and set through two
 * abstract setters that a generated subclass implements to refresh the views. The constructor only
 * forwards the component, root and local field count to ViewDataBinding and keeps each view
 * reference.
 */
package postorder.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.ErrorLayoutBinding;
import postorder.returns.state.ReturnRequestState;

import com.jalladex.carrefouruae.landeria.mafviews.MafButton;
import com.jalladex.carrefouruae.landeria.mafviews.MafTextView;
import com.teldatec.features.postorder.myorders.view.ReturnProgressComposeView;

public abstract class ReturnItemsBindingBase extends ViewDataBinding {
  @NonNull
  public final MafButton buttonContinueShopping;

  @NonNull
  public final ComposeView composeHeader;

  /**
   * This is the binding of an included layout, not a view, so its inner views are reached through
   * its own fields.
   */
  @NonNull
  public final ErrorLayoutBinding errorEmptyView;

  /**
   * Also an included binding, typed by its abstract base so that any generated thumbnail variant
   * fits here.
   */
  @NonNull
  public final ProductThumbnailBindingBase productThumbnail;

  @NonNull
  public final ImageView returnImage;

  @NonNull
  public final RecyclerView returnItems;

  @NonNull
  public final ReturnProgressComposeView returnProgress;

  @NonNull
  public final MafTextView codNoticeText;

  @NonNull
  public final MafTextView refundMethodText;

  @NonNull
  public final LinearLayout viewShipmentLayout;

  @Nullable
  protected ReturnRequestState mReturnItem;

  @Nullable
  protected Boolean mEligible;

  protected ReturnItemsBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      MafButton buttonContinueShopping, ComposeView composeHeader, ErrorLayoutBinding errorEmptyView,
      ProductThumbnailBindingBase productThumbnail, ImageView returnImage, RecyclerView returnItems,
      ReturnProgressComposeView returnProgress, MafTextView codNoticeText, MafTextView refundMethodText,
      LinearLayout viewShipmentLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonContinueShopping = buttonContinueShopping;
    this.composeHeader = composeHeader;
    this.errorEmptyView = errorEmptyView;
    this.productThumbnail = productThumbnail;
    this.returnImage = returnImage;
    this.returnItems = returnItems;
    this.returnProgress = returnProgress;
    this.codNoticeText = codNoticeText;
    this.refundMethodText = refundMethodText;
    this.viewShipmentLayout = viewShipmentLayout;
  }

  public abstract void setEligible(@Nullable Boolean Eligible);

  public abstract void setReturnItem(@Nullable ReturnRequestState ReturnItem);

}
