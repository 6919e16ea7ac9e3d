/*
 * Shows the member's loyalty transaction history as a month-grouped list with pull-to-refresh, an
 * empty state and an error state with retry. initiView wires everything: it tracks the screen,
 * builds the adapter, subscribes to the view model's history state and, outside cashback mode,
 * starts a fetch. loadTransactions only asks the view model to fetch; results come back through
 * the observed state, which handleState routes to a loading, data or error callback. Those
 * callbacks switch the shared binding between the recycler, the included error layout and the
 * progress and refresh indicators.
 */
package com.jalladex.carrefouruae.feature.loyalty.ui.fragment;

import android.view.View;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.analytics.tracker.AnalyticsTracker;
import app.base.AppComponentHolder;
import app.country.CountryConfigManager;
import app.coupon.share.TransactionHistoryMonthAdapter;
import app.coupons.TransactionHistoryViewModel;
import app.databinding3.RefreshableListBinding;

import screen.ScreenLifecycle;

import com.jalladex.carrefouruae.R;
import com.jalladex.persistence.data.base.BaseResponse;
import com.cysanex.base.feature.featuretoggle.FeatureToggleHelperImp;
import com.cysanex.base.model.data.DataWrapper;
import com.cysanex.base.presentation.DataBindingFragment;
import com.cysanex.base.utils.BaseSharedPreferences;
import com.cysanex.base.utils.StringUtils;

import network.NetworkUtils;

import java.util.List;

import javax.inject.Inject;

