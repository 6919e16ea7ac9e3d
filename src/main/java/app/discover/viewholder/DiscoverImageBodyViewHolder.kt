/*
 * Binds a discover component's title and subtitle into a recycled row's header and description
 * text, keeping no state between binds.
 */
package app.discover.viewholder

import androidx.recyclerview.widget.RecyclerView
import app.databinding2.DiscoverImageBodyBinding
import scng.discover.model.DiscoverComponent

class DiscoverImageBodyViewHolder constructor(private val binding: DiscoverImageBodyBinding) :
    RecyclerView.ViewHolder(binding.root) {

    fun bind(discoverComponent: DiscoverComponent) {
        binding.headerText.text = discoverComponent.title
        binding.descriptionText.text = discoverComponent.subtitle
    }
}
