/*
 * Drives one toolbar layout from ToolbarConfig values and sends back and cross taps to navigation.
 * attach stores the activity and NavController until the activity is destroyed. Each applyConfig
 * call first hides every view and clears extra listeners, then shows the chosen icon, title,
 * separator and root, and last passes the binding to the config's callback.
 */
package com.jalladex.carrefouruae.mobilefoodtogo.utils

import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.navigation.NavController
import com.jalladex.carrefour.instore.util.InstoreUtils
import com.jalladex.carrefouruae.mobilefoodtogo.R
import databinding.FtgToolbarBinding
import resources.ResourceUtils
import toolbar.BackButtonType
import toolbar.ToolbarConfig

internal class FtgToolbarManager(private val binding: FtgToolbarBinding) :
    View.OnClickListener {

    /**
     * Both are set in attach and nulled on ON_DESTROY; until attach, the safe calls in
     * handleBackPress and onClick do nothing.
     */
    private var activity: AppCompatActivity? = null
    private var navController: NavController? = null

    init {
        binding.ftgIvCross.setOnClickListener(this)
        binding.ftgIvBack.setOnClickListener(this)
    }

    private fun resetViews() {
        InstoreUtils.hide(binding.ftgIvBack)
        InstoreUtils.hide(binding.ftgTvTitle)
        InstoreUtils.hide(binding.ftgIvCross)
        InstoreUtils.hide(binding.ftgToolbarRoot)
        InstoreUtils.hide(binding.ftgHomeTitle.ftgViewHomeTitleRoot)
        InstoreUtils.hide(binding.ftgViewAsSeparator)

        InstoreUtils.hide(binding.ftgViewAtRight)
        InstoreUtils.hide(binding.ftgTvAtRight)
        InstoreUtils.hide(binding.ftgSearchView) // Search View

        // Clear listeners
        binding.ftgHomeTitle.ftgHomeTitleAction.setOnClickListener(null)
        binding.ftgViewAtRight.setOnClickListener(null)
        binding.ftgTvAtRight.setOnClickListener(null)
        binding.ftgSearchView.setOnQueryTextListener(null) // Search Query Listener
    }

    private fun hideBackAndCross() {
        InstoreUtils.hide(binding.ftgIvBack)
        InstoreUtils.hide(binding.ftgIvCross)
    }

    private fun showBackHideCross() {
        InstoreUtils.show(binding.ftgIvBack)
        InstoreUtils.hide(binding.ftgIvCross)
    }

    private fun showCrossHideBack() {
        InstoreUtils.show(binding.ftgIvCross)
        InstoreUtils.hide(binding.ftgIvBack)
    }

    private fun setTitle(title: String) {
        if (title.isBlank()) {
            binding.ftgTvTitle.text = title
            InstoreUtils.hide(binding.ftgTvTitle)
        } else {
            binding.ftgTvTitle.text = title
            InstoreUtils.show(binding.ftgTvTitle)
        }
    }

    /**
     * Each call adds another lifecycle observer; the activity is held only until its ON_DESTROY
     * event.
     */
    fun attach(activity: AppCompatActivity, controller: NavController) {
        this.navController = controller
        this.activity = activity

        activity.lifecycle.addObserver(object : LifecycleEventObserver {
            override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                when (event) {
                    Lifecycle.Event.ON_DESTROY -> {
                        this@FtgToolbarManager.activity = null
                        this@FtgToolbarManager.navController = null
                    }

                    else -> Unit
                }
            }
        })
    }

    /**
     * Always returns false, whatever the controller does; with no attached controller it does
     * nothing.
     */
    fun handleBackPress(): Boolean {
        navController?.D()?.m()
        return false
    }

    fun applyConfig(toolbarConfig: ToolbarConfig) {
        val context = binding.root.context

        // Everything is hidden first, so views a config does not mention stay hidden instead of
        // keeping a previous config's state.
        resetViews()

        binding.ftgIvCross.setOnClickListener(this)
        binding.ftgIvBack.setOnClickListener(this)

        // Any value other than the three listed leaves both icons hidden, as resetViews left them.
        when (toolbarConfig.backButton) {
            BackButtonType.CROSS -> showCrossHideBack()
            BackButtonType.BACK -> showBackHideCross()
            BackButtonType.NONE -> hideBackAndCross()
            else -> Unit
        }

        // Example: resId 0 with the string "Menu" shows "Menu"; a positive resId wins even when
        // the string is set, and a blank resource string hides the title through setTitle.
        if (toolbarConfig.toolbarTitleResId > 0) {
            // Resource ID takes priority
            setTitle(ResourceUtils.getString(context, toolbarConfig.toolbarTitleResId))
        } else if (!toolbarConfig.toolbarTitleAsString.isNullOrBlank()) {
            // Use custom title only if resource ID is invalid (e.g. 0)
            setTitle(toolbarConfig.toolbarTitleAsString.toString())
        } else {
            // Hide title
            InstoreUtils.hide(binding.ftgTvTitle)
        }

        if (toolbarConfig.showSeparators) InstoreUtils.show(binding.ftgViewAsSeparator) else InstoreUtils.hide(binding.ftgViewAsSeparator)

        InstoreUtils.show(binding.ftgToolbarRoot)

        // Runs last, so the callback sees the final state and can re-show views or set the
        // listeners that resetViews cleared.
        toolbarConfig.callback?.invoke(binding)
    }

    override fun onClick(v: View) {
        if (v.id == binding.ftgIvBack.id || v.id == binding.ftgIvCross.id) {
            // A null controller makes the comparison false, so nothing happens; otherwise Q gets
            // the home-fragment action id only when e0 returns false.
            if (navController?.e0() == false) navController?.Q(R.id.global_action_home_fragment)
        }
    }
}
