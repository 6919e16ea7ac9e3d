package app.cart.sheets;

import com.cysanex.base.utils.BaseSharedPreferences;

import wn0.b_2;

public final class ViewMembersInjector implements b_2<TobaccoValidationBottomSheet> {
    /**
     * Writes the sheet's field directly; that field must be visible in this package.
     */
    public static void injectValidator(TobaccoValidationBottomSheet instance, BaseSharedPreferences sharedPreference) {
        instance.sharedPreference = sharedPreference;
    }
}
