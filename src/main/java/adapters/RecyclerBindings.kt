/*
 * Data-binding adapters that fill RecyclerViews and image views from layout attributes. Each list
 * binding builds a new RecyclerView adapter from the bound values when the required values are
 * present and non-empty; otherwise it leaves the view's current adapter in place. Dividers and
 * spacing are added only while the list has no item decoration, so repeated binds do not stack
 * them. The JvmName puts these functions on one class, RecyclerBindings, for the generated binding
 * code to call.
 */
@file:JvmName("RecyclerBindings")

package adapters

import android.graphics.Bitmap
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import androidx.databinding.BindingAdapter
import androidx.recyclerview.widget.RecyclerView
import app.postorder.orderdetails.PostOrderViewModel
import app.ui.binding.UiHelpers
import app.ui.decor.TopSpacingItemDecoration
import cart.quantity.BuyAgainAdapter
import cart.quantity.CartActionListener
import com.jalladex.persistence.data.checkout.shipment.Store
import com.cysanex.base.utils.ImageLoader
import com.teldatec.features.postorder.R
import com.teldatec.features.postorder.data.models.buyagain.Entry
import com.teldatec.features.postorder.data.models.orderhistory.Consignment
import com.teldatec.features.postorder.data.models.orderhistory.Item
import com.teldatec.features.postorder.data.models.orderhistory.ItemGroup
import com.teldatec.features.postorder.data.models.orderhistory.Order
import com.teldatec.features.postorder.data.models.returncreation.ReturnReason
import orders.ui.ShipmentUiHelper

@BindingAdapter("app:bitmaps", "app:imageCount", "app:imageListener", "app:checkEnabled")
fun bindBitmapList(recyclerView: RecyclerView, bitmaps: MutableList<Bitmap>?, imageCount: Int, listener: ImageAdapter.ImageActionListener?, checkEnabled: Boolean?) {
    // A count of 0 or less changes nothing, so the view keeps its previous adapter; bitmaps may be
    // null and are passed on as they are.
    if (imageCount > 0) {
        // A new adapter replaces the old one on every qualifying bind, so all image rows are
        // rebuilt whenever the bound values change.
        val imageAdapter = ImageAdapter(bitmaps, imageCount,listener, checkEnabled)
        recyclerView.adapter = imageAdapter
        imageAdapter.notifyDataSetChanged()
    }
}

/**
 * Shares its attribute name with loadImage below but takes an AppCompatImageView; a null url loads
 * nothing and leaves the current drawable.
 */
@BindingAdapter("app:imageUrl")
fun bindImage(view: AppCompatImageView, url: String?) {
    url?.let {
        ShipmentUiHelper.loadImageInto(view.context, it, com.cysanex.base.R.drawable.ic_placeholder, view)
    }
}

@BindingAdapter("app:entries", "app:cartListener", "app:quantityListener")
fun bindBuyAgainEntries(recyclerView: RecyclerView, entries: List<Entry>?, cartListener: CartActionListener?, quantityListener: BuyAgainAdapter.QuantityChangeListener?) {
    // Null or empty entries keep the current adapter; both listeners may be null and go to
    // BuyAgainAdapter unchanged.
    if (!entries.isNullOrEmpty()) {
        recyclerView.apply {
            adapter = BuyAgainAdapter(entries, quantityListener, cartListener)
        }
    }
}

@BindingAdapter("app:itemGroups", "app:order", "app:consignment", "app:viewModel", "app:isReturnInit", "app:isCancelInit", "app:isReadOnly")
fun bindItemGroups(recyclerView: RecyclerView,itemGroups:List<ItemGroup>?, order: Order?, consignment: Consignment?,navigationViewModel: PostOrderViewModel?, isReturnInit: Boolean, isCancelInit: Boolean, isReadOnly: Boolean) {
    // itemGroups must be non-empty and order and consignment non-null; navigationViewModel may be
    // null, and the three flags go to ItemGroupAdapter unchanged.
    if (!itemGroups.isNullOrEmpty() && order != null && consignment != null) {
        recyclerView.apply {
            adapter = ItemGroupAdapter(
                itemGroups,order, consignment, navigationViewModel,isReturnInit,isCancelInit,isReadOnly
            )
           // Spacing is 16 dp in pixels, for example 16 × 3 = 48 px at 3x density; it is added on
           // the first bind only, so a rebind does not stack it.
           if (itemDecorationCount == 0) addItemDecoration(TopSpacingItemDecoration(UiHelpers.dpToPxFloat(context, 16).toInt()))
        }
    }
}

