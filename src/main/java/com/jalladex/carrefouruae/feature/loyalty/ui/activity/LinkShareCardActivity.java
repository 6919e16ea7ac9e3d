/*
 * Lets the user type an existing loyalty card number, regrouped live into dash-separated blocks of
 * four digits. The link button validates the number, strips the dashes and asks
 * RegistrationViewModel2 to validate the card. The view model's generate-card LiveData is observed
 * from the first submit, and switchState routes each DataWrapper to a loading, success or error
 * handler. Success opens VerifyCardActivity with the returned card and mobile numbers; errors are
 * mapped by code to alerts, dialogs or an inline field error. Injection in onCreate happens before
 * prepareView, and cardNumber is shared between validation and submission.
 */
package com.jalladex.carrefouruae.feature.loyalty.ui.activity;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;

import com.jalladex.carrefouruae.R;
import com.jalladex.carrefouruae.app.CarrefourApplication;
import com.jalladex.carrefouruae.app.base.SearchBaseActivity;
import com.jalladex.carrefouruae.feature.registration.v1.view.VerifyCardActivity;
import com.jalladex.carrefouruae.landeria.edittext.EdittextValidation;
import com.jalladex.persistence.data.base.BaseResponse;
import com.cysanex.base.feature.featuretoggle.FeatureToggleHelperImp;
import com.cysanex.base.model.data.DataWrapper;
import com.cysanex.base.utils.AlertDialogUtils;
import com.cysanex.base.viewmodel.DataViewModel;
import com.teldatec.identity.data.models.register.CardId;
import com.teldatec.identity.data.models.register.GeneratedCard;

import javax.inject.Inject;

import app.base.AppComponentHolder;
import app.country.CountryConfigManager;
import app.deeplink.AppUtils;
import registration.RegistrationViewModel2;

public class LinkShareCardActivity extends SearchBaseActivity {

    private EdittextValidation cardNumberField;
    /**
     * Number of dashes inserted in the last formatting pass; it is added to the length limit so
     * dashes do not use up room meant for digits.
     */
    private int dashCount;
    /**
     * Set by validateCardNumber from the trimmed field text, then replaced with its dash-free form
     * in onLinkButtonClick before submitting.
     */
    private String cardNumber;
    /**
     * Read from the extras (false when absent) and forwarded to VerifyCardActivity.
     */
    private boolean fromCpay;
    /**
     * Makes observeCardState attach its observer only once, however many times the link button is
     * pressed.
     */
    private boolean cardStateObserved;

    /**
     * Injected in onCreate; it is null until then.
     */
    @Inject
    RegistrationViewModel2 registrationViewModel;

    @Override
    protected void setupToolbar(Toolbar toolbar, TextView toolbarTitle) {

    }

    @Override
    public boolean isToolbarCollapsible() {
        return false;
    }

    @Override
    protected int getMenuResId() {
        return R.id.more_action_item;
    }

    @Override
    public void setupContent() {
        applyScanState(false, true, false, true, false, true);
        // The title follows the same "mshare" toggle the previous screen used to choose its view.
        if (FeatureToggleHelperImp.INSTANCE.isFeatureSupported("mshare")) {
            setToolbarTitle(getString(R.string.share_title));
        } else {
            setToolbarTitle(getString(R.string.myclub));
        }
    }

