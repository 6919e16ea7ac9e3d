/*
 * Adapter for a tappable country list: each row shows one GuestCountry, and a tap is mapped back
 * through onPositionClick to the country at that index, which is passed to countryCodeSelected.
 * Clicks always resolve against whatever list setCountries installed last.
 */
package app.deeplink

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.country2.GuestCountry
import app.databinding3.CountryCallingCodeItemBinding

class CountryCodeAdapter(
    val countryCodeSelected: (GuestCountry) -> Unit
) : RecyclerView.Adapter<CountryCodeViewHolder>() {

    private var countries = ArrayList<GuestCountry>()

    private val onPositionClick: (position: Int) -> Unit = { position ->
        countryCodeSelected(countries[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CountryCodeViewHolder {
        val binding = CountryCallingCodeItemBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return CountryCodeViewHolder(binding, onPositionClick)
    }

    override fun onBindViewHolder(holder: CountryCodeViewHolder, position: Int) {
        holder.bind(countries[position])
    }

    override fun getItemCount(): Int = countries.size

    /**
     * Keeps the given list itself without copying and rebinds every row, so later changes to that
     * list by the caller show up on the next rebind.
     */
    fun setCountries(items: ArrayList<GuestCountry>) {
        this.countries = items
        notifyDataSetChanged()
    }
}
