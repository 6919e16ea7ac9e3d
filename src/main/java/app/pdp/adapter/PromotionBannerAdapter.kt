/*
 * Displays promotion banners on top of the shared ItemAdapter, which holds the banner list and
 * calls createItemHolder and bindItem. Each holder passes its banner to the generated binding. The
 * companion exposes JvmStatic helpers that take the view as their first argument: one rounds a
 * banner image's corners and loads its picture, the other renders banner text from HTML.
 */
package app.pdp.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.text.HtmlCompat
import androidx.recyclerview.widget.RecyclerView
import app.pdp.binding.OfferBannerBaseBinding
import app.ui.listener2.ItemClickListener
import com.jalladex.carrefouruae.feature.pdp.R
import com.jalladex.carrefouruae.feature.pdp.domain.model.PromotionBanner
import com.jalladex.carrefouruae.feature.pdp.domain.utils.ImageManager
import com.google.android.material.imageview.ShapeableImageView
import com.google.android.material.shape.CornerFamily
import ui.cards.ItemAdapter

/**
 * Rows bind through the generated binding's bindPromotion; clicks go to listener.
 */
open class PromotionBannerAdapter(
    bannerList: List<PromotionBanner>,
    private val listener: ItemClickListener<PromotionBanner>,
) : ItemAdapter<PromotionBanner>(bannerList) {
    /**
     * The cast relies on every holder reaching this method having been made by createItemHolder
     * below; a holder of another type would throw ClassCastException.
     */
    override fun bindItem(
        viewHolder: RecyclerView.ViewHolder,
        data: PromotionBanner,
    ) {
        (viewHolder as PromotionBannerViewHolder).bind(data)
    }

    override fun createItemHolder(
        viewGroup: ViewGroup,
        i: Int,
    ): PromotionBannerViewHolder {
        val binding = OfferBannerBaseBinding.inflate(LayoutInflater.from(viewGroup.context), viewGroup, false)
        setOnItemClickListener(listener)
        return PromotionBannerViewHolder(binding)
    }

    inner class PromotionBannerViewHolder(
        private val binding: OfferBannerBaseBinding,
    ) : RecyclerView.ViewHolder(binding.root) {
        fun bind(banner: PromotionBanner) {
            binding.bindPromotion(banner)
        }
    }

    companion object PromotionBannerBindings {
        @JvmStatic
        fun loadBannerImage(
            image: ShapeableImageView,
            s: String?,
        ) {
            // All four corners get the same radius, read from banner_image_radius and converted to
            // pixels by getDimension.
            val radius = image.context.resources.getDimension(R.dimen.banner_image_radius)
            val shapeBuilder =
                image
                    .shapeAppearanceModel
                    .toBuilder()
                    .setTopRightCorner(CornerFamily.ROUNDED, radius)
                    .setTopLeftCorner(CornerFamily.ROUNDED, radius)
                    .setBottomLeftCorner(CornerFamily.ROUNDED, radius)
                    .setBottomRightCorner(CornerFamily.ROUNDED, radius)
                    .build()
            // A null URL leaves the view as it is: neither the rounded shape nor an image load is
            // applied.
            s?.let {
                image.shapeAppearanceModel = shapeBuilder
                // The empty-state drawable is passed along with the URL, so it is what the view
                // can show while the scaled image is not yet loaded.
                ImageManager.loadImageAfterScaling(image.context, R.drawable.emptystate_placeholder_pdp, it, image)
            }
        }

        @JvmStatic
        fun setBannerText(
            textView: TextView,
            text: String,
        ) {
            // Legacy mode parses the text as HTML, so tags become styling and entities are
            // decoded, while a string with no markup shows unchanged.
            textView.text = HtmlCompat.fromHtml(text, HtmlCompat.FROM_HTML_MODE_LEGACY)
        }
    }
}
