/*
 * Runs a contact screen that shows either a static customer-care email and number or a message
 * form, depending on the current country configuration. onSetup wires it in order: phone input
 * setup, view model observers, form pre-fill (which loads the country config and may request topic
 * options), then click listeners. When the view model's state reports success, the topic options
 * are turned into a selection dialog, and a picked topic's code is stored in the view model.
 * Submitting validates every field, parses the phone number and sends its national part through
 * the view model, whose result drives a success or failure alert.
 */
package com.jalladex.carrefouruae.feature.more.contactus.view.custom;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.jalladex.carrefouruae.R;
import com.jalladex.carrefouruae.api.model.contactus.ContactUsData;
import com.jalladex.carrefouruae.app.CarrefourApplication;
import com.jalladex.carrefouruae.app.base.BaseMvvmView;
import com.jalladex.persistence.data.switchcountry.CountryConfigData;
import com.cysanex.base.model.data.DataWrapper;
import com.cysanex.base.utils.AlertUtils;
import com.cysanex.base.utils.InputValidator;
import com.cysanex.base.utils.PhoneNumberHelper;
import com.cysanex.base.utils.SessionManager;
import com.google.android.material.textfield.TextInputLayout;
import com.google.i18n.phonenumbers.Phonenumber;

import java.util.ArrayList;

import javax.inject.Inject;

import config.CountryConfigProvider;

import contact.PhoneActions;

import databinding.ContactUsViewBinding;

import dialog.ContactUsOptionsDialog;

import localization.LocalizationUtils;

import ui.InputUtils;

import viewmodel.ContactUsViewModel;

public class ContactUsView extends BaseMvvmView<ContactUsViewBinding> implements ContactUsOptionsDialog.OnOptionSelectedListener {

    @Inject
    ContactUsViewModel viewModel;
    @Inject
    SessionManager sessionManager;
    @Inject
    InputValidator validator;

    /**
     * Assigned only in loadCountryConfig; onAddressClick reads it, so setting click listeners
     * after fillForm in onSetup keeps it non-null by the time a click arrives.
     */
    CountryConfigData countryConfig;
    /**
     * Stays null until topic options arrive through handleSuccess, so taps on the topic field do
     * nothing before then.
     */
    private ContactUsOptionsDialog dialog;

    public ContactUsView(Activity context, ContactUsViewBinding localBinding) {
        super(context, localBinding);
    }

    /**
     * Loading-state callback for switchState; it is empty because spinner visibility is driven
     * separately by observeLoading.
     */
    private static void handleLoading(DataWrapper liveState) throws Throwable {
    }

    /**
     * Each emission of the options list builds a new dialog, so the most recent list replaces any
     * earlier one.
     */
    private void createDialog(ArrayList<ContactUsData> contactUsDataArrayList) {
        dialog = ContactUsOptionsDialog.newInstance(contactUsDataArrayList);
    }

    private void handleSuccess(DataWrapper liveState) throws Throwable {
        // The options observer is only attached once the state reports success.
        viewModel.getContactUsOptions().observe(this, this::createDialog);
        // Overwrites any customer-care number written by loadCountryConfig, so the call card dials
        // the provider's contact number from here on.
        binding.customerCareNumber.setText(CountryConfigProvider.getContactNumber());
    }

    /**
     * The alert text comes from the error entity of liveState itself.
     */
    private void handleError(DataWrapper liveState, DataWrapper liveErrorState) throws Throwable {
        AlertUtils.showMessage(activity, liveState.getErrorEntity().getMessage(), "ERROR", null, null);
    }

    private void setLoading(Boolean isLoading) {
        if (isLoading) {
            binding.loadingView.show();
        } else {
            binding.loadingView.hide();
        }
    }

    /**
     * A null value is treated like false and shows the failure alert. On success the form is
     * hidden, the send-message card is dimmed and every field, topic included, is emptied.
     */
    private void onMessageSent(Boolean messageSent) {
        if (messageSent != null && messageSent) {
            binding.form.formContainer.setVisibility(GONE);
            binding.sendMessageCard.setBackground(ContextCompat.getDrawable(activity, R.drawable.not_eligible_address_background));
            AlertUtils.showMessage(activity, LocalizationUtils.getString(activity, R.string.contact_us_send_message_success),
                    "TYPE_SUCCESS", null, null);
            clearForm();
        } else {
            AlertUtils.showMessage(activity, LocalizationUtils.getString(activity, R.string.contact_us_send_message_failure),
                    "ERROR", null, null);
        }
    }

    private void observeState() {
        viewModel.getState().observe(this, this::handleSwitchState);

    }

    /**
     * Observers are registered before fillForm runs, so the state and loading LiveData are already
     * watched when loadCountryConfig requests topic options.
     */
    private void observeViewModel() {
        observeState();
        observeMessageSent();
        observeLoading();

    }

