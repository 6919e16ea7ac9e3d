/*
 * Shows a CMS child item whose viewHolderType is 18 as a single clickable image in a RecyclerView.
 * The adapter routes items here through isForViewType, onCreateViewHolder inflates one layout per
 * holder, and onBindViewHolder hands each item to ViewHolder.bind, which loads the mobile media
 * URL and reports clicks to the constructor's listener.
 */
package cms.components

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.components.databinding.ThreeMonetizationItemBinding
import app.ui.listener2.ItemClickListener
import com.jalladex.persistence.data.cms.basecms.CmsChildren
import com.cysanex.base.utils.ImageLoader
import adapter.AdapterDelegate

class CmsImageOnlyDelegate(private val onItemClickListener: ItemClickListener<CmsChildren>) : AdapterDelegate<CmsChildren, CmsChildren, CmsImageOnlyDelegate.Companion.ViewHolder>() {

    override fun isForViewType(item: CmsChildren, items: MutableList<CmsChildren>, position: Int): Boolean {
        return item.viewHolderType == 18
    }

    override fun onCreateViewHolder(parent: ViewGroup): ViewHolder {
        val binding = ThreeMonetizationItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        // This is set once per holder because it depends only on the view, so the image is clipped
        // to its outline on every reuse.
        binding.image.clipToOutline = true
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(item: CmsChildren, viewHolder: ViewHolder, payloads: List<Any>) {
        // Payloads are ignored, so a partial update redraws the whole holder.
        viewHolder.bind(item, onItemClickListener)
    }

    companion object {

        class ViewHolder(private val binding: ThreeMonetizationItemBinding) : RecyclerView.ViewHolder(binding.root) {

            fun bind(item: CmsChildren, onItemClickListener: ItemClickListener<CmsChildren>) {
                ImageLoader.loadImgWithGlide(binding.image.context, item.mediaMobile?.url, binding.image, mapOf(
                    "component_id" to item.id, "image_url" to item.mediaMobile?.url
                ))

                binding.image.run {
                    // adapterPosition is read when the tap happens, not at bind time, so the
                    // listener gets the holder's current position after items shift.
                    setOnClickListener { onItemClickListener.onItemClick(it, item, adapterPosition) }
                }
            }
        }
    }
}
