package adapter

import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import app.ui.viewholder.BindingViewHolder
import groups.ClickableItem

/** A row whose layout is a data-binding layout; it binds through the layout's binding. */
abstract class BaseBindingItem<T : ViewDataBinding> : ClickableItem<BindingViewHolder<T>>() {

    abstract fun bind(viewBinding: T, position: Int)

    override fun createViewHolder(itemView: View): BindingViewHolder<T> =
        BindingViewHolder(DataBindingUtil.bind<T>(itemView)!!)

    override fun bind(viewHolder: BindingViewHolder<T>, position: Int) {
        bind(viewHolder.binding, position)
    }
}