@BindingAdapter("app:orderItems", "app:order", "app:consignment", "app:noDivider", "app:viewModel", "app:item", "app:showMargin", "app:isReturnInit")
fun bindItems(recyclerView: RecyclerView, items:List<Item>?, order: Order?, consignment: Consignment? , noDivider: Boolean, navigationViewModel: PostOrderViewModel?,
              item: Item?, showMargin: Boolean, isReturnInit: Boolean) {
    // Needs non-empty items plus a non-null order and consignment; the single optional item goes
    // to the adapter alongside the list.
    if (!items.isNullOrEmpty() && order != null && consignment != null) {
        recyclerView.apply {
            adapter = ConsignmentItemAdapter(
                items, order, consignment, navigationViewModel,item,isReturnInit
            )
            // showMargin takes priority. When it is true, only spacing is added and noDivider is
            // not checked. A divider is added only when both flags are false. Either is added on
            // the first bind only, so a rebind does not stack it.
            if(itemDecorationCount == 0 && showMargin)addItemDecoration(TopSpacingItemDecoration(UiHelpers.dpToPxFloat(context, 16).toInt()))
            else if(itemDecorationCount == 0 && !noDivider) addItemDecoration(
                DrawableDividerDecoration(
                    ContextCompat.getDrawable(
                        context, R.drawable.divider
                    )))

        }
    }
}

@BindingAdapter("app:items", "app:order", "app:consignment", "app:viewModel")
fun bindOrderItems(recyclerView: RecyclerView,items:List<Item>?, order: Order?, consignment: Consignment?,navigationViewModel: PostOrderViewModel) {
    if (!items.isNullOrEmpty() && order != null && consignment != null) {
        recyclerView.apply {
            adapter = OrderItemAdapter(
                items, order, consignment,navigationViewModel
            )
            // The divider is added on the first bind only; a rebind keeps the existing one.
            if (itemDecorationCount == 0) addItemDecoration(
                DrawableDividerDecoration(
                    ContextCompat.getDrawable(
                        context, R.drawable.divider
                    )))
        }
    }
}

@BindingAdapter("app:options", "app:callback", "app:selected")
fun bindStringOptions(recyclerView: RecyclerView,options:List<String>?, onSelectCallback: QuantityAdapter.QuantityListener, selected: String?) {
    // selected may be null and goes to QuantityAdapter unchanged; onSelectCallback is declared
    // non-null.
    if (!options.isNullOrEmpty()) {
        recyclerView.apply {
            adapter = QuantityAdapter(
                options, onSelectCallback,selected
            )
            // The divider is added on the first bind only, so a rebind does not stack it.
            if (itemDecorationCount == 0) addItemDecoration(
                DrawableDividerDecoration(
                    ContextCompat.getDrawable(
                        context, R.drawable.divider
                    )))
        }
    }
}

@BindingAdapter("app:reasons", "app:listener")
fun bindReturnReasons(recyclerView: RecyclerView,reasons:List<ReturnReason>?, listener: ReturnReasonAdapter.ReasonSelectListener?) {
    // Null or empty reasons keep the current adapter; otherwise each bind installs a new
    // ReturnReasonAdapter and tells it to redraw.
    if (!reasons.isNullOrEmpty()) {
        recyclerView.apply {
            val reasonAdapter = ReturnReasonAdapter(reasons, listener)
            adapter = reasonAdapter
            reasonAdapter.notifyDataSetChanged()
        }
    }
}

@BindingAdapter("app:stores", "app:listener")
fun bindStores(recyclerView: RecyclerView,stores:List<Store>? ,listener: StoreAdapter.StoreSelectListener?) {
    // Follows the same pattern as the reasons binding: each bind with non-empty stores installs a
    // new StoreAdapter, and the listener may be null.
    if (!stores.isNullOrEmpty()) {
        recyclerView.apply {
            val storeAdapter = StoreAdapter(stores, listener)
            adapter = storeAdapter
            storeAdapter.notifyDataSetChanged()
        }
    }
}

/**
 * Unlike bindImage, this accepts any ImageView and hands the url to ImageLoader with the shared
 * placeholder even when it is null.
 */
@BindingAdapter("app:imageUrl")
fun loadImage(view: ImageView, url: String?) {
    ImageLoader.loadImgWithPlaceHolderGlide(
        view.context,
        url,
        com.cysanex.base.R.drawable.ic_placeholder, view
    )
}
