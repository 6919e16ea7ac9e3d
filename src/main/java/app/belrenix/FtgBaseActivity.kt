/*
 * Base for activities that lazily build their dependency graph from the application-wide
 * component. The same graph is used for the activity's own injection and is handed to fragments
 * through getAppComponent. The activity also keeps a single progress dialog. showProgress builds a
 * fresh non-cancelable dialog when none is visible, and uses the parent's progress display when
 * building fails. onBeforeDestroy dismisses and drops the dialog.
 */
package app.belrenix

import android.view.LayoutInflater
import android.widget.ImageView
import androidx.appcompat.app.AlertDialog
import com.jalladex.carrefour.instore.style.R
import com.cysanex.base.utils.ImageLoader
import app.base.AppComponentHolder
import di2.AppComponent
import di2.FtgComponent
import app.injection.DaggerHost
import app.injection.Injector
import ui.BaseActivity

abstract class FtgBaseActivity : BaseActivity(), Injector<AppComponent>, DaggerHost {

    /**
     * The graph is built once, on first access, and every later call returns that same instance.
     */
    private val componentLazy by lazy {
        FtgComponent.newBuilder().appComponent(
            AppComponentHolder.getInstance().getAppComponent()
        ).build()
    }

    final override fun getComponent(): AppComponent = componentLazyInstance

    private val componentLazyInstance: AppComponent
        get() = componentLazy

    /** The fragments of these screens take their component from here (InStoreHelper.ClientProvider). */
    final override fun getAppComponent(): AppComponent = componentLazyInstance

    private var progressDialog: AlertDialog? = null

    /**
     * Returns null instead of throwing when inflation, loader setup or building fails, so
     * showProgress can fall back.
     */
    private fun createProgressDialog(): AlertDialog? {
        try {
            val dialogView = LayoutInflater.from(
                this
            ).inflate(R.layout.view_progressbar, null)

            ImageLoader.loadMafLoader(
                this,
                dialogView.findViewById<ImageView>(R.id.maf_loaderview)
            )
            return AlertDialog.Builder(this)
                .setView(dialogView)
                .setCancelable(false)
                .create().apply {
                    setCanceledOnTouchOutside(false)
                    window?.setDimAmount(0.2f)
                    window?.setBackgroundDrawableResource(android.R.color.transparent)
                }
        } catch (e: Exception) {
            return null
        }
    }

    override fun onBeforeDestroy() {
        progressDialog?.dismiss()
        progressDialog = null
        super.onBeforeDestroy()
    }

    final override fun initDagger() {
        inject(componentLazyInstance)
    }

    override fun hideProgress() {
        progressDialog?.dismiss()
    }

    override fun showProgress() {
        try {
            // A visible dialog is kept as it is, so no second dialog stacks on top; otherwise any
            // stale one is dismissed and replaced.
            if (progressDialog?.isShowing == true) return
            progressDialog?.dismiss()
            progressDialog = createProgressDialog()
            // When creation returned null, the elvis falls through to the parent's own progress
            // display.
            progressDialog?.show() ?: super.showProgress()
        } catch (e: Exception) {
            progressDialog = null
            super.showProgress()
        }
    }
}
