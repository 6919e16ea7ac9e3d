/*
 * Companion starters build an intent that holds a Route string under "activity_route" plus that
 * route's extras, then launch this activity for a result from the calling Activity. On creation,
 * setupView installs the toolbar, creates a SubscriptionNavigator over the fragment manager, and
 * uses the route string to pick one navigator call, which reads the matching extras. The base
 * context is wrapped in the stored app language before anything else, and finishing plays a pop
 * exit animation.
 */
package com.jalladex.carrefouruae.feature.subscribeandsave

import subscription.analytics.SubscriptionAnalytics
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ui.R.anim
import com.jalladex.carrefouruae.R
import com.jalladex.carrefouruae.app.base.setGone
import com.cysanex.base.presentation.BaseDataBindingActivity
import app.databinding3.ToolbarContainerBinding
import javax.inject.Inject
import app.locale.LocaleHelper
import app.locale.LocaleWrapper
import app.ui.support.SubscriptionNavigator
import app.base.AppComponentHolder
import screen.ScreenLifecycle

/**
 * Hosts the subscribe & save screens; the screen shown is chosen by the route extra.
 * */
class SubscribeNSaveActivity :
    BaseDataBindingActivity<ToolbarContainerBinding>(), ScreenLifecycle {

    /**
     * Set by the component injection at the start of onCreate.
     */
    @Inject
    lateinit var dependency: SubscriptionAnalytics

    /**
     * Null until setupView assigns it; each show method calls through it with ?. and so does
     * nothing before then.
     */
    private var presenter: SubscriptionNavigator? = null

    override fun getLayoutId() = R.layout.activity_subscribe_n_save

    override fun onCreate(savedInstanceState: Bundle?) {
        // Its fields, and its screens' as they are created.
        AppComponentHolder.getComponent().inject(this)
        super.onCreate(savedInstanceState)
    }

    /**
     * Wraps the incoming context with the language LocaleHelper returns, so this activity's
     * resources use that language; a null base passes through as null.
     */
    override fun attachBaseContext(base: Context?) {
        val newBase =
            base?.let { context ->
                LocaleWrapper.wrap(context, LocaleHelper.getLanguage(context))
            }
        super.attachBaseContext(newBase)
    }

    override fun setupView() {
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        presenter = SubscriptionNavigator(supportFragmentManager)
        // A missing route gives null, which falls to the else branch like any unknown string. The
        // preview route has no branch of its own and is handled there too. For example,
        // startManageSubscription stores "manage_subscription", which matches the
        // ManageSubscriptionRoute branch.
        intent.getStringExtra("activity_route").let { activityRoute ->
            when (activityRoute) {
                Route.SubscriptionListingRoute.route -> {
                    showSubscriptionListing()
                }

                Route.ManageSubscriptionRoute.route -> {
                    showManageSubscription()
                }

                Route.AddAddressPaymentRoute.route -> {
                    showAddAddressPayment()
                }

                else -> {
                    showPreviewSubscription()
                }
            }
        }
    }

    /**
     * The toolbar's up arrow acts like back and closes the keyboard first; returning true marks
     * the event handled.
     */
    override fun onSupportNavigateUp(): Boolean {
        hideKeyboard()
        onBackPressed()
        return true
    }

    private fun showSubscriptionListing() {
        presenter?.navigateToSubscriptionListing()
    }

    private fun showManageSubscription() {
        // Missing extras give a null id and false for the frequency flag.
        presenter?.navigateToManageSubscriptionFromSaveStart(
            intent.getStringExtra("subscriptionId"),
            intent.getBooleanExtra("subscriptionFrequency", false)
        )
    }

    private fun showPreviewSubscription() {
        presenter?.navigateToSubscribeWithPreview(
            intent.getParcelableExtra(
                "PREVIEW_SUBSCRIPTION_DATA"
            ),
            intent.getStringExtra("header")
        )
        // Only the preview path hides the toolbar.
        binding.toolbar.setGone()
    }

    private fun showAddAddressPayment() {
        // Payment flag comes first, then address; each reads false when absent.
        presenter?.navigateToAddAddressPayment(
            intent.getBooleanExtra("NO_PAYMENT_KEY", false),
            intent.getBooleanExtra("NO_ADDRESS_KEY", false),
        )
    }

    override fun finish() {
        // The transition is set after super.finish so it applies to this closing activity.
        super.finish()
        // no enter animation; use the navigation pop exit animation
        overridePendingTransition(0, anim.nav_default_pop_exit_anim)
    }



    /**
     * Each object's route is the exact string the starters write under "activity_route" and
     * setupView compares against.
     */
    sealed class Route private constructor(val route: String) {
        object SubscriptionListingRoute : Route("subscription_listing")
        object ManageSubscriptionRoute : Route("manage_subscription")
        object PreviewSubscriptionRoute : Route("preview_subscription")
        object AddAddressPaymentRoute : Route("add_address_payment")
    }

    companion object {

        /**
         * Every starter casts context to Activity, so any other Context throws ClassCastException.
         * Request code 202 is shared with startAddAddressPayment, so a result handler cannot tell
         * the two apart by code alone.
         */
        fun startSubscriptionListing(context: Context) {
            val intent = Intent(context, SubscribeNSaveActivity::class.java)
            intent.putExtra(
                "activity_route", Route.SubscriptionListingRoute.route
            )
            (context as Activity).startActivityForResult(intent, 202)
        }

        /**
         * Uses request code 201; a null subscriptionId is stored as a null String extra.
         */
        fun startManageSubscription(context: Context, subscriptionId: String?,subscriptionFrequency: Boolean) {
            val intent = Intent(context, SubscribeNSaveActivity::class.java)
            intent.putExtra(
                "activity_route", Route.ManageSubscriptionRoute.route
            )
            intent.putExtra("subscriptionId", subscriptionId)
            intent.putExtra("subscriptionFrequency",subscriptionFrequency)
            (context as Activity).startActivityForResult(intent, 201)
        }

        /**
         * Uses request code 200. newTask adds FLAG_ACTIVITY_NEW_TASK. The parcelable is stored
         * even when null, but the header only for a non-empty title, so the default "" leaves it
         * unset.
         */
        fun startPreviewSubscription(
            context: Context, parcelable: Parcelable? = null,
            title: String = "", newTask: Boolean = false
        ) {
            val intent = Intent(context, SubscribeNSaveActivity::class.java)
            if (newTask) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            intent.putExtra(
                "activity_route", Route.PreviewSubscriptionRoute.route
            )
            intent.putExtra(
                "PREVIEW_SUBSCRIPTION_DATA", parcelable
            )
            if (title.isNotEmpty()) {
                intent.putExtra("header", title)
            }
            (context as Activity).startActivityForResult(intent, 200)
        }

        /**
         * Stores each nullable flag under the key that showAddAddressPayment reads, with a false
         * default.
         */
        fun startAddAddressPayment(
            context: Context, noAddressKey: Boolean?, noPaymentKey: Boolean?
        ) {
            val intent = Intent(context, SubscribeNSaveActivity::class.java)
            intent.putExtra(
                "activity_route", Route.AddAddressPaymentRoute.route
            )
            intent.putExtra("NO_ADDRESS_KEY", noAddressKey)
            intent.putExtra("NO_PAYMENT_KEY", noPaymentKey)
            (context as Activity).startActivityForResult(intent, 202)
        }
    }
}
