package app.fendetra.injection;

import com.jalladex.carrefouruae.feature.fendetra.activity.FendetraCardActivity;
import com.cysanex.base.utils.BaseSharedPreferences;
import com.teldatec.identity.domain.fendetra.FendetraCardUseCase;


public final class FendetraCardActivityMembersInjector {

    /**
     * Writes the activity's field directly, so it must run before the activity reads
     * baseSharedPreferences.
     */
    public static void injectUtils(FendetraCardActivity instance, BaseSharedPreferences utils) {
        instance.baseSharedPreferences = utils;
    }

    public static void injectUseCase(FendetraCardActivity instance, FendetraCardUseCase useCase) {
        instance.fendetraCardUseCase = useCase;
    }

}
