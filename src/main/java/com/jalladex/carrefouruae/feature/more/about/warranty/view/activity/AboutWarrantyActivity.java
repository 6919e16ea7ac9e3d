/*
 * Shows the warranty information screen and opens the warranty terms screen when its
 * terms-and-conditions text is tapped. The toolbar hides its title, search is off, and up
 * navigation hides any open keyboard before going back.
 */
package com.jalladex.carrefouruae.feature.more.about.warranty.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.jalladex.carrefouruae.R;
import com.jalladex.carrefouruae.app.base.BaseActivity;
import com.jalladex.carrefouruae.feature.product.termandcondition.view.activity.WarrantyTermsAndConditionsActivity;
import app.deeplink.AppUtils;

public class AboutWarrantyActivity extends BaseActivity {

    private void openWarrantyTerms(android.view.View view) {
        startActivity(new Intent(this, WarrantyTermsAndConditionsActivity.class));
    }

    @Override
    protected void setupToolbar(Toolbar toolbar, TextView titleView) {
        resetToolbar();
        getSupportActionBar().setDisplayShowTitleEnabled(false);
    }

    public boolean isSearchEnabled() {
        return false;
    }

    @Override
    public void logScreenOpenEvent() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before findViewById, or the lookup below returns null and the
        // cast call fails.
        setContentView(R.layout.activity_about_warranty);
        ((TextView) findViewById(R.id.about_warranty_terms_and_conditions_text))
                .setOnClickListener(this::openWarrantyTerms);
    }

    @Override
    protected int getMenuResId() {
        return 0;
    }

    @Override
    public boolean onSupportNavigateUp() {
        View v = getCurrentFocus();
        // The keyboard is hidden through the focused view, so this step is skipped when nothing
        // has focus.
        if (v != null) {
            AppUtils.hideKeyboard(v);
        }
        getOnBackPressedDispatcher().onBackPressed();
        // True reports the up press as handled.
        return true;
    }
}
