/*
 * Binds one paragraph row, setting its header and description text. It also picks between a colour
 * string from the component and the layout's own background.
 */
package app.discover.viewholder

import android.graphics.Color
import androidx.recyclerview.widget.RecyclerView
import app.databinding2.ParagraphBinding
import scng.discover.model.DiscoverComponent

/**
 * [RecyclerView.ViewHolder] that shows just one paragraph item.
 */
class DiscoverParagraphViewHolder(private val binding: ParagraphBinding) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Captured once at construction, so a bind without a colour can restore the original
     * background on a recycled row that an earlier bind tinted.
     */
    private val layoutBackground = binding.root.background?.constantState

    fun bind(discoverComponent: DiscoverComponent) {
        val colour = discoverComponent.backgroundColor
        if (!colour.isNullOrEmpty()) {
            binding.root.setBackgroundColor(Color.parseColor(colour))
        } else {
            binding.root.background = layoutBackground?.newDrawable()
        }
        binding.tvDescription.text = discoverComponent.title
        binding.tvHeader.text = discoverComponent.subtitle
    }
}
