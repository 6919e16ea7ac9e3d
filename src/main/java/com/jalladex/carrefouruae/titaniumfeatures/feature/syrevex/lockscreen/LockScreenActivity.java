/*
 * PIN entry screen that checks a typed PIN through the injected BarcodeInteractor. When the PIN
 * input reports a complete PIN, the switcher moves to its next child and verifyPin is called. The
 * getPinResult LiveData then decides the outcome. True hides the keyboard, sets RESULT_OK and
 * finishes. False flips the switcher back, marks the input as in error, clears it and shows an
 * error hint. The keyboard is also hidden on up navigation and on destroy.
 */
package com.jalladex.carrefouruae.titaniumfeatures.feature.syrevex.lockscreen;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.inputmethod.InputMethodManager;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Observer;

import com.jalladex.carrefouruae.titaniumfeatures.R;
import com.jalladex.carrefouruae.titaniumfeatures.feature.base.BaseActivity;
import com.jalladex.carrefouruae.titaniumfeatures.util.EditTextPin;

import appinjection.TitaniumComponentHolder;
import app.titanium.databinding.LayoutPinBinding;
import lockscreen.di.LockScreenComponent;
import interactor.BarcodeInteractor;
import navigation.FragmentNavigator;

import javax.inject.Inject;

public class LockScreenActivity extends BaseActivity {

    @Inject
    BarcodeInteractor viewModel;
    private LayoutPinBinding binding;
    private InputMethodManager inputMethodManager;

    public static Intent createIntent(Context ctx) {
        return new Intent(ctx, LockScreenActivity.class);
    }

    /**
     * Shows the old-PIN hint when the screen is opened to change the PIN.
     */
    private void showOldPinHint() {
        Bundle extras = getIntent().getExtras();
        // The hint changes only when CHANGE_PIN is present and true; a missing extra or a false
        // value keeps the layout's default hint.
        if (extras != null && extras.containsKey("CHANGE_PIN")) {
            if (extras.getBoolean("CHANGE_PIN", false)) {
                binding.hintText.setText(R.string.change_pin_hint_old_pin);
            }
        }
    }

    /**
     * Field initializer runs before onCreate, but binding is read only when a PIN arrives, by
     * which time onCreate has set it.
     */
    EditTextPin.PinEnteredListener pinListener = new EditTextPin.PinEnteredListener() {
        @Override
        public void onPinEntered(CharSequence pin) {
            // showNext here is paired with showPrevious in the failure branch, so a rejected PIN
            // returns the switcher to the input.
            binding.pinSwitcher.showNext();
            viewModel.verifyPin(pin.toString());
        }
    };

    @Override
    public void injectDependencies() {
        super.injectDependencies();
        // Builds a new LockScreenComponent from the shared app component on every injection.
        LockScreenComponent.builder().setAppComponent(TitaniumComponentHolder.getComponent()).build().injectLockScreen(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil
                .setContentView(this,
                        R.layout.activity_lock_screen);
        setSupportActionBar((Toolbar) findViewById(R.id.pdf_toolbar));

        // Runs after the binding exists because it writes to hintText.
        showOldPinHint();
        FragmentNavigator.setupActionBar(this);
        observeResult();
        inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        binding.pinInput.pinEditText.setOnPinEnteredListener(pinListener);
        // The title is always the change-PIN title, whatever the CHANGE_PIN extra says.
        setTitle(getResources().getString(R.string.change_pin_title));

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (inputMethodManager != null) {
            // Hides the keyboard tied to the PIN field's window so it does not stay open after the
            // screen is gone.
            inputMethodManager.hideSoftInputFromWindow(binding.pinInput.pinEditText.getWindowToken(), 0);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            if (inputMethodManager != null) {
                inputMethodManager.hideSoftInputFromWindow(binding.pinInput.pinEditText.getWindowToken(), 0);
            }
            // Routes the up button through the back dispatcher, so registered back callbacks still
            // apply.
            getOnBackPressedDispatcher().onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    public void observeResult() {
        viewModel.getPinResult().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean result) {
                // The Boolean is unboxed here, so a null value would throw.
                if (result) {
                    if (inputMethodManager != null) {
                        inputMethodManager.hideSoftInputFromWindow(binding.pinInput.pinEditText.getWindowToken(), 0);
                    }
                    setResult(RESULT_OK);
                    finish();
                } else {
                    binding.pinSwitcher.showPrevious();
                    binding.pinInput.pinEditText.setErrorState(true);
                    // Clearing the text lets the user type a fresh PIN, which triggers the
                    // listener again.
                    binding.pinInput.pinEditText.setText(null);
                    binding.hintText.setText(R.string.lock_screen_pin_error);
                }
            }
        });
    }
}
