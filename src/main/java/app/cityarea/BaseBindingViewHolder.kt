/*
 * Ties BindingViewHolder to a ViewDataBinding type for the city and area feed row holders.
 */
package app.cityarea

import android.view.View
import androidx.databinding.ViewDataBinding
import app.ui.holder.BindingViewHolder

abstract class BaseBindingViewHolder<B: ViewDataBinding>(view: View) : BindingViewHolder<B>(view)
