package pdp

import android.widget.ImageView

/**
 * Binding adapters that the generated product-card binding calls: the product image's height set from
 * a bound dimension in pixels.
 */
object BindingAdapters {

    @JvmStatic
    fun setImageHeight(view: ImageView, height: Float) {
        val params = view.layoutParams ?: return
        params.height = height.toInt()
        view.layoutParams = params
    }
}
