/*
 * Shows the live state of an express order as a card. setOrderStatus stores the latest
 * ExpressOrderState and, based on its orderStatus string, sets the progress percentage and tint,
 * the status line, a time or message line, and a delivery icon. Dependencies are injected in init
 * before the layout is inflated, so both lateinit fields are set before the view can be clicked.
 * getPollingInterval, orderWidgetDismissTime and isOrderFinished give a refresh interval, a
 * dismissal delay and a finished check for whatever drives the card. A tap opens the order summary
 * activity for the stored consignment code and then logs the click.
 */
package com.teldatec.features.postorder.expressorders.ui.view

import app.orders.tracking.OrderTrackingEvents
import android.animation.LayoutTransition
import android.content.Context
import android.content.Intent
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.RotateDrawable
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import app.base.AppComponentHolder
import com.jalladex.carrefouruae.feature.carrefournow.NowOrderSummaryDetailActivity
import com.jalladex.carrefouruae.landeria.R
import com.cysanex.base.R as BaseR
import com.cysanex.base.feature.featuretoggle.FeatureToggleHelperImp
import com.cysanex.base.utils.DateUtils
import com.teldatec.features.postorder.R as PostOrderR
import com.teldatec.features.postorder.data.models.orderstatus.ExpressOrderState
import app.country.CountryConfigManager
import postorder.databinding.ExpressOrderItemBinding
import postorder.di.DaggerPostOrderComponent
import app.di5.LifecycleModule
import app.ui.binding.UiHelpers
import app.ui.binding.hide
import app.ui.binding.show
import java.util.Locale
import javax.inject.Inject

/**
 * The view is its own LifecycleOwner and exposes the injected registry, which is built through a
 * LifecycleModule that receives this view.
 */
class ExpressOrderItem @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attributeSet, defStyleAttr), LifecycleOwner {

    /**
     * Holds the last state passed to setOrderStatus and stays null until then, so the click
     * handler's consignment code check fails and a tap does nothing.
     */
    var orderState: ExpressOrderState? = null
    lateinit var mBinding: ExpressOrderItemBinding
    /**
     * Set back to true whenever an in-progress state arrives; nothing in this class sets it to
     * false.
     */
    var orderStateCollapsible = true

    @Inject
    lateinit var lifecycleRegistry: LifecycleRegistry

    @Inject
    lateinit var expressAnalytics: OrderTrackingEvents

    init {
        // Runs before setupView so both lateinit fields are assigned before the view can be
        // clicked or asked for its lifecycle.
        injectDependencies()
        setupView()
    }

    private fun injectDependencies() {
        // Each view builds its own component from the app-wide component and passes itself into
        // LifecycleModule before being injected.
        DaggerPostOrderComponent.builder()
            .appComponent(AppComponentHolder.getInstance().getAppComponent())
            .build()
            .createExpressOrderComponent(LifecycleModule(this))
            .injectExpressOrderItem(this)
    }

    private fun setupView() {
        // Because attachToParent is true, the inflated layout is added directly under this
        // ConstraintLayout; mBinding must be set before any update method touches its views.
        mBinding = ExpressOrderItemBinding.inflate(LayoutInflater.from(context), this, true)
        background = ContextCompat.getDrawable(context, PostOrderR.drawable.blue_background_with_radius)
        layoutParams = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
        elevation = 6f
        // With clipping off, the elevation shadow and child views can draw past the padding and
        // bounds.
        clipToPadding = false
        clipChildren = false
        setupLayoutTransition()
        setOnClickListener {
            // TextUtils.isEmpty treats null as empty, so a missing state or a blank consignment
            // code makes the tap a no-op.
            if (!TextUtils.isEmpty(orderState?.consignmentCode)) {
                try {
                    val orderSummaryIntent = Intent(context, NowOrderSummaryDetailActivity::class.java)
                    orderSummaryIntent.putExtra("EXTRA_CONSIGNMENT_CODE", orderState?.consignmentCode)
                    context.startActivity(orderSummaryIntent)
                    // Tracking runs after startActivity, so an exception thrown by that call skips
                    // it.
                    expressAnalytics.trackOrderWidgetClicked(
                        orderState?.orderStatus!!,
                        orderState?.orderCode!!
                    )
                } catch (e: ClassNotFoundException) {
                    e.printStackTrace()
                }
            }
        }
    }

