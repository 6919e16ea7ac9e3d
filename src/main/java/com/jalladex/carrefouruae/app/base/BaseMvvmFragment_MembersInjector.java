/*
 * Dagger members injector for SearchBaseActivity. Its injectMembers writes nothing, so each
 * dependency only lands when its static setter below is called with the instance. Every setter
 * assigns its argument straight into one field of that instance, with no checks. Callers must run
 * the setters they need before the activity reads those fields.
 */
package com.jalladex.carrefouruae.app.base;

import com.cysanex.base.feature.criteo.AdtechViewModel;
import com.cysanex.base.utils.BaseSharedPreferences;
import com.cysanex.base.utils.SchedulerProvider;

import app.address2.AddressViewModel2;
import app.searchstate.SearchViewModel;

import dagger.MembersInjector;

/**
 * The setters write the activity's fields directly, so those fields must stay visible to this
 * package; making one private would stop the matching setter from compiling.
 */
public final class BaseMvvmFragment_MembersInjector implements MembersInjector<SearchBaseActivity> {
    @Override
    public void injectMembers(SearchBaseActivity instance) {
        // Dependencies are written through the static setters below.
    }

    public static void injectAddressViewModel(SearchBaseActivity instance, AddressViewModel2 addressViewModel) {
        instance.addressViewModelSource = addressViewModel;
    }

    public static void injectAdtechViewModel(SearchBaseActivity instance, AdtechViewModel adtechViewModel) {
        instance.adsViewModel = adtechViewModel;
    }

    public static void injectUtilityHelper(
            SearchBaseActivity instance,
            BaseSharedPreferences utilityHelper
    ) {
        instance.sharedPreferenceData = utilityHelper;
    }

    public static void injectTrackingService(
            SearchBaseActivity instance,
            SearchViewModel trackingService
    ) {
        // The field written here is viewModel, whatever the parameter and method names say.
        instance.viewModel = trackingService;
    }

    public static void injectSessionManager(
            SearchBaseActivity instance,
            SchedulerProvider sessionManager
    ) {
        instance.schedulersProvider = sessionManager;
    }
}
