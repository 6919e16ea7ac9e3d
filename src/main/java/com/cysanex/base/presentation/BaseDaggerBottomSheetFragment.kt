package com.cysanex.base.presentation

import android.os.Bundle
import androidx.databinding.ViewDataBinding
import injection.AppComponent

/**
 * Base BottomSheetDialogFragment.
 * This base classes handles the Dependency Injection.
 *
 * @param B type of the data binding class.
 */
abstract class BaseDaggerBottomSheetFragment<B : ViewDataBinding> : BaseBottomSheetFragment<B>() {

    /* --- Properties ----------------------------------------------------------------------------------------------- */

    /**
     * Get the depended DI component, taken from the hosting [BaseComponentProviderActivity].
     */
    var component: AppComponent? = null
        /**
         * Assigned only in onCreate.
         */
        private set

    /* --- Fragment Overrides --------------------------------------------------------------------------------------- */

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        (activity as? BaseComponentProviderActivity<*>)?.let {
            // Reached only when the host is a BaseComponentProviderActivity; any other host leaves
            // component null and initDagger is never called.
            component = it.component as AppComponent?
            initDagger()
        }
    }

    /* --- Public --------------------------------------------------------------------------------------------------- */

    /**
     * Called once the component is available to initialize dependency injection.
     */
    abstract fun initDagger()
}