public class TransactionHistoryFragment extends
    DataBindingFragment<RefreshableListBinding> implements ScreenLifecycle, SwipeRefreshLayout.OnRefreshListener {

    @Inject
    TransactionHistoryViewModel viewModel;
    @Inject
    BaseSharedPreferences helper;

    private TransactionHistoryMonthAdapter adapter;
    /**
     * Default analytics screen name; initiView replaces it with the analyticsScreenName argument
     * followed by this suffix.
     */
    private String analyticsScreen = "loyalty_transactions";

    private void hideRefreshIndicator() {
        this.binding.refreshLayout.setRefreshing(false);
    }

    private void setupRefreshListener() {
        this.binding.refreshLayout.setOnRefreshListener(this);
    }

    private void onBackClicked(View view) {
        this.getActivity().getSupportFragmentManager().popBackStack();
    }

    private void showLoading(DataWrapper state) throws Throwable {
        showProgressBar(binding.includedProgressBar.icon, binding.includedProgressBar.container);
    }

    /**
     * Success path: stops both indicators and hands the month list from the state's BaseResponse
     * to the adapter. It then shows the empty state for an empty list, or hides the error layout
     * and shows the recycler. The list is read from the state given to handleState, not from the
     * callback argument.
     */
    private void onDataLoaded(DataWrapper state,
        DataWrapper data) throws Throwable {
        this.hideRefreshIndicator();
        hideProgressBar(this.binding.includedProgressBar.container);
        adapter.setMonths((List) ((BaseResponse) state.getData()).data);

        if (((List) ((BaseResponse) state.getData()).data).isEmpty()) {
            showEmptyState();
        } else {
            this.binding.includedErrorLayout.getRoot().setVisibility(View.GONE);
            this.binding.recyclerList.setVisibility(View.VISIBLE);
        }

    }

    /**
     * Failure path: stops both indicators, then uses the offline picture and texts when no network
     * is available and the generic system-error ones otherwise; both end with a retry button.
     */
    private void onLoadError(DataWrapper error) throws Throwable{
        this.hideRefreshIndicator();
        hideProgressBar(this.binding.includedProgressBar.container);

        if (!NetworkUtils.isNetworkAvailable(this.getContext())) {
            showErrorState(com.jalladex.carrefouruae.landeria.R.drawable.emptystate_internet_connection,
                    getString(R.string.no_connection_text),
                    getString(R.string.no_connection_message_text));

        } else {

            showErrorState(com.cysanex.base.R.drawable.system_error,
                    getString(com.cysanex.base.R.string.generic_error_message_text),
                    getString(com.jalladex.carrefouruae.landeria.R.string.address_fixing_message_text));
        }
    }

    /**
     * Passes three callbacks in the order loading, loaded, failed; switchState decides which one
     * runs for the given state.
     */
    private void handleState(DataWrapper state) {
        viewModel.switchState(
                state,
                (data) -> showLoading(data),
                (data) -> onDataLoaded(state, data),
                (error) -> onLoadError(error));


    }

    /**
     * Retry reruns all of initiView, so it re-tracks the screen, builds a new adapter,
     * re-subscribes and, outside cashback mode, fetches again.
     */
    private void onRetryClicked(View view) {
        this.initiView();
    }

    @Override
    public int getLayout() {
        return R.layout.fragment_transaction_history;
    }


    /**
     * Start Observing For State
     */
    private void observeState() {
        // Earlier observers are removed first, so repeated initiView calls such as retries leave
        // one subscription and each state is handled once.
        this.viewModel.getTransactionHistory().removeObservers(this);
        this.viewModel.getTransactionHistory().observe(this, (state -> {
            handleState(state);
        }));
    }

    /**
     * In cashback mode only the no-history text is shown and the empty-content block is hidden.
     * Otherwise the empty image and a title that depends on the mshare toggle are shown. The
     * recycler is hidden in both cases.
     */
    private void showEmptyState() {
        //For Cashback Feature
        if(FeatureToggleHelperImp.INSTANCE.isFeatureSupported("cashback")){
            this.binding.noTransactionHistoryText.setVisibility(View.VISIBLE);
            this.binding.includedErrorLayout.getRoot().setVisibility(View.GONE);
        }else{
            this.binding.includedErrorLayout.getRoot().setVisibility(View.VISIBLE);
            this.binding.includedErrorLayout.errorImage.setImageResource(R.drawable.emptystate_my_club_transaction);

            if(FeatureToggleHelperImp.INSTANCE.isFeatureSupported("mshare"))
                this.binding.includedErrorLayout.errorMsgText.setText(R.string.empty_transaction_history_share);
            else
                this.binding.includedErrorLayout.errorMsgText.setText(R.string.empty_transaction_history);
            this.binding.includedErrorLayout.errorMsgText.setVisibility(View.VISIBLE);
        }

        this.binding.recyclerList.setVisibility(View.GONE);
    }

    /**
     * Sets the visibility of every error-layout part it uses, so the result does not depend on
     * what the layout showed before.
     */
    private void showErrorState(int imageresource, String title, String details) {
        this.binding.includedErrorLayout.getRoot().setVisibility(View.VISIBLE);
        this.binding.recyclerList.setVisibility(View.GONE);
        this.binding.includedErrorLayout.errorImage.setImageResource(imageresource);
        this.binding.includedErrorLayout.errorImage.setVisibility(View.VISIBLE);
        this.binding.includedErrorLayout.errorMsgText.setText(title);
        this.binding.includedErrorLayout.errorMsgText.setVisibility(View.VISIBLE);
        this.binding.includedErrorLayout.errorMsgTwoText.setVisibility(View.VISIBLE);
        this.binding.includedErrorLayout.errorMsgTwoText.setText(details);
        this.binding.includedErrorLayout.errorButton.setVisibility(View.VISIBLE);
        this.binding.includedErrorLayout.errorButton.setText(getString(com.cysanex.base.R.string.retry_text));

        this.binding.includedErrorLayout.errorButton.setOnClickListener(this::onRetryClicked);
    }

    @Override
    public void initiView() {

        /**
         * Update Analytics Screen
         */
        if (getArguments() != null) {
            // Example: an analyticsScreenName of "home/" gives "home/loyalty_transactions"; a
            // missing or empty argument keeps the default.
            if (! StringUtils.isEmpty(getArguments().getString("analyticsScreenName")))
                this.analyticsScreen = getArguments().getString("analyticsScreenName") + "loyalty_transactions";
        }

        //Track History Screen
        AnalyticsTracker.INSTANCE.trackScreen(this.getContext(),this.analyticsScreen, false);


        // Created anew on every call, including each retry, and attached to the recycler below.
        this.adapter = new TransactionHistoryMonthAdapter();

        observeState();

        this.binding.recyclerList.setAdapter(adapter);

        //For Cashback Feature
        if(FeatureToggleHelperImp.INSTANCE.isFeatureSupported("cashback")){
            this.binding.toolbar.setVisibility(View.GONE);
            this.binding.includedProgressBar.container.setVisibility(View.GONE);
        }
        else {
            // The back arrow is only added when the fragment is attached to an activity; tapping
            // it pops that activity's fragment back stack.
            if (getActivity() != null) {
                //Add Back Navigation
                this.binding.toolbar.setNavigationIcon(this.getActivity().getResources().getDrawable(com.cysanex.base.R.drawable.baseline_arrow_back_white_24));

                this.binding.toolbar.setNavigationOnClickListener(v -> {
                    onBackClicked(v);
                });
            }
            loadTransactions();
        }
        if(FeatureToggleHelperImp.INSTANCE.isShareSupported()){
            this.binding.toolbar.setTitle(R.string.loyalty_transactions_share_title);
        }else{
            this.binding.toolbar.setTitle(this.getString(R.string.myclub_transaction_history_title));
        }

        this.setupRefreshListener();
        this.binding.includedProgressBar.container.setVisibility(View.VISIBLE);


    }

    /**
     * Requests history for the selected store and the stored member id, passing the generic error
     * text to the view model; the result arrives through the observer, not as a return value.
     */
    public void loadTransactions() {
        this.viewModel.fetchShareHistory(
                CountryConfigManager.getSelectedStoreId(),
                AppComponentHolder.getInstance().getPreferences().getMemberId(),
                getString(com.cysanex.base.R.string.generic_error_message_text));

    }

    @Override
    public void onRefresh() {
        // The swipe spinner started here is stopped in onDataLoaded or onLoadError.
        loadTransactions();
    }
}
