/*
 * Shows the about-us web page for the selected country in a WebView under an up-navigation
 * toolbar. onCreate sets the layout and loads the page; the nested web view client shows the
 * loading indicator as each page starts, hides it when the page finishes and keeps every followed
 * link inside the same WebView. Up navigation hides the soft keyboard before handing off to the
 * back dispatcher.
 */
package com.jalladex.carrefouruae.feature.more.about.us.view.activity;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import app.country.CountryConfigManager;
import app.impression.LocalizedStringsKt;

import com.jalladex.carrefouruae.R;
import com.jalladex.carrefouruae.app.base.BaseActivity;

import utils.DimensionUtils;

import app.analytics.tracker.AnalyticsTracker;

public class AboutUsActivity extends BaseActivity {
	protected int getContentLayoutId() {
        return 0;
    }

    @Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_about_us);
		loadAboutUsPage();
	}
    @Override
    protected void setupToolbar(Toolbar toolbar, TextView textView) {
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }
        setToolbarTitle(LocalizedStringsKt.getContextString(this, R.string.activity_title_about_us));
    }
	@Override
	public boolean onSupportNavigateUp() {
		// Hides the keyboard held by the focused view, if any, before going back.
		View view = AboutUsActivity.this.getCurrentFocus();
		if (view != null) {
			InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
			if (imm != null) {
				imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
			}
		}
		this.getOnBackPressedDispatcher().onBackPressed();
		
		return true;
	}

	@SuppressLint("SetJavaScriptEnabled")
	private void loadAboutUsPage() {
		WebView web_view = findViewById(R.id.about_us_webview);
		
		this.showLoading();
		
		web_view.setWebViewClient(new AboutUsWebViewClient());
		web_view.getSettings().setJavaScriptEnabled(true);
		web_view.getSettings().setDomStorageEnabled(true);
		// File access is on, but pages loaded from file URLs cannot reach other file or
		// cross-origin content.
		web_view.getSettings().setAllowFileAccess(true);
		web_view.getSettings().setAllowFileAccessFromFileURLs(false);
		web_view.getSettings().setAllowUniversalAccessFromFileURLs(false);
		DimensionUtils.applyToWebView(web_view);
		
		// The URL is chosen by the country configuration.
		web_view.loadUrl(CountryConfigManager.getAboutUsLink(this));
	}
	
	private class AboutUsWebViewClient extends WebViewClient {
		@Override
		public void onPageStarted(WebView view, String url, Bitmap favicon) {
			super.onPageStarted(view, url, favicon);
			AboutUsActivity.this.showLoading();
		}
		
		@Override
		public void onPageFinished(WebView view, String url) {
			super.onPageFinished(view, url);
			AboutUsActivity.this.hideLoading();
		}

		@Override
		public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
			// Every link loads in this WebView; returning true tells the WebView the host has
			// handled the URL.
			view.loadUrl(request.getUrl().toString());
			return true;
		}
	}
	public boolean isToolbarBackEnabled() {
		return false;
	}
	@Override
	public void logScreenOpenEvent() {
		AnalyticsTracker.INSTANCE.trackScreen(this, "/my_account/about_us", false);
	}
}
