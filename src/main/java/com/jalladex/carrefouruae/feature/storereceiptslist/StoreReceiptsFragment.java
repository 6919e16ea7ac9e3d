/*
 * Drives the receipts list screen. Dagger injects a presenter and a StoreReceiptsScreenView, and
 * the fragment returns that view as its layout. Once the view is created, it asks the presenter to
 * fetch receipts with the two strings from its arguments. Results come back through showReceipts
 * or onError, which switch the screen view between the list, the empty state and the loading
 * indicator.
 */
package com.jalladex.carrefouruae.feature.storereceiptslist;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jalladex.carrefouruae.app.CarrefourApplication;
import com.cysanex.base.model.data.store_receipts.StoreReceiptsResponse;
import com.google.android.gms.common.util.CollectionUtils;

import network.NetworkUtils;
import di.ActivityModule;
import di.DaggerStoreReceiptsComponent;

import javax.inject.Inject;

public class StoreReceiptsFragment extends BaseFragment implements StoreReceiptsMvpView, StoreReceiptsScreenView.StoreReceiptsNavigator {


    @Inject
    StoreReceiptsMvpPresenter<StoreReceiptsMvpView> presenter;
    @Inject
    StoreReceiptsScreenView receiptsView;

    private StoreReceiptsMvpPresenter getPresenter() {
        return (StoreReceiptsMvpPresenter) basePresenter;
    }


    /**
     * Does nothing when offline; in that case StoreReceiptsScreenView's constructor has already
     * shown the no-connection state.
     */
    private void loadReceipts(String zionToken, String myClubCard) {
        if (NetworkUtils.isConnected(getContext())) {
            receiptsView.showLoading();
            getPresenter().fetchReceipts(zionToken, myClubCard);
        }
    }


    public static StoreReceiptsFragment newInstance() {
        return new StoreReceiptsFragment();
    }


    @Override
    protected MvpPresenter createPresenter(Context context) {
        return presenter;
    }


    @Override
    protected View bindView(LayoutInflater inflater, ViewGroup container) {
        return receiptsView.getView();
    }


    @Override
    public void showReceipts(StoreReceiptsResponse response) {
        // A null response, null data or an empty receipts list all fall through to the empty
        // state; on the list branch the screen view hides the loading indicator itself.
        if (response != null && response.data != null && !CollectionUtils.isEmpty(response.data.receipts))
            receiptsView.showReceipts(response.data.receipts);
        else {
            receiptsView.showEmptyState();
            receiptsView.hideLoading();
        }

    }

    @Override
    protected void injectDependencies() {
        DaggerStoreReceiptsComponent.builder()
                .appComponent(CarrefourApplication.getInstance().getAppComponent())
                .activityModule(new ActivityModule(this))
                .build().inject(this);
    }


    @Override
    public void onError(String errorMessage) {
        super.onError(errorMessage);
        receiptsView.hideLoading();

    }


    @Override
    public void navigateBack() {
        getActivity().finish();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Both argument keys match the extras that the retry button in StoreReceiptsScreenView
        // writes and the activity passes on as arguments.
        loadReceipts(getArguments().getString("zionToken"), getArguments().getString("myClubCard"));

    }
}
