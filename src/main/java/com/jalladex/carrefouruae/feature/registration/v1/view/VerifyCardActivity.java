/*
 * Runs the six-digit SMS code screen that verifies a club card. The intent extras supply the card
 * number, the masked phone number and two flags. The typed digits or a resend request go to the
 * injected view model. Two LiveData results come back through observers: verification success
 * moves on to PIN creation, the cart or home, and failures pick a dialog by error code. The view
 * model must be injected and observed in onCreate before any click can reach it.
 */
package com.jalladex.carrefouruae.feature.registration.v1.view;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.OnBackPressedCallback;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;

import app.country.CountryConfigManager;
import app.base.AppComponentHolder;
import app.deeplink.IntentRouter;
import linkcard.LinkCardView;

import com.jalladex.carrefouruae.R;
import com.jalladex.carrefouruae.app.CarrefourApplication;
import com.jalladex.carrefouruae.app.base.BaseActivity;
import com.jalladex.carrefouruae.feature.checkout.cart.view.activity.CartActivity;
import com.jalladex.carrefouruae.feature.checkout.cart.view.activity.CartActivityV2;
import com.jalladex.carrefouruae.titaniumfeatures.feature.syrevex.updatepin.CreatePinActivity;
import com.cysanex.base.feature.featuretoggle.FeatureToggleHelperImp;
import com.cysanex.base.model.data.DataWrapper;
import com.cysanex.base.utils.AlertDialogUtils;
import com.cysanex.base.utils.BaseSharedPreferences;
import com.cysanex.base.viewmodel.DataViewModel;
import com.jalladex.persistence.data.base.BaseResponse;
import com.teldatec.identity.data.models.register.CardId;
import com.teldatec.identity.data.models.register.CardIdData;
import com.teldatec.identity.data.models.register.GeneratedCard;

import java.net.HttpURLConnection;
import java.util.Locale;

import javax.inject.Inject;

import registration.RegistrationViewModel2;

public class VerifyCardActivity extends BaseActivity implements LinkCardView {

    /**
     * Member variables
     **/
    @Inject
    RegistrationViewModel2 viewModel;

    @Inject
    BaseSharedPreferences userSession;

    /**
     * Shown after the sent-code label in prepareView; String.format writes null as the text "null"
     * when the extra is missing.
     */
    private String maskedPhoneNumber;
    /**
     * Sent with every verify and resend call, and stored in the session after a successful verify
     * when cardExists is true.
     */
    private String clubCardNumber;
    /**
     * Passed to both view model calls, and decides whether the card number is saved on success; it
     * is false when there are no extras.
     */
    private boolean cardExists;
    /**
     * When true, a successful verify opens PIN creation instead of the cart or home.
     */
    private boolean fromCpay;

    private EditText smsCode1;
    private EditText smsCode2;
    private EditText smsCode3;
    private EditText smsCode4;
    private EditText smsCode5;
    private EditText smsCode6;
    private View verifyForm;

    /**
     * Registered in onCreate, so both the system back key and the toolbar Up arrow end up in
     * onBackPressedDelegate.
     */
    OnBackPressedCallback backPressedCallback = new OnBackPressedCallback(true) {
        @Override
        public void handleOnBackPressed() {
            onBackPressedDelegate();
        }
    };

    protected int getTitleResId() {
        return 0;
    }

