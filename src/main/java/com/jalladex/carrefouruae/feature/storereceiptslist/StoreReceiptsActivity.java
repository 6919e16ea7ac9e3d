/*
 * Hosts the store receipts screen. onCreate places a StoreReceiptsFragment in the content frame
 * and hands it the launching intent's extras, which the fragment later reads as its zionToken and
 * myClubCard arguments.
 */
package com.jalladex.carrefouruae.feature.storereceiptslist;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.jalladex.carrefouruae.R;
import com.jalladex.carrefouruae.app.base.BaseActivity;

import statusbar.StatusBarHelper;

public class StoreReceiptsActivity extends BaseActivity {

    public static Intent createIntent(Context context) {
        return new Intent(context, StoreReceiptsActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_store_receipts);
        StatusBarHelper.INSTANCE.setStatusBarColor(this, androidx.core.content.ContextCompat.getColor(this, com.cysanex.base.R.color.colorF7F8F9));
        // After recreation the fragment manager restores the earlier fragment into contentFrame,
        // so a new one is added only when none is found; without this check two fragments would
        // stack in the same container.
        StoreReceiptsFragment receiptsFragment = (StoreReceiptsFragment) getSupportFragmentManager().findFragmentById(R.id.contentFrame);
        if (receiptsFragment == null) {
            receiptsFragment = StoreReceiptsFragment.newInstance();
            receiptsFragment.setArguments(this.getIntent().getExtras());
            addFragment(getSupportFragmentManager(), receiptsFragment, R.id.contentFrame);
        }
    }


    /**
     * Commits a plain add transaction, so the fragment is not put on the back stack.
     */
    public static void addFragment(FragmentManager fragmentManager, Fragment fragment, int containerId){
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.add(containerId, fragment);
        transaction.commit();
    }


}
