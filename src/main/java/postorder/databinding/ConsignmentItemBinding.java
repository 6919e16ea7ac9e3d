/*
 * Abstract binding for a consignment entry in order history. It keeps references to two refund
 * views, a loader image, a container, a products list and two bindings of included layouts. It
 * also declares eight protected variable fields. Seven of these have abstract setters, so the
 * concrete subclass decides how each value reaches the views.
 */
package postorder.databinding;

import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.teldatec.features.postorder.data.models.orderhistory.Consignment;
import com.teldatec.features.postorder.data.models.orderhistory.Order;
import com.teldatec.features.postorder.myorders.components.ConsignmentProductsList;
import com.teldatec.features.postorder.myorders.view.ItemCancelledAmountRefundedView;
import com.teldatec.features.postorder.myorders.view.ItemOOOAmountRefundedView;

public abstract class ConsignmentItemBinding extends androidx.databinding.ViewDataBinding {

    @NonNull
    public final ItemCancelledAmountRefundedView refundView;

    @NonNull
    public final ItemOOOAmountRefundedView oooRefundView;

    @NonNull
    public final ImageView loaderView;

    @NonNull
    public final LinearLayout container;

    @NonNull
    public final ConsignmentProductsList productsList;

    /**
     * refundPanel and actionPanel are bindings of included layouts, so their inner views are
     * reached through these objects rather than through fields of this class.
     */
    @NonNull
    public final OrderConsignmentBinding refundPanel;

    @NonNull
    public final OrderHistoryDetailsBinding actionPanel;

    /**
     * Variable values, protected so that the concrete subclass can write and read them. The
     * Boolean ones are boxed and can be null as well as true or false.
     */
    protected Consignment mConsignment;
    protected String mProductName;
    protected Boolean mRefundEnabled;
    protected Boolean mOooEnabled;
    protected String mRefundNote;
    protected Order mOrder;
    protected String mProductSubtitle;
    protected Boolean mShowProducts;

    protected ConsignmentItemBinding(Object _bindingComponent, android.view.View _root, int _localFieldCount
        , ItemCancelledAmountRefundedView refundView, ItemOOOAmountRefundedView oooRefundView
        , ImageView loaderView, LinearLayout container, ConsignmentProductsList productsList
        , OrderConsignmentBinding refundPanel, OrderHistoryDetailsBinding actionPanel
    ) {
        // The base constructor must run first; the view fields are then assigned once and never
        // change, which matches their final modifier.
        super(_bindingComponent, _root, _localFieldCount);
        this.refundView = refundView;
        this.oooRefundView = oooRefundView;
        this.loaderView = loaderView;
        this.container = container;
        this.productsList = productsList;
        this.refundPanel = refundPanel;
        this.actionPanel = actionPanel;
    }
    /**
     * Every setter here accepts null. How a null value is shown is up to the concrete subclass.
     */
    public abstract void setConsignment(@Nullable Consignment consignment);
    public abstract void setProductName(@Nullable String productName);
    public abstract void setRefundEnabled(@Nullable Boolean refundEnabled);
    public abstract void setOooEnabled(@Nullable Boolean oooEnabled);
    public abstract void setRefundNote(@Nullable String refundNote);
    public abstract void setOrder(@Nullable Order order);
    public abstract void setProductSubtitle(@Nullable String productSubtitle);
}
