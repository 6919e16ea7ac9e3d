/*
 * Fills one category tile from a PageChildComponent. The view holder type picks a square or circle
 * background and the title style. The background is then tinted, the media image is loaded with
 * tracking data, and the title is shown or hidden. The click listener is attached once in init and
 * reads currentItem, which each bind overwrites, so a click reports the item last bound and the
 * adapter position at the moment of the click.
 */
package app.category

import android.graphics.Color
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.text.TextUtils
import android.util.TypedValue
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.widget.TextViewCompat
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.UiHelpers
import app.ui.binding.hide
import app.ui.binding.show
import app.components.databinding.CategoryCircleItemBinding
import app.ui.listener2.ItemClickListener
import com.jalladex.carrefouruae.landeria.R
import com.jalladex.persistence.data.cms.basecms.PageChildComponent
import com.cysanex.base.R as BaseR
import com.cysanex.base.utils.ImageLoader

class CategoryCircleViewHolder(
    private val binding: CategoryCircleItemBinding,
    private val onItemClickListener: ItemClickListener<PageChildComponent>
) :
    RecyclerView.ViewHolder(
        binding.root
    ) {
    /**
     * Null until bind first runs, so a click before that passes null to the listener.
     */
    private var currentItem: PageChildComponent? = null

    init {
        binding.rootLayout.setOnClickListener { view ->
            onItemClickListener.onItemClick(
                view,
                currentItem,
                bindingAdapterPosition
            )
        }
    }

    fun bind(item: PageChildComponent) {
        currentItem = item
        when (item.viewHolderType) {
            // View holder type 29 uses the square layout, every other type the circle one
            29 -> {
                binding.circleImage
                    .setBackground(ResourcesCompat.getDrawable(binding.getRoot().resources,
                        R.drawable.background_square, null))
                TextViewCompat.setTextAppearance(binding.tvCategoryCircleTitle, BaseR.style.fontBold700)
                // Set after setTextAppearance so this size replaces any size the style carries;
                // the else branch does the same with 12sp.
                binding.tvCategoryCircleTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10f)
            }
            else -> {
                binding.circleImage
                    .setBackground(ResourcesCompat.getDrawable(binding.getRoot().resources,
                        R.drawable.background_circle, null))
                TextViewCompat.setTextAppearance(binding.tvCategoryCircleTitle, BaseR.style.fontRegular400)
                binding.tvCategoryCircleTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f)
            }
        }

        // The background fetched here is the one just set above, and it is tinted only when it is
        // a GradientDrawable. Color.parseColor throws IllegalArgumentException for text it cannot
        // read.
        if (!item.backgroundColor.isNullOrEmpty()) {
            val drawable: Drawable? = binding.circleImage.getBackground()
            (drawable as? GradientDrawable)?.setColor(Color.parseColor(item.backgroundColor))
        } else {
            val drawable: Drawable? = binding.circleImage.getBackground()
            (drawable as? GradientDrawable)?.setColor(
                ContextCompat.getColor(
                    itemView.context,
                    R.color.color_4D8ED7BC
                )
            )
        }

        // Values may be null when the item has no id or no media.
        val trackingMap: Map<String, String?> =
            mutableMapOf(
                "component_id" to item.id,
                "image_url" to item.media
            )

        // The media URL is resized to the width80 dimension, in pixels, before it is loaded into
        // backgroundImage.
        ImageLoader.loadImgWithGlide(
            binding.backgroundImage.getContext(),
            UiHelpers.resizeImageUrl(
                item.media,
                binding.getRoot().resources.getDimensionPixelSize(BaseR.dimen.width80)
            ),
            binding.backgroundImage,
            trackingMap
        )

        // TextUtils.isEmpty treats both null and "" as empty. show() is needed because a recycled
        // holder may still have its title hidden.
        if (!TextUtils.isEmpty(item.title)) {
            binding.tvCategoryCircleTitle.show()
            binding.tvCategoryCircleTitle.text = item.title
        } else {
            binding.tvCategoryCircleTitle.hide()
        }
    }
}
