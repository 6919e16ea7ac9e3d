/*
 * Builds the navigation requests that leave the cart screen: one goes to the product list and
 * carries a GarriRixListRequestModel, and one goes to payment with no arguments. The navigation
 * controller reads getActionId and getArguments from the object that a factory returns. The
 * product-list request keeps its model in a map and only converts it to a Bundle when getArguments
 * runs. Equality and hashing depend on the model and the action id.
 */
package com.jalladex.carrefouruae.mobilefoodtogo.feature.cart.ui;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavDirections;
import androidx.navigation.ActionOnlyNavDirections;

import com.jalladex.carrefouruae.mobilefoodtogo.R;
import com.jalladex.carrefouruae.mobilefoodtogo.model.data.request.GarriRixListRequestModel;

import java.io.Serializable;
import java.util.HashMap;

public class CartFragmentDirections {
    /**
     * A null model makes the constructor throw IllegalArgumentException here, before any
     * navigation starts, so every instance built this way holds a non-null model.
     */
    public static ActionFragmentCartToProductListFragment actionCartToProductList(
            GarriRixListRequestModel garriRixListRequestModel) {
        return new ActionFragmentCartToProductListFragment(garriRixListRequestModel);
    }

    /**
     * The payment destination takes no arguments, so a plain ActionOnlyNavDirections holding only the
     * action id is enough.
     */
    public static NavDirections actionFragmentCartToPayment() {
        return new ActionOnlyNavDirections(R.id.action_fragment_cart_to_fragment_payment);
    }

    public static class ActionFragmentCartToProductListFragment implements
                                                                NavDirections {
        /**
         * Raw map from argument name to value. The constructor puts exactly one entry in it, and
         * getArguments, getRequestObject, equals and hashCode all read that same "requestObject"
         * key.
         */
        private final HashMap arguments = new HashMap();

        private ActionFragmentCartToProductListFragment(
                GarriRixListRequestModel garriRixListRequestModel) {
            if (garriRixListRequestModel == null) {
                throw new IllegalArgumentException(
                        "Argument \"requestObject\" is marked as non-null but was passed a null value.");
            }
            arguments.put("requestObject", garriRixListRequestModel);
        }

        @Override
        public Bundle getArguments() {
            // A fresh Bundle is built on each call, so editing a returned Bundle does not change
            // the stored argument.
            Bundle __outBundle = new Bundle();
            if (arguments.containsKey("requestObject")) {
                GarriRixListRequestModel garriRixListRequestModel =
                        (GarriRixListRequestModel) arguments.get("requestObject");
                // The test looks at the declared class, not at the instance. Whether
                // GarriRixListRequestModel implements Parcelable therefore fixes the branch, and
                // Serializable is tried only when it does not. A type that implements neither
                // throws UnsupportedOperationException when navigation reads the arguments.
                if (Parcelable.class.isAssignableFrom(GarriRixListRequestModel.class)
                        || garriRixListRequestModel == null) {
                    __outBundle.putParcelable("requestObject",
                            Parcelable.class.cast(garriRixListRequestModel));
                } else if (Serializable.class.isAssignableFrom(GarriRixListRequestModel.class)) {
                    __outBundle.putSerializable("requestObject",
                            Serializable.class.cast(garriRixListRequestModel));
                } else {
                    throw new UnsupportedOperationException(
                            GarriRixListRequestModel.class.getName()
                                    + " must implement Parcelable or Serializable or must be an"
                                    + " Enum.");
                }
            }
            return __outBundle;
        }

        @Override
        public int getActionId() {
            return R.id.action_fragment_cart_to_product_list_fragment;
        }

        public GarriRixListRequestModel getRequestObject() {
            return (GarriRixListRequestModel) arguments.get("requestObject");
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            ActionFragmentCartToProductListFragment that =
                    (ActionFragmentCartToProductListFragment) object;
            if (arguments.containsKey("requestObject") != that.arguments.containsKey(
                    "requestObject")) {
                return false;
            }
            // Uses the model's own equals, so two requests built from distinct but equal models
            // compare equal.
            if (getRequestObject() != null ? !getRequestObject().equals(
                    that.getRequestObject()) : that.getRequestObject() != null) {
                return false;
            }
            if (getActionId() != that.getActionId()) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            int result = 1;
            // Starting from 1, this step gives 31 + h for a model hash h, and the next line makes
            // it 961 + 31h + actionId. Equal requests share both inputs, so the hash agrees with
            // equals.
            result =
                    31 * result + (getRequestObject() != null ? getRequestObject().hashCode() : 0);
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        public String toString() {
            return "ActionFragmentCartToProductListFragment(actionId=" + getActionId() + "){"
                    + "requestObject=" + getRequestObject()
                    + "}";
        }
    }
}
