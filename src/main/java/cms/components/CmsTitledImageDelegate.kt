/*
 * Shows a CMS child item whose viewHolderType is 300 as a clickable banner with two images, a
 * title, a subtitle and a color or image background. isForViewType routes items here,
 * onCreateViewHolder inflates the layout and enables outline clipping once, and onBindViewHolder
 * passes each item to ViewHolder.bind. Every bind loads mediaMobile into citrusImage and
 * backgroundImage into heroImage, then styles the root layout. Clicks on the whole layout go to
 * the listener given to the constructor.
 */
package cms.components

import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.components.databinding.CitrusBannerItemBinding
import app.ui.binding.UiHelpers
import app.ui.listener2.ItemClickListener
import com.jalladex.persistence.data.cms.basecms.CmsChildren
import com.cysanex.base.utils.ImageLoader
import adapter.AdapterDelegate

class CmsTitledImageDelegate(private val onItemClickListener: ItemClickListener<CmsChildren>) : AdapterDelegate<CmsChildren, CmsChildren, CmsTitledImageDelegate.Companion.ViewHolder>() {

    override fun isForViewType(item: CmsChildren, items: MutableList<CmsChildren>, position: Int): Boolean {
        return item.viewHolderType == 300
    }

    override fun onCreateViewHolder(parent: ViewGroup): ViewHolder {
        val binding = CitrusBannerItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        // Clipping is applied once at creation so both images stay inside the root layout's
        // outline.
        binding.rootLayout.clipToOutline = true
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(item: CmsChildren, viewHolder: ViewHolder, payloads: List<Any>) {
        viewHolder.bind(item, onItemClickListener)
    }

    companion object {

        class ViewHolder(private val binding: CitrusBannerItemBinding) : RecyclerView.ViewHolder(binding.root) {

            fun bind(item: CmsChildren, onItemClickListener: ItemClickListener<CmsChildren>) {
                ImageLoader.loadImgWithGlide(binding.citrusImage.context, item.mediaMobile?.url, binding.citrusImage, mapOf(
                    "component_id" to item.id, "image_url" to item.mediaMobile?.url
                ))
                // The same backgroundImage URL feeds heroImage here and can also be loaded as the
                // layout background further down.
                ImageLoader.loadImgWithGlide(binding.heroImage.context, item.backgroundImage?.url, binding.heroImage, mapOf(
                    "component_id" to item.id, "image_url" to item.backgroundImage?.url
                ))
                binding.citrusTitle.text = item.title
                binding.citrusTitle.setTextColor(item.titleTextColor)
                // The subtitle comes from name, not subtitleText, and keeps the color defined in
                // the layout.
                binding.citrusSubtitle.text = item.name


                // A non-empty backgroundColor suppresses the layout background image; null or ""
                // loads backgroundImage into rootLayout instead.
                if (item.backgroundColor.isNullOrEmpty())
                    ImageLoader.loadImageForLayout(binding.rootLayout.context, item.backgroundImage?.url, binding.rootLayout, mapOf(
                        "component_id" to item.id, "image_url" to item.backgroundImage?.url
                    ))
                else
                    (binding.rootLayout.background?.mutate() as? GradientDrawable)?.setColor(
                        UiHelpers.parseColorOrDefault("#" + item.backgroundColor)
                    )

                binding.rootLayout.run {
                    // Reading adapterPosition at tap time gives the listener the current row
                    // position even after the list changes.
                    setOnClickListener { onItemClickListener.onItemClick(it, item, adapterPosition) }
                }
            }
        }
    }
}
