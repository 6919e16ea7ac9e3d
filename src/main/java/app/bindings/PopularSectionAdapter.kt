/*
 * Shows a fixed list of PopularSectionOption rows. A tap either starts the payment-options flow
 * through IntFlowHelper or starts the Activity named by the option's destination class. The list
 * is given once at construction, so its size is the item count and positions stay valid.
 */
package app.bindings

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.databinding3.ItemBinding
import intflow.IntFlowHelper
import app.impression.getContextString
import com.jalladex.carrefouruae.R

class PopularSectionAdapter(
    private val context: Context,
    private val sections: List<PopularSectionOption>,
    private val intFlowHelper: IntFlowHelper
) : RecyclerView.Adapter<PopularSectionViewHolder>() {
    override fun getItemCount(): Int {
        return sections.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PopularSectionViewHolder {
        val layoutInflater = LayoutInflater.from(context)
        // Inflates with the constructor's context rather than the parent's, so rows take that
        // context's theme.
        val binding = DataBindingUtil.inflate<ItemBinding>(layoutInflater, R.layout.item_popular_section, parent, false)
        return PopularSectionViewHolder(binding)
    }

    override fun onBindViewHolder(holder: PopularSectionViewHolder, position: Int) {
        holder.bind(sections[position])
        holder.binding.root.setOnClickListener {
            when {
                // The route is chosen by comparing the title with the localized payment_options
                // string. A row titled exactly that calls openPaymentOptions, and any other row
                // builds an explicit Intent to its destination.
                sections[position].title == context.getContextString(R.string.payment_options) -> {
                    intFlowHelper.openPaymentOptions()
                }
                else -> context.startActivity(Intent(context, sections[position].destination))
            }
        }
    }
}
