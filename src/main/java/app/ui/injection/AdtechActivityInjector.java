package app.ui.injection;

import com.cysanex.base.feature.criteo.AdtechViewModel;
import com.cysanex.base.utils.SchedulerProvider;

import app.home.HomeViewModel;

import app.singlesource.CategoryPageViewModel;

import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Each method writes one dependency into a fragment field. Go by the field being assigned, not by
 * the method or parameter name.
 */
public final class AdtechActivityInjector implements MembersInjector<PageComponentsFragment> {
    private final Provider<CategoryPageViewModel> viewModelProvider;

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

    public static MembersInjector<PageComponentsFragment> create(
            Provider<CategoryPageViewModel> viewModelProvider,
            Provider<HomeViewModel> pageStructureViewModelProvider,
            Provider<SchedulerProvider> schedulerProviderProvider,
            Provider<AdtechViewModel> adtechViewModelProvider) {
        return new AdtechActivityInjector(viewModelProvider, pageStructureViewModelProvider, schedulerProviderProvider, adtechViewModelProvider);
    }

    @Override
    public void injectMembers(PageComponentsFragment instance) {
        injectNavigator(instance, viewModelProvider.get());
        injectEventBus(instance, pageStructureViewModelProvider.get());
        injectUtils(instance, schedulerProviderProvider.get());
        injectAdtechModel(instance, adtechViewModelProvider.get());
    }

    public static void injectNavigator(PageComponentsFragment page, CategoryPageViewModel viewModel) {
        page.viewModel = viewModel;
    }

    public static void injectEventBus(PageComponentsFragment page, HomeViewModel utils) {
        page.pageStructureViewModel = utils;
    }

    public static void injectUtils(PageComponentsFragment page, SchedulerProvider bus) {
        page.schedulerProvider = bus;
    }

    public static void injectAdtechModel(PageComponentsFragment fragment, AdtechViewModel presenter) {
        fragment.adtechViewModel = presenter;
    }
}
