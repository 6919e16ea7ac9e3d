/*
 * Abstract card view that inflates its subclass's data-binding layout during construction and
 * reports the hosting context's lifecycle as its own. Subclasses only need to supply getLayout.
 */
package com.jalladex.carrefour.instore.ui.customview

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.annotation.LayoutRes
import androidx.appcompat.widget.AppCompatTextView
import androidx.cardview.widget.CardView
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner

abstract class BaseBindingView<B : ViewDataBinding> @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    attachToRoot: Boolean
) : CardView(context, attrs), LifecycleOwner {

    var binding: B? = null

    init {
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // getLayout is called from the base init, before subclass properties are initialized, so
        // it must not depend on subclass state.
        binding = DataBindingUtil.inflate(inflater, getLayout(), this, attachToRoot)
    }

    @LayoutRes
    abstract fun getLayout(): Int

    fun setViewTextColor(view: AppCompatTextView?, color: Int) {
        view?.setTextColor(color)
    }

    /**
     * The context must implement LifecycleOwner; otherwise reading lifecycle throws
     * ClassCastException.
     */
    override val lifecycle: Lifecycle
        get() = (context as LifecycleOwner).lifecycle
}
