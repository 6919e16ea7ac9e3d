/*
 * Shows a CMS child item whose viewHolderType is 17 as a clickable card with an image, two text
 * lines and either a solid or an image background. isForViewType claims these items,
 * onCreateViewHolder inflates and clips the root layout once per holder, and onBindViewHolder
 * delegates to ViewHolder.bind. Binding writes every field on each call, so no value from a
 * previously bound item survives recycling. One constructor-supplied listener serves all holders.
 */
package cms.components

import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.components.databinding.TwoMonetizationItemBinding
import app.ui.binding.UiHelpers
import app.ui.listener2.ItemClickListener
import com.jalladex.persistence.data.cms.basecms.CmsChildren
import com.cysanex.base.utils.ImageLoader
import adapter.AdapterDelegate

class CmsTextImageDelegate(private val onItemClickListener: ItemClickListener<CmsChildren>) : AdapterDelegate<CmsChildren, CmsChildren, CmsTextImageDelegate.Companion.ViewHolder>() {

    override fun isForViewType(item: CmsChildren, items: MutableList<CmsChildren>, position: Int): Boolean {
        return item.viewHolderType == 17
    }

    override fun onCreateViewHolder(parent: ViewGroup): ViewHolder {
        val binding = TwoMonetizationItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        // Set at creation rather than bind because clipping to the outline is a property of the
        // view, not of the item.
        binding.rootLayout.clipToOutline = true
        return ViewHolder(binding)
    }

    /**
     * Payloads are not used, so every update rebinds all fields.
     */
    override fun onBindViewHolder(item: CmsChildren, viewHolder: ViewHolder, payloads: List<Any>) {
        viewHolder.bind(item, onItemClickListener)
    }

    companion object {

        class ViewHolder(private val binding: TwoMonetizationItemBinding) : RecyclerView.ViewHolder(binding.root) {

            fun bind(item: CmsChildren, onItemClickListener: ItemClickListener<CmsChildren>) {
                ImageLoader.loadImgWithGlide(binding.image.context, item.mediaMobile?.url, binding.image, mapOf(
                    "component_id" to item.id, "image_url" to item.mediaMobile?.url
                ))
                // The text views are filled crosswise: subtitleText gets the title, titleText gets
                // subtitleText.text, and its string color goes through
                // UiHelpers.parseColorOrDefault.
                binding.subtitleText.text = item.title
                binding.subtitleText.setTextColor(item.titleTextColor)
                binding.titleText.text = item.subtitleText?.text
                binding.titleText.setTextColor(UiHelpers.parseColorOrDefault(item.subtitleText?.textColor))


                // Either the color or the image is applied, never both. An empty or null
                // backgroundColor switches to loading backgroundImage into the layout.
                if (item.backgroundColor.isNullOrEmpty())
                    ImageLoader.loadImageForLayout(binding.rootLayout.context, item.backgroundImage?.url, binding.rootLayout, mapOf(
                        "component_id" to item.id, "image_url" to item.backgroundImage?.url
                    ))
                else
                    (binding.rootLayout.background?.mutate() as? GradientDrawable)?.setColor(
                        UiHelpers.parseColorOrDefault(item.backgroundColor)
                    )

                binding.rootLayout.run {
                    // adapterPosition is evaluated inside the lambda, so each click reports the
                    // row's position at that moment.
                    setOnClickListener { onItemClickListener.onItemClick(it, item, adapterPosition) }
                }
            }
        }
    }
}
