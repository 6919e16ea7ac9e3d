/*
 * Displays page components with viewHolderType 3 as a large card in a delegate-based RecyclerView
 * adapter. onCreateViewHolder inflates the card, and onBindViewHolder passes each item to
 * ViewHolder.bind. bind fills the image and texts, tints the card and loads its background image.
 * One shared click listener receives the item and its position.
 */
package app.cms.delegates

import android.content.res.Resources
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.components.databinding.FiveInOneLargeRecyclerItemBinding
import app.ui.binding.UiHelpers
import app.ui.listener2.ItemClickListener
import com.jalladex.carrefouruae.landeria.R
import com.jalladex.persistence.data.cms.basecms.PageChildComponent
import com.cysanex.base.utils.ImageLoader
import adapter.AdapterDelegate

class ComponentViewType3Delegate(private val itemClickListener: ItemClickListener<PageChildComponent>)
    : AdapterDelegate<PageChildComponent, PageChildComponent, ComponentViewType3Delegate.ViewHolder>() {


    override fun isForViewType(
            item: PageChildComponent,
            items: MutableList<PageChildComponent>,
            position: Int
    ): Boolean {
        return item.viewHolderType == 3
    }

    override fun onBindViewHolder(
            item: PageChildComponent,
            viewHolder: ViewHolder,
            payloads: MutableList<Any>
    ) {
        viewHolder.bind(item, itemClickListener)
    }

    override fun onCreateViewHolder(parent: ViewGroup): ViewHolder {
        val binding = FiveInOneLargeRecyclerItemBinding.inflate(LayoutInflater.from(parent.context), parent, false).apply {
            // Clipping to the outline keeps the image and background image inside the outline of
            // the root's background drawable.
            rootLayout.clipToOutline = true
        }
        return ViewHolder(binding)
    }


    inner class ViewHolder(binding: FiveInOneLargeRecyclerItemBinding) :
            RecyclerView.ViewHolder(binding.root) {

        private val binding = binding


        fun bind(item: PageChildComponent, onItemClickListener: ItemClickListener<PageChildComponent>) {

            ImageLoader.loadImgWithGlide(
                    binding.image.context,
                    item.media, binding.image, mapOf("component_id" to item.id, "image_url" to item.media)
            )

            // Both branches set visibility, because holders are recycled and would otherwise keep
            // the previous item's state.
            if (item.title.isNullOrEmpty()) {
                binding.titleText.visibility = View.GONE
            } else {
                binding.titleText.visibility = View.VISIBLE
                binding.titleText.text = item.title
                binding.titleText.setTextColor(UiHelpers.parseColorOrDefault(item.fontColor, R.color.blackTextColor))

            }
            if (item.subtitle.isNullOrEmpty()) {
                binding.subtitleText.visibility = View.GONE
            } else {
                binding.subtitleText.text = item.subtitle
                binding.subtitleText.visibility = View.VISIBLE
                binding.subtitleText.setTextColor(UiHelpers.parseColorOrDefault(item.fontColor, R.color.blackTextColor))

            }

            binding.rootLayout.setOnClickListener {
                // adapterPosition is read at click time, not at bind time, so it follows later
                // inserts and moves.
                onItemClickListener.onItemClick(it, item, adapterPosition)
            }


            // mutate() gives this row its own drawable state, so the tint does not reach other
            // views that share the background. A missing or non-GradientDrawable background is
            // left alone. An empty color resets the tint to transparent, which clears a recycled
            // row's old tint.
            if (!item.backgroundColor.isNullOrEmpty())
                (binding.rootLayout.background?.mutate() as? GradientDrawable)?.setColor(UiHelpers.parseColor(item.backgroundColor))
            else
                (binding.rootLayout.background?.mutate() as? GradientDrawable)?.setColor(Color.TRANSPARENT)
            // The background image is requested at the full device screen width, for example 1080
            // px on a 1080 px wide display, whatever the card's width.
            ImageLoader.loadImageForLayout(
                    binding.rootLayout.context,
                    UiHelpers.resizeImageUrl(
                            item.backgroundImage,
                            Resources.getSystem().displayMetrics.widthPixels
                    ), binding.rootLayout, mapOf("component_id" to item.id, "image_url" to item.backgroundImage)
            )


        }


    }


}
