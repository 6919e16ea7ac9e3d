/*
 * Builds the navigation requests that leave the home screen. Most factories return an
 * ActionOnlyNavDirections that holds a single action id. Several hand off to
 * FtgNavigationDirections and return what it builds. actionToStoreList wraps a boolean in an
 * anonymous NavDirections, and the product-list request carries a GarriRixListRequestModel under
 * "requestObject". The product-list type follows the same pattern as the cart screen's counterpart
 * but reports its own action id and class. Because equals checks the class, requests from the two
 * screens never compare equal, even when their models are equal.
 */
package com.jalladex.carrefouruae.mobilefoodtogo.feature.home.ui;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.jalladex.carrefouruae.mobilefoodtogo.R;
import com.jalladex.carrefouruae.mobilefoodtogo.model.data.request.GarriRixListRequestModel;

import java.io.Serializable;
import java.util.HashMap;

import ftgnavigation.FtgNavigationDirections;

public class HomeFragmentDirections {
    /**
     * The constructor rejects a null model with IllegalArgumentException, so the failure surfaces
     * at this call.
     */
    public static ActionHomeFragmentToProductListFragment actionHomeToProductList(
            GarriRixListRequestModel garriRixListRequestModel) {
        return new ActionHomeFragmentToProductListFragment(garriRixListRequestModel);
    }

    public static NavDirections globalActionAddOnsFragment() {
        return new ActionOnlyNavDirections(R.id.global_action_add_ons_fragment);
    }

    public static NavDirections actionToOrderPreference() {
        return new ActionOnlyNavDirections(R.id.global_action_order_preference);
    }

    /**
     * The flag goes to the store list as "flag".
     */
    public static NavDirections actionToStoreList(boolean flag) {
        // The Bundle is filled once, when the directions object is created, and the anonymous
        // class captures it.
        final Bundle args = new Bundle();
        args.putBoolean("flag", flag);
        return new NavDirections() {
            @Override
            public int getActionId() {
                return R.id.global_action_store_list_fragment;
            }

            @Override
            public Bundle getArguments() {
                // Returns a copy each time, so a caller that edits the returned Bundle cannot
                // change "flag" for later calls on the same directions object.
                return new Bundle(args);
            }
        };
    }

    public static NavDirections globalActionCartFragment() {
        return new ActionOnlyNavDirections(R.id.global_action_cart_fragment);
    }

    public static NavDirections globalActionCartFragmentPopupToHome() {
        return new ActionOnlyNavDirections(R.id.global_action_cart_fragment_popup_to_home);
    }

    /**
     * This method and the five that follow add nothing of their own: they return whatever
     * FtgNavigationDirections builds for each target.
     */
    public static NavDirections actionHomeToFirstTarget() {
        return FtgNavigationDirections.actionToFirstTarget();
    }

    public static NavDirections actionHomeToSecondTarget() {
        return FtgNavigationDirections.actionToSecondTarget();
    }

    public static NavDirections actionHomeToThirdTarget() {
        return FtgNavigationDirections.actionToThirdTarget();
    }

    public static NavDirections actionHomeToFourthTarget() {
        return FtgNavigationDirections.actionToFourthTarget();
    }

    public static NavDirections actionHomeToFifthTarget() {
        return FtgNavigationDirections.actionToFifthTarget();
    }

    public static NavDirections actionHomeToSixthTarget() {
        return FtgNavigationDirections.actionToSixthTarget();
    }

    /**
     * The flag is passed on unchanged. The return type stays
     * FtgNavigationDirections.ActionWithFlag instead of plain NavDirections.
     */
    public static FtgNavigationDirections.ActionWithFlag actionHomeWithFlag(boolean flag) {
        return FtgNavigationDirections.actionWithFlag(flag);
    }

    public static class ActionHomeFragmentToProductListFragment implements
                                                                  NavDirections {
        /**
         * Holds the single "requestObject" entry that the constructor sets.
         */
        private final HashMap arguments = new HashMap();

        private ActionHomeFragmentToProductListFragment(
                GarriRixListRequestModel garriRixListRequestModel) {
            if (garriRixListRequestModel == null) {
                throw new IllegalArgumentException(
                        "Argument \"requestObject\" is marked as non-null but was passed a null value.");
            }
            arguments.put("requestObject", garriRixListRequestModel);
        }

        @Override
        public Bundle getArguments() {
            Bundle __outBundle = new Bundle();
            if (arguments.containsKey("requestObject")) {
                GarriRixListRequestModel garriRixListRequestModel =
                        (GarriRixListRequestModel) arguments.get("requestObject");
                // The declared class of the model decides the branch. The model goes in as a
                // Parcelable if the class implements that interface, otherwise as a Serializable.
                // If it is neither, reading the arguments throws UnsupportedOperationException.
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
            return R.id.action_home_fragment_to_product_list_fragment;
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
            ActionHomeFragmentToProductListFragment that =
                    (ActionHomeFragmentToProductListFragment) object;
            // When both requests come from the factory, both always hold the key, so in practice
            // the result turns on the model's equals and the action id.
            if (arguments.containsKey("requestObject") != that.arguments.containsKey(
                    "requestObject")) {
                return false;
            }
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
            // it 961 + 31h + actionId.
            result =
                    31 * result + (getRequestObject() != null ? getRequestObject().hashCode() : 0);
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        public String toString() {
            // The text shows the action id and the model's own toString output.
            return "ActionHomeFragmentToProductListFragment(actionId=" + getActionId() + "){"
                    + "requestObject=" + getRequestObject()
                    + "}";
        }
    }
}