    private void observeLoading() {
        viewModel.getLoading().observe(this, this::setLoading);
    }

    private void observeMessageSent() {
        viewModel.getMessageSent().observe(this, this::onMessageSent);
    }

    /**
     * Only logged-in users get pre-filled fields. A stored phone that fails validation is replaced
     * by a single space rather than shown. The country config is loaded whether or not the user is
     * logged in.
     */
    private void fillForm() {
        if (sessionManager.isLoggedIn()) {
            binding.form.emailInput.setText(viewModel.getUserEmail());
            if (!PhoneNumberHelper.Companion.isValid(viewModel.getUserPhone(), activity, validator)) {
                binding.form.phoneInput.setText(" ");
            } else {
                binding.form.phoneInput.setText(viewModel.getUserPhone());
            }
            binding.form.nameInput.setText(viewModel.getUserName());
        }
        loadCountryConfig();
        binding.form.messageInput.setHint(LocalizationUtils.getString(activity, R.string.contact_us_message_hint));

    }

    /**
     * In static mode no options request is made, so the topic dialog is never created and only the
     * fixed email and number are visible.
     */
    private void loadCountryConfig() {
        countryConfig = CountryConfigProvider.getCountryConfig();
        if (countryConfig.IsStaticContactUsSupported()) {
            binding.form.formContainer.setVisibility(GONE);
            binding.staticContactContainer.setVisibility(VISIBLE);
            binding.sendMessageCard.setVisibility(GONE);
            binding.customerCareEmail.setText(countryConfig.getCustomerCareEmail());
            binding.customerCareNumber.setText(countryConfig.getCustomerCareNumber());
        } else {
            viewModel.loadContactUsOptions(sessionManager.getStoreId(), sessionManager.getLanguage());
            binding.form.formContainer.setVisibility(VISIBLE);
            binding.staticContactContainer.setVisibility(GONE);
            binding.sendMessageCard.setVisibility(VISIBLE);
        }
    }

    private void clearForm() {
        binding.form.nameInput.getText().clear();
        binding.form.phoneInput.getText().clear();
        binding.form.emailInput.getText().clear();
        binding.form.messageInput.getText().clear();
        binding.form.topicInput.getText().clear();
    }

    private void setClickListeners() {
        binding.sendMessageOption.setOnClickListener(this::onAddressClick);
        binding.form.topicInput.setOnClickListener(this::onShowDialogClick);
        binding.form.submitButton.setOnClickListener(this::onSubmitClick);
        binding.callCard.setOnClickListener(this::onCopyClick);
    }

    /**
     * Every check runs without stopping early, so all failing fields show their errors at once and
     * validated ends false if any failed.
     */
    private boolean validateForm() {
        boolean validated = true;
        boolean showError = false;
        if (showFieldError(binding.form.nameLayout, binding.form.nameError, viewModel.isEmpty(binding.form.nameInput.getText().toString()))) {
            validated = false;
        }

        showError = showFieldError(binding.form.nameLayout, binding.form.nameError, viewModel.isEmpty(binding.form.nameInput.getText().toString()));
        if (showError) {
            validated = false;
        }
        showError = showFieldError(binding.form.phoneLayout, binding.form.phoneError, viewModel.isEmpty(binding.form.phoneInput.getText().toString()));
        if (showError) {
            validated = false;
        }
        showError = showFieldError(binding.form.emailLayout, binding.form.emailError, viewModel.isEmpty(binding.form.emailInput.getText().toString()));
        if (showError) {
            validated = false;

        }
        else if (!viewModel.isValidEmail(binding.form.emailInput.getText().toString())) {
            // The invalid-format message is reached only for a non-empty email, so an empty email
            // shows the empty-field text instead.
            binding.form.emailLayout.setBackground(ContextCompat.getDrawable(activity, R.drawable.edit_text_error_background));
            binding.form.emailError.setText(LocalizationUtils.getString(activity, R.string.contact_us_form_validation_email_invalid));
            binding.form.emailError.setVisibility(VISIBLE);
            validated = false;
        }

        // Runs even when the phone was flagged empty; if this check also fails, its message
        // replaces the empty-field text in the same error view. Unlike the email case, the layout
        // background is left as set by showFieldError.
        if (!PhoneNumberHelper.Companion.isValid(binding.form.phoneInput.getText().toString(), activity, validator)) {
            binding.form.phoneError.setText(LocalizationUtils.getString(activity, R.string.register_phone_number_wrong_message));
            binding.form.phoneError.setVisibility(VISIBLE);
            validated = false;
        }

        showError = showFieldError(binding.form.topicLayout, binding.form.topicError, viewModel.isEmpty(binding.form.topicInput.getText().toString()));
        if (showError) {
            validated = false;
        }

        showError = showFieldError(binding.form.messageLayout, binding.form.messageError, viewModel.isEmpty(binding.form.messageInput.getText().toString()));
        if (showError) {
            validated = false;
        }
        return validated;
    }

