package com.jalladex.carrefouruae.feature.storereceiptslist;

import wn0.b_2;

public final class StoreReceiptsFragment_MembersInjector implements b_2<StoreReceiptsFragment> {

  /**
   * Assigns the package-private fields directly, which is why presenter and receiptsView are not
   * private in the fragment.
   */
  public static void injectPresenter(StoreReceiptsFragment instance,
      StoreReceiptsMvpPresenter<StoreReceiptsMvpView> presenter) {
    instance.presenter = presenter;
  }

  public static void injectView(StoreReceiptsFragment instance,
      StoreReceiptsScreenView receiptsView) {
    instance.receiptsView = receiptsView;
  }
}
