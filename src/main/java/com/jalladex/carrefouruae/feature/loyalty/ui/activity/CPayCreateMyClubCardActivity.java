/*
 * Shows a prompt with two buttons and no toolbar. One button opens LinkMyClubCardActivity, marked
 * by the fromCpay extra. The other just closes this screen. The layout is set by hand in onCreate
 * instead of through getLayoutResId.
 */
package com.jalladex.carrefouruae.feature.loyalty.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.jalladex.carrefouruae.app.base.BaseActivity;
import com.jalladex.carrefouruae.titaniumfeatures.R;

public class CPayCreateMyClubCardActivity extends BaseActivity {
	
	@Override
	protected int getLayoutResId() {
		// Returns 0 because the content view is set directly in onCreate.
		return 0;
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.fragment_carrefour_pay_create_myclubcard);
		findViewById(R.id.button_create_myclub_card).setOnClickListener(this::openLinkMyClubCard);
		findViewById(R.id.button_setup_later).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				finish();
			}
		});
	}
	
	private void openLinkMyClubCard(View view) {
		Intent intent = new Intent(CPayCreateMyClubCardActivity.this, LinkMyClubCardActivity.class);
		// The boolean extra fromCpay is set to true so the started screen can tell it was opened
		// from this prompt.
		intent.putExtra("fromCpay", true);
		startActivity(intent);
	}
	
	@Override
	protected void initToolbar(Toolbar toolbar, TextView toolbarTitle) {
		// The whole toolbar is hidden, so no title or back arrow is shown.
		toolbar.setVisibility(View.GONE);
	}
	
	@Override
	public boolean isHomeEnabled() {
		return false;
	}
	
	@Override
	public void logScreenOpenEvent() {
	
	}
}
