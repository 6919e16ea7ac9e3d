package ui

import android.os.Bundle

/**
 * Base of the food-to-go screens: the screen's component is built and injected before the
 * platform restores state, and onDestroy2 lets a screen release its own things first on destroy.
 * showProgress and hideProgress do nothing unless a screen overrides them.
 */
abstract class BaseActivity : app.base.BaseActivity() {

    abstract fun getComponent(): Any

    abstract fun initDagger()

    override fun onCreate(savedInstanceState: Bundle?) {
        initDagger()
        super.onCreate(savedInstanceState)
    }

    open fun onDestroy2() {}

    open fun showProgress() {}

    open fun hideProgress() {}

    override fun onDestroy() {
        onDestroy2()
        super.onDestroy()
    }
}
