/*
 * Shows a web page (by default the terms and conditions) in a WebView under a toolbar with an up
 * button, logging a screen view for analytics. onCreate picks the URL from intent extras and
 * country config, then setupWebView configures the WebView and loads that URL. TermsWebViewClient
 * keeps link navigation inside the same WebView and shows the loading spinner when a page starts,
 * hiding it when the page finishes. The toolbar title comes from the "title" extra when present.
 */
package com.jalladex.carrefouruae.feature.termsandcondition.view.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.inputmethod.InputMethodManager;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import app.analytics.tracker.AnalyticsTracker;
import app.country.CountryConfigManager;

import com.jalladex.carrefouruae.R;
import com.jalladex.carrefouruae.app.base.BaseActivity;

import app.logging.Logger;
import utils.DimensionUtils;

public class TermsAndConditionsActivity extends BaseActivity {


    /**
     * Assigned in onCreate before setupWebView runs; both setupWebView and TermsWebViewClient read
     * it, so it must be set before either is used.
     */
    private WebView webView;
    String webUrl;

    @Override
    protected int getMenuResId() {
        return 0;
    }

    @Override
    protected void setupToolbar(Toolbar toolbar, TextView txtTitle) {
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }
        // Get the title passed in the intent
        if (getIntent().getExtras() != null && getIntent().getExtras().getString("title") != null) {
            //Set title of toolbar
            setToolbarTitle(getIntent().getExtras().getString("title"));
        } else {
            // Used when there are no extras at all or no "title" string among them.
            setToolbarTitle(getString(R.string.activity_title_terms_and_conditions));
        }
    }

    @Override
    public boolean isToolbarCollapsible() {
        return false;
    }

    @Override
    public void logScreenOpenEvent() {
        AnalyticsTracker.INSTANCE.trackScreen(this, "/my_account/terms_and_conditions", false);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_terms_and_conditions);
        webView = findViewById(R.id.terms_web_view);
        // The URL is chosen in order of rising precedence: "isShare" picks the share-rewards terms
        // over the country terms link, a "url" extra replaces either, and "ReturnPolicies" wins
        // over all. For example, isShare=true with url="X" loads X, but adding ReturnPolicies=true
        // loads the returns policy URL instead.
        if (null != getIntent() && getIntent().getBooleanExtra("isShare", false)){
            webUrl = CountryConfigManager.getShareRewardsTermsUrl();
        }
        else{
            webUrl = CountryConfigManager.getTermsAndConditionsLink(this);
        }

        if (getIntent().getExtras()!= null && getIntent().getExtras().getString("url") != null){
            webUrl = getIntent().getExtras().getString("url");
        }

        // Checked last, so a true "ReturnPolicies" flag discards any URL picked above.
        if (getIntent().getExtras()!= null && getIntent().getBooleanExtra("ReturnPolicies", false)){
            webUrl = CountryConfigManager.getReturnsPolicyUrl(this);
        }

        // Concatenating with an empty string means a null URL is logged as the text "null".
        Logger.log(webUrl + "");
        // Must come after the URL choice, because setupWebView loads whatever webUrl holds at that
        // moment.
        setupWebView();
    }

    @Override
    public boolean onSupportNavigateUp() {
        // Hides the soft keyboard only when some view has focus, since that view's window token is
        // needed; then back is dispatched, and true marks the up action as handled.
        if (getCurrentFocus() != null) {
            InputMethodManager inputManager = (InputMethodManager) getSystemService(
                    Context.INPUT_METHOD_SERVICE);
            inputManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
        }
        getOnBackPressedDispatcher().onBackPressed();
        return true;
    }


    /**
     * Initialize and configure Terms and conditions web view
     */
    @SuppressLint("SetJavaScriptEnabled")
    private void setupWebView() {
        //Show loading spinner until page load is completed
        showLoading();
        //Set web view client to intercept loading start and finish
        webView.setWebViewClient(new TermsWebViewClient());
        // JavaScript and DOM storage are on so script-driven pages render, while all three kinds
        // of file access are turned off for this WebView.
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setAllowFileAccess(false);
        webSettings.setAllowFileAccessFromFileURLs(false);
        webSettings.setAllowUniversalAccessFromFileURLs(false);
        DimensionUtils.applyToWebView(webView);
        webView.getSettings().setDomStorageEnabled(true);
        // The spinner shown above covers the gap until onPageStarted fires and calls showLoading
        // again.
        webView.loadUrl(webUrl);
    }

    /**
     * Customized {@link  WebViewClient} that hides the spinner when loading page is finished
     */
    private class TermsWebViewClient extends WebViewClient {

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            // Loads every link target in this same WebView and returns true to say the request is
            // handled here, so navigation stays inside the screen; each such load fires its own
            // onPageStarted and onPageFinished pair.
            webView.loadUrl(request.getUrl().toString());
            return true;
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            //Show loading spinner
            showLoading();
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            // Runs once per finished load, including pages reached by following links, so the
            // spinner goes away after each navigation.
            super.onPageFinished(view, url);
            //Hide loading spinner
            hideLoading();
        }
    }
}
