/*
 * Screen that only inflates the warranty terms-and-conditions layout and puts a back button on the
 * toolbar. It reports no action item, logs no screen-open event, and turns up-navigation into a
 * back press.
 */
package com.jalladex.carrefouruae.feature.product.termandcondition.view.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.jalladex.carrefouruae.R;
import com.jalladex.carrefouruae.app.base.BaseActivity;

public class WarrantyTermsAndConditionsActivity extends BaseActivity {
    @Override
    protected int getActionItemId() {
        return 0;
    }

    @Override
    protected void setupToolbar(Toolbar toolbar, TextView titleTextView) {
        enableBackButtonToToolbar();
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
        setContentView(R.layout.activity_warranty_terms_and_conditions);
        resetToolbar();

    }


    @Override
    public boolean onSupportNavigateUp() {
        // The keyboard is hidden only when some view holds focus; the back press then goes through
        // the dispatcher, and returning true marks the up event as handled.
        View view = getCurrentFocus();
        if (view != null) {
            hideKeyboard();
        }
        getOnBackPressedDispatcher().onBackPressed();
        return true;
    }

}
