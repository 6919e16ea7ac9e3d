/*
 * Shows a product's variants as tiles and reports taps to a ChildElementCallback. Each tile takes
 * one of three styles from its first option qualifier: an image when there is an image URL, a
 * colour swatch when there is a hex code, or otherwise a text label. Stock state dims the tile,
 * enables or disables it and shows or hides the out-of-stock lines. A selected tile also writes
 * its label into titleLabel, a TextView passed in by the caller and shared by every row.
 */
package app.pdp.adapter

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.pdp.binding.ItemProductVariantBinding
import app.pdp.callback.ChildElementCallback
import app.ui.binding.show
import com.jalladex.carrefouruae.feature.pdp.R
import com.jalladex.carrefouruae.feature.pdp.domain.model.ChildElement
import com.jalladex.carrefouruae.feature.pdp.domain.model.VariantOptionQualifier
import com.jalladex.carrefouruae.feature.pdp.domain.utils.ImageManager
import java.util.Locale

class VariantAdapter(
    private val context: Context,
    private val childElements: ArrayList<ChildElement>,
    private val titleLabel: TextView,
    private val variantclickListener: ChildElementCallback,
) : RecyclerView.Adapter<VariantAdapter.VariantViewHolder>() {

    companion object {}

    override fun getItemCount(): Int = childElements.size

    /**
     * Returns the index of the first element flagged selected, or -1 when no element is.
     */
    fun getSelectedPosition(): Int {
        for (i in childElements.indices) {
            if (childElements[i].selected) return i
        }
        return -1
    }

    override fun onBindViewHolder(holder: VariantViewHolder, position: Int) {
        holder.bind(childElements[position], titleLabel)
        // Holders are reused, so any listener left from an earlier item is cleared before one may
        // be set again; when stock is null, no listener is set.
        holder.itemView.setOnClickListener(null)
        // Only variants in stock can be selected
        childElements[position].variantData?.stock?.let { stock ->
            if (stock.isAvailable) {
                holder.itemView.setOnClickListener {
                    variantclickListener.onChildElementSelected(childElements[position])
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VariantViewHolder {
        // Inflates with the context passed to the constructor rather than the parent's context.
        val binding: ItemProductVariantBinding = DataBindingUtil.inflate(
            LayoutInflater.from(context),
            R.layout.item_product_variant,
            parent,
            false
        )
        return VariantViewHolder(binding)
    }

    class VariantViewHolder(private var binding: ItemProductVariantBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bind(childData: ChildElement, titleLabel: TextView) {
            childData.variantData?.let { variantData ->
                val qualifiers = variantData.variantOptionQualifiers
                if (!qualifiers.isNullOrEmpty()) {
                    // Only the first qualifier decides the style, checked in order: image URL
                    // first, then hex code, then text.
                    if (qualifiers.firstOrNull()?.image?.url != null) {
                        // Each branch sets the visibility of the views it uses, since a recycled
                        // holder may still carry the visibility of another style.
                        binding.variantTextContainer.visibility = View.GONE
                        binding.variantColorView.visibility = View.VISIBLE
                        binding.pdpVariantImage.visibility = View.VISIBLE
                        binding.pdpVariantWhiteImage.visibility = View.GONE
                        binding.pdpVariantOtherImage.visibility = View.GONE
                        ImageManager.loadImage(
                            binding.root.context,
                            qualifiers[0]?.image?.url,
                            R.drawable.emptystate_placeholder,
                            binding.pdpVariantImage
                        )
                        // Out-of-stock images are drawn at 30% opacity.
                        childData.variantData?.stock?.let { stock ->
                            setViewAlpha(stock.isAvailable, binding.pdpVariantImage, 0.3f)
                        }
                    } else if (qualifiers.firstOrNull()?.hexCode != null && qualifiers.firstOrNull()?.hexCode?.isNotEmpty() == true) {
                        binding.variantTextContainer.visibility = View.GONE
                        binding.variantColorView.visibility = View.VISIBLE
                        binding.pdpVariantImage.visibility = View.GONE
                        binding.pdpVariantWhiteImage.visibility = View.GONE
                        binding.pdpVariantOtherImage.visibility = View.GONE

                        // A white swatch, matched ignoring case and surrounding spaces (for
                        // example " #FFFFFF "), uses its own view instead of a colour filter.
                        val viewToShow = if ("#ffffff".equals(qualifiers.firstOrNull()?.hexCode?.trim(), true)) {
                            binding.pdpVariantWhiteImage
                        } else {
                            binding.pdpVariantOtherImage.apply {
                                try {
                                    // Color.parseColor throws IllegalArgumentException for strings
                                    // it can't read, such as "blue-ish"; the catch then loads the
                                    // placeholder into this same view.
                                    setColorFilter(Color.parseColor(qualifiers.firstOrNull()?.hexCode?.trim() ?: ""))
                                } catch (e: Exception) {
                                    ImageManager.loadImage(
                                        binding.root.context,
                                        R.drawable.emptystate_placeholder,
                                        this
                                    )
                                }
                            }
                        }
                        // Both swatch views were set to GONE just above, so only the chosen one is
                        // passed to show().
                        viewToShow.show()

                        childData.variantData?.stock?.let { stock ->
                            setViewAlpha(stock.isAvailable, viewToShow, 0.3f)
                        }
                    } else {
                        binding.variantColorView.visibility = View.GONE
                        binding.variantTextContainer.visibility = View.VISIBLE
                        binding.pdpVariantItemTitle.text = qualifiers?.get(0)?.value ?: ""

                        // Out-of-stock text tiles use 50% opacity, not the 30% used for image and
                        // colour tiles.
                        childData.variantData?.stock?.let { stock ->
                            setViewAlpha(stock.isAvailable, binding.pdpVariantItemTitle, 0.5f)
                        }
                    }
                }

                val selected = childData.selected
                binding.variantContainer.isSelected = selected
                if (selected) {
                    // Unselected tiles leave titleLabel untouched, so its text comes from the last
                    // bind of a selected tile.
                    titleLabel.text = qualifiers?.get(0)?.let { getQualifierLabel(it) }
                }

                childData.variantData?.stock?.let { stock ->
                    binding.variantContainer.isEnabled = stock.isAvailable
                    if (stock.isAvailable) {
                        binding.imageOutOfStockLineView.visibility = View.GONE
                        binding.textOutOfStockLineView.visibility = View.GONE
                    } else {
                        binding.imageOutOfStockLineView.show()
                        binding.textOutOfStockLineView.show()
                    }
                }
            }
            // Applies pending data binding changes right away, so the tile shows its new state
            // before the next frame.
            binding.executePendingBindings()
        }

        private fun getQualifierLabel(qualifier: VariantOptionQualifier): String {
            // A "size" qualifier shows only its name, for example "SIZE"; any other adds its
            // value, so name "color" with value "Red" gives "COLOR - Red".
            return if (qualifier.name.equals("size", true)) {
                qualifier.name?.uppercase(Locale.getDefault()).orEmpty()
            } else {
                qualifier.name?.uppercase(Locale.getDefault()).orEmpty() + " - " + qualifier.value
            }
        }

        private fun setViewAlpha(available: Boolean, view: View, unavailableAlpha: Float) {
            // Available views are set back to full opacity, because a recycled view may still have
            // the dimmed alpha from an earlier item.
            if (available) {
                view.alpha = 1.0f
            } else {
                view.alpha = unavailableAlpha
            }
        }
    }
}
