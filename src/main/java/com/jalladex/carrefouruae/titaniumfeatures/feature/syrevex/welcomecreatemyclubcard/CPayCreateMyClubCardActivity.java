/*
 * Hosts the create club card fragment and reuses the pay welcome layout for its content frame. The
 * fragment is added only when the frame is empty, so a recreation keeps the restored one, and it
 * receives no arguments.
 */
package com.jalladex.carrefouruae.titaniumfeatures.feature.syrevex.welcomecreatemyclubcard;

import android.os.Bundle;

import com.jalladex.carrefouruae.titaniumfeatures.R;
import com.jalladex.carrefouruae.titaniumfeatures.feature.base.BaseActivity;

public class CPayCreateMyClubCardActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_carrefour_pay_welcome);

        CPayCreateMyClubCardFragment contentFragment = (CPayCreateMyClubCardFragment) getSupportFragmentManager().findFragmentById(R.id.contentFrame);
        if (contentFragment == null) {
            // Create the fragment
            contentFragment = CPayCreateMyClubCardFragment.newInstance();

            // Add the fragment to the layout
            navigation.FragmentNavigator.addFragment(getSupportFragmentManager(), contentFragment, R.id.contentFrame);
        }
    }
}
