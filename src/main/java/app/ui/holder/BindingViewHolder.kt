package app.ui.holder

import android.view.View
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

/**
 * Base view holder that keeps a data binding for its item view.
 */
abstract class BindingViewHolder<B : ViewDataBinding>(view: View) : RecyclerView.ViewHolder(view) {
    abstract val layout: Int
    /**
     * Reading binding before it is assigned throws UninitializedPropertyAccessException.
     */
    lateinit var binding: B

}
