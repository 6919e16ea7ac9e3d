/*
 * Holds the binding for one country row and fills in its name text and flag image from a Country;
 * the position argument is not used.
 */
package com.teldatec.identity.ui.location.adapter.viewholder

import android.content.Context
import app.country.CountryConfigManager
import app.ui.holder.BindingViewHolder
import com.jalladex.persistence.data.switchcountry.Country
import com.cysanex.base.utils.StringUtils
import com.teldatec.identity.R
import com.teldatec.identity.databinding.ItemCountryBinding

class CountryViewHolder(dataBinding: ItemCountryBinding) :
    BindingViewHolder<ItemCountryBinding>(dataBinding.root) {

    private var context: Context

    init {
        // The base class is built with only the root view, so the binding has to be assigned here
        // before bindItem reads it.
        binding = dataBinding
        context = binding.getRoot().context
    }

    fun bindItem(country: Country, position: Int) {
        binding.run {
            tvCountryName.text = StringUtils.getNonNullString(country.name)
            // The flag image is chosen from storeId, not from the country name.
            ivCountryFlag.setImageResource(CountryConfigManager.getFlagResource(country.storeId))
        }
    }

    /**
     * Retrieves the resource layout file to be inflated for this ViewHolder
     *
     * @return A layout resource ID
     */
    override val layout: Int = R.layout.item_country
}
