package app.productscan.view;

import com.jalladex.carrefouruae.fendemex.ui.productscan.view.ScngScannedItemDetailFragment;
import com.cysanex.base.utils.BaseSharedPreferences;

import basket.items.BasketViewModel;

import app.fendemex.viewmodel.FendeMexViewModel;

import dagger.MembersInjector;

public final class ScngScannedItemDetailFragmentMembersInjector implements MembersInjector<ScngScannedItemDetailFragment> {

	/**
	 * Plain field assignments with no checks. Each field must stay public because the fragment
	 * lives in another package.
	 */
	public static final void injectDetailViewModel(ScngScannedItemDetailFragment  instance, BasketViewModel  basketViewModel) {
		instance.basketViewModel = basketViewModel;
	}

	public static final void injectDetailRepository(ScngScannedItemDetailFragment  instance, FendeMexViewModel  fendeMexViewModel) {
		instance.fendeMexViewModel = fendeMexViewModel;
	}

	public static final void injectDetailUtils(ScngScannedItemDetailFragment  instance, BaseSharedPreferences  sharedPreferences) {
		instance.sharedPreferences = sharedPreferences;
	}
}
