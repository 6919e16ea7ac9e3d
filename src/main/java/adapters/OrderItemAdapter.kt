/*
 * Binds a list of order items, fixed at construction, into substituted-item rows through data
 * binding. Each row gets the item, its availability, a localized title, the order, the
 * consignment, the item's substitution list and the view model. The holder then fills the name and
 * price text itself, showing the ordered quantity set against zero with an out-of-stock note, and
 * the item's total price set against a zero price in the order's currency.
 */
package adapters

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.impression.getContextString
import app.locale.LocaleHelper
import app.pricing.PriceFormatter
import app.postorder.orderdetails.PostOrderViewModel
import com.cysanex.base.utils.toSpanned
import com.teldatec.features.postorder.R
import com.teldatec.features.postorder.data.models.orderhistory.Consignment
import com.teldatec.features.postorder.data.models.orderhistory.Item
import com.teldatec.features.postorder.data.models.orderhistory.Order
import postorder.databinding.SubstitutedItemBinding
import postorder.util.formatQuantityValue

class OrderItemAdapter(
    private val items: List<Item>,
    private val order: Order,
    private val consignment: Consignment,
    private val listener: PostOrderViewModel?
) : RecyclerView.Adapter<OrderItemAdapter.ItemViewHolder>() {

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        val binding = SubstitutedItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ItemViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        holder.bind(items[position])
    }

    inner class ItemViewHolder(private val binding: SubstitutedItemBinding) : RecyclerView.ViewHolder(binding.root) {
        private val context = binding.root.context

        fun bind(item: Item) {
            binding.setItem(item)
            binding.setEditable(item.isAvailable)
            // The English name is used only when the locale is English, the Arabic name otherwise;
            // a null productName gives a null title.
            binding.setTitle(if (LocaleHelper.isEnglish(context)) item.productName?.en else item.productName?.ar)
            binding.setSubtitle(item.imageUrl)
            // Every row is bound as substituted, whatever the item's state.
            binding.setSubstituted(true)
            binding.setOrder(order)
            binding.setConsignment(consignment)
            binding.setItems(item.substitutionList)
            binding.setTrackingInfo(listener)

            // Joins two parts with a space: the strike template filled with the ordered quantity
            // and a zero quantity, converted to spanned text, then the out-of-stock template with
            // the ordered quantity again; isByWeight decides how each quantity is formatted.
            binding.nameText.text = TextUtils.concat(
                (String.format(
                    context.getContextString(R.string.consignment_item_quantity_strike),
                    formatQuantityValue(context, item.isByWeight(), item.qtyOrdered),
                    formatQuantityValue(context, item.isByWeight(), 0.0))
                ).toSpanned(),
                " ",
                (String.format(context.getContextString(R.string.qty_out_of_stock),
                    formatQuantityValue(context, item.isByWeight(), item.qtyOrdered))))

            // A null totalPrice is shown as 0.0, and both prices use the order's currency code,
            // not the consignment's.
            binding.priceText.text = (String.format(
                context.getContextString(R.string.price_strike_currency),
                PriceFormatter.formatPriceDefault(context, item.totalPrice ?: 0.0, order.currencyCode),
                PriceFormatter.formatPriceDefault(context, 0.0, order.currencyCode))).toSpanned()
        }
    }
}
