/*
 * Hosts the receipt detail screen. It reads the selected StoreReceipt from the launch intent and
 * puts one StoreReceiptsDetailFragment built from it into the content frame. It then sends every
 * back press to that fragment's handleBack.
 */
package com.jalladex.carrefouruae.feature.storereceiptsdetails;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.activity.OnBackPressedCallback;
import androidx.core.content.ContextCompat;

import com.jalladex.carrefouruae.R;
import com.jalladex.carrefouruae.feature.storereceiptslist.BaseActivity;
import com.cysanex.base.model.data.store_receipts.StoreReceipt;

import statusbar.StatusBarHelper;
import navigation.FragmentNavigator;

public class StoreReceiptsDetailActivity extends BaseActivity {

    /**
     * Stays null when the intent has no extras, and the fragment is then created with a null
     * receipt.
     */
    private StoreReceipt storeReceipt;
    StoreReceiptsDetailFragment detailFragment;

    /**
     * Registered enabled in onCreate, so the dispatcher's default back handling, which finishes
     * the activity, is replaced by the fragment's handleBack.
     */
    OnBackPressedCallback backPressedCallback = new OnBackPressedCallback(true) {
        @Override
        public void handleOnBackPressed() {
            onBackPressedDelegate();
        }
    };

    public static Intent newIntent(Context context, StoreReceipt receipt) {
        Intent intent = new Intent(context, StoreReceiptsDetailActivity.class);
        // The fragment reads its receipt from its own arguments under this same key.
        intent.putExtra("BUNDLE_STORE_SELECTED_RECEIPT", receipt);
        return intent;
    }

    @Override
    protected void readReceiptFromIntent() {
        if (getIntent().getExtras() != null) {
            storeReceipt = (StoreReceipt) getIntent().getExtras().get("BUNDLE_STORE_SELECTED_RECEIPT");
        }
    }

    public void onBackPressedDelegate() {
        detailFragment.handleBack();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_store_receipts_details);
        StatusBarHelper.INSTANCE.setStatusBarColor(this, ContextCompat.getColor(this, com.cysanex.base.R.color.colorF7F8F9));
        // On recreation the fragment manager restores the existing fragment, so a new one is added
        // only when none is found; adding it every time would stack two fragments.
        detailFragment = (StoreReceiptsDetailFragment) getSupportFragmentManager().findFragmentById(R.id.contentFrame);
        if (detailFragment == null) {
            detailFragment = StoreReceiptsDetailFragment.newInstance(storeReceipt);
            FragmentNavigator.addFragment(getSupportFragmentManager(), detailFragment, R.id.contentFrame);
        }
        getOnBackPressedDispatcher().addCallback(this, backPressedCallback);
    }
}
