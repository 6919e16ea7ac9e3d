/*
 * Shows the details of a loyalty coupon passed in through the launching intent: its amount,
 * minimum spend, validity range, coupon number with a Code 128 barcode of it, and an on/off switch
 * for its activation. The switch listener sends an activate or deactivate request through the
 * shared view model, after first registering a fresh observer on the matching live event. That
 * observer shows loading while the request runs and stores the returned coupon when it succeeds.
 * When it fails, it flips the switch back under the ignoreSwitchChange guard so the listener does
 * not send a second request, then shows an error dialog.
 */
package com.jalladex.carrefouruae.feature.loyalty.ui.activity

import di.mainAppComponent
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.text.TextUtils
import android.util.DisplayMetrics
import android.view.inputmethod.InputMethodManager
import android.widget.ImageView
import android.widget.Switch
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.Toolbar
import app.coupons.ShareCouponViewModel
import com.jalladex.carrefouruae.R
import com.jalladex.carrefouruae.api.model.coupons.DeactivateCouponsResponse
import com.jalladex.carrefouruae.app.CarrefourApplication
import com.jalladex.carrefouruae.app.base.BaseActivity
import com.jalladex.persistence.data.base.BaseResponse
import com.cysanex.base.model.data.DataWrapper
import com.cysanex.base.utils.DateUtils
import com.google.zxing.BarcodeFormat
import com.google.zxing.MultiFormatWriter
import com.google.zxing.WriterException
import com.google.zxing.common.BitMatrix
import com.teldatec.identity.domain.loyaltycard.coupon.ActivateCouponsResponse
import com.teldatec.identity.domain.loyaltycard.coupon.Coupon
import com.teldatec.identity.domain.loyaltycard.coupon.CouponNumberBody
import app.country.CountryConfigManager
import app.base.AppComponentHolder
import app.logging.Logger2
import com.journeyapps.barcodescanner.BarcodeEncoder
import java.util.Locale
import javax.inject.Inject

class MyClubCouponDetailsActivity : BaseActivity() {

    private var coupon: Coupon? = null

    /**
     * Set to true only while the failure callbacks change the switch in code, so the
     * checked-change listener returns early instead of sending a new request.
     */
    private var ignoreSwitchChange = false

    @Inject
    lateinit var couponViewModel: ShareCouponViewModel

    companion object {
        private const val COUPON_EXTRA_KEY = "coupon"
        fun getCouponKey(): String {
            return COUPON_EXTRA_KEY
        }
    }

