/*
 * Shows a single-choice list of service or warranty plans and reports each selection change to a
 * WarrantySelectionListener together with the adapter's warrantyType. selectedPosition holds the
 * chosen row, or -1 for none; taps, selectFirst, selectContract and selectByServiceId all write
 * it, and the listener receives the chosen contract or null. Every path except selectFirst then
 * calls notifyDataSetChanged, which rebinds all rows so their highlight follows selectedPosition.
 * After lockSelection, tapping the selected row no longer clears it.
 */
package app.pdp.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.impression.getContextString
import app.pdp.binding.WarrantyBaseBinding
import app.pdp.callback.WarrantySelectionListener
import app.ui.binding.UiHelpers
import com.jalladex.carrefouruae.feature.pdp.R
import com.jalladex.carrefouruae.feature.pdp.domain.contract.ServiceProductContract
import com.jalladex.carrefouruae.feature.pdp.domain.model.WarrantyType
import com.jalladex.carrefouruae.feature.pdp.domain.utils.PdpUtils
import com.cysanex.base.utils.StringUtils

class ServiceListAdapter(
    private val context: Context,
    private val serviceListItems: List<ServiceProductContract>,
    private val listener: WarrantySelectionListener,
    private val warrantyType: WarrantyType?
) :
    RecyclerView.Adapter<ServiceListAdapter.ServiceViewHolder>() {
    /**
     * -1 means no row is selected; onBindViewHolder compares it with each position.
     */
    private var selectedPosition = -1
    /**
     * Only lockSelection writes this field, setting it to true, so once locked a tap can move the
     * selection but not clear it.
     */
    private var selectionLocked = false


    class ServiceViewHolder(val itemViewBinding: WarrantyBaseBinding) :
        RecyclerView.ViewHolder(itemViewBinding.root) {

        fun bind(
            context: Context,
            dataHolder: ServiceProductContract,
            selected: Boolean,
            position: Int,
            warrantyType: WarrantyType?
        ) {
            // Without a warranty type the row's parent is given wrap-content layout params.
            if (warrantyType == null)
                itemViewBinding.lvParent.layoutParams = createLayoutParams()

            // Corner rounding depends only on position: row 0 gets one set of radii, every later
            // row another, and only row 0 shows details.
            applyBackground(itemViewBinding.lvParent, position)
            itemViewBinding.warrantyParent.isSelected = selected
            itemViewBinding.highlighted = selected
            itemViewBinding.showDetails = position == 0
            itemViewBinding.secondaryText.text = warrantyText(context, dataHolder)

            if (dataHolder.price != null) {
                itemViewBinding.apply {
                    primaryText.visibility = View.VISIBLE
                    val price = dataHolder.price
                    primaryText.text = PdpUtils.setFreeShippingTextValueMKP(context, price?.currencyName.orEmpty(), price?.value.toString())
                }
            } else itemViewBinding.primaryText.visibility = View.GONE

            // Applies the changed binding variables now, so the row shows its highlight in this
            // bind rather than a frame later.
            itemViewBinding.executePendingBindings()
        }

        private fun applyBackground(lvParent: View, position: Int) {
            when (position) {
                0 -> UiHelpers.setRoundedCorners(lvParent, 0f, 0f, 6f, 6f)
                else -> UiHelpers.setRoundedCorners(lvParent, 6f, 0f, 0f, 6f)
            }
        }

        private fun warrantyText(context: Context?, contract: ServiceProductContract): String {
            var warrantyText: String
            val warrantyYear = contract.yearOfWarranty
            // Example: 1 year gives "+ 1 " plus the one-year string, 3 gives "+ 3 " plus the
            // multi-year string; a null or zero year, or no context, falls back to the contract
            // name.
            if (warrantyYear != null && warrantyYear != 0 && context != null) {
                warrantyText = context.run {
                    if (warrantyYear == 1) "1 ${context.getContextString(R.string.pdp_warranty_1_year)}"
                    else "$warrantyYear ${context.getContextString(R.string.pdp_warranty_multi_years)}"
                }
                warrantyText = "+ $warrantyText"
            } else
                warrantyText = StringUtils.nonNullString(contract.name)!!

            return warrantyText
        }

        private fun createLayoutParams(): LinearLayout.LayoutParams {
            return LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT
            )
        }
    }

    override fun onBindViewHolder(viewHolder: ServiceViewHolder, position: Int) {
        viewHolder.bind(context, serviceListItems[position], position == selectedPosition, position, warrantyType)
        // The list is fixed, so the position captured at bind time stays valid for this row's
        // clicks until it is rebound.
        viewHolder.itemViewBinding.root.setOnClickListener {
            onItemClick(position, it)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ServiceViewHolder {
        val baseBinding: WarrantyBaseBinding = DataBindingUtil.inflate(
            LayoutInflater.from(context),
            R.layout.item_extended_warranty,
            parent,
            false
        )
        return ServiceViewHolder(baseBinding)
    }

    override fun getItemCount(): Int {
        return serviceListItems.size
    }


    private fun onItemClick(position: Int, view: View) {
        // Example: with row 2 selected and no lock, tapping row 2 sets -1 and reports null; when
        // locked, row 2 stays selected and is reported again; tapping any other row selects and
        // reports it.
        if (!selectionLocked && selectedPosition == position) {
            selectedPosition = -1
            listener.onServiceWarrantySelected(null, warrantyType)
        } else {
            selectedPosition = position
            listener.onServiceWarrantySelected(serviceListItems[position], warrantyType)
        }

        notifyDataSetChanged()
    }

    fun getSelectedPosition(): Int {
        return selectedPosition
    }

    fun lockSelection() {
        this.selectionLocked = true
    }

    fun selectFirst() {
        // Position 0 is set even for an empty list, but the listener hears only when a first item
        // exists, and the rows are not refreshed here.
        selectedPosition = 0
        if (serviceListItems.size > 0)
            listener.onServiceWarrantySelected(serviceListItems[0], warrantyType)

    }

    fun selectContract(selectedContract: ServiceProductContract?) {
        // A null contract leaves the selection as it was and reports nothing; a contract not found
        // by indexOf gives -1 and is reported as null.
        selectedPosition = if (selectedContract != null) {
            val index = serviceListItems.indexOf(selectedContract)
            notifySelection(index)
            index
        } else
            selectedPosition

        notifyDataSetChanged()
    }

    fun selectByServiceId(serviceId: String) {
        // When nothing matches, the current position is kept and reported again, so the listener
        // hears the same contract, or null if none was selected.
        val index = findPositionByCode(serviceId)
        selectedPosition = index
        notifySelection(index)
        notifyDataSetChanged()
    }

    /**
     * Substring match where the first hit wins: searching "W1" matches a code "W12" that comes
     * before an exact "W1". An empty code (no plan chosen) matches none.
     */
    private fun findPositionByCode(code: String): Int = run {
        for (i in serviceListItems.indices) {
            if (code.isNotEmpty() && serviceListItems[i].code?.contains(code) == true)
                return@run i
        }
        // No match returns the current selection rather than -1.
        selectedPosition
    }

    private fun notifySelection(index: Int) {
        // Any negative index is reported as no selection.
        if (index >= 0)
            listener.onServiceWarrantySelected(serviceListItems[index], warrantyType)
        else
            listener.onServiceWarrantySelected(null, warrantyType)

    }
}