    // Orders still in progress are polled more often than finished or unknown ones.
    fun getPollingInterval(expressOrderState: ExpressOrderState): Long {
        // For example, "READY" gives 20000, while "DELIVERY_FAILED", "AWAITING_UPDATES" or any
        // unlisted status gives 30000.
        val interval = when (expressOrderState.orderStatus) {
            "PENDING_DELIVERY",
            "DISPATCHED_ON_THE_WAY",
            "PACKING_COMPLETE",
            "READY_TO_DISPATCH",
            "EXPORTED",
            "DISPATCHED",
            "DISPATCHED_ARRIVING_SOON",
            "READY",
            "DELIVRED",
            "WAITING",
            "PICKING_STARTED" -> 20000L
            "DELIVERY_FAILED" -> 30000L
            else -> 30000L
        }
        return interval
    }

    private fun setupLayoutTransition() {
        layoutTransition = LayoutTransition()
    }

    /**
     * Fixed at 120000 whatever the state; no field backs this getter.
     */
    val orderWidgetDismissTime: Long
        get() = 120000L

    /**
     * Only these two statuses count as finished; "SOMETHING_WENT_WRONG" and "AWAITING_UPDATES"
     * return false.
     */
    fun isOrderFinished(expressOrderState: ExpressOrderState): Boolean {
        return expressOrderState.orderStatus == "DELIVRED" ||
                expressOrderState.orderStatus == "DELIVERY_FAILED"
    }

    /**
     * The max is reset to 100 on every call, so progress acts as a percentage: 75 fills three
     * quarters of the bar.
     */
    private fun updateProgress(color: Int, progress: Int) {
        setProgressColor(color)
        mBinding.progressBar.max = 100
        mBinding.progressBar.progress = progress
    }

    /**
     * The date is parsed with the pattern yyyy-MM-dd'T'HH:mm in the country time zone and shown as
     * a lowercase hh:mm a time; a null result from the conversion becomes an empty string.
     */
    private fun showDeliveryTime(status: String?, label: String, deliveryDate: String) {
        showOrderStatus(status)
        show(mBinding.divider)
        show(mBinding.llOrderContainer)
        show(mBinding.productNameTview)
        mBinding.productNameTview.text = label
        mBinding.productQuantityTview.text =
            DateUtils.convertDateFormatWithTimeZone(
                deliveryDate, "yyyy-MM-dd'T'HH:mm", "hh:mm a",
                CountryConfigManager.getTimeZone()
            ).orEmpty().lowercase(Locale.ROOT)
    }

    private fun showOrderStatus(text: String?) {
        show(mBinding.statusTview)
        mBinding.statusTview.text = text
    }

    /**
     * Unlike showDeliveryTime, this hides the status line, the divider and the label, leaving only
     * the message text in the order container.
     */
    private fun showStatusMessage(text: String?) {
        hideStatusViews()
        show(mBinding.llOrderContainer)
        hide(mBinding.productNameTview)
        mBinding.productQuantityTview.text = text
    }

    /**
     * Sets the icon as the top compound drawable; passing 0 for the other sides clears them.
     */
    private fun setDeliveryIcon(drawable: Int) {
        mBinding.productPriceTview.setCompoundDrawablesWithIntrinsicBounds(0, drawable, 0, 0)
    }

