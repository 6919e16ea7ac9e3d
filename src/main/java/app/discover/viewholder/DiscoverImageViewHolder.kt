/*
 * Binds a discover component's image key to a row's image view. Two special keys map to fixed
 * drawables. Any other key is resolved at run time as a drawable name, built from a prefix plus
 * the key.
 */
package app.discover.viewholder

import androidx.recyclerview.widget.RecyclerView
import app.databinding2.DiscoverImageBase
import com.jalladex.carrefouruae.fendemex.R
import fendemex.basket.FendeMexConstants
import scng.discover.model.DiscoverComponent

/**
 *
 * A [RecyclerView.ViewHolder] that displays an image.
 *
 * The image is obtained from resources it evaluates several things [FendeMexConstants].
 *
 */
class DiscoverImageViewHolder constructor(private val binding: DiscoverImageBase) : RecyclerView.ViewHolder(binding.root) {

    fun bind(discoverComponent: DiscoverComponent) {
        // Exceptions from the name lookup or from setting the image are caught and ignored, so
        // bind does not throw them.
        try {
            when (discoverComponent.image) {
                FendeMexConstants.getImage3Key() -> binding.image.setImageResource(R.drawable.discover_image_3)
                FendeMexConstants.getImage4Key() -> binding.image.setImageResource(R.drawable.discover_image_4)
                else -> {
                    // getIdentifier searches this app package's drawables by name and returns 0
                    // when none matches.
                    val imageID = binding.image.context.resources.getIdentifier(
                        FendeMexConstants.getDiscoverPrefix() +
                            discoverComponent.image,
                        "drawable",
                        binding.image.context.packageName
                    )

                    binding.image.setImageResource(imageID)
                }
            }
        } catch (exception: Exception) {
            // do nothing
        }
    }
}
