/*
 * Implements the store-receipt intent mapper, so the store-receipt code gets its screens from
 * here. The default and fallback intents both add a new-task flag when built from a non-Activity
 * context. The receipt intent is left entirely to the detail screen's own factory.
 */
package app.deeplink

import android.app.Activity
import android.content.Context
import android.content.Intent
import com.jalladex.carrefouruae.feature.login_revamp.ui.LoginActivityV2
import com.jalladex.carrefouruae.feature.loyalty.ui.activity.LinkMyClubCardActivity
import com.jalladex.carrefouruae.feature.storereceiptsdetails.StoreReceiptsDetailActivity
import com.cysanex.base.model.data.store_receipts.StoreReceipt
import com.cysanex.base.utils.StoreReceiptIntents

/**
 * Builds the login, receipt detail and club card linking intents.
 */

class AccountIntentFactory : StoreReceiptIntents.StoreReceiptIntentMapper{
    override fun createDefaultIntent(context: Context): Intent {
        val intent = Intent(context, LoginActivityV2.getActivityClass())
        // Android requires FLAG_ACTIVITY_NEW_TASK when an activity is started from a context that
        // is not an Activity, such as an application or service context.
        if(context !is Activity){
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        return intent
    }

    override fun createReceiptIntent(context: Context, storeReceipt: StoreReceipt): Intent {
        return StoreReceiptsDetailActivity.newIntent(context,storeReceipt)
    }

    override fun createFallbackIntent(context: Context): Intent {
        val intent = Intent(context, LinkMyClubCardActivity::class.java)
        if(context !is Activity){
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        return intent
    }
}
