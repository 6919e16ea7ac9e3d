/*
 * Displays page components with viewHolderType 4 as a small card in the same delegate-based
 * adapter. onCreateViewHolder inflates the card with outline clipping, and onBindViewHolder
 * forwards each item to ViewHolder.bind. bind tags the root with its position, loads a half-width
 * image aligned to the layout's end side, and sets both texts with fontColor. It then tints or
 * clears the card background, loads a background image and attaches the shared click listener.
 */
package app.cms.delegates

import android.content.res.Resources
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.UiHelpers
import app.ui.listener2.ItemClickListener
import com.jalladex.carrefouruae.landeria.R
import com.jalladex.persistence.data.cms.basecms.PageChildComponent
import com.cysanex.base.utils.ImageLoader
import adapter.AdapterDelegate
import app.locale.LocaleHelper
import app.components.databinding.AbstractFiveInOneSmallRecyclerItemBinding

class ComponentViewType4Delegate(private val itemClickListener: ItemClickListener<PageChildComponent>)
    : AdapterDelegate<PageChildComponent, PageChildComponent, ComponentViewType4Delegate.ViewHolder>() {


    override fun isForViewType(
            item: PageChildComponent,
            items: MutableList<PageChildComponent>,
            position: Int
    ): Boolean {
        return item.viewHolderType == 4
    }

    override fun onBindViewHolder(
            item: PageChildComponent,
            viewHolder: ViewHolder,
            payloads: MutableList<Any>
    ) {
        viewHolder.bind(item, itemClickListener)
    }

    override fun onCreateViewHolder(parent: ViewGroup): ViewHolder {
        return ViewHolder(
                AbstractFiveInOneSmallRecyclerItemBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent, false
                ).apply {
                    rootLayout.clipToOutline=true
                }
        )
    }


    inner class ViewHolder(binding: AbstractFiveInOneSmallRecyclerItemBinding) :
            RecyclerView.ViewHolder(binding.root) {

        private val binding = binding


        fun bind(item: PageChildComponent, onItemClickListener: ItemClickListener<PageChildComponent>) {
            // The root stores the bind-time position under a key equal to its own view id. Any
            // reader must use that same key.
            binding.root.setTag(binding.root.id, adapterPosition)


            // The image is requested at half the screen width, so a 1080 px wide display asks for
            // 540 px.
            ImageLoader.loadImgWithGlide(
                    binding.imageView.context,
                    UiHelpers.resizeImageUrl(
                            item.media,
                            Resources.getSystem().displayMetrics.widthPixels / 2
                    ), binding.imageView, mapOf("component_id" to item.id, "image_url" to item.media)
            )


            // FIT_START and FIT_END align to the physical left and right, not to layout direction.
            // Choosing FIT_START for RTL and FIT_END otherwise keeps the image on the end edge in
            // both directions.
            if (LocaleHelper.isRtl(binding.root.context)) binding.imageView.scaleType = ImageView.ScaleType.FIT_START else binding.imageView.scaleType = ImageView.ScaleType.FIT_END

            // Every view is set on each bind, because recycled holders keep the previous item's
            // text and visibility.
            if (item.title.isNullOrEmpty()) {
                binding.subtitleText.visibility = View.GONE
            } else {
                binding.subtitleText.visibility = View.VISIBLE
                binding.subtitleText.text = item.title
                binding.subtitleText.setTextColor(UiHelpers.parseColorOrDefault(item.fontColor, R.color.blackTextColor))

            }
            if (item.subtitle.isNullOrEmpty()) {
                binding.titleText.visibility = View.GONE
            } else {
                binding.titleText.text = item.subtitle
                binding.titleText.visibility = View.VISIBLE
                binding.titleText.setTextColor(UiHelpers.parseColorOrDefault(item.fontColor, R.color.blackTextColor))

            }

            // mutate() keeps this row's tint from changing other views that share the drawable. An
            // empty color resets the tint to transparent, so a recycled row loses its old tint.
            if (!item.backgroundColor.isNullOrEmpty())
                (binding.rootLayout.background?.mutate() as? GradientDrawable)?.setColor(UiHelpers.parseColor(item.backgroundColor))
            else
                (binding.rootLayout.background?.mutate() as? GradientDrawable)?.setColor(Color.TRANSPARENT)
            // Unlike the foreground image, the background image URL is passed through without
            // resizing.
            ImageLoader.loadImageForLayout(
                    binding.rootLayout.context,
                    item.backgroundImage,
                    binding.rootLayout, mapOf("component_id" to item.id, "image_url" to item.backgroundImage)

            )

            binding.rootLayout.setOnClickListener {
                // The position is read when the click happens, so it reflects the holder's current
                // place in the adapter.
                onItemClickListener.onItemClick(it, item, adapterPosition)
            }
        }


    }


}
