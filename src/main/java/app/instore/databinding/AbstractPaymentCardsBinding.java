/*
 * Exposes the add-card button, the root layout and the payment card list of a payment-cards layout
 * as final fields. PaymentCardsBindingImpl supplies these views from the array it gets by mapping
 * the inflated layout. The fields are set once in the constructor and never change after that.
 */
package app.instore.databinding;

import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;

import com.jalladex.carrefouruae.landeria.mafviews.MafTextView;
import com.teldatec.features.payment.view.cardstack.PaymentCardList;

public abstract class AbstractPaymentCardsBinding extends ViewDataBinding {
    public final MafTextView addCardButton;
    public final LinearLayoutCompat rootLayout;
    public final PaymentCardList paymentCardList;
    protected AbstractPaymentCardsBinding(Object _bindingComponent, View _root, int _localFieldCount,
        MafTextView addCardButton, LinearLayoutCompat rootLayout, PaymentCardList paymentCardList
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.addCardButton = addCardButton;
        this.rootLayout = rootLayout;
        this.paymentCardList = paymentCardList;
    }

    
}
