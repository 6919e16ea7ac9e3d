/*
 * Data-binding base for the return-order detail screen. It exposes two buttons, a scroll area, an
 * icon, a progress component and twenty text views, plus two nested bindings for included header
 * and footer layouts. Two bound variables, a title and a ReturnOrder, are set through abstract
 * setters that subclasses implement. Only the order has a getter. No inflate helpers are declared,
 * so instances come from a generated subclass.
 */
package postorder.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;

import com.jalladex.carrefouruae.landeria.mafviews.MafButton;
import com.jalladex.carrefouruae.landeria.mafviews.MafTextView;
import com.teldatec.features.postorder.data.models.returnorder.ReturnOrder;
import com.teldatec.features.postorder.returnorder.components.ReturnProgressBarComponent;

import app.databinding.ErrorLayoutBinding;

import androidx.databinding.ViewDataBinding;

public abstract class ReturnOrderDetailBinding extends ViewDataBinding {
    /**
     * Set only through setTitle; this class declares no getter for it.
     */
    protected String title;
    public final MafButton submitButton;
    public final MafTextView titleText;
    public final MafButton cancelButton;
    public final ScrollView contentScroll;
    /**
     * Nested binding of an included error layout; its views are reached through this object.
     */
    public final ErrorLayoutBinding footerComponent;
    /**
     * Nested binding for the header's product thumbnail.
     */
    public final ProductThumbnailBindingBase headerComponent;
    public final ImageView statusIcon;
    /**
     * A custom view component, not a binding, so it is used through its own methods.
     */
    public final ReturnProgressBarComponent progressBar;
    public final MafTextView orderIdText;
    public final MafTextView orderDateText;
    public final MafTextView orderStatusText;
    public final MafTextView orderTotalText;
    public final MafTextView customerNameText;
    public final MafTextView customerPhoneText;
    public final MafTextView addressText;
    public final MafTextView itemCountText;
    public final MafTextView refundAmountText;
    public final MafTextView refundMethodText;
    public final MafTextView refundStatusText;
    public final MafTextView reasonText;
    public final MafTextView commentText;
    public final MafTextView contactText;
    public final MafTextView paymentText;
    public final MafTextView notesText;
    /**
     * Holds the last order stored by the subclass; null until setReturnOrder is first called.
     */
    protected ReturnOrder returnOrder;

    /**
     * Argument order must match the generated subclass, which passes views by position; two
     * adjacent MafTextView parameters swapped would still compile and show data in the wrong
     * place.
     */
    protected ReturnOrderDetailBinding(Object _bindingComponent, View _root, int _localFieldCount, MafButton submitButton, MafTextView titleText, MafButton cancelButton, ScrollView contentScroll, ErrorLayoutBinding footerComponent, ProductThumbnailBindingBase headerComponent, ImageView statusIcon, ReturnProgressBarComponent progressBar, MafTextView orderIdText, MafTextView orderDateText, MafTextView orderStatusText, MafTextView orderTotalText, MafTextView customerNameText, MafTextView customerPhoneText, MafTextView addressText, MafTextView itemCountText, MafTextView refundAmountText, MafTextView refundMethodText, MafTextView refundStatusText, MafTextView reasonText, MafTextView commentText, MafTextView contactText, MafTextView paymentText, MafTextView notesText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.submitButton = submitButton;
        this.titleText = titleText;
        this.cancelButton = cancelButton;
        this.contentScroll = contentScroll;
        this.footerComponent = footerComponent;
        this.headerComponent = headerComponent;
        this.statusIcon = statusIcon;
        this.progressBar = progressBar;
        this.orderIdText = orderIdText;
        this.orderDateText = orderDateText;
        this.orderStatusText = orderStatusText;
        this.orderTotalText = orderTotalText;
        this.customerNameText = customerNameText;
        this.customerPhoneText = customerPhoneText;
        this.addressText = addressText;
        this.itemCountText = itemCountText;
        this.refundAmountText = refundAmountText;
        this.refundMethodText = refundMethodText;
        this.refundStatusText = refundStatusText;
        this.reasonText = reasonText;
        this.commentText = commentText;
        this.contactText = contactText;
        this.paymentText = paymentText;
        this.notesText = notesText;
    }

    public abstract void setTitle(String title);

    public abstract void setReturnOrder(ReturnOrder returnOrder);

    /**
     * Returns null before any order is set, so callers must handle that case.
     */
    public ReturnOrder getReturnOrder() {
        return returnOrder;
    }
}
