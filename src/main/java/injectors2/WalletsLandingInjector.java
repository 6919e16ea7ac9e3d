/*
 * Dagger members injector that sets the lorleTixViewModel and baseSharedPreferences fields of a
 * WalletsLandingPage. The constructor stores one provider per field. injectMembers reads each
 * provider at injection time and passes the value to the matching static setter. Callers that
 * already have the values can call those setters directly.
 */
package injectors2;

import com.cysanex.base.utils.BaseSharedPreferences;
import com.teldatec.features.payment.lorletix.fragment.WalletsLandingPage;

import app.lorletix.LorleTixViewModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WalletsLandingInjector implements MembersInjector<WalletsLandingPage> {
    private final Provider<LorleTixViewModel> trackerProvider;

    private final Provider<BaseSharedPreferences> utilsProvider;

    public WalletsLandingInjector(Provider<LorleTixViewModel> trackerProvider,
            Provider<BaseSharedPreferences> utilsProvider) {
        this.trackerProvider = trackerProvider;
        this.utilsProvider = utilsProvider;
    }

    @Override
    public void injectMembers(WalletsLandingPage instance) {
        // The view model is assigned before the preferences; neither setter reads the field that
        // the other one writes.
        injectTracker(instance, trackerProvider.get());
        injectUtils(instance, utilsProvider.get());
    }

    public static void injectTracker(WalletsLandingPage instance, LorleTixViewModel tracker) {
        instance.lorleTixViewModel = tracker;
    }

    public static void injectUtils(WalletsLandingPage instance, BaseSharedPreferences utils) {
        instance.baseSharedPreferences = utils;
    }
}
