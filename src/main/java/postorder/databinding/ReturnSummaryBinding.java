/*
 * Abstract binding for a return summary. It exposes the layout's action button, a ComposeView, a
 * ReturnProgressComposeView, an image, nine text views and two bindings of included layouts. It
 * declares four variables: a return state, an order, a progress flag and a refund calculation.
 * Their setters are abstract, and only the refund response also has a getter, which reads the
 * stored field.
 */
package postorder.databinding;

import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;

import app.databinding.ErrorLayoutBinding;
import com.jalladex.carrefouruae.landeria.mafviews.MafButton;
import com.jalladex.carrefouruae.landeria.mafviews.MafTextView;
import com.teldatec.features.postorder.data.models.orderhistory.Order;
import com.teldatec.features.postorder.data.models.returncreation.CalculateRefundResponse;
import com.teldatec.features.postorder.myorders.view.ReturnProgressComposeView;
import postorder.returns.state.ReturnRequestState;

public abstract class ReturnSummaryBinding extends androidx.databinding.ViewDataBinding {

    @NonNull
    public final MafButton actionButton;

    @NonNull
    public final ComposeView composeView;

    @NonNull
    public final LinearLayout container;

    /**
     * timeline and refundSummary are bindings of included layouts, so the views inside them are
     * reached through these objects.
     */
    @NonNull
    public final ErrorLayoutBinding timeline;

    @NonNull
    public final ProductThumbnailBindingBase refundSummary;

    @NonNull
    public final ImageView image;

    @NonNull
    public final ReturnProgressComposeView progressView;

    @NonNull
    public final MafTextView titleText;

    @NonNull
    public final MafTextView dateText;

    @NonNull
    public final MafTextView statusText;

    @NonNull
    public final MafTextView priceText;

    @NonNull
    public final MafTextView totalText;

    @NonNull
    public final MafTextView quantityText;

    @NonNull
    public final MafTextView deliveryText;

    @NonNull
    public final MafTextView trackingText;

    @NonNull
    public final MafTextView noteText;

    /**
     * Variable values, protected so that the concrete subclass can write them. Every one of them
     * may be null.
     */
    protected ReturnRequestState mReturnStatus;
    protected Order mOrder;
    /**
     * Boxed Boolean, so null is a third state next to true and false until the value is unboxed.
     */
    protected Boolean mShowProgress;
    protected CalculateRefundResponse mRefundResponse;

    protected ReturnSummaryBinding(Object _bindingComponent, android.view.View _root, int _localFieldCount
        , MafButton actionButton, ComposeView composeView, LinearLayout container
        , ErrorLayoutBinding timeline, ProductThumbnailBindingBase refundSummary
        , ImageView image, ReturnProgressComposeView progressView
        , MafTextView titleText, MafTextView dateText, MafTextView statusText
        , MafTextView priceText, MafTextView totalText, MafTextView quantityText
        , MafTextView deliveryText, MafTextView trackingText, MafTextView noteText
    ) {
        // The base constructor runs first, then each view and included binding is stored in its
        // final field.
        super(_bindingComponent, _root, _localFieldCount);
        this.actionButton = actionButton;
        this.composeView = composeView;
        this.container = container;
        this.timeline = timeline;
        this.refundSummary = refundSummary;
        this.image = image;
        this.progressView = progressView;
        this.titleText = titleText;
        this.dateText = dateText;
        this.statusText = statusText;
        this.priceText = priceText;
        this.totalText = totalText;
        this.quantityText = quantityText;
        this.deliveryText = deliveryText;
        this.trackingText = trackingText;
        this.noteText = noteText;
    }
    /**
     * Every setter accepts null, and the concrete subclass decides how each value is rendered.
     */
    public abstract void setReturnStatus(@Nullable ReturnRequestState returnStatus);
    public abstract void setOrder(@Nullable Order order);
    public abstract void setShowProgress(@Nullable Boolean showProgress);
    public abstract void setRefundResponse(@Nullable CalculateRefundResponse refundResponse);
    @Nullable
    public CalculateRefundResponse getRefundResponse() {
        return mRefundResponse;
    }
}
