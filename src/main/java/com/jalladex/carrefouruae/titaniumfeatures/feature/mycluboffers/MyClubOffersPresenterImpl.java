/*
 * Turns a token into an offers request and maps its outcome onto the view. fetchOffers configures
 * and reloads the request manager, which reports back through the callback registered in the
 * constructor. Each callback returns early when getPresenter() is null and otherwise ends in
 * showOffers or showEmptyState.
 */
package com.jalladex.carrefouruae.titaniumfeatures.feature.mycluboffers;

import com.jalladex.carrefouruae.titaniumfeatures.data.remote.model.mycluboffers.MyClubOffersResponse;
import com.jalladex.carrefouruae.titaniumfeatures.feature.base.PresenterHolder;
import com.cysanex.base.R;

import callbacks.ServiceCallback;
import promotions.pdf.MyClubOffersViewModel;

import java.util.HashMap;
import java.util.Map;

public class MyClubOffersPresenterImpl<T extends MyClubOffersView> extends PresenterHolder<T> implements MyClubOffersPresenter<T>,
        ServiceCallback<MyClubOffersResponse> {

    private MyClubOffersViewModel requestManager;

    public MyClubOffersPresenterImpl(MyClubOffersViewModel requestManager) {
        this.requestManager = requestManager;
        // Registers at construction, so request results arrive through onSuccess, onError or
        // onFailure.
        requestManager.setCallback(this);
    }

    @Override
    public void onError(String message) {
            if (getPresenter() == null) return;
            // A null message skips onError on the view, but the empty state is still shown.
            if (message != null) {
                getPresenter().onError(message);
            }
            getPresenter().showEmptyState();
    }

    @Override
    public void fetchOffers(String token) {
        Map<String, String> headers = new HashMap();
        // The token travels as a header named "token". A null token is still stored, since HashMap
        // accepts null values.
        headers.put("token", token);

        // Resetting to page 1 before the reload makes every fetch start from the first page.
        requestManager.setPage(1);
        requestManager.setParams(headers);
        requestManager.reload();
    }

    @Override
    public void onSuccess(MyClubOffersResponse response) {
        if (getPresenter() == null) return;
        // For example, null data reports the generic error resource and shows the empty state. A
        // list of zero items shows the empty state with no message. A list of three items is
        // passed to showOffers.
        if (response.data == null) {
            getPresenter().onProgress(R.string.something_wrong_error_message);
            getPresenter().showEmptyState();
        } else if (response.data.isEmpty()) {
            getPresenter().showEmptyState();
        } else {
            getPresenter().showOffers(response.data);
        }
    }

    @Override
    public void onFailure(MyClubOffersResponse error) {
        if (getPresenter() == null) return;
        // As in onError, the message is reported and the view is switched to the empty state.
        if (error != null && error.meta.message != null) {
            getPresenter().onError(error.meta.message);
        }
        getPresenter().showEmptyState();
    }
}
