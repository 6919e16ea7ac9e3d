package app.cart.sheets;

import com.cysanex.base.utils.BaseSharedPreferences;

import dagger.MembersInjector;

public final class ViewMembersInjector implements MembersInjector<TobaccoValidationBottomSheet> {
    /**
     * Writes the sheet's field directly; that field must be visible in this package.
     */
    public static void injectValidator(TobaccoValidationBottomSheet instance, BaseSharedPreferences sharedPreference) {
        instance.sharedPreference = sharedPreference;
    }
}
