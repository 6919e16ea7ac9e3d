/*
 * Abstract base for the return-order screen that exposes its button, text views, list, loader,
 * progress view and compose header as fields. It also holds two nested bindings, one for the error
 * layout and one for the product thumbnail. Three bindable variables live here: a
 * ReturnRequestState view model and two nullable Boolean visibility switches, which a subclass
 * stores and applies through the abstract setters. Every field is assigned once in the constructor
 * from views a subclass has already mapped.
 */
package postorder.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.databinding.ErrorLayoutBinding;
import postorder.returns.state.ReturnRequestState;

public abstract class ReturnOrderBaseBinding extends ViewDataBinding {

    @NonNull
    public final com.jalladex.carrefouruae.landeria.mafviews.MafButton btnContinue;
    @NonNull
    public final androidx.compose.ui.platform.ComposeView composeHeader;
    /**
     * A nested binding rather than a view; ReturnOrderBinding observes it and forwards
     * invalidation and the lifecycle owner to it.
     */
    @NonNull
    public final ErrorLayoutBinding customErrorLayout;
    /**
     * Also a nested binding; its own variables are set from the view model during
     * ReturnOrderBinding's executeBindings.
     */
    @NonNull
    public final ProductThumbnailBindingBase productThumbnail;
    @NonNull
    public final android.widget.ImageView loaderView;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    @NonNull
    public final com.teldatec.features.postorder.myorders.view.ReturnProgressComposeView returnProgress;
    @NonNull
    public final com.jalladex.carrefouruae.landeria.mafviews.MafTextView titleText;
    @NonNull
    public final com.jalladex.carrefouruae.landeria.mafviews.MafTextView refundLabel;
    @NonNull
    public final com.jalladex.carrefouruae.landeria.mafviews.MafTextView pickupDisclaimer;
    @NonNull
    public final com.jalladex.carrefouruae.landeria.mafviews.MafTextView codNoticeText;
    /**
     * Null is allowed; ReturnOrderBinding unboxes null as false, which hides the refund views.
     */
    @Nullable
    protected Boolean refundVisible;
    /**
     * Null is treated the same as false when unboxed, so the notice is hidden.
     */
    @Nullable
    protected Boolean codNoticeVisible;
    /**
     * May be null, in which case every value derived from it is bound as null or false.
     */
    @Nullable
    protected ReturnRequestState viewModel;

    protected ReturnOrderBaseBinding(@Nullable final Object bindingComponent, @NonNull final View root, final int localFieldCount
                                     , com.jalladex.carrefouruae.landeria.mafviews.MafButton btnContinue
                                     , androidx.compose.ui.platform.ComposeView composeHeader
                                     , ErrorLayoutBinding customErrorLayout
                                     , ProductThumbnailBindingBase productThumbnail
                                     , android.widget.ImageView loaderView
                                     , androidx.recyclerview.widget.RecyclerView recyclerView
                                     , com.teldatec.features.postorder.myorders.view.ReturnProgressComposeView returnProgress
                                     , com.jalladex.carrefouruae.landeria.mafviews.MafTextView titleText
                                     , com.jalladex.carrefouruae.landeria.mafviews.MafTextView refundLabel
                                     , com.jalladex.carrefouruae.landeria.mafviews.MafTextView pickupDisclaimer
                                     , com.jalladex.carrefouruae.landeria.mafviews.MafTextView codNoticeText
    ) {
        // localFieldCount is the number of observed nested bindings; ReturnOrderBinding passes 2,
        // one for the error layout and one for the thumbnail.
        super(bindingComponent, root, localFieldCount);
        this.btnContinue = btnContinue;
        this.composeHeader = composeHeader;
        this.customErrorLayout = customErrorLayout;
        this.productThumbnail = productThumbnail;
        this.loaderView = loaderView;
        this.recyclerView = recyclerView;
        this.returnProgress = returnProgress;
        this.titleText = titleText;
        this.refundLabel = refundLabel;
        this.pickupDisclaimer = pickupDisclaimer;
        this.codNoticeText = codNoticeText;
    }

    public abstract void setCodNoticeVisible(@Nullable Boolean codNoticeVisible);

    public abstract void setRefundVisible(@Nullable Boolean refundVisible);

    public abstract void setViewModel(@Nullable ReturnRequestState viewModel);


}
