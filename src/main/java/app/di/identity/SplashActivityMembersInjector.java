/*
 * Dagger members injector that fills nine fields of SplashActivity from nine providers.
 * injectMembers resolves each provider in turn and assigns the value through one static inject
 * method per field. Each inject method writes its field directly and can also be called on its
 * own. Because SplashActivity lives in another package, those fields must be public for the writes
 * to compile. Providers are resolved only when injectMembers runs, not at construction.
 */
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

public final class SplashActivityMembersInjector implements MembersInjector<SplashActivity> {
    private final Provider<AddressViewModel2> addressViewModel2Provider;
    private final Provider<AddressViewModel> addressViewModelProvider;
    private final Provider<ApiServiceImpl> apiServiceImplProvider;
    private final Provider<CoordinatorImpl> coordinatorImplProvider;
    private final Provider<CountryLanguageSelectorViewModel> countryLanguageSelectorViewModelProvider;
    private final Provider<FeatureToggleViewModel> featureToggleViewModelProvider;
    private final Provider<BaseSharedPreferences> baseSharedPreferencesProvider;
    private final Provider<SwitchCountryViewModel> switchCountryViewModelProvider;
    private final Provider<ProfileViewModel> profileViewModelProvider;

    /**
     * Takes the providers in the same order as the fields and as the calls in injectMembers;
     * nothing is resolved here.
     */
    public SplashActivityMembersInjector(Provider<AddressViewModel2> addressViewModel2Provider,
        Provider<AddressViewModel> addressViewModelProvider, Provider<ApiServiceImpl> apiServiceImplProvider,
        Provider<CoordinatorImpl> coordinatorImplProvider,
        Provider<CountryLanguageSelectorViewModel> countryLanguageSelectorViewModelProvider,
        Provider<FeatureToggleViewModel> featureToggleViewModelProvider,
        Provider<BaseSharedPreferences> baseSharedPreferencesProvider,
        Provider<SwitchCountryViewModel> switchCountryViewModelProvider,
        Provider<ProfileViewModel> profileViewModelProvider) {
        this.addressViewModel2Provider = addressViewModel2Provider;
        this.addressViewModelProvider = addressViewModelProvider;
        this.apiServiceImplProvider = apiServiceImplProvider;
        this.coordinatorImplProvider = coordinatorImplProvider;
        this.countryLanguageSelectorViewModelProvider = countryLanguageSelectorViewModelProvider;
        this.featureToggleViewModelProvider = featureToggleViewModelProvider;
        this.baseSharedPreferencesProvider = baseSharedPreferencesProvider;
        this.switchCountryViewModelProvider = switchCountryViewModelProvider;
        this.profileViewModelProvider = profileViewModelProvider;
    }

    @Override
    public void injectMembers(SplashActivity instance) {
        // Assignments run top to bottom in this fixed order, so a provider that throws stops
        // injection and leaves every later field unset.
        injectAddressViewModel2(instance, addressViewModel2Provider.get());
        injectAddressViewModel(instance, addressViewModelProvider.get());
        injectApiServiceImpl(instance, apiServiceImplProvider.get());
        injectCoordinatorImpl(instance, coordinatorImplProvider.get());
        injectCountryLanguageSelectorViewModel(instance, countryLanguageSelectorViewModelProvider.get());
        injectFeatureToggleViewModel(instance, featureToggleViewModelProvider.get());
        // The shared preferences are injected between the feature-toggle and switch-country view
        // models, matching the field declaration order.
        injectBaseSharedPreferences(instance, baseSharedPreferencesProvider.get());
        injectSwitchCountryViewModel(instance, switchCountryViewModelProvider.get());
        injectProfileViewModel(instance, profileViewModelProvider.get());
    }

    /**
     * Each static inject method is a plain field write with no null check, so passing null sets
     * the field to null.
     */
    public static void injectAddressViewModel2(
    SplashActivity instance,
    AddressViewModel2 addressViewModel2
    ) {
        instance.addressViewModel2 = addressViewModel2;
    }

    public static void injectAddressViewModel(
    SplashActivity instance,
    AddressViewModel addressViewModel
    ) {
        // Stores the AddressViewModel separately from the AddressViewModel2 set above; the two are
        // different types held in different fields.
        instance.addressViewModel = addressViewModel;
    }

    public static void injectApiServiceImpl(
    SplashActivity instance,
    ApiServiceImpl apiServiceImpl
    ) {
        instance.apiServiceImpl = apiServiceImpl;
    }

    public static void injectCoordinatorImpl(
    SplashActivity instance,
    CoordinatorImpl coordinatorImpl
    ) {
        // Here CoordinatorImpl goes into its own field, while
        // HomePageFlutterActivityMembersInjector writes the same type into a field named
        // countryConfigurationViewModel.
        instance.coordinatorImpl = coordinatorImpl;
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

    public static void injectBaseSharedPreferences(
    SplashActivity instance,
    BaseSharedPreferences baseSharedPreferences
    ) {
        instance.baseSharedPreferences = baseSharedPreferences;
    }

    public static void injectSwitchCountryViewModel(
    SplashActivity instance,
    SwitchCountryViewModel switchCountryViewModel
    ) {
        instance.switchCountryViewModel = switchCountryViewModel;
    }

    public static void injectProfileViewModel(
    SplashActivity instance,
    ProfileViewModel profileViewModel
    ) {
        // This is the last of the nine assignments; once it returns, every injected field of the
        // activity holds its provider's value.
        instance.profileViewModel = profileViewModel;
    }
}
