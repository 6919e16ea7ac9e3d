/*
 * Shows a notify-me option on the product page for products whose stock status reads out of stock
 * and that are not pre-orders, and hides itself otherwise. bind must run before any click: it
 * stores the product, view model and listener that onClick reads, decides visibility from feature
 * toggles and login state, and reports the result through the isShowNotify callback. When a notify
 * request is already saved for the product, the confirmation message replaces the option. The view
 * is its own lifecycle owner, moved to RESUMED on attach and DESTROYED on detach.
 */
package com.jalladex.carrefouruae.feature.productdetails.pdpNew.customViews

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import com.jalladex.carrefouruae.R
import app.analytics7.AnalyticsEvent
import analytics.AnalyticsTracker
import com.jalladex.carrefouruae.app.base.setGone
import com.jalladex.carrefouruae.app.base.setVisible
import app.databinding3.ProductActionBinding
import com.jalladex.carrefouruae.feature.pdp.domain.contract.ProductContract
import productdetail.viewmodel.ProductDetailViewModel
import listeners.NotifyMeListener
import com.cysanex.base.feature.featuretoggle.FeatureToggleHelperImp
import com.cysanex.base.utils.BaseSharedPreferences
import java.util.HashMap

class NotifyMeView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) :
    LinearLayout(context, attrs, defStyleAttr), LifecycleOwner, View.OnClickListener {
    private var pdpClickListener: NotifyMeListener? = null
    lateinit var sharedPreferences: BaseSharedPreferences

    lateinit var productDetailViewModel: ProductDetailViewModel

    lateinit var productContract: ProductContract

    /**
     * Inflated with this view as parent and attached, so hiding binding.root hides the whole
     * notify-me content.
     */
    val binding: ProductActionBinding

    init {
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        binding = DataBindingUtil.inflate(
            inflater, R.layout.pdp_notifyme_new, this,
            true
        )
        binding.notifyMeButton.setOnClickListener(this)
        binding.notifyMeLayout.setOnClickListener(this)
    }

    private fun trackEvent(action: String, label: String) {
        context
            ?.let {
                // Sends a custom_event in the user_engagement category; bind passes the product id
                // as the label.
                val params = HashMap<String, Any>()
                params["event_label"] = label
                params["event_category"] = "user_engagement"
                params["event_action"] = action
                AnalyticsTracker.getInstance(it).trackEvent(AnalyticsEvent("custom_event", params))
            }
    }

    /**
     * Starts in the INITIALIZED state and only moves when the view is attached to or detached from
     * a window.
     */
    private val lifecycleRegistry: LifecycleRegistry = LifecycleRegistry(this)

    override val lifecycle: Lifecycle
        get() {
            return lifecycleRegistry
        }

    fun showNotifyMeMessage() {
        binding.notifyMeLayout.setGone()
        binding.notifyMeMessageLayout.setVisible()
    }

    fun bind(
        product: ProductContract,
        sharedPreferences: BaseSharedPreferences,
        productDetailViewModel: ProductDetailViewModel,
        pdpClickListener: NotifyMeListener,
        isShowNotify: (Boolean) -> Unit
    ) {
        this.pdpClickListener = pdpClickListener
        this.productContract = product
        this.productDetailViewModel = productDetailViewModel
        // Null when the product has no stock or no status, which the == true check below treats as
        // not shown. Only the two exact spellings match; other casings do not.
        val showNotifyMe =
            product.stock?.stockLevelStatus?.let { it == "outofstock" || it == "outOfStock" }


        // Example: toggle on, status "outOfStock", not a pre-order, user logged in, so the option
        // is shown and an impression is tracked.
        if (FeatureToggleHelperImp.isFeatureSupported("notifyme_pdp") &&
            showNotifyMe == true
            && !product.isPreOrder
        ) {
            // Guests only see the option when the guest toggle is on
            if (!sharedPreferences.isUserLoggedIn() && !FeatureToggleHelperImp.isFeatureSupported(
                    "notify_me_guest"
                )
            ) {
                binding.root.visibility = View.GONE
                isShowNotify(false)
            } else {
                // A saved request for this product id swaps the button for the message, but the
                // view still counts as shown.
                if (sharedPreferences.isNotifyMeSet(product.productId)) {
                    showNotifyMeMessage()
                }
                isShowNotify(true)
                // Tracked on every bind call that ends with the option shown.
                trackEvent(
                    action = "notifyme_impression",
                    label = product.productId
                )
            }
        } else {
            binding.root.visibility = View.GONE
            isShowNotify(false)
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        lifecycleRegistry.currentState = Lifecycle.State.RESUMED
    }

    /**
     * Forwards only clicks whose id matches one of these two ids, passing this view and the bound
     * product. productContract is lateinit, so a click before bind fails on that read.
     */
    override fun onClick(view: View?) {
        if (view?.id == R.id.btnNotifyMe || view?.id == R.id.notifyMeParent) {
            pdpClickListener?.onNotifyMeClicked(
                this,
                productContract
            )
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        lifecycleRegistry.currentState = Lifecycle.State.DESTROYED
    }
}
