/*
 * Fills thirteen fields of ProductListFragment, a fragment in this package, using Dagger's
 * MembersInjector contract. The constructor keeps one Provider per dependency and fetches nothing;
 * injectMembers later calls get once on each and passes the value to the public static setter for
 * that field. It shares eleven dependency types with the search listing injector, lacks its
 * SearchViewModel, and adds a ProductListingViewModel and a NotifyMeRepository. Its
 * DataSourceProvider goes into a field named appConfigHelper. The setters are public, so one field
 * can be set alone given a fragment and a value.
 */
package app.listing2;

import com.cysanex.base.feature.criteo.AdtechViewModel;
import com.cysanex.base.utils.BaseSharedPreferences;
import com.cysanex.base.utils.DataSourceProvider;

import app.address2.AddressViewModel2;

import app.postorder.viewmodel.EditOrderViewModel;

import app.cart2.ProductImpressionTracker;

import app.plp.ProductListingViewModel;

import app.contentcards.AnalyticsTracker;

import notifyme.NotifyMeRepository;

import app.cart7.CartViewModel;

import app.home.HomeViewModel;

import carousel2.CarouselViewModel;

import app.wishlist2.WishlistViewModel2;

import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Bound to ProductListFragment; a component uses it to fill a fragment instance that already
 * exists.
 */
public final class ListingViewInjector implements MembersInjector<ProductListFragment> {

    private final Provider<CartViewModel> addUpdateViewModelProvider;
    private final Provider<AddressViewModel2> addressViewModelProvider;
    private final Provider<AdtechViewModel> adtechViewModelProvider;
    private final Provider<EditOrderViewModel> amendOrderViewModelProvider;
    private final Provider<AnalyticsTracker> brazeRepoProvider;
    /**
     * This list view model and the NotifyMeRepository below are the two dependencies the search
     * listing injector does not have.
     */
    private final Provider<ProductListingViewModel> categoryProductListViewModelProvider;
    private final Provider<NotifyMeRepository> notifyMeRepositoryProvider;
    private final Provider<HomeViewModel> pageStructureViewModelProvider;
    /**
     * Field and setter carry the SingleSource suffix, yet the value is a CarouselViewModel, the
     * same type the search fragment gets as personalizationViewModel.
     */
    private final Provider<CarouselViewModel> personalizationViewModelSingleSourceProvider;
    private final Provider<ProductImpressionTracker> productImpressionHelperProvider;
    /**
     * Constructor parameters follow field order, so the DataSourceProvider is the eleventh
     * argument; since every parameter is a differently typed Provider, passing arguments in the
     * wrong positions fails to compile.
     */
    private final Provider<DataSourceProvider> appConfigHelperProvider;
    private final Provider<BaseSharedPreferences> sharedPreferencesProvider;
    private final Provider<WishlistViewModel2> wishlistViewModelProvider;

    /**
     * Only stores providers; no get call happens here, so building the injector creates none of
     * the view models or repositories.
     */
    public ListingViewInjector(Provider<CartViewModel> addUpdateViewModelProvider, Provider<AddressViewModel2> addressViewModelProvider, Provider<AdtechViewModel> adtechViewModelProvider, Provider<EditOrderViewModel> amendOrderViewModelProvider, Provider<AnalyticsTracker> brazeRepoProvider, Provider<ProductListingViewModel> categoryProductListViewModelProvider, Provider<NotifyMeRepository> notifyMeRepositoryProvider, Provider<HomeViewModel> pageStructureViewModelProvider, Provider<CarouselViewModel> personalizationViewModelSingleSourceProvider, Provider<ProductImpressionTracker> productImpressionHelperProvider, Provider<DataSourceProvider> appConfigHelperProvider, Provider<BaseSharedPreferences> sharedPreferencesProvider, Provider<WishlistViewModel2> wishlistViewModelProvider) {
        this.addUpdateViewModelProvider = addUpdateViewModelProvider;
        this.addressViewModelProvider = addressViewModelProvider;
        this.adtechViewModelProvider = adtechViewModelProvider;
        this.amendOrderViewModelProvider = amendOrderViewModelProvider;
        this.brazeRepoProvider = brazeRepoProvider;
        this.categoryProductListViewModelProvider = categoryProductListViewModelProvider;
        this.notifyMeRepositoryProvider = notifyMeRepositoryProvider;
        this.pageStructureViewModelProvider = pageStructureViewModelProvider;
        this.personalizationViewModelSingleSourceProvider = personalizationViewModelSingleSourceProvider;
        this.productImpressionHelperProvider = productImpressionHelperProvider;
        this.appConfigHelperProvider = appConfigHelperProvider;
        this.sharedPreferencesProvider = sharedPreferencesProvider;
        this.wishlistViewModelProvider = wishlistViewModelProvider;
    }

