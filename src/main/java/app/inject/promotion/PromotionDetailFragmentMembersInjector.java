/*
 * Static helper that writes a PromotionLeafletViewModel into the PromotionDetailFragment's
 * promotionViewModel field; the method name says service, but the value is that view model.
 */
package app.inject.promotion;

import com.jalladex.carrefouruae.feature.promotion.ui.PromotionDetailFragment;

import dagger.MembersInjector;

import promotion.leaflet.PromotionLeafletViewModel;

public final class PromotionDetailFragmentMembersInjector implements MembersInjector<PromotionDetailFragment> {
    public static void injectPromotionService(
    PromotionDetailFragment instance,
    PromotionLeafletViewModel promotionService
    ) {
        instance.promotionViewModel = promotionService;
    }
}
