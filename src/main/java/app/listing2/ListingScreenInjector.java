/*
 * Fills twelve fields of SearchProductListingFragment through Dagger's MembersInjector contract.
 * The constructor only stores one javax.inject Provider per dependency and fetches nothing.
 * injectMembers later calls get once on each provider and hands the value to the public static
 * setter for that field. Each setter writes one field directly on the fragment, so those fields
 * must be reachable from this package; the fragment type is not imported, so it lives in
 * app.listing2. The setters can also be called on their own to set a single field without building
 * the injector.
 */
package app.listing2;

import com.cysanex.base.feature.criteo.AdtechViewModel;
import com.cysanex.base.utils.BaseSharedPreferences;
import com.cysanex.base.utils.DataSourceProvider;

import app.address2.AddressViewModel2;

import app.postorder.viewmodel.EditOrderViewModel;

import app.cart2.ProductImpressionTracker;

import app.contentcards.AnalyticsTracker;

import app.searchstate.SearchViewModel;

import app.home.HomeViewModel;

import app.cart7.CartViewModel;

import carousel2.CarouselViewModel;

import app.wishlist2.WishlistViewModel2;

import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Implements MembersInjector, whose injectMembers fills fields on a fragment instance that already
 * exists rather than creating one.
 */
public final class ListingScreenInjector implements MembersInjector<SearchProductListingFragment> {

    /**
     * Providers are held instead of values, so each injectMembers call asks for a fresh lookup;
     * whether that yields a new or a shared object depends on the provider's binding.
     */
    private final Provider<CartViewModel> addUpdateViewModelProvider;
    private final Provider<AddressViewModel2> addressViewModelProvider;
    private final Provider<AdtechViewModel> adtechViewModelProvider;
    private final Provider<EditOrderViewModel> amendOrderViewModelProvider;
    /**
     * Field names follow the fragment's fields, not the types: brazeRepo holds an
     * AnalyticsTracker, pageStructureViewModel a HomeViewModel and schedulersProvider a
     * DataSourceProvider.
     */
    private final Provider<AnalyticsTracker> brazeRepoProvider;
    private final Provider<HomeViewModel> pageStructureViewModelProvider;
    private final Provider<CarouselViewModel> personalizationViewModelProvider;
    private final Provider<ProductImpressionTracker> productImpressionHelperProvider;
    private final Provider<DataSourceProvider> schedulersProviderProvider;
    private final Provider<SearchViewModel> searchViewModelProvider;
    private final Provider<BaseSharedPreferences> sharedPreferencesProvider;
    private final Provider<WishlistViewModel2> wishlistSharedViewModelProvider;

    /**
     * Parameters arrive in field order and are stored without a null check, so a null provider
     * only fails later, when injectMembers calls get on it.
     */
    public ListingScreenInjector(Provider<CartViewModel> addUpdateViewModelProvider, Provider<AddressViewModel2> addressViewModelProvider, Provider<AdtechViewModel> adtechViewModelProvider, Provider<EditOrderViewModel> amendOrderViewModelProvider, Provider<AnalyticsTracker> brazeRepoProvider, Provider<HomeViewModel> pageStructureViewModelProvider, Provider<CarouselViewModel> personalizationViewModelProvider, Provider<ProductImpressionTracker> productImpressionHelperProvider, Provider<DataSourceProvider> schedulersProviderProvider, Provider<SearchViewModel> searchViewModelProvider, Provider<BaseSharedPreferences> sharedPreferencesProvider, Provider<WishlistViewModel2> wishlistSharedViewModelProvider) {
        this.addUpdateViewModelProvider = addUpdateViewModelProvider;
        this.addressViewModelProvider = addressViewModelProvider;
        this.adtechViewModelProvider = adtechViewModelProvider;
        this.amendOrderViewModelProvider = amendOrderViewModelProvider;
        this.brazeRepoProvider = brazeRepoProvider;
        this.pageStructureViewModelProvider = pageStructureViewModelProvider;
        this.personalizationViewModelProvider = personalizationViewModelProvider;
        this.productImpressionHelperProvider = productImpressionHelperProvider;
        this.schedulersProviderProvider = schedulersProviderProvider;
        this.searchViewModelProvider = searchViewModelProvider;
        this.sharedPreferencesProvider = sharedPreferencesProvider;
        this.wishlistSharedViewModelProvider = wishlistSharedViewModelProvider;
    }

