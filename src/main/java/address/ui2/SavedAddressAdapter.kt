/*
 * Backs a RecyclerView of saved addresses that have edit and delete buttons. setAddresses fills or
 * appends to the backing list. onBindViewHolder formats the title, name, phone and address line,
 * and stores the row position in the tags of the row and of both buttons. The click handlers,
 * attached once per holder, read that tag to find the address and pass it to the
 * AddressChangeListener set through setCallback.
 */
package address.ui2

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import address.databinding.MyAddressItemBinding
import address.listener.AddressChangeListener
import app.address3.AddressFormatter
import app.country.CountryConfigManager
import app.impression.getContextString
import com.jalladex.carrefouruae.address.R
import com.jalladex.persistence.data.address.Address
import com.cysanex.base.feature.featuretoggle.FeatureToggleHelperImp
import com.cysanex.base.utils.StringUtils

class SavedAddressAdapter(private val context: Context) : RecyclerView.Adapter<AddressViewHolder>() {

    private val inflater: LayoutInflater = LayoutInflater.from(context)
    private val addresses: ArrayList<Address> = arrayListOf()
    private var callback: AddressChangeListener? = null

    private fun buildDefaultLabel(address: Address): CharSequence {
        return  if (address.defaultAddress) context.getText(R.string.str_default) else ""
    }


    override fun getItemCount(): Int {
        return addresses.size
    }

    fun setAddresses(addresses: List<Address>, clearList: Boolean) {
        if (clearList)
            this.addresses.clear()
        this.addresses.addAll(addresses)
        notifyDataSetChanged()
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: AddressViewHolder, position: Int) {
        val address = addresses[position]
        holder.itemView.tag = position
        holder.binding.btnDelete.tag = position
        holder.binding.btnEdit.tag = position
        val label =
            if (!StringUtils.isEmpty(address.addressLabel)) address.addressLabel else context.getContextString(
                R.string.str_no_label
            )
        // The title is the label, or the no-label string, followed by the default marker. trim
        // drops the trailing space when the address is not default, so "Home " becomes "Home".
        holder.binding.tvAddressTitle.text = "$label ${buildDefaultLabel(address)}".trim()
        holder.binding.tvReceiverName.text =
            "${address.firstName} ${StringUtils.nullToEmpty(address.lastName)}".trim()
        // Normalize the phone number to carry a country code prefix
        var phon = address.phone
        // A number containing a space gets a leading plus, so "12 345" becomes "+12 345". A number
        // without a plus gets the configured phone country code prepended. A number that already
        // has a plus is left unchanged.
        if (phon.contains(" ")) {
            phon = "+" + phon.trim()
        } else if (!phon.contains("+")) {
            phon = CountryConfigManager.getPhoneCountryCode() + phon
        }
        if (!FeatureToggleHelperImp.isFeatureSupported("international_number_support")) {
            // When international numbers are not supported, every occurrence of the country code
            // is removed from the displayed number.
            phon = phon.replace(CountryConfigManager.getPhoneCountryCodeNonNull(), "")
        }
        holder.binding.tvReceiverPhone.text = phon
        val addressLine = AddressFormatter.buildAddressLine(address)
        holder.binding.tvAddressLine.text = addressLine
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AddressViewHolder {
        val holder =
            AddressViewHolder(MyAddressItemBinding.inflate(inflater, parent, false))

        // Delete taps are reported through onAddressUpdated and edit taps through onAddressAdded,
        // each with the address and its tagged position.
        holder.binding.btnDelete.setOnClickListener { v ->
            val position = v.tag as Int
            callback?.onAddressUpdated(addresses[position], position)
        }
        holder.binding.btnEdit.setOnClickListener { v ->
            val position = v.tag as Int
            callback?.onAddressAdded(addresses[position], position)
        }
        return holder
    }
    fun setCallback(callback: AddressChangeListener) {
        this.callback = callback
    }

    fun removeAddressAt(position: Int) {
        if (addresses.size > position) {
            addresses.removeAt(position)
            notifyItemRemoved(position)
            // Rebinding the rows after the removed one refreshes their position tags, which would
            // otherwise still point one past their new place.
            notifyItemRangeChanged(position, addresses.size)
        }
    }

}
