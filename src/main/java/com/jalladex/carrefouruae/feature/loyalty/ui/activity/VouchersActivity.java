/*
 * Shows the user's club vouchers in a list and lets each row's switch activate or deactivate a
 * voucher. Each load, activate and deactivate call first registers an observer on the matching
 * VoucherViewModel LiveData, then asks the view model to run the request with the selected store
 * id, the user's access token and a fallback error text. Each result is passed with loading,
 * success and failure handlers to viewModel.switchState. A successful toggle sets the row switch
 * and reloads the list; a failed one reverts the switch and hands the error code to
 * DataViewModel.switchHttpError with seven handlers.
 */
package com.jalladex.carrefouruae.feature.loyalty.ui.activity;

import androidx.appcompat.app.AlertDialog;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.adapter.VouchersAdapter;
import app.analytics.tracker.AnalyticsTracker;
import app.base.AppComponentHolder;
import app.country.CountryConfigManager;
import app.coupons.VoucherViewModel;

import com.jalladex.carrefouruae.R;
import com.jalladex.carrefouruae.api.model.voucher.ActivateVoucherResponse;
import com.jalladex.carrefouruae.api.model.voucher.DeactivateVoucherResponse;
import com.jalladex.carrefouruae.api.model.voucher.VouchersData;
import com.jalladex.carrefouruae.app.CarrefourApplication;
import com.jalladex.carrefouruae.app.base.BaseActivity;
import com.jalladex.carrefouruae.feature.login_revamp.ui.LoginActivityV2;
import com.jalladex.persistence.data.base.BaseResponse;
import com.cysanex.base.model.data.DataWrapper;
import com.cysanex.base.viewmodel.DataViewModel;

import java.util.List;

import javax.inject.Inject;

import voucher.VoucherRequest;

/**
 * Acts as the adapter's switch and item listener and as the swipe layout's refresh listener, so
 * row toggles and pull-to-refresh all call back into this activity.
 */
public class VouchersActivity extends BaseActivity implements VouchersAdapter.OnVoucherSwitchListener, VouchersAdapter.VoucherAdapterListener, SwipeRefreshLayout.OnRefreshListener {


    private SwipeRefreshLayout swipeRefreshLayout;
    private RecyclerView vouchersRecyclerView;
    private View errorLayout;
    /**
     * Switch from the most recent activate or deactivate callback; the success and failure
     * handlers set its checked state, so if two toggles overlap only the last row's switch is
     * updated.
     */
    private Switch voucherSwitch;

    /**
     * Analytics screen path; onCreate replaces it when the intent carries a screen name.
     */
    private String analyticsScreen = "home/my_club_savings";

    /**
     * Filled by the app component in onCreate; it must be set before onResume starts the first
     * fetch.
     */
    @Inject
    VoucherViewModel viewModel;


    protected int getContentLayoutId() {
        return 0;
    }

    @Override
    protected void setupToolbar(Toolbar mToolbar, TextView textView) {
        setSupportActionBar(mToolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }
    }

    @Override
    protected boolean isHomeAsUpEnabled() {
        return false;
    }

