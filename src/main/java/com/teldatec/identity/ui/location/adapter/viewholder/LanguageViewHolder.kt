/*
 * Holds the binding for one language row and shows its name, code and a check icon driven by
 * isSelected. LanguageAdapter changes isSelected and then redraws the row, and this bind is what
 * makes the new selection visible.
 */
package com.teldatec.identity.ui.location.adapter.viewholder

import android.content.Context
import app.ui.binding.hide
import app.ui.binding.show
import app.ui.holder.BindingViewHolder
import com.jalladex.persistence.data.switchcountry.CountryLanguage
import com.teldatec.identity.R
import com.teldatec.identity.databinding.ItemLanguageBinding

class LanguageViewHolder(dataBinding: ItemLanguageBinding) :
    BindingViewHolder<ItemLanguageBinding>(dataBinding.root) {

    private var context: Context

    init {
        binding = dataBinding
        context = binding.getRoot().context
    }

    fun bindItem(countryLanguage: CountryLanguage, position: Int) {
        binding.run {
            tvLanguageName.text = countryLanguage.name
            tvLanguageCode.text = countryLanguage.code
            // Both branches are needed because a recycled view keeps the icon visibility left by
            // the last row it showed.
            if (countryLanguage.isSelected) ivSelected.show() else ivSelected.hide()
        }
    }

    /**
     * Retrieves the resource layout file to be inflated for this ViewHolder
     *
     * @return A layout resource ID
     */
    override val layout: Int = R.layout.item_language
}
