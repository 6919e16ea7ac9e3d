/*
 * Binds a row's icon, title and view-all text and lays them out for a column count. Each bind
 * function sets visibility in both branches, so a view's state is set on every call. The icon and
 * view-all text are shown only while the home.segmentation.experiment toggle is on.
 * applyColumnLayout rewrites constraints through a cloned ConstraintSet, and setWidthByColumns
 * sizes a view from the full screen width. The extension functions at the end let callers bind a
 * view directly.
 */
package app.ad.criteo

import android.content.res.Resources
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import app.ui.binding.UiHelpers
import app.ui.binding.hide
import app.ui.binding.show
import com.cysanex.base.R
import com.cysanex.base.feature.featuretoggle.FeatureToggleHelperImp
import com.cysanex.base.utils.ImageLoader

/**
 * A null onClick makes the click do nothing.
 */
private fun onViewAllClick(onClick: ((String) -> Unit)?, viewAllLink: String, view: View) {
    onClick?.invoke(viewAllLink)
}

fun bindImage(imageView: ImageView, diamondIconLink: String?) {
    // The icon needs both a non-empty link and the experiment toggle; otherwise it is hidden.
    if (!TextUtils.isEmpty(diamondIconLink) && FeatureToggleHelperImp.getExperimentValue("home.segmentation.experiment")) {
        ImageLoader.loadImg(imageView.context, diamondIconLink, imageView)
        imageView.show()
    } else {
        imageView.hide()
    }
}

fun bindTitle(titleTextView: TextView, text: String?) {
    if (!TextUtils.isEmpty(text)) {
        titleTextView.show()
        titleTextView.text = text
    } else {
        titleTextView.hide()
    }
}

fun bindViewAllLink(
    viewAllTextView: TextView,
    viewAllTextDisplay: String?,
    viewAllLink: String?,
    onClick: ((String) -> Unit)? = null
) {
    // All three conditions must hold; the listener captures the link as it was at bind time.
    if (!TextUtils.isEmpty(viewAllTextDisplay) && !TextUtils.isEmpty(viewAllLink) && FeatureToggleHelperImp.getExperimentValue(
            "home.segmentation.experiment"
        )
    ) {
        viewAllTextView.show()
        viewAllTextView.text = viewAllTextDisplay
        viewAllLink?.let {
            viewAllTextView.setOnClickListener { view: View ->
                onViewAllClick(onClick, it, view)
            }
        }
    } else {
        viewAllTextView.hide()
    }
}

fun applyColumnLayout(
    constraintLayout: ConstraintLayout,
    imageView: ImageView,
    titleTextView: TextView,
    subTitleTextView: TextView,
    columns: Int,
    isViewAllVisible: Boolean
) {
    // Zero or negative column counts leave the layout untouched.
    if (columns < 1) return
    val set = ConstraintSet()

    // One or two columns: full width, with the image's bottom tied to the parent's bottom.
    if (columns < 3) {
        constraintLayout.layoutParams.width = ConstraintLayout.LayoutParams.MATCH_PARENT
        imageView.layoutParams.width = imageView.resources.getDimensionPixelOffset(R.dimen.width38)
        UiHelpers.run {
            subTitleTextView.setMarginsRes(
            R.dimen.layoutMargin0,
            R.dimen.layoutMargin0,
            R.dimen.layoutMargin0,
            R.dimen.layoutMargin0
        ) }
        // Cloning after the size changes picks up the current constraints, so connect edits them
        // and applyTo writes them back.
        set.clone(constraintLayout)
        set.connect(imageView.id, ConstraintSet.BOTTOM, constraintLayout.id, ConstraintSet.BOTTOM, 0)
    } else {
        // Exactly three columns keeps full width; four or more use a fixed width.
        constraintLayout.layoutParams.width = when {
            columns > 3 -> {
                constraintLayout.resources.getDimensionPixelOffset(R.dimen.width_110)
            }

            else -> {
                ConstraintLayout.LayoutParams.MATCH_PARENT
            }
        }
        UiHelpers.run {
            subTitleTextView.setMarginsRes(
            R.dimen.layoutMargin0,
            R.dimen.layoutMargin4,
            R.dimen.layoutMargin0,
            R.dimen.layoutMargin0
        ) }
        imageView.layoutParams.width = imageView.resources.getDimensionPixelOffset(R.dimen.width38)
        set.clone(constraintLayout)
        // With view-all visible the image's bottom sits on the title's top; otherwise it lines up
        // with the title's bottom.
        when {
            isViewAllVisible -> set.connect(imageView.id, ConstraintSet.BOTTOM, titleTextView.id, ConstraintSet.TOP, 0)
            else -> set.connect(imageView.id, ConstraintSet.BOTTOM, titleTextView.id, ConstraintSet.BOTTOM, 0)
        }
    }
    set.applyTo(constraintLayout)
}

fun setWidthByColumns(v: View, columns: Int) {
    val params = v.layoutParams
    // The width is the system display width minus dpToPxFloat of the column count, truncated to
    // Int, and not the parent's width.
    val screenWidth = Resources.getSystem().displayMetrics.widthPixels
    params.width =
        ((screenWidth - UiHelpers.dpToPxFloat(v.context, columns)).toInt())
}

/** The holders call the three bindings above on the view they bind. */
@JvmName("bindImageOn")
fun ImageView.bindImage(diamondIconLink: String?) = bindImage(this, diamondIconLink)

/**
 * JvmName is required because each extension compiles to the same JVM signature as the function it
 * delegates to, for example bindTitle(TextView, String).
 */
@JvmName("bindTitleOn")
fun TextView.bindTitle(text: String?) = bindTitle(this, text)

@JvmName("bindViewAllLinkOn")
fun TextView.bindViewAllLink(viewAllTextDisplay: String?, viewAllLink: String?, onClick: ((String) -> Unit)? = null) =
    bindViewAllLink(this, viewAllTextDisplay, viewAllLink, onClick)
