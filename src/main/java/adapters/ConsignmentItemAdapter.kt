/*
 * Shows the items of one consignment as product rows, binding each item's name, prices, badge and
 * quantity text into a generated binding. Whether the constructor's `item` is null decides how
 * every row is bound. When it is set, rows use a rejected badge and `formatItemQuantity`, and
 * tapping an available row sends a one-item `ItemGroup` to
 * `PostOrderViewModel.notifyItemSubstitution`. When it is null, rows are not removable and use an
 * out-of-stock badge plus `formatQuantityWithStrike` driven by the consignment's delivery state.
 */
package adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.impression.getContextString
import app.postorder.orderdetails.PostOrderViewModel
import com.jalladex.carrefouruae.landeria.progressbar.ShipmentStatus2
import com.cysanex.base.utils.AndroidUtils
import com.teldatec.features.postorder.R
import com.teldatec.features.postorder.data.models.orderhistory.Consignment
import com.teldatec.features.postorder.data.models.orderhistory.Item
import com.teldatec.features.postorder.data.models.orderhistory.ItemGroup
import com.teldatec.features.postorder.data.models.orderhistory.Order
import app.locale.LocaleHelper
import postorder.databinding.ConsignmentProductItemBinding
import postorder.util.formatItemQuantity
import postorder.util.formatQuantityWithStrike
import postorder.util.getOutOfStockText
import postorder.util.getRejectedText

class ConsignmentItemAdapter(
    private val items: List<Item>,
    private val order: Order,
    private val consignment: Consignment,
    private val listener: PostOrderViewModel?,
    private val item: Item?,
    private val isSelectable: Boolean
) :
    RecyclerView.Adapter<ConsignmentItemAdapter.ConsignmentItemViewHolder>() {

    // Inflate layout and create ViewHolder
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ConsignmentItemViewHolder {
        val binding = ConsignmentProductItemBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return ConsignmentItemViewHolder(binding)
    }

    // Return number of items
    override fun getItemCount(): Int {
        return items.size
    }

    // Bind data to ViewHolder
    override fun onBindViewHolder(holder: ConsignmentItemViewHolder, position: Int) {
        val item = items[position]
        holder.bind(item)
    }

    inner class ConsignmentItemViewHolder(private val binding: ConsignmentProductItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
        /**
         * The context is read once per holder from the row root; it serves the locale check and
         * every string lookup in `bind`.
         */
        private val context: Context = binding.root.context

        // Notifies the listener when an available item is tapped
        private fun onItemClick(item: Item, view: View) {
            // Taps on unavailable items are ignored. The tapped item is wrapped as a
            // single-element group, and the adapter-level item is forwarded as the last argument.
            if (item.isAvailable) listener?.notifyItemSubstitution(
                order,
                consignment,
                ItemGroup(listOf(item)),
                this@ConsignmentItemAdapter.item
            )
        }

        fun bind(item: Item) {
            // Bind data to layout
            binding.setItem(item)

            binding.setShowDiscount(isSelectable)
            binding.setTitle(order.currencyCode)
            // Only an English locale gets the `en` name; any other locale gets `ar`. A null
            // `productName` yields a null subtitle.
            binding.setSubtitle(if (LocaleHelper.isEnglish(context)) item.productName?.en else item.productName?.ar)
            binding.setNote(item.imageUrl)
            binding.setChecked(item.isAvailable)
            // This branch runs only when the adapter was built with a non-null `item`.
            if (this@ConsignmentItemAdapter.item != null) {
                // The price falls back from `totalPrice` to `shippedTotalPrice` and then to 0.0.
                // For example, a null `totalPrice` with a `shippedTotalPrice` of 12.5 shows 12.5.
                binding.setUnitPrice(item.totalPrice ?: item.shippedTotalPrice ?: 0.0)
                // Unlike the other branch, the formatted quantity string goes through
                // `AndroidUtils.toSpanned` before it is shown.
                binding.tvQuantityProduct.text = AndroidUtils.toSpanned(
                    formatItemQuantity(
                        item,
                        getContextString(context, R.string.display_quantity_kg),
                        getContextString(
                            context,
                            R.string.consignment_item_quantity_strike
                        ),
                        getContextString(context, R.string.consignment_item_quantity)
                    )
                )
                binding.setBadgeText(getRejectedText(context, item))
                // Because all rows share one branch, a listener set here is never carried over by
                // recycling into a row bound by the else branch.
                binding.root.setOnClickListener { onItemClick(item, it) }
                binding.setRemovable(item.isAvailable)
            } else {
                binding.setRemovable(false)
                // Here the unit price uses only `totalPrice`, defaulting to 0.0, with no shipped
                // fallback. The shipped and accepted totals go to their own fields instead.
                binding.setUnitPrice(item.totalPrice ?: 0.0)
                binding.setTotal(item.shippedTotalPrice)
                binding.setPrice(item.acceptedTotalPrice)
                binding.setHighlighted(item.isByWeight())
                // The consignment counts as delivered only when its status code equals the name of
                // `ShipmentStatus2.DeliveredStatus`. A null status counts as not delivered.
                binding.setExpandable(consignment.status?.statusCode == ShipmentStatus2.DeliveredStatus.name)
                binding.setBadgeText(getOutOfStockText(context, item))
                val isDelivered =
                    consignment.status?.statusCode == ShipmentStatus2.DeliveredStatus.name
                // Cancellation is an exact, case-sensitive match on "CANCELLED".
                val isCancelled = item.itemStatus == "CANCELLED"
                val showWeight = item.isByWeight()
                val originalQuantity = item.minimumOfQuantities()
                // By-weight items in a delivered consignment report `qtyOrdered` as fulfilled;
                // every other case reports `quantity`. For example, a weighted item in a delivered
                // consignment passes `qtyOrdered`, while the same item before delivery passes
                // `quantity`.
                val fulfilledQuantity: Double? = if (item.isByWeight()) {
                    if (consignment.status?.statusCode == ShipmentStatus2.DeliveredStatus.name
                    ) item.qtyOrdered
                    else item.quantity
                } else {
                    item.quantity
                }

                // The formatter gets the delivery, cancellation and weight flags along with both
                // quantities and three localized templates, and its result is set directly as the
                // text.
                binding.tvQuantityProduct.text = formatQuantityWithStrike(
                    isDelivered,
                    isCancelled,
                    showWeight,
                    originalQuantity,
                    fulfilledQuantity,
                    getContextString(context, R.string.quantity_kg),
                    getContextString(context, R.string.consignment_item_quantity_strike),
                    getContextString(context, R.string.consignment_item_quantity)
                )
            }
        }
    }
}