    @Override
    public boolean onSupportNavigateUp() {
        // Hides the soft keyboard first, then sends Up through the back dispatcher, so it takes
        // the same path as the hardware back key.
        View view = getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null)
                imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
        getOnBackPressedDispatcher().onBackPressed();
        return true;
    }

    @Override
    protected void setupToolbar(Toolbar toolbar, TextView toolbarTitle) {
        // Shows the Up arrow; pressing it calls onSupportNavigateUp.
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_verify_card);

        // Extras are read before prepareView, which puts maskedPhoneNumber into the label. Without
        // extras the flags stay false and the strings stay null.
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            cardExists = extras.getBoolean("cardExist");
            maskedPhoneNumber = extras.getString("maskedPhoneNumber");
            clubCardNumber = extras.getString("myClubCardNumber");
            fromCpay = extras.getBoolean("fromCpay");
        }

        // Injection has to come before observeViewModel, because viewModel stays null until this
        // call fills it.
        CarrefourApplication.getInstance().getAppComponent().inject(this);
        observeViewModel();
        prepareView();
        // Tied to this activity's lifecycle, so the callback is removed when the activity is
        // destroyed.
        getOnBackPressedDispatcher().addCallback(this, backPressedCallback);
    }

    @Override
    public void logScreenOpenEvent() {

    }

    public boolean isOptionsMenuEnabled() {
        return false;
    }

    /**
     * @see BaseActivity#onBackPressedDelegate()
     */
    @Override
    public void onBackPressedDelegate() {
        super.onBackPressedDelegate();
    }

    /**
     * Validate fields and make view model api call
     */
    private void onVerifyClick(View v) {
        // Nothing is sent unless all six fields are filled; validateCodeFields has already marked
        // each empty field with an error.
        if (validateCodeFields()) {
            hideKeyboard(v);
            StringBuilder codeBuilder = new StringBuilder();
            String sms1 = smsCode1.getText().toString();
            String sms2 = smsCode2.getText().toString();
            String sms3 = smsCode3.getText().toString();
            String sms4 = smsCode4.getText().toString();
            String sms5 = smsCode5.getText().toString();
            String sms6 = smsCode6.getText().toString();
            // Joins the fields in on-screen order, so digits 1, 2, 3, 4, 5, 6 typed into the six
            // boxes become the code "123456".
            String smsCode = codeBuilder.append(sms1).append(sms2).append(sms3).append(sms4).append(sms5).append(sms6).toString();
            // The dialog shown here is hidden by onVerifySuccess or handleError when the verify
            // result arrives.
            showProgressDialog();
            viewModel.verifyCard(CountryConfigManager.getCountryCode(this), AppComponentHolder.getInstance().getConfig().getLanguageCode(), new CardIdData(clubCardNumber, smsCode), cardExists, getString(com.cysanex.base.R.string.generic_error_message_text));
        }
    }

    /**
     * Make api call to resend sms
     */
    private void onResendClick(View v) {
        // Unlike verify, resend needs no code fields; it only needs the card number from the
        // intent.
        hideKeyboard(v);
        showProgressDialog();
        resetResendTimer();
        viewModel.resendSms(CountryConfigManager.getCountryCode(this), AppComponentHolder.getInstance().getConfig().getLanguageCode(), new CardId(clubCardNumber), cardExists, getString(com.cysanex.base.R.string.generic_error_message_text));
    }

    /**
     * Set listeners
     */
    private void setupCodeFieldWatchers() {
        // Each of the first five watchers moves focus to the next box once its box holds one
        // character, so typing runs from box 1 to box 6.
        smsCode1.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (smsCode1.getText().toString().length() == 1) {
                    smsCode2.requestFocus();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        smsCode2.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (smsCode2.getText().toString().length() == 1) {
                    smsCode3.requestFocus();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        smsCode3.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (smsCode3.getText().toString().length() == 1) {
                    smsCode4.requestFocus();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        smsCode4.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (smsCode4.getText().toString().length() == 1) {
                    smsCode5.requestFocus();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        smsCode5.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (smsCode5.getText().toString().length() == 1) {
                    smsCode6.requestFocus();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // The last box has no next box, so its watcher does nothing and the user presses Verify.
        smsCode6.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // Backspace on an empty box moves focus back one box and clears that box, so repeated
        // backspaces erase the code from right to left. Returning false lets the key event go on
        // to its normal handling.
        smsCode2.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View keyView, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_DEL && event.getAction() == KeyEvent.ACTION_DOWN && smsCode2.getText().toString().isEmpty()) {
                    smsCode1.requestFocus();
                    smsCode1.setText("");
                }
                return false;
            }
        });
        smsCode3.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View keyView, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_DEL && event.getAction() == KeyEvent.ACTION_DOWN && smsCode3.getText().toString().isEmpty()) {
                    smsCode2.requestFocus();
                    smsCode2.setText("");
                }
                return false;
            }
        });
        smsCode4.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View keyView, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_DEL && event.getAction() == KeyEvent.ACTION_DOWN && smsCode4.getText().toString().isEmpty()) {
                    smsCode3.requestFocus();
                    smsCode3.setText("");
                }
                return false;
            }
        });
        smsCode5.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View keyView, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_DEL && event.getAction() == KeyEvent.ACTION_DOWN && smsCode5.getText().toString().isEmpty()) {
                    smsCode4.requestFocus();
                    smsCode4.setText("");
                }
                return false;
            }
        });
        smsCode6.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View keyView, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_DEL && event.getAction() == KeyEvent.ACTION_DOWN && smsCode6.getText().toString().isEmpty()) {
                    smsCode5.requestFocus();
                    smsCode5.setText("");
                }
                return false;
            }
        });
    }

    private void resetResendTimer() {
    }

    private void observeViewModel() {
        // Verify results go to handleResult and resend results to handleResendResult; both are
        // delivered only while this activity is started.
        viewModel.getVerifyCardResult().observe(this, this::handleResult);
        viewModel.getGenerateCardResult().observe(this, this::handleResendResult);
    }

    /**
     * Check all fields are filled and valid
     *
     * @return true if all fields are filled and valid
     */
    private boolean validateCodeFields() {
        // Every box is checked instead of stopping at the first empty one, so all missing digits
        // show an error at once.
        boolean valid = true;
        if (smsCode1.getText().toString().isEmpty()) {
            valid = false;
            smsCode1.setError(getString(R.string.verify_card_required_field_message));
        }
        if (smsCode2.getText().toString().isEmpty()) {
            valid = false;
            smsCode2.setError(getString(R.string.verify_card_required_field_message));
        }
        if (smsCode3.getText().toString().isEmpty()) {
            valid = false;
            smsCode3.setError(getString(R.string.verify_card_required_field_message));
        }
        if (smsCode4.getText().toString().isEmpty()) {
            valid = false;
            smsCode4.setError(getString(R.string.verify_card_required_field_message));
        }
        if (smsCode5.getText().toString().isEmpty()) {
            valid = false;
            smsCode5.setError(getString(R.string.verify_card_required_field_message));
        }
        if (smsCode6.getText().toString().isEmpty()) {
            valid = false;
            smsCode6.setError(getString(R.string.verify_card_required_field_message));
        }
        return valid;
    }

    private void showMessageDialog(String messageText) {

        // The builder is marked cancelable, but setCancelable(false) on the created dialog
        // replaces that setting. Only the OK button can close the dialog.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(messageText);
        builder.setCancelable(true);
        builder.setPositiveButton(getString(R.string.connection_ok_message), (dialogInterface, i) -> dismissDialog(dialogInterface, i));

        Dialog alertDialog = builder.create();
        alertDialog.setCancelable(false);
        alertDialog.setCanceledOnTouchOutside(false);
        alertDialog.show();
    }

    /**
     * Called from the OK button of showMessageDialog; cancelling the dialog also closes it.
     */
    private static void dismissDialog(DialogInterface dialogInterface, int i) {
        dialogInterface.cancel();
    }

    private void prepareView() {
        verifyForm = findViewById(R.id.verify_form);

        smsCode1 = findViewById(R.id.verify_card_sms_code_edit_text1);
        smsCode2 = findViewById(R.id.verify_card_sms_code_edit_text2);
        smsCode3 = findViewById(R.id.verify_card_sms_code_edit_text3);
        smsCode4 = findViewById(R.id.verify_card_sms_code_edit_text4);
        smsCode5 = findViewById(R.id.verify_card_sms_code_edit_text5);
        smsCode6 = findViewById(R.id.verify_card_sms_code_edit_text6);
        TextView phoneNumberTextView = findViewById(R.id.verify_card_number_label);

        // Focus starts in the first box, so typing begins at digit one.
        smsCode1.requestFocus();
        // The label reads the sent-code text, a space, then the masked number.
        String sendCodeText = String.format(Locale.getDefault(), "%s %s", getString(R.string.we_sent_security_code_to), maskedPhoneNumber);
        phoneNumberTextView.setText(sendCodeText);

        // The watchers are added only after all six fields are found, because each listener refers
        // to its neighbouring boxes.
        setupCodeFieldWatchers();

        Button verifyButton = findViewById(R.id.verify_card_verify_button);
        verifyButton.setOnClickListener((v -> onVerifyClick(v)));

        TextView resendCodeTextView = findViewById(R.id.verify_card_send_again_label_text_view);
        resendCodeTextView.setOnClickListener(v -> onResendClick(v));
    }

    /**
     * Runs for the loading state of either result. It shows the same progress dialog that the
     * click handlers already opened.
     */
    private void onLoading(DataWrapper dataWrapper) throws Throwable {
        showProgressDialog();
    }

    private void onVerifySuccess(DataWrapper dataWrapper) throws Throwable {
        // The progress dialog is hidden first, because every branch below leaves this screen.
        hideProgressDialog();
        // Only when cardExists is true is the verified card number saved in the session.
        if (cardExists) {
            userSession.saveClubCardNumber(this.clubCardNumber);
        }
        // Branches are tried in order: PIN creation when fromCpay is set, then the cart when the
        // navigation source equals 8, otherwise home.
        if (fromCpay) {
            startActivity(CreatePinActivity.createIntent(this));
            finish();
        } else if (userSession.getNavigationSource() == 8) {
            openCart();
        } else {
            Intent intent = IntentRouter.INSTANCE.homeIntent(this);
            // NEW_TASK with CLEAR_TASK replaces the whole task with home, so this screen goes too
            // without a finish call.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
        }
    }

    private void openCart() {
        Intent intent;
        // The feature toggle picks which cart activity opens; both are started as a new task that
        // replaces the old one.
        if (FeatureToggleHelperImp.INSTANCE.isFeatureSupported("cart.cart_revamp_flutter.enabled")) {
            intent = new Intent(this, CartActivityV2.class);
        } else {
            intent = new Intent(this, CartActivity.class);
        }
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
    }

    /**
     * Hides the progress dialog, then lets switchHttpError call one of seven message handlers
     * chosen by the error code.
     */
    private void handleError(DataWrapper data) throws Throwable {
        hideProgressDialog();
        DataViewModel.switchHttpError(data.getErrorEntity().getCode(),
                (message) -> showGenericErrorDialog(message),
                (message) -> showNetworkErrorDialog(message),
                (message) -> showValidationErrorDialog(message),
                (message) -> showWrongCodeError(message),
                (message) -> showInvalidCodeError(message),
                (message) -> showValidatingError(message),
                (message) -> showGenericValidationError(message));
    }

    /**
     * The message passed in is not used; the text comes from a fixed string resource, and the last
     * two arguments are null and -1.
     */
    private void showGenericErrorDialog(Object message) throws Throwable {
        AlertDialogUtils.showAlertDialog(this, getString(R.string.privacy_error_alert), "ERROR", getString(com.cysanex.base.R.string.something_wrong_error_message), null, -1);
    }

    private void showNetworkErrorDialog(Object message) throws Throwable {
        AlertDialogUtils.showAlertDialog(this, getString(R.string.privacy_error_alert), "ERROR", getString(com.cysanex.base.R.string.network_not_available), null, -1);
    }

    private void showValidationErrorDialog(Object message) throws Throwable {
        AlertDialogUtils.showAlertDialog(this, getString(R.string.privacy_error_alert), "ERROR", getString(R.string.error_validating_message), null, -1);
    }

    /**
     * Shown through showMessageDialog, so only its OK button closes it.
     */
    private void showWrongCodeError(Object message) throws Throwable {
        showMessageDialog(getString(R.string.error_verif_code));
    }

    /**
     * Shows the same wrong-code text as showWrongCodeError.
     */
    private void showInvalidCodeError(Object message) throws Throwable {
        showMessageDialog(getString(R.string.error_verif_code));
    }

    /**
     * Shows the same error_validating_message alert as showValidationErrorDialog and
     * showGenericValidationError.
     */
    private void showValidatingError(Object message) throws Throwable {
        AlertDialogUtils.showAlertDialog(this, getString(R.string.privacy_error_alert), "ERROR", getString(R.string.error_validating_message), null, -1);
    }

    private void showGenericValidationError(Object message) throws Throwable {
        AlertDialogUtils.showAlertDialog(this, getString(R.string.privacy_error_alert), "ERROR", getString(R.string.error_validating_message), null, -1);
    }

    /**
     * Link card view overrides
     */
    @Override
    public void onConnectionFailed(String error) {
        // The error text passed in is not shown; a fixed connection message is used instead. The
        // dialog is skipped while the activity is finishing.
        hideProgressDialog();
        if (!isFinishing()) {
            showMessageDialog(getString(R.string.connection_error_message));
        }
    }

    @Override
    public void onSmsResent(GeneratedCard generatedCard, int code) {
        hideProgressDialog();
        // Only status 200 counts as a successful resend and shows a toast. Any other code,
        // including a success response that carries a different status, shows the sending-error
        // dialog.
        if (code == 200) {
            Toast.makeText(this, getString(R.string.sms_send_again), Toast.LENGTH_LONG).show();
        } else {
            if (!isFinishing()) {
                showMessageDialog(getString(R.string.verify_card_error_sending_sms_message));
            }
        }
    }

    /**
     * Hide keyboard
     *
     * @param v view
     */
    private void hideKeyboard(View v) {
        // Takes the window token of the clicked view, which is the Verify button or the resend
        // label.
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
        }
    }

    private void handleResult(DataWrapper dataWrapper) {
        // Hands switchState one handler per outcome: loading, verify success, or error.
        viewModel.switchState(dataWrapper,
                (dw) -> onLoading(dw),
                (dw) -> onVerifySuccess(dw),
                (dw) -> handleError(dw));
    }

    /**
     * Routes each resend result to onSmsResent with its status code, or to onConnectionFailed when
     * no answer came: code -1, or the 503 ApiRequestInterceptor answers when the server can't be
     * reached.
     */
    private void handleResendResult(DataWrapper dataWrapper) {
        viewModel.switchState(dataWrapper,
                (dw) -> onLoading(dw),
                (dw) -> onSmsResent((GeneratedCard) ((BaseResponse) dw.getData()).data, ((BaseResponse) dw.getData()).meta.statusCode),
                (dw) -> onResendError(dw));
    }

    private void onResendError(DataWrapper dataWrapper) {
        // For example, code 400 goes to onSmsResent with a null card, and since 400 is not 200 the
        // sending-error dialog appears.
        int code = dataWrapper.getErrorEntity().getCode();
        if (code == -1 || code == HttpURLConnection.HTTP_UNAVAILABLE) {
            onConnectionFailed(dataWrapper.getErrorEntity().getMessage());
        } else {
            onSmsResent(null, code);
        }
    }
}
