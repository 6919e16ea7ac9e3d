/*
 * Describes the binding for a return item details layout. It keeps final references to the submit
 * button, dividers, return image, and the text views for name, price, quantity, totals, processing
 * fee, reason, store credit, return id, refund and status. Four bindable variables carry the data:
 * an acceptance flag, a ReturnItem, a ReturnRequestState and a CreateReturnResponse. Their setters
 * are abstract, so a concrete subclass decides how each value reaches the views.
 */
package postorder.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.jalladex.carrefouruae.landeria.mafviews.MafButton;
import com.jalladex.carrefouruae.landeria.mafviews.MafTextView;
import com.teldatec.features.postorder.data.models.returncreation.CreateReturnResponse;
import com.teldatec.features.postorder.data.models.returncreation.ReturnItem;
import postorder.returns.state.ReturnRequestState;

public abstract class ReturnItemDetailsBinding extends ViewDataBinding {
  @NonNull
  public final MafButton btnSubmit;

  @NonNull
  public final View dividerTop;

  @NonNull
  public final View fdrDivider;

  @NonNull
  public final FrameLayout flReturnImage;

  @NonNull
  public final AppCompatImageView ivReturnImage;

  @NonNull
  public final MafTextView tvNameTitle;

  @NonNull
  public final MafTextView tvNoReturnRequestItems;

  @NonNull
  public final MafTextView tvNoteMessage;

  @NonNull
  public final MafTextView tvOrderPrice;

  @NonNull
  public final MafTextView tvOrderQuantity;

  @NonNull
  public final MafTextView tvOrderTotalPrice;

  @NonNull
  public final MafTextView tvProcessingFee;

  @NonNull
  public final MafTextView tvReason;

  @NonNull
  public final MafTextView tvStoreCreditTitle;

  @NonNull
  public final MafTextView tvStoreCreditValue;

  @NonNull
  public final MafTextView tvViewItemDetail;

  @NonNull
  public final MafTextView tvViewReturnDetail;

  @NonNull
  public final MafTextView tvReturnIdTitle;

  @NonNull
  public final MafTextView tvReturnIdValue;

  @NonNull
  public final MafTextView tvRefundTitle;

  @NonNull
  public final MafTextView tvRefundValue;

  @NonNull
  public final MafTextView tvStatusTitle;

  @NonNull
  public final MafTextView tvStatusMessage;

  @NonNull
  public final View viewTopStatus;

  /**
   * Boxed, so the flag can stay null when no value has been set.
   */
  @Bindable
  protected Boolean mIsAccepted ;

  @Bindable
  protected ReturnItem mReturnItem;

  /**
   * Holds a ReturnRequestState and is set through setAddress.
   */
  @Bindable
  protected ReturnRequestState mAddress;

  /**
   * Holds a CreateReturnResponse and is set through setCurrent.
   */
  @Bindable
  protected CreateReturnResponse mCurrent ;

  /**
   * Stores all twenty-four views once. Most arguments share the MafTextView type, so swapping two
   * in a call still compiles but puts views in the wrong fields; the caller's order must match
   * this list.
   */
  protected ReturnItemDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MafButton btnSubmit, View dividerTop, View fdrDivider, FrameLayout flReturnImage,
      AppCompatImageView ivReturnImage, MafTextView tvNameTitle, MafTextView tvNoReturnRequestItems,
      MafTextView tvNoteMessage, MafTextView tvOrderPrice, MafTextView tvOrderQuantity,
      MafTextView tvOrderTotalPrice, MafTextView tvProcessingFee, MafTextView tvReason,
      MafTextView tvStoreCreditTitle, MafTextView tvStoreCreditValue, MafTextView tvViewItemDetail,
      MafTextView tvViewReturnDetail, MafTextView tvReturnIdTitle, MafTextView tvReturnIdValue,
      MafTextView tvRefundTitle, MafTextView tvRefundValue, MafTextView tvStatusTitle,
      MafTextView tvStatusMessage, View viewTopStatus) {
    // The three leading arguments go unchanged to ViewDataBinding, where _localFieldCount sizes
    // the slots for observed fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSubmit = btnSubmit;
    this.dividerTop = dividerTop;
    this.fdrDivider = fdrDivider;
    this.flReturnImage = flReturnImage;
    this.ivReturnImage = ivReturnImage;
    this.tvNameTitle = tvNameTitle;
    this.tvNoReturnRequestItems = tvNoReturnRequestItems;
    this.tvNoteMessage = tvNoteMessage;
    this.tvOrderPrice = tvOrderPrice;
    this.tvOrderQuantity = tvOrderQuantity;
    this.tvOrderTotalPrice = tvOrderTotalPrice;
    this.tvProcessingFee = tvProcessingFee;
    this.tvReason = tvReason;
    this.tvStoreCreditTitle = tvStoreCreditTitle;
    this.tvStoreCreditValue = tvStoreCreditValue;
    this.tvViewItemDetail = tvViewItemDetail;
    this.tvViewReturnDetail = tvViewReturnDetail;
    this.tvReturnIdTitle = tvReturnIdTitle;
    this.tvReturnIdValue = tvReturnIdValue;
    this.tvRefundTitle = tvRefundTitle;
    this.tvRefundValue = tvRefundValue;
    this.tvStatusTitle = tvStatusTitle;
    this.tvStatusMessage = tvStatusMessage;
    this.viewTopStatus = viewTopStatus;
  }

  /**
   * All four setters accept null; this class leaves their effect to the concrete subclass.
   */
  public abstract void setAddress(@Nullable ReturnRequestState address);

  public abstract void setIsAccepted(@Nullable Boolean isAccepted);

  public abstract void setCurrent(@Nullable CreateReturnResponse current);

  public abstract void setReturnItem(@Nullable ReturnItem returnItem);
}
