/*
 * Fills a ScngScannedItemDetailFragment's basket view model, FendeMex view model and shared
 * preferences from three Dagger providers. injectMembers calls each provider once and assigns the
 * values in that order through the static inject methods. Those methods can also be used to set a
 * single field directly.
 */
package app.productscan.view;

import com.jalladex.carrefouruae.fendemex.ui.productscan.view.ScngScannedItemDetailFragment;
import com.cysanex.base.utils.BaseSharedPreferences;

import basket.items.BasketViewModel;

import app.fendemex.viewmodel.FendeMexViewModel;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class ScngScannedItemDetailFragmentMembersInjector implements MembersInjector<ScngScannedItemDetailFragment> {
	private final Provider<BasketViewModel> basketViewModelProvider;

	private final Provider<FendeMexViewModel> fendeMexViewModelProvider;

	private final Provider<BaseSharedPreferences> sharedPreferencesProvider;

	/**
	 * Only stores the providers; nothing is fetched until injectMembers.
	 */
	public ScngScannedItemDetailFragmentMembersInjector(
			Provider<BasketViewModel> basketViewModelProvider,
			Provider<FendeMexViewModel> fendeMexViewModelProvider,
			Provider<BaseSharedPreferences> sharedPreferencesProvider) {
		this.basketViewModelProvider = basketViewModelProvider;
		this.fendeMexViewModelProvider = fendeMexViewModelProvider;
		this.sharedPreferencesProvider = sharedPreferencesProvider;
	}

	public static MembersInjector<ScngScannedItemDetailFragment> create(
			Provider<BasketViewModel> basketViewModelProvider,
			Provider<FendeMexViewModel> fendeMexViewModelProvider,
			Provider<BaseSharedPreferences> sharedPreferencesProvider) {
		return new ScngScannedItemDetailFragmentMembersInjector(basketViewModelProvider, fendeMexViewModelProvider, sharedPreferencesProvider);
	}

	@Override
	public void injectMembers(ScngScannedItemDetailFragment instance) {
		injectBasketViewModel(instance, basketViewModelProvider.get());
		injectFendeMexViewModel(instance, fendeMexViewModelProvider.get());
		injectSharedPreferences(instance, sharedPreferencesProvider.get());
	}

	public static final void injectBasketViewModel(ScngScannedItemDetailFragment  instance, BasketViewModel  basketViewModel) {
		instance.basketViewModel = basketViewModel;
	}

	public static final void injectFendeMexViewModel(ScngScannedItemDetailFragment  instance, FendeMexViewModel  fendeMexViewModel) {
		instance.fendeMexViewModel = fendeMexViewModel;
	}

	public static final void injectSharedPreferences(ScngScannedItemDetailFragment  instance, BaseSharedPreferences  sharedPreferences) {
		instance.sharedPreferences = sharedPreferences;
	}
}
