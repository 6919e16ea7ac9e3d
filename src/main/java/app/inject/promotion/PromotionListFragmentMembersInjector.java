/*
 * Static helper that writes a PromotionLeafletViewModel into the PromotionListFragment's
 * promotionViewModel field; the method name says service, but the value is that view model.
 */
package app.inject.promotion;

import com.jalladex.carrefouruae.feature.promotion.ui.PromotionListFragment;

import dagger.MembersInjector;

import promotion.leaflet.PromotionLeafletViewModel;

public final class PromotionListFragmentMembersInjector implements MembersInjector<PromotionListFragment> {
    public static void injectPromotionService(
    PromotionListFragment instance,
    PromotionLeafletViewModel promotionService
    ) {
        instance.promotionViewModel = promotionService;
    }
}