    @Override
    public void logScreenOpenEvent() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        CarrefourApplication.getInstance().getAppComponent().inject(this);
        setContentView(R.layout.activity_vouchers);
        // With an analyticsScreenName extra of "cart" the tracked path becomes
        // "cart/my_club_savings"; without the extra the default path is kept.
        if (getIntent().getExtras() != null && getIntent().getExtras().getString("analyticsScreenName") != null) {
            analyticsScreen = getIntent().getExtras().getString("analyticsScreenName") + "/my_club_savings";
        }
        // Tracked once per creation, not on every resume.
        AnalyticsTracker.instance.trackScreen(this, analyticsScreen, false);
        prepareView();
    }

    private void prepareView() {
        swipeRefreshLayout = findViewById(R.id.simpleSwipeRefreshLayout);
        swipeRefreshLayout.setColorSchemeResources(android.R.color.holo_blue_bright,
                android.R.color.holo_green_light,
                android.R.color.holo_orange_light,
                android.R.color.holo_red_light);
        // Pull-to-refresh calls onRefresh on this activity.
        swipeRefreshLayout.setOnRefreshListener(this);
        vouchersRecyclerView = findViewById(R.id.vouchers_recycler_view);
        errorLayout = findViewById(R.id.error_layout);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        vouchersRecyclerView.setLayoutManager(linearLayoutManager);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads with the loading overlay every time the screen comes to the foreground,
        // including right after onCreate, so returning from login or another screen shows fresh
        // voucher states.
        loadVouchers(false);
    }

    @Override
    public void onActivateVoucher(String n_vouchers, Switch mSwitch) {
        // Loading is shown and the switch stored before the observer is attached and the request
        // sent, so the result handlers always find voucherSwitch set for this toggle.
        showLoading();
        voucherSwitch = mSwitch;
        observeActivateLoading();
        viewModel.activateVoucher(CountryConfigManager.getSelectedStoreId(), AppComponentHolder.getInstance().getUserManager().getAccessToken(), new VoucherRequest(n_vouchers), getString(com.cysanex.base.R.string.generic_error_message_text));
    }

    @Override
    public void onDeactivateVoucher(String n_vouchers, Switch mSwitch) {
        // Same order as activation, but against the deactivate LiveData and request.
        showLoading();
        voucherSwitch = mSwitch;
        observeDeactivateLoading();
        viewModel.deactivateVoucher(CountryConfigManager.getSelectedStoreId(), AppComponentHolder.getInstance().getUserManager().getAccessToken(), new VoucherRequest(n_vouchers), getString(com.cysanex.base.R.string.generic_error_message_text));
    }

    @Override
    public void onRefresh() {
        // Passing true skips the up-front loading overlay; the swipe indicator is then hidden
        // right after the fetch starts, not when its result arrives.
        loadVouchers(true);
        stopRefreshing();
    }

    /**
     * Both buttons cancel the dialog and finish this activity, so answering any error shown here
     * closes the voucher screen. Because the dialog is cancelable, dismissing it with back or an
     * outside tap runs no button listener and leaves the screen open.
     */
    private void showErrorDialog(String errorMessage) {
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
        alertDialogBuilder.setMessage(errorMessage);
        alertDialogBuilder.setCancelable(true);
        alertDialogBuilder.setPositiveButton(getString(com.jalladex.carrefouruae.landeria.R.string.login_connection_error_ok_message), (dialog, id) -> onErrorDialogOk(dialog, id));
        alertDialogBuilder.setNegativeButton(getString(com.jalladex.carrefouruae.landeria.R.string.dialog_cancel_text), (dialog, id) -> onErrorDialogCancel(dialog, id));
        alertDialogBuilder.create().show();
    }

    /**
     * The flag only decides whether the loading overlay is shown up front: false for resume, retry
     * and after a toggle, true for pull-to-refresh. The observer is attached before fetchVouchers
     * so the new result reaches it.
     */
    private void loadVouchers(boolean updateLocalData) {
        if (!updateLocalData) {
            showLoading();
        }
        observeVouchers();
        viewModel.fetchVouchers(CountryConfigManager.getSelectedStoreId(), AppComponentHolder.getInstance().getUserManager().getAccessToken(), getString(com.cysanex.base.R.string.generic_error_message_text));
    }

    private void stopRefreshing() {
        swipeRefreshLayout.setRefreshing(false);
    }

    /**
     * Fills the shared error layout with the system error image, two messages and a retry button
     * that reloads with the overlay; the list's own visibility is left as it is.
     */
    private void showErrorLayout() {
        errorLayout.setVisibility(View.VISIBLE);
        final ImageView errorImage = findViewById(com.cysanex.base.R.id.error_image);
        errorImage.setVisibility(View.VISIBLE);
        errorImage.setImageResource(com.cysanex.base.R.drawable.system_error);
        final TextView errorMessage = findViewById(com.cysanex.base.R.id.error_msg_text);
        errorMessage.setVisibility(View.VISIBLE);
        errorMessage.setText(getString(com.jalladex.carrefouruae.landeria.R.string.address_error_message_text));
        final TextView errorMessageTwo = findViewById(com.cysanex.base.R.id.error_msg_two_text);
        errorMessageTwo.setVisibility(View.VISIBLE);
        errorMessageTwo.setText(getString(com.jalladex.carrefouruae.landeria.R.string.address_fixing_message_text));
        final Button errorButton = findViewById(R.id.error_button);
        errorButton.setVisibility(View.VISIBLE);
        errorButton.setText(getString(R.string.address_retry_message_text));
        errorButton.setOnClickListener(this::onRetryClick);
    }

    private void onRetryClick(final View v) {
        loadVouchers(false);
    }

    private void observeActivateLoading() {
        // Removing earlier observers from this activity keeps handlers from stacking up, which
        // would otherwise run each result handler once per past toggle.
        viewModel.getActivatedVouchers().removeObservers(this);
        // LiveData hands a new observer its current value at once, so the value held before this
        // request is recorded and skipped by identity; only a different object set later reaches
        // observeActivateState.
        final Object previous = viewModel.getActivatedVouchers().getValue();
        viewModel.getActivatedVouchers().observe(this, dataWrapper -> {
            if (dataWrapper != previous) {
                observeActivateState(dataWrapper);
            }
        });
    }

    private void observeDeactivateLoading() {
        // Same guard as activation: stale observers are removed and the value already held is
        // skipped.
        viewModel.getDeactivatedVouchers().removeObservers(this);
        final Object previous = viewModel.getDeactivatedVouchers().getValue();
        viewModel.getDeactivatedVouchers().observe(this, dataWrapper -> {
            if (dataWrapper != previous) {
                observeDeactivateState(dataWrapper);
            }
        });
    }

    /**
     * Unlike the toggle observers, no earlier value is skipped, so a list result already held by
     * the view model is delivered again to the new observer before the new fetch completes.
     */
    private void observeVouchers() {
        viewModel.getVouchers().removeObservers(this);
        viewModel.getVouchers().observe(this, this::observeVouchersState);
    }

    /**
     * Requires a non-null voucher list. A non-empty list gets a fresh adapter with this activity
     * as both listeners. An empty one hides the list and shows the error layout with the
     * empty-state image and the no-discount message; the second message and retry button are not
     * touched, so they keep whatever state showErrorLayout last gave them.
     */
    private void showVouchers(VouchersData vouchersData) {
        if (vouchersData.getVoucherList().size() > 0) {
            VouchersAdapter vouchersAdapter = new VouchersAdapter(vouchersData.getVoucherList(), this);
            vouchersAdapter.setVoucherListeners(this, this);
            vouchersRecyclerView.setAdapter(vouchersAdapter);
            vouchersRecyclerView.setVisibility(View.VISIBLE);
            errorLayout.setVisibility(View.GONE);
        } else {
            vouchersRecyclerView.setVisibility(View.GONE);
            errorLayout.setVisibility(View.VISIBLE);
            final ImageView errorImage = findViewById(com.cysanex.base.R.id.error_image);
            errorImage.setVisibility(View.VISIBLE);
            errorImage.setImageResource(R.drawable.emptystate_coupons);

            final TextView errorMessage = findViewById(com.cysanex.base.R.id.error_msg_text);
            errorMessage.setVisibility(View.VISIBLE);
            errorMessage.setText(getString(R.string.no_myclub_discount_available));
        }
    }

    /**
     * Hands the wrapper to switchState with one handler each for loading, success and failure.
     */
    private void observeActivateState(DataWrapper<BaseResponse<List<ActivateVoucherResponse>>> dataWrapper) {
        viewModel.switchState(
                dataWrapper,
                data -> onActivateLoading(data),
                data -> onActivateSuccess(data),
                data -> onActivateFailure(data));
    }

    private void observeDeactivateState(DataWrapper<BaseResponse<List<DeactivateVoucherResponse>>> dataWrapper) {
        viewModel.switchState(
                dataWrapper,
                data -> onDeactivateLoading(data),
                data -> onDeactivateSuccess(data),
                data -> onDeactivateFailure(data));
    }

    /**
     * The success handler is given the outer dataWrapper captured here as well as its own
     * argument, and reads the voucher data from the outer one.
     */
    private void observeVouchersState(DataWrapper<BaseResponse<VouchersData>> dataWrapper) {
        viewModel.switchState(
                dataWrapper,
                data -> onVouchersLoading(data),
                data -> onVouchersLoaded(dataWrapper, data),
                data -> onVouchersFailure(data));
    }

    private void onActivateLoading(DataWrapper<BaseResponse<List<ActivateVoucherResponse>>> data) throws Throwable {
        showLoading();
    }

    private void onDeactivateLoading(DataWrapper<BaseResponse<List<DeactivateVoucherResponse>>> data) throws Throwable {
        showLoading();
    }

    private void onVouchersLoading(DataWrapper<BaseResponse<VouchersData>> data) throws Throwable {
        showLoading();
    }

    /**
     * Marks the row as active, then reloads the whole list with the overlay, which swaps in a new
     * adapter built from the fresh data.
     */
    private void onActivateSuccess(DataWrapper<BaseResponse<List<ActivateVoucherResponse>>> data) throws Throwable {
        hideLoading();
        voucherSwitch.setChecked(true);
        loadVouchers(false);
    }

    private void onDeactivateSuccess(DataWrapper<BaseResponse<List<DeactivateVoucherResponse>>> data) throws Throwable {
        hideLoading();
        voucherSwitch.setChecked(false);
        loadVouchers(false);
    }

    /**
     * dataWrapper.getData().data must be non-null here, since showVouchers reads its list
     * directly.
     */
    private void onVouchersLoaded(DataWrapper<BaseResponse<VouchersData>> dataWrapper, DataWrapper<BaseResponse<VouchersData>> data) throws Throwable {
        hideLoading();
        final VouchersData vouchersData = dataWrapper.getData().data;
        showVouchers(vouchersData);
    }

    /**
     * Turns the row switch back off after a failed activation. data.getErrorEntity() must be
     * non-null, since its code picks the handler. The second and third handlers both show the
     * network error layout, the fourth sends the user to log in and the fifth shows the response's
     * own message.
     */
    private void onActivateFailure(DataWrapper<BaseResponse<List<ActivateVoucherResponse>>> data) throws Throwable {
        hideLoading();
        voucherSwitch.setChecked(false);
        DataViewModel.switchHttpError(
                data.getErrorEntity().getCode(),
                resl -> showSomethingWrongError(resl),
                resl -> showNetworkError(resl),
                resl -> showNetworkError(resl),
                resl -> onTokenExpired(resl),
                resl -> showErrorDialog(data.getMessage()),
                resl -> showErrorDialog(getString(R.string.error_while_activate_message)),
                resl -> showErrorDialog(getString(R.string.error_while_activate_message))
        );
    }

    /**
     * Mirrors activation failure but turns the switch back on; the third handler here shows the
     * something-wrong dialog instead of the network layout.
     */
    private void onDeactivateFailure(DataWrapper<BaseResponse<List<DeactivateVoucherResponse>>> data) throws Throwable {
        hideLoading();
        voucherSwitch.setChecked(true);
        DataViewModel.switchHttpError(
                data.getErrorEntity().getCode(),
                resl -> showSomethingWrongError(resl),
                resl -> showNetworkError(resl),
                resl -> showSomethingWrongError(resl),
                resl -> onTokenExpired(resl),
                resl -> showErrorDialog(data.getMessage()),
                resl -> showErrorDialog(getString(R.string.error_while_deactivate_message)),
                resl -> showErrorDialog(getString(R.string.error_while_deactivate_message))
        );
    }

    /**
     * There is no switch to revert here. Three of the seven handlers show the error entity's
     * message, the second shows the network layout, the fourth goes to login and the fifth shows
     * the club problem message.
     */
    private void onVouchersFailure(DataWrapper<BaseResponse<VouchersData>> data) throws Throwable {
        hideLoading();
        DataViewModel.switchHttpError(
                data.getErrorEntity().getCode(),
                resl -> showSomethingWrongError(resl),
                resl -> showNetworkError(resl),
                resl -> showErrorDialog(data.getErrorEntity().getMessage()),
                resl -> onTokenExpired(resl),
                resl -> showProblemMessage(resl),
                resl -> showErrorDialog(data.getErrorEntity().getMessage()),
                resl -> showErrorDialog(data.getErrorEntity().getMessage())
                );
    }

    private void showProblemMessage(Object resl) throws Throwable {
        final String message = getString(R.string.message_problem_myclub);
        // Skips the dialog when the activity is already finishing, since showing a dialog on a
        // closing window can fail.
        if(!isFinishing()){
            showErrorDialog(message);
        }
    }

    private void showSomethingWrongError(Object resl) throws Throwable {
        showErrorDialog(getString(com.cysanex.base.R.string.something_wrong_error_message));
    }

    /**
     * Network errors use the in-page error layout with its retry button instead of a dialog.
     */
    private void showNetworkError(Object resl) throws Throwable {
        showErrorLayout();
    }

    /**
     * Opens login on top of this screen without finishing it, so after login the user returns here
     * and onResume reloads the list.
     */
    private void onTokenExpired(Object resl) throws Throwable {
        Toast.makeText(this, getString(R.string.token_expired_message), Toast.LENGTH_LONG).show();
        startActivity(new Intent(this, LoginActivityV2.Companion.getActivityClass()));
    }

    private void onErrorDialogOk(final DialogInterface dialog, int id) {
        dialog.cancel();
        finish();
    }

    private void onErrorDialogCancel(final DialogInterface dialog, int id) {
        dialog.cancel();
        finish();
    }

    @Override
    public boolean onSupportNavigateUp() {
        // Hides the soft keyboard of any focused view before leaving, then routes up navigation
        // through the back dispatcher; returning true marks the up press as handled.
        final View view = this.getCurrentFocus();
        if (view != null) {
            final InputMethodManager inputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            if (inputManager != null) {
                inputManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
            }
        }
        getOnBackPressedDispatcher().onBackPressed();
        return true;
    }
}
