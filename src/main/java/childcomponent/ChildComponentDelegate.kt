/*
 * Supplies one adapter delegate for PageChildComponent tiles. It inflates a deals item layout with
 * outline clipping and binds each item's background colour, background image, title and click.
 * isForViewType returns true unconditionally, so this delegate claims every position of any list
 * it is registered for. Clicks go to the ItemClickListener passed to the constructor, together
 * with the holder's adapter position.
 */
package childcomponent

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.components.databinding.DealsComponentItemBinding
import app.ui.binding.UiHelpers
import app.ui.listener2.ItemClickListener
import com.jalladex.carrefouruae.landeria.R
import com.jalladex.persistence.data.cms.basecms.PageChildComponent
import com.cysanex.base.utils.ImageLoader
import adapter.AdapterDelegate

class ChildComponentDelegate(private val itemClickListener: ItemClickListener<PageChildComponent>) : AdapterDelegate<PageChildComponent, PageChildComponent, ChildComponentDelegate.ChildViewHolder>() {

    override fun isForViewType(item: PageChildComponent, items: List<PageChildComponent>, position: Int) = true

    override fun onCreateViewHolder(parent: ViewGroup) = ChildViewHolder(DealsComponentItemBinding.inflate(LayoutInflater.from(parent.context), parent, false).apply {
        // Clipping to the outline keeps the loaded image and background inside the shape of the
        // root layout's background drawable.
        rootLayout.clipToOutline = true
    })

    override fun onBindViewHolder(item: PageChildComponent, viewHolder: ChildViewHolder, payloads: List<Any>) {
        viewHolder.bind(item, itemClickListener)
    }

    inner class ChildViewHolder(private val binding: DealsComponentItemBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(
            item: PageChildComponent,
            onItemClickListener: ItemClickListener<PageChildComponent>
        ) {
            (binding.rootLayout.background?.mutate() as? GradientDrawable)?.let {
                if (!item.backgroundColor.isNullOrEmpty()) {
                    it.setColor(UiHelpers.parseColorOrDefault(item.backgroundColor))
                } else {
                    it.setColor(Color.TRANSPARENT)
                }
            }

            ImageLoader.loadImageForLayout(binding.rootLayout.context, item.media, binding.rootLayout, mapOf("component_id" to item.id, "image_url" to item.media))
            val textColor = UiHelpers.parseColorOrDefault(item.fontColor, R.color.blackTextColor)

            // Text and colour are set for a non-empty title; otherwise the title is hidden.
            if (!item.title.isNullOrEmpty()) {
                binding.titleText.text = item.title
                binding.titleText.visibility = View.VISIBLE
                binding.titleText.setTextColor(textColor)
            } else {
                binding.titleText.text = null
                binding.titleText.visibility = View.GONE
            }

            // adapterPosition is read when the click happens rather than at bind time, so it
            // reflects the current position and can be RecyclerView.NO_POSITION while the layout
            // is changing.
            binding.root.setOnClickListener {
                onItemClickListener.onItemClick(it, item, adapterPosition)
            }

        }
    }
}
