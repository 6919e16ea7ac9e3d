/*
 * Wraps a data binding so that its root view gets the click handling of ClickableViewHolder.
 */
package app.ui.viewholder

import androidx.databinding.ViewDataBinding

class BindingViewHolder<T : ViewDataBinding>(val binding: T) : ClickableViewHolder(binding.root)
