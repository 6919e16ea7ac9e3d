/*
 * Opens a product's images in a full-screen pager. The image list, the index of the first page and
 * the product name arrive as intent extras written by createIntent. Jumping to the first page is
 * posted to a Handler after the adapter is set, and onDestroy cancels that post if it is still
 * pending. The pager adapter gets this activity as its GalleryListener, so taps in the gallery
 * call back into toggleControls to show or hide the close button. Page changes are reported with
 * the product name and the "/product_gallery" path.
 */
package com.jalladex.carrefouruae.feature.productdetails.zoom

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.view.View
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import app.databinding3.ProductImageBinding
import app.pdp.gallery.ProductImagePagerAdapter
import com.jalladex.carrefouruae.R
import com.jalladex.carrefouruae.app.base.show
import com.jalladex.carrefouruae.feature.pdp.domain.contract.ProductGalleryContract
import com.jalladex.carrefouruae.titaniumfeatures.feature.base.BaseActivity
import app.gallerypaging.GalleryPageChangeListener
import java.io.Serializable
import statusbar.StatusBarHelper
import app.galleryevents.GalleryListener

class PdpBannerZoomActivity : BaseActivity(), GalleryListener {

    private lateinit var binding: ProductImageBinding
    /**
     * This is read in onCreate and must be set before setupViews creates the adapter.
     */
    lateinit var imageList: List<ProductGalleryContract>

    lateinit var productName: String

    /**
     * This is the page to open first. It stays 0 when the intent has no "image_index" extra.
     */
    private var imageIndex = 0

    /**
     * This starts as false, so the first toggleControls call makes the close button VISIBLE.
     */
    private var controlsVisible = false

    /**
     * The Handler is created with the looper of the thread that builds the activity, so the posted
     * page jump runs on that thread.
     */
    private val handler = Handler()

    /**
     * This keeps a reference to the posted runnable so onDestroy can remove it before it runs.
     */
    private var controlsToggleRunnable: Runnable? = null


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = DataBindingUtil.setContentView(this, R.layout.activity_pdp_banner_zoom)
        StatusBarHelper.setStatusBarColor(
            this,
            ContextCompat.getColor(this, com.cysanex.base.R.color.colorF7F8F9)
        )
        // The list must be stored under "KEY" as a Serializable, which createIntent does.
        imageList = intent.getSerializableExtra("KEY") as List<ProductGalleryContract>
        imageIndex = intent.getIntExtra("image_index", 0)
        // The !! throws if the "product" extra is missing, so this activity has to be launched
        // with an intent from createIntent.
        productName = intent.getStringExtra("product")!!
        // setupViews reads imageList and productName, so it has to run after both are assigned.
        setupViews()
    }

    private fun setupViews() {
        binding.closeButton.setOnClickListener {
            onCloseClicked(it)
        }
        binding.viewPager.adapter =
            ProductImagePagerAdapter(
                this,
                imageList, this@PdpBannerZoomActivity
            )
        // The page jump runs 75 ms after the adapter is set rather than immediately. Smooth
        // scrolling is off, so the pager moves straight to imageIndex.
        val runnable = Runnable { scrollToInitialPage() }
        controlsToggleRunnable = runnable
        handler.postDelayed(runnable, 75)
        // With a single image there is nothing to page through, so the dots indicator is shown and
        // bound only when there are two or more images.
        if (imageList.size > 1) {
            binding.dotsIndicator.show()
            binding.dotsIndicator.setViewPager(binding.viewPager)
        }
        binding.viewPager.addOnPageChangeListener(
            GalleryPageChangeListener(this, productName, "/product_gallery")
        )
    }

    /**
     * The button switches between VISIBLE and INVISIBLE. INVISIBLE keeps the button's space in the
     * layout, so the pager does not shift.
     */
    override fun toggleControls() {
        if (controlsVisible) {
            binding.closeButton.visibility = View.INVISIBLE
            controlsVisible = false
        } else {
            binding.closeButton.visibility = View.VISIBLE
            controlsVisible = true
        }

    }

    override fun onDestroy() {
        super.onDestroy()
        // This removes the pending page jump so it cannot touch the binding after the activity is
        // destroyed.
        if (controlsToggleRunnable != null) {
            handler.removeCallbacks(controlsToggleRunnable!!)
        }
    }
    private fun onCloseClicked(view: View) {
        finish()
    }

    private fun scrollToInitialPage() {
        binding.viewPager.setCurrentItem(imageIndex, false)
    }
    companion object{
        fun createIntent(
            context: Context,
            productDetails: List<ProductGalleryContract>,
            productName: String,
            index: Int
        ): Intent {
            // These extra keys must match the ones read in onCreate. The cast to Serializable
            // throws a ClassCastException if the list passed in does not implement it.
            return Intent(context, PdpBannerZoomActivity::class.java)
                .putExtra("KEY", productDetails as Serializable)
                .putExtra("product", productName)
                .putExtra("image_index", index)
        }
    }



}
