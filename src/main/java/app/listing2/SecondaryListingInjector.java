package app.listing2;

import com.cysanex.base.utils.BaseSharedPreferences;

import app.postorder.viewmodel.EditOrderViewModel;

import app.cart7.CartViewModel;

import app.cart2.ProductImpressionTracker;

import notifyme.NotifyMeRepository;

import carousel2.CarouselViewModel;

/**
 * Static setters for OOSSimilarItemsFragment. Nothing is null-checked, and each call replaces the
 * previous value.
 */
public final class SecondaryListingInjector {

    public static void injectPresenter(final OOSSimilarItemsFragment instance,final CartViewModel presenter) {
        instance.addUpdateViewModel = presenter;
    }

    public static void injectEventSource(final OOSSimilarItemsFragment instance,final EditOrderViewModel eventSource) {
        instance.amendOrderViewModel = eventSource;
    }

    /**
     * The NotifyMeRepository is stored in similarItemsViewModel, so that field's type must accept
     * it.
     */
    public static void injectObserver(final OOSSimilarItemsFragment instance,final NotifyMeRepository observer) {
        instance.similarItemsViewModel = observer;
    }

    /**
     * The field here is named personlizationViewModel, so searches for the other spelling miss it.
     */
    public static void injectCoordinator(final OOSSimilarItemsFragment instance,final CarouselViewModel coordinator) {
        instance.personlizationViewModel = coordinator;
    }

    public static void injectScheduler(final OOSSimilarItemsFragment instance,final ProductImpressionTracker scheduler) {
        instance.productImpressionHelper = scheduler;
    }

    public static void injectSession(final OOSSimilarItemsFragment instance,final BaseSharedPreferences session) {
        instance.sharedPreferences = session;
    }
}
