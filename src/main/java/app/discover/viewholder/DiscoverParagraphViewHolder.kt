package app.discover.viewholder

import android.graphics.Color
import androidx.recyclerview.widget.RecyclerView
import app.databinding2.ParagraphBinding
import scng.discover.model.DiscoverComponent

/**
 * [RecyclerView.ViewHolder] that shows just one paragraph item.
 */
class DiscoverParagraphViewHolder(private val binding: ParagraphBinding) : RecyclerView.ViewHolder(binding.root) {

    fun bind(discoverComponent: DiscoverComponent) {
        // A null or empty colour keeps the layout's own background. Color.parseColor takes forms
        // such as "#RRGGBB".
        discoverComponent.backgroundColor?.let {
            if (it.isNotEmpty()) binding.root.setBackgroundColor(Color.parseColor(it))
        }
        // The title goes to the description view, and the subtitle to the header.
        binding.tvDescription.text = discoverComponent.title
        discoverComponent.subtitle?.let { binding.tvHeader.text = it }
    }
}
