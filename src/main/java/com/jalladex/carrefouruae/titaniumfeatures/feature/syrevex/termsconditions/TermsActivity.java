/*
 * Shows terms and conditions in a WebView whose address comes from the "TERMS_URL" extra, with the
 * "VIEW_ONLY" extra choosing one of two layouts. In view-only mode it shows the action bar with a
 * title and hides the terms text and the button bar. Otherwise it hides the action bar, shows the
 * terms text and buttons, and watches the payment view model's PIN-created flag to move on to the
 * lock screen or to PIN creation. Decline closes the screen.
 */
package com.jalladex.carrefouruae.titaniumfeatures.feature.syrevex.termsconditions;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;

import com.jalladex.carrefouruae.titaniumfeatures.R;
import com.jalladex.carrefouruae.titaniumfeatures.feature.base.BaseActivity;
import com.jalladex.carrefouruae.titaniumfeatures.feature.syrevex.lockscreenzion.LockScreenZionActivity;
import com.jalladex.carrefouruae.titaniumfeatures.feature.syrevex.updatepin.CreatePinActivity;

import app.titanium.databinding.TermsBinding;
import cpay.MainCPViewModel;
import navigation.FragmentNavigator;

import javax.inject.Inject;

public class TermsActivity extends BaseActivity {
    private TermsBinding binding;
    @Inject
    MainCPViewModel viewModel;

    private void bindClickListeners() {
        binding.buttonDecline.setOnClickListener(this::onCloseClick);
        binding.buttonAccept.setOnClickListener(this::onNoOpClick);
    }

    /**
     * Only the non-view-only branch registers the navigation observer, so a view-only screen never
     * moves on to the PIN screens on its own.
     */
    private void applyViewOnlyMode(boolean isViewOnly) {
        if (isViewOnly) {
            binding.textViewTerms.setVisibility(View.GONE);
            FragmentNavigator.setupActionBar(this);
            setTitle(R.string.carrefour_pay_terms);
        } else {
            if (getSupportActionBar() != null)
                getSupportActionBar().hide();
            binding.textViewTerms.setVisibility(View.VISIBLE);
            observeNavigation();
        }
    }

    private void updateBottomBarVisibility(boolean isViewOnly) {
        if (isViewOnly)
            binding.frameLayoutButtons.setVisibility(View.GONE);
        else
            binding.frameLayoutButtons.setVisibility(View.VISIBLE);
    }

    private void onCloseClick(View view) {
        finish();
    }

    private void onNoOpClick(View view) {
        // no-op
    }

    /**
     * Each emitted value starts one of the two screens with CLEAR_TOP and then finishes this
     * activity. For example, true opens the lock screen and false opens PIN creation.
     */
    private void observeNavigation() {
        viewModel.isPinCreated().observe(this, isCreated -> {
            if (isCreated)
                startActivity(LockScreenZionActivity.createIntent(getApplicationContext())
                        .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
            else
                startActivity(CreatePinActivity.createIntent(getApplicationContext())
                        .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
            finish();
        });
    }

    @Override
    public void injectDependencies() {
        super.injectDependencies();
        // Assigns the view model from the component holder after the base injection has run, so
        // the field is set here even if nothing else fills the @Inject field.
        viewModel = appinjection.TitaniumComponentHolder.getComponent().getMainCPViewModel();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_terms);
        Toolbar toolbar = findViewById(R.id.pdf_toolbar);
        setSupportActionBar(toolbar);
        Bundle bundle = getIntent().getExtras();
        // Without extras, neither mode is applied and no URL is loaded. The terms text and buttons
        // keep their layout defaults, and navigation is never observed.
        if (bundle != null) {
            updateBottomBarVisibility(bundle.getBoolean("VIEW_ONLY"));
            applyViewOnlyMode(bundle.getBoolean("VIEW_ONLY"));
            binding.webViewTerms.loadUrl(bundle.getString("TERMS_URL"));
        }
        bindClickListeners();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // Sends the toolbar home arrow through the back dispatcher so it behaves like the
            // system back action.
            getOnBackPressedDispatcher().onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
