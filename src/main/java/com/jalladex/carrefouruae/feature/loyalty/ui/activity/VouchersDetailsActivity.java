/*
 * Shows one voucher handed in through the "voucher" intent extra: its amount, dates, card number,
 * web code, number and a CODE_128 barcode of its EAN, plus a switch that activates or deactivates
 * it. Toggling the switch attaches a one-time observer to the matching VoucherViewModel LiveData
 * and sends the request with the selected store id and access token. Each result goes with three
 * handlers to viewModel.switchState. Success replaces the held voucher with the first voucher of
 * the first response and rebinds every view through prepareView. Failure puts the switch back
 * without firing its listener and hands the HTTP status code to DataViewModel.switchHttpError;
 * error dialogs here close only themselves.
 */
package com.jalladex.carrefouruae.feature.loyalty.ui.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;

import app.base.AppComponentHolder;
import app.country.CountryConfigManager;
import app.coupons.VoucherViewModel;

import com.jalladex.carrefouruae.R;
import com.jalladex.carrefouruae.api.model.voucher.ActivateVoucherResponse;
import com.jalladex.carrefouruae.api.model.voucher.DeactivateVoucherResponse;
import com.jalladex.carrefouruae.api.model.voucher.Voucher;
import com.jalladex.carrefouruae.app.CarrefourApplication;
import com.jalladex.carrefouruae.app.base.BaseActivity;
import com.jalladex.carrefouruae.feature.login_revamp.ui.LoginActivityV2;
import com.jalladex.persistence.data.base.BaseResponse;
import com.cysanex.base.model.data.DataWrapper;
import com.cysanex.base.viewmodel.DataViewModel;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

import voucher.VoucherRequest;
import com.journeyapps.barcodescanner.BarcodeEncoder;

public class VouchersDetailsActivity extends BaseActivity {

    private View voucherForm;
    private TextView barcodeLabel;
    /**
     * Voucher on screen, set from the intent in onCreate and replaced after each successful
     * toggle. prepareView reads it with no null check, so the intent must carry a "voucher"
     * parcelable.
     */
    private Voucher voucher;
    /**
     * Set once the matching LiveData is observed, so later toggles reuse that observer instead of
     * adding one per toggle, which would run each result handler several times; neither flag is
     * ever reset.
     */
    private boolean activateObserved;
    private boolean deactivateObserved;

    /**
     * Filled by the app component in onCreate before prepareView runs.
     */
    @Inject
    VoucherViewModel viewModel;


