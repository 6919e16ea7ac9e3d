package app.impression

import android.transition.ChangeImageTransform
import android.transition.TransitionManager
import android.view.ViewGroup
import android.widget.ImageView

object ViewAnimator {
    /** Shows the image with scale type [from], then moves it to [to] with an animated transform. */
    fun animateScaleType(imageView: ImageView, from: ImageView.ScaleType, to: ImageView.ScaleType) {
        imageView.scaleType = from
        imageView.post {
            (imageView.parent as? ViewGroup)?.let {
                TransitionManager.beginDelayedTransition(it, ChangeImageTransform())
            }
            imageView.scaleType = to
        }
    }
}
