/*
 * Creates a payment PIN in two entries: the first is stored and the second must equal it before
 * UpdatePinViewModel sends it. A failed match or a failed request clears the field and restarts at
 * the first entry. On success, a rotate-then-zoom animation plays. When it ends, saved cards are
 * fetched after a delay, and the card observer opens either the saved-cards screen or the payment
 * home. The PIN listener and the result observer share the enteredPins array and the pinStep
 * counter.
 */
package com.jalladex.carrefouruae.titaniumfeatures.feature.syrevex.updatepin;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;

import com.jalladex.carrefouruae.titaniumfeatures.R;
import com.jalladex.carrefouruae.titaniumfeatures.feature.base.BaseActivity;
import com.jalladex.carrefouruae.titaniumfeatures.feature.syrevex.payinstore.CPayHomeActivity;
import com.jalladex.carrefouruae.titaniumfeatures.util.EditTextPin;
import com.cysanex.base.utils.BaseSharedPreferences;

import app.base.AppComponentHolder;
import payment.PaymentViewModel;
import app.country.CountryConfigManager;
import app.titanium.databinding.PinSwitcherBinding;
import component.PaymentComponent;
import app.logging.Logger2;
import modules.PaymentModule;
import navigation.FragmentNavigator;

import javax.inject.Inject;

public class CreatePinActivity extends BaseActivity {

    private PinSwitcherBinding binding;
    @Inject
    UpdatePinViewModel viewModel;

    @Inject
    PaymentViewModel paymentViewModel;

    @Inject
    SharedPreferences preferences;

    private InputMethodManager inputMethodManager;
    /**
     * Slot 0 holds the first entry and slot 1 holds the confirmation. Both are overwritten on the
     * next attempt rather than cleared.
     */
    private String[] enteredPins = new String[2];
    /**
     * Index of the next slot to fill. It is 0 or 1 while entering and 2 after a confirmation has
     * been sent. It goes back to 0 on a mismatch or a failed result.
     */
    private int pinStep = 0;

    EditTextPin.PinEnteredListener pinListener = new EditTextPin.PinEnteredListener() {
        @Override
        public void onPinEntered(CharSequence pinNumber) {
            handlePinInput(pinNumber.toString());
        }
    };

    /**
     * Runs only once both slots are filled. For example, "1234" and "1243" differ, so the step
     * resets to 0 and the field is cleared with the error state. Equal strings clear focus and
     * send slot 0 to the view model.
     */
    private void verifyPinsMatch() {
        if (enteredPins[0].equals(enteredPins[1])) {
            binding.pinLayout.pinEditText.setErrorState(false);
            binding.pinLayout.pinEditText.clearFocus();
            viewModel.updatePin(enteredPins[0]);
        } else {
            pinStep = 0;
            binding.pinLayout.pinEditText.setErrorState(true);
            binding.pinLayout.pinEditText.setText(null);
            binding.messageText.setText(R.string.pin_match_error);
        }
    }

