/*
 * Hosts the post-order substitution flow in a navigation host and passes the caller's token to the
 * substitution screen. start launches the activity only when the feature toggle is on, and it
 * carries the token as an intent extra. onCreate builds the injection component and inflates the
 * nav host. It then registers a destination listener that copies that extra onto the substitution
 * destination as a default argument, which is where the fragment reads it. System back is
 * intercepted for the whole flow and routed through a leave-confirmation dialog.
 */
package com.teldatec.features.postorder.substitution

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.addCallback
import androidx.core.content.ContextCompat
import androidx.navigation.NavArgument
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import androidx.navigation.fragment.NavHostFragment
import app.base.AppComponentHolder
import app.di5.AppContextModule
import com.cysanex.base.feature.featuretoggle.FeatureToggleHelperImp
import com.cysanex.base.presentation.BaseComponentProvider
import com.teldatec.features.postorder.R
import dialog.ConfirmationDialog
import statusbar.StatusBarHelper
import postorder.substitution.di.PostOrderSubstitutionComponent
import substitutiondi.PostOrderSubstitutionInjector
import substitutiondi.PostOrderSubstitutionModule

class PostOrderSubstitutionActivity : BaseComponentProvider() {

    private lateinit var navController: NavController

    companion object {
        private const val TOKEN_KEY = "token"
        /**
         * Exposes the private key so fragments can put the token into bundles and read it back
         * under the same name the activity uses.
         */
        val tokenKey: String get() = TOKEN_KEY

        fun start(context: Context, token: String) {
            // When the toggle is off, the call returns without starting anything and without
            // telling the caller.
            if (FeatureToggleHelperImp.isFeatureSupported("post_order_substitution")) {
                val intent = Intent(context, PostOrderSubstitutionActivity::class.java).apply {
                    putExtra(tokenKey, token)
                    // CLEAR_TOP removes any activities above an existing instance in the task, and
                    // NEW_TASK lets callers pass a non-activity context.
                    flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
                    addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                }
                context.startActivity(intent)
            }
        }

        /**
         * Runs on every destination change but acts only on the substitution fragment's
         * destination. The token is stored as the argument's default value so the fragment can
         * read it from currentDestination.arguments, because no bundle is passed when navigating
         * there. If the intent has no token extra, no argument is added and the fragment never
         * starts a load.
         */
        private fun addTokenArgument(activity: PostOrderSubstitutionActivity, controller: NavController, destination: NavDestination, arguments: Bundle?) {
            if (destination.id == R.id.postOrderSubstitutionFragment) {
                activity.intent?.extras?.getString(TOKEN_KEY)?.let { token ->
                    destination.addArgument(TOKEN_KEY, NavArgument.Builder().setDefaultValue(token).build())
                }
            }
        }
    }

    /**
     * Shows a confirmation dialog before leaving the substitution flow,
     * unless the missed chance or submitted screen is shown.
     *
     * If the user confirms, the activity is finished.
     */
    private fun showLeaveConfirmation(){
        val currentDestinationId = navController.currentDestination?.id
        if (currentDestinationId == R.id.postOrderSubstitutionMissedChanceFragment ||
            currentDestinationId == R.id.postOrderSubstitutionSubmitedFragment
        ) {
            // The back callback stays enabled, so returning here still consumes the back press. On
            // these two screens, back therefore does nothing.
            return
        }
            ConfirmationDialog.newInstance(
                getString(R.string.sb_leave_substitution_title),
                getString(R.string.sb_leave_substitution_description),
                getString(com.cysanex.base.R.string.yes),
                getString(com.cysanex.base.R.string.no)).setListener(object : ConfirmationDialog.ButtonListener{
                    override fun onPositiveButtonClick() {
                        finish()
                    }

                    // Declining leaves the activity open and the flow unchanged.
                    override fun onNegativeButtonClick() {

                    }

                }).showDialog(this)

    }

    /**
     * Registers a back press callback to intercept system back navigation.
     */
    private fun registerBackCallback()
    {
        // The callback is bound to this activity's lifecycle, so it is removed when the activity
        // is destroyed.
        onBackPressedDispatcher.addCallback(
            this,
            onBackPressed = { showLeaveConfirmation() }
        )
    }

    override fun logScreenOpenEvent() {
        // Nothing
    }

    override fun getComponent(): PostOrderSubstitutionInjector? {
        // The component is built on first use and cached in mComponent, so every later call,
        // including the ones from fragments, returns the same instance.
        if (mComponent == null) {
            mComponent = PostOrderSubstitutionComponent.builder()
                .appContextModule(AppContextModule(AppComponentHolder.get()))
                .build()
                .postOrderSubstitutionModule(PostOrderSubstitutionModule())
        }
        return mComponent as PostOrderSubstitutionInjector
    }
    /**
     * Initializes Dagger injection, sets status bar color,
     * configures the NavController and passes the token to the substitution destination.
     *
     * @param savedInstanceState previously saved instance state, if any
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        // The component is created before super.onCreate so that it already exists when fragments
        // recreated there ask for it.
        getComponent()?.inject(this)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_post_order_substitution)
        StatusBarHelper.setStatusBarColor(
            this,
            ContextCompat.getColor(
                this,
                com.cysanex.base.R.color.colorF7F8F9
            )
        )
        navController = (supportFragmentManager.findFragmentById(R.id.nav_fragment) as NavHostFragment).navController
        // The listener supplies the token that the substitution fragment reads in initiView, so it
        // must be in place before that destination's view is set up.
        navController.addOnDestinationChangedListener { controller, destination, arguments ->
            addTokenArgument(
                this,
                controller,
                destination,
                arguments
            )
        }
        registerBackCallback()
    }
}
