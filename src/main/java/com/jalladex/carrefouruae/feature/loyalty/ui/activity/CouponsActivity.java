/*
 * Lists the loyalty coupons for the selected store and current language, and lets the user switch
 * each coupon on or off. onCreate injects dependencies, and prepareView wires the RecyclerView,
 * its adapter and three view-model observers. loadCoupons then calls fetchCoupons, and the result
 * arrives through getShareCouponsData in handleCouponsResult, which shows the list, an empty
 * state, an error view or a dialog. Toggling a coupon calls activate or deactivate. Their events
 * go through switchState, and a no-network or failure outcome reloads the list. Fetches also start
 * from onResume, pull-to-refresh and the error view's retry button.
 */
package com.jalladex.carrefouruae.feature.loyalty.ui.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.jalladex.carrefouruae.R;
import com.jalladex.carrefouruae.app.CarrefourApplication;
import com.jalladex.carrefouruae.app.base.SearchBaseActivity;
import com.jalladex.carrefouruae.feature.login_revamp.ui.LoginActivityV2;
import com.jalladex.persistence.data.base.BaseResponse;
import com.cysanex.base.model.data.DataWrapper;
import com.cysanex.base.model.error.ErrorEntity;
import com.cysanex.base.utils.BaseSharedPreferences;
import com.cysanex.base.utils.StringUtils;
import com.cysanex.base.viewmodel.DataViewModel;
import com.cysanex.base.viewmodel.UiResult;
import com.teldatec.identity.domain.loyaltycard.coupon.Coupon;
import com.teldatec.identity.domain.loyaltycard.coupon.CouponNumberBody;
import com.teldatec.identity.domain.loyaltycard.coupon.CouponsData;

import javax.inject.Inject;

import app.country.CountryConfigManager;

import app.analytics.tracker.AnalyticsTracker;
import app.base.AppComponentHolder;
import app.coupon.share.SelectableListAdapter;
import app.common.CashbackCouponItem;
import app.common.FallbackCouponItem;
import app.common.SealedBase;
import app.coupon.CartItemListener;
import app.coupons.ShareCouponViewModel;
import app.logging.Logger;

public class CouponsActivity extends SearchBaseActivity implements SwipeRefreshLayout.OnRefreshListener, CartItemListener {

    /**
     * Null until the inject call in onCreate; every later step relies on it being set.
     */
    @Inject
    ShareCouponViewModel couponsViewModel;
    @Inject
    BaseSharedPreferences sessionHelper;
    private SelectableListAdapter couponsAdapter;
    private RecyclerView couponsRecyclerView;
    private View errorLayout;
    /**
     * Defaults to "home/coupons". An analyticsScreenName extra replaces the prefix, so "offers"
     * yields "offers/coupons".
     */
    private String screenName = "home/coupons";

    private SwipeRefreshLayout swipeRefreshLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection must run before prepareView and loadCoupons, which both use the injected view
        // model and preferences.
        CarrefourApplication.getInstance().getAppComponent().inject(this);
        setContentView(R.layout.activity_coupons);

        // The extras bundle is checked first because getExtras returns null when the intent
        // carries none.
        if (getIntent().getExtras() != null && getIntent().getExtras().getString("analyticsScreenName") != null) {
            screenName = getIntent().getExtras().getString("analyticsScreenName") + "/coupons";
        }
        AnalyticsTracker.INSTANCE.trackScreen(this, screenName, false);

