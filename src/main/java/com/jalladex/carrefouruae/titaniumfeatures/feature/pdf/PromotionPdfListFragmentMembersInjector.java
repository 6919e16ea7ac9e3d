/*
 * Writes the given presenter into the fragment's package-private presenter field, with no checks.
 */
package com.jalladex.carrefouruae.titaniumfeatures.feature.pdf;

public final class PromotionPdfListFragmentMembersInjector {
    public static void injectPresenter(PromotionPdfListFragment instance, PromotionPdfPresenter presenter) {
        instance.presenter = presenter;
    }
}
