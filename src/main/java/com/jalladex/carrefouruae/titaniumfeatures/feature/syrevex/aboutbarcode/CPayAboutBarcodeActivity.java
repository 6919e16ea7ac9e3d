/*
 * Screen that shows a web page whose URL comes from the injected BarCodeViewModel. onCreate
 * inflates the layout, sizes the web view, and registers an observer on the URL state before
 * asking the view model to fetch. It then styles the title and icons according to a feature
 * toggle. Each state update drives the content container: LOADING shows the spinner, SUCCESS loads
 * the URL into the web view, and ERROR shows a snackbar plus the error view.
 */
package com.jalladex.carrefouruae.titaniumfeatures.feature.syrevex.aboutbarcode;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Observer;

import com.jalladex.carrefouruae.titaniumfeatures.R;
import com.jalladex.carrefouruae.titaniumfeatures.feature.base.BaseActivity;
import com.jalladex.carrefouruae.titaniumfeatures.feature.base.mvvm.Resource2;
import com.cysanex.base.feature.featuretoggle.FeatureToggleHelperImp;

import app.barcode.viewmodel.BarCodeViewModel;
import app.titanium.databinding.AboutBarcodesBinding;
import app.logging.Logger2;
import uiutils.BindingAdapters;
import utils.DimensionUtils;
import appinjection.TitaniumComponentHolder;
import com.cysanex.base.utils.AlertDialogUtils;

import javax.inject.Inject;

public class CPayAboutBarcodeActivity extends BaseActivity {

    @Inject
    BarCodeViewModel viewModel;
    private AboutBarcodesBinding binding;

    public static Intent createIntent(Context context) {
        return new Intent(context, CPayAboutBarcodeActivity.class);
    }

    @Override
    public void injectDependencies() {
        super.injectDependencies();
        // Fills the @Inject viewModel field; it must run before onCreate uses viewModel.
        TitaniumComponentHolder.getComponent().injectAboutBarcode(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(
                this,
                R.layout.activity_about_barcode);

        DimensionUtils.applyToWebView(binding.aboutWebView);

        // Registered before the fetch is triggered; LiveData starts delivering once the activity
        // is started and hands over the latest value.
        observeState();
        viewModel.fetchAboutUrl();
        // The same toggle value is applied to the title, back button and right icon so the three
        // stay consistent.
        boolean isNewJourney = FeatureToggleHelperImp.INSTANCE.isNewCarrefourNowJourneySupported();
        BindingAdapters.applyTitleStyle(binding.titleText, isNewJourney);
        BindingAdapters.applyIconStyle(binding.backButton, isNewJourney);

        BindingAdapters.applyIconStyle(binding.rightIcon, isNewJourney);
    }

    private void renderState(Resource2<String> state) {
        // No default branch, so a state with any other status, including null, is not handled
        // here; a null status throws.
        switch (state.getStatus()) {
            case LOADING:
                showLoading();
                break;

            case SUCCESS:
                showContent(state.getData());
                break;
            case ERROR:
                showError(state.getMessage());
                break;
        }
    }

    private void showError(String message) {
        // The snackbar shows the state's message as given, which may be null if the error was
        // built with errorWithCode.
        AlertDialogUtils.showSnackbar(this, message, null, null, 0);
        binding.contentContainer.showError();
    }

    private void showContent(String data) {
        // Both overlays are cleared before loading so the web view is visible whether it came from
        // loading or error.
        binding.contentContainer.hideLoading();
        binding.contentContainer.hideError();
        Logger2.log(data);
        binding.aboutWebView.loadUrl(data);
    }

    private void observeState() {
        viewModel.getAboutUrlLiveDataState().observe(this, new Observer<Resource2<String>>() {
            @Override
            public void onChanged(Resource2<String> cpayBarcodeState) {
                // Null emissions are ignored, so the screen keeps its last rendered state.
                if (cpayBarcodeState != null) {
                    renderState(cpayBarcodeState);
                }
            }
        });
    }

    private void showLoading() {
        // Clearing the error first lets a retry after a failure show only the spinner.
        binding.contentContainer.hideError();
        binding.contentContainer.showLoading();
    }
}
