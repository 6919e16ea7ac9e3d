/*
 * Hosts the returns navigation graph and routes into the return-details screen. onCreate builds
 * and injects the Dagger component, sends users who are not logged in to the login action, and
 * sets up the status bar and toolbar. It then takes the NavController from the fcv_returns host.
 * Extras written by the companion starters become the graph's start arguments. An RMA-number extra
 * also jumps straight to details, as does every bundle the injected RmaNumberViewModel emits
 * later.
 */
package com.teldatec.features.postorder.returnorder

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import app.returns.analytics.ReturnsAnalytics
import app.base.AppComponentHolder
import app.di5.AppContextModule
import com.cysanex.base.presentation.BaseComponentProvider
import com.cysanex.base.utils.BaseSharedPreferences
import com.teldatec.features.postorder.R
import com.teldatec.features.postorder.data.models.returnorder.ReturnOrder
import postorder.databinding.ActivityReturnOrderBinding
import destinations.ActionLauncher
import javax.inject.Inject
import app.di15.MiscModule
import app.postorder.di.DaggerReturnsComponent
import app.postorder.di.ReturnOrderComponent
import returnorder.RmaNumberViewModel
import statusbar.StatusBarHelper

class ReturnOrderActivity : BaseComponentProvider() {
    private lateinit var navController: NavController

    @Inject
    lateinit var returnViewModel: ReturnsAnalytics

    @Inject
    lateinit var navigationViewModel: RmaNumberViewModel

    @Inject
    lateinit var prefs: BaseSharedPreferences

    lateinit var binding: ActivityReturnOrderBinding

     override fun logScreenOpenEvent() {

    }

    /**
     * Builds the component once and caches it in mComponent, so later calls return the same
     * instance, cast to ReturnOrderComponent.
     */
    override fun getComponent(): ReturnOrderComponent? {
        if (mComponent == null) {
            mComponent = DaggerReturnsComponent.builder()
                .setAppModule(AppContextModule(AppComponentHolder.mApplication))
                .build()
                .create(
                    MiscModule()
                )
        }
        return mComponent as ReturnOrderComponent
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate and before the login check because prefs, read just
        // below, is only set by this call.
        component?.injectReturnOrderActivity(this)
        // Without a logged-in user, open the login screen and close this one
        if(prefs.isLoggedIn().not()){
            ActionLauncher.launchAction(this, ActionLauncher.getLoginActionName())
            finish()
        }
        super.onCreate(savedInstanceState)
        binding = ActivityReturnOrderBinding.inflate(layoutInflater)
        setContentView(binding.root)
        StatusBarHelper.setStatusBarColor(
            this,
            ContextCompat.getColor(this, com.cysanex.base.R.color.colorF7F8F9)
        )
        setSupportActionBar(binding.toolbar)
        supportActionBar?.apply { setDisplayHomeAsUpEnabled(true) }
        val navHostFragment =
            supportFragmentManager.findFragmentById(R.id.fcv_returns) as NavHostFragment
        navController = navHostFragment.navController
        // Resetting the graph with the launch extras makes them the start destination's arguments,
        // so the start fragment can read the flag and the returns list.
        if (intent.hasExtra(KEY_START_TO_SHOW_ITEM_RETURNS)) {
            navController.setGraph(navController.graph, intent.extras)
        }
        // Only startWithRmaNumber puts this extra. The extras become start arguments, and the same
        // bundle is then handed to the details destination.
        if (intent.hasExtra(KEY_RMA_NUMBER)) {
            navController.setGraph(navController.graph, intent.extras)
            navigateToReturnDetails(intent.extras)
        }
        observeNavigation()
    }

    /**
     * Hides the keyboard, then goes back through the dispatcher so any registered back callbacks
     * run. Returning true marks the up action as handled.
     */
    override fun onSupportNavigateUp(): Boolean {
        hideKeyboard()
        onBackPressedDispatcher.onBackPressed()
        return true
    }

    fun setNavigationClickListener(clickListener: View.OnClickListener) {
        binding.toolbar.setNavigationOnClickListener(clickListener)
    }

    companion object {
        const val KEY_START_TO_SHOW_ITEM_RETURNS = "key_start_to_show_item_returns"
        const val KEY_LIST_OF_RETURNS = "key_list_of_returns"
        const val KEY_RMA_NUMBER = "KEY_RMA_NUMBER"
        /**
         * Sets the start flag and the returns as a parcelable list. No RMA extra is set, so
         * onCreate does not jump to details.
         */
        fun startWithReturns(context: Context, returns: ArrayList<ReturnOrder>) {
            val intent = Intent(context, ReturnOrderActivity::class.java).apply {
                putExtra(KEY_START_TO_SHOW_ITEM_RETURNS, true)
                putParcelableArrayListExtra(KEY_LIST_OF_RETURNS, returns)
            }
            context.startActivity(intent)
        }

        fun startWithRmaNumber(context: Context, returnId: String) {
            val intent = Intent(context, ReturnOrderActivity::class.java).apply {
                putExtra(KEY_RMA_NUMBER, returnId)
            }
            context.startActivity(intent)
        }
    }

    /**
     * The observer is bound to this activity's lifecycle, and each bundle it delivers triggers
     * navigation to details.
     */
    private fun observeNavigation() {
        navigationViewModel.bundleLiveData.observe(this) { bundle ->
            navigateToReturnDetails(bundle)
        }
    }

    /**
     * NavController throws IllegalArgumentException if the current destination has no action with
     * this id.
     */
    private fun navigateToReturnDetails(bundle: Bundle?) {
        navController.navigate(R.id.action_returnsAndRefundsFragment_to_returnDetailsFragment, bundle)
    }


}
