/*
 * Shows one loyalty coupon passed in the launching intent's extras and lets the user activate or
 * deactivate it with a switch. onCreate injects dependencies, reads the coupon, and prepareView
 * fills the image, title, description and expiry date, sets the switch from the coupon's
 * availability, attaches the switch listener and registers observers on the shared coupon view
 * model's activate and deactivate events. A toggle sends a request. On success the observer swaps
 * in the coupon from the response and resyncs the switch; on error it shows a dialog and resyncs
 * from the unchanged coupon. The isUpdatingSwitch flag keeps these programmatic switch changes
 * from sending new requests.
 */
package com.jalladex.carrefouruae.feature.loyalty.ui.activity

import di.mainAppComponent
import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.ImageView
import android.widget.Switch
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.Observer
import app.base.AppComponentHolder
import app.coupons.ShareCouponViewModel
import app.deeplink.ImageLoader
import app.impression.getContextString
import io.reactivex.rxjava3.disposables.CompositeDisposable
import com.jalladex.carrefouruae.R
import com.jalladex.carrefouruae.landeria.R as LanderiaR
import com.jalladex.carrefouruae.api.model.coupons.DeactivateCouponsResponse
import com.jalladex.carrefouruae.app.CarrefourApplication
import com.jalladex.carrefouruae.app.base.BaseActivity
import com.cysanex.base.utils.BaseSharedPreferences
import com.cysanex.base.utils.DateUtils
import com.cysanex.base.utils.StringUtils
import com.teldatec.identity.domain.loyaltycard.coupon.ActivateCouponsResponse
import com.teldatec.identity.domain.loyaltycard.coupon.Coupon
import com.teldatec.identity.domain.loyaltycard.coupon.CouponNumberBody
import java.util.Locale
import javax.inject.Inject

class CashbackCouponDetailsActivity : BaseActivity() {

    @Inject
    lateinit var sharedPreferences: BaseSharedPreferences

    @Inject
    lateinit var couponViewModel: ShareCouponViewModel

    private val compositeDisposable = CompositeDisposable()

    /**
     * Null when the extras lack the coupon key; prepareView then skips all view setup and the
     * switch listener, but the observers are still registered.
     */
    private var coupon: Coupon? = null

    /**
     * True only while updateSwitchState is setting isChecked, so the listener can tell its own
     * changes from the user's.
     */
    private var isUpdatingSwitch = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val appComponent = CarrefourApplication.getInstance().mainAppComponent
        // Must run before anything reads the lateinit fields sharedPreferences or couponViewModel,
        // which would otherwise throw on first access.
        appComponent.inject(this)

        setContentView(R.layout.activity_cashback_coupon_details)

        intent.extras?.let {
            // Read under the same key that getCouponExtraKey hands to callers.
            coupon = it.getParcelable(COUPON_KEY)
        }

