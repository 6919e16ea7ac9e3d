package app.bindings

import androidx.recyclerview.widget.RecyclerView
import app.databinding3.ItemBinding
import app.ui.binding.setImageDrawableRes

class PopularSectionViewHolder(val binding: ItemBinding) : RecyclerView.ViewHolder(binding.root) {

    /**
     * The icon is set from iconRes in code, separately from the item binding variable.
     */
    fun bind(popularSectionOption: PopularSectionOption) {
        binding.item = popularSectionOption
        val icon = binding.imgIcon
        setImageDrawableRes(icon, binding.root.context, popularSectionOption.iconRes)
    }
}
