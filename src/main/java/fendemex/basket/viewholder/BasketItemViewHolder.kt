/*
 * Binds one basket item to a list row: title-cased product name, an optional bordered product
 * image, a plain or discounted price line, a quantity picker and a row click. Feature toggles
 * decide whether the image, share price and details action appear. All user actions go to the
 * ItemActionListener set through setUpdateButtonClickListener, which must be set before any picker
 * or row action fires.
 */
package fendemex.basket.viewholder

import com.jalladex.carrefour.instore.util.InStoreHelper.Companion.hideView
import com.jalladex.carrefour.instore.util.InStoreHelper.Companion.showView

import android.view.View
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.layoutId
import androidx.compose.ui.unit.dp
import androidx.recyclerview.widget.RecyclerView
import app.ui.AppColors.borderColor
import com.jalladex.carrefour.instore.util.InStoreHelper
import com.jalladex.carrefour.instore.util.NavigationUtils
import com.jalladex.carrefouruae.fendemex.data.models.basket.response.BasketItems
import com.cysanex.base.feature.featuretoggle.FeatureToggleHelperImp
import app.databinding2.RowBasketListBaseBinding
import app.picker.toBooleanOrTrue
import app.picker.toIntOrZero
import ui.price.DiscountView
import ui.price.PromoPriceView
import ui.price.SharePriceView
import app.productscan.view.QuantityPicker
import productscan.showProductImage
import app.ui.AppColors

class BasketItemViewHolder(val binding: RowBasketListBaseBinding) :
    RecyclerView.ViewHolder(binding.root) {
	/**
	 * Read only inside click and picker lambdas; if it is still unassigned when one fires,
	 * lateinit throws UninitializedPropertyAccessException.
	 */
	private lateinit var callBack: ItemActionListener

	interface ItemActionListener {
		fun onQuantityIncrease(index: Int, item: BasketItems)
		fun onQuantityUpdate(index: Int, item: BasketItems)
		fun onRemove(index: Int, item: BasketItems)
		fun onViewDetails(item: BasketItems?)
	}

	fun bind(item: BasketItems) {
		with(binding) {
			productName.text =
				InStoreHelper.toTitleCase(NavigationUtils.stripHtml(item.itemNameEnglish))

			if (FeatureToggleHelperImp.isFeatureSupported("scng.product_image_display.enabled")) {
				productImage.setContent {
					Box(
						Modifier
							.border(BorderStroke(1.dp, borderColor))
							.padding(top = AppColors.itemPadding())
					) {
						showProductImage(item.mainImageUrl ?: "")
					}
				}
			} else {
				productImage.hideView()
			}

			// A null or empty discount shows the plain price view; otherwise the composed discount
			// view replaces it.
			if (item.discount.isNullOrEmpty()) {
				cvDiscountView.hideView()
				tvItemPrice.showView()
				// The line total is the unit amount times unitQty, defaulting to 1, e.g. "2.5"
				// with unitQty 3 formats "7.5"; when amountWithTax is null the text is not set.
				item.amountWithTax?.let {
					tvItemPrice.text = InStoreHelper.formatPriceFromString(
						(it.toFloat() * (item.unitQty ?: 1)).toString()
					)
				}
			} else {
				cvDiscountView.showView()
				tvItemPrice.hideView()

				cvDiscountView.setContent {
					Column {
						// Share price takes priority over promo price, and only when its toggle is
						// on; with neither present only the total below is shown.
						if (!item.sharePrice.isNullOrEmpty() && FeatureToggleHelperImp.isFeatureSupported(
								"scng.share_price_support.enabled"
							)
						) {
							SharePriceView(item)
						} else if (!item.promoPrice.isNullOrEmpty()) {
							PromoPriceView(item)
						}

						item.amountWithTax?.let {
							DiscountView(
								InStoreHelper.formatPriceFromString(
									(it.toFloat() * (item.unitQty ?: 1)).toString()
								),
								"",
								false
							)
						}
					}
				}
			}

			val itemBarCode = item.itemBarCode ?: ""
			// Captured once per bind, so the picker's callbacks report the quantity as of this
			// bind.
			val quantity = item.unitQty.toIntOrZero()

			viewAddRemoveButton.setContent {
				QuantityPicker(
					modifier = Modifier.layoutId(itemBarCode),
					quantity = quantity,
					isAllowed = item.isQuantityUpdateAllowed.toBooleanOrTrue(),
					quantityPickerCallback = {
						callBack.onQuantityUpdate(quantity, item)
					},
					decreaseQuantityCallback = {
						callBack.onRemove(-1, item)
					},
					increaseQuantityCallback = {
						callBack.onQuantityIncrease(1, item)
					})
			}

			rootLayout.setOnClickListener {
				onDetailsClick(item, it)
			}
		}
	}

	fun setUpdateButtonClickListener(updateButtonClickListener: ItemActionListener) {
		callBack = updateButtonClickListener
	}

	private fun onDetailsClick(item: BasketItems, view: View) {
		// When the toggle is off, a row click does nothing.
		if (FeatureToggleHelperImp.isFeatureSupported("scng.scanner_view_details.enabled")) {
			callBack.onViewDetails(item)
		}
	}
}
