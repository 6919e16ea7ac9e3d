package app.drawable.target

import android.view.View

/**
 * android view 계열의 image target 을 의미하는 별도 type
 */
interface ViewDrawableTarget<T : View> : DrawableTarget {
    /**
     * Exposes the concrete View subtype T, so callers need no cast.
     */
    val view: T
}
