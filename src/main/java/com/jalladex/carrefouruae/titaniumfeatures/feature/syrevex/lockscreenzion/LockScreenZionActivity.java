/*
 * Puts a PIN lock in front of in-store payment. The entered PIN goes to the injected interactor
 * for checking. On success, the saved cards are fetched, and the screen moves to a no-card,
 * saved-cards or payment home screen, depending on whether cards exist and on the OPEN_MY_CARDS
 * extra. Navigation happens inside observers registered in onCreate, so the view models decide
 * when to move and this activity only reacts. Forgot PIN asks twice for confirmation, deletes the
 * cards, and after a successful delete fetches the PIN status again, which can lead to PIN
 * creation.
 */
package com.jalladex.carrefouruae.titaniumfeatures.feature.syrevex.lockscreenzion;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Observer;

import com.jalladex.carrefouruae.titaniumfeatures.R;
import com.jalladex.carrefouruae.titaniumfeatures.feature.base.BaseActivity;
import com.jalladex.carrefouruae.titaniumfeatures.feature.syrevex.nocard.NoCardActivity;
import com.jalladex.carrefouruae.titaniumfeatures.feature.syrevex.payinstore.CPayHomeActivity;
import com.jalladex.carrefouruae.titaniumfeatures.feature.syrevex.updatepin.CreatePinActivity;
import com.jalladex.carrefouruae.titaniumfeatures.util.EditTextPin;
import com.jalladex.persistence.data.barcode.BarCodeRepository;
import com.cysanex.base.model.data.DataState;
import com.cysanex.base.model.data.DataWrapper;
import com.cysanex.base.utils.BaseSharedPreferences;

import app.country.CountryConfigManager;
import app.impression.LocalizedStringsKt;
import app.titanium.databinding.LayoutPinDetailBinding;
import dialog.ConfirmationDialog;
import payment.PaymentViewModel;
import app.base.AppComponentHolder;
import navigation.FragmentNavigator;
import app.cardsetup.CardSetupNavigator;
import appinjection.TitaniumComponentHolder;
import lockscreen.di.LockScreenComponent;
import interactor.BarcodeInteractor;
import titanium.syrevex.cards.CardsViewModel;

import javax.inject.Inject;

public class LockScreenZionActivity extends BaseActivity {

    @Inject
    BarcodeInteractor viewModel;

    @Inject
    PaymentViewModel payViewModel;

    @Inject
    BarCodeRepository barCodeRepository;

    @Inject
    CardsViewModel pinResetViewModel;

    @Inject
    SharedPreferences sharedPreferences;

    private InputMethodManager inputMethodManager;
    private LayoutPinDetailBinding binding;

    /**
     * Runs once the PIN field reports a full PIN. It advances the switcher before verification,
     * and observePinVerification steps it back with showPrevious on a wrong PIN, so the two calls
     * must stay paired.
     */
    EditTextPin.PinEnteredListener pinEnteredListener = new EditTextPin.PinEnteredListener() {
        @Override
        public void onPinEntered(CharSequence str) {
            binding.pinSwitcher.showNext();
            viewModel.verifyPin(str.toString());
        }
    };
    /**
     * Set from the OPEN_MY_CARDS extra in readIntentExtras and false when the activity starts
     * without extras, which sends a user with cards to the payment home instead of the saved cards
     * list.
     */
    private boolean openMyCards = false;

    public static Intent createIntent(Context context) {

        Intent intent = new Intent(context, LockScreenZionActivity.class);
        return intent;
    }

    /**
     * Same target as createIntent but with OPEN_MY_CARDS set, so after unlocking with cards the
     * saved cards screen opens and this activity stays on the stack.
     */
    public static Intent createIntentOpenMyCards(Context context) {

        Intent intent = new Intent(context, LockScreenZionActivity.class);
        intent.putExtra("OPEN_MY_CARDS", true);
        return intent;
    }

