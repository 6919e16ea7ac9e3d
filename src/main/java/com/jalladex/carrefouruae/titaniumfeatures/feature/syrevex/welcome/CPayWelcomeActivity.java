/*
 * Hosts the pay welcome fragment in the content frame and takes over the system back action. The
 * back callback is enabled from creation and registered with this activity as its lifecycle owner.
 * It is therefore active while the activity is started and removed on destroy, and a back press
 * finishes the activity through onBackPressedDelegate.
 */
package com.jalladex.carrefouruae.titaniumfeatures.feature.syrevex.welcome;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.activity.OnBackPressedCallback;

import com.jalladex.carrefouruae.titaniumfeatures.R;
import com.jalladex.carrefouruae.titaniumfeatures.feature.base.BaseActivity;

public class CPayWelcomeActivity extends BaseActivity {

    OnBackPressedCallback backCallback = new OnBackPressedCallback(true) {
        @Override
        public void handleOnBackPressed() {
            onBackPressedDelegate();
        }
    };

    public static Intent createIntent(Context context) {
        return new Intent(context, CPayWelcomeActivity.class);
    }

    @Override
    public void setupLayout() {
        super.setupLayout();
    }

    public void onBackPressedDelegate() {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_carrefour_pay_welcome);

        CPayWelcomeFragment contentFragment = (CPayWelcomeFragment) getSupportFragmentManager().findFragmentById(R.id.contentFrame);
        // The fragment is added only on first creation, and on recreation the restored one stays
        // in the frame.
        if (contentFragment == null) {
            // Create the fragment
            contentFragment = CPayWelcomeFragment.newInstance();

            // Add the fragment to the layout
            navigation.FragmentNavigator.addFragment(getSupportFragmentManager(), contentFragment, R.id.contentFrame);
        }
        // Because this callback is added last, the dispatcher asks it before any callbacks
        // registered earlier.
        getOnBackPressedDispatcher().addCallback(this, backCallback);
    }
}