    // Availability codes that switch the coupon on or off
    private val activeAvailability: String = "3"
    private val inactiveAvailability: String = "1"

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
     * Injection must run before prepareView, because the switch listener set up there uses
     * couponViewModel.
     */
    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        CarrefourApplication.getInstance().mainAppComponent.inject(this)
        setContentView(R.layout.activity_coupon_details)
        intent.extras?.let {
            // If there are no extras or no coupon under the key, coupon stays null and prepareView
            // shows nothing.
            coupon = it.getParcelable(getCouponKey()) as Coupon?
        }
        prepareView()
    }

    /**
     * Fills every view from the coupon and attaches the switch listener last, so setting the
     * initial checked state below does not trigger a request.
     */
    private fun prepareView() {
        coupon?.let {
            val value = it.precentageValue
            val amount = it.amount.orEmpty()
            val minValue = it.minvalue.orEmpty()
            val unity = it.unity.orEmpty()
            val title = it.title.orEmpty()
            findViewById<TextView>(R.id.coupon_percentage_text)!!.text = amount
            findViewById<TextView>(R.id.coupon_points_percentage_label)!!.text =
                getString(R.string.my_club_points_label_text)
            findViewById<TextView>(R.id.min_value_spent_text)!!.text =
                String.format(Locale.getDefault(), getString(R.string.min_val_spent), minValue, unity, title)
            // Both dates are parsed as "yyyy-MM-dd HH:mm:ss" and shown as the full month name, day
            // and year, then placed into the delivery_time_pattern string as start and end.
            val startDate = DateUtils.convertDateFormat(it.begin_date, "yyyy-MM-dd HH:mm:ss", "MMMM d, yyyy")
            val endDate = DateUtils.convertDateFormat(it.expiration_date, "yyyy-MM-dd HH:mm:ss", "MMMM d, yyyy")
            findViewById<TextView>(R.id.coupons_expiry_date_text)!!.text =
                String.format(Locale.getDefault(), getString(R.string.delivery_time_pattern), startDate, endDate)
            findViewById<TextView>(R.id.coupons_number_text)!!.text = it.xml_ean
            val xml_ean = it.xml_ean
            // An empty or null coupon number skips barcode generation, so the image view keeps
            // whatever the layout gives it.
            if (!TextUtils.isEmpty(xml_ean)) {
                val displayMetrics = DisplayMetrics()
                this.windowManager.defaultDisplay.getMetrics(displayMetrics)
                // The barcode is as wide as the screen in pixels and 300 pixels high; on a
                // 1080-pixel-wide display the matrix is 1080 by 300.
                val width = displayMetrics.widthPixels
                val writer = MultiFormatWriter()
                try {
                    val matrix: BitMatrix = writer.encode(
                        xml_ean,
                        BarcodeFormat.CODE_128, width, 300
                    )
                    val bitmap = BarcodeEncoder().createBitmap(matrix)
                    findViewById<ImageView>(R.id.barcode_image)!!.setImageBitmap(bitmap)
                } catch (e: WriterException) {
                    // An encoding failure is only logged, and the screen stays usable without a
                    // barcode.
                    Logger2.error(e)
                }
            }
            // Availability codes other than the two constants leave the switch at its layout
            // default.
            if (it.availability == activeAvailability)
                findViewById<Switch>(R.id.coupons_switch)!!.isChecked = true
            else if (it.availability == inactiveAvailability)
                findViewById<Switch>(R.id.coupons_switch)!!.isChecked = false

            // The lambda's it is the coupon captured here, so every request sends this coupon's
            // numvouchers even after the coupon field is replaced by a response.
            findViewById<Switch>(R.id.coupons_switch)!!.setOnCheckedChangeListener { buttonView, isChecked ->
                if (ignoreSwitchChange) return@setOnCheckedChangeListener
                if (isChecked) {
                    // The observer is registered before the request is sent, so the result event
                    // has a listener when it arrives.
                    observeActivateCoupon()
                    couponViewModel.activateCoupons(
                            CountryConfigManager.getSelectedStoreId(),
                            AppComponentHolder.getInstance().getPreferences().getCurrentLanguage(),
                            CouponNumberBody(it.numvouchers.orEmpty())
                    )
                } else {
                    observeDeactivateCoupon()
                    couponViewModel.deactivateCoupons(
                            CountryConfigManager.getSelectedStoreId(),
                            AppComponentHolder.getInstance().getPreferences().getCurrentLanguage(),
                            CouponNumberBody(it.numvouchers.orEmpty())
                    )
                }
            }
        }
    }

    /**
     * Hides the soft keyboard if a view has focus, then runs the normal back handling; returning
     * true marks the up action as handled.
     */
    override fun onSupportNavigateUp(): Boolean {
        val focusedView = currentFocus
        if (focusedView != null) {
            val imm = getSystemService(
                Context.INPUT_METHOD_SERVICE
            )
                    as InputMethodManager
            imm.hideSoftInputFromWindow(
                focusedView.windowToken, 0
            )
        }
        onBackPressedDispatcher.onBackPressed()
        return true
    }

    private fun observeActivateCoupon() {
        // Removing the previous observers first keeps repeated toggles from stacking observers
        // that would each handle the same event.
        couponViewModel.activateCouponsDataLiveEvent.removeObservers(this)
        couponViewModel.activateCouponsDataLiveEvent.observe(this) { dataWrapper ->
            couponViewModel.switchState(
                    dataWrapper, { loading ->
                showLoading()
            }, { successState ->
                hideLoading()
                // The coupon becomes the first entry of couponList in the first
                // ActivateCouponsResponse of the response list; if any cast fails or a list is
                // empty, coupon becomes null.
                coupon = (((dataWrapper?.data as? BaseResponse<*>)
                        ?.data as? List<*>)?.firstOrNull() as? ActivateCouponsResponse)?.couponList?.firstOrNull()
            }, {
                hideLoading()
                // The switch is turned back off with the guard raised, so the listener does not
                // send a deactivate request for this reset.
                ignoreSwitchChange = true
                findViewById<Switch>(R.id.coupons_switch)!!.isChecked = false
                ignoreSwitchChange = false
                showErrorDialog(getString(R.string.error_while_activate_message))
            }
            )
        }
    }

    private fun observeDeactivateCoupon() {
        couponViewModel.deactivateCouponsDataLiveEvent.removeObservers(this)
        couponViewModel.deactivateCouponsDataLiveEvent.observe(this) { dataWrapper ->
            couponViewModel.switchState(
                    dataWrapper, { loading ->
                showLoading()
            }, { successState ->
                hideLoading()
                // Same unwrapping as activation but expecting a DeactivateCouponsResponse; any
                // type mismatch or empty list leaves coupon null.
                coupon = (((dataWrapper?.data as? BaseResponse<*>)
                        ?.data as? List<*>)?.firstOrNull() as? DeactivateCouponsResponse)?.couponList?.firstOrNull()
            }, {
                hideLoading()
                ignoreSwitchChange = true
                // Turns the switch back on under the guard, so the reset does not start an
                // activate request.
                findViewById<Switch>(R.id.coupons_switch)!!.isChecked = true
                ignoreSwitchChange = false
                showErrorDialog(getString(R.string.error_while_deactivate_message))
            }
            )
        }
    }

    /**
     * The dialog can be dismissed by tapping outside, and its single button closes it through
     * onErrorDialogCancel.
     */
    private fun showErrorDialog(errorMessage: String) {
        val builder = AlertDialog.Builder(this)
        builder.setMessage(errorMessage)
                .setCancelable(true)
                .setPositiveButton(
                        getString(com.jalladex.carrefouruae.landeria.R.string.login_connection_error_ok_message)
                ) { dialog, id ->
                    onErrorDialogCancel(
                            dialog,
                            id
                    )
                }
        val alert = builder.create()
        alert.show()
    }

    private fun onErrorDialogCancel(dialog: DialogInterface, id: Int) {
        dialog.cancel()
    }

}
