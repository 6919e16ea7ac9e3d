/*
 * Fills a ProductScanningFragment's eight view-model fields from Dagger providers. The constructor
 * or create only stores the providers. injectMembers then takes one value from each provider and
 * assigns it through the matching static inject method. Those static methods can also set a single
 * field on their own. Several field names differ from their types: for example,
 * scanProductViewModel receives an AppBootstrap and scngRecommendedProductsViewModel receives a
 * ProductViewModel.
 */
package app.productscan.view;

import com.jalladex.carrefouruae.fendemex.ui.productscan.view.ProductScanningFragment;
import com.cysanex.base.viewmodel.LocationPermissionViewModel;

import basket.items.BasketViewModel;

import app.instore.payment.InStorePaymentViewModel;

import app.loyalty.burn.PaymentMethodsViewModel;

import app.fendemex.viewmodel.FendeMexViewModel;

import app.init.AppBootstrap;

import payment.viewmodel.PaymentViewModel;

import product.viewmodel.ProductViewModel;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class ProductScanningFragmentMembersInjector implements MembersInjector<ProductScanningFragment> {
	private final Provider<BasketViewModel> basketViewModelProvider;

	/**
	 * Supplies the InStorePaymentViewModel that goes into the fragment's
	 * inStoreNavigationViewModel field.
	 */
	private final Provider<InStorePaymentViewModel> inStoreNavigationViewModelProvider;

	/**
	 * Supplies the FendeMexViewModel for the navigationViewModel field.
	 */
	private final Provider<FendeMexViewModel> navigationViewModelProvider;

	/**
	 * Supplies the PaymentMethodsViewModel for the paymentModeViewModel field.
	 */
	private final Provider<PaymentMethodsViewModel> paymentModeViewModelProvider;

	private final Provider<PaymentViewModel> paymentViewModelProvider;

	private final Provider<LocationPermissionViewModel> permissionViewModelProvider;

	/**
	 * Supplies the AppBootstrap instance assigned to scanProductViewModel.
	 */
	private final Provider<AppBootstrap> scanProductViewModelProvider;

	private final Provider<ProductViewModel> scngRecommendedProductsViewModelProvider;

	/**
	 * Only stores the providers; none is called until injectMembers runs.
	 */
	public ProductScanningFragmentMembersInjector(
			Provider<BasketViewModel> basketViewModelProvider,
			Provider<InStorePaymentViewModel> inStoreNavigationViewModelProvider,
			Provider<FendeMexViewModel> navigationViewModelProvider,
			Provider<PaymentMethodsViewModel> paymentModeViewModelProvider,
			Provider<PaymentViewModel> paymentViewModelProvider,
			Provider<LocationPermissionViewModel> permissionViewModelProvider,
			Provider<AppBootstrap> scanProductViewModelProvider,
			Provider<ProductViewModel> scngRecommendedProductsViewModelProvider) {
		this.basketViewModelProvider = basketViewModelProvider;
		this.inStoreNavigationViewModelProvider = inStoreNavigationViewModelProvider;
		this.navigationViewModelProvider = navigationViewModelProvider;
		this.paymentModeViewModelProvider = paymentModeViewModelProvider;
		this.paymentViewModelProvider = paymentViewModelProvider;
		this.permissionViewModelProvider = permissionViewModelProvider;
		this.scanProductViewModelProvider = scanProductViewModelProvider;
		this.scngRecommendedProductsViewModelProvider = scngRecommendedProductsViewModelProvider;
	}

	/**
	 * Static factory with the same arguments, in the same order, as the constructor.
	 */
	public static MembersInjector<ProductScanningFragment> create(
			Provider<BasketViewModel> basketViewModelProvider,
			Provider<InStorePaymentViewModel> inStoreNavigationViewModelProvider,
			Provider<FendeMexViewModel> navigationViewModelProvider,
			Provider<PaymentMethodsViewModel> paymentModeViewModelProvider,
			Provider<PaymentViewModel> paymentViewModelProvider,
			Provider<LocationPermissionViewModel> permissionViewModelProvider,
			Provider<AppBootstrap> scanProductViewModelProvider,
			Provider<ProductViewModel> scngRecommendedProductsViewModelProvider) {
		return new ProductScanningFragmentMembersInjector(basketViewModelProvider, inStoreNavigationViewModelProvider, navigationViewModelProvider, paymentModeViewModelProvider, paymentViewModelProvider, permissionViewModelProvider, scanProductViewModelProvider, scngRecommendedProductsViewModelProvider);
	}

	@Override
	public void injectMembers(ProductScanningFragment instance) {
		injectBasketViewModel(instance, basketViewModelProvider.get());
		injectInStoreNavigationViewModel(instance, inStoreNavigationViewModelProvider.get());
		injectNavigationViewModel(instance, navigationViewModelProvider.get());
		injectPaymentModeViewModel(instance, paymentModeViewModelProvider.get());
		injectPaymentViewModel(instance, paymentViewModelProvider.get());
		injectPermissionViewModel(instance, permissionViewModelProvider.get());
		injectScanProductViewModel(instance, scanProductViewModelProvider.get());
		injectScngRecommendedProductsViewModel(instance, scngRecommendedProductsViewModelProvider.get());
	}

	/**
	 * Direct field writes from another package require the fragment's fields to be public.
	 */
	public static final void injectBasketViewModel(ProductScanningFragment  instance, BasketViewModel  basketViewModel) {
		instance.basketViewModel = basketViewModel;
	}

	public static final void injectInStoreNavigationViewModel(ProductScanningFragment  instance, InStorePaymentViewModel  inStoreNavigationViewModel) {
		instance.inStoreNavigationViewModel = inStoreNavigationViewModel;
	}

	public static final void injectNavigationViewModel(ProductScanningFragment  instance, FendeMexViewModel  navigationViewModel) {
		instance.navigationViewModel = navigationViewModel;
	}

	public static final void injectPaymentModeViewModel(ProductScanningFragment  instance, PaymentMethodsViewModel  paymentModeViewModel) {
		instance.paymentModeViewModel = paymentModeViewModel;
	}

	public static final void injectPaymentViewModel(ProductScanningFragment  instance, PaymentViewModel  paymentViewModel) {
		instance.paymentViewModel = paymentViewModel;
	}

	public static final void injectPermissionViewModel(ProductScanningFragment  instance, LocationPermissionViewModel  permissionViewModel) {
		instance.permissionViewModel = permissionViewModel;
	}

	public static final void injectScanProductViewModel(ProductScanningFragment  instance, AppBootstrap  scanProductViewModel) {
		instance.scanProductViewModel = scanProductViewModel;
	}

	public static final void injectScngRecommendedProductsViewModel(ProductScanningFragment  instance, ProductViewModel  scngRecommendedProductsViewModel) {
		instance.scngRecommendedProductsViewModel = scngRecommendedProductsViewModel;
	}
}
