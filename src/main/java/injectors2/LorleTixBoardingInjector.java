package injectors2;

import com.cysanex.base.utils.BaseSharedPreferences;
import com.teldatec.features.payment.lorletix.fragment.LorleTixBoardingFragment;

import app.lorletix.LorleTixViewModel;

import wn0.b_2;

public final class LorleTixBoardingInjector implements b_2<LorleTixBoardingFragment> {
    /**
     * Plain field writes; each overwrites any earlier value, and the two may run in either order.
     */
    public static void injectUtils(LorleTixBoardingFragment instance, BaseSharedPreferences utils) {
        instance.baseSharedPreferences = utils;
    }

    public static void injectTracker(LorleTixBoardingFragment instance, LorleTixViewModel tracker) {
        instance.lorleTixViewModel = tracker;
    }
}
