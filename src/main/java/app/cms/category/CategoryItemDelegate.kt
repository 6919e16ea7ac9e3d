/*
 * Renders a page component's category block in a RecyclerView row as one large parent tile plus up
 * to four sub-category tiles, and reports taps to an ItemClickListener of CmsChildren. The
 * delegate inflates the binding and sets outline clipping once, then hands each bound item's
 * categories to the view holder. The holder fills in text, background colours and images and
 * attaches a click handler to each shown tile. At tap time each handler stores a 1-based row
 * position in the url of the object it sends, along with a tile index: 1 for the parent and 2 to 5
 * for the sub tiles.
 */
package app.cms.category

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.components.databinding.SpecialCategoriesItemBinding
import app.ui.binding.UiHelpers
import app.ui.listener2.ItemClickListener
import com.jalladex.persistence.data.cms.basecms.CategoriesParent
import com.jalladex.persistence.data.cms.basecms.CmsChildren
import com.jalladex.persistence.data.cms.basecms.PageChildComponent
import com.cysanex.base.R
import com.cysanex.base.utils.ImageLoader
import adapter.AdapterDelegate

/**
 * The listener given here goes into every bind call, so all rows report their taps to the same
 * receiver.
 */
class CategoryItemDelegate(
    private val itemClickListener: ItemClickListener<CmsChildren>
) : AdapterDelegate<PageChildComponent, PageChildComponent, CategoryItemDelegate.Companion.CategoryViewHolder>() {
    /**
     * Returning true makes this delegate claim every item at every position, so it only fits where
     * no other delegate competes for the same items.
     */
    override fun isForViewType(item: PageChildComponent, items: List<PageChildComponent>, position: Int): Boolean {
        return true
    }

    /**
     * Only the categories field of the item is used and payloads are ignored, so a partial update
     * still rebinds the whole row.
     */
    override fun onBindViewHolder(item: PageChildComponent, viewHolder: CategoryViewHolder, payloads: List<Any>) {
        viewHolder.bind(item.categories, itemClickListener)
    }

    override fun onCreateViewHolder(parent: ViewGroup): CategoryViewHolder {
        // The view is inflated with attachToParent false because RecyclerView attaches item views
        // itself.
        val binding = SpecialCategoriesItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        // clipToOutline makes each tile clip its content, images included, to the outline of its
        // background, such as the rounded corners of a shape drawable. It is set once here instead
        // of on every bind.
        binding.specialCategoryLargeImage.clipToOutline = true
        binding.specialCategoryTextOne.clipToOutline = true
        binding.specialCategoryTextTwo.clipToOutline = true
        binding.specialCategoryTextThree.clipToOutline = true
        binding.specialCategoryTextFour.clipToOutline = true
        return CategoryViewHolder(binding)
    }

    companion object {
        /**
         * The holder keeps the binding so bind can reach the large tile and the four text tiles
         * without looking views up.
         */
        class CategoryViewHolder(private val binding: SpecialCategoriesItemBinding) :
            RecyclerView.ViewHolder(binding.root) {
            /**
             * Nothing runs when component is null, so a recycled row keeps the text, images,
             * visibility and listeners an earlier bind left. Likewise, a null subCategories list
             * leaves the four small tiles as they were.
             */
            fun bind(
                component: CategoriesParent?,
                onItemClickListener: ItemClickListener<CmsChildren>
            ) {
                if (component != null) {
                    ImageLoader.loadImgWithPlaceHolderGlide(
                        binding.root.context,
                        component.mediaMobile?.url,
                        R.drawable.default_place_holder,
                        binding.specialCategoryLargeImage
                    )
                    binding.specialCategoryLargeText.text = component.name
                    // The safe cast skips colouring when the background is not a GradientDrawable.
                    // On a match, the large tile's fill is cleared to transparent so nothing is
                    // painted behind the loaded image.
                    val drawable = binding.specialCategoryLargeImage.background as? GradientDrawable
                    drawable?.setColor(Color.TRANSPARENT)
                    // The parent click sends a newly built CmsChildren, not the component. Its linkUrl
                    // is the parent's linkUrl and its title comes from ctaUrl, so a listener must read those
                    // fields for the links.
                    binding.specialCategoryLargeImage.setOnClickListener {
                        // The holder itself is passed so the adapter position is read when the tap
                        // happens, not when bind ran.
                        onParentClick(onItemClickListener, component, this@CategoryViewHolder, it)
                    }

                    // Tile n is shown only when the list has more than n−1 entries. For example,
                    // with 2 sub-categories tiles one and two are visible and tiles three and four
                    // are GONE; entries past the fourth are never shown.
                    component.subCategories?.let { subCategory ->
                        if (subCategory.isNotEmpty()) {
                            binding.specialCategoryTextOne.visibility = View.VISIBLE
                            binding.specialCategoryTextOne.setOnClickListener {
                                onFirstSubClick(subCategory, this, onItemClickListener, it)
                            }

                            // bgColor goes through parseColorOrDefault, so the tile gets a fill
                            // colour even when the value is missing or cannot be parsed.
                            val drawable = binding.specialCategoryTextOne.background as? GradientDrawable
                            drawable?.setColor(
                                UiHelpers.parseColorOrDefault(
                                    subCategory[0].bgColor
                                )
                            )
                            binding.specialCategoryTextOne.text = subCategory[0].name
                            // The 56 and 34 dp sizes are converted to pixels for the current
                            // display before going to the loader, together with a map holding the
                            // sub-category id and image url.
                            ImageLoader.loadImgToTextView(
                                binding.root.context,
                                subCategory[0].mediaMobile?.url,
                                R.drawable.default_image_background,
                                binding.specialCategoryTextOne,
                                with(UiHelpers) { binding.root.dpToPxForView(56f) },
                                with(UiHelpers) { binding.root.dpToPxForView(34f) },
                                mapOf(
                                    "component_id" to subCategory[0].id,
                                    "image_url" to subCategory[0].mediaMobile?.url
                                )
                            )
                        } else {
                            // GONE removes the tile from layout instead of leaving an empty gap.
                            // Its old click listener stays set, but a GONE view receives no taps.
                            binding.specialCategoryTextOne.visibility = View.GONE
                        }

                        // Same steps as the first tile, using index 1, which exists only when the
                        // list has two or more entries.
                        if (subCategory.size > 1) {
                            binding.specialCategoryTextTwo.visibility = View.VISIBLE
                            binding.specialCategoryTextTwo.setOnClickListener {
                                onSecondSubClick(subCategory, this, onItemClickListener, it)
                            }

                            val drawable = binding.specialCategoryTextTwo.background as? GradientDrawable
                            drawable?.setColor(
                                UiHelpers.parseColorOrDefault(
                                    subCategory[1].bgColor
                                )
                            )
                            binding.specialCategoryTextTwo.text = subCategory[1].name
                            ImageLoader.loadImgToTextView(
                                binding.root.context,
                                subCategory[1].mediaMobile?.url,
                                R.drawable.default_image_background,
                                binding.specialCategoryTextTwo,
                                with(UiHelpers) { binding.root.dpToPxForView(56f) },
                                with(UiHelpers) { binding.root.dpToPxForView(34f) },
                                mapOf(
                                    "component_id" to subCategory[1].id,
                                    "image_url" to subCategory[1].mediaMobile?.url
                                )
                            )
                        } else {
                            binding.specialCategoryTextTwo.visibility = View.GONE
                        }

                        // Index 2 is read only behind the size check, so a list of two never
                        // indexes past its end.
                        if (subCategory.size > 2) {
                            binding.specialCategoryTextThree.visibility = View.VISIBLE
                            binding.specialCategoryTextThree.setOnClickListener {
                                onThirdSubClick(subCategory, this, onItemClickListener, it)
                            }

                            val drawable = binding.specialCategoryTextThree.background as? GradientDrawable
                            drawable?.setColor(
                                UiHelpers.parseColorOrDefault(
                                    subCategory[2].bgColor
                                )
                            )
                            binding.specialCategoryTextThree.text = subCategory[2].name
                            ImageLoader.loadImgToTextView(
                                binding.root.context,
                                subCategory[2].mediaMobile?.url,
                                R.drawable.default_image_background,
                                binding.specialCategoryTextThree,
                                with(UiHelpers) { binding.root.dpToPxForView(56f) },
                                with(UiHelpers) { binding.root.dpToPxForView(34f) },
                                mapOf(
                                    "component_id" to subCategory[2].id,
                                    "image_url" to subCategory[2].mediaMobile?.url
                                )
                            )
                        } else {
                            binding.specialCategoryTextThree.visibility = View.GONE
                        }

                        // The fourth tile is the last one filled; any fifth or later sub-category
                        // has no view.
                        if (subCategory.size > 3) {
                            binding.specialCategoryTextFour.visibility = View.VISIBLE
                            binding.specialCategoryTextFour.setOnClickListener {
                                onFourthSubClick(subCategory, this, onItemClickListener, it)
                            }
                            val drawable = binding.specialCategoryTextFour.background as? GradientDrawable
                            drawable?.setColor(
                                UiHelpers.parseColorOrDefault(
                                    subCategory[3].bgColor
                                )
                            )
                            binding.specialCategoryTextFour.text = subCategory[3].name
                            ImageLoader.loadImgToTextView(
                                binding.root.context,
                                subCategory[3].mediaMobile?.url,
                                R.drawable.default_image_background,
                                binding.specialCategoryTextFour,
                                with(UiHelpers) { binding.root.dpToPxForView(56f) },
                                with(UiHelpers) { binding.root.dpToPxForView(34f) },
                                mapOf(
                                    "component_id" to subCategory[3].id,
                                    "image_url" to subCategory[3].mediaMobile?.url
                                )
                            )
                        } else {
                            binding.specialCategoryTextFour.visibility = View.GONE
                        }
                    }
                    // Applies pending data-binding changes now instead of on the next frame, so
                    // the row is measured with its new content. It runs only when component is
                    // non-null.
                    binding.executePendingBindings()
                }
            }

            // The 1-based adapter position is passed on in the url field
            private fun onParentClick(
                onItemClickListener: ItemClickListener<CmsChildren>,
                component: CategoriesParent,
                viewHolder: CategoryViewHolder,
                it: View
            ) = onItemClickListener.onItemClick(
                it,
                CmsChildren(
                    component.id,
                    linkUrl = component.linkUrl,
                    mediaMobile = component.mediaMobile,
                    title = component.ctaUrl,
                    url = (viewHolder.absoluteAdapterPosition + 1).toString()
                ),
                1
            )

            /**
             * Each sub-click helper writes the 1-based position into its own list element and then
             * sends that element with tile index 2, 3, 4 or 5.
             */
            private fun onFirstSubClick(
                subCategory: List<CmsChildren>,
                viewHolder: CategoryViewHolder,
                onItemClickListener: ItemClickListener<CmsChildren>,
                it: View
            ) {
                // The url is written into the CmsChildren object held in the component's list, so
                // the new value stays on that object after the click. An absoluteAdapterPosition
                // of 0 gives "1", and NO_POSITION (-1), when the holder is not bound to a
                // position, gives "0".
                subCategory[0].apply { url = (viewHolder.absoluteAdapterPosition + 1).toString() }
                // The third argument tells the listener which tile was tapped; 2 means the first
                // sub-category.
                onItemClickListener.onItemClick(
                    it,
                    subCategory[0],
                    2
                )
            }

            private fun onSecondSubClick(
                subCategory: List<CmsChildren>,
                viewHolder: CategoryViewHolder,
                onItemClickListener: ItemClickListener<CmsChildren>,
                it: View
            ) {
                // Element 1 is tagged with the current position so the receiver can tell which row
                // the second tile belongs to.
                subCategory[1].apply { url = (viewHolder.absoluteAdapterPosition + 1).toString() }
                // Tile index 3 marks the second sub-category tile.
                onItemClickListener.onItemClick(
                    it,
                    subCategory[1],
                    3
                )
            }

            private fun onThirdSubClick(
                subCategory: List<CmsChildren>,
                viewHolder: CategoryViewHolder,
                onItemClickListener: ItemClickListener<CmsChildren>,
                it: View
            ) {
                // The third sub-category gets the position at tap time, so a row that has moved
                // since bind still reports its current place.
                subCategory[2].apply { url = (viewHolder.absoluteAdapterPosition + 1).toString() }
                // Tile index 4 marks the third sub-category tile.
                onItemClickListener.onItemClick(
                    it,
                    subCategory[2],
                    4
                )
            }

            private fun onFourthSubClick(
                subCategory: List<CmsChildren>,
                viewHolder: CategoryViewHolder,
                onItemClickListener: ItemClickListener<CmsChildren>,
                it: View
            ) {
                // Same position tagging for element 3, which exists here because this handler is
                // only attached when the list has four or more entries.
                subCategory[3].apply { url = (viewHolder.absoluteAdapterPosition + 1).toString() }
                // Tile index 5 marks the fourth and last sub-category tile.
                onItemClickListener.onItemClick(
                    it,
                    subCategory[3],
                    5
                )
            }
        }
    }
}
