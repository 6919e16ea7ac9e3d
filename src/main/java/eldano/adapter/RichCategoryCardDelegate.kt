/*
 * Binds one category card: it tints the root background from the item's colour, loads the item's
 * media with Glide, wires clicks, and builds the title from the title or type plus an optional
 * count held in content. The delegate accepts every item and inflates a new binding for each view
 * holder, with outline clipping turned on.
 */
package eldano.adapter

import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.adapter.AdapterDelegate
import app.ui.binding.UiHelpers
import app.ui.listener2.ItemClickListener
import com.jalladex.components.R
import com.jalladex.persistence.data.cms.basecms.PageChildComponent
import com.cysanex.base.utils.ImageLoader
import app.impression.getContextString
import app.components.databinding.AbstractWishListItemBinding
import java.util.Locale

/**
 * This is used for category card carousel.
 */
class RichCategoryCardDelegate(private val onItemClickListener: ItemClickListener<PageChildComponent>) :
    AdapterDelegate<PageChildComponent, PageChildComponent, RichCategoryCardDelegate.RichCategoryCardViewHolder>() {

    class RichCategoryCardViewHolder(private val binding: AbstractWishListItemBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bind(
            item: PageChildComponent,
            onItemClickListener: ItemClickListener<PageChildComponent>
        ) {
            // Only a GradientDrawable background is recoloured; any other drawable keeps its own
            // colour.
            binding.rootLayout.background.let {
                if (it is GradientDrawable) {
                    it.setColor(
                        UiHelpers.parseColorOrDefault(
                            item.backgroundColor
                        )
                    )
                }
            }

            ImageLoader.loadImgWithGlide(binding.imageView.context, item.media, binding.imageView, hashMapOf(
                "component_id" to item.id, "image_url" to item.media
            ))
            binding.rootLayout.setOnClickListener {
                // adapterPosition is read when the click happens, not when the card is bound.
                onItemClickListener.onItemClick(it, item, adapterPosition)
            }

            // Falls back to the type when no title is set
            val label = if (item.title.isNullOrEmpty()) item.type else item.title
            var quantity: Int?
            try {
                // content carries the count: null leaves quantity null, and text that is not a
                // whole number becomes 0.
                quantity = item.content?.toInt()
            } catch (e: NumberFormatException) {
                quantity = 0
            }
            // Example: content "3" gives the wishlist_title format filled with the label and "3";
            // "0" or "abc" shows only the label; null content leaves titleText unchanged.
            quantity?.let {
                if (it < 1) {
                    binding.titleText.text = label
                } else {
                    binding.titleText.text = String.format(
                        Locale.getDefault(),
                        binding.root.context.getContextString(R.string.wishlist_title), label, item.content
                    )
                }
            }
            binding.subtitleText.text = item.subtitle

        }
    }

    override fun isForViewType(
        item: PageChildComponent,
        items: kotlin.collections.List<PageChildComponent>,
        i: Int
    ): Boolean {
        // Every item is accepted, so this delegate serves the whole carousel.
        return true
    }

    override fun onBindViewHolder(
        item: PageChildComponent,
        viewHolder: RichCategoryCardViewHolder,
        payloads: List<Any>
    ) {
        viewHolder.bind(item, onItemClickListener)
    }

    override fun onCreateViewHolder(parent: ViewGroup): RichCategoryCardViewHolder {
        val binding =
            AbstractWishListItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        // Clips child views such as the image to the root's outline, which follows the
        // background's shape.
        binding.rootLayout.clipToOutline = true
        return RichCategoryCardViewHolder(binding)
    }
}
