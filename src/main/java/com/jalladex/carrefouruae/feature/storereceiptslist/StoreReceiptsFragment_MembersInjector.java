/*
 * Assigns the fragment's two @Inject fields directly; this works only because those fields are
 * package-private and this class shares their package.
 */
package com.jalladex.carrefouruae.feature.storereceiptslist;


public final class StoreReceiptsFragment_MembersInjector {

  public static void injectPresenter(StoreReceiptsFragment instance,
      StoreReceiptsMvpPresenter<StoreReceiptsMvpView> presenter) {
    instance.presenter = presenter;
  }

  public static void injectView(StoreReceiptsFragment instance,
      StoreReceiptsScreenView receiptsView) {
    instance.receiptsView = receiptsView;
  }
}