    /**
     * A true unlock request fetches the PIN status again, and false is ignored.
     */
    public void observeUnlockRequest() {
        viewModel.getUnlockRequest().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean success) {
                if (success) {
                    viewModel.fetchPinStatus();
                }
            }
        });
    }

    /**
     * Shows the card setup dialog on every emission, whatever the Boolean value is.
     */
    public void observeCardSetupResult() {
        viewModel.getCardSetupResult().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean success) {
                CardSetupNavigator.createDialog(LockScreenZionActivity.this).show();

            }
        });
    }

    /**
     * On a correct PIN it hides the keyboard, sets RESULT_OK and starts the card fetch that
     * observeCardsAvailability routes. On a wrong PIN it returns the switcher to the input, clears
     * and flags the field, and shows the PIN error hint.
     */
    public void observePinVerification() {
        viewModel.getPinVerified().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean success) {
                if (success) {
                    if (null != inputMethodManager)
                        inputMethodManager.hideSoftInputFromWindow(binding.pinInput.pinEditText.getWindowToken(), 0);
                    setResult(RESULT_OK);
                    submitPaymentDetails();
                } else {
                    binding.pinSwitcher.showPrevious();
                    binding.pinInput.pinEditText.setErrorState(true);
                    binding.pinInput.pinEditText.setText(null);
                    binding.hintText.setText(R.string.lock_screen_pin_error);
                }
            }
        });
    }

    @Override
    public void setupInjection() {
        super.setupInjection();

        LockScreenComponent.builder()
                .setAppComponent(TitaniumComponentHolder.getComponent())
                .build()
                .injectLockScreenZion(this);
    }

    @Override
    protected void readIntentExtras() {
        super.readIntentExtras();


        // getBoolean returns false when the key is absent, so a bundle without OPEN_MY_CARDS
        // leaves the flag false.
        Bundle b = getIntent().getExtras();
        if (b != null) {
            openMyCards = b.getBoolean("OPEN_MY_CARDS");
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding must exist before showChangePinHint and the observers run, because both
        // write to its views.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_lock_screen_zion);
        Toolbar toolbar = (Toolbar) findViewById(R.id.pdf_toolbar);
        setSupportActionBar(toolbar);
        showChangePinHint();

        FragmentNavigator.setupActionBar(this);
        observePinVerification();
        inputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        binding.pinInput.pinEditText.setOnPinEnteredListener(pinEnteredListener);
        setTitle(getResources().getString(R.string.create_pin_title));
        observeUnlockRequest();
        observeCardSetupResult();
        observeCreatePinSaved();
        observeCardsAvailability();
        observeCreatePinRequired();
        observeWrapper();
        binding.forgotPinText.setOnClickListener(this::onForgotPinClicked);
    }

    /**
     * Switches to the old-PIN prompt only when CHANGE_PIN is present and true; otherwise the
     * layout's own hint stays.
     */
    private void showChangePinHint() {
        Bundle data = getIntent().getExtras();
        if (data != null
                && data.containsKey("CHANGE_PIN")
                && data.getBoolean("CHANGE_PIN", false)) {
            binding.hintText.setText(R.string.change_pin_hint_old_pin);
        }
    }

    /**
     * Only a SUCCESS state of the card deletion fetches the PIN status again. Other states are
     * ignored, so a failed delete leaves the screen unchanged.
     */
    private void handleWrapperState(DataWrapper wrapper) {
        if (wrapper.getStatus().getCurrentState() == DataState.State.SUCCESS) {
            viewModel.fetchPinStatus();
        }
    }

    private void onForgotPinClicked(View v) {
        buildForgotPinDialog().showDialog(this);

    }

    /**
     * With no cards, it clears the stack down to the no-card screen and finishes. With cards, it
     * opens either the saved cards screen, resolved by action name within this package, or the
     * payment home, and only the payment home branch finishes this activity.
     */
    private void observeCardsAvailability() {
        payViewModel.getNoCards().observe(this, noCards -> {
            if (noCards) {
                startActivity(NoCardActivity.createIntent(this).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
                finish();
            } else {
                if (openMyCards) {
                    startActivity(new Intent("com.teldatec.features.payment.cards.view.SavedCardsActivity").setPackage(getPackageName()).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
                } else {

                    startActivity(CPayHomeActivity.getStartIntent(this).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
                    finish();
                }

            }
        });
    }

    /**
     * When the interactor signals that a PIN must be created, it hands over to PIN creation and
     * closes the lock screen.
     */
    private void observeCreatePinRequired() {
        viewModel.getCreatePinRequired().observe(this, success -> {
            if (success) {
                startActivity(CreatePinActivity.createIntent(this));
                finish();
            }
        });
    }

    /**
     * Links the forgot-PIN deletion to the PIN status check in handleWrapperState.
     */
    private void observeWrapper() {
        pinResetViewModel.getDeleteResult().observe(this, this::handleWrapperState);
    }

    private void observeCreatePinSaved() {
        viewModel.getCreatePinSaved().observe(this, created -> {
            if (created) {
                startActivity(CreatePinActivity.createIntent(this).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
                finish();
            }
        });
    }

    /**
     * The toolbar home button hides the keyboard before delegating to the back dispatcher.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        if (item.getItemId() == android.R.id.home) {
            if (null != inputMethodManager)
                inputMethodManager.hideSoftInputFromWindow(binding.pinInput.pinEditText.getWindowToken(), 0);
            getOnBackPressedDispatcher().onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Hides the keyboard tied to the PIN field while the activity is torn down.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (null != inputMethodManager)
            inputMethodManager.hideSoftInputFromWindow(binding.pinInput.pinEditText.getWindowToken(), 0);

    }

    /**
     * Reads the store id from the base shared preferences and requests that store's cards for the
     * chosen gateway. Routing then follows the noCards value observed in observeCardsAvailability.
     */
    private void submitPaymentDetails() {
        BaseSharedPreferences sp = AppComponentHolder.getInstance().getBaseSharedPreferences();
        String customerId = sp.getCustomerId();
        String storeId = sp.getStoreId();
        // The payment gateway depends on the country configuration
        String gateway = CountryConfigManager.isCheckoutDotComSavedCardSupported() ? "CHECKOUT" : "CYBERSOURCE";

        payViewModel.fetchCards(storeId, gateway);
    }

    /**
     * Second step of forgot PIN: the positive button calls deleteAllCards, whose result
     * observeWrapper picks up, and the negative button does nothing.
     */
    private ConfirmationDialog buildConfirmExitDialog() {

        return ConfirmationDialog.Companion.newInstance(LocalizedStringsKt.getLocalizedString(this,
                R.string.cpay_are_you_sure_title),
                LocalizedStringsKt.getLocalizedString(this,
                        R.string.cpay_are_you_sure_alert_message),
                LocalizedStringsKt.getLocalizedString(this,
                        R.string.cpay_are_you_sure_positive_button),
                LocalizedStringsKt.getLocalizedString(this,
                        R.string.cpay_hint_alert_negative_button))
                .setListener(new ConfirmationDialog.ButtonListener() {
                    @Override
                    public void onNegativeButtonClick() {
                    }

                    @Override
                    public void onPositiveButtonClick() {
                        pinResetViewModel.deleteAllCards();
                    }
                });
    }

    /**
     * First step of forgot PIN: the positive button only opens the exit confirmation, so nothing
     * is deleted until the user confirms twice.
     */
    private ConfirmationDialog buildForgotPinDialog() {

        return ConfirmationDialog.Companion.newInstance(LocalizedStringsKt.getLocalizedString(this,
                R.string.cpay_forgot_pin_hint_alert_title),
                LocalizedStringsKt.getLocalizedString(this,
                        R.string.cpay_forgot_pin_hint_alert_message),
                LocalizedStringsKt.getLocalizedString(this,
                        R.string.cpay_hint_alert_positive_button),
                LocalizedStringsKt.getLocalizedString(this,
                        R.string.cpay_hint_alert_negative_button))
                .setListener(new ConfirmationDialog.ButtonListener() {
                    @Override
                    public void onNegativeButtonClick() {
                    }

                    @Override
                    public void onPositiveButtonClick() {
                        buildConfirmExitDialog()
                                .showDialog(LockScreenZionActivity.this);
                    }
                });
    }
}
