/*
 * Hosts the club offers screen. It sets the layout, a light status bar colour and the action bar.
 * It then places the offers fragment in the content frame and hands it the launching intent's
 * extras as its arguments.
 */
package com.jalladex.carrefouruae.titaniumfeatures.feature.mycluboffers;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.core.content.ContextCompat;

import com.jalladex.carrefouruae.titaniumfeatures.R;
import com.jalladex.carrefouruae.titaniumfeatures.feature.base.BaseActivity;

import navigation.FragmentNavigator;
import statusbar.StatusBarHelper;

public class MyClubOffersActivity extends BaseActivity {

    public static Intent createIntent(Context context) {
        return new Intent(context, MyClubOffersActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_myclub_offers);
        StatusBarHelper.INSTANCE.setStatusBarColor(this, ContextCompat.getColor(this, com.cysanex.base.R.color.colorF7F8F9));
        FragmentNavigator.setupActionBar(this);

        MyClubOffersFragment contentFragment = (MyClubOffersFragment) getSupportFragmentManager().findFragmentById(R.id.contentFrame);
        // A fragment is only created when none is in the frame. After a recreation the restored
        // fragment is reused, so a second copy is not stacked on top of it.
        if (contentFragment == null) {
            // Create the fragment
            contentFragment = MyClubOffersFragment.newInstance();
            // The fragment reads its token from these arguments in onViewCreated, so they must be
            // set before the fragment is added.
            contentFragment.setArguments(getIntent().getExtras());

            // Add the fragment to the layout
            FragmentNavigator.addFragment(getSupportFragmentManager(), contentFragment, R.id.contentFrame);
        }
    }

}
