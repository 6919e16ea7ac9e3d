package app.di.identity;

import com.jalladex.carrefouruae.feature.splash.view.activity.SplashActivity;
import com.cysanex.base.feature.address.viewmodel.AddressViewModel;
import com.cysanex.base.feature.featuretoggle.FeatureToggleViewModel;
import com.cysanex.base.utils.BaseSharedPreferences;
import com.teldatec.identity.ui.location.viewmodel.CountryLanguageSelectorViewModel;
import com.teldatec.identity.ui.location.viewmodel.SwitchCountryViewModel;

import app.address2.AddressViewModel2;
import app.core.ApiServiceImpl;
import app.core.CoordinatorImpl;

import dagger.MembersInjector;
import javax.inject.Provider;

import profile.viewmodel.ProfileViewModel;

/**
 * Each static method sets one field of SplashActivity from another package, so every target field
 * must be public. The methods are independent of each other, and none checks for null.
 */
public final class SplashActivityMembersInjector implements MembersInjector<SplashActivity> {
    private final Provider<AddressViewModel2> coreSettingsProvider;
    private final Provider<AddressViewModel> addressViewModelProvider;
    private final Provider<ApiServiceImpl> configStoreProvider;
    private final Provider<CoordinatorImpl> sessionStoreProvider;
    private final Provider<CountryLanguageSelectorViewModel> countryLanguageSelectorViewModelProvider;
    private final Provider<FeatureToggleViewModel> featureToggleViewModelProvider;
    private final Provider<BaseSharedPreferences> baseUtilsProvider;
    private final Provider<SwitchCountryViewModel> switchCountryViewModelProvider;
    private final Provider<ProfileViewModel> navigatorProvider;

    public SplashActivityMembersInjector(Provider<AddressViewModel2> coreSettingsProvider,
        Provider<AddressViewModel> addressViewModelProvider, Provider<ApiServiceImpl> configStoreProvider,
        Provider<CoordinatorImpl> sessionStoreProvider,
        Provider<CountryLanguageSelectorViewModel> countryLanguageSelectorViewModelProvider,
        Provider<FeatureToggleViewModel> featureToggleViewModelProvider,
        Provider<BaseSharedPreferences> baseUtilsProvider,
        Provider<SwitchCountryViewModel> switchCountryViewModelProvider,
        Provider<ProfileViewModel> navigatorProvider) {
        this.coreSettingsProvider = coreSettingsProvider;
        this.addressViewModelProvider = addressViewModelProvider;
        this.configStoreProvider = configStoreProvider;
        this.sessionStoreProvider = sessionStoreProvider;
        this.countryLanguageSelectorViewModelProvider = countryLanguageSelectorViewModelProvider;
        this.featureToggleViewModelProvider = featureToggleViewModelProvider;
        this.baseUtilsProvider = baseUtilsProvider;
        this.switchCountryViewModelProvider = switchCountryViewModelProvider;
        this.navigatorProvider = navigatorProvider;
    }

    @Override
    public void injectMembers(SplashActivity instance) {
        injectCoreSettings(instance, coreSettingsProvider.get());
        injectAddressViewModel(instance, addressViewModelProvider.get());
        injectConfigStore(instance, configStoreProvider.get());
        injectSessionStore(instance, sessionStoreProvider.get());
        injectCountryLanguageSelectorViewModel(instance, countryLanguageSelectorViewModelProvider.get());
        injectFeatureToggleViewModel(instance, featureToggleViewModelProvider.get());
        injectBaseUtils(instance, baseUtilsProvider.get());
        injectSwitchCountryViewModel(instance, switchCountryViewModelProvider.get());
        injectNavigator(instance, navigatorProvider.get());
    }

    public static void injectCoreSettings(
    SplashActivity instance,
    AddressViewModel2 coreSettings
    ) {
        // The AddressViewModel2 fills addressViewModel2, a field separate from the
        // addressViewModel that injectAddressViewModel sets.
        instance.addressViewModel2 = coreSettings;
    }

    public static void injectAddressViewModel(
    SplashActivity instance,
    AddressViewModel addressViewModel
    ) {
        instance.addressViewModel = addressViewModel;
    }

    public static void injectConfigStore(
    SplashActivity instance,
    ApiServiceImpl configStore
    ) {
        // The parameter configStore carries an ApiServiceImpl, which is stored in apiServiceImpl.
        instance.apiServiceImpl = configStore;
    }

    public static void injectSessionStore(
    SplashActivity instance,
    CoordinatorImpl sessionStore
    ) {
        // The CoordinatorImpl passed as sessionStore ends up in coordinatorImpl.
        instance.coordinatorImpl = sessionStore;
    }

    public static void injectCountryLanguageSelectorViewModel(
    SplashActivity instance,
    CountryLanguageSelectorViewModel countryLanguageSelectorViewModel
    ) {
        instance.countryLanguageSelectorViewModel = countryLanguageSelectorViewModel;
    }

    public static void injectFeatureToggleViewModel(
    SplashActivity instance,
    FeatureToggleViewModel featureToggleViewModel
    ) {
        instance.featureToggleViewModel = featureToggleViewModel;
    }

    public static void injectBaseUtils(
    SplashActivity instance,
    BaseSharedPreferences baseUtils
    ) {
        instance.baseSharedPreferences = baseUtils;
    }

    public static void injectSwitchCountryViewModel(
    SplashActivity instance,
    SwitchCountryViewModel switchCountryViewModel
    ) {
        instance.switchCountryViewModel = switchCountryViewModel;
    }

    public static void injectNavigator(
    SplashActivity instance,
    ProfileViewModel navigator
    ) {
        // The ProfileViewModel argument ends up in profileViewModel.
        instance.profileViewModel = navigator;
    }
}
