/*
 * Data binding adapters that turn mall API responses into view state: they show or hide cards,
 * headers and lists, load banner images, and attach adapters or a controller to RecyclerViews.
 * Each adapter lists several layout attributes, and with the default requireAll of BindingAdapter
 * it runs only when every listed attribute is set in the layout. Inputs arrive nullable because
 * bound expressions may evaluate to null, so each adapter first settles visibility and returns
 * early before touching any data. Click handling is passed through as a ShopCallback to whatever
 * adapter or controller is built here.
 */
package mall

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.databinding.BindingAdapter
import androidx.recyclerview.widget.RecyclerView
import app.deeplink.ImageLoader
import app.ui.decoration2.GridSpacingItemDecoration
import com.jalladex.carrefouruae.R
import com.jalladex.carrefouruae.feature.landingpages.mall.models.Component
import com.jalladex.carrefouruae.feature.landingpages.mall.models.MallsShopCategoriesResponse
import com.jalladex.carrefouruae.feature.landingpages.mall.models.Shop
import com.jalladex.carrefouruae.feature.landingpages.mall.models.ShopsByTypeResponse
import app.mall.landing.NorroNiaIndexController
import landingpages.callbacks.ShopCallback
import ui.mall.MallShopsAdapter
import ui.mall.MallStoresAdapter

object MallBindingAdapters {
    @JvmStatic
    @BindingAdapter("topBannerCard", "topBannerImage")
    fun bindTopBanner(
        cardView: CardView,
        response: ShopsByTypeResponse?,
        imageView: ImageView?
    ) {
        // A missing response or image view hides the whole card, so no empty frame is left on
        // screen.
        if (response == null || imageView == null) {
            cardView.visibility = View.GONE
            return
        }

        // A response without a banner, or a banner without a url, also hides the card; only a
        // non-null url reaches the image loader, along with the mall placeholder drawable.
        val bannerUrl = response.banner?.url
        if (bannerUrl == null) {
            cardView.visibility = View.GONE
            return
        }

        cardView.visibility = View.VISIBLE
        ImageLoader.loadImageResized(
            cardView.context,
            bannerUrl,
            R.drawable.placeholder_mall_top_card,
            imageView
        )
    }

    @JvmStatic
    @BindingAdapter("mallCategories", "mallCategoriesClickHandler")
    fun bindCategories(
        recyclerView: RecyclerView,
        response: MallsShopCategoriesResponse?,
        handler: ShopCallback?
    ) {
        // Reading components before the null checks lets one condition cover a null response, a
        // null handler and a null component list.
        val components = response?.components
        if (response == null || handler == null || components == null) {
            recyclerView.visibility = View.GONE
            return
        }

        recyclerView.visibility = View.VISIBLE

        // The view was just made visible, so this second branch is what leaves an empty list GONE.
        if (components.isEmpty()) {
            recyclerView.visibility = View.GONE
            return
        }

        val adapter = MallShopsAdapter(recyclerView.context, components as List<Component>, handler)
        // Binding can run again for the same RecyclerView, and adding the decoration only when
        // none exists keeps the spacing from stacking on every rebind. The spacing converts 8 dp
        // to pixels: density 2.625 gives 21.0 and then 21 px, and density 1.5 gives 12 px.
        if (recyclerView.itemDecorationCount == 0) {
            val spacing =
                (8 * recyclerView.context.resources.displayMetrics.density).toInt()
            recyclerView.addItemDecoration(GridSpacingItemDecoration(2, spacing, false))
        }
        // A new adapter is created on every binding and replaces any earlier one.
        recyclerView.adapter = adapter
    }

    @JvmStatic
    @BindingAdapter("mallHeader", "mallDescription", "mallHideHeader")
    fun bindHeader(
        headerTextView: TextView,
        response: MallsShopCategoriesResponse?,
        descriptionTextView: TextView?,
        hideHeader: Boolean
    ) {
        // hideHeader overrides the data: when it is true, both texts are hidden even if the
        // response has a header and a description.
        if (response == null || descriptionTextView == null || hideHeader) {
            headerTextView.visibility = View.GONE
            descriptionTextView?.visibility = View.GONE
            return
        }

        // Header and description are shown independently, so a response with only a description
        // shows just that text.
        if (response.header != null) {
            headerTextView.text = response.header
            headerTextView.visibility = View.VISIBLE
        } else {
            headerTextView.visibility = View.GONE
        }

        if (response.description != null) {
            descriptionTextView.text = response.description
            descriptionTextView.visibility = View.VISIBLE
        } else {
            descriptionTextView.visibility = View.GONE
        }
    }

    @JvmStatic
    @BindingAdapter("norroNiaIndexRecycler", "mallShops", "mallShopsClickHandler")
    fun bindShops(
        shopsRecyclerView: RecyclerView,
        indexRecyclerView: RecyclerView?,
        response: ShopsByTypeResponse?,
        handler: ShopCallback?
    ) {
        val shops = response?.shops
        // Null inputs hide the shop list and its index list together; shops itself is not part of
        // this check.
        if (indexRecyclerView == null || response == null || handler == null) {
            shopsRecyclerView.visibility = View.GONE
            indexRecyclerView?.visibility = View.GONE
            return
        }

        // Without shops the views keep their current visibility
        if (shops.isNullOrEmpty()) {
            return
        }

        shopsRecyclerView.visibility = View.VISIBLE
        indexRecyclerView.visibility = View.VISIBLE
        // Both lists are passed to NorroNiaIndexController, together with the shops and the click
        // handler; this adapter sets no RecyclerView adapter itself.
        NorroNiaIndexController(
            shopsRecyclerView,
            indexRecyclerView,
            shops,
            handler
        )
    }

    @JvmStatic
    @BindingAdapter("mallShopsList", "mallShopsListClickHandler")
    fun bindShopList(
        recyclerView: RecyclerView,
        response: ShopsByTypeResponse?,
        handler: ShopCallback?
    ) {
        val shops = response?.shops
        // Only a missing response or handler hides the list.
        if (response == null || handler == null) {
            recyclerView.visibility = View.GONE
            return
        }

        // Without shops the view keeps its current visibility
        if (shops.isNullOrEmpty()) {
            return
        }

        recyclerView.visibility = View.VISIBLE
        // Each binding that has shops installs a fresh MallStoresAdapter.
        recyclerView.adapter = MallStoresAdapter(recyclerView.context, shops as List<Shop>, handler)
    }

    @JvmStatic
    @BindingAdapter("norroNiaCategories", "mallCategoryImage", "topBannerCardVisibility")
    fun bindBannerIfVisible(
        cardView: CardView,
        response: MallsShopCategoriesResponse?,
        imageView: ImageView?,
        hideBanner: Boolean?
    ) {
        // The banner is only shown when hideBanner is explicitly false
        if (hideBanner != false || response == null || imageView == null) {
            // With hideBanner null, the test null != false is true, so an unset flag hides the
            // card just as true does.
            cardView.visibility = View.GONE
            return
        }

        // Past the flag check, the steps match bindTopBanner, except that the banner is read from
        // the categories response.
        val bannerUrl = response.banner?.url
        if (bannerUrl == null) {
            cardView.visibility = View.GONE
            return
        }

        cardView.visibility = View.VISIBLE
        ImageLoader.loadImageResized(
            cardView.context,
            bannerUrl,
            R.drawable.placeholder_mall_top_card,
            imageView
        )
    }
}
