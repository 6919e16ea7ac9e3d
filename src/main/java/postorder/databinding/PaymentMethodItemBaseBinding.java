/*
 * Abstract base for a payment-method row that holds its icon, name and description views, with
 * static factories that inflate the row layout. The three-argument inflate fills in the library's
 * default binding component and delegates to the four-argument form. That form inflates
 * row_order_summary_payment_method_item through ViewDataBinding.inflateInternal and casts the
 * result to this type.
 */
package postorder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.teldatec.features.postorder.R;

public abstract class PaymentMethodItemBaseBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.ImageView paymentIcon;
    @NonNull
    public final com.jalladex.carrefouruae.landeria.mafviews.MafTextView paymentName;
    @NonNull
    public final com.jalladex.carrefouruae.landeria.mafviews.MafTextView paymentDescription;

    protected PaymentMethodItemBaseBinding(@Nullable final Object bindingComponent, @NonNull final View root, final int localFieldCount
                                           , android.widget.ImageView paymentIcon
                                           , com.jalladex.carrefouruae.landeria.mafviews.MafTextView paymentName
                                           , com.jalladex.carrefouruae.landeria.mafviews.MafTextView paymentDescription
    ) {
        super(bindingComponent, root, localFieldCount);
        this.paymentIcon = paymentIcon;
        this.paymentName = paymentName;
        this.paymentDescription = paymentDescription;
    }

    @NonNull
    public static PaymentMethodItemBaseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // root may be null; attachToRoot decides whether the inflated row is added to it, as with
        // LayoutInflater.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static PaymentMethodItemBaseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // The cast expects the binding produced for this layout id to be a subclass of this type;
        // otherwise it throws ClassCastException.
        return (PaymentMethodItemBaseBinding) ViewDataBinding.inflateInternal(inflater, R.layout.row_order_summary_payment_method_item, root,
                attachToRoot, bindingComponent);
    }

}
