/*
 * Static setters that assign the baseSharedPreferences and lorleTixViewModel fields of a
 * LorleTixBoardingFragment. The class holds no providers, so callers must supply both values.
 */
package injectors2;

import com.cysanex.base.utils.BaseSharedPreferences;
import com.teldatec.features.payment.lorletix.fragment.LorleTixBoardingFragment;

import app.lorletix.LorleTixViewModel;


public final class LorleTixBoardingInjector {
    public static void injectUtils(LorleTixBoardingFragment instance, BaseSharedPreferences utils) {
        instance.baseSharedPreferences = utils;
    }

    public static void injectTracker(LorleTixBoardingFragment instance, LorleTixViewModel tracker) {
        instance.lorleTixViewModel = tracker;
    }
}