    @Override
    public void logScreenOpenEvent() {

    }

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
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection and the content view must come before prepareView, which looks up views and
        // reads voucher.
        CarrefourApplication.getInstance().getAppComponent().inject(this);
        setContentView(R.layout.activity_vouchers_details);
        final Bundle bundle = this.getIntent().getExtras();
        if (bundle != null) {
            voucher = bundle.getParcelable("voucher");
        }
        prepareView();
    }


    /**
     * Each slot passed to switchHttpError has its own method, and several of them show the same
     * text.
     */
    private void showConnectionError(Object resl) throws Throwable {
        showErrorDialog(getString(R.string.connection_error_message));
    }

    private void onTokenExpired(Object resl) throws Throwable {
        Toast.makeText(this, getString(R.string.token_expired_message), Toast.LENGTH_LONG).show();
        startActivity(new Intent(this, LoginActivityV2.Companion.getActivityClass()));
    }

    private void showActivateError(Object resl) throws Throwable {
        showErrorDialog(getString(R.string.error_while_activate_message));
    }

    private void showActivateErrorAlt(Object resl) throws Throwable {
        showErrorDialog(getString(R.string.error_while_activate_message));
    }

    private void showActivateErrorDefault(Object resl) throws Throwable {
        showErrorDialog(getString(R.string.error_while_activate_message));
    }

    /**
     * Loading handler for deactivation.
     */
    private void onLoading(DataWrapper<BaseResponse<List<DeactivateVoucherResponse>>> data) throws Throwable {
        showLoading();
    }

    /**
     * Reads the outer wrapper captured in observeDeactivateState. Both the response list and its
     * voucher list must be non-empty, or get(0) throws; the returned voucher becomes the held one
     * and the whole screen is rebound from it.
     */
    private void onVoucherLoaded(DataWrapper<BaseResponse<List<DeactivateVoucherResponse>>> dataWrapper, DataWrapper<BaseResponse<List<DeactivateVoucherResponse>>> data) throws Throwable {
        hideLoading();
        final DeactivateVoucherResponse deactivateVoucherResponse = dataWrapper.getData().data.get(0);
        voucher = deactivateVoucherResponse.getVoucherList().get(0);
        prepareView();
    }

    private void showSomethingWrongError(Object resl) throws Throwable {
        showErrorDialog(getString(com.cysanex.base.R.string.something_wrong_error_message));
    }

    private void showNetworkUnavailable(Object resl) throws Throwable {
        showErrorDialog(getString(com.cysanex.base.R.string.network_not_available));
    }

    private void showConnectionErrorAlt(Object resl) throws Throwable {
        showErrorDialog(getString(R.string.connection_error_message));
    }

    private void onTokenExpiredAlt(Object resl) throws Throwable {
        Toast.makeText(this, getString(R.string.token_expired_message), Toast.LENGTH_LONG).show();
        startActivity(new Intent(this, LoginActivityV2.Companion.getActivityClass()));
    }

    private void showDeactivateError(Object resl) throws Throwable {
        showErrorDialog(getString(R.string.error_while_deactivate_message));
    }

    private void showDeactivateErrorAlt(Object resl) throws Throwable {
        showErrorDialog(getString(R.string.error_while_deactivate_message));
    }

    private void showDeactivateErrorDefault(Object resl) throws Throwable {
        showErrorDialog(getString(R.string.error_while_deactivate_message));
    }

    /**
     * Deactivation failed, so the switch goes back on without calling onBarcodeToggle. Unlike the
     * list screen, the code used is the wrapper's status code, and every handler shows a dialog
     * except the fourth, which sends the user to log in.
     */
    private void onFailure(DataWrapper<BaseResponse<List<DeactivateVoucherResponse>>> data) throws Throwable {
        hideLoading();
        resetSwitch(true);
        DataViewModel.switchHttpError(
                data.getStatusCode(),
                resl -> showSomethingWrongError(resl),
                resl -> showNetworkUnavailable(resl),
                resl -> showConnectionErrorAlt(resl),
                resl -> onTokenExpiredAlt(resl),
                resl -> showDeactivateError(resl),
                resl -> showDeactivateErrorAlt(resl),
                resl -> showDeactivateErrorDefault(resl)
        );
    }

    /**
     * Hands the wrapper to switchState with loading, success and failure handlers.
     */
    private void observeDeactivateState(DataWrapper<BaseResponse<List<DeactivateVoucherResponse>>> dataWrapper) {
        viewModel.switchState(
                dataWrapper,
                data -> onLoading(data),
                data -> onVoucherLoaded(dataWrapper, data),
                data -> onFailure(data));
    }

    /**
     * Checked means the user wants the voucher active. The observer is attached before the request
     * goes out so the result is caught; the request carries the voucher's getNumvouchers value.
     */
    private void onBarcodeToggle(final CompoundButton s, boolean checked) {
        if (checked) {
            observeActivateLoading();
            viewModel.activateVoucher(CountryConfigManager.getSelectedStoreId(), AppComponentHolder.getInstance().getUserManager().getAccessToken(), new VoucherRequest(voucher.getNumvouchers()), getString(com.cysanex.base.R.string.generic_error_message_text));
        } else {
            observeDeactivateLoading();
            viewModel.deactivateVoucher(CountryConfigManager.getSelectedStoreId(), AppComponentHolder.getInstance().getUserManager().getAccessToken(), new VoucherRequest(voucher.getNumvouchers()), getString(com.cysanex.base.R.string.generic_error_message_text));
        }

    }

    /**
     * The observer is tied to this activity's lifecycle, so it stops when the activity is
     * destroyed.
     */
    private void observeActivateLoading() {
        if (!activateObserved) {
            activateObserved = true;
            viewModel.getActivatedVouchers().observe(this, this::observeActivateState);
        }
    }

    private void observeDeactivateLoading() {
        if (!deactivateObserved) {
            deactivateObserved = true;
            viewModel.getDeactivatedVouchers().observe(this, this::observeDeactivateState);
        }
    }

    /**
     * Turns a timestamp in yyyy-MM-dd HH:mm:ss form into day-month-year followed by one space,
     * dropping the time; both formats use the default locale. A string that does not parse is
     * logged and yields null.
     */
    private String formatDate(String serverDate) {
        String outputDateStr = null;
        SimpleDateFormat inputFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        SimpleDateFormat outputFormat = new SimpleDateFormat("dd-MM-yyyy ");
        Date date = null;
        try {
            date = inputFormat.parse(serverDate);
            outputDateStr = outputFormat.format(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return outputDateStr;
    }

    /**
     * Runs on create and after each successful toggle, looking up every view again and rebinding
     * it from voucher.
     */
    private void prepareView() {
        voucherForm = findViewById(R.id.voucher_form);

        final TextView percentageText = findViewById(R.id.voucher_percentage_text);
        final TextView validUntilText = findViewById(R.id.valid_until_text);
        final TextView issueDateText = findViewById(R.id.issue_date_text);
        final TextView cardNumberText = findViewById(R.id.card_number_text);
        final TextView webCodeText = findViewById(R.id.web_code_text);
        final TextView voucherNumberText = findViewById(R.id.voucher_number_text);
        final Switch passSwitch = findViewById(R.id.voucher_switch);
        final ImageView barcodeImage = findViewById(R.id.barcode_image);
        barcodeLabel = findViewById(R.id.barcode_image_label);

        // An amount of 50 shows as "50", a space, then the currency code from
        // CountryConfigManager.
        percentageText.setText(String.format(Locale.getDefault(), "%s %s", voucher.getAmount(), CountryConfigManager.getCurrencyCode2()));

        final String issueDate = formatDate(voucher.getBegin_date());
        validUntilText.setText(formatDate(voucher.getExpiration_date()));
        // The issue date is placed into the issue_date_text format string.
        issueDateText.setText(String.format(Locale.getDefault(), getString(R.string.issue_date_text), issueDate));
        cardNumberText.setText(String.format(Locale.getDefault(), getString(R.string.card_number_text), voucher.getNumhome()));


        webCodeText.setText(String.format(Locale.getDefault(), getString(R.string.web_code_text), voucher.getVoucher_name()));
        voucherNumberText.setText(voucher.getXml_ean());
        barcodeLabel.setText(R.string.vouchers_apply_text);

        // getXml_ean must be non-null; an empty EAN leaves the barcode image untouched.
        final String barcodeText = voucher.getXml_ean();

        if (!barcodeText.isEmpty()) {
            DisplayMetrics displayMetrics = new DisplayMetrics();
            getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
            final int width = displayMetrics.widthPixels;
            MultiFormatWriter multiFormatWriter = new MultiFormatWriter();
            try {
                // The barcode spans the full screen width in pixels and is 300 pixels high; if the
                // EAN cannot be encoded as CODE_128 the WriterException is logged and the image
                // keeps its previous content.
                BitMatrix bitMatrix = multiFormatWriter.encode(barcodeText, BarcodeFormat.CODE_128, width, 300);
                BarcodeEncoder barcodeEncoder = new BarcodeEncoder();
                Bitmap bitmap = barcodeEncoder.createBitmap(bitMatrix);
                barcodeImage.setImageBitmap(bitmap);
            } catch (WriterException e) {
                e.printStackTrace();
            }
        }

        // Availability "3" shows the switch on and "1" shows it off; any other value leaves the
        // switch in its current state. On the first bind no listener is attached yet, so setting
        // the state here sends no request.
        if (voucher.getAvailability().equals("3")) {
            passSwitch.setChecked(true);
        } else if (voucher.getAvailability().equals("1")) {
            passSwitch.setChecked(false);
        }
        // From here on every change of the switch, by the user or by code, goes to onBarcodeToggle
        // unless resetSwitch detaches it first.
        passSwitch.setOnCheckedChangeListener((s, b) -> onBarcodeToggle(s, b));

    }

    /**
     * Unlike the list screen, this dialog cannot be dismissed by back or an outside tap, and its
     * only button just closes it, leaving the voucher screen open.
     */
    private void showErrorDialog(String errorMessage) {
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
        alertDialogBuilder.setMessage(errorMessage);
        alertDialogBuilder.setCancelable(true);
        alertDialogBuilder.setPositiveButton(getString(com.jalladex.carrefouruae.landeria.R.string.login_connection_error_ok_message), (dialog, id) -> dismissDialog(dialog, id));
        AlertDialog dialog = alertDialogBuilder.create();
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    private static void dismissDialog(final DialogInterface dialog, int id) {
        dialog.cancel();
    }

    /**
     * Detaches the listener while changing the state, so putting the switch back after a failure
     * does not send the opposite request, then reattaches the same handler.
     */
    private void resetSwitch(boolean checked) {
        final Switch passSwitch = findViewById(R.id.voucher_switch);
        passSwitch.setOnCheckedChangeListener(null);
        passSwitch.setChecked(checked);
        passSwitch.setOnCheckedChangeListener((s, b) -> onBarcodeToggle(s, b));
    }

    private void onActivateLoading(DataWrapper<BaseResponse<List<ActivateVoucherResponse>>> data) throws Throwable {
        showLoading();
    }

    /**
     * A failed activation puts the switch back off silently; the handler order mirrors onFailure
     * but with activation messages.
     */
    private void onActivateFailure(DataWrapper<BaseResponse<List<ActivateVoucherResponse>>> data) throws Throwable {
        hideLoading();
        resetSwitch(false);
        DataViewModel.switchHttpError(
                data.getStatusCode(),
                resl -> showSomethingWrongErrorAlt(resl),
                resl -> showNetworkUnavailableAlt(resl),
                resl -> showConnectionError(resl),
                resl -> onTokenExpired(resl),
                resl -> showActivateError(resl),
                resl -> showActivateErrorAlt(resl),
                resl -> showActivateErrorDefault(resl)
        );
    }

    /**
     * Hands the wrapper to switchState with loading, success and failure handlers for activation.
     */
    private void observeActivateState(DataWrapper<BaseResponse<List<ActivateVoucherResponse>>> dataWrapper) {
        viewModel.switchState(
                dataWrapper,
                data -> onActivateLoading(data),
                data -> onVoucherActivated(dataWrapper, data),
                data -> onActivateFailure(data));
    }

    /**
     * Same as onVoucherLoaded for activation: the first voucher of the first response replaces the
     * held voucher, and both lists must be non-empty.
     */
    private void onVoucherActivated(DataWrapper<BaseResponse<List<ActivateVoucherResponse>>> dataWrapper, DataWrapper<BaseResponse<List<ActivateVoucherResponse>>> data) throws Throwable {
        hideLoading();
        final ActivateVoucherResponse activateVoucherResponse = dataWrapper.getData().data.get(0);
        voucher = activateVoucherResponse.getVoucherList().get(0);
        prepareView();
    }

    private void showSomethingWrongErrorAlt(Object resl) throws Throwable {
        showErrorDialog(getString(com.cysanex.base.R.string.something_wrong_error_message));
    }

    private void showNetworkUnavailableAlt(Object resl) throws Throwable {
        showErrorDialog(getString(com.cysanex.base.R.string.network_not_available));
    }

    @Override
    public boolean onSupportNavigateUp() {
        // Hides the soft keyboard of any focused view, then routes up navigation through the back
        // dispatcher; returning true marks it as handled.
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
