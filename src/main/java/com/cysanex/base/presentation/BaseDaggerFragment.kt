package com.cysanex.base.presentation

import android.os.Bundle
import androidx.databinding.ViewDataBinding

/**
 * Base Fragment.
 * This base classes handles the Dependency Injection.
 *
 * @param B type of BindingFragment
 */

abstract class BaseDaggerFragment<B : ViewDataBinding> : LoadingBindingFragment<B>() {

    /* --- Properties ----------------------------------------------------------------------------------------------- */

    /**
     * Get the depended DI component, taken from the hosting [BaseComponentProviderActivity].
     */
    private var mComponent: Any? = null

    /**
     * Null before onCreate, and stays null under hosts that are not a
     * BaseComponentProviderActivity.
     */
    val component: Any?
        get() = mComponent

    /* --- Fragment Overrides --------------------------------------------------------------------------------------- */

    /**
     * See [androidx.fragment.app.Fragment.onCreate].
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        (activity as? BaseComponentProviderActivity<*>)?.let {
            mComponent = it.component
            // Runs after super.onCreate and only under a BaseComponentProviderActivity; under any
            // other host initDagger is never called.
            initDagger()
        }
    }

    fun hideKeyboard() {
        val mActivity = activity
        mActivity?.let {
            // No-op when detached or when the host is another activity type.
            if (it is BaseComponentProviderActivity<*>) {
                it.hideKeyboard()
            }
        }
    }

    /* --- Public --------------------------------------------------------------------------------------------------- */

    /**
     * Called once the component is available to initialize dependency injection.
     */
    abstract fun initDagger()
}
