package app.discover.viewholder

import android.view.LayoutInflater
import androidx.recyclerview.widget.RecyclerView
import app.databinding2.ParagraphBinding as DiscoverParagraphListItemBinding
import app.databinding2.ParagraphListBinding
import com.jalladex.carrefour.instore.util.InStoreHelper
import scng.discover.model.DiscoverComponent

/**
 * [RecyclerView.ViewHolder] that shows a list of paragraphs, added programmatically.
 *
 */
class DiscoverParagraphListViewHolder(private val binding: ParagraphListBinding) : RecyclerView.ViewHolder(binding.getRoot()) {

    fun bind(discoverComponent: DiscoverComponent) {
        // Clears rows from an earlier bind, so a recycled holder does not stack paragraphs.
        // The binding keeps the paragraph container in its root field (paragraph_list_view).
        binding.root.removeAllViews()
        binding.tvHeader.text = discoverComponent.title
        discoverComponent.desc?.takeIf { it.isNotEmpty() }?.let {
            val layoutInflate = LayoutInflater.from(binding.tvHeader.context)

            for (item in it) {
                // Inflate new binding and add view
                DiscoverParagraphListItemBinding.inflate(layoutInflate).apply {
                    // Each row shows its header only when one is given, and hides the header view
                    // otherwise.
                    item.header?.let { header ->
                        tvHeader.text = header
                        InStoreHelper.showView(tvHeader)
                    } ?: run { InStoreHelper.hideView(tvHeader) }

                    // A null body leaves the inflated layout's default text.
                    item.body?.let { body -> tvDescription.text = body }
                }.run { binding.root.addView(getRoot()) }
            }
        }
    }
}
