/*
 * Lists categories as image-and-text tiles through a diffing ListAdapter and reports taps to a
 * CategorySelectionListener. Each bind fills in the name, tints the tile's background layer from
 * the category's colour, loads its thumbnail and installs a click handler that forwards the
 * category id. DiffCallback compares whole items by equality.
 */
package ui

import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.LayerDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.components.databinding.ImageTextBinding
import app.ui.binding.UiHelpers
import com.jalladex.components.R
import com.jalladex.persistence.data.cms.basecms.CmsCategories
import com.cysanex.base.utils.ImageLoader
import com.jalladex.carrefouruae.landeria.R as LandeRiaR

class SubCategoriesAdapter(
    private val listener: CategorySelectionListener
): ListAdapter<CmsCategories, SubCategoriesAdapter.ViewHolder>(DiffCallback()) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding: ImageTextBinding = DataBindingUtil.inflate(
            LayoutInflater.from(parent.context),
            R.layout.category_sub_child_item,
            parent,
            false
        )

        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(position)
    }

    inner class ViewHolder(private val viewBinding: ImageTextBinding) : RecyclerView.ViewHolder(viewBinding.root) {

        fun bind(position: Int) {
            // Reads the item from the adapter's current list at bind time.
            val item = getItem(position)

            viewBinding.text.text = item?.name

            (viewBinding.image.background as? LayerDrawable)?.findDrawableByLayerId(R.id.category_drawable)?.let {
                (it as? GradientDrawable)?.setColor(
                    UiHelpers.parseColorOrDefault(item?.bgColor, LandeRiaR.color.color_4D8ED7BC)
                )
            }

            ImageLoader.loadImgWithGlide(viewBinding.root.context, item?.thumbnail?.url, viewBinding.image, null)

            // The listener captures this bind's item, so a rebind replaces it with the new item.
            viewBinding.root.setOnClickListener { onItemClick(item, it) }
        }

        /**
         * Items without an id are ignored, so the listener never receives null.
         */
        private fun onItemClick(item: CmsCategories, view: View?) =
            item.id?.let(listener::onCategorySelected)
    }

    interface CategorySelectionListener {
        fun onCategorySelected(id: String)
    }

    /**
     * Both checks use equality, so DiffUtil treats an item whose fields change as a removal plus
     * an insertion rather than an in-place update.
     */
    class DiffCallback : DiffUtil.ItemCallback<CmsCategories>() {
        override fun areItemsTheSame(oldItem: CmsCategories, newItem: CmsCategories): Boolean {
            return oldItem == newItem
        }

        override fun areContentsTheSame(oldItem: CmsCategories, newItem: CmsCategories): Boolean {
            return oldItem == newItem
        }
    }
}
