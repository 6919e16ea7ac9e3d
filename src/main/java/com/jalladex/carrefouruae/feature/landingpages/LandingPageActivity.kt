/*
 * Hosts a mall landing screen and picks its fragment from the launching intent's "type" extra:
 * "MALL" shows MallLandingFragment, "MALL_STORE" shows ShopMallLandingFragment for the "mallStore"
 * extra, and any other value finishes the activity at once. The companion builders write exactly
 * the extras that onCreate reads, so the keys must change together. showCategoryFragment replaces
 * the container's content with the store fragment for a category, and openShopCategory opens
 * product listing for a shop. The toolbar and search overrides turn search off and return the home
 * action item.
 */
package com.jalladex.carrefouruae.feature.landingpages

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import com.jalladex.carrefouruae.R
import com.jalladex.carrefouruae.app.base.SearchBaseActivity
import com.jalladex.carrefouruae.feature.landingpages.mall.models.Shop
import com.jalladex.carrefouruae.feature.product.list.view.activity.CategoryProductListingActivity
import mall.MallLandingFragment
import mall.ShopMallLandingFragment

class LandingPageActivity : SearchBaseActivity() {
    override fun logScreenOpenEvent() {
        //NO OP
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_now_landing_page)
        // A missing extra yields null, which matches neither string, so the activity finishes; the
        // comparison is exact and case-sensitive.
        if (intent.getStringExtra("type") == "MALL")
            MallLandingFragment.show(supportFragmentManager, R.id.content_container)
        else if (intent.getStringExtra("type") == "MALL_STORE")
            // An absent "mallStore" extra becomes an empty string; the last argument is null here,
            // whereas showCategoryFragment passes the category id in that position too.
            ShopMallLandingFragment.show(
                supportFragmentManager,
                R.id.content_container,
                intent?.getStringExtra("mallStore").orEmpty(),
                null
            )
        else
            finish()
    }

    companion object {

        /**
         * Passes an empty norroNia, so activities built with this intent always carry a
         * "mallStore" extra.
         */
        fun createTypeIntent(context: Context?, type: String): Intent {
            return createIntent(context, type, "")
        }

        /**
         * Both extras are written even if norroNia is null, and type is not checked here; onCreate
         * decides what it means.
         */
        fun createIntent(context: Context?, type: String, norroNia: String?): Intent {
            val intent = Intent(context, LandingPageActivity::class.java)
            intent.putExtra("type", type)
            intent.putExtra("mallStore", norroNia)
            return intent
        }
    }

    override fun setupToolbar(toolbar: Toolbar?, titleView: TextView?) {
        resetToolbar()
    }

    override val isSearchEnabled: Boolean
        get() = false

    override fun getActionItemId(): Int {
        return R.id.home_action_item
    }

    override fun setupContent() {
        applySearchState(false, true, true, false, false)
    }

    fun showCategoryFragment(categoryId: String) {
        ShopMallLandingFragment.show(
            supportFragmentManager,
            R.id.content_container,
            categoryId,
            categoryId
        )
    }

    fun openShopCategory(shop: Shop) {
        val intent =
            Intent(this@LandingPageActivity, CategoryProductListingActivity::class.java)
        // Seller listings are addressed by prefixing the shop id, e.g. shopId "123" gives
        // categoryId "MKP123".
        intent.putExtra(
            "categoryId",
            "MKP" + shop.shopId
        )
        intent.putExtra("categoryName", shop.shopName)
        intent.putExtra("isPotentialPromotional", true)
        intent.putExtra("isSeller", true)
        startActivity(intent)
    }
}
