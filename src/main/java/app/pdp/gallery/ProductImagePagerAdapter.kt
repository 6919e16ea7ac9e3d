/*
 * Supplies a ViewPager with one zoomable image page per gallery entry. instantiateItem builds a
 * ZoomImageView, starts loading the entry's image with a placeholder, adds it to the container and
 * returns the view itself as the page key, which isViewFromObject compares by equality and
 * destroyItem removes. A confirmed single tap is reported to the listener, while the double-tap
 * callbacks return false.
 */
package app.pdp.gallery

import android.content.Context
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter
import app.deeplink.ImageLoader
import com.jalladex.carrefouruae.R
import com.jalladex.carrefouruae.feature.pdp.domain.contract.ProductGalleryContract
import app.galleryevents.GalleryListener
import zoom.ZoomImageView

class ProductImagePagerAdapter(
    private val context: Context,
    private val imageList: List<ProductGalleryContract>,
    val listener: GalleryListener
) : PagerAdapter() {

    override fun destroyItem(container: ViewGroup, position: Int, item: Any) {
        val view: View = item as View
        container.removeView(view)
    }

    override fun getCount(): Int = imageList.size

    override fun isViewFromObject(view: View, obj: Any): Boolean = view == obj

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val img = imageList[position]
        var v: View

        val image = ZoomImageView(container.context)
        v = image

        ImageLoader.loadImageResized(context, img.image, R.drawable.emptystate_placeholder_pdp, image)
        // Both -1 values equal MATCH_PARENT, so each image fills the page in width and height.
        container.addView(image, -1, -1)

        image.setOnDoubleTapListener(object : GestureDetector.OnDoubleTapListener {
            override fun onSingleTapConfirmed(motionEvent: MotionEvent): Boolean {
                listener.onImageClicked()
                return true
            }

            override fun onDoubleTap(motionEvent: MotionEvent): Boolean {
                // Returning false marks the double tap as not handled by this listener.
                return false
            }

            override fun onDoubleTapEvent(motionEvent: MotionEvent): Boolean {
                return false
            }
        })
        return v
    }

}
