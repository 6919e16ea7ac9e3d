/*
 * Drives the FTG toolbar views held in one binding. bindToolbarConfig hides every view and drops
 * the extra listeners, then shows back or cross, the title, the separator and the root as
 * ToolbarConfig asks, and runs the config's callback last. Back and cross clicks both reach
 * onClick, which pops the NavController back stack and falls back to the global home action.
 * Clicks navigate only after attach, and the activity and controller it stores are dropped again
 * on the activity's ON_DESTROY event.
 */
package app.ftg.cart

import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.navigation.NavController
import app.elbelia.databinding.FtgHomeSearchBinding
import app.impression.getContextString
import app.store.BackButtonType
import app.store.ToolbarConfig
import com.jalladex.carrefour.instore.util.InStoreHelper
import com.jalladex.carrefouruae.mobilefoodtogo.R

/**
 * Controller responsible for binding and managing FTG-specific toolbar events.
 * Uses NavController reference for back navigation.
 *
 */
internal class FtgToolbarController(
    private val binding: FtgHomeSearchBinding
) : View.OnClickListener {

    /**
     * Null until attach and again after the attached activity is destroyed; while it is null, back
     * and cross clicks do nothing.
     */
    private var navController: NavController? = null
    private var activity: AppCompatActivity? = null

    /**
     * Back and cross share this class as their click listener, so onClick tells them apart by view
     * id.
     */
    init {
        binding.ftgIvCross.setOnClickListener(this)
        binding.ftgIvBack.setOnClickListener(this)
    }

    /**
     * Hides every toolbar view, the root included, and clears the title icon, right-side and
     * search listeners, so handlers set for a previous config cannot fire under a new one.
     */
    private fun resetViews() {
        InStoreHelper.hideView(binding.ftgIvBack)
        InStoreHelper.hideView(binding.ftgTvTitle)
        InStoreHelper.hideView(binding.ftgIvCross)
        InStoreHelper.hideView(binding.ftgToolbarRoot)
        InStoreHelper.hideView(binding.titleInclude.ftgViewHomeTitleRoot)
        InStoreHelper.hideView(binding.ftgViewAsSeparator)
        InStoreHelper.hideView(binding.ftgViewAtRight)
        InStoreHelper.hideView(binding.ftgTvAtRight)
        InStoreHelper.hideView(binding.ftgSearchView)
        binding.titleInclude.homeTitleIcon.setOnClickListener(null)
        binding.ftgViewAtRight.setOnClickListener(null)
        binding.ftgTvAtRight.setOnClickListener(null)
        binding.ftgSearchView.setOnQueryTextListener(null)
    }

    private fun applyNoneButtons() {
        InStoreHelper.hideView(binding.ftgIvBack)
        InStoreHelper.hideView(binding.ftgIvCross)
    }

    private fun showBackHideCross() {
        InStoreHelper.showView(binding.ftgIvBack)
        InStoreHelper.hideView(binding.ftgIvCross)
    }

    private fun showCrossHideBack() {
        InStoreHelper.showView(binding.ftgIvCross)
        InStoreHelper.hideView(binding.ftgIvBack)
    }

    /**
     * A blank title is still written to the view but hidden, so earlier text is never left
     * showing.
     */
    private fun setTitleText(title: String) {
        if (title.isBlank()) {
            binding.ftgTvTitle.text = title
            InStoreHelper.hideView(binding.ftgTvTitle)
        } else {
            binding.ftgTvTitle.text = title
            InStoreHelper.showView(binding.ftgTvTitle)
        }
    }

    /**
     * Each call replaces the stored references and adds one more lifecycle observer to the given
     * activity.
     */
    fun attach(activity: AppCompatActivity, controller: NavController) {
        this.navController = controller
        this.activity = activity

        activity.lifecycle.addObserver(object : LifecycleEventObserver {
            override fun onStateChanged(
                source: LifecycleOwner,
                event: Lifecycle.Event
            ) {
                if (event == Lifecycle.Event.ON_DESTROY) {
                    this@FtgToolbarController.activity = null
                    this@FtgToolbarController.navController = null
                }
            }
        })
    }

    fun navigateBack(): Boolean {
        navController?.let { navController ->
            navController.previousBackStackEntry
        }
        return false
    }

    // Applies the given toolbar configuration
    fun bindToolbarConfig(toolbarConfig: ToolbarConfig) {
        val context = binding.root.context
        // The reset runs first, so each call starts from a hidden toolbar and only what this
        // config asks for is shown.
        resetViews()

        binding.ftgIvCross.setOnClickListener(this)
        binding.ftgIvBack.setOnClickListener(this)

        // back/cross visibility
        when (toolbarConfig.backButton) {
            BackButtonType.CROSS -> {
                showCrossHideBack()
            }

            BackButtonType.BACK -> {
                showBackHideCross()
            }

            BackButtonType.NONE -> {
                applyNoneButtons()
            }
        }


        // title config
        if (toolbarConfig.toolbarTitleResId > 0) {
            // A positive resource id takes precedence over the string title; otherwise a non-blank
            // string is shown, and a null or blank one leaves the title hidden.
            setTitleText(getContextString(context, toolbarConfig.toolbarTitleResId))
        } else {
            toolbarConfig.toolbarTitleAsString?.takeIf { it.isNotBlank() }?.let { title ->
                setTitleText(title)
            } ?: run {
                InStoreHelper.hideView(binding.ftgTvTitle)
            }
        }

        // separator
        if (toolbarConfig.showSeparators) {
            InStoreHelper.showView(binding.ftgViewAsSeparator)
        } else {
            InStoreHelper.hideView(binding.ftgViewAsSeparator)
        }

        // Show toolbar root layout
        InStoreHelper.showView(binding.ftgToolbarRoot)
        // Invoke custom callback if provided
        toolbarConfig.callback?.invoke(binding)
    }

    override fun onClick(v: View) {
        // Handle back button clicks
        when (v.id) {
            binding.ftgIvBack.id, binding.ftgIvCross.id -> {
                // Try to navigate back, fallback to home if not possible
                val controller = navController
                // popBackStack returns false when nothing could be popped, and only then is the
                // global home action used; with no attached controller the click is ignored.
                if (controller != null && !controller.popBackStack()) {
                    navController?.navigate(R.id.global_action_home_fragment)
                }
            }
        }
    }

}
