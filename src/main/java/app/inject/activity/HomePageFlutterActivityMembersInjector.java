package app.inject.activity;

import com.jalladex.carrefouruae.feature.homepagev2.view.activity.HomePageFlutterActivity;
import com.jalladex.carrefouruae.feature.login.viewmodel.LoginViewModel;
import com.cysanex.base.utils.BaseSharedPreferences;
import com.teldatec.identity.ui.location.viewmodel.CountryLanguageSelectorViewModel;

import app.core.CoordinatorImpl;
import app.splash.SplashViewModel;

import dagger.MembersInjector;

/**
 * Writes dependencies straight into fields of HomePageFlutterActivity, which sits in another
 * package, so those fields have to stay public.
 */
public final class HomePageFlutterActivityMembersInjector {
    public static void injectAppSettings(
    HomePageFlutterActivity instance,
    CoordinatorImpl appSettings
    ) {
        // The field name differs from the parameter: the CoordinatorImpl is stored in
        // countryConfigurationViewModel.
        instance.countryConfigurationViewModel = appSettings;
    }

    public static void injectCountrySelector(
    HomePageFlutterActivity instance,
    CountryLanguageSelectorViewModel countrySelector
    ) {
        instance.countryLanguageSelectorViewModel = countrySelector;
    }

    public static void injectLoginViewModel(
    HomePageFlutterActivity instance,
    LoginViewModel loginViewModel
    ) {
        instance.loginViewModel = loginViewModel;
    }

    public static void injectBaseUtils(
    HomePageFlutterActivity instance,
    BaseSharedPreferences baseUtils
    ) {
        instance.sharedPreferences = baseUtils;
    }

    public static void injectNavigator(
    HomePageFlutterActivity instance,
    SplashViewModel navigator
    ) {
        // The SplashViewModel is stored in splashScreenVideoViewModel with no null check, so a
        // null argument clears the field.
        instance.splashScreenVideoViewModel = navigator;
    }
}
