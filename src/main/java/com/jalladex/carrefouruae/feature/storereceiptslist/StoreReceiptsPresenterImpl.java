/*
 * Connects the receipts view to StoreReceiptsInteractor. fetchReceipts sets the page and
 * credentials on the interactor and starts a reload, and the interactor reports back through the
 * callback registered in the constructor. Each callback branch forwards only while a view is
 * attached, so results arriving after detachView are dropped without logging.
 */
package com.jalladex.carrefouruae.feature.storereceiptslist;

import android.content.Context;

import com.cysanex.base.model.data.store_receipts.StoreReceiptsResponse;

import callbacks.ServiceCallback;
import app.logging.Logger;

/**
 * Presenter Implementation operate on view and interactor for the storeReceiptsList feature if more functionality is required
 * call interactor via this class*/
public class StoreReceiptsPresenterImpl<T extends StoreReceiptsMvpView> extends BasePresenter<T> implements StoreReceiptsMvpPresenter<T> {

    private StoreReceiptsInteractor interactor;
    private Context context;


    public StoreReceiptsPresenterImpl(Context context, StoreReceiptsInteractor interactor) {
        this.interactor = interactor;
        this.context = context;

        // Field initializers run before the constructor body, so callback is already built when it
        // is registered here.
        interactor.setCallback(callback);
    }


    ServiceCallback<StoreReceiptsResponse> callback = new ServiceCallback<StoreReceiptsResponse>() {
        @Override
        public void onSuccess(StoreReceiptsResponse response) {
            if (response != null && getView() != null) {
                Logger.debug("server response"+response.toString());
                getView().showReceipts(response);
            }
        }

        @Override
        public void onFailure(StoreReceiptsResponse response) {
            // A failure with a null response is dropped; otherwise the message from response.meta
            // becomes the view's error text.
            if (response != null && getView() != null) {
                Logger.error("server response"+response.meta.message);
                getView().onError(response.meta.message);
            }
        }

        @Override
        public void onError(String errorMessage) {
            if (errorMessage != null && getView() != null) {
                Logger.error("server response"+errorMessage);
                getView().onError(errorMessage);
            }
        }
    };


    @Override
    public void fetchReceipts(String zionToken, String myClubCard) {
        // Credentials must be set before reload, because createRequest reads myClubCard when the
        // request is built.
        interactor.setPage(1);
        interactor.setCredentials(zionToken, myClubCard);
        interactor.reload();
    }
}
