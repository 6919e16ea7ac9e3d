/*
 * Binds list items that FtgTypes reports as a product type to an FtgLastOrdersBinding row, showing
 * a shimmer placeholder while the item's state is loading and the product once it succeeds. The
 * plus button hands the item to the callback with action 1. On success the row is dimmed to 0.2
 * alpha and the plus is hidden when the product's category is inactive or the product is out of
 * stock; the subtitle then shows the opening slot or an out-of-stock label. In-stock products in
 * an active category get full alpha and the plus back.
 */
package app.garririx.delegate

import app.adapter.AbstractDelegate
import app.adapter.AdapterDelegate
import app.adapter2.AdapterCallback
import app.elbelia.databinding.FtgLastOrdersBinding
import app.ftg.cart.FtgNavigator
import app.ftg.cart.FtgTypes
import app.impression.getContextString
import app.listadapter.DelegateListResult
import com.jalladex.carrefour.instore.util.InStoreHelper
import com.jalladex.carrefouruae.mobilefoodtogo.R
import com.jalladex.carrefouruae.mobilefoodtogo.model.data.response.relation.GarriRixItem
import com.facebook.shimmer.ShimmerFrameLayout

class GarriRixAdapterDelegate(
    override val callback: AdapterCallback<GarriRixItem>
) : AbstractDelegate<GarriRixItem>() {

    /**
     * Pairs the shimmer call with its visibility change so the placeholder is visible while
     * loading and invisible afterwards; makeInvisible rather than hideView keeps the placeholder's
     * layout space.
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
     * Accepts an item only when FtgTypes.isProductType returns true for its componentType; the
     * list and position arguments are ignored.
     */
    override fun createDelegate(): DelegateListResult<List<GarriRixItem>> = AdapterDelegate(
        inflate = { inflater, parent -> FtgLastOrdersBinding.inflate(inflater, parent, false) },
        isForViewType = { item: GarriRixItem, _: List<GarriRixItem>, _: Int -> FtgTypes.isProductType(item.componentType) },
        block = {
           binding.ftgIvPlus.setOnClickListener {
               // Sends the bound item with action 1 on every tap; the listener does not check
               // stock or category state.
               callback.bindItem(item, 1)
           }
            observeState {
                // States other than loading and success leave every view as it was.
                if (item.state.isLoading()) {
                    toggleShimmer(binding.garriRixProgressView, true)
                    InStoreHelper.makeInvisible(binding.garriRixContentView)
                }else if(item.state.isSuccess()){
                    toggleShimmer(binding.garriRixProgressView, false)
                    InStoreHelper.showView(binding.garriRixContentView)
                    // The plus is shown here before the product checks, so the out-of-stock and
                    // inactive branches below must hide it again.
                    InStoreHelper.showView(binding.ftgIvPlus)
                    // With a null product the content view is still shown, but the title, image
                    // and subtitle keep whatever they held before.
                    item.product?.let { product ->
                        binding.titleText.setText(product.name)
                        with(InStoreHelper) {
                            binding.ftgIvCategoryImage.loadImage(
                                product.images.plpUrl,
                                R.drawable.ftg_ic_category_placeholder,
                                true
                            )
                        }
                        // isCategoryActive is compared with true, so a null value takes the
                        // inactive branch just like false.
                        if (product.isCategoryActive == true) {
                            if (product.isOutOfStock) {
                                binding.titleText.alpha=0.2f
                                binding.ftgIvCategoryImage.alpha=0.2f
                                InStoreHelper.hideView(binding.ftgIvPlus)
                                InStoreHelper.showView(binding.ftgCategoryTime)
                                // The out-of-stock label reuses the subtitle that the inactive
                                // branch fills with the slot time.
                                binding.subtitleText.setText(getContextString(binding.root.context,
                                    com.jalladex.carrefouruae.mobilefoodtogo.R.string.ftg_out_of_stock))

                            } else {

                                InStoreHelper.hideView(binding.ftgCategoryTime)
                                InStoreHelper.showView(binding.ftgIvPlus)
                                // Alpha is reset to 1 here because the dimmed branches set it to
                                // 0.2, and a row bound earlier to such a product would otherwise
                                // stay faded.
                                binding.titleText.alpha=1f
                                binding.ftgIvCategoryImage.alpha=1f
                                // Hide opening time message
                            }
                        } else {
                            binding.titleText.alpha=0.2f
                            binding.ftgIvCategoryImage.alpha=0.2f
                            InStoreHelper.hideView(binding.ftgIvPlus)
                            InStoreHelper.showView(binding.ftgCategoryTime)
                            // The subtitle shows the category's opening slot, formatted by
                            // FtgNavigator from the product's start and close times.
                            binding.subtitleText.setText(
                            FtgNavigator.formatSlotTime(
                                binding.root.context,
                                product.startCategoryTime,
                                product.closeCategoryTime
                            )
                        )
                        }
                    }
                }

            }
        },
        false
    )
}