        prepareView()
    }

    private fun prepareView(){
        coupon?.run {
            ImageLoader.loadImageWithWidth(this@CashbackCouponDetailsActivity,
                R.drawable.emptystate_placeholder,
                imageUrl,
                findViewById<ImageView>(R.id.coupon_image))

            findViewById<TextView>(R.id.coupons_description_heading)!!.text = StringUtils.toDisplayText(title)
            findViewById<TextView>(R.id.coupons_description)!!.text = StringUtils.toDisplayText(detailsDescription)
            // Turns the stored "yyyy-MM-dd HH:mm:ss" text into day, full month name and year for
            // display.
            val expiryDate =
                DateUtils.convertDateFormat(
                    expiration_date,
                    "yyyy-MM-dd HH:mm:ss",
                    "dd MMMM yyyy"
                )
            findViewById<TextView>(R.id.coupon_validity)!!.text = String.format(Locale.getDefault(), getContextString(this@CashbackCouponDetailsActivity,R.string.coupons_expiry_date), expiryDate)

            // Runs before the listener is attached, so this first sync could send no request even
            // without the flag.
            updateSwitchState()

            // CompoundButton calls this listener on any change to isChecked; the ones
            // updateSwitchState makes after a response send no request.
            findViewById<Switch>(R.id.coupons_switch)!!.setOnCheckedChangeListener { _, isChecked ->
                if (isUpdatingSwitch) return@setOnCheckedChangeListener

                if (isChecked) {
                    // A null numvouchers is sent as an empty string in the request body.
                    couponViewModel.activateCoupons(sharedPreferences.tryToGetStoreID(),
                        AppComponentHolder.getInstance().getLanguageManager().getCurrentLanguage(), CouponNumberBody(numvouchers?: ""))
                } else {
                    couponViewModel.deactivateCoupons(sharedPreferences.tryToGetStoreID(),
                        AppComponentHolder.getInstance().getLanguageManager().getCurrentLanguage(), CouponNumberBody(numvouchers?: ""))
                }
            }
        }
        observeActivateResult()
        observeDeactivateResult()
    }

    // Availability "3" turns the switch on, "1" turns it off; other values leave it as is.
    private fun updateSwitchState() {
        // The listener runs synchronously inside the isChecked setter, so it sees this flag as
        // true for each change made below.
        isUpdatingSwitch = true
        coupon?.run {
            if (this.availability == "3"){
                findViewById<Switch>(R.id.coupons_switch)!!.isChecked = true
            }  else if (this.availability == "1"){
                findViewById<Switch>(R.id.coupons_switch)!!.isChecked = false
            }
        }
        isUpdatingSwitch = false
    }


    private fun observeActivateResult() {
        couponViewModel.activateCouponsDataLiveEvent.observe(this, Observer { resource ->
            couponViewModel.switchState(resource,
                { showProgress() },
                { resourceSuccess ->
                    hideProgress()
                    // Only the first coupon of the first response entry is kept; a null or empty
                    // list makes coupon null.
                    val activateCouponResponse =
                        (resource?.data)?.data as List<ActivateCouponsResponse?>?
                    val activatedCoupon =
                        activateCouponResponse?.firstOrNull()?.couponList
                    // With coupon null, later updateSwitchState calls leave the switch as the user
                    // left it.
                    coupon = activatedCoupon?.firstOrNull()
                    updateSwitchState()
                },
                { resourceError ->
                    hideProgress()
                    showErrorDialog(getContextString(this,R.string.error_while_activate_message))
                    // The coupon is unchanged here, so for availability "3" or "1" this puts the
                    // switch back to its state before the user's toggle.
                    updateSwitchState()
                }
            )
        })
    }


    private fun observeDeactivateResult() {
        couponViewModel.deactivateCouponsDataLiveEvent.observe(this, Observer { resource ->
            couponViewModel.switchState(resource,
                { showProgress() },
                { resourceSuccess ->
                    hideProgress()
                    val deactivateCouponResponse =
                        (resource?.data)?.data as List<DeactivateCouponsResponse?>?
                    if (!deactivateCouponResponse.isNullOrEmpty()) {
                        val activatedCoupon =
                            deactivateCouponResponse[0]?.couponList
                        coupon = activatedCoupon?.firstOrNull()
                        updateSwitchState()
                    }
                },
                { resourceError ->
                    hideProgress()
                    showErrorDialog(getContextString(this,R.string.error_while_deactivate_message))
                    // Restores the switch from the unchanged coupon, undoing the user's toggle
                    // when availability is "3" or "1".
                    updateSwitchState()
                }
            )
        })
    }

    private fun showErrorDialog(message: String) {
        val builder = AlertDialog.Builder(this)
        builder.setMessage(message)
        // Lets the back button or an outside tap dismiss the dialog as well as the OK button.
        builder.setCancelable(true)
        val okMsg = getContextString(this, LanderiaR.string.login_connection_error_ok_message)

        builder.setPositiveButton(okMsg) { dialog, _ ->
            dialog.cancel()
        }

        val alert = builder.create()
        alert.show()
    }

    override fun onDestroy() {
        compositeDisposable.dispose()
        super.onDestroy()
    }

    fun isToolbarTitleEnabled(): Boolean {
        return false
    }

    override fun getToolbarMenuId(): Int {
        return 0
    }

    override fun setupToolbar(toolbar: Toolbar?, toolbarTitle: TextView?) {
        setSupportActionBar(toolbar)
        val supportActionBar = supportActionBar


        // Shows the up arrow, whose press is handled by onSupportNavigateUp.
        if (supportActionBar != null) {
            supportActionBar.setDisplayHomeAsUpEnabled(true)

            supportActionBar.setHomeButtonEnabled(true)
        }
    }

    override fun onSupportNavigateUp(): Boolean {
        // hide the keyboard when navigating up
        val view: View? = currentFocus
        if (view != null) {
            // Hiding needs the focused view's window token; with nothing focused there is no
            // keyboard to close.
            val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(view.windowToken, 0)
        }

        // Goes through the dispatcher so any registered back callbacks run before the activity
        // finishes.
        onBackPressedDispatcher.onBackPressed()
        return true
    }

    override fun logScreenOpenEvent() {

    }

    companion object {
        private val COUPON_KEY = "coupon"

        /**
         * Lets launching code put the coupon under the same private key that onCreate reads.
         */
        fun getCouponExtraKey() = COUPON_KEY
    }
}
