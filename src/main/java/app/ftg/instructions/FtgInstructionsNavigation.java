package app.ftg.instructions;

import app.navigation.backstack.a_2;
import app.navigation.backstack.m_2;

import com.jalladex.carrefouruae.mobilefoodtogo.R;

import navigation.FtgNavigationDirections;

/**
 * Static routes away from the instructions screen. Only the landing route is built here by action
 * id; the others come from FtgNavigationDirections.
 */
public class FtgInstructionsNavigation {

    public static m_2 toLandingFragment() {
        return new a_2(R.id.action_instruction_fragment_to_landing_fragment);
    }

    public static m_2 toFtgCartActions() {
        return FtgNavigationDirections.actionToFtgCart();
    }

    public static m_2 toFtgCheckoutActions() {
        return FtgNavigationDirections.actionToFtgCheckout();
    }

    public static m_2 toFtgHomeActions() {
        return FtgNavigationDirections.actionToFtgHome();
    }

    /**
     * The flag is handed unchanged to actionToFtgOption.
     */
    public static FtgNavigationDirections.FtgNavigationArgs toFtgOptionActions(boolean boolean_here) {
        return FtgNavigationDirections.actionToFtgOption(boolean_here);
    }
}
