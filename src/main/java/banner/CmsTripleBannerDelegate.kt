/*
 * Renders a PageChildComponent as a three-in-one banner card: background colour, a background
 * image loaded onto the root layout, a banner image, optional title and subtitle, and a click
 * handler on the whole card. The delegate claims a row only when the adapter's item list has
 * exactly three entries, whatever the item itself holds. The holder binds through a private
 * extension on the binding, so bare names inside it refer to the layout's views.
 */
package banner

import android.content.res.Resources
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.components.databinding.BannerThreeInOneBinding
import app.ui.binding.UiHelpers
import app.ui.listener2.ItemClickListener
import com.jalladex.carrefouruae.landeria.R
import com.jalladex.persistence.data.cms.basecms.PageChildComponent
import com.cysanex.base.utils.ImageLoader
import adapter.AdapterDelegate

/**
 * Unlike CmsBannerDelegate there is no lifecycle check, so image loads run on every bind.
 */
class CmsTripleBannerDelegate(
    private val itemClickListener: ItemClickListener<PageChildComponent>
) : AdapterDelegate<PageChildComponent, PageChildComponent, CmsTripleBannerDelegate.TripleBannerViewHolder>() {
    override fun isForViewType(
        item: PageChildComponent,
        items: List<PageChildComponent>,
        postion: Int
    ): Boolean {
        // items is the whole list passed by the adapter; e.g. a list of three components matches
        // at every position in it, and a list of two or four matches none.
        return items.size == 3
    }

    override fun onCreateViewHolder(parent: ViewGroup): TripleBannerViewHolder {
        val binding = BannerThreeInOneBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        // Clips the card's children to the root's outline so the images follow the shape of its
        // background.
        binding.rootLayout.clipToOutline = true
        return TripleBannerViewHolder(binding)
    }

    override fun onBindViewHolder(
        item: PageChildComponent,
        viewHolder: TripleBannerViewHolder,
        payloads: MutableList<Any>,
    ) {
        viewHolder.bind(item, itemClickListener)
    }

    inner class TripleBannerViewHolder(
        private val binding: BannerThreeInOneBinding
    ) : RecyclerView.ViewHolder(binding.root) {
        fun bind(item: PageChildComponent, onItemClickListener: ItemClickListener<PageChildComponent>) {
            binding.bind(item)
            // Uses the listener passed to bind; adapterPosition is read at click time, not at bind
            // time.
            binding.rootLayout.setOnClickListener { v ->
                onItemClickListener.onItemClick(v, item, adapterPosition)
            }
        }

        private fun BannerThreeInOneBinding.bind(data: PageChildComponent) {
            (rootLayout.background as? GradientDrawable)?.apply {
                // Applied only when the root background is a GradientDrawable; a null or empty
                // colour clears it to transparent instead of keeping a recycled row's colour.
                if (data.backgroundColor.isNullOrEmpty()) {
                    setColor(Color.TRANSPARENT)
                } else {
                    setColor(UiHelpers.parseColorOrDefault(data.backgroundColor))
                }
            }
            // Both the root background and the banner image are resized to half the screen width,
            // e.g. 540 pixels on a 1080-pixel screen; loadImageForLayout targets the root layout
            // itself rather than an ImageView.
            ImageLoader.loadImageForLayout(
                rootLayout.context, UiHelpers.resizeImageUrl(
                    data.backgroundImage, Resources.getSystem().displayMetrics.widthPixels / 2
                ), rootLayout, hashMapOf(
                    "component_id" to data.id,
                    "image_url" to data.backgroundImage
                )
            )

            ImageLoader.loadImgWithGlide(
                bannerImage.context, UiHelpers.resizeImageUrl(
                    data.media, Resources.getSystem().displayMetrics.widthPixels / 2
                ), bannerImage, hashMapOf(
                    "component_id" to data.id,
                    "image_url" to data.media
                )
            )

            // Title and subtitle are made VISIBLE for a non-empty value and hidden for an empty
            // one.
            if (!data.title.isNullOrEmpty()) {
                bannerTitle.text = data.title
                bannerTitle.visibility = View.VISIBLE
                // parseColorOrDefault falls back to R.color.blackTextColor when fontColor can't be
                // used; the subtitle below uses the same colour.
                bannerTitle.setTextColor(
                    UiHelpers.parseColorOrDefault(
                        data.fontColor,
                        R.color.blackTextColor
                    )
                )
            } else {
                bannerTitle.visibility = View.GONE
            }
            if (!data.subtitle.isNullOrEmpty()) {
                bannerSubtitle.text = data.subtitle
                bannerSubtitle.visibility = View.VISIBLE
                bannerSubtitle.setTextColor(
                    UiHelpers.parseColorOrDefault(
                        data.fontColor,
                        R.color.blackTextColor
                    )
                )
            } else {
                bannerSubtitle.visibility = View.GONE
            }
        }
    }
}
