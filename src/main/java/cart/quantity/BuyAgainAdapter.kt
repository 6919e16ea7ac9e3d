/*
 * Shows buy-again entries in a RecyclerView, one row per Entry, with a selection checkbox, plus
 * and minus quantity buttons, price, express styling and an out-of-stock label. Each holder's bind
 * reads the product's limits to pick button icons and enabled state, and registers itself as the
 * click listener for the row. onClick then routes by view id to CartActionListener or opens a
 * shared ProductQuantityDialog, whose confirmed value comes back through onQuantityConfirmed.
 * Checkbox changes write selectedForAdding into the shared items list, tell the
 * QuantityChangeListener and rebind the row unless a layout pass is running.
 */
package cart.quantity

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import app.base.AppComponentHolder
import app.config2.CartConfig
import app.impression.getContextString
import app.quantitypicker.ProductQuantityDialog
import app.ui.binding.hide
import app.ui.binding.setBackgroundTint
import app.ui.binding.setBackgroundTintRes
import app.ui.binding.setImageTint
import app.ui.binding.show
import cart.CartEntryViews
import com.jalladex.persistence.data.product.contract.CommonProductContract
import com.teldatec.features.postorder.R
import com.cysanex.base.R as BaseR
import com.jalladex.carrefouruae.landeria.R as LandeRiaR
import com.teldatec.features.postorder.data.models.buyagain.Entry
import postorder.databinding.BuyAgainRowBinding
import java.util.Locale
import kotlin.math.roundToInt

/**
 * Entries in items are read by position and changed in place by the checkbox listener; both
 * listeners are optional and are skipped when null.
 */