        prepareView();
        loadCoupons(false);
    }

    @Override
    public void setupContent() {
        applyScanState(false, true, false, true, false, false);
        setToolbarTitle(getString(R.string.coupons));
    }

    /**
     * Returns 0 because the layout is set explicitly with setContentView in onCreate.
     */
    protected int getLayoutResId() {
        return 0;
    }

    @Override
    public void onRefresh() {
        // Passing true skips the full-screen loader, since the swipe layout already shows its own
        // indicator.
        loadCoupons(true);
        // The indicator is cleared as soon as the request is sent, not when the result arrives.
        stopRefreshing();
    }

    @Override
    protected void setupToolbar(Toolbar toolbar, TextView toolbarTitle) {

    }

    @Override
    public void logScreenOpenEvent() {

    }

    @Override
    public boolean isHomeAsUpEnabled() {
        return false;
    }

    @Override
    public void onCartItemRemoved(SealedBase cartItem) {
        // The adapter's removal callback opens the tapped coupon's detail screen, chosen by item
        // type. Any item that is not a CashbackCouponItem is cast to FallbackCouponItem, so items
        // must be one of those two.
        if (cartItem instanceof CashbackCouponItem) {
            Coupon coupon = ((CashbackCouponItem) cartItem).getCoupon();
            Intent intent = new Intent(this, CashbackCouponDetailsActivity.class);
            intent.putExtra(CashbackCouponDetailsActivity.Companion.getCouponExtraKey(), coupon);
            startActivity(intent);
        } else {
            Coupon coupon = ((FallbackCouponItem) cartItem).getCoupon();
            Intent intent = new Intent(this, MyClubCouponDetailsActivity.class);
            intent.putExtra(MyClubCouponDetailsActivity.Companion.getCouponKey(), coupon);
            startActivity(intent);
        }
    }

    @Override
    public void onCartItemUpdated(SealedBase cartItem, boolean isChecked) {
        Coupon coupon;
        if (cartItem instanceof CashbackCouponItem) {
            coupon = ((CashbackCouponItem) cartItem).getCoupon();
        } else {
            coupon = ((FallbackCouponItem) cartItem).getCoupon();
        }

        // The outcome is not handled here. It comes back through the activate or deactivate events
        // observed in prepareView, and a failure or no-network result there reloads the whole
        // list.
        if (isChecked) {
            couponsViewModel.activateCoupons(CountryConfigManager.getSelectedStoreId(), sessionHelper.getCurrentLanguage(), new CouponNumberBody(coupon.getNumvouchers()));
        } else {
            couponsViewModel.deactivateCoupons(CountryConfigManager.getSelectedStoreId(), sessionHelper.getCurrentLanguage(), new CouponNumberBody(coupon.getNumvouchers()));
        }

    }

    private void stopRefreshing() {
        swipeRefreshLayout.setRefreshing(false);
    }

    private void prepareView() {
        swipeRefreshLayout = findViewById(R.id.simpleSwipeRefreshLayout);
        swipeRefreshLayout.setOnRefreshListener(this);

        couponsRecyclerView = findViewById(R.id.coupons_recycler_view);
        errorLayout = findViewById(R.id.error_layout);

        // A vertical, non-reversed list.
        LinearLayoutManager llm = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        couponsRecyclerView.setLayoutManager(llm);
        couponsAdapter = new SelectableListAdapter();
        // Routes item taps and checkbox changes from the adapter to the two CartItemListener
        // methods above.
        couponsAdapter.setCallback(this);
        couponsRecyclerView.setAdapter(couponsAdapter);

        // The three observers are tied to this activity's lifecycle, so they stop delivering once
        // it is destroyed. They are registered once, here, before the first fetch in onCreate.
        observeCoupons();
        observeCouponState();
        observeCouponEvents();
    }


    private void loadCoupons(boolean isRefresh) {
        if (!isRefresh) {
            showLoading();
        }
        // onResume also runs right after onCreate, so a fresh launch sends this request from both
        // places.
        couponsViewModel.fetchCoupons(CountryConfigManager.getSelectedStoreId(), sessionHelper.getCurrentLanguage());
        stopRefreshing();
    }

    private void observeCoupons() {
        // Activate results and deactivate results go to two handlers whose switchState calls are
        // identical.
        couponsViewModel.getActivateCouponsDataLiveEvent().observe(this, dataWrapper ->
                handleCouponsState(dataWrapper));
    }

    private void observeCouponState() {
        couponsViewModel.getDeactivateCouponsDataLiveEvent().observe(this, dataWrapper ->
                handleCouponStateChange(dataWrapper));
    }

    private void observeCouponEvents() {
        couponsViewModel.getShareCouponsData().observe(this, uiResult -> {
            handleCouponsResult(uiResult);
        });
    }


    /**
     * Loading shows the loader. Success expects a BaseResponse whose data field holds CouponsData;
     * null data only hides the loader. An error with an ErrorEntity is routed by its code; without
     * one, the plain message is shown in a dialog.
     */
    private void handleCouponsResult(UiResult uiResult) {
        if (uiResult instanceof UiResult.MessageLoading) {
            showLoading();
        } else if (uiResult instanceof UiResult.MessageSuccess) {
            hideLoading();
            UiResult.MessageSuccess loginSuccessResult = (UiResult.MessageSuccess) uiResult;

            CouponsData response = null;
            if (loginSuccessResult.getData() != null) {
                BaseResponse data = (BaseResponse) loginSuccessResult.getData();
                response = (CouponsData) data.data;

                if (response != null) {
                    showCoupons(response);
                }

            }


        } else if (uiResult instanceof UiResult.MessageError) {
            hideLoading();
            UiResult.MessageError messageError = (UiResult.MessageError) uiResult;
            ErrorEntity error = messageError.getErrorEntity();
            String message = messageError.getMessage();
            if (error != null) {
                try {
                    // Each handler is picked by its position in this argument list, and any
                    // Throwable from the dispatch or a handler is only logged.
                    DataViewModel.switchHttpError(error.getCode(),
                            o -> showUnknownErrorDialog(o),
                            o -> showErrorViewOnCode8(o),
                            httpConflictError -> showEntityErrorDialog(error, httpConflictError),
                            httpConflictError -> showTokenExpiredAndLogin(httpConflictError),
                            httpConflictError -> showMyClubProblemDialog(httpConflictError),
                            httpConflictError -> showEntityErrorDialogOnCode6(error, httpConflictError),
                            httpConflictError -> showEntityErrorDialogOnCode7(error, httpConflictError));
                } catch (Throwable t) {
                    Logger.exception(t);
                }
            } else {
                showErrorDialog(StringUtils.toDisplayMessage(message));
            }
        }
    }

    private void showUnknownErrorDialog(Object httpServerErrorUnknownError) throws Throwable {
        String errorMessage = getString(com.cysanex.base.R.string.something_wrong_error_message);
        showErrorDialog(errorMessage);
    }

    private void showErrorViewOnCode8(Object httpServerErrorUnknownError) throws Throwable {
        showErrorView();
    }

    private void showEntityErrorDialog(ErrorEntity errorEntity, Object httpConflictError) throws Throwable {
        showErrorDialog(errorEntity.getMessage());
    }

    private void showTokenExpiredAndLogin(Object httpConflictError) throws Throwable {
        Toast.makeText(this, getString(R.string.token_expired_message), Toast.LENGTH_LONG).show();
        // After the toast, the login screen is launched on top, and this activity stays in the
        // back stack.
        startActivity(new Intent(this, LoginActivityV2.Companion.getActivityClass()));
    }

    private void showMyClubProblemDialog(Object httpConflictError) throws Throwable {
        String localizedMessage = getString(R.string.message_problem_myclub);
        // The dialog is skipped while the activity is finishing, so nothing is shown over a
        // closing window.
        if (!isFinishing()) {
            showErrorDialog(localizedMessage);
        }
    }

    private void showEntityErrorDialogOnCode6(ErrorEntity error, Object httpConflictError) throws Throwable {
        showErrorDialog(error.getMessage());
    }

    private void showEntityErrorDialogOnCode7(ErrorEntity error, Object httpConflictError) throws Throwable {
        showErrorDialog(error.getMessage());
    }

    private void handleCouponsState(DataWrapper dataWrapper) {
        // Only loading, no-network and failure callbacks are passed in.
        couponsViewModel.switchState(dataWrapper,
                dataWrapper1 -> onCouponsLoading(dataWrapper1),
                dataWrapper1 -> onCouponsNoNetwork(dataWrapper1),
                dataWrapper1 -> handleCouponsFailure(dataWrapper1));
    }

    private void handleCouponStateChange(DataWrapper dataWrapper) {
        couponsViewModel.switchState(dataWrapper,
                dataWrapper1 -> onCouponsLoading(dataWrapper1),
                dataWrapper1 -> onCouponsNoNetwork(dataWrapper1),
                dataWrapper1 -> handleCouponsFailure(dataWrapper1));
    }

    private void onCouponsLoading(DataWrapper dataWrapper) throws Throwable {
        showLoading();
    }

    private void onCouponsNoNetwork(DataWrapper dataWrapper) throws Throwable {
        hideLoading();
        // A lost connection during a toggle re-fetches the full list, which shows the loader
        // again.
        loadCoupons(false);
    }

    private void handleCouponsFailure(DataWrapper dataWrapper) throws Throwable {
        hideLoading();
        // Assumes a failed wrapper always carries an ErrorEntity. Every handler after the generic
        // one shows the same error view.
        DataViewModel.switchHttpError(dataWrapper.getErrorEntity().getCode(),
                o -> showGenericErrorDialog(o),
                aLong -> this.showErrorViewOnCode1(aLong),
                aLong2 -> this.showErrorViewOnCode2(aLong2),
                aLong3 -> this.showErrorViewOnCode3(aLong3),
                aLong4 -> this.showErrorViewOnCode4(aLong4),
                aLong5 -> this.showErrorViewOnCode5(aLong5),
                aLong6 -> this.showErrorViewOnCode6(aLong6));
        // The reload follows the error handling. A successful fetch then reaches showCoupons,
        // which hides the error layout again, so the list shows the server's current state.
        loadCoupons(false);
    }

    private void showGenericErrorDialog(Object errorMessage) throws Throwable {
        String localizedMessage = getString(com.cysanex.base.R.string.something_wrong_error_message);
        showErrorDialog(localizedMessage);
    }

    private void showErrorViewOnCode1(Object httpBadRequestError) throws Throwable {
        showErrorView();
    }

    private void showErrorViewOnCode2(Object httpConflictError) throws Throwable {
        showErrorView();
    }

    private void showErrorViewOnCode3(Object httpForbiddenError) throws Throwable {
        showErrorView();
    }

    private void showErrorViewOnCode4(Object httpNotFoundError) throws Throwable {
        showErrorView();
    }

    private void showErrorViewOnCode5(Object httpServerErrorUnknownError) throws Throwable {
        showErrorView();
    }

    private void showErrorViewOnCode6(Object httpServiceUnavailableError) throws Throwable {
        showErrorView();
    }

    private void showCoupons(CouponsData data) {
        // A null data object or an empty coupon list both lead to the empty-state image and the
        // no-coupons text instead of the list.
        if (data == null || data.getCouponList().isEmpty()) {
            couponsRecyclerView.setVisibility(View.GONE);
            errorLayout.setVisibility(View.VISIBLE);
            ImageView imageView = findViewById(com.cysanex.base.R.id.error_image);
            imageView.setVisibility(View.VISIBLE);
            imageView.setImageResource(R.drawable.emptystate_coupons);

            TextView errorMsg = findViewById(com.cysanex.base.R.id.error_msg_text);
            errorMsg.setVisibility(View.VISIBLE);
            errorMsg.setText(getString(R.string.no_coupons_available));
        } else {
            errorLayout.setVisibility(View.GONE);
            couponsRecyclerView.setVisibility(View.VISIBLE);
            // The view model turns raw coupons into the item types the adapter renders and passes
            // back to the listener methods.
            couponsAdapter.setItems(couponsViewModel.mapCouponsToItems(data.getCouponList()));
        }
    }

    /**
     * The recycler view's visibility is left as it is. Retry calls loadCoupons without the refresh
     * flag, so the full loader shows.
     */
    private void showErrorView() {
        errorLayout.setVisibility(View.VISIBLE);

        ImageView imageView = findViewById(com.cysanex.base.R.id.error_image);
        imageView.setVisibility(View.VISIBLE);
        imageView.setImageResource(com.cysanex.base.R.drawable.system_error);

        TextView errorMsg = findViewById(com.cysanex.base.R.id.error_msg_text);
        errorMsg.setVisibility(View.VISIBLE);
        errorMsg.setText(getString(com.jalladex.carrefouruae.landeria.R.string.address_error_message_text));

        TextView errorMsg2 = findViewById(com.cysanex.base.R.id.error_msg_two_text);
        errorMsg2.setVisibility(View.VISIBLE);
        errorMsg2.setText(getString(com.jalladex.carrefouruae.landeria.R.string.address_fixing_message_text));

        Button button = findViewById(R.id.error_button);
        button.setVisibility(View.VISIBLE);
        button.setText(getString(R.string.address_retry_message_text));
        button.setOnClickListener(this::onErrorRetryClicked);
    }

    /**
     * Both buttons cancel the dialog and finish the activity. Because the dialog is cancelable,
     * back or an outside tap dismisses it and leaves the screen open.
     */
    private void showErrorDialog(String message) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(message);
        builder.setCancelable(true);
        builder.setPositiveButton(getString(com.jalladex.carrefouruae.landeria.R.string.login_connection_error_ok_message), this::onRetryClicked);
        builder.setNegativeButton(getString(com.jalladex.carrefouruae.landeria.R.string.dialog_cancel_text), this::onDialogCancelClicked);
        builder.create().show();
    }

    private void onErrorRetryClicked(View view) {
        loadCoupons(false);
    }

    private void onRetryClicked(DialogInterface dialogInterface, int i) {
        dialogInterface.cancel();
        finish();
    }

    private void onDialogCancelClicked(DialogInterface dialogInterface, int i) {
        dialogInterface.cancel();
        finish();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to the screen, so coupon states changed on a detail screen are
        // fetched again.
        loadCoupons(false);
    }

    @Override
    public boolean onSupportNavigateUp() {
        // The keyboard is hidden first whenever a view has focus; with no focused view, or no
        // input service, that step is skipped.
        View view = this.getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            if (imm != null) {
                imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
            }
        }
        // Goes through the back dispatcher, so any registered back callbacks run before the
        // activity is closed.
        getOnBackPressedDispatcher().onBackPressed();
        return true;
    }

}
