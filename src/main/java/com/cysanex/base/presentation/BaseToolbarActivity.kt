/*
 * Wraps every subclass screen in a shared layout that holds a toolbar, a content frame and a
 * progress overlay. The overridden setContentView inflates that shared layout, looks up its views,
 * inflates the subclass layout into the content frame through data binding, and then wires the
 * toolbar's back arrow. Subclasses must call setContentView before the progress methods, because
 * until then the view fields are null and those methods do nothing.
 */
package com.cysanex.base.presentation

import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.cysanex.base.R
import com.cysanex.base.utils.ImageLoader
import app.logging.Logger2

/**
 * Activity base class that hosts its content below a toolbar, with a progress overlay.
 */
@Suppress("MagicNumber")
abstract class BaseToolbarActivity<Bindings> : BaseActivity() {

    /* --- Views -------------------------------------------------------------------------------------------------- */

    private var toolbar: Toolbar? = null
    private var contentFrame: FrameLayout? = null
    protected var binding: Bindings? = null
        private set
    private var progressBarLayout: RelativeLayout? = null
    private var mafLoaderView: ImageView? = null

    /* --- Private -------------------------------------------------------------------------------------------------- */
    /**
     * Handler for navigate back button clicked
     */
    private fun navigateBack(@Suppress("UNUSED_PARAMETER") view: View) {
        onBackPressed()
    }

    /* --- Activity ------------------------------------------------------------------------------------------------- */

    open fun showProgressBar() {
        try {
            // Acting only while the overlay is GONE means repeated calls do not restart the loader
            // image.
            if (progressBarLayout != null && progressBarLayout?.visibility == View.GONE) {
                progressBarLayout?.visibility = View.VISIBLE
                progressBarLayout?.bringToFront()
                mafLoaderView?.let {
                    ImageLoader.loadMafLoader(this, it)
                }
            }
        } catch (error: Exception) {
            // Any exception from showing the overlay or loading the loader image is passed to
            // Logger2.d instead of propagating.
            Logger2.d(error)
        }
    }

    open fun hideProgressBar() {
        progressBarLayout?.visibility = View.GONE
        // Bringing the content frame forward undoes the bringToFront done when the overlay was
        // shown.
        contentFrame?.bringToFront()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setSupportActionBar(toolbar)
    }

    /* --- Protected ------------------------------------------------------------------------------------------------ */

    /**
     * Shows the back arrow in the toolbar and makes it navigate back.
     */
    protected fun setupToolbar() {
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)
        toolbar?.setNavigationIcon(ContextCompat.getDrawable(this, R.drawable.baseline_arrow_back_white_24))
        // The back arrow calls onBackPressed through navigateBack, so it behaves like the system
        // back action.
        toolbar?.setNavigationOnClickListener { navigateBack(it) }
    }

    @Suppress("UNCHECKED_CAST")
    override fun setContentView(layoutResID: Int) {
        // The activity root is always the shared toolbar layout, and the requested layoutResID is
        // placed inside it below.
        super.setContentView(com.cysanex.base.R.layout.activity_base_toolbar)
        toolbar = findViewById<Toolbar>(com.cysanex.base.R.id.app_toolbar)
        contentFrame = findViewById<FrameLayout>(com.cysanex.base.R.id.content_frame)
        progressBarLayout = findViewById<RelativeLayout>(R.id.progress_bar_layout)
        mafLoaderView = findViewById<ImageView>(R.id.maf_loader_view)
        contentFrame = findViewById<FrameLayout>(com.cysanex.base.R.id.content_frame)
        // Attaching to contentFrame adds the subclass layout to the frame; Bindings must be the
        // binding class generated for layoutResID, because the cast is unchecked.
        binding = DataBindingUtil.inflate<ViewDataBinding>(layoutInflater, layoutResID, contentFrame, true) as Bindings
        // This runs only after the views are found, since it uses the toolbar field.
        setupToolbar()
    }
}
