/*
 * Sets the fragment's presenter and controller fields from the two values given at construction.
 * The static setters write the package-visible fields directly, which is why this class sits in
 * the fragment's package.
 */
package com.jalladex.carrefouruae.feature.storereceiptsdetails;

import dagger.MembersInjector;

public final class StoreReceiptsDetailFragmentMembersInjector implements MembersInjector<StoreReceiptsDetailFragment> {

    private final StoreReceiptsDetailPresenter<StoreReceiptsDetailView> presenter;

    private final StoreReceiptDetailsView controller;

    public StoreReceiptsDetailFragmentMembersInjector(StoreReceiptsDetailPresenter<StoreReceiptsDetailView> presenter, StoreReceiptDetailsView controller) {
        this.presenter = presenter;
        this.controller = controller;
    }

    @Override
    public void injectMembers(StoreReceiptsDetailFragment instance) {
        // The two fields are set independently and no fragment method is called, so their order
        // does not matter.
        injectPresenter(instance, presenter);
        injectController(instance, controller);
    }

    public static void injectPresenter(StoreReceiptsDetailFragment instance, StoreReceiptsDetailPresenter<StoreReceiptsDetailView> presenter) {
        instance.presenter = presenter;
    }

    public static void injectController(StoreReceiptsDetailFragment instance, StoreReceiptDetailsView controller) {
        instance.controller = controller;
    }
}
