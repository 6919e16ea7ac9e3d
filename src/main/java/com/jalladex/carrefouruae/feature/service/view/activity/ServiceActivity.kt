/*
 * Hosts the service screens in a navigation graph and opens a service's detail page when one is
 * chosen. The injected view model's componentLiveData emits the chosen Component; the activity
 * shows its name as the toolbar title and navigates, passing the component as a parcelable under
 * "SERVICE_SELECTED_COMPONENT". The hardware back button and the toolbar's up arrow both end in
 * onBackPressedDelegate, which puts back the service title once the list is shown again. The
 * component observer is removed in onDestroy.
 */
package com.jalladex.carrefouruae.feature.service.view.activity

import di.mainAppComponent
import android.os.Bundle
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.Observer
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import com.jalladex.carrefouruae.R
import com.jalladex.carrefouruae.app.CarrefourApplication
import com.jalladex.carrefouruae.app.base.BaseActivity
import com.jalladex.persistence.data.service.Component
import cms.CmsDraviTra
import app.logging.Logger
import javax.inject.Inject

class ServiceActivity: BaseActivity() {

    @field:Inject
    internal lateinit var serviceViewmodel: CmsDraviTra
    private var navController: NavController? = null
    private val componentObserver = Observer<Component> ( this::onComponentSelected)
    /**
     * Enabled from creation, so it receives back presses while the activity is active and routes
     * them to onBackPressedDelegate.
     */
    private val backPressedCallback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                onBackPressedDelegate()
            }
        }

    override fun getActionItemId() = R.id.more_action_item

    override fun showsBottomNavigation() = false

    override fun logScreenOpenEvent() { }

    override fun setupToolbar(toolbar: Toolbar, toolbarTitle: TextView) {
        setSupportActionBar(toolbar)
        val appBar = supportActionBar
        appBar?.setDisplayHomeAsUpEnabled(true)
        appBar?.setHomeButtonEnabled(true)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_service)
        currentActivityName = "MoreActivity"
        setScreenTitle(getString(R.string.service))
        // Injection must come before observeComponents, which reads the lateinit serviceViewmodel.
        CarrefourApplication.getInstance().mainAppComponent.inject(this)
        // The nav controller is looked up before observing, so an emitted component finds
        // navController set.
        initNavigation()
        observeComponents()
        onBackPressedDispatcher.addCallback(this, backPressedCallback)
    }

    override fun onDestroy() {
        removeComponentObserver()
        super.onDestroy()
    }
    override fun onBackPressedDelegate() {
            super.onBackPressedDelegate()
            // Checked after the base delegate has handled the back step, so currentDestination is
            // the page now shown; a null controller or destination counts as not the list.
            val isPreviousPageServiceList = navController?.run { currentDestination?.id == R.id.service_list } == true
            if (isPreviousPageServiceList) {
                setToolbarTitle(getString(R.string.service))
            }
    }

    private fun observeComponents() {
            serviceViewmodel.componentLiveData.observe(this, componentObserver)
    }

    private fun onComponentSelected(component: Component) {
            val bundle = Bundle()
            setToolbarTitle(component.nameLoc)
            bundle.putParcelable("SERVICE_SELECTED_COMPONENT", component)
            navigateToServiceDetail(bundle)
    }
    
    /**
     * NavController.navigate throws IllegalArgumentException when the action cannot be resolved
     * from the current destination; that case is logged and no navigation happens.
     */
    private fun navigateToServiceDetail(bundle: Bundle) {
        try {
            navController?.navigate(R.id.action_service_select, bundle)
        } catch (e: IllegalArgumentException) {
            Logger.d(e)
        }
    }

    private fun removeComponentObserver() {
        serviceViewmodel.componentLiveData.removeObservers(this)
    }

    /**
     * Sends the up arrow through the dispatcher, so the callback above treats it exactly like a
     * hardware back press.
     */
    override fun onSupportNavigateUp(): Boolean {
        onBackPressedDispatcher.onBackPressed()
        return true
    }

    private fun initNavigation() {
        // The cast requires the fragment with this id in activity_service to be a NavHostFragment.
        navController = (supportFragmentManager.findFragmentById(R.id.service_navigation) as NavHostFragment).navController
    }


}