    private void submitPaymentDetails() {
        // The no-argument Handler posts to the current thread's looper. Here that is the thread
        // running the zoom animation's end callback.
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                BaseSharedPreferences basePreferences = AppComponentHolder.get().getSharedPreferences();
                String token = basePreferences.getSessionToken();
                String customerId = basePreferences.getCustomerId();
                // The country configuration flag picks the gateway name passed with the store id.
                // The fetched result arrives through getNoCards, which observeCardsState watches.
                String gateway = CountryConfigManager.isCheckoutDotComSavedCardSupported() ? "CHECKOUT" : "CYBERSOURCE";
                paymentViewModel.fetchCards(basePreferences.getStoreId(), gateway);
            }
        }, 1100);
    }

    public static Intent createIntent(Context context) {
        return new Intent(context, CreatePinActivity.class);
    }

    // First entry stores the PIN, second entry confirms it
    private void handlePinInput(String pinNumber) {
        // Worked trace: entering "1234" stores it in slot 0, shows the repeat prompt, sets the
        // step to 1 and clears the field. Entering "1234" again stores it in slot 1, sets the step
        // to 2 and runs the match check. An entry arriving while the step is 2 is not stored and
        // only resets the step to 0.
        switch (pinStep) {
            case 0:
                enteredPins[pinStep] = pinNumber;
                binding.messageText.setText(getResources().getText(R.string.repeat_pin));
                pinStep++;
                binding.pinLayout.pinEditText.setText(null);
                binding.pinLayout.pinEditText.setErrorState(false);
                break;
            case 1:
                enteredPins[pinStep] = pinNumber;
                pinStep++;
                verifyPinsMatch();
                break;
            default:
                pinStep = 0;
        }
    }

    private void observeCardsState() {
        // True starts the saved-cards activity by action name, limited to this app's package, with
        // the launchAddCard extra. False or null opens the payment home. Both branches finish this
        // screen.
        paymentViewModel.getNoCards().observe(this, noCards -> {
            if (noCards != null && Boolean.TRUE.equals(noCards)) {
                Logger2.logMessage("No Cards");
                // setFlags replaces all intent flags with CLEAR_TOP instead of adding to them.
                startActivity(new Intent("com.teldatec.features.payment.cards.view.SavedCardsActivity")
                        .setPackage(getPackageName())
                        .setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                        .putExtra("launchAddCard", true)
                );
                finish();
            } else {
                Logger2.logMessage("there is cards");
                startActivity(CPayHomeActivity.getStartIntent(getApplicationContext())
                        .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
                finish();
            }
        });
    }

    @Override
    public void injectDependencies() {
        super.injectDependencies();
        // Builds a new payment component on each call and injects this activity's @Inject fields
        // from it.
        PaymentComponent.builder()
                .paymentModule(PaymentModule.create())
                .build().inject(this);
    }

    @Override
    public void initViews() {
        super.initViews();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_create_pin);
        Toolbar toolbar = findViewById(R.id.pdf_toolbar);
        setSupportActionBar(toolbar);
        FragmentNavigator.setupActionBar(this);
        setTitle(R.string.create_pin_title);
        // LiveData delivers any value it already holds to a new observer once this activity is
        // started, so a stored result can trigger its branch right away.
        observePinCreation();
        inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // PIN entry begins only after this listener is attached. Before that, handlePinInput is
        // never called.
        binding.pinLayout.pinEditText.setOnPinEnteredListener(pinListener);
        observeCardsState();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Hides the soft keyboard attached to the PIN field's window as the screen is torn down.
        if (inputMethodManager != null) {
            inputMethodManager.hideSoftInputFromWindow(binding.pinLayout.pinEditText.getWindowToken(), 0);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            if (inputMethodManager != null) {
                inputMethodManager.hideSoftInputFromWindow(binding.pinLayout.pinEditText.getWindowToken(), 0);
            }
            getOnBackPressedDispatcher().onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Switches the content view to its next child and shows the progress container. It then
     * rotates the progress circle and, when the rotation ends, sets the zoom animation on the
     * check image. The zoom's end shows the success text and starts the delayed card fetch, so the
     * fetch waits for both animations.
     */
    public void playSuccessAnimation() {
        binding.contentSwitcher.showNext();
        binding.headerLayout.progressContainer.setVisibility(View.VISIBLE);
        Animation rotation = AnimationUtils.loadAnimation(CreatePinActivity.this, R.anim.rotate_pin_circle);
        final Animation zoom = AnimationUtils.loadAnimation(CreatePinActivity.this, R.anim.zoom_pin_check);
        // A repeat count of zero makes the zoom play once, so its end callback, and with it the
        // card fetch, runs once per animation.
        zoom.setRepeatCount(0);
        binding.headerLayout.progressCircle.setAnimation(rotation);

        if (inputMethodManager != null) {
            inputMethodManager.hideSoftInputFromWindow(binding.pinLayout.pinEditText.getWindowToken(), 0);
        }

        rotation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationEnd(Animation animation) {
                binding.headerLayout.checkImage.setAnimation(zoom);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }

            @Override
            public void onAnimationStart(Animation animation) {
                // The message and check stay hidden during the rotation until the zoom's start
                // makes the check visible again.
                binding.messageText.setVisibility(View.INVISIBLE);
                binding.headerLayout.checkImage.setVisibility(View.INVISIBLE);
            }
        });

        zoom.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationEnd(Animation animation) {
                binding.messageText.setVisibility(View.VISIBLE);
                binding.messageText.setText(getResources().getText(R.string.pin_created_success));
                submitPaymentDetails();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }

            @Override
            public void onAnimationStart(Animation animation) {
                binding.headerLayout.checkImage.setVisibility(View.VISIBLE);
            }
        });
        rotation.start();
    }

    public void observePinCreation() {
        // A false value, whether from a false response or a request error, resets the step and
        // shows the same error text as a mismatch.
        viewModel.getPinResult().observe(this, it -> {
            if (it) {
                Logger2.logResult("created");
                playSuccessAnimation();
            } else {
                Logger2.logResult("api error");
                pinStep = 0;
                binding.pinLayout.pinEditText.setErrorState(true);
                binding.pinLayout.pinEditText.setText(null);
                binding.messageText.setText(R.string.pin_match_error);
            }
        });
    }

}
