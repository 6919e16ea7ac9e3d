/*
 * Shows a web page whose URL and toolbar title come from the starting intent's extras. onCreate
 * sets the layout and then configures the WebView, in that order. A nested client keeps every link
 * inside the same WebView and toggles the base activity's progress indicator around each page
 * load. Up navigation hides the soft keyboard and then behaves like Back.
 */
package com.jalladex.carrefouruae.feature.productdetails.pdpNew;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import app.analytics.tracker.AnalyticsTracker;
import com.jalladex.carrefouruae.app.base.BaseActivity;
import com.cysanex.base.utils.AndroidUtils;

public class LearnMoreActivity extends BaseActivity {

    /**
     * Overwritten in setupToolbar with the title extra, so it can end up null when that extra is
     * absent.
     */
    String pageTitle = "";

    @SuppressLint("SetJavaScriptEnabled")
    private void setUpWebView() {
        String mUrl = getIntent().getStringExtra("learn_more_url");
        WebView webView = (WebView) findViewById(com.jalladex.carrefouruae.R.id.about_us_webview);
        // Progress is shown before loading starts and is hidden again by
        // PageWebViewClient.onPageFinished.
        showProgress();
        // The client is attached before loadUrl so that the very first page load already reports
        // its start and finish.
        webView.setWebViewClient(new PageWebViewClient());
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        AndroidUtils.attachConsoleLogger(webView);
        webView.loadUrl(mUrl);
    }

    @Override
    protected void setupToolbar(Toolbar toolbar, TextView toolbarTitle) {
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }

        // A null or empty extra uses the default string resource instead.
        pageTitle = getIntent().getStringExtra("learn_more_title");
        if (pageTitle != null && !pageTitle.isEmpty()) {
            setToolbarTitle(pageTitle);
        } else {
            // Fall back to a default title when none was passed in
            setToolbarTitle(getString(com.jalladex.carrefouruae.R.string.activity_title_terms_and_conditions));
        }
    }

    protected int getLayoutResId() {
        // The layout is set directly in onCreate
        return 0;
    }

    public boolean isOptionsMenuEnabled() {
        return false;
    }

    @Override
    public void logScreenOpenEvent() {
        AnalyticsTracker.INSTANCE.trackScreen(this, "/my_account/about_us", false);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before setUpWebView, whose findViewById lookup needs this layout in place.
        setContentView(com.jalladex.carrefouruae.R.layout.activity_about_us);
        setUpWebView();
    }

    private class PageWebViewClient extends WebViewClient {

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Loading the URL here and returning true keeps followed links inside this WebView
            // rather than handing them to another app.
            view.loadUrl(url);
            return true;
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            // Runs for every new page, including followed links, so the indicator reappears on
            // each navigation.
            showProgress();
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            hideProgress();
        }

    }

    @Override
    public boolean onSupportNavigateUp() {
        // With no focused view there is no keyboard to dismiss, so only the back step runs.
        View view = this.getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);

            if (imm != null) {
                imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
            }
        }
        onBackPressed();
        // Returning true reports that the up action was handled here.
        return true;
    }

}