class BuyAgainAdapter(private val items: List<Entry>, private val selectionListener: QuantityChangeListener?, private val actionListener: CartActionListener?) : RecyclerView.Adapter<BuyAgainAdapter.BuyAgainViewHolder>() {
    /**
     * Created on the first quantity-text tap in any row and reused for every later tap, so all
     * holders share one dialog instance.
     */
    private var quantityDialog: ProductQuantityDialog? = null
    var recyclerView: RecyclerView? = null
        private set

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        this.recyclerView = recyclerView
    }

    override fun onBindViewHolder(holder: BuyAgainViewHolder, i: Int) {
        holder.bind(items[i], i)
    }

    override fun onCreateViewHolder(parent: ViewGroup, i: Int): BuyAgainViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding: BuyAgainRowBinding = BuyAgainRowBinding.inflate(inflater, parent, false)
        return BuyAgainViewHolder(binding)
    }

    /**
     * Acts as the click listener for its own buttons, quantity text and root, and as the dialog
     * callback, so every row event passes through onClick or onQuantityConfirmed.
     */
    inner class BuyAgainViewHolder(private val binding: BuyAgainRowBinding) : RecyclerView.ViewHolder(binding.getRoot()), ProductQuantityDialog.QuantityCallback, View.OnClickListener {
        private val context: Context
        private lateinit var currentEntry: Entry
        /**
         * Holds CartConfig.addToCartColor, which tints the increase button and the decrease icon;
         * placeholderUrl holds the remove color for the decrease background.
         */
        private val imageBaseUrl: String?
        private val placeholderUrl: String?

        private fun bindQuantityListener(position: Int) {
            binding.selectCheckBox.show()
            // position is captured at bind time, so the flag is written to that index even if the
            // row has since moved, while the rebind uses the current adapter position.
            binding.selectCheckBox.setOnCheckedChangeListener(CompoundButton.OnCheckedChangeListener { _: CompoundButton?, isChecked: Boolean ->
                items[position].selectedForAdding = isChecked

                if (selectionListener != null) {
                    selectionListener.onQuantityChanged(position, isChecked)
                }

                val view = recyclerView
                // RecyclerView throws if notified while computing layout, so only the rebind is
                // skipped then; the flag and the listener call still happen.
                if (view != null && !view.isComputingLayout) {
                    notifyItemChanged(getBindingAdapterPosition())
                }
            })
        }

        // Minus icon above the minimum quantity, delete icon at the minimum.
        private fun bindDecreaseButton(entry: Entry) {
            // Weighted products compare against minimumQuantityForWeight and others against
            // minimumToOrder, with a null quantity read as 0.0; with minimumToOrder 1, quantity
            // 2.0 gives the minus icon and 1.0 the delete icon.
            if (entry.product?.soldByWeight == true && (entry.currentQuantity ?: 0.0) > entry.product!!.minimumQuantityForWeight || entry.product?.soldByWeight == false && (entry.currentQuantity ?: 0.0) > entry.product!!.minimumToOrder) {
                binding.decreaseButton.setImageResource(BaseR.drawable.ic_minus_icon_white)
                binding.decreaseButton.show()
            } else if (entry.product?.soldByWeight == true && (entry.currentQuantity ?: 0.0) == entry.product!!.minimumQuantityForWeight || entry.product?.soldByWeight == false && (entry.currentQuantity ?: 0.0) == entry.product!!.minimumToOrder) {
                binding.decreaseButton.setImageResource(BaseR.drawable.ic_delete_icon_white)
                binding.decreaseButton.show()
            }
            // Out-of-stock products never show the decrease button, whatever icon was chosen
            // above.
            if (entry.product?.oosProduct == true) {
                binding.decreaseButton.hide()
            }
            binding.decreaseButton.setOnClickListener(this)
        }

        private fun bindIncreaseButton(entry: Entry) {
            binding.increaseButton.setOnClickListener(this)
            // Both branches compare against maxToOrder, so the button is disabled only at the
            // exact maximum: with maxToOrder 5, quantity 5.0 disables it and 4.0 keeps it enabled.
            binding.increaseButton.setEnabled(!(entry.product?.soldByWeight == true && (entry.currentQuantity ?: 0.0) == entry.product!!.maxToOrder.toDouble() || entry.product?.soldByWeight == false && (entry.currentQuantity ?: 0.0) == entry.product!!.maxToOrder.toDouble()))
            if (binding.increaseButton.isEnabled) {
                binding.increaseButton.setBackgroundTint(imageBaseUrl)
            } else {
                binding.increaseButton.setBackgroundTintRes(BaseR.color.color_button_disabled)
            }
        }

        private fun bindOosLabel(entry: Entry) {
            if (entry.product?.oosProduct == true) {
                binding.subtitleView.show()
            } else {
                binding.subtitleView.hide()
            }
        }

        private fun bindQuantityText(entry: Entry) {
            val quantity: String
            if (entry.product?.soldByWeight == true) {
                val currentQuantity = entry.currentQuantity
                // Locale.ENGLISH keeps digits and the decimal separator fixed whatever the device
                // locale.
                quantity = String.format(Locale.ENGLISH, getContextString(context, R.string.kg_item), currentQuantity)
            } else {
                // Pieces are shown as a whole number: 2.6 rounds to 3, which also picks the plural
                // form; a null quantity shows 0.
                val roundedQuantity = (entry.currentQuantity ?: 0.0).roundToInt()
                val pieces: String = context.resources.getQuantityString(BaseR.plurals.plurals_pieces, roundedQuantity)
                val quantityStr = String.format(Locale.ENGLISH, context.getString(LandeRiaR.string.two_strings_formater), roundedQuantity.toString(), pieces)
                quantity = quantityStr
            }
            binding.statusView.text = quantity
        }

        private fun bindQuantityTextClick() {
            binding.totalView.setOnClickListener(this)
        }

        private fun applyButtonTints() {
            binding.increaseButton.setBackgroundTint(imageBaseUrl)
            binding.decreaseButton.setBackgroundTint(placeholderUrl)
            binding.decreaseButton.setImageTint(imageBaseUrl)
        }

        /**
         * Called by the quantity dialog with the value the user chose, and forwarded unchanged to
         * actionListener if one is set.
         */
        override fun onQuantityConfirmed(quantity: Double, productId: String) {
            if (actionListener != null) {
                actionListener.onQuantityEdited(quantity, productId)
            }
        }

        fun bind(entry: Entry, position: Int) {
            applyButtonTints()

            currentEntry = entry

            bindQuantityListener(position)
            binding.setEntry(entry)
            bindQuantityTextClick()

            bindIncreaseButton(entry)
            bindDecreaseButton(entry)
            CartEntryViews.bindPrice(entry.totalPrice?.discount?.price, entry.basePrice?.discount?.price, entry.basePrice?.price, entry.totalPrice?.price, AppComponentHolder.getComponent().baseSharedPreferences().getCurrency(), AppComponentHolder.getComponent().baseSharedPreferences().getCurrency(), context, binding.quantityView, binding.titleView, binding.priceView)
            CartEntryViews.bindExpressBackground(context, entry.product?.mIsExpressProduct ?: false, binding.divider, binding.infoIcon)
            bindQuantityText(entry)
            bindOosLabel(entry)

            binding.getRoot().setOnClickListener(this)
        }

        override fun onClick(view: View?) {
            val id = view?.id
            // Decrease, increase and add-to-cart clicks pass the current adapter position and the
            // product id, and are dropped when the product has no id.
            if (id == R.id.iv_quantity_decrease) {
                val productCode = currentEntry.product?.id
                if (productCode != null) {
                    actionListener?.onDecreaseClicked(this.bindingAdapterPosition, productCode, null)
                }
            } else if (id == R.id.iv_quantity_increase) {
                val productCode = currentEntry.product?.id
                if (productCode != null) {
                    actionListener?.onIncreaseClicked(this.bindingAdapterPosition, productCode, null)
                }
            } else if (id == R.id.tv_quantity_text) {
                // The row's context is cast to AppCompatActivity to get a fragment manager; any
                // other context type throws here.
                val fm = (binding.getRoot().context as AppCompatActivity).supportFragmentManager
                if (quantityDialog == null) {
                    quantityDialog = ProductQuantityDialog.newInstance(currentEntry.product as CommonProductContract, "")
                }
                // isAdded stops the shared dialog from being shown twice; each show points it at
                // this row's product, this holder as callback and the quantity text currently
                // shown.
                if (quantityDialog != null && !quantityDialog!!.isAdded) {
                    quantityDialog!!.setProduct(currentEntry.product as CommonProductContract)
                    quantityDialog!!.setCallback(this)
                    quantityDialog?.setQuantity(binding.totalView.text.toString())
                    quantityDialog!!.show(fm, ProductQuantityDialog.title)
                }
            } else if (id == R.id.btn_add_to_cart) {
                val productCode = currentEntry.product?.id
                if (productCode != null) {
                    actionListener?.onAddToCartClicked(this.bindingAdapterPosition, productCode)
                }
            } else {
                // Any other click, such as on the row root, toggles the checkbox, which runs the
                // checked-change listener set in bindQuantityListener.
                binding.selectCheckBox.performClick()
            }
        }

        init {
            this.context = binding.getRoot().context
            this.imageBaseUrl = CartConfig.addToCartColor
            this.placeholderUrl = CartConfig.removeFromCartColor
        }
    }

    interface QuantityChangeListener {
        fun onQuantityChanged(position: Int, isChecked: Boolean)
    }
}