    @Override
    public void injectMembers(ProductListFragment instance) {
        injectAddUpdateViewModel(instance, addUpdateViewModelProvider.get());
        injectAddressViewModel(instance, addressViewModelProvider.get());
        injectAdtechViewModel(instance, adtechViewModelProvider.get());
        injectAmendOrderViewModel(instance, amendOrderViewModelProvider.get());
        injectBrazeRepo(instance, brazeRepoProvider.get());
        // If a provider's get throws, injectMembers stops there; when this line throws,
        // notifyMeRepository and every field after it keep their prior values.
        injectCategoryProductListViewModel(instance, categoryProductListViewModelProvider.get());
        injectNotifyMeRepository(instance, notifyMeRepositoryProvider.get());
        injectPageStructureViewModel(instance, pageStructureViewModelProvider.get());
        injectPersonalizationViewModelSingleSource(instance, personalizationViewModelSingleSourceProvider.get());
        injectProductImpressionHelper(instance, productImpressionHelperProvider.get());
        injectAppConfigHelper(instance, appConfigHelperProvider.get());
        injectSharedPreferences(instance, sharedPreferencesProvider.get());
        injectWishlistViewModel(instance, wishlistViewModelProvider.get());
    }


    public static void injectAddUpdateViewModel(final ProductListFragment instance,final CartViewModel addUpdateViewModel) {
        instance.addUpdateViewModel = addUpdateViewModel;
    }

    public static void injectAddressViewModel(final ProductListFragment instance,final AddressViewModel2 addressViewModel) {
        instance.addressViewModel = addressViewModel;
    }

    public static void injectAdtechViewModel(final ProductListFragment instance, final AdtechViewModel adtechViewModel){
        instance.adtechViewModel = adtechViewModel;
    }

    public static void injectAmendOrderViewModel(final ProductListFragment instance,final EditOrderViewModel amendOrderViewModel) {
        instance.amendOrderViewModel = amendOrderViewModel;
    }

    public static void injectBrazeRepo(final ProductListFragment instance,final AnalyticsTracker brazeRepo) {
        instance.brazeRepo = brazeRepo;
    }

    /**
     * Direct field assignment, so ProductListFragment must declare categoryProductListViewModel
     * with at least package access; a null argument is stored as is.
     */
    public static void injectCategoryProductListViewModel(final ProductListFragment instance,final ProductListingViewModel categoryProductListViewModel) {
        instance.categoryProductListViewModel = categoryProductListViewModel;
    }

    public static void injectNotifyMeRepository(final ProductListFragment instance,final NotifyMeRepository notifyMeRepository) {
        instance.notifyMeRepository = notifyMeRepository;
    }

    public static void injectPageStructureViewModel(final ProductListFragment instance,final HomeViewModel pageStructureViewModel) {
        instance.pageStructureViewModel = pageStructureViewModel;
    }

    public static void injectPersonalizationViewModelSingleSource(final ProductListFragment instance,final CarouselViewModel personalizationViewModelSingleSource) {
        instance.personalizationViewModelSingleSource = personalizationViewModelSingleSource;
    }

    public static void injectProductImpressionHelper(final ProductListFragment instance,final ProductImpressionTracker productImpressionHelper) {
        instance.productImpressionHelper = productImpressionHelper;
    }

    /**
     * Writes the DataSourceProvider into appConfigHelper; only the field name, not the type,
     * separates it from schedulersProvider on the search fragment.
     */
    public static void injectAppConfigHelper(final ProductListFragment instance,final DataSourceProvider appConfigHelper) {
        instance.appConfigHelper = appConfigHelper;
    }

    public static void injectSharedPreferences(final ProductListFragment instance,final BaseSharedPreferences sharedPreferences) {
        instance.sharedPreferences = sharedPreferences;
    }

    public static void injectWishlistViewModel(final ProductListFragment instance,final WishlistViewModel2 wishlistViewModel) {
        instance.wishlistViewModel = wishlistViewModel;
    }
}