    @Override
    public void logScreenOpenEvent() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_link_my_club_card_number);
        setFlagIcon();
        Bundle bundle = getIntent().getExtras();
        // Injection happens before prepareView, so registrationViewModel is set before any click
        // can use it.
        CarrefourApplication.getInstance().getAppComponent().inject(this);
        if (bundle != null) {
            fromCpay = bundle.getBoolean("fromCpay");
        }
        prepareView();
    }

    private void prepareView() {
        hideProgress();

        // The header text is replaced only when "mshare" is off; otherwise it keeps the layout's
        // text.
        if (FeatureToggleHelperImp.INSTANCE.isFeatureNotSupported("mshare")) {
            TextView header = findViewById(R.id.link_my_club_header);
            header.setText(getString(R.string.link_to_my_existing_myclub_card));
        }

        cardNumberField = findViewById(R.id.my_club_card_number_edit_text);
        cardNumberField.hideHintImage();
        cardNumberField.setUpperlineLabel(getString(R.string.register_loyalty_card_number_hint));
        // Holds only the initial text here; validateCardNumber reads the field again on each
        // submit.
        cardNumber = cardNumberField.getText().toString().trim();

        // A one-element array lets the anonymous watcher update the cursor position, since a local
        // captured by an inner class must be effectively final.
        final int[] cPos = {0};
        final EditText editText = cardNumberField.getEditText();
        editText.setHint(R.string.register_loyalty_card_number_hint);
        // Numeric input only.
        editText.setInputType(InputType.TYPE_CLASS_NUMBER);
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Detaching the watcher stops setText below from re-entering afterTextChanged. It
                // is re-attached after the try, even when an exception is caught.
                editText.removeTextChangedListener(this);
                try {
                    cPos[0] = editText.getSelectionStart();
                    // Empty text skips formatting; the length filter from the previous pass stays
                    // in place.
                    if (s.length() > 0) {
                        // dashCount is reset here and then counts the dashes inserted below.
                        dashCount = 0;
                        String cardText = editText.getText().toString();
                        // Strips existing dashes and moves the cursor left once per dash removed
                        // before it. For example, "1234-56" with the cursor at 7 gives "123456"
                        // with the cursor at 6.
                        String[] parts = cardText.split("-");
                        String finalCard = "";
                        int digitsBefore = 0;
                        // Counts the digits to the left of the cursor, ignoring any dashes already
                        // there.
                        for (int j = 0; j < cPos[0] && j < cardText.length(); j++) {
                            if (cardText.charAt(j) != '-') {
                                digitsBefore++;
                            }
                        }
                        // parts is empty only when the text is all dashes; the text and cursor are
                        // then kept as they are before regrouping.
                        if (parts.length > 0) {
                            cPos[0] = digitsBefore;
                            cardText = "";
                            for (int i = 0; i < parts.length; i++) {
                                cardText += parts[i];
                            }
                        }
                        // Insert a dash before the digits at positions 4, 8 and 12
                        for (int i = 0; i < cardText.length(); i++) {
                            // For example, "1234567890123456" becomes "1234-5678-9012-3456", with
                            // dashCount 3 and a cursor at the end moved right by 3.
                            if (i == 4 || i == 8 || i == 12) {
                                finalCard += "-";
                                dashCount++;
                                // Only dashes placed before the cursor's digits move it right. For
                                // example, with 5 digits before the cursor, the dash at index 4
                                // moves it from 5 to 6.
                                if (i < digitsBefore) {
                                    cPos[0] = cPos[0] + 1;
                                }
                            }

                            finalCard += cardText.charAt(i);
                        }
                        editText.setText(finalCard);
                        // Clamps the cursor to the new text length, since setSelection past the
                        // end throws.
                        if (finalCard.length() > cPos[0]) {
                            editText.setSelection(cPos[0]);
                        } else {
                            editText.setSelection(finalCard.length());
                        }

                        // The maximum length is getLoyaltyCardLength() plus the dashes just
                        // inserted; for a length of 16 with 3 dashes, the field takes 19
                        // characters.
                        editText.setFilters(new InputFilter[]
                                {new InputFilter.LengthFilter(CountryConfigManager.getLoyaltyCardLength() + dashCount)});
                    }

                } catch (Exception e) {
                    // A formatting failure is only printed; the field keeps whatever text it held
                    // at that point.
                    e.printStackTrace();
                }

                editText.addTextChangedListener(this);
                // Any edit clears a shown validation error and resets the underline colour.
                cardNumberField.hideValidationMessage();
                cardNumberField.setUnderlineBackgroundColor(com.jalladex.carrefouruae.landeria.R.color.color_0E5AA7);
            }
        });

        Button button = findViewById(R.id.link_my_club_button);
        button.setOnClickListener(this::onLinkButtonClick);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Closes the soft keyboard whenever the screen leaves the foreground.
        hideKeyboard();
    }

    @Override
    public boolean onSupportNavigateUp() {
        View currentFocus = getCurrentFocus();
        if (currentFocus != null) {
            // Hides the keyboard of the focused view before going back; returning true marks up
            // navigation as handled.
            InputMethodManager inputMethodManager = (InputMethodManager) getSystemService("input_method");
            if (inputMethodManager != null) {
                inputMethodManager.hideSoftInputFromWindow(currentFocus.getWindowToken(), 0);
            }
        }
        getOnBackPressedDispatcher().onBackPressed();
        return true;
    }

    private void onLinkButtonClick(View view) {
        // Nothing is sent when validation fails; the field then shows the error.
        if (validateCardNumber()) {
            String newCardNum = "";
            // Removes the dashes, so "1234-5678-9012-3456" is submitted as "1234567890123456".
            String[] parts = cardNumber.split("-");

            for (String s : parts) {
                newCardNum += s;
            }
            cardNumber = newCardNum;
            submitCardNumber(cardNumber);
        }

    }

    /**
     * Reads the trimmed text, dashes included, and clears the old message. It shows at most one
     * error: "required" when the text is empty, otherwise "incorrect number" when
     * AppUtils.isValidCardNumber rejects it.
     */
    private boolean validateCardNumber() {
        cardNumber = cardNumberField.getEditText().getText().toString().trim();
        cardNumberField.hideValidationMessage();
        boolean isValid = true;

        if (TextUtils.isEmpty(cardNumber)) {
            isValid = false;
            cardNumberField.showErrorValidationMessage(getString(R.string.register_required_field_message));
        } else if (!AppUtils.isValidCardNumber(cardNumber, this)) {
            cardNumberField.showErrorValidationMessage(getString(R.string.register_incorrect_MyClub_number_message));
            isValid = false;
        }
        return isValid;
    }

    private void observeCardState() {
        if (cardStateObserved) {
            return;
        }
        cardStateObserved = true;
        // Observes with this activity as lifecycle owner, so results are only delivered while the
        // screen is active.
        registrationViewModel.getGenerateCardResult().observe(this, wrapper -> onCardStateChanged(wrapper));
    }

    private void onCardStateChanged(DataWrapper wrapper) {
        // The success lambda also captures wrapper, and onCardLinked reads the response from it
        // rather than from its second argument.
        registrationViewModel.switchState(wrapper, loading -> onSwitchLoading(loading),
                success -> onCardLinked(wrapper, success), error -> onSwitchError(error));
    }

    private void submitCardNumber(String cardNumber) {
        showProgress();

        // The observer is attached before validateCard sends the request.
        observeCardState();

        CardId cardId = new CardId(cardNumber);
        // Sends the selected store id, the stored access token, the card id, true, and the generic
        // error text used as the request's fallback message.
        registrationViewModel.validateCard(CountryConfigManager.getSelectedStoreId(), AppComponentHolder.getInstance().getUserPreferences().getAccessToken(), cardId, true, getString(com.cysanex.base.R.string.generic_error_message_text));

    }

    /**
     * Called when the card lookup succeeds; opens the card verification screen.
     *
     * @param wrapper result wrapper holding the generated card
     */
    private void onCardLinked(DataWrapper wrapper, DataWrapper data) throws Throwable {

        hideProgress();
        // When the response carries no data, progress is hidden and the screen stays as it is.
        if (((BaseResponse) wrapper.getData()).data != null) {
            // The payload is read as a GeneratedCard; its mobile number is passed on as the masked
            // phone number.
            String mobileNumber = ((GeneratedCard) ((BaseResponse) wrapper.getData()).data).getMobileNumber();
            openVerifyCard(((GeneratedCard) ((BaseResponse) wrapper.getData()).data).getCardNumber(), mobileNumber);
        }

    }

    /**
     * Method called when the switch state (switchState) has loading state
     *
     * @param wrapper result wrapper
     */
    private void onSwitchLoading(DataWrapper wrapper) throws Throwable {
        showProgress();
    }

    private void onSwitchError(DataWrapper wrapper) throws Throwable {

        // Progress is hidden before the error is routed, so every handler below runs without the
        // spinner.
        hideProgress();

        // switchHttpError chooses one of the seven handlers by the error entity's code, in the
        // order given; two pairs of handlers behave the same.
        DataViewModel.switchHttpError(
                wrapper.getErrorEntity().getCode(),
                input -> onGeneralError(input),
                input -> onNetworkError(input),
                input -> onAlreadyLinked(input),
                input -> onInvalidCard(input),
                input -> onInvalidCardAlt(input),
                input -> onValidationError(input),
                input -> onValidationErrorAlt(input)
        );

    }

    private void onGeneralError(Object it) throws Throwable {
        // Alert with the generic something-wrong message.
        AlertDialogUtils.showAlert(this, getString(R.string.privacy_error_alert),
                "ERROR", getString(com.cysanex.base.R.string.something_wrong_error_message),
                null, -1);
    }

    private void onNetworkError(Object it) throws Throwable {
        // Alert with the network-not-available message.
        AlertDialogUtils.showAlert(this, getString(R.string.privacy_error_alert),
                "ERROR", getString(com.cysanex.base.R.string.network_not_available),
                null, -1);
    }

    private void onAlreadyLinked(Object it) throws Throwable {
        showAlreadyLinkedDialog();
    }

    /**
     * Both invalid-card cases show the same inline error under the field, not a dialog.
     */
    private void onInvalidCard(Object it) throws Throwable {
        showInvalidCardError();
    }

    private void onInvalidCardAlt(Object it) throws Throwable {
        showInvalidCardError();
    }

    private void onValidationError(Object it) throws Throwable {
        showErrorDialog(getString(R.string.error_validating_message));
    }

    private void onValidationErrorAlt(Object it) throws Throwable {
        showErrorDialog(getString(R.string.error_validating_message));
    }

    /**
     * Does nothing once the activity is finishing or destroyed. The builder marks the dialog
     * cancelable, but the created dialog is then made non-cancelable and untouchable outside, so
     * only the OK button, which cancels it, closes it.
     */
    private void showErrorDialog(String errorMessage) {
        if (LinkShareCardActivity.this.isFinishing() || LinkShareCardActivity.this.isDestroyed()) {
            return;
        }
        AlertDialog.Builder errorBuilder = new
                AlertDialog.Builder(this);
        LinkShareCardActivity button = this;
        errorBuilder.setMessage(errorMessage).
                setCancelable(true).setPositiveButton(button.getString(com.jalladex.carrefouruae.landeria.R.string.login_connection_error_ok_message), (dialog, which) -> {
                    cancelDialog(dialog, which);
                });
        Dialog alertError = errorBuilder.create();

        alertError.setCancelable(false);
        alertError.setCanceledOnTouchOutside(false);
        alertError.show();
    }

    private void showInvalidCardError() {
        cardNumberField.showErrorValidationMessage(getString(R.string.invalid_my_club_number));
    }

    /**
     * With "mshare" the dialog shows only the already-linked message. Otherwise it has an error
     * title and the card problem message. Like showErrorDialog, it is skipped once the activity is
     * closing.
     */
    private void showAlreadyLinkedDialog() {
        if (LinkShareCardActivity.this.isFinishing() || LinkShareCardActivity.this.isDestroyed()) {
            return;
        }
        AlertDialog.Builder builder = new
                AlertDialog.Builder(LinkShareCardActivity.this);

        if (FeatureToggleHelperImp.INSTANCE.isFeatureSupported("mshare")) {
            builder.setMessage(getString(R.string.myclub_card_already_linked));
        } else {
            builder.setTitle(getString(com.jalladex.carrefouruae.landeria.R.string.error));
            builder.setMessage(getString(R.string.message_problem_myclub));
        }
        builder.setCancelable(true);
        builder.setPositiveButton(getString(com.jalladex.carrefouruae.landeria.R.string.ok), (dialog, which) -> dismissDialog(dialog, which));
        AlertDialog dialog = builder.create();
        dialog.show();
    }

    /**
     * Opens verification with cardExist set to true, the masked phone number, fromCpay and the
     * card number; this screen stays in the back stack.
     */
    private void openVerifyCard(String myClubCardNumber, String maskedPhoneNumber) {
        Intent intent = new Intent(this, VerifyCardActivity.class);
        Bundle bundle = new Bundle();
        bundle.putBoolean("cardExist", true);
        bundle.putString("maskedPhoneNumber", maskedPhoneNumber);
        bundle.putBoolean("fromCpay", fromCpay);
        bundle.putString("myClubCardNumber", myClubCardNumber);
        intent.putExtras(bundle);
        startActivity(intent);

    }

    /**
     * cancel() runs any cancel listener before dismissing, unlike dismissDialog below.
     */
    private static void cancelDialog(DialogInterface dialog, int id) {
        dialog.cancel();
    }

    private static void dismissDialog(DialogInterface dialog, int id) {
        dialog.dismiss();
    }

}
