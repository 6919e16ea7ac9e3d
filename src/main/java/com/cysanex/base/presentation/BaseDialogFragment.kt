package com.cysanex.base.presentation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.DialogFragment

/**
 * A dialog whose content is the bound layout of [getLayout]; subclasses set up its views in
 * [initiView], once the view exists.
 */
abstract class BaseDialogFragment : DialogFragment() {

    /** The bound layout; set in onCreateView. */
    protected lateinit var binding: ViewDataBinding

    abstract fun getLayout(): Int

    abstract fun initiView()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, getLayout(), container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.lifecycleOwner = viewLifecycleOwner
        initiView()
    }
}
