package com.jalladex.carrefouruae.feature.storereceiptslist;

import com.cysanex.base.model.data.store_receipts.StoreReceiptsResponse;

/**
* MvpView interface specific to the storeReceiptsList feature.
 */
public interface StoreReceiptsMvpView extends MvpView {

    /**
     * Receives the whole response, so the implementer chooses between the list and the empty
     * state.
     */
    void showReceipts(StoreReceiptsResponse response);
}
