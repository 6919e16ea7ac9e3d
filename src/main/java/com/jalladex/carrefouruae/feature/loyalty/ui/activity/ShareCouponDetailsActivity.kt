/*
 * Shows a shared coupon passed as a serializable intent extra: its image, offer name and
 * description, validity range, an accepted switch and a list of available locations. Turning the
 * switch on or off asks the view model to activate or deactivate the coupon and records a matching
 * analytics event. The loading indicator follows the view model's event subject, which onCreate
 * subscribes to on the main thread. That subscription is held in disposables and released in
 * onDestroy.
 */
package com.jalladex.carrefouruae.feature.loyalty.ui.activity

import di.mainAppComponent
import android.content.Context
import android.os.Bundle
import android.view.inputmethod.InputMethodManager
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.Switch
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.coupon.share.LocationAdapter
import app.coupons.RedeemResult
import app.coupons.ShareCouponViewModel
import app.rewards.tracking.CouponTracker
import com.jalladex.carrefouruae.R
import com.jalladex.carrefouruae.app.CarrefourApplication
import com.jalladex.carrefouruae.app.base.BaseActivity
import com.jalladex.carrefouruae.app.base.setGone
import com.jalladex.carrefouruae.app.base.setVisible
import com.cysanex.base.utils.DateUtils
import com.cysanex.base.utils.StringUtils
import com.teldatec.identity.domain.loyaltycard.coupon.ShareCoupon
import app.base.AppComponentHolder
import app.deeplink.ImageLoader
import io.reactivex.rxjava3.disposables.CompositeDisposable
import schedulers.SchedulerProvider
import java.util.Locale
import javax.inject.Inject

class ShareCouponDetailsActivity : BaseActivity() {

    private var shareCoupon: ShareCoupon? = null

    @Inject
    lateinit var couponViewModel: ShareCouponViewModel

    @Inject
    lateinit var shareCouponAnalytics: CouponTracker

    /**
     * Holds the event-subject subscription so onDestroy can dispose it together with the activity.
     */
    private val disposables = CompositeDisposable()

    companion object {
        private const val COUPON_EXTRA_KEY = "coupon"
        fun getCouponKey(): String {
            return COUPON_EXTRA_KEY
        }
    }

    override fun showsBottomNavigation(): Boolean {
        return false
    }

    override fun logScreenOpenEvent() {
    }

    override fun setupToolbar(toolbar: Toolbar, title: TextView) {
        setSupportActionBar(toolbar)
        supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(true)
            setHomeButtonEnabled(true)
        }
    }

    override fun getToolbarMenuId(): Int = 0

    /**
     * Injection runs before prepareView and before the subscription, since both use
     * couponViewModel.
     */
    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        CarrefourApplication.getInstance().mainAppComponent.inject(this)
        setContentView(R.layout.activity_share_coupon_details)
        intent.extras?.let {
            shareCoupon = it.getSerializable(getCouponKey()) as ShareCoupon
        }
        prepareView()
        // Initial shows the loading indicator, while Success and Error both only hide it; this
        // screen shows no message for an error.
        disposables.add(couponViewModel.getEventSubject().observeOn(SchedulerProvider.mainThread())
                .subscribe { result ->
                    when (result) {
                        is RedeemResult.Initial -> showLoading()

                        is RedeemResult.Success -> hideLoading()

                        is RedeemResult.Error -> {
                            hideLoading()
                        }
                    }
                })
    }

    /**
     * The switch gets its initial state before the listener is attached, so showing an already
     * accepted coupon sends no request.
     */
    private fun prepareView() {
        shareCoupon?.let {
            ImageLoader.loadImageWithWidth(
                this, R.drawable.emptystate_placeholder, it.mobileImage,
                findViewById<ImageView>(R.id.share_coupon_image)
            )
            findViewById<TextView>(R.id.coupons_description_heading)!!.text =
                StringUtils.getNonNullString(it.offerName)
            findViewById<TextView>(R.id.coupons_description)!!.text =
                StringUtils.getNonNullString(it.offerDescription)
            // The start and end dates are parsed with the ISO-style pattern and combined into one
            // range string, which is then inserted into the coupons_validity text.
            val formattedDate = DateUtils.formatDateRange(it.startDate, it.endDate, "yyyy-MM-dd'T'HH:mm:ss")
            findViewById<TextView>(R.id.share_coupon_validity)!!.text =
                String.format(Locale.getDefault(), getString(R.string.coupons_validity), formattedDate)
            // A null accepted value shows the switch as off.
            findViewById<Switch>(R.id.coupons_switch)!!.isChecked = it.action.accepted ?: false

            findViewById<Switch>(R.id.coupons_switch)!!.setOnCheckedChangeListener { buttonView, isChecked ->
                onAvailabilityChanged(it, isChecked)
            }

            val rv = findViewById<RecyclerView>(R.id.rv_available_locations)!!
            val mLayoutManager = LinearLayoutManager(this)
            rv.layoutManager = mLayoutManager
            val mAdapter = LocationAdapter(this)
            rv.adapter = mAdapter
            val dividerItemDecoration = DividerItemDecoration(rv.context,
                    mLayoutManager.orientation)
            rv.addItemDecoration(dividerItemDecoration)
            val availableLocationsLayout = findViewById<RelativeLayout>(R.id.available_locations_layout)!!
            // The locations section is hidden when locationsData is null or empty, and shown only
            // after the adapter has been given the list.
            if (it.locationsData.isNullOrEmpty()) {
                availableLocationsLayout.setGone()
            } else {
                mAdapter.replaceLocations(it.locationsData.orEmpty(), true)
                availableLocationsLayout.setVisible()
            }

        }
    }

    /**
     * Disposing before super.onDestroy stops event callbacks from reaching views of an activity
     * that is being torn down.
     */
    override fun onDestroy() {
        disposables.dispose()
        super.onDestroy()
    }

    /**
     * Store id and language are read from preferences on each toggle, so the latest stored values
     * are used. The analytics event is recorded right after the request is issued, not after its
     * result.
     */
    private fun onAvailabilityChanged(it: ShareCoupon, isChecked: Boolean) {
        if (isChecked) {
            couponViewModel.activateShareCoupon(
                it,
                AppComponentHolder.getInstance().getPreferences().tryToGetStoreID(), AppComponentHolder.getInstance().getPreferences().getCurrentLanguage(),
            )

            shareCouponAnalytics.trackCouponSelected(
                screenName, StringUtils.getNonNullString(it.offerName),
                AppComponentHolder.getInstance().getPreferences().cardNumber
            )
        } else {
            couponViewModel.deactivateShareCoupon(
                it,
                AppComponentHolder.getInstance().getPreferences().tryToGetStoreID(), AppComponentHolder.getInstance().getPreferences().getCurrentLanguage()
            )
            shareCouponAnalytics.trackCouponRemoved(
                screenName, StringUtils.getNonNullString(it.offerName),
                AppComponentHolder.getInstance().getPreferences().cardNumber
            )
        }
    }

    override fun onSupportNavigateUp(): Boolean {
        val focusedView = currentFocus
        if (focusedView != null) {
            val imm = getSystemService(
                Context.INPUT_METHOD_SERVICE
            ) as InputMethodManager
            imm.hideSoftInputFromWindow(
                focusedView.windowToken, 0
            )
        }
        onBackPressedDispatcher.onBackPressed()
        return true
    }

    /**
     * This property is initialised when the activity is constructed, so it already holds its value
     * when onAvailabilityChanged reads it, even though it is declared last.
     */
    private val screenName = "share_coupon_detail"

}