    fun setOrderStatus(expressOrderState: ExpressOrderState) {
        orderState = expressOrderState
        // The toggle is read on every update, so a toggle change takes effect with the next
        // status.
        val isNewCarrefourNowJourney =
            FeatureToggleHelperImp.isNewCarrefourNowJourneySupported()
        if (expressOrderState.inProgressState) {
            orderStateCollapsible = true
        }
        // Statuses with no branch here, such as "DISPATCHED" or "WAITING", leave the previous
        // progress, text and icon in place even though orderState has changed.
        when (expressOrderState.orderStatus) {
            "DISPATCHED_ON_THE_WAY" -> {
                updateProgress(R.color.color0E5AA7, 75)
                showDeliveryTime(
                    expressOrderState.orderLocalizedMessages?.status,
                    context.getString(BaseR.string.arrival_time), expressOrderState.actualDeliveryDate ?: ""
                )

                // The second argument is true only in the two dispatched branches; every other
                // status passes false.
                setDeliveryIcon(
                    UiHelpers.getDeliveryIcon(
                        isNewCarrefourNowJourney,
                        true
                    )
                )
            }

            "DISPATCHED_ARRIVING_SOON" -> {
                updateProgress(R.color.color0E5AA7, 75)
                showStatusMessage(expressOrderState.orderLocalizedMessages?.delay)
                setDeliveryIcon(
                    UiHelpers.getDeliveryIcon(
                        isNewCarrefourNowJourney,
                        true
                    )
                )
            }

            "READY" -> {
                // Progress steps: "READY" 25, "PICKING_STARTED" 50, the dispatched states 75,
                // delivered or failed 100, and awaiting updates 0.
                updateProgress(R.color.color0E5AA7, 25)
                showDeliveryTime(
                    expressOrderState.orderLocalizedMessages?.status,
                    context.getString(BaseR.string.arrival_time), expressOrderState.actualDeliveryDate ?: ""
                )
                setDeliveryIcon(
                    UiHelpers.getDeliveryIcon(
                        isNewCarrefourNowJourney,
                        false
                    )
                )
            }

            "PICKING_STARTED" -> {
                updateProgress(R.color.color0E5AA7, 50)
                showDeliveryTime(
                    expressOrderState.orderLocalizedMessages?.status,
                    context.getString(BaseR.string.arrival_time), expressOrderState.actualDeliveryDate ?: ""
                )
                setDeliveryIcon(
                    UiHelpers.getDeliveryIcon(
                        isNewCarrefourNowJourney,
                        false
                    )
                )
            }

            "DELIVERY_FAILED" -> {
                // Failure states show the status message instead of a time, with a full bar tinted
                // by a separate colour resource.
                updateProgress(R.color.colorDD2427, 100)
                showStatusMessage(expressOrderState.orderLocalizedMessages?.status)

                setDeliveryIcon(
                    UiHelpers.getDeliveryIcon(
                        isNewCarrefourNowJourney,
                        false
                    )
                )
            }

            "DELIVRED" -> {
                // Uses the same layout as the in-progress branches, but the label comes from the
                // delivered_at string.
                updateProgress(R.color.color009688, 100)
                showDeliveryTime(
                    expressOrderState.orderLocalizedMessages?.status,
                    context.getString(BaseR.string.delivered_at), expressOrderState.actualDeliveryDate ?: ""
                )
                setDeliveryIcon(
                    UiHelpers.getDeliveryIcon(
                        isNewCarrefourNowJourney,
                        false
                    )
                )
            }

            "AWAITING_UPDATES" -> {
                updateProgress(R.color.color0E5AA7, 0)
                showStatusMessage(expressOrderState.orderLocalizedMessages?.noApiUpdate)
                setDeliveryIcon(
                    UiHelpers.getDeliveryIcon(
                        isNewCarrefourNowJourney,
                        false
                    )
                )
            }

            "SOMETHING_WENT_WRONG" -> {
                updateProgress(R.color.colorDD2427, 100)
                showStatusMessage(expressOrderState.orderLocalizedMessages?.status)
                setDeliveryIcon(
                    UiHelpers.getDeliveryIcon(
                        isNewCarrefourNowJourney,
                        false
                    )
                )
            }
        }
    }

    private fun setProgressColor(color: Int) {
        // Recolours the inner shape only when the progress drawable is a RotateDrawable wrapping a
        // GradientDrawable; any other drawable keeps its tint. The colour is a resource id
        // resolved without a theme.
        val drawable: Drawable? = (mBinding.progressBar.progressDrawable as? RotateDrawable)
            ?.drawable
        if (drawable is GradientDrawable) {
            drawable.setColor(ResourcesCompat.getColor(resources, color, null))
        }
    }

    /**
     * Public so callers can hide these views too; showDeliveryTime shows both again and
     * showOrderStatus shows only the status line.
     */
    fun hideStatusViews() {
        hide(mBinding.statusTview)
        hide(mBinding.divider)
    }

    /**
     * Returns the injected registry; reading it before injection would throw, but init always
     * injects first.
     */
    override val lifecycle: Lifecycle
        get() = lifecycleRegistry
}
