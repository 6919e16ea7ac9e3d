/*
 * Collects factory methods that return NavDirections for the instruction screen's navigation
 * actions. Most wrap a fixed action id in an ActionOnlyNavDirections with no arguments. The
 * store-list action also carries a boolean, and the last four forward to FtgNavigationDirections.
 */
package app.ftg.instructions;

import android.os.Bundle;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.jalladex.carrefouruae.mobilefoodtogo.R;

import navigation.FtgNavigationDirections;

public class FtgInstructionsNavigation {

    public static NavDirections toLandingFragment() {
        // ActionOnlyNavDirections carries only the action id and an empty argument bundle.
        return new ActionOnlyNavDirections(R.id.action_instruction_fragment_to_landing_fragment);
    }

    public static NavDirections globalActionInstructionFragment() {
        return new ActionOnlyNavDirections(R.id.global_action_instruction_fragment);
    }

    public static NavDirections globalActionHomeFragment() {
        return new ActionOnlyNavDirections(R.id.global_action_home_fragment);
    }

    public static NavDirections globalActionCreateBasketApiFragment() {
        return new ActionOnlyNavDirections(R.id.global_action_create_basket_api_fragment);
    }

    /**
     * The flag goes to the store list as "flag".
     */
    public static NavDirections globalActionStoreListFragmentClearBackstack(boolean flag) {
        // The argument bundle is built once per call and read by the anonymous NavDirections
        // below.
        final Bundle args = new Bundle();
        args.putBoolean("flag", flag);
        return new NavDirections() {
            @Override
            public int getActionId() {
                return R.id.global_action_store_list_fragment_clear_backstack;
            }

            @Override
            public Bundle getArguments() {
                // Returns a copy each time, so a caller that edits the returned Bundle does not
                // change the flag seen by later navigations.
                return new Bundle(args);
            }
        };
    }

    public static NavDirections ftgStoreListToStoreDetailsMapFragment() {
        return new ActionOnlyNavDirections(R.id.ftg_store_list_to_store_details_map_fragment);
    }

    public static NavDirections toFtgCartActions() {
        return FtgNavigationDirections.actionToFtgCart();
    }

    public static NavDirections toFtgCheckoutActions() {
        return FtgNavigationDirections.actionToFtgCheckout();
    }

    public static NavDirections toFtgHomeActions() {
        return FtgNavigationDirections.actionToFtgHome();
    }

    /**
     * Unlike the others, this returns FtgNavigationDirections.FtgNavigationArgs and passes
     * boolean_here straight through.
     */
    public static FtgNavigationDirections.FtgNavigationArgs toFtgOptionActions(boolean boolean_here) {
        return FtgNavigationDirections.actionToFtgOption(boolean_here);
    }
}
