/*
 * Displays product gallery images, one row per contract, loading each image URL through
 * ImageLoader into the row's image view. A null list yields an empty gallery. Rows hold no state
 * beyond their binding, so rebinding a recycled row reloads the image for its new position.
 */
package app.pdp.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import app.pdp.binding.ImageViewBinding
import com.jalladex.carrefouruae.feature.pdp.R
import com.jalladex.carrefouruae.feature.pdp.domain.contract.ProductGalleryContract
import com.cysanex.base.utils.ImageLoader

class ProductGalleryAdapter(private val images: List<ProductGalleryContract>?) : RecyclerView.Adapter<ProductGalleryAdapter.GalleryViewHolder>() {


    inner class GalleryViewHolder(private val binding: ImageViewBinding) : RecyclerView.ViewHolder(binding.root){

        fun bindImage(image: String?) {
            ImageLoader.loadImgWithGlide(binding.imageView.context, image, binding.imageView, null)
        }

    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): GalleryViewHolder {
        // The inflater comes from the view group's context, so it carries that context's theme.
        val layoutInflater = viewGroup.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // The cast fails with ClassCastException unless item_image_gallery generates
        // ImageViewBinding.
        val imageGalleryBaseBinding = DataBindingUtil.inflate<ViewDataBinding>(layoutInflater, R.layout.item_image_gallery, viewGroup, false) as ImageViewBinding

        return GalleryViewHolder(imageGalleryBaseBinding)
    }


    override fun getItemCount(): Int {
        // A null list gives zero rows, so onBindViewHolder is never asked for a position in that
        // case.
        return images?.size ?: 0
    }

    override fun onBindViewHolder(viewHolder: GalleryViewHolder, position: Int) {
        viewHolder.bindImage(images?.get(position)?.image)
    }
}
