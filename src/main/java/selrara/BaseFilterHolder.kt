/*
 * Shared supertype for filter row holders, typed by their data binding class.
 */
package selrara

import android.view.View
import androidx.databinding.ViewDataBinding
import app.ui.holder.BindingViewHolder

abstract class BaseFilterHolder<B : ViewDataBinding>(view: View) : BindingViewHolder<B>(view)
