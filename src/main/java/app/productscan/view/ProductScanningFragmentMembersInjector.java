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

public final class ProductScanningFragmentMembersInjector implements MembersInjector<ProductScanningFragment> {

	/**
	 * Each method sets exactly the field its body names, without any null check. The fragment is
	 * in another package, so these fields must stay public.
	 */
	public static final void injectStateFactory(ProductScanningFragment  instance, BasketViewModel  basketViewModel) {
		instance.basketViewModel = basketViewModel;
	}

	public static final void injectNavigator(ProductScanningFragment  instance, InStorePaymentViewModel  inStoreNavigationViewModel) {
		instance.inStoreNavigationViewModel = inStoreNavigationViewModel;
	}

	public static final void injectRepository(ProductScanningFragment  instance, FendeMexViewModel  navigationViewModel) {
		instance.navigationViewModel = navigationViewModel;
	}

	public static final void injectTracker(ProductScanningFragment  instance, PaymentMethodsViewModel  paymentModeViewModel) {
		instance.paymentModeViewModel = paymentModeViewModel;
	}

	public static final void injectConfig(ProductScanningFragment  instance, PaymentViewModel  paymentViewModel) {
		instance.paymentViewModel = paymentViewModel;
	}

	public static final void injectViewModelFactory(ProductScanningFragment  instance, LocationPermissionViewModel  permissionViewModel) {
		instance.permissionViewModel = permissionViewModel;
	}

	/**
	 * A null argument leaves the field null; nothing here rejects it.
	 */
	public static final void injectCartManager(ProductScanningFragment  instance, AppBootstrap  scanProductViewModel) {
		instance.scanProductViewModel = scanProductViewModel;
	}

	public static final void injectPreferences(ProductScanningFragment  instance, ProductViewModel  scngRecommendedProductsViewModel) {
		instance.scngRecommendedProductsViewModel = scngRecommendedProductsViewModel;
	}
}
