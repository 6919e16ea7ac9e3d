/*
 * Static field writers for HomePageFlutterActivity, each assigning one injected dependency to a
 * public field of the activity with no null check. The class holds no providers, so the caller
 * decides which methods run and in what order.
 */
package app.inject.activity;

import com.jalladex.carrefouruae.feature.homepagev2.view.activity.HomePageFlutterActivity;
import com.jalladex.carrefouruae.feature.login.viewmodel.LoginViewModel;
import com.cysanex.base.utils.BaseSharedPreferences;
import com.teldatec.identity.ui.location.viewmodel.CountryLanguageSelectorViewModel;

import app.core.CoordinatorImpl;
import app.splash.SplashViewModel;

import dagger.MembersInjector;

public final class HomePageFlutterActivityMembersInjector {
    /**
     * A CoordinatorImpl is stored in the field named countryConfigurationViewModel; the parameter
     * name follows the field, not the type.
     */
    public static void injectCountryConfigurationViewModel(
    HomePageFlutterActivity instance,
    CoordinatorImpl countryConfigurationViewModel
    ) {
        instance.countryConfigurationViewModel = countryConfigurationViewModel;
    }

    public static void injectCountryLanguageSelectorViewModel(
    HomePageFlutterActivity instance,
    CountryLanguageSelectorViewModel countryLanguageSelectorViewModel
    ) {
        instance.countryLanguageSelectorViewModel = countryLanguageSelectorViewModel;
    }

    public static void injectLoginViewModel(
    HomePageFlutterActivity instance,
    LoginViewModel loginViewModel
    ) {
        instance.loginViewModel = loginViewModel;
    }

    public static void injectSharedPreferences(
    HomePageFlutterActivity instance,
    BaseSharedPreferences sharedPreferences
    ) {
        instance.sharedPreferences = sharedPreferences;
    }

    /**
     * SplashViewModel is the type ApplicationEnvFactory produces; here it is stored in
     * splashScreenVideoViewModel.
     */
    public static void injectSplashScreenVideoViewModel(
    HomePageFlutterActivity instance,
    SplashViewModel splashScreenVideoViewModel
    ) {
        instance.splashScreenVideoViewModel = splashScreenVideoViewModel;
    }
}
