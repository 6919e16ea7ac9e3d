/*
 * Member injector for PageComponentsFragment. injectMembers resolves four providers (the category
 * page view model, the home view model, the scheduler provider and the ad-tech view model) and
 * writes each result straight into the matching fragment field. The static per-field methods can
 * also be called on their own to set one field without going through the providers.
 */
package app.ui.injection;

import com.cysanex.base.feature.criteo.AdtechViewModel;
import com.cysanex.base.utils.SchedulerProvider;

import app.home.HomeViewModel;

import app.singlesource.CategoryPageViewModel;

import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Each method writes one dependency into the fragment field it is named after.
 */
public final class AdtechActivityInjector implements MembersInjector<PageComponentsFragment> {
    /**
     * Its value is written to the fragment's viewModel field.
     */
    private final Provider<CategoryPageViewModel> viewModelProvider;

    /**
     * Its HomeViewModel is written to the fragment's pageStructureViewModel field.
     */
    private final Provider<HomeViewModel> pageStructureViewModelProvider;

    private final Provider<SchedulerProvider> schedulerProviderProvider;

    private final Provider<AdtechViewModel> adtechViewModelProvider;

    public AdtechActivityInjector(
            Provider<CategoryPageViewModel> viewModelProvider,
            Provider<HomeViewModel> pageStructureViewModelProvider,
            Provider<SchedulerProvider> schedulerProviderProvider,
            Provider<AdtechViewModel> adtechViewModelProvider) {
        this.viewModelProvider = viewModelProvider;
        this.pageStructureViewModelProvider = pageStructureViewModelProvider;
        this.schedulerProviderProvider = schedulerProviderProvider;
        this.adtechViewModelProvider = adtechViewModelProvider;
    }

    /**
     * Returns the injector typed as MembersInjector, so callers depend only on that interface.
     */
    public static MembersInjector<PageComponentsFragment> create(
            Provider<CategoryPageViewModel> viewModelProvider,
            Provider<HomeViewModel> pageStructureViewModelProvider,
            Provider<SchedulerProvider> schedulerProviderProvider,
            Provider<AdtechViewModel> adtechViewModelProvider) {
        return new AdtechActivityInjector(viewModelProvider, pageStructureViewModelProvider, schedulerProviderProvider, adtechViewModelProvider);
    }

    @Override
    public void injectMembers(PageComponentsFragment instance) {
        // Each provider is resolved once per call, in the order shown. The results overwrite
        // whatever the fields held before.
        injectViewModel(instance, viewModelProvider.get());
        injectPageStructureViewModel(instance, pageStructureViewModelProvider.get());
        injectSchedulerProvider(instance, schedulerProviderProvider.get());
        injectAdtechViewModel(instance, adtechViewModelProvider.get());
    }

    public static void injectViewModel(PageComponentsFragment page, CategoryPageViewModel viewModel) {
        page.viewModel = viewModel;
    }

    public static void injectPageStructureViewModel(PageComponentsFragment page, HomeViewModel pageStructureViewModel) {
        page.pageStructureViewModel = pageStructureViewModel;
    }

    public static void injectSchedulerProvider(PageComponentsFragment page, SchedulerProvider schedulerProvider) {
        page.schedulerProvider = schedulerProvider;
    }

    /**
     * Assigns the field directly, so the fragment's field must be accessible from this package.
     */
    public static void injectAdtechViewModel(PageComponentsFragment fragment, AdtechViewModel adtechViewModel) {
        fragment.adtechViewModel = adtechViewModel;
    }
}
