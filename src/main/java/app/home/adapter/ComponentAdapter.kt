/*
 * Binds each page component into a card view for a delegated RecyclerView list. The view holder
 * loads the component's image, shows or hides its two text lines, tints the rounded background and
 * loads a background image into the card. Each view holder is given the adapter's item click
 * listener when it is bound. Image loads pass the component id and the image URL as extra data.
 */
package app.home.adapter

import android.content.res.Resources
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.jalladex.carrefouruae.landeria.R
import com.jalladex.persistence.data.cms.basecms.PageChildComponent
import com.cysanex.base.utils.ImageLoader
import app.components.databinding.SixInOneRecyclerBinding
import app.ui.binding.UiHelpers
import app.ui.listener2.ItemClickListener
import adapter.AdapterDelegate

class ComponentAdapter(private val onItemClickListener: ItemClickListener<PageChildComponent>) :
    AdapterDelegate<PageChildComponent, PageChildComponent, ComponentAdapter.ComponentViewHolder>() {

    override fun isForViewType(
        item: PageChildComponent,
        items: MutableList<PageChildComponent>,
        position: Int
    ): Boolean {
        // Every item matches, so this delegate takes whatever items it is asked about.
        return true
    }

    override fun onBindViewHolder(
        item: PageChildComponent,
        viewHolder: ComponentViewHolder,
        payloads: MutableList<*>
    ) {
        viewHolder.bind(item, onItemClickListener)
    }

    override fun onCreateViewHolder(parent: ViewGroup): ComponentViewHolder {
        val binding = SixInOneRecyclerBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        // Clips the card's children to the root layout's outline, so the image and background
        // follow the background drawable's shape.
        binding.rootLayout.clipToOutline = true
        return ComponentViewHolder(binding)
    }


    inner class ComponentViewHolder(private val binding: SixInOneRecyclerBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(
            item: PageChildComponent,
            onItemClickListener: ItemClickListener<PageChildComponent>
        ) {
            // Stores the current adapter position as a tag keyed by the root's own view id.
            binding.root.setTag(binding.root.id, adapterPosition)

            ImageLoader.loadImgWithGlide(
                binding.image.context,
                item.media,
                binding.image,
                mapOf(
                    Pair("component_id", item.id),
                    Pair("image_url", item.media),
                )
            )

            // INVISIBLE keeps the view's layout space, so the card keeps its size when the text is
            // missing.
            if (item.title.isNullOrEmpty()) {
                binding.subtitle.visibility = View.INVISIBLE
            } else {
                binding.subtitle.visibility = View.VISIBLE
                binding.subtitle.text = item.title
                binding.subtitle.setTextColor(
                    UiHelpers.parseColorOrDefault(
                        item.fontColor,
                        R.color.blackTextColor
                    )
                )
            }
            if (item.subtitle.isNullOrEmpty()) {
                binding.title.visibility = View.INVISIBLE
            } else {
                binding.title.visibility = View.VISIBLE
                binding.title.text = item.subtitle
                binding.title.setTextColor(
                    UiHelpers.parseColorOrDefault(
                        item.fontColor,
                        R.color.blackTextColor
                    )
                )
            }

            // The color is only applied when the background is a GradientDrawable; any other
            // background is left unchanged. Without a color, the card is made transparent rather
            // than keeping the previous item's tint.
            if (item.backgroundColor.isNullOrEmpty()) {
                binding.rootLayout.background.let {
                    if (it is GradientDrawable)
                        it.setColor(Color.TRANSPARENT)
                }
            } else {
                binding.rootLayout.background.let {
                    if (it is GradientDrawable)
                        it.setColor(
                            UiHelpers.parseColorOrDefault(
                                item.backgroundColor
                            )
                        )
                }


            }
            val bgUrl = item.backgroundImage
            // Passes a third of the full screen width as the target size, for example 360 for a
            // 1080 px wide screen.
            ImageLoader.loadImageForLayout(
                binding.rootLayout.context,
                UiHelpers.resizeImageUrl(
                    bgUrl,
                    Resources.getSystem().displayMetrics.widthPixels / 3
                ), binding.rootLayout,
                mapOf(
                    Pair("component_id", item.id),
                    Pair("image_url", item.backgroundImage)
                )
            )

            // The position is read when the click happens, not when the item is bound, so the
            // listener gets the item's current place in the list.
            binding.rootLayout.setOnClickListener {
                onItemClickListener.onItemClick(it, item, adapterPosition)
            }
        }
    }

}