    /**
     * Highlights the send-message card and dims the call card; the form is revealed only when the
     * country uses the message form.
     */
    private void onAddressClick(View view) {
        binding.sendMessageCard.setBackground(ContextCompat.getDrawable(activity, R.drawable.address_background));
        binding.callCard.setBackground(ContextCompat.getDrawable(activity, R.drawable.not_eligible_address_background));
        if (!countryConfig.IsStaticContactUsSupported()) {
            binding.form.formContainer.setVisibility(VISIBLE);
        }

    }

    /**
     * The same dialog instance is reused for every tap, and the listener is attached before each
     * show so selections come back to onOptionSelected.
     */
    private void onShowDialogClick(View view) {
        if (dialog != null) {
            dialog.setListener(this);
            dialog.show(getBaseActivityContext().getSupportFragmentManager(), "");
        }
    }

    /**
     * The trimmed text is parsed again after validation; only the national number is sent, e.g.
     * "+44 20 7946 0000" becomes "2079460000". The selected topic code reached the view model
     * earlier through setSelectedCode. A failed parse shows the wrong-number message and sends
     * nothing.
     */
    private void onSubmitClick(View view) {
        if (validateForm()) {
            String phone = binding.form.phoneInput.getText().toString();
            Phonenumber.PhoneNumber numberProto = PhoneNumberHelper.Companion.parse(phone.trim(), activity);
            if (numberProto != null) {
                viewModel.sendMessage(sessionManager.getStoreId(),
                        sessionManager.getLanguage(),
                        binding.form.nameInput.getText().toString(),
                        String.valueOf(numberProto.getNationalNumber()),
                        binding.form.emailInput.getText().toString(),
                        binding.form.messageInput.getText().toString());
            } else {
                binding.form.phoneError.setText(LocalizationUtils.getString(activity, R.string.register_phone_number_wrong_message));
                binding.form.phoneError.setVisibility(VISIBLE);
            }
        }
    }

    /**
     * Opens the phone action with whatever text the number view currently holds, which may be the
     * config number or the one written by handleSuccess.
     */
    private void onCopyClick(View view) {
        binding.callCard.setBackground(ContextCompat.getDrawable(activity, R.drawable.address_background));
        binding.sendMessageCard.setBackground(ContextCompat.getDrawable(activity, R.drawable.not_eligible_address_background));
        PhoneActions.open(activity, binding.customerCareNumber.getText().toString());
    }

    private void handleSwitchState(DataWrapper liveState) {
        // switchState dispatches the state to one of the three callbacks; the error lambda passes
        // the original state on so handleError can read its message.
        viewModel.switchState(liveState, ContactUsView::handleLoading, this::handleSuccess, error -> handleError(liveState, error));
    }

    /**
     * Returns show unchanged so callers can fold it into their validity flag. The false branch
     * restores the normal background and hides the error view, clearing errors left from an
     * earlier submit.
     */
    public boolean showFieldError(TextInputLayout field, TextView errorView, boolean show) {
        if (show) {
            field.setBackground(ContextCompat.getDrawable(activity, R.drawable.edit_text_error_background));
            errorView.setText(LocalizationUtils.getString(activity, R.string.contact_us_form_validation_empty_error));
            errorView.setVisibility(VISIBLE);
        } else {
            field.setBackground(ContextCompat.getDrawable(activity, R.drawable.login_registration_text_field_background));
            errorView.setVisibility(GONE);
        }
        return show;

    }

    /**
     * Selections lacking a name or code are ignored. The hint is disabled after setting the text
     * so it does not overlap the chosen topic name.
     */
    @Override
    public void onOptionSelected(ContactUsData contactUsData) {
        if (contactUsData != null && !TextUtils.isEmpty(contactUsData.getName()) &&
                !TextUtils.isEmpty(contactUsData.getCode()))
        {
            binding.form.topicInput.setText(contactUsData.getName());
            binding.form.topicLayout.setHintEnabled(false);
            viewModel.setSelectedCode(contactUsData.getCode());
        }
    }
    @Override
    protected void injectDependencies() {
        // Fills the injected fields; viewModel, sessionManager and validator are null until this
        // runs.
        CarrefourApplication.getInstance().getAppComponent().inject(this);
    }

    @Override
    protected void onSetup() {
        // The phone input is configured before fillForm writes any stored number into it.
        InputUtils.setupPhoneInput(binding.form.phoneInput);
        observeViewModel();
        fillForm();
        setClickListeners();
    }

    @Override
    public View getView() {
        return rootView;
    }
}
