/*
 * Binds list items that FtgTypes reports as a quantity type to a GarriRixBinding2 card with a
 * quantity control, price, name, prep time, description, cuisine and image. While the item's state
 * is loading, the content and quantity control are invisible and a shimmer placeholder shows; on
 * success with a product, these swap back and the fields are filled. The quantity control sends
 * add and remove actions to the callback. The product's category activity and stock then choose
 * between a greyed card with disabled controls and a message, or a white card with enabled
 * controls and normal text colours.
 */
package app.garririx.delegate

import android.graphics.Color
import android.os.Build
import app.adapter.AbstractDelegate
import app.adapter.AdapterDelegate
import app.adapter2.AdapterCallback
import app.country.CountryConfigManager
import app.elbelia.databinding.GarriRixBinding2
import app.ftg.cart.FtgNavigator
import app.ftg.cart.FtgTypes
import app.impression.getContextString
import app.listadapter.DelegateListResult
import app.ui.binding.UiHelpers
import com.jalladex.carrefour.instore.util.InStoreHelper
import com.jalladex.carrefouruae.mobilefoodtogo.R
import com.jalladex.carrefouruae.mobilefoodtogo.model.data.response.relation.GarriRixItem
import com.facebook.shimmer.ShimmerFrameLayout

class QuantityProductAdapterDelegate(
    override val callback: AdapterCallback<GarriRixItem>
) : AbstractDelegate<GarriRixItem>() {

    /**
     * Shows the shimmer when show is true and makes it invisible otherwise, so it keeps its layout
     * space.
     */
    private fun toggleShimmer(shimmerLayout: ShimmerFrameLayout, show: Boolean) {
        if (show) {
            shimmerLayout.o()
            InStoreHelper.showView(shimmerLayout)
        } else {
            shimmerLayout.p()
            InStoreHelper.makeInvisible(shimmerLayout)
        }
    }

    /**
     * The add control reports action 1 and the remove control reports action 2, both with the
     * bound item. The plus button in GarriRixAdapterDelegate also sends 1.
     */
    override fun createDelegate(): DelegateListResult<List<GarriRixItem>> = AdapterDelegate(
        inflate = { inflater, parent -> GarriRixBinding2.inflate(inflater, parent, false) },
        isForViewType = { item: GarriRixItem, _: List<GarriRixItem>, _: Int -> FtgTypes.isQuantityType(item.componentType) },
        block = {

            binding.ftgQtyLayout.setCallbacks(
                onAdd = {  callback.bindItem(item, 1) },
                onRemove = { callback.bindItem(item, 2) }
            )
            observeState {
                // States other than loading and success leave every view unchanged.
                if (item.state.isLoading()) {
                    InStoreHelper.makeInvisible(binding.garriRixContentView)
                    InStoreHelper.makeInvisible(binding.ftgQtyLayout)
                    toggleShimmer(binding.garriRixProgressView, true)
                }else if(item.state.isSuccess()){
                    // Everything, including hiding the shimmer, happens inside this block, so a
                    // success state with a null product keeps the loading look.
                    item.product?.let { product ->
                        InStoreHelper.showView(binding.garriRixContentView)
                        InStoreHelper.showView(binding.ftgQtyLayout)
                        toggleShimmer(binding.garriRixProgressView, false)
                        // The price text is the currency code from CountryConfigManager, one
                        // space, then InStoreHelper's formatted price.
                        val price = CountryConfigManager.getCurrencyCode2() + " " + InStoreHelper.formatPrice(product.price)
                        binding.garriRixPrice.setText(price)
                        binding.garriRixName.setText(product.name)
                        binding.prepTimeText.setText(product.prepTime)
                        binding.garriRixDescription.setText(product.description)
                        binding.garriRixCuisine.setText( product.cuisine)
                        with(InStoreHelper) {
                            binding.garriRixImage.loadImage(
                                product.images.plpUrl,
                                R.drawable.ftg_product_placeholder
                            )
                        }
                        // The control shows the item's own quantity, not a value read from the
                        // product.
                        binding.ftgQtyLayout.setQuantity(item.quantity)
                        // This first enable is always overwritten below: disabled for out-of-stock
                        // or inactive categories, enabled only for in-stock items in an active
                        // category.
                        binding.ftgQtyLayout.setControlsEnabled(!product.isOutOfStock)
                        // A null isCategoryActive fails this check and takes the inactive-category
                        // branch.
                        if (product.isCategoryActive == true) {
                            if (product.isOutOfStock) {
                                binding.ftgTvOos.setText(getContextString(binding.root.context,
                                    com.jalladex.carrefouruae.mobilefoodtogo.R.string.ftg_out_of_stock))
                                InStoreHelper.showView(binding.ftgTvOos)
                                binding.ftgQtyLayout.setControlsEnabled(false)
                                // The grey prep-time background and grey text colours mark the
                                // card as unavailable; the in-stock branch sets every one of them
                                // back.
                                binding.prepTimeText.background=context.getDrawable(R.drawable.ftg_gray_bg)
                                UiHelpers.setTextColorRes(binding.garriRixName, R.color.ftg_color_979797)
                                UiHelpers.setTextColorRes(binding.garriRixDescription, R.color.ftg_color_979797)
                                UiHelpers.setTextColorRes(binding.garriRixCuisine, R.color.ftg_color_4D4D4D)
                                UiHelpers.setTextColorRes(binding.garriRixPrice, R.color.ftg_color_2c2c2c)
                                // Of the two price colour calls, this later one is the colour that
                                // remains.
                                UiHelpers.setTextColorRes(binding.garriRixPrice, R.color.ftg_color_979797)
                                // Context.getColor(int) needs API 23 (M), so on older devices this
                                // branch leaves the card background unchanged.
                                if ( Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                                    binding.cardView.setCardBackgroundColor(context.getColor(R.color.ftg_color_EAEAEA))
                                }

                            } else {
                                // Hide opening time message
                                InStoreHelper.hideView(binding.ftgTvOos)
                                // Each field changed by the unavailable branches is reset here,
                                // because a card reused after showing such a product would
                                // otherwise keep its grey look.
                                binding.ftgQtyLayout.setControlsEnabled(true)
                                binding.prepTimeText.background=context.getDrawable(R.drawable.ftg_prep_time_bg)
                                UiHelpers.setTextColorRes(binding.garriRixName, R.color.ftg_color_2c2c2c)
                                UiHelpers.setTextColorRes(binding.garriRixDescription, R.color.ftg_color_2c2c2c)
                                UiHelpers.setTextColorRes(binding.garriRixCuisine, R.color.ftg_color_2c2c2c)
                                UiHelpers.setTextColorRes(binding.garriRixPrice, R.color.ftg_color_2c2c2c)
                                UiHelpers.setTextColorRes(binding.garriRixPrice, R.color.ftg_color_0E5AA7)
                                // Color.WHITE needs no API check, unlike the grey background,
                                // which goes through context.getColor.
                                binding.cardView.setCardBackgroundColor(Color.WHITE)
                            }
                        } else {
                            // For an inactive category the out-of-stock text view shows the
                            // opening slot built from the product's start and close times.
                            binding.ftgTvOos.setText(
                                FtgNavigator.formatSlotTime(
                                    binding.root.context,
                                    product.startCategoryTime,
                                    product.closeCategoryTime
                                )
                            )
                            InStoreHelper.showView(binding.ftgTvOos)
                            // Controls are disabled even for an in-stock product when its category
                            // is inactive.
                            binding.ftgQtyLayout.setControlsEnabled(false)
                            binding.prepTimeText.background=context.getDrawable(R.drawable.ftg_gray_bg)
                            UiHelpers.setTextColorRes(binding.garriRixName, R.color.ftg_color_979797)
                            UiHelpers.setTextColorRes(binding.garriRixDescription, R.color.ftg_color_979797)
                            UiHelpers.setTextColorRes(binding.garriRixCuisine, R.color.ftg_color_4D4D4D)
                            UiHelpers.setTextColorRes(binding.garriRixPrice, R.color.ftg_color_2c2c2c)
                            UiHelpers.setTextColorRes(binding.garriRixPrice, R.color.ftg_color_979797)
                            if ( Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                                binding.cardView.setCardBackgroundColor(context.getColor(R.color.ftg_color_EAEAEA))
                            }
                        }
                    }
                }
            }
        },
        false
    )
}
