/*
 * Dagger members injector that sets the single sharedPreference field of a
 * TobaccoValidationBottomSheet. create just wraps the provider in a new injector. injectMembers
 * reads the provider at injection time and hands the value to the static setter. Callers that
 * already have a BaseSharedPreferences can use that setter directly, without building an injector.
 */
package app.cart.sheets;

import com.cysanex.base.utils.BaseSharedPreferences;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ViewMembersInjector implements MembersInjector<TobaccoValidationBottomSheet> {
    private final Provider<BaseSharedPreferences> sharedPreferenceProvider;

    public ViewMembersInjector(Provider<BaseSharedPreferences> sharedPreferenceProvider) {
        this.sharedPreferenceProvider = sharedPreferenceProvider;
    }

    public static MembersInjector<TobaccoValidationBottomSheet> create(Provider<BaseSharedPreferences> sharedPreferenceProvider) {
        return new ViewMembersInjector(sharedPreferenceProvider);
    }

    @Override
    public void injectMembers(TobaccoValidationBottomSheet instance) {
        injectSharedPreference(instance, sharedPreferenceProvider.get());
    }

    public static void injectSharedPreference(TobaccoValidationBottomSheet instance, BaseSharedPreferences sharedPreference) {
        instance.sharedPreference = sharedPreference;
    }
}
