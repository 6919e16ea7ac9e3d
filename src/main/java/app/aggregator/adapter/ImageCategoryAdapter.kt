/*
 * Shows category items as image tiles with a title when the `selectable` flag is set.
 * onCreateViewHolder inflates the tile, and onBindViewHolder asks the SelectionTracker whether the
 * item's id is selected and passes that to bind. bind stores the id as a tag on the title view,
 * tints the background layer, loads the thumbnail and picks the text style. getItemKeyProvider
 * reads that tag back as the selection key, so a holder must be bound before its key means
 * anything.
 */
package app.aggregator.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.LayerDrawable

import androidx.recyclerview.widget.RecyclerView

import com.jalladex.carrefouruae.landeria.R as LandeRiaR
import com.jalladex.components.R
import com.jalladex.persistence.data.cms.basecms.CmsCategories

import com.cysanex.base.utils.ImageLoader

import app.components.databinding.AggregatorItemBinding2

import app.ui.binding.UiHelpers

import com.hannesdorfmann.adapterdelegates4.AbsListItemAdapterDelegate

import androidx.recyclerview.selection.SelectionTracker
import androidx.recyclerview.selection.ItemDetailsLookup

class ImageCategoryAdapter(
    private val selectorTracker: SelectionTracker<String>,
    private val selectable: Boolean
) :
    AbsListItemAdapterDelegate<CmsCategories, CmsCategories, ImageCategoryAdapter.Companion.ImageCategoryViewHolder>() {

    override fun isForViewType(
        item: CmsCategories,
        items: MutableList<CmsCategories>,
        position: Int
    ): Boolean {
        // The item and position are ignored, so this delegate claims either every item or none,
        // depending only on the constructor flag.
        return selectable
    }

    companion object {

        class ImageCategoryViewHolder(
            val binding: AggregatorItemBinding2
        ) : RecyclerView.ViewHolder(binding.root) {

            fun bind(item: CmsCategories, isSelected: Boolean) {
                binding.menuTitle.setText(item.name)
                // The view's own id is the tag key, and getSelectionKey reads the same slot; the
                // key comes back null unless the stored id is a String.
                binding.menuTitle.setTag(binding.menuTitle.id, item.id)
                // Colouring only happens when the background is a LayerDrawable holding a
                // GradientDrawable under that layer id; otherwise the colour step is skipped.
                binding.rootLayout.isActivated = isSelected
                (binding.menuImage.background as? LayerDrawable)?.findDrawableByLayerId(R.id.category_drawable)
                    ?.let { drawable ->
                        (drawable as? GradientDrawable)?.setColor(
                            UiHelpers.parseColorOrDefault(
                                item.bgColor,
                                LandeRiaR.color.color_4D8ED7BC
                            )
                        )
                    }
                // A null thumbnail or an empty url clears the image, so a recycled holder does not
                // keep the previous item's picture.
                if (item.thumbnail?.url.isNullOrEmpty()) {
                    binding.menuImage.setImageDrawable(null)
                } else {
                    // A fixed 100 dp is converted to pixels for the current density and then
                    // truncated to a whole pixel count.
                    val cornerRadius = UiHelpers.dpToPxFloat(binding.menuImage.context, 100).toInt()
                    ImageLoader.loadImageRoundedCorner(
                        binding.menuImage.context,
                        item.thumbnail?.url,
                        binding.menuImage,
                        cornerRadius,
                        null
                    )
                }


                // Both branches set a style, so a recycled holder never keeps the previous item's
                // text appearance.
                if (isSelected)
                    binding.menuTitle.setTextAppearance(
                        binding.root.context,
                        R.style.aggregator_text_activated
                    )
                else
                    binding.menuTitle.setTextAppearance(
                        binding.root.context,
                        R.style.aggregator_text_deactivated
                    )
            }

            fun getItemKeyProvider(): ItemDetailsLookup.ItemDetails<String> {
                return object : ItemDetailsLookup.ItemDetails<String>() {
                    /**
                     * This can be RecyclerView.NO_POSITION (-1) when the holder is not currently
                     * bound to an adapter position.
                     */
                    override fun getPosition(): Int = adapterPosition

                    override fun getSelectionKey(): String? = binding.menuTitle.getTag(binding.menuTitle.id) as? String
                }
            }
        }
    }

    override fun onBindViewHolder(
        item: CmsCategories,
        viewHolder: ImageCategoryViewHolder,
        payloads: List<Any>
    ) {
        // Selection is read from the tracker only at bind time, so a change in selection shows
        // only after this item is rebound.
        viewHolder.bind(item, selectorTracker.isSelected(item.id))
    }

    override fun onCreateViewHolder(parent: ViewGroup): ImageCategoryViewHolder {
        val itemBinding = AggregatorItemBinding2.inflate(
            LayoutInflater.from(parent.context),
            parent, false
        )

        return ImageCategoryViewHolder(itemBinding)
    }
}