    @Override
    public void injectMembers(SearchProductListingFragment instance) {
        // Order has no effect on the result, since each setter writes a different field and none
        // reads another; a provider throwing from get stops the rest, leaving later fields unset.
        injectAddUpdateViewModel(instance, addUpdateViewModelProvider.get());
        injectAddressViewModel(instance, addressViewModelProvider.get());
        injectAdtechViewModel(instance, adtechViewModelProvider.get());
        injectAmendOrderViewModel(instance, amendOrderViewModelProvider.get());
        injectBrazeRepo(instance, brazeRepoProvider.get());
        injectPageStructureViewModel(instance, pageStructureViewModelProvider.get());
        injectPersonalizationViewModel(instance, personalizationViewModelProvider.get());
        injectProductImpressionHelper(instance, productImpressionHelperProvider.get());
        injectSchedulersProvider(instance, schedulersProviderProvider.get());
        injectSearchViewModel(instance, searchViewModelProvider.get());
        injectSharedPreferences(instance, sharedPreferencesProvider.get());
        injectWishlistSharedViewModel(instance, wishlistSharedViewModelProvider.get());
    }


    /**
     * Plain field write with no check, so passing null sets the fragment's addUpdateViewModel to
     * null.
     */
    public static void injectAddUpdateViewModel(final SearchProductListingFragment instance,final CartViewModel addUpdateViewModel) {
        instance.addUpdateViewModel = addUpdateViewModel;
    }

    public static void injectAddressViewModel(final SearchProductListingFragment instance,final AddressViewModel2 addressViewModel) {
        instance.addressViewModel = addressViewModel;
    }

    public static void injectAdtechViewModel(final SearchProductListingFragment instance, final AdtechViewModel adtechViewModel){
        instance.adtechViewModel = adtechViewModel;
    }

    public static void injectAmendOrderViewModel(final SearchProductListingFragment instance,final EditOrderViewModel amendOrderViewModel) {
        instance.amendOrderViewModel = amendOrderViewModel;
    }

    public static void injectBrazeRepo(final SearchProductListingFragment instance,final AnalyticsTracker brazeRepo) {
        instance.brazeRepo = brazeRepo;
    }

    public static void injectPageStructureViewModel(final SearchProductListingFragment instance,final HomeViewModel pageStructureViewModel) {
        instance.pageStructureViewModel = pageStructureViewModel;
    }

    public static void injectPersonalizationViewModel(final SearchProductListingFragment instance,final CarouselViewModel personalizationViewModel) {
        instance.personalizationViewModel = personalizationViewModel;
    }

    public static void injectProductImpressionHelper(final SearchProductListingFragment instance,final ProductImpressionTracker productImpressionHelper) {
        instance.productImpressionHelper = productImpressionHelper;
    }

    /**
     * The fragment field is named schedulersProvider but typed DataSourceProvider; the product
     * list injector stores the same type in a field named appConfigHelper.
     */
    public static void injectSchedulersProvider(final SearchProductListingFragment instance,final DataSourceProvider schedulersProvider) {
        instance.schedulersProvider = schedulersProvider;
    }

    public static void injectSearchViewModel(final SearchProductListingFragment instance,final SearchViewModel searchViewModel) {
        instance.searchViewModel = searchViewModel;
    }

    public static void injectSharedPreferences(final SearchProductListingFragment instance,final BaseSharedPreferences sharedPreferences) {
        instance.sharedPreferences = sharedPreferences;
    }

    public static void injectWishlistSharedViewModel(final SearchProductListingFragment instance,final WishlistViewModel2 wishlistSharedViewModel) {
        instance.wishlistSharedViewModel = wishlistSharedViewModel;
    }
}
