package app.ui.injection;

import com.cysanex.base.feature.criteo.AdtechViewModel;
import com.cysanex.base.utils.SchedulerProvider;

import app.home.HomeViewModel;

import app.singlesource.CategoryPageViewModel;

import dagger.MembersInjector;

/**
 * Each method writes one dependency into a fragment field. Go by the field being assigned, not by
 * the method or parameter name.
 */
public final class AdtechActivityInjector implements MembersInjector<PageComponentsFragment> {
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
