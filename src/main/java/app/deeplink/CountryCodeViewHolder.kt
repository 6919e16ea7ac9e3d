/*
 * Row view for one country: bind sets the data-binding item and its flag, and a tap reports the
 * holder's adapter position to the callback the adapter supplies.
 */
package app.deeplink

import androidx.recyclerview.widget.RecyclerView
import app.base.AppComponentHolder
import app.country2.GuestCountry
import app.databinding3.CountryCallingCodeItemBinding

class CountryCodeViewHolder(
    private val countryCallingCodeListItemBinding: CountryCallingCodeItemBinding,
    countryCodeSelected : (Int) -> Unit
) :
    RecyclerView.ViewHolder(countryCallingCodeListItemBinding.root) {

    init {
        // Taps arriving while the holder has no position, such as during removal, are ignored.
        itemView.setOnClickListener{ if (adapterPosition != RecyclerView.NO_POSITION) countryCodeSelected.invoke(adapterPosition) }
    }

    fun bind(item: GuestCountry) {
        countryCallingCodeListItemBinding.setItem(item)

        // Flag drawable for the country code
        countryCallingCodeListItemBinding.flagImage.setImageDrawable(null)
        UnmannedStoreHelper.getFlagResourceId(item.code, AppComponentHolder.getApplication().baseContext)?.let {
            countryCallingCodeListItemBinding.flagImage.setImageResource(it)
        }
    }
}
