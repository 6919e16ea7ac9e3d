/*
 * Hosts the add-address form fragment in content_frame, with an up arrow and no bottom navigation.
 * onCreate reuses a fragment that is already attached, as after recreation, and builds a new one
 * from the intent extras only when none is found, so the form is never added twice. Up navigation
 * hides the soft keyboard and then goes through the back dispatcher.
 */
package com.jalladex.carrefouruae.feature.address.add.view.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.jalladex.carrefouruae.R;
import com.jalladex.carrefouruae.app.base.BaseActivity;

import ui.cityarea.AddAddressFragment;
import navigation.FragmentNavigator;

/**
 * Activity class for adding a new customer address. It's
 * launched via the MyAddressActivity.
 */
public class AddAddressActivity extends BaseActivity {

    @Override
    protected int getMenuResId() {
        return 0;
    }

    @Override
    protected void setupToolbar(Toolbar toolbar, TextView toolbarTitle) {
        setSupportActionBar(toolbar);
        // getSupportActionBar can return null, so the up-arrow flags are set only when a bar
        // exists.
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }
    }

    @Override
    protected boolean showsBottomNavigation() {
        return false;
    }

    @Override
    public void logScreenOpenEvent() {
        //Not supported.
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_address);
        setToolbarTitle(getString(R.string.title_add_new_address_activity));
        AddAddressFragment fragment =
                (AddAddressFragment) getSupportFragmentManager().findFragmentById(R.id.content_frame);

        // Null only on the first creation; after recreation the fragment manager has already
        // restored the form into content_frame.
        if (fragment == null) {
            // The launching intent's extras, such as addressesLength from the address list, are
            // handed to the new fragment.
            fragment = AddAddressFragment.newInstance(getIntent().getExtras());
            fragment.setAnalyticsScreenName("more/addresses/add_new_address");
            FragmentNavigator.addFragment(getSupportFragmentManager(), fragment,
                    R.id.content_frame);
        }
    }

    @Override
    public boolean onSupportNavigateUp(){
        // Hide the keyboard when the back button is pressed.
        View view = getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager)getSystemService(
                    Context.INPUT_METHOD_SERVICE);
            // Flag 0 asks for a plain hide with no extra options.
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
        // Going through the dispatcher lets any registered back callbacks run first, instead of
        // finishing the activity directly.
        getOnBackPressedDispatcher().onBackPressed();
        return true;
    }
}
