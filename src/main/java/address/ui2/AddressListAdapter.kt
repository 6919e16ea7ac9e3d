/*
 * Feeds a RecyclerView of addresses the user can pick from, marks which one is selected and
 * reports taps to a listener. setAddresses reads the stored selected address from preferences and
 * reorders the incoming batch so a non-default selection comes first. onBindViewHolder then flags
 * each address using that same stored value. Each row's position is kept in its view tag at bind
 * time so the click handler, attached once per holder, can look up the current address. Taps are
 * ignored until setCallback has run.
 */
package address.ui2

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import address.databinding.ItemExistingAddressBinding
import app.address.ui.ExistingAddressViewHolder
import app.base.AppComponentHolder
import app.callback2.ItemListener
import com.jalladex.persistence.data.address.Address

class AddressListAdapter(private val context: Context) : RecyclerView.Adapter<ExistingAddressViewHolder>() {

    private val inflater: LayoutInflater = LayoutInflater.from(context)
    private val addresses: ArrayList<Address> = arrayListOf()
    private var callback: ItemListener<Address>? = null
    /**
     * Holds the preference value read on the last setAddresses call. When it is null, addresses
     * flagged as default count as selected.
     */
    private var selectedAddress: Address? = null

    private fun isSelected(address: Address): Boolean {
        return if (selectedAddress != null) selectedAddress!!.id == address.id else address.defaultAddress
    }

    // Moves the selected address to the front, unless it is the default address.
    private fun moveDefaultToTop(addressesList: List<Address>, selectedAddress: Address): List<Address> {
        val addressArrayList: ArrayList<Address> = ArrayList(addressesList)
        if (addressArrayList.isNotEmpty()) {
            val sz = addressesList.size
            var oldSelectedPosition = -1
            for (i in 0 until sz) {
                val aa = addressesList[i]
                if (aa.id == selectedAddress.id) {
                    if (aa.defaultAddress) {
                        oldSelectedPosition = -1
                    } else {
                        oldSelectedPosition = i
                    }
                    break
                }
            }
            // Example: [A default, B, C] with C selected gives [C, A, B]. With A selected, or with
            // a selection that is not in the list, the order stays the same.
            if (oldSelectedPosition > -1) {
                val selected = addressArrayList[oldSelectedPosition]
                addressArrayList.removeAt(oldSelectedPosition)
                addressArrayList.add(0, selected)
            }
        }
        return addressArrayList
    }


    override fun getItemCount(): Int {
        return addresses.size
    }

    fun setAddresses(addresses: List<Address>, clearList: Boolean) {
        // With clearList false the batch is appended, so reordering happens only within the new
        // batch and not across earlier entries.
        if (clearList)
            this.addresses.clear()
        selectedAddress = AppComponentHolder.getInstance().getPreferences().selectedAddress
        if (selectedAddress != null) {
            val ordererByDefault = moveDefaultToTop(addresses, selectedAddress!!)
            this.addresses.addAll(ordererByDefault)
        } else {
            this.addresses.addAll(addresses)
        }
        notifyDataSetChanged()
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: ExistingAddressViewHolder, position: Int) {
        holder.itemView.tag = position
        val address = addresses[position]
        address.isAddressSelected = isSelected(address)
        holder.bindAddress(address)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ExistingAddressViewHolder {
        // The size type is fixed from the list size when each holder is created. Holders reused
        // after the list grows or shrinks keep their old type.
        val sizeDefinition = when (addresses.size) {
            1 -> ExistingAddressViewHolder.ViewSizeType.Single
            2 -> ExistingAddressViewHolder.ViewSizeType.Double
            else -> ExistingAddressViewHolder.ViewSizeType.Multiple
        }
        val holder = ExistingAddressViewHolder(ItemExistingAddressBinding.inflate(inflater, parent, false), sizeDefinition)
        holder.itemView.setOnClickListener { v ->
            val position = v.tag as Int
            val address = addresses[position]
            callback?.onItemTapped(address, position)
        }
        return holder
    }

    fun setCallback(callback: ItemListener<Address>) {
        this.callback = callback
    }
}
