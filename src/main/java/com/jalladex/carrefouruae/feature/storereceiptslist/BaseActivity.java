package com.jalladex.carrefouruae.feature.storereceiptslist;

import android.os.Bundle;

/**
 * Base of the store receipt screens that open on a receipt: reads the receipt from the launching
 * intent before the screen builds its content.
 */
public abstract class BaseActivity extends com.jalladex.carrefouruae.app.base.BaseActivity {

    protected abstract void readReceiptFromIntent();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        readReceiptFromIntent();
        super.onCreate(savedInstanceState);
    }
}
