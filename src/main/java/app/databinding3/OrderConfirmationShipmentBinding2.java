/*
 * Base binding for a shipment row on the order confirmation page that carries two string
 * variables, store name and delivery mode, and can inflate its own layout. Both static factories
 * end in ViewDataBinding.inflateInternal with a fixed layout resource. The setters are left to a
 * subclass.
 */
package app.databinding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jalladex.carrefouruae.R;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Data binding for a shipment of the order confirmation page.
 */
public abstract class OrderConfirmationShipmentBinding2 extends ViewDataBinding {
        // Fields
        protected String deliveryMode;
        protected String storeName;

        protected OrderConfirmationShipmentBinding2(Object bindingComponent, View view, int localFieldCount) {
                super(bindingComponent, view, localFieldCount);
        }

        /**
         * set the Store Name variable.
         *
         * @param name the store name
         */
        public abstract void setStoreName(String name);

        /**
         * set the Delivery Mode variable.
         *
         * @param mode the delivery mode
         */
        public abstract void setDeliveryMode(String mode);

        @NonNull
        public static OrderConfirmationShipmentBinding2 inflate(@NonNull
                LayoutInflater inflater, @Nullable
                ViewGroup root, boolean attachToRoot) {
                // Uses the default binding component. When root is null, LayoutInflater inflates
                // without parent layout params and attachToRoot has no effect.
                return inflateWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
        }

        @Deprecated
        @NonNull
        public static OrderConfirmationShipmentBinding2 inflateWithComponent(@NonNull
                LayoutInflater inflater, @Nullable
                ViewGroup root, boolean attachToRoot, @Nullable
                Object bindingComponent) {
                // The cast holds only if the binding created for this layout is of this type; any
                // other result fails with ClassCastException.
                return (OrderConfirmationShipmentBinding2) ViewDataBinding.inflateInternal(inflater,
                        R.layout.view_order_confirmation_shipment_cnc, root, attachToRoot, bindingComponent);
        }
}
