package com.jalladex.carrefouruae.feature.storereceiptslist;

/**
 * presenter interface specific to the StoreReceiptsList feature.
 */

public interface StoreReceiptsMvpPresenter<T extends StoreReceiptsMvpView> extends MvpPresenter<T> {

    /**
     * Starts a fresh load from the first page with the given credentials; results arrive on the
     * attached view.
     */
    void fetchReceipts(String zionToken, String myClubCard);
}
