package adapters

import android.view.View
import android.widget.ImageView
import android.widget.TextView

/**
 * Binding adapters that the generated bindings call: a view shown or gone by a Boolean variable,
 * and text set from a bound value.
 */
object BindingAdapters {

    @JvmStatic
    fun bindImage(view: ImageView, visible: Boolean?) {
        view.visibility = if (visible == false) View.GONE else View.VISIBLE
    }

    @JvmStatic
    fun bindText(view: TextView, visible: Boolean?) {
        view.visibility = if (visible == false) View.GONE else View.VISIBLE
    }

    @JvmStatic
    fun setText(view: TextView, text: CharSequence?) {
        view.text = text
    }
}
