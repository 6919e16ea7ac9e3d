/*
 * Concrete subclass of BaseBindingAdapter over BindingViewHolder of any binding, adding no
 * members.
 */
package databinding.state

import adapter.BaseBindingAdapter
import androidx.databinding.ViewDataBinding
import app.ui.viewholder.BindingViewHolder

class ObservableBindingState :
    BaseBindingAdapter<BindingViewHolder<out ViewDataBinding>>()
