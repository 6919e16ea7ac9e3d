package ui

import android.os.Bundle
import com.jalladex.carrefouruae.feature.storereceiptslist.BasePresenter
import injection.AppComponent

/**
 * Base of the food-to-go screens: the screen's component is built and injected before the
 * platform restores state, and onBeforeDestroy lets a screen release its own things first on destroy.
 * showProgress and hideProgress do nothing unless a screen overrides them.
 * A screen either returns its component from getComponent or builds it once in buildComponent;
 * an MVP screen hands its presenter from createPresenter, made when the screen is created.
 */
abstract class BaseActivity : app.base.BaseActivity() {

    private val builtComponent: AppComponent? by lazy { buildComponent() }

    protected var presenter: BasePresenter<*>? = null

    open fun getComponent(): Any? = builtComponent

    open fun buildComponent(): AppComponent? = null

    open fun createPresenter(): BasePresenter<*>? = null

    abstract fun initDagger()

    override fun onCreate(savedInstanceState: Bundle?) {
        initDagger()
        presenter = createPresenter()
        super.onCreate(savedInstanceState)
    }

    open fun onBeforeDestroy() {}

    open fun showProgress() {}

    open fun hideProgress() {}

    override fun onDestroy() {
        onBeforeDestroy()
        presenter?.detachView()
        super.onDestroy()
    }
}
