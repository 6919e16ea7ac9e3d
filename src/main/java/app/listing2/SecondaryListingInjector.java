/*
 * Sets six fields of OOSSimilarItemsFragment through public static methods, each writing its
 * argument straight into one field. Unlike the other injectors here it holds no providers and has
 * no injectMembers, so the caller must obtain every value and call each setter it needs; any
 * setter left uncalled leaves that field at its prior value.
 */
package app.listing2;

import com.cysanex.base.utils.BaseSharedPreferences;

import app.postorder.viewmodel.EditOrderViewModel;

import app.cart7.CartViewModel;

import app.cart2.ProductImpressionTracker;

import notifyme.NotifyMeRepository;

import carousel2.CarouselViewModel;

public final class SecondaryListingInjector {

    public static void injectAddUpdateViewModel(final OOSSimilarItemsFragment instance,final CartViewModel addUpdateViewModel) {
        instance.addUpdateViewModel = addUpdateViewModel;
    }

    public static void injectAmendOrderViewModel(final OOSSimilarItemsFragment instance,final EditOrderViewModel amendOrderViewModel) {
        instance.amendOrderViewModel = amendOrderViewModel;
    }

    public static void injectNotifyMeRepository(final OOSSimilarItemsFragment instance,final NotifyMeRepository notifyMeRepository) {
        instance.notifyMeRepository = notifyMeRepository;
    }

    /**
     * The assignment targets the fragment field personlizationViewModel exactly as it is spelled
     * there.
     */
    public static void injectPersonlizationViewModel(final OOSSimilarItemsFragment instance,final CarouselViewModel personlizationViewModel) {
        instance.personlizationViewModel = personlizationViewModel;
    }

    public static void injectProductImpressionHelper(final OOSSimilarItemsFragment instance,final ProductImpressionTracker productImpressionHelper) {
        instance.productImpressionHelper = productImpressionHelper;
    }

    public static void injectSharedPreferences(final OOSSimilarItemsFragment instance,final BaseSharedPreferences sharedPreferences) {
        instance.sharedPreferences = sharedPreferences;
    }
}
