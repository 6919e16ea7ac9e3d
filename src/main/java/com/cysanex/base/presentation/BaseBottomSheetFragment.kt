package com.cysanex.base.presentation

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import app.analytics4.ComponentBinder
import com.cysanex.base.R
import com.cysanex.base.utils.ImageLoader
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * Base BottomSheetDialogFragment.
 * This class is responsible for simple low-level functionality shared across our BottomSheetDialogFragments.
 * However, all the dependency injection functionality is located in [BaseDaggerBottomSheetFragment].
 *
 * @param B type of the data binding class.
 */
abstract class BaseBottomSheetFragment<out B : ViewDataBinding> : BottomSheetDialogFragment() {

    /**
     * The data binding instance for getting the views.
     */
    protected lateinit var binding: @UnsafeVariance B

    /**
     * Getting the layout for the binding.
     * You should return the resource id of the root layout.
     */
    abstract val layout: Int

    /* --- Lifecycle ------------------------------------------------------------------------------------------------ */

    protected open fun onPreCreate() {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        onPreCreate()
    }

    override fun getTheme(): Int {
        // This theme is also handed to the dialog in onCreateDialog.
        return R.style.BottomSheetDialogTheme
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Passing theme makes the dialog use BottomSheetDialogTheme instead of the default bottom
        // sheet style.
        return BottomSheetDialog(requireContext(), theme)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Not attached to container; the fragment manager attaches the returned root itself.
        val inflatedBinding = DataBindingUtil.inflate<@UnsafeVariance B>(inflater, layout, container, false)
        // binding is set from ComponentBinder's result rather than from inflatedBinding directly.
        // Reading it before onCreateView throws UninitializedPropertyAccessException.
        binding = ComponentBinder(this, inflatedBinding).get()
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Called only after onCreateView has set binding, so initiView can use it.
        initiView()
    }

    /**
     * Setup the views of the bottom sheet like buttons, input fields etc.
     */
    abstract fun initiView()

    protected open fun hideProgressBar(loadingRLLayout: View) {
        loadingRLLayout.visibility = View.GONE
    }

    protected open fun showProgressBar(loaderImage: ImageView?, loadingRLLayout: View) {
        loadingRLLayout.visibility = View.VISIBLE
        // A null image still shows the overlay, just without the loader animation.
        if (loaderImage != null) {
            ImageLoader.loadMafLoader(loadingRLLayout.context, loaderImage)
        }
        loadingRLLayout.bringToFront()
    }
}
