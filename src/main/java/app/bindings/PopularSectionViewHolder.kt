/*
 * Binds a PopularSectionOption to a row layout. The binding receives the whole option, and the
 * icon is set separately from iconRes through setImageDrawableRes using the row's context.
 */
package app.bindings

import androidx.recyclerview.widget.RecyclerView
import app.databinding3.ItemBinding
import app.ui.binding.setImageDrawableRes

class PopularSectionViewHolder(val binding: ItemBinding) : RecyclerView.ViewHolder(binding.root) {

    fun bind(popularSectionOption: PopularSectionOption) {
        binding.setItem(popularSectionOption)
        val icon = binding.icon
        icon.setImageDrawableRes(binding.root.context, popularSectionOption.iconRes)
    }
}
