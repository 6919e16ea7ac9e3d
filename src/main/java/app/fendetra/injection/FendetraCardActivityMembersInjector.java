/*
 * Static setters that assign a shared-preferences object and a FendetraCardUseCase straight into a
 * FendetraCardActivity's fields, with no null check, so those fields must be visible to this
 * package.
 */
package app.fendetra.injection;

import com.jalladex.carrefouruae.feature.fendetra.activity.FendetraCardActivity;
import com.cysanex.base.utils.BaseSharedPreferences;
import com.teldatec.identity.domain.fendetra.FendetraCardUseCase;


public final class FendetraCardActivityMembersInjector {

    public static void injectBaseSharedPreferences(FendetraCardActivity instance, BaseSharedPreferences baseSharedPreferences) {
        instance.baseSharedPreferences = baseSharedPreferences;
    }

    public static void injectFendetraCardUseCase(FendetraCardActivity instance, FendetraCardUseCase fendetraCardUseCase) {
        instance.fendetraCardUseCase = fendetraCardUseCase;
    }

}
