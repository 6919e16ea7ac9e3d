package app.binding.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.annotation.LayoutRes
import androidx.cardview.widget.CardView
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner

abstract class BindingCardView<B : ViewDataBinding> @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    attachToParent: Boolean
) : CardView(context,attrs), LifecycleOwner {

    @LayoutRes
    abstract fun getLayout(): Int
    /**
     * Runs during base construction, before subclass fields are initialised, so getLayout() must
     * return a constant without reading subclass state.
     */
    var binding: B = DataBindingUtil.inflate(
        context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater,
        getLayout(), this , attachToParent
    )

    // The hosting context is expected to be a LifecycleOwner (e.g. an activity).
    // A context that is not a LifecycleOwner throws ClassCastException here.
    override val lifecycle: Lifecycle
        get() = (context as LifecycleOwner).lifecycle
}
