/*
 * Declares the order-delivery card's view references: a view-order-details button, an image
 * container, a ComposeView, an order-info layout and a support-number button. They are final and
 * set once by the constructor that the concrete binding calls. The field names differ from the
 * layout ids in each note; for example, supportComposeView holds iv_deliveryImage, which is typed
 * as a ComposeView.
 */
package postorder.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.compose.ui.platform.ComposeView;
import androidx.databinding.ViewDataBinding;

import com.jalladex.carrefouruae.landeria.mafviews.MafButton;

public abstract class OrderDeliveryBinding extends ViewDataBinding {
    /**
     * The view with id btn_viewOrderDetails
     */
    @NonNull
    public final MafButton viewOrderDetailsButton;
    /**
     * The view with id fl_deliveryImage
     */
    @NonNull
    public final LinearLayoutCompat deliveryImageLayout;
    /**
     * The view with id iv_deliveryImage
     */
    @NonNull
    public final ComposeView supportComposeView;
    /**
     * The view with id linearLayoutCompat2
     */
    @NonNull
    public final androidx.appcompat.widget.LinearLayoutCompat orderInfoLayout;
    /**
     * The view with id tvCustomerSupportNumber
     */
    @NonNull
    public final MafButton supportNumberButton;

    /**
     * Constructor to use by the DataBinding system.
     */
    protected OrderDeliveryBinding(@Nullable Object bindingComponent, @NonNull View root,
            int localFieldCount, @NonNull MafButton viewOrderDetailsButton,
            @NonNull LinearLayoutCompat deliveryImageLayout,
            @NonNull ComposeView supportComposeView,
            @NonNull androidx.appcompat.widget.LinearLayoutCompat orderInfoLayout,
            @NonNull MafButton supportNumberButton) {
        // localFieldCount goes to the base class unchanged, so it can size its observers for the
        // subclass's observable fields.
        super(bindingComponent, root, localFieldCount);
        this.viewOrderDetailsButton = viewOrderDetailsButton;
        this.deliveryImageLayout = deliveryImageLayout;
        this.supportComposeView = supportComposeView;
        this.orderInfoLayout = orderInfoLayout;
        this.supportNumberButton = supportNumberButton;
    }
}
