/*
 * Static helpers, one per dependency, that assign already built objects to fields of a
 * MoreFragment: view models for cart, login, feature toggles, services, profile, product quantity
 * and more, plus the database, login analytics and shared preferences. Nothing is created or
 * cached here. Each call overwrites its target field, so the last value passed wins and a null
 * clears the field. The setters do not depend on one another and can run in any order, but a field
 * stays unset until its setter has been called.
 */
package app.login.di;

import app.cart.CartViewModel;

import com.jalladex.carrefouruae.feature.login.viewmodel.LoginViewModel;
import com.jalladex.carrefouruae.feature.pdp.domain.viewLogic.ProductQuantityViewModel;
import com.jalladex.persistence.AppDatabase;
import com.cysanex.base.feature.featuretoggle.FeatureToggleViewModel;
import com.cysanex.base.utils.BaseSharedPreferences;
import com.teldatec.identity.ui.login.analytics.ILoginAnalytics;

import promotion.leaflet.PromotionLeafletViewModel;

import myservices.viewmodel.MyServicesViewModel;

import profile.viewmodel.ProfileViewModel;

import nortavia.NortaViaViewModel;


public final class LoginMembersInjector {
    public static void injectCartViewModel(MoreFragment moreFragment, CartViewModel cartViewModel) {
        // Plain reference assignment, so the fragment shares this exact instance with whoever
        // supplied it.
        moreFragment.cartViewModel = cartViewModel;
    }

    /**
     * Method names do not always match the field or type. This one sets appDatabase,
     * injectPageViewModel takes a ProfileViewModel, and injectTelriRiaViewModel takes a
     * PromotionLeafletViewModel.
     */
    public static void injectDatabase(MoreFragment moreFragment, AppDatabase appDatabase) {
        moreFragment.appDatabase = appDatabase;
    }

    public static void injectFeatureToggleViewModel(MoreFragment moreFragment, FeatureToggleViewModel featureToggleViewModel) {
        moreFragment.featureToggleViewModel = featureToggleViewModel;
    }

    public static void injectLoginAnalytics(MoreFragment moreFragment, ILoginAnalytics iLoginAnalytics) {
        // The field receives the ILoginAnalytics interface type, so any implementation can be
        // supplied.
        moreFragment.loginAnalytics = iLoginAnalytics;
    }

    public static void injectLoginViewModel(MoreFragment moreFragment, LoginViewModel loginViewModel) {
        moreFragment.loginViewModel = loginViewModel;
    }

    public static void injectTelriRiaViewModel(MoreFragment moreFragment, PromotionLeafletViewModel leafletViewModel) {
        moreFragment.telriRiaViewModel = leafletViewModel;
    }

    public static void injectMyServicesViewModel(MoreFragment moreFragment, MyServicesViewModel myServicesViewModel) {
        moreFragment.myServicesViewModel = myServicesViewModel;
    }

    public static void injectPageViewModel(MoreFragment moreFragment, ProfileViewModel profileViewModel) {
        moreFragment.pageViewModel = profileViewModel;
    }

    public static void injectProductQuantityViewModel(MoreFragment moreFragment, ProductQuantityViewModel productQuantityViewModel) {
        moreFragment.productQuantityViewModel = productQuantityViewModel;
    }

    public static void injectSharedPreferences(MoreFragment moreFragment, BaseSharedPreferences baseSharedPreferences) {
        // The BaseSharedPreferences instance is stored under the field name sharedPreferences.
        moreFragment.sharedPreferences = baseSharedPreferences;
    }

    public static void injectNortaViaViewModel(MoreFragment moreFragment, NortaViaViewModel nortaViaViewModel) {
        // Like every other setter here, this does no null check and keeps no earlier value.
        moreFragment.nortaViaViewModel = nortaViaViewModel;
    }
}
