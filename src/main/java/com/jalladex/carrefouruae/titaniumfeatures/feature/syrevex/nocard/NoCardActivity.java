package com.jalladex.carrefouruae.titaniumfeatures.feature.syrevex.nocard;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.jalladex.carrefouruae.titaniumfeatures.R;
import com.jalladex.carrefouruae.titaniumfeatures.feature.base.BaseActivity;

/**
 * Shown when the customer has no saved payment card: the add button opens the saved cards screen
 * on its add-card step and closes this one.
 */
public class NoCardActivity extends BaseActivity {

    public static Intent createIntent(Context context) {
        return new Intent(context, NoCardActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_no_card);
        findViewById(R.id.button_add_new_card).setOnClickListener(v -> {
            startActivity(new Intent("com.teldatec.features.payment.cards.view.SavedCardsActivity")
                    .setPackage(getPackageName())
                    .putExtra("launchAddCard", true));
            finish();
        });
    }
}
