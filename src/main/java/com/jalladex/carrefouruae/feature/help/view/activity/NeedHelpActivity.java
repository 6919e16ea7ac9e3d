/*
 * Help screen that only inflates its layout and shows an up arrow that leaves the screen; it has
 * no menu and logs no screen event.
 */
package com.jalladex.carrefouruae.feature.help.view.activity;

import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.jalladex.carrefouruae.R;
import com.jalladex.carrefouruae.app.base.BaseActivity;

public class NeedHelpActivity extends BaseActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_need_help);

	}

	@Override
	protected void setupToolbar(Toolbar toolbar, TextView toolbarTitleTextView) {
		setSupportActionBar(toolbar);
		if (getSupportActionBar() != null) {
			getSupportActionBar().setDisplayHomeAsUpEnabled(true);
			getSupportActionBar().setDisplayShowHomeEnabled(true);

		}
	}

	@Override
	protected int getToolbarMenuId() {
		// Returns 0 in place of a menu resource id.
		return 0;
	}

	@Override
	public void logScreenOpenEvent() {

	}

	/**
	 * Together with the empty logScreenOpenEvent, this keeps the screen from recording an open
	 * event.
	 */
	public boolean isScreenTrackingEnabled() {
		return false;
	}

	@Override
	public boolean onSupportNavigateUp() {

		//closing the keyboard explicitly
		View view = this.getCurrentFocus();
		// Hides the soft keyboard before leaving, so it does not stay open; with no focused view
		// there is nothing to hide.
		if (view != null) {
			InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
			if (imm != null) {
				imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
			}
		}
		// Returns true to mark the up action as handled once the back delegate has run.
		onBackPressedDelegate();
		return true;
	}
}
