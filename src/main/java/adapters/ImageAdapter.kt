/*
 * Displays a fixed number of image slots, filling a slot with a rounded, center-cropped bitmap or
 * showing an empty placeholder. Taps are reported to `ImageActionListener` by adapter position.
 * Taps are wired only when `selectable` is exactly false; in that mode, filled slots also expose a
 * remove control.
 */
package adapters

import android.graphics.Bitmap
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.hide
import app.ui.binding.show
import com.bumptech.glide.Glide
import com.bumptech.glide.load.MultiTransformation
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.teldatec.features.postorder.R
import postorder.databinding.ReturnImageItemBaseBinding

class ImageAdapter(
    private val bitmaps: List<Bitmap>?,
    private val count: Int,
    private val listener: ImageActionListener?,
    private val selectable: Boolean?
) :
    RecyclerView.Adapter<ImageAdapter.ImageViewHolder>() {

    companion object {
        internal const val MAX_COUNT = 8
    }

    // Listener for image actions
    interface ImageActionListener {
        fun onRemoveClick(position: Int)
        fun onImageClick(position: Int)
    }

    // Inflate layout and create ViewHolder
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ImageViewHolder {
        val binding = ReturnImageItemBaseBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return ImageViewHolder(binding)
    }

    // Return number of items
    override fun getItemCount(): Int {
        // The row count comes from `count`, not from the bitmap list. A non-null `bitmaps` must
        // therefore hold at least `count` entries, or `get(position)` in `onBindViewHolder`
        // throws. A null list makes every slot empty.
        return count
    }

    // Bind data to ViewHolder
    override fun onBindViewHolder(holder: ImageViewHolder, position: Int) {
        holder.bind(bitmaps?.get(position))
    }

    inner class ImageViewHolder(private val binding: ReturnImageItemBaseBinding) :
        RecyclerView.ViewHolder(binding.root), View.OnClickListener {

        fun bind(item: Bitmap?) {
            // Only an explicit false enables clicks; both null and true clear the root listener,
            // so a recycled row does not keep an old one.
            if (selectable == false) binding.root.setOnClickListener(this) else binding.root.setOnClickListener(
                null
            )

            // A null bitmap, or one whose height is exactly 10, is rendered as an empty slot.
            if (item != null && item.height != 10) {
                // Bind data to layout
                binding.selectorImage.hide()
                // Glide applies the center crop first and then rounds the corners with a radius of
                // 8 pixels, so the rounding applies to the cropped result.
                Glide.with(binding.root.context).load(item).transform(
                    MultiTransformation(
                        CenterCrop(),
                        RoundedCorners(8)
                    )
                ).into(binding.returnIssueImage)
                // The remove text is shown and wired only in the clickable mode. Its clicks arrive
                // in `onClick`, where they are told apart from root clicks by view id.
                if (selectable == false) {
                    binding.removeText.show()
                    binding.removeText.setOnClickListener(this)
                }
                binding.imageContainer.background = null
            } else {
                // Clearing the Glide request first stops an earlier load from filling a recycled
                // holder after it is bound as empty.
                Glide.with(binding.root.context).clear(binding.returnIssueImage)
                binding.returnIssueImage.setImageDrawable(null)
                binding.selectorImage.show()
                binding.removeText.hide()
                binding.imageContainer.setBackgroundResource(R.drawable.bg_image_not_selected)
            }
        }

        // To update click events as per user selection or removal
        override fun onClick(view: View?) {
            // Check the view ID and notify the listener accordingly
            if (view != null) {
                // Only a view with id `tv_remove` means removal. The row root, or any other view,
                // means an image tap.
                if (view.id == R.id.tv_remove) {
                    listener?.onRemoveClick(bindingAdapterPosition)
                } else {
                    listener?.onImageClick(bindingAdapterPosition)
                }
            } else {
                // A null view is treated the same as an image tap.
                listener?.onImageClick(bindingAdapterPosition)
            }
        }
    }
}
