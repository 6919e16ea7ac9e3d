/*
 * Hosts the order-tracking screen for a single consignment by adding NowOrderSummaryHostFragmentV2
 * into frameLayout. The consignment code is taken from an "orderJson" extra when one is present,
 * and otherwise from EXTRA_CONSIGNMENT_CODE. Whether JSON was supplied also decides which
 * bottom-navigation action id is reported. The toolbar shows an up arrow that behaves like back.
 */
package com.jalladex.carrefouruae.feature.carrefournow

import android.os.Bundle
import android.view.MenuItem
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import app.injection.members.NowOrderSummaryHostFragmentV2
import com.jalladex.carrefouruae.R
import com.jalladex.carrefouruae.app.base.BaseActivity
import org.json.JSONObject

class NowOrderSummaryDetailActivity : BaseActivity() {

    /**
     * Set in onCreate only when there is no saved state. After the activity is recreated it stays
     * false.
     */
    private var hasOrderJson = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_now_order_summary_detail)

        // On recreation the fragment manager restores the fragment, so adding it again here would
        // stack a second copy.
        if (savedInstanceState == null) {
            val orderJson = intent.getStringExtra("orderJson")
            // A non-empty JSON extra wins even if the consignment-code extra is also set.
            hasOrderJson = !orderJson.isNullOrEmpty()
            val consignmentCode = if (hasOrderJson) {
                parseConsignmentCode(orderJson)
            } else {
                intent.getStringExtra("EXTRA_CONSIGNMENT_CODE")
            }

            // With no usable code, no fragment is added and the frame stays empty.
            if (!consignmentCode.isNullOrEmpty()) {
                supportFragmentManager.beginTransaction()
                    .add(R.id.frameLayout, NowOrderSummaryHostFragmentV2.newInstance(consignmentCode))
                    .commit()
            }
        }

        val activityTitle = getString(com.teldatec.features.postorder.R.string.now_order_tracking)
        setToolbarTitle(activityTitle)
        setScreenTitle(activityTitle)
    }

    override fun setupToolbar(toolbar: Toolbar, toolbarTitle: TextView) {
        setSupportActionBar(toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)
        supportActionBar?.setDisplayShowTitleEnabled(false)
    }

    override fun showsBottomNavigation(): Boolean = false

    override fun logScreenOpenEvent() = Unit

    override fun getActionItemId(): Int {
        // Opened with order JSON, the activity reports id 0; otherwise it reports the home action
        // item.
        return if (hasOrderJson) {
            0
        } else {
            R.id.home_action_item
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            // The up arrow behaves like the back button.
            android.R.id.home -> {
                onBackPressed()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    private fun parseConsignmentCode(orderJson: String?): String? {
        return try {
            // A missing key makes optString return an empty string, which the caller's empty check
            // rejects. Malformed JSON throws and is caught, giving null.
            orderJson?.let { JSONObject(it).optString("consignmentCode") }
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }
}
