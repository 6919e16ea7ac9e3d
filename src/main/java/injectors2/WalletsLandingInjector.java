package injectors2;

import com.cysanex.base.utils.BaseSharedPreferences;
import com.teldatec.features.payment.lorletix.fragment.WalletsLandingPage;

import app.lorletix.LorleTixViewModel;

import dagger.MembersInjector;

public final class WalletsLandingInjector implements MembersInjector<WalletsLandingPage> {
    /**
     * Two independent field writes; their calling order does not matter, and repeats overwrite.
     */
    public static void injectTracker(WalletsLandingPage instance, LorleTixViewModel tracker) {
        instance.lorleTixViewModel = tracker;
    }

    public static void injectUtils(WalletsLandingPage instance, BaseSharedPreferences utils) {
        instance.baseSharedPreferences = utils;
    }
}
