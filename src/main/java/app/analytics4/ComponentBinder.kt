package app.analytics4

import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment

/**
 * Ties a fragment's freshly inflated binding to the fragment's view lifecycle, so the LiveData
 * its layout binds to updates the views while they exist. Call from onCreateView.
 */
class ComponentBinder<B : ViewDataBinding>(fragment: Fragment, private val binding: B) {

    init {
        binding.lifecycleOwner = fragment.viewLifecycleOwner
    }

    fun get(): B = binding

    fun bind(): B = binding

    fun getBinding(): B = binding
}
